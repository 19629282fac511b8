/*
 * Shows a paged overlay list of one character's skills, six rows per page, with a close button and
 * left/right page buttons. showList gathers the skill definitions for the character, pairs each
 * with the held skill data or an unheld placeholder, sorts and filters them, and builds row parts
 * only for the current page before handing them to show. Page taps change pageCur and call
 * reShowList, which reruns showList with the arguments stored by the last call, so showList must
 * run before any page button is used. Picking a row passes its key to the stored callback; rows
 * built with a null key are ignored.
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

import jp.co.lanrotra.gamedungeonquest6.data.GameDataSkill;
import jp.co.lanrotra.gamedungeonquest6.drawable.callback.DrawableListCallback;
import jp.co.lanrotra.gamedungeonquest6.game.GameStatus;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalAudioSound;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalCharaModel;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalImage;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalSkill;
import jp.co.lanrotra.gamedungeonquest6.util.ColorUtil;
import jp.co.lanrotra.gamedungeonquest6.util.GameUtil;
import jp.co.lanrotra.gamedungeonquest6.util.IconUtil;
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

public class DrawableListSkill extends DrawableList {

    /**
     * Screen rectangle of the list; the constructor places the close and page buttons relative to
     * its bottom edge.
     */
    private static final RectF AREA = new RectF(10, 120, 470, 600);

    private static final PointF CANCEL_OFFSET = new PointF(0,60);
    private static final String CANCEL_STR = "とじる";

    private static final String PAGEC_STR = "%d/%d";
    private static final String PAGEL_STR = "←";
    private static final String PAGER_STR = "→";

    private static final PointF PAGE_OFFSET = new PointF(0,120);

    private static final int TEXT_SIZE = 16;
    private static final int TEXT_SIZE_MIN = 12;

    private static final int BG_COLOR = Color.argb(192, 0, 0, 0);

    /**
     * Rows per page; showList starts a new page once a seventh row is counted.
     */
    private static final int PAGE_PARTS_MAX = 6;

    private AppSystem mySystem = null;
    private Context myContext = null;

    private GameStatus gStatus = null;
    private DrawableStatus pStatus = null;

    /**
     * Skill currently set for the character; its row sorts first and is tinted YAMABUKI.
     */
    private GameDataSkill gData = null;
    private SignalCharaModel gChara = null;
    private boolean       gWeapon = false;
    private boolean       gCombo = false;

    private DrawableListCallback gCallback = null;


    private DrawableText dCancel = null;

    private DrawableText dPageC = null;
    private DrawableText dPageL = null;
    private DrawableText dPageR = null;

    /**
     * Current page, counted from 1. It is set to 1 only in the constructor, so it carries over
     * between showList calls until showList resets it.
     */
    private int pageCur = 0;
    private int pageMax = 0;

    public DrawableListSkill(RectF _sType, SurfaceViewController _ctr, SceneMgrController _sct, DrawableMessageController _mct, DrawableSelectorController _hct) {
        super(SignalImage.LIST, _sType, AREA, _ctr, _sct, _mct, _hct);

        dCancel = TextUtil.generate(SignalImage.BTN_EXECUTE, ctr.System());
        // The close button sits at the area's bottom-right corner, moved 60 down by CANCEL_OFFSET;
        // the page buttons sit 120 down.
        dCancel.P( MyCalc.add( MyCalc.rightBottom(dCancel.R(), area), CANCEL_OFFSET) );
        dCancel.setText(CANCEL_STR);
        dCancel.setTextAlign(1, 1);
        dCancel.setTextSize(TEXT_SIZE);

        pageCur = 1;
        pageMax = 1;

        dPageC = TextUtil.generate(SignalImage.BTN_EXECUTE, ctr.System());
        dPageC.P( MyCalc.add( MyCalc.centerBottom(dPageC.R(), area), PAGE_OFFSET) );
        dPageC.setText(String.format(PAGEC_STR, pageCur, pageMax));
        dPageC.setTextAlign(1, 1);
        dPageC.setTextSize(TEXT_SIZE);
        dPageC.setAlpha(255);

        dPageL = TextUtil.generate(SignalImage.BTN_EXECUTE_SMALL, ctr.System());
        dPageL.P( MyCalc.add( MyCalc.leftBottom(dPageL.R(), area), PAGE_OFFSET) );
        dPageL.setText(PAGEL_STR);
        dPageL.setTextAlign(1, 1);
        dPageL.setTextSize(TEXT_SIZE);
        dPageL.setAlpha(255);

        dPageR = TextUtil.generate(SignalImage.BTN_EXECUTE_SMALL, ctr.System());
        dPageR.P( MyCalc.add( MyCalc.rightBottom(dPageR.R(), area), PAGE_OFFSET) );
        dPageR.setText(PAGER_STR);
        dPageR.setTextAlign(1, 1);
        dPageR.setTextSize(TEXT_SIZE);
        dPageR.setAlpha(255);

        // Dims everything behind the list with black at alpha 192.
        DrawableColorEffect effect = new DrawableColorEffect();
        effect.setColor(BG_COLOR);
        setEffect(effect);
    }

    /**
     * Stores every argument in fields so that reShowList can rebuild the same list after a page
     * change.
     */
    public void showList(GameDataSkill _dtSkl, SignalCharaModel _chara, boolean _weapon, boolean _combo, GameStatus _gsts, DrawableStatus _psts, AppSystem _sys, Context _cxt, DrawableListCallback _callback)
    {
        mySystem = _sys;
        myContext = _cxt;

        gStatus = _gsts;
        pStatus = _psts;
        gData   = _dtSkl;
        gChara  = _chara;
        gWeapon = _weapon;
        gCombo  = _combo;

        gCallback = _callback;

        List<DrawableParts> listPts = new ArrayList<DrawableParts>();
        List<GameDataSkill> listDat = new ArrayList<GameDataSkill>();

        pageMax = 1;
        int partsCnt = 0;

        // Highest rank among all held skills, never below 1; definitions above it are left out.
        // Example: held ranks 1 and 3 give rankMax 3.
        int rankMax = 1;
        for ( GameDataSkill dataI : gStatus.getSkills() ) {
            rankMax = Math.max(rankMax, dataI.getSignal().Rank());
        }

        // Walks every skill definition of this character. A held skill contributes its own data;
        // an unheld one contributes a placeholder marked by noholdEquip, but only when its Cnt is
        // above 0. Held skills belonging to other characters never enter the list.
        for ( SignalSkill sgnlI : SignalSkill.values() ) {
            if ( sgnlI.Chara() != gChara.Id() )  continue;
            if ( sgnlI.Rank() > rankMax )           continue;

            boolean checked = false;
            for ( GameDataSkill dataI : gStatus.getSkills() ) {
                if ( sgnlI.Id() != dataI.getSignalId() )  continue;
                listDat.add(dataI);
                checked = true;
                break;
            }

            if ( !checked && sgnlI.Cnt() > 0 ) {
                GameDataSkill dtSkl2 = GameUtil.generateDataSkill(sgnlI);
                dtSkl2.noholdEquip();
                listDat.add(dtSkl2);
            }
        }

        // Sort key is the rank, with the set skill raised to 99; placeholders then take minus
        // their rank, which overrides the 99. Larger keys come first and ties go to the lower
        // signal id. Example: set R1, held R3, unheld R1 and R2 give keys 99, 3, -1, -2 in that
        // order.
        Collections.sort(listDat, new Comparator<GameDataSkill>() {
            @Override public int compare(GameDataSkill skl1, GameDataSkill skl2) {
                int r1 = skl1.getSignal().Rank();
                int r2 = skl2.getSignal().Rank();

                r1 = compareHold(r1, skl1);
                r2 = compareHold(r2, skl2);

                r1 = compareNone(r1, skl1);
                r2 = compareNone(r2, skl2);

                int r3 = r2 - r1;
                if ( r3 == 0 )  r3 = skl1.getSignalId() - skl2.getSignalId();

                return r3;
            }

            private int compareHold(int r1, GameDataSkill skl1) {
                if ( gData != null && gData.getSignalId() == skl1.getSignalId() )   r1 = 99;
                return r1;
            }

            private int compareNone(int r1, GameDataSkill skl1) {
                if ( !skl1.isNohold() )     r1 = r1;
                else                        r1 = -skl1.getSignal().Rank();
                return r1;
            }
        });

        // Weapon mode keeps only skills whose Cnt is 0 or less, and the normal mode keeps only Cnt
        // above 0, so placeholders can appear only in the normal mode.
        for ( int i=0; i<listDat.size(); i++ )
        {
            GameDataSkill skl = listDat.get(i);
            if ( gWeapon && skl.getSignal().Cnt() > 0 )    continue;
            if ( !gWeapon && skl.getSignal().Cnt() <= 0 )   continue;

            // In combo mode a skill with an effect must report IsCombo above 0; skills without an
            // effect pass.
            if ( gCombo && skl.getSignal().Effect() != null && skl.getSignal().Effect().IsCombo() <= 0 ) {
                continue;
            }

            if ( skl.getHigher() > 0 )  continue;

            if ( skl.isNohold() && skl.getSignal().Weapon() < 0 )    continue;

            // Every row that passes the filters is counted, even on other pages, so pageMax ends
            // as the total page count. Example: 14 rows give pages of 6, 6 and 2, so pageMax is 3
            // and rows 13 and 14 land on page 3.
            partsCnt++;
            if ( partsCnt > PAGE_PARTS_MAX ) {
                pageMax++;
                partsCnt = 1;
            }

            // Only rows whose page equals pageCur get parts built.
            if ( pageCur != pageMax )   continue;

            boolean set = (gData != null && gData.getSignalId() == skl.getSignalId());
            boolean active = !skl.isNohold();
            boolean isEquip = skl.getLock() > 0;

            DrawableParts pDraw = generateListParts(skl, skl.getSignal(), skl.getSignal().Rank(), active, isEquip, dListImageCache, ctr.System());

            if ( set ) {
                pDraw.setColor(ColorUtil.YAMABUKI);
            }

            // A null key makes onSelectedPart ignore the row: the already set skill in weapon mode
            // and any unheld placeholder.
            if ( (gWeapon && set) ) {
                pDraw.setKey(null);
            }

            if ( !active ) {
                pDraw.setKey(null);
            }

            listPts.add(pDraw);
        }

        // An empty page with pageCur above 1 means the list shrank below the stored page, so it
        // returns to page 1 and rebuilds. On page 1 nothing is shown and the page buttons stay as
        // they were.
        if ( listPts.size() <= 0 ) {
            if ( pageCur > 1 ) {
                pageCur = 1;
                reShowList();
            }
            return;
        }

        pageCur = (pageCur > pageMax) ? pageMax : pageCur;

        // A page button counts as enabled at alpha 0, since tapOnBtn accepts a page tap only when
        // getAlpha() is 0 or less. The counter is set to 0 and updated only when there is more
        // than one page.
        if ( pageMax > 1 ) {
            dPageC.setAlpha(0);
            dPageC.setText(String.format(PAGEC_STR, pageCur, pageMax));
        }
        else {
            dPageC.setAlpha(255);
        }

        // Left is enabled past page 1, right is enabled while later pages exist.
        if ( pageCur > 1 ) {
            dPageL.setAlpha(0);
        }
        else {
            dPageL.setAlpha(255);
        }

        if ( pageMax > pageCur ) {
            dPageR.setAlpha(0);
        }
        else {
            dPageR.setAlpha(255);
        }


        show(listPts);
    }

    /**
     * Builds one row from overlaid parts anchored to the base part's position, with y (16) as the
     * layout unit. Text colors follow the same rule: gold when active and _guide, white when
     * active, gray otherwise. The row's key is the skill data, which selection later returns.
     */
    public static DrawableParts generateListParts(GameDataSkill _dtSkl, SignalSkill _sgnl, int _rank, boolean _active, boolean _guide, DrawableParts _base, AppSystem _sys)
    {
        DrawableParts pDraw = new DrawableParts(_base);
        float y = 16;
        float ofsX = 0;

        if ( _rank > 0 ) {
            DrawableText rankT = TextUtil.generate(pDraw.R(), _sys);
            rankT.P( pDraw.P() );
            rankT.setText(String.format("R%d", _rank));
            rankT.setTextSize(TEXT_SIZE);
            rankT.setTextAlign(0, 1);
            rankT.setTextOffset(new PointF(4, 0));
            rankT.setTextColor(_active ? ColorUtil.YAMABUKI : Color.GRAY);
            pDraw.addPartDrawable(rankT);
            // The rank label shifts every later element 40 to the right (16 + 24).
            ofsX += y + 24;
        }

        Drawable skill = new Drawable(_sgnl.Model(), null, _sys);
        skill.P( MyCalc.add( pDraw.P(), new PointF(y+ofsX, y-7) ) );
        pDraw.addPartDrawable(skill);

        // Skills whose type passes isMgc get an extra icon drawn on top of the skill icon.
        if ( GameUtil.isMgc(_sgnl.Type()) ) {
            Drawable iconM = IconUtil.getIconMGC(_sys);
            iconM.P( skill.P() );
            pDraw.addPartDrawable(iconM);
        }

        DrawableText name = TextUtil.generate(pDraw.R(), _sys);
        name.P( pDraw.P() );
        name.setText(_dtSkl.getSignalName());
        name.setTextSize(TEXT_SIZE);
        name.setTextAlign(0, 0);
        name.setTextOffset(new PointF(y+ofsX+28, y-5));
        name.setTextColor((_active ? (_guide ? ColorUtil.GOLD : Color.WHITE) : Color.GRAY));
        pDraw.addPartDrawable(name);

        // Element icons are placed from the row's right edge, moved 4 back to the left.
        DrawableIconElement icnEle = new DrawableIconElement(pDraw.R());
        icnEle.P( MyCalc.add( icnEle.P(), new PointF(icnEle.W()-4, y-7) ) );
        icnEle.addBitIs(_sgnl.Type(), _sys);
        pDraw.addPartDrawable(icnEle);

        DrawableText text = TextUtil.generate(pDraw.R(), _sys);
        text.P( pDraw.P() );
        text.setText(_sgnl.Description());
        text.setTextSize(TEXT_SIZE);
        text.setTextAlign(0, 0);
        text.setTextOffset(new PointF(y+ofsX, y*2));
        text.setTextColor((_active ? (_guide ? ColorUtil.GOLD : Color.WHITE) : Color.GRAY));
        pDraw.addPartDrawable(text);

        if ( _sgnl.Effect() != null ) {
            Drawable effct = new Drawable(_sgnl.Effect().Model(), null, _sys);
            effct.P( MyCalc.add( pDraw.P(), new PointF(y+ofsX, y*3+3) ) );
            pDraw.addPartDrawable(effct);

            DrawableText effctT = TextUtil.generate(pDraw.R(), _sys);
            effctT.P( pDraw.P() );
            effctT.setText(_sgnl.Effect().Name());
            effctT.setTextSize(TEXT_SIZE);
            effctT.setTextAlign(0, 0);
            effctT.setTextOffset(new PointF(y+ofsX+28, y*3+5));
            effctT.setTextColor((_active ? (_guide ? ColorUtil.GOLD : Color.WHITE) : Color.GRAY));
            pDraw.addPartDrawable(effctT);
        }

        // The second and third effect icons follow the name, using its measured width. They stay
        // gray unless the row is active and the skill level reaches 2 or 3 respectively; the third
        // icon is moved right by its own width.
        if ( _sgnl.Effect(2) != null ) {
            Drawable effct = new Drawable(_sgnl.Effect(2).Model(), null, _sys);
            effct.P( MyCalc.add( pDraw.P(), new PointF(y+ofsX+28 + name.getTextWidth() + 8, y-7) ) );
            if ( !_active || _dtSkl.getLv() < 2 ) {
                effct.setColor(Color.GRAY);
            }
            pDraw.addPartDrawable(effct);
        }

        if ( _sgnl.Effect(3) != null ) {
            Drawable effct = new Drawable(_sgnl.Effect(3).Model(), null, _sys);
            effct.P( MyCalc.add( pDraw.P(), new PointF(y+ofsX+28 + name.getTextWidth() + 8 + effct.W(), y-7) ) );
            if ( !_active || _dtSkl.getLv() < 3 ) {
                effct.setColor(Color.GRAY);
            }
            pDraw.addPartDrawable(effct);
        }

        // The " E " mark goes at the top right, for rows with _guide set; showList passes
        // getLock() > 0 here.
        if ( _guide )
        {
            DrawableText type = TextUtil.generate(pDraw.R(), _sys);
            type.P( pDraw.P() );
            type.setText(" E ");
            type.setTextSize(TEXT_SIZE);
            type.setTextAlign(2, 0);
            type.setTextOffset(new PointF(-4,y/4));
            type.setTextColor(ColorUtil.YAMABUKI);
            pDraw.addPartDrawable(type);
        }

        String tmp = "";
        // Charge turns use integer division of 5000 by Spd, e.g. Spd 1000 gives 5T and Spd 3000
        // gives 1T; the Spd > 0 check avoids division by zero.
        if ( _sgnl.Spd() > 0 ) {
            tmp = tmp + String.format(" チャージ%dT", 5000/_sgnl.Spd());
        }
        // Use count, shown only when Cnt is positive; with neither Spd nor Cnt the cost text is
        // empty.
        if ( _sgnl.Cnt() > 0 ) {
            tmp = tmp + String.format(" %dかい", _sgnl.Cnt());
        }

        DrawableText cost = TextUtil.generate(pDraw.R(), _sys);
        cost.P( pDraw.P() );
        cost.setText(tmp);
        cost.setTextSize(TEXT_SIZE_MIN);
        cost.setTextAlign(2, 2);
        cost.setTextOffset(new PointF(-4,-8));
        cost.setTextColor(_active ? (_guide ? ColorUtil.GOLD : Color.WHITE) : Color.GRAY);
        pDraw.addPartDrawable(cost);

        pDraw.setKey(_dtSkl);

        return pDraw;
    }

    public void hideList()
    {
        hide();
    }

    /**
     * Rebuilds using the fields stored by the last showList; pageCur is not reset here, so the
     * page set by a button is kept.
     */
    private void reShowList() {
        showList(gData, gChara, gWeapon, gCombo, gStatus, pStatus, mySystem, myContext, gCallback);
    }



    /**
     * Clears the base list and then the four buttons, which this class owns.
     */
    @Override public void clear() {
        super.clear();
        if ( dCancel != null )  dCancel.clear();
        if ( dPageC != null )   dPageC.clear();
        if ( dPageL != null )   dPageL.clear();
        if ( dPageR != null )   dPageR.clear();
    }



    /**
     * When the base class handles the tap this returns false without checking the buttons or rows;
     * otherwise the buttons are checked before the rows.
     */
    @Override public boolean tap(PointF _pos)
    {
        if ( super.tap(_pos) )  return false;

        if ( tapOnBtn(_pos) )       return true;
        if ( tapOnParts(_pos) )     return true;
        return false;
    }

    private boolean tapOnBtn(PointF _pos)
    {
        // The close button hides the list once its tap motion ends.
        if ( dCancel != null && dCancel.collision(_pos) )
        {
            tapOnDrawable(dCancel, SignalAudioSound.BUTTON, new DrawableListener() {
                @Override public void onMotionEnd() {
                    DrawableListSkill.this.hide();
                }
            });
            return true;
        }

        if ( dPageL != null && dPageL.collision(_pos) && dPageL.getAlpha() <= 0 )
        {
            // Moves back one page, never below 1, and rebuilds the rows after the button motion
            // finishes.
            tapOnDrawable(dPageL, SignalAudioSound.BUTTON, new DrawableListener() {
                @Override public void onMotionEnd() {
                    pageCur = Math.max(1, pageCur-1);
                    reShowList();
                }
            });
            return true;
        }

        if ( dPageR != null && dPageR.collision(_pos) && dPageR.getAlpha() <= 0 )
        {
            tapOnDrawable(dPageR, SignalAudioSound.BUTTON, new DrawableListener() {
                @Override public void onMotionEnd() {
                    // Moves forward one page, never past pageMax, then rebuilds; showList clamps
                    // pageCur again if the rebuilt list has fewer pages.
                    pageCur = Math.min(pageMax, pageCur+1);
                    reShowList();
                }
            });
            return true;
        }

        return false;
    }



    @Override protected void onSelectedPart(DrawableParts _dPts)
    {
        // Rows built with a null key (unheld placeholders, or the set skill in weapon mode) never
        // reach the callback.
        if ( _dPts.getKey() != null && gCallback != null ) {
            gCallback.onSelected(_dPts.getKey());
        }
    }

    /**
     * Updates the list first, then the four buttons, so they animate with it.
     */
    @Override public void update()
    {
        super.update();
        if ( dCancel != null )  dCancel.update();
        if ( dPageC != null )   dPageC.update();
        if ( dPageL != null )   dPageL.update();
        if ( dPageR != null )   dPageR.update();
    }

    /**
     * Draws the buttons after the list so they appear on top of it.
     */
    @Override public void draw(Canvas _canvas)
    {
        super.draw(_canvas);
        if ( dCancel != null )  dCancel.draw(_canvas);
        if ( dPageC != null )   dPageC.draw(_canvas);
        if ( dPageL != null )   dPageL.draw(_canvas);
        if ( dPageR != null )   dPageR.draw(_canvas);
    }
}
