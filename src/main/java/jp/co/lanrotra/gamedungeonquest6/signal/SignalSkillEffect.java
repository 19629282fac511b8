/*
 * Defines a fixed table of skill effects as enum constants. Each constant carries an integer ID,
 * an image file name, a display label, a float value, a count and seven integer flag or kind
 * columns. Callers turn an ID into a constant with findByID, compare constants by ID with isEqual,
 * and read the columns through the capitalized getters. Every field is set once in the
 * constructor, and no method shown writes it again. IDs above 50000 form a separate group, which
 * IsAcce reports as true.
 */
package jp.co.lanrotra.gamedungeonquest6.signal;

// スキルエフェクト類
public enum SignalSkillEffect {
	/****** スキルエフェクト ******/
	SEFF1(        1, "m_skill_075.png", "ときどきクリティカル",   		 0.5f,  30, 1, 0, 0, 0, 0, 0, 0 ),
	/**
	 * The columns after the label follow the constructor order: value, cnt, isCombo, isNone, isUp,
	 * isDown, isHeal, isClear, isHealSelf. So SEFF2 has value 2.0, count 10 and combo flag 1, with
	 * every later column 0.
	 */
	SEFF2(        2, "m_skill_075.png", "ときどきクリティカル",   		 2.0f,  10, 1, 0, 0, 0, 0, 0, 0 ),
	SEFF3(        3, "m_skill_075.png", "どくのあいてにクリティカル",	 2.0f,   0, 1, 0, 0, 0, 0, 0, 0 ),
	SEFF4(        4, "m_skill_057.png", "HPきゅうしゅう",        	 1.0f,   0, 1, 0, 0, 0, 0, 0, 0 ),
	SEFF5(        5, "m_skill_073.png", "ダブルヒット",                 0.0f,   0, 1, 0, 0, 0, 0, 0, 0 ),
	SEFF6(        6, "m_skill_073.png", "トリプルヒット",               0.0f,   0, 1, 0, 0, 0, 0, 0, 0 ),
	SEFF7(        7, "m_skill_075.png", "ときどきクリティカル", 		 6.0f,  25, 1, 0, 0, 0, 0, 0, 0 ),
	SEFF11(      11, "m_skill_011.png", "HPをかいふく",                 0.0f,   0, 1, 0, 0, 0, 1, 0, 0 ),
	/**
	 * The kind codes in isUp and isDown line up by label in both columns: ATK rows use 1, DEF 2,
	 * SPEED 3, magic attack 4 and magic defense 5. SEFF12 and SEFF21 show this for ATK.
	 */
	SEFF12(      12, "m_skill_044.png", "ATK UP",						 0.0f,   4, 1, 0, 1, 0, 0, 0, 0 ),
	SEFF13(      13, "m_skill_045.png", "DEF UP",                        0.0f,   4, 1, 0, 2, 0, 0, 0, 0 ),
	SEFF14(      14, "m_skill_046.png", "まほうこうげきUP",            	 0.0f,   4, 1, 0, 4, 0, 0, 0, 0 ),
	SEFF15(      15, "m_skill_070.png", "まほうぼうぎょUP",           	 0.0f,   4, 1, 0, 5, 0, 0, 0, 0 ),
	SEFF16(      16, "m_skill_047.png", "SPEED UP",						 0.2f,   4, 1, 0, 3, 0, 0, 0, 0 ),
	SEFF17(      17, "m_skill_010.png", "じょうたいかいふく",             0.0f,   0, 0, 0, 0, 0, 0, 1, 0 ),
	/**
	 * Rows whose label names two stats still store a single isUp code, here 2, so this table
	 * records only one kind for them.
	 */
	SEFF18(      18, "m_skill_044.png", "DEF UP/SPEED UP",				 0.3f,   4, 1, 0, 2, 0, 0, 0, 0 ),
	SEFF19(      19, "m_shield_003g.png", "ぜったいぼうぎょ",			 1.0f,   1, 0, 0, 9, 0, 0, 0, 0 ),
	SEFF20(      20, "m_skill_013b.png", "スキルかいすうかいふく/+1",    0.0f,   0, 0, 1, 0, 0, 0, 0, 0 ),
	SEFF21(      21, "m_skill_048.png", "ATK DOWN",						 0.3f,   3, 1, 0, 0, 1, 0, 0, 0 ),
	SEFF22(      22, "m_skill_049.png", "DEF DOWN",						 0.3f,   3, 1, 0, 0, 2, 0, 0, 0 ),
	SEFF23(      23, "m_skill_050.png", "まほうこうげきDOWN", 			 0.4f,   3, 1, 0, 0, 4, 0, 0, 0 ),
	SEFF24(      24, "m_skill_071.png", "まほうぼうぎょDOWN",			 0.4f,   3, 1, 0, 0, 5, 0, 0, 0 ),
	SEFF25(      25, "m_skill_051.png", "SPEED DOWN",					 0.3f,   3, 1, 0, 0, 3, 0, 0, 0 ),
	SEFF26(      26, "m_skill_013b.png", "スキルかいすうかいふく/+2",    0.0f,   0, 0, 1, 0, 0, 0, 0, 0 ),
	/**
	 * Every numeric column of this row is zero, so value, count and all flags read as 0 for it.
	 */
	SEFF27(      27, "m_skill_022.png", "ぜいいんこうどうかのうじょうたいに", 0.0f, 0, 0, 0, 0, 0, 0, 0, 0 ),
	SEFF31(      31, "m_skill_044.png", "ATK UP",						 0.0f,   4, 1, 0, 1, 0, 0, 0, 0 ),
	SEFF32(      32, "m_skill_045.png", "DEF UP",                        0.0f,   4, 1, 0, 2, 0, 0, 0, 0 ),
	SEFF33(      33, "m_skill_046.png", "まほうこうげきUP",              0.0f,   4, 1, 0, 4, 0, 0, 0, 0 ),
	SEFF34(      34, "m_skill_070.png", "まほうぼうぎょUP",              0.0f,   4, 1, 0, 5, 0, 0, 0, 0 ),
	SEFF35(      35, "m_skill_047.png", "SPEED UP",						 0.3f,   4, 1, 0, 3, 0, 0, 0, 0 ),
	SEFF36(      36, "m_skill_044.png", "ATK UP/DEF DOWN",				 0.3f,   4, 1, 0, 1, 0, 0, 0, 0 ),
	SEFF37(      37, "m_skill_044.png", "ATK UP/DEF UP",				 0.0f,   4, 1, 0, 1, 0, 0, 0, 0 ),
	SEFF38(      38, "m_skill_044.png", "ATK UP/SPEED UP",				 0.3f,   4, 1, 0, 1, 0, 0, 0, 0 ),
	SEFF39(      39, "m_skill_015.png", "かいひUP",                      0.0f,   4, 0, 0, 8, 0, 0, 0, 0 ),
	SEFF40(      40, "m_skill_046.png", "まほうこうげきUP/SPEED UP",     0.3f,   4, 1, 0, 4, 0, 0, 0, 0 ),
	SEFF41(      41, "m_skill_024.png", "どくこうげき",   				 0.0f,   3, 1, 0, 0, 0, 0, 0, 0 ),
	SEFF42(      42, "m_skill_064.png", "まひこうげき",                   0.0f,   2, 1, 0, 0, 0, 0, 0, 0 ),
	SEFF43(      43, "m_skill_040.png", "こんらんこうげき",               0.0f,   2, 1, 0, 0, 0, 0, 0, 0 ),
	SEFF44(      44, "m_skill_065.png", "のろい/かいふくがダメージに",     0.0f, 4, 1, 0, 0, 0, 0, 0, 0 ),
	SEFF45(      45, "m_skill_047.png", "SPEED UP",						 1.05f,  4, 1, 0, 3, 0, 0, 0, 0 ),
	/**
	 * SEFF51 and SEFF52 share the label and the first five numeric columns but put the heal flag
	 * in different places: 51 sets isHealSelf, while 52 sets isHeal.
	 */
	SEFF51(      51, "m_skill_011.png", "HPをじょじょにかいふく",        0.0f,   3, 1, 0, 6, 0, 0, 0, 1 ),
	SEFF52(      52, "m_skill_011.png", "HPをじょじょにかいふく",        0.0f,   3, 1, 0, 6, 0, 1, 0, 0 ),
	SEFF53(      53, "m_skill_025.png", "ATK UP/SPEED UP/HPがへる", 	 0.0f,   4, 1, 0, 7, 0, 0, 0, 0 ),
	SEFF54(      54, "m_skill_045.png", "DEF UP/まほうぼうぎょUP", 	 0.0f,   4, 1, 0, 2, 0, 0, 0, 0 ),
	SEFF55(      55, "m_skill_044.png", "ATK UP/SPEED UP",				 0.3f,   4, 1, 0, 1, 0, 0, 0, 0 ),
	SEFF56(      56, "m_skill_058.png", "ダメージスパイク", 			 0.0f,   4, 1, 0, 10,0, 0, 0, 0 ),
	SEFF57(      57, "m_skill_058.png", "みかたにダメージぶんぱい", 		 1.0f,   4, 0, 0, 11,0, 0, 0, 0 ),
	SEFF58(      58, "m_other_016.png", "ひ/みず/かぜ/いかづちDEF UP",	 0.0f,   4, 1, 0, 12,0, 0, 0, 0 ),
	SEFF59(      59, "m_skill_011.png", "HPをかいふく/ときどきそせい", 	 0.25f,  0, 0, 0, 0, 0, 1, 0, 0 ),
	SEFF60(      60, "m_skill_058.png", "ダメージスパイク+",             4.0f,   4, 1, 0, 10,0, 0, 0, 0 ),
	SEFF61(      61, "m_shield_003g.png", "ぜったいぼうぎょ+",          1.0f,   2, 0, 0, 9, 0, 0, 0, 0 ),
	/**
	 * From here on, IDs exceed 50000, so IsAcce returns true for these rows. All of them have
	 * count 0 and every flag 0, and their value is one of 5, 11, 15 or 21.
	 */
	SEFF50002(50002, "icon_ecc9.png", "ぞくせいダメージ15%カット",       11.0f,   0, 0, 0, 0, 0, 0, 0, 0 ),
	SEFF50006(50006, "icon_ecc5.png", "ぞくせいダメージ30%カット",       11.0f,   0, 0, 0, 0, 0, 0, 0, 0 ),
	SEFF50008(50008, "icon_ecc3.png", "ぞくせいダメージ30%カット",       11.0f,   0, 0, 0, 0, 0, 0, 0, 0 ),
	SEFF50009(50009, "icon_ecc2.png", "ぞくせいダメージ30%カット",       11.0f,   0, 0, 0, 0, 0, 0, 0, 0 ),
	SEFF50201(50201, "m_skill_062.png", "HP+25%",                       21.0f,   0, 0, 0, 0, 0, 0, 0, 0 ),
	SEFF50202(50202, "m_skill_044.png", "ATK+25%",                      21.0f,   0, 0, 0, 0, 0, 0, 0, 0 ),
	SEFF50203(50203, "m_skill_045.png", "DEF+25%",                      21.0f,   0, 0, 0, 0, 0, 0, 0, 0 ),
	SEFF50204(50204, "m_skill_047.png", "SPEED+25%",                    21.0f,   0, 0, 0, 0, 0, 0, 0, 0 ),
	SEFF51071(51071, "m_skill_038.png", "じょうたいいじょうむこうか/15%", 5.0f,   0, 0, 0, 0, 0, 0, 0, 0 ),
	SEFF52003(52003, "m_skill_058.png", "ねらわれやすさ50%UP",           5.0f,   0, 0, 0, 0, 0, 0, 0, 0 ),
	SEFF54001(54001, "icon_ecc10.png", "ぞくせい+38%",                 21.0f,   0, 0, 0, 0, 0, 0, 0, 0 ),
	SEFF54002(54002, "icon_ecc9.png", "ぞくせい+38%",                  21.0f,   0, 0, 0, 0, 0, 0, 0, 0 ),
	SEFF54003(54003, "icon_ecc8.png", "ぞくせい+38%",                  21.0f,   0, 0, 0, 0, 0, 0, 0, 0 ),
	SEFF54004(54004, "icon_ecc7.png", "ぞくせい+38%",                  21.0f,   0, 0, 0, 0, 0, 0, 0, 0 ),
	SEFF54005(54005, "icon_ecc6.png", "ぞくせい+75%",                  21.0f,   0, 0, 0, 0, 0, 0, 0, 0 ),
	SEFF54006(54006, "icon_ecc5.png", "ぞくせい+75%",                  21.0f,   0, 0, 0, 0, 0, 0, 0, 0 ),
	SEFF54007(54007, "icon_ecc4.png", "ぞくせい+75%",                  21.0f,   0, 0, 0, 0, 0, 0, 0, 0 ),
	SEFF54008(54008, "icon_ecc3.png", "ぞくせい+75%",                  21.0f,   0, 0, 0, 0, 0, 0, 0, 0 ),
	SEFF54009(54009, "icon_ecc2.png", "ぞくせい+75%",                  21.0f,   0, 0, 0, 0, 0, 0, 0, 0 ),
	SEFF54010(54010, "icon_ecc1.png", "ぞくせい+75%",                  21.0f,   0, 0, 0, 0, 0, 0, 0, 0 ),
	SEFF54011(54011, "m_skill_013a.png", "ぜんたいか/30%",            15.0f,   0, 0, 0, 0, 0, 0, 0, 0 ),
	SEFF54012(54012, "m_skill_015.png", "れんぞくこうどう/30%",        15.0f,   0, 0, 0, 0, 0, 0, 0, 0 ),
	SEFF54013(54013, "m_skill_038.png", "じょうたいいじょうむこうか/15%", 15.0f,   0, 0, 0, 0, 0, 0, 0, 0 ),
	SEFF54014(54014, "m_skill_073.png", "ダブルヒット/25%",            15.0f,   0, 0, 0, 0, 0, 0, 0, 0 ),
	SEFF54015(54015, "m_skill_018.png", "こうげきをうけるとATK85%UP", 15.0f,   0, 0, 0, 0, 0, 0, 0, 0 ),
	SEFF54016(54016, "m_shield_003g.png", "ぜったいぼうぎょ/15%",      15.0f,   0, 0, 0, 0, 0, 0, 0, 0 ),
	SEFF54017(54017, "m_skill_075.png", "クリティカル/30%",     	   15.0f,   0, 0, 0, 0, 0, 0, 0, 0 ),
	SEFF54018(54018, "m_skill_078.png", "チャージなし/15%", 			   15.0f,   0, 0, 0, 0, 0, 0, 0, 0 ),
	SEFF54019(54019, "m_skill_076.png", "コンボダメージ225%UP",         15.0f,   0, 0, 0, 0, 0, 0, 0, 0 );
	
	
	/**
	 * Distinct across every row of the table, so it serves as the lookup key for findByID and the
	 * comparison key for isEqual.
	 */
	private final int    ID;        	// 詳細ID
	private final String MODEL;			// モデル名
	private final String NAME;			// 名前
	/**
	 * Not final, but only the constructor assigns this and the fields below it, so each constant
	 * keeps its table values.
	 */
	private float        VALUE;			// 内容値
	private int          CNT;			// 回数
	/**
	 * 1 for most rows, and 0 for rows such as SEFF17, SEFF19, SEFF57 and every ID above 50000.
	 */
	private int		     IS_COMBO;   	// コンボ時に発動する効果フラグ
	/**
	 * Set to 1 only by SEFF20 and SEFF26.
	 */
	private int			 IS_NONE;
	private int			 IS_UP;			// 上昇効果の種類
	private int			 IS_DOWN;  		// 低下効果の種類
	/**
	 * Set to 1 only by SEFF11, SEFF52 and SEFF59.
	 */
	private int  		 IS_HEAL;
	/**
	 * Set to 1 only by SEFF17.
	 */
	private int  		 IS_CLEAR;
	/**
	 * Set to 1 only by SEFF51.
	 */
	private int			 IS_HEAL_SELF;
	
	// コンストラクタ
    private SignalSkillEffect(int id, String model, String name, float value, int cnt,
    		int isCombo, int isNone, int isUp, int isDown, int isHeal, int isClear, int isHealSelf ) {
    	
    	// Copies each argument straight into its field with no range check, so the table rows are
    	// the only source of these values.
    	this.ID  	  	 = id;
    	this.MODEL 	  	 = model;
    	this.NAME 	  	 = name;
    	this.VALUE 	  	 = value;
    	this.CNT 	  	 = cnt;
    	this.IS_COMBO 	 = isCombo;
    	this.IS_NONE     = isNone;
    	this.IS_UP 	  	 = isUp;
    	this.IS_DOWN 	 = isDown;
    	this.IS_HEAL     = isHeal;
    	this.IS_CLEAR    = isClear;
    	this.IS_HEAL_SELF= isHealSelf;
    	
    }

    // IDからエフェクトを見つけるメソッド
    public static SignalSkillEffect findByID(int id) {
        // Scans linearly in declaration order over values(). Because the IDs are distinct, the
        // first match is the only match, so 54011 returns SEFF54011.
        for(SignalSkillEffect e: values()) {
            if(e.Id() == id){
            	return e;
            }
        }
        // Reached for an ID with no row, such as 8 or 50000, so callers must handle null before
        // using the result.
        return null;
    }
    
    public boolean isEqual( SignalSkillEffect element ){
    	// A null argument yields false rather than throwing. Otherwise the result rests only on
    	// the ID, so two constants match exactly when their IDs match.
    	if( element == null ){
    		return false;
    	} else if( element.Id() == this.Id() ){
    		return true;
    	}
    	return false;
    }

    /**
     * The getters return their fields unchanged. Id is the accessor that both findByID and isEqual
     * rely on.
     */
    public int Id(){
    	return ID;
    }
    public String Model(){
    	return MODEL;
    }
    public String Name(){
    	return NAME;
    }
    public float Value(){
    	return VALUE;
    }
    public int Cnt(){
    	return CNT;
    }
    public int IsCombo(){
    	return IS_COMBO;
    }
    public int IsNone(){
    	return IS_NONE;
    }
    public int IsUp(){
    	return IS_UP;
    }
    public int IsDown(){
    	return IS_DOWN;
    }
    public int IsHeal(){
    	return IS_HEAL;
    }
    public int IsClear(){
    	return IS_CLEAR;
    }
    public int IsHealSelf(){
    	return IS_HEAL_SELF;
    }
    public boolean IsAcce(){
    	// The comparison is strictly greater than, so 50000 itself would give false. 50002 gives
    	// true, and the highest ID outside the group, 61, gives false.
    	if( ID > 50000 ){
    		return true;
    	}
    	return false;
    }
}
