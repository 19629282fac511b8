/*
 * Replacement for the absent in-house framework jp.game.contents.common, written for this project
 * from the way the game calls it (see README, "Stand-ins"). Only the members the game uses.
 */
package jp.game.contents.common.view.drawable.factory;

import android.graphics.PointF;
import android.graphics.RectF;

import java.util.List;

import jp.game.contents.common.view.drawable.DrawableDrag;
import jp.game.contents.common.view.drawable.DrawableParts;

/** Builds the scroller of a list of parts. */
public class DrawableListFactory {
    /** Space between two parts. */
    private static final float GAP = 4;

    /**
     * Lays the parts out from area's top-left, one under another when vertical (else side by
     * side), centred across; returns a DrawableDrag over their bounding box, dragged within area
     * on the enabled axes; when it moves, the parts move by the same distance. It neither updates
     * nor draws the parts (the list does).
     */
    public static DrawableDrag create(final List<DrawableParts> parts, RectF area, boolean horizontal, boolean vertical) {
        float next = vertical ? area.top : area.left;
        for (DrawableParts part : parts) {
            if (vertical) part.P(new PointF(area.centerX() - part.W() / 2, next));
            else part.P(new PointF(next, area.centerY() - part.H() / 2));
            next += (vertical ? part.H() : part.W()) + GAP;
        }
        RectF box = null;
        for (DrawableParts part : parts) {
            if (box == null) box = part.R();
            else box.union(part.R());
        }
        if (box == null) box = new RectF(area.left, area.top, area.left, area.top);
        DrawableDrag drag = new DrawableDrag(box) {
            @Override
            public void P(PointF p) {
                PointF old = P();
                super.P(p);
                for (DrawableParts part : parts) {
                    PointF q = part.P();
                    part.P(new PointF(q.x + p.x - old.x, q.y + p.y - old.y));
                }
            }
        };
        drag.setEnableH(horizontal);
        drag.setEnableV(vertical);
        drag.setDragArea(area);
        return drag;
    }
}
