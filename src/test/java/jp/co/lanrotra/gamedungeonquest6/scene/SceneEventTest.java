/*
 * Plays the event route end to end. It reaches the map, raises ST_MAP to 2 and restarts the
 * activity so the raised value is read back from storage. It then opens エルドラド, scrolls to an open
 * quest and starts it, and checks that a retreat returns to the event screen and a back returns to
 * SceneMain.
 */
package jp.co.lanrotra.gamedungeonquest6.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import org.junit.Test;

import jp.co.lanrotra.gamedungeonquest6.GameHost;
import jp.co.lanrotra.gamedungeonquest6.data.PhoneData;
import jp.co.lanrotra.gamedungeonquest6.data.PhoneData.VALUE;
import jp.co.lanrotra.gamedungeonquest6.game.GameStatus;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalMaterial;
import jp.co.lanrotra.gamedungeonquest6.util.CalcUtil;

/** エルドラド: the event quests open now, reached from the map once a second map counts. */
public class SceneEventTest extends GameHost {
    @Test
    public void eventButtonListsTheOpenQuestsAndOneStarts() {
        toMap();
        status().setMaterial(SignalMaterial.ST_MAP, 2);
        // The activity is torn down so the next launch builds a new one, which reads the saved
        // ST_MAP of 2.
        controller.pause().stop().destroy(); // the saved game, started again
        toMap();
        tapText("エルドラド");
        assertTrue(scene() instanceof SceneEvent);
        assertTrue(texts(), shows("エルドラドでは"));
        while (((SceneBase) scene()).isShowMsg()) tap(240, 400);

        // Drags upward at most 20 times until the quest row appears.
        for (int i = 0; i < 20 && !shows("シルバーリングのいらい"); i++) drag(240, 600, 240, 300);
        Shown quest = find("シルバーリングのいらい");
        assertTrue(texts(), quest != null && shows("のこり30ふん"));
        // Seeded just before the quest starts, so its battle opens the same way on every run.
        CalcUtil.r = new Random(1);
        tap(quest.x, quest.y);
        frames(1);
        assertTrue(scene() instanceof SceneGame);
        assertEquals(40, status().getAp());

        back();
        tapText("てったいする");
        frames(1);
        assertTrue("a retreat from an event quest goes back to エルドラド", scene() instanceof SceneEvent);
        back();
        frames(1);
        assertTrue(scene() instanceof SceneMain);
    }

    private void toMap() {
        launch();
        tap(240, 400);
        // Waits until ONLINE_UPDATED_AT holds a time, then closes every message that is showing.
        assertTrue(waitFor(() -> PhoneData.loadLongValue(VALUE.ONLINE_UPDATED_AT, activity) > 0));
        while (((SceneBase) scene()).isShowMsg()) tap(240, 400);
    }

    private GameStatus status() {
        return new GameStatus(view().System(), activity);
    }
}
