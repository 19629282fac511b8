/*
 * Stores small app settings and counters in one private SharedPreferences file named by NAME. Each
 * key is a prefix, then an enum constant's name, then an optional suffix. Flags, int values, long
 * values, the online user id and the online-saved flag each use their own prefix, so their keys
 * never collide. Every save commits synchronously, and every load returns a fixed default when the
 * key is absent.
 */
package jp.co.lanrotra.gamedungeonquest6.data;

import android.content.Context;

public class PhoneData {
	/**
	 * Serves both as the preferences file name and as the start of every key, so changing it
	 * leaves all earlier saved data unreachable.
	 */
	private static final String NAME = "YICPMXQP";
	
	private static final String TAG_FLAG = NAME +"FLAG";
	private static final String TAG_VALUE = NAME +"VALUE";
	private static final String TAG_LONG_VALUE = NAME + "VALUE_LONG";
	
	private static final String TAG_ONLINE_USERID = NAME +"ONLINE_USERID";
	private static final String TAG_ONLINE_SAVED = NAME +"ONLINE_SAVED";
	
	/**
	 * Key text comes from each constant's name, so renaming a constant loses its saved flag, while
	 * reordering constants is harmless.
	 */
	public enum FLAG {
		INITIAL,
		
		MUSIC_OFF,
		SOUND_OFF,
		ANIME_OFF,
		FLICK_OFF,
		
		HELP_FORM,
		HELP_SHOP,
		HELP_WEAPON,
		
		XXXXX,
		LXXXN,
		BXXXK,
		HELP_EVENT,
		HELP_COMBO,
		HELP_SMITH,
		;
	}
	
	public static void saveFlag(FLAG id, boolean data, Context context) {
		context.getSharedPreferences(NAME, Context.MODE_PRIVATE)
				.edit()
				.putBoolean(TAG_FLAG + id, data)
				.commit();
	}
	
	public static boolean loadFlag(FLAG id, Context context) {
		return context.getSharedPreferences(NAME, Context.MODE_PRIVATE)
				.getBoolean(TAG_FLAG + id, false);
	}

	/**
	 * The suffix is appended directly: HELP_SHOP with idEx 2 is stored under NAME +
	 * "FLAGHELP_SHOP2", which gives one flag per index.
	 */
	public static void saveFlag(FLAG id, int idEx, boolean data, Context context) {
		context.getSharedPreferences(NAME, Context.MODE_PRIVATE)
				.edit()
				.putBoolean(TAG_FLAG + id + idEx, data)
				.commit();
	}

	/**
	 * Returns false for an index that was never saved.
	 */
	public static boolean loadFlag(FLAG id, int idEx, Context context) {
		return context.getSharedPreferences(NAME, Context.MODE_PRIVATE)
				.getBoolean(TAG_FLAG + id + idEx, false);
	}

	public enum VALUE {
		STONE_BONUS,
		STONE_BONUS_STIME,
		STONE_BONUS_ETIME,
		ONLINE_UPDATED_AT,
		AP_UPDATED_AT,
		QUEST_MEMORY,
		SORT_FORM,
		SORT_SHOP,
		MAP_ID,
		MAP_X,
		MAP_Y,
		CAPTION,
		GAME_AUTO,
		EVENT_EXPIRE_AT,
		SORT_ACCE,
		QUEST_BIGBOSS,
		;
	}
	
	/**
	 * commit() writes to storage before returning, so the value is persisted as soon as this
	 * method ends.
	 */
	public static void saveValue(VALUE id, int data, Context context) {
		context.getSharedPreferences(NAME, Context.MODE_PRIVATE)
				.edit()
				.putInt(TAG_VALUE + id, data)
				.commit();
	}

	/**
	 * Returns 0 when the key is unset, so a stored 0 looks the same as no value.
	 */
	public static int loadValue(VALUE id, Context context) {
		return context.getSharedPreferences(NAME, Context.MODE_PRIVATE)
				.getInt(TAG_VALUE + id, 0);
	}

	public static void saveValue(VALUE id, String idEx, int data, Context context) {
		context.getSharedPreferences(NAME, Context.MODE_PRIVATE)
				.edit()
				.putInt(TAG_VALUE + id + idEx, data)
				.commit();
	}
	
	public static int loadValue(VALUE id, String idEx, Context context) {
		return context.getSharedPreferences(NAME, Context.MODE_PRIVATE)
				.getInt(TAG_VALUE + id + idEx, 0);
	}

	/**
	 * The index becomes its decimal text, so saveValue(id, 7, ...) and saveValue(id, "7", ...)
	 * address the same key.
	 */
	public static void saveValue(VALUE id, int idEx, int data, Context context) {
		saveValue(id, String.format("%d", idEx), data, context);
	}
	
	public static int loadValue(VALUE id, int idEx, Context context) {
		return loadValue(id, String.format("%d", idEx), context);
	}

	/**
	 * Long values use the VALUE_LONG prefix, so one VALUE constant can hold an int and a long
	 * independently.
	 */
	public static void saveLongValue(VALUE id, long data, Context context) {
		context.getSharedPreferences(NAME, Context.MODE_PRIVATE)
				.edit()
				.putLong(TAG_LONG_VALUE + id, data)
				.commit();
	}

	public static long loadLongValue(VALUE id, Context context) {
		return context.getSharedPreferences(NAME, Context.MODE_PRIVATE)
				.getLong(TAG_LONG_VALUE + id, 0);
	}

	public static void saveLongValue(VALUE id, String idEx, long data, Context context) {
		context.getSharedPreferences(NAME, Context.MODE_PRIVATE)
				.edit()
				.putLong(TAG_LONG_VALUE  + id + idEx, data)
				.commit();
	}

	public static long loadLongValue(VALUE id, String idEx, Context context) {
		return context.getSharedPreferences(NAME, Context.MODE_PRIVATE)
				.getLong(TAG_LONG_VALUE + id + idEx, 0);
	}

	public static void saveOnlineUserId(String data, Context context) {
		context.getSharedPreferences(NAME, Context.MODE_PRIVATE)
				.edit()
				.putString(TAG_ONLINE_USERID, data)
				.commit();
	}
	
	/**
	 * When no id has been saved, this returns the four-letter string "null", not a null reference.
	 */
	public static String loadOnlineUserId(Context context) {
		return context.getSharedPreferences(NAME, Context.MODE_PRIVATE)
				.getString(TAG_ONLINE_USERID, "null");
	}

	public static void saveOnlineSaved(boolean data, Context context) {
		context.getSharedPreferences(NAME, Context.MODE_PRIVATE)
				.edit()
				.putBoolean(TAG_ONLINE_SAVED, data)
				.commit();
	}

	public static boolean loadOnlineSaved(Context context) {
		return context.getSharedPreferences(NAME, Context.MODE_PRIVATE)
				.getBoolean(TAG_ONLINE_SAVED, false);
	}
	
}
