/*
 * Drives the quest battle scene through the host's launch, tap and frame helpers, starting from
 * the map that toMap reaches, with a relaunch after save data is edited. Before the quest tap,
 * each test seeds CalcUtil.r with a fixed Random so the battle's rolls repeat. It then runs frames
 * and taps the ready member's weapon panel through fight until a screen condition holds. State
 * that the screen shows only as bars (the controller, its enemy list and the metal count) is read
 * by reflection through field. status() makes a new GameStatus over the view's system on each
 * call, and reads through it see the scene's saves, as the boss test relies on.
 */
package jp.co.lanrotra.gamedungeonquest6.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

import org.junit.Test;

import jp.co.lanrotra.gamedungeonquest6.GameHost;
import jp.co.lanrotra.gamedungeonquest6.data.GameDataChara;
import jp.co.lanrotra.gamedungeonquest6.data.GameDatabase;
import jp.co.lanrotra.gamedungeonquest6.data.PhoneData;
import jp.co.lanrotra.gamedungeonquest6.data.PhoneData.VALUE;
import jp.co.lanrotra.gamedungeonquest6.game.GameChara;
import jp.co.lanrotra.gamedungeonquest6.game.GameController;
import jp.co.lanrotra.gamedungeonquest6.game.GameEnemy;
import jp.co.lanrotra.gamedungeonquest6.game.GameStatus;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalMaterial;
import jp.co.lanrotra.gamedungeonquest6.util.CalcUtil;

/**
 * Quests of the first area, めざめのしろ (Q0101: 2 enemies a turn from group 1011, the boss group
 * 1019 on turn 3, AP 3), played from the map: starting one, the battle, its outcome and auto play;
 * and the six quests of りゅうのねぐら (Q0106, on map 101), whose sixth drops the metal D0001.
 */
public class SceneGameTest extends GameHost {
    /** The start party's weapons, as the skill panel names them. */
    private static final List<String> WEAPONS = Arrays.asList("バトルソード", "マジカルロッド", "ウッドスタッフ", "ダガー");

    @Test
    public void questFromTheListStartsTheBattleAndSpendsAp() {
        toMap();
        // (86,190) is the めざめのしろ event on map 1; its list shows the first quest's rank and AP
        // cost.
        tap(86, 190);
        assertTrue(texts(), shows("NEW ランク1") && shows("AP3"));

        startQuest(1);
        assertTrue(scene() instanceof SceneGame);
        // A fresh start holds 50 AP, so 47 is 50 minus the quest's cost of 3.
        assertEquals(47, status().getAp());
        assertEquals(2010101, PhoneData.loadValue(VALUE.QUEST_MEMORY, activity));
        assertEquals("q__bgm_01.mid", view().System().audio().getMusic());
    }

    @Test
    public void apShortOffersTheStoneThatRefillsAp() {
        toMap();
        // Both counts are written before relaunch so the new map scene starts on them; 2 AP is one
        // short of the quest's 3.
        status().setMaterial(SignalMaterial.ST_AP, 2);
        status().setMaterial(SignalMaterial.ST_STONE, 3);
        relaunch();
        tap(86, 190);
        tapText("AP3");
        assertTrue(texts(), shows("APがふそくしています"));
        while (base().isShowMsg()) tap(240, 400);

        // Using one of the three stones refills AP to the full 50.
        tapText("ルナストーンをつかう のこり3こ");
        assertTrue(scene() instanceof SceneMain);
        assertEquals(50, status().getAp());
        assertEquals(2, status().getMaterial(SignalMaterial.ST_STONE));
    }

    @Test
    public void tappingTheReadyMembersSkillMakesItHitAndBackOffersRetreat() throws Exception {
        toMap();
        startQuest(1);
        assertEquals(2, enemies().size());
        assertTrue(texts(), shows("1/3"));

        Shown skill = null;
        // Polls up to 60 times, 10 frames each, because a member's weapon panel is drawn only once
        // that member is ready.
        for (int i = 0; i < 60 && (skill = readySkill()) == null; i++) frames(10);
        assertNotNull("a ready member's skill panel", skill);
        long hp = enemyHp();
        tap(skill.x, skill.y);
        // The hit lands some frames after the tap, so the enemies' summed HP is polled until it
        // drops or 30 rounds pass.
        for (int i = 0; i < 30 && enemyHp() == hp; i++) frames(10);
        assertTrue("the member hit", enemyHp() < hp);
        // fight then plays on until the turn counter reads 2/3.
        assertTrue(fight(() -> shows("2/3")));

        // Back opens the retreat selector; declining closes it, and accepting returns to the map
        // with the spent AP kept.
        back();
        assertTrue(texts(), shows("てったいする"));
        tapText("てったいしない");
        assertFalse(base().isShowSelector());
        back();
        tapText("てったいする");
        assertTrue(scene() instanceof SceneMain);
        assertEquals("AP is not refunded", 47, status().getAp());
    }

    @Test
    public void clearingTheBossTurnUnlocksTheNextQuestsAndPays() {
        toMap();
        strongAutoParty();
        GameStatus s = status();
        // Coins and jewels start negative so that adding the later counts leaves only the gain;
        // stones keeps the plain count for the +1 check.
        int coins = -s.getMaterial(SignalMaterial.ST_COIN);
        int jewels = -s.getMaterial(SignalMaterial.ST_MEDAL);
        int stones = s.getMaterial(SignalMaterial.ST_STONE);
        startQuest(2);

        assertTrue(fight(() -> shows("めざめのしろをクリア!")));
        assertEquals("auto drops to MANUAL on the boss turn of the latest quest", 0, PhoneData.loadValue(VALUE.GAME_AUTO, activity));
        assertEquals(2, s.getMaterial(SignalMaterial.Q0101));
        assertEquals("N1", 1, s.getMaterial(SignalMaterial.findByID(20102)));
        assertEquals("N2", 1, s.getMaterial(SignalMaterial.findByID(30101)));
        assertEquals(2, s.getMaterial(SignalMaterial.ST_STORY));
        coins += s.getMaterial(SignalMaterial.ST_COIN);
        jewels += s.getMaterial(SignalMaterial.ST_MEDAL);
        // Only lower bounds hold for the amounts, so the exact gains are then matched against the
        // GET messages.
        assertTrue(coins >= 120 && jewels >= 1);
        assertTrue(texts(), shows("コイン" + coins + "まいGET!") && shows("ジュエル" + jewels + "コGET!"));
        assertEquals("boss first clear", stones + 1, s.getMaterial(SignalMaterial.ST_STONE));
        assertTrue(texts(), shows("ルナストーンGET!"));
        assertTrue(s.getMaterial(SignalMaterial.findByID(40101)) > 0);
        // The first tap moves the result messages on to the ore drop.
        tap(240, 400);
        assertTrue(texts(), shows("てっこうせきGET!"));

        while (base().isShowMsg()) tap(240, 400);
        frames(1);
        assertTrue(scene() instanceof SceneMain);
    }

    @Test
    public void partyDownOffersTheStoneContinueThenGameOver() throws Exception {
        toMap();
        status().setMaterial(SignalMaterial.ST_STONE, 1);
        // AUTO (2) keeps the battle running without taps while the party is brought down.
        PhoneData.saveValue(VALUE.GAME_AUTO, 2, activity);
        startQuest(3);

        // With one member at 1 HP and a stone held, the next enemy hit opens the continue selector
        // instead of ending the quest.
        bringPartyDown();
        assertTrue(fight(() -> base().isShowSelector()));
        tapText("ルナストーンをつかう　のこり1こ");
        assertEquals(0, status().getMaterial(SignalMaterial.ST_STONE));
        // Continuing with the stone brings each member above half of its maximum vit.
        for (GameChara c : battle().getCharas()) assertTrue("recovered", c.getVitCr() > c.getVitMx() / 2);

        // No stone left: straight to the game-over message.
        bringPartyDown();
        // With no stone left, the same wipe skips the selector and shows the retreat message.
        assertTrue(fight(() -> base().isShowMsg()));
        assertTrue(texts(), shows("てったいします"));
        while (base().isShowMsg()) tap(240, 400);
        frames(1);
        assertTrue(scene() instanceof SceneMain);
    }

    @Test
    public void autoButtonCyclesModesAndAutoFightsWithoutTaps() {
        toMap();
        startQuest(4);
        assertTrue(texts(), shows("MANUAL"));
        // The button at (360,500) steps MANUAL, SEMI, AUTO and back to MANUAL, storing 0, 1 and 2
        // in GAME_AUTO.
        tap(360, 500);
        assertTrue(texts(), shows("SEMI"));
        assertEquals(1, PhoneData.loadValue(VALUE.GAME_AUTO, activity));
        tap(360, 500);
        assertTrue(texts(), shows("AUTO"));
        assertEquals(2, PhoneData.loadValue(VALUE.GAME_AUTO, activity));

        // While AUTO plays out turn 1, no weapon panel may appear, so the test itself never taps a
        // skill.
        for (int i = 0; i < 60 && !shows("2/3"); i++) {
            frames(10);
            assertTrue("no skill panel in AUTO", readySkill() == null);
        }
        assertTrue(texts(), shows("2/3"));
        tap(360, 500);
        assertTrue(texts(), shows("MANUAL"));
        assertEquals(0, PhoneData.loadValue(VALUE.GAME_AUTO, activity));
    }

    @Test
    public void sixQuestsPageFiveAtATime() {
        toMap();
        toDragonLair();
        // Page 1 lists the newest quests from その6 down to その2, and page 2 holds only その1; an arrow
        // is drawn only where another page exists.
        assertTrue(texts(), shows("NEW ランク1") && shows("その2") && shows("1/2") && shows("→"));
        assertFalse(texts(), shows("その1") || shows("←"));
        tapText("→");
        assertTrue(texts(), shows("その1") && shows("2/2") && shows("←"));
        assertFalse(texts(), shows("その6") || shows("→"));
        tapText("←");
        assertTrue(texts(), shows("その6") && shows("1/2"));
    }

    @Test
    public void metalQuestBringsTheMetalEnemyThatDoublesTheCoins() throws Exception {
        toMap();
        strongAutoParty();
        toDragonLair();
        // The seed is set just before the quest tap, so the metal enemy this run brings is the
        // same each time.
        CalcUtil.r = new Random(10);
        tapText("AP8");
        frames(1);
        assertTrue(texts(), shows("メタルン"));

        assertTrue(fight(() -> shows("りゅうのねぐら その6をクリア!")));
        // Each metal defeated doubles the quest's 220 coins; overkills add their tenths on top.
        int metals = (int) field(battle(), GameController.class, "popMetalCnt");
        // Coins double per metal through the shift: two metals turn 220 into 880, and the scene's
        // extra overkill coins are then added.
        int coins = (220 << metals) + (int) field(scene(), SceneGame.class, "dropPlusCoin");
        assertTrue(texts(), shows("コイン" + coins + "まいGET!"));
        assertFalse("metal quests drop nothing", shows("メタルンGET!"));
    }

    /* Playing */

    /** The party at Lv 99, in AUTO. */
    private void strongAutoParty() {
        // Every saved character is raised to Lv99 before the quest so the auto battle wins.
        for (GameDataChara c : GameDatabase.loadGameDataCharas(view().System(), activity)) {
            c.setLv(99);
            GameDatabase.saveGameDataChara(c, view().System(), activity);
        }
        PhoneData.saveValue(VALUE.GAME_AUTO, 2, activity);
    }

    /** Opens, on map 101, the quest list of りゅうのねぐら with its fifth quest cleared. */
    private void toDragonLair() {
        // Q0106 at 6 unlocks all six quests, and MAP_ID 101 with a relaunch puts the map scene on
        // りゅうのねぐら's map.
        status().setMaterial(SignalMaterial.Q0106, 6);
        PhoneData.saveValue(VALUE.MAP_ID, 101, activity);
        relaunch();
        tap(80, 136);   // the event at cell (2,3)
    }

    /** Starts the game and closes the title and the story; the login (and its bonus) is done. */
    private void toMap() {
        launch();
        tap(240, 400);
        // Waits until the online check-in has stored its time, so its messages are already queued
        // when the loop below closes all messages.
        assertTrue(waitFor(() -> PhoneData.loadLongValue(VALUE.ONLINE_UPDATED_AT, activity) > 0));
        while (base().isShowMsg()) tap(240, 400);
    }

    /** The same phone, later: the Activity is started again on the saved data. */
    private void relaunch() {
        // Tearing the activity down first makes the next launch rebuild the scene from saved data.
        controller.pause().stop().destroy();
        toMap();
    }

    /** Opens めざめのしろ on the map and taps its first quest, with the battle's dice seeded. */
    private void startQuest(long seed) {
        // The list is opened only when it is not already showing the quest's AP3 entry.
        if (!shows("AP3")) tap(86, 190);
        // Seeding right before the tap fixes the dice for the battle that this tap creates.
        CalcUtil.r = new Random(seed);
        tapText("AP3");
        frames(1);
    }

    /** Plays the battle, tapping the ready member's first skill, until done holds. */
    private boolean fight(BooleanSupplier done) {
        // At most 200 rounds; the condition is checked before each round, and a round either taps
        // a ready panel or runs 10 frames.
        for (int i = 0; i < 200; i++) {
            if (done.getAsBoolean()) return true;
            Shown skill = readySkill();
            if (skill != null) tap(skill.x, skill.y);
            else frames(10);
        }
        // The final check catches a condition first reached during the last round.
        return done.getAsBoolean();
    }

    private Shown readySkill() {
        // A ready panel is recognised by text naming one of the four start weapons; the first
        // match on screen is returned.
        for (Shown s : screenTexts()) if (WEAPONS.contains(s.text)) return s;
        return null;
    }

    private SceneBase base() {
        return (SceneBase) scene();
    }

    private GameStatus status() {
        return new GameStatus(view().System(), activity);
    }

    /* The battle's own state, which the screen shows only as bars. */

    private GameController battle() throws Exception {
        // gCtr is SceneGame's private battle controller, read by reflection.
        return (GameController) field(scene(), SceneGame.class, "gCtr");
    }

    @SuppressWarnings("unchecked")
    private List<GameEnemy> enemies() throws Exception {
        return (List<GameEnemy>) field(battle(), GameController.class, "pEnemys");
    }

    /** Leaves one member standing with 1 HP: the next enemy hit ends the party. */
    private void bringPartyDown() throws Exception {
        // Member 0 is revived to 1 and every other member to 0, so a single enemy hit wipes the
        // party.
        for (GameChara c : battle().getCharas()) c.riviveTo(c.getIndex() == 0 ? 1 : 0, false);
    }

    private long enemyHp() {
        try {
            long hp = 0;
            // Sums the current vit of every enemy, so a hit on any of them lowers the total.
            for (GameEnemy e : enemies()) hp += e.getVitCr();
            return hp;
        } catch (Exception e) {
            // Reflection failures become assertion errors, so this helper can be called inside
            // loop conditions.
            throw new AssertionError(e);
        }
    }
}
