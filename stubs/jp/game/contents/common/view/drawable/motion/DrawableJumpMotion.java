/*
 * Replacement for the absent in-house framework jp.game.contents.common, written for this project
 * from the way the game calls it (see README, "Stand-ins"). Only the members the game uses.
 */
package jp.game.contents.common.view.drawable.motion;

import android.graphics.PointF;

import jp.game.contents.common.view.drawable.Drawable;

/**
 * A hop from `from` to `to` in `frames` frames (default FRAMES): linear in x and y, plus a
 * parabola that starts at vy0 px per frame (negative = up) and lands back on the line at the end.
 */
public class DrawableJumpMotion extends DrawableMotion {
    public static final int FRAMES = 16;
    private final PointF from;
    private final PointF to;
    private final float vy0;
    private final int frames;

    public DrawableJumpMotion(PointF from, PointF to, float vy0) {
        this(from, to, vy0, FRAMES);
    }

    public DrawableJumpMotion(PointF from, PointF to, float vy0, int frames) {
        this.from = new PointF(from.x, from.y);
        this.to = new PointF(to.x, to.y);
        this.vy0 = vy0;
        this.frames = Math.max(1, frames);
    }

    @Override
    public void update(Drawable d) {
        if (isEnd()) return;
        count++;
        float t = (float) count / frames;
        // gravity -2*vy0/frames brings the hop back to 0 at count == frames
        float hop = vy0 * count * (1 - t);
        d.P(new PointF(from.x + (to.x - from.x) * t, from.y + (to.y - from.y) * t + hop));
    }

    @Override
    public boolean isEnd() {
        return count >= frames;
    }
}
