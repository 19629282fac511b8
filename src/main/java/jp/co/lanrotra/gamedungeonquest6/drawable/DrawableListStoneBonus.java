/*
 * Lists each BonusData of a GameStoneBonus, each with a stone icon and the text "name n stones",
 * and keys each part by its BonusData. Selecting a part opens a DrawableSelector headed by the
 * bonus name. When isEnableStart accepts the current stone count, the selector offers a use row
 * and a decline row. Otherwise it shows a reason and a close row. Using the bonus subtracts its
 * StoneNum, starts it, refreshes the status bar's stone count and bonus label, and hides the list.
 * showList must run first, because it stores the GameStatus and DrawableStatus used on selection.
 */
package jp.co.lanrotra.gamedungeonquest6.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import jp.co.lanrotra.gamedungeonquest6.game.GameIcon;
import jp.co.lanrotra.gamedungeonquest6.game.GameStatus;
import jp.co.lanrotra.gamedungeonquest6.game.GameStoneBonus;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalAudioSound;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalImage;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalMaterial;
import jp.co.lanrotra.gamedungeonquest6.util.ColorUtil;
import jp.co.lanrotra.gamedungeonquest6.util.TextUtil;
import jp.game.contents.common.util.MyCalc;
import jp.game.contents.common.view.SurfaceViewController;
import jp.game.contents.common.view.drawable.Drawable;
import jp.game.contents.common.view.drawable.DrawableParts;
import jp.game.contents.common.view.drawable.DrawableText;
import jp.game.contents.common.view.drawable.effect.DrawableColorEffect;
import jp.game.contents.common.view.drawable.listener.DrawableListener;
import jp.game.contents.common.view.scene.SceneMgrController;

/**
 * ルナボーナス一覧: the bonuses of GameStoneBonus. One that isEnableStart allows is started for its
 * stones after a confirmation; a refused one says why.
 */
public class DrawableListStoneBonus extends DrawableList {
	/** private 定数 */
	private static final int TEXT_SIZE 		= 16;
	private static final String CANCEL_STR 	= "とじる";
	/**
	 * Bonus name and price. For example, a bonus named X costing 5 shows "X 5こ".
	 */
	private static final String COST_STR 	= "%s %dこ";
	/**
	 * The %d is the bonus's StoneNum.
	 */
	private static final String USE_STR 	= "ルナストーンを%dこつかう";
	private static final String NOT_USE_STR = "つかわない";
	/**
	 * Reason shown when the held stones are fewer than StoneNum.
	 */
	private static final String SHORT_STR 	= "ルナストーンがたりません";
	/**
	 * Reason shown when isEnableStart refuses although enough stones are held.
	 */
	private static final String ACTIVE_STR 	= "おなじかそれいじょうのボーナスがはつどうちゅうです";

	/** static定数 */
	private static final int BG_COLOR = Color.argb(192, 0, 0, 0);
	private static final RectF AREA = new RectF(10, 120, 470, 600);
	private static final PointF CANCEL_OFFSET 	= new PointF(0, 60);

	/** このクラスで使う動的プロパティ */
	private GameStatus 			gStatus 		= null;
	private DrawableStatus 		pStatus 		= null;
	private DrawableText 		dCancel 		= null;

	/**
	 * コンストラクタ
	 */
	public DrawableListStoneBonus(RectF Rect, SurfaceViewController Ctr, SceneMgrController CtrScene, DrawableMessageController ctrMessage, DrawableSelectorController ctrSelector) {
		super(SignalImage.LIST, Rect, AREA, Ctr, CtrScene, ctrMessage, ctrSelector);
		// とじる
		dCancel = TextUtil.generate(SignalImage.BTN_EXECUTE, ctr.System());
		dCancel.P(MyCalc.add(MyCalc.rightBottom(dCancel.R(), area), CANCEL_OFFSET));
		dCancel.setText(CANCEL_STR);
		dCancel.setTextAlign(1, 1);
		dCancel.setTextSize(TEXT_SIZE);
		// 背景のエフェクト: 単色
		DrawableColorEffect e = new DrawableColorEffect();
		e.setColor(BG_COLOR);
		this.setEffect(e);
	}

	/**
	 * リスト初期表示
	 */
	public void showList(GameIcon gIcon, GameStatus gStatus, DrawableStatus pStatus, GameStoneBonus gBonus) {
		this.gStatus = gStatus;
		this.pStatus = pStatus;
		List<DrawableParts> pl = new ArrayList<DrawableParts>();
		// One part per entry of BONUS_LIST, in list order.
		for(GameStoneBonus.BonusData data : gBonus.BONUS_LIST) {
			DrawableParts dp = new DrawableParts(dListImageCache);
			{
				// アイコン
				Drawable d = gIcon.get(SignalMaterial.ST_STONE.Model(), ctr.System());
				d.P(MyCalc.add(dp.P(), new PointF(16, 14)));
				dp.addPartDrawable(d);
			}
			{
				// テキスト: the bonus and its price
				DrawableText d = TextUtil.generate(dp.R(), ctr.System());
				d.P(dp.P());
				d.setText(String.format(COST_STR, data.getName(), data.StoneNum));
				d.setTextSize(TEXT_SIZE);
				d.setTextAlign(0, 0);
				d.setTextOffset(new PointF(44, 16));
				dp.addPartDrawable(d);
			}
			// onSelectedPart casts this key back to BonusData.
			dp.setKey(data);
			pl.add(dp);
		}
		show(pl);
	}

	@Override
	protected void onSelectedPart(DrawableParts parts) {
		final GameStoneBonus.BonusData data = (GameStoneBonus.BonusData)parts.getKey();
		// Stones are read at selection time, so a count changed since showList is used.
		int stone = gStatus.getMaterial(SignalMaterial.ST_STONE);
		DrawableSelector sel = new DrawableSelector(ctr.Window().R(), ctr.System());
		// Gold header row with button set to false, so DrawableSelector.tap ignores it.
		sel.addValue(data.getName(), ColorUtil.GOLD, false, null);
		if(data.isEnableStart(stone, ctr.Context())) {
			// The two-argument addValue makes a white button row.
			sel.addValue(String.format(USE_STR, data.StoneNum), new DrawableSelectorListener() {
				@Override
				public void onTap() {
					// The selector is hidden before startBonus, which also hides this list.
					ctrSelector.hideSelector();
					startBonus(data);
				}
			});
			sel.addValue(NOT_USE_STR, new DrawableSelectorListener() {
				@Override
				public void onTap() {
					ctrSelector.hideSelector();
				}
			});
		}
		else {
			// 理由
			sel.addValue(stone < data.StoneNum ? SHORT_STR : ACTIVE_STR, ColorUtil.SYU, false, null);
			sel.addValue(CANCEL_STR, new DrawableSelectorListener() {
				@Override
				public void onTap() {
					ctrSelector.hideSelector();
				}
			});
		}
		ctrSelector.showSelector(sel);
	}

	/**
	 * 開始: charges the bonus's stones and starts it.
	 */
	private void startBonus(GameStoneBonus.BonusData data) {
		// No check is made here; startBonus is reached only from the use row, which exists only
		// when isEnableStart passed. For example, 12 stones with a StoneNum of 5 leaves 7.
		int stone = gStatus.getMaterial(SignalMaterial.ST_STONE) - data.StoneNum;
		gStatus.setMaterial(SignalMaterial.ST_STONE, stone);
		// Started before setStoneBonus, which reads the active bonus back through the Context to
		// build the label.
		data.execStart(ctr.Context());
		pStatus.setStone(stone);
		pStatus.setStoneBonus(ctr.System(), ctr.Context());
		ctr.playSound(SignalAudioSound.LEVELUP);
		// The list closes once the bonus has started.
		hide();
	}

	/**
	 * フレームワークによる処理: Drawableインタフェース
	 */
	@Override
	public void clear() {
		super.clear();
		if(dCancel != null) {
			dCancel.clear();
		}
	}

	@Override
	public boolean tap(PointF P) {
		// DrawableList handles the tap first; the close button and parts are tested only when it
		// returns false.
		if(super.tap(P)) {
			return false;
		}
		// とじるボタン
		if(dCancel != null && dCancel.collision(P)) {
			tapOnDrawable(dCancel, SignalAudioSound.BUTTON, new DrawableListener() {
				@Override
				public void onMotionEnd() {
					hide();
				}
			});
			return true;
		}
		// Any other point goes to the list parts.
		return tapOnParts(P);
	}

	@Override
	public void update() {
		super.update();
		if(dCancel != null) {
			dCancel.update();
		}
	}

	@Override
	public void draw(Canvas canvas) {
		// The list is drawn first so the close button lies on top.
		super.draw(canvas);
		if(dCancel != null) {
			dCancel.draw(canvas);
		}
	}
}
