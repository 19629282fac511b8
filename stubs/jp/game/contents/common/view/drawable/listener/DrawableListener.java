/*
 * Replacement for the absent in-house framework jp.game.contents.common, written for this project
 * from the way the game calls it (see README, "Stand-ins"). Only the members the game uses.
 */
package jp.game.contents.common.view.drawable.listener;

/** One-shot callback: called once when the drawable's current motion ends, then dropped. */
public interface DrawableListener {
    void onMotionEnd();
}
