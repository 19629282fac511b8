/*
 * Checks the save-data layer against Robolectric storage: GameDatabase writes rows into four
 * tables and reads them back by their c0 key, and PhoneData keeps flags, int values, long values
 * and an online user id. Every GameDatabase call takes the same AppSystem and Context pair. The
 * row counts in the tests rely on each test starting from empty storage.
 */
package jp.co.lanrotra.gamedungeonquest6.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import jp.game.contents.common.system.AppSystem;

/** The save-data layer: SQLite rows keyed by c0, and the phone's flags and values. */
@RunWith(RobolectricTestRunner.class)
public class SaveDataTest {
    /**
     * The Robolectric application, shared by GameDatabase and PhoneData, so both read and write
     * the test's own storage.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final AppSystem system = new AppSystem(context, 480, 800, 480, 800);

    /**
     * Builds one GameData row for any of the four tables: c0 is the key the loads look up, and c1
     * to c3 and lock are the values read back.
     */
    private static GameData row(int c0, int c1, int c2, int c3, int lock) {
        GameData d = new GameData();
        d.setC0(c0);
        d.setC1(c1);
        d.setC2(c2);
        d.setC3(c3);
        d.setLock(lock);
        return d;
    }

    /**
     * Each table gets one row and is then read back into its own typed class by the same c0.
     */
    @Test
    public void rowsAreSavedAndReadBackByC0() {
        GameDatabase.saveGameDataChara(row(1, 5, 102, 0, 0), system, context);
        GameDatabase.saveGameDataEquip(row(1001, 3, 0, 0, 11), system, context);
        GameDatabase.saveGameDataSkill(row(11011, 20007, 4, 0, 12), system, context);
        GameDatabase.saveGameDataMaterial(row(10001, 9, 2, 0, 0), system, context);

        GameDataChara chara = GameDatabase.loadGameDataChara(1, system, context);
        assertEquals(5, chara.getC1());
        assertEquals(102, chara.getC2());
        assertEquals(11, GameDatabase.loadGameDataEquip(1001, system, context).getLock());
        GameDataSkill skill = GameDatabase.loadGameDataSkill(11011, system, context);
        assertEquals(20007, skill.getC1());
        assertEquals(4, skill.getC2());
        assertEquals(9, GameDatabase.loadGameDataMaterial(10001, system, context).getC1());
        // A c0 that was never saved loads as null, not as an empty row.
        assertNull(GameDatabase.loadGameDataMaterial(10002, system, context));
    }

    /**
     * Saving 10001 twice and then 10008 leaves two rows, so the second save replaced the first
     * instead of adding a row.
     */
    @Test
    public void savingTheSameC0UpdatesAndDeleteEmpties() {
        GameDatabase.saveGameDataMaterial(row(10001, 9, 0, 0, 0), system, context);
        GameDatabase.saveGameDataMaterial(row(10001, 4, 0, 0, 0), system, context);
        GameDatabase.saveGameDataMaterial(row(10008, 300, 0, 0, 0), system, context);

        assertEquals(2, GameDatabase.loadGameDataMaterials(system, context).size());
        assertEquals(4, GameDatabase.loadGameDataMaterial(10001, system, context).getC1());

        // A phone whose language writes numbers in other digits (Arabic) keeps the same row.
        Locale locale = Locale.getDefault();
        // Two more saves of 10001 under an Arabic default locale must still land on the existing
        // row: the count stays 2 and c1 ends at 6, the last value saved.
        Locale.setDefault(Locale.forLanguageTag("ar"));
        try {
            GameDatabase.saveGameDataMaterial(row(10001, 7, 0, 0, 0), system, context);
            GameDatabase.saveGameDataMaterial(row(10001, 6, 0, 0, 0), system, context);
        } finally {
            // Restored in finally so the changed locale cannot leak into other tests, even when a
            // save throws.
            Locale.setDefault(locale);
        }
        assertEquals(2, GameDatabase.loadGameDataMaterials(system, context).size());
        assertEquals(6, GameDatabase.loadGameDataMaterial(10001, system, context).getC1());

        GameDatabase.deleteGameDataMaterial(system, context);
        // After the delete, the list load gives null rather than an empty list.
        assertNull(GameDatabase.loadGameDataMaterials(system, context));
    }

    @Test
    public void phoneFlagsAndValuesKeepTheirKeys() {
        // Flags read false until saved, and each key is separate: setting HELP_FORM leaves
        // HELP_SHOP false.
        assertFalse(PhoneData.loadFlag(PhoneData.FLAG.HELP_FORM, context));
        PhoneData.saveFlag(PhoneData.FLAG.HELP_FORM, true, context);
        assertTrue(PhoneData.loadFlag(PhoneData.FLAG.HELP_FORM, context));
        assertFalse(PhoneData.loadFlag(PhoneData.FLAG.HELP_SHOP, context));

        PhoneData.saveValue(PhoneData.VALUE.MAP_X, "MAP_ID_11001", -474, context);
        assertEquals(-474, PhoneData.loadValue(PhoneData.VALUE.MAP_X, "MAP_ID_11001", context));
        // A value is stored under both its VALUE key and the map id string, so another map id
        // still reads 0.
        assertEquals(0, PhoneData.loadValue(PhoneData.VALUE.MAP_X, "MAP_ID_11002", context));
        PhoneData.saveLongValue(PhoneData.VALUE.AP_UPDATED_AT, 1234567890123L, context);
        assertEquals(1234567890123L, PhoneData.loadLongValue(PhoneData.VALUE.AP_UPDATED_AT, context));

        // Before any save, the user id loads as the four-letter string "null", not as a Java null.
        assertEquals("null", PhoneData.loadOnlineUserId(context));
        PhoneData.saveOnlineUserId("10000001", context);
        assertEquals("10000001", PhoneData.loadOnlineUserId(context));
    }
}
