/*
 * Shows a read-only summary list of battle items. Equips, skills and materials are each turned
 * into list rows by the row builders of other list classes, tagged with a colored label strip,
 * collected in that order and handed to show(). Tapping a row does nothing here; instead any tap
 * on the list reports null to the callback stored by showList and hides the list.
 */
package jp.co.lanrotra.gamedungeonquest6.drawable;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import jp.co.lanrotra.gamedungeonquest6.data.GameDataEquip;
import jp.co.lanrotra.gamedungeonquest6.data.GameDataMaterial;
import jp.co.lanrotra.gamedungeonquest6.data.GameDataSkill;
import jp.co.lanrotra.gamedungeonquest6.drawable.callback.DrawableListCallback;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalImage;
import jp.co.lanrotra.gamedungeonquest6.util.TextUtil;
import jp.game.contents.common.util.MyCalc;
import jp.game.contents.common.view.SurfaceViewController;
import jp.game.contents.common.view.drawable.Drawable;
import jp.game.contents.common.view.drawable.DrawableParts;
import jp.game.contents.common.view.drawable.DrawableText;
import jp.game.contents.common.view.drawable.effect.DrawableColorEffect;
import jp.game.contents.common.view.scene.SceneMgrController;

public class DrawableListBattleInfo extends DrawableList {

    /**
     * Fixed region from x 10 to 470 and y 370 to 720, passed to the base class and reused by
     * isDragArea.
     */
    private static final RectF AREA = new RectF(
            10.0f,
            370.0f,
            470.0f,
            720.0f);

    private DrawableListCallback gCallback = null;


    public DrawableListBattleInfo(RectF src,
                                  SurfaceViewController _ctr, SceneMgrController _scene,
                                  DrawableMessageController _msg, DrawableSelectorController _slc) {
        super(SignalImage.LIST, src, AREA, _ctr, _scene, _msg, _slc);
    }


    public boolean isDragArea(PointF pos) {

        // The rectangle is fixed, so the result does not depend on how many rows are shown.
        return MyCalc.collision(AREA, pos);
    }


    public void showList(List<GameDataEquip> liEquips, List<GameDataSkill> liSkills, List<GameDataMaterial> liMats,
                         DrawableListCallback callback) {

        gCallback = callback;

        List<DrawableParts> liParts = new ArrayList<>();

        for (GameDataEquip g_equip : liEquips) {

            // Equip rows are built with the disable flag set, which makes their text white instead
            // of gold; a null row is skipped and gets no label.
            DrawableParts dfg = DrawableListEquip.generateListParts(g_equip, g_equip.getSignal(), true, false, false, dListImageCache, ctr.System());
            if (dfg == null) {
                continue;
            }

            createMark(dfg, "CLASS", Color.rgb(139, 0, 0));

            liParts.add(dfg);
        }

        for (GameDataSkill g_skill : liSkills) {

            DrawableParts dfg = DrawableListSkill.generateListParts(g_skill, g_skill.getSignal(), 0, true, false, dListImageCache, ctr.System());
            if (dfg == null) {
                continue;
            }

            // A skill whose signal count is zero or below is labeled WEAPON, and any other skill
            // is labeled SKILL.
            if (g_skill.getSignal().Cnt() <= 0) {

                createMark(dfg, "WEAPON", Color.rgb(75, 0, 130));
            }
            else {
                createMark(dfg, "SKILL", Color.rgb(72, 61, 139));
            }

            liParts.add(dfg);
        }

        for (GameDataMaterial g_mat : liMats) {

            DrawableParts dfg = DrawableListAcce.generateListParts(g_mat, g_mat.getSignal(), false, dListImageCache, ctr.System());
            if (dfg == null) {
                continue;
            }

            createMark(dfg, "ARTIFACT", Color.rgb(25, 86, 55));

            liParts.add(dfg);
        }

        // Rows appear grouped by kind in input order: all equips first, then skills, then
        // materials.
        show(liParts);
    }


    /**
     * Adds two parts on top of the row: a strip taken from the row's rect with its height set to 4
     * and tinted clr, and a size-10 text label raised by 2.
     */
    private void createMark(final DrawableParts dfg, String txt, int clr) {

        final Drawable d = new Drawable(MyCalc.setH(dfg.R(), 4.0f));
        DrawableColorEffect eff = new DrawableColorEffect();
        eff.setColor(clr);
        d.setEffect(eff);
        dfg.addPartDrawable(d);

        final DrawableText dMark = TextUtil.generate(dfg.R(), ctr.System());
        dMark.setText(txt);
        dMark.setTextSize(10);
        dMark.setTextAlign(0, 0);
        dMark.setTextOffset(new PointF(0, -2));
        dfg.addPartDrawable(dMark);
    }


    /**
     * pos is never checked, so once showList has stored a callback, a tap anywhere closes the
     * list; before that it returns false and nothing happens.
     */
    public boolean tap(PointF pos) {

        if (gCallback != null) {

            gCallback.onSelected(null);

            hide();

            return true;
        }

        return false;
    }


    /**
     * Left empty, so choosing a row reports nothing.
     */
    protected void onSelectedPart(final DrawableParts dfg) {
    }
}
