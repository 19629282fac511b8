/*
 * Caches Drawables by key. get returns a copy of a cached entry whose bitmap is loaded; otherwise
 * it drops that entry, creates a new Drawable, stores it and returns that new instance itself.
 */
package jp.co.lanrotra.gamedungeonquest6.game;

import java.util.HashMap;
import java.util.Map;

import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.view.drawable.Drawable;

/**
 * アイコン保存
 */
public class GameIcon {

    public static final String KEY= "GAME_ICON_KEY";
    private Map<String, Drawable> drawables= null;
    
    public GameIcon() {
        drawables= new HashMap<>();
    }
    
    /**
     * Clears each drawable but keeps the map entries; get later replaces those whose bitmap is
     * gone.
     */
    public void clear() {
        for (Drawable draw : drawables.values()) {
            if (draw != null) {
                draw.clear();
            }
        }
    }
    
    public Drawable get(String key, AppSystem system) {
        Drawable draw= null;
        if (drawables.containsKey(key)) {
            draw= drawables.get(key);
            if (draw.getBitmapData() != null) {
                return new Drawable(draw);
            } else {
                draw.clear();
                drawables.remove(key);
            }
        }
        draw= new Drawable(key, null, system);
        drawables.put(key, draw);
        return draw;
    }
}
