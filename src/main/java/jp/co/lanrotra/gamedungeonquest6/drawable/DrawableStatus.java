/*
 * Builds the status bar from the MAP_STATUS image centred at the top of the given area. Its rows
 * and columns are computed from the image's size by rowH, rowTop and colLeft. The constructor
 * creates only the stone button and the two title texts. The stone, coin, jewel and AP displays,
 * the AP gauge and the bonus label are created by their setters on first use and then only have
 * their text or values updated. The stone lists call setStone and setStoneBonus after a purchase
 * or after starting a bonus.
 */
package jp.co.lanrotra.gamedungeonquest6.drawable;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.Date;

import jp.co.lanrotra.gamedungeonquest6.drawable.effect.DrawableProgressLongBarEffect;
import jp.co.lanrotra.gamedungeonquest6.game.GameStoneBonus;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalImage;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalMaterial;
import jp.co.lanrotra.gamedungeonquest6.util.ColorUtil;
import jp.co.lanrotra.gamedungeonquest6.util.TextUtil;
import jp.co.lanrotra.gamedungeonquest6.util.TimeUtil;
import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.util.MyCalc;
import jp.game.contents.common.view.drawable.Drawable;
import jp.game.contents.common.view.drawable.DrawableParts;
import jp.game.contents.common.view.drawable.DrawableText;

/**
 * ステータスバー
 *
 * The MAP_STATUS image at the top centre of the area, split into three rows and four columns:
 *   row 0: title (left) and sub text (right), then the stone button (BTN_STONE) at the right;
 *   row 1: stones, coins, jewels (icon + count), "AP n/max";
 *   row 2: the stone bonus label over columns 0-2, the AP gauge in column 3.
 * The counts, AP and bonus label appear when first set.
 */
public class DrawableStatus extends DrawableParts {

    /**
     * Inset from the image's edges at the top, bottom and right; it also separates the title from
     * the stone button and the bonus label from column 3.
     */
    private static final float PAD = 8;
    /**
     * Left and right inset of the four columns.
     */
    private static final float MARGIN_X = 12;
    private static final int TEXT_SIZE = 20;
    private static final int TEXT_SIZE_SMALL = 16;
    /**
     * Icons of the counts are scaled to this square.
     */
    private static final float ICON_SIZE = 24;
    /**
     * Height of the AP gauge, centred vertically in row 2.
     */
    private static final float GAUGE_H = 6;

    private AppSystem mySystem = null;

    private DrawableText pTitle = null;
    private DrawableText pTitleSub = null;
    private DrawableText pStoneButton = null;
    /**
     * The count, AP, bonus and gauge fields stay null until their setter first runs.
     */
    private DrawableText pStone = null;
    private DrawableText pCoin = null;
    private DrawableText pMedal = null;
    private DrawableText pAp = null;
    private DrawableText pStoneBonus = null;
    private DrawableProgressLongBarEffect pApGauge = null;

    public DrawableStatus(RectF area, AppSystem system) {
        super(SignalImage.MAP_STATUS, system);
        mySystem = system;
        // MyCalc.centerTop places the image's rect against the area before any row or column is
        // computed, since those depend on X() and Y().
        P(MyCalc.centerTop(R(), area));

        pStoneButton = TextUtil.generate(SignalImage.BTN_STONE, system);
        // The button's right edge is PAD inside the image, and it is centred in row 0. It is built
        // before the titles because their right edge uses its X().
        pStoneButton.P(new PointF(X() + W() - PAD - pStoneButton.W(), rowTop(0) + (rowH() - pStoneButton.H()) / 2));
        pStoneButton.setText(SignalMaterial.ST_STONE.Name());
        pStoneButton.setTextSize(TEXT_SIZE_SMALL);
        pStoneButton.setTextAlign(1, 1);
        addPartDrawable(pStoneButton);

        RectF title = new RectF(colLeft(0), rowTop(0), pStoneButton.X() - PAD, rowTop(0) + rowH());
        pTitle = TextUtil.generate(title, system);
        pTitle.setTextSize(TEXT_SIZE);
        pTitle.setTextAlign(0, 1);
        addPartDrawable(pTitle);
        // Same rect as the title; alignment 2 instead of 0 places the sub text at the other end.
        pTitleSub = TextUtil.generate(new RectF(title), system);
        pTitleSub.setTextSize(TEXT_SIZE);
        pTitleSub.setTextAlign(2, 1);
        addPartDrawable(pTitleSub);
    }

    public void setText(String text) {
        pTitle.setText(text);
    }

    public void setTextSub(String text) {
        pTitleSub.setText(text);
    }

    public void setStone(int stone) {
        // Built on first call in column 0; later calls only change the text.
        if (pStone == null) pStone = generateCount(SignalMaterial.ST_STONE, 0);
        pStone.setText(String.valueOf(stone));
    }

    public void setCoinAndMedal(int coin, int medal) {
        if (pCoin == null) pCoin = generateCount(SignalMaterial.ST_COIN, 1);
        // Coins in column 1 and jewels in column 2; both are built together on the first call.
        if (pMedal == null) pMedal = generateCount(SignalMaterial.ST_MEDAL, 2);
        pCoin.setText(String.valueOf(coin));
        pMedal.setText(String.valueOf(medal));
    }

    public void setAP(int ap, int apMax, AppSystem system) {
        if (pAp == null) {
            // Column 3 runs to colLeft(4), which is the image's right edge minus MARGIN_X.
            pAp = TextUtil.generate(new RectF(colLeft(3), rowTop(1), colLeft(4), rowTop(1) + rowH()), system);
            pAp.setTextSize(TEXT_SIZE_SMALL);
            pAp.setTextAlign(0, 1);
            addPartDrawable(pAp);
            // The gauge fills its own box; its frame lies 2 px outside it.
            float y = rowTop(2) + (rowH() - GAUGE_H) / 2;
            // The gauge spans column 3 in row 2, directly under the AP text.
            Drawable gauge = new Drawable(new RectF(colLeft(3), y, colLeft(4), y + GAUGE_H));
            pApGauge = new DrawableProgressLongBarEffect();
            pApGauge.setRect(new Point((int)gauge.W(), (int)GAUGE_H), 1, 1);
            pApGauge.setRectPosition(0, 0, new Point(0, 0));
            pApGauge.setValueColor(ColorUtil.ASAGI);
            pApGauge.setMaxColor(Color.BLACK, Color.WHITE);
            gauge.setEffect(pApGauge);
            addPartDrawable(gauge);
        }
        // For example, 3 of 10 shows "AP 3/10", and the gauge gets max 10 and value 3.
        pAp.setText(String.format("AP %d/%d", ap, apMax));
        pApGauge.setMax(apMax);
        pApGauge.setValue(ap);
    }

    /**
     * The active bonus from GameStoneBonus with its remaining time, e.g. "ほうしゅう2ばい のこり12ふん",
     * or none.
     */
    public void setStoneBonus(AppSystem system, Context context) {
        String text = null;
        // A value above 0 means a bonus is active; otherwise text stays null and the label is
        // emptied.
        if (GameStoneBonus.getActiveValue(context) > 0) {
            // Remaining seconds. For example, an end time 720000 ms after now gives 720.
            long remain = (GameStoneBonus.getEndTime(context) - new Date().getTime()) / 1000;
            text = String.format(GameStoneBonus.getNameFormat(context), TimeUtil.getRemainTimeToStr(remain));
        }
        setStoneBonus(text, system, context);
    }

    /**
     * text null shows no label.
     */
    public void setStoneBonus(String text, AppSystem system, Context context) {
        if (pStoneBonus == null) {
            // Null before the label exists creates nothing, so no bonus was ever shown.
            if (text == null) return;
            pStoneBonus = TextUtil.generate(new RectF(colLeft(0), rowTop(2), colLeft(3) - PAD, rowTop(2) + rowH()), system);
            pStoneBonus.setTextSize(TEXT_SIZE_SMALL);
            pStoneBonus.setTextAlign(0, 1);
            pStoneBonus.setTextColor(ColorUtil.YAMABUKI);
            addPartDrawable(pStoneBonus);
        }
        // Null after the label exists empties it but keeps the part.
        pStoneBonus.setText(text == null ? "" : text);
    }

    public boolean isCollisionStone(PointF p) {
        // The stone button is created in the constructor, so no null check is needed.
        return pStoneButton.collision(p);
    }

    public Drawable getDrawableStone() {
        return pStoneButton;
    }

    /**
     * Icon of the material, scaled to ICON_SIZE at the start of the column, with the count beside
     * it.
     */
    private DrawableText generateCount(SignalMaterial material, int col) {
        // The material's image is the drawable itself, and its count is its text.
        DrawableText text = TextUtil.generate(material.Model(), null, mySystem);
        float y = rowTop(1) + (rowH() - ICON_SIZE) / 2;
        // Scales the image to ICON_SIZE at the start of the column, centred in row 1.
        text.R(new RectF(colLeft(col), y, colLeft(col) + ICON_SIZE, y + ICON_SIZE));
        text.setTextSize(TEXT_SIZE_SMALL);
        text.setTextAlign(0, 1);
        // The text begins 4 px past the icon's right edge.
        text.setTextOffset(new PointF(ICON_SIZE + 4, 0));
        addPartDrawable(text);
        return text;
    }

    private float rowH() {
        // Three equal rows inside PAD top and bottom. For example, an image height of 120 gives
        // (120 − 16) / 3 ≈ 34.7.
        return (H() - PAD * 2) / 3;
    }

    private float rowTop(int row) {
        return Y() + PAD + rowH() * row;
    }

    private float colLeft(int col) {
        // Four equal columns. For example, width 460 gives (460 − 24) / 4 = 109 each, with column
        // 0 at X() + 12.
        return X() + MARGIN_X + (W() - MARGIN_X * 2) / 4 * col;
    }
}
