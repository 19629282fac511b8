/*
 * Declares the six int fields that a data record exposes: Id, C0 to C3 and Lock. GameData copies
 * all six through this interface.
 */
package jp.co.lanrotra.gamedungeonquest6.data;

/**
 * データ接続・データ管理用ｉｆ定義
 */
public interface GameDataData {

	/** データ設定 */
	public void setId(int value);
	public void setC0(int value);
	public void setC1(int value);
	public void setC2(int value);
	public void setC3(int value);
	public void setLock(int value);
	/** データ取得 */
	public int getId();
	public int getC0();
	public int getC1();
	public int getC2();
	public int getC3();
	public int getLock();
}
