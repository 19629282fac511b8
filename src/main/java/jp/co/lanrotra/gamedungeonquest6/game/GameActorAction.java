/*
 * Resolves one actor's action into a Result. Three exec overloads fill the same fields: one for an
 * action with no target, one against another actor, and one replaying a buf's stored value. For a
 * targeted action, critical is decided first, then compatibility. Both feed the hit count, the
 * damage pipeline and the status-effect roll, and the damage value in turn feeds spoil and stun
 * resistance. All inputs come from the owning actor's info and the target's, and CalcUtil random
 * draws mean repeated calls can differ.
 */
package jp.co.lanrotra.gamedungeonquest6.game;

import jp.co.lanrotra.gamedungeonquest6.data.GameDataSkill;
import jp.co.lanrotra.gamedungeonquest6.game.GameActorBuf.TYPE;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalAudioSound;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalEffectModel;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalSkill;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalSkillEffect;
import jp.co.lanrotra.gamedungeonquest6.util.CalcUtil;
import jp.co.lanrotra.gamedungeonquest6.util.GameUtil;

public class GameActorAction {

	/**
	 * Owning actor whose attack, equipment, accessories and bufs drive every calculation; set by
	 * the constructor.
	 */
	private GameActorInfo myInfo = null;
	/**
	 * Mutable outcome of one action. Critical is a damage bonus where 0 means no critical.
	 * Compatible is positive when the target resists, negative when it is weak and zero when
	 * neutral. Buf may be null.
	 */
	public class Result {
		public boolean IsMgc;
		public boolean IsElement;
		public float Critical;
		public int Compatible;
		public int Hit;
		public long Value;
		public long SpoilValue;
		public SignalEffectModel Effect;
		public SignalAudioSound Sound;
		public GameActorBuf Buf;
	}
	
	public GameActorAction(GameActorInfo info) {
		myInfo = info;
	}

	/**
	 * Untargeted action with no critical, compatibility or spoil, a single hit, and attack scaled
	 * by the skill value; the matching generateBuf yields null, so no buf is attached.
	 */
	public Result exec(SignalSkill sgnBtl, GameSkillAction act, GameSkillCombo combo) {
		Result result = new Result();
		result.IsMgc = generateIsMgc(act);
		result.IsElement = generateIsElement(act);
		result.Critical = 0;
		result.Compatible = 0;
		result.Hit = 1;
		result.Value = generateValue(act, combo);
		result.SpoilValue = 0;
		result.Effect = act.ActEffect;
		result.Sound = act.ActSound;
		result.Buf = generateBuf(act, combo, result.Value);
		return result;
	}
	
	/**
	 * Order matters: Critical must be set before Hit and Value, and Value before SpoilValue and
	 * Buf, because each later step reads the earlier results. Weapon actions use the equipped
	 * weapon's model and sound when present and fall back to the action's own.
	 */
	public Result exec(SignalSkill sgnBtl, GameSkillAction act, GameSkillCombo combo, GameActorInfo other) {
		Result result = new Result();
		result.IsMgc = generateIsMgc(act);
		result.IsElement = generateIsElement(act);
		result.Critical = generateCritical(act, other);
		result.Compatible = generateCompatible(act, other);
		result.Hit = generateHit(act, result.Critical);
		result.Value = generateValue(sgnBtl, act, combo, other, result.IsMgc, result.IsElement, result.Critical, result.Compatible);
		result.SpoilValue = generateSpoilValue(result.Value, act, other);
		result.Effect = (act.IsWeapon && myInfo.getWeaponModel() != null) ? myInfo.getWeaponModel() : act.ActEffect;
		result.Sound = (act.IsWeapon && myInfo.getWeaponSound() != null) ? myInfo.getWeaponSound() : act.ActSound;
		result.Buf = generateBuf(act, combo, other, result.Value, result.Critical, result.Compatible);

		return result;
	}

	/**
	 * Replays a buf using its own stored Value, truncated to a long.
	 */
	public Result exec(GameActorBuf buf) {
		return exec(buf, (long)buf.Value);
	}
	
	/**
	 * Outcome of a buf acting on its holder: the given value passes through unchanged with one
	 * hit, no magic or element flags and no follow-up buf.
	 */
	public Result exec(GameActorBuf buf, long val) {
		Result result = new Result();
		result.IsMgc = false;
		result.IsElement = false;
		result.Critical = 0;
		result.Compatible = 0;
		result.Hit = 1;
		result.Value = val;
		result.SpoilValue = 0;
		result.Effect = buf.Effect;
		result.Sound = buf.Sound;
		result.Buf = null;
		
		return result;
	}
	
	private boolean generateIsMgc(GameSkillAction act) {
		return GameUtil.isMgc(act.ActType);
	}
	
	private boolean generateIsElement(GameSkillAction act) {
		return GameUtil.isElement(act.ActType);
	}
	
	/**
	 * クリティカルの決定
	 */
	private float generateCritical(GameSkillAction act, GameActorInfo other) {
		// Checks run in a fixed priority and the first match wins: SEFF7, SEFF3, SEFF2 and SEFF1,
		// then the equipment roll, then the accessory roll. SEFF3 crits outright on a poisoned
		// target, while the others roll against the effect's Cnt passed through criticalRateUp. A
		// failed skill roll falls through to the equipment and accessory checks. A skill crit's
		// bonus comes from the effect's Value and a plain crit's from 0.5, both through
		// criticalDamageUp.
		if(SignalSkillEffect.SEFF7.isEqual(act.ActSkillEffect) && CalcUtil.RndIs((int)myInfo.getAcce().criticalRateUp(act.ActSkillEffect.Cnt()))) {
			return myInfo.getAcce().criticalDamageUp(act.ActSkillEffect.Value());
		} else if (SignalSkillEffect.SEFF3.isEqual(act.ActSkillEffect) && (other.isBufPoison())) {
			return myInfo.getAcce().criticalDamageUp(act.ActSkillEffect.Value());
		} else if(SignalSkillEffect.SEFF2.isEqual(act.ActSkillEffect) && CalcUtil.RndIs((int)myInfo.getAcce().criticalRateUp(act.ActSkillEffect.Cnt()))) {
			return myInfo.getAcce().criticalDamageUp(act.ActSkillEffect.Value());
		} else if(SignalSkillEffect.SEFF1.isEqual(act.ActSkillEffect) && CalcUtil.RndIs((int)myInfo.getAcce().criticalRateUp(act.ActSkillEffect.Cnt()))) {
			return myInfo.getAcce().criticalDamageUp(act.ActSkillEffect.Value());
		} else if(myInfo.getEquip().critical(myInfo.getAcce())) {
			return myInfo.getAcce().criticalDamageUp(0.5f);
		} else if(myInfo.getAcce().critical()) {
			return myInfo.getAcce().criticalDamageUp(0.5f);
		} else {
			return 0;
		}
	}
	
	private int generateCompatible(GameSkillAction act, GameActorInfo other) {
		return GameUtil.generateCompatible(act.ActType, other.getRegist(), other.getWeak());
	}
	
	private int generateHit(GameSkillAction act, float crtcl) {
		// Starts from accessory bonuses for a critical and for the action. SEFF5 then adds 2 and
		// SEFF6 adds 3; otherwise the accessory double-hit bonus is added. hitTwice transforms the
		// total. Unlike the untargeted exec, which fixes Hit at 1, the count comes only from these
		// terms.
		int val = myInfo.getAcce().hitPlusInCritical(crtcl) + myInfo.getAcce().hitPlusOfType4(act);
		
		if(SignalSkillEffect.SEFF5.isEqual(act.ActSkillEffect)) {
			val = myInfo.getAcce().hitTwice(val + 2);
		} else if(SignalSkillEffect.SEFF6.isEqual(act.ActSkillEffect)) {
			val = myInfo.getAcce().hitTwice(val + 3);
		} else {
			val = myInfo.getAcce().hitTwice(val + myInfo.getAcce().hitDouble());
		}
		return val;
	}
	
	private long generateValue(GameSkillAction act, GameSkillCombo combo) {
		float atk = myInfo.getAtk();
		// Weapon actions use attack times ActValue; other actions also multiply by the combo value
		// and the weapon specialty. Adding 0.5 before truncation rounds to nearest, so 12.6
		// becomes 13.
		float t = (act.IsWeapon) ?
						atk * act.ActValue :
						atk * (act.ActValue * combo.getValue() * getMyWeaponSp(act.ActType));
		t = t + 0.5f;
		return (long)t;
	}
	
	private long generateValue(SignalSkill sgnBtl, GameSkillAction act, GameSkillCombo combo, GameActorInfo other, boolean isMgc, boolean isElement, float cult, int compatible) {
		// A kaguzuchi combo turns a resisted hit into a weak one (positive becomes -1), while
		// neutral and weak stay as they are. generateBuf repeats this remap so both steps see the
		// same compatibility.
		compatible = (combo.kaguzuchi() && compatible > 0) ? -1 : compatible;
		
		float atk = myInfo.getAtk();
		float def = other.getDef();
		// Weapon actions scale ActValue through the equipment weapon bonus. Skills instead
		// multiply by ActValue, the accessory-boosted combo value, the combo finish multiplier for
		// this signal and the weapon specialty.
		atk = (act.IsWeapon) ?
						atk = myInfo.getEquip().weaponUp(atk * act.ActValue) : 
						atk * (act.ActValue * myInfo.getAcce().comboValueUp(combo.getValue()) * combo.finishValue(sgnBtl) * getMyWeaponSp(act.ActType));
		// Attacker equipment modifiers, then accessory modifiers and target accessory guards, are
		// applied in sequence, each taking the previous result.
		atk = myInfo.getEquip().atkUpPerLowVit(atk, myInfo.getVitPer());
		atk = myInfo.getEquip().atkUpPerHigVit(atk, myInfo.getVitPer());
		atk = myInfo.getEquip().atkUpPerHigCharge(atk, act.ActSpd);
		atk = myInfo.getEquip().typeUp(atk, act.ActType);
		// Magic actions apply the attacker's magic bonus to attack and the target's magic-defence
		// bonus to defence.
		if(isMgc) {
			atk = myInfo.getEquip().mgcUp(atk);
			def = other.getEquip().mdfUp(def);
		}
		atk = myInfo.getAcce().typeUp(atk, act);
		atk = other.getAcce().typeGuard(atk, act);
		atk = other.getAcce().mgcUpElseDown(atk, isMgc);
		atk = myInfo.getAcce().singleAtkUp(atk, sgnBtl);
		atk = myInfo.getAcce().atkUpOfMaxVit(atk, myInfo.getVitPer());
		atk = myInfo.getAcce().atkUpOfIsPoison(atk, myInfo.isBufPoison());
		def = myInfo.getAcce().defCut(def);
		// A critical multiplies attack by 1 plus the bonus and cuts defence by the bonus, floored
		// at zero. A bonus of 0.5 gives atk ×1.5 and def ×0.5, and a bonus of 1 or more removes
		// defence.
		if(cult > 0) {
			atk = atk * (cult + 1);
			def = def * Math.max(0, 1 - cult);
		}
		// Resisted hits scale both sides by the target's resist factors. Weak hits scale attack by
		// the weakness bonus, raised by the combo and equipment, and scale defence by the
		// attacker's weak-defence factor.
		if(compatible > 0) {
			atk = atk * other.getAcce().registAtkDown(other.getRegistAtkDown());
			def = def * other.getAcce().registDefUp(other.getRegistDefUp());
		} else if(compatible < 0) {
			atk = atk * myInfo.getEquip().weakUp(combo.weakUp(myInfo.getWeakAtkUp()));
			def = def * myInfo.getWeakDefDown();
		}
		// The attacker's attack bufs are always consulted. Physical actions then meet the target's
		// defence bufs; magic actions meet the attacker's magic bufs and the target's
		// magic-defence bufs. Elemental actions also meet the element defence buf. ActSpn divides
		// additive buf gains.
		atk = myInfo.getMyBuf(GameActorBuf.TYPE.HIKEN).exec(atk, act.ActSpn);
		atk = myInfo.getMyBuf(GameActorBuf.TYPE.ATKUP).exec(atk, act.ActSpn);
		atk = myInfo.getMyBuf(GameActorBuf.TYPE.ATKDOWN).exec(atk, act.ActSpn);
		if(!isMgc) {
			def = other.getMyBuf(GameActorBuf.TYPE.DEFUP).exec(def, act.ActSpn);
			def = other.getMyBuf(GameActorBuf.TYPE.DEFDOWN).exec(def, act.ActSpn);
		} else {
			atk = myInfo.getMyBuf(GameActorBuf.TYPE.MGCUP).exec(atk, act.ActSpn);
			atk = myInfo.getMyBuf(GameActorBuf.TYPE.MGCDOWN).exec(atk, act.ActSpn);
			def = other.getMyBuf(GameActorBuf.TYPE.MDFUP).exec(def, act.ActSpn);
			def = other.getMyBuf(GameActorBuf.TYPE.MDFDOWN).exec(def, act.ActSpn);
		}
		if(isElement) {
			def = other.getMyBuf(GameActorBuf.TYPE.ELEMENTDEFUP).exec(def, act.ActSpn);
		}
		// Attack is scaled by 0.9 plus 0.2 times RndFloat, and defence by 0.4 plus 0.2 times
		// another draw. With atk 100, def 60 and draws of 0.5, atk stays 100, def becomes 30 and
		// the damage is 70.
		atk = atk * (0.9f + (CalcUtil.RndFloat() * 0.2f));
		def = def * (0.4f + (CalcUtil.RndFloat() * 0.2f));
		// Damage never drops below the RndInt(6) draw, so a fully blocked hit can still land a few
		// points.
		atk = Math.max(CalcUtil.RndInt(6), atk - def);
		// Target-side reductions follow: accessory cuts tied to its vitality share and charge
		// state, then a multiplier the target derives from ActTargetNum, then rounding to nearest.
		atk = other.getAcce().dmgCutOfHalfVit(atk, other.getVitPer());
		atk = other.getAcce().dmgCutInCharge(atk, other.getSpdCr(), other.getSpdMx());
		atk = other.ifTargetOnDefendableValue(act.ActTargetNum) * atk;
		atk = atk + 0.5f;
		return (long)atk;
	}
	
	/**
	 * Returns 0.5 without a weapon. Otherwise it returns Sp plus Spp times bitIn(weapon type,
	 * action type) when the weapon Type is positive. Sp 1.0 with Spp 0.2 and a bitIn of 1 gives
	 * 1.2.
	 */
	private float getMyWeaponSp(int type) {
		GameDataSkill wpn = myInfo.getSkill().getWeapon();
		if(wpn == null) return 0.5f;
		float upper = (wpn.getSignal().Type() > 0) ? wpn.getSignal().Spp() * CalcUtil.bitIn(wpn.getSignal().Type(), type) : 0;
		return wpn.getSignal().Sp() + upper;
	}
	
	private long generateSpoilValue(long value, GameSkillAction act, GameActorInfo other) {
		// Only SEFF4 spoils. The share of the target's max HP dealt is multiplied by SEFF4's
		// Value, capped at 1, and applied to the attacker's max HP. 300 damage to a 1000 max HP
		// target with Value 0.5 gives 0.15, so an attacker with 2000 max HP gets 300.
		if(!SignalSkillEffect.SEFF4.isEqual(act.ActSkillEffect)) {
			return 0;
		}
		float o = other.getVitMx();
		float r = value / o;
		float v = myInfo.getVitMx() * Math.min(1.0f, SignalSkillEffect.SEFF4.Value() * r);
		return (long)v;
	}

	/**
	 * 状態異常などの発生(GameActorInfo参照)
	 */
	private GameActorBuf generateBuf(GameSkillAction act, GameSkillCombo combo, GameActorInfo other, long valHp, float cult, int compatible) {
		// Effects are checked in a fixed order and at most one buf is returned. Stat-down effects
		// use the skill Value with a combo-extended duration, and poison carries the combo-boosted
		// damage of this hit. Stun, confusion and curse apply only when the resist roll fails,
		// lasting one turn less when resisted and one more when weak. A resisted status falls
		// through, so equipment stun or a critical marker can still apply.
		compatible = (combo.kaguzuchi() && compatible > 0) ? -1 : compatible;
		if(SignalSkillEffect.SEFF21.isEqual(act.ActSkillEffect)) {
			return new GameActorBuf(TYPE.ATKDOWN, act.ActSkillEffect.Value(), combo.bufCntUp(act.ActSkillEffect.Cnt()));
		} else if (SignalSkillEffect.SEFF22.isEqual(act.ActSkillEffect)) {
			return new GameActorBuf(TYPE.DEFDOWN, act.ActSkillEffect.Value(), combo.bufCntUp(act.ActSkillEffect.Cnt()));
		} else if (SignalSkillEffect.SEFF23.isEqual(act.ActSkillEffect)) {
			return new GameActorBuf(TYPE.MGCDOWN, act.ActSkillEffect.Value(), combo.bufCntUp(act.ActSkillEffect.Cnt()));
		} else if (SignalSkillEffect.SEFF24.isEqual(act.ActSkillEffect)) {
			return new GameActorBuf(TYPE.MDFDOWN, act.ActSkillEffect.Value(), combo.bufCntUp(act.ActSkillEffect.Cnt()));
		} else if (SignalSkillEffect.SEFF25.isEqual(act.ActSkillEffect)) {
			return new GameActorBuf(TYPE.SPDDOWN, act.ActSkillEffect.Value() + myInfo.getAcce().spdDownBufValue(), combo.bufCntUp(act.ActSkillEffect.Cnt()));
		} else if (SignalSkillEffect.SEFF41.isEqual(act.ActSkillEffect)) {
			return new GameActorBuf(TYPE.POISON, combo.poisonUp(valHp), act.ActSkillEffect.Cnt());
		} else if (SignalSkillEffect.SEFF42.isEqual(act.ActSkillEffect) && !registStan(combo, other, valHp)) {
			int cnt = act.ActSkillEffect.Cnt();
			cnt = (compatible > 0) ? cnt - 1 : cnt;
			cnt = (compatible < 0) ? cnt + 1 : cnt;
			return new GameActorBuf(TYPE.STAN, 1, cnt);
		} else if (SignalSkillEffect.SEFF43.isEqual(act.ActSkillEffect) && !registConf()) {
			int cnt = act.ActSkillEffect.Cnt();
			cnt = (compatible > 0) ? cnt - 1 : cnt;
			cnt = (compatible < 0) ? cnt + 1 : cnt;
			return new GameActorBuf(TYPE.CONF, 1, cnt);
		} else if (SignalSkillEffect.SEFF44.isEqual(act.ActSkillEffect) && !registCurse()) {
			int cnt = act.ActSkillEffect.Cnt();
			cnt = (compatible > 0) ? cnt - 1 : cnt;
			cnt = (compatible < 0) ? cnt + 1 : cnt;
			return new GameActorBuf(TYPE.CURSE, 1, cnt);
		}else if(myInfo.getEquip().stan() && !registStan(combo, other, valHp)) {
			int cnt = 2;
			cnt = (compatible > 0) ? 1 : cnt;
			cnt = (compatible < 0) ? 3 : cnt;
			return new GameActorBuf(TYPE.STAN, 1, cnt);
		} else if(cult > 0 ) {
			return new GameActorBuf(TYPE.VCRITICAL, 0, 0);
		}
		return null;
	}
	private boolean registStan(GameSkillCombo combo, GameActorInfo other, long valHp) {
		// Resist chance falls as the hit grows: 0.7 minus 0.4 times damage over target max HP. 250
		// damage on 1000 HP gives 0.6 before the combo adjustment, and damage beyond 175% of max
		// HP makes it negative.
		float up = 0.7f - ((0.4f * (float)valHp) / other.getVitMx());
		return CalcUtil.RndIs(combo.stanUp(up));
	}
	private boolean registConf() {
		// Flat 0.3 passed to RndIs; curse uses the same value.
		return CalcUtil.RndIs(0.3f);
	}
	private boolean registCurse() {
		return CalcUtil.RndIs(0.3f);
	}

	/**
	 * Used by the untargeted exec; it returns null for any input.
	 */
	private GameActorBuf generateBuf(GameSkillAction act, GameSkillCombo combo, long val) {
		return null;
	}
}
