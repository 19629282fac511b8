/*
 * Replacement for the absent in-house framework jp.game.contents.common, written for this project
 * from the way the game calls it (see README, "Stand-ins"). Only the members the game uses.
 */
package jp.game.contents.common.data;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import jp.game.contents.common.system.AppSystem;

/** An image: the asset file myPath + myName, or a bitmap a subclass makes. */
public class BitmapData {
    protected AppSystem mySystem;
    protected String myName;
    protected String myPath;
    protected Bitmap bitmap;
    protected int width;
    protected int height;

    /** Loads the asset unless name or system is null. */
    public BitmapData(String name, String path, AppSystem system) {
        mySystem = system;
        myName = name;
        myPath = path;
        if (name == null || system == null) return;
        bitmap = system.loadBitmap(path == null ? name : path + name);
        if (bitmap != null) {
            width = bitmap.getWidth();
            height = bitmap.getHeight();
        }
    }

    public Bitmap getBitmap() { return bitmap; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }

    /** Draws the part src (null = all) of the image into dst. */
    public void draw(Canvas canvas, Rect src, RectF dst) {
        draw(canvas, src, dst, null);
    }

    public void draw(Canvas canvas, Rect src, RectF dst, Paint paint) {
        if (bitmap != null) canvas.drawBitmap(bitmap, src, dst, paint);
    }

    /** Draws the whole image with its top-left at (x, y). */
    public void draw(Canvas canvas, float x, float y) {
        if (bitmap != null) canvas.drawBitmap(bitmap, x, y, null);
    }

    /** Drops the image; the bitmap itself may still be shared, so it is not recycled. */
    public void clear() {
        bitmap = null;
    }
}
