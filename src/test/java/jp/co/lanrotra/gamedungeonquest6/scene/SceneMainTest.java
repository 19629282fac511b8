/*
 * Covers the map scene from launch to quit against the server stub in GameHost. The stub's blu and
 * version answers are switched per test by the method name, which the TestName rule supplies.
 * Tests edit saved data through a fresh GameStatus and relaunch by tearing the activity down and
 * launching again. They check the screen, stored PhoneData values, the audio player and started
 * intents. settle and waitFor give the online check-in, which runs in the background, time to
 * finish or to show that it did not start.
 */
package jp.co.lanrotra.gamedungeonquest6.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.WindowManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import jp.co.lanrotra.gamedungeonquest6.BuildConfig;
import jp.co.lanrotra.gamedungeonquest6.GameHost;
import jp.co.lanrotra.gamedungeonquest6.data.PhoneData;
import jp.co.lanrotra.gamedungeonquest6.game.GameStatus;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalEquip;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalMaterial;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalSkill;
import jp.co.lanrotra.gamedungeonquest6.util.TimeUtil;
import jp.game.contents.common.system.AppAudio;
import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.view.scene.Scene;

/** The map scene's jobs: launch, title, map, travel, options, online check-in, story, wiki, quit, update. */
public class SceneMainTest extends GameHost {
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Exposes the running method's name, which both server overrides test by prefix.
     */
    @Rule public TestName name = new TestName();

    // The server answers blu=1 / a newer version only for the tests that need it.
    @Override protected int serverBlu() { return name.getMethodName().startsWith("blu") ? 1 : 0; }
    /**
     * Tests named update… are answered with a version one above the build's own, so the map offers
     * the update button.
     */
    @Override protected int serverVersion() {
        return BuildConfig.VERSION_CODE + (name.getMethodName().startsWith("update") ? 1 : 0);
    }

    /**
     * Each call makes a new GameStatus on a 480x800 AppSystem over the data saved so far.
     */
    private GameStatus status() {
        return new GameStatus(new AppSystem(ctx, 480, 800, 480, 800), ctx);
    }

    private AppAudio audio() {
        return view().System().audio();
    }

    /** Whether the framework's tune player is started and looping, as the host's shadows see it. */
    private boolean tunePlays() throws ReflectiveOperationException {
        // player is AppAudio's private MediaPlayer; a missing player, one that does not loop or
        // one not in the STARTED state all count as not playing.
        MediaPlayer p = (MediaPlayer) field(audio(), AppAudio.class, "player");
        return p != null && p.isLooping() && shadowOf(p).getState() == ShadowMediaPlayer.State.STARTED;
    }

    private boolean showsMsg() {
        return ((SceneBase) scene()).isShowMsg();
    }

    /** Taps away the story message (a few pages at most). */
    private void closeMsg() {
        // Up to five taps, then the message must be gone, so a story longer than five pages fails
        // here.
        for (int i = 0; i < 5 && showsMsg(); i++) tap(240, 400);
        assertFalse(texts(), showsMsg());
    }

    /** Launch, close the title and the story: the map as a player first sees it. */
    private void toMap() {
        launch();
        tap(240, 400);
        closeMsg();
    }

    private void relaunch() {
        // Destroying the activity first makes launch build a new scene from saved data, as a later
        // start on the phone would.
        controller.pause().stop().destroy();
        launch();
    }

    /** Lets a background request that was (not) started come back. */
    private void settle() {
        // 20 rounds of one frame and a 10 ms sleep give background replies about 200 ms to land;
        // an interrupt is restored rather than lost.
        for (int i = 0; i < 20; i++) {
            frames(1);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private int mapX(int mapId) {
        // Views are stored per map, under a key made of MAP_ID_ and the map id.
        return PhoneData.loadValue(PhoneData.VALUE.MAP_X, "MAP_ID_" + mapId, ctx);
    }

    private int mapY(int mapId) {
        return PhoneData.loadValue(PhoneData.VALUE.MAP_Y, "MAP_ID_" + mapId, ctx);
    }

    @Test
    public void launchSeedsFirstRunOnce() {
        launch();
        assertTrue(scene() instanceof SceneMain);
        int flags = activity.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

        GameStatus st = status();
        // The first launch seeds map 1, story step 1, the first event and quest, 50 AP, and four
        // characters at Lv5, each with a first class and weapon.
        assertEquals(1, st.getMaterial(SignalMaterial.ST_MAP));
        assertEquals(1, st.getMaterial(SignalMaterial.ST_STORY));
        assertEquals(1, st.getMaterial(SignalMaterial.M0001));
        assertEquals(1, st.getMaterial(SignalMaterial.Q0101));
        assertEquals(50, st.getMaterial(SignalMaterial.ST_AP));
        assertEquals(4, st.getCharas().size());
        for (int c = 1; c <= 4; c++) assertEquals(5, st.getCharas().get(c - 1).getLv());
        assertEquals(SignalEquip.E1001.Id(), st.getEquipsSet(1).get(0).getSignalId());
        assertEquals(SignalSkill.S14011.Id(), st.getSkillsSet(4).get(0).getSignalId());
        assertTrue(PhoneData.loadFlag(PhoneData.FLAG.INITIAL, ctx));
        // The first view of map 1 is stored at (-474,-159), the base that later drag checks add
        // to.
        assertEquals(-474, mapX(1));
        assertEquals(-159, mapY(1));

        // A later start keeps the player's data.
        st.setMaterial(SignalMaterial.ST_STORY, 3);
        st.setMaterial(SignalMaterial.ST_AP, 7);
        relaunch();
        assertEquals(3, status().getMaterial(SignalMaterial.ST_STORY));
        assertEquals(7, status().getMaterial(SignalMaterial.ST_AP));
    }

    @Test
    public void titleShowsUntilTappedWithMapMusic() {
        launch();
        assertTrue(texts(), shows("がめんをタッチしてください"));
        assertFalse(shows("へんせい"));
        // Map 1's tune already plays under the title and is unchanged once the title closes.
        assertEquals("Map0001.mid", audio().getMusic());

        tap(240, 400);
        assertFalse(shows("がめんをタッチしてください"));
        assertTrue(texts(), shows("へんせい"));
        assertEquals("Map0001.mid", audio().getMusic());
    }

    @Test
    public void mapDragsAndKeepsItsPositionPerMap() {
        toMap();
        assertTrue(texts(), shows("アデールはんとう"));
        assertTrue(texts(), shows("AP 50/50"));
        // Only unlocked events are drawn: Q0102 is still locked.
        assertFalse(shows("じめついたどうくつ"));

        Shown before = find("めざめのしろ");
        drag(300, 500, 400, 550);
        Shown after = find("めざめのしろ");
        // A drag of (+100,+50) must move the label more than 50 and 20 pixels; the measured shift
        // is kept to check the saved view.
        float dx = after.x - before.x;
        float dy = after.y - before.y;
        assertTrue(texts(), dx > 50 && dy > 20);

        // Leaving for the party screen saves the view; the next map scene opens at it.
        tap(60, 763);
        assertTrue(scene() instanceof SceneForm);
        // The saved view is the first one plus the rounded shift; a shift of (100,50) would store
        // (-374,-109).
        assertEquals(-474 + Math.round(dx), mapX(1));
        assertEquals(-159 + Math.round(dy), mapY(1));
        back();
        assertTrue(scene() instanceof SceneMain);
        closeMsg();
        Shown back = find("めざめのしろ");
        // Within one pixel, the reopened scene draws the label where the drag left it.
        assertEquals(after.x, back.x, 1);
        assertEquals(after.y, back.y, 1);
    }

    @Test
    public void exitEventTravelsToTheOtherMapAndBack() {
        // Q0104 cleared opens the exit M0002; Q1003's fifth quest cleared grants M0013 (+1 ST_MAP).
        GameStatus st = status();
        st.setMaterial(SignalMaterial.Q0104, 2);
        st.setMaterial(SignalMaterial.M0002, 1);
        st.setMaterial(SignalMaterial.Q1003, 6);
        toMap();
        // These grants are applied during launch itself, before any tap reaches the map.
        assertEquals(1, status().getMaterial(SignalMaterial.M0013));
        assertEquals(2, status().getMaterial(SignalMaterial.ST_MAP));
        Scene first = scene();

        tap(86, 401);   // the exit "イースのもり" at cell (17,17)
        assertNotSame(first, scene());
        assertTrue(scene() instanceof SceneMain);
        // Travel writes the new MAP_ID and switches the tune, and no title is shown again.
        assertEquals(2, PhoneData.loadValue(PhoneData.VALUE.MAP_ID, ctx));
        assertEquals("Map0002.mid", audio().getMusic());
        assertFalse(shows("がめんをタッチしてください"));
        closeMsg();
        assertTrue(texts(), shows("イースのもり"));
        assertFalse(texts(), shows("さそいのもり"));

        tap(336, 304);  // map 2's exit back, cell (10,9)
        closeMsg();
        assertEquals(1, PhoneData.loadValue(PhoneData.VALUE.MAP_ID, ctx));
        assertEquals("Map0001.mid", audio().getMusic());
        // The view opens centred on the exit of the map we came from.
        assertEquals(-320, mapX(1));
        assertEquals(-160, mapY(1));
        Shown exit = find("イースのもり");
        assertNotNull(texts(), exit);
        // The exit label sits at x 240, the middle of the 480-wide screen.
        assertEquals(240, exit.x, 2);
        // Granted once only.
        assertEquals(2, status().getMaterial(SignalMaterial.ST_MAP));
    }

    @Test(timeout = 60_000)
    public void optionsToggleAndAreAppliedOnTheNextStart() throws Exception {
        toMap();
        // A minute of play on the map: the tune loops on and the screen still answers.
        for (int s = 0; s < 60; s++) {
            frames(60);
            Thread.sleep(1); // where the timeout's interrupt ends a stalled run
        }
        assertTrue(tunePlays());
        // (300,763) opens the options menu, which closes after each choice, so it is opened again
        // for every toggle.
        tap(300, 763);
        assertTrue(texts(), shows("アニメオフ"));
        tapText("BGMオフ");
        assertTrue(PhoneData.loadFlag(PhoneData.FLAG.MUSIC_OFF, ctx));
        assertFalse(tunePlays());
        tap(300, 763);
        tapText("SEオフ");
        tap(300, 763);
        tapText("アニメオフ");
        assertTrue(PhoneData.loadFlag(PhoneData.FLAG.SOUND_OFF, ctx));
        assertTrue(PhoneData.loadFlag(PhoneData.FLAG.ANIME_OFF, ctx));

        relaunch();
        // On the next start the stored flags apply at once: no tune and sound off, even before the
        // title closes.
        assertFalse(tunePlays());
        assertTrue(audio().isSoundOff());
        tap(240, 400);
        closeMsg();
        assertFalse(tunePlays());
        tap(300, 763);
        assertTrue(texts(), shows("アニメオン"));
        tapText("BGMオン");
        assertFalse(PhoneData.loadFlag(PhoneData.FLAG.MUSIC_OFF, ctx));
        // Turning BGM back on restarts map 1's tune right away, and the cleared flag holds across
        // the next relaunch.
        assertTrue(tunePlays());
        assertEquals("Map0001.mid", audio().getMusic());
        relaunch();
        assertTrue(tunePlays());
    }

    @Test
    public void loginSavesUserAndGivesOneStonePerDay() {
        toMap();
        // The stone comes from the daily login bonus, which arrives in the background, hence
        // waitFor.
        assertTrue(waitFor(() -> status().getMaterial(SignalMaterial.ST_STONE) == 1));
        assertEquals("10000001", PhoneData.loadOnlineUserId(ctx));
        // ST_BONUS holds the day value of the last bonus, which is what keeps a second login on
        // the same day from giving a stone.
        assertEquals(TimeUtil.getDaylyValue(), status().getMaterial(SignalMaterial.ST_BONUS));
        assertFalse(shows("あたらしいバージョン"));

        // Within 30 s of a success the next map scene does not log in again.
        PhoneData.saveOnlineUserId("null", ctx);
        relaunch();
        tap(240, 400);
        settle();
        assertEquals("null", PhoneData.loadOnlineUserId(ctx));

        // Later the same day: logged in again, but no second stone.
        PhoneData.saveOnlineUserId("10000001", ctx);
        // Clearing ONLINE_UPDATED_AT removes the 30-second gap, so this start logs in again.
        PhoneData.saveLongValue(PhoneData.VALUE.ONLINE_UPDATED_AT, 0L, ctx);
        relaunch();
        tap(240, 400);
        assertTrue(waitFor(() -> PhoneData.loadLongValue(PhoneData.VALUE.ONLINE_UPDATED_AT, ctx) > 0));
        settle();
        assertEquals(1, status().getMaterial(SignalMaterial.ST_STONE));
    }

    @Test
    public void bluAnswerRaisesPointInsteadOfBonus() {
        toMap();
        // With blu=1 the login raises ST_POINT to 1 and records neither a stone nor a bonus day.
        assertTrue(waitFor(() -> status().getMaterial(SignalMaterial.ST_POINT) == 1));
        assertEquals(0, status().getMaterial(SignalMaterial.ST_STONE));
        assertEquals(0, status().getMaterial(SignalMaterial.ST_BONUS));
    }

    @Test
    public void storyStepIsShownPageByPage() {
        launch();
        tap(240, 400);
        // Story step 1 has two pages: each tap turns one page, and the tap on the second closes
        // the message.
        assertTrue(texts(), shows("ときのおうは"));
        tap(240, 400);
        assertFalse(shows("ときのおうは"));
        assertTrue(texts(), shows("ときはたち"));
        tap(240, 400);
        assertFalse(showsMsg());

        // The step's text follows ST_STORY; past the last step no story is shown.
        status().setMaterial(SignalMaterial.ST_STORY, 2);
        relaunch();
        tap(240, 400);
        assertTrue(texts(), shows("クエストにはAPがひつようです"));
        status().setMaterial(SignalMaterial.ST_STORY, 7);
        relaunch();
        tap(240, 400);
        assertFalse(texts(), showsMsg());
    }

    @Test
    public void wikiOpensTheCommunityPage() {
        toMap();
        tap(300, 763);
        tapText("こうりゅうWiki");
        // The wiki opens through a VIEW intent while the app keeps running.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://gamedungeonquest6.gamerch.com/", intent.getDataString());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backAsksAndQuitSavesTheView() {
        toMap();
        drag(300, 500, 400, 550);
        // Back opens the quit selector; declining keeps the activity, and accepting finishes it
        // after saving the dragged view, which lies right of and below the first one.
        back();
        tapText("しゅうりょうしない");
        assertFalse(activity.isFinishing());
        assertFalse(shows("アプリをしゅうりょうする"));

        back();
        tapText("アプリをしゅうりょうする");
        assertTrue(activity.isFinishing());
        assertTrue(texts(), mapX(1) > -474 && mapY(1) > -159);
    }

    @Test
    public void updateButtonOpensTheStoreAndCloses() {
        toMap();
        // The button appears only after the background check-in has answered with the newer
        // version.
        assertTrue(waitFor(() -> shows("あたらしいバージョンのアプリがあります")));
        tapText("あたらしいバージョンのアプリがあります");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=jp.co.lanrotra.gamedungeonquest6", intent.getDataString());
        // Unlike the wiki, opening the store also finishes the activity.
        assertTrue(activity.isFinishing());
    }
}
