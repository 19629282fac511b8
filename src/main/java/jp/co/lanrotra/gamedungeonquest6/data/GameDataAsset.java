/*
 * Reads a whole file from the app's assets folder into a byte array, 8 KB at a time, and returns
 * it. If any exception occurs, its message is logged and null is returned instead.
 */
package jp.co.lanrotra.gamedungeonquest6.data;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import jp.game.contents.common.system.AppLog;

/**
 * アセットフォルダ上データ取得クラス
 */
public class GameDataAsset {

	/**
	 * ロード処理
	 */
    public static byte[] load(String path, Context context){
	    byte[] data = null;

	    try {
			//ファイルオープン
		    final InputStream is = context.getAssets().open(path);
		    ByteArrayOutputStream bos = new ByteArrayOutputStream();

			final byte[] buffer = new byte[8192];
			int readSize = is.read(buffer);
			// read returns -1 at end of stream. Each chunk writes only readSize bytes, since the
			// buffer may be only partly filled.
			while (readSize != -1) {

				bos.write(buffer, 0, readSize);
				readSize = is.read(buffer);
			}

			data = bos.toByteArray();

			//終端処理
			is.close();
			bos.close();

	    }catch(Exception e){
			AppLog.p(e.getMessage());
	    }

		return data;
    }
}
