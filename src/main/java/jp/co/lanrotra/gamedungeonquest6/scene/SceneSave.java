/*
 * Builds the hand-over screen and turns taps into one of three online jobs, all started through
 * request(). request() sets loading, so further taps and the back key do nothing until the job
 * ends. The saved flag is read once from PhoneData when the scene is built. It sets the big
 * button's label, whether a back menu exists, and whether that button runs save() or resume(). A
 * successful save builds a fresh SceneSave so the new flag is read again, while resume and restore
 * move on to SceneMain. Every failure, including the first login, shows the network error and
 * leaves the scene as it was.
 */
package jp.co.lanrotra.gamedungeonquest6.scene;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import jp.co.lanrotra.gamedungeonquest6.data.GameDataOnlineSaved;
import jp.co.lanrotra.gamedungeonquest6.data.GameDatabase;
import jp.co.lanrotra.gamedungeonquest6.data.PhoneData;
import jp.co.lanrotra.gamedungeonquest6.drawable.DrawableMenu;
import jp.co.lanrotra.gamedungeonquest6.drawable.DrawableStatus;
import jp.co.lanrotra.gamedungeonquest6.game.GameOnline;
import jp.co.lanrotra.gamedungeonquest6.game.GameStatus;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalAudioMusic;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalAudioSound;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalImage;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalMaterial;
import jp.co.lanrotra.gamedungeonquest6.util.ColorUtil;
import jp.co.lanrotra.gamedungeonquest6.util.MsgUtil;
import jp.co.lanrotra.gamedungeonquest6.util.TextUtil;
import jp.game.contents.common.view.SurfaceViewController;
import jp.game.contents.common.view.drawable.Drawable;
import jp.game.contents.common.view.drawable.DrawableText;
import jp.game.contents.common.view.drawable.listener.DrawableListener;
import jp.game.contents.common.view.loadable.Loadable;
import jp.game.contents.common.view.loadable.LoadableListener;
import jp.game.contents.common.view.scene.SceneMgrController;

/**
 * ひきつぎシーン: hands the save data over to another install through the online server. The
 * player's user id is the code. "あずける" uploads every table with the saved record (1) and marks
 * this install as handed over, so it starts here until "つづける" reports the record back (0).
 * A code entered with the number buttons restores that player's data in place of this one's.
 */
public class SceneSave extends SceneBase {

    private static final int TEXT_SIZE = 16;
    /**
     * Digits past this length are ignored, so an entered code holds at most ten characters.
     */
    private static final int CODE_MAX = 10;
    /**
     * Eleven keys laid out four to a row. The last label is the only one longer than one
     * character, and tap() treats that length as delete.
     */
    private static final String[] KEYS = { "1", "2", "3", "4", "5", "6", "7", "8", "9", "0", "けす" };

    private GameStatus gStatus = null;
    /**
     * Never changed after the constructor; save() replaces the whole scene instead of flipping it.
     */
    private boolean saved = false;
    /**
     * The digits typed so far, shown on pInput by showCode().
     */
    private String code = "";
    /**
     * True from the start of request() until its job reports back; tap() and back() check it.
     */
    private boolean loading = false;

    private Drawable pMap = null;
    private DrawableStatus pStatus = null;
    private DrawableMenu pMenu = null;
    private DrawableText pCode = null;
    private DrawableText pInfo = null;
    private DrawableText pSave = null;
    private DrawableText pInput = null;
    private DrawableText pRestore = null;
    private List<DrawableText> pKeys = new ArrayList<DrawableText>();

    public SceneSave(SurfaceViewController ctr, SceneMgrController mgr) {
        super(ctr, mgr);
        gStatus = new GameStatus(ctr.System(), ctr.Context());
        // Must be read before the menu and buttons below, because both depend on it.
        saved = PhoneData.loadOnlineSaved(ctr.Context());
        ctr.playMusic(SignalAudioMusic.MUSIC_M_SAVE.Name());

        // 背景
        pMap = new Drawable(SignalImage.MAP_SUB, ctr.System());
        pMap.P(ctr.Window().CBPos(pMap.R()));
        addDrawable(pMap);
        // ステータス
        pStatus = new DrawableStatus(pMap.R(), ctr.System());
        pStatus.setText("ひきつぎ");
        pStatus.setStone(gStatus.getMaterial(SignalMaterial.ST_STONE));
        pStatus.setCoinAndMedal(gStatus.getMaterial(SignalMaterial.ST_COIN), gStatus.getMaterial(SignalMaterial.ST_MEDAL));
        addDrawable(pStatus);
        // メニュー: a handed-over install can only continue through "つづける"
        if (!saved) {
            pMenu = new DrawableMenu(pMap.R());
            pMenu.setupBack(ctr.System());
            addDrawable(pMenu);
        }
        // ひきつぎコード
        pCode = generateText(new RectF(0, 124, 480, 180));
        pInfo = generateText(new RectF(0, 180, 480, 212));
        pInfo.setTextColor(ColorUtil.GOLD);
        // The same button object serves both modes; its label tells the player whether it will
        // save or resume.
        pSave = generateButton(SignalImage.BTN_EXECUTE, saved ? "このたんまつでつづける" : "データをあずける");
        pSave.P(new PointF(240 - pSave.W() / 2, 220));
        // コード入力
        generateText(new RectF(0, 300, 480, 340)).setText("ひきつぐコードをにゅうりょく");
        pInput = generateButton(SignalImage.BTN_SAVE_INPUT, "");
        pInput.P(new PointF(240 - pInput.W() / 2, 344));
        for (int i = 0; i < KEYS.length; i++) {
            DrawableText key = generateButton(SignalImage.BTN_SAVE_NUMBER, KEYS[i]);
            // Column i%4 minus 2 runs from -2 to 1, so the left edge of column 0 is 240-2w-12 and
            // the right edge of column 3 is 240+2w+12, centring the row on 240. Rows step by h+8
            // from y 412, which puts "けす" (i=10) in column 2 of row 2.
            key.P(new PointF(240 + (i % 4 - 2) * (key.W() + 8) + 4, 412 + (i / 4) * (key.H() + 8)));
            // The label is stored as the key so onMotionEnd can read back which button was
            // pressed.
            key.setKey(KEYS[i]);
            pKeys.add(key);
        }
        pRestore = generateButton(SignalImage.BTN_EXECUTE, "ひきつぐ");
        pRestore.P(new PointF(240 - pRestore.W() / 2, 612));
        // Fills the texts right away, showing "----" when no id is known, so the screen is
        // complete before any login finishes.
        showCode();

        // A player who never logged in has no code yet.
        if ("null".equals(PhoneData.loadOnlineUserId(ctr.Context()))) {
            // This login runs only when the stored id is the literal text "null". On success
            // showCode() redraws with the id the login stored.
            request(new GameOnline(gStatus, ctr.System(), ctr.Context()), new LoadableListener() {
                @Override
                public void onLoadSuccess() { showCode(); }
                @Override
                public void onLoadFailed() { showError(); }
            });
        }
    }

    private DrawableText generateText(RectF r) {
        DrawableText d = TextUtil.generate(r, ctr.System());
        d.setTextAlign(1, 1);
        d.setTextSize(TEXT_SIZE);
        addDrawable(d);
        return d;
    }

    private DrawableText generateButton(SignalImage image, String text) {
        DrawableText d = TextUtil.generate(image, ctr.System());
        d.setText(text);
        d.setTextAlign(1, 1);
        d.setTextSize(TEXT_SIZE);
        addDrawable(d);
        return d;
    }

    private void showCode() {
        String id = PhoneData.loadOnlineUserId(ctr.Context());
        // The stored text "null" is shown as "----" rather than as a code.
        pCode.setText("あなたのひきつぎコード " + ("null".equals(id) ? "----" : id));
        // The hint appears only in saved mode; otherwise the line is blank.
        pInfo.setText(saved ? "あずけたデータはあたらしいたんまつでひきつげます" : "");
        pInput.setText(code);
    }

    /** Runs one request off the main thread; taps wait for it. */
    private void request(Loadable job, final LoadableListener listener) {
        // Set before the load starts, so a tap in the same frame is already refused.
        loading = true;
        ctr.load(job, new LoadableListener() {
            @Override
            public void onLoadSuccess() {
                // Cleared before the caller's listener runs, so showError or a scene change
                // happens with taps allowed again.
                loading = false;
                listener.onLoadSuccess();
            }
            @Override
            public void onLoadFailed() {
                loading = false;
                listener.onLoadFailed();
            }
        });
    }

    private void showError() {
        showMsg(MsgUtil.generateNetworkError(ctr.Window().R(), ctr.System()), new DefaultMessageListener());
    }

    /** あずける: every table and the saved record; then this install starts here. */
    private void save() {
        // Whole tables: the material table also holds the counters, maps, quests and artifacts.
        request(new GameOnline(GameDatabase.loadGameDataCharas(ctr.System(), ctr.Context()),
                               GameDatabase.loadGameDataEquips(ctr.System(), ctr.Context()),
                               GameDatabase.loadGameDataSkills(ctr.System(), ctr.Context()),
                               GameDatabase.loadGameDataMaterials(ctr.System(), ctr.Context()),
                               new GameDataOnlineSaved(1), ctr.System(), ctr.Context()), new LoadableListener() {
            @Override
            public void onLoadSuccess() {
                // Stored before the rebuild so the new SceneSave starts in saved mode, with the
                // continue button and no back menu.
                PhoneData.saveOnlineSaved(true, ctr.Context());
                mgr.setScene(new SceneSave(ctr, mgr));
            }
            @Override
            public void onLoadFailed() { showError(); }
        });
    }

    /** つづける: reports the saved record back, and this install plays on. */
    private void resume() {
        request(new GameOnline(new GameDataOnlineSaved(0), ctr.System(), ctr.Context()), new LoadableListener() {
            @Override
            public void onLoadSuccess() {
                // Cleared so a later visit to this scene opens in normal mode.
                PhoneData.saveOnlineSaved(false, ctr.Context());
                mgr.setScene(new SceneMain(ctr, mgr));
            }
            @Override
            public void onLoadFailed() { showError(); }
        });
    }

    /** ひきつぐ: the data stored under the code replaces this install's. */
    private void restore() {
        // An empty code sends nothing and gives no message.
        if (code.isEmpty()) return;
        request(new GameOnline(gStatus, code, new GameDataOnlineSaved(0), ctr.System(), ctr.Context()), new LoadableListener() {
            @Override
            public void onLoadSuccess() {
                ctr.playSound(SignalAudioSound.LEVELUP);
                // A restored install is never left in the handed-over state.
                PhoneData.saveOnlineSaved(false, ctr.Context());
                mgr.setScene(new SceneMain(ctr, mgr));
            }
            @Override
            public void onLoadFailed() { showError(); }
        });
    }

    @Override
    public boolean tap(PointF p) {
        // The base scene handles the tap first; only taps it leaves unhandled reach the buttons
        // below.
        if (super.tap(p)) return true;
        // Taps during a job are swallowed rather than passed on, so nothing else reacts to them.
        if (loading) return true;
        if (pSave.collision(p)) {
            tapOnDrawable(pSave, SignalAudioSound.BUTTON, new DrawableListener() {
                @Override
                public void onMotionEnd() {
                    // Chosen at tap time from the flag fixed when the scene was built.
                    if (saved) resume();
                    else save();
                }
            });
            return true;
        }
        for (final DrawableText key : pKeys) {
            if (key.collision(p)) {
                tapOnDrawable(key, SignalAudioSound.BUTTON, new DrawableListener() {
                    @Override
                    public void onMotionEnd() {
                        String k = (String) key.getKey();
                        // For example, "123" becomes "12" after delete, and an empty code stays
                        // empty. A digit added to a ten-digit code is dropped.
                        if (k.length() > 1) code = code.isEmpty() ? code : code.substring(0, code.length() - 1);
                        else if (code.length() < CODE_MAX) code = code + k;
                        showCode();
                    }
                });
                return true;
            }
        }
        if (pRestore.collision(p)) {
            tapOnDrawable(pRestore, SignalAudioSound.BUTTON, new DrawableListener() {
                @Override
                public void onMotionEnd() {
                    restore();
                }
            });
            return true;
        }
        // pMenu exists only in normal mode, so the null check is what blocks leaving in saved
        // mode.
        if (pMenu != null && pMenu.isCollisionBack(p)) {
            tapOnDrawable(pMenu.getDrawableBack(), SignalAudioSound.BUTTON, new DrawableListener() {
                @Override
                public void onMotionEnd() {
                    back();
                }
            });
            return true;
        }
        return false;
    }

    @Override
    public boolean drag(PointF screenTouchPoint, PointF lastPoint, boolean isFirst, boolean isEnd) {
        // The screen has no scrolling, so drags are never consumed.
        return false;
    }

    @Override
    public boolean back() {
        // A handed-over install stays here until it continues.
        if (!saved && !loading) mgr.setScene(new SceneMain(ctr, mgr));
        // Always true, so the back key is consumed even when it does nothing.
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Called after the scene's drawables, so anything the overlay draws lands on top of them.
        super.drawOverlay(canvas);
    }
}
