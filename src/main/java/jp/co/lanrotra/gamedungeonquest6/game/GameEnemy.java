/*
 * Builds one enemy combatant and runs its part in battle. The constructor derives equipment,
 * skills, accessories and stats from the model, the optional skill set, the level and the stage,
 * then builds the sprite with a name label and three gauges. During combat, actTo chains skill
 * actions through sprite motion callbacks. Hits and status effects raise anger values, which scale
 * attack and give a chance to resist stun or confusion. Vitality updates trigger drops and the
 * erase animation. Stage thresholds 14, 15 and 16 switch on stronger bonuses across the helper
 * methods.
 */
package jp.co.lanrotra.gamedungeonquest6.game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.List;

import jp.co.lanrotra.gamedungeonquest6.data.GameDataEquip;
import jp.co.lanrotra.gamedungeonquest6.data.GameDataMaterial;
import jp.co.lanrotra.gamedungeonquest6.data.GameDataSkill;
import jp.co.lanrotra.gamedungeonquest6.drawable.effect.DrawableBlinkColorEffect;
import jp.co.lanrotra.gamedungeonquest6.drawable.effect.DrawableProgressLongBarEffect;
import jp.co.lanrotra.gamedungeonquest6.scene.listener.SceneGameListener;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalAudioSound;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalEffectModel;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalEnemy;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalEnemySkill;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalMaterial;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalSkill;
import jp.co.lanrotra.gamedungeonquest6.util.CalcUtil;
import jp.co.lanrotra.gamedungeonquest6.util.ColorUtil;
import jp.co.lanrotra.gamedungeonquest6.util.GameUtil;
import jp.co.lanrotra.gamedungeonquest6.util.TextUtil;
import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.util.MyCalc;
import jp.game.contents.common.view.drawable.Drawable;
import jp.game.contents.common.view.drawable.DrawableParts;
import jp.game.contents.common.view.drawable.DrawableText;
import jp.game.contents.common.view.drawable.listener.DrawableListener;
import jp.game.contents.common.view.drawable.motion.DrawableBlinkMotion;
import jp.game.contents.common.view.drawable.motion.DrawableConstantMoveMotion;
import jp.game.contents.common.view.drawable.motion.DrawableJumpMotion;
import jp.game.contents.common.view.drawable.motion.DrawableMoveMotion;
import jp.game.contents.common.view.drawable.motion.DrawableStayMotion;

/**
 * 敵
 */
public class GameEnemy extends GameActor {

	// モデル
	private SignalEnemy myModel = null;
	// レベル
	private int myLevel = 0;
	// 描画パーツ
	private DrawableParts pDrawable = null;
	// 名前
	private DrawableText pDrawableName = null;
	// ドロップ素材
	private SignalMaterial dropMaterial = null;
	// 怒り度
	private float anger = 0, angerStan = 0, angerConf = 0;
	// 怒り度上昇率
	private float angerRate = 0, angerStanRate = 0, angerConfRate = 0;
	// ボスコンバイン用アクセ
	private List<GameDataMaterial> bigBossAcces = null;
	// 並び替え
	private int sort = 0;

	/**
	 * コンストラクタ
	 */
	public GameEnemy(
			AppSystem system, Context context,
			SceneGameListener ctr,
			GameController controller, int index,
			int bossLevel, boolean isBoss, int kind,
			SignalEnemy model, SignalEnemySkill skill, int lv, int stage) {
		super(system, context, ctr, controller, index);

		// 高ボスか
		boolean isHigh = isHighBoss(isBoss, stage);

		// 装備
		List<GameDataEquip> equipData = GameUtil.generateEnemyEquips(skill, model, generateEquipNumBonusFor(stage),generateEquipLevelBonusFor(stage));
		// Skill-specific equipment is tried first; on null the model-based generator is used with
		// the same stage bonuses, e.g. stage 16 gives count 3 and level 25.
		if (equipData == null) {
			equipData = GameUtil.generateEnemyEquips(model, generateEquipNumBonusFor(stage),generateEquipLevelBonusFor(stage));
		}

		// スキル
		List<GameDataSkill> skillData = GameUtil.generateEnemySkills(skill);
		// Same fallback pattern: the skill set wins, otherwise skills come from the model and
		// stage.
		if (skillData == null) {
			skillData = GameUtil.generateEnemySkills(model, stage);
		}

		// アクセサリ
		List<GameDataMaterial> acceData = GameUtil.generateEnemyAcces(skill, isHigh);
		// The accessory count bonus is stage-12, so it is negative below stage 12 and is passed
		// through as is.
		if (acceData == null) {
			acceData = GameUtil.generateEnemyAcces(model, stage,generateAcceNumBonusFor(stage), isHigh);
		}

		// ビックコンバイン
		if (kind > 0) {
			// Combined bosses (kind > 0) append extra accessories to the list built above, so that
			// list must accept additions.
			bigBossAcces = GameUtil.generateBigBossAcces(bossLevel);
			for (GameDataMaterial acce : bigBossAcces) {
				acceData.add(acce);
			}
		}

		// 作成
		myEquip = new GameActorEquip(equipData);
		// Order matters: the skill object takes the equipment and the accessory object takes the
		// skills, and every stat line below reads getEquip() and getAcce().
		mySkill = new GameActorSkill(skillData, getEquip(), (isBoss? bossLevel : 0));
		myAcce = new GameActorAcce(acceData, mySkill);

		// データ
		myModel	= model;
		myLevel = lv;
		// Level-scaled base vitality goes through the accessory boost and then the equipment
		// boost; max, current and displayed are set equal so the bar starts full.
		myVitMx = myVitCr = myVitVw = (long)getEquip().vitUp(getAcce().vitUp(GameUtil.levelStatusVit(model.Vit(), generateVitLvBonusFor(isBoss, kind, myLevel, stage))));
		// The action and preparation gauges both cap at 5000 and start empty.
		myActMx = 5000L;
		myActCr = myActVw = 0;
		mySpdMx = 5000L;
		mySpdCr = mySpdVw = 0;
		myAtk	= getEquip().atkUp(getAcce().atkUp(GameUtil.levelStatusAtk(model.Atk(), myLevel)));
		myDef	= getEquip().defUp(getAcce().defUp(GameUtil.levelStatusDef(model.Def(), myLevel)));
		// Speed gets only the accessory boost, not the equipment boost.
		mySpd	= getAcce().spdUp(generateSpdBonusFor(isBoss, kind, model.Spd(), bossLevel, stage));
		myPreparationSkill	= null;
		// The two "down" fields share one value and the two "up" fields share another: 0.5/1.55
		// from stage 16, about 0.6/1.40 at stage 15, and 0.7/1.30 below.
		myRegistAtkDown = generateRegistWeakDownBonusFor(stage);
		myRegistDefUp   = generateRegistWeakUpBonusFor(stage);
		myWeakAtkUp     = generateRegistWeakUpBonusFor(stage);
		myWeakDefDown   = generateRegistWeakDownBonusFor(stage);

		// 画面作成
		DrawableParts pCache = myCtr.getEnemyCache(myModel);
		// Sprite parts are cached per model: the first enemy of a model builds and stores them,
		// and later ones copy from the cache.
		if (pCache == null) {
			pDrawable = new DrawableParts(myModel, mySystem);
			myCtr.putEnemyCache(myModel, pDrawable);
		} else {
			pDrawable = new DrawableParts(pCache);
		}
		// getPos sizes the slot from pDrawable's width and height, so it can only run after
		// pDrawable exists.
		pDrawable.P(getPos());
		pDrawable.setMotion(new DrawableStayMotion());

		// 範囲内に収める
		if (pDrawable.X() + pDrawable.W() > 330.0f) {
			pDrawable.P(new PointF(330.0f-pDrawable.W(), pDrawable.Y()));
		}
		if (pDrawable.X() < -10.0f) {
			pDrawable.P(new PointF(-10.0f, pDrawable.Y()));
		}
		// Overwrites the cached position so getPos and the attack jumps use the clamped spot.
		pos = new PointF(pDrawable.X(), pDrawable.Y());

		// 名前
		pDrawableName = TextUtil.generate(pDrawable.R(), mySystem);
		pDrawableName.P(pDrawable.P());
		pDrawableName.setText(myModel.Caption());
		pDrawableName.setTextSize(14);
		pDrawableName.setTextAlign(0, 2);
		pDrawableName.setTextOffset(new PointF(0, 8));
		if (kind > 0) {
			pDrawableName.setTextColor((kind == 1 ? ColorUtil.DEEPPINK : ColorUtil.BOTAN));
		}
		// Added as a part so the name moves and draws with the sprite.
		pDrawable.addPartDrawable(pDrawableName);

		// 体力ゲージ
		pDrawableVit  = new DrawableParts(pDrawable.R());
		pDrawableVitEffect = new DrawableProgressLongBarEffect();
		pDrawableVitEffect.setRect(new Point((int)pDrawableVit.W(), 4), 1.0f, 1);
		pDrawableVitEffect.setRectPosition(0, 0, new Point(0, (int)pDrawableVit.H()+16));
		pDrawableVitEffect.setValueColor(ColorUtil.ASAGI);
		pDrawableVitEffect.setMaxColor(Color.BLACK, Color.WHITE);
		pDrawableVitEffect.setMax(myVitMx);
		pDrawableVitEffect.setValue(myVitVw);
		pDrawableVit.setEffect(pDrawableVitEffect);


		// 行動ゲージ
		pDrawableAct = new DrawableParts(MyCalc.add(pDrawableVit.R(), new PointF(0, 8)));
		pDrawableActEffect = new DrawableProgressLongBarEffect();
		pDrawableActEffect.setRect(new Point((int)pDrawableAct.W(), 4), 1.0f, 1);
		pDrawableActEffect.setRectPosition(0, 0, new Point(0, (int)pDrawableAct.H()+16));
		pDrawableActEffect.setValueColor(ColorUtil.GOLD);
		pDrawableActEffect.setMaxColor(Color.BLACK, Color.WHITE);
		pDrawableActEffect.setMax(myActMx);
		pDrawableActEffect.setValue(myActVw);
		pDrawableAct.setEffect(pDrawableActEffect);

		// 予備動作ゲージ
		pDrawableSpd = new DrawableParts(MyCalc.add(pDrawableVit.R(), new PointF(0, 8)));
		pDrawableSpdEffect = new DrawableProgressLongBarEffect();
		pDrawableSpdEffect.setRect(new Point((int)pDrawableSpd.W(), 4), 1.0f, 1);
		pDrawableSpdEffect.setRectPosition(0, 0, new Point(0, (int)pDrawableSpd.H()+16));
		pDrawableSpdEffect.setValueColor(ColorUtil.SYU);
		pDrawableSpdEffect.setMaxColor(Color.BLACK, Color.WHITE);
		pDrawableSpdEffect.setMax(mySpdMx);
		pDrawableSpdEffect.setValue(mySpdVw);
		pDrawableSpd.setEffect(pDrawableSpdEffect);

		// バフ
		pDrawableBuf = new Drawable(pDrawable.R());
		// Parented so buff icons follow the sprite.
		pDrawableBuf.setParent(pDrawable);

		// 反応
		dropMaterial = null;
		// Anger starts at 1, so getAtk equals myAtk until hits land. Rate example at stage 16:
		// 0.01+0.015=0.025 and 0.05+0.015=0.065.
		anger = 1.0f;
		angerStan = 0.0f;
		angerConf = 0.0f;
		angerRate = generateAngerRateBonusFor(0.01f, stage);
		angerStanRate = generateAngerRateBonusFor(0.05f, stage);
		angerConfRate = generateAngerRateBonusFor(0.05f, stage);

		// ミニアイコン
		setUpMiniIcon();
	}

	/**
	 * HP強化ボーナス
	 */
	private int generateVitLvBonusFor(boolean boss, int kind, int lv, int stage) {
		// Returns the level to feed levelStatusVit. Non-bosses use their level unchanged. Example
		// boss at lv 100: rate 250, result 250; a high boss gets 375; with kind > 0 that doubles
		// to 750.
		if (boss == false) {
			return lv;
		}
		int rate = 0;
		rate += Math.max(0, lv-50)+200;
		rate += Math.max(0, lv-150);
		rate += Math.max(0, lv-250);
		rate += Math.max(0, lv-350);
		rate += Math.max(0, lv-450);
		if (isHighBoss(boss, stage)) {
			rate *= 1.5f;
		}
		return (kind > 0 ? (int)(rate*2.0f) : rate)*lv/100;
	}

	/**
	 * ボスの場合の動きの速さ
	 */
	private float generateSpdBonusFor(boolean isBoss, int kind, float spdBase, int bossLevel, int stage) {
		// bossLevel 1 adds 16, 2 adds 8, 3 adds 0; any other value returns the base without the
		// high (+4) or kind (+8) bonuses. Example: base 10, level 2, high, kind > 0 gives 30.
		if (isBoss == false) {
			return spdBase;
		}
		float spdBonus = 0;
		boolean isHigh = isHighBoss(isBoss, stage);
		switch (bossLevel) {
		case 1: spdBonus += 16; break;
		case 2: spdBonus += 8; break;
		case 3: break;
		default: return spdBase;
		}
		return spdBase + spdBonus + ((isHigh)? 4 : 0) + ((kind > 0)? 8 : 0);
	}

	/**
	 * アクセ個数
	 */
	private int generateAcceNumBonusFor(int stage) {
		// Stage 14 yields 2 and stage 10 yields -2.
		int lv = stage - 12;
		return lv;
	}

	/**
	 * 怒り上昇
	 */
	private float generateAngerRateBonusFor(float rateBase, int stage) {
		// Stage 16 and above adds 0.015, stage 15 adds 0.01, lower stages keep the base.
		float rateBonus = 0;
		if (stage >= 16) {
			rateBonus += 0.015f;
		} else if (stage >= 15) {
			rateBonus += 0.01f;
		} else {
			return rateBase;
		}
		return rateBase + rateBonus;
	}

	/**
	 * 装備強化
	 */
	private int generateEquipLevelBonusFor(int stage) {
		// From stage 14 the square of (stage-13) is added: stage 14 → 15, stage 16 → 25.
		int lv = stage;
		if (stage >= 14) {
			int stageB = (stage - 13) * (stage - 13);
			lv += stageB;
		}
		return lv;
	}

	/**
	 * 装備の数
	 */
	private int generateEquipNumBonusFor(int stage) {
		// One item, plus stage-14 from stage 15: stage 15 → 2, stage 17 → 4.
		int num = 1;
		if (stage >= 15) {
			num += stage - 15 + 1;
		}
		return num;
	}

	/**
	 * 弱点弱体ボーナス
	 */
	private float generateRegistWeakDownBonusFor(int stage) {
		if (stage >= 16) {
			return 0.5f;
		} else if (stage >= 15) {
			return 0.59999996f;
		} else {
			return 0.7f;
		}
	}

	/**
	 * 耐性強化ボーナス
	 */
	private float generateRegistWeakUpBonusFor(int stage) {
		if (stage >= 16) {
			return 1.55f;
		} else if (stage >= 15) {
			return 1.40f;
		} else {
			return 1.30f;
		}	}

	/**
	 * 高ボスか
	 */
	private boolean isHighBoss(boolean isBoss, int stage) {
		// True only for bosses at stage 16 or higher.
		if (isBoss && stage >= 16) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 敵か
	 */
	public boolean getEnemyIs() {
		return true;
	}

	/**
	 * ダメージゲット位置
	 */
	@Override
	public PointF getDmgPos() {
		// Computed once: bottom-centre of the sprite shifted by (+20, -20); later sprite moves do
		// not update it.
		if (dmgPos == null) {
			dmgPos = MyCalc.add(new PointF(pDrawable.R().centerX(), pDrawable.Y()+pDrawable.H()), new PointF( 20, -20));
		}
		return dmgPos;
	}

	/**
	 * バフ表示位置
	 */
	@Override
	public PointF getBufPos() {
		// Computed once, 12 px above the top-centre of the buff drawable.
		if (bufPos == null) {
			bufPos = MyCalc.add(new PointF(pDrawableBuf.R().centerX(), pDrawableBuf.Y()), new PointF( 0, -12));
		}
		return bufPos;
	}

	/**
	 * 表示位置
	 */
	@Override
	public PointF getPos() {
		// Slot by iconIndex, on a 380 px baseline. Slots 0 and 1 centre narrow sprites within 64
		// or 208 px; e.g. W=48 in slot 0 gives x=8, y=380-H-48.
		if (pos == null) {
			PointF pntMy = new PointF(0, 0);
			int posIndex = iconIndex();
			if (posIndex == 3) {
				pntMy = new PointF(16 + (240-pDrawable.W()), 380-pDrawable.H()-64);
			}
			else if (posIndex == 2) {
				pntMy = new PointF(240-pDrawable.W()-16, 380-pDrawable.H()+64);
			}
			else if (posIndex == 0) {
				float sx = 64.0f;
				if (pDrawable.W() < sx) {
					sx = (sx - pDrawable.W())/2;
				} else {
					sx = 0;
				}
				pntMy = new PointF(sx, 380-pDrawable.H()-48);
			}
			else {
				float sx = 208.0f;
				if (pDrawable.W() < sx) {
					sx = (sx - pDrawable.W())/2;
				} else {
					sx = 0;
				}
				pntMy = new PointF(sx, 380-pDrawable.H()+8);
			}
			pos = pntMy;
		}
		return pos;
	}

	/**
	 * 攻撃力
	 */
	public float getAtk() {
		// Attack grows with anger, which reactionTo raises on each hit.
		return myAtk*anger;
	}

	/**
	 * モデルのベース体力
	 */
	public float getVitBs() {
		return myModel.Vit();
	}

	/**
	 * ミニアイコンの並び順
	 */
	private int iconIndex() {
		// Maps myIndex 1→3, 2→2, 3→0 and anything else →1; getPos, the mini-icon column and
		// drawTarget all use this value.
		int index = 1;
		switch (myIndex) {
		case 1: index = 3; break;
		case 2: index = 2; break;
		case 3: index = 0; break;
		}
		return index;
	}

	/**
	 * ターゲット度合い計算
	 */
	public int getHate() {
		// A player-targeted enemy always returns 9999; otherwise the positional base is boosted by
		// accessories and passed to CalcUtil.RndInt.
		if (isTargetOn()) {
			return 9999;
		}
		int hate = getHateBase();
		return CalcUtil.RndInt(getAcce().hateUp(hate));
	}

	/**
	 * 位置ごとのターゲット度合い
	 */
	public int getHateBase() {
		// Indexes 1 and 2 give 64, index 3 gives 8, and others give 16.
		int hate = 16;
		switch (myIndex) {
		case 1: hate = 64; break;
		case 2: hate = 64; break;
		case 3: hate = 8; break;
		}
		return hate;
	}

	/**
	 * タップ判定
	 */
	public boolean isTap(PointF posTap) {
		if (pDrawable == null) {
			return false;
		}
		return MyCalc.collision(pDrawable.R(), posTap);
	}

	/**
	 * シグナルID
	 */
	public int getSignalId() {
		return myModel.Id();
	}

	/**
	 * 武器エフェクト
	 */
	public SignalEffectModel getWeaponModel() {
		return myModel.EModel();
	}

	/**
	 * 武器音
	 */
	public SignalAudioSound getWeaponSound() {
		return myModel.ESound();
	}

	/**
	 * キャプション
	 */
	public String getCaption() {
		return myModel.Caption();
	}

	/**
	 * モデルキャプション
	 */
	public String getCaptionModel() {
		return myModel.Name();
	}

	/**
	 * レベル込みキャプション
	 */
	public String getCaptionWithLv() {
		return String.format("%s LV%d", myModel.Caption(), myLevel);
	}

	/**
	 * レベル
	 */
	public int getLv() {
		return myLevel;
	}

	/**
	 * 耐性
	 */
	public int getRegist() {
		return myModel.Regist();
	}

	/**
	 * 弱点
	 */
	public int getWeak() {
		return myModel.Weak();
	}

	/**
	 * 気絶耐性
	 */
	public boolean registStan(GameActorBuf buf) {
		// Resists only stun buffs, with probability angerStan, which reactionToBuf raises per stun
		// up to 0.9.
		if (buf == null) {
			return false;
		}
		if (buf.isStan() == false) {
			return false;
		}
		if (angerStan > 0) {
			return CalcUtil.RndIs(angerStan);
		}
		return false;
	}

	/**
	 * 混乱耐性
	 */
	public boolean registConf(GameActorBuf buf) {
		if (buf == null) {
			return false;
		}
		if (buf.isConf() == false) {
			return false;
		}
		if (angerConf > 0) {
			return CalcUtil.RndIs(angerConf);
		}
		return false;
	}

	/**
	 * ノード更新
	 */
	@Override
	public void update() {
		super.update();
		if (pDrawable != null) {
			pDrawable.update();
		}
	}

	/**
	 * 体力更新
	 */
	@Override
	public boolean updateVit() {
		// On a change, current vitality at zero rolls the drop, and displayed vitality at zero
		// pays coins and starts the erase. dropCreateTo's guard keeps repeated calls from rolling
		// twice.
		if (super.updateVit()) {
			if (myVitCr <= 0) {
				dropCreateTo();
			}
			if (myVitVw <= 0) {
				dropActionTo();

				mySystem.audio().playSound(SignalAudioSound.ENEMY_ERASE);
				pDrawable.setMotion(new DrawableBlinkMotion(4));
				pDrawableName.setMotion(new DrawableConstantMoveMotion(new PointF(0, 0), 40));
				// When the name motion finishes, alpha is restored and every effect, including all
				// three gauges, is removed.
				pDrawableName.setListener(new DrawableListener() {
					@Override
					public void onMotionEnd() {
						pDrawable.setAlpha(255);
						pDrawableName.setAlpha(255);
						pDrawable.setEffect(null);
						pDrawableVit.setEffect(null);
						pDrawableAct.setEffect(null);
						pDrawableSpd.setEffect(null);
					}
				});
			}
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 描画
	 */
	public void draw(Canvas canvas) {
		// Draws the sprite, then its mini copy, then the superclass overlays on top.
		if (pDrawable != null) {
			pDrawable.draw(canvas);
			drawTarget(canvas);
		}
		super.draw(canvas);
	}

	/**
	 * 並び替え
	 */
	public int getSort() {
		// Bottom edge of the sprite, cached on the first positive result.
		if (sort <= 0) {
			if (pDrawable != null) {
				sort = (int)(pDrawable.Y()+pDrawable.H());
			}
		}
		return sort;
	}

	/**
	 * 行動開始
	 */
	public void actTo(final List<GameActor> targets, final int index, final SignalSkill actionSignal, final GameSkillAction[] actions, final GameSkillCombo combo, final DrawableListener listener) {
		// Each action jumps 20 px forward, runs on landing, moves back, then recurses to the next
		// index. Without a sprite, the listener fires directly without buff bookkeeping.
		if (pDrawable == null) {
			listener.onMotionEnd();
			return;
		}
		// A stun, running out of actions, or a null ActAction all end the chain through actEndTo.
		if (isBufStan()) {
			actEndTo(listener);
			return;
		}
		if (index >= actions.length) {
			actEndTo(listener);
			return;
		}
		final GameSkillAction action = actions[index];
		if (action.ActAction == null) {
			actEndTo(listener);
			return;
		}
		// Actions with no value, effect or sound are skipped with no animation.
		if (action.ActValue <= 0 && action.ActEffect == null && action.ActSound == null) {
			actTo(targets, index + 1, actionSignal, actions, combo, listener);
			return;
		}
		// Resetting to the home position keeps repeated jumps from drifting.
		final PointF start = getPos();
		pDrawable.P(start);
		pDrawable.setMotion(new DrawableJumpMotion(start, MyCalc.addX(start, 20), -2.0f));
		pDrawable.setListener(new DrawableListener() {
			@Override
			public void onMotionEnd() {
				actExecTo(actionSignal, action, combo, targets);
				pDrawable.setMotion(new DrawableMoveMotion(pDrawable.P(), start));
				pDrawable.setListener(new DrawableListener() {
					@Override
					public void onMotionEnd() {
						actTo(targets, index+1, actionSignal, actions, combo, listener);
					}
				});
			}
		});
	}

	/**
	 * 行動終了
	 */
	public void actEndTo(DrawableListener listener) {
		// Buff actions and the countdown run once per finished chain, before the caller's
		// callback.
		bufActionTo();
		bufCoundDownTo();
		listener.onMotionEnd();
	}

	/**
	 * 被ダメージ反応
	 */
	@Override
	public void reactionTo() {
		// Adds defense/attack of the model times angerRate; e.g. Def 200, Atk 100, rate 0.01 adds
		// 0.02.
		anger += myModel.Def()/myModel.Atk() * angerRate;
	}

	/**
	 * バフ反応
	 */
	@Override
	protected void reactionToBuf(GameActorBuf buf) {
		if (buf == null) {
			return;
		}
		// Stun is checked before confusion; each counter is capped at 0.9.
		if (buf.isStan()) {
			angerStan = Math.min(0.9f, angerStan + angerStanRate);
		} else if (buf.isConf()) {
			angerConf = Math.min(0.9f, angerConf + angerConfRate);
		}
	}

	/**
	 * ドロップ生成
	 */
	private void dropCreateTo() {
		// Rolls at most once. Metal materials are excluded, and an overkill doubles the drop rate;
		// on success the material is recorded and its image is shown.
		if (dropMaterial != null) {
			return;
		}
		dropMaterial = myListener.getDropMaterial();
		if (dropMaterial == null) {
			return;
		} else if (dropMaterial.isMetal()) {
			// 機械系は除外
			return;
		}
		if (CalcUtil.RndIs(myOverkill ? myListener.getDropRate() * 2 : myListener.getDropRate()) == false) {
			return;
		}
		myListener.setDropMaterial(dropMaterial);
		myCtr.showImage(getDmgPos(), dropMaterial.Model());
	}

	/**
	 * ドロップ行動
	 */
	private void dropActionTo() {
		// 4 coins, or 8 on overkill; a metal model always gives 12, overriding the overkill count.
		int coin = 4;
		if (myOverkill) {
			coin += 4;
			myListener.setPlusCoin();
		}
		if (myModel.isMetal()) {
			coin = 12;
			myListener.setUpgreadCoin();
		}
		for (int i=0;i<coin;i++) {
			myCtr.showImage(getDmgPos(), SignalMaterial.ST_COIN.Model());
		}
	}

	// ミニアイコン
	private final RectF MINICON_RECT = new RectF(12, 492, 44, 524);
	private final Drawable MINIICON_DRAWABLE = new Drawable(MyCalc.scale(MINICON_RECT, MINICON_RECT.left/2.0f));

	/**
	 * ミニアイコン描画設定
	 */
	private void setUpMiniIcon() {
		DrawableBlinkColorEffect effect = new DrawableBlinkColorEffect(2.0f);
		effect.setColor(ColorUtil.GOLD);
		MINIICON_DRAWABLE.setEffect(effect);
		// Column x = 12 + index*44, so index 0 → 12 and index 3 → 144.
		MINIICON_DRAWABLE.P(new PointF(MINICON_RECT.left + (iconIndex()*(MINICON_RECT.width()+MINICON_RECT.left)),
				MINICON_RECT.top));
	}

	/**
	 * ミニアイコンタップ判定
	 */
	public boolean tapToTargetOn(PointF pos) {
		return MINIICON_DRAWABLE.collision(pos);
	}

	/**
	 * ターゲット指定
	 */
	public void targetOnTo() {
		myCtr.showAnimation(getDmgPos(), SignalEffectModel.KIRA);
		mySystem.audio().playSound(SignalAudioSound.COMMAND);
	}

	/**
	 * ターゲット描画
	 */
	private void drawTarget(Canvas canvas) {
		canvas.save();
		// Moves the sprite origin onto the icon cell, then scales it about that origin to the 32
		// px cell; save/restore keeps the transform from leaking.
		canvas.translate(
				(MINICON_RECT.left-pDrawable.X())+(iconIndex()*(MINICON_RECT.width()+MINICON_RECT.left)),
				(MINICON_RECT.top-pDrawable.Y()));
		canvas.scale(MINICON_RECT.width()/pDrawable.W(),
				MINICON_RECT.height()/pDrawable.H(),
				pDrawable.X(),
				pDrawable.Y());
		pDrawable.draw(canvas);
		canvas.restore();
		// The blinking frame shows only while the enemy is alive and targeted.
		if (getVitCr() > 0 && isTargetOn()) {
			MINIICON_DRAWABLE.update();
			MINIICON_DRAWABLE.draw(canvas);
		}
	}

	/**
	 * ターゲットされるか
	 */
	public boolean isTargetOn() {
		return myCtr.isTargetOn(this);
	}

	/**
	 * 防御有効値
	 */
	public float ifTargetOnDefendableValue(float lowVitDefend) {
		// 1/max(1, defenders+1-(lowVitDefend-1)): 2 defenders with lowVitDefend 1 gives 1/3; with
		// lowVitDefend 3 it gives 1.
		return 1.0f / Math.max(1.0f, (float)myCtr.getDefenderNum(this)+1 - (lowVitDefend-1));
	}
}
