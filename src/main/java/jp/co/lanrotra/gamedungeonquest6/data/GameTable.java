/*
 * Abstract base that builds SQL strings from a subclass's table name, key column and field list,
 * creating the key as an autoincrement integer primary key and the fields as untyped columns.
 */
package jp.co.lanrotra.gamedungeonquest6.data;

public abstract class GameTable {

	public abstract String getTableName();
	public abstract String getKeyName();
	public abstract String[] getFields();

	public String getCreateQuery() {

		String ret = "CREATE TABLE IF NOT EXISTS " + getTableName();
		ret += "(";
		ret += getKeyName() + " integer primary key autoincrement";
		for (String str : getFields()) {
			ret += "," + str;
		}
		ret += ")";
		return ret;
	}


	/**
	 * id is not used, since the key comes from autoincrement; values pair with getFields by
	 * position and are each wrapped in single quotes, e.g. fields a,b and values 1,2 give INSERT
	 * INTO t (a,b) VALUES('1','2').
	 */
	public String getInsertQuery(int id, String... values) {

		String ret = "INSERT INTO " + getTableName();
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

	public String getUpdateQuery(int id, String... values) {

		String ret = "UPDATE " + getTableName();
		ret += " SET ";
		String[] tmp_colum = getFields();
		// Stops at the shorter of the two arrays, so extra values are dropped and missing ones
		// leave their columns unchanged.
		for (int i = 0; i < tmp_colum.length && i < values.length; i++) {
			if (i != 0) {
				ret += ",";
			}
			ret += tmp_colum[i] + "='" + values[i] + "'";
		}
		ret += " WHERE " + getKeyName() + "=" + id;
		return ret;
	}

	public String getSelectQuery() {
		return "SELECT * FROM " + getTableName();
	}

	public String getSelectQuery(int id) {
		return "SELECT * FROM " + getTableName() + " WHERE " + getKeyName() + "=" + id;
	}

	public String getDeleteAllQuery() {
		return "DELETE FROM " + getTableName();
	}

	public String getResetAutoIncrementQuery() {
		// sqlite_sequence is SQLite's record of the last autoincrement value per table; removing
		// the row restarts keys at 1.
		return "DELETE FROM sqlite_sequence WHERE name='" + getTableName() + "'";
	}

}
