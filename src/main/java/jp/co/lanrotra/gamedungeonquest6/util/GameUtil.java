/*
 * Balance formulas for level growth, equipment cost and sale price, and factories that turn static
 * signal definitions into character, equipment, skill and material data. It also generates enemy
 * loadouts at random. For mastery and enemy skills, each candidate signal gets a compatibility
 * score from a generateCompatibleOfMastery overload, that score becomes a random weight via
 * CalcUtil.RndInt, and the list is sorted descending so the top entry wins. All randomness goes
 * through CalcUtil's shared Random.
 */
package jp.co.lanrotra.gamedungeonquest6.util;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import jp.co.lanrotra.gamedungeonquest6.data.GameDataChara;
import jp.co.lanrotra.gamedungeonquest6.data.GameDataEquip;
import jp.co.lanrotra.gamedungeonquest6.data.GameDataMaterial;
import jp.co.lanrotra.gamedungeonquest6.data.GameDataSkill;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalCharaModel;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalEnemy;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalEnemySkill;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalEquip;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalMaterialEffect;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalQuest;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalSkill;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalSkillEffect;
import jp.co.lanrotra.gamedungeonquest6.util.struct.SkillCandidate;

public class GameUtil {
	
	/**
	 * Equals def * (1 + (basicUp + level*plusUp) * (level-1)), so level 1 returns def exactly; def
	 * 10 at level 3 with 0.1 and 0.1 gives 10 + 0.4*10*2 = 18.
	 */
	private static float levelValue(float def, int level, float basicUp, float plusUp) {
		
		return def 
				+ (basicUp + level * plusUp) * def * (level - 1);
	}
	
	public static float levelCoin(int level) {
		
		// Lv1で金貨の価値5
		float result = 0;
		// Each of the two curves is 5 until its offset level passes 1, and the final -5 cancels
		// one base; level 10 gives 17 + 5 - 5 = 17.
		result += levelValue(5, Math.max(1, level - 5), 0.1f, 0.1f);
		result += levelValue(5, Math.max(1, level - 20), 0.1f, 0.2f);
		result -= 5;
		return result;
	}
	public static float levelJewel(int level) {
		
		// Lv1で金剛石の価値3
		float result = 0;
		// At level 1 this gives 3 + 30 - 30 = 3; the second curve only adds value from level 10
		// on.
		result += levelValue(3, level, 0.1f, 0.03f);
		result += levelValue(30, Math.max(1, level - 8), 0.1f, 0.003f);
		result -= 30;
		return result;
	}
	/**
	 * Vitality grows with plusUp 0.006, while attack and defence use 0.0001, so vitality pulls
	 * ahead at higher levels.
	 */
	public static float levelStatusVit(float def, int level) {
		
		float result = def;
		result = levelValue(result, level, 0.1f, 0.006f);
		return result;
	}
	
	public static float levelStatusAtk(float def, int level) {
		
		float result = def;
		result = levelValue(result, level, 0.1f, 0.0001f);
		return result;
	}
	public static float levelStatusDef(float def, int level) {
		
		float result = def;
		result = levelValue(result, level, 0.1f, 0.0001f);
		return result;
	}
	
	public static int maxCost() {
		
		// 装備コストの上限
		return 6;
	}
	public static int cost(GameDataEquip datas) {
		
		// Integer division lowers the cost every 9 levels: levels 0-8 cost 6, level 20 costs 4,
		// and level 45 or above costs the floor of 1.
		int needCost = datas.getLv() / 9;
		return Math.max(1, GameUtil.maxCost() - needCost);
	}
	public static int costs(List<GameDataEquip> datas) {
		
		int result = 0;
		for (GameDataEquip one : datas) {
			result += cost(one);
		}
		return result;
	}
	
	public static int sellUnit() {
		
		return 10;
	}
	/**
	 * レベルとパワーに応じた素材の売却値
	 * @param data
	 * @return
	 */
	public static int sellNeed(GameDataMaterial data) {
		
		// With id 12345 the last four digits give 2345 and power 23, so 10/3.3 truncates to 3, and
		// sellCnt/5 is added on top.
		int signal = data.getSignalId() % 10000;
		int power = signal / 100;
		int powerRate = (int)Math.max(1.0f, GameUtil.sellUnit()/(1 + power*0.1f));
		int result = powerRate + data.getSellCnt()/5;
		return result;
	}
	
	public static int chipAndPiece(SignalQuest signal) {
		
		// Cubes the value, so 3 gives 27.
		return signal.Skill() * signal.Skill() * signal.Skill();
	}
	public static int chipAndPiece(SignalSkill skill) {
		
		return skill.Rank() * skill.Rank() * skill.Rank();
	}
	
	/**
	 * Sets only the id, level and both ranks; no caption is created here.
	 */
	private static GameDataChara generateDataChara(SignalCharaModel signal, int lv, int rankA, int rankB) {
		
		GameDataChara result = new GameDataChara();
		result.setSignalId(signal.Id());
		result.setLv(lv);
		result.setRankOfAlpha(rankA);
		result.setRankOfBeta(rankB);
		return result;
	}
	public static GameDataChara generateDataCharaForInitial(SignalCharaModel signal,
															int lv, int rankA, int rankB,
															Context context) {
		
		GameDataChara result = generateDataChara(signal, lv, rankA, rankB);
		CaptionUtil.createCaption(result, context);
		return result;
	}
	/**
	 * Works on a copy and never modifies the input: num 0 raises alpha rank and num 1 raises beta
	 * rank, both resetting level to 1, while any other num returns an unchanged copy.
	 */
	public static GameDataChara generateDataCharaForRankUp(GameDataChara result, int num) {
		
		GameDataChara result2 = generateDataChara(result.getSignal(), result.getLv(),
				                                  result.getRankOfAlpha(), result.getRankOfBeta());
		switch (num) {
			case 0:{
				result2.setLv(1);
				result2.setRankOfAlpha(result.getRankOfAlpha() + 1);
				break;
			}
			case 1:{
				result2.setLv(1);
				result2.setRankOfBeta(result.getRankOfBeta() + 1);
				break;
			}
			default:break;
		}
		return result2;
	}
	
	public static GameDataEquip generateDataEquip(SignalEquip signal, int lv) {
		
		return generateDataEquip(signal, lv, 0, 0);
	}
	public static GameDataEquip generateDataEquip(SignalEquip signal, int lv, int charaStatusValue, int charaLevel) {
		
		GameDataEquip result = new GameDataEquip();
		result.setSignalId(signal.Id());
		result.setLv(lv);
		result.setEquip(charaStatusValue, charaLevel);
		return result;
	}
	public static GameDataSkill generateDataSkill(SignalSkill signal) {
		
		return generateDataSkill(signal, 0, 0);
	}
	/**
	 * Every generated skill starts at level 1 with combo id 0.
	 */
	public static GameDataSkill generateDataSkill(SignalSkill signal, int charaStatusValue, int charaLevel) {
		
		GameDataSkill result = new GameDataSkill();
		result.setSignalId(signal.Id());
		result.setLv(1);
		result.setComboId(0);
		result.setEquip(charaStatusValue, charaLevel);
		return result;
	}
	public static GameDataMaterial generateDataMaterial(SignalMaterialEffect signal, int lv) {
		
		GameDataMaterial result = new GameDataMaterial();
		result.setSignalId(signal.Id());
		result.setLv(lv);
		return result;
	}
	public static GameDataMaterial generateDataMaterial(SignalSkillEffect signal) {
		
		GameDataMaterial result = new GameDataMaterial();
		result.setSignalId(signal.Id());
		// Level comes from the effect's Value, truncated to int.
		result.setLv((int)signal.Value());
		return result;
	}
	
	/**
	 * For each of the ten mask bits set in react, adds 1 if plus has it and subtracts 1 if minus
	 * has it; react 6, plus 2 and minus 4 give 0.
	 */
	public static int generateCompatible(int react, int plus, int minus) {
		
		int result = 0;
		for (int ii = 0; ii < CalcUtil.BitFlg.length; ii++) {
			if (CalcUtil.bitIs(ii, react)) {
				if (CalcUtil.bitIs(ii, plus)) {
					result++;
				}
				if (CalcUtil.bitIs(ii, minus)) {
					result--;
				}
			}
		}
		return result;
	}
	/**
	 * Checks in order: a positive signalNow must equal signalShadow; a weaponMain above 10000 is
	 * an exact id that scores 2 only when it equals type1; a weaponSub above 10000 is ignored; any
	 * other positive weaponMain must share a bit with weaponSub. The result is then bitIn(rule,
	 * command), or 1 when command is 0, so it ranges 0..2.
	 */
	private static int generateCompatibleOfMastery(int type1, int type2, int rule, int command,
			                                      int weaponSub, int weaponMain,
			                                      int signalShadow, int signalNow) {
		
		if (signalNow > 0
			&&
			signalShadow != signalNow) {
			
			return 0;
		}
		
		int design = weaponSub;
		if (design > 10000) {
			design = 0;
		}
		int merge = weaponMain;
		if (merge > 10000) {
			if (type1 == merge) {
				return 2;
			}else {
				return 0;
			}
		}
		if (merge > 0
			&&
			CalcUtil.bitIn(design, merge) <= 0) {
			
			return 0;
		}
		
		int result = 0;
		if (command == 0) {
			// 指定がない場合は常に適合
			result = 1;
		}else {
			result = CalcUtil.bitIn(rule, command);
		}
		return result;
	}
	private static int generateCompatibleOfMastery(SignalSkill design,
			                                       SignalSkill merge,
			                                       SignalSkill main,
			                                       int      signalId) {
		
		// 剥き出しの場合
		if (merge.Weapon() < 0) {
			if (merge.Id() == signalId) {
				return 3;
			}
			return 0;
		}
		return generateCompatibleOfMastery(design.Id(), merge.Id(),
								   design.Type(), merge.Type(),
								   design.SpecialType(), merge.SpecialType(),
								   main.Id(), merge.Weapon());
	}
	private static int generateCompatibleOfMastery(SignalEnemy boss, SignalSkill skill, boolean isBoss) {
		
		// 剥き出しの場合
		if (skill.Weapon() < 0) {
			return 0;
		}
		// For bosses, with shadow and weaponSub passed as 0, any skill with a positive Weapon or
		// SpecialType scores 0; non-bosses skip those checks.
		if (isBoss) {
			return generateCompatibleOfMastery(0, 0, boss.Skill(), skill.Type(), 0, skill.SpecialType(), 0, skill.Weapon());
		}else {
			return generateCompatibleOfMastery(0, 0, boss.Skill(), skill.Type(), 0, 0, 0, 0);
		}
	}
	public static GameDataSkill generateMasterySkill(SignalCharaModel model, SignalSkill design,
			                                         SignalSkill main, int signalId) {
		
		List<SkillCandidate> candidates = new ArrayList<SkillCandidate>();
		for (SignalSkill merge : SignalSkill.values()) {
			// Keeps skills with combo count, owned by this model, at or above Rmin; when signalId
			// is 0 it also needs SpecialType equal to design's id or a rank no higher than
			// design's.
			if (merge.Cnt() > 0
				&&
				merge.Chara() == model.Id()
				&&
				merge.Rank() >= design.Rmin()
				&&
				(signalId != 0 || merge.SpecialType() == design.Id() || merge.Rank() <= design.Rank())) {
				
				int candidate = generateCompatibleOfMastery(design, merge, main, signalId);
				if (candidate <= 0) {continue;}
				// Scores 1..3 become 4..6; score 1 with Rate 10 draws from 0..40.
				candidate += 3;
				int compatible = CalcUtil.RndInt(candidate * merge.Rate() + 1);
				candidates.add(new SkillCandidate(merge, compatible));
			}
		}
		Collections.sort(candidates, new Comparator<SkillCandidate>() {
			@Override
			public int compare(SkillCandidate arg0, SkillCandidate arg1) {
				// Descending order; Collections.sort is stable, so on tied weights the earlier
				// signal in values() wins.
				return arg1.Compatible - arg0.Compatible;
			}
		});
		if (candidates.size() > 0) {
			return GameUtil.generateDataSkill(candidates.get(0).Signal);
		}
		return null;
	}
	public static List<GameDataEquip> generateEnemyEquips(SignalEnemySkill signal, SignalEnemy enemy, int count, int lv) {
		
		if (signal==null || signal.Equip()==null) {
			return null;
		}
		List<GameDataEquip> result = new ArrayList<GameDataEquip>();
		// Any nonzero id that cannot be found makes the whole result null rather than a partial
		// list.
		for (int ii = 0; ii < signal.Equip().length; ii++) {
			int equip = signal.Equip()[ii];
			if (equip==0) {continue;}
			SignalEquip signalEquip = SignalEquip.findByID(equip);
			if (signalEquip==null) {
				// データ異常
				return null;
			}
			GameDataEquip dataEquip = GameUtil.generateDataEquip(signalEquip, lv);
			result.add(dataEquip);
		}
		// 固定の装備数との差分だけランダム装備が配下の性格から選択される
		if (count > signal.Equip().length) {
			int cnt = count - signal.Equip().length;
			List<SignalEquip> items = SignalEquip.findByCharas(enemy.Role());
			for (int ii = 0; ii < cnt; ii++) {
				int key = CalcUtil.RndInt(items.size());
				SignalEquip item = items.get(key);
				GameDataEquip dataEquip = GameUtil.generateDataEquip(item, lv);
				result.add(dataEquip);
			}
		}
		return result;
	}
	public static List<GameDataSkill> generateEnemySkills(SignalEnemySkill signal) {
		
		List<GameDataSkill> result = null;
		if (signal==null || signal.Skill()==null) {
			return null;
		}
		for (int ii = 0; ii < signal.Skill().length; ii++) {
			int skillId = signal.Skill()[ii];
			if (skillId==0) {continue;}
			SignalSkill signalSkill = SignalSkill.findByID(skillId);
			if (signalSkill==null) {continue;}
			GameDataSkill dataSkill = GameUtil.generateDataSkill(signalSkill);
			if (ii >= 1) {
				// Reads Combo at ii - 1, so Combo needs at least one entry fewer than Skill; a
				// valid combo sets level 50.
				int nextSkillId = signal.Combo()[ii - 1];
				if (nextSkillId > 0) {
					SignalSkill nextSignalSkill = SignalSkill.findByID(nextSkillId);
					if (nextSignalSkill!=null) {
						dataSkill.setLv(50);
						dataSkill.setComboId(nextSignalSkill.Id());
					}
				}
			}
			// Runs after the combo step, so a rank 15+ skill without combo count ends at level 2
			// even if it was set to 50.
			if (dataSkill.getSignal().Rank() >= 15
				&&
				dataSkill.getSignal().Cnt() <= 0) {
				
				dataSkill.setLv(2);
			}
			if (result==null) {
				result = new ArrayList<GameDataSkill>();
			}
			result.add(dataSkill);
		}
		return result;
	}
	// ボスの場合はBLvが設定されていればそのレベルを使う
	public static List<GameDataMaterial> generateEnemyAcces(SignalEnemySkill signal, boolean isBoss) {
		
		List<GameDataMaterial> result = null;
		if (signal==null || signal.Acce()==null) {
			return null;
		}
		for (int ii = 0; ii < signal.Acce().length; ii++) {
			int enemyAcceId = signal.Acce()[ii];
			if (enemyAcceId==0) {continue;}
			SignalMaterialEffect enemyAcce = SignalMaterialEffect.findByID(enemyAcceId);
			if (enemyAcce==null) {continue;}
			// Bosses use BLv when it is positive and otherwise fall back to ELv.
			int level = isBoss ? (enemyAcce.BLv() > 0 ? enemyAcce.BLv() : enemyAcce.ELv()) : enemyAcce.ELv();
			GameDataMaterial dataEnemyAcce = GameUtil.generateDataMaterial(enemyAcce, level);
			if (result==null) {
				result = new ArrayList<GameDataMaterial>();
			}
			result.add(dataEnemyAcce);
		}
		return result;
	}
	
	// 対配下のみの通常敵配合
	public static List<GameDataEquip> generateEnemyEquips(SignalEnemy enemy, int count, int lv) {
		
		// Draws count items with replacement; count 0 gives an empty list, and an empty pool with
		// a positive count throws.
		List<SignalEquip> items = SignalEquip.findByCharas(enemy.Role());
		List<GameDataEquip> result = new ArrayList<GameDataEquip>();
		for (int ii = 0; ii < count; ii++) {
			int key = CalcUtil.RndInt(items.size());
			SignalEquip item = items.get(key);
			GameDataEquip dataEquip = GameUtil.generateDataEquip(item, lv);
			result.add(dataEquip);
		}
		return result;
	}
	/**
	 * 配合スキルを生成します
	 * 最初のスキルはランダム(熟練度を加味)で生成します。
	 * 2つ目以降のスキルはコンボスキルとしてランダムで生成されます。
	 * @param enemy
	 * @param main
	 * @return
	 */
	public static List<GameDataSkill> generateEnemySkills(SignalEnemy enemy, int main) {
		
		// main 0 allows 1 combo skill, main 4 allows 3, and main 8 or more allows 5.
		int combo = Math.min(5, main/2 + 1);
		List<SkillCandidate> candidatesMain = new ArrayList<SkillCandidate>();
		List<SkillCandidate> candidatesCombo = new ArrayList<SkillCandidate>();
		SignalSkill[] allSkills = SignalSkill.values();
		for (SignalSkill skill : allSkills) {
			// Only skills at exactly rank main get boss filtering, so lower-rank combo candidates
			// use the non-boss check.
			boolean isBoss = skill.Rank()==main;
			if (skill.Cnt() <= 0) {
				// コンボなし
				if (skill.Rank()==main) {
					// The +1 keeps zero-compatibility skills eligible; score 2 doubled for a role
					// match becomes 6, cubed 216, drawn from 0..216.
					int candidate  = generateCompatibleOfMastery(enemy, skill, isBoss) + 1;
					if (enemy.Role()==skill.Chara()) {
						candidate = 2 * candidate;
					}
					candidate = candidate * candidate * candidate;
					int compatible = CalcUtil.RndInt(candidate + 1);
					candidatesMain.add(new SkillCandidate(skill, compatible));
				}
			}else{
				// 引数に使えるコンボ技(メインから2ランク引きまで)
				if (skill.Rank()==main
					||
					skill.Rank()+1==main
					||
					skill.Rank()+2==main) {
					// Effects flagged as not combo are skipped, while a null effect is allowed.
					if (skill.Effect() != null
						&&
						skill.Effect().IsCombo() == 0) {
						
						continue;
					}
					// Unlike main candidates there is no +1, so zero compatibility removes the
					// skill.
					int candidate  = generateCompatibleOfMastery(enemy, skill, isBoss);
					if (candidate <= 0) {continue;}
					if (enemy.Role()==skill.Chara()) {
						candidate = 2 * candidate;
					}
					candidate = candidate * candidate * candidate;
					int compatible = CalcUtil.RndInt(candidate + 1);
					candidatesCombo.add(new SkillCandidate(skill, compatible));
				}
			}
		}
		List<GameDataSkill> result = new ArrayList<GameDataSkill>();
		Collections.sort(candidatesMain, new Comparator<SkillCandidate>() {
			@Override
			public int compare(SkillCandidate arg0, SkillCandidate arg1) {
				return arg1.Compatible - arg0.Compatible;
			}
		});
		Collections.sort(candidatesCombo, new Comparator<SkillCandidate>() {
			@Override
			public int compare(SkillCandidate arg0, SkillCandidate arg1) {
				return arg1.Compatible - arg0.Compatible;
			}
		});
		if (candidatesMain.size() > 0) {
			SignalSkill mainSkill = candidatesMain.get(0).Signal;
			GameDataSkill dataSkill = GameUtil.generateDataSkill(mainSkill);
			if (dataSkill.getSignal().Rank() >= 15) {
				dataSkill.setLv(2);
			}
			result.add(dataSkill);
		}else {
			// 候補がいない場合
			result.add(GameUtil.generateDataSkill(SignalSkill.S11011));
		}
		for (int ii = 0; ii < combo; ii++) {
			if (ii >= candidatesCombo.size()) {break;}
			result.add(GameUtil.generateDataSkill(candidatesCombo.get(ii).Signal));
		}
		return result;
	}
	public static List<GameDataMaterial> generateEnemyAcces(SignalEnemy enemy, int main, int max, boolean isBoss) {
		
		List<SignalMaterialEffect> accessories = SignalMaterialEffect.findByEnemyRank(main);
		List<GameDataMaterial> result = new ArrayList<GameDataMaterial>();
		for (int i = 0; i < max; i++) {
			int key = CalcUtil.RndInt(accessories.size());
			SignalMaterialEffect acce = accessories.get(key);
			int level = isBoss ? (acce.BLv() > 0 ? acce.BLv() : acce.ELv()) : acce.ELv();
			GameDataMaterial data = GameUtil.generateDataMaterial(acce, level);
			result.add(data);
		}
		return result;
	}
	public static List<GameDataMaterial> generateBigBossAcces(int daily) {
		
		List<SignalMaterialEffect> accessories = SignalMaterialEffect.findByBigBoss();
		List<GameDataMaterial> result = new ArrayList<GameDataMaterial>();
		// Draws max(0, 4 - daily) + 1 items: daily 0 gives 5, daily 2 gives 3, and daily 4 or more
		// gives 1.
		for (int ii = 0; ii <= Math.max(0, 4 - daily); ii++) {
			int key = CalcUtil.RndInt(accessories.size());
			SignalMaterialEffect acce = accessories.get(key);
			GameDataMaterial data = GameUtil.generateDataMaterial(acce, acce.BLv());
			result.add(data);
		}
		return result;
	}
	
	public static boolean isMgc(int element) {
		
		// True exactly when mask 64 (index 3) is set in element.
		return CalcUtil.bitIn(element, CalcUtil.BitFlg[3]) > 0;
	}
	public static boolean isElement(int element) {
		
		// True when any of masks 16, 8, 4 or 2 (indices 5 to 8) is set.
		return ((CalcUtil.bitIn(element, CalcUtil.BitFlg[5]) > 0)
				||
				(CalcUtil.bitIn(element, CalcUtil.BitFlg[6]) > 0)
				||
				(CalcUtil.bitIn(element, CalcUtil.BitFlg[7]) > 0)
				||
				(CalcUtil.bitIn(element, CalcUtil.BitFlg[8]) > 0));
	}
	
	public static int skillLevelUpRate(GameDataSkill skill, int main) {
		
		int rank = skill.getSignal().Rank();
		// (rank+rank)/2 is just rank; rank 10, main 6 and level 3 give 100*4*3/25 + 1 = 49, with a
		// minimum of 1.
		int result = Math.max(1, rank*rank * Math.max(1, (rank + rank)/2 - main) * skill.getLv() / 25 + 1);
		return result;
	}
}
