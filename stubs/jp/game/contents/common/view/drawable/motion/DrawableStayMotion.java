/*
 * Replacement for the absent in-house framework jp.game.contents.common, written for this project
 * from the way the game calls it (see README, "Stand-ins"). Only the members the game uses.
 */
package jp.game.contents.common.view.drawable.motion;

import jp.game.contents.common.view.drawable.Drawable;

/** Does not move and never ends. */
public class DrawableStayMotion extends DrawableMotion {
    @Override
    public void update(Drawable d) {
    }
}
