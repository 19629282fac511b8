package jp.co.lanrotra.gamedungeonquest6.data;

/**
 * データ設定・取得クラス
 */
public class GameData implements GameDataData {

	//-----------------------------------------------
	//  内部クラス
	//-----------------------------------------------
	protected class Data{
		/**
		 * Six plain int slots. Subclasses give C0..C3 and Lock their own meanings, such as signal
		 * id, level, packed ranks or an equip code.
		 */
		public int C0;       //汎用値0
		public int C1;       //汎用値1
		public int C2;       //汎用値2
		public int C3;       //汎用値3
		public int Id;       //内部ID
		public int Lock;     //ロック値
	}

	//-------------------------------------------
	// メンバ変数定義
	//-------------------------------------------
	protected Data data = null;

	//-------------------------------------------
	// コンストラクタ
	//-------------------------------------------
	/**
	 * コンストラクタ（外部からsetterでの内容設定用）
	 */
	public GameData(){
		// All slots start at zero.
		this.data = new Data();
	}
	/**
	 * コンストラクタ（データワークからのデータ移替え）
	 */
	public GameData(GameDataData data){
		// Copies the values out of the source, so later changes to either object do not affect the
		// other. data must not be null.
		this.data = new Data();
		setId(data.getId());
		setC0(data.getC0());
		setC1(data.getC1());
		setC2(data.getC2());
		setC3(data.getC3());
		setLock(data.getLock());
	}
	//------------------------------------------
	// setter
	//------------------------------------------
	/**
	 * ＩＤセット
	 * @param value 設定値
	 */
	public void setId(int value){
		this.data.Id = value;
	}
	/**
	 * 汎用値0セット
	 * @param value 設定値
	 */
	public void setC0(int value){
		this.data.C0 = value;
	}
	/**
	 * 汎用値1セット
	 * @param value 設定値
	 */
	public void setC1(int value){
		this.data.C1 = value;
	}
	/**
	 * 汎用値2セット
	 * @param value 設定値
	 */
	public void setC2(int value){
		this.data.C2 = value;
	}
	/**
	 * 汎用値3セット
	 * @param value 設定値
	 */
	public void setC3(int value){
		this.data.C3 = value;
	}
	/**
	 * ロックセット
	 * @param value 設定値
	 */
	public void setLock(int value){
		this.data.Lock = value;
	}
	//-------------------------------------------
	// getter
	//-------------------------------------------
	/**
	 * ＩＤ取得
	 * @return 取得値
	 */
	public int getId(){
		return this.data.Id;
	}
	/**
	 * 汎用値0取得
	 * @return 取得値
	 */
	public int getC0(){
		return this.data.C0;
	}
	/**
	 * 汎用値1取得
	 * @return 取得値
	 */
	public int getC1(){
		return this.data.C1;
	}
	/**
	 * 汎用値2取得
	 * @return 取得値
	 */
	public int getC2(){
		return this.data.C2;
	}
	/**
	 * 汎用値3取得
	 * @return 取得値
	 */
	public int getC3(){
		return this.data.C3;
	}
	/**
	 * ロック取得
	 * @return 取得値
	 */
	public int getLock(){
		return this.data.Lock;
	}
}
