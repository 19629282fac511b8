/*
 * Treats an inherited GameData record as an equipment item. C0 holds the signal ID, C1 the level,
 * and Lock the character slot it occupies, coded as character ID times ten plus slot number. The
 * SignalEquip entry is looked up once and cached. Stat, attack, defence and per-type bonuses come
 * from the signal's effect IDs, scaled by level and computed on first use. The other apply methods
 * check whether this item is a given SignalEquip entry, then scale a value or make a random check
 * with that entry's Value().
 */
package jp.co.lanrotra.gamedungeonquest6.data;

import jp.co.lanrotra.gamedungeonquest6.game.GameActorAcce;
import jp.co.lanrotra.gamedungeonquest6.game.GameActorBuf;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalEquip;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalEquipEffect;
import jp.co.lanrotra.gamedungeonquest6.util.CalcUtil;
import jp.co.lanrotra.gamedungeonquest6.util.GameUtil;

/**
 * 装備データクラス
 */
public class GameDataEquip extends GameData {

	//===========================================
	//定数
	//===========================================
	public static final int GET_NEED_MEDAL = 10;

	//-------------------------------------------
	// メンバ変数定義
	//-------------------------------------------
	/** シグナル */
	private SignalEquip signal = null;

	//装備効果算出フラグ（ＦＡＬＳＥ＝未算出、ＴＲＵＥ＝算出済）
	boolean calc = false;
	//装備効果値（属性装備効果以外）
	float vitUp = 0.0f;
	float atkUp = 0.0f;
	float defUp = 0.0f;
	/**
	 * Indexed by effect ID minus one; only IDs that fit the ten slots and have a SignalEquipEffect
	 * entry are stored.
	 */
	float[] typeUp = new float[10];  //装備効果値（属性装備効果配列）

	//-------------------------------------------
	// コンストラクタ
	//-------------------------------------------
	public GameDataEquip(){
		super();
	}
	public GameDataEquip(GameDataData data){
		super(data);
	}
	//------------------------------------------
	// setter
	//------------------------------------------
	/**
	 * シグナルＩＤセット
	 * @param value 設定値
	 */
	public void setSignalId(int value){
		setC0(value);
	}
	/**
	 * レベルセット
	 * @param value 設定値
	 */
	public void setLv(int value){
		setC1(value);
	}
	//-------------------------------------------
	// getter
	//-------------------------------------------
	/**
	 * シグナルＩＤ取得
	 * @return 取得値
	 */
	public int getSignalId(){
		return getC0();
	}
	/**
	 * レベル取得
	 * @return 取得値
	 */
	public int getLv(){
		return getC1();
	}
	/**
	 * シグナル取得
	 */
	public SignalEquip getSignal(){
		if(this.signal == null){
			// Cached on the first call, so a later setSignalId does not change the returned
			// signal.
			this.signal = SignalEquip.findByID(getSignalId());
		}
		return this.signal;
	}
	//------------------------------------------
	// ゲームロジック系
	//------------------------------------------
	/**
	 * キャラクター装備セット
	 * @param cId キャラクタ内部ＩＤ
	 * @param ix  装備番号
	 */
	public void setEquip(int cId, int ix){
		// Example: character 7, slot 2 gives Lock 72. isEquip(7) checks 72/10 == 7, and getEquipNo
		// gives 72%10 == 2. The slot must be 0 to 9 to decode back correctly.
		setLock(cId * 10 + ix);
	}
	/**
	 * キャラクター装備解除
	 */
	public void clearEquip(){
		setLock(0);
	}
	/**
	 * キャラクター装備判定（キャラ単位）
	 * @param cId キャラクタ内部ＩＤ
	 * @return （真）装備、（偽）未装備
	 */
	public boolean isEquip(int cId){
		return (getLock() / 10) == cId;
	}
	/**
	 * キャラクター装備番号取得
	 * @return 装備番号
	 */
	public int getEquipNo(){
		return getLock() % 10;
	}
	/**
	 * レベルアップに必要なメダル数取得
	 */
	public int getNeedMedal(){
		// Cast to int, so any fraction returned by levelJewel is dropped.
		return (int)GameUtil.levelJewel(getLv());
	}
	/**
	 * 装備効果値取得
	 * @return 計算値
	 */
	public float getValue(int vIx){
		// Level is shared between two effect slots: slot 0 rises on odd levels and slot 1 on even
		// ones. Example: Lv 5 gives 3 for slot 0 and 2 for slot 1, while Lv 4 gives 2 for both.
		// The result is that count times the effect's Value().
		int lv = (getLv() + 1) / 2;
		//（レベルが奇数→偶数取得の場合）
		if(vIx == 1 && getLv() % 2 != 0) lv -= 1;

		return (lv * SignalEquipEffect.findByID(getSignal().Eff()[vIx]).Value());
	}
	/**
	 * 装備効果算出
	 */
	private void calc(int eff, int vIx){

		//VIT_UP
		if(eff == SignalEquipEffect.EEFF11.Id()){
			this.vitUp = getValue(vIx);
		} else
		//ATK_UP
		if(eff == SignalEquipEffect.EEFF12.Id()){
			this.atkUp = getValue(vIx);
		} else
		//DEF_UP
		if(eff == SignalEquipEffect.EEFF13.Id()){
			this.defUp = getValue(vIx);
		} else {
			// Example: effect ID 3 fills typeUp[2].
			int ix = eff - 1;  //残りの装備効果は属性インデックス（効果ID－１）に対応
			if(ix < this.typeUp.length
			   && SignalEquipEffect.findByID(eff) != null)
			{
				typeUp[ix] = getValue(vIx);
			}
		}
	}
	private void calc(){
		// Runs only once per object and keeps the results, so a later level or signal change does
		// not alter them.
		if(this.calc) return;

		this.calc = true;
		int ix = 0;
		// ix is the effect's position in Eff(); getValue uses it to choose the odd-level or
		// even-level share.
		for(int eff : getSignal().Eff()){
			calc(eff, ix);
			ix++;
		}
	}
	/**
	 * 装備効果適用処理（ＨＰアップ）
	 */
	public float vitUp(float value){
		calc();
		return up(value, this.vitUp);
	}
	/**
	 * 装備効果適用処理（攻撃力アップ）
	 */
	public float atkUp(float value){
		calc();
		return up(value, this.atkUp);
	}
	/**
	 * 装備効果適用処理（防御力アップ）
	 */
	public float defUp(float value){
		calc();
		return up(value, this.defUp);
	}
	/**
	 * 装備効果適用処理（属性攻撃力アップ）
	 */
	public float typeUp(float value, int type){
		calc();

		float v = 0.0f;
		for(int i = 0; i < this.typeUp.length; i++){
			// Adds the percent at each index that CalcUtil.bitIs reports for type, so one attack
			// can combine several type bonuses before up applies the total.
			if(CalcUtil.bitIs(i, type)) v += this.typeUp[i];
		}
		return up(value, v);
	}
	/**
	 * 装備効果適用処理（武器攻撃アップ）
	 */
	public float weaponUp(float value){
		float rate = 0;
		// Here Value() is a direct multiplier, not a percent as in up. Any other equipment leaves
		// the value unchanged.
		if      (SignalEquip.E1001.isEqual(getSignal())) rate = SignalEquip.E1001.Value();
		else if (SignalEquip.E4007.isEqual(getSignal())) rate = SignalEquip.E4007.Value();
		else return value;

		return (value * rate);
	}
	/**
	 * 装備効果適用処理（Low_HP時ダメージアップ）
	 */
	public float atkUpPerLowVit(float value, float vitRate){
		// The boost grows as vitRate falls: at vitRate 1 the value is unchanged, and at 0 it is
		// multiplied by 1 + Value().
		if(SignalEquip.E1004.isEqual(getSignal())) value = value * (1.0f + (SignalEquip.E1004.Value() * (1.0f - vitRate)));

		return value;
	}
	/**
	 * 装備効果適用処理（HIG_HP時ダメージアップ）
	 */
	public float atkUpPerHigVit(float value, float vitRate){
		// The reverse of the low-HP case: the boost is largest at vitRate 1 and absent at 0.
		if(SignalEquip.E1007.isEqual(getSignal())) value = value * (1.0f + (SignalEquip.E1007.Value() * vitRate));

		return value;
	}
	/**
	 * 装備効果適用処理（HIG_チャージ時ダメージアップ）
	 */
	public float atkUpPerHigCharge(float value, float charge){
		// charge must be positive because it is a divisor, and the bonus shrinks as charge grows.
		// Example: charge 2 multiplies the value by 1 + Value()/2.
		if(SignalEquip.E2002.isEqual(getSignal())
		   && 0 < charge)
		{
			value = value * (1.0f + (SignalEquip.E2002.Value() / charge));
		}

		return value;
	}
	/**
	 * 装備効果適用処理（魔力アップ）
	 */
	public float mgcUp(float value){
		if(SignalEquip.E3004.isEqual(getSignal())) value = value * SignalEquip.E3004.Value();

		return value;
	}
	/**
	 * 装備効果適用処理（魔法防御アップ）
	 */
	public float mdfUp(float value){
		float rate = 0;
		if      (SignalEquip.E1008.isEqual(getSignal())) rate = SignalEquip.E1008.Value();
		else if (SignalEquip.E4008.isEqual(getSignal())) rate = SignalEquip.E4008.Value();
		else return value;

		return (value * rate);
	}
	/**
	 * 装備効果適用処理（行動順アップ）
	 */
	public float speedUp(float value){
		float rate = 0;
		if      (SignalEquip.E1002.isEqual(getSignal())) rate = SignalEquip.E1002.Value();
		else if (SignalEquip.E2007.isEqual(getSignal())) rate = SignalEquip.E2007.Value();
		else return value;

		return (value * rate);
	}
	/**
	 * 装備効果適用処理（準備時間短縮）
	 */
	public float preparationSpeedUp(float value){
		if(SignalEquip.E2001.isEqual(getSignal())) value = value * SignalEquip.E2001.Value();

		return value;
	}
	/**
	 * 装備効果適用処理（弱体効果アップ）
	 */
	public float weakUp(float value){
		float rate = 0;
		if      (SignalEquip.E2006.isEqual(getSignal())) rate = SignalEquip.E2006.Value();
		else if (SignalEquip.E3007.isEqual(getSignal())) rate = SignalEquip.E3007.Value();
		else if (SignalEquip.E4004.isEqual(getSignal())) rate = SignalEquip.E4004.Value();
		else return value;

		return (value * rate);
	}
	/**
	 * 装備効果適用処理（スキル発動カウントプラス）
	 */
	public int skillCntPlus(int value){
		// Only a positive count is raised, so a count of zero stays zero.
		if(SignalEquip.E2008.isEqual(getSignal())
		   && 0 < value)
		{
			value = value + (int)SignalEquip.E2008.Value();
		}

		return value;
	}
	/**
	 * 装備効果適用処理（回復量アップ）
	 */
	public long healUp(long value){
		// Computed in float and cast back, so the result is truncated toward zero.
		if(SignalEquip.E3001.isEqual(getSignal())) value = (long)((float)value * SignalEquip.E3001.Value());

		return value;
	}
	/**
	 * 装備効果適用処理（回復時蘇生）
	 */
	public boolean healWithRevive(){
		if(SignalEquip.E3005.isEqual(getSignal())) return CalcUtil.RndIs(SignalEquip.E3005.Value());

		return false;
	}
	/**
	 * 装備効果適用処理（回復時攻撃アップ）
	 */
	public float healWithAtkUp(){
		if(SignalEquip.E3006.isEqual(getSignal())) return SignalEquip.E3006.Value();

		return 0.0f;
	}
	/**
	 * 装備効果適用処理（回復時防御アップ）
	 */
	public float healWithDefUp(){
		if(SignalEquip.E3008.isEqual(getSignal())) return SignalEquip.E3008.Value();

		return 0.0f;
	}
	/**
	 * 装備効果適用処理（判定：クリティカル）
	 */
	public boolean critical(GameActorAcce actor){
		// The actor may adjust the base rate before the random check.
		if(SignalEquip.E4003.isEqual(getSignal())) return CalcUtil.RndIs(actor.criticalRateUp(SignalEquip.E4003.Value()));

		return false;
	}
	/**
	 * 装備効果適用処理（判定：再攻撃）
	 */
	public boolean multiaction(){
		// The entries are checked in this order, and the first match decides with a single roll.
		if(SignalEquip.E1005.isEqual(getSignal())) return CalcUtil.RndIs(SignalEquip.E1005.Value());
		if(SignalEquip.E2005.isEqual(getSignal())) return CalcUtil.RndIs(SignalEquip.E2005.Value());
		if(SignalEquip.E3003.isEqual(getSignal())) return CalcUtil.RndIs(SignalEquip.E3003.Value());

		return false;
	}
	/**
	 * 装備効果適用処理（判定：全体攻撃）
	 */
	public boolean allaction(){
		if(SignalEquip.E2003.isEqual(getSignal())) return CalcUtil.RndIs(SignalEquip.E2003.Value());

		return false;
	}
	/**
	 * 装備効果適用処理（判定：スタン）
	 */
	public boolean stan(){
		if(SignalEquip.E3002.isEqual(getSignal())) return CalcUtil.RndIs(SignalEquip.E3002.Value());
		if(SignalEquip.E4006.isEqual(getSignal())) return CalcUtil.RndIs(SignalEquip.E4006.Value());

		return false;
	}
	/**
	 * 装備効果適用処理（回避）
	 */
	public boolean dodge(){
		if(SignalEquip.E4001.isEqual(getSignal())) return CalcUtil.RndIs(SignalEquip.E4001.Value());

		return false;
	}
	public boolean mgcdodge(boolean isMgcAction){
		// Applies only to magic actions; any other action returns false without a roll.
		if(SignalEquip.E2004.isEqual(getSignal())
		   && isMgcAction)
		{
			return CalcUtil.RndIs(SignalEquip.E2004.Value());
		}

		return false;
	}
	/**
	 * 装備効果適用処理（バフ奪取）
	 */
	public boolean bufSteal(){
		if(SignalEquip.E4002.isEqual(getSignal())) return CalcUtil.RndIs(SignalEquip.E4002.Value());

		return false;
	}
	/**
	 * 装備効果適用処理（バフ抑制）
	 */
	public boolean bufPress(){
		if(SignalEquip.E4005.isEqual(getSignal())) return CalcUtil.RndIs(SignalEquip.E4005.Value());

		return false;
	}
	//　バッドステータス
	//　ポイズン耐性
	public boolean registPoison(GameActorBuf bsEffect){
		// True only for a non-null POISON effect while this item is E1003.
		if(bsEffect != null
		   && bsEffect.Type == GameActorBuf.TYPE.POISON
		   && SignalEquip.E1003.isEqual(getSignal()))
		{
				return true;
		}

		return false;
	}
	//　スタン耐性
	public boolean registStan(GameActorBuf bsEffect){
		if(bsEffect != null
		   && bsEffect.Type == GameActorBuf.TYPE.STAN
		   && SignalEquip.E1006.isEqual(getSignal()))
		{
			return true;
		}

		return false;
	}

	/**
	 * 装備効果パーセント算出
	 */
	private float up(float baseValue, float upPercent){
		// Applies a percent increase: 200 with upPercent 15 gives 200 + 30 = 230. A zero or
		// negative percent returns the base value unchanged.
		if(0.0f < upPercent) return baseValue + (baseValue * upPercent * 0.01f);

		return baseValue;
	}
}
