/*
 * Replacement for the absent in-house framework jp.game.contents.common, written for this project
 * from the way the game calls it (see README, "Stand-ins"). Only the members the game uses.
 */
package jp.game.contents.common.view;

import android.graphics.PointF;
import android.graphics.RectF;

import jp.game.contents.common.util.MyCalc;

/** The scene space (0, 0, 480, 800). */
public class ViewWindow {
    private final RectF rect;

    public ViewWindow(RectF rect) {
        this.rect = new RectF(rect);
    }

    public RectF R() {
        return new RectF(rect);
    }

    /** The top-left that puts r at the centre of the window's bottom. */
    public PointF CBPos(RectF r) {
        return MyCalc.centerBottom(r, rect);
    }
}
