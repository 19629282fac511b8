/*
 * Presents a stored GameData row as a skill. c0 holds the signal id, c1 packs the combo id with
 * the level, c2 and c3 hold the count and the higher value, and lock packs the equip slot. The
 * SignalSkill for c0 is looked up once and cached, and the name, action and scoring methods all
 * reach it through getSignal. getAutoExecScore turns the skill's effect and the friend and enemy
 * lists into an integer score.
 */
package jp.co.lanrotra.gamedungeonquest6.data;

import java.util.List;

import jp.co.lanrotra.gamedungeonquest6.game.GameActor;
import jp.co.lanrotra.gamedungeonquest6.game.GameSkillAction;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalSkill;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalSkillEffect;
import jp.co.lanrotra.gamedungeonquest6.util.CalcUtil;
import jp.co.lanrotra.gamedungeonquest6.util.GameUtil;

public class GameDataSkill extends GameData {

	/**
	 * Filled by getSignal on first use and then reused; it is not refreshed if setSignalId later
	 * changes c0.
	 */
	private SignalSkill signal = null;

	public GameDataSkill() {
		super();
	}
	public GameDataSkill(GameDataData d) {
		super(d);
	}

	public void setSignalId(int signalId) {
		setC0(signalId);
	}
	public void setCnt(int cnt) {
		setC2(cnt);
	}
	public void setHigher(int higher) {
		setC3(higher);
	}
	public int getSignalId() {
		return getC0();
	}
	public int getCnt() {
		return getC2();
	}
	public int getHigher() {
		return getC3();
	}

	public SignalSkill getSignal() {
		if (signal == null) {
			signal = SignalSkill.findByID(getSignalId());
		}
		return signal;
	}

	public String getSignalName() {
		if (getComboId() > 0) {
			// A positive combo id looks up that skill and passes it to Name with the level;
			// otherwise Name gets null.
			return getSignal().Name(getLv(), SignalSkill.findByID(getComboId()));
		} else {
			return getSignal().Name(getLv(), null);
		}
	}

	public GameSkillAction[] getActions() {
		return getSignal().Actions();
	}

	public GameSkillAction[] getComboActions() {
		// Returns null both when no combo is set (combo id 0 or less) and when the combo id
		// matches no SignalSkill.
		if (getComboId() <= 0) {
			return null;
		}
		SignalSkill combo = SignalSkill.findByID(getComboId());
		return combo == null ? null : combo.Actions();
	}

	// c1 holds comboId * 10000 + lv
	public void setLv(int lv) {
		// The combo part is read back first so only the level changes; lv must stay within
		// 0..9999, e.g. combo 3 and lv 25 give 30025, while lv 10000 would raise the decoded combo
		// id by one.
		setC1(getComboId() * 10000 + lv);
	}
	public int getLv() {
		return getC1() % 10000;
	}

	public void setComboId(int comboid) {
		setC1(comboid * 10000 + getLv());
	}
	public int getComboId() {
		return getC1() / 10000;
	}

	// lock holds type * 10 + no; negative means not held
	public void setEquip(int type, int no) {
		// no must be 0..9 to decode back: type 2 and no 3 give lock 23, so isEquip(2) is true and
		// getEquipNo() returns 3.
		setLock(type * 10 + no);
	}
	public void copyEquip(GameDataSkill src) {
		setLock(src.getLock());
	}
	public void clearEquip() {
		// Lock 0 decodes as type 0, slot 0, not as the negative not-held state that noholdEquip
		// sets.
		setLock(0);
	}
	public boolean isEquip(int type) {
		return getLock() / 10 == type;
	}
	public int getEquipNo() {
		return getLock() % 10;
	}

	public void noholdEquip() {
		setLock(-1);
	}
	public boolean isNohold() {
		return getLock() < 0;
	}

	public int getAutoExecScore(GameActor self, List<GameActor> friends, List<GameActor> ens) {
		// The random base comes from CalcUtil.RndInt with 9 when the signal's Cnt is 0 or less,
		// otherwise with the stored count plus one.
		int baseScore = CalcUtil.RndInt(getSignal().Cnt() <= 0 ? 9 : getCnt() + 1);
		SignalSkillEffect e = getSignal().Effect();
		if (e != null) {
			// Effect kinds are checked in order and the first match decides the result; a skill
			// with no effect goes straight to the attack score below.
			if (e.IsNone() > 0) {
				return 0;
			}
			if (e.IsUp() > 0) {
				// The buff index checked on self is IsUp minus one; a buff that is already active
				// scores 0.
				if (self.isBuf(e.IsUp() - 1)) {
					return 0;
				}
			}

			if (e.IsHeal() > 0) {
				float diff = 0.0f;
				for (GameActor v : friends) {
					if (v.getVitCr() <= 0) {
						diff += 1.0f;
					} else {
						diff += v.getVitPer() * (v.getVitBs() / self.getVitBs());
					}
				}
				// Two friends, one down (adds 1) and one at ratio 0.5 with the caster's base
				// vitality (adds 0.5), give diff 1.5 and a score of base times 0.5, truncated.
				return (int)(baseScore * (friends.size() - diff));
			}
			if (e.IsClear() > 0) {
				int g = 0;
				for (GameActor v : friends) {
					if (v.getVitCr() <= 0) {
						continue;
					}
					if (v.getActiveBadBuf() != null) {
						g++;
					}
				}
				// The raw count of living friends with an active bad buff, without the random
				// base.
				return g;
			}

			if (e.IsHealSelf() > 0) {
				// A vitality ratio of 0.25 gives base times 3; full vitality gives 0.
				return (int)(baseScore * (4.0f - (self.getVitPer() * 4.0f)));
			}
		}

		// Starts at 2 and subtracts the compatibility value of each living enemy among the first
		// MaxTargetNum entries; one enemy giving -1 leaves 3, so the score is base times 3, and
		// the factor never drops below 1.
		int g = 2;
		for (int i = 0; i < ens.size() && i < getSignal().MaxTargetNum(); i++) {
			GameActor ene = ens.get(i);
			if (ene.getVitCr() <= 0) {
				continue;
			}
			g -= GameUtil.generateCompatible(getSignal().Type(), ene.getRegist(), ene.getWeak());
		}
		return baseScore * Math.max(1, g);
	}
}
