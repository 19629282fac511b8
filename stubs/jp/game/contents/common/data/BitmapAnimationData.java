/*
 * Replacement for the absent in-house framework jp.game.contents.common, written for this project
 * from the way the game calls it (see README, "Stand-ins"). Only the members the game uses.
 */
package jp.game.contents.common.data;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import jp.game.contents.common.signal.ISignalAnimationAction;
import jp.game.contents.common.signal.ISignalAnimationModel;
import jp.game.contents.common.system.AppSystem;

/**
 * The sprite sheet model.Image() and its atlas model.Json(), loaded once and shared by the
 * DrawableAnimations of one model. Atlas format (see DrawableAnimation):
 * {"action": {"frame key": [x, y, w, h], ...}, ...}.
 */
public class BitmapAnimationData {
    private BitmapData image;
    private final Map<String, Map<String, Rect>> atlas = new HashMap<>();

    public BitmapAnimationData(ISignalAnimationModel model, AppSystem system) {
        image = new BitmapData(model.Image(), null, system);
        String json = system.loadText(model.Json());
        if (json == null) return;
        try {
            JSONObject root = new JSONObject(json);
            for (Iterator<String> actions = root.keys(); actions.hasNext(); ) {
                String action = actions.next();
                JSONObject frames = root.optJSONObject(action);
                if (frames == null) continue;
                Map<String, Rect> map = new HashMap<>();
                for (Iterator<String> keys = frames.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    JSONArray a = frames.optJSONArray(key);
                    if (a == null || a.length() < 4) continue;
                    int x = a.getInt(0), y = a.getInt(1);
                    map.put(key, new Rect(x, y, x + a.getInt(2), y + a.getInt(3)));
                }
                atlas.put(action, map);
            }
        } catch (JSONException e) {
            system.exceptionStack().stack(e);
        }
    }

    /** The action's frames Key(1), Key(2)... up to the first key missing from the atlas. */
    public Rect[] frames(ISignalAnimationAction action) {
        Map<String, Rect> map = atlas.get(action.Signal());
        if (map == null) map = atlas.get(action.Signal().toLowerCase(Locale.ROOT));
        List<Rect> list = new ArrayList<>();
        if (map != null) {
            for (int i = 1; map.containsKey(action.Key(i)); i++) list.add(map.get(action.Key(i)));
        }
        return list.toArray(new Rect[0]);
    }

    public void draw(Canvas canvas, Rect src, RectF dst, Paint paint) {
        if (image != null) image.draw(canvas, src, dst, paint);
    }

    /** Drops the sheet and the atlas; shared bitmaps are not recycled. */
    public void clear() {
        image = null;
        atlas.clear();
    }
}
