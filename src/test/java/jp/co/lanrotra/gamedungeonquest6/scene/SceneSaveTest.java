/*
 * Drives the save hand-over flow end to end against the test server. One install logs in, changes
 * its coins and first character, uploads them under its own user id and is then wiped. A second
 * install logs in with a new id, fails to restore from an unknown code, then restores from the
 * first id. After the restore, the coins, the character, a skill row and the server's saved flag
 * are checked. The helpers install(), openSave() and restore() each rely on the scene the step
 * before them left, so they run in that order.
 */
package jp.co.lanrotra.gamedungeonquest6.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

import jp.co.lanrotra.gamedungeonquest6.GameHost;
import jp.co.lanrotra.gamedungeonquest6.data.GameDataChara;
import jp.co.lanrotra.gamedungeonquest6.data.GameDatabase;
import jp.co.lanrotra.gamedungeonquest6.data.PhoneData;
import jp.co.lanrotra.gamedungeonquest6.game.GameStatus;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalCharaModel;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalMaterial;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalSkill;
import jp.game.contents.common.system.AppSystem;

/** Handing the save data over to another install ("ひきつぎ") through the game server. */
public class SceneSaveTest extends GameHost {
    /**
     * The same context serves both installs, so uninstall() has to clear its stores itself.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** A new install: the Activity on the map, its login done. */
    private void install() {
        launch();
        // This tap leaves the title screen; the map's messages follow.
        tap(240, 400);
        closeMessages();
        // Login counts as done once ONLINE_UPDATED_AT holds a positive time.
        assertTrue(waitFor(() -> PhoneData.loadLongValue(PhoneData.VALUE.ONLINE_UPDATED_AT, context) > 0));
    }

    /** Taps through the messages shown (the story on each map entry). */
    private void closeMessages() {
        while (((SceneBase) scene()).isShowMsg()) tap(240, 400);
    }

    /** Deletes this install's data, as removing the app would. */
    private void uninstall() {
        // The controller is cleared so the next launch() builds a fresh activity.
        controller.pause().stop().destroy();
        controller = null;
        // With the database and preferences gone, the next login finds no user id and is given a
        // new one.
        context.deleteDatabase("game_gungeon_quest3");
        context.getSharedPreferences("YICPMXQP", Context.MODE_PRIVATE).edit().clear().commit();
    }

    private GameStatus status() {
        return new GameStatus(new AppSystem(context, 480, 800, 480, 800), context);
    }

    /**
     * Matches whole texts only, so the single-digit key "9" is not confused with a longer text
     * containing it; the last match wins.
     */
    private void tapExact(String text) {
        Shown key = null;
        for (Shown s : screenTexts()) if (s.text.equals(text)) key = s;
        if (key == null) throw new AssertionError("no " + text + " in " + texts());
        tap(key.x, key.y);
    }

    /** The config menu's "ひきつぎ". */
    private void openSave() {
        tapText("せってい");
        tapText("ひきつぎ");
        assertTrue(scene() instanceof SceneSave);
    }

    private void restore(String code) {
        openSave();
        // Each character is one key tap, e.g. "99999999" taps the "9" key eight times.
        for (char c : code.toCharArray()) tapExact(String.valueOf(c));
        tapText("ひきつぐ");
        // Waits for either outcome: leaving SceneSave on success, or a message over it on failure.
        // The caller asserts which one happened.
        waitFor(() -> !(scene() instanceof SceneSave) || ((SceneBase) scene()).isShowMsg());
    }

    @Test
    public void dataCarriedToAnotherInstallByItsCode() {
        install();
        GameStatus mine = status();
        mine.addMaterial(SignalMaterial.ST_COIN, 1234);
        GameDataChara c1 = mine.getCharas().get(0);
        c1.setC1(42);
        // The changed character row is saved so the upload carries c1 = 42.
        GameDatabase.saveGameDataChara(c1, view().System(), context);
        // The code shown on the hand-over screen is this install's online user id.
        String code = PhoneData.loadOnlineUserId(context);
        openSave();
        assertTrue(texts(), shows(code));
        tapText("データをあずける");
        assertTrue(waitFor(() -> PhoneData.loadOnlineSaved(context)));
        // The server now holds saved flag 1 for this id.
        assertEquals(Integer.valueOf(1), server.getSaved(code));

        // This install now starts on the hand-over screen until it continues.
        controller.pause().stop().destroy();
        launch();
        // On relaunch the handed-over install opens on SceneSave.
        assertTrue(scene() instanceof SceneSave);
        uninstall();

        install();
        // Login gave the second install a fresh id.
        assertFalse(code.equals(PhoneData.loadOnlineUserId(context)));
        restore("99999999");
        // The server answers code -1 for an id with no rows, so a failure message shows and the
        // coins stay at 0.
        assertTrue(texts(), shows("つうしんがしっぱいしました"));
        assertEquals(0, status().getMaterial(SignalMaterial.ST_COIN));

        // This closes the failure, goes back, and closes the map's messages again, so openSave()
        // can reach the config menu.
        closeMessages();
        back();
        closeMessages();
        restore(code);
        assertTrue(scene() instanceof SceneMain);
        GameStatus restored = status();
        assertEquals(1234, restored.getMaterial(SignalMaterial.ST_COIN));
        assertEquals(42, GameDatabase.loadGameDataChara(SignalCharaModel.C1.Id(), view().System(), context).getC1());
        // Four character rows come back from the server.
        assertEquals(4, restored.getCharas().size());
        assertEquals(SignalSkill.S11011.Id(), GameDatabase.loadGameDataSkill(SignalSkill.S11011.Id(), view().System(), context).getC0());
        // A successful restore resets the code's saved flag on the server to 0.
        assertEquals(Integer.valueOf(0), server.getSaved(code));
    }
}
