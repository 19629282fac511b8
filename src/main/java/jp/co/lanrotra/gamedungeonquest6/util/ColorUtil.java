/*
 * Named opaque colors built with Color.rgb, plus a factory that wraps any such ARGB int in a
 * DrawableColorEffect.
 */
package jp.co.lanrotra.gamedungeonquest6.util;

import android.graphics.Color;

import jp.game.contents.common.view.drawable.effect.DrawableColorEffect;

public class ColorUtil {
	
	//青、蒼色
	public static final int COBALTBLUE = Color.rgb(0x00, 0x47, 0xab);
	
	//浅葱色
	public static final int ASAGI = Color.rgb(0x00, 0xa4, 0xac);
	
	//暗い浅葱色
	public static final int ASAGIBLACK = Color.rgb(0x00, 0x20, 0x24);
	
	//黄色系の金色
	public static final int GOLD = Color.rgb(0xff, 0xef, 0x85);
	
	//赤、朱色
	public static final int SYU = Color.rgb(0xd3, 0x38, 0x1c);
	
	//赤っぽい鮮やかなピンク色
	public static final int BOTAN = Color.rgb(0xff, 0x00, 0xb2);
	
	//濃い桃色
	public static final int DEEPPINK = Color.rgb(0xff, 0x14, 0x93);
	
	//山吹色
	public static final int YAMABUKI = Color.rgb(0xf8, 0xb5, 0x00);
	
	/**
	 * Builds a new effect on each call, so changing one returned effect does not affect any other.
	 */
	public static DrawableColorEffect generateColor(int color) {
		
		DrawableColorEffect result = new DrawableColorEffect();
		result.setColor(color);
		return result;
	}
}
