package jp.co.lanrotra.gamedungeonquest6.data;

import jp.co.lanrotra.gamedungeonquest6.signal.SignalCharaModel;

/**
 * キャラデータクラス
 */
public class GameDataChara extends GameData {

	//-------------------------------------------
	// メンバ変数定義
	//-------------------------------------------
	/** シグナル */
	private SignalCharaModel signal = null;

	//-------------------------------------------
	// コンストラクタ
	//-------------------------------------------
	public GameDataChara(){
		super();
	}
	public GameDataChara(GameDataData data){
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
	public SignalCharaModel getSignal(){
		if(this.signal == null){
			// The signal is looked up once and cached, so a later setSignalId does not change what
			// getSignal returns.
			this.signal = SignalCharaModel.findByID(getSignalId());
		}
		return this.signal;
	}
	/**
	 * ランクセット（アルファ）
	 * @param rank ランク
	 */
	public void setRankOfAlpha(int rank){
		// C2 packs two ranks as beta*100 + alpha, each capped at 99. For example, beta 3 and alpha
		// 45 give C2 = 345. Each setter keeps the other rank.
		setC2(getRankOfBeta() * 100 + Math.min(99, rank));
	}
	/**
	 * ランクセット（ベータ）
	 * @param rank ランク
	 */
	public void setRankOfBeta(int rank){
		setC2(Math.min(99, rank) * 100 + getRankOfAlpha());
	}
	/**
	 * ランク取得（アルファ）
	 * @return ランク
	 */
	public int getRankOfAlpha(){
		// Unpacks the low two decimal digits. C2 = 345 gives alpha 45 and beta 3.
		return getC2() % 100;
	}
	/**
	 * ランク取得（ベータ）
	 * @return ランク
	 */
	public int getRankOfBeta(){
		return (getC2() / 100) % 100;
	}
	/**
	 * ランク取得（合計）
	 * @return ランク
	 */
	public int getRank(){
		// Sum of both ranks, at most 198.
		return getRankOfAlpha() + getRankOfBeta();
	}
}
