/*
 * Replacement for the absent in-house framework jp.game.contents.common, written for this project
 * from the way the game calls it (see README, "Stand-ins"). Only the members the game uses.
 */
package jp.game.contents.common.view.drawable.motion;

import jp.game.contents.common.view.drawable.Drawable;

/** Shows and hides the drawable in turn, `interval` frames each, starting shown; never ends. */
public class DrawableBlinkMotion extends DrawableMotion {
    private final int interval;

    public DrawableBlinkMotion(int interval) {
        this.interval = Math.max(1, interval);
    }

    @Override
    public void update(Drawable d) {
        count++;
        if (count >= 2 * interval) count = 0;
    }

    @Override
    public boolean isVisible() {
        return count < interval;
    }
}
