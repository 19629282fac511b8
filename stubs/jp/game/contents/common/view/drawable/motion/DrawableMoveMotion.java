/*
 * Replacement for the absent in-house framework jp.game.contents.common, written for this project
 * from the way the game calls it (see README, "Stand-ins"). Only the members the game uses.
 */
package jp.game.contents.common.view.drawable.motion;

import android.graphics.PointF;

import jp.game.contents.common.view.drawable.Drawable;

/** Moves linearly from `from` to `to` in FRAMES frames, then ends (at `to`). */
public class DrawableMoveMotion extends DrawableMotion {
    public static final int FRAMES = 8;
    private final PointF from;
    private final PointF to;

    public DrawableMoveMotion(PointF from, PointF to) {
        this.from = new PointF(from.x, from.y);
        this.to = new PointF(to.x, to.y);
    }

    @Override
    public void update(Drawable d) {
        if (isEnd()) return;
        count++;
        float t = (float) count / FRAMES;
        d.P(new PointF(from.x + (to.x - from.x) * t, from.y + (to.y - from.y) * t));
    }

    @Override
    public boolean isEnd() {
        return count >= FRAMES;
    }
}
