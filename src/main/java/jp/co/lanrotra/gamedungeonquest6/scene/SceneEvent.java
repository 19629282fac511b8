/*
 * Builds the event screen: a background map, a status bar filled from the saved game state, a menu
 * with a back button and a quest event list, plus a one-time help message. Taps go first to the
 * base layer, then to the event list, then to the back button, which plays a press animation
 * before switching to the main scene. Each frame refreshes action points before the base update.
 * Drawing paints the base scene and then the overlay layer.
 */
package jp.co.lanrotra.gamedungeonquest6.scene;

import android.graphics.Canvas;
import android.graphics.PointF;

import jp.co.lanrotra.gamedungeonquest6.data.PhoneData;
import jp.co.lanrotra.gamedungeonquest6.drawable.DrawableListQuestEvent;
import jp.co.lanrotra.gamedungeonquest6.drawable.DrawableMenu;
import jp.co.lanrotra.gamedungeonquest6.drawable.DrawableStatus;
import jp.co.lanrotra.gamedungeonquest6.game.GameIcon;
import jp.co.lanrotra.gamedungeonquest6.game.GameStatus;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalAudioSound;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalImage;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalMaterial;
import jp.co.lanrotra.gamedungeonquest6.util.MsgUtil;
import jp.game.contents.common.view.SurfaceViewController;
import jp.game.contents.common.view.drawable.Drawable;
import jp.game.contents.common.view.drawable.listener.DrawableListener;
import jp.game.contents.common.view.scene.SceneMgrController;

/**
 * イベントシーン
 */
public class SceneEvent extends SceneBase {

    /** アイコン */
    private GameIcon gIcon = null;

    /** ステータス */
    private GameStatus gStatus = null;

    /** ステージ背景 */
    private Drawable pMap = null;
    /** ステータス */
    private DrawableStatus pStatus = null;
    /** メニュー */
    private DrawableMenu pMenu = null;
    /** 一覧 */
    private DrawableListQuestEvent pEventsSet = null;

    /**
     * コンストラクタ
     * @param ctr
     * @param mgr
     */
    public SceneEvent(SurfaceViewController ctr, SceneMgrController mgr) {
        super(ctr, mgr);

        // アイコン登録
        gIcon = new GameIcon();
        // Registers the icon set in the shared data cache under a fixed key, where code reading
        // that key finds this instance.
        ctr.System().data().setCache("GAME_ICON_KEY", gIcon);


        // ゲーム状態取得
        gStatus = new GameStatus(ctr.System(), ctr.Context());

        // ステージ背景
        pMap = new Drawable(SignalImage.MAP_SUB2, ctr.System());
        // Positions the background using the window's CBPos for the map's rectangle; the status
        // bar, menu, event list and help message take pMap.R() as their area.
        pMap.P( ctr.Window().CBPos(pMap.R()) );
        addDrawable(pMap);

        // ステータス
        pStatus = new DrawableStatus(pMap.R(), ctr.System());
        pStatus.setText("エルドラド");
        pStatus.setStone(gStatus.getMaterial(SignalMaterial.ST_STONE));
        pStatus.setStoneBonus(ctr.System(), ctr.Context());
        pStatus.setCoinAndMedal(gStatus.getMaterial(SignalMaterial.ST_COIN), gStatus.getMaterial(SignalMaterial.ST_MEDAL));
        pStatus.setAP(gStatus.getAp(), gStatus.getApMax(), ctr.System());
        addDrawable(pStatus);

        // メニュー
        pMenu = new DrawableMenu(pMap.R());
        pMenu.setupBack(ctr.System());
        addDrawable(pMenu);

        // イベント一覧
        pEventsSet = new DrawableListQuestEvent(pMap.R(), ctr, mgr, this, this);
        // The event list is registered with addDrawable, not addList, so the base class's list
        // routing ignores it and tap and drag below handle it.
        pEventsSet.showList(gStatus, pStatus, ctr.System(), ctr.Context());
        addDrawable(pEventsSet);

        // ヘルプ
        if (!PhoneData.loadFlag(PhoneData.FLAG.HELP_EVENT, ctr.Context())) {
            // The flag is saved before showing, so the help appears only on the first visit, even
            // if the scene is left before the message is dismissed.
            PhoneData.saveFlag(PhoneData.FLAG.HELP_EVENT, true, ctr.Context());
            showMsg(MsgUtil.generateHelpAt(PhoneData.FLAG.HELP_EVENT, pMap.R(), ctr.System()), new DefaultMessageListener());
        }
    }

    /* (非 Javadoc)
     * @see jp.co.lanrotra.gamedungeonquest6.scene.SceneBase#clear()
     */
    @Override
    public void clear() {
        super.clear();

        // The icon set is cleared after the base cleanup.
        if (gIcon != null) {
            gIcon.clear();
        }
    }

    @Override
    public boolean tap(PointF screenTouchPoint) {
        // A tap consumed by the base layer (message, selector, tap lock or a base list) never
        // reaches the event list or the menu.
        if (super.tap(screenTouchPoint)) return true;
        if (pEventsSet != null && pEventsSet.tap(screenTouchPoint)) return true;
        // The back button is checked last, so a tap handled by the event list never triggers it.
        if (pMenu != null && pMenu.isCollisionBack(screenTouchPoint)) {
            tapToMenuBack();
            return true;
        }
        return false;
    }

    /** メニューへ戻る→タップ */
    private void tapToMenuBack() {
        tapOnDrawable(pMenu.getDrawableBack(), SignalAudioSound.BUTTON, new DrawableListener() {

            @Override
            public void onMotionEnd() {
                // Navigation happens only after the press animation completes.
                back();
            }
        });
    }

    @Override
    public boolean drag(PointF screenTouchPoint, PointF lastPoint, boolean isFirst, boolean isEnd) {
        // Every path returns false, so drags are never reported as consumed; a base list taking
        // the drag only stops it here.
        if (super.drag(screenTouchPoint, lastPoint, isFirst, isEnd)) return false;
        if (isShowMsg()) return false;
        if (isShowSelector()) return false;

        // The drag area is checked on every event with the current point, so leaving the area
        // mid-drag stops forwarding. As in SceneBase, the first event is sent with zero movement.
        if (pEventsSet != null
        &&  pEventsSet.isShow()
        &&  pEventsSet.isDragArea(screenTouchPoint)) {
            pEventsSet.drag(screenTouchPoint, isFirst ? screenTouchPoint : lastPoint, isFirst, isEnd);
        }
        return false;
    }

    @Override
    public boolean back() {
        // Replaces this scene with a new main scene and reports back as handled.
        mgr.setScene(new SceneMain(ctr, mgr));
        return true;
    }

    @Override
    public void update() {
        // AP is refreshed before the base update, so the status display gets the latest value in
        // the same frame.
        updateAp();
        super.update();
    }

    /**
     * AP状態更新
     */
    private void updateAp() {
        if (gStatus == null) return;
        gStatus.updateAp(pStatus, ctr.System(), ctr.Context());
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // The overlay layer is drawn after the scene, so messages and lists appear on top.
        super.drawOverlay(canvas);
    }

}
