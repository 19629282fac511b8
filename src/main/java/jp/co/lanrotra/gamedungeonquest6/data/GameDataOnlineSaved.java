/*
 * Keeps a single online-save value in the Lock field inherited from GameData, written with
 * setSaved and read with getSaved.
 */
package jp.co.lanrotra.gamedungeonquest6.data;

/**
 * 中断データクラス
 */
public class GameDataOnlineSaved extends GameData {

	//-------------------------------------------
	// コンストラクタ
	//-------------------------------------------
	public GameDataOnlineSaved(){
	}
	public GameDataOnlineSaved(int saved){
		// The implicit super() has already created the Data record, so Lock can be written here.
		setSaved(saved);
	}
	public GameDataOnlineSaved(GameDataData data){
		super(data);
	}
	//------------------------------------------
	// setter
	//------------------------------------------
	/**
	 * オンラインセーブセット
	 * @param value
	 */
	public void setSaved(int value){
		setLock(value);
	}
	//-------------------------------------------
	// getter
	//-------------------------------------------
	/**
	 * オンラインセーブ取得
	 * @return 取得値
	 */
	public int getSaved(){
		return getLock();
	}
}
