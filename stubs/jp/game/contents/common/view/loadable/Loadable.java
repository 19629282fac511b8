/*
 * Replacement for the absent in-house framework jp.game.contents.common, written for this project
 * from the way the game calls it (see README, "Stand-ins"). Only the members the game uses.
 */
package jp.game.contents.common.view.loadable;

import jp.game.contents.common.system.AppSystem;

/** A job run off the main thread (SurfaceViewController.load); true = success. */
public abstract class Loadable {
    public abstract boolean load(AppSystem system);
}
