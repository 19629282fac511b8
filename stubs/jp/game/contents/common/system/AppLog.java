/*
 * Replacement for the absent in-house framework jp.game.contents.common, written for this project
 * from the way the game calls it (see README, "Stand-ins"). Only the members the game uses.
 */
package jp.game.contents.common.system;

import android.util.Log;

/** Debug log. */
public class AppLog {
    public static void p(String msg) {
        Log.d("AppLog", String.valueOf(msg));
    }
}
