/*
 * Holds a fixed table of signal material effects. Each row carries an id, an icon file name, a
 * format-style label with a %d placeholder and a literal %%, a base value, a per-level step, a
 * level count, a max, a repeat value, an enemy-rank threshold, an enemy level and a big-boss
 * level. The static finders scan values() in declaration order: findByID returns the first row
 * with a matching id or null, and the two list finders filter on the rank threshold or the
 * big-boss level. Value and Lv compute from their inputs; the other getters return the stored
 * columns.
 */
package jp.co.lanrotra.gamedungeonquest6.signal;

import java.util.ArrayList;
import java.util.List;

public enum SignalMaterialEffect {
    // id, model,name,baseValue,valuePerLevel,level,MAX,Repeat,ERank,enemyLevel,bigBossLevel
	MEFF50001(50001, "icon_ecc10.png","ぞくせいダメージ%d%%カット",0.041f,0.01f,5,26,0,13,11,46),
	MEFF50002(50002, "icon_ecc9.png","ぞくせいダメージ%d%%カット",0.041f,0.01f,5,26,0,13,11,46),
	MEFF50003(50003, "icon_ecc8.png","ぞくせいダメージ%d%%カット",0.041f,0.01f,5,26,0,13,11,46),
	MEFF50004(50004, "icon_ecc7.png","ぞくせいダメージ%d%%カット",0.041f,0.01f,5,26,0,13,11,46),
	MEFF50005(50005, "icon_ecc6.png","ぞくせいダメージ%d%%カット",0.081f,0.02f,5,26,0,13,11,46),
	MEFF50006(50006, "icon_ecc5.png","ぞくせいダメージ%d%%カット",0.081f,0.02f,5,26,0,13,11,46),
	MEFF50007(50007, "icon_ecc4.png","ぞくせいダメージ%d%%カット",0.081f,0.02f,5,26,0,13,11,46),
	MEFF50008(50008, "icon_ecc3.png","ぞくせいダメージ%d%%カット",0.081f,0.02f,5,26,0,13,11,46),
	MEFF50009(50009, "icon_ecc2.png","ぞくせいダメージ%d%%カット",0.081f,0.02f,5,26,0,13,11,46),
	MEFF50010(50010, "icon_ecc1.png","ぞくせいダメージ%d%%カット",0.081f,0.02f,5,26,0,13,11,46),
	
	/**
	 * Level is 0 here, so Lv(repeat) is always 0 and Value(0) stays at the base of 0.121. ERank 14
	 * means findByEnemyRank returns these rows only for a rank of 14 or more.
	 */
	MEFF50101(50101, "m_skill_024.png","どくむこうか/%d%%",0.121f,0.03f,0,0,0,14,21,29),
	MEFF50102(50102, "m_skill_064.png","まひむこうか/%d%%",0.121f,0.03f,0,0,0,14,21,29),
	MEFF50103(50103, "m_skill_040.png","こんらんむこうか/%d%%",0.121f,0.03f,0,0,0,14,21,29),
	MEFF50104(50104, "m_skill_065.png","のろいむこうか/%d%%",0.121f,0.03f,0,0,0,14,21,29),

	MEFF50201(50201, "m_skill_062.png","HP+%d%%",0.041f,0.01f,0,0,0,14,21,96),
	MEFF50202(50202, "m_skill_044.png","ATK+%d%%",0.041f,0.01f,0,0,0,14,21,96),
	MEFF50203(50203, "m_skill_045.png","DEF+%d%%",0.041f,0.01f,0,0,0,14,21,96),
	MEFF50204(50204, "m_skill_047.png","SPEED+%d%%",0.041f,0.01f,0,0,0,14,21,96),

	/**
	 * ERank and bigBossLevel are 0, so neither list finder returns these rows; only findByID
	 * reaches them. The leading zeros make these octal literals, but 00, 001 and 05 still equal 0,
	 * 1 and 5.
	 */
	MEFF50901(50901, "m_skill_067.png","メタルンそうぐうりつ+%d%%",0.001f,0.01f,0,		3,1,00,001,00),
	MEFF50902(50902, "m_skill_067.png","メタルンそうぐうりつ+%d%%",0.001f,0.01f,0,		3,1,00,001,00),
	MEFF50903(50903, "m_skill_067.png","メタルンそうぐうりつ+%d%%",0.001f,0.01f,0,		3,1,00,001,00),
	MEFF50911(50911, "m_skill_067.png","そざいドロップりつ+%d%%",0.001f,0.01f,0,			3,1,00,001,00),
	MEFF50912(50912, "m_skill_067.png","そざいドロップりつ+%d%%",0.001f,0.01f,0,			3,1,00,001,00),

	/**
	 * Level is 15, so Lv(repeat) is 15*repeat. For MEFF51021, Value(15) gives 0.051+15*0.03 =
	 * 0.501. Rows with ERank 00 (51011, 51051, 51121) never come back from findByEnemyRank, and
	 * rows with bigBossLevel 00 never come back from findByBigBoss.
	 */
	MEFF51011(51011, "m_skill_037.png","じょうたいこうかむこう/%d%%",0.001f,0.04f,15,     25,0,00,05,00),
	MEFF51021(51021, "m_skill_045.png","DEF+%d%%",          0.051f,0.03f,15,            30,0,13,05,30),
	MEFF51031(51031, "m_skill_015.png","まほうかいひ/%d%%",   0.046f,0.015f,15,          30,0,14,05,30),
	MEFF51041(51041, "m_skill_062.png","HP/ATK+%d%%",       0.051f,0.01f,15,           30,0,13,05,30),
	MEFF51051(51051, "m_skill_076.png","コンボダメージ%d%%UP",0.121f,0.075f,15,        30,0,00,05,00),
	MEFF51061(51061, "m_skill_051.png","SPEED DOWN こうか+%d%%",0.001f,0.03f,15,      30,0,13,05,00),
	MEFF51071(51071, "m_skill_038.png","じょうたいいじょうむこうか/%d%%",0.001f,0.03f,15,30,0,13,05,30),
	MEFF51081(51081, "m_shield_003g.png","HPはんぶんいかでダメージ%d%%カット",0.051f,0.02f,15,30,0,13,05,30),
	MEFF51091(51091, "m_skill_073.png","ダブルヒット/%d%%",0.101f,0.02f,15,             30,0,13,05,30),
	MEFF51101(51101, "icon_ecc1.png","ぞくせい+%d%%",       0.101f,0.05f,15,           30,0,13,05,30),
	MEFF51111(51111, "m_skill_044.png","HPさいだいじにATK+%d%%",0.051f,0.04f,15,      30,0,13,05,30),
	MEFF51121(51121, "m_skill_067.png","ジュエルドロップ/%d%%",    0.041f,0.01f,15,   30,0,00,05,00),

	/**
	 * Most rows here use MAX 30. 52006 and 52009 use 19, and 52012 and 52023 use 20. Rows with
	 * ERank 00 are left out of the rank lookup.
	 */
	MEFF52001(52001, "m_skill_082.png","クリティカルダメージ%d%%UP",	0.001f,0.10f,15,30,0,13,05,30),
	MEFF52002(52002, "m_skill_082.png","クリティカルかくりつ%d%%UP",	0.001f,0.10f,15,30,0,13,05,30),
	MEFF52003(52003, "m_skill_058.png","ねらわれやすさ%d%%UP",		0.001f,0.10f,15,30,0,00,05,00),
	MEFF52004(52004, "m_skill_078.png","チャージなし/%d%%",			0.001f,0.03f,15,30,0,13,05,30),
	MEFF52005(52005, "m_skill_046.png","まほうこうげきUP+%d%%/まほういがいDOWN",0.121f,0.075f,15,	30,0,13,05,30),
	MEFF52006(52006, "m_shield_003g.png","チャージちゅうダメージ%d%%カット",		0.001f,0.05f,15,19,0,13,05,00),
	MEFF52007(52007, "m_skill_018.png","こうげきをうけるとATK%d%%UP",			0.476f,0.025f,	15,30,0,13,05,30),
	MEFF52008(52008, "m_skill_044.png","たんたいこうげきのダメージ%d%%UP",			0.251f,0.15f,		15,30,0,13,05,30),
	MEFF52009(52009, "m_shield_003g.png","はんげきダメージ%d%%カット",				0.001f,0.05f,	15,19,0,13,05,00),
	MEFF52010(52010, "m_skill_011.png","HPかいふくりょう%d%%UP",			0.121f,0.075f,		15,30,0,00,05,00),
	MEFF52011(52011, "m_skill_076.png","コンボダメージ%d%%UP",				0.121f,0.075f,	15,30,0,00,05,00),
	MEFF52012(52012, "m_skill_073.png","クリティカルでヒット+1/%d%%でさらに+1",			0.001f,0.05f,15,20,0,00,05,00),
	MEFF52013(52013, "m_skill_018.png","チャージちゅうこうげきをうけるとATK%d%%UP",			0.401f,0.1f,		15,30,0,13,05,30),
	MEFF52014(52014, "m_skill_044.png","ATK+%d%%/チャージかさん",			0.176f,0.075f,		15,30,0,00,05,00),
	MEFF52015(52015, "m_skill_073.png","ヒット2ばい/%d%%",			0.051f,0.01f,		15,30,0,00,05,00),
	MEFF52016(52016, "m_skill_067.png","ドロップジュエルすう2ばい/%d%%",			0.051f,0.005f,		15,30,0,00,05,00),
	MEFF52017(52017, "m_skill_016.png","UPこうかをぬすむ/%d%%",	0.151f,0.03f,	15,30,0,14,05,30),
	MEFF52018(52018, "m_skill_015.png","じょうたいいじょうでSPEED%d%%UP",0.451f,0.05f,	15,30,0,14,05,30),
	MEFF52019(52019, "m_skill_062.png","HP+%d%%",	0.051f,0.03f,	15,30,0,00,05,30),
	MEFF52020(52020, "m_skill_081.png","ぼうぎょむし/%d%%",	0.001f,0.03f,	15,30,0,13,05,30),
	MEFF52021(52021, "m_skill_015.png","こうげきかいひ/%d%%",	0.015f,0.006f,	15,30,0,13,05,30),
	MEFF52022(52022, "m_skill_044.png","どくじょうたいのときATK+%d%%",	0.176f,0.075f,	15,30,0,14,05,30),
	MEFF52023(52023, "icon_ecc6.png","ぞくせいのヒット+2/%d%%でさらに+2",0.001f,0.05f,15,20,0,00,05,00),
	MEFF52024(52024, "m_skill_015.png","れんぞくこうどう/%d%%",			0.001f,0.02f,15,30,0,14,05,30),


	/**
	 * Level and MAX are both 15. With base 1.001 and step 0.1, Value(15) gives 2.501, while
	 * MEFF53004's step of 1.00 gives 16.001.
	 */
	MEFF53001(53001, "m_skill_064.png","まひをうけるとSPEED%d%%UP",	1.001f,0.1f,		15,15,0,00,05,15),
	MEFF53002(53002, "m_skill_065.png","こんらんをうけるとSPEED%d%%UP",	1.001f,0.1f,		15,15,0,00,05,15),
	MEFF53003(53003, "m_skill_038.png","じょうたいいじょうむこうか/%d%%",	0.001f,0.05f,		15,15,0,00,10,15),
	MEFF53004(53004, "m_skill_070.png","たいせいこうか%d%%UP",				0.001f,1.00f,		15,15,0,00,10,15),

	/**
	 * Both ERank and bigBossLevel are 0, so these rows are reachable only through findByID. Level
	 * 0 keeps Value at the base.
	 */
	MEFF54001(54001, "icon_ecc10.png","ぞくせい+%d%%",               0.061f,0.015f,0,             0,0,0,21,00),
	MEFF54002(54002, "icon_ecc9.png","ぞくせい+%d%%",                0.061f,0.015f,0,             0,0,0,21,00),
	MEFF54003(54003, "icon_ecc8.png","ぞくせい+%d%%",                0.061f,0.015f,0,             0,0,0,21,00),
	MEFF54004(54004, "icon_ecc7.png","ぞくせい+%d%%",                0.061f,0.015f,0,             0,0,0,21,00),
	MEFF54005(54005, "icon_ecc6.png","ぞくせい+%d%%",                0.121f,0.03f,0,             0,0,0,21,00),
	MEFF54006(54006, "icon_ecc5.png","ぞくせい+%d%%",                0.121f,0.03f,0,             0,0,0,21,00),
	MEFF54007(54007, "icon_ecc4.png","ぞくせい+%d%%",                0.121f,0.03f,0,             0,0,0,21,00),
	MEFF54008(54008, "icon_ecc3.png","ぞくせい+%d%%",                0.121f,0.03f,0,             0,0,0,21,00),
	MEFF54009(54009, "icon_ecc2.png","ぞくせい+%d%%",                0.121f,0.03f,0,             0,0,0,21,00),
	MEFF54010(54010, "icon_ecc1.png","ぞくせい+%d%%",                0.121f,0.03f,0,             0,0,0,21,00),

	/**
	 * As with the rows above, the zero level, rank and big-boss columns keep these out of both
	 * list finders and fix Lv at 0.
	 */
	MEFF54011(54011, "m_skill_013a.png","ぜんたいか/%d%%",            0.001f,0.02f,0,      0,0,0,15,00),
	MEFF54012(54012, "m_skill_015.png","れんぞくこうどう/%d%%",       0.001f,0.02f,0,      0,0,0,15,00),
	MEFF54013(54013, "m_skill_038.png","じょうたいいじょうむこうか/%d%%",0.001f,0.01f,0,      0,0,0,15,00),
	MEFF54014(54014, "m_skill_073.png","ダブルヒット/%d%%",           0.101f,0.01f,0,      0,0,0,15,00),
	MEFF54015(54015, "m_skill_018.png","こうげきをうけるとATK%d%%UP", 0.476f,0.025f,0,     0,0,0,15,00),
	MEFF54016(54016, "m_shield_003g.png","ぜったいぼうぎょ/%d%%",     0.001f,0.01f,0,      0,0,0,15,00),
	MEFF54017(54017, "m_skill_075.png","クリティカル/%d%%",           0.001f,0.02f,0,      0,0,0,15,00),
	MEFF54018(54018, "m_skill_078.png","チャージなし/%d%%",           0.001f,0.01f,0,      0,0,0,15,00),
	MEFF54019(54019, "m_skill_076.png","コンボダメージ%d%%UP",        0.121f,0.075f,0,     0,0,0,15,00),
	;
	/**
	 * findByID and isEqual match on this value, and every row above has a distinct one.
	 */
	private final int ID;
	private final String MODEL;
	private final String NAME;
	private final float baseValue;
	private final float valuePerLevel;
	private final int level;
	private final int MAX;
	private final int REPEAT;
	/**
	 * A value of 0 marks the row as never selected by findByEnemyRank.
	 */
	private final int ERANK;
	private final int enemyLevel;
	private final int bigBossLevel;

	private SignalMaterialEffect(int id, String model, String name, float baseValue, float valuePerLevel, int level, int MAX, int REPEAT, int ERank, int enemyLevel, int bigBossLevel) {
		this.ID = id;
		this.MODEL = model;
		this.NAME = name;
		this.baseValue = baseValue;
		this.valuePerLevel = valuePerLevel;
		this.level = level;
		this.MAX = MAX;
		this.REPEAT = REPEAT;
		this.ERANK = ERank;
		this.enemyLevel = enemyLevel;
		this.bigBossLevel = bigBossLevel;
	}

	/**
	 * Does a linear scan on every call. An unknown id returns null, so callers must check the
	 * result before use.
	 */
	public static SignalMaterialEffect findByID(int id){
		for(SignalMaterialEffect data : values()){
			if(data.ID == id){ return data; }
		}
		return null;
	}

	/**
	 * Adds a row when 0 < ERANK <= enemyRank. For example, a rank of 13 picks the ERank-13 rows
	 * but not the ERank-14 rows, and a rank of 0 or less yields an empty list. Each call builds a
	 * new mutable list in declaration order.
	 */
	public static List<SignalMaterialEffect> findByEnemyRank(int enemyRank){
		List<SignalMaterialEffect> result = new ArrayList<>();
		for(SignalMaterialEffect data : values()){		// 0の時除く
			if( 0<data.ERANK && enemyRank >= data.ERANK) {result.add(data);}
		}
		return result;
	}
	/**
	 * Keeps every row with a positive bigBossLevel, in declaration order, in a fresh list per
	 * call. The rank columns play no part here.
	 */
	public static List<SignalMaterialEffect> findByBigBoss(){
		List<SignalMaterialEffect> result = new ArrayList<>();
		for(SignalMaterialEffect data : values()){
			if(data.bigBossLevel>0) {result.add(data);}
		}
		return result;
	}

	/**
	 * Returns false for null; otherwise the result depends only on whether the two ids are equal.
	 */
	public boolean isEqual(SignalMaterialEffect other) {
		return other == null ? false : this.Id()==other.Id() ? true : false ;
	}

	// Getter
	public int Id() {return ID;	}
	public String Model() { return MODEL; }
	public String Name() {return NAME;}
	/**
	 * Value is linear in lv and is not clamped by Max. For example, MEFF50005 with Value(3) gives
	 * 0.081+3*0.02, about 0.141 in float arithmetic.
	 */
	public float Value(int lv) {return baseValue+lv*valuePerLevel;}
	/**
	 * Scales the row's level by repeat, so any row with level 0 gives 0 whatever repeat is passed.
	 */
	public int Lv(int repeat) { return level*repeat;}
	public int Max() { return MAX; }
	public int Repeat() {return REPEAT;}
	public int ERank() {return ERANK;}
	public int ELv() {return enemyLevel;}
	public int BLv() {return bigBossLevel;}
}
