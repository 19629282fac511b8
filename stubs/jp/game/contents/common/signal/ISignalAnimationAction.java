/*
 * Replacement for the absent in-house framework jp.game.contents.common, written for this project
 * from the way the game calls it (see README, "Stand-ins"). Only the members the game uses.
 */
package jp.game.contents.common.signal;

/** One action of an animation: frames Key(1), Key(2)... of the atlas entry Signal(). */
public interface ISignalAnimationAction {
    String Signal();
    String Key(int i);
    boolean Loop();
    boolean Keep();
    int Speed();
}
