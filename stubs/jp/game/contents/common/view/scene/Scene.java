/*
 * Replacement for the absent in-house framework jp.game.contents.common, written for this project
 * from the way the game calls it (see README, "Stand-ins"). Only the members the game uses.
 */
package jp.game.contents.common.view.scene;

import android.graphics.Canvas;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

import jp.game.contents.common.view.SurfaceViewController;
import jp.game.contents.common.view.drawable.Drawable;

/** A screen: its drawables are updated and drawn in the order they were added. */
public abstract class Scene {
    protected SurfaceViewController ctr;
    protected SceneMgrController mgr;
    private final List<Drawable> drawables = new ArrayList<>();

    public Scene(SurfaceViewController ctr, SceneMgrController mgr) {
        this.ctr = ctr;
        this.mgr = mgr;
    }

    public void addDrawable(Drawable d) {
        drawables.add(d);
    }

    public void removeDrawable(Drawable d) {
        drawables.remove(d);
    }

    public void clear() {
        for (Drawable d : new ArrayList<>(drawables)) d.clear();
        drawables.clear();
    }

    public void update() {
        for (Drawable d : new ArrayList<>(drawables)) d.update();
    }

    public void draw(Canvas canvas) {
        for (Drawable d : new ArrayList<>(drawables)) d.draw(canvas);
    }

    /** A tap at p (scene coordinates); true when it was used. */
    public abstract boolean tap(PointF p);

    /** A drag from last to now; isFirst on its first move, isEnd when the finger lifts. */
    public abstract boolean drag(PointF now, PointF last, boolean isFirst, boolean isEnd);

    public abstract boolean fling(PointF from, PointF to);

    /** The back key; true when the scene used it. */
    public abstract boolean back();

    /** The colour behind the scene. */
    public abstract int fillColor();

    public abstract void sensor(float x, float y, float z);
}
