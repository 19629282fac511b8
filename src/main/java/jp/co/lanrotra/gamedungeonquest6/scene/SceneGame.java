/*
 * Runs one quest battle scene, from setup through turns, rewards and the switch back to another
 * scene. The constructor builds the status, the GameController, the ActionController, the
 * background, the skill panels and the auto buttons, then starts turn 1. Each update asks the
 * GameController for an actor whose prepared skill is ready, and the ActionController plays that
 * action. Otherwise it asks for an actor that needs a skill choice, which is made automatically or
 * by tapping a slide-in skill panel. When an action ends, the scene either animates to the next
 * wave, clears the quest, offers a continue on game over, or goes idle again. Listener callbacks
 * collect rewards in the drop fields during play, and doGameClear applies them to GameStatus.
 */
package jp.co.lanrotra.gamedungeonquest6.scene;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.lanrotra.gamedungeonquest6.data.GameDataChara;
import jp.co.lanrotra.gamedungeonquest6.data.GameDataSkill;
import jp.co.lanrotra.gamedungeonquest6.data.PhoneData;
import jp.co.lanrotra.gamedungeonquest6.data.PhoneData.VALUE;
import jp.co.lanrotra.gamedungeonquest6.drawable.DrawableDataSetSkill;
import jp.co.lanrotra.gamedungeonquest6.drawable.DrawableListBattleInfo;
import jp.co.lanrotra.gamedungeonquest6.drawable.DrawableMessageListener;
import jp.co.lanrotra.gamedungeonquest6.drawable.DrawableSelector;
import jp.co.lanrotra.gamedungeonquest6.drawable.DrawableSelectorListener;
import jp.co.lanrotra.gamedungeonquest6.drawable.DrawableStatus;
import jp.co.lanrotra.gamedungeonquest6.game.GameActor;
import jp.co.lanrotra.gamedungeonquest6.game.GameActorInfo;
import jp.co.lanrotra.gamedungeonquest6.game.GameChara;
import jp.co.lanrotra.gamedungeonquest6.game.GameController;
import jp.co.lanrotra.gamedungeonquest6.game.GameIcon;
import jp.co.lanrotra.gamedungeonquest6.game.GameQuest;
import jp.co.lanrotra.gamedungeonquest6.game.GameStatus;
import jp.co.lanrotra.gamedungeonquest6.game.GameStoneBonus;
import jp.co.lanrotra.gamedungeonquest6.scene.listener.SceneGameListener;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalAudioMusic;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalAudioSound;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalImage;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalMap;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalMaterial;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalSkill;
import jp.co.lanrotra.gamedungeonquest6.util.CalcUtil;
import jp.co.lanrotra.gamedungeonquest6.util.ColorUtil;
import jp.co.lanrotra.gamedungeonquest6.util.GameUtil;
import jp.co.lanrotra.gamedungeonquest6.util.MsgUtil;
import jp.co.lanrotra.gamedungeonquest6.util.TextUtil;
import jp.game.contents.common.util.MyCalc;
import jp.game.contents.common.view.SurfaceViewController;
import jp.game.contents.common.view.drawable.Drawable;
import jp.game.contents.common.view.drawable.DrawableParts;
import jp.game.contents.common.view.drawable.DrawableText;
import jp.game.contents.common.view.drawable.listener.DrawableListener;
import jp.game.contents.common.view.drawable.motion.DrawableConstantMoveMotion;
import jp.game.contents.common.view.drawable.motion.DrawableMoveMotion;
import jp.game.contents.common.view.scene.SceneMgrController;

public class SceneGame extends SceneBase implements
		SceneGameListener {

	/**
	 * Small state machine for one actor's action: inAction gates all work, inMotion makes actActor
	 * run once per action, and inDie makes the death check call updateNext once.
	 */
	private class ActionController {

		// ゲーム画面アクション用コンストラクタです
		public ActionController(GameController gCtr) {
			this.gCtr = gCtr;
			// Starting idle means update() returns at once until startAction is called from
			// updateActor.
			resetAction();
		}

		// アクション実行します
		public void startAction(GameActor actor, GameDataSkill skill) {
			// Clearing inMotion and inDie here lets the next update() launch the motion and rearm
			// the death check for the new actor.
			inAction = true;
			inMotion = false;
			inDie = false;
			actionActor = actor;
			actionSkill = skill;
		}

		// アクションをリセットします
		public void resetAction() {
			inAction = false;
			inMotion = false;
			inDie = false;
			actionActor = null;
			actionSkill = null;
		}

		// アクション中か否かを返します
		public boolean isInAction() {
			return inAction;
		}

		// アクションを更新します
		public void update() {
			// アクション状態でなければ戻る
			if (!inAction) {
				return;
			}
			// アクション実行
			if (!inMotion) {
				// アクション状態設定
				inMotion = true;
				// inMotion is set before this call, so later frames don't start the motion again;
				// the end of the motion moves to the next step through updateNext.
				gCtr.actActor(actionActor, actionSkill, new DrawableListener() {
					@Override
					public void onMotionEnd() {
						// 次のアクションＳＥＴ
						updateNext();
					}
				});
			}
			// アクター死亡後
			if (!inDie) {
				// If the acting actor's vitality falls to zero or below, the next step is decided
				// at once rather than on motion end; inDie stops this branch from repeating every
				// frame.
				if (actionActor != null && actionActor.getVitCr() <= 0) {
					// アクション状態設定
					inDie = true;
					// 次のアクションＳＥＴ
					updateNext();
				}
			}
		}

		// 次のアクションを実行します
		private void updateNext() {
			// When the controller reports the wave finished, a chain of four background motions
			// runs, each one's listener setting the next: a zero-point constant motion, center to
			// right, another zero-point constant motion, then left to center.
			if (gCtr.isNextTurn()) {
				final PointF centerPoint = new PointF(pBg.P().x, pBg.P().y);
				final PointF zeroPoint = new PointF(0, 0);
				// Points are fixed at call time, one background width either side; with the
				// background at (0,140) and width W, left is (-W,140) and right is (W,140).
				final PointF leftPoint = new PointF(pBg.P().x - pBg.W(), pBg.P().y);
				final PointF rightPoint = new PointF(pBg.P().x + pBg.W(), pBg.P().y);
				// 背景　右移動 中心へ移動 左移動 背景設定
				pBg.P(centerPoint);
				pBg.setMotion(new DrawableConstantMoveMotion(zeroPoint, 40));
				pBg.setListener(new DrawableListener() {
					@Override
					public void onMotionEnd() {
						// Clear is checked before any scrolling: with EnemyTurn 5, reaching this
						// at turn 5 clears the quest, while turn 3 goes on to the next wave.
						if (gQuest.getInfo().EnemyTurn <= turn) {
							// ゲームクリア
							doGameClear();
						} else {
							// キャラクター状態更新
							gCtr.turnStartCharas();
							// 背景　右移動 開始
							pBg.P(centerPoint);
							pBg.setMotion(new DrawableMoveMotion(centerPoint, rightPoint));
							pBg.setListener(new DrawableListener() {
								@Override
								public void onMotionEnd() {
									// 背景　左移動 開始
									pBg.P(rightPoint);
									pBg.setMotion(new DrawableConstantMoveMotion(zeroPoint, 20));
									pBg.setListener(new DrawableListener() {
										@Override
										public void onMotionEnd() {
											// 背景　中心 移動 開始
											pBg.P(leftPoint);
											pBg.setMotion(new DrawableMoveMotion(leftPoint, centerPoint));
											pBg.setListener(new DrawableListener() {
												@Override
												public void onMotionEnd() {
													// キャラクター状態更新
													gCtr.turnEndCharas();
													// リセット
													resetAction();
													// 次のターンを開始
													doGameTurn();
												}
											});
										}
									});
								}
							});
						}
					}
				});
			} else {
				// On game over the action is not reset, so isInAction stays true and updateActor
				// stays blocked while the continue selector is shown; only the stone option resets
				// it.
				if (gCtr.isGameOver()) {
					// ゲームオーバー
					doGameOver();
				} else {
					// リセット
					resetAction();
				}
			}
		}

		private final GameController gCtr;

		private boolean inAction;
		private boolean inMotion;
		private boolean inDie;
		private GameActor actionActor;
		private GameDataSkill actionSkill;
	}

	/**
	 * Order matters: gStatus must exist before the GameController that takes it, the skill panels
	 * need the controller's character skills, setupAuto needs the controller's characters, and
	 * doGameStart needs pStatus and the controller.
	 */
	public SceneGame(SurfaceViewController ctr,
			SceneMgrController mgr,
			GameQuest gQuest) {
		super(ctr, mgr);
		// アイコンキャッシュ
		gIcon = new GameIcon();
		// Registers the icon cache in the system data store under a fixed key; clear() releases it
		// with the scene.
		ctr.System().data().setCache("GAME_ICON_KEY", gIcon);
		// クエスト
		this.gQuest = gQuest;
		// ステータスコントローラＳＥＴ
		gStatus = new GameStatus(ctr.System(), ctr.Context());
		// The stone bonus multiplies the starting drop values in doGameStart; any value below 1
		// counts as 1 there.
		gStoneBonus = GameStoneBonus.getActiveValue(ctr.Context());
		// ゲームコントローラＳＥＴ
		gCtr = new GameController(ctr.System(), ctr.Context(), this, gStatus);
		// アクションコントローラＳＥＴ
		aCtr = new ActionController(gCtr);
		// 背景ＳＥＴ
		pBg = new Drawable(gQuest.getInfo().BackgroundImage, null, ctr.System());
		pBg.P(new PointF(0, 140));
		addDrawable(pBg);
		// ステータスＳＥＴ
		pStatus = new DrawableStatus(
				ctr.Window().R(),
				ctr.System());
		pStatus.setStone(gStatus.getMaterial(SignalMaterial.ST_STONE));
		// The bonus label is shown only when the bonus is positive; for example, 3 gives "ほうしゅう3ばい
		// ".
		pStatus.setStoneBonus(gStoneBonus > 0 ? String.format("ほうしゅう%dばい ", gStoneBonus) : null, ctr.System(), ctr.Context());
		addOverlay(pStatus);
		// スキルＳＥＴ作成
		for (GameDataChara dc : gStatus.getCharas()) {
			DrawableDataSetSkill es = new DrawableDataSetSkill(ctr.Window().R());
			es.setup(gCtr.getCharaSkill(dc.getSignalId()).getDatas(), ctr.System());
			// Panels are keyed by character signal id, and later lookups by an actor's signal id
			// expect a panel for every player actor.
			pSkillsSet.append(dc.getSignalId(), es);
		}
		// アクティブＳＥＴ
		auto = PhoneData.loadValue(VALUE.GAME_AUTO, ctr.Context());
		setupAuto();
		// リスト追加
		pListBattleInfo = new DrawableListBattleInfo(ctr.Window().R(), ctr, mgr, this, this);
		addList(pListBattleInfo);
		// ゲーム開始
		doGameStart();
	}

	@Override
	public void clear() {
		super.clear();
		if (gIcon != null) {
			gIcon.clear();
		}
		if (gCtr != null) {
			gCtr.clear();
		}
	}

	@Override
	public boolean back() {
		// Back is consumed without effect while a selector or message is open; otherwise it asks
		// whether to retreat.
		if (isShowSelector()) {
			return true;
		}
		if (isShowMsg()) {
			return true;
		}
		// ゲーム中断の確認
		doGameInterrupt();
		return true;
	}

	@Override
	public boolean drag(PointF start, PointF last, boolean inStart, boolean inLast) {
		super.drag(start, last, inStart, inLast);
		// NOP
		return false;
	}

	/**
	 * Taps are tested in a fixed order. The auto toggles come before the in-action guard, so they
	 * still work during an action, while actor info, targeting and skill taps are ignored until
	 * the action ends.
	 */
	@Override
	public boolean tap(PointF p) {
		if (super.tap(p)) {
			return true;
		}
		// 防御ガード
		if (disableTap) {
			return true;
		}
		// オート実行切り替え
		if (tapToAuto(p)) {
			return true;
		}
		// オート実行キャラ切り替え
		if (tapToAutoChara(p)) {
			return true;
		}
		// アクション中はキャンセル
		if (aCtr != null && aCtr.isInAction()) {
			return true;
		}
		// キャラクター情報の表示
		if (gCtr != null && gCtr.tapToShowActorInfo(p, pListBattleInfo)) {
			return true;
		}
		// ターゲット選択
		if (gCtr != null && gCtr.tapToTargetOn(p)) {
			return true;
		}
		// スキルタップ
		if (tapToSkillsSet(p)) {
			return true;
		}
		return false;
	}

	// スキルセットのタップ判定です
	private boolean tapToSkillsSet(PointF p) {
		// A skill tap counts only while a player actor is waiting for a choice.
		if (gCtr == null || aCtr == null || pSkillsSet == null || preparationActor == null || preparationActor.getEnemyIs()) {
			return false;
		}
		final DrawableParts tapDrawable = pSkillsSet.get(preparationActor.getSignalId()).tapOnParts(p);
		if (tapDrawable == null || tapDrawable.getKey() == null) {
			return false;
		}
		/*
		 * スキルリスト
		 */
		tapOnDrawable(tapDrawable, SignalAudioSound.BUTTON, new DrawableListener() {
			@Override
			public void onMotionEnd() {
				final GameDataSkill targetSkill = (GameDataSkill) tapDrawable.getKey();
				// 使用回数チェック
				if (targetSkill.getSignal().Cnt() <= 0 || targetSkill.getCnt() > 0) {
					// 選択
					gCtr.preparationActor(
							preparationActor,
							targetSkill,
							targetSkill.getComboId() <= 0
									? null
									: gStatus.getHoldSkill(targetSkill.getComboId())
							);
					// Clearing preparationActor hides the panel, since draw and update check it,
					// and lets updateActor find the next actor.
					preparationActor = null;
				}
			}
		});
		return true;
	}

	// オート実行切り替え判定です
	private boolean tapToAuto(PointF p) {
		if (gCtr == null || aCtr == null || pAuto == null) {
			return false;
		}
		if (!pAuto.collision(p)) {
			return false;
		}
		tapOnDrawable(pAuto, SignalAudioSound.BUTTON, new DrawableListener() {
			@Override
			public void onMotionEnd() {
				// changeAuto keeps the value modulo 3, so taps cycle through 0, 1, 2 and back to
				// 0.
				changeAuto(auto + 1);
				setupAuto();
			}
		});
		return true;
	}

	// オート実行キャラ切り替え判定です
	private boolean tapToAutoChara(PointF p) {
		if (gCtr == null || aCtr == null) {
			return false;
		}
		if (pAutoChara == null) {
			return false;
		}
		// Per-character toggles respond only in semi mode.
		if (auto != 1) {
			return false;
		}
		// 各キャラクターを調べる
		for (GameChara ctr : gCtr.getCharas()) {
			final DrawableParts dd = pAutoChara.get(ctr.getSignal().Signal());
			if (dd != null && dd.collision(p)) {
				// 設定切り替え
				int auto = (ctr.getAuto() + 1) % 2;
				ctr.setAuto(auto);
				setupAuto();
				// 永続化
				PhoneData.saveValue(VALUE.GAME_AUTO, ctr.getSignal().Signal(), auto, this.ctr.Context());
				// ＳＥ
				this.ctr.playSound(SignalAudioSound.BUTTON);
				return true;
			}
		}
		return false;
	}

	@Override
	public void update() {
		// Picking an actor before aCtr.update lets a newly started action begin its motion in the
		// same frame.
		super.update();
		if (gCtr != null && aCtr != null) {
			if (gCtr.isShowActorInfo() || aCtr.isInAction()) {
				// NOP キャラクター情報表示中 or アクション中
			} else {
				// 次のアクター
				updateActor();
			}
		}
		if (aCtr != null) {
			aCtr.update();
		}
		if (gCtr != null) {
			gCtr.update();
		}
		// スキル選択
		if (pSkillsSet != null && preparationActor != null && !preparationActor.getEnemyIs()) {
			pSkillsSet.get(preparationActor.getSignalId()).update();
		}
	}

	// 次のアクターを設定します
	private void updateActor() {
		// 選択済み
		if (preparationActor != null) {
			return;
		}
		// アクション準備
		GameActor nextActor = gCtr.preparationCountTo();
		if (nextActor != null) {
			// スキルカウント計算
			GameDataSkill nextSkill = nextActor.getPreparationSkill();
			// A use is spent when the action starts, floored at zero: 1 becomes 0 and 0 stays 0.
			nextSkill.setCnt(Math.max(0, nextSkill.getCnt() - 1));
			// アクション設定
			aCtr.startAction(nextActor, nextActor.getPreparationSkill());
			// 選択スキル情報を更新
			if (!nextActor.getEnemyIs()) {
				pSkillsSet.get(nextActor.getSignalId()).updateParts(nextSkill);
			}
			return;
		}
		// アクション更新
		nextActor = gCtr.actCountTo();
		if (nextActor != null) {
			preparationActor = nextActor;
			// キャラ or オート
			if (isAuto()) {
				// 自動選択
				gCtr.preparationActor(preparationActor);
				preparationActor = null;
			} else if (pSkillsSet != null) {
				// ＳＥ
				ctr.playSound(SignalAudioSound.COMMAND);
				// スキルリスト更新
				pSkillsSet.get(preparationActor.getSignalId()).setCaption(preparationActor, ctr.System());
				pSkillsSet.get(preparationActor.getSignalId()).slideIn();
			}
		}
	}

	@Override
	public void draw(Canvas canvas) {
		// The overlay is drawn last, after the panel and the controller, so the status stays on
		// top.
		super.draw(canvas);
		if (pSkillsSet != null && preparationActor != null && !preparationActor.getEnemyIs()) {
			// スキルリスト
			pSkillsSet.get(preparationActor.getSignalId()).draw(canvas);
		}
		if (gCtr != null) {
			gCtr.draw(canvas);
		}
		super.drawOverlay(canvas);
	}



	/*
	 * Scene Game Controller Listener
	 */

	@Override
	public GameQuest getQuest() {
		return gQuest;
	}

	@Override
	public int getDropRate() {
		// The drop rate is halved once any material has dropped; for example, 40 becomes 20 for
		// the rest of the quest.
		if (dropMaterials == null) {
			return dropRate;
		} else {
			return dropRate / 2;
		}
	}

	@Override
	public SignalMaterial getDropMaterial() {
		return SignalMaterial.findByID(gQuest.getInfo().Drop);
	}

	@Override
	public void setDropMaterial(SignalMaterial dropMaterial) {
		if (dropMaterial == null) {
			return;
		}
		if (dropMaterials == null) {
			dropMaterials = new ArrayList<SignalMaterial>();
		}
		dropMaterials.add(dropMaterial);
	}

	@Override
	public void setDropSkills(GameActorInfo dropActor, GameDataSkill dropSkill) {
		if (dropSkill == null) {
			return;
		}
		// 進行
		if (dropSkills == null) {
			dropSkills = new HashMap<GameActorInfo, GameDataSkill>();
		}
		// 限界
		if (gQuest.getInfo().Skill < dropSkill.getSignal().Rank()) {
			// 大ボスは上位ランクは不可
			if (gQuest.getBigBoss() < 2) {
				return;
			}
		}
		// 重複
		if (dropSkills.get(dropActor) != null) {
			return;
		}
		// 確認
		for (GameDataSkill ownSkill : gStatus.getSkills()) {
			if (ownSkill.getSignal().Id() == dropSkill.getSignal().Id()) {
				return;
			}
		}
		// ＳＥＴ
		dropSkills.put(dropActor, dropSkill);
		dropActor.skillGetTo();
	}

	@Override
	public void setLevelUpSkill(GameActorInfo LevelUpActor, GameDataSkill LevelUpSkill) {
		if (LevelUpSkill == null) {
			return;
		}
		// MAXチェック
		if (100 <= LevelUpSkill.getLv()) {
			return;
		}
		// 上限チェック
		if (LevelUpSkill.getSignal().Cnt() <= 0) {
			return;
		}
		// 大ボスボーナス
		boolean latentBoss = (gQuest.getBigBoss() > 0) && (gQuest.getInfo().Skill >= LevelUpSkill.getSignal().Rank());
		// 確率
		int rate = GameUtil.skillLevelUpRate(LevelUpSkill, gQuest.getInfo().Skill);
		if (latentBoss) {
			// The big boss case divides the rate by three with a floor of 1; for example, 10
			// becomes 3 and 2 becomes 1.
			rate = Math.max(1, rate / 3);
		}
		// 判定
		if (CalcUtil.RndInt(rate) > 0) {
			return;
		}
		// 進行
		if (levelUpSkills == null) {
			levelUpSkills = new HashMap<SignalSkill, Integer>();
		}
		// ＳＥＴ
		if (levelUpSkills.keySet().contains(LevelUpSkill.getSignal())) {
			// A repeat level-up of the same skill stacks only in the big boss case; otherwise the
			// first one stands.
			if (latentBoss) {
				levelUpSkills.put(LevelUpSkill.getSignal(), levelUpSkills.get(LevelUpSkill.getSignal()) + 1);
			} else {
				// 通常はダブリ不可
				return;
			}
		} else {
			levelUpSkills.put(LevelUpSkill.getSignal(), 1);
		}
		LevelUpActor.skillUpTo();
	}

	@Override
	public void setPlusCoin() {
		// Each call adds a tenth of the quest's base coin using integer division: Coin 95 adds 9.
		dropPlusCoin += gQuest.getInfo().Coin / 10;
	}

	@Override
	public void setUpgreadCoin() {
		// Doubles dropCoin, which already includes the stone bonus; plus coins are kept apart and
		// are not doubled.
		dropCoin *= 2;
	}

	/*
	 * Game Control Methods
	 */

	// ゲームを開始します
	private void doGameStart() {
		// ステータス初期化
		turn = 1;
		preparationActor = null;
		// For example, a character drop rate of 4 gives 20, and a stone bonus of 2 makes it 40.
		dropRate = (gCtr.getCharasDropRate() + 16) * Math.max(1, gStoneBonus);
		dropCoin = gQuest.getInfo().Coin * Math.max(1, gStoneBonus);
		dropPlusCoin = 0;
		dropMedal = gQuest.getInfo().Medal * Math.max(1, gStoneBonus);
		dropChip = gQuest.getInfo().Chip * Math.max(1, gStoneBonus);
		dropPiece = gQuest.getInfo().Piece * Math.max(1, gStoneBonus);
		// ステータス表示
		pStatus.setText(gQuest.getInfo().Name);
		pStatus.setTextSub(turn + "/" + gQuest.getInfo().EnemyTurn);
		// ＢＧＭ
		ctr.playMusic(gQuest.getInfo().BgmQuest);
		// 敵の発生
		gCtr.popEnemy(gQuest, turn);
		// メダルドロップ
		if (gCtr.getCharasMedalRate() > 0) {
			// One medal roll per enemy wave, each success adding the bonus multiplier; the
			// possible doubling below then applies to the total.
			for (int i = 0; i < gQuest.getInfo().EnemyTurn; i++) {
				if (CalcUtil.RndIs(gCtr.getCharasMedalRate())) {
					dropMedal += Math.max(1, gStoneBonus);
				}
			}
		}
		// メダルアップ
		if (gCtr.getCharasMedalUpRate() > 0 && CalcUtil.RndIs(gCtr.getCharasMedalUpRate())) {
			dropMedal = dropMedal * 2;
		}
	}

	// 次のターンを開始します
	private void doGameTurn() {
		turn = turn + 1;
		// ステータス表示
		pStatus.setText(gQuest.getInfo().Name);
		pStatus.setTextSub(turn + "/" + gQuest.getInfo().EnemyTurn);
		// ＢＧＭ
		if (gQuest.getInfo().EnemyTurn == turn && gQuest.getInfo().Boss != null) {
			// アクティブ解除
			if (auto != 0 && gQuest.getLatest()) {
				changeAuto(0);
				setupAuto();
			}
			// ボス専用ＢＧＭ
			ctr.playMusic(gQuest.getInfo().BgmBoss);
		}
		// 敵の発生
		gCtr.popEnemy(gQuest, turn);
	}

	// ゲームをクリアします
	private void doGameClear() {
		// セレクター非表示
		hideSelector();
		// クリアＢＧＭ
		if (gQuest.getInfo().Boss != null) {
			ctr.playMusic(SignalAudioMusic.MUSIC_M_GAMECLEAR.Name());
		}
		// クエスト達成
		String gameclearMsg = "";
		// Map progress, story progress and next-quest unlocks happen only for the latest quest,
		// and the stone reward only when that quest also has a boss.
		if (gQuest.getLatest()) {
			// ゲームクリア報酬
			if (gQuest.getInfo().Boss != null) {
				dropReward = BossFirstClearReward;
			}
			// マップ進行
			gStatus.addMaterial(gQuest.getSignal().Map(), 1);
			// ストーリー進行
			gStatus.addMaterial(SignalMaterial.ST_STORY, 1);
			// ネクストクエスト
			gameclearMsg += doGameClearExecNext(gQuest.getSignal().N1());
			gameclearMsg += doGameClearExecNext(gQuest.getSignal().N2());
			gameclearMsg += doGameClearExecNext(gQuest.getSignal().N3());
		}
		// 資源獲得
		if (dropCoin > 0) {
			gStatus.addMaterial(SignalMaterial.ST_COIN, dropCoin + dropPlusCoin);
		}
		if (dropMedal > 0) {
			gStatus.addMaterial(SignalMaterial.ST_MEDAL, dropMedal);
		}
		if (dropChip > 0) {
			gStatus.addMaterial(SignalMaterial.ST_CHIP, dropChip);
		}
		if (dropPiece > 0) {
			gStatus.addMaterial(SignalMaterial.ST_PIECE, dropPiece);
		}
		if (dropReward != null) {
			gStatus.addMaterial(dropReward, 1);
		}
		if (dropMaterials != null) {
			for (SignalMaterial sig : dropMaterials) {
				gStatus.addMaterial(sig, 1);
			}
		}
		if (dropSkills != null) {
			for (GameActorInfo dkey : dropSkills.keySet()) {
				// キャラクターに装備
				GameDataSkill ds = dropSkills.get(dkey);
				if (ds == null) {
					continue;
				}
				// ２番目のスロットから空きを探す
				for (int i = 2; i <= pSkillsSet.get(dkey.getSignalId()).getNum(); i++) {
					if (gStatus.getSkillSet(dkey.getSignalId(), i) == null) {
						ds.setEquip(dkey.getSignalId(), i);
						break;
					}
				}
				// 限界突破
				if (ds.getSignal().SpecialType() > 20000) {
					GameDataSkill hs = gStatus.getHoldSkill(ds.getSignal().SpecialType());
					if (hs != null) {
						// 保管スキルの状態を引き継ぐ
						ds.setLv(hs.getLv());
						ds.setComboId(hs.getComboId());
						ds.copyEquip(hs);
						// 保管スキルを進化
						hs.setLv(1);
						hs.setComboId(0);
						hs.clearEquip();
						hs.setHigher(ds.getSignalId());
						gStatus.setSkill(hs);
					}
				}
				gStatus.setSkill(ds);
			}
		}
		// This local list shadows the field and collects only the skills actually leveled, for the
		// clear message.
		List<GameDataSkill> levelUpSkills = null;
		if (this.levelUpSkills != null) {
			for (SignalSkill levelUpSig : this.levelUpSkills.keySet()) {
				for (GameDataSkill skill : gStatus.getSkills()) {
					if (levelUpSig.Id() == skill.getSignalId()) {
						// スキルレベルＵＰ
						skill.setLv(Math.min(100, Math.max(1, skill.getLv()) + this.levelUpSkills.get(levelUpSig)));
						gStatus.setSkill(skill);
						// 進行
						if (levelUpSkills == null) {
							levelUpSkills = new ArrayList<GameDataSkill>();
						}
						levelUpSkills.add(skill);
						break;
					}
				}
			}
		}
		// 特殊アクセ
		if (gQuest.getInfo().ExDrop != null) {
			gStatus.setAcce(gQuest.getInfo().ExDrop);
		}
		// 大ボス
		if (gQuest.getBigBoss() > 0) {
			// After a big boss clear, the next state is 2 only if the quest has a BigbossSkill and
			// RndIs(25) passes, otherwise 0; a latent quest instead stores 1 when RndIs(12)
			// passes.
			PhoneData.saveValue(VALUE.QUEST_BIGBOSS, gQuest.getSignal().Id(),	(
					gQuest.getSignal().BigbossSkill() > 0 && CalcUtil.RndIs(25)
							? 2
							: 0
							),
					ctr.Context());
		} else if (gQuest.isBigBossLatent()) {
			PhoneData.saveValue(VALUE.QUEST_BIGBOSS, gQuest.getSignal().Id(),
					CalcUtil.RndIs(12)
							? 1
							: 0,
					ctr.Context());
		}
		// メッセージ
		showMsg(
				MsgUtil.generateGameClear(
						gQuest.getSignal(),
						dropCoin + dropPlusCoin,
						dropMedal,
						dropChip,
						dropPiece,
						dropReward,
						dropMaterials,
						dropSkills,
						levelUpSkills,
						gQuest.getInfo().ExDrop,
						gameclearMsg,
						ctr.Window().R(),
						ctr.System()
						),
				new DrawableMessageListener() {
					@Override
					public void onTap() {
						// NOP
					}
					@Override
					public void onTapToMsgEnd() {
						// 非表示処理
						hideMsg();
						// マップＢＧＭ再生
						ctr.playMusic(SignalMap.findByID(Math.max(1, PhoneData.loadValue(VALUE.MAP_ID, ctr.Context()))).Music());
						// シーン終了
						doGameSceneEnd();
					}
				}
				);
	}

	// ゲームクリア時のネクストクエスト処理です
	private String doGameClearExecNext(int signalMaterial) {
		// A non-positive or unknown id adds nothing; otherwise the material is raised to at least
		// 1 without lowering a higher count, and its hidden message is returned for the clear
		// text.
		if (signalMaterial <= 0) {
			return "";
		}
		final SignalMaterial sig = SignalMaterial.findByID(signalMaterial);
		if (sig == null) {
			return "";
		}
		// 情報を解放
		gStatus.setMaterial(sig, Math.max(1, gStatus.getMaterial(sig)));
		// アプデマップ？
		if (sig.isApUpMap()) {
			// 機能解放
			gStatus.addMaterial(SignalMaterial.ST_MAP, 1);
		}
		// メッセージ
		return sig.hiddenMsg();
	}

	// ゲームオーバーです
	private void doGameOver() {
		// セレクター非表示
		hideSelector();
		// 石使う？
		final int stone = gStatus.getMaterial(SignalMaterial.ST_STONE);
		// With no stones there is nothing to offer, so the game-over message is shown directly.
		if (stone <= 0) {
			doGameOverDone(true);
			return;
		}
		/*
		 * セレクター
		 */
		DrawableSelector sel = new DrawableSelector(ctr.Window().R(), ctr.System());
		sel.addValue(SignalMaterial.ST_STONE.Name() + "を"+ "つかう　" + "のこり" + stone + "こ", new DrawableSelectorListener() {
			@Override
			public void onTap() {
				// セレクター非表示
				hideSelector();
				// 石を使用
				gStatus.setMaterial(SignalMaterial.ST_STONE, stone - 1);
				pStatus.setStone(gStatus.getMaterial(SignalMaterial.ST_STONE));
				// 状態更新
				gCtr.recoverCharas();
				// アクションキャンセル
				aCtr.resetAction();
				// スキルカウント更新
				for (int i = 0; i < pSkillsSet.size(); i++) {
					// Continuing refreshes every panel's use counts after the characters recover.
					pSkillsSet.valueAt(i).updateParts();
				}
			}
		});
		sel.addValue("つかわない", new DrawableSelectorListener() {
			@Override
			public void onTap() {
				// セレクター非表示
				hideSelector();
				// ゲームオーバー処理
				doGameOverDone(true);
			}
		});
		// セレクター表示
		showSelector(sel);
	}

	// ゲームを中断します
	private void doGameInterrupt() {
		// ＳＥ
		ctr.Audio().playSound(SignalAudioSound.BUTTON);
		/*
		 * セレクター
		 */
		DrawableSelector ds = new DrawableSelector(ctr.Window().R(), ctr.System());
		ds.addValue("てったいする", new DrawableSelectorListener() {
			public void onTap() {
				// 選択肢を閉じる
				hideSelector();
				// ゲームオーバー処理
				doGameOverDone(false);
			}
		});
		ds.addValue("てったいしない", new DrawableSelectorListener() {
			public void onTap() {
				// 選択肢を閉じる
				hideSelector();
			}
		});
		// セレクター表示
		showSelector(ds);
	}

	// ゲームオーバー処理を実行します
	private void doGameOverDone(boolean doMessage) {
		// 大ボス状態リセット
		if (gQuest.getBigBoss() > 0) {
			// Losing or retreating resets the stored big boss state to 0.
			PhoneData.saveValue(VALUE.QUEST_BIGBOSS, gQuest.getSignal().Id(), 0, ctr.Context());
		}
		// A retreat skips the game-over message and leaves the scene at once.
		if (!doMessage) {
			// シーン終了
			doGameSceneEnd();
			return;
		}
		// ゲームオーバーメッセージ
		showMsg(
				MsgUtil.generateGameOver(
						ctr.Window().R(),
						ctr.System()
						),
				new DrawableMessageListener() {
					@Override
					public void onTap() {
						// NOP
					}
					@Override
					public void onTapToMsgEnd() {
						// 非表示処理
						hideMsg();
						// シーン終了
						doGameSceneEnd();
					}
				}
				);
	}

	// ゲームシーンを終了します
	private void doGameSceneEnd() {
		// マップＢＧＭ再生
		ctr.playMusic(SignalMap.findByID(Math.max(1, PhoneData.loadValue(VALUE.MAP_ID, ctr.Context()))).Music());
		// シーン終了
		if (gQuest.getType() == 1) {
			mgr.setScene(new SceneEvent(ctr, mgr));
		} else {
			mgr.setScene(new SceneMain(ctr, mgr));
		}
	}



	/*
	 * Scene Game Listener
	 */

	@Override
	public void doHealSkillCountCharas() {
		// スキルカウント更新
		for (int i = 0; i < pSkillsSet.size(); i++) {
			pSkillsSet.valueAt(i).updateParts();
		}
	}

	// オート実行設定を変更します
	private void changeAuto(int auto) {
		// Keeps the mode in 0..2 so that tapToAuto's auto + 1 wraps back to manual.
		this.auto = auto % 3;
		// 永続化
		PhoneData.saveValue(VALUE.GAME_AUTO, this.auto, ctr.Context());
	}

	// オート実行設定を更新します
	private void setupAuto() {
		if (pAuto == null) {
			// The buttons are built only on the first call; later calls just restyle them.
			pAuto = TextUtil.generate(SignalImage.BTN_EXECUTE_MINIMUM, ctr.System());
			pAuto.P(new PointF(360, 500));
			pAuto.setText("");
			pAuto.setTextSize(18);
			pAuto.setTextAlign(1, 1);
			addDrawable(pAuto);
			// バナー位置計算
			float size = pAuto.H() + 4;
			// The character buttons sit in a row to the left of the auto button, spaced by its
			// height plus 4. For example, at x 360 with height 40 and three characters, they start
			// at 228, 272 and 316.
			float left = pAuto.X() - gCtr.getCharas().size() * size;
			float top = pAuto.Y();
			for (GameChara ctr : gCtr.getCharas()) {
				if (pAutoChara == null) {
					pAutoChara = new HashMap<String, DrawableParts>();
				}
				DrawableParts dd = new DrawableParts(SignalImage.BTN_EXECUTE_MINIMUM_CHARA, this.ctr.System());
				dd.P(new PointF(left, top));
				Drawable txt = new Drawable(ctr.getSignal().Caption(), null, this.ctr.System());
				txt.P(MyCalc.center(txt.R(), dd.R()));
				txt.setParent(dd);
				dd.addPartDrawable(txt);
				pAutoChara.put(ctr.getSignal().Signal(), dd);
				addDrawable(dd);

				left += size;
			}
		}
		// In semi mode the character buttons get alpha 0 and a colour showing each character's
		// toggle; in the other modes they get alpha 255.
		if (auto == 1) {
			pAuto.setText("SEMI");
			pAuto.setTextColor(ColorUtil.YAMABUKI);
			// 各キャラクタ設定
			for (GameChara c : gCtr.getCharas()) {
				pAutoChara.get(c.getSignal().Signal()).setAlpha(0);
				if (c.getAuto() > 0) {
					pAutoChara.get(c.getSignal().Signal()).setColor(ColorUtil.YAMABUKI);
				} else {
					pAutoChara.get(c.getSignal().Signal()).setColor(-1);
				}
			}
		} else if (auto == 2) {
			pAuto.setText("AUTO");
			pAuto.setTextColor(ColorUtil.SYU);
			// 各キャラクタ設定
			for (GameChara c : gCtr.getCharas()) {
				pAutoChara.get(c.getSignal().Signal()).setAlpha(255);
			}
		} else {
			pAuto.setText("MANUAL");
			pAuto.setTextColor(-1);
			// 各キャラクタ設定
			for (GameChara c : gCtr.getCharas()) {
				pAutoChara.get(c.getSignal().Signal()).setAlpha(255);
			}
		}
	}

	// ターゲットを自動選択をするか否か
	private boolean isAuto() {
		if (auto == 2) {
			return true;
		} else if (auto == 1 && preparationActor.getAuto() > 0) {
			return true;
		} else if (preparationActor.getEnemyIs()) {
			return true;
		} else if (preparationActor.isBufStan()) {
			return true;
		} else if (preparationActor.isBufConf()) {
			return true;
		}
		return false;
	}



	private GameIcon gIcon = null;
	private GameQuest gQuest = null;
	private GameStatus gStatus = null;
	/**
	 * Stone bonus multiplier read at construction; values below 1 act as 1.
	 */
	private int gStoneBonus = 0;
	private GameController gCtr = null;
	private ActionController aCtr = null;

	private Drawable pBg = null;
	private DrawableStatus pStatus = null;
	private SparseArray<DrawableDataSetSkill> pSkillsSet = new SparseArray<DrawableDataSetSkill>();
	private DrawableText pAuto = null;
	private Map<String, DrawableParts> pAutoChara = null;
	private DrawableListBattleInfo pListBattleInfo = null;

	private int turn = 0;
	/**
	 * The actor waiting for a skill choice; while it is set, updateActor returns without picking a
	 * new actor.
	 */
	private GameActor preparationActor = null;
	private int dropRate = 0;
	private int dropCoin = 0;
	private int dropPlusCoin = 0;
	private int dropMedal = 0;
	private int dropChip = 0;
	private int dropPiece = 0;
	/**
	 * Set only on the first clear of a boss quest and granted once in doGameClear.
	 */
	private SignalMaterial dropReward = null;
	private List<SignalMaterial> dropMaterials = null;
	/**
	 * Dropped skills keyed by the actor that dropped them, one each, applied at clear.
	 */
	private Map<GameActorInfo, GameDataSkill> dropSkills = null;
	/**
	 * Pending level-ups per skill signal with their count, applied at clear.
	 */
	private Map<SignalSkill, Integer> levelUpSkills = null;
	private int auto = 0;
	private boolean disableTap = false;

	/**
	 * The first-clear reward for a boss quest is one stone.
	 */
	private final SignalMaterial BossFirstClearReward = SignalMaterial.ST_STONE;
}
