/*
 * A base list whose rows carry GameQuest keys and start a quest when a row is selected. Selecting
 * a quest checks its AP cost against the current AP. If AP is enough, it saves the quest id, takes
 * the AP away and switches to SceneGame. If AP is short, it shows a shortage message. When that
 * message closes and a stone is held, it offers a selector; choosing to use a stone refills AP to
 * its maximum and takes one stone away. showList only stores its arguments, so the later steps
 * depend on it being called first.
 */
package jp.co.lanrotra.gamedungeonquest6.drawable;

import android.content.Context;
import android.graphics.RectF;

import jp.co.lanrotra.gamedungeonquest6.data.PhoneData;
import jp.co.lanrotra.gamedungeonquest6.game.GameQuest;
import jp.co.lanrotra.gamedungeonquest6.game.GameStatus;
import jp.co.lanrotra.gamedungeonquest6.scene.SceneGame;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalAudioSound;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalImage;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalMaterial;
import jp.co.lanrotra.gamedungeonquest6.util.MsgUtil;
import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.view.SurfaceViewController;
import jp.game.contents.common.view.drawable.DrawableParts;
import jp.game.contents.common.view.scene.SceneMgrController;

public abstract class DrawableListQuest extends DrawableList {
	/** private定数 */
	private static final String SELECTOR_USE_STONE_DC = "つかわない";
	private static final String SELECTOR_USE_STONE_AC = "ルナストーンをつかう のこり%dこ";

	/** このクラスで使う動的プロパティ */
	protected AppSystem mySystem = null;
	protected Context myContext = null;
	protected GameStatus gStatus = null;
	protected DrawableStatus pStatus = null;

	/**
	 * コンストラクタ
	 */
	public DrawableListQuest(SignalImage Image, RectF Rect, RectF Area, SurfaceViewController Ctr, SceneMgrController CtrScene, DrawableMessageController ctrMessage, DrawableSelectorController ctrSelector) {
		super(Image, Rect, Area, Ctr, CtrScene, ctrMessage, ctrSelector);
	}

	/**
	 * イベント処理: コンストラクタ以降
	 */
	/**
	 * リスト初期表示
	 */
	public void showList(GameStatus gStatus, DrawableStatus Status, AppSystem mySystem, Context myContext) {
		this.mySystem = mySystem;
		this.myContext = myContext;
		this.gStatus = gStatus;
		this.pStatus = Status;
	}

	/**
	 * リスト非表示
	 */
	public void hideList() {
		super.hide();
	}

	/**
	 * フレームワークによる処理: Drawableインタフェース
	 */
	@Override
	protected void onSelectedPart(DrawableParts parts) {
		if(parts.getKey() == null) {
			return;
		}
		onSelectedQuest((GameQuest)parts.getKey());
	}

	protected void onSelectedQuest(GameQuest quest) {
		// AP非消費クエスト
		if(quest.getSignal().Ap() < 0) {
			return;
		}
		// AP足りない
		if(quest.getSignal().Ap() > gStatus.getAp()) {
			ctrMessage.showMsg(MsgUtil.generateShortageAP(ctr.Window().R(), ctr.System()), new ShortageAPMessageListener());
			return;
		}
		// 開始
		PhoneData.saveValue(PhoneData.VALUE.QUEST_MEMORY, quest.getSignal().Id(), myContext);
		gStatus.setAp(gStatus.getAp() - quest.getSignal().Ap(), 0L, pStatus, mySystem, myContext);
		mgr.setScene(new SceneGame(ctr, mgr, quest));
	}

	private class ShortageAPMessageListener implements DrawableMessageListener {

		@Override
		public void onTapToMsgEnd() {
			// Message off
			ctrMessage.hideMsg();
			// The stone count is read when the message closes, so the count shown in the selector
			// is up to date.
			int ItemStoneCt = gStatus.getMaterial(SignalMaterial.ST_STONE);
			// ルナストーンなし
			if(ItemStoneCt <= 0) {
				return;
			}
			// ルナストーンあり-->ルナストーン使う？
			// Selector on
			DrawableSelector selector = new DrawableSelector(ctr.Window().R(), ctr.System());
			// Add Selector
			selector.addValue(String.format(SELECTOR_USE_STONE_AC, ItemStoneCt), new UseStoneACSelectorListener());
			selector.addValue(SELECTOR_USE_STONE_DC, new UseStoneDCSelectorListener());
			ctrSelector.showSelector(selector);
		}

		@Override
		public void onTap() {
			// pass
		}
	}

	/**
	 * ルナストーンセレクター
	 */
	private class UseStoneDCSelectorListener implements DrawableSelectorListener {
		@Override
		public void onTap() {
			ctrSelector.hideSelector();
		}
	}
	private class UseStoneACSelectorListener implements DrawableSelectorListener {
		@Override
		public void onTap() {
			ctrSelector.hideSelector();
			// ルナストーン使う
			ctr.playSound(SignalAudioSound.LEVELUP);
			saveUseStone();
		}
	}

	private void saveUseStone() {
		// Counted from the stored stone total minus one; this count goes to both GameStatus and
		// the status display, and AP is set to its maximum at the same time.
		int stoneCt = gStatus.getMaterial(SignalMaterial.ST_STONE) - 1;
		gStatus.setAp(gStatus.getApMax(), 0L, pStatus, mySystem, myContext);
		gStatus.setMaterial(SignalMaterial.ST_STONE, stoneCt);
		pStatus.setStone(stoneCt);
	}
}
