/*
 * Replacement for the absent in-house framework jp.game.contents.common, written for this project
 * from the way the game calls it (see README, "Stand-ins"). Only the members the game uses.
 */
package jp.game.contents.common.view.adapter;

/** Event tracking, done by the Activity. */
public interface GASAdapter {
    void trackEvent(String category, String action, String label, long value);
}
