package jp.co.lanrotra.gamedungeonquest6.drawable.callback;

/**
 * リスト選択通知
 */
public interface DrawableListCallback {

    /** key is the chosen row's DrawableParts.getKey(), or null. */
    void onSelected(Object key);
}
