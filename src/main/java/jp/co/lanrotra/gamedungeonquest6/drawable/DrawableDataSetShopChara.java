/*
 * Shows allied characters as animated standing figures in a tappable list and keeps track of which
 * one is selected. setup stores the list, and generate builds one part per list element, with
 * blank parts past its end. tapOnParts lets the base class resolve the tap, then records the
 * tapped index and recolours every part so that only the selected one is highlighted.
 * setupInitialSelected fakes a tap one pixel inside pos(), and getSelectedKey reads back the
 * character stored as the selected part's key.
 */
package jp.co.lanrotra.gamedungeonquest6.drawable;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.List;

import jp.co.lanrotra.gamedungeonquest6.data.GameDataChara;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalCharaAction;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalCharaModel;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalImage;
import jp.co.lanrotra.gamedungeonquest6.util.ColorUtil;
import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.util.MyCalc;
import jp.game.contents.common.view.drawable.DrawableAnimation;
import jp.game.contents.common.view.drawable.DrawableParts;
import jp.game.contents.common.view.drawable.motion.DrawableStayMotion;

/**
 * <pre>
 * [ゲームデータセット]簡易一覧表示。味方用。
 * 選択可能なもの 動作込み。
 * </pre>
 *
 */
public class DrawableDataSetShopChara extends DrawableDataSet {
	
	/** SignalImage */
	public static final SignalImage IMAGE = SignalImage.DATASET_SHOP_CHARA;
	
	// 以下、フィールドオブジェクト
	
	/** キャラクターデータ */
	protected List<GameDataChara> set = null;
	protected Context myContext = null;
	
	/** 選択中のキャラクター */
	private int selectedIndexAt = 0;
	
	/**
	 * コンストラクタ
	 * @param box エリア
	 */
	public DrawableDataSetShopChara(RectF box) {
		super(box);
		
	}
	
	/**
	 * 初期化
	 * @param set キャラクターデータ
	 * @param sys
	 */
	public void setup(List<GameDataChara> set, AppSystem sys, Context context) {
		myContext = context;
		
		// The list is assigned before super.setup(sys) so that any generate call made during that
		// setup already sees it.
		this.set = set;
		super.setup(sys);
		
	}
	
	/** オーバーライド DrawableImage */ @Override
	protected SignalImage image() {
		return IMAGE;
		
	}
	
	/** オーバーライド pos */ @Override
	protected PointF pos() {
		return new PointF(48f, 120f);
		
	}
	
	/** オーバーライド row */ @Override
	protected int row() {
		return 4;
		
	}
	
	/** オーバーライド pad */ @Override
	protected int pad() {
		return 0;
		
	}
	
	/** オーバーライド num */ @Override
	protected int num() {
		return 4;
		
	}
	
	/** オーバーライド generate */ @Override
	protected DrawableParts generate(int i, DrawableParts old, AppSystem sys) {
		// Slots past the end of the list, or every slot when no list is set, get a plain
		// background part with no character and no key.
		if (set == null || set.size() <= i) {
			return new DrawableParts(image(), sys);
		}
		return generateParts(set.get(i), old, sys);
		
	}
	
	/** 初期状態の選択中キャラを行います */
	public void setupInitialSelected() {tapOnParts(MyCalc.add(pos(), new PointF(1f, 1f)));}
	
	/** 現在選択中のキャラを取得します */
	public GameDataChara getSelectedKey() {return (GameDataChara)dParts.get(selectedIndexAt).getKey();}
	
	/** オーバーライド tapOnParts */ @Override
	public DrawableParts tapOnParts(PointF screen) {
		
		// When getLastTapIndexAt is below zero, the selection and all colours stay as they were.
		DrawableParts r = super.tapOnParts(screen);
		if (0 <= getLastTapIndexAt()) {
			selectedIndexAt = getLastTapIndexAt();
			// After this loop exactly one part has the YAMABUKI colour, the one at
			// selectedIndexAt. The others get colour 0, the transparent Android colour int.
			for (int i = 0; i < dParts.size(); ++i) {
				if (i == selectedIndexAt) {
					dParts.get(i).setColor(ColorUtil.YAMABUKI);
					
				}
				else {
					dParts.get(i).setColor(0);
					
				}
			}
		}
		
		// The part returned by the base class goes back to the caller unchanged. The selection is
		// recorded only as a side effect.
		return r;
		
	}
	
	/** キャラクター情報からパーツを生成します */
	private DrawableParts generateParts(GameDataChara chara, DrawableParts old, AppSystem sys) {
		DrawableParts dp = old == null ? new DrawableParts(image(), sys) : new DrawableParts(old);
		
		// 立ち絵
		PointF p = new PointF(dp.W() * 0.500f, dp.H() - ((dp.H() - 64f) / 2f));
		// The figure model is looked up by the character's signal id and starts on the STY action
		// with a stay motion.
		DrawableAnimation dA =	new DrawableAnimation(p, new DrawableStayMotion(),
								SignalCharaModel.findByID(chara.getSignalId()), SignalCharaAction.STY,
								SignalCharaAction.values(), null, sys);
		dA.P(p);
		dA.setAction(SignalCharaAction.STY);
		dA.setMotion(new DrawableStayMotion());
		dp.addPartDrawable(dA);
		
		// getSelectedKey later casts this key back to GameDataChara.
		dp.setKey(chara);
		return dp;
		
	}
	
}
