/*
 * Shows one character's equips as a paged list with six rows per page, plus a close button, left
 * and right page arrows and a page counter drawn with it. showList sorts the equips, counts the
 * character's equips into pages, and builds rows only for the page in pageCur. The arrow handlers
 * change pageCur and call reShowList, which reruns showList with the stored arguments. The held
 * equip is tinted, and its key may be cleared, like the key of an over-cost equip, so tapping it
 * reports nothing. The static generateListParts is the row builder that other list classes also
 * call.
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

import jp.co.lanrotra.gamedungeonquest6.data.GameDataEquip;
import jp.co.lanrotra.gamedungeonquest6.drawable.callback.DrawableListCallback;
import jp.co.lanrotra.gamedungeonquest6.game.GameStatus;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalAudioSound;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalCharaModel;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalEquip;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalEquipEffect;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalImage;
import jp.co.lanrotra.gamedungeonquest6.util.ColorUtil;
import jp.co.lanrotra.gamedungeonquest6.util.GameUtil;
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

public class DrawableListEquip extends DrawableList {

    /**
     * Black at alpha 192, applied to the whole list as a color effect in the constructor.
     */
    private static final int BG_COLOR = Color.argb(192, 0, 0, 0);

    private static final RectF AREA = new RectF(
            10.0f,
            120.0f,
            470.0f,
            600.0f);

    private static final int TEXT_SIZE = 16;


    private static final String CANCEL_STR = "とじる";

    private static final String PAGEL_STR = "←";
    private static final String PAGER_STR = "→";
    /**
     * Filled with the current and total page, so page 2 of 3 reads 2/3.
     */
    private static final String PAGEC_STR = "%d/%d";

    /**
     * Added to the bottom-anchored positions computed from area: the close button sits 60 lower
     * and the page row 120 lower.
     */
    private static final PointF CANCEL_OFFSET = new PointF(0.0f, 60.0f);
    private static final PointF PAGE_OFFSET = new PointF(0.0f, 120.0f);


    /**
     * Rows per page, so the seventh matching equip starts page two.
     */
    private static final int PAGE_PARTS_MAX = 6;

    private AppSystem mySystem = null;
    private Context myContext = null;

    private GameStatus gStatus = null;
    private DrawableStatus pStatus = null;

    private GameDataEquip gData = null;
    private SignalCharaModel gChara = null;
    private DrawableListCallback gCallback = null;

    private DrawableText dCancel = null;
    private DrawableText dPageC = null;
    private DrawableText dPageL = null;
    private DrawableText dPageR = null;

    /**
     * pageCur is reset to 1 only in the constructor and in the empty-page fallback, so a later
     * showList reopens on the page last viewed; pageMax is recounted by each showList.
     */
    private int pageCur = 0;
    private int pageMax = 0;

    /**
     * When false, the held equip's row key is cleared, so tapping it does nothing.
     */
    private boolean selfSelectable = false;

    /**
     * -1 means no cost limit; otherwise any equip that is not held and costs more than this value
     * is greyed and cannot be chosen.
     */
    private int selectableCost = 0;


    public DrawableListEquip(RectF src,
                             SurfaceViewController _ctr, SceneMgrController _scene,
                             DrawableMessageController _msg, DrawableSelectorController _slc) {
        super(SignalImage.LIST, src, AREA, _ctr, _scene, _msg, _slc);

        dCancel = TextUtil.generate(SignalImage.BTN_EXECUTE, ctr.System());
        dCancel.P(MyCalc.add(MyCalc.rightBottom(dCancel.R(), area), CANCEL_OFFSET));
        dCancel.setText(CANCEL_STR);
        dCancel.setTextAlign(1, 1);
        dCancel.setTextSize(TEXT_SIZE);

        pageCur = 1;
        pageMax = 1;

        dPageC = TextUtil.generate(SignalImage.BTN_EXECUTE, ctr.System());
        dPageC.P(MyCalc.add(MyCalc.centerBottom(dPageC.R(), area), PAGE_OFFSET));
        dPageC.setText(String.format(PAGEC_STR, pageCur, pageMax));
        dPageC.setTextAlign(1, 1);
        dPageC.setTextSize(TEXT_SIZE);
        // In this class alpha 0 marks a page control as active and 255 as inactive. showList sets
        // 0 when there is more than one page or a page in that direction, and tapOnBtn reacts to
        // an arrow only at alpha 0, so both arrows start inactive.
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

        DrawableColorEffect eff = new DrawableColorEffect();
        eff.setColor(BG_COLOR);
        this.setEffect(eff);


        selfSelectable = false;

        selectableCost = -1;
    }


    public void setSelfSelectable(boolean isAble) {
        selfSelectable = isAble;
    }


    public void setSelectableCost(int _cost) {
        selectableCost = _cost;
    }


    /**
     * All arguments are stored so reShowList can rebuild the list with them; pageMax restarts at 1
     * and grows while the equips are counted.
     */
    public void showList(GameDataEquip g_data, SignalCharaModel g_chara, GameStatus g_status, DrawableStatus d_status,
                         AppSystem _sys, Context ctx, DrawableListCallback callback) {

        mySystem = _sys;
        myContext = ctx;

        gStatus = g_status;
        pStatus = d_status;

        gData = g_data;
        gChara = g_chara;
        gCallback = callback;

        pageMax = 1;

        List<DrawableParts> liParts = new ArrayList<>();

        List<GameDataEquip> liEquip = gStatus.getEquips();
        // Sorts the list returned by getEquips in place by signal id, except that the held equip
        // is keyed as 99. For example, ids 3, 7 and 12 with 7 held give keys 3, 99 and 12, so the
        // order is 3, 12, 7. Ties fall back to the plain signal ids.
        Collections.sort(liEquip, new Comparator<GameDataEquip>() {
            @Override
            public int compare(GameDataEquip g1, GameDataEquip g2) {

                final int a = compareHold(g1.getSignalId(), g1);
                final int b = compareHold(g2.getSignalId(), g2);
                final int cmp = a - b;
                if (cmp == 0) {
                    return g1.getSignalId() - g2.getSignalId();
                }

                return cmp;
            }


            private int compareHold(int val, GameDataEquip g_off) {
                if (gData != null && gData.getSignalId() == g_off.getSignalId()) {
                    return 99;
                }

                return val;
            }
        });

        int pageCnt = 0;

        // Only equips whose signal belongs to gChara are counted. Every seventh one raises pageMax
        // and restarts pageCnt at 1, so pageMax follows the page of the current equip and ends as
        // the total page count.
        for (int i=0;i < liEquip.size();i++) {

            GameDataEquip g_equip = liEquip.get(i);

            if (g_equip.getSignal().Chara() != gChara.Id()) {
                continue;
            }

            pageCnt++;
            if (pageCnt > PAGE_PARTS_MAX) {
                pageMax++;
                pageCnt = 1;
            }

            // Rows are built only while the counted page equals pageCur. For example, with 14
            // matching equips and pageCur 2, equips 7 to 12 get rows and pageMax ends at 3.
            if (pageCur != pageMax) {
                continue;
            }

            final boolean hold = (gData != null && gData.getSignalId() == g_equip.getSignalId());
            // notCost is always false for the held equip and whenever selectableCost is negative.
            final boolean notCost = hold == false && (selectableCost >= 0 && selectableCost < GameUtil.cost(g_equip));
            DrawableParts dfg = DrawableListEquip.generateListParts(g_equip, g_equip.getSignal(), true, false, notCost, dListImageCache, ctr.System());
            if (dfg == null) {
                continue;
            }

            // The held equip is flagged by the whole row's color, ColorUtil.YAMABUKI.
            if (hold) {
                dfg.setColor(ColorUtil.YAMABUKI);
            }

            if (hold && selfSelectable == false) {
                dfg.setKey(null);
            }

            if (notCost) {
                dfg.setKey(null);
            }

            liParts.add(dfg);
        }

        // If the page is empty and pageCur is above 1, as happens after the equip list shrinks,
        // the list is rebuilt from page 1 through reShowList. An empty page 1 returns without
        // calling show() and leaves the page controls unchanged.
        if (liParts.size() <= 0) {
            if (pageCur > 1) {
                pageCur = 1;

                reShowList();
            }
            return;
        }

        pageCur = (pageCur > pageMax) ? pageMax : pageCur;
        // Sets the active states described at the constructor: the counter when there is more than
        // one page, the left arrow when pageCur is above 1, and the right arrow while later pages
        // exist. The counter text is refreshed only when there is more than one page.
        if (pageMax > 1) {
            dPageC.setAlpha(0);
            dPageC.setText(String.format(PAGEC_STR, pageCur, pageMax));
        }
        else {
            dPageC.setAlpha(255);
        }
        if (pageCur > 1) {
            dPageL.setAlpha(0);
        }
        else {
            dPageL.setAlpha(255);
        }
        if (pageMax > pageCur) {
            dPageR.setAlpha(0);
        }
        else {
            dPageR.setAlpha(255);
        }
        show(liParts);
    }


    /**
     * Builds one row: the equip icon, a name/description line, and, for each effect id of sig that
     * resolves, its icon and percentage plus an equip cost label. The row key is g_data, which is
     * what a selection reports. In every color choice, _invalid outranks _disable.
     */
    public static DrawableParts generateListParts(final GameDataEquip g_data, final SignalEquip sig, boolean _disable, boolean _lack, boolean _invalid, DrawableParts imgCache, AppSystem mySys) {

        DrawableParts dfg = new DrawableParts(imgCache);

        Drawable d = new Drawable(sig.Model(), null, mySys);
        d.P(MyCalc.add(dfg.P(), new PointF(16.0f, 14.0f)));
        dfg.addPartDrawable(d);

        DrawableText dText = TextUtil.generate(dfg.R(), mySys);
        dText.P(dfg.P());
        dText.setText(String.format("%s/%s", sig.Name(), sig.Description()));
        dText.setTextSize(TEXT_SIZE);
        dText.setTextAlign(0, 0);
        dText.setTextOffset(new PointF(44, 16));
        dText.setTextColor(_invalid ? Color.GRAY : (_disable ? Color.WHITE : ColorUtil.GOLD));
        dfg.addPartDrawable(dText);

        for (int i=0;i < sig.Eff().length;i++) {

            final SignalEquipEffect g_eff = SignalEquipEffect.findByID(sig.Eff()[i]);
            if (g_eff == null) {
                continue;
            }

            // The effect value is cut to an int, so 12.7 shows as 12%.
            final int per = (int)g_data.getValue(i);
            // Even indexes go in the column at x 16 and odd indexes at x 216, all on the same row
            // height of 42.
            final float xx = (i % 2 == 0) ? 16 : 216;
            d = new Drawable(g_eff.Model(), null, mySys);
            d.P(MyCalc.add(dfg.P(), new PointF(xx, 42.0f)));
            dfg.addPartDrawable(d);

            dText = TextUtil.generate(dfg.R(), mySys);
            dText.P(dfg.P());
            dText.setText(String.format("%s%d%%", g_eff.Name(), per));
            dText.setTextSize(TEXT_SIZE);
            dText.setTextAlign(0, 0);
            dText.setTextOffset(new PointF(xx + 28.0f, 44));
            // The order is grey when invalid, white when disabled, grey when lacking, and
            // ColorUtil.YAMABUKI otherwise; _lack changes only these effect lines.
            dText.setTextColor(_invalid ? Color.GRAY : (_disable ? Color.WHITE : (_lack ? Color.GRAY : ColorUtil.YAMABUKI)));
            dfg.addPartDrawable(dText);

            // This label is created inside the loop, so a row whose effects all fail to resolve
            // has no cost label.
            dText = TextUtil.generate(dfg.R(), mySys);
            dText.P(dfg.P());
            dText.setText(String.format("そうびコスト%d", GameUtil.cost(g_data)));
            dText.setTextSize(TEXT_SIZE);
            dText.setTextAlign(2, 0);
            dText.setTextColor(_invalid ? ColorUtil.SYU : (_disable ? Color.WHITE : ColorUtil.GOLD));
            dfg.addPartDrawable(dText);
        }

        dfg.setKey(g_data);

        return dfg;
    }


    public void hideList() {

        hide();
    }


    /**
     * Requires an earlier showList, since it passes back the stored arguments.
     */
    private void reShowList() {

        showList(gData, gChara, gStatus, pStatus, mySystem, myContext, gCallback);
    }


    @Override
    public void clear() {
        // The buttons are not rows of the base list, so clear, update and draw each forward to
        // them after the base class call.
        super.clear();
        if (dCancel != null) {
            dCancel.clear();
        }
        if (dPageC != null) {
            dPageC.clear();
        }
        if (dPageL != null) {
            dPageL.clear();
        }
        if (dPageR != null) {
            dPageR.clear();
        }
    }


    public boolean tap(PointF pos) {

        // When the base class tap returns true, this method returns false and tests neither the
        // buttons nor the rows; otherwise the buttons are tested before the rows.
        if (super.tap(pos)) {
            return false;
        }

        if (tapOnBtn(pos)) {
            return true;
        }

        if (tapOnParts(pos)) {
            return true;
        }

        return false;
    }


    private boolean tapOnBtn(PointF pos) {

        if (dCancel != null && dCancel.collision(pos)) {

            // The list hides only when the motion started by tapOnDrawable ends, but the method
            // returns true right away.
            tapOnDrawable(dCancel, SignalAudioSound.BUTTON, new DrawableListener() {

                public void onMotionEnd() {

                    DrawableListEquip.this.hide();
                }
            });

            return true;
        }

        if (dPageL != null && dPageL.collision(pos) && dPageL.getAlpha() <= 0) {

            tapOnDrawable(dPageL, SignalAudioSound.BUTTON, new DrawableListener() {

                public void onMotionEnd() {

                    // Kept at 1 or above; the rebuild then recounts the pages and resets the arrow
                    // states.
                    pageCur = Math.max(1, pageCur - 1);

                    reShowList();
                }
            });

            return true;
        }

        if (dPageR != null && dPageR.collision(pos) && dPageR.getAlpha() <= 0) {

            tapOnDrawable(dPageR, SignalAudioSound.BUTTON, new DrawableListener() {

                public void onMotionEnd() {

                    // Kept at pageMax or below, so extra taps on the last page only rebuild the
                    // same page.
                    pageCur = Math.min(pageMax, pageCur + 1);

                    reShowList();
                }
            });

            return true;
        }

        return false;
    }


    protected void onSelectedPart(final DrawableParts dfg) {

        // A null key marks a row built as not selectable, such as the held equip when
        // self-selection is off or an equip over the cost limit. The list stays open after a
        // selection.
        if (dfg.getKey() == null) {
            return;
        }

        if (gCallback != null) {

            gCallback.onSelected(dfg.getKey());
        }
    }


    public void update() {
        super.update();

        if (dCancel != null) {
            dCancel.update();
        }
        if (dPageC != null) {
            dPageC.update();
        }
        if (dPageL != null) {
            dPageL.update();
        }
        if (dPageR != null) {
            dPageR.update();
        }
    }


    public void draw(final Canvas canvas) {
        super.draw(canvas);

        if (dCancel != null) {
            dCancel.draw(canvas);
        }
        if (dPageC != null) {
            dPageC.draw(canvas);
        }
        if (dPageL != null) {
            dPageL.draw(canvas);
        }
        if (dPageR != null) {
            dPageR.draw(canvas);
        }
    }
}
