/*
 * Replacement for the absent in-house framework jp.game.contents.common, written for this project
 * from the way the game calls it (see README, "Stand-ins"). Only the members the game uses.
 */
package jp.game.contents.common.util;

import android.graphics.PointF;
import android.graphics.RectF;

/** Point and rectangle arithmetic. Nothing changes its arguments; each result is new. */
public class MyCalc {
    public static PointF add(PointF a, PointF b) { return new PointF(a.x + b.x, a.y + b.y); }
    public static RectF add(RectF r, PointF d) { return new RectF(r.left + d.x, r.top + d.y, r.right + d.x, r.bottom + d.y); }
    public static PointF addX(PointF p, float dx) { return new PointF(p.x + dx, p.y); }
    public static PointF addY(PointF p, float dy) { return new PointF(p.x, p.y + dy); }
    public static PointF setX(PointF p, float x) { return new PointF(x, p.y); }
    public static PointF setY(PointF p, float y) { return new PointF(p.x, y); }
    /** Same top-left, width w. */
    public static RectF setW(RectF r, float w) { return new RectF(r.left, r.top, r.left + w, r.bottom); }
    /** Same top-left, height h. */
    public static RectF setH(RectF r, float h) { return new RectF(r.left, r.top, r.right, r.top + h); }
    /** Grown by d on every side (shrunk when d is negative). */
    public static RectF scale(RectF r, float d) { return new RectF(r.left - d, r.top - d, r.right + d, r.bottom + d); }
    public static boolean collision(RectF r, PointF p) { return r.contains(p.x, p.y); }

    // The top-left at which a rectangle of in's size sits at that place in out.
    public static PointF center(RectF in, RectF out) {
        return new PointF(out.centerX() - in.width() / 2, out.centerY() - in.height() / 2);
    }
    public static PointF centerTop(RectF in, RectF out) {
        return new PointF(out.centerX() - in.width() / 2, out.top);
    }
    public static PointF centerBottom(RectF in, RectF out) {
        return new PointF(out.centerX() - in.width() / 2, out.bottom - in.height());
    }
    public static PointF leftBottom(RectF in, RectF out) {
        return new PointF(out.left, out.bottom - in.height());
    }
    public static PointF leftCenter(RectF in, RectF out) {
        return new PointF(out.left, out.centerY() - in.height() / 2);
    }
    public static PointF rightBottom(RectF in, RectF out) {
        return new PointF(out.right - in.width(), out.bottom - in.height());
    }
}
