/*
 * Replacement for the absent in-house framework jp.game.contents.common, written for this project
 * from the way the game calls it (see README, "Stand-ins"). Only the members the game uses.
 */
package jp.game.contents.common.view.drawable.listener;

/**
 * Listener of a DrawableAnimation: onAnimationEvent(frame) when the event frame (1-based) is
 * shown, onAnimationEnd() once when a non-looping action ends (the listener is then dropped).
 */
public interface DrawableAnimationListener extends DrawableListener {
    void onAnimationEvent(int frame);

    void onAnimationEnd();
}
