/*
 * Tests damage and turn order through the real GameController and actors. Before each test, a
 * new-game party of four and the enemies that popEnemy spawns for one quest are set up. hit()
 * reseeds CalcUtil.r right before each strike, so two hits differ only by the rules under test; it
 * also measures the HP the target lost. readyOrder() ticks the action gauges and records which
 * actor comes ready, in order. Every target is built fresh, so buffs and damage never carry from
 * one hit to the next.
 */
package jp.co.lanrotra.gamedungeonquest6.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import jp.co.lanrotra.gamedungeonquest6.data.GameDataSkill;
import jp.co.lanrotra.gamedungeonquest6.scene.listener.SceneGameListener;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalCharaModel;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalEnemy;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalEquip;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalMaterial;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalQuest;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalSkill;
import jp.co.lanrotra.gamedungeonquest6.util.CalcUtil;
import jp.co.lanrotra.gamedungeonquest6.util.GameUtil;
import jp.game.contents.common.system.AppSystem;

/**
 * Damage and turn order, through the battle's own controller and actors: the start party (as a
 * new game seeds it) against enemies built the way a quest spawns them. A hit is the step the
 * battle runs on an action's event frame (GameActor.actExecTo), with the dice seeded alike.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameBattleRulesTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final AppSystem sys = new AppSystem(ctx, 480, 800, 480, 800);
    /**
     * The same quest is passed to popEnemy and returned by Scene.getQuest, so the controller and
     * the scene agree on it.
     */
    private final GameQuest quest = new GameQuest(SignalQuest.Q2010101, true, 0);
    private GameController battle;

    /**
     * For each of the four models it saves a character, its class equip and one weapon skill, all
     * linked by the model's Id, into the status the controller reads.
     */
    @Before
    public void startParty() {
        GameStatus status = new GameStatus(sys, ctx);
        SignalCharaModel[] models = { SignalCharaModel.C1, SignalCharaModel.C2, SignalCharaModel.C3, SignalCharaModel.C4 };
        SignalEquip[] classes = { SignalEquip.E1001, SignalEquip.E2001, SignalEquip.E3001, SignalEquip.E4001 };
        SignalSkill[] weapons = { SignalSkill.S11011, SignalSkill.S12011, SignalSkill.S13011, SignalSkill.S14011 };
        for (int i = 0; i < 4; i++) {
            status.setChara(GameUtil.generateDataCharaForInitial(models[i], 5, 0, 0, ctx));
            status.setEquip(GameUtil.generateDataEquip(classes[i], 1, models[i].Id(), 1));
            status.setSkill(GameUtil.generateDataSkill(weapons[i], models[i].Id(), 1));
        }
        // Seeded before the controller is built and enemies are popped, so any dice drawn during
        // setup give the same battle on every run.
        CalcUtil.r = new Random(3);
        battle = new GameController(sys, ctx, new Scene(), status);
        // With the full party, the turn-order test counts six ready actors after this spawn.
        battle.popEnemy(quest, 1);
    }

    @Test
    public void weaknessRaisesAndResistanceLowersTheDamage() {
        // カエルイーター resists spears (256), is weak to swords (512) and neutral to hammers (128).
        GameChara c1 = member(SignalCharaModel.C1);
        // The same attacker hits a fresh ENEMY116 each time, so only the weapon's kind changes
        // between the three numbers.
        long weak = hit(c1, SignalSkill.S11011, enemy(SignalEnemy.ENEMY116));
        long neutral = hit(c1, SignalSkill.S11013, enemy(SignalEnemy.ENEMY116));
        long resisted = hit(c1, SignalSkill.S11012, enemy(SignalEnemy.ENEMY116));
        assertTrue(weak + " > " + neutral + " > " + resisted, weak > neutral && neutral > resisted && resisted > 0);
    }

    @Test
    public void defenceLowersAndAttackRaisesTheDamageEachByItsOwnKind() {
        GameChara c1 = member(SignalCharaModel.C1);
        GameChara c2 = member(SignalCharaModel.C2);
        // Baselines: C1's S11013 is the physical hit and C2's S12011 the spell, each on an
        // unbuffed enemy.
        long plain = hit(c1, SignalSkill.S11013, enemy(SignalEnemy.ENEMY116));
        long spell = hit(c2, SignalSkill.S12011, enemy(SignalEnemy.ENEMY116));

        GameEnemy guarded = buffed(enemy(SignalEnemy.ENEMY116), GameActorBuf.TYPE.DEFUP);
        assertTrue(hit(c1, SignalSkill.S11013, guarded) < plain);
        // DEFUP leaves the spell's damage exactly equal, while MDFUP on the next line lowers it.
        assertEquals("a spell is not stopped by DEF", spell, hit(c2, SignalSkill.S12011, buffed(enemy(SignalEnemy.ENEMY116), GameActorBuf.TYPE.DEFUP)));
        assertTrue("but by MDF", hit(c2, SignalSkill.S12011, buffed(enemy(SignalEnemy.ENEMY116), GameActorBuf.TYPE.MDFUP)) < spell);
        // ファイアファイア is an elemental spell: MDF stops it as well.
        long fire = hit(c2, SignalSkill.S22011, enemy(SignalEnemy.ENEMY116));
        assertTrue("an elemental spell too", hit(c2, SignalSkill.S22011, buffed(enemy(SignalEnemy.ENEMY116), GameActorBuf.TYPE.MDFUP)) < fire);

        // This buff stays on the party member, so it comes after every baseline that uses c1.
        buffed(c1, GameActorBuf.TYPE.ATKUP);
        assertTrue(hit(c1, SignalSkill.S11013, enemy(SignalEnemy.ENEMY116)) > plain);
    }

    @Test
    public void actorsGetTheirTurnFastestFirst() {
        // In the full battle the first actor to come ready is an enemy, and each next actor has a
        // speed no higher than the one before.
        List<GameActor> order = readyOrder();
        assertEquals(6, order.size());
        assertTrue(order.get(0).getEnemyIs());
        for (int i = 1; i < order.size(); i++) {
            assertTrue(order.get(i - 1).getSpd() + " before " + order.get(i).getSpd(), order.get(i - 1).getSpd() >= order.get(i).getSpd());
        }
    }

    @Test
    public void speedUpPutsTheSlowestFirstAndTheFallenNeverAct() {
        GameChara slowest = member(SignalCharaModel.C2);
        GameChara fallen = member(SignalCharaModel.C4);
        // A SPDUP buff moves C2 to the front, and riviveTo(0, false) on C4 keeps it out of the
        // order entirely, leaving five actors.
        slowest.bufTo(new GameActorBuf(GameActorBuf.TYPE.SPDUP, 2, 3), false);
        fallen.riviveTo(0, false);

        List<GameActor> order = readyOrder();
        assertSame(slowest, order.get(0));
        assertEquals(5, order.size());
        assertFalse(order.contains(fallen));
    }

    /* The battle's steps */

    /** Runs the action gauges; each actor that comes ready picks its skill and waits to act. */
    private List<GameActor> readyOrder() {
        // actCountTo advances the gauges one tick and returns an actor only when one comes ready.
        // preparationActor then makes it pick its skill; nothing executes. The counts of six and
        // five show each actor appears once within the 1000 ticks.
        List<GameActor> order = new ArrayList<>();
        for (int tick = 0; tick < 1000; tick++) {
            GameActor ready = battle.actCountTo();
            if (ready == null) continue;
            order.add(ready);
            battle.preparationActor(ready);
        }
        return order;
    }

    /** One hit of the weapon's first action on the target; the HP it took. */
    private long hit(GameActor attacker, SignalSkill weapon, GameEnemy target) {
        // Skill data is built from the weapon, and only its first action is struck.
        GameDataSkill skill = GameUtil.generateDataSkill(weapon);
        long hp = target.getVitCr();
        // Reseeded right before the strike, so every hit in a test draws the same numbers.
        CalcUtil.r = new Random(11);
        // The target is passed as a one-element list, so the action has only this enemy to hit.
        attacker.actExecTo(weapon, skill.getActions()[0], new GameSkillCombo(skill, null, sys), Collections.<GameActor>singletonList(target));
        // HP before minus HP after: the damage this single action dealt.
        return hp - target.getVitCr();
    }

    /** An enemy as a quest of rank 1 spawns it at level 10, in the front row (no one covers it). */
    private GameEnemy enemy(SignalEnemy model) {
        // Built with the first member's listener and this battle as its controller, with the enemy
        // model passed in, so it is hit through the same paths as a spawned enemy.
        return new GameEnemy(sys, ctx, battle.getCharas().get(0).myListener, battle, 1, 1, false, 0, model, null, 10, 1);
    }

    /**
     * Applies a buff of the given type with the fixed values 60 and 3. It returns the same actor,
     * so a buffed target can be passed inline.
     */
    private static <T extends GameActor> T buffed(T actor, GameActorBuf.TYPE type) {
        actor.bufTo(new GameActorBuf(type, 60, 3), false);
        return actor;
    }

    private GameChara member(SignalCharaModel model) {
        // Finds the party member by model; an AssertionError names the model if none matches.
        for (GameChara c : battle.getCharas()) if (c.getSignal() == model) return c;
        throw new AssertionError(model);
    }

    /** The scene's side of the battle: the first quest of めざめのしろ, no drops. */
    private class Scene implements SceneGameListener {
        /**
         * Drop and level-up callbacks do nothing, and the drop rate is 0, so a hit changes nothing
         * outside the actors.
         */
        @Override public void setDropMaterial(SignalMaterial material) {}
        @Override public SignalMaterial getDropMaterial() { return null; }
        @Override public void setDropSkills(GameActorInfo enemy, GameDataSkill skill) {}
        @Override public void setPlusCoin() {}
        @Override public void setLevelUpSkill(GameActorInfo friend, GameDataSkill skill) {}
        @Override public void setUpgreadCoin() {}
        @Override public void doHealSkillCountCharas() {}
        @Override public int getDropRate() { return 0; }
        @Override public GameQuest getQuest() { return quest; }
    }
}
