/*
 * Replacement for the absent in-house framework jp.game.contents.common, written for this project
 * from the way the game calls it (see README, "Stand-ins"). Only the members the game uses.
 */
package jp.game.contents.common.system;

import android.util.Log;

/** Records caught exceptions in the log. */
public class AppExceptionStack {
    public void stack(Throwable e) {
        Log.w("AppExceptionStack", e);
    }
}
