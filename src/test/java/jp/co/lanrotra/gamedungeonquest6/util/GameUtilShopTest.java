/*
 * Checks GameUtil.sellNeed on a bare GameDataMaterial with only its id, count and trade count set.
 */
package jp.co.lanrotra.gamedungeonquest6.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import jp.co.lanrotra.gamedungeonquest6.data.GameDataMaterial;

/** The trade price: 10 / (1 + power/10) units, power = id % 10000 / 100, plus one per 5 trades done. */
public class GameUtilShopTest {
    private static int need(int id, int sold) {
        GameDataMaterial m = new GameDataMaterial();
        m.setSignalId(id);
        // The count is fixed at 1 so only the id and trade count vary.
        m.setCt(1);
        m.setSellCnt(sold);
        return GameUtil.sellNeed(m);
    }

    @Test
    public void sellNeedFallsWithPowerAndRisesEveryFifthTrade() {
        assertEquals(10, need(40001, 0));   // power 0
        assertEquals(9, need(40101, 4));    // power 1: 10/1.1
        // The fifth trade adds one: 9 + 1 = 10.
        assertEquals(10, need(40101, 5));
        // 41401 % 10000 = 1401, and 1401 / 100 = 14. Then 10 / 2.4 ≈ 4.17 truncates to 4, and 12 /
        // 5 = 2 more gives 6.
        assertEquals(6, need(41401, 12));   // power 14: 10/2.4 = 4, +12/5
        // 10 / 2.8 ≈ 3.57 truncates to 3.
        assertEquals(3, need(41801, 0));    // power 18: 10/2.8
    }
}
