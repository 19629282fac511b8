/*
 * Collects an actor's equipped decoration materials plus those its skill provides, and turns the
 * effects they carry into stat multipliers, damage cuts, extra-hit counts and chance rolls for
 * battle code. Every query goes through value, which sums the level-based amount of each material
 * matching one effect; valueRandIs uses that sum as a probability for CalcUtil.RndIs. Boosts
 * compute x*(1+rt) and cuts compute x*max(floor,1-rt), and most methods return the input unchanged
 * when the summed value is zero or negative. The combined list is built once in the constructor,
 * so later changes to the source list do not reach the effect queries.
 */
package jp.co.lanrotra.gamedungeonquest6.game;

import java.util.ArrayList;
import java.util.List;

import jp.co.lanrotra.gamedungeonquest6.data.GameDataMaterial;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalMaterialEffect;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalSkill;
import jp.co.lanrotra.gamedungeonquest6.util.CalcUtil;

/** 装飾の効果データ領域 */
public class GameActorAcce   //装飾AC
{
	//VALS
	
	/** 装備装飾のデータ(スキルの装飾も含む) */
	protected List<GameDataMaterial> datas = null;
	/**
	 * Holds the caller's list itself, without the skill's materials; getDatas hands this same
	 * reference back.
	 */
	protected List<GameDataMaterial> srcDatas = null;
	
	//FUNCS
	
	/**
	 * 装飾データ生成時のコンストラクタ
	 * 
	 * @param acces 装飾リスト
	 * @param skill スキル
	 */
	public GameActorAcce(List<GameDataMaterial> acces,GameActorSkill skill)
	{
		srcDatas = acces;
		
		// Snapshot of owned plus skill materials that every effect lookup scans; duplicates are
		// kept, so a material present in both lists counts twice.
		datas = new ArrayList<GameDataMaterial>();
		for(GameDataMaterial mat:srcDatas)
			datas.add(mat);
		// Requires a non-null skill; its materials are appended after the owned ones.
		for(GameDataMaterial mat:skill.getAcces())
			datas.add(mat);
	}
	
	/**
	 * スキルの装飾を除いた、所持している装飾を取得します
	 * 
	 * @return 装飾リスト
	 */
	public List<GameDataMaterial> getDatas()
	{
		return srcDatas;
	}
	
	//行動タイプの相性補正
	public float typeUp(float dmg,GameSkillAction action)
	{
		float rt = 0;
		
		// Index i of this array is the effect for action-type index i, so the order must match the
		// bit positions tested in the loop below.
		final SignalMaterialEffect signals[]=new SignalMaterialEffect[]{
				SignalMaterialEffect.MEFF54001,
				SignalMaterialEffect.MEFF54002,
				SignalMaterialEffect.MEFF54003,
				SignalMaterialEffect.MEFF54004,
				SignalMaterialEffect.MEFF54005,
				SignalMaterialEffect.MEFF54006,
				SignalMaterialEffect.MEFF54007,
				SignalMaterialEffect.MEFF54008,
				SignalMaterialEffect.MEFF54009,
				SignalMaterialEffect.MEFF54010};//ここに行種別に対応した効果を羅列
		
		for(int i=0;i<signals.length;i++)
		{
			// Only effects whose index CalcUtil.bitIs reports set in ActType contribute; an action
			// with several type bits stacks several bonuses.
			if(! CalcUtil.bitIs(i, action.ActType) )continue;
			
			rt+=value(signals[i]);
			
			// Index 9 also adds MEFF51101 on top of its own effect.
			if(i==9)//魔術の時だけ魔作追加
				rt+=value(SignalMaterialEffect.MEFF51101);
		}
		
		if(rt<=0)return dmg;
		
		// Example: two matching types worth 0.1 and 0.2 give rt 0.3, so 100 damage becomes 130.
		return dmg*(1+rt);
	}
	
	//行動タイプの相性補正
	public float typeGuard(float dmg,GameSkillAction action)
	{
		float rt = 0;
		
		final SignalMaterialEffect signals[]=new SignalMaterialEffect[]{
				SignalMaterialEffect.MEFF50001,
				SignalMaterialEffect.MEFF50002,
				SignalMaterialEffect.MEFF50003,
				SignalMaterialEffect.MEFF50004,
				SignalMaterialEffect.MEFF50005,
				SignalMaterialEffect.MEFF50006,
				SignalMaterialEffect.MEFF50007,
				SignalMaterialEffect.MEFF50008,
				SignalMaterialEffect.MEFF50009,
				SignalMaterialEffect.MEFF50010};//ここに行種別に対応した効果を羅列
		
		for(int i=0;i<signals.length;i++)
		{
			if(! CalcUtil.bitIs(i, action.ActType) )continue;
			
			// Unlike typeUp, guards do not stack: only the strongest matching effect counts, e.g.
			// 0.3 and 0.5 give 0.5.
			rt=Math.max(rt,value(signals[i]));
		}
		
		if(rt<=0)return dmg;
		
		// The 0.1 floor keeps at least a tenth of the damage: rt 0.5 turns 100 into 50, while rt
		// 0.95 still leaves 10.
		return dmg*Math.max(0.1f, 1-rt);
	}
	
	//メタル率
	public float metalRate()
	{
		float rt = 0;
		
		final SignalMaterialEffect signals[]=new SignalMaterialEffect[]{
				SignalMaterialEffect.MEFF50901,
				SignalMaterialEffect.MEFF50902,
				SignalMaterialEffect.MEFF50903};
		
		// Sums all three effects with no cap, so the result can exceed 1.
		for(int i=0;i<signals.length;i++)
			rt+=value(signals[i]);
		
		return rt;
	}
	
	//ドロップ率
	public float dropRate()
	{
		float rt = 0;
		
		final SignalMaterialEffect signals[]=new SignalMaterialEffect[]{
				SignalMaterialEffect.MEFF50911,
				SignalMaterialEffect.MEFF50912};
		
		for(int i=0;i<signals.length;i++)
			rt+=value(signals[i]);
		
		return rt;
	}
	
	//メダル率
	public float medalRate()
	{
		float rt = 0;
		
		final SignalMaterialEffect signals[]=new SignalMaterialEffect[]{
				SignalMaterialEffect.MEFF51121};
		
		// With one entry the max just clamps a negative sum to 0.
		for(int i=0;i<signals.length;i++)
			rt=Math.max(rt, value(signals[i]));
		
		return rt;
	}
	
	//ギルド評価UP
	public float medalUpRate()
	{
		float rt = 0;
		
		final SignalMaterialEffect signals[]=new SignalMaterialEffect[]{
				SignalMaterialEffect.MEFF52016};
		
		for(int i=0;i<signals.length;i++)
			rt=Math.max(rt, value(signals[i]));
		
		return rt;
	}
	
	//bufSpdDown
	public float spdDownBufValue()
	{
		return value(SignalMaterialEffect.MEFF51061);
	}
	
	//全バッド定数回復
	public boolean registAllBuf(GameActorBuf buf)
	{
		// With a non-null buf, the result depends only on a roll of MEFF51011; the buf's type is
		// not checked.
		if(buf==null)return false;
		
		if(valueRandIs(SignalMaterialEffect.MEFF51011))
			return true;
		
		return false;
	}
	
	//悪影響バッド定数回復
	public boolean registBadBuf(GameActorBuf buf)
	{
		// Good buffs are never resisted; for bad ones three separate effects are rolled in turn
		// and the first success wins.
		if(buf==null || buf.isGood())return false;
		
		if(valueRandIs(SignalMaterialEffect.MEFF51071))
			return true;
		
		if(valueRandIs(SignalMaterialEffect.MEFF53003))
			return true;
		
		if(valueRandIs(SignalMaterialEffect.MEFF54013))
			return true;
		
		return false;
	}
	
	//毒定数回復
	public boolean registPoison(GameActorBuf buf)
	{
		// Each type-specific resist below rolls only when the buf has the matching Type.
		if(buf==null || buf.Type!=GameActorBuf.TYPE.POISON)return false;
		
		return valueRandIs(SignalMaterialEffect.MEFF50101);
	}
	
	//麻痺定数回復
	public boolean registStan(GameActorBuf buf)
	{
		if(buf==null || buf.Type!=GameActorBuf.TYPE.STAN)return false;
		
		return valueRandIs(SignalMaterialEffect.MEFF50102);
	}
	
	//混乱定数回復
	public boolean registConf(GameActorBuf buf)
	{
		if(buf==null || buf.Type!=GameActorBuf.TYPE.CONF)return false;
		
		return valueRandIs(SignalMaterialEffect.MEFF50103);
	}
	
	//呪い定数回復
	public boolean registCurse(GameActorBuf buf)
	{
		if(buf==null || buf.Type!=GameActorBuf.TYPE.CURSE)return false;
		
		return valueRandIs(SignalMaterialEffect.MEFF50104);
	}
	
	//体力UP
	public float vitUp(float vit)
	{
		float rt = 0f;
		
		rt+=value(SignalMaterialEffect.MEFF50201);
		rt+=value(SignalMaterialEffect.MEFF52019);
		// MEFF51041 also feeds atkUp, so one material raises both vitality and attack.
		rt+=value(SignalMaterialEffect.MEFF51041);
		
		if(rt<=0f)return vit;
		
		return vit*(1+rt);
	}
	
	//攻撃力UP
	public float atkUp(float atk)
	{
		float rt = 0f;
		
		rt+=value(SignalMaterialEffect.MEFF50202);
		rt+=value(SignalMaterialEffect.MEFF52014);
		rt+=value(SignalMaterialEffect.MEFF51041);
		
		if(rt<=0f)return atk;
		
		return atk*(1+rt);
	}
	
	//防御力UP
	public float defUp(float def)
	{
		float rt = 0f;
		
		rt+=value(SignalMaterialEffect.MEFF50203);
		rt+=value(SignalMaterialEffect.MEFF51021);
		
		if(rt<=0f)return def;
		
		return def*(1+rt);
	}
	
	//速さUP
	public float spdUp(float spd)
	{
		float rt = 0f;
		
		rt+=value(SignalMaterialEffect.MEFF50204);
		
		if(rt<=0f)return spd;
		
		return spd*(1+rt);
	}
	
	//HP1/2以下のダメージを減らす
	public float dmgCutOfHalfVit(float dmg,float currentVitRate)
	{
		// Applies only below half health; at exactly 0.5 the damage is unchanged.
		if(currentVitRate >=0.5f)return dmg;
		
		float rt = 0f;
		
		rt+=value(SignalMaterialEffect.MEFF51081);
		
		if(rt<=0f)return dmg;
		
		return dmg*Math.max(0.1f, 1-rt);
	}
	
	//プリのヒットが2倍になる
	public int hitDouble()
	{
		float rt = 0f;
		
		rt+=value(SignalMaterialEffect.MEFF51091);
		
		if(rt<=0f)return 1;
		
		// The summed value is used as the chance of doubling; otherwise one hit.
		if(CalcUtil.RndIs(rt))return 2;
		
		return 1;
	}
	
	//クリティカル時にプリが連打する
	public int hitPlusInCritical(float criticalRate)
	{
		// Returns 0 when criticals are impossible or no effect is held; a successful roll gives 2
		// extra hits, a failed one still gives 1.
		if(criticalRate<=0f)return 0;
		
		float rt = 0f;
		
		rt+=value(SignalMaterialEffect.MEFF52012);
		
		if(rt<=0f)return 0;
		if(CalcUtil.RndIs(rt))return 2;
		
		return 1;
	}
	
	
	//その他全ての攻撃タイプで2回追加攻撃
	public int hitPlusOfType4(GameSkillAction action)
	{
		float rt = 0f;
		
		// Only action type bit 4 counts; the result is 4 on a successful roll and 2 otherwise.
		if(CalcUtil.bitIs(4, action.ActType))rt += value(SignalMaterialEffect.MEFF52023);
		
		if(rt<=0f)return 0;
		if(CalcUtil.RndIs(rt))return 4;
		
		return 2;
	}
	
	//スキルヒット時、追加攻撃
	public int hitTwice(int hit)
	{
		float rt = 0f;
		
		rt+=value(SignalMaterialEffect.MEFF52015);
		
		if(rt<=0f)return hit;
		
		// Example: hit 3 with a successful roll returns 6.
		if(CalcUtil.RndIs(rt))return hit*2;
		
		return hit;
	}
	
	//クリティカル補正
	public float criticalDamageUp(float dmg)
	{
		float rt = 0;
		
		rt+=value(SignalMaterialEffect.MEFF52001);
		
		if(rt<=0f)return dmg;
		
		return dmg*(1+rt);
	}
	
	//クリティカル率補正
	public float criticalRateUp(float criticalRate)
	{
		float rt = 0;
		
		rt+=value(SignalMaterialEffect.MEFF52002);
		
		if(rt<=0f)return criticalRate;
		
		return criticalRate*(1+rt);
	}
	
	//Hate補正(対象が自身の場合)
	public int hateUp(float hate)
	{
		float rt = 0;
		
		rt+=value(SignalMaterialEffect.MEFF52003);
		
		if(rt<=0f)return (int)hate;
		
		// The result is truncated toward zero, so 10.9 becomes 10.
		return (int)(hate*(1+rt));
	}
	
	//事前行動定数ゼロ
	public boolean preparationCountZero()
	{
		float rt = 0;
		
		rt+=value(SignalMaterialEffect.MEFF52004);
		
		// Two effects add into one chance, so 0.3 and 0.2 give a 0.5 roll.
		rt+=value(SignalMaterialEffect.MEFF54018);
		
		if(rt<=0f)return false;
		
		return CalcUtil.RndIs(rt);
	}
	
	//事前行動2回
	public boolean preparationCountPlus()
	{
		float rt = 0;
		
		rt+=value(SignalMaterialEffect.MEFF52014);
		
		// Only presence matters: any positive value returns true with no roll.
		if(rt>0f)return true;
		
		return false;
	}
	
	//ACT種別：魔法の威力
	public float mgcUpElseDown(float mgc,boolean isMagic)
	{
		float rt = 0;
		
		rt+=value(SignalMaterialEffect.MEFF52005);
		
		if(rt<=0f)return mgc;
		
		if(isMagic)return mgc*(1+rt);
		
		// With the effect held, non-magic power is cut to 70% regardless of rt, while magic gains
		// 1+rt.
		return mgc*0.7f;
	}
	
	//チャージ中のダメージ軽減
	public float dmgCutInCharge(float dmg,float charge,float maxCharge)
	{
		// Only a charge strictly between zero and maxCharge qualifies for the cut.
		if(charge<=0)return dmg;
		if(charge>=maxCharge)return dmg;
		
		float rt = 0;
		
		rt+=value(SignalMaterialEffect.MEFF52006);
		
		if(rt<=0f)return dmg;
		
		return dmg*Math.max(0.1f, 1-rt);
	}
	
	//熱狂時の威力UP(自動終了)
	public float feaverValue(float atkORdef,GameActorBuf buf,float currentHit,float maxHit)
	{
		float rt = 0;
		
		rt+=value(SignalMaterialEffect.MEFF52007);
		
		rt+=value(SignalMaterialEffect.MEFF54015);
		
		// The MEFF52013 bonus joins only while currentHit is partway, above 0 and below maxHit.
		if(currentHit>0 && currentHit<maxHit)
			rt+=value(SignalMaterialEffect.MEFF52013);
		
		// A return of 0 signals no fever value rather than an unchanged stat.
		if(rt<=0f)return 0f;
		
		// An active buf is scaled from its own Value, e.g. Value 50 with rt 0.2 gives 60;
		// otherwise the base stat times rt is used.
		if(buf!=null && buf.isActive())
			return buf.Value+(buf.Value*rt);
		
		return atkORdef*rt;
	}
	
	//麻痺時の熱狂時の威力UP(自動終了)
	public float feaverValueOfStan(GameActorBuf newBuf,float atkORdef,GameActorBuf currentBuf)
	{
		// Each variant below applies only when the incoming buf matches its condition; all share
		// the active-buf scaling of feaverValue.
		if(newBuf==null || newBuf.Type != GameActorBuf.TYPE.STAN)return 0f;
		
		float rt = 0;
		
		rt+=value(SignalMaterialEffect.MEFF53001);
		
		if(rt<=0f)return 0f;
		
		if(currentBuf!=null && currentBuf.isActive())
			return currentBuf.Value+(currentBuf.Value*rt);
		
		return atkORdef*rt;
	}
	
	//混乱時の熱狂時の威力UP(自動終了)
	public float feaverValueOfConf(GameActorBuf newBuf,float atkORdef,GameActorBuf currentBuf)
	{
		if(newBuf==null || newBuf.Type != GameActorBuf.TYPE.CONF)return 0f;
		
		float rt = 0;
		
		rt+=value(SignalMaterialEffect.MEFF53002);
		
		if(rt<=0f)return 0f;
		
		if(currentBuf!=null && currentBuf.isActive())
			return currentBuf.Value+(currentBuf.Value*rt);
		
		return atkORdef*rt;
	}
	
	//悪影響時の熱狂時の威力UP(自動終了)
	public float feaverValueOfDown(GameActorBuf newBuf,float atkORdef,GameActorBuf currentBuf)
	{
		if(newBuf==null || newBuf.isGood())return 0f;
		
		float rt = 0;
		
		rt+=value(SignalMaterialEffect.MEFF52018);
		
		if(rt<=0f)return 0f;
		
		if(currentBuf!=null && currentBuf.isActive())
			return currentBuf.Value+(currentBuf.Value*rt);
		
		return atkORdef*rt;
	}
	
	//対象が単体の場合ダメージUP
	public float singleAtkUp(float atk,SignalSkill skill)
	{
		float rt = 0;
		
		rt+=value(SignalMaterialEffect.MEFF52008);
		
		if(rt<=0f)return atk;
		
		// The bonus requires a skill with one action and at most one target.
		if(skill.ActionNum()>1)return atk;
		
		if(skill.MaxTargetNum()>1)return atk;
		
		return atk*(1+rt);
	}
	
	//悪意のとげのダメージ軽減
	public float dmgCutOfSpike(float dmg)
	{
		float rt = 0;
		
		rt+=value(SignalMaterialEffect.MEFF52009);
		
		if(rt<=0f)return dmg;
		
		return dmg*Math.max(0.1f, 1-rt);
	}
	
	//単体に対して【全て】効果発動
	public boolean allaction()
	{
		return valueRandIs(SignalMaterialEffect.MEFF54011);
	}
	
	//戦士ヒール追加行動
	public boolean multiaction()
	{
		// The bitwise | evaluates both rolls, so each effect is rolled even when the first
		// succeeds.
		return valueRandIs(SignalMaterialEffect.MEFF52024) | valueRandIs(SignalMaterialEffect.MEFF54012);
	}
	
	//盗賊スキルガード
	public boolean guard()
	{
		return valueRandIs(SignalMaterialEffect.MEFF54016);
	}
	
	//盗賊スキルクリティカル
	public boolean critical()
	{
		float rt = 0;
		
		rt+=value(SignalMaterialEffect.MEFF54017);
		
		if(rt<=0f)return false;
		
		// The effect value is treated as a base critical chance and then raised by the
		// critical-rate effect before rolling.
		rt = criticalRateUp(rt);
		
		return CalcUtil.RndIs(rt);
	}
	
	//バッド効果を奪う
	public boolean bufSteal()
	{
		return valueRandIs(SignalMaterialEffect.MEFF52017);
	}
	
	//回復量アップ
	public long healValueUp(long heal)
	{
		float rt = 0f;
		
		rt+=value(SignalMaterialEffect.MEFF52010);
		
		if(rt<=0f)return heal;
		
		// The long result is truncated, e.g. heal 99 with rt 0.5 gives 148.
		return (long)(heal*(1f+rt));
	}
	
	//コンボ値UP
	public float comboValueUp(float comboVal)
	{
		float rt = 0.0f;
		
		rt+=value(SignalMaterialEffect.MEFF51051);
		rt+=value(SignalMaterialEffect.MEFF52011);
		rt+=value(SignalMaterialEffect.MEFF54019);
		
		if(rt<=0f)return comboVal;
		
		return comboVal*(1f+rt);
	}
	
	//HP最大の時攻撃力ＵＰ
	public float atkUpOfMaxVit(float atk,float currentVitRate)
	{
		// Applies only at full health, when the rate is 1 or more.
		if(currentVitRate <1)return atk;
		
		float rt = 0f;
		
		rt+=value(SignalMaterialEffect.MEFF51111);
		
		if(rt<=0f)return atk;
		
		return atk*(1+rt);
	}
	
	//毒状態攻撃力ＵＰ
	public float atkUpOfIsPoison(float atk,boolean isPoison)
	{
		if(!isPoison)return atk;
		
		float rt = 0f;
		
		rt+=value(SignalMaterialEffect.MEFF52022);
		
		if(rt<=0f)return atk;
		
		return atk*(1+rt);
	}
	
	//全状態異常定数(攻撃側)
	public float registAtkDown(float atk)
	{
		float rt = 0f;
		
		rt+=value(SignalMaterialEffect.MEFF53004);
		
		if(rt<=0f)return atk;
		
		// Divides rather than subtracts: rt 1 halves the value, so it never reaches zero.
		return atk/(1+rt);
	}
	
	//全状態異常定数(防護側)
	public float registDefUp(float def)
	{
		float rt = 0f;
		
		rt+=value(SignalMaterialEffect.MEFF53004);
		
		if(rt<=0f)return def;
		
		return def*(1+rt);
	}
	
	//防御力減衰
	public float defCut(float def)
	{
		float rt = 0f;
		
		rt+=value(SignalMaterialEffect.MEFF52020);
		
		if(rt<=0f)return def;
		
		// The floor here is 0.01, lower than the 0.1 used by the damage cuts.
		return def*Math.max(0.01f, 1-rt);
	}
	
	//回避判定
	public boolean dodge()
	{
		return valueRandIs(SignalMaterialEffect.MEFF52021);
	}
	
	//魔法回避判定
	public boolean mgcdodge(boolean isMagic)
	{
		// Only magic actions can be dodged through this effect.
		if(!isMagic)return false;
		
		return valueRandIs(SignalMaterialEffect.MEFF51031);
	}
	
	//効果の発動値を取得※発動率互換
	private float value(SignalMaterialEffect signal)
	{
		float rt=0;
		
		for(GameDataMaterial m:datas)
		{
			// Matching is by signal id alone, so every material with that id adds its level-based
			// value, and an empty list yields 0.
			if(m.getSignalId() != signal.Id())continue;
			
			rt+=signal.Value(m.getLv());
		}
		
		return rt;
	}
	
	//効果の発動値を確率として発動判定
	private boolean valueRandIs(SignalMaterialEffect signal)
	{
		float rt=value(signal);
		
		// A zero or negative total never triggers, and no random roll is made.
		if(rt<=0f)return false;
		
		return CalcUtil.RndIs(rt);
	}
}
