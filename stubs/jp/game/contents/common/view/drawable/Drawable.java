/*
 * Replacement for the absent in-house framework jp.game.contents.common, written for this project
 * from the way the game calls it (see README, "Stand-ins"). Only the members the game uses.
 */
package jp.game.contents.common.view.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import jp.game.contents.common.data.BitmapData;
import jp.game.contents.common.signal.ISignalImage;
import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.view.drawable.effect.DrawableEffect;
import jp.game.contents.common.view.drawable.listener.DrawableListener;
import jp.game.contents.common.view.drawable.motion.DrawableMotion;

/**
 * A box R() in scene coordinates with an optional image scaled into it. P() is R()'s top-left;
 * getters return copies and setters copy. Alpha is a transparency: 0 shown, 255 hidden.
 * A drawable linked with setParent is drawn shifted by how far its parent moved since the link
 * (its own P() stays where the caller put it) and is hidden while the parent is hidden.
 * update() runs the motion (which moves the drawable through P(p)) and, when the motion ends,
 * the one-shot listener; draw() draws the image, then the effect over R().
 */
public class Drawable {
    final RectF rect = new RectF();
    BitmapData bitmapData;
    DrawableListener listener;
    int alpha;
    final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private ColorFilter tint;
    private DrawableMotion motion;
    private DrawableEffect effect;
    private Drawable parent;
    private PointF parentOrigin;
    private Object key;

    public Drawable(RectF rect) {
        this.rect.set(rect);
    }

    /** A copy sharing src's image and bounds. */
    public Drawable(Drawable src) {
        this.rect.set(src.rect);
        this.bitmapData = src.bitmapData;
    }

    public Drawable(ISignalImage image, AppSystem system) {
        this(image.Name(), null, system);
    }

    /** Loads the asset image (path + imageName); R() is (0, 0, image width, image height). */
    public Drawable(String imageName, String path, AppSystem system) {
        BitmapData data = new BitmapData(imageName, path, system);
        if (data.getBitmap() != null) {
            bitmapData = data;
            rect.set(0, 0, data.getWidth(), data.getHeight());
        }
    }

    public PointF P() {
        return new PointF(rect.left, rect.top);
    }

    public void P(PointF p) {
        rect.offsetTo(p.x, p.y);
    }

    public RectF R() {
        return new RectF(rect);
    }

    public void R(RectF r) {
        rect.set(r);
    }

    public float W() { return R().width(); }
    public float H() { return R().height(); }
    public float X() { return R().left; }
    public float Y() { return R().top; }

    /** Drops the image, motion, listener and effect; shared bitmaps are not recycled. */
    public void clear() {
        bitmapData = null;
        motion = null;
        listener = null;
        effect = null;
    }

    public void update() {
        DrawableMotion m = motion;
        if (m != null) {
            m.update(this);
            if (m.isEnd()) {
                if (motion == m) motion = null;
                DrawableListener l = listener;
                listener = null;
                if (l != null) l.onMotionEnd();
            }
        }
        if (effect != null) effect.update();
    }

    public void draw(Canvas canvas) {
        if (!shown()) return;
        PointF o = followOffset();
        boolean shift = o.x != 0 || o.y != 0;
        if (shift) {
            canvas.save();
            canvas.translate(o.x, o.y);
        }
        drawContent(canvas);
        if (effect != null) effect.draw(canvas, R(), alpha);
        drawChildren(canvas);
        if (shift) canvas.restore();
    }

    /** The image scaled into R(). */
    void drawContent(Canvas canvas) {
        if (bitmapData != null) bitmapData.draw(canvas, null, R(), imagePaint());
    }

    /** Drawn after the effect, inside the same shift. */
    void drawChildren(Canvas canvas) {
    }

    /** Paint for images: alpha and tint applied. */
    Paint imagePaint() {
        paint.setAlpha(255 - alpha);
        paint.setColorFilter(tint);
        return paint;
    }

    /** Not hidden by alpha, by a blinking motion, or by a hidden parent. */
    boolean shown() {
        return alpha < 255 && (motion == null || motion.isVisible()) && (parent == null || parent.shown());
    }

    /** How far the parent chain moved since setParent. */
    PointF followOffset() {
        if (parent == null) return new PointF();
        PointF o = parent.followOffset();
        PointF p = parent.P();
        return new PointF(o.x + p.x - parentOrigin.x, o.y + p.y - parentOrigin.y);
    }

    Drawable parent() {
        return parent;
    }

    public boolean collision(PointF p) {
        return R().contains(p.x, p.y);
    }

    /** Replaces the motion (null = none); a blinking drawable becomes visible again. */
    public void setMotion(DrawableMotion motion) {
        this.motion = motion;
    }

    /** Called once when the current motion ends; set it after setMotion. */
    public void setListener(DrawableListener listener) {
        this.listener = listener;
    }

    public void setEffect(DrawableEffect effect) {
        this.effect = effect;
    }

    /** From now on this drawable follows the parent's movement and hiding (null unlinks). */
    public void setParent(Drawable parent) {
        this.parent = parent;
        this.parentOrigin = parent == null ? null : parent.P();
    }

    public void setAlpha(int alpha) {
        this.alpha = Math.max(0, Math.min(255, alpha));
    }

    public int getAlpha() {
        return alpha;
    }

    /** Multiplies the image by the colour; 0 and -1 (white) mean no tint. */
    public void setColor(int color) {
        tint = color == 0 || color == -1 ? null : new LightingColorFilter(color & 0xFFFFFF, 0);
    }

    public BitmapData getBitmapData() {
        return bitmapData;
    }

    public Object getKey() {
        return key;
    }

    public void setKey(Object key) {
        this.key = key;
    }
}
