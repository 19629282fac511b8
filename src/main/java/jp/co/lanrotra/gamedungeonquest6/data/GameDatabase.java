/*
 * Static entry points that read, upsert and clear saved characters, equipment, skills and
 * materials in one SQLite file, with each kind in its own table named by a suffix. Every call
 * opens a new helper, gets a database, hands one operation to a fresh GameTableData and closes the
 * database again, so nothing stays open between calls. The helper's onCreate and onUpgrade do
 * nothing; tables are created on demand by GameTableData before each load or save. Loaded rows
 * come back as plain GameData and are wrapped here into the matching subclass.
 */
package jp.co.lanrotra.gamedungeonquest6.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import jp.game.contents.common.system.AppSystem;

public class GameDatabase {

	private static final String DB_NAME				= "game_gungeon_quest3";
	/**
	 * onUpgrade is empty, so raising this number would run no migration.
	 */
	private static final int DB_SCHEMA_VERSION		= 1;
	/**
	 * Suffixes that GameTableData appends to its base name, e.g. SKILL gives the table
	 * game_data_skill.
	 */
	private static final String CHARA = "chara";
	private static final String EQUIP = "equip";
	private static final String SKILL = "skill";
	private static final String MATERIAL = "material";

	private static SQLiteOpenHelper openDB(Context context) {
		return new SQLiteOpenHelper(context, DB_NAME, null, DB_SCHEMA_VERSION) {
			@Override
			public void onCreate(SQLiteDatabase db) {
			}
			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
	}

	/**
	 * The id is matched against column c0, not the _id key, and the first matching row or null is
	 * returned.
	 */
	public static GameDataChara loadGameDataChara(int id, AppSystem s, Context context) {
		List<GameDataChara> list = loadGameDataCharas(id, s, context);
		return list == null || list.size() <= 0 ? null : list.get(0);
	}
	public static GameDataEquip loadGameDataEquip(int id, AppSystem s, Context context) {
		List<GameDataEquip> list = loadGameDataEquips(id, s, context);
		return list == null || list.size() <= 0 ? null : list.get(0);
	}
	public static GameDataSkill loadGameDataSkill(int id, AppSystem s, Context context) {
		List<GameDataSkill> list = loadGameDataSkills(id, s, context);
		return list == null || list.size() <= 0 ? null : list.get(0);
	}
	public static GameDataMaterial loadGameDataMaterial(int id, AppSystem s, Context context) {
		List<GameDataMaterial> list = loadGameDataMaterials(id, s, context);
		return list == null || list.size() <= 0 ? null : list.get(0);
	}

	/**
	 * Passing -1 selects every row in the table.
	 */
	public static List<GameDataChara> loadGameDataCharas(AppSystem s, Context context) {
		return loadGameDataCharas(-1, s, context);
	}
	public static List<GameDataEquip> loadGameDataEquips(AppSystem s, Context context) {
		return loadGameDataEquips(-1, s, context);
	}
	public static List<GameDataSkill> loadGameDataSkills(AppSystem s, Context context) {
		return loadGameDataSkills(-1, s, context);
	}
	public static List<GameDataMaterial> loadGameDataMaterials(AppSystem s, Context context) {
		return loadGameDataMaterials(-1, s, context);
	}

	/**
	 * Returns null rather than an empty list when the table has no rows or the load failed,
	 * because GameTableData only creates its list on the first row, so callers of the public list
	 * loaders need a null check.
	 */
	private static List<GameDataChara> loadGameDataCharas(int id, AppSystem s, Context context) {
		List<GameData> src = loadGameDatasFor(CHARA, id, s, context);
		if (src == null) {
			return null;
		}
		List<GameDataChara> dest = new ArrayList<GameDataChara>();
		for (GameData v : src) {
			dest.add(new GameDataChara(v));
		}
		return dest;
	}
	private static List<GameDataEquip> loadGameDataEquips(int id, AppSystem s, Context context) {
		List<GameData> src = loadGameDatasFor(EQUIP, id, s, context);
		if (src == null) {
			return null;
		}
		List<GameDataEquip> dest = new ArrayList<GameDataEquip>();
		for (GameData v : src) {
			dest.add(new GameDataEquip(v));
		}
		return dest;
	}
	private static List<GameDataSkill> loadGameDataSkills(int id, AppSystem s, Context context) {
		List<GameData> src = loadGameDatasFor(SKILL, id, s, context);
		if (src == null) {
			return null;
		}
		List<GameDataSkill> dest = new ArrayList<GameDataSkill>();
		for (GameData v : src) {
			dest.add(new GameDataSkill(v));
		}
		return dest;
	}
	private static List<GameDataMaterial> loadGameDataMaterials(int id, AppSystem s, Context context) {
		List<GameData> src = loadGameDatasFor(MATERIAL, id, s, context);
		if (src == null) {
			return null;
		}
		List<GameDataMaterial> dest = new ArrayList<GameDataMaterial>();
		for (GameData v : src) {
			dest.add(new GameDataMaterial(v));
		}
		return dest;
	}

	private static List<GameData> loadGameDatasFor(String tableName, int id, AppSystem s, Context context) {
		SQLiteOpenHelper helper = openDB(context);
		// getReadableDatabase normally returns the same writable handle as getWritableDatabase,
		// which the load needs because it first runs CREATE TABLE IF NOT EXISTS.
		SQLiteDatabase db = helper.getReadableDatabase();
		List<GameData> ret = new GameTableData().loadGameDataFor(tableName, id, s, db);
		// Closing right after the query is possible because the returned GameData objects hold
		// copied ints, not cursor data.
		db.close();
		return ret;
	}

	/**
	 * g is matched by its c0 value: a row with the same c0 is overwritten, otherwise a new row is
	 * inserted.
	 */
	public static void saveGameDataChara(GameDataData g, AppSystem s, Context context) {
		saveGameDataFor(CHARA, g, s, context);
	}
	public static void saveGameDataEquip(GameDataData g, AppSystem s, Context context) {
		saveGameDataFor(EQUIP, g, s, context);
	}
	public static void saveGameDataSkill(GameDataData g, AppSystem s, Context context) {
		saveGameDataFor(SKILL, g, s, context);
	}
	public static void saveGameDataMaterial(GameDataData g, AppSystem s, Context context) {
		saveGameDataFor(MATERIAL, g, s, context);
	}

	private static void saveGameDataFor(String tableName, GameDataData g, AppSystem s, Context context) {
		SQLiteOpenHelper helper = openDB(context);
		SQLiteDatabase db = helper.getWritableDatabase();
		// true allows one retry after a 200 ms pause if the first attempt throws; failures are
		// only logged and never reach the caller.
		new GameTableData().saveFor(tableName, g, true, s, db);
		db.close();
	}

	public static void deleteGameDataChara(AppSystem s, Context context) {
		deleteGameDataFor(CHARA, s, context);
	}
	public static void deleteGameDataEquip(AppSystem s, Context context) {
		deleteGameDataFor(EQUIP, s, context);
	}
	public static void deleteGameDataSkill(AppSystem s, Context context) {
		deleteGameDataFor(SKILL, s, context);
	}
	public static void deleteGameDataMaterial(AppSystem s, Context context) {
		deleteGameDataFor(MATERIAL, s, context);
	}

	/**
	 * Empties the table and resets its autoincrement counter; tableName is the bare suffix, such
	 * as "skill".
	 */
	public static void deleteGameDataFor(String tableName, AppSystem s, Context context) {
		SQLiteOpenHelper helper = openDB(context);
		SQLiteDatabase db = helper.getWritableDatabase();
		new GameTableData().deleteAllFor(tableName, s, db);
		db.close();
	}
}
