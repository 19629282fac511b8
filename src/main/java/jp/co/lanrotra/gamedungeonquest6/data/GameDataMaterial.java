package jp.co.lanrotra.gamedungeonquest6.data;

import jp.co.lanrotra.gamedungeonquest6.signal.SignalMaterial;

/**
 * 素材データクラス
 */
public class GameDataMaterial extends GameData {

	//-------------------------------------------
	// メンバ変数定義
	//-------------------------------------------
	/** シグナル */
	private SignalMaterial signal = null;

	//-------------------------------------------
	// コンストラクタ
	//-------------------------------------------
	public GameDataMaterial(){
		super();
	}
	public GameDataMaterial(GameDataData data){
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
	 * 所持数セット
	 * @param value
	 */
	public void setCt(int value){
		// Count and level share slot C1, so setting one overwrites the other.
		setC1(value);
	}
	/**
	 * Ｌｖセット
	 * @param value
	 */
	public void setLv(int value){
		setC1(value);
	}
	/**
	 * 売却数セット
	 * @param value
	 */
	public void setSellCnt(int value){
		setC2(value);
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
	 * 所持数取得
	 * @return 取得値
	 */
	public int getCt(){
		return getC1();
	}
	/**
	 * Ｌｖ取得
	 * @return 取得値
	 */
	public int getLv(){
		return getC1();
	}
	/**
	 * 売却数取得
	 * @return 取得値
	 */
	public int getSellCnt(){
		return getC2();
	}
	/**
	 * シグナル取得
	 */
	public SignalMaterial getSignal(){
		if(this.signal == null){
			// Cached after the first lookup, like the other data classes.
			this.signal = SignalMaterial.findByID(getSignalId());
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
		// Same lock packing as equipment, cId*10 + ix with ix 0..9; 0 means not equipped.
		setLock(cId * 10 + ix);
	}
	/**
	 * キャラクター装備解除
	 */
	public void clearEquip(){
		setLock(0);
	}
	/**
	 * キャラクター装備判定（＋未装備）
	 * @return （真）装備、（偽）未装備
	 */
	public boolean isEquip(){
		// Only a positive lock counts as equipped.
		return 0 < getLock();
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
	 * キャラクター装備取得（＋未装備）
	 * @return キャラクタＩＤ
	 */
	public int getEquipChara(){
		// Returns 0 when unequipped, which cannot be told apart from character id 0.
		return getLock() / 10;
	}
	/**
	 * キャラクター装備番号取得
	 * @return 装備番号
	 */
	public int getEquipNo(){
		return getLock() % 10;
	}
}
