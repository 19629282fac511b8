/*
 * Replacement for the absent in-house framework jp.game.contents.common, written for this project
 * from the way the game calls it (see README, "Stand-ins"). Only the members the game uses.
 */
package jp.game.contents.common.view.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;

import jp.game.contents.common.signal.ISignalImage;
import jp.game.contents.common.system.AppSystem;

/**
 * One line of text over an optional image. The text is aligned inside R() (h: 0 left, 1 centre,
 * 2 right; v: 0 top, 1 middle, 2 bottom), then shifted by the text offset; it is not clipped to
 * R(). The shadow is the same text in the shadow colour, shifted, drawn beneath. Alpha applies
 * to the text too; the tint only to the image.
 */
public class DrawableText extends Drawable {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    private int textSize = 16;
    private int alignH;
    private int alignV;
    private int textColor = Color.WHITE;
    private PointF textOffset = new PointF();
    private int shadowColor;
    private PointF shadowOffset;
    private Typeface typeface = Typeface.DEFAULT;

    public DrawableText(RectF rect) {
        super(rect);
    }

    public DrawableText(ISignalImage image, AppSystem system) {
        super(image, system);
    }

    /** An image loaded by file name (an icon); callers put the text beside it with the offset. */
    public DrawableText(String imageName, String path, AppSystem system) {
        super(imageName, path, system);
    }

    public DrawableText(DrawableText src) {
        super(src);
        text = src.text;
        textSize = src.textSize;
        alignH = src.alignH;
        alignV = src.alignV;
        textColor = src.textColor;
        textOffset = new PointF(src.textOffset.x, src.textOffset.y);
        shadowColor = src.shadowColor;
        shadowOffset = src.shadowOffset == null ? null : new PointF(src.shadowOffset.x, src.shadowOffset.y);
        typeface = src.typeface;
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
    }

    public void setTextSize(int size) {
        textSize = size;
    }

    public void setTextAlign(int h, int v) {
        alignH = h;
        alignV = v;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setTextOffset(PointF offset) {
        textOffset = new PointF(offset.x, offset.y);
    }

    public void setTextShadow(int color, PointF offset) {
        shadowColor = color;
        shadowOffset = offset == null ? null : new PointF(offset.x, offset.y);
    }

    public void setTextFont(String font, AppSystem system) {
        typeface = system.loadTypeface(font);
    }

    public float getTextWidth() {
        return textPaint().measureText(text);
    }

    private Paint textPaint() {
        textPaint.setTextSize(textSize);
        textPaint.setTypeface(typeface);
        textPaint.setTextAlign(alignH == 1 ? Paint.Align.CENTER : alignH == 2 ? Paint.Align.RIGHT : Paint.Align.LEFT);
        return textPaint;
    }

    @Override
    void drawContent(Canvas canvas) {
        super.drawContent(canvas);
        if (text.isEmpty()) return;
        Paint p = textPaint();
        Paint.FontMetrics fm = p.getFontMetrics();
        RectF r = R();
        float x = alignH == 1 ? r.centerX() : alignH == 2 ? r.right : r.left;
        float y = alignV == 1 ? r.centerY() - (fm.ascent + fm.descent) / 2
                : alignV == 2 ? r.bottom - fm.descent : r.top - fm.ascent;
        x += textOffset.x;
        y += textOffset.y;
        if (shadowOffset != null) {
            applyColor(p, shadowColor);
            canvas.drawText(text, x + shadowOffset.x, y + shadowOffset.y, p);
        }
        applyColor(p, textColor);
        canvas.drawText(text, x, y, p);
    }

    private void applyColor(Paint p, int color) {
        p.setColor(color);
        p.setAlpha(Color.alpha(color) * (255 - alpha) / 255);
    }
}
