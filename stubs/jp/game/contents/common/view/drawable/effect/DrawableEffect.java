/*
 * Replacement for the absent in-house framework jp.game.contents.common, written for this project
 * from the way the game calls it (see README, "Stand-ins"). Only the members the game uses.
 */
package jp.game.contents.common.view.drawable.effect;

import android.graphics.Canvas;
import android.graphics.RectF;

/**
 * Something a Drawable draws over its bounds (setEffect). The owner calls update() once a frame
 * and draw() after drawing itself, with its bounds and its alpha (0 shown .. 255 hidden).
 */
public abstract class DrawableEffect {
    public void update() {
    }

    public abstract void draw(Canvas canvas, RectF rect, int alpha);
}
