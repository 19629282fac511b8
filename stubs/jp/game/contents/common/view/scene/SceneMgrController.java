/*
 * Replacement for the absent in-house framework jp.game.contents.common, written for this project
 * from the way the game calls it (see README, "Stand-ins"). Only the members the game uses.
 */
package jp.game.contents.common.view.scene;

/** Changes the scene; the change takes effect between two frames and clears the old scene. */
public interface SceneMgrController {
    void setScene(Scene next);
}
