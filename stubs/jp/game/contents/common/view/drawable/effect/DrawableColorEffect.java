/*
 * Replacement for the absent in-house framework jp.game.contents.common, written for this project
 * from the way the game calls it (see README, "Stand-ins"). Only the members the game uses.
 */
package jp.game.contents.common.view.drawable.effect;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

/** Fills the owner's bounds with one colour. */
public class DrawableColorEffect extends DrawableEffect {
    protected final Paint paint = new Paint();
    protected int color = Color.TRANSPARENT;

    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public void draw(Canvas canvas, RectF rect, int alpha) {
        paint.setColor(color);
        paint.setAlpha(Color.alpha(color) * (255 - alpha) / 255);
        canvas.drawRect(rect, paint);
    }
}
