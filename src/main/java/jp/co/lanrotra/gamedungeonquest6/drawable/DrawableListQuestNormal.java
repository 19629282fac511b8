/*
 * Builds a paged popup list of quests for one map, with a close button, page arrows, a page
 * counter and a shortcut row for the quest ID saved in phone storage. showList keeps only quests
 * whose No is within the value the status reports for the map's material, and splits them into
 * pages of five. It builds a DrawableParts row only for the current page and hands the rows to the
 * base list's show. Arrow taps change pageCur and call reShowList, which reruns showList with the
 * saved gMap and base-class state, so showList must run once before any arrow works. Taps go to
 * the base first, then to the fixed buttons, the memory row and the list rows.
 */
package jp.co.lanrotra.gamedungeonquest6.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import jp.co.lanrotra.gamedungeonquest6.data.PhoneData;
import jp.co.lanrotra.gamedungeonquest6.game.GameQuest;
import jp.co.lanrotra.gamedungeonquest6.game.GameStatus;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalAudioSound;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalImage;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalMaterial;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalQuest;
import jp.co.lanrotra.gamedungeonquest6.util.ColorUtil;
import jp.co.lanrotra.gamedungeonquest6.util.TextUtil;
import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.util.MyCalc;
import jp.game.contents.common.view.SurfaceViewController;
import jp.game.contents.common.view.drawable.DrawableParts;
import jp.game.contents.common.view.drawable.DrawableText;
import jp.game.contents.common.view.drawable.effect.DrawableColorEffect;
import jp.game.contents.common.view.drawable.listener.DrawableListener;
import jp.game.contents.common.view.scene.SceneMgrController;

/**
 * リスト（クエスト）
 *
 */
public class DrawableListQuestNormal extends DrawableListQuest {
    /* key */
    /** 文字列 */
    private static final String PAGEC_STR = "%d/%d";
    private static final String PAGEL_STR = "←";
    private static final String PAGER_STR = "→";
    private static final String CANCEL_STR = "とじる";
    
    /** 1ページに表示するパーツ数 */
    private static final int PAGE_PARTS_MAX = 5;

    /** テキストサイズ */
    private static final int TEXT_SIZE = 20;
    private static final int TEXT_SIZE_MIN = 16;

    /** 背景色 */
    private static final int BG_COLOR = Color.argb(192, 0x00, 0x00, 0x00);

    /** 構成パーツ調整 */
    private static final RectF AREA = new RectF(10, 120, 470, 520);
    /**
     * Each offset is added to a corner or bottom-centre point of the base's area rectangle,
     * computed by MyCalc, to place the close button, the paging row and the memory row.
     */
    private static final PointF CANCEL_OFFSET = new PointF(0, 140);
    private static final PointF PAGE_OFFSET = new PointF(0, 200);
    private static final PointF MEMORY_OFFSET = new PointF(0, 80);

    /* inner */
    /** マップ */
    private SignalMaterial gMap = null;

    /** キャンセルボタン */
    private DrawableText dCancel = null;
    /** ページ表示 */
    private DrawableText dPageC = null;
    /**
     * dPageL and dPageR step one page back or forward; tapOnBtn only reacts to them while their
     * alpha is 0 or below.
     */
    private DrawableText dPageL = null;
    private DrawableText dPageR = null;
    /** メモリー表示 */
    private DrawableText dMemory = null;
    /**
     * Both share dMemory's rectangle and position and are parented to it: one shows the remembered
     * quest's AP cost right-aligned, the other a fixed caption anchored top right.
     */
    private DrawableText dMemoryAp = null;
    private DrawableText dMemorySub = null;

    /** 現在のページ */
    private int pageCur = 0;
    /** 最大ページ数 */
    private int pageMax = 0;

    /**
     * コンストラクタ
     */
    public DrawableListQuestNormal(RectF aDisplayRect,
							 SurfaceViewController aController,
							 SceneMgrController aScene,
							 DrawableMessageController aMessage,
							 DrawableSelectorController aSelector) {
        // The widgets below are placed from the base's area rectangle: close button at its right
        // bottom, counter at its centre bottom, arrows at its left and right bottom, each shifted
        // down by its offset.
        super(SignalImage.LIST, aDisplayRect, AREA, aController, aScene, aMessage, aSelector);
        /* キャンセルボタン */
        dCancel = TextUtil.generate(SignalImage.BTN_EXECUTE, ctr.System());
        dCancel.P(MyCalc.add(MyCalc.rightBottom(dCancel.R(), area), CANCEL_OFFSET));
        dCancel.setText(CANCEL_STR);
        dCancel.setTextAlign(1, 1);
        dCancel.setTextSize(TEXT_SIZE);
        /* ページング */
        pageCur = 1;
        // Starts as page 1 of 1, so the counter reads "1/1" until the first showList.
        pageMax = pageCur;
        dPageC = TextUtil.generate(SignalImage.BTN_EXECUTE, ctr.System());
        dPageC.P(MyCalc.add(MyCalc.centerBottom(dPageC.R(), area), PAGE_OFFSET));
        dPageC.setText(String.format(PAGEC_STR, pageCur, pageMax));
        dPageC.setTextAlign(1, 1);
        dPageC.setTextSize(TEXT_SIZE);
        // At alpha 255 the arrows are ignored by tapOnBtn; showList lowers alpha to 0 for those
        // that apply.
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
        /* メモリー */
        dMemory = TextUtil.generate(SignalImage.LIST, ctr.System());
        dMemory.P(MyCalc.add(MyCalc.centerBottom(dMemory.R(), area), MEMORY_OFFSET));
        dMemory.setColor(ColorUtil.YAMABUKI);
        dMemory.setText("");
        dMemory.setTextAlign(0, 1);
        dMemory.setTextOffset(new PointF(14, 0));
        dMemory.setTextSize(TEXT_SIZE);
        // Built from dMemory's own rectangle and position so the AP text and caption line up with
        // the memory row.
        dMemoryAp = TextUtil.generate(dMemory.R(), ctr.System());
        dMemoryAp.P(dMemory.P());
        dMemoryAp.setText("");
        dMemoryAp.setTextSize(TEXT_SIZE);
        dMemoryAp.setTextAlign(2, 1);
        dMemoryAp.setParent(dMemory);
        dMemorySub = TextUtil.generate(dMemory.R(), ctr.System());
        dMemorySub.P(dMemory.P());
        dMemorySub.setText("さいきんいったクエスト");
        dMemorySub.setTextSize(TEXT_SIZE_MIN);
        dMemorySub.setTextColor(ColorUtil.YAMABUKI);
        dMemorySub.setTextAlign(2, 0);
        dMemorySub.setTextOffset(new PointF(-8, 6));
        dMemorySub.setParent(dMemory);
        /* 背景カラー */
        DrawableColorEffect aEffect = new DrawableColorEffect();
        aEffect.setColor(BG_COLOR);
        setEffect(aEffect);
    }

    /**
     * 表示(クエスト)
     * @param aMap
     */
    public void showList(SignalMaterial aMap, GameStatus aStatus, DrawableStatus aPlayer, AppSystem aSystem, Context aContext) {
        super.showList(aStatus, aPlayer, aSystem, aContext);
        /* 所持リスト設定 */
        gMap = aMap;
        // Quests whose No is above this value are skipped, and the one whose No equals it is
        // marked as the latest.
        int aMaterialNo = aStatus.getMaterial(gMap);
        GameQuest aMemory = null;
        // Matched against every kept quest regardless of page, so the memory row can point to a
        // quest that sits on another page.
        int aMemoryID = PhoneData.loadValue(PhoneData.VALUE.QUEST_MEMORY, myContext);
        // pageMax is recounted from 1 on every call, while pageCur keeps the page chosen by the
        // arrows.
        pageMax = 1;
        /* 表示するパーツ */
        List< DrawableParts > aPartsList = new ArrayList< DrawableParts >();
        /* クエスト表示 */
        SignalQuest aSignal = null;
        List< SignalQuest > aSignalList = SignalQuest.findByMap(gMap);
        DrawableParts aParts = null;
        int aPageCnt = 0;
        // Walks findByMap's list from its end backward, so the last entry appears first on page 1.
        for ( int i = aSignalList.size()-1; 0 <= i; i-- ) {
            aSignal = aSignalList.get( i );
            if ( aSignal.No() > aMaterialNo ) {
            	continue;
            }
            if ( aSignal.Id() == aMemoryID ) {
            	// The second argument is true only for the quest whose No equals aMaterialNo.
            	aMemory = new GameQuest(
           			 SignalQuest.findByID(aSignal.Id()),
           			 ( aSignal.No() == aMaterialNo ),
           			 PhoneData.loadValue( PhoneData.VALUE.QUEST_BIGBOSS, aSignal.Id(), myContext )
            	);
            }
        	/* パーツ上限チェック */
            aPageCnt++;
            // Each kept quest raises aPageCnt; the sixth resets it to 1 and opens a new page. With
            // 12 kept quests, quests 1-5 land on page 1, 6-10 on page 2, 11-12 on page 3, and
            // pageMax ends at 3.
            if ( aPageCnt > PAGE_PARTS_MAX ) {
            	pageMax++;
            	aPageCnt = 1;
            }
            /* 表示PAGE */
            if (pageCur == pageMax) {
                // Only quests falling on the current page get rows built; the others just advance
                // the count.
                GameQuest aQuest = new GameQuest(
                		 SignalQuest.findByID( aSignal.Id() ),
                		 ( aSignal.No() == aMaterialNo ), 
                		 PhoneData.loadValue( PhoneData.VALUE.QUEST_BIGBOSS, aSignal.Id(), myContext )
                 );
                aParts = new DrawableParts(dListImageCache);
                /* 名前表示 */
                DrawableText dText = TextUtil.generate(aParts.R(), ctr.System());
                dText.P(aParts.P());
                dText.setText(aQuest.getSignal().Name());
                dText.setTextSize(TEXT_SIZE);
                dText.setTextAlign(0, 0);
                dText.setTextOffset(new PointF(14, 16));
                aParts.addPartDrawable(dText);
                /* 報酬表示 */
                int aIconPX = 16;
                // aIconPX is the x offset of the next reward icon, starting at 16; each shown
                // reward advances it by icon width, a 2 px gap, its text width and 4 px. A coin
                // icon 24 wide with text 30 wide moves the medal to 16+24+2+30+4 = 76.
                if ( aQuest.getInfo().Coin > 0 ) {
                	DrawableText dCoin = TextUtil.generate(SignalMaterial.ST_COIN.Model(), null, ctr.System() );
                	dCoin.P( MyCalc.add( aParts.P(), new PointF( aIconPX, 45 )));
                	dCoin.setText(String.format("x%d", aQuest.getInfo().Coin) );
                	dCoin.setTextSize(TEXT_SIZE_MIN);
                	dCoin.setTextAlign(0, 0);
                	dCoin.setTextOffset(new PointF(dCoin.W() + 2, 3) );
                	aParts.addPartDrawable(dCoin);
                    aIconPX += dCoin.W() + 2 + dCoin.getTextWidth() + 4;
                }
                if ( aQuest.getInfo().Medal > 0 ) {
                	DrawableText dMedal = TextUtil.generate(SignalMaterial.ST_MEDAL.Model(), null, ctr.System() );
                	dMedal.P( MyCalc.add( aParts.P(), new PointF( aIconPX, 45 )));
                	dMedal.setText(String.format("x%d", aQuest.getInfo().Medal) );
                	dMedal.setTextSize(TEXT_SIZE_MIN);
                	dMedal.setTextAlign(0, 0);
                	dMedal.setTextOffset(new PointF(dMedal.W() + 2, 3) );
                	aParts.addPartDrawable(dMedal);
                	aIconPX += dMedal.W() + 2 + dMedal.getTextWidth() + 4;
                }
                if ( aQuest.getInfo().Drop > 0 ) {
                	// Drop is a material ID; that material's model and name become the icon and
                	// label.
                	SignalMaterial aMaterial = SignalMaterial.findByID( aQuest.getInfo().Drop );
                	DrawableText dMaterial = TextUtil.generate(aMaterial.Model(), null, ctr.System() );
                	dMaterial.P( MyCalc.add( aParts.P(), new PointF( aIconPX, 45 )));
                	dMaterial.setText(aMaterial.Name() );
                	dMaterial.setTextSize(TEXT_SIZE_MIN);
                	dMaterial.setTextAlign(0, 0);
                	dMaterial.setTextOffset(new PointF(dMaterial.W() + 2, 3) );
                	aParts.addPartDrawable(dMaterial);
                	aIconPX += dMaterial.W() + 2 + dMaterial.getTextWidth() + 4;
                }
                /* コスト表示 */
                if ( aQuest.getSignal().Ap() > 0 ) {
                    // The AP cost is drawn right-aligned at the top of the row; quests with AP 0
                    // show no cost.
                    dText = TextUtil.generate(aParts.R(), ctr.System());
                    dText.P(aParts.P());
                    dText.setText("AP" + aQuest.getSignal().Ap() + " ");
                    dText.setTextSize(TEXT_SIZE);
                    dText.setTextAlign(2, 0);
                    dText.setTextOffset(new PointF(0, 16));
                    aParts.addPartDrawable(dText);
                }
                /* ﾚﾍﾞﾙ表示 */
                if ( aQuest.getBigBoss() > 0) {
                    // A BigBoss value of 1 shows NOTORIOUS in deep pink; any higher value shows
                    // LEGEND in botan.
                    dText = TextUtil.generate(aParts.R(), ctr.System());
                    dText.P(aParts.P());
                    dText.setText(( ( aQuest.getBigBoss() == 1 ) ? "NOTORIOUS" : "LEGEND" ));
                    dText.setTextSize(TEXT_SIZE_MIN);
                    dText.setTextAlign(0, 0);
                    dText.setTextOffset(new PointF(14, 8));
                    dText.setTextColor( ( aQuest.getBigBoss() == 1 ) ? ColorUtil.DEEPPINK : ColorUtil.BOTAN);
                    aParts.addPartDrawable(dText);
                }
                /* ｻﾌﾞ情報表示 */
                String aSubStr = aQuest.getSignal().Description();
                // The description is drawn right-aligned at the bottom in gold at size 14, or
                // prefixed with "NEW" in yamabuki at size 16 when getLatest is true.
                int aSubColor = ColorUtil.GOLD;
                int aSubTextSize = 14;
                if ( aQuest.getLatest() ) {
                	aSubStr = "NEW " + aSubStr;
                	aSubColor = ColorUtil.YAMABUKI;
                	aSubTextSize = 16;
                }
                dText = TextUtil.generate(aParts.R(), ctr.System());
                dText.P(aParts.P());
                dText.setText(aSubStr );
                dText.setTextColor(aSubColor );
                dText.setTextSize(aSubTextSize);
                dText.setTextAlign(2, 0);
                dText.setTextOffset(new PointF(-8, -2));
                aParts.addPartDrawable(dText);
                
                /* パーツ追加 */
                aParts.setKey( aQuest );
                aPartsList.add( aParts );
            }
        }
        /* パーツなしの場合 */
        if ( aPartsList.size() <= 0 ) {
        	// 1PAGE以外は再表示
        	if ( pageCur > 1 ) {
        		// An empty page occurs when pageCur is beyond the recounted pageMax; the list
        		// falls back to page 1 and rebuilds once. On page 1 with nothing listed it returns
        		// without calling show or touching the paging and memory widgets.
        		pageCur = 1;
	        	reShowList();
        	}
        	return;
        }
        /* ページング更新 */
        pageCur = ( pageCur > pageMax ) ? pageMax : pageCur;
        // The counter text is refreshed and its alpha dropped to 0 only when there is more than
        // one page. Each arrow's alpha drops to 0 when a previous or next page exists, which is
        // the state tapOnBtn checks before accepting it.
        if ( pageMax > 1 ) {
        	dPageC.setAlpha(0);
            dPageC.setText(String.format(PAGEC_STR, pageCur, pageMax));
		} else {
			dPageC.setAlpha(255);
		}
        if ( pageCur > 1 ) {
        	dPageL.setAlpha(0);
		} else {
			dPageL.setAlpha(255);
		}
        if ( pageMax > pageCur ) {
        	dPageR.setAlpha(0);
		} else {
			dPageR.setAlpha(255);
		}
        /* メモリー更新 */
        if ( aMemory != null ) {
        	// The memory row keeps the GameQuest as its key; a null key makes tapOnMemory ignore
        	// taps.
        	dMemoryAp.setText("AP" + aMemory.getSignal().Ap() + " ");
        	dMemory.setText(aMemory.getSignal().Name() );
        	dMemory.setKey(aMemory);
        } else {
        	dMemoryAp.setText("");
        	dMemory.setText("");
        	dMemory.setKey(null);
        }
        /* 更新 */
        show(aPartsList);
    }
    
    /**
     * リスト再表示
     */
    private void reShowList() {
    	// Reuses gMap and the base-class gStatus, pStatus, mySystem and myContext, so it is only
    	// valid after showList has run once.
    	showList(gMap, gStatus, pStatus, mySystem, myContext);
    }

    /**
     * Releases the base list and the fixed buttons. The list parts are rebuilt on each showList
     * call.
     */
    @Override
    public void clear() {
        // The base list is cleared first, then each fixed widget that was created.
        super.clear();
        if (dCancel != null) { dCancel.clear(); }
        if (dPageC != null) { dPageC.clear(); }
        if (dPageL != null) { dPageL.clear(); }
        if (dPageR != null) { dPageR.clear(); }
        if (dMemory != null) { dMemory.clear(); }
        if (dMemoryAp != null) { dMemoryAp.clear(); }
        if (dMemorySub != null) { dMemorySub.clear(); }
    }

    @Override
    public boolean tap(PointF aPoint) {
        // When the base handles the point, this returns false without trying its own widgets.
        // Otherwise the close button, arrows, memory row and list rows are tried in that order,
        // and the first hit returns true.
        if (super.tap(aPoint)) { return false; }
        if (tapOnBtn(aPoint)) { return true; }
        if (tapOnMemory(aPoint)) { return true; }
        if (tapOnParts(aPoint)) { return true; }
        return false;
    }

    /**
     * ボタン上での操作
     * @param aPoint
     * @return
     */
    private boolean tapOnBtn(final PointF aPoint) {
        // Each button plays the button sound through tapOnDrawable and runs its action in the
        // listener's onMotionEnd rather than at once.
        if (dCancel != null && dCancel.collision(aPoint)) {
            tapOnDrawable(dCancel, SignalAudioSound.BUTTON, new DrawableListener() {
                @Override
                public void onMotionEnd() {
                    /* リストを閉じる */
                	hideList();
                }
            });
            return true;
        } else if (dPageL != null && dPageL.collision(aPoint) && dPageL.getAlpha() <= 0) {
            tapOnDrawable(dPageL, SignalAudioSound.BUTTON, new DrawableListener() {
                @Override
                public void onMotionEnd() {
                	// Kept within 1 and pageMax, then the list is rebuilt for the new page.
                	pageCur = Math.max(1, pageCur - 1 );
                	reShowList();
				}
            });
            return true;
        } else if (dPageR != null && dPageR.collision(aPoint) && dPageR.getAlpha() <= 0) {
            tapOnDrawable(dPageR, SignalAudioSound.BUTTON, new DrawableListener() {
                @Override
                public void onMotionEnd() {
                	// Capped at pageMax from the last showList before the rebuild.
                	pageCur = Math.min(pageMax, pageCur + 1 );
                	reShowList();
				}
            });
            return true;
        }
        return false;
    }

    /**
     * メモリー上での操作
     * @param aPoint
     * @return
     */
    private boolean tapOnMemory(final PointF aPoint) {
        // A null key means the saved quest ID matched none of the listed quests.
        if ( dMemory == null || dMemory.getKey() == null ) {
        	return false;
        }
        if (dMemory.collision(aPoint)) {
            tapOnDrawable(dMemory, SignalAudioSound.BUTTON, new DrawableListener() {
                @Override
                public void onMotionEnd() {
            		// The key is checked again at motion end, because a showList run between the
            		// tap and this callback can clear it.
            		if ( dMemory.getKey() == null ) {
            			return;
            		}
            		GameQuest aQuest = (GameQuest)dMemory.getKey();
            		onSelectedQuest( aQuest );
            	}
            });
            return true;
        }
        return false;
    }


    @Override
    public void update() {
        // The fixed widgets update after the base list, in the same order they are drawn.
        super.update();
        if (dCancel != null) { dCancel.update(); }
        if (dPageC != null) { dPageC.update(); }
        if (dPageL != null) { dPageL.update(); }
        if (dPageR != null) { dPageR.update(); }
        if (dMemory != null) { dMemory.update(); }
        if (dMemoryAp != null) { dMemoryAp.update(); }
        if (dMemorySub != null) { dMemorySub.update(); }
    }
    @Override
    public void draw(Canvas aCanvas) {
        // Drawing the fixed widgets after the base places the buttons and memory row on top of the
        // list rows.
        super.draw(aCanvas);
        if (dCancel != null) { dCancel.draw(aCanvas); }
        if (dPageC != null) { dPageC.draw(aCanvas); }
        if (dPageL != null) { dPageL.draw(aCanvas); }
        if (dPageR != null) { dPageR.draw(aCanvas); }
        if (dMemory != null) { dMemory.draw(aCanvas); }
        if (dMemoryAp != null) { dMemoryAp.draw(aCanvas); }
        if (dMemorySub != null) { dMemorySub.draw(aCanvas); }
    }
}
