/*
 * Replacement for the absent in-house framework jp.game.contents.common, written for this project
 * from the way the game calls it (see README, "Stand-ins"). Only the members the game uses.
 */
package jp.game.contents.common.view.drawable;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import jp.game.contents.common.signal.ISignalImage;
import jp.game.contents.common.system.AppSystem;

/**
 * A drawable with part drawables placed in absolute coordinates. The parts are updated, drawn
 * (over this, and not while this is hidden) and cleared with it, and when this moves (P(p) or a
 * motion) they move by the same distance, except parts linked to this with setParent, which
 * already follow it.
 */
public class DrawableParts extends Drawable {
    private final List<Drawable> parts = new ArrayList<>();

    public DrawableParts(RectF rect) {
        super(rect);
    }

    public DrawableParts(ISignalImage image, AppSystem system) {
        super(image, system);
    }

    /** Shares the template's image and bounds; its parts are not copied. */
    public DrawableParts(DrawableParts template) {
        super(template);
    }

    public void addPartDrawable(Drawable d) {
        parts.add(d);
    }

    public void clearPartDrawables() {
        parts.clear();
    }

    @Override
    public void P(PointF p) {
        PointF old = P();
        super.P(p);
        float dx = p.x - old.x;
        float dy = p.y - old.y;
        if (dx == 0 && dy == 0) return;
        for (Drawable d : parts) {
            if (d.parent() == this) continue;
            PointF q = d.P();
            d.P(new PointF(q.x + dx, q.y + dy));
        }
    }

    @Override
    public void clear() {
        super.clear();
        for (Drawable d : parts) d.clear();
        parts.clear();
    }

    @Override
    public void update() {
        super.update();
        // index loop: a callback may add or remove parts
        for (int i = 0; i < parts.size(); i++) parts.get(i).update();
    }

    @Override
    void drawChildren(Canvas canvas) {
        for (int i = 0; i < parts.size(); i++) parts.get(i).draw(canvas);
    }
}
