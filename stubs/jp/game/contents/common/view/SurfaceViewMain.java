/*
 * Replacement for the absent in-house framework jp.game.contents.common, written for this project
 * from the way the game calls it (see README, "Stand-ins"). Only the members the game uses.
 */
package jp.game.contents.common.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import jp.game.contents.common.signal.ISignalSound;
import jp.game.contents.common.system.AppAudio;
import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.view.adapter.GASAdapter;
import jp.game.contents.common.view.adapter.GSVAdapter;
import jp.game.contents.common.view.adapter.IABAdapter;
import jp.game.contents.common.view.loadable.Loadable;
import jp.game.contents.common.view.loadable.LoadableListener;
import jp.game.contents.common.view.scene.Scene;
import jp.game.contents.common.view.scene.SceneMgrController;

/**
 * Runs the current scene: a frame loop posted on the given Handler updates it and draws it,
 * scaled from the scene space to the view, onto the surface, or offscreen while there is none. Touches become
 * taps and drags in scene coordinates, the back key becomes Scene.back(). A scene set through
 * the SceneMgrController replaces the current one before the next frame; the old one is cleared.
 */
public class SurfaceViewMain extends SurfaceView implements SurfaceViewController, SurfaceHolder.Callback {
    /** Moves shorter than this (scene px) from the touch-down still count as a tap. */
    private static final float TOUCH_SLOP = 10f;

    private final Activity activity;
    private final Handler handler;
    private final AppSystem system;
    private final ViewWindow window;
    private final ViewData data = new ViewData();
    private Scene scene = null;
    private Scene nextScene = null;
    private long frameMillis = 1000 / 60;
    private boolean running = true;
    private boolean surfaceReady = false;
    private Canvas offscreen = null;
    private IABAdapter iabAdapter = null;
    private GASAdapter gasAdapter = null;
    private GSVAdapter gsvAdapter = null;
    private PointF touchDown = null;
    private PointF touchLast = null;
    private boolean dragging = false;

    private final SceneMgrController sceneMgr = new SceneMgrController() {
        @Override
        public void setScene(Scene next) {
            nextScene = next;
        }
    };

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            handler.postDelayed(this, frameMillis);
            step();
        }
    };

    public SurfaceViewMain(Context context, Activity activity, Handler handler, AppSystem system) {
        super(context);
        this.activity = activity;
        this.handler = handler;
        this.system = system;
        this.window = new ViewWindow(new RectF(0, 0, system.getSceneWidth(), system.getSceneHeight()));
        getHolder().addCallback(this);
        handler.post(frame);
    }

    public SceneMgrController getSceneMgr() { return sceneMgr; }

    /** The first scene. */
    public void setScene(Scene s) { scene = s; }

    /** The scene that runs now. */
    public Scene getScene() { return scene; }

    public void setSceneFrameRate(int fps) { frameMillis = Math.max(1, 1000 / fps); }

    public void setAudio(int maxStreams, ISignalSound[] sounds) { system.audio().setup(maxStreams, sounds); }

    public void setAdapter(IABAdapter adapter) { iabAdapter = adapter; }
    public void setAdapter(GASAdapter adapter) { gasAdapter = adapter; }
    public void setAdapter(GSVAdapter adapter) { gsvAdapter = adapter; }

    /** Goes on with the tune (Activity resumed). */
    public void playMusic() { system.audio().resumeMusic(); }

    /** Pauses the tune (Activity paused). */
    public void pauseMusic() { system.audio().pauseMusic(); }

    /** Stops the loop and frees the scene and the audio. */
    public void clear() {
        running = false;
        handler.removeCallbacks(frame);
        if (scene != null) scene.clear();
        scene = null;
        system.audio().release();
    }

    /** One frame: the pending scene change, update, draw. */
    private void step() {
        if (nextScene != null) {
            Scene old = scene;
            scene = nextScene;
            nextScene = null;
            if (old != null && old != scene) old.clear();
        }
        if (scene == null) return;
        scene.update();
        Canvas canvas = surfaceReady ? getHolder().lockCanvas() : null;
        if (canvas == null) {
            // Without a surface the frame still is drawn (scenes update parts of themselves while
            // drawing), offscreen.
            if (offscreen == null) {
                offscreen = new Canvas(Bitmap.createBitmap(system.getDisplayWidth(), system.getDisplayHeight(), Bitmap.Config.ARGB_8888));
            }
            drawFrame(offscreen);
            return;
        }
        try {
            drawFrame(canvas);
        } finally {
            getHolder().unlockCanvasAndPost(canvas);
        }
    }

    /** The canvas frames are drawn onto while there is no surface; a host may hand in its own. */
    public void setOffscreen(Canvas canvas) {
        offscreen = canvas;
    }

    /** Draws the current scene onto the canvas, scaled to fit it. */
    public void drawFrame(Canvas canvas) {
        if (scene == null) return;
        canvas.drawColor(scene.fillColor());
        canvas.save();
        float scale = scale(canvas.getWidth(), canvas.getHeight());
        canvas.translate((canvas.getWidth() - system.getSceneWidth() * scale) / 2,
                         (canvas.getHeight() - system.getSceneHeight() * scale) / 2);
        canvas.scale(scale, scale);
        canvas.clipRect(window.R());
        scene.draw(canvas);
        canvas.restore();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawFrame(canvas);
    }

    private float scale(float w, float h) {
        return Math.min(w / system.getSceneWidth(), h / system.getSceneHeight());
    }

    /** A point of this view in scene coordinates. */
    private PointF toScene(float x, float y) {
        float w = getWidth() > 0 ? getWidth() : system.getDisplayWidth();
        float h = getHeight() > 0 ? getHeight() : system.getDisplayHeight();
        float scale = scale(w, h);
        return new PointF((x - (w - system.getSceneWidth() * scale) / 2) / scale,
                          (y - (h - system.getSceneHeight() * scale) / 2) / scale);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (scene == null) return true;
        PointF p = toScene(event.getX(), event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchDown = p;
                touchLast = p;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchDown == null) break;
                if (!dragging && Math.hypot(p.x - touchDown.x, p.y - touchDown.y) > TOUCH_SLOP) {
                    dragging = true;
                    scene.drag(p, touchDown, true, false);
                } else if (dragging) {
                    scene.drag(p, touchLast, false, false);
                }
                touchLast = p;
                break;
            case MotionEvent.ACTION_UP:
                if (touchDown == null) break;
                if (dragging) {
                    scene.drag(p, touchLast, false, true);
                    scene.fling(touchDown, p);
                } else {
                    scene.tap(p);
                }
                touchDown = null;
                break;
            case MotionEvent.ACTION_CANCEL:
                touchDown = null;
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && scene != null) return scene.back();
        return false;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) { surfaceReady = true; }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) { }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) { surfaceReady = false; }

    // SurfaceViewController

    @Override public AppSystem System() { return system; }
    @Override public Context Context() { return activity; }
    @Override public Activity Activity() { return activity; }
    @Override public ViewWindow Window() { return window; }
    @Override public AppAudio Audio() { return system.audio(); }
    @Override public ViewData Data() { return data; }
    @Override public IABAdapter IAB() { return iabAdapter; }

    @Override
    public void load(final Loadable job, final LoadableListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok;
                try {
                    ok = job.load(system);
                } catch (RuntimeException e) {
                    system.exceptionStack().stack(e);
                    ok = false;
                }
                final boolean success = ok;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (success) listener.onLoadSuccess();
                        else listener.onLoadFailed();
                    }
                });
            }
        }).start();
    }

    @Override public void playMusic(String name) { system.audio().playMusic(name); }
    @Override public void playSound(ISignalSound sound) { system.audio().playSound(sound); }
    @Override public void setMusicOff(boolean off) { system.audio().setMusicOff(off); }
    @Override public void setSoundOff(boolean off) { system.audio().setSoundOff(off); }
}
