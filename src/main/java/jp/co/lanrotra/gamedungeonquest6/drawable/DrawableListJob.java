/*
 * Lists the equips a character could get, each with a medal price and whether the player has
 * enough medals. Every equip signal defined for the character's signal id is matched against the
 * owned equips. An owned equip is shown from its saved data, one whose source equip is owned is
 * shown from data made by GameUtil.generateDataEquip, and the rest are left out. Rows come from
 * DrawableListEquip.generateListParts, and tapping a row passes its equip data to the callback
 * stored by showList.
 */
package jp.co.lanrotra.gamedungeonquest6.drawable;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import jp.co.lanrotra.gamedungeonquest6.data.GameDataChara;
import jp.co.lanrotra.gamedungeonquest6.data.GameDataEquip;
import jp.co.lanrotra.gamedungeonquest6.drawable.callback.DrawableListCallback;
import jp.co.lanrotra.gamedungeonquest6.game.GameStatus;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalEquip;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalImage;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalMaterial;
import jp.co.lanrotra.gamedungeonquest6.util.ColorUtil;
import jp.co.lanrotra.gamedungeonquest6.util.GameUtil;
import jp.co.lanrotra.gamedungeonquest6.util.TextUtil;
import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.util.MyCalc;
import jp.game.contents.common.view.SurfaceViewController;
import jp.game.contents.common.view.drawable.DrawableParts;
import jp.game.contents.common.view.drawable.DrawableText;
import jp.game.contents.common.view.scene.SceneMgrController;

public class DrawableListJob extends DrawableList {

    private static final RectF AREA = new RectF(
            10.0f,
            216.0f,
            470.0f,
            720.0f);

    private static final int TEXT_SIZE = 12;


    /**
     * Stored by showList only so reShowList can pass them again.
     */
    private AppSystem mySystem = null;
    private Context myContext = null;

    private GameStatus gStatus = null;
    private DrawableStatus pStatus = null;

    private GameDataChara gChara = null;
    private DrawableListCallback gCallback = null;


    public DrawableListJob(RectF src,
                           SurfaceViewController _ctr, SceneMgrController _scene,
                           DrawableMessageController _msg, DrawableSelectorController _slc) {
        super(SignalImage.LIST, src, AREA, _ctr, _scene, _msg, _slc);
    }


    public boolean isDragArea(PointF pos) {

        return MyCalc.collision(AREA, pos);
    }


    public void showList(GameDataChara g_chara, GameStatus g_status, DrawableStatus d_status,
                         AppSystem _sys, Context ctx, DrawableListCallback callback) {

        mySystem = _sys;
        myContext = ctx;

        gStatus = g_status;
        pStatus = d_status;

        gChara = g_chara;
        gCallback = callback;

        List<DrawableParts> liParts = new ArrayList<>();

        List<SignalEquip> liSigEquip = SignalEquip.findByCharas(gChara.getSignalId());
        List<GameDataEquip> liGEquip = gStatus.getEquips();

        for (int i=0;i < liSigEquip.size();i++) {
            final SignalEquip g_sig = liSigEquip.get(i);

            // found means the equip is listed at all; owned means the player holds this exact
            // equip.
            boolean found = false;

            boolean owned = false;
            GameDataEquip g_data = null;
            for (GameDataEquip g_equip : liGEquip) {
                // Only owned equips whose signal belongs to this character can match.
                if (g_equip.getSignal().Chara() != gChara.getSignalId()) {
                    continue;
                }

                // An exact match wins and stops the search, even if a source match has already set
                // up generated data.
                if (g_sig.Id() == g_equip.getSignalId()) {
                    found = true;

                    owned = true;
                    g_data = g_equip;
                    break;
                }

                // A source match keeps scanning, so a later exact match can still replace the
                // generated data.
                if (g_sig.Src() == g_equip.getSignalId()) {
                    found = true;

                    g_data = GameUtil.generateDataEquip(g_sig, 1);
                }
            }

            if (found == false) {
                continue;
            }

            final SignalMaterial SIG = SignalMaterial.ST_MEDAL;
            final int have = gStatus.getMaterial(SIG);
            // The price is 10 medals for an equip not yet owned and getNeedMedal() for an owned
            // one. For example, holding 7 medals for an unowned equip gives v 10, lack true, and
            // the price drawn in ColorUtil.SYU.
            int val = 10;
            if (owned) {
                val = g_data.getNeedMedal();
            }
            final int v = val;

            boolean lack = (have < v);

            // Owned rows are built as disabled, so their text is white; lack only greys the effect
            // lines of rows that are not owned.
            DrawableParts dfg = DrawableListEquip.generateListParts(g_data, g_sig, owned, lack, false, dListImageCache, ctr.System());
            if (dfg == null) {
                continue;
            }

            DrawableText dText = TextUtil.generate(SIG.Model(), null, mySystem);
            // Anchored at the row's right edge, minus the label width and 4, at y 48 inside the
            // row.
            dText.P(MyCalc.add(dfg.P(), new PointF(dfg.W() - dText.W() - 4.0f, 48.0f)));
            dText.setText(String.format("%d", v));
            dText.setTextSize(TEXT_SIZE);
            dText.setTextAlign(2, 2);
            dText.setTextColor((have < v) ? ColorUtil.SYU : ColorUtil.YAMABUKI);
            dfg.addPartDrawable(dText);

            liParts.add(dfg);
        }

        show(liParts);
    }


    /**
     * Reuses the status view, system, context and callback from the last showList, so showList
     * must run first.
     */
    public void reShowList(GameDataChara g_chara, GameStatus g_status) {

        showList(g_chara, g_status, pStatus, mySystem, myContext, gCallback);
    }


    public boolean tap(PointF pos) {

        // When the base tap returns true, this method returns false without testing the rows.
        if (super.tap(pos)) {
            return false;
        }

        if (tapOnParts(pos)) {
            return true;
        }

        return false;
    }


    protected void onSelectedPart(final DrawableParts dfg) {

        if (dfg.getKey() == null) {
            return;
        }

        // gCallback is used without a null check, so the list must be opened through showList with
        // a callback before a row can be chosen.
        gCallback.onSelected(dfg.getKey());
    }
}
