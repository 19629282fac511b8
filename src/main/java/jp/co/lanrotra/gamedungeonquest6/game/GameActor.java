/*
 * Abstract base for a battle participant that holds its vitality, action and cast-progress
 * counters, a fixed table of buff slots, and its equipment, skill and accessory models, and turns
 * skill actions into heals, buffs and damage. A turn runs through actCountTo filling the action
 * gauge, then preparationTo and preparationCountTo charging a chosen skill, then actTo clearing
 * both gauges and chaining the subclass's animated actTo calls through multi-action and combo
 * stages. Each executed action reaches actExecTo, which either applies a support effect through
 * the controller or bufTo, or walks the targets calling their dmgTo. Each frame, update eases the
 * displayed bars toward the real values and lays out active buff icons, and draw shows the
 * vitality bar plus either the cast bar or the action bar.
 */
package jp.co.lanrotra.gamedungeonquest6.game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;

import java.util.List;

import jp.co.lanrotra.gamedungeonquest6.data.GameDataSkill;
import jp.co.lanrotra.gamedungeonquest6.drawable.effect.DrawableProgressLongBarEffect;
import jp.co.lanrotra.gamedungeonquest6.scene.listener.SceneGameListener;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalAudioSound;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalEffectModel;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalSkill;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalSkillEffect;
import jp.co.lanrotra.gamedungeonquest6.util.CalcUtil;
import jp.co.lanrotra.gamedungeonquest6.util.ColorUtil;
import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.util.MyCalc;
import jp.game.contents.common.view.drawable.Drawable;
import jp.game.contents.common.view.drawable.DrawableParts;
import jp.game.contents.common.view.drawable.listener.DrawableListener;

/**
 * ゲームのActorクラスの抽象クラス.
 *
 */
abstract public class GameActor implements GameActorInfo {
	/* ゲームベース部 */
	/** システム.
	 */
	protected AppSystem mySystem = null;
	/** コンテキスト.
	 */
	protected Context myContext = null;
	/** リスナー.
	 */
	protected SceneGameListener myListener = null;
	/** コントローラ.
	 */
	protected GameController myCtr = null;
	/** インデックス.
	 */
	protected int myIndex = 0;

	/* アクション部 */
	/** アクション
	 */
	protected GameActorAction myAction = null;

	/* フィールド部 */
	/** 装備モデル.
	 */
	protected GameActorEquip myEquip = null;
	/** スキルモデル.
	 */
	protected GameActorSkill mySkill = null;
	/** アクセモデル.
	 */
	protected GameActorAcce myAcce = null;
	/** Vit最大値.
	 */
	protected long myVitMx = 0;
	/** Vit設定値.
	 */
	protected long myVitCr = 0;
	/** Vit表示値.
	 */
	protected long myVitVw = 0;
	/** Act最大値.
	 */
	protected long myActMx = 0;
	/** Act設定値.
	 */
	protected long myActCr = 0;
	/** Act表示値.
	 */
	protected long myActVw = 0;
	/** Spd最大値.
	 */
	protected long mySpdMx = 0;
	/** Spd設定値.
	 */
	protected long mySpdCr = 0;
	/** SPD表示値.
	 */
	protected long mySpdVw = 0;

	/** ATK設定値.
	 */
	protected float myAtk = 0;
	/** DEF設定値.
	 */
	protected float myDef = 0;
	/** SPD設定値.
	 */
	protected float mySpd = 0;
	/** ダウン耐性値.
	 */
	protected float myRegistAtkDown = 0;
	/** アップ耐性値.
	 */
	protected float myRegistDefUp = 0;
	/** ダウン弱点値.
	 */
	protected float myWeakAtkUp = 0;
	/** アップ弱点値.
	 */
	protected float myWeakDefDown = 0;

	/** 魔法部。セット中スキル.
	 */
	protected GameDataSkill myPreparationSkill = null;
	/**
	 * Combo built in preparationTo from the prepared skill and the skill at the cast position;
	 * actTo takes it before clearing this field and hands it to every stage of the action chain.
	 */
	protected GameSkillCombo myPreparationCombo = null;
	/**
	 * When true, preparationCountTo fills the cast counter at once instead of adding speed;
	 * preparationTo sets it from the accessory or the combo, and actTo clears it.
	 */
	protected boolean myPreparationCountZeroFlag = false;
	/**
	 * Set true by dmgToExecDmg when a single hit's value reaches twice the vitality maximum;
	 * nothing in this class clears it.
	 */
	protected boolean myOverkill = false;

	/** オート。
	 * */
	protected int myAuto = 0;

	/** 描画部 */
	protected DrawableParts pDrawableVit = null;
	/**
	 * Action bar; draw shows it only while mySpdCr is 0 or less, that is, while no cast is
	 * charging.
	 */
	protected DrawableParts pDrawableAct = null;
	/**
	 * Cast-progress bar, drawn in place of the action bar while mySpdCr is above 0.
	 */
	protected DrawableParts pDrawableSpd = null;
	/**
	 * Bar effects that receive the eased display values; when one is null, the matching updateVit,
	 * updateAct or updateSpd returns false and that display value stays where it is.
	 */
	protected DrawableProgressLongBarEffect pDrawableVitEffect = null;
	protected DrawableProgressLongBarEffect pDrawableActEffect = null;
	protected DrawableProgressLongBarEffect pDrawableSpdEffect = null;
	/**
	 * Passed to each active buf's updateDrawable in updateBuf.
	 */
	protected Drawable pDrawableBuf = null;
	protected PointF pos = null;
	protected PointF dmgPos = null;
	protected PointF bufPos = null;

	/**
	 * コンストラクタ.
	 * */
	public GameActor(AppSystem system, Context context, SceneGameListener listener, GameController ctr, int index) {
		// This constructor does not set the equipment, skill, accessory or bar drawables, so
		// myEquip, mySkill and myAcce must be assigned before any counting, casting or damage
		// method runs, because those methods call getEquip() or getAcce() without a null check.
		mySystem = system;
		myContext = context;
		myListener = listener;
		myCtr = ctr;
		myIndex = index;
		// myAction produces every heal, buff and damage Result used below through its exec
		// overloads.
		myAction = new GameActorAction(this);
	}

	/** インデックスを取得.
	 * @return インデックス.
	 */
	@Override
	public int getIndex() {
		return myIndex;
	}

	/** 装備モデルを取得.
	 * @return 装備モデル.
	 */
	@Override
	public GameActorEquip getEquip() {
		return myEquip;
	}

	/** スキルモデルを取得.
	 * @return スキルモデル.
	 */
	@Override
	public GameActorSkill getSkill() {
		return mySkill;
	}

	/** アクセモデルを取得.
	 * @return アクセモデル.
	 */
	@Override
	public GameActorAcce getAcce() {
		return myAcce;
	}

	/** Vit最大値を取得.
	 * @return Vit最大値.
	 */
	@Override
	public long getVitMx() {
		return myVitMx;
	}

	/** Vit設定値を取得.
	 * @return Vit設定値.
	 */
	@Override
	public long getVitCr() {
		return myVitCr;
	}

	/** Vitを取得.
	 * @return Vit.
	 */
	@Override
	public long getVit(float value) {
		// Fraction of the maximum, truncated toward zero: a max of 350 and a value of 0.5 give
		// 175.
		return (long)(myVitMx * value);
	}

	/** Vit割合を取得.
	 * @return Vit割合.
	 */
	@Override
	public float getVitPer() {
		// Float ratio of current to max; a max of 0 gives NaN for a current of 0 and infinity
		// otherwise.
		return (float)myVitCr / (float)myVitMx;
	}

	/** Act最大値を取得.
	 * @return Act最大値.
	 */
	@Override
	public long getActMx() {
		return myActMx;
	}

	/** Act設定値を取得.
	 * @return Act設定値.
	 */
	@Override
	public long getActCr() {
		return myActCr;
	}

	/** Actを取得.
	 * @param value 割合.
	 * @return Act.
	 */
	@Override
	public long getAct(float value) {
		return (long)(myActMx * value);
	}

	/** Act割合を取得.
	 * @return Act割合.
	 */
	@Override
	public float getActPer() {
		return (float)myActCr / (float)myActMx;
	}

	/** Spd最大値を取得.
	 * @return Spd最大値.
	 */
	@Override
	public long getSpdMx() {
		return mySpdMx;
	}

	/** Spd設定値を取得.
	 * @return Spd設定値.
	 */
	@Override
	public long getSpdCr() {
		return mySpdCr;
	}

	/** Spdを取得.
	 * @return Spd.
	 */
	@Override
	public long getSpd(float value) {
		return (long)(mySpdMx * value);
	}

	/** Spd割合を取得.
	 * @return Spd割合.
	 */
	@Override
	public float getSpdPer() {
		// Cast progress from 0 to 1; preparationCountTo clamps mySpdCr to mySpdMx, so updates from
		// that path never push it above 1.
		return (float)mySpdCr / (float)mySpdMx;
	}

	/** セットスキルを取得.
	 * @return GameSkill.
	 */
	@Override
	public GameDataSkill getPreparationSkill() {
		return myPreparationSkill;
	}

	/** ATKを取得.
	 * @return ATK値.
	 */
	@Override
	public float getAtk() {
		return myAtk;
	}

	/** DEFを取得.
	 * @return DEF値.
	 */
	@Override
	public float getDef() {
		return myDef;
	}

	/** SPDを取得.
	 * @return SPD値.
	 */
	@Override
	public float getSpd() {
		return mySpd;
	}

	/** ダウン耐性値を取得.
	 * @return 取得.
	 */
	@Override
	public float getRegistAtkDown() {
		return myRegistAtkDown;
	}

	/** アップ耐性値を取得.
	 * @return 値.
	 */
	@Override
	public float getRegistDefUp() {
		return myRegistDefUp;
	}

	/** ダウン弱点値を取得.
	 * @return 値.
	 */
	@Override
	public float getWeakAtkUp() {
		return myWeakAtkUp;
	}

	/** アップ弱点値を取得.
	 * @return 値.
	 */
	@Override
	public float getWeakDefDown() {
		return myWeakDefDown;
	}

	/* 描画部 */
	/** 更新.
	 */
	protected void update() {
		// Buff icons are laid out first, then each display value is eased one step before the bar
		// drawables update, so the bars use this frame's values.
		updateBuf();
		updateVit();
		updateAct();
		updateSpd();
		if (pDrawableVit != null) {
			pDrawableVit.update();
		}
		if (pDrawableAct != null) {
			pDrawableAct.update();
		}
		if (pDrawableSpd != null) {
			pDrawableSpd.update();
		}
	}

	/** 更新.
	 * @return エフェクトあるか否か.
	 */
	protected boolean updateVit() {
		if (pDrawableVitEffect == null) {
			return false;
		}
		// Moves the display value a quarter of the remaining gap per call, and at least 1, without
		// overshooting: a current value of 100 from a display of 0 goes 25, 43, 57 and so on, and
		// steps of 1 land exactly on 100. Returns true while the value is still moving.
		long v = myVitCr;
		if (v > myVitVw) {
			long r = Math.max(1, (v - myVitVw) / 4);
			myVitVw = Math.min(v, myVitVw + r);
			pDrawableVitEffect.setValue(myVitVw);
			return true;
		}
		// Same easing downward when the real value has dropped; the max() keeps the display from
		// passing below the target.
		if (v < myVitVw) {
			long r = Math.max(1, (myVitVw - v) / 4);
			myVitVw = Math.max(v, myVitVw - r);
			pDrawableVitEffect.setValue(myVitVw);
			return true;
		}
		return false;
	}

	/** 更新ACT.
	 * @return エフェクトあるか否か.
	 */
	protected boolean updateAct() {
		if (pDrawableActEffect == null) {
			return false;
		}
		// Same quarter-gap easing as updateVit, applied to the action gauge.
		long v = myActCr;
		if (v > myActVw) {
			long r = Math.max(1, (v - myActVw) / 4);
			myActVw = Math.min(v, myActVw + r);
			pDrawableActEffect.setValue(myActVw);
			return true;
		}
		if (v < myActVw) {
			long r = Math.max(1, (myActVw - v) / 4);
			myActVw = Math.max(v, myActVw - r);
			pDrawableActEffect.setValue(myActVw);
			return true;
		}
		return false;
	}

	/** 更新SPD.
	 * @return エフェクトあるか否か.
	 */
	protected boolean updateSpd() {
		if (pDrawableSpdEffect == null) {
			return false;
		}
		// Same quarter-gap easing, applied to cast progress.
		long v = mySpdCr;
		if (v > mySpdVw) {
			long r = Math.max(1, (v - mySpdVw) / 4);
			mySpdVw = Math.min(v, mySpdVw + r);
			pDrawableSpdEffect.setValue(mySpdVw);
			return true;
		}
		if (v < mySpdVw) {
			long r = Math.max(1, (mySpdVw - v) / 4);
			mySpdVw = Math.max(v, mySpdVw - r);
			pDrawableSpdEffect.setValue(mySpdVw);
			return true;
		}
		return false;
	}

	/** 更新BUF.
	 */
	protected void updateBuf() {
		// The first pass counts the active buffs so the icon row can be centred.
		float sum = 0;
		for (GameActorBuf buf : myBufs) {
			if (buf.isActive()) {
				sum += 1;
			}
		}
		// The row starts 12 px left of the buff anchor for each active icon and steps 24 px per
		// icon: three active buffs are placed at -36, -12 and +12 from the anchor.
		PointF pos = MyCalc.addX(getBufPos(), -(sum * 12));
		for (GameActorBuf buf : myBufs) {
			if (buf.isActive()) {
				buf.updateDrawable(pDrawableBuf, pos, mySystem);
				pos = MyCalc.addX(pos, 24);
			}
		}
	}

	/** 描画.
	 * @param canvas キャンバス.
	 * */
	protected void draw(Canvas canvas) {
		if (pDrawableVit != null) {
			pDrawableVit.draw(canvas);
		}
		// A positive cast counter means a skill is charging, so its bar replaces the action bar;
		// the two are never drawn together.
		if (mySpdCr > 0) {
			if (pDrawableSpd != null) {
				pDrawableSpd.draw(canvas);
			}
		} else {
			if (pDrawableAct != null) {
				pDrawableAct.draw(canvas);
			}
		}
		drawBuf(canvas);
	}

	/** BUFを描画する.
	 * @param canvas キャンバス.
	 * */
	protected void drawBuf(Canvas canvas) {
		// Buff icons are hidden once vitality reaches 0, although the buffs themselves stay
		// active.
		if (myVitCr <= 0) {
			return;
		}
		for (GameActorBuf buf : myBufs) {
			if (buf.isActive()) {
				buf.drawDrawable(canvas);
			}
		}
	}

	/** 行動カウントをする.
	 * */
	protected void actCountTo() {
		// Multiplier on the gauge gain: SPDUP replaces the base 1 with 1 + Value, HIKEN adds 2,
		// and SPDDOWN subtracts its Value with a floor of 0.1. SPDUP 0.5 plus HIKEN gives 3.5;
		// adding SPDDOWN 0.3 gives 3.2; SPDDOWN 2 on the base gives 0.1.
		float spdMlz = 1;
		GameActorBuf buf = getMyBuf(GameActorBuf.TYPE.SPDUP);
		if (buf != null && buf.isActive()) {
			spdMlz = 1 + buf.Value;
		}
		buf = getMyBuf(GameActorBuf.TYPE.HIKEN);
		if (buf != null && buf.isActive()) {
			spdMlz += 2;
		}
		buf = getMyBuf(GameActorBuf.TYPE.SPDDOWN);
		if (buf != null && buf.isActive()) {
			spdMlz = Math.max(0.1f, spdMlz - buf.Value);
		}
		// The equipment-adjusted speed times the multiplier is truncated to a whole number, added,
		// and clamped to the maximum, so a product below 1 adds nothing.
		myActCr = Math.min(myActMx, myActCr + (long)(getEquip().speedUp(mySpd) * spdMlz));
	}

	/** 詠唱スピードカウントをする.
	 * */
	protected void preparationCountTo() {
		// Dead actors, and actors with no prepared skill, make no cast progress.
		if (myVitCr <= 0) {
			return;
		}
		if (myPreparationSkill == null) {
			return;
		}
		// A zero-count cast completes on the next tick.
		if (myPreparationCountZeroFlag) {
			mySpdCr = mySpdMx;
			return;
		}
		// The skill's own cast speed. The accessory bonus turns a speed of 0 or less into 250 and
		// halves any other speed, so 100 becomes 50 and 1 becomes 0.
		int spd = myPreparationSkill.getSignal().Spd();
		if (getAcce().preparationCountPlus()) {
			if (spd <= 0) {
				spd = 250;
			} else {
				spd = spd / 2;
			}
		}
		// A speed of 0 or less, including 1 halved to 0, fills the counter at once.
		if (spd <= 0) {
			mySpdCr = mySpdMx;
			return;
		}
		// Otherwise the equipment-adjusted speed is added and clamped to the maximum: with a max
		// of 1000 and an adjusted speed of 50, the cast completes after 20 ticks.
		mySpdCr = Math.min(mySpdMx, mySpdCr + (long)getEquip().preparationSpeedUp(spd));
	}

	/** スキルセットをする.
	 * @param road 準備スキル.
	 * @param land キャスト位置のスキル.
	 * */
	protected void preparationTo(GameDataSkill road, GameDataSkill land) {
		// Cast progress restarts from 0 each time a skill is set, even when it replaces an earlier
		// prepared skill.
		mySpdCr = 0;
		myPreparationSkill = road;
		// road is both the prepared skill and the combo's first skill. road must be non-null,
		// because its signal is read below unless the accessory check wins first.
		myPreparationCombo = new GameSkillCombo(myPreparationSkill, land, mySystem);
		// The accessory takes precedence; otherwise the combo decides from road's signal. The flag
		// is cleared explicitly so an earlier zero-count cast does not carry over.
		if (getAcce().preparationCountZero()) {
			myPreparationCountZeroFlag = true;
		}
		else if (myPreparationCombo.preparationCountZeroIs(road.getSignal())) {
			myPreparationCountZeroFlag = true;
		} else {
			myPreparationCountZeroFlag = false;
		}
	}

	/** スキルアクションする.
	 * @param Targets ターゲット.
	 * @param ActSkill スキル.
	 * @param Listener リスナー.
	 * */
	protected void actTo(final List<GameActor> Targets,
		final GameDataSkill ActSkill, final DrawableListener Listener) {
		// The combo is saved into a final local before the prepared state is cleared, because the
		// callbacks below run later and still need it.
		final GameSkillCombo ActSkillCombo = myPreparationCombo;
		// Both gauges reset to 0, so the actor must refill its action gauge and recharge before it
		// can act again.
		myActCr = 0;
		mySpdCr = 0;
		myPreparationSkill = null;
		myPreparationCombo = null;
		myPreparationCountZeroFlag = false;
		// First stage: the subclass animates the skill's main actions from index 0. The chain
		// continues only when that animation calls onMotionEnd.
		actTo(Targets, 0, ActSkill.getSignal(), ActSkill.getActions(), ActSkillCombo, new DrawableListener() {
			/** モーション終了イベント.
			 * */
			@Override
			public void onMotionEnd() {
				actToMultiAction(Targets, ActSkill, ActSkillCombo, Listener);
			}
		});
	}

	/** 複数アクションする.
	 * @param Targets ターゲット.
	 * @param ActSkill スキル.
	 * @param ActSkillCombo コンボ.
	 * @param Listener リスナー.
	 * */
	private void actToMultiAction(final List<GameActor> Targets,
            final GameDataSkill ActSkill, final GameSkillCombo ActSkillCombo, final DrawableListener Listener) {
		// Second stage: if the equipment or accessory grants multi-action, the same main actions
		// are played a second time before the combo stage; otherwise the chain goes straight to
		// the combo.
		if (getEquip().multiaction() || getAcce().multiaction()) {
			actTo(Targets, 0, ActSkill.getSignal(), ActSkill.getActions(), ActSkillCombo, new DrawableListener() {
				/** モーション終了イベント.
				 * */
				@Override
				public void onMotionEnd() {
					actToCombo(Targets, ActSkill, ActSkillCombo, Listener);
				}
			});
		}
		else {
			actToCombo(Targets, ActSkill, ActSkillCombo, Listener);
		}
	}

	/** コンボアクションする.
	 * @param Targets ターゲット.
	 * @param ActSkill スキル.
	 * @param ActSkillCombo コンボ.
	 * @param Listener リスナー.
	 * */
	private void actToCombo(final List<GameActor> Targets,
	        final GameDataSkill ActSkill, final GameSkillCombo ActSkillCombo, final DrawableListener Listener) {
		// Final stage: the skill's combo actions, if any, are played with the caller's listener,
		// so the caller gets onMotionEnd once the whole chain ends. With no combo actions, the
		// listener is notified directly.
		GameSkillAction[] ActCombos = ActSkill.getComboActions();
		if (ActCombos != null) {
			actTo(Targets, 0, ActSkill.getSignal(), ActCombos, ActSkillCombo, Listener);
		} else {
			Listener.onMotionEnd();
		}
	}

	/** 攻撃スキルアクションを実体化する.
	 * @param ActSkill アクションスキル.
	 * @param ActSkillAction アクションスキルアクション.
	 * @param ActSkillCombo アクションコンボ.
	 * @param Targets ターゲット.
	 * */
	protected void actExecTo(SignalSkill ActSkill,
	    GameSkillAction ActSkillAction, GameSkillCombo ActSkillCombo, List<GameActor> Targets) {
		// An action with no value only shows its effect at this actor's damage position and plays
		// its sound; no target is touched.
		if (ActSkillAction.ActValue <= 0) {
			myCtr.showAnimation(getDmgPos(), ActSkillAction.ActEffect);
			mySystem.audio().playSound(ActSkillAction.ActSound);
			return;
		}
		// Support effects are matched in order, and each branch returns after applying, so a
		// matched effect never reaches the target loop below.
		if (ActSkillAction.ActSkillEffect != null) {
			if (SignalSkillEffect.SEFF11.isEqual(ActSkillAction.ActSkillEffect)
				|| SignalSkillEffect.SEFF59.isEqual(ActSkillAction.ActSkillEffect))
			{
				// The heal amount is the action's Result adjusted by the equipment. That same
				// amount times each equipment rate becomes a 3-count ATKUP or DEFUP on the whole
				// side: a heal of 200 with an attack rate of 0.1 gives ATKUP 20.
				long healValue = getEquip().healUp(myAction.exec(ActSkill, ActSkillAction, ActSkillCombo).Value);
				float atkRate = getEquip().healWithAtkUp();
				float defRate = getEquip().healWithDefUp();
				// getEnemyIs picks which side the controller affects: enemy-side casters heal and
				// buff the enemies, and all others the characters.
				if (getEnemyIs()) {
			        myCtr.healEnemys(healValue, getVitBs());
			        if (atkRate > 0) {
			        	myCtr.bufEnemys(GameActorBuf.TYPE.ATKUP, healValue * atkRate, 3);
			        }
			        if (defRate > 0) {
			        	myCtr.bufEnemys(GameActorBuf.TYPE.DEFUP, healValue * defRate, 3);
			        }
				}
				else {
					// Revival comes from the equipment, or for SEFF59 from a random roll against
					// that effect's Value; the roll is skipped when the equipment already grants
					// revival.
					boolean revive = getEquip().healWithRevive();
					if (!revive
					&&  SignalSkillEffect.SEFF59.isEqual(ActSkillAction.ActSkillEffect)
		            &&  CalcUtil.RndIs(SignalSkillEffect.SEFF59.Value()))
					{
					    revive = true;
					}
			        myCtr.healCharas(healValue, getVitBs(), revive);
			        if (atkRate > 0) {
			        	myCtr.bufCharas(GameActorBuf.TYPE.ATKUP, healValue * atkRate, 3);
			        }
			        if (defRate > 0) {
			        	myCtr.bufCharas(GameActorBuf.TYPE.DEFUP, healValue * defRate, 3);
			        }
				}
				return;
			} else
			if (SignalSkillEffect.SEFF12.isEqual(ActSkillAction.ActSkillEffect)) {
				if (getEnemyIs()) {
			        // Side-wide buffs take their strength from myAction.exec and their duration
			        // from the effect's count as raised by the combo.
			        myCtr.bufEnemys(GameActorBuf.TYPE.ATKUP,
			        		myAction.exec(ActSkill, ActSkillAction, ActSkillCombo).Value,
			        		ActSkillCombo.bufCntUp(ActSkillAction.ActSkillEffect.Cnt()));
				}
				else {
			        myCtr.bufCharas(GameActorBuf.TYPE.ATKUP,
			        		myAction.exec(ActSkill, ActSkillAction, ActSkillCombo).Value,
			        		ActSkillCombo.bufCntUp(ActSkillAction.ActSkillEffect.Cnt()));
				}
				return;
			} else
			if (SignalSkillEffect.SEFF13.isEqual(ActSkillAction.ActSkillEffect)) {
				if (getEnemyIs()) {
					myCtr.bufEnemys(GameActorBuf.TYPE.DEFUP,
			        		myAction.exec(ActSkill, ActSkillAction, ActSkillCombo).Value,
			        		ActSkillCombo.bufCntUp(ActSkillAction.ActSkillEffect.Cnt()));
				}
				else {
			        myCtr.bufCharas(GameActorBuf.TYPE.DEFUP,
			        		myAction.exec(ActSkill, ActSkillAction, ActSkillCombo).Value,
			        		ActSkillCombo.bufCntUp(ActSkillAction.ActSkillEffect.Cnt()));
				}
				return;
			} else
			if (SignalSkillEffect.SEFF14.isEqual(ActSkillAction.ActSkillEffect)) {
				if (getEnemyIs()) {
			        myCtr.bufEnemys(GameActorBuf.TYPE.MGCUP,
			        		myAction.exec(ActSkill, ActSkillAction, ActSkillCombo).Value,
			        		ActSkillCombo.bufCntUp(ActSkillAction.ActSkillEffect.Cnt()));
				}
				else {
			        myCtr.bufCharas(GameActorBuf.TYPE.MGCUP,
			        		myAction.exec(ActSkill, ActSkillAction, ActSkillCombo).Value,
			        		ActSkillCombo.bufCntUp(ActSkillAction.ActSkillEffect.Cnt()));
				}
				return;
			} else
			if (SignalSkillEffect.SEFF15.isEqual(ActSkillAction.ActSkillEffect)) {
				if (getEnemyIs()) {
					myCtr.bufEnemys(GameActorBuf.TYPE.MDFUP,
			        		myAction.exec(ActSkill, ActSkillAction, ActSkillCombo).Value,
			        		ActSkillCombo.bufCntUp(ActSkillAction.ActSkillEffect.Cnt()));
				}
				else {
			        myCtr.bufCharas(GameActorBuf.TYPE.MDFUP,
			        		myAction.exec(ActSkill, ActSkillAction, ActSkillCombo).Value,
			        		ActSkillCombo.bufCntUp(ActSkillAction.ActSkillEffect.Cnt()));
				}
				return;
			} else
			if (SignalSkillEffect.SEFF16.isEqual(ActSkillAction.ActSkillEffect)) {
				if (getEnemyIs()) {
			        // Speed buffs use the effect's fixed Value rather than a computed Result.
			        myCtr.bufEnemys(GameActorBuf.TYPE.SPDUP,
			        		ActSkillAction.ActSkillEffect.Value(),
			        		ActSkillCombo.bufCntUp(ActSkillAction.ActSkillEffect.Cnt()));
				}
				else {
			        myCtr.bufCharas(GameActorBuf.TYPE.SPDUP,
			        		ActSkillAction.ActSkillEffect.Value(),
			        		ActSkillCombo.bufCntUp(ActSkillAction.ActSkillEffect.Cnt()));
				}
				return;
			} else
			if (SignalSkillEffect.SEFF17.isEqual(ActSkillAction.ActSkillEffect)) {
				if (getEnemyIs()) {
			        // SEFF17 hands the side-wide cure to the controller.
			        myCtr.healBufEnemys();
				}
				else {
			        myCtr.healBufCharas();
				}
				return;
			} else
			if (SignalSkillEffect.SEFF18.isEqual(ActSkillAction.ActSkillEffect)) {
				if (getEnemyIs()) {
					// SEFF18 applies two buffs: DEFUP from its own exec call and SPDUP from the
					// fixed Value.
					myCtr.bufEnemys(GameActorBuf.TYPE.DEFUP,
			        		myAction.exec(ActSkill, ActSkillAction, ActSkillCombo).Value,
			        		ActSkillCombo.bufCntUp(ActSkillAction.ActSkillEffect.Cnt()));
			        myCtr.bufEnemys(GameActorBuf.TYPE.SPDUP,
			        		ActSkillAction.ActSkillEffect.Value(),
			        		ActSkillCombo.bufCntUp(ActSkillAction.ActSkillEffect.Cnt()));
				}
				else {
			        myCtr.bufCharas(GameActorBuf.TYPE.DEFUP,
			        		myAction.exec(ActSkill, ActSkillAction, ActSkillCombo).Value,
			        		ActSkillCombo.bufCntUp(ActSkillAction.ActSkillEffect.Cnt()));
			        myCtr.bufCharas(GameActorBuf.TYPE.SPDUP,
			        		ActSkillAction.ActSkillEffect.Value(),
			        		ActSkillCombo.bufCntUp(ActSkillAction.ActSkillEffect.Cnt()));
				}
				return;
			} else
			if (SignalSkillEffect.SEFF54.isEqual(ActSkillAction.ActSkillEffect)) {
				if (getEnemyIs()) {
					myCtr.bufEnemys(GameActorBuf.TYPE.DEFUP,
			        		myAction.exec(ActSkill, ActSkillAction, ActSkillCombo).Value,
			        		ActSkillCombo.bufCntUp(ActSkillAction.ActSkillEffect.Cnt()));
					// The second buff calls exec again rather than reusing the DEFUP amount.
					myCtr.bufEnemys(GameActorBuf.TYPE.MDFUP,
			        		myAction.exec(ActSkill, ActSkillAction, ActSkillCombo).Value,
			        		ActSkillCombo.bufCntUp(ActSkillAction.ActSkillEffect.Cnt()));
				}
				else {
			        myCtr.bufCharas(GameActorBuf.TYPE.DEFUP,
			        		myAction.exec(ActSkill, ActSkillAction, ActSkillCombo).Value,
			        		ActSkillCombo.bufCntUp(ActSkillAction.ActSkillEffect.Cnt()));
			        myCtr.bufCharas(GameActorBuf.TYPE.MDFUP,
			        		myAction.exec(ActSkill, ActSkillAction, ActSkillCombo).Value,
			        		ActSkillCombo.bufCntUp(ActSkillAction.ActSkillEffect.Cnt()));
				}
				return;
			} else
			if (SignalSkillEffect.SEFF55.isEqual(ActSkillAction.ActSkillEffect)) {
				if (getEnemyIs()) {
					myCtr.bufEnemys(GameActorBuf.TYPE.ATKUP,
			        		myAction.exec(ActSkill, ActSkillAction, ActSkillCombo).Value,
			        		ActSkillCombo.bufCntUp(ActSkillAction.ActSkillEffect.Cnt()));
					myCtr.bufEnemys(GameActorBuf.TYPE.SPDUP,
			        		ActSkillAction.ActSkillEffect.Value(),
			        		ActSkillCombo.bufCntUp(ActSkillAction.ActSkillEffect.Cnt()));
				}
				else {
			        myCtr.bufCharas(GameActorBuf.TYPE.ATKUP,
			        		myAction.exec(ActSkill, ActSkillAction, ActSkillCombo).Value,
			        		ActSkillCombo.bufCntUp(ActSkillAction.ActSkillEffect.Cnt()));
			        myCtr.bufCharas(GameActorBuf.TYPE.SPDUP,
			        		ActSkillAction.ActSkillEffect.Value(),
			        		ActSkillCombo.bufCntUp(ActSkillAction.ActSkillEffect.Cnt()));
				}
				return;
			} else
			if (SignalSkillEffect.SEFF19.isEqual(ActSkillAction.ActSkillEffect)) {
				if (getEnemyIs()) {
			        // The guard variants pass this actor's index to the controller together with
			        // the buff.
			        myCtr.bufEnemys(getIndex(), GameActorBuf.TYPE.GUARD,
			        		ActSkillAction.ActSkillEffect.Value(),
			        		ActSkillCombo.bufCntUp(ActSkillAction.ActSkillEffect.Cnt()));
				}
				else {
			        myCtr.bufCharas(getIndex(), GameActorBuf.TYPE.GUARD,
			        		ActSkillAction.ActSkillEffect.Value(),
			        		ActSkillCombo.bufCntUp(ActSkillAction.ActSkillEffect.Cnt()));
				}
				return;
			} else
			if (SignalSkillEffect.SEFF61.isEqual(ActSkillAction.ActSkillEffect)) {
				if (getEnemyIs()) {
			        myCtr.bufEnemys(getIndex(), GameActorBuf.TYPE.GUARD,
			        		ActSkillAction.ActSkillEffect.Value(),
			        		ActSkillCombo.bufCntUp(ActSkillAction.ActSkillEffect.Cnt()));
				}
				else {
			        myCtr.bufCharas(getIndex(), GameActorBuf.TYPE.GUARD,
			        		ActSkillAction.ActSkillEffect.Value(),
			        		ActSkillCombo.bufCntUp(ActSkillAction.ActSkillEffect.Cnt()));
				}
				return;
			} else
			if (SignalSkillEffect.SEFF20.isEqual(ActSkillAction.ActSkillEffect)) {
				if (getEnemyIs()) {
			        // SEFF20 and SEFF26 differ only in the skill-count amount passed to the
			        // controller, 1 versus 2.
			        myCtr.healSkillCountEnemys(1);
				}
				else {
			        myCtr.healSkillCountCharas(1);
				}
				return;
			} else
			if (SignalSkillEffect.SEFF26.isEqual(ActSkillAction.ActSkillEffect)) {
				if (getEnemyIs()) {
			        myCtr.healSkillCountEnemys(2);
				}
				else {
			        myCtr.healSkillCountCharas(2);
				}
				return;
			} else
			if (SignalSkillEffect.SEFF27.isEqual(ActSkillAction.ActSkillEffect)) {
				if (getEnemyIs()) {
			        // SEFF27 goes through the controller for the whole side.
			        myCtr.countFullEnemys();
				}
				else {
			        myCtr.countFullCharas();
				}
				return;
			} else
			if (SignalSkillEffect.SEFF31.isEqual(ActSkillAction.ActSkillEffect)) {
				// From here on, the effects apply to the caster alone through bufTo with sound on,
				// so they pass through this actor's resist checks.
				bufTo(new GameActorBuf(GameActorBuf.TYPE.ATKUP,
		        		myAction.exec(ActSkill, ActSkillAction, ActSkillCombo).Value,
		        		ActSkillCombo.bufCntUp(ActSkillAction.ActSkillEffect.Cnt())), true);
				return;
			} else
			if (SignalSkillEffect.SEFF32.isEqual(ActSkillAction.ActSkillEffect)) {
				bufTo(new GameActorBuf(GameActorBuf.TYPE.DEFUP,
		        		myAction.exec(ActSkill, ActSkillAction, ActSkillCombo).Value,
		        		ActSkillCombo.bufCntUp(ActSkillAction.ActSkillEffect.Cnt())), true);
				return;
			} else
			if (SignalSkillEffect.SEFF33.isEqual(ActSkillAction.ActSkillEffect)) {
				bufTo(new GameActorBuf(GameActorBuf.TYPE.MGCUP,
		        		myAction.exec(ActSkill, ActSkillAction, ActSkillCombo).Value,
		        		ActSkillCombo.bufCntUp(ActSkillAction.ActSkillEffect.Cnt())), true);
				return;
			} else
			if (SignalSkillEffect.SEFF34.isEqual(ActSkillAction.ActSkillEffect)) {
				bufTo(new GameActorBuf(GameActorBuf.TYPE.MDFUP,
		        		myAction.exec(ActSkill, ActSkillAction, ActSkillCombo).Value,
		        		ActSkillCombo.bufCntUp(ActSkillAction.ActSkillEffect.Cnt())), true);
				return;
			} else
			if (SignalSkillEffect.SEFF35.isEqual(ActSkillAction.ActSkillEffect)) {
				bufTo(new GameActorBuf(GameActorBuf.TYPE.SPDUP,
						ActSkillAction.ActSkillEffect.Value(),
		        		ActSkillCombo.bufCntUp(ActSkillAction.ActSkillEffect.Cnt())), true);
				return;
			} else
			if (SignalSkillEffect.SEFF45.isEqual(ActSkillAction.ActSkillEffect)) {
				bufTo(new GameActorBuf(GameActorBuf.TYPE.SPDUP,
						ActSkillAction.ActSkillEffect.Value(),
		        		ActSkillCombo.bufCntUp(ActSkillAction.ActSkillEffect.Cnt())), true);
				return;
			} else
			if (SignalSkillEffect.SEFF36.isEqual(ActSkillAction.ActSkillEffect)) {
				bufTo(new GameActorBuf(GameActorBuf.TYPE.ATKUP,
		        		myAction.exec(ActSkill, ActSkillAction, ActSkillCombo).Value,
		        		ActSkillCombo.bufCntUp(ActSkillAction.ActSkillEffect.Cnt())), true);
				// SEFF36 pairs an attack raise with a DEFDOWN on the caster whose strength is the
				// effect's fixed Value.
				bufTo(new GameActorBuf(GameActorBuf.TYPE.DEFDOWN,
						ActSkillAction.ActSkillEffect.Value(),
		        		ActSkillCombo.bufCntUp(ActSkillAction.ActSkillEffect.Cnt())), true);
				return;
			} else
			if (SignalSkillEffect.SEFF37.isEqual(ActSkillAction.ActSkillEffect)) {
				bufTo(new GameActorBuf(GameActorBuf.TYPE.ATKUP,
		        		myAction.exec(ActSkill, ActSkillAction, ActSkillCombo).Value,
		        		ActSkillCombo.bufCntUp(ActSkillAction.ActSkillEffect.Cnt())), true);
				bufTo(new GameActorBuf(GameActorBuf.TYPE.DEFUP,
		        		myAction.exec(ActSkill, ActSkillAction, ActSkillCombo).Value,
		        		ActSkillCombo.bufCntUp(ActSkillAction.ActSkillEffect.Cnt())), true);
				return;
			} else
			if (SignalSkillEffect.SEFF38.isEqual(ActSkillAction.ActSkillEffect)) {
				bufTo(new GameActorBuf(GameActorBuf.TYPE.ATKUP,
		        		myAction.exec(ActSkill, ActSkillAction, ActSkillCombo).Value,
		        		ActSkillCombo.bufCntUp(ActSkillAction.ActSkillEffect.Cnt())), true);
				bufTo(new GameActorBuf(GameActorBuf.TYPE.SPDUP,
						ActSkillAction.ActSkillEffect.Value(),
		        		ActSkillCombo.bufCntUp(ActSkillAction.ActSkillEffect.Cnt())), true);
				return;
			} else
			if (SignalSkillEffect.SEFF39.isEqual(ActSkillAction.ActSkillEffect)) {
				// DODGE strength is the action's ActValue itself; dmgTo later rolls against it.
				bufTo(new GameActorBuf(GameActorBuf.TYPE.DODGE,
						ActSkillAction.ActValue,
		        		ActSkillCombo.bufCntUp(ActSkillAction.ActSkillEffect.Cnt())), true);
				return;
			} else
			if (SignalSkillEffect.SEFF40.isEqual(ActSkillAction.ActSkillEffect)) {
				bufTo(new GameActorBuf(GameActorBuf.TYPE.MGCUP,
		        		myAction.exec(ActSkill, ActSkillAction, ActSkillCombo).Value,
		        		ActSkillCombo.bufCntUp(ActSkillAction.ActSkillEffect.Cnt())), true);
				bufTo(new GameActorBuf(GameActorBuf.TYPE.SPDUP,
						ActSkillAction.ActSkillEffect.Value(),
		        		ActSkillCombo.bufCntUp(ActSkillAction.ActSkillEffect.Cnt())), true);
				return;
			} else
			if (SignalSkillEffect.SEFF51.isEqual(ActSkillAction.ActSkillEffect)) {
				bufTo(new GameActorBuf(GameActorBuf.TYPE.HEALDOT,
		        		myAction.exec(ActSkill, ActSkillAction, ActSkillCombo).Value,
		        		ActSkillCombo.bufCntUp(ActSkillAction.ActSkillEffect.Cnt())), true);
				return;
			} else
			if (SignalSkillEffect.SEFF52.isEqual(ActSkillAction.ActSkillEffect)) {
				if (getEnemyIs()) {
			        myCtr.bufEnemys(GameActorBuf.TYPE.HEALDOT,
					        		myAction.exec(ActSkill, ActSkillAction, ActSkillCombo).Value,
					        		ActSkillCombo.bufCntUp(ActSkillAction.ActSkillEffect.Cnt()));
				}
				else {
			        myCtr.bufCharas(GameActorBuf.TYPE.HEALDOT,
					        		myAction.exec(ActSkill, ActSkillAction, ActSkillCombo).Value,
					        		ActSkillCombo.bufCntUp(ActSkillAction.ActSkillEffect.Cnt()));
				}
				return;
			} else
			if (SignalSkillEffect.SEFF53.isEqual(ActSkillAction.ActSkillEffect)) {
				bufTo(new GameActorBuf(GameActorBuf.TYPE.HIKEN,
		        		myAction.exec(ActSkill, ActSkillAction, ActSkillCombo).Value,
		        		ActSkillCombo.bufCntUp(ActSkillAction.ActSkillEffect.Cnt())), true);
				return;
			} else
			if (SignalSkillEffect.SEFF56.isEqual(ActSkillAction.ActSkillEffect)) {
				bufTo(new GameActorBuf(GameActorBuf.TYPE.SPIKE,
		        		myAction.exec(ActSkill, ActSkillAction, ActSkillCombo).Value,
		        		ActSkillCombo.bufCntUp(ActSkillAction.ActSkillEffect.Cnt())), true);
				return;
			} else
			if (SignalSkillEffect.SEFF57.isEqual(ActSkillAction.ActSkillEffect)) {
				bufTo(new GameActorBuf(GameActorBuf.TYPE.DMGSHR,
						ActSkillAction.ActSkillEffect.Value(),
		        		ActSkillCombo.bufCntUp(ActSkillAction.ActSkillEffect.Cnt())), true);
				return;
			} else
			if (SignalSkillEffect.SEFF58.isEqual(ActSkillAction.ActSkillEffect)) {
				bufTo(new GameActorBuf(GameActorBuf.TYPE.ELEMENTDEFUP,
		        		myAction.exec(ActSkill, ActSkillAction, ActSkillCombo).Value,
		        		ActSkillCombo.bufCntUp(ActSkillAction.ActSkillEffect.Cnt())), true);
				return;
			} else
			if (SignalSkillEffect.SEFF60.isEqual(ActSkillAction.ActSkillEffect)) {
				// SEFF60 multiplies the computed amount by the effect's Value before storing it as
				// SPIKE.
				bufTo(new GameActorBuf(GameActorBuf.TYPE.SPIKE,
		        		myAction.exec(ActSkill, ActSkillAction, ActSkillCombo).Value
		        		* ActSkillAction.ActSkillEffect.Value(),
		        		ActSkillCombo.bufCntUp(ActSkillAction.ActSkillEffect.Cnt())), true);
				return;
			}
		}
		// The hit count is the action's target number truncated to int, unless the equipment,
		// accessory or combo makes the action hit every listed target.
		int xTargetNum = (int)ActSkillAction.ActTargetNum;
		if (getEquip().allaction()) {
			xTargetNum = Targets.size();
		}
		else if (getAcce().allaction()) {
			xTargetNum = Targets.size();
		}
		else if (ActSkillCombo.allIs(ActSkill)) {
			xTargetNum = Targets.size();
		}
		// xIndex counts only live targets that were hit, so null or dead entries do not use up the
		// count: with [dead, A, B, C] and 2 targets, A and B are hit. Only the first hit plays
		// sounds.
		int xIndex = 1;
		for (GameActor target : Targets) {
			if (xIndex > xTargetNum) {
				break;
			}
			else if (target != null && target.getVitCr() > 0) {
				// Each target gets its own Result. After the damage, spoil heals this attacker, a
				// target's active SPIKE hurts this attacker, and steal or press moves one buff
				// between the two.
				GameActorAction.Result xResult = myAction.exec(ActSkill, ActSkillAction, ActSkillCombo, target);
		    	target.dmgTo(xResult, (xIndex == 1));
		    	if (xResult.SpoilValue > 0) {
		    		healToExec(xResult.SpoilValue, (xIndex == 1));
		    	}
		    	if (target.isBufSpike()) {
		    		spikeTo(target, (xIndex == 1));
		    	}
		        if (getEquip().bufSteal() || getAcce().bufSteal()) {
		        	bufStealTo(target, (xIndex == 1));
		        }
		        if (getEquip().bufPress()) {
		        	bufPressTo(target, (xIndex == 1));
		        }
			    xIndex++;
		    }
		}
	}

	/** ダメージを受ける.
	 * @param ActSkillResult 後攻リザルト.
	 * @param SoundIs 音を鳴らすならtrue.
	 * */
	protected void dmgTo(GameActorAction.Result ActSkillResult, boolean SoundIs) {
		// Evasion checks run in order and each one ends the hit: equipment or accessory dodge,
		// then magic dodge for magic Results, then a random roll against an active DODGE buff's
		// Value.
		if (getEquip().dodge() || getAcce().dodge()) {
			myCtr.showAnimation(getDmgPos(), SignalEffectModel.KIRA);
			return;
		}
		if (getEquip().mgcdodge(ActSkillResult.IsMgc) || getAcce().mgcdodge(ActSkillResult.IsMgc)) {
			myCtr.showAnimation(getDmgPos(), SignalEffectModel.KIRA);
			return;
		}
		GameActorBuf xTurnBuf = getMyBuf(GameActorBuf.TYPE.DODGE);
	    if (xTurnBuf != null && xTurnBuf.isActive() && CalcUtil.RndIs(xTurnBuf.Value)) {
	    	myCtr.showAnimation(getDmgPos(), SignalEffectModel.KIRA);
	        return;
	    }
	    // Accessory guard or an active GUARD buff shows a zero hit with the attack's effect, but
	    // changes no vitality and applies no buff.
	    if (getAcce().guard()) {
	    	myCtr.showDamage(getDmgPos(), 0, 0, ActSkillResult.Effect, (SoundIs) ? ActSkillResult.Sound : null);
	        return;
	    }
	    xTurnBuf = getMyBuf(GameActorBuf.TYPE.GUARD);
	    if (xTurnBuf != null && xTurnBuf.isActive()) {
	    	myCtr.showDamage(getDmgPos(), 0, 0, ActSkillResult.Effect, (SoundIs) ? ActSkillResult.Sound : null);
	        return;
	    }
		// With DMGSHR active, every living member the controller returns takes the full Result,
		// and only the first plays the sound. The buff then lands on this actor alone, and
		// reactionTo is not called on this path.
		xTurnBuf = getMyBuf(GameActorBuf.TYPE.DMGSHR);
	    if (xTurnBuf != null && xTurnBuf.isActive()) {
	    	boolean xIs = false;
	    	List<GameActor> xTargets = myCtr.getMembers(this);
	        for (GameActor target : xTargets) {
	        	if (target.getVitCr() <= 0) {
	        		;
	        	} else {
	        		target.dmgToExecDmg(ActSkillResult, SoundIs);
	            	SoundIs = false;
	        		xIs = true;
	        	}
	        }
	        // If no member was alive, the code falls through to normal damage.
	        if (xIs) {
	        	dmgToExecBuf(ActSkillResult, SoundIs);
	            return;
	        }
	    }
	    // The accessory may return an attack bonus computed from attack, the current ATKUP slot
	    // and cast progress; it becomes a 1-count ATKUP applied before the damage.
	    float xValueOfFeaver = getAcce().feaverValue(getAtk(), getMyBuf(GameActorBuf.TYPE.ATKUP), getSpdCr(), getSpdMx());
	    if (xValueOfFeaver > 0) {
        	bufTo(new GameActorBuf(GameActorBuf.TYPE.ATKUP, xValueOfFeaver, 1) , SoundIs);
	    }
		// Damage is applied first, then the Result's buff, then the subclass reaction, in that
		// order.
		dmgToExecDmg(ActSkillResult, SoundIs);
		dmgToExecBuf(ActSkillResult, SoundIs);
		reactionTo();
    }

	/** ダメージを実行する.
	 * @param ActSkillResult リザルト.
	 * @param SoundIs 音を鳴らすならtrue.
	 * */
	private void dmgToExecDmg(GameActorAction.Result ActSkillResult, boolean SoundIs) {
		myCtr.showDamage(getDmgPos(), ActSkillResult.Value, ActSkillResult.Compatible,
				ActSkillResult.Effect, (SoundIs) ? ActSkillResult.Sound : null);
        // Vitality is clamped to 0..max, so a negative Value heals up to the maximum and never
        // past it.
        myVitCr = Math.min(myVitMx, Math.max(0, myVitCr - ActSkillResult.Value));
        // Extra hits repeat the same Value, each shown 8 px further right and up with no effect or
        // sound: vitality 100, Value 40 and Hit 3 leave 60, then 20, then 0.
        for (int i = 1; i < ActSkillResult.Hit; i++) {
        	myCtr.showDamage(MyCalc.add(getDmgPos(), new PointF(i * 8, i * -8)),
        			ActSkillResult.Value, ActSkillResult.Compatible, null, null);
	        myVitCr = Math.min(myVitMx, Math.max(0, myVitCr - ActSkillResult.Value));
        }
        // Overkill compares a single hit's Value, not the total over all hits, with twice the
        // maximum: a max of 500 needs a Value of 1000.
        if ((myVitMx * 2) <= ActSkillResult.Value) { //オーバーキル.
        	myOverkill = true;
	        myCtr.showOverkill(getDmgPos(), "OVERKILL", ColorUtil.YAMABUKI, SignalEffectModel.KIRA, null);
        }
	}

	/** ダメージを実行する.
	 * @param ActSkillResult リザルト.
	 * @param SoundIs 音を鳴らすならtrue.
	 * */
	private void dmgToExecBuf(GameActorAction.Result ActSkillResult, boolean SoundIs) {
		// A Result without a buff leaves the buffs untouched.
		if (ActSkillResult.Buf == null) {
			return;
		}
		bufTo(ActSkillResult.Buf, SoundIs);
	}

	/** 回復する.
	 * @param value 回復量.
	 * @param SoundIs 音を鳴らすならtrue.
	 * */
	public void healToExec(long value, boolean SoundIs) {
		// An active CURSE turns the heal into damage by flipping its sign before the accessory
		// adjusts it, so healValueUp receives the negative amount.
		GameActorBuf xTurnBuf = getMyBuf(GameActorBuf.TYPE.CURSE);
		if (xTurnBuf != null && xTurnBuf.isActive()) {
			value *= -1;
		}
		value = getAcce().healValueUp(value);
		// The damage display is reused with the value negated, so a heal shows as negative damage;
		// vitality is then clamped to 0..max.
		myCtr.showDamage(getDmgPos(), -value, 0, SignalEffectModel.CHARGE,
				(SoundIs) ? SignalAudioSound.HEAL : null);
		myVitCr = Math.min(myVitMx, Math.max(0, myVitCr + value));
    }

	/** VITHEALする.
	 * @param SoundIs 音を鳴らすならtrue.
	 * */
	public void healBufTo(boolean SoundIs) {
		// A zero VHEAL buf goes through bufTo to show the heal effect and sound; then every active
		// buf that is not good is switched off.
		bufTo(new GameActorBuf(GameActorBuf.TYPE.VHEAL, 0, 0), SoundIs);
		for (GameActorBuf turnBuf : myBufs) {
			if (turnBuf.isActive() && !turnBuf.isGood()) {
				turnBuf.disactiveTo();
			}
		}
    }

	/** スキルをヒールする.
	 * @param healCnt ヒール数.
	 * @param SoundIs 音を鳴らすならtrue.
	 * */
	public void healSkillCountTo(int healCnt, boolean SoundIs) {
		// Same effect display as healBufTo; then the skill model restores healCnt.
		bufTo(new GameActorBuf(GameActorBuf.TYPE.VHEAL, 0, 0), SoundIs);
		mySkill.healCnt(healCnt);
    }

	/** ACTをフルにする.
	 * @param SoundIs 音を鳴らすならtrue.
	 * */
	public void countFullTo(boolean SoundIs) {
    	// Filling the action gauge makes the actor ready at once; the sound argument is null when
    	// SoundIs is false.
    	myCtr.showAnimation(getDmgPos(), SignalEffectModel.CHANGE);
		mySystem.audio().playSound((SoundIs) ? SignalAudioSound.CHARGE : null);
		myActCr = myActMx;
    }

	/** スパイク.
	 * @param opponent 相手.
	 * @param SoundIs 音を鳴らすならtrue.
	 */
	private void spikeTo(GameActor opponent, boolean SoundIs) {
		// Called only when the target has an active SPIKE. The damage is the SPIKE value cut by
		// this attacker's accessory, truncated to long, with vitality clamped to 0..max.
		GameActorBuf opponentBuf = opponent.getMyBuf(GameActorBuf.TYPE.SPIKE);
		if (opponentBuf == null) {
			return;
		}
        long xDmg = (long)getAcce().dmgCutOfSpike(opponentBuf.Value);
    	myCtr.showDamage(getDmgPos(), xDmg, 0, opponentBuf.Effect, (SoundIs) ? opponentBuf.Sound : null);
        myVitCr = Math.min(myVitMx, Math.max(0, myVitCr - xDmg));
	}

	/** スティール.
	 * @param opponent 相手.
	 * @param SoundIs 音を鳴らすならtrue.
	 */
	private void bufStealTo(GameActor opponent, boolean SoundIs) {
		// Takes the first active good buf in slot order, copies its type, value and count onto
		// this actor through bufTo, and switches the original off, even if this actor's resists
		// block the copy.
		GameActorBuf opponentBuf = opponent.getActiveGoodBuf();
		if (opponentBuf == null) {
			return;
		}
        bufTo(new GameActorBuf(opponentBuf.Type, opponentBuf.Value, opponentBuf.Cnt), SoundIs);
        opponentBuf.disactiveTo();
	}

	/** プレス.
	 * @param opponent 相手.
	 * @param SoundIs 音を鳴らすならtrue.
	 */
	private void bufPressTo(GameActor opponent, boolean SoundIs) {
		// Reverse of steal: this actor's first active bad buf in slot order is pushed onto the
		// opponent, whose resists may block it, and is switched off here either way.
		GameActorBuf myBuf = getActiveBadBuf();
		if (myBuf == null) {
			return;
		}
        opponent.bufTo(new GameActorBuf(myBuf.Type, myBuf.Value, myBuf.Cnt), SoundIs);
        myBuf.disactiveTo();
	}

	/** スキルゲット.
	 */
	@Override
	public void skillGetTo() {
			// Floating text with a level-up sound at this actor's damage position.
			myCtr.showSkillGet(getDmgPos(), "スキルGET!", ColorUtil.YAMABUKI,
					SignalEffectModel.KIRA, SignalAudioSound.LEVELUP);
    }

	/** スキル成長する.
	 */
	@Override
	public void skillUpTo() {
			myCtr.showSkillUp(getDmgPos(), "じゅくれんUP!", ColorUtil.ASAGI,
					SignalEffectModel.KIRA, SignalAudioSound.LEVELUP);
    }

	/**「BUF」アクティブモデル*/
	private GameActorBuf[] myBufs = {
			/*0*/new GameActorBuf(GameActorBuf.TYPE.ATKUP, SignalEffectModel.CHARGE, SignalAudioSound.CHARGE, "m_skill_044.png"),
			/*1*/new GameActorBuf(GameActorBuf.TYPE.DEFUP, SignalEffectModel.CHARGE, SignalAudioSound.CHARGE, "m_skill_045.png"),
			/*2*/new GameActorBuf(GameActorBuf.TYPE.SPDUP, SignalEffectModel.CHARGE, SignalAudioSound.CHARGE, "m_skill_047.png"),
			/*3*/new GameActorBuf(GameActorBuf.TYPE.MGCUP, SignalEffectModel.CHARGE, SignalAudioSound.CHARGE, "m_skill_046.png"),
			/*4*/new GameActorBuf(GameActorBuf.TYPE.MDFUP, SignalEffectModel.CHARGE, SignalAudioSound.CHARGE, "m_skill_068.png"),
			/*5*/new GameActorBuf(GameActorBuf.TYPE.HEALDOT, SignalEffectModel.CHANGE, SignalAudioSound.HEAL, "m_skill_011.png"),
			/*6*/new GameActorBuf(GameActorBuf.TYPE.HIKEN, SignalEffectModel.THUNDER, SignalAudioSound.THUNDER, "m_skill_030b.png"),
			/*7*/new GameActorBuf(GameActorBuf.TYPE.DODGE, SignalEffectModel.CHARGE, SignalAudioSound.CHARGE, "m_skill_015.png"),
			/*8*/new GameActorBuf(GameActorBuf.TYPE.GUARD, SignalEffectModel.CHANGE, SignalAudioSound.TENKEN, "m_shield_003g.png"),
			/*9*/new GameActorBuf(GameActorBuf.TYPE.SPIKE, SignalEffectModel.EVIL, SignalAudioSound.EVIL, "m_skill_058.png"),
			/*10*/new GameActorBuf(GameActorBuf.TYPE.DMGSHR, SignalEffectModel.CURSE, SignalAudioSound.CURSE, "m_skill_058.png"),
			/*11*/new GameActorBuf(GameActorBuf.TYPE.ELEMENTDEFUP, SignalEffectModel.CHANGE, SignalAudioSound.TENKEN, "m_other_016.png"),

			/*12*/new GameActorBuf(GameActorBuf.TYPE.ATKDOWN, SignalEffectModel.DISPEL, SignalAudioSound.DISPEL, "m_skill_048.png"),
			/*13*/new GameActorBuf(GameActorBuf.TYPE.DEFDOWN, SignalEffectModel.DISPEL, SignalAudioSound.DISPEL, "m_skill_049.png"),
			/*14*/new GameActorBuf(GameActorBuf.TYPE.SPDDOWN, SignalEffectModel.DISPEL, SignalAudioSound.DISPEL, "m_skill_051.png"),
			/*15*/new GameActorBuf(GameActorBuf.TYPE.MGCDOWN, SignalEffectModel.DISPEL, SignalAudioSound.DISPEL, "m_skill_050.png"),
			/*16*/new GameActorBuf(GameActorBuf.TYPE.MDFDOWN, SignalEffectModel.DISPEL, SignalAudioSound.DISPEL, "m_skill_069.png"),
			/*17*/new GameActorBuf(GameActorBuf.TYPE.POISON, SignalEffectModel.POISON, SignalAudioSound.POISON, "m_skill_024.png"),
			/*18*/new GameActorBuf(GameActorBuf.TYPE.STAN, SignalEffectModel.THUNDER, SignalAudioSound.THUNDER, "m_skill_025.png"),
			/*19*/new GameActorBuf(GameActorBuf.TYPE.CONF, SignalEffectModel.DISPEL, SignalAudioSound.DISPEL, "m_skill_040.png"),
			/*20*/new GameActorBuf(GameActorBuf.TYPE.CURSE, SignalEffectModel.CURSE, SignalAudioSound.CURSE, "m_skill_065.png"),

			/*21*/new GameActorBuf(GameActorBuf.TYPE.VCRITICAL, SignalEffectModel.MANA, SignalAudioSound.ICE, "m_skill_042.png"),
			/*22*/new GameActorBuf(GameActorBuf.TYPE.VHEAL, SignalEffectModel.HEAL, SignalAudioSound.HEAL, "m_skill_010.png"),
	};

	/**
	 * One pre-built slot per buff type, found by the type's ordinal, so the slot order in myBufs
	 * must match TYPE's declaration order; a type whose ordinal is past the end of the array gives
	 * null. Slots are never replaced, only activated and deactivated, and each slot carries its
	 * own effect, sound and icon name.
	 */
	@Override
	public GameActorBuf getMyBuf(GameActorBuf.TYPE Type) {
		if (Type != null && myBufs.length > Type.ordinal()) {
			return myBufs[Type.ordinal()];
		}
		return null;
	}

    /** アクティブBufの良いものを抜き出す.
     * @return Buf.
     */
    public GameActorBuf getActiveGoodBuf() {
        // Array order decides which buff is taken when several qualify.
        for (GameActorBuf b : myBufs) {
        	if (b.isActive() && b.isGood()) {
        		return b;
        	}
        }
        return null;
    }

    /** アクティブBufの悪いものを抜き出す.
     * @return Buf.
     */
    public GameActorBuf getActiveBadBuf() {
        for (GameActorBuf b : myBufs) {
        	if (b.isActive() && !b.isGood()) {
        		return b;
        	}
        }
        return null;
    }

    /**
     * Buf.
     * @param index Index.
     * @return Buf.
     */
    public boolean isBuf(int index) {
    	// values()[index] throws ArrayIndexOutOfBoundsException for an index outside the enum; the
    	// wrappers below always pass a valid ordinal.
    	GameActorBuf buf = getMyBuf(GameActorBuf.TYPE.values()[index]);
    	return (buf != null && buf.isActive()) ? true : false;
    }

    /** 毒か.
     * @return 毒ならtrue.
     */
    @Override
    public boolean isBufPoison() {
        return isBuf(GameActorBuf.TYPE.POISON.ordinal());
    }

    /** スタンか.
     * @return スタンならtrue.
     */
    @Override
    public boolean isBufStan() {
        return isBuf(GameActorBuf.TYPE.STAN.ordinal());
    }

    /** 混乱か.
     * @return 混乱ならtrue.
     */
    @Override
    public boolean isBufConf() {
        return isBuf(GameActorBuf.TYPE.CONF.ordinal());
    }

    /** スパイクか.
     * @return スパイクならtrue.
     */
    @Override
    public boolean isBufSpike() {
        return isBuf(GameActorBuf.TYPE.SPIKE.ordinal());
    }

	/** 「BUF」アクティブにする.
	 * @param ActSkillBuf BUF.
	 * @param SoundIs 音を鳴らすならtrue.
	 * */
	public void bufTo(GameActorBuf ActSkillBuf, boolean SoundIs) {
        // A null buf, or a type without a slot, is ignored.
        if (ActSkillBuf == null) {
        	return;
        }
        GameActorBuf xMyBuf = getMyBuf(ActSkillBuf.Type);
        if (xMyBuf == null) {
        	return;
        }
    	// The effect and sound play before the resist checks, so a resisted buf still shows its
    	// effect.
    	myCtr.showAnimation(getDmgPos(), xMyBuf.Effect);
		mySystem.audio().playSound((SoundIs) ? xMyBuf.Sound : null);
		// Resists are tried in order, and the first that returns true blocks the buf: the
		// subclass's stun and confusion resists, the equipment's poison and stun resists, then the
		// accessory's all, bad, poison, stun, confusion and curse resists.
		if (registStan(ActSkillBuf)) {
			return;
		}
		if (registConf(ActSkillBuf)) {
			return;
		}
    	if (getEquip().registPoison(ActSkillBuf)) {
    		return;
    	}
    	if (getEquip().registStan(ActSkillBuf)) {
    		return;
    	}
    	if (getAcce().registAllBuf(ActSkillBuf)) {
    		return;
    	}
    	if (getAcce().registBadBuf(ActSkillBuf)) {
    		return;
    	}
    	if (getAcce().registPoison(ActSkillBuf)) {
    		return;
    	}
    	if (getAcce().registStan(ActSkillBuf)) {
    		return;
    	}
    	if (getAcce().registConf(ActSkillBuf)) {
    		return;
    	}
    	if (getAcce().registCurse(ActSkillBuf)) {
    		return;
    	}
	    // The base isTargetOn returns false, so this roll is skipped. A subclass that turns it on
	    // makes the buf land only when the random roll against its defendable value succeeds.
	    if (isTargetOn() && !CalcUtil.RndIs(ifTargetOnDefendableValue(1.0f))) {
	        return;
	    }
		// The slot takes the incoming value and count; the incoming GameActorBuf itself is not
		// stored.
		xMyBuf.activeTo(ActSkillBuf.Value, ActSkillBuf.Cnt);
	    // The accessory may answer a stun, confusion or down buf with a 6-count SPDUP. These
	    // nested bufTo calls are silent and go through the same checks.
	    float xValueOfFeaver = getAcce().feaverValueOfStan(ActSkillBuf,
	    		getSpd(), getMyBuf(GameActorBuf.TYPE.SPDUP));
	    if (xValueOfFeaver > 0) {
        	bufTo(new GameActorBuf(GameActorBuf.TYPE.SPDUP, xValueOfFeaver, 6) , false);
	    }
	    xValueOfFeaver = getAcce().feaverValueOfConf(ActSkillBuf,
	    		getSpd(), getMyBuf(GameActorBuf.TYPE.SPDUP));
	    if (xValueOfFeaver > 0) {
        	bufTo(new GameActorBuf(GameActorBuf.TYPE.SPDUP, xValueOfFeaver, 6) , false);
	    }
	    xValueOfFeaver = getAcce().feaverValueOfDown(ActSkillBuf,
	    		getSpd(), getMyBuf(GameActorBuf.TYPE.SPDUP));
	    if (xValueOfFeaver > 0) {
        	bufTo(new GameActorBuf(GameActorBuf.TYPE.SPDUP, xValueOfFeaver, 6) , false);
	    }
        // The subclass reacts once the buf has landed. Values marked for display then show as "+N"
        // with the fraction dropped: 12.7 shows as "+12".
        reactionToBuf(ActSkillBuf);
        if (ActSkillBuf.isShowValue()) {
	        myCtr.showBufValue(getDmgPos(), String.format("+%d", (int)ActSkillBuf.Value), ColorUtil.YAMABUKI);
        }
    }

	/** BUFリセットをする.
	 * */
	public void bufResetTo() {
		// Switches every active slot off, good and bad alike.
		for (GameActorBuf turnBuf : myBufs) {
			if (turnBuf.isActive()) {
				turnBuf.disactiveTo();
			}
		}
    }

	/** BUFアクションをする.
	 * */
	public void bufActionTo() {
		//HEALDOT
		GameActorBuf turnBuf = getMyBuf(GameActorBuf.TYPE.HEALDOT);
		// Per-turn effects run in the order HEALDOT, POISON, HIKEN, each only while its slot is
		// active and each with sound.
		if (turnBuf != null && turnBuf.isActive()) {
			healToExec(myAction.exec(turnBuf).Value, true);
		}
		//POISON
		turnBuf = getMyBuf(GameActorBuf.TYPE.POISON);
		if (turnBuf != null && turnBuf.isActive()) {
			// Poison damage goes through dmgTo, so dodge, guard, sharing and reaction apply to it
			// just as to a hit.
			dmgTo(myAction.exec(turnBuf), true);
		}
		//HIKEN
		turnBuf = getMyBuf(GameActorBuf.TYPE.HIKEN);
		if (turnBuf != null && turnBuf.isActive()) {
			// Truncated: a max of 400 gives 30, and a max of 10 gives 0.
			long damage = (long) (getVitMx() * 0.075); //VitMaxの7.5パーセント.
			dmgTo(myAction.exec(turnBuf, damage), true);
		}
    }

	/** BUFカウントダウンをする.
	 * */
	public void bufCoundDownTo() {
		for (GameActorBuf turnBuf : myBufs) {
			if (turnBuf.isActive()) {
				// Every active slot counts down once per call; what happens at zero is decided by
				// GameActorBuf.
				turnBuf.countdownTo();
			}
		}
    }

	/** 実体アクションする.
	 * @param Index インデックス.
	 * @param ActSkill スキル.
	 * @param ActSkillAction スキルアクション
	 * @param ActSkillCombo スキルコンボ.
	 * @param Targets ターゲット.
	 * @param Listener リスナー.
	 * */
	protected abstract void actTo(List<GameActor> Targets, int Index,
			SignalSkill ActSkill, GameSkillAction[] ActSkillAction, GameSkillCombo ActSkillCombo,
			DrawableListener Listener);

	/** バフの処理をする.
	 * @param ActSkillBuf バフ.
	 * */
	protected abstract void reactionToBuf(GameActorBuf ActSkillBuf);

	/** リアクションをする.
	 * */
	protected abstract void reactionTo();

	/** アクション終了イベント.
	 * @param Listener リスナー.
	 * */
	protected abstract void actEndTo(DrawableListener Listener);

	/** スタンレジスト.
	 * @param ActSkillBuf バフ.
	 */
	public abstract boolean registStan(GameActorBuf ActSkillBuf);

	/** 混乱レジスト.
	 * @param ActSkillBuf バフ.
	 */
	public abstract boolean registConf(GameActorBuf ActSkillBuf);

	/** ヒットチェック.
	 * @param Point 座標.
	 * @return ヒットしたらtrueを返す.
	 */
	abstract public boolean isTap(PointF Point);

	/** ターゲットオンしている.
	 * @return ターゲットオンしていればtrueを返す.
	 */
	@Override
	public boolean isTargetOn() {
		// The base class never reports a target lock, which turns off the random roll in bufTo.
		return false;
	}

	/** ターゲットオン時の防御可能値を取得.
	 * @param defendableValue defendableValue.
	 * @return 防御可能値.
	 */
	@Override
	public float ifTargetOnDefendableValue(float defendableValue) {
		// The base class ignores its argument and returns 1.
		return 1;
	}

	@Override
	public void setAuto(int auto) {
		// Stored as given; only getAuto reads it here.
		myAuto = auto;
	}

	@Override
	public int getAuto() {
		return myAuto;
	}

	abstract public int getHate();
	abstract public PointF getPos();
	/**
	 * getDmgPos anchors every damage, heal and animation shown by this class, and getBufPos
	 * anchors the buff icon row laid out in updateBuf.
	 */
	abstract public PointF getDmgPos();
	abstract public PointF getBufPos();
}
