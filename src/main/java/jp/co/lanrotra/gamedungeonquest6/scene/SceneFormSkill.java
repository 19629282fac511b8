/*
 * Builds the screen where one character's equipped skills and accessories are edited, and handles
 * its taps. The constructor creates the map, status bar, menu, a single-character set, the skill
 * and accessory slot sets, and two selection lists. A tap goes to the parent scene first, then to
 * the skill slots, the accessory slots and finally the menu; the first that handles it wins.
 * Tapping a slot opens a list; the chosen entry changes equip data through gStatus, then the slot
 * set is rebuilt from gStatus. The character id from gKey.getSignal().Chara() picks the data for
 * every setup and every selection callback.
 */
package jp.co.lanrotra.gamedungeonquest6.scene;

import android.graphics.Canvas;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

import jp.co.lanrotra.gamedungeonquest6.data.GameDataChara;
import jp.co.lanrotra.gamedungeonquest6.data.GameDataMaterial;
import jp.co.lanrotra.gamedungeonquest6.data.GameDataSkill;
import jp.co.lanrotra.gamedungeonquest6.drawable.DrawableDataSetAcce;
import jp.co.lanrotra.gamedungeonquest6.drawable.DrawableDataSetFormChara;
import jp.co.lanrotra.gamedungeonquest6.drawable.DrawableDataSetSkill;
import jp.co.lanrotra.gamedungeonquest6.drawable.DrawableListAcce;
import jp.co.lanrotra.gamedungeonquest6.drawable.DrawableListSkill;
import jp.co.lanrotra.gamedungeonquest6.drawable.DrawableMenu;
import jp.co.lanrotra.gamedungeonquest6.drawable.DrawableStatus;
import jp.co.lanrotra.gamedungeonquest6.drawable.callback.DrawableListCallback;
import jp.co.lanrotra.gamedungeonquest6.game.GameChara;
import jp.co.lanrotra.gamedungeonquest6.game.GameIcon;
import jp.co.lanrotra.gamedungeonquest6.game.GameStatus;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalAudioSound;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalCharaModel;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalImage;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalMaterial;
import jp.game.contents.common.view.SurfaceViewController;
import jp.game.contents.common.view.drawable.Drawable;
import jp.game.contents.common.view.drawable.DrawableParts;
import jp.game.contents.common.view.drawable.listener.DrawableListener;
import jp.game.contents.common.view.scene.SceneMgrController;

/**
 * シーンクラス - スキル設定画面
 * 
 */
public class SceneFormSkill extends SceneBase {
	/**
	 * Only its signal's Chara() value is read here, as the character id; it is also passed
	 * unchanged to the smith and combo scenes.
	 */
	private GameDataSkill gKey = null;					/* 選択中のスキルデータ */
	private GameIcon gIcon = null;						/* ゲームアイコンデータ */
	private GameStatus gStatus = null;					/* ゲームステータス */
	private Drawable pMap = null;						/* 地図描画 */
	private DrawableStatus pStatus = null;				/* ステータス描画 */
	private DrawableMenu pMenu = null;					/* メニュー描画 */
	private DrawableDataSetFormChara pCharasSet = null;	/* 所持済みキャラクターセット描画 */
	private DrawableDataSetSkill pSkillsSet = null;		/* 魔法音符セット描画 */
	private DrawableDataSetAcce pAccesSet = null;		/* 装飾品セット描画 */
	private DrawableListSkill pListSkill = null;		/* スキル一覧描画 */
	private DrawableListAcce pListAcce = null;			/* アクセサリ一覧描画 */
	
	/**
	 * コンストラクタ
	 * @param skill 選択中のスキルデータ
	 * @param ctr 画面制御
	 * @param mgr 複数画面の制御
	 */
	public SceneFormSkill(GameDataSkill skill, SurfaceViewController ctr, SceneMgrController mgr) {
		super(ctr, mgr);
		
		// 選択中のスキル情報を取得
		gKey = skill;
		
		// アイコン情報準備
		gIcon = new GameIcon();
		// The icon object is shared through the system data cache under this key and is released
		// in clear().
		ctr.System().data().setCache("GAME_ICON_KEY", gIcon);
		
		// ステータス情報準備
		gStatus = new GameStatus(ctr.System(), ctr.Context());
		
		// 地図描画
		pMap = new Drawable(SignalImage.MAP_SUB, ctr.System());
		// The map is placed from its own rect, and later drawables use pMap.R() as their frame, so
		// it must be built first.
		pMap.P(ctr.Window().CBPos(pMap.R()));
		addDrawable(pMap);
		// ステータス描画
		pStatus = new DrawableStatus(pMap.R(), ctr.System());
		pStatus.setText("へんせい");
		// Stone, coin and medal amounts are read once here; the status bar is refreshed only where
		// list code receives pStatus.
		pStatus.setStone(gStatus.getMaterial(SignalMaterial.ST_STONE));
		pStatus.setStoneBonus(ctr.System(), ctr.Context());
		pStatus.setCoinAndMedal(gStatus.getMaterial(SignalMaterial.ST_COIN), gStatus.getMaterial(SignalMaterial.ST_MEDAL));
		addDrawable(pStatus);
		// メニュー描画
		pMenu = new DrawableMenu(pMap.R());
		pMenu.setupSmith(ctr.System());
		pMenu.setupCombo(ctr.System());
		pMenu.setupBack(ctr.System());
		addDrawable(pMenu);
		// 所持済みキャラクターセットの描画
		pCharasSet = new DrawableDataSetFormChara(ctr.Window().R());
		// Positioned for showing a single character, matching the at most one entry that setup
		// passes in.
		pCharasSet.setCustomPos(new PointF(120f, 210f));
		pCharasSet.setCustomNum(1);
		setup(pCharasSet);
		addDrawable(pCharasSet);
		// 魔法音符セットの描画
		pSkillsSet = new DrawableDataSetSkill(ctr.Window().R());
		pSkillsSet.setCustomPos(new PointF(0f, 350f));
		// Format for each slot's use count; setup fills the counts from each skill's signal.
		pSkillsSet.setCustomCntString("%dかい");
		setup(pSkillsSet);
		addDrawable(pSkillsSet);
		// 装飾品セットの描画
		pAccesSet = new DrawableDataSetAcce(ctr.Window().R());
		pAccesSet.setCaption("アーティファクト", ctr.System());
		setup(pAccesSet);
		addDrawable(pAccesSet);
		// スキルリスト描画
		pListSkill = new DrawableListSkill(ctr.Window().R(), ctr, mgr, this, this);
		// アクセサリリスト描画
		pListAcce = new DrawableListAcce(ctr.Window().R(), ctr, mgr, this, this);
		
		// The lists are registered with addList, not addDrawable, and are opened only through
		// showList in the slot tap handlers.
		addList(pListSkill);
		addList(pListAcce);
	}
	
	/*
	 * ============================================================================================
	 * ======================================= ■準備 ============================================
	 * ============================================================================================
	 */
	
	/**
	 * 所持済みキャラクターセットを設定
	 * @param d 所持済みキャラクターセット
	 */
	private void setup(DrawableDataSetFormChara d) {
		// Searches the owned characters for the one whose signal id equals the selected character;
		// break keeps at most one match, and if none matches an empty list is passed on. The loop
		// index i is handed to GameChara as the character's position.
		List<GameDataChara> data = gStatus.getCharas();
		List<GameChara> charas = new ArrayList<GameChara>();
		
		// 対象のキャラクターを特定
		for(int i=0; i<data.size(); i++) {
			if(gKey.getSignal().Chara() == data.get(i).getSignalId()) {
				charas.add(new GameChara(ctr.System(), ctr.Context(), i, data.get(i), gStatus));
				break;
			}
		}
		
		d.setup(charas, ctr.System(), ctr.Context());
	}
	
	/**
	 * 魔法音符セットを設定
	 * @param d 魔法音符セット
	 */
	private void setup(DrawableDataSetSkill d) {
		// 所持済みスキルセット情報取得
		List<GameDataSkill> data = gStatus.getSkillsSet(gKey.getSignal().Chara());
		// スキルつかうかいすう取得
		for(GameDataSkill s : data) {
			// Resets each count to the signal's Cnt, so a skill with Cnt 3 is shown as "3かい".
			s.setCnt(s.getSignal().Cnt());
		}
		
		d.setup(data, ctr.System());
	}	
	
	/**
	 * 装飾品セットを設定
	 * @param d 装飾品セット
	 */
	private void setup(DrawableDataSetAcce d) {
		// Accessory slots come straight from gStatus for the same character id, with no count
		// handling.
		d.setup(gStatus.getAccesSet(gKey.getSignal().Chara()), ctr.System());
	}	
	
	/*
	 * ============================================================================================
	 * ======================================= ■イベント ========================================
	 * ============================================================================================
	 */
	
	/**
	 * クリア
	 */
	@Override
	public void clear() {
		super.clear();
		
		// The parent clears its drawables first; gIcon is checked for null before it is released.
		if(gIcon != null) 
			gIcon.clear();
	}
	
	/**
	 * タップ
	 * @param p タップした座標
	 */
	@Override
	public boolean tap(PointF p) {
		// 親クラスのタップ
		if(super.tap(p)) return true;
		
		// 対象のセットをタップできるなら終了
		if(tapToSkillsSet(p)) return true;
		// The order matters: the skill set, then the accessory set, then the menu, so overlapping
		// areas go to the earlier one.
		if(tapToAccesSet(p)) return true;
		
		// メニューをタップ
		if(pMenu != null) {
			if(pMenu.isCollisionSmith(p)) {
				tapToMenuSmith();
				return true;
			} else if(pMenu.isCollisionCombo(p)) {
				tapToMenuCombo();
				return true;
			} else if(pMenu.isCollisionBack(p)) {
				tapToMenuBack();
				return true;
			}
		}
		
		// False tells the caller that no part of this scene took the tap.
		return false;
	}
	
	/**
	 * 対象の魔法音符リストをタップ
	 * @param p タップした座標
	 */
	private boolean tapToSkillsSet(PointF p) {
		if(pSkillsSet == null) return false;
		
		// tapOnParts gives the part under p, or null when p hits no slot.
		final DrawableParts TapDrawable = pSkillsSet.tapOnParts(p);
		if(TapDrawable == null) return false;
		
		// The slot's tap effect and sound run first; the list opens only in onMotionEnd.
		tapOnDrawable(TapDrawable, SignalAudioSound.BUTTON, new DrawableListener(){
			@Override
			public void onMotionEnd() {
				// The slot index is zero-based and equip numbers are one-based, so slot 0 is saved
				// as equip number 1; showList is also told whether slot 0 was tapped.
				final int LastTapIndexAt = pSkillsSet.getLastTapIndexAt();
				// A null key marks an empty slot, which sends the selection down the new-equip
				// branch.
				final GameDataSkill ParamData = (TapDrawable.getKey() == null) ? null : (GameDataSkill) TapDrawable.getKey();
				final SignalCharaModel ParamChara = SignalCharaModel.findByID(gKey.getSignal().Chara());
				
				// セットした対象からスキルを再選択
				pListSkill.showList(ParamData, ParamChara, (LastTapIndexAt == 0), false, gStatus, pStatus, ctr.System(), ctr.Context(), new DrawableListCallback(){
					@Override
					public void onSelected(Object obj) {
						GameDataSkill d = (GameDataSkill) obj;
						
						if(ParamData == null) {
							// 新しく装備
							d.setEquip(ParamChara.Id(), LastTapIndexAt + 1);
							gStatus.setSkill(d);
						} else {
							// Choosing the skill already in the slot removes it from the
							// character.
							if(ParamData.getSignalId() == d.getSignalId()) {
								// はずす
								ParamData.clearEquip();
								gStatus.setSkill(ParamData);
							} else if(d.getSignal().Cnt() > 0 && d.isEquip(ParamChara.Id())) {
								// 交換する
								ParamData.setEquip(ParamChara.Id(), d.getEquipNo());
								// Swap: the chosen skill has Cnt above 0 and is already equipped
								// on this character, so the two trade places. With A in slot 0 and
								// B chosen from equip number 3, A becomes number 3 and B becomes
								// number 1; both are saved.
								d.setEquip(ParamChara.Id(), LastTapIndexAt + 1);
								gStatus.setSkill(ParamData);
								gStatus.setSkill(d);
							} else {
								// 変更する
								ParamData.clearEquip();
								// Otherwise the old skill is cleared and the chosen one takes the
								// tapped slot; both are saved so gStatus holds the new state.
								d.setEquip(ParamChara.Id(), LastTapIndexAt + 1);
								gStatus.setSkill(ParamData);
								gStatus.setSkill(d);
							}
						}
						
						// データを再設定してリストを非表示
						setup(pSkillsSet);
						// The set is rebuilt from gStatus before the list is hidden, so the slots
						// show the saved result.
						pListSkill.hideList();
					}
				});
			}
		});
		
		return true;
	}
	
	/**
	 * 対象の装飾品リストをタップした場合
	 * @param p タップした座標
	 */
	private boolean tapToAccesSet(PointF p) {
		if(pAccesSet == null) return false;
		
		final DrawableParts TapDrawable = pAccesSet.tapOnParts(p);
		if(TapDrawable == null) return false;
		
		tapOnDrawable(TapDrawable, SignalAudioSound.BUTTON, new DrawableListener(){
			@Override
			public void onMotionEnd() {
				final int LastTapIndexAt = pAccesSet.getLastTapIndexAt();
				// A null key again marks an empty slot; the key holds material data rather than
				// skill data.
				final GameDataMaterial ParamData = (TapDrawable.getKey() == null) ? null : (GameDataMaterial) TapDrawable.getKey();
				final SignalCharaModel ParamChara = SignalCharaModel.findByID(gKey.getSignal().Chara());

				// セットした対象からアクセを再選択
				pListAcce.showList(ParamData, gStatus, pStatus, ctr.System(), ctr.Context(), new DrawableListCallback(){
					@Override
					public void onSelected(Object obj) {
						GameDataMaterial d = (GameDataMaterial) obj;
						
						if(ParamData == null) {
							// 新しく装備
							d.setEquip(ParamChara.Id(), LastTapIndexAt + 1);
							gStatus.setAcce(d);
						} else {
							// Choosing the accessory already in the slot removes it.
							if(ParamData.getSignalId() == d.getSignalId()) {
								// はずす
								ParamData.clearEquip();
								gStatus.setAcce(ParamData);
							} else if(d.isEquip()) {
								// 交換する
								ParamData.setEquip(d.getEquipChara(), d.getEquipNo());
								// Unlike skills, a swap happens whenever the chosen accessory is
								// equipped on any character: the old accessory moves to that
								// character and number. If B sits on another character as number
								// 2, A goes there as number 2 and B becomes number LastTapIndexAt
								// + 1 here.
								d.setEquip(ParamChara.Id(), LastTapIndexAt + 1);
								gStatus.setAcce(ParamData);
								gStatus.setAcce(d);
							} else {
								// 変更する
								ParamData.clearEquip();
								// The chosen accessory is free, so the old one is just cleared and
								// both are saved.
								d.setEquip(ParamChara.Id(), LastTapIndexAt + 1);
								gStatus.setAcce(ParamData);
								gStatus.setAcce(d);
							}
						}
						
						// データを再設定してリストを非表示
						setup(pAccesSet);
						// Slots are rebuilt from gStatus first, then the list closes.
						pListAcce.hideList();
					}
				});
			}
		});
		
		return true;
	}
	
	/**
	 * メニュー【鍛冶】をタップした場合
	 * タップアニメーションの後に切り替え
	 */
	private void tapToMenuSmith() {
		tapOnDrawable(pMenu.getDrawableSmith(), SignalAudioSound.BUTTON, new DrawableListener(){
			@Override
			public void onMotionEnd() {
				// The scene is switched only after the tap effect ends; the smith scene gets the
				// same selected skill data.
				mgr.setScene(new SceneFormSkillSmith(gKey, ctr, mgr));
			}
		});
	}
	
	/**
	 * メニュー【コンボ】をタップした場合
	 * タップアニメーションの後に切り替え
	 */
	private void tapToMenuCombo() {
		tapOnDrawable(pMenu.getDrawableCombo(), SignalAudioSound.BUTTON, new DrawableListener(){
			@Override
			public void onMotionEnd() {
				// Same pattern as the smith button, opening the combo scene.
				mgr.setScene(new SceneFormSkillCombo(gKey, ctr, mgr));
			}
		});
	}
	
	/**
	 * メニュー【戻る】をタップした場合
	 * タップアニメーションの後に切り替え
	 */
	private void tapToMenuBack() {
		tapOnDrawable(pMenu.getDrawableBack(), SignalAudioSound.BUTTON, new DrawableListener(){
			@Override
			public void onMotionEnd() {
				// Calls the same back() that the device back key reaches.
				back();
			}
		});
	}
	
	/**
	 * フリック
	 * @param sp タップを開始した座標
	 * @param cp タップの現在座標
	 * @param start タップ開始直後の場合
	 * @param end タップ終了直後の場合
	 */
	@Override
	public boolean drag(PointF sp, PointF cp, boolean start, boolean end) {
		// 親クラスのフリック
		if(super.drag(sp, cp, start, end)) {}
		// Dragging is forwarded to the parent, but this scene always reports it as not handled.
		return false;
	}
	
	/**
	 * キーの戻るボタンをタップ
	 */
	@Override
	public boolean back() {
		// Always returns to SceneForm and reports the key as handled.
		mgr.setScene(new SceneForm(ctr, mgr));
		return true;
	}
	
	/*
	 * ============================================================================================
	 * ======================================== ■処理 ===========================================
	 * ============================================================================================
	 */
	
	/**
	 * 処理
	 */
	@Override
	public void update() {
		// No work of its own; all per-frame work is in the parent.
		super.update();
	}
	
	/*
	 * ============================================================================================
	 * ======================================== ■描画 ===========================================
	 * ============================================================================================
	 */
	
	/**
	 * 描画
	 * @param c キャンバス
	 */
	@Override
	public void draw(Canvas c) {
		// The overlay is drawn after the base layer so it is drawn over all other drawables.
		super.draw(c);
		// 最前描画
		super.drawOverlay(c);
	}
}
