/*
 * Tests C1's weapon screen and the two screens it opens. Each test first stores a started game
 * through SceneFormTest.startedGame() and adds the skills, materials or accessories it needs.
 * openSkills() then launches and taps to the weapon screen at fixed coordinates. Every check of
 * the result reads storage again through SceneFormTest.saved(), so it proves what was written, not
 * what is on screen.
 */
package jp.co.lanrotra.gamedungeonquest6.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Random;

import jp.co.lanrotra.gamedungeonquest6.GameHost;
import jp.co.lanrotra.gamedungeonquest6.data.GameDataMaterial;
import jp.co.lanrotra.gamedungeonquest6.data.GameDataSkill;
import jp.co.lanrotra.gamedungeonquest6.data.PhoneData;
import jp.co.lanrotra.gamedungeonquest6.game.GameStatus;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalMaterial;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalMaterialEffect;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalSkill;
import jp.co.lanrotra.gamedungeonquest6.util.CalcUtil;
import jp.co.lanrotra.gamedungeonquest6.util.GameUtil;

/** C1's weapon and skills: the loadout, the forge ぶきかこう and combos. */
public class SceneFormSkillTest extends GameHost {

    /**
     * Reads the held skill by id from freshly loaded saved data.
     */
    private static GameDataSkill savedSkill(SignalSkill skill) {
        return SceneFormTest.saved().getHoldSkill(skill.Id());
    }

    /**
     * The saved lock of an accessory, found by signal id; -1 when the accessory is not held at
     * all.
     */
    private static int savedAcceLock(SignalMaterial acce) {
        for (GameDataMaterial d : SceneFormTest.saved().getAcces()) if (d.getSignalId() == acce.Id()) return d.getLock();
        return -1;
    }

    /**
     * Taps through messages, with a cap of 10 taps so a message that never closes cannot hang the
     * test.
     */
    private void closeMsg() {
        for (int i = 0; i < 10 && ((SceneBase) scene()).isShowMsg(); i++) tap(240, 400);
    }

    /** Launches and opens C1's weapon from the party screen. */
    private void openSkills() {
        launch();
        tap(240, 400);
        closeMsg();
        tap(60, 763);
        closeMsg();
        tap(360, 275);
    }

    @Test
    public void weaponSkillAndArtifactAreSetAndTheSortIsKept() {
        GameStatus s = SceneFormTest.startedGame();
        s.setSkill(GameUtil.generateDataSkill(SignalSkill.S11021));
        s.setSkill(GameUtil.generateDataSkill(SignalSkill.S21011));
        s.setAcce(GameUtil.generateDataMaterial(SignalMaterialEffect.MEFF50001, 1));
        s.setAcce(GameUtil.generateDataMaterial(SignalMaterialEffect.MEFF50002, 3));
        openSkills();
        assertTrue(scene() instanceof SceneFormSkill);

        // slot 1 lists weapons only
        tap(120, 382);
        // The weapon slot's list has no スラッシュ, a skill.
        assertFalse(texts(), shows("スラッシュ"));
        tapText("シャムシール");
        // Picking the weapon gives it lock 11 and sets the weapon it replaced back to 0.
        assertEquals(11, savedSkill(SignalSkill.S11021).getLock());
        assertEquals(0, savedSkill(SignalSkill.S11011).getLock());

        // the other slots list skills only
        tap(360, 382);
        assertFalse(texts(), shows("バトルソード"));
        tapText("スラッシュ");
        assertEquals(12, savedSkill(SignalSkill.S21011).getLock());

        // artifacts by kind, then by level; the choice is kept
        tap(120, 612);
        // The default order puts ガントレット above バックラー+2. After しゅるい is tapped the order flips, the
        // label shows レベル, and SORT_ACCE is saved as 1.
        assertTrue(texts(), find("ガントレット").y < find("バックラー+2").y);
        tapText("しゅるい");
        assertTrue(texts(), shows("レベル") && find("バックラー+2").y < find("ガントレット").y);
        assertEquals(1, PhoneData.loadValue(PhoneData.VALUE.SORT_ACCE, activity));
        tapText("バックラー+2");
        assertEquals(11, savedAcceLock(SignalMaterial.A0002));
        // Choosing A0002 gives it lock 11, and A0001 stays at 0.
        assertEquals(0, savedAcceLock(SignalMaterial.A0001));
    }

    @Test
    public void forgeSpendsChipsThenPiecesByRankCubed() {
        GameStatus s = SceneFormTest.startedGame();
        s.setSkill(GameUtil.generateDataSkill(SignalSkill.S11011));        // off slot 1
        // The cost is rank cubed: at rank 2 each step needs 2³ = 8, so exactly 8 chips and 8
        // pieces are stored.
        s.setSkill(GameUtil.generateDataSkill(SignalSkill.S11021, 1, 1)); // rank 2: 8 each
        s.setMaterial(SignalMaterial.ST_CHIP, 8);
        s.setMaterial(SignalMaterial.ST_PIECE, 8);
        openSkills();
        tapText("ぶきかこう");
        assertTrue(scene() instanceof SceneFormSkillSmith);
        assertTrue(PhoneData.loadFlag(PhoneData.FLAG.HELP_SMITH, activity));
        closeMsg();

        // Tapping the Lv3 row before Lv2 is done opens no selector.
        tap(240, 460);  // Lv3 needs Lv2 first
        assertFalse(texts(), ((SceneBase) scene()).isShowSelector());
        tap(240, 340);
        assertTrue(texts(), shows("ルナチップ 8/8"));
        tapText("ぶきかこうする");
        assertEquals(2, savedSkill(SignalSkill.S11021).getLv());
        // Forging to Lv2 takes all 8 chips.
        assertEquals(0, SceneFormTest.saved().getMaterial(SignalMaterial.ST_CHIP));

        tap(240, 460);
        assertTrue(texts(), shows("ルナピース 8/8"));
        tapText("ぶきかこうする");
        assertEquals(3, savedSkill(SignalSkill.S11021).getLv());
        // Forging to Lv3 takes all 8 pieces.
        assertEquals(0, SceneFormTest.saved().getMaterial(SignalMaterial.ST_PIECE));

        // another weapon, rank 1: one chip, none left
        tap(240, 220);
        tapText("バトルソード");
        tap(240, 340);
        // At rank 1 the cost is 1³ = 1 chip, and with 0 left the screen shows the shortage and no
        // forge button.
        assertTrue(texts(), shows("ルナチップ 0/1") && shows("そざいがたりません") && !shows("ぶきかこうする"));
    }

    @Test
    public void comboIsSetLevelledByTheJewelLotteryAndRemoved() {
        GameStatus s = SceneFormTest.startedGame();
        GameDataSkill slash = GameUtil.generateDataSkill(SignalSkill.S21011);
        slash.setLv(60);  // two chances in three per try
        s.setSkill(slash);
        s.setSkill(GameUtil.generateDataSkill(SignalSkill.S21012));
        s.setMaterial(SignalMaterial.ST_MEDAL, 10);
        // Seeded before the lottery, so the number of tries won is the same on every run.
        CalcUtil.r = new Random(6);
        openSkills();
        tapText("コンボ");
        assertTrue(scene() instanceof SceneFormSkillCombo);
        closeMsg();

        tap(240, 220);
        tapText("スラッシュ");
        tap(240, 340);
        tapText("クロスカット");
        tapText("コンボスキルをせっていする");
        assertEquals(SignalSkill.S21012.Id(), savedSkill(SignalSkill.S21011).getComboId());

        tapText("じゅくれんUPチャンス10かい/ジュエル10こ");
        tapText("でちゅうせんする");
        // The lottery spends all 10 jewels.
        assertEquals(0, SceneFormTest.saved().getMaterial(SignalMaterial.ST_MEDAL));
        int won = 0;
        // Results fill two pages. Each line ending in せいこう! is one win, and tapping turns the
        // page.
        for (int page = 0; page < 2; page++) {
            for (Shown t : screenTexts()) if (t.text.endsWith("せいこう!")) won++;
            tap(240, 400);
        }
        assertTrue("seed 6 wins some tries, not all: " + won, won > 0 && won < 10);
        assertTrue(texts(), shows(won + "かいせいこう!"));
        // Each win adds one level: 60 plus the wins.
        assertEquals(60 + won, savedSkill(SignalSkill.S21011).getLv());
        closeMsg();

        tap(240, 340);
        tapText("クロスカット");
        tapText("コンボスキルをかいじょする");
        // Removing the combo resets the combo id to 0 but keeps the levels won in the lottery.
        assertEquals(0, savedSkill(SignalSkill.S21011).getComboId());
        assertEquals(60 + won, savedSkill(SignalSkill.S21011).getLv());
    }
}
