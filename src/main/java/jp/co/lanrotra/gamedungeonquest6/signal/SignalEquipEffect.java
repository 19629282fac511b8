/*
 * Lists the effect kinds that equipment entries refer to through their effect codes, each with an
 * icon file, a label and a numeric value, and resolves a code to its constant with findByID.
 */
package jp.co.lanrotra.gamedungeonquest6.signal;

public enum SignalEquipEffect {

    //id, model, name, value
    EEFF1(1,    "icon_ecc10.png",   "ぞくせい+",    2f),
    /**
     * Ids 1 to 10 share the label and the value 2f and differ only in icon, whose number runs
     * backwards: id 1 uses icon_ecc10 and id 10 uses icon_ecc1.
     */
    EEFF2(2,    "icon_ecc9.png",    "ぞくせい+",    2f),
    EEFF3(3,    "icon_ecc8.png",    "ぞくせい+",    2f),
    EEFF4(4,    "icon_ecc7.png",    "ぞくせい+",    2f),
    EEFF5(5,    "icon_ecc6.png",    "ぞくせい+",    2f),
    EEFF6(6,    "icon_ecc5.png",    "ぞくせい+",    2f),
    EEFF7(7,    "icon_ecc4.png",    "ぞくせい+",    2f),
    EEFF8(8,    "icon_ecc3.png",    "ぞくせい+",    2f),
    EEFF9(9,    "icon_ecc2.png",    "ぞくせい+",    2f),
    EEFF10(10,  "icon_ecc1.png",    "ぞくせい+",    2f),

    EEFF11(11,  "m_skill_062.png",    "HP+",    4f),
    EEFF12(12,  "m_skill_044.png",    "ATK+",    1f),
    EEFF13(13,  "m_skill_045.png",    "DEF+",    1f),

    ;

    private final int ID;
    private final String MODEL;
    private final String NAME;
    private float VALUE;

    SignalEquipEffect(int id, String model, String name, float value) {
        this.ID = id;
        this.MODEL = model;
        this.NAME = name;
        this.VALUE = value;
    }

    /**
     * Returns null for ids outside 1..13, such as the 0 left in the unfilled SignalEquip effect
     * slots.
     */
    public static SignalEquipEffect findByID(int id) {
        for (SignalEquipEffect e : values()) {
            if (e.ID == id) {
                return e;
            }
        }
        return null;
    }

    /**
     * Compares by id only; a null argument gives false.
     */
    public boolean isEqual(SignalEquipEffect other) {
        return other == null ? false : this.Id() == other.Id();
    }

    public int Id() {
        return ID;
    }

    public String Model() {
        return MODEL;
    }

    public String Name() {
        return NAME;
    }

    public float Value() {
        return VALUE;
    }

}
