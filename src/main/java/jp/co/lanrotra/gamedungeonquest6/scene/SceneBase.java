/*
 * Provides a shared scene layer that routes input, updates and overlay drawing to an optional
 * message, an optional selector, a set of scrollable lists and extra top drawables. A shown
 * message takes every tap first, then a shown selector, then the first shown list. While a message
 * or selector is present, drags are left unconsumed. Message and selector count as shown simply by
 * being non-null, so showMsg/hideMsg and showSelector/hideSelector are what switch them.
 * tapOnDrawable blocks all taps through disableTap until its press animation finishes.
 */
package jp.co.lanrotra.gamedungeonquest6.scene;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

import jp.co.lanrotra.gamedungeonquest6.drawable.DrawableList;
import jp.co.lanrotra.gamedungeonquest6.drawable.DrawableMessage;
import jp.co.lanrotra.gamedungeonquest6.drawable.DrawableMessageController;
import jp.co.lanrotra.gamedungeonquest6.drawable.DrawableMessageListener;
import jp.co.lanrotra.gamedungeonquest6.drawable.DrawableSelector;
import jp.co.lanrotra.gamedungeonquest6.drawable.DrawableSelectorController;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalAudioSound;
import jp.game.contents.common.util.MyCalc;
import jp.game.contents.common.view.SurfaceViewController;
import jp.game.contents.common.view.drawable.Drawable;
import jp.game.contents.common.view.drawable.listener.DrawableListener;
import jp.game.contents.common.view.drawable.motion.DrawableMoveMotion;
import jp.game.contents.common.view.scene.Scene;
import jp.game.contents.common.view.scene.SceneMgrController;

/**
 * シーンベース
 */
public abstract class SceneBase extends Scene implements DrawableMessageController, DrawableSelectorController {

    /** スクリーンタップ無効フラグ */
    private boolean disableTap = false;

    /** メッセージ */
    private DrawableMessage dMsg = null;

    /** セレクター */
    private DrawableSelector dSelector = null;

    /** List系 */
    private List<DrawableList> dLists = null;

    /** その他の上部設置画像 */
    private List<Drawable> dOverlays = null;

    /**
     * コンストラクタ
     * @param ctr
     * @param mgr
     */
    public SceneBase(SurfaceViewController ctr, SceneMgrController mgr) {
        super(ctr, mgr);
    }

    /* (非 Javadoc)
     * @see jp.game.contents.common.view.scene.Scene#clear()
     */
    @Override
    public void clear() {
        // The base scene is cleared first, then each owned overlay object; lists and overlays are
        // cleared but stay in their collections.
        super.clear();
        if (dMsg != null) dMsg.clear();
        if (dSelector != null) dSelector.clear();
        if (dLists != null) for (DrawableList l : dLists) l.clear();
        if (dOverlays != null) for (Drawable d : dOverlays) d.clear();
    }

    @Override
    public boolean tap(PointF tapPoint) {
        // While a press animation from tapOnDrawable is running, the tap is reported as handled
        // but ignored, so a second tap cannot start another action.
        if (disableTap) return true;

        // The message is modal: the tap never reaches the selector, the lists or the subclass.
        if (isShowMsg()) {
            tapOnMsg(tapPoint);
            return true;
        }
        if (isShowSelector()) {
            tapOnSelector(tapPoint);
            return true;
        }

        // 一覧タップ
        if (dLists != null) {
            // Only the first shown list receives the tap, and the tap counts as handled whatever
            // the list does with it; later lists are skipped.
            for (DrawableList l : dLists) {
                if (l != null && l.isShow()) {
                    l.tap(tapPoint);
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean drag(PointF screenTouchPoint, PointF lastPoint, boolean isFirst, boolean isEnd) {
        // Unlike tap, a drag under a message or selector is returned unhandled rather than
        // consumed.
        if (isShowMsg()) return false;
        if (isShowSelector()) return false;

        // 一覧スワイプ
        if (dLists != null) {
            for (DrawableList l : dLists) {
                if (l != null && l.isShow()) {
                    // On the first event of a drag the previous point is replaced with the current
                    // one, so the list sees zero movement; a touch at (100,200) with a stale
                    // lastPoint of (40,50) moves by (0,0) instead of (60,150).
                    l.drag(
                        screenTouchPoint,
                        isFirst ? screenTouchPoint : lastPoint,
                        isFirst,
                        isEnd
                    );
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void update() {
        super.update();
        // Overlays update even while a message or selector is showing; hidden lists are not
        // updated.
        if (dOverlays != null) for (Drawable d : dOverlays) d.update();
        updateMsg();
        updateSelector();

        // 一覧更新
        if (dLists != null) {
            for (DrawableList l : dLists) {
                if (l != null && l.isShow()) {
                    l.update();
                }
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // Only the base scene is drawn here; subclasses call drawOverlay after this to paint the
        // overlay layer on top.
        super.draw(canvas);
    }

    /**
     * 一覧・セレクター・メッセージ・その他の上部設置画像描画
     * @param canvas
     */
    public void drawOverlay(Canvas canvas) {

        // 一覧描画
        if (dLists != null) {
            // Drawing order sets the stacking: lists first, then the selector, then the message,
            // then the extra overlays, each painting over the ones before.
            for (DrawableList l : dLists) {
                if (l != null && l.isShow()) {
                    l.draw(canvas);
                }
            }
        }
        drawSelector(canvas);
        drawMsg(canvas);

        if (dOverlays != null) for (Drawable d : dOverlays) d.draw(canvas);
    }

    /**
     * DrawableListを追加
     * @param dList
     */
    protected void addList(DrawableList dList) {
        // Created lazily on the first add; the same list may be added twice and would then be
        // updated and drawn twice.
        if (dLists == null) dLists = new ArrayList<DrawableList>();
        dLists.add(dList);
    }

    /**
     * OverlayDrawableを追加
     * @param dOverlay
     */
    protected void addOverlay(Drawable dOverlay) {
        // Created lazily like dLists; overlays keep insertion order, which is also their update
        // and draw order.
        if (dOverlays == null) dOverlays = new ArrayList<Drawable>();
        dOverlays.add(dOverlay);
    }

    /**
     * ドローアブルをタップされたときのアニメーション
     * @param pDrawable
     * @param sound
     * @param animeEndListener
     */
    protected void tapOnDrawable(final Drawable pDrawable, SignalAudioSound sound, final DrawableListener animeEndListener) {
        // Taps stay disabled until the second motion ends, covering the whole press animation.
        disableTap = true;
        ctr.System().audio().playSound(sound);
        // The press is a two-step motion; this first step moves the drawable 4 units down from its
        // current position, e.g. y 300 to 304.
        pDrawable.setMotion(new DrawableMoveMotion(pDrawable.P(), MyCalc.addY(pDrawable.P(), 4.0f)));
        pDrawable.setListener(new DrawableListener() {
            @Override
            public void onMotionEnd() {
                // When the downward move ends, the drawable moves back up 4 from where it stopped,
                // e.g. 304 back to 300, and the listener is replaced so this step runs only once.
                pDrawable.setMotion(new DrawableMoveMotion(pDrawable.P(), MyCalc.addY(pDrawable.P(), -4.0f)));
                pDrawable.setListener(new DrawableListener(){
                    @Override
                    public void onMotionEnd() {
                        // Taps are re-enabled before the caller's listener runs, so the callback
                        // can itself start a new tap-driven action.
                        disableTap = false;
                        animeEndListener.onMotionEnd();
                    }
                });
            }
        });
    }


    /*
     *
     *
     * DrawableMessageController
     *
     *
     */

    @Override
    public boolean isShowMsg() {
        // Visibility is just presence: a message stays shown until hideMsg or a replacement.
        return dMsg != null;
    }

    @Override
    public void showMsg(DrawableMessage dMsg, DrawableMessageListener listener) {
        // Any previous message is cleared before being replaced, so only one is held at a time.
        if (this.dMsg != null) this.dMsg.clear();
        this.dMsg = dMsg;
        dMsg.setListener(listener);
    }

    @Override
    public void hideMsg() {
        if (dMsg != null) {
            dMsg.clear();
            dMsg = null;
        }
    }

    @Override
    public void tapOnMsg(PointF screenTapPoint) {
        // The tap position is not passed on; a tap anywhere goes to the message.
        if (dMsg != null) dMsg.tap();
    }

    @Override
    public void updateMsg() {
        if (dMsg != null) dMsg.update();
    }

    @Override
    public void drawMsg(Canvas canvas) {
        if (dMsg != null) dMsg.draw(canvas);
    }


    /*
     *
     *
     *
     * DrawableSelectorController
     *
     *
     *
     */

    @Override
    public boolean isShowSelector() {
        return dSelector != null;
    }

    @Override
    public void showSelector(DrawableSelector dSelector) {
        // Same replacement rule as showMsg, but no listener is attached here.
        if (this.dSelector != null) this.dSelector.clear();
        this.dSelector = dSelector;
    }

    @Override
    public void hideSelector() {
        if (dSelector != null) {
            dSelector.clear();
            dSelector = null;
        }
    }

    @Override
    public void tapOnSelector(PointF screenTapPoint) {
        // Unlike the message, the selector receives the tap point.
        if (dSelector != null) dSelector.tap(screenTapPoint);
    }

    @Override
    public void updateSelector() {
        if (dSelector != null) dSelector.update();
    }

    @Override
    public void drawSelector(Canvas canvas) {
        if (dSelector != null) dSelector.draw(canvas);
    }

    @Override
    public boolean back() {
        // Defaults for subclasses: back is not handled, the fill is black, flings are ignored and
        // sensor input is ignored.
        return false;
    }
    @Override
    public int fillColor() {
        return Color.BLACK;
    }
    @Override
    public boolean fling(PointF from, PointF to) {
        return false;
    }
    @Override
    public void sensor(float x, float y, float z) {}

    /** メッセージ表示中にタッチされたときの処理 */
    protected class DefaultMessageListener implements DrawableMessageListener {

        /* (非 Javadoc)
         * @see jp.co.lanrotra.gamedungeonquest6.drawable.DrawableMessageListener#onTapToMsgEnd()
         */
        @Override
        public void onTapToMsgEnd() {
            // Reaching the end of the message removes it, which lets taps fall through to the
            // selector and lists again.
            hideMsg();
        }

        /* (非 Javadoc)
         * @see jp.co.lanrotra.gamedungeonquest6.drawable.DrawableMessageListener#onTap()
         */
        @Override
        public void onTap() {}
    }
}
