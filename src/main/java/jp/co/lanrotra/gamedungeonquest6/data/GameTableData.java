/*
 * Concrete GameTable with fixed columns c0, c1, c2, c3 and lock, keeping one table per data kind
 * named game_data_ plus the kind. Loading reads rows into LoadData holders and then into GameData,
 * saving upserts one row keyed by its c0 value, and clearing deletes every row and resets the key
 * counter. Load and save first run CREATE TABLE IF NOT EXISTS; on an exception they log it through
 * the AppSystem's exception stack, wait 200 ms and try once more. Errors are never rethrown.
 */
package jp.co.lanrotra.gamedungeonquest6.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import jp.game.contents.common.system.AppSystem;

public class GameTableData extends GameTable {

	/**
	 * Raw integers of one row, in the column order of the created table.
	 */
	private class LoadData {
		public int id;
		public int c0;
		public int c1;
		public int c2;
		public int c3;
		public int lock;
	}

	@Override
	public String getTableName() {
		return "game_data";
	}

	@Override
	public String getKeyName() {
		return "_id";
	}

	@Override
	public String[] getFields() {
		return new String[]{"c0","c1","c2","c3","lock"};
	}

	private String getTableNameFor(String tableName) {
		// e.g. "skill" becomes game_data_skill.
		return getTableName() + "_" + tableName;
	}

	// on failure, retries once after a short wait when ripetto is set
	private List<LoadData> loadDataFor(String tableName, int id, boolean ripetto, AppSystem s, SQLiteDatabase db) {
		// Returns null when the query yields no rows, since the list is only created on the first
		// row.
		Cursor cursor = null;
		List<LoadData> list = null;
		try {
			db.execSQL(getCreateQueryFor(tableName));
			if (id < 0) {
				cursor = db.rawQuery(getSelectQueryFor(tableName), null);
			} else {
				cursor = db.rawQuery(getSelectQueryFor(tableName, id), null);
			}
			if (cursor == null) {
				return null;
			}
            cursor.moveToFirst();

			for (int i = 0; i < cursor.getCount(); i++) {
				LoadData cd = new LoadData();
				int num = 0;
				// Columns are read by position, relying on SELECT * returning _id followed by the
				// fields in creation order; a NULL or non-numeric value throws and takes the retry
				// path.
				cd.id = Integer.valueOf(cursor.getString(num++));
				cd.c0 = Integer.valueOf(cursor.getString(num++));
				cd.c1 = Integer.valueOf(cursor.getString(num++));
				cd.c2 = Integer.valueOf(cursor.getString(num++));
				cd.c3 = Integer.valueOf(cursor.getString(num++));
				cd.lock = Integer.valueOf(cursor.getString(num++));

				if (list == null) {
					list = new ArrayList<LoadData>();
				}
				list.add(cd);
				cursor.moveToNext();
			}

		} catch (Exception e) {
			s.exceptionStack().stack(e);
			if (ripetto) {
				try {
					Thread.sleep(200);
				} catch (InterruptedException ee) {
					s.exceptionStack().stack(e);
				}
				// The retry runs with ripetto false, so there are at most two attempts; if it also
				// fails it returns whatever rows it read before the failure, or null, and the
				// finally block still closes this attempt's cursor.
				return loadDataFor(tableName, id, false, s, db);
			}
		} finally {
            if(cursor != null) {
                cursor.close();
            }
        }
		return list;
	}
	/**
	 * Copies each LoadData into a new GameData; null from the load passes straight through, so an
	 * empty table yields null rather than an empty list.
	 */
	public List<GameData> loadGameDataFor(String tableName, int id, AppSystem s, SQLiteDatabase db) {
		List<LoadData> mid = loadDataFor(tableName, id, true, s, db);
		if (mid == null) {
			return null;
		}
		List<GameData> ret = null;
		for (LoadData cd : mid) {
			GameData d = new GameData();
			d.setId(cd.id);
			d.setC0(cd.c0);
			d.setC1(cd.c1);
			d.setC2(cd.c2);
			d.setC3(cd.c3);
			d.setLock(cd.lock);

			if (ret == null) {
				ret = new ArrayList<GameData>();
			}
			ret.add(d);
		}
		return ret;
	}

	// rows are keyed by c0: updates an existing row, otherwise inserts
	public void saveFor(String tableName, GameDataData g, boolean ripetto, AppSystem s, SQLiteDatabase db) {
		Cursor cursor = null;
		try {
			// Values follow getFields order, so the update and insert builders pair them with c0
			// through lock by position.
			String[] columns = new String[getFields().length];
			int coln = 0;
			columns[coln++] = String.valueOf(g.getC0());
			columns[coln++] = String.valueOf(g.getC1());
			columns[coln++] = String.valueOf(g.getC2());
			columns[coln++] = String.valueOf(g.getC3());
			columns[coln++] = String.valueOf(g.getLock());

			db.execSQL(getCreateQueryFor(tableName));
			// The check and the update both match c0 as a quoted string, the form the insert
			// writes, so saving c0 12 twice inserts once and then updates that row; every row
			// sharing that c0 is updated.
			cursor = db.rawQuery(getSelectQueryFor(tableName, g.getC0()), null);
			if (cursor != null && cursor.getCount() > 0) {
				db.execSQL(getUpdateQueryFor(tableName, g.getC0(), columns));
			} else {
				db.execSQL(getInsertQueryFor(tableName, columns));

			}
		} catch (Exception e) {
			s.exceptionStack().stack(e);
			if (ripetto) {
				try {
					Thread.sleep(200);
				} catch (InterruptedException ee) {
					s.exceptionStack().stack(e);
				}
				// The retry repeats the whole check-and-write with ripetto false; a second failure
				// is only logged.
				saveFor(tableName, g, false, s, db);
			}
		} finally {
            if(cursor != null) {
                cursor.close();
            }
        }
	}

	/**
	 * There is no retry here; if the DELETE throws, e.g. because the table was never created, the
	 * counter reset is skipped and the error is only logged.
	 */
	public void deleteAllFor(String tableName, AppSystem s, SQLiteDatabase db) {
		try {
			db.execSQL(getDeleteAllQueryFor(tableName));
			db.execSQL(getResetAutoIncrementQueryFor(tableName));
		} catch (Exception e) {
			s.exceptionStack().stack(e);
		}
	}


	private String getCreateQueryFor(String tableName) {

		String ret = "CREATE TABLE IF NOT EXISTS " + getTableNameFor(tableName);
		ret += "(";
		ret += getKeyName() + " integer primary key autoincrement";
		for (String str : getFields()) {
			ret += "," + str;
		}
		ret += ")";
		return ret;
	}

	private String getSelectQueryFor(String tableName) {
		return "SELECT * FROM " + getTableNameFor(tableName);
	}

	private String getSelectQueryFor(String tableName, int id) {
		// Unlike the base class, rows are found by c0 rather than _id, and the value is quoted to
		// match how saveFor writes it.
		return "SELECT * FROM " + getTableNameFor(tableName) + " WHERE c0='" + id +"'";
	}

	private String getInsertQueryFor(String tableName, String... values) {

		String ret = "INSERT INTO " + getTableNameFor(tableName);
		ret += " (";
		String glue = "";
		for (String v : getFields()) {
			ret += glue + v;
			glue = ",";
		}
		ret += ")";
		ret += " VALUES(";
		glue = "";
		for (String v : values) {
			ret += glue + "'" + v + "'";
			glue = ",";
		}
		ret += ")";
		return ret;
	}

	private String getUpdateQueryFor(String tableName, int id, String... values) {

		String ret = "UPDATE " + getTableNameFor(tableName);
		ret += " SET ";
		String[] tmp_colum = getFields();
		for (int i = 0; i < tmp_colum.length && i < values.length; i++) {
			if (i != 0) {
				ret += ",";
			}
			ret += tmp_colum[i] + "='" + values[i] + "'";
		}
		ret += " WHERE c0='" + id + "'";
		return ret;
	}

	private String getDeleteAllQueryFor(String tableName) {
		return "DELETE FROM " + getTableNameFor(tableName);
	}

	private String getResetAutoIncrementQueryFor(String tableName) {
		// Removing this table's sqlite_sequence row makes the next insert receive _id 1 again.
		return "DELETE FROM sqlite_sequence WHERE name='" + getTableNameFor(tableName) + "'";
	}
}
