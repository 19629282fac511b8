package jp.co.lanrotra.gamedungeonquest6.drawable.effect;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;

import jp.game.contents.common.view.drawable.effect.DrawableEffect;

/**
 * 横長ゲージ
 *
 * A bar of size setRect placed against the owner's bounds (setRectPosition) and filled from the
 * left by value/max. Around it lies a back area `pad` px wider on each side, and around that a
 * frame `frame` px thick. For example, a 64x4 bar with frame 1 and pad 1 covers 68x8.
 */
public class DrawableProgressLongBarEffect extends DrawableEffect {

	private final Paint paint = new Paint();
	private final RectF rect = new RectF();

	private Point size = new Point(0, 0);
	private float frame = 0;
	private int pad = 0;
	// 0 left/top, 1 centre, 2 right/bottom of the owner
	private int alignH = 0;
	private int alignV = 0;
	private Point offset = new Point(0, 0);

	private int valueColor = Color.WHITE;
	private int backColor = Color.BLACK;
	private int frameColor = Color.WHITE;

	private long max = 0;
	private long value = 0;

	public void setRect(Point size, float frame, int pad) {
		this.size = new Point(size);
		this.frame = frame;
		this.pad = pad;
	}

	public void setRectPosition(int alignH, int alignV, Point offset) {
		this.alignH = alignH;
		this.alignV = alignV;
		this.offset = new Point(offset);
	}

	public void setValueColor(int color) {
		valueColor = color;
	}

	public void setMaxColor(int back, int frame) {
		backColor = back;
		frameColor = frame;
	}

	public void setMax(long max) {
		this.max = max;
	}

	public void setValue(long value) {
		this.value = value;
	}

	@Override
	public void draw(Canvas canvas, RectF owner, int alpha) {
		float left = owner.left + (owner.width() - size.x) * alignH / 2.0f + offset.x;
		float top = owner.top + (owner.height() - size.y) * alignV / 2.0f + offset.y;

		// 枠
		rect.set(left, top, left + size.x, top + size.y);
		rect.inset(-pad - frame, -pad - frame);
		fill(canvas, frameColor, alpha);
		// 背景
		rect.inset(frame, frame);
		fill(canvas, backColor, alpha);
		// 値 (clamped to 0..max)
		float ratio = max <= 0 ? 0 : Math.max(0, Math.min(1, (float)value / (float)max));
		rect.set(left, top, left + size.x * ratio, top + size.y);
		if (ratio > 0) fill(canvas, valueColor, alpha);
	}

	private void fill(Canvas canvas, int color, int alpha) {
		paint.setColor(color);
		paint.setAlpha(Color.alpha(color) * (255 - alpha) / 255);
		canvas.drawRect(rect, paint);
	}
}
