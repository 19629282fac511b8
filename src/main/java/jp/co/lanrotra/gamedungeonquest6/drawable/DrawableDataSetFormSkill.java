/*
 * Builds a read-only panel of skill entries, each showing the skill's icon, an extra overlay icon
 * when GameUtil.isMgc accepts its type, and its name. setup stores the skill list and then calls
 * the base class setup. generate maps a slot index to the list element at the same position. The
 * fixed layout comes from pos, row, pad and num.
 */
package jp.co.lanrotra.gamedungeonquest6.drawable;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.List;

import jp.co.lanrotra.gamedungeonquest6.data.GameDataSkill;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalImage;
import jp.co.lanrotra.gamedungeonquest6.util.GameUtil;
import jp.co.lanrotra.gamedungeonquest6.util.IconUtil;
import jp.co.lanrotra.gamedungeonquest6.util.TextUtil;
import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.util.MyCalc;
import jp.game.contents.common.view.drawable.Drawable;
import jp.game.contents.common.view.drawable.DrawableParts;
import jp.game.contents.common.view.drawable.DrawableText;

/**
 * <pre>
 * [ゲームデータセット]簡易フォーム表示。スキル用。
 * 操作無し。
 * </pre>
 *
 */
public class DrawableDataSetFormSkill extends DrawableDataSet {
	
	/** SignalImage */
	public static final SignalImage IMAGE = SignalImage.DATASET_FORM_DATA;
	
	// 以下、フィールドオブジェクト
	
	/** スキルデータ */
	protected List<GameDataSkill> set = null;
	protected Context myContext = null;
	
	/**
	 * コンストラクタ
	 * @param box エリア
	 */
	public DrawableDataSetFormSkill(RectF box) {
		super(box);
		
	}
	
	/**
	 * 初期化
	 * @param set スキルデータ
	 * @param sys
	 */
	public void setup(List<GameDataSkill> set, AppSystem sys, Context context) {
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
		return new PointF(240f, 245f);
		
	}
	
	/** オーバーライド row */ @Override
	protected int row() {
		return 1;
		
	}
	
	/** オーバーライド pad */ @Override
	protected int pad() {
		return 70;
		
	}
	
	/** オーバーライド num */ @Override
	protected int num() {
		return 4;
		
	}
	
	/** オーバーライド generate */ @Override
	protected DrawableParts generate(int i, DrawableParts old, AppSystem sys) {
		// Slot i takes list element i. With a two-skill list, slots 2 and 3 get an empty part
		// built only from the background image, as does every slot when no list is set.
		if (set == null || set.size() <= i) {
			return new DrawableParts(image(), sys);
		}
		return generateParts(set.get(i), old, sys);
		
	}
	
	/** スキル情報からパーツを生成します */
	private DrawableParts generateParts(GameDataSkill skill, DrawableParts old, AppSystem sys) {
		// When an old part is passed, the new one is built from it through DrawableParts(old);
		// otherwise a fresh part is built from the background image.
		DrawableParts dp = old == null ? new DrawableParts(image(), sys) : new DrawableParts(old);
		
		// アイコン
		Drawable iP = IconUtil.getIcon(skill.getSignal().Model(), sys);
		// The icon is placed at the left-centre of the part and then moved 18 pixels right.
		iP.P(MyCalc.addX(MyCalc.leftCenter(iP.R(), dp.R()), 18f));
		dp.addPartDrawable(iP);
		if (GameUtil.isMgc(skill.getSignal().Type())) {
			Drawable ico = IconUtil.getIconMGC(sys);
			// The magic overlay takes the icon's own position, so it is drawn exactly over it.
			ico.P(iP.P());
			dp.addPartDrawable(ico);
		}
		
		// スキル名
		DrawableText cP = TextUtil.generate(dp.R(), sys);
		cP.setText(skill.getSignalName());
		// Names of eight or more characters drop from size 16 to 14, so a seven-character name
		// stays at 16 and an eight-character one gets 14.
		cP.setTextSize(skill.getSignalName().length() >= 8 ? 14 : 16);
		cP.setTextAlign(0, 1);
		cP.setTextColor(Color.WHITE);
		cP.setTextOffset(new PointF(46f, -3f));
		dp.addPartDrawable(cP);
		
		// The skill is stored as the part's key, so the entry can be traced back to its data.
		dp.setKey(skill);
		return dp;
		
	}
	
}
