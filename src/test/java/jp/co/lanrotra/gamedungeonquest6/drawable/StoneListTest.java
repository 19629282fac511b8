package jp.co.lanrotra.gamedungeonquest6.drawable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

import jp.co.lanrotra.gamedungeonquest6.GameHost;
import jp.co.lanrotra.gamedungeonquest6.data.GameDataChara;
import jp.co.lanrotra.gamedungeonquest6.data.PhoneData;
import jp.co.lanrotra.gamedungeonquest6.game.GameStatus;
import jp.co.lanrotra.gamedungeonquest6.game.GameStoneBonus;
import jp.co.lanrotra.gamedungeonquest6.scene.SceneBase;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalMaterial;
import jp.game.contents.common.iab.Billing;

/** Jobs 19 and 20: buying luna stones and starting a stone bonus from the map's stone button. */
public class StoneListTest extends GameHost {

    /** The map with its status bar; the online check-in is skipped, so no login bonus comes. */
    private void toMap() {
        PhoneData.saveLongValue(PhoneData.VALUE.ONLINE_UPDATED_AT, new Date().getTime(), RuntimeEnvironment.getApplication());
        launch();
        tap(240, 400);
        while (((SceneBase) scene()).isShowMsg()) tap(240, 400);
    }

    private GameStatus status() {
        return new GameStatus(view().System(), activity);
    }

    /** Taps the lowest text on the screen that is exactly text (a row above the status bar's button). */
    private void tapRow(String text) {
        Shown row = null;
        for (Shown s : screenTexts()) if (s.text.equals(text) && (row == null || s.y > row.y)) row = s;
        if (row == null) throw new AssertionError("no row " + text + " in " + texts());
        tap(row.x, row.y);
    }

    /** The stone button, then a row of its selector. */
    private void openFromStoneButton(String row) {
        Shown button = find("ルナストーン");
        tap(button.x, button.y);
        tapRow(row);
    }

    /** Taps through the notice before a purchase. */
    private void buy(String product) {
        openFromStoneButton("ルナストーン");
        tapText(product);
        tap(240, 400);
        tap(240, 400);
    }

    @Test
    public void unpaidPurchaseAddsNothing() {
        toMap();
        buy("03こ");
        assertTrue(texts(), shows("ちゅうだんしました"));
        assertEquals(0, status().getMaterial(SignalMaterial.ST_STONE));
        assertEquals(0, status().getMaterial(SignalMaterial.ST_RECEIPT));
    }

    @Test
    public void paidPurchaseAddsTheProductsStones() {
        toMap();
        Billing.setAnswerPaid(true);
        buy("18こ");
        assertTrue(texts(), shows("ルナストーンを18こ"));
        assertEquals(18, status().getMaterial(SignalMaterial.ST_STONE));
        assertEquals(1, status().getMaterial(SignalMaterial.ST_RECEIPT));
        assertTrue(texts(), shows("18"));
    }

    @Test
    public void doubleBonusChargesOneStoneAndDoublesTheBattlesRewards() {
        toMap();
        GameStatus s = status();
        s.setMaterial(SignalMaterial.ST_STONE, 1);
        // An area already cleared: auto play then fights the boss turn too.
        s.setMaterial(SignalMaterial.Q0101, 2);
        for (GameDataChara c : s.getCharas()) {
            c.setLv(99);
            s.setChara(c);
        }
        PhoneData.saveValue(PhoneData.VALUE.GAME_AUTO, 2, activity);
        openFromStoneButton("ルナボーナス");
        tapText("ほうしゅう2ばい");
        tapText("ルナストーンを1こつかう");
        assertEquals(0, status().getMaterial(SignalMaterial.ST_STONE));
        assertEquals(2, GameStoneBonus.getActiveValue(activity));

        // めざめのしろ's first quest pays 120 coins and 1 jewel; overkill adds at most 12 a kill.
        tap(86, 190);
        tapText("AP3");
        assertTrue(texts(), shows("ほうしゅう2ばい"));
        for (int i = 0; i < 300 && !shows("をクリア!"); i++) frames(10);
        int coins = status().getMaterial(SignalMaterial.ST_COIN);
        assertTrue(coins + " coins", coins >= 240 && shows("コイン" + coins + "まいGET!"));
        assertTrue(status().getMaterial(SignalMaterial.ST_MEDAL) >= 2);
    }

    @Test
    public void bonusWithoutEnoughStonesIsRefused() {
        toMap();
        openFromStoneButton("ルナボーナス");
        tapText("ほうしゅう2ばい");
        assertTrue(texts(), shows("ルナストーンがたりません"));
        tapRow("とじる");
        assertEquals(0, PhoneData.loadValue(PhoneData.VALUE.STONE_BONUS, activity));
    }
}
