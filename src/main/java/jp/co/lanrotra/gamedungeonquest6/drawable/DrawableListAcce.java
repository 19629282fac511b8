/*
 * Accessory list panel. showList sorts the accessories from GameStatus, pages them six per page
 * and builds a row for each one on the current page, highlighting the one matching the held
 * material. Below the list sit sort, close and page buttons; taps go to those buttons first and
 * then to rows, each through the base bounce in tapOnDrawable. Sort and page buttons change
 * sortValue or pageCur and call reShowList, which replays showList with the arguments saved on its
 * last call. The chosen sort mode is kept in phone storage and read back at construction.
 */
package jp.co.lanrotra.gamedungeonquest6.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import jp.co.lanrotra.gamedungeonquest6.data.GameDataMaterial;
import jp.co.lanrotra.gamedungeonquest6.data.PhoneData;
import jp.co.lanrotra.gamedungeonquest6.drawable.callback.DrawableListCallback;
import jp.co.lanrotra.gamedungeonquest6.game.GameStatus;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalAudioSound;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalCharaModel;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalImage;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalMaterial;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalMaterialEffect;
import jp.co.lanrotra.gamedungeonquest6.util.ColorUtil;
import jp.co.lanrotra.gamedungeonquest6.util.TextUtil;
import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.util.MyCalc;
import jp.game.contents.common.view.SurfaceViewController;
import jp.game.contents.common.view.drawable.Drawable;
import jp.game.contents.common.view.drawable.DrawableParts;
import jp.game.contents.common.view.drawable.DrawableText;
import jp.game.contents.common.view.drawable.effect.DrawableColorEffect;
import jp.game.contents.common.view.drawable.listener.DrawableListener;
import jp.game.contents.common.view.scene.SceneMgrController;

/**
 * アクセサリリスト
 */
public class DrawableListAcce extends DrawableList {

    /**
     * Semi-transparent black applied as this panel's own background effect.
     */
    private final static int BG_COLOR = Color.argb(192, 0, 0, 0);
    /**
     * Fixed list area in screen coordinates, 460 wide and 480 tall.
     */
    private final static RectF AREA = new RectF(10, 120, 470, 600);

    private final static PointF SORT_OFFSET = new PointF(0, 60);
    private final static PointF CANCEL_OFFSET = new PointF(0, 60);
    private final static PointF PAGE_OFFSET = new PointF(0, 120);

    private final static String CANCEL_STR = "とじる";
    private final static int TEXT_SIZE = 16;
    /**
     * Rows per page; see the paging loop in showList.
     */
    private final static int PAGE_PARTS_MAX = 6;
    private final static String PAGEL_STR = "←";
    private final static String PAGER_STR = "→";
    private final static String PAGEC_STR = "%d/%d";

    // 外部からもらう
    private AppSystem mySystem = null;
    private Context myContext = null;
    private GameStatus gStatus = null;
    private DrawableStatus pStatus = null;
    private GameDataMaterial gData = null;
    private DrawableListCallback gCallback = null;

    // ソートボタン
    private DrawableText dSort = null;

    // とじるボタン
    private DrawableText dCancel = null;
    // ページ
    private DrawableText dPageC = null;
    private DrawableText dPageL = null;
    private DrawableText dPageR = null;
    /**
     * 1-based page being shown; it persists across showList calls, while pageMax is recounted on
     * each call.
     */
    private int pageCur = 0;
    private int pageMax = 0;

    // ソート値
    private String[] sortText = new String[] { "しゅるい", "レベル" };
    /**
     * Index into sortText: 0 orders by signal id, 1 by level descending; persisted under
     * SORT_ACCE.
     */
    private int sortValue = 0;


    public DrawableListAcce(RectF pos,
                            SurfaceViewController ctr,
                            SceneMgrController mgr,
                            DrawableMessageController ctrMessage,
                            DrawableSelectorController ctrSelector)
    {
        super(SignalImage.LIST, pos, AREA, ctr, mgr, ctrMessage, ctrSelector);

        // ソートボタン
        {
            dSort = TextUtil.generate(SignalImage.BTN_EXECUTE, ctr.System());
            dSort.P(MyCalc.add(MyCalc.leftBottom(dSort.R(), area), SORT_OFFSET));
            dSort.setText("");
            dSort.setTextAlign(1, 1);
            dSort.setTextSize(TEXT_SIZE);
            // The stored mode is loaded before the label is set so the button shows the saved
            // choice.
            loadSortValue();
            setUpSortText();
        }
        // とじるボタン
        {
            dCancel = TextUtil.generate(SignalImage.BTN_EXECUTE, ctr.System());
            dCancel.P(MyCalc.add(MyCalc.rightBottom(dCancel.R(), area), CANCEL_OFFSET));
            dCancel.setText(CANCEL_STR);
            dCancel.setTextAlign(1, 1);
            dCancel.setTextSize(TEXT_SIZE);
        }
        // ページ
        {
            pageCur = 1;
            pageMax = 1;
            dPageC = TextUtil.generate(SignalImage.BTN_EXECUTE, ctr.System());
            dPageC.P(MyCalc.add(MyCalc.centerBottom(dPageC.R(), area), PAGE_OFFSET));
            dPageC.setText(String.format(PAGEC_STR, pageCur, pageMax));
            dPageC.setTextAlign(1, 1);
            dPageC.setTextSize(TEXT_SIZE);
            // Page widgets start at alpha 255; showList sets alpha 0 on those that apply, and
            // tapOnBtn accepts page taps only at alpha 0 or less.
            dPageC.setAlpha(255);
            dPageL = TextUtil.generate(SignalImage.BTN_EXECUTE_SMALL, ctr.System());
            dPageL.P(MyCalc.add(MyCalc.leftBottom(dPageL.R(), area), PAGE_OFFSET));
            dPageL.setText(PAGEL_STR);
            dPageL.setTextAlign(1, 1);
            dPageL.setTextSize(TEXT_SIZE);
            dPageL.setAlpha(255);
            dPageR = TextUtil.generate(SignalImage.BTN_EXECUTE_SMALL, ctr.System());
            dPageR.P(MyCalc.add(MyCalc.rightBottom(dPageR.R(), area), PAGE_OFFSET));
            dPageR.setText(PAGER_STR);
            dPageR.setTextAlign(1, 1);
            dPageR.setTextSize(TEXT_SIZE);
            dPageR.setAlpha(255);
        }

        // 背景
        {
            DrawableColorEffect effect = new DrawableColorEffect();
            effect.setColor(BG_COLOR);
            setEffect(effect);
        }

    }

    // 表示
    public void showList(final GameDataMaterial data, GameStatus status, DrawableStatus draStatus,
                         AppSystem system, Context context, DrawableListCallback callback)
    {
        // Arguments are kept so reShowList can rebuild the same list after a sort change, a page
        // change or an empty page.
        this.mySystem = system;
        this.myContext = context;
        this.gStatus = status;
        this.pStatus = draStatus;
        this.gData = data;
        this.gCallback = callback;

        // リスト選択項目設定
        pageMax = 1;
        List<DrawableParts> parts = new ArrayList<DrawableParts>();
        {
            // 一覧　ソート
            List<GameDataMaterial> allMaterial = gStatus.getAcces();
            // Collections.sort reorders the list returned by getAcces in place.
            Collections.sort(allMaterial, new Comparator<GameDataMaterial>() {
                @Override
                public int compare(GameDataMaterial lhs, GameDataMaterial rhs) {
                    int lspc = 0;
                    int rspc = 0;
                    // Mode 0 compares signal ids, with the held item's key forced to 99. Mode 1
                    // swaps sides so higher levels come first: lhs level 3 and rhs level 5 give 5
                    // - 3 = 2, putting rhs first, and the held item's key 99 puts it ahead of any
                    // level below 99. Equal keys fall back to ascending signal id.
                    if(sortValue == 0) {
                        lspc = compareHold(lhs.getSignalId(), lhs);
                        rspc = compareHold(rhs.getSignalId(), rhs);
                    }
                    else {
                        // レベルは降順
                        lspc = compareHold(rhs.getLv(), rhs);
                        rspc = compareHold(lhs.getLv(), lhs);
                    }
                    if(lspc == rspc) {
                        return lhs.getSignalId() - rhs.getSignalId(); }
                    else {
                        return lspc - rspc; }
                }
                private int compareHold(int v, GameDataMaterial m) {
                    if(gData != null && gData.getSignalId() == m.getSignalId()) { return 99; }
                    else { return v; }
                }
            });

            // 一覧作成
            int count = 0;
            for (int ii = 0; ii < allMaterial.size(); ii++) {
                final GameDataMaterial m = allMaterial.get(ii);
                SignalMaterial s = m.getSignal();

                // ページ判定
                count++;
                // Every seventh item opens a new page: with 14 items pageMax ends at 3 and items 7
                // to 12 land on page 2.
                if(count > PAGE_PARTS_MAX) {
                    count = 1;
                    pageMax++;
                }

                // ページが合わなければ、スキップ
                if(pageCur != pageMax) { continue; }

                // パーツ設定
                boolean isHold = false;
                if(gData != null && gData.getSignalId() == m.getSignalId()) {
                    isHold = true;
                }
                DrawableParts part = generateListParts(m, s, m.isEquip(), dListImageCache, ctr.System());
                if(isHold) {
                    // The held material's row is tinted with the highlight colour.
                    part.setColor(ColorUtil.YAMABUKI);
                }
                parts.add(part);
            }
        }

        // No rows for the current page: a page past the end, for example after the list shrank,
        // falls back to page 1 and rebuilds; on page 1 the method returns without calling show.
        if(parts.size() <= 0) {
            if(pageCur > 1) { pageCur = 1; reShowList(); }
            return;
        }

        // ページ調整
        pageCur = pageCur > pageMax ? pageMax : pageCur;
        // The page counter is given alpha 0 and fresh text only when there is more than one page;
        // the arrows get alpha 0 only when a previous or next page exists.
        if(pageMax > 1) {
            dPageC.setAlpha(0);
            dPageC.setText(String.format(PAGEC_STR, pageCur, pageMax));
        }
        else {
            dPageC.setAlpha(255);
        }
        if(pageCur > 1) { dPageL.setAlpha(0); } else { dPageL.setAlpha(255); }
        if(pageMax > pageCur) { dPageR.setAlpha(0); } else { dPageR.setAlpha(255); }

        show(parts);

    } // public void showList(

    // パーツ生成
    public static DrawableParts generateListParts(GameDataMaterial m, SignalMaterial s, boolean isEquip,
                                                  DrawableParts imageCache, AppSystem system)
    {
        // Each row starts from the shared image and stacks its pieces at fixed offsets from the
        // row origin.
        DrawableParts part = new DrawableParts(imageCache);
        Drawable drawable;
        DrawableText text;

        // アクセサリー画像
        drawable = new Drawable(s.Model(), null, system);
        drawable.P(MyCalc.add(part.P(), new PointF(16, 14)));
        part.addPartDrawable(drawable);
        // アクセサリー　Lv
        text = TextUtil.generate(part.R(), system);
        text.P(part.P());
        // Level 1 shows the bare name; level 3 appends +2.
        text.setText(s.Name() + (m.getLv() <= 1 ? "" : String.format("+%d", m.getLv() - 1)));
        text.setTextSize(16);
        text.setTextAlign(0, 0);
        text.setTextOffset(new PointF(44, 16));
        text.setTextColor(Color.WHITE);
        part.addPartDrawable(text);

        // 効果
        SignalMaterialEffect me = SignalMaterialEffect.findByID(s.Id());
        if(me != null) {
            // 効果画像
            drawable = new Drawable(me.Model(), null, system);
            drawable.P(MyCalc.add(part.P(), new PointF(16, 40)));
            part.addPartDrawable(drawable);
            // 効果　値
            text = TextUtil.generate(part.R(), system);
            text.P(part.P());
            // The effect name serves as a format string fed a whole percentage, e.g. a value of
            // 0.25 is passed as 25.
            text.setText(String.format(me.Name(), (int)(me.Value(m.getLv()) * 100)));
            text.setTextSize(16);
            text.setTextAlign(0, 0);
            text.setTextOffset(new PointF(44, 42));
            text.setTextColor(Color.WHITE);
            part.addPartDrawable(text);
        }
        // 装備状態
        if(isEquip) {
            // 装備キャラ表示
            text = TextUtil.generate(SignalCharaModel.findByID(m.getEquipChara()).Caption(), null, system);
            text.P(part.P());
            text.setText(" E ");
            text.setTextSize(16);
            text.setTextAlign(2, 0);
            text.setTextOffset(new PointF(-4, 4));
            text.setTextColor(ColorUtil.YAMABUKI);
            part.addPartDrawable(text);
        }

        // The material is stored as the row key so onSelectedPart can hand it to the callback.
        part.setKey(m);

        return part;

    } // public static DrawableParts generateListParts(

    public void hideList() { hide(); }

    private void reShowList()
    {
        this.showList(gData, gStatus, pStatus, mySystem, myContext, gCallback);
    }

    // クリア
    @Override
    public void clear()
    {
        super.clear();
        if(dSort != null) { dSort.clear(); }
        if(dCancel != null) { dCancel.clear(); }
        if(dPageC != null) { dPageC.clear(); }
        if(dPageL != null) { dPageL.clear(); }
        if(dPageR != null) { dPageR.clear(); }
    }

    // タップ
    @Override
    public boolean tap(PointF tap) {
        // 上位の処理
        if(super.tap(tap)) { return false; }
        // ボタン
        if(tapOnBtn(tap)) { return true; }
        // リスト判定
        if(tapOnParts(tap)) { return true; }
        // なし
        return false;
    }
    /**
     * Buttons are checked before rows; each action runs only after its bounce ends, and true means
     * the tap was consumed.
     */
    private boolean tapOnBtn(PointF tap)
    {
        // ソート
        if(dSort != null && dSort.collision(tap)) {
            tapOnDrawable(dSort, SignalAudioSound.BUTTON, new DrawableListener() {
                @Override
                public void onMotionEnd() {
                    // Cycles and saves the mode, refreshes the label and rebuilds in the new
                    // order, keeping the current page.
                    changeSortValue();
                    setUpSortText();
                    reShowList();
                }
            });
            return true;
        }
        // とじる
        if(dCancel != null && dCancel.collision(tap)) {
            tapOnDrawable(dCancel, SignalAudioSound.BUTTON, new DrawableListener() {
                @Override
                public void onMotionEnd() {
                    // After hide, isShow is false and tap ignores input until showList runs again.
                    hide();
                }
            });
            return true;
        }
        // ページ
        if(dPageL != null && dPageL.collision(tap) && dPageL.getAlpha() <= 0) {
            tapOnDrawable(dPageL, SignalAudioSound.BUTTON, new DrawableListener() {
                @Override
                public void onMotionEnd() {
                    // Clamped to stay at 1 or above before rebuilding.
                    pageCur = Math.max(1, pageCur - 1);
                    reShowList();
                }
            });
            return true;
        }
        if(dPageR != null && dPageR.collision(tap) && dPageR.getAlpha() <= 0) {
            tapOnDrawable(dPageR, SignalAudioSound.BUTTON, new DrawableListener() {
                @Override
                public void onMotionEnd() {
                    // Clamped to pageMax before rebuilding.
                    pageCur = Math.min(pageMax, pageCur + 1);
                    reShowList();
                }
            });
            return true;
        }
        // 該当なし
        return false;
    }
    @Override
    protected void onSelectedPart(DrawableParts part)
    {
        if(part.getKey() != null) {
            // Rows built by generateListParts always carry their material as key, and a null
            // callback simply drops the selection.
            if(gCallback != null) { gCallback.onSelected(part.getKey()); }
        }
    }

    // アップデート
    @Override
    public void update()
    {
        // Buttons update after the base list and rows.
        super.update();

        if(dSort != null) { dSort.update(); }
        if(dCancel != null) { dCancel.update(); }
        if(dPageC != null) { dPageC.update(); }
        if(dPageL != null) { dPageL.update(); }
        if(dPageR != null) { dPageR.update(); }

    } // public void update()

    // 描画
    @Override
    public void draw(Canvas canvas)
    {
        // Buttons are drawn after the base list, so they sit over it and outside its clip.
        super.draw(canvas);

        if(dSort != null) { dSort.draw(canvas); }
        if(dCancel != null) { dCancel.draw(canvas); }
        if(dPageC != null) { dPageC.draw(canvas); }
        if(dPageL != null) { dPageL.draw(canvas); }
        if(dPageR != null) { dPageR.draw(canvas); }

    } // public void draw(

    // ソート
    private void loadSortValue()
    {
        // Uses the controller's context because myContext is still null when the constructor calls
        // this.
        sortValue = PhoneData.loadValue(PhoneData.VALUE.SORT_ACCE, ctr.Context());
    }
    private void changeSortValue()
    {
        // Cycles 0, 1, 0 over the two labels; myContext is set by then, since sort taps are only
        // accepted after showList.
        sortValue = (sortValue + 1) % sortText.length;
        PhoneData.saveValue(PhoneData.VALUE.SORT_ACCE, sortValue, myContext);
    }
    private void setUpSortText()
    {
        if(dSort == null) { return; }
        // Guards an out-of-range stored value, which leaves the previous label in place.
        if(sortValue >= sortText.length) { return; }

        dSort.setText(sortText[sortValue]);
    }

}
