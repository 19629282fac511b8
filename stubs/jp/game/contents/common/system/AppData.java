/*
 * Replacement for the absent in-house framework jp.game.contents.common, written for this project
 * from the way the game calls it (see README, "Stand-ins"). Only the members the game uses.
 */
package jp.game.contents.common.system;

import java.util.HashMap;
import java.util.Map;

/** Objects shared between the parts of the game, by key. */
public class AppData {
    private final Map<String, Object> cache = new HashMap<>();

    public void setCache(String key, Object value) {
        cache.put(key, value);
    }

    public Object getCache(String key) {
        return cache.get(key);
    }
}
