/*
 * Replacement for the absent in-house framework jp.game.contents.common, written for this project
 * from the way the game calls it (see README, "Stand-ins"). Only the members the game uses.
 */
package jp.game.contents.common.view.drawable;

import android.graphics.Canvas;
import android.graphics.RectF;

import jp.game.contents.common.signal.ISignalImage;
import jp.game.contents.common.system.AppSystem;

/**
 * An image that, after startHorizontalLoop(), is drawn repeated side by side across the scene
 * width at the offset X() modulo its width, so a constant move scrolls it forever.
 */
public class DrawableHorizontalLoop extends Drawable {
    private final float sceneWidth;
    private boolean loop;

    public DrawableHorizontalLoop(ISignalImage image, AppSystem system) {
        super(image, system);
        sceneWidth = system.getSceneWidth();
    }

    public void startHorizontalLoop() {
        loop = true;
    }

    @Override
    void drawContent(Canvas canvas) {
        RectF r = R();
        float w = r.width();
        if (!loop || bitmapData == null || w <= 0) {
            super.drawContent(canvas);
            return;
        }
        for (float x = r.left - (float) Math.ceil(r.left / w) * w; x < sceneWidth; x += w) {
            bitmapData.draw(canvas, null, new RectF(x, r.top, x + w, r.bottom), imagePaint());
        }
    }
}
