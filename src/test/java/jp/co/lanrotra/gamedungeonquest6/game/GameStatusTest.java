package jp.co.lanrotra.gamedungeonquest6.game;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

import jp.co.lanrotra.gamedungeonquest6.data.PhoneData;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalMaterial;
import jp.game.contents.common.system.AppSystem;

/** AP: 1 point per 180 s since AP_UPDATED_AT, the rest carried over, up to a maximum set by ST_MAP. */
@RunWith(RobolectricTestRunner.class)
public class GameStatusTest {
    private static final long UNIT = 180000L;
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final AppSystem sys = new AppSystem(ctx, 480, 800, 480, 800);

    /** A status as a new scene builds it from the saved AP and time; updateAp runs once. */
    private GameStatus after(int ap, long updatedAt) {
        new GameStatus(sys, ctx).setMaterial(SignalMaterial.ST_AP, ap);
        PhoneData.saveLongValue(PhoneData.VALUE.AP_UPDATED_AT, updatedAt, ctx);
        GameStatus st = new GameStatus(sys, ctx);
        st.updateAp(null, sys, ctx);
        return st;
    }

    private long updatedAt() {
        return PhoneData.loadLongValue(PhoneData.VALUE.AP_UPDATED_AT, ctx);
    }

    @Test
    public void apRegeneratesOnePer180sCarryingTheRest() {
        new GameStatus(sys, ctx).setMaterial(SignalMaterial.ST_MAP, 1);
        long saved = new Date().getTime() - 2 * UNIT - 40000;
        GameStatus st = after(10, saved);
        assertEquals(12, st.getAp());
        assertEquals(12, st.getMaterial(SignalMaterial.ST_AP));
        // The 40 s past the second point stay counted toward the next.
        assertEquals(saved + 2 * UNIT, updatedAt());

        // Under a full period: nothing, and the time is kept.
        saved = new Date().getTime() - UNIT + 5000;
        assertEquals(12, after(12, saved).getAp());
        assertEquals(saved, updatedAt());

        // Never above the maximum.
        assertEquals(50, after(45, new Date().getTime() - 10 * UNIT).getAp());
        assertEquals(50, new GameStatus(sys, ctx).getMaterial(SignalMaterial.ST_AP));

        // No time saved yet: the clock starts now, no AP.
        long before = new Date().getTime();
        assertEquals(3, after(3, 0L).getAp());
        assertEquals(true, updatedAt() >= before);
    }

    @Test
    public void apMaximumGrowsWithMapsUpToEleven() {
        int[][] cases = { { 1, 50 }, { 2, 60 }, { 5, 90 }, { 12, 160 }, { 20, 160 } };
        for (int[] c : cases) {
            new GameStatus(sys, ctx).setMaterial(SignalMaterial.ST_MAP, c[0]);
            assertEquals("ST_MAP " + c[0], c[1], new GameStatus(sys, ctx).getApMax());
        }
        // The saved AP is read back within the maximum.
        new GameStatus(sys, ctx).setMaterial(SignalMaterial.ST_MAP, 1);
        new GameStatus(sys, ctx).setMaterial(SignalMaterial.ST_AP, 70);
        assertEquals(50, new GameStatus(sys, ctx).getAp());
    }
}
