package jp.co.lanrotra.gamedungeonquest6.util;

import android.content.Context;

import jp.co.lanrotra.gamedungeonquest6.data.GameDataChara;
import jp.co.lanrotra.gamedungeonquest6.data.PhoneData;

/**
 * キャラの名前
 *
 * Each character model has a small pool of names. createCaption draws one when the character is
 * first made and keeps its number (1-based) under PhoneData VALUE.CAPTION + the chara id;
 * generateCaption reads it back. A number never saved (0) gives the first name of the pool.
 */
public class CaptionUtil {

	/** Pools in SignalCharaModel order (C1..C4). */
	private static final String[][] CAPTIONS = {
		{ "ガルド", "ボルグ", "ダイン" },
		{ "レオン", "カイル", "ジーク" },
		{ "ミリア", "セレナ", "ルーナ" },
		{ "リン", "ナナ", "ティア" },
	};

	public static void createCaption(GameDataChara data, Context context) {
		int no = 1 + CalcUtil.RndInt(pool(data).length);
		PhoneData.saveValue(PhoneData.VALUE.CAPTION, data.getSignalId(), no, context);
	}

	public static String generateCaption(GameDataChara data, Context context) {
		String[] pool = pool(data);
		int no = PhoneData.loadValue(PhoneData.VALUE.CAPTION, data.getSignalId(), context);
		return pool[Math.max(0, Math.min(pool.length, no) - 1)];
	}

	private static String[] pool(GameDataChara data) {
		return CAPTIONS[data.getSignal().ordinal()];
	}
}
