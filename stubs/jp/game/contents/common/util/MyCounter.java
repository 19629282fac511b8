/*
 * Replacement for the absent in-house framework jp.game.contents.common, written for this project
 * from the way the game calls it (see README, "Stand-ins"). Only the members the game uses.
 */
package jp.game.contents.common.util;

/** Counts frames: enable() is true on each frame that completes a period. */
public class MyCounter {
    private final int period;
    private int count = 0;
    private boolean enable = false;

    public MyCounter(int period) {
        this.period = period;
    }

    /** Counts one frame. */
    public void update() {
        count++;
        enable = count >= period;
        if (enable) count = 0;
    }

    public boolean enable() {
        return enable;
    }
}
