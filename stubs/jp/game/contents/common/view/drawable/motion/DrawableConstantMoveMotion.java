/*
 * Replacement for the absent in-house framework jp.game.contents.common, written for this project
 * from the way the game calls it (see README, "Stand-ins"). Only the members the game uses.
 */
package jp.game.contents.common.view.drawable.motion;

import android.graphics.PointF;

import jp.game.contents.common.view.drawable.Drawable;

/** Moves by v every frame; endless, or ends after `frames` frames (v = (0,0) makes a timer). */
public class DrawableConstantMoveMotion extends DrawableMotion {
    private final PointF v;
    private final int frames;

    public DrawableConstantMoveMotion(PointF v) {
        this(v, -1);
    }

    public DrawableConstantMoveMotion(PointF v, int frames) {
        this.v = new PointF(v.x, v.y);
        this.frames = frames;
    }

    @Override
    public void update(Drawable d) {
        if (isEnd()) return;
        count++;
        if (v.x != 0 || v.y != 0) {
            PointF p = d.P();
            d.P(new PointF(p.x + v.x, p.y + v.y));
        }
    }

    @Override
    public boolean isEnd() {
        return frames >= 0 && count >= frames;
    }
}
