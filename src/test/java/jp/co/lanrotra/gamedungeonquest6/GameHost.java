package jp.co.lanrotra.gamedungeonquest6;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import gameserver.GameServer;
import jp.co.lanrotra.gamedungeonquest6.game.GameOnline;
import jp.game.contents.common.iab.Billing;
import jp.game.contents.common.view.SurfaceViewMain;
import jp.game.contents.common.view.scene.Scene;

/**
 * The host a phone would be: runs the Activity under Robolectric on a 480x800 display with native
 * graphics, the game-server stand-in on loopback, and plays taps, drags, the back key and frames
 * on it. The frames the game draws go onto the host's canvas, where texts are found as a player
 * sees them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class GameHost {
    private static final long FRAME_MS = 16;

    protected GameServer server;
    protected ActivityController<GameDungeonQuest6> controller;
    protected GameDungeonQuest6 activity;
    private TextRecorder screen;

    /** The server's settings: the blu flag and the newest version it announces. */
    protected int serverBlu() { return 0; }
    protected int serverVersion() { return BuildConfig.VERSION_CODE; }

    @Before
    public void startHost() throws IOException {
        server = new GameServer(serverBlu(), serverVersion());
        String base = server.start();
        GameOnline.API_LOGIN = base + "api_login.php";
        GameOnline.API_SAVE = base + "api_set_data.php";
        GameOnline.API_LOAD = base + "api_set_data.php?type=saved";
        GameOnline.API_RESTORE = base + "api_restore.php";
        // Ten minutes a tune: the shadow's looping player doubles its queued events every loop.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
    }

    @After
    public void stopHost() {
        if (controller != null) controller.pause().stop().destroy();
        server.stop();
        Billing.setAnswerPaid(false);
    }

    /** Starts the Activity as the launcher would, and lets its first frame run. */
    protected void launch() {
        controller = Robolectric.buildActivity(GameDungeonQuest6.class).setup();
        activity = controller.get();
        screen = new TextRecorder(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        view().setOffscreen(screen);
        frames(1);
    }

    protected SurfaceViewMain view() {
        return (SurfaceViewMain) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    protected Scene scene() {
        return view().getScene();
    }

    /** Plays n frames. */
    protected void frames(int n) {
        for (int i = 0; i < n; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_MS));
    }

    /** Plays frames until the condition holds (background loads take real time); false on timeout. */
    protected boolean waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            frames(1);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return condition.getAsBoolean();
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
        view().dispatchTouchEvent(e);
        e.recycle();
    }

    /** A tap at (x, y) of the 480x800 scene space, then time for the press animation. */
    protected void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        frames(30);
    }

    protected void drag(float x1, float y1, float x2, float y2) {
        touch(MotionEvent.ACTION_DOWN, x1, y1);
        for (int i = 1; i <= 10; i++) {
            touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
            frames(1);
        }
        touch(MotionEvent.ACTION_UP, x2, y2);
        frames(10);
    }

    /** The back key, pressed and released. */
    protected void back() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        frames(2);
    }

    /** A text as drawn on the screen, with its centre in scene coordinates. */
    protected static class Shown {
        public final String text;
        public final float x;
        public final float y;

        Shown(String text, float x, float y) {
            this.text = text;
            this.x = x;
            this.y = y;
        }
    }

    /** Records the texts a frame draws where they are not clipped away. */
    private static class TextRecorder extends Canvas {
        final Bitmap bitmap;
        final List<Shown> shown = new ArrayList<>();

        TextRecorder(Bitmap bitmap) {
            super(bitmap);
            this.bitmap = bitmap;
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            super.drawText(text, x, y, paint);
            if (paint.getAlpha() == 0) return;
            float w = paint.measureText(text);
            float cx = paint.getTextAlign() == Paint.Align.CENTER ? x
                     : paint.getTextAlign() == Paint.Align.RIGHT ? x - w / 2 : x + w / 2;
            float[] p = { cx, y - paint.getTextSize() * 0.35f };
            getMatrix().mapPoints(p);
            Rect clip = new Rect();
            getClipBounds(clip);
            float[] c = { clip.left, clip.top, clip.right, clip.bottom };
            getMatrix().mapPoints(c);
            if (p[0] < c[0] || p[0] > c[2] || p[1] < c[1] || p[1] > c[3]) return;
            shown.removeIf(s -> s.text.equals(text) && Math.abs(s.x - p[0]) < 4 && Math.abs(s.y - p[1]) < 4);
            shown.add(new Shown(text, p[0], p[1]));
        }
    }

    /** The texts of the next frame, in drawing order. */
    protected List<Shown> screenTexts() {
        screen.shown.clear();
        frames(1);
        return new ArrayList<>(screen.shown);
    }

    /** The topmost text on the screen that contains part, or null. */
    protected Shown find(String part) {
        Shown found = null;
        for (Shown s : screenTexts()) if (s.text.contains(part)) found = s;
        return found;
    }

    protected boolean shows(String part) {
        return find(part) != null;
    }

    /** Taps the text that contains part; fails when the screen doesn't show it. */
    protected void tapText(String part) {
        Shown s = find(part);
        if (s == null) throw new AssertionError("not on the screen: " + part + " in " + texts());
        tap(s.x, s.y);
    }

    /** The texts on the screen, for messages. */
    protected String texts() {
        StringBuilder b = new StringBuilder();
        for (Shown s : screenTexts()) b.append('[').append(s.text).append(']');
        return b.toString();
    }

    /** A private field of the game's own state, which the screen shows only as images or bars. */
    protected static Object field(Object o, Class<?> c, String name) throws ReflectiveOperationException {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** Writes the last frame to target/shots/NAME.png. */
    protected File shot(String name) throws IOException {
        File file = new File("target/shots/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            screen.bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
