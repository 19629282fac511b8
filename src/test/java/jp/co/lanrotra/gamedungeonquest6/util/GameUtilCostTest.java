/*
 * Calls GameUtil's cost functions directly, without a device: levelJewel for a class level, and
 * cost for an equip built at a given level.
 */
package jp.co.lanrotra.gamedungeonquest6.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import jp.co.lanrotra.gamedungeonquest6.data.GameDataEquip;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalEquip;

/** The cost rules of levels and classes at the edges the screen tests don't reach. */
public class GameUtilCostTest {

    private static GameDataEquip equip(int lv) {
        // The class is fixed, so only lv varies.
        return GameUtil.generateDataEquip(SignalEquip.E1001, lv);
    }

    @Test
    public void classLevelJewelsStartAtThreeAndTheSecondCurveJoinsAtLevelTen() {
        assertEquals(3, (int) GameUtil.levelJewel(1));
        assertEquals(11, (int) GameUtil.levelJewel(9));
        // From level 9 to level 10 the price jumps by 5 (11 to 16).
        assertEquals(16, (int) GameUtil.levelJewel(10));
    }

    @Test
    public void equipCostFallsOneEveryNineLevelsButNotBelowOne() {
        // The values fit 6 minus lv/9 in integer division, clamped at 1. For example, 44/9 = 4
        // gives 2, 45/9 = 5 gives 1, and 100/9 = 11 would go below 1, so it stays 1.
        assertEquals(6, GameUtil.cost(equip(8)));
        assertEquals(5, GameUtil.cost(equip(9)));
        assertEquals(2, GameUtil.cost(equip(44)));
        assertEquals(1, GameUtil.cost(equip(45)));
        assertEquals(1, GameUtil.cost(equip(100)));
    }
}
