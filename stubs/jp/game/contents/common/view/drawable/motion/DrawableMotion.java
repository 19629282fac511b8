/*
 * Replacement for the absent in-house framework jp.game.contents.common, written for this project
 * from the way the game calls it (see README, "Stand-ins"). Only the members the game uses.
 */
package jp.game.contents.common.view.drawable.motion;

import jp.game.contents.common.view.drawable.Drawable;

/**
 * A motion moves its drawable through P()/P(p), once per frame. The drawable calls update() each
 * frame until isEnd(); isVisible() lets a motion hide the drawable.
 */
public abstract class DrawableMotion {
    /** Frames counted so far. */
    protected int count;

    public abstract void update(Drawable d);

    public boolean isEnd() {
        return false;
    }

    public boolean isVisible() {
        return true;
    }
}
