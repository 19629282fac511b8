/*
 * Replacement for the absent in-house framework jp.game.contents.common, written for this project
 * from the way the game calls it (see README, "Stand-ins"). Only the members the game uses.
 */
package jp.game.contents.common.view.loadable;

/** Hears, on the main thread, how a Loadable ended. */
public interface LoadableListener {
    void onLoadSuccess();
    void onLoadFailed();
}
