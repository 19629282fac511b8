/*
 * Fetches icons through a GameIcon held in the app data cache under "GAME_ICON_KEY", and returns
 * null while that cache entry is missing.
 */
package jp.co.lanrotra.gamedungeonquest6.util;

import jp.co.lanrotra.gamedungeonquest6.game.GameIcon;
import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.view.drawable.Drawable;

public class IconUtil {
	
	public static Drawable getIcon(String key, AppSystem system) {
		
		GameIcon icons = (GameIcon)system.data().getCache("GAME_ICON_KEY");
		if (icons==null) {
			return null;
		}
		return icons.get(key, system);
	}
	
	// 魔法のアイコンを取得する
	public static Drawable getIconMGC(AppSystem system) {
		
		return IconUtil.getIcon("m_font_magic.png", system);
	}
}
