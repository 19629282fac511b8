/*
 * Replacement for the absent in-house framework jp.game.contents.common, written for this project
 * from the way the game calls it (see README, "Stand-ins"). Only the members the game uses.
 */
package jp.game.contents.common.view.drawable;

import android.graphics.PointF;
import android.graphics.RectF;

/**
 * Draggable content (a map, a list). drag() moves it through P(p) by now - prev on the enabled
 * axes, kept within the range set by setDragArea: content larger than the area keeps covering it
 * (it may not leave the position it had at setDragArea on the near side); content smaller than
 * the area does not move on that axis.
 */
public class DrawableDrag extends Drawable {
    private boolean enableH = true;
    private boolean enableV = true;
    private RectF range;

    public DrawableDrag(RectF content) {
        super(content);
    }

    public void setEnableH(boolean enable) {
        enableH = enable;
    }

    public void setEnableV(boolean enable) {
        enableV = enable;
    }

    /** The range of the top-left: [min(area end - size, now), max(area start, now)] per axis. */
    public void setDragArea(RectF area) {
        RectF r = R();
        range = new RectF(Math.min(area.right - r.width(), r.left), Math.min(area.bottom - r.height(), r.top),
                Math.max(area.left, r.left), Math.max(area.top, r.top));
    }

    public void drag(PointF now, PointF prev, boolean isFirst, boolean isEnd) {
        PointF p = P();
        float x = enableH ? p.x + now.x - prev.x : p.x;
        float y = enableV ? p.y + now.y - prev.y : p.y;
        if (range != null) {
            if (enableH) x = Math.max(range.left, Math.min(range.right, x));
            if (enableV) y = Math.max(range.top, Math.min(range.bottom, y));
        }
        if (x != p.x || y != p.y) P(new PointF(x, y));
    }
}
