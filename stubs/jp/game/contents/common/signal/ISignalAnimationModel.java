/*
 * Replacement for the absent in-house framework jp.game.contents.common, written for this project
 * from the way the game calls it (see README, "Stand-ins"). Only the members the game uses.
 */
package jp.game.contents.common.signal;

/** A sprite sheet Image() with its atlas Json(); BaseLine() moves the frames down from the anchor. */
public interface ISignalAnimationModel {
    String Signal();
    String Image();
    String Json();
    int BaseLine();
}
