package jp.co.lanrotra.gamedungeonquest6.drawable.effect;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

import jp.game.contents.common.view.drawable.effect.DrawableColorEffect;

/**
 * 点滅する単色
 *
 * The period is in seconds at the scene rate of 60 updates a second: the colour shows for the
 * first half of each period and is off for the second. It is drawn at half strength so that what
 * lies under it stays visible.
 */
public class DrawableBlinkColorEffect extends DrawableColorEffect {

	private static final int FRAME_RATE = 60;

	private final int period;
	private int count = 0;

	public DrawableBlinkColorEffect(float period) {
		this.period = Math.max(2, Math.round(period * FRAME_RATE));
	}

	@Override
	public void update() {
		count = (count + 1) % period;
	}

	@Override
	public void draw(Canvas canvas, RectF rect, int alpha) {
		if (count >= period / 2) return;
		paint.setColor(color);
		paint.setAlpha(Color.alpha(color) * (255 - alpha) / 255 / 2);
		canvas.drawRect(rect, paint);
	}
}
