package jp.co.lanrotra.gamedungeonquest6.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import jp.co.lanrotra.gamedungeonquest6.GameHost;
import jp.co.lanrotra.gamedungeonquest6.data.GameDataChara;
import jp.co.lanrotra.gamedungeonquest6.data.GameDataEquip;
import jp.co.lanrotra.gamedungeonquest6.data.PhoneData;
import jp.co.lanrotra.gamedungeonquest6.game.GameStatus;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalCharaModel;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalEquip;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalMaterial;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalSkill;
import jp.co.lanrotra.gamedungeonquest6.util.GameUtil;
import jp.game.contents.common.system.AppSystem;

/** The party screen へんせい: character level-up, rank-up (てんせい) and the class set. */
public class SceneFormTest extends GameHost {

    /** The save of a game past its first start and story: C1..C4 at Lv5, each with its first class and weapon. */
    static GameStatus startedGame() {
        Context c = RuntimeEnvironment.getApplication();
        PhoneData.saveFlag(PhoneData.FLAG.INITIAL, true, c);
        GameStatus s = saved();
        s.setMaterial(SignalMaterial.ST_INITIAL, 1);
        s.setMaterial(SignalMaterial.ST_MAP, 1);
        s.setMaterial(SignalMaterial.M0001, 1);
        s.setMaterial(SignalMaterial.Q0101, 1);
        SignalEquip[] classes = { SignalEquip.E1001, SignalEquip.E2001, SignalEquip.E3001, SignalEquip.E4001 };
        SignalSkill[] weapons = { SignalSkill.S11011, SignalSkill.S12011, SignalSkill.S13011, SignalSkill.S14011 };
        for (int i = 0; i < 4; i++) {
            SignalCharaModel m = SignalCharaModel.values()[i];
            s.setChara(GameUtil.generateDataCharaForInitial(m, 5, 0, 0, c));
            s.setEquip(GameUtil.generateDataEquip(classes[i], 1, m.Id(), 1));
            s.setSkill(GameUtil.generateDataSkill(weapons[i], m.Id(), 1));
        }
        return s;
    }

    /** The saved data as it is now. */
    static GameStatus saved() {
        Context c = RuntimeEnvironment.getApplication();
        return new GameStatus(new AppSystem(c, 480, 800, 480, 800), c);
    }

    private static GameDataChara chara(SignalCharaModel model, int lv, int alpha, int beta) {
        return GameUtil.generateDataCharaForInitial(model, lv, alpha, beta, RuntimeEnvironment.getApplication());
    }

    private static GameDataChara savedChara(SignalCharaModel model) {
        for (GameDataChara d : saved().getCharas()) if (d.getSignalId() == model.Id()) return d;
        return null;
    }

    private static int savedLock(SignalEquip equip) {
        for (GameDataEquip d : saved().getEquips()) if (d.getSignalId() == equip.Id()) return d.getLock();
        return -1;
    }

    private void closeMsg() {
        for (int i = 0; i < 10 && ((SceneBase) scene()).isShowMsg(); i++) tap(240, 400);
    }

    /** Launches, closes the title and taps へんせい; the first visit shows the help. */
    private void openForm() {
        launch();
        tap(240, 400);
        closeMsg();
        tap(60, 763);
    }

    /** Taps a character card of SceneForm (left column), by party row. */
    private void tapChara(int row) { tap(120, 245 + 130 * row); }

    @Test
    public void levelUpSpendsCoinsAndSavesTheLevel() {
        startedGame().setMaterial(SignalMaterial.ST_COIN, 100);
        openForm();
        assertTrue(scene() instanceof SceneForm);
        assertTrue(texts(), shows("へんせいがめんです"));
        closeMsg();

        tapChara(0);
        assertTrue(texts(), shows("LV5+1"));
        assertTrue(texts(), shows("100/5"));
        tapText("レベルアップする");
        assertEquals(6, savedChara(SignalCharaModel.C1).getLv());
        assertEquals(95, saved().getMaterial(SignalMaterial.ST_COIN));
        assertTrue(texts(), shows("LV6"));

        back();
        tap(60, 763);
        assertTrue(scene() instanceof SceneForm);
        assertFalse("the help shows once", ((SceneBase) scene()).isShowMsg());
    }

    @Test
    public void levelCostCountsTheRankStacksLevelsAndRefusesWhenShort() {
        GameStatus s = startedGame();
        s.setChara(chara(SignalCharaModel.C1, 5, 1, 0));
        s.setChara(chara(SignalCharaModel.C3, 97, 0, 1));
        s.setChara(chara(SignalCharaModel.C4, 99, 8, 8));
        s.setMaterial(SignalMaterial.ST_COIN, 62068);
        openForm();
        closeMsg();

        // Rank 1 prices Lv n as Lv n+33: from Lv97 two levels cost 19861+20207, a third would
        // fit the coins but passes Lv99
        tapChara(2);
        assertTrue(texts(), shows("LV97+2") && shows("62068/40068") && !shows("LV97+3"));
        tapText("とじる");

        // from Lv5: 863 for one level; 28 levels (Lv38..65) cost 60452, a 29th 3957 more
        tapChara(0);
        assertTrue(texts(), shows("62068/863"));
        Shown most = find("LV5+28");
        assertTrue(texts(), most != null && shows("62068/60452") && !shows("LV5+29"));
        tap(240, most.y + 104);
        assertEquals(33, savedChara(SignalCharaModel.C1).getLv());
        assertEquals(1616, saved().getMaterial(SignalMaterial.ST_COIN));

        tapChara(0);
        assertTrue(texts(), shows("レベルアップできません") && shows("1616/3957") && !shows("レベルアップする"));
        tapText("とじる");

        // Lv99 at rank 16: no more rank-ups
        tapChara(3);
        assertTrue(texts(), shows("てんせいレベルじょうげんです") && !shows("てんせいする"));
    }

    @Test
    public void rankUpRaisesAlphaOrBetaAndResetsTheLevel() {
        GameStatus s = startedGame();
        s.setChara(chara(SignalCharaModel.C1, 99, 0, 0));
        s.setChara(chara(SignalCharaModel.C2, 99, 15, 0));
        openForm();
        closeMsg();

        tapChara(0);
        tapText("てんせいする");
        assertTrue(scene() instanceof SceneFormRank);
        tapText("ひかりてんせい");
        assertTrue(scene() instanceof SceneForm);
        GameDataChara c1 = savedChara(SignalCharaModel.C1);
        assertEquals(1, c1.getLv());
        assertEquals(1, c1.getRankOfAlpha());
        assertEquals(0, c1.getRankOfBeta());

        // rank 15 may still rank up
        tapChara(1);
        tapText("てんせいする");
        tapText("やみてんせい");
        GameDataChara c2 = savedChara(SignalCharaModel.C2);
        assertEquals(1, c2.getLv());
        assertEquals(15, c2.getRankOfAlpha());
        assertEquals(1, c2.getRankOfBeta());
        assertTrue(texts(), shows("LV1+16"));
    }

    @Test
    public void classSetEquipsWithinTheCostBudgetSwapsAndUnequips() {
        GameStatus s = startedGame();
        s.setEquip(GameUtil.generateDataEquip(SignalEquip.E1002, 45)); // cost 1
        s.setEquip(GameUtil.generateDataEquip(SignalEquip.E1003, 27)); // cost 3
        openForm();
        closeMsg();
        tap(360, 215);
        assertTrue(scene() instanceof SceneFormEquip);
        assertTrue(texts(), shows("そうびコスト6/6"));

        // slot 1 replaced: ファイター (cost 6) off, グラディエイター on
        tap(120, 382);
        tapText("グラディエイター/");
        assertEquals(0, savedLock(SignalEquip.E1001));
        assertEquals(11, savedLock(SignalEquip.E1002));

        // empty slot 2 has 5 left: ファイター (6) is refused, ウォーリア (3) fits
        tap(360, 382);
        tapText("ファイター/");
        assertEquals(0, savedLock(SignalEquip.E1001));
        tapText("ウォーリア/");
        assertEquals(12, savedLock(SignalEquip.E1003));
        assertTrue(texts(), shows("そうびコスト4/6"));

        // picking one already in the set swaps the two slots
        tap(120, 382);
        tapText("ウォーリア/");
        assertEquals(12, savedLock(SignalEquip.E1002));
        assertEquals(11, savedLock(SignalEquip.E1003));

        // picking the slot's own class unequips it, but not the last one
        tap(120, 382);
        tapText("ウォーリア/");
        assertEquals(0, savedLock(SignalEquip.E1003));
        tap(360, 382);
        tapText("グラディエイター/");
        assertEquals(12, savedLock(SignalEquip.E1002));
    }
}
