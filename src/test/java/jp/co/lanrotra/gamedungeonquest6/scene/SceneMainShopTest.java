/*
 * Exercises the map's weapon shops and the こうかんや trade. Each test writes save data through a
 * GameStatus built on its own AppSystem, launches, closes the title and story with toMap, then
 * taps shop rows. The screen and the stored skills and materials are checked after each step. The
 * same saved object is read after each exchange and sees the scene's writes. ST_MAP is set only
 * after launch, since launch does the first-start seeding.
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
import jp.co.lanrotra.gamedungeonquest6.data.GameDataMaterial;
import jp.co.lanrotra.gamedungeonquest6.data.GameDataSkill;
import jp.co.lanrotra.gamedungeonquest6.data.GameDatabase;
import jp.co.lanrotra.gamedungeonquest6.data.PhoneData;
import jp.co.lanrotra.gamedungeonquest6.game.GameStatus;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalMaterial;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalSkill;
import jp.co.lanrotra.gamedungeonquest6.util.GameUtil;
import jp.game.contents.common.system.AppSystem;

/** The map's weapon shops and the materials trade "こうかんや". */
public class SceneMainShopTest extends GameHost {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final AppSystem sys = new AppSystem(ctx, 480, 800, 480, 800);
    /**
     * Shares the stored data with the launched scene, so writes made before launch and reads made
     * after taps both reach it.
     */
    private final GameStatus saved = new GameStatus(sys, ctx);

    private boolean msg() {
        return ((SceneBase) scene()).isShowMsg();
    }

    private void closeMessages() {
        // At most 10 taps, so a message that never closes cannot hang the test.
        for (int i = 0; i < 10 && msg(); i++) tap(240, 400);
    }

    /** Closes the title and the story message. */
    private void toMap() {
        tap(240, 400);
        closeMessages();
    }

    @Test
    public void weaponShopExchangesMaterialsForASkill() {
        saved.setMaterial(SignalMaterial.S0101, 1);     // the map-1 shop "ぶきや" is open
        saved.setMaterial(SignalMaterial.D0104, 2);     // せんしのメダル: スピアー needs 1
        launch();
        saved.setMaterial(SignalMaterial.ST_MAP, 2);    // こうかんや too
        toMap();

        tapText("こうかんや");                           // its list shows the held count
        assertTrue(texts(), find("せんしのメダル ").text.endsWith("/2"));
        tapText("とじる");

        tapText("ぶきや");
        assertTrue("help on the first visit", msg());
        assertTrue(PhoneData.loadFlag(PhoneData.FLAG.HELP_WEAPON, ctx));
        closeMessages();

        tapText("ビッグハンマー");                          // needs てっこうせき x3, none held
        assertTrue(texts(), shows("てっこうせき 0/3"));
        assertTrue(texts(), shows("そざいがたりません"));
        assertFalse(shows("こうかんする"));
        tapText("キャンセル");

        tapText("スピアー");
        assertTrue(texts(), shows("せんしのメダル 2/1"));
        tapText("こうかんする");
        // The new skill is looked up directly in the database by its signal id.
        GameDataSkill spear = GameDatabase.loadGameDataSkill(SignalSkill.S11012.Id(), sys, ctx);
        assertNotNull("skill created", spear);
        assertEquals(1, spear.getLv());
        // The exchange spends one of the two medals held, leaving 1.
        assertEquals("materials spent", 1, saved.getMaterial(SignalMaterial.D0104));
        assertTrue(texts(), shows("しゅとくずみ"));

        tapText("とじる");
        tapText("ぶきや");
        assertFalse("help only once", msg());
        assertTrue(texts(), shows("スピアー"));
        tapText("とじる");
        tapText("こうかんや");                           // the count after the exchange
        assertTrue(texts(), find("せんしのメダル ").text.endsWith("/1"));
    }

    @Test
    public void ingredientSkillHandsItsLevelComboAndSlotToTheNewOne() {
        PhoneData.saveValue(PhoneData.VALUE.MAP_ID, 102, ctx);  // しゃくねつのうみ, shop S0103
        saved.setMaterial(SignalMaterial.S0103, 1);
        saved.setMaterial(SignalMaterial.D0107, 8);             // ようがんせき x8
        GameDataSkill axe = GameUtil.generateDataSkill(SignalSkill.S11083, 1, 2);   // chara 1, slot 2
        axe.setLv(7);
        axe.setComboId(SignalSkill.S11012.Id());
        saved.setSkill(axe);
        launch();
        toMap();
        // A small drag is also what lets the map scene save its current view.
        drag(240, 400, 250, 410);       // the first start's view lies off this small map; a drag brings it in

        tapText("りゅうのたから");
        closeMessages();
        tapText("きょじんのおの+");
        assertTrue(texts(), shows("きょじんのおの 1/1"));
        assertTrue(texts(), shows("ようがんせき 8/8"));
        tapText("こうかんする");

        GameDataSkill plus = GameDatabase.loadGameDataSkill(SignalSkill.S11084.Id(), sys, ctx);
        GameDataSkill old = GameDatabase.loadGameDataSkill(SignalSkill.S11083.Id(), sys, ctx);
        assertNotNull("skill created", plus);
        assertEquals("level passed on", 7, plus.getLv());
        assertEquals("combo passed on", SignalSkill.S11012.Id(), plus.getComboId());
        // 12 matches the lock for chara 1, slot 2 that the axe was built with.
        assertEquals("slot passed on", 12, plus.getLock());
        assertEquals(1, old.getLv());
        assertEquals(0, old.getComboId());
        assertEquals(0, old.getLock());
        // The old skill is reset to Lv1 with no combo or slot, and getHigher names its upgrade.
        assertEquals(SignalSkill.S11084.Id(), old.getHigher());
        // All 8 ようがんせき held are spent, since 8 were needed.
        assertEquals(0, saved.getMaterial(SignalMaterial.D0107));
    }

    @Test
    public void upgradeWithoutItsBaseSkillIsRefused() {
        PhoneData.saveValue(PhoneData.VALUE.MAP_ID, 103, ctx);  // りゅうのはかば, shop S0104 at cell (10,3)
        saved.setMaterial(SignalMaterial.S0104, 1);
        saved.setMaterial(SignalMaterial.D0107, 8);
        launch();
        toMap();
        drag(240, 400, 250, 410);

        tap(336, 144);                  // the cell under the shop; the tap reaches its neighbours
        closeMessages();
        tapText("きえないほのお+");       // needs きえないほのお, not held
        assertTrue(texts(), shows("きえないほのお 0/1"));
        assertTrue(texts(), shows("そざいがたりません"));
        assertFalse(shows("こうかんする"));
    }

    @Test
    public void tradeGivesJewelsForMaterials() {
        saved.setMaterial(SignalMaterial.D0101, 3);     // てっこうせき: 9 needed, too few
        saved.setMaterial(SignalMaterial.D0102, 20);    // おおきなほね: 9 needed
        launch();
        saved.setMaterial(SignalMaterial.ST_MAP, 2);    // after the first-start seeding, before the map starts
        toMap();

        tapText("こうかんや");
        // Rows read needed/held; the bone row can be paid, so it is listed above the ore row,
        // which cannot.
        Shown bone = find("おおきなほね 9/20");
        Shown ore = find("てっこうせき 9/3");
        assertTrue(texts(), bone != null && ore != null && bone.y < ore.y);   // affordable rows first
        tap(ore.x, ore.y);
        assertFalse("a row short of material does nothing", msg());

        // Trading spends 9 of the 20 bones, leaving 11, counts one sale and gives 10 jewels, while
        // the ore stays untouched at 3.
        tap(bone.x, bone.y);
        assertTrue(texts(), shows("おおきなほねx9と"));
        GameDataMaterial m = saved.getMaterialRaw(SignalMaterial.D0102);
        assertEquals(11, m.getCt());
        assertEquals(1, m.getSellCnt());
        assertEquals(10, saved.getMaterial(SignalMaterial.ST_MEDAL));
        assertEquals(3, saved.getMaterial(SignalMaterial.D0101));
    }
}
