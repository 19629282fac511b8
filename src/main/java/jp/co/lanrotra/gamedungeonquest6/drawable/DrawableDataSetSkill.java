/*
 * Shows equipped skills in a non-selectable grid, placing each skill in the slot that matches its
 * equip number. The text parts for each skill's name and remaining uses are kept in two maps keyed
 * by skill, so updateParts can rewrite counts and recolour entries without rebuilding them. An
 * optional caption below the grid is created on the first setCaption call and is updated and drawn
 * after the base parts. slideIn gives every part a motion that starts further left and ends at its
 * normal place.
 */
package jp.co.lanrotra.gamedungeonquest6.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.lanrotra.gamedungeonquest6.data.GameDataSkill;
import jp.co.lanrotra.gamedungeonquest6.game.GameActorInfo;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalImage;
import jp.co.lanrotra.gamedungeonquest6.util.GameUtil;
import jp.co.lanrotra.gamedungeonquest6.util.IconUtil;
import jp.co.lanrotra.gamedungeonquest6.util.TextUtil;
import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.util.MyCalc;
import jp.game.contents.common.view.drawable.Drawable;
import jp.game.contents.common.view.drawable.DrawableParts;
import jp.game.contents.common.view.drawable.DrawableText;
import jp.game.contents.common.view.drawable.motion.DrawableMoveMotion;

/**
 * <pre>
 * [ゲームデータセット]簡易一覧表示。スキル用。
 * 選択不可。
 * </pre>
 *
 */
public class DrawableDataSetSkill extends DrawableDataSet {
	
	/** SignalImage */
	public static final SignalImage IMAGE = SignalImage.DATASET;
	
	// 以下、フィールドオブジェクト
	
	/** スキルデータ */
	protected List<GameDataSkill> set = null;
	
	/**
	 * <pre>
	 * [DrawableText] キャプション
	 * GameActorInfo で初期化
	 * </pre>
	 */
	private DrawableText pCaption = null;
	
	/**
	 * <pre>
	 * カスタマイズ 残り回数用文字列
	 * 
	 * String.format(customCntString, cnt);
	 * </pre>
	 */
	private String customCntString = null;
	
	/**
	 * <pre>
	 * スキルに対応した名前パーツ参照バッファ
	 * updateParts 用
	 * </pre>
	 */
	private Map<GameDataSkill, DrawableText> partOfNam = null;
	/**
	 * <pre>
	 * スキルに対応したカウントパーツ参照バッファ
	 * updateParts 用
	 * </pre>
	 */
	private Map<GameDataSkill, DrawableText> partOfCnt = null;
	
	/**
	 * コンストラクタ
	 * @param box エリア
	 */
	public DrawableDataSetSkill(RectF box) {
		super(box);
		
	}
	
	/**
	 * 初期化
	 * @param set スキルデータ
	 * @param sys
	 */
	public void setup(List<GameDataSkill> set, AppSystem sys) {
		
		// The list is assigned before super.setup(sys) so that any generate call made during that
		// setup already sees it.
		this.set = set;
		super.setup(sys);
		
	}
	
	/** 取得 num */
	public int getNum() {return num();}
	
	/** オーバーライド DrawableImage */ @Override
	protected SignalImage image() {
		return IMAGE;
		
	}
	
	/** オーバーライド pos */ @Override
	protected PointF pos() {
		return new PointF(0f, 540f);
		
	}
	
	/** オーバーライド row */ @Override
	protected int row() {
		return 2;
		
	}
	
	/** オーバーライド pad */ @Override
	protected int pad() {
		return 0;
		
	}
	
	/** オーバーライド num */ @Override
	protected int num() {
		return 6;
		
	}
	
	/** オーバーライド generate */ @Override
	protected DrawableParts generate(int i, DrawableParts old, AppSystem sys) {
		if (set == null) {
			return new DrawableParts(image(), sys);
		}
		// Slots match skills by equip number, not by list position. Slot 0 takes the skill whose
		// getEquipNo is 1, and slot 5 the one with 6. The first match in list order wins, and a
		// slot with no match gets a blank part.
		for (GameDataSkill trg : set) {
			if (i + 1 == trg.getEquipNo()) {
				return generateParts(trg, old, sys);
				
			}
		}
		return new DrawableParts(image(), sys);
		
	}
	
	/** オーバーライド update */
	@Override
	public void update() {
		super.update();
		// The caption lives outside the parts list, so it must be updated here; it stays null
		// until setCaption runs.
		if (pCaption != null) pCaption.update();
		
	}
	
	/** オーバーライド draw */
	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		// The caption is drawn after the parts, so it appears on top of them.
		if (pCaption != null) pCaption.draw(canvas);
		
	}
	
	/** 各パーツを左からスライドインさせます */
	public void slideIn() {
		if (dParts == null) return;
		// Each part starts further left than the one before it and moves back to its own position.
		// The first starts 64 pixels left, the second 96, the third 128.
		float offset = -64f;
		for (DrawableParts dp : dParts) {
			PointF from = MyCalc.addX(dp.P(), offset);
			PointF to = dp.P();
			dp.P(from);
			dp.setMotion(new DrawableMoveMotion(from, to));
			offset += -32f;
		}
	}
	
	/**
	 * テキスト新規
	 * @param info 装備情報
	 * @param sys
	 */
	public void setCaption(GameActorInfo info, AppSystem sys) {
		// The caption text part is built only on the first call; later calls only replace its
		// text.
		if (pCaption == null) {
			pCaption = TextUtil.generate(info.getCaptionModel(), null, sys);
			// The caption is placed below the grid. Its offset from pos() is (part height + pad) ×
			// num()/row(), where 6/2 = 3 by integer division. With 64-high parts that gives y =
			// 540 + 192 = 732.
			pCaption.P(MyCalc.addY(pos(), (dPartsCache.H() + pad()) * (num() / row())));
			pCaption.setText("");
			pCaption.setTextSize(16);
			pCaption.setTextAlign(0, 1);
			pCaption.setTextColor(Color.WHITE);
			pCaption.setTextOffset(new PointF(32f, -1f));
			
		}
		// The text is refreshed on every call, including the first.
		pCaption.setText(info.getCaption());
		
	}
	
	/**
	 * 設定
	 * @param customCntString 残り回数用文字列
	 */
	public void setCustomCntString(String customCntString) {this.customCntString = customCntString;}
	
	/** 一括更新 */
	public void updateParts() {for (DrawableParts dp : dParts) updateParts((GameDataSkill)dp.getKey());}
	
	/** スキル更新 */
	public void updateParts(GameDataSkill target) {
		// A null target, a skill with no signal, or a signal whose Cnt() is zero or less returns
		// early, so that skill's count text keeps the empty string set in generateParts.
		if (target == null || target.getSignal() == null || 0 >= target.getSignal().Cnt()) return;
		DrawableText nam = partOfNam.get(target);
		DrawableText cnt = partOfCnt.get(target);
		// A custom pattern, when set, replaces the default one. Either is formatted with getCnt()
		// as its single argument, so a count of 3 gives のこり3かい with the default.
		cnt.setText(String.format(customCntString != null ? customCntString : "のこり%dかい", target.getCnt()));
		// A positive remaining count shows both texts in white; zero or less shows both in grey.
		if (0 < target.getCnt()) {
			nam.setTextColor(Color.WHITE);
			cnt.setTextColor(Color.WHITE);
			
		}
		else {
			nam.setTextColor(Color.GRAY);
			cnt.setTextColor(Color.GRAY);
			
		}
		
	}
	
	/** スキル情報からパーツを生成します */
	private DrawableParts generateParts(GameDataSkill skill, DrawableParts old, AppSystem sys) {
		DrawableParts dp = old == null ? new DrawableParts(image(), sys) : new DrawableParts(old);
		// The lookup maps are created lazily by the first generated part and then shared by every
		// later one.
		if (partOfNam == null) {
			partOfNam = new HashMap<>();
		}
		if (partOfCnt == null) {
			partOfCnt = new HashMap<>();
		}
		
		// アイコン
		Drawable iP = IconUtil.getIcon(skill.getSignal().Model(), sys);
		iP.P(MyCalc.addX(MyCalc.leftCenter(iP.R(), dp.R()), 18f));
		dp.addPartDrawable(iP);
		if (GameUtil.isMgc(skill.getSignal().Type())) {
			Drawable ico = IconUtil.getIconMGC(sys);
			ico.P(iP.P());
			dp.addPartDrawable(ico);
		}
		
		// スキル属性
		DrawableIconElement pE = new DrawableIconElement(dp.R());
		// The element strip's anchor is moved right by its own width less 4 and down by 4, because
		// addBitIs lays its icons out leftward from that point.
		pE.P(MyCalc.add(pE.P(), new PointF( pE.W() - 4f, 4f)));
		pE.addBitIs(skill.getSignal().Type(), sys);
		dp.addPartDrawable(pE);
		
		// テキスト
		DrawableText cP = TextUtil.generate(dp.R(), sys);
		DrawableText cPs = TextUtil.generate(dp.R(), sys);
		cP.setText(skill.getSignalName());
		cPs.setText("");
		// The name size steps down with length: under 8 characters gives 16, 8 to 11 gives 14, and
		// 12 or more gives 12. A 10-character name therefore gets 14.
		cP.setTextSize(skill.getSignalName().length() < 12 ? (skill.getSignalName().length() >= 8 ? 14 : 16) : 12);
		cPs.setTextSize(14);
		cP.setTextAlign(0, 1);
		cPs.setTextAlign(2, 1);
		cP.setTextColor(Color.WHITE);
		cPs.setTextColor(Color.WHITE);
		cP.setTextOffset(new PointF(46f, -3f));
		cPs.setTextOffset(new PointF(-18f, 9f));
		dp.addPartDrawable(cP);
		dp.addPartDrawable(cPs);
		
		// Both maps must hold this skill before updateParts(skill) runs, because it reads the name
		// and count parts back from them.
		partOfNam.put(skill, cP);
		partOfCnt.put(skill, cPs);
		updateParts(skill);
		dp.setKey(skill);
		
		return dp;
		
	}
	
}
