/*
 * Abstract scrollable list panel. A subclass builds DrawableParts rows and calls show, which wraps
 * them in a draggable DrawableDrag clipped to area; hide drops them again. Drag input goes
 * straight to that DrawableDrag. update advances the list and every row, and lazily builds a
 * vertical scroll meter whose thumb follows the list's top edge. Taps on rows or on subclass
 * buttons go through tapOnDrawable, which plays a sound, bobs the target down and back, blocks
 * further taps until that motion ends and then calls the supplied listener; onSelectedPart lets
 * the subclass decide what a chosen row does.
 */
package jp.co.lanrotra.gamedungeonquest6.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import jp.co.lanrotra.gamedungeonquest6.signal.SignalAudioSound;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalImage;
import jp.game.contents.common.util.MyCalc;
import jp.game.contents.common.view.SurfaceViewController;
import jp.game.contents.common.view.drawable.Drawable;
import jp.game.contents.common.view.drawable.DrawableDrag;
import jp.game.contents.common.view.drawable.DrawableParts;
import jp.game.contents.common.view.drawable.effect.DrawableColorEffect;
import jp.game.contents.common.view.drawable.factory.DrawableListFactory;
import jp.game.contents.common.view.drawable.listener.DrawableListener;
import jp.game.contents.common.view.drawable.motion.DrawableMoveMotion;
import jp.game.contents.common.view.scene.SceneMgrController;

/**
 * リスト
 */
public abstract class DrawableList extends Drawable {

    // 縦スクロール幅
    private final static float V_SCROLL_WIDTH = 8;
    // 縦スクロール値　余白
    private final static float V_SCROLL_SCALE = 2;

    /**
     * Visible list rectangle; rows are hit-tested and drawn only inside it, and the scroll meter
     * is built along its right edge.
     */
    protected RectF area = null;
    // コントローラ
    protected SurfaceViewController ctr = null;
    protected SceneMgrController mgr = null;
    protected DrawableMessageController ctrMessage = null;
    protected DrawableSelectorController ctrSelector = null;

    // リスト背景イメージ
    protected DrawableParts dListImageCache = null;
    // リスト
    protected DrawableDrag pList = null;
    /**
     * Rows passed to show; they are updated and drawn here as well as being handed to pList.
     */
    protected List<DrawableParts> pParts = null;

    // 縦スクロールメーター
    private Drawable pVScroll = null;
    private Drawable pVScrollValue = null;
    /**
     * Snapshot taken when the meter is built: the list top and thumb top at that moment, plus the
     * ratio of visible height to total row height that maps list movement onto thumb movement.
     */
    private float pVListInitialTop = 0;
    private float pVScrollValueInitialTop = 0;
    private float pVScrollValueRatio = 0;

    // 位置
    private float pListDefaultTop = 0;
    /**
     * Row positions captured by savePartDefault, paired with pListDefaultTop as their reference.
     */
    private List<PointF> pPartsDefaultPos = null;

    // タップ　無効化
    private boolean disableTap = false;


    public DrawableList(SignalImage image, RectF pos, RectF area, SurfaceViewController ctr,
                        SceneMgrController mgr, DrawableMessageController ctrMessage, DrawableSelectorController ctrSelector) {

        super(pos);

        this.pPartsDefaultPos = new ArrayList<PointF>();

        this.area = area;
        this.ctr = ctr;
        this.mgr = mgr;
        this.ctrMessage = ctrMessage;
        this.ctrSelector = ctrSelector;

        // Shared background image that rows are built from; released in clear.
        dListImageCache = new DrawableParts(image, this.ctr.System());

    }

    @Override
    public void clear()
    {
        if(dListImageCache != null) { dListImageCache.clear(); }
    }

    // 表示
    public boolean isShow() { return pList != null; }
    protected void show(List<DrawableParts> parts)
    {
        // Rebuilding discards any earlier scroll state; the meter is reset so update recomputes
        // its ratio for the new rows, and defaults are saved only after pList exists because
        // savePartDefault reads its top.
        pList = DrawableListFactory.create(parts, area, false, true);
        pParts = parts;
        pVScroll = null;    // リセット 縦スクロール
        savePartDefault();
    }
    protected void hide() { pList = null; pParts = null; pVScroll = null; pVScrollValue = null; }

    // 基準座標記憶
    protected void savePartDefault()
    {
        pListDefaultTop = pList.R().top;
        pPartsDefaultPos = new ArrayList<PointF>();
        for(int ii = 0; ii < pParts.size(); ii++) {
            pPartsDefaultPos.add(pParts.get(ii).P());
        }
    }
    protected PointF getPartDefault(int ii)
    {
        if(pPartsDefaultPos == null) {
            return new PointF(0,0); }
        else {
            // Adds the list's scroll since the snapshot, e.g. a saved y of 200 with the list top
            // moved from 120 to 60 gives 140; ii must index a saved row.
            return MyCalc.addY(pPartsDefaultPos.get(ii), pList.R().top - pListDefaultTop);
        }
    }

    // タップ
    protected void tapOnDrawable(
            final Drawable pDrawable, SignalAudioSound sound,
            final DrawableListener listener)
    {
        // While set, tap returns true, which subclasses treat as "ignore this tap", so a second
        // tap cannot start another bounce or fire the listener twice.
        disableTap = true;
        ctr.System().audio().playSound(sound);
        pDrawable.setMotion(new DrawableMoveMotion(
                pDrawable.P(), MyCalc.addY(pDrawable.P(), 4)));
        pDrawable.setListener(new DrawableListener() {
            @Override
            public void onMotionEnd() {
                // The return motion starts where the first ended and moves back up 4 pixels; only
                // its end re-enables taps and calls the caller's listener.
                pDrawable.setMotion(new DrawableMoveMotion(
                        pDrawable.P(), MyCalc.addY(pDrawable.P(), -4)));
                pDrawable.setListener(new DrawableListener() {
                    @Override
                    public void onMotionEnd() {
                        disableTap = false;
                        listener.onMotionEnd();
                    }
                });
            }
        });
    }
    /**
     * Returns true when taps must be ignored: while hidden or while a tap bounce is running.
     */
    public boolean tap(PointF tap) {
        if(!isShow()) { return true; }
        else { return this.disableTap; }
    }
    protected boolean tapOnParts(PointF tap)
    {
        if(!isShow()) { return true; }
        // Taps outside area are rejected first, so rows scrolled out of view and clipped away
        // cannot be hit.
        if(!MyCalc.collision(area, tap)) { return false; }

        // Only the first row under the tap is used, and the selection callback runs after the
        // bounce finishes.
        for (final DrawableParts pPart : pParts) {
            if (pPart.collision(tap)) {
                tapOnDrawable(pPart, SignalAudioSound.BUTTON, new DrawableListener() {
                    @Override
                    public void onMotionEnd() {
                        onSelectedPart(pPart);
                    }
                });
                return true;
            }
        }
        return false;
    }
    protected abstract void onSelectedPart(DrawableParts part);

    // ドラッグ
    public void drag(PointF now, PointF start, boolean isDragging, boolean isDragEnd)
    {
        if(!isShow()) { return; }

        pList.drag(now, start, isDragging, isDragEnd);

    } //  public void drag(.

    // アップデート
    @Override
    public void update()
    {
        super.update();

        if(pList != null) { pList.update(); }
        if(pParts != null) {
            for(DrawableParts pParts : pParts) {
                pParts.update();
            }
        }

        // The meter is built once per show, on the first update after it, because show and hide
        // reset pVScroll to null.
        if(isShow()) {
            // 縦スクロールメーター　設定
            if (pVScroll == null) {
                // 横幅指定
                pVScroll = new Drawable(MyCalc.setW(area, V_SCROLL_WIDTH));
                pVScroll.P(MyCalc.setX(pVScroll.P(), area.right));
                // 単色
                {
                    DrawableColorEffect effect = new DrawableColorEffect();
                    effect.setColor(Color.DKGRAY);
                    pVScroll.setEffect(effect);
                }
                // 縦スクロール値　設定
                pVScrollValue = new Drawable(MyCalc.scale(pVScroll.R(), -V_SCROLL_SCALE));
                pVScrollValue.P(MyCalc.add(pVScroll.P(), new PointF(V_SCROLL_SCALE, V_SCROLL_SCALE)));
                // 単色
                {
                    DrawableColorEffect effect = new DrawableColorEffect();
                    effect.setColor(Color.WHITE);
                    pVScrollValue.setEffect(effect);
                }

                // 縦スクロール比率決定
                boolean isFirst = true;
                float totalTop = 0;
                float totalBottom = 0;
                // Finds the vertical extent of all rows: the smallest top and the largest bottom.
                for(DrawableParts pParts : pParts) {
                    if(isFirst) {
                        isFirst = false;
                        totalTop = pParts.R().top;
                        totalBottom = pParts.R().bottom;
                    }
                    else {
                        if(totalTop > pParts.R().top) {
                            totalTop = pParts.R().top; }
                        if(totalBottom < pParts.R().bottom) {
                            totalBottom = pParts.R().bottom; }
                    }
                }
                pVListInitialTop = pList.R().top;
                pVScrollValueInitialTop = pVScrollValue.Y();
                // Ratio of visible height to content height, e.g. an area 480 tall over rows
                // spanning 960 gives 0.5, so the thumb is shrunk to half its track height.
                pVScrollValueRatio = area.height() / (totalBottom - totalTop);
                pVScrollValue.R(MyCalc.setH(pVScrollValue.R(), pVScrollValue.H() * pVScrollValueRatio));
            }

            // 縦スクロール値　位置
            if(pVScrollValueRatio < 1) {
                pVScrollValue.P(MyCalc.setY(pVScrollValue.P(),
                        pVScrollValueInitialTop + ((pVListInitialTop - pList.R().top) * pVScrollValueRatio)));
            }

            // 縦スクロール更新
            if (pVScrollValueRatio < 1) {
                pVScroll.update();
                pVScrollValue.update();
            }
        }

    } //  public void update()

    // 描画
    @Override
    public void draw(Canvas canvas)
    {
        drawSuper(canvas);
        drawSelf(canvas);

    } // public void draw(

    protected void drawSuper(Canvas canvas) { super.draw(canvas); }
    protected void drawSelf(Canvas canvas)
    {
        // 縦スクロール描画
        if (pVScroll != null) {
            if(pVScrollValueRatio < 1) {
                pVScroll.draw(canvas);
            }
        }
        if (pVScrollValue != null) {
            if(pVScrollValueRatio < 1) {
                pVScrollValue.draw(canvas);
            }
        }

        // The clip applies only to the list and rows and is restored afterwards, so the meter
        // drawn above and anything drawn after this call stay unclipped.
        canvas.save();
        canvas.clipRect(area);
        {
            // リスト描画
            if (pList != null) { pList.draw(canvas); }
            if (pParts != null) {
                for (DrawableParts pPart : pParts) {
                    pPart.draw(canvas);
                }
            }
        }
        canvas.restore();

    } // protected void drawSelf(Canvas canvas)

}
