/*
 * Exercises the class shop through its screens. Jewels (ST_MEDAL) and class levels are written
 * straight to storage through a GameStatus. The shop is reached from the map, and each tap's
 * effect is checked by reading the stored equip rows and jewel count back. The jewel counts are
 * chosen so every purchase lands on an exact balance.
 */
package jp.co.lanrotra.gamedungeonquest6.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import jp.co.lanrotra.gamedungeonquest6.GameHost;
import jp.co.lanrotra.gamedungeonquest6.data.GameDataEquip;
import jp.co.lanrotra.gamedungeonquest6.data.GameDatabase;
import jp.co.lanrotra.gamedungeonquest6.data.PhoneData;
import jp.co.lanrotra.gamedungeonquest6.game.GameStatus;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalEquip;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalMaterial;
import jp.co.lanrotra.gamedungeonquest6.util.GameUtil;
import jp.game.contents.common.system.AppSystem;

/** The class shop: learn a class for 10 jewels, level an owned one for levelJewel(Lv). */
public class SceneShopTest extends GameHost {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final AppSystem sys = new AppSystem(ctx, 480, 800, 480, 800);
    /**
     * Shares ctx with the game, so values set through it are what the scene reads, and the scene's
     * writes are read back through it.
     */
    private final GameStatus saved = new GameStatus(sys, ctx);

    private boolean msg() {
        return ((SceneBase) scene()).isShowMsg();
    }

    private void closeMessages() {
        // Stops after ten taps, so a message that never closes ends the loop instead of hanging;
        // later asserts then fail.
        for (int i = 0; i < 10 && msg(); i++) tap(240, 400);
    }

    /** Sets a class's level over the first-start seeding (which happens at launch). */
    private void ownClass(SignalEquip e, int lv, int chara) {
        // chara selects which character (1 to 3 here) owns the class.
        saved.setEquip(GameUtil.generateDataEquip(e, lv, chara, 1));
    }

    private int lv(SignalEquip e) {
        GameDataEquip d = GameDatabase.loadGameDataEquip(e.Id(), sys, ctx);
        // A missing row means the class was never learned.
        assertNotNull(e.name() + " owned", d);
        return d.getLv();
    }

    /** From the map through the title and story into the class shop, past its help. */
    private void toShop() {
        tap(240, 400);
        closeMessages();
        tapText("ショップ");
        assertTrue(scene().getClass().getSimpleName(), scene() instanceof SceneShop);
        assertTrue("help on the first visit", msg());
        // The help flag is stored as soon as the help shows.
        assertTrue(PhoneData.loadFlag(PhoneData.FLAG.HELP_SHOP, ctx));
        closeMessages();
    }

    @Test
    public void learnsAndLevelsClassesForJewels() {
        // 97 jewels: 10 to learn plus 87 to level ファイター from 20, ending at exactly 0.
        saved.setMaterial(SignalMaterial.ST_MEDAL, 97);
        launch();
        ownClass(SignalEquip.E1001, 20, 1);             // ファイター Lv20: levelJewel(20) = 87
        toShop();

        // A follow-up class stays hidden until its prerequisite is owned.
        assertFalse("needs グラディエイター first", shows("ソードマスター"));
        tapText("グラディエイター");
        // Reads held / cost: 97 held, 10 to learn.
        assertTrue(texts(), shows("ジュエル 97/10"));
        tapText("\u3057\u3085\u3068\u304f\u3059\u308b");
        assertEquals(1, lv(SignalEquip.E1002));
        // 97 - 10 = 87.
        assertEquals(87, saved.getMaterial(SignalMaterial.ST_MEDAL));
        assertTrue("its follow-up class is listed now: " + texts(), shows("ソードマスター"));

        tapText("ファイター");
        // Level 20 costs 87, exactly what is left.
        assertTrue(texts(), shows("ジュエル 87/87"));
        tapText("\u30ec\u30d9\u30eb\u30a2\u30c3\u30d7\u3059\u308b");
        assertEquals(21, lv(SignalEquip.E1001));
        // 87 - 87 = 0.
        assertEquals(0, saved.getMaterial(SignalMaterial.ST_MEDAL));

        tapText("もどる");
        assertTrue(scene().getClass().getSimpleName(), scene() instanceof SceneMain);
    }

    @Test
    public void levelCapAndShortJewelsAreRefused() {
        launch();
        ownClass(SignalEquip.E2001, 101, 2);            // ウィザード, over the cap
        ownClass(SignalEquip.E3001, 100, 3);            // シスター, at the cap: may still rise
        toShop();

        // The character tabs sit at y = 168; x = 192 is the second and x = 288 the third.
        tap(192, 168);                                  // the second character
        tapText("ウィザード");
        // Over the cap, the expected notice appears instead of either text of the leveling path.
        assertTrue(texts(), shows("\u30ec\u30d9\u30eb\u3058\u3087\u3046\u3052\u3093\u3067\u3059"));
        assertFalse(texts(), shows("\u30ec\u30d9\u30eb\u30a2\u30c3\u30d7\u3059\u308b") || shows("\u305f\u308a\u307e\u305b\u3093"));
        tapText("\u30ad\u30e3\u30f3\u30bb\u30eb");

        tap(288, 168);                                  // the third character
        tapText("シスター");
        // No jewels held; levelJewel(100) costs 1950.
        assertTrue(texts(), shows("ジュエル 0/1950"));
        assertTrue(texts(), shows("ジュエル\u304c\u305f\u308a\u307e\u305b\u3093"));
        // At exactly level 100 the cap text is absent: the cap applies only above 100.
        assertFalse(texts(), shows("じょうげん"));
        tapText("\u30ad\u30e3\u30f3\u30bb\u30eb");
        // Cancelling leaves both stored levels untouched.
        assertEquals(100, lv(SignalEquip.E3001));
        assertEquals(101, lv(SignalEquip.E2001));
    }
}
