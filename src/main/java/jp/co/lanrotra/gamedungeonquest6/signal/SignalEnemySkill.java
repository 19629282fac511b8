/*
 * Holds a fixed table of enemy loadouts in Java enum form: each constant pairs an int ID with a
 * variant number NO and carries four int arrays of equipment, skill, combo and accessory IDs. A
 * caller resolves one record with findByID(id, no), which walks the constants in declaration order
 * and returns the first whose ID and NO both match, or null. The accessors then hand back the
 * stored values. No method reassigns a field after construction, but each array getter returns the
 * array stored in the constant, not a copy, so a change a caller makes to one array is seen by
 * every later lookup of that constant. Early entries fill only the first equip slot and leave
 * combo and accessory arrays all zero. Later entries use both equip slots and nonzero combo and
 * accessory values, and the last few pass null for some arrays.
 */
package jp.co.lanrotra.gamedungeonquest6.signal;

/**
 * Each constant is one (ID, NO) record, and ID alone is not unique: 1069 appears with NO 1 and 2,
 * while 4059 has only NO 1 and 4. A lookup therefore always needs both values, and findByID(4059,
 * 2) returns null because no constant carries that pair.
 */
public enum SignalEnemySkill {

    /**
     * Arguments are (id, no, equip, skill, combo, acce). In this entry unused trailing slots are
     * padded with 0 to lengths 2, 6, 5 and 4. Only three of the six skill slots are nonzero here,
     * and the combo and accessory arrays are all zero.
     */
    EG10291 (1029, 1,
        new int[] {2001, 0}, // Equip 装備ID
        new int[] {12012, 22013, 22014, 0, 0, 0}, // Skill スキルID
        new int[] {0, 0, 0, 0, 0}, // Combo コンボID
        new int[] {0, 0, 0, 0}), // Acce アクセサリーID

    /**
     * The constant name joins the id and the no, as 1039 then 1. findByID matches on the ID and NO
     * fields only, so renaming a constant does not change lookups, but editing either number does.
     */
    EG10391 (1039, 1,
        new int[] {1008, 0},
        new int[] {13012, 21015, 24014, 0, 0, 0},
        new int[] {0, 0, 0, 0, 0},
        new int[] {0, 0, 0, 0}),

    /**
     * Four of the six skill slots are filled and the last two stay 0. Code reading Skill() sees
     * the full six-element array, zeros included, not a trimmed list.
     */
    EG10591 (1059, 1,
        new int[] {1007, 0},
        new int[] {13012, 21016, 22011, 22022, 0, 0},
        new int[] {0, 0, 0, 0, 0},
        new int[] {0, 0, 0, 0}),

    /**
     * Five skill slots are filled. This is NO 1 for ID 1069, and findByID(1069, 1) resolves here
     * before it ever reaches EG10692.
     */
    EG10691 (1069, 1,
        new int[] {1006, 0},
        new int[] {11052, 21052, 21033, 22021, 22024, 0},
        new int[] {0, 0, 0, 0, 0},
        new int[] {0, 0, 0, 0}),

    /**
     * Second variant of ID 1069, with a different equip value and skill list from NO 1. Its equip
     * and skill arrays hold the same numbers as EG50491, so the same data is reachable under two
     * keys, (1069, 2) and (5049, 1), through two separate array instances.
     */
    EG10692 (1069, 2,
        new int[] {2002, 0},
        new int[] {12051, 22051, 22032, 22021, 22022, 0},
        new int[] {0, 0, 0, 0, 0},
        new int[] {0, 0, 0, 0}),

    /**
     * First entry in this table that uses all six skill slots, so no zero padding remains in its
     * skill array.
     */
    EG11091 (1109, 1,
        new int[] {4005, 0},
        new int[] {13123, 23123, 21123, 22121, 22112, 22091},
        new int[] {0, 0, 0, 0, 0},
        new int[] {0, 0, 0, 0}),

    /**
     * Same data as EG11091. Only NO 2 tells the two apart, so findByID(1109, 2) lands here and
     * gets arrays equal in content but held by this constant.
     */
    EG11092 (1109, 2,
        new int[] {4005, 0},
        new int[] {13123, 23123, 21123, 22121, 22112, 22091},
        new int[] {0, 0, 0, 0, 0},
        new int[] {0, 0, 0, 0}),

    /* ========== [2019] ========== */

    EG20191 (2019, 1,
        new int[] {2004, 0},
        new int[] {13021, 23023, 22012, 0, 0, 0},
        new int[] {0, 0, 0, 0, 0},
        new int[] {0, 0, 0, 0}),

    /* ========== [2029] ========== */

    EG20291 (2029, 1,
        new int[] {4005, 0},
        new int[] {11023, 24021, 23024, 0, 0, 0},
        new int[] {0, 0, 0, 0, 0},
        new int[] {0, 0, 0, 0}),

    /**
     * Standard single-equip entry, with the second equip slot 0 and three skills.
     */
    EG20391 (2039, 1,
        new int[] {2005, 0},
        new int[] {12022, 22023, 22024, 0, 0, 0},
        new int[] {0, 0, 0, 0, 0},
        new int[] {0, 0, 0, 0}),

    /**
     * Its skill array holds the three nonzero skills of EG10291 in the same order, plus 22012 in
     * the fourth slot.
     */
    EG20491 (2049, 1,
        new int[] {2008, 0},
        new int[] {12012, 22013, 22014, 22012, 0, 0},
        new int[] {0, 0, 0, 0, 0},
        new int[] {0, 0, 0, 0}),

    /**
     * Skill list has three entries. The equip value 1008 is shared with EG10391, EG30794 and
     * others, and nothing in the enum requires equip values to be unique.
     */
    EG20691 (2069, 1,
        new int[] {1008, 0},
        new int[] {12032, 21035, 21036, 0, 0, 0},
        new int[] {0, 0, 0, 0, 0},
        new int[] {0, 0, 0, 0}),

    /* ========== [2079] ========== */

    EG20791 (2079, 1,
        new int[] {1003, 0},
        new int[] {14022, 24023, 0, 0, 0, 0},
        new int[] {0, 0, 0, 0, 0},
        new int[] {0, 0, 0, 0}),

    /* ========== [3039] ========== */

    EG30391 (3039, 1,
        new int[] {2001, 0},
        new int[] {12031, 22021, 22031, 23032, 0, 0},
        new int[] {0, 0, 0, 0, 0},
        new int[] {0, 0, 0, 0}),

    /* ========== [3049] ========== */

    EG30491 (3049, 1,
        new int[] {1004, 0},
        new int[] {11042, 21052, 24041, 21034, 0, 0},
        new int[] {0, 0, 0, 0, 0},
        new int[] {0, 0, 0, 0}),

    /* ========== [3069] ========== */

    EG30691 (3069, 1,
        new int[] {1004, 0},
        new int[] {14032, 24014, 21025, 24033, 0, 0},
        new int[] {0, 0, 0, 0, 0},
        new int[] {0, 0, 0, 0}),

    /* ========== [3079] ========== */

    EG30791 (3079, 1,
        new int[] {3006, 0},
        new int[] {13031, 23031, 22033, 22034, 0, 0},
        new int[] {0, 0, 0, 0, 0},
        new int[] {0, 0, 0, 0}),

    /**
     * Identical data to EG30791 under NO 2.
     */
    EG30792 (3079, 2,
        new int[] {3006, 0},
        new int[] {13031, 23031, 22033, 22034, 0, 0},
        new int[] {0, 0, 0, 0, 0},
        new int[] {0, 0, 0, 0}),

    /**
     * Identical data to EG30791 under NO 3.
     */
    EG30793 (3079, 3,
        new int[] {3006, 0},
        new int[] {13031, 23031, 22033, 22034, 0, 0},
        new int[] {0, 0, 0, 0, 0},
        new int[] {0, 0, 0, 0}),

    /**
     * NO 4 for ID 3079 breaks from NO 1 to 3, with equip 1008 instead of 3006 and a different
     * skill list, so the chosen variant number changes the loadout returned.
     */
    EG30794 (3079, 4,
        new int[] {1008, 0},
        new int[] {11033, 22031, 23033, 22023, 0, 0},
        new int[] {0, 0, 0, 0, 0},
        new int[] {0, 0, 0, 0}),

    /* ========== [3089] ========== */

    EG30891 (3089, 1,
        new int[] {4002, 0},
        new int[] {14053, 24053, 22052, 21103, 0, 0},
        new int[] {0, 0, 0, 0, 0},
        new int[] {0, 0, 0, 0}),

    /* ========== [4019] ========== */

    EG40191 (4019, 1,
        new int[] {2004, 0},
        new int[] {12031, 22011, 22021, 22022, 0, 0},
        new int[] {0, 0, 0, 0, 0},
        new int[] {0, 0, 0, 0}),

    /* ========== [4039] ========== */

    EG40391 (4039, 1,
        new int[] {2003, 0},
        new int[] {12042, 22013, 22042, 21036, 0, 0},
        new int[] {0, 0, 0, 0, 0},
        new int[] {0, 0, 0, 0}),

    /**
     * Same arrays as EG40391. findByID(4039, 2) returns this constant, while any other NO for 4039
     * except 1 yields null.
     */
    EG40392 (4039, 2,
        new int[] {2003, 0},
        new int[] {12042, 22013, 22042, 21036, 0, 0},
        new int[] {0, 0, 0, 0, 0},
        new int[] {0, 0, 0, 0}),

    /* ========== [4059] ========== */

    EG40591 (4059, 1,
        new int[] {3008, 0},
        new int[] {13042, 23042, 23031, 0, 0, 0},
        new int[] {0, 0, 0, 0, 0},
        new int[] {0, 0, 0, 0}),

    /**
     * ID 4059 skips NO 2 and 3. Variant numbers are not contiguous, so callers cannot assume NO
     * 1..n all exist.
     */
    EG40594 (4059, 4,
        new int[] {1007, 0},
        new int[] {11053, 24041, 24042, 21033, 0, 0},
        new int[] {0, 0, 0, 0, 0},
        new int[] {0, 0, 0, 0}),

    /* ========== [4069] ========== */

    EG40691 (4069, 1,
        new int[] {1005, 0},
        new int[] {11043, 21042, 21043, 23042, 0, 0},
        new int[] {0, 0, 0, 0, 0},
        new int[] {0, 0, 0, 0}),

    /* ========== [5029] ========== */

    EG50291 (5029, 1,
        new int[] {1003, 0},
        new int[] {11052, 21052, 23052, 21042, 0, 0},
        new int[] {0, 0, 0, 0, 0},
        new int[] {0, 0, 0, 0}),

    /* ========== [5049] ========== */

    EG50491 (5049, 1,
        new int[] {2002, 0},
        new int[] {12051, 22051, 22032, 22021, 22022, 0},
        new int[] {0, 0, 0, 0, 0},
        new int[] {0, 0, 0, 0}),

    /* ========== [5079] ========== */

    EG50791 (5079, 1,
        new int[] {1006, 0},
        new int[] {11051, 21051, 24034, 21061, 21042, 0},
        new int[] {0, 0, 0, 0, 0},
        new int[] {0, 0, 0, 0}),

    /* ========== [6019] ========== */

    EG60191 (6019, 1,
        new int[] {4006, 0},
        new int[] {14061, 24011, 21061, 24061, 0, 0},
        new int[] {0, 0, 0, 0, 0},
        new int[] {0, 0, 0, 0}),

    /**
     * Duplicate of EG60191's data under NO 2.
     */
    EG60192 (6019, 2,
        new int[] {4006, 0},
        new int[] {14061, 24011, 21061, 24061, 0, 0},
        new int[] {0, 0, 0, 0, 0},
        new int[] {0, 0, 0, 0}),

    /* ========== [6029] ========== */

    EG60291 (6029, 1,
        new int[] {4008, 0},
        new int[] {12061, 22061, 22062, 23072, 22081, 0},
        new int[] {0, 0, 0, 0, 0},
        new int[] {0, 0, 0, 0}),

    /**
     * Duplicate of EG60291's data under NO 2, including the fifth skill 22081.
     */
    EG60292 (6029, 2,
        new int[] {4008, 0},
        new int[] {12061, 22061, 22062, 23072, 22081, 0},
        new int[] {0, 0, 0, 0, 0},
        new int[] {0, 0, 0, 0}),

    /* ========== [6039] ========== */

    EG60391 (6039, 1,
        new int[] {1007, 0},
        new int[] {11063, 21063, 24062, 24081, 0, 0},
        new int[] {0, 0, 0, 0, 0},
        new int[] {0, 0, 0, 0}),

    /* ========== [6049] ========== */

    EG60491 (6049, 1,
        new int[] {3008, 0},
        new int[] {12062, 22072, 22062, 22033, 23031, 0},
        new int[] {0, 0, 0, 0, 0},
        new int[] {0, 0, 0, 0}),

    /* ========== [6079] ========== */

    EG60791 (6079, 1,
        new int[] {2007, 0},
        new int[] {12062, 22072, 22062, 23041, 22091, 0},
        new int[] {0, 0, 0, 0, 0},
        new int[] {0, 0, 0, 0}),

    /* ========== [7059] ========== */

    EG70591 (7059, 1,
        new int[] {4005, 0},
        new int[] {11073, 22091, 23052, 22031, 23032, 0},
        new int[] {0, 0, 0, 0, 0},
        new int[] {0, 0, 0, 0}),

    /**
     * Duplicate of EG70591's data under NO 2.
     */
    EG70592 (7059, 2,
        new int[] {4005, 0},
        new int[] {11073, 22091, 23052, 22031, 23032, 0},
        new int[] {0, 0, 0, 0, 0},
        new int[] {0, 0, 0, 0}),

    /* ========== [7069] ========== */

    EG70691 (7069, 1,
        new int[] {1007, 0},
        new int[] {11083, 21083, 22081, 22061, 0, 0},
        new int[] {0, 0, 0, 0, 0},
        new int[] {0, 0, 0, 0}),

    /* ========== [7079] ========== */

    EG70791 (7079, 1,
        new int[] {2004, 0},
        new int[] {11081, 21081, 22091, 24092, 24072, 22051},
        new int[] {0, 0, 0, 0, 0},
        new int[] {0, 0, 0, 0}),

    /* ========== [8039] ========== */

    EG80391 (8039, 1,
        new int[] {1002, 0},
        new int[] {11101, 21101, 23081, 23101, 23042, 0},
        new int[] {0, 0, 0, 0, 0},
        new int[] {0, 0, 0, 0}),

    /* ========== [8049] ========== */

    EG80491 (8049, 1,
        new int[] {4006, 0},
        new int[] {14071, 24061, 24092, 24071, 22071, 0},
        new int[] {0, 0, 0, 0, 0},
        new int[] {0, 0, 0, 0}),

    /* ========== [8059] ========== */

    EG80591 (8059, 1,
        new int[] {2001, 0},
        new int[] {12101, 22101, 22082, 22034, 22071, 0},
        new int[] {0, 0, 0, 0, 0},
        new int[] {0, 0, 0, 0}),

    /* ========== [8079] ========== */

    EG80791 (8079, 1,
        new int[] {1008, 0},
        new int[] {11083, 21083, 21093, 22092, 24091, 0},
        new int[] {0, 0, 0, 0, 0},
        new int[] {0, 0, 0, 0}),

    /* ========== [9039] ========== */

    EG90391 (9039, 1,
        new int[] {3002, 0},
        new int[] {12092, 22024, 22071, 21093, 22092, 0},
        new int[] {0, 0, 0, 0, 0},
        new int[] {0, 0, 0, 0}),

    /* ========== [9049] ========== */

    EG90491 (9049, 1,
        new int[] {2002, 0},
        new int[] {12091, 23102, 22091, 22071, 22051, 0},
        new int[] {0, 0, 0, 0, 0},
        new int[] {0, 0, 0, 0}),

    /* ========== [9069] ========== */

    EG90691 (9069, 1,
        new int[] {1003, 0},
        new int[] {11092, 21092, 24092, 24072, 24101, 0},
        new int[] {0, 0, 0, 0, 0},
        new int[] {0, 0, 0, 0}),

    /* ========== [9079] ========== */

    EG90791 (9079, 1,
        new int[] {4006, 0},
        new int[] {13092, 23092, 24102, 24081, 24071, 0},
        new int[] {0, 0, 0, 0, 0},
        new int[] {0, 0, 0, 0}),

    /* ========== [9099] ========== */

    EG90991 (9099, 1,
        new int[] {1008, 0},
        new int[] {12092, 21093, 22101, 24082, 21083, 0},
        new int[] {0, 0, 0, 0, 0},
        new int[] {0, 0, 0, 0}),

    /* ========== [9109] ========== */

    EG91091 (9109, 1,
        new int[] {1006, 0},
        new int[] {11094, 21094, 21051, 22093, 21092, 23092},
        new int[] {0, 0, 0, 0, 0},
        new int[] {0, 0, 0, 0}),

    /* ========== [10019] ========== */

    EG100191 (10019, 1,
        new int[] {4002, 0},
        new int[] {14101, 24101, 24102, 24091, 24092, 0},
        new int[] {0, 0, 0, 0, 0},
        new int[] {0, 0, 0, 0}),

    /* ========== [10059] ========== */

    EG100591 (10059, 1,
        new int[] {4008, 0},
        new int[] {12101, 22101, 23092, 22081, 22061, 0},
        new int[] {0, 0, 0, 0, 0},
        new int[] {0, 0, 0, 0}),

    /**
     * Shares ID 10059 and equip 4008 with NO 1 but carries a different skill list, starting 13102
     * rather than 12101.
     */
    EG100592 (10059, 2,
        new int[] {4008, 0},
        new int[] {13102, 23102, 23092, 23082, 22061, 0},
        new int[] {0, 0, 0, 0, 0},
        new int[] {0, 0, 0, 0}),

    /* ========== [10069] ========== */

    EG100691 (10069, 1,
        new int[] {1007, 0},
        new int[] {12102, 22102, 23102, 23091, 22093, 0},
        new int[] {0, 0, 0, 0, 0},
        new int[] {0, 0, 0, 0}),

    /* ========== [10079] ========== */

    EG100791 (10079, 1,
        new int[] {1007, 0},
        new int[] {11103, 21103, 22101, 22092, 21093, 0},
        new int[] {0, 0, 0, 0, 0},
        new int[] {0, 0, 0, 0}),

    /**
     * Differs from NO 1 in equip (1004 against 1007) and in the second and fifth skills.
     */
    EG100792 (10079, 2,
        new int[] {1004, 0},
        new int[] {11103, 21082, 22101, 22092, 22093, 0},
        new int[] {0, 0, 0, 0, 0},
        new int[] {0, 0, 0, 0}),

    /* ========== [11029] ========== */

    EG110291 (11029, 1,
        new int[] {2005, 0},
        new int[] {12112, 22112, 23101, 23112, 22121, 0},
        new int[] {0, 0, 0, 0, 0},
        new int[] {0, 0, 0, 0}),

    /* ========== [11049] ========== */

    EG110491 (11049, 1,
        new int[] {4005, 0},
        new int[] {13112, 23112, 21112, 21103, 23101, 0},
        new int[] {0, 0, 0, 0, 0},
        new int[] {0, 0, 0, 0}),

    /* ========== [11059] ========== */

    EG110591 (11059, 1,
        new int[] {1006, 0},
        new int[] {11113, 21113, 23102, 22101, 22093, 24072},
        new int[] {0, 0, 0, 0, 0},
        new int[] {0, 0, 0, 0}),

    /* ========== [11079] ========== */

    EG110791 (11079, 1,
        new int[] {4005, 0},
        new int[] {14111, 24111, 24091, 24092, 22092, 21093},
        new int[] {0, 0, 0, 0, 0},
        new int[] {0, 0, 0, 0}),

    /* ========== [12029] ========== */

    EG120291 (12029, 1,
        new int[] {1007, 0},
        new int[] {11122, 21122, 23111, 22102, 22091, 0},
        new int[] {0, 0, 0, 0, 0},
        new int[] {0, 0, 0, 0}),

    /* ========== [12039] ========== */

    EG120391 (12039, 1,
        new int[] {1006, 0},
        new int[] {11123, 21123, 21103, 22101, 21083, 0},
        new int[] {0, 0, 0, 0, 0},
        new int[] {0, 0, 0, 0}),

    /**
     * Same equip as NO 1 for ID 12039 but an entirely different skill list.
     */
    EG120392 (12039, 2,
        new int[] {1006, 0},
        new int[] {11121, 21121, 23101, 24102, 21101, 0},
        new int[] {0, 0, 0, 0, 0},
        new int[] {0, 0, 0, 0}),

    /* ========== [12049] ========== */

    EG120491 (12049, 1,
        new int[] {2005, 0},
        new int[] {12122, 22122, 22111, 22112, 22093, 23062},
        new int[] {0, 0, 0, 0, 0},
        new int[] {0, 0, 0, 0}),

    /**
     * Differs from NO 1 in both equip and every skill slot.
     */
    EG120492 (12049, 2,
        new int[] {1005, 0},
        new int[] {14121, 24121, 21101, 21081, 22061, 21051},
        new int[] {0, 0, 0, 0, 0},
        new int[] {0, 0, 0, 0}),

    /* ========== [12069] ========== */

    EG120691 (12069, 1,
        new int[] {1007, 0},
        new int[] {13122, 23122, 21122, 21123, 21111, 24101},
        new int[] {0, 0, 0, 0, 0},
        new int[] {0, 0, 0, 0}),

    /**
     * Shares the first four skills with NO 1 and differs in equip and in the last two skills.
     */
    EG120692 (12069, 2,
        new int[] {1004, 0},
        new int[] {13122, 23122, 21122, 21123, 22101, 24091},
        new int[] {0, 0, 0, 0, 0},
        new int[] {0, 0, 0, 0}),

    /* ========== [12079] ========== */

    EG120791 (12079, 1,
        new int[] {3006, 0},
        new int[] {13121, 23121, 21123, 23081, 23112, 23071},
        new int[] {0, 0, 0, 0, 0},
        new int[] {0, 0, 0, 0}),

    /**
     * Differs from NO 1 in equip (3003 against 3006) and in all six skills.
     */
    EG120792 (12079, 2,
        new int[] {3003, 0},
        new int[] {12121, 21122, 24121, 24122, 21102, 21111},
        new int[] {0, 0, 0, 0, 0},
        new int[] {0, 0, 0, 0}),

    /* ========== [13039] ========== */

    EG130391 (13039, 1,
        new int[] {2001, 0},
        new int[] {12121, 22121, 23121, 22131, 24131, 22112},
        new int[] {0, 0, 0, 0, 0},
        new int[] {0, 0, 0, 0}),

    /* ========== [13049] ========== */

    EG130491 (13049, 1,
        new int[] {4005, 0},
        new int[] {11131, 21131, 24121, 0, 0, 0},
        new int[] {0, 0, 0, 0, 0},
        new int[] {0, 0, 0, 0}),

    /**
     * Like NO 1 and NO 3 of ID 13049, only the first three skill slots are filled. This variant
     * uses equip 3003.
     */
    EG130492 (13049, 2,
        new int[] {3003, 0},
        new int[] {14122, 24122, 21123, 0, 0, 0},
        new int[] {0, 0, 0, 0, 0},
        new int[] {0, 0, 0, 0}),

    /**
     * Third variant of 13049, with equip 1007 and its own three skills.
     */
    EG130493 (13049, 3,
        new int[] {1007, 0},
        new int[] {11123, 21123, 22131, 0, 0, 0},
        new int[] {0, 0, 0, 0, 0},
        new int[] {0, 0, 0, 0}),

    /* ========== [13069] ========== */

    EG130691 (13069, 1,
        new int[] {1007, 0},
        new int[] {13131, 23131, 22122, 23122, 22111, 23101},
        new int[] {0, 0, 0, 0, 0},
        new int[] {0, 0, 0, 0}),

    /**
     * The skill list is the same as NO 1 of ID 13069; only equip differs, 1002 against 1007.
     */
    EG130692 (13069, 2,
        new int[] {1002, 0},
        new int[] {13131, 23131, 22122, 23122, 22111, 23101},
        new int[] {0, 0, 0, 0, 0},
        new int[] {0, 0, 0, 0}),

    /**
     * Identical data to EG130692.
     */
    EG130693 (13069, 3,
        new int[] {1002, 0},
        new int[] {13131, 23131, 22122, 23122, 22111, 23101},
        new int[] {0, 0, 0, 0, 0},
        new int[] {0, 0, 0, 0}),

    /**
     * Same skills as the other 13069 variants, with equip 2003.
     */
    EG130694 (13069, 4,
        new int[] {2003, 0},
        new int[] {13131, 23131, 22122, 23122, 22111, 23101},
        new int[] {0, 0, 0, 0, 0},
        new int[] {0, 0, 0, 0}),

    /* ========== [14059] ========== */

    EG140591 (14059, 1,
        new int[] {2007, 0},
        new int[] {12121, 22121, 22111, 22112, 22102, 23102},
        new int[] {0, 0, 0, 0, 0},
        new int[] {0, 0, 0, 0}),

    /* ========== [14069] ========== */

    EG140691 (14069, 1,
        new int[] {4005, 0},
        new int[] {13132, 23132, 22131, 22121, 22122, 22092},
        new int[] {0, 0, 0, 0, 23131},
        new int[] {0, 0, 0, 0}),

    /* ========== [14079] ========== */

    EG140791 (14079, 1,
        new int[] {2007, 0},
        new int[] {11132, 21132, 24122, 22112, 23101, 21103},
        new int[] {0, 0, 0, 0, 21132},
        new int[] {0, 0, 0, 0}),

    /**
     * The accessory literal is written {0,0, 0, 0}. It is still four zeros, and only spacing
     * differs from other entries. Its combo uses only the last slot.
     */
    EG140792 (14079, 2,
        new int[] {2007, 0},
        new int[] {14132, 24132, 24122, 22112, 23101, 21103},
        new int[] {0, 0, 0, 0, 24132},
        new int[] {0,0, 0, 0}),

    /* ========== [14089] ========== */

    EG140891 (14089, 1,
        new int[] {2005, 0},
        new int[] {12132, 22132, 23131, 24111, 23092, 0},
        new int[] {0, 0, 0, 22101, 0},
        new int[] {0, 0, 0, 0}),

    /* ========== [15039] ========== */

    EG150392 (15039, 2,
        new int[] {1004, 0},
        new int[] {11141, 21141, 21132, 24132, 21122, 23123},
        new int[] {0, 0, 0, 0, 23101},
        new int[] {51081, 50001, 50002, 50003}),

    /* ========== [15049] ========== */

    EG150491 (15049, 1,
        new int[] {3002, 0},
        new int[] {13141, 23141, 23132, 24121, 21081, 22132},
        new int[] {0, 0, 0, 23121, 22121},
        new int[] {51071, 52004, 52004, 52004}),

    /* ========== [15059] ========== */

    EG150591 (15059, 1,
        new int[] {1005, 0},
        new int[] {14141, 24141, 22132, 22121, 21132, 21113},
        new int[] {0, 0, 0, 23131, 23131},
        new int[] {50101, 50102, 50103, 50009}),

    /* ========== [15109] ========== */

    EG151091 (15109, 1,
        new int[] {4005, 0},
        new int[] {12141, 22132, 22122, 22111, 22112, 23112},
        new int[] {0, 22122, 22122, 0, 0},
        new int[] {53002, 52004, 52005, 52006}),

    /**
     * Identical data to EG151093. Both hold equip 1006 and put 24091 in the last combo slot.
     */
    EG151092 (15109, 2,
        new int[] {1006, 0},
        new int[] {14142, 24142, 24132, 23131, 24102, 24091},
        new int[] {0, 0, 0, 0, 24091},
        new int[] {53002, 51071, 51081, 50007}),

    /**
     * Duplicate of EG151092 under NO 3.
     */
    EG151093 (15109, 3,
        new int[] {1006, 0},
        new int[] {14142, 24142, 24132, 23131, 24102, 24091},
        new int[] {0, 0, 0, 0, 24091},
        new int[] {53002, 51071, 51081, 50007}),

    /* ========== [15159] ========== */

    EG151591 (15159, 1,
        new int[] {4005, 0},
        new int[] {12142, 22142, 24121, 24122, 21121, 21122},
        new int[] {0, 0, 0, 0, 0},
        new int[] {51071, 52007, 50102, 50006}),

    /**
     * Matches NO 1 of ID 15159 except equip, 4002 against 4005.
     */
    EG151592 (15159, 2,
        new int[] {4002, 0},
        new int[] {12142, 22142, 24121, 24122, 21121, 21122},
        new int[] {0, 0, 0, 0, 0},
        new int[] {51071, 52007, 50102, 50006}),

    /* ========== [15229] ========== */

    EG152291 (15229, 1,
        new int[] {1005, 0},
        new int[] {11142, 21142, 24122, 24102, 21102, 22093},
        new int[] {0, 0, 0, 0, 22093},
        new int[] {53001, 50103, 51081, 50009}),

    /**
     * Differs from NO 1 in equip, skills, combo and the first accessory, and fills two combo slots
     * (22091, 22071).
     */
    EG152292 (15229, 2,
        new int[] {1006, 0},
        new int[] {14131, 21141, 24131, 22131, 22091, 22071},
        new int[] {0, 0, 0, 22091, 22071},
        new int[] {50101, 50103, 51081, 50009}),

    /* ========== [15259] ========== */

    EG152591 (15259, 1,
        new int[] {2004, 0},
        new int[] {14141, 24141, 22132, 22121, 21132, 21113},
        new int[] {0, 0, 0, 23131, 23131},
        new int[] {51071, 50102, 50103, 50008}),

    /* ========== [16029] ========== */

    EG160291 (16029, 1,
        new int[] {1008, 4006},
        new int[] {14151, 24151, 24132, 21131, 24122, 22112},
        new int[] {0, 21131, 21131, 0, 0},
        new int[] {51061, 51091, 50102, 50103}),

    /* ========== [16039] ========== */

    EG160391 (16039, 1,
        new int[] {1003, 1006},
        new int[] {13151, 22151, 23151, 21142, 21141, 22131},
        new int[] {0, 0, 21142, 0, 0},
        new int[] {52001, 52002, 50004, 50005}),

    /* ========== [16049] ========== */

    EG160491 (16049, 1,
        new int[] {2005, 3006},
        new int[] {13151, 23151, 22132, 22121, 23121, 23131},
        new int[] {0, 0, 0, 23121, 0},
        new int[] {53001, 53002, 52004, 52006}),

    /* ========== [16059] ========== */

    EG160591 (16059, 1,
        new int[] {1003, 1006},
        new int[] {12142, 22153, 22154, 23154, 24153, 22121},
        new int[] {0, 0, 0, 0, 22121},
        new int[] {53002, 53004, 52004, 52006}),

    /* ========== [17019] ========== */

    EG170191 (17019, 1,
        new int[] {1002, 2007},
        new int[] {14152, 24154, 23152, 24142, 24112, 24102},
        new int[] {0, 0, 0, 0, 0},
        new int[] {52007, 53001, 50202, 50204}),

    /* ========== [17029] ========== */

    EG170291 (17029, 1,
        new int[] {1003, 1006},
        new int[] {14152, 24154, 22155, 24151, 24141, 21084},
        new int[] {0, 22131, 0, 0, 0},
        new int[] {53003, 50201, 50202, 50204}),

    /* ========== [17039] ========== */

    EG170391 (17039, 1,
        new int[] {1004, 4003},
        new int[] {11152, 21154, 22152, 24122, 23102, 22082},
        new int[] {0, 0, 21154, 0, 0},
        new int[] {53003, 53002, 50202, 50203}),

    /**
     * The accessory array repeats 50202 in its last two slots. The enum does not check for
     * duplicate values within an array, so callers receive both copies.
     */
    EG170392 (17039, 2,
        new int[] {1007, 4003},
        new int[] {11152, 21154, 22155, 24122, 23102, 21084},
        new int[] {0, 0, 21154, 0, 0},
        new int[] {53003, 53002, 50202, 50202}),

    /* ========== [17049] ========== */

    EG170491 (17049, 1,
        new int[] {2004, 4001},
        new int[] {12152, 23153, 22154, 24142, 23132, 22132},
        new int[] {0, 0, 0, 0, 0},
        new int[] {53001, 53002, 52004, 52006}),

    /* ========== [17059] ========== */

    EG170591 (17059, 1,
        new int[] {2005, 2006},
        new int[] {11152, 21154, 22155, 21152, 24153, 21141},
        new int[] {0, 0, 0, 0, 0},
        new int[] {53001, 53002, 50202, 50204}),

    /* ========== [17069] ========== */

    EG170691 (17069, 1,
        new int[] {2001, 2004},
        new int[] {12152, 21154, 22155, 24151, 22152, 21141},
        new int[] {0, 0, 0, 0, 0},
        new int[] {53001, 53002, 50201, 50203}),

    /* ========== [18039] ========== */

    EG180391 (18039, 1,
        new int[] {1003, 1004},
        new int[] {11161, 21161, 22161, 24162, 24153, 24132},
        new int[] {0, 0, 0, 24153, 24141},
        new int[] {53003, 51081, 52017, 52020}),

    /* ========== [18049] ========== */

    EG180491 (18049, 1,
        new int[] {2005, 3003},
        new int[] {11162, 21162, 23162, 22153, 21141, 22121},
        new int[] {0, 0, 0, 0, 0},
        new int[] {53003, 52004, 52018, 51021}),

    /* ========== [18069] ========== */

    EG180691 (18069, 1,
        new int[] {1008, 4006},
        new int[] {14162, 24162, 22161, 24152, 23151, 21142},
        new int[] {0, 0, 0, 0, 0},
        new int[] {50101, 50102, 50103, 52020}),

    /* ========== [18079] ========== */

    EG180791 (18079, 1,
        new int[] {1006, 2004},
        new int[] {12162, 22162, 24153, 24152, 23154, 22154},
        new int[] {0, 0, 0, 0, 0},
        new int[] {51081, 52017, 53002, 50202}),

    /* ========== [51109] ========== */

    EG511091 (51109, 1,
        new int[] {4005, 4006},
        new int[] {13123, 23153, 21123, 22121, 22112, 22091},
        new int[] {0, 0, 0, 0, 0},
        new int[] {50101, 50102, 50103, 50104}),

    /**
     * Duplicate of EG511091, both equip slots and all arrays included, under NO 2.
     */
    EG511092 (51109, 2,
        new int[] {4005, 4006},
        new int[] {13123, 23153, 21123, 22121, 22112, 22091},
        new int[] {0, 0, 0, 0, 0},
        new int[] {50101, 50102, 50103, 50104}),

    /* ========== [54069] ========== */

    EG540691 (54069, 1,
        new int[] {1005, 2007},
        new int[] {11043, 21152, 21043, 23151, 24151, 24121},
        new int[] {0, 0, 0, 0, 0},
        new int[] {53003, 52007, 50204, 50204}),

    /* ========== [56079] ========== */

    EG560791 (56079, 1,
        new int[] {2007, 1006},
        new int[] {12062, 22152, 22062, 24142, 23132, 23131},
        new int[] {0, 0, 21141, 0, 0},
        new int[] {51071, 50101, 52006, 53002}),

    /* ========== [57079] ========== */

    EG570791 (57079, 1,
        new int[] {2004, 3007},
        new int[] {11081, 21153, 21132, 24132, 22121, 24111},
        new int[] {0, 22091, 21131, 0, 0},
        new int[] {53003, 53001, 51091, 50201}),

    /* ========== [59079] ========== */

    EG590791 (59079, 1,
        new int[] {4006, 4001},
        new int[] {13092, 23152, 24102, 24081, 21142, 24111},
        new int[] {0, 24102, 24142, 0, 21122},
        new int[] {53001, 53002, 50202, 50202}),

    /* ========== [60069] ========== */

    EG600691 (60069, 1,
        new int[] {1007, 2003},
        new int[] {12102, 22153, 23102, 23132, 22121, 22112},
        new int[] {0, 23102, 0, 0, 0},
        new int[] {50102, 50103, 52004, 51061}),

    /* ========== [61079] ========== */

    EG610791 (61079, 1,
        new int[] {4005, 1004},
        new int[] {14111, 24111, 24152, 24132, 23131, 24141},
        new int[] {24091, 0, 24092, 0, 0},
        new int[] {50102, 50103, 50104, 51101}),

    /* ========== [63069] ========== */

    EG630691 (63069, 1,
        new int[] {1007, 1002},
        new int[] {13131, 23131, 22122, 23154, 21131, 22111},
        new int[] {0, 0, 0, 21131, 23101},
        new int[] {53001, 53002, 50010, 50010}),

    /**
     * Same skills, combo and accessories as NO 1 of ID 63069 but with equip {1002, 4005}.
     */
    EG630692 (63069, 2,
        new int[] {1002, 4005},
        new int[] {13131, 23131, 22122, 23154, 21131, 22111},
        new int[] {0, 0, 0, 21131, 23101},
        new int[] {53001, 53002, 50010, 50010}),

    /**
     * Identical data to EG630692.
     */
    EG630693 (63069, 3,
        new int[] {1002, 4005},
        new int[] {13131, 23131, 22122, 23154, 21131, 22111},
        new int[] {0, 0, 0, 21131, 23101},
        new int[] {53001, 53002, 50010, 50010}),

    /**
     * Fourth variant of 63069, which changes only the equip pair, to {2003, 2005}.
     */
    EG630694 (63069, 4,
        new int[] {2003, 2005},
        new int[] {13131, 23131, 22122, 23154, 21131, 22111},
        new int[] {0, 0, 0, 21131, 23101},
        new int[] {53001, 53002, 50010, 50010}),

    /* ========== [64089] ========== */

    EG640891 (64089, 1,
        new int[] {2005, 2007},
        new int[] {12132, 22132, 23131, 24111, 23092, 23151},
        new int[] {22132, 22154, 0, 22101, 22151},
        new int[] {51071, 53002, 50202, 50204}),

    /* ========== [65059] ========== */

    EG650591 (65059, 1,
        new int[] {1005, 1006},
        new int[] {14141, 24141, 24153, 22121, 21142, 24132},
        new int[] {0, 22132, 0, 23131, 23131},
        new int[] {50101, 53002, 52007, 50009}),

    /* ========== [510619] ========== */

    EG5106191 (510619, 1,
        new int[] {1006, 0},
        null,
        null,
        null),

    /* ========== [520089] ========== */

    EG5200891 (520089, 1,
        new int[] {1001, 0},
        null,
        null,
        new int[] {52008, 50101, 50102, 50103}),

    /* ========== [520099] ========== */

    EG5200991 (520099, 1,
        new int[] {1008, 0},
        null,
        null,
        new int[] {53003, 50001, 50002, 50003}),

    /**
     * Same data as EG5200991. Skill and combo are null here, so Skill() and Combo() return null
     * for this constant, and any caller indexing them must test for null first.
     */
    EG5200992 (520099, 2,
        new int[] {1008, 0},
        null,
        null,
        new int[] {53003, 50001, 50002, 50003}),

    /**
     * The lone semicolon ends the constant list, which Java requires before the fields and methods
     * that follow.
     */
    ;

    /**
     * ID and NO together form the lookup key used by findByID. Neither is unique on its own.
     */
    private final int ID;
    private final int NO;
    /**
     * Two-element array of equip values in every entry here. In early entries the second slot is
     * 0.
     */
    private final int[] EQUIP;
    /**
     * Six-element array in most entries, zero-padded at the end, but null for the last four
     * constants.
     */
    private final int[] SKILL;
    /**
     * Five-element array, all zero in most early entries and null for the last four constants.
     */
    private final int[] COMBO;
    /**
     * Four-element array, null only for EG5106191 and all zero in the earlier entries.
     */
    private final int[] ACCE;

    /**
     * Runs once per constant when the enum class initializes. It neither checks array lengths nor
     * rejects null, so whatever the constant literal supplies is what the accessors return.
     */
    private SignalEnemySkill(
            final int id, final int no,
            final int[] equip, final int[] skill, final int[] combo, final int[] acce) {
        // Stores the array references as passed, without copying. Because each constant builds its
        // own literals, no two constants share an array instance even when their contents match.
        this.ID = id;
        this.NO = no;
        this.EQUIP = equip;
        this.SKILL = skill;
        this.COMBO = combo;
        this.ACCE = acce;
    }

    /**
     * Returns the record for the given ID and variant number. For example, findByID(1069, 2)
     * returns EG10692, findByID(1069, 1) returns EG10691, and findByID(1069, 3) returns null
     * because no constant holds that pair.
     */
    public static SignalEnemySkill findByID(final int id, final int no) {
        // values() builds a fresh array of all constants in declaration order on each call, so
        // each lookup is a linear scan over the whole table.
        for (SignalEnemySkill signal : SignalEnemySkill.values()) {
            // Both fields must match. Matching ID alone would return whichever variant of that ID
            // is declared first.
            if (signal.ID == id && signal.NO == no) {
                // The first match in declaration order wins. If two constants were ever given the
                // same ID and NO, the later one could not be reached through this method.
                return signal;
            }
        }
        // No constant carries this (id, no) pair. Callers must handle null, as with a gap like NO
        // 2 for ID 4059.
        return null;
    }

    /**
     * Returns the ID passed to the constructor. For EG10692 that is 1069.
     */
    public int Id() {
        return this.ID;
    }

    /**
     * Returns the variant number. For EG10692 that is 2.
     */
    public int No() {
        return this.NO;
    }

    /**
     * Returns the stored equip array itself, not a copy. Its second element is 0 in many entries.
     */
    public int[] Equip() {
        return this.EQUIP;
    }

    /**
     * Returns the stored skill array, or null for the final four constants, so length and null
     * must be checked before indexing.
     */
    public int[] Skill() {
        return this.SKILL;
    }

    /**
     * Returns the stored combo array, which is null for the final four constants and all zeros in
     * most others.
     */
    public int[] Combo() {
        return this.COMBO;
    }

    /**
     * Returns the stored accessory array. It is null for EG5106191, and values may repeat within
     * one array, as in EG150491.
     */
    public int[] Acce() {
        return this.ACCE;
    }
}
