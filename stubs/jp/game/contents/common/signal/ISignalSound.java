/*
 * Replacement for the absent in-house framework jp.game.contents.common, written for this project
 * from the way the game calls it (see README, "Stand-ins"). Only the members the game uses.
 */
package jp.game.contents.common.signal;

/** An asset file, named by Name(). */
public interface ISignalSound {
    String Name();
}
