/*
 * Builds a status panel for one actor from its GameActorInfo. The panel shows the caption, an HP
 * bar with the current HP, the ATK, DEF and SPEED values, and regist and weak icons, all stacked
 * down the left edge. Every value is read once while the panel is built, so it is a snapshot.
 * After the actor changes, generate must be called again to show new numbers.
 */
package jp.co.lanrotra.gamedungeonquest6.game;

import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;

import jp.co.lanrotra.gamedungeonquest6.drawable.DrawableIconElement;
import jp.co.lanrotra.gamedungeonquest6.drawable.effect.DrawableProgressLongBarEffect;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalImage;
import jp.co.lanrotra.gamedungeonquest6.util.ColorUtil;
import jp.co.lanrotra.gamedungeonquest6.util.TextUtil;
import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.view.drawable.Drawable;
import jp.game.contents.common.view.drawable.DrawableParts;
import jp.game.contents.common.view.drawable.DrawableText;

public class GameActorInfoGenerator
{
	public static DrawableParts generate(final GameActorInfo info, final AppSystem system)
	{
		final DrawableParts parts = new DrawableParts(SignalImage.LIST_ACTOR_INFO, system);
		
		// Left inset of 16px shared by all text items. The caption also uses it as its top offset.
		final int dor = 16;
		// A running y cursor, advanced after each stat line.
		float pos = 0;
		
		DrawableText caption = TextUtil.generate(parts.R(), system);
					caption.setText(info.getCaptionWithLv());
					caption.setTextSize(18);
					caption.setTextAlign(0, 0);
					caption.setTextColor(Color.WHITE);
					caption.setTextOffset(new PointF(dor, dor));
		parts.addPartDrawable(caption);
		
		// The HP bar is an effect rather than a part, so it needs this otherwise empty drawable to
		// carry it.
		Drawable effectbase = new Drawable(parts.R());
		parts.addPartDrawable(effectbase);
		
		DrawableProgressLongBarEffect vitbar = new DrawableProgressLongBarEffect();
						// The bar is 368 by 14 and is placed at 14, 41, which is just under the HP
						// text at y 39.
						vitbar.setRect(new Point(336 + 32, 12 + 2), 1f, 1);
						vitbar.setRectPosition(0, 0, new Point(7 + 7, 33 + 8));
						vitbar.setValueColor(ColorUtil.SYU);
						vitbar.setMaxColor(Color.GRAY, Color.WHITE);
						vitbar.setMax(info.getVitMx());
						vitbar.setValue(info.getVitCr());
		effectbase.setEffect(vitbar);
		
		DrawableText vitval = TextUtil.generate(parts.R(), system);
						// Only the current HP is written out. The maximum is shown only by the
						// bar's scale.
						vitval.setText(String.format("HP %d", info.getVitCr()));
						vitval.setTextSize(16);
						vitval.setTextAlign(0, 0);
						vitval.setTextColor(Color.WHITE);
						vitval.setTextOffset(new PointF(dor, 23 + dor));
		parts.addPartDrawable(vitval);
		
		// Layout: HP - ATK - DEF - SPD (dor (16px) left-aligned)
		pos = 23 + dor + 31;
		
		// pos starts at 23 + 16 + 31 = 70, so ATK is drawn at y 70. The float is cast to long,
		// which truncates toward zero, so 12.9 shows as 12.
		DrawableText atkval = TextUtil.generate(parts.R(), system);
						atkval.setText(String.format("ATK %d", (long)(info.getAtk())));
						atkval.setTextSize(18);
						atkval.setTextAlign(0, 0);
						atkval.setTextColor(Color.WHITE);
						atkval.setTextOffset(new PointF(dor, pos));
		parts.addPartDrawable(atkval);
		
		// Each stat line is 23px below the previous one, so DEF is at y 93 and SPEED at y 116.
		pos += 23;
		
		DrawableText defval = TextUtil.generate(parts.R(), system);
						defval.setText(String.format("DEF %d", (long)(info.getDef())));
						defval.setTextSize(18);
						defval.setTextAlign(0, 0);
						defval.setTextColor(Color.WHITE);
						defval.setTextOffset(new PointF(dor, pos));
		parts.addPartDrawable(defval);
		
		pos += 23;
		
		DrawableText spdval = TextUtil.generate(parts.R(), system);
						spdval.setText(String.format("SPEED %d", (long)(info.getSpd())));
						spdval.setTextSize(18);
						spdval.setTextAlign(0, 0);
						spdval.setTextColor(Color.WHITE);
						spdval.setTextOffset(new PointF(dor, pos));
		parts.addPartDrawable(spdval);
		
		// Adds 8px of extra gap before the icons, so they sit at y 147 and x 34.
		pos += 23 + 8;
		
		DrawableIconElement element = new DrawableIconElement(parts.R());
						element.P(new PointF(dor + 18, pos));
						element.addRegistAndWeak(info.getRegist(), info.getWeak(), system);
		parts.addPartDrawable(element);
		
		// Tags the panel with the info object it was built from.
		parts.setKey(info);
		return parts;
	}
}
