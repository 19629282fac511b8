package jp.co.lanrotra.gamedungeonquest6.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import jp.co.lanrotra.gamedungeonquest6.signal.SignalMap;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalMaterial;
import jp.game.contents.common.system.AppSystem;

/** The .lmu map records as GameMap reads them: size, events on their cells, locks and the start view. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameMapTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final AppSystem sys = new AppSystem(ctx, 480, 800, 480, 800);
    private final GameStatus status = new GameStatus(sys, ctx);

    private GameMap map(int id, SignalMaterial from) {
        return new GameMap(id, from == null ? 0 : from.Id(), status, sys, ctx);
    }

    /** The event hit by a tap on cell (x, y) with the view at the map's top-left. */
    private static GameMapChipEv at(GameMap map, int x, int y) {
        map.updateViewPort(new PointF(0, 0));
        return map.tapOnEv(new PointF(x * 32 + 16, y * 32 + 16));
    }

    @Test
    public void eventsSitOnTheirCellsAndOnlyUnlockedOnesAreLive() {
        status.setMaterial(SignalMaterial.Q0101, 1);
        status.setMaterial(SignalMaterial.M0002, 1);
        GameMap map = map(1, null);
        assertEquals(new RectF(0, 0, 960, 960), map.getViewRect());

        GameMapChipEv q = at(map, 17, 11);
        assertSame(SignalMaterial.Q0101, q.signal);
        assertNotNull(q.drawable);
        assertSame(SignalMaterial.M0002, at(map, 17, 17).signal);
        assertSame(SignalMaterial.S0101, at(map, 27, 14).signal);
        // A neighbouring cell hits the event too; two cells off hits nothing.
        assertSame(SignalMaterial.Q0101, at(map, 18, 11).signal);
        assertSame(SignalMaterial.Q0101, at(map, 17, 12).signal);
        assertNull(at(map, 19, 11));
        // Locked (count 0): the event is there but has nothing to draw or tap.
        GameMapChipEv locked = at(map, 21, 11);
        assertSame(SignalMaterial.Q0102, locked.signal);
        assertNull(locked.drawable);

        // The tap follows the scrolled view.
        map.updateViewPort(new PointF(-474, -159));
        assertSame(SignalMaterial.Q0101, map.tapOnEv(new PointF(17 * 32 + 16 - 474, 11 * 32 + 16 - 159)).signal);

        // Map 2 is 15x25 cells; an id below 1 reads as map 1.
        assertEquals(new RectF(0, 0, 480, 800), map(2, null).getViewRect());
        assertSame(SignalMap.Map0001, map(0, null).getSignal());
    }

    @Test
    public void startViewCentresOnTheExitOfThePreviousMap() {
        assertNull(map(1, null).getInitialPos());
        // Exit M0002 at (17,17) on the 30x30 map 1: centred, inside the map.
        assertEquals(new PointF(-320, -160), map(1, SignalMaterial.M0002).getInitialPos());
        assertEquals(new PointF(-448, -160), map(1, SignalMaterial.M0101).getInitialPos());
        // Clamped: the catacomb (15x31) from M0015 at (2,27) stops at the bottom edge;
        // map 2 (one screen) from M0001 at (10,9) stays at the top-left.
        assertEquals(new PointF(0, -192), map(1501, SignalMaterial.M0015).getInitialPos());
        assertEquals(new PointF(0, 0), map(2, SignalMaterial.M0001).getInitialPos());
        // A material with no event on the map gives no start view.
        assertNull(map(2, SignalMaterial.M0018).getInitialPos());
    }
}
