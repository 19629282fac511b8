/*
 * Runs when its button row in a DrawableSelector is tapped.
 */
package jp.co.lanrotra.gamedungeonquest6.drawable;

/**
 * セレクターの行タップ通知
 */
public interface DrawableSelectorListener {

    void onTap();
}
