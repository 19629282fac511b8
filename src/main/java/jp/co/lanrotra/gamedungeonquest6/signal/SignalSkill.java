/*
 * Gathers skill definitions from two separate source enums, SignalSkillE and SignalSkillS, into
 * one flat enum, so the rest of the game can treat every skill the same way. Each constant passes
 * its source entry to a constructor, which copies every field once when the class initializes.
 * After that the values never change. Static lookups scan the constants in declaration order to
 * find a skill by its ID or to list the skills tied to a given material's shop. Instance methods
 * expose the copied data, and Name builds a display label from the level and an optional partner
 * skill.
 */
package jp.co.lanrotra.gamedungeonquest6.signal;

import java.util.ArrayList;
import java.util.List;

import jp.co.lanrotra.gamedungeonquest6.game.GameSkillAction;

/**
 * Each constant takes the name of the source entry it copies. Declaration order matters because
 * values() follows it: findByID returns the first constant with a matching ID, and findByMap lists
 * results in this order. For example, S22073 comes before S22071 in any list, so lists are not in
 * numeric order.
 */
public enum SignalSkill {
	S11011(SignalSkillE.S11011),
	S11012(SignalSkillE.S11012),
	S11013(SignalSkillE.S11013),
	S12011(SignalSkillE.S12011),
	S12012(SignalSkillE.S12012),
	S13011(SignalSkillE.S13011),
	S13012(SignalSkillE.S13012),
	S14011(SignalSkillE.S14011),
	S14012(SignalSkillE.S14012),
	S11021(SignalSkillE.S11021),
	S11022(SignalSkillE.S11022),
	S11023(SignalSkillE.S11023),
	S12021(SignalSkillE.S12021),
	S12022(SignalSkillE.S12022),
	S13021(SignalSkillE.S13021),
	S13022(SignalSkillE.S13022),
	S14021(SignalSkillE.S14021),
	S14022(SignalSkillE.S14022),
	S11031(SignalSkillE.S11031),
	S11032(SignalSkillE.S11032),
	S11033(SignalSkillE.S11033),
	S12031(SignalSkillE.S12031),
	S12032(SignalSkillE.S12032),
	S13031(SignalSkillE.S13031),
	S13032(SignalSkillE.S13032),
	S14031(SignalSkillE.S14031),
	S14032(SignalSkillE.S14032),
	S11041(SignalSkillE.S11041),
	S11042(SignalSkillE.S11042),
	S11043(SignalSkillE.S11043),
	S12041(SignalSkillE.S12041),
	S12042(SignalSkillE.S12042),
	S13041(SignalSkillE.S13041),
	S13042(SignalSkillE.S13042),
	S14041(SignalSkillE.S14041),
	S14042(SignalSkillE.S14042),
	S11051(SignalSkillE.S11051),
	S11052(SignalSkillE.S11052),
	S11053(SignalSkillE.S11053),
	S12051(SignalSkillE.S12051),
	S12052(SignalSkillE.S12052),
	S13051(SignalSkillE.S13051),
	S13052(SignalSkillE.S13052),
	S14051(SignalSkillE.S14051),
	S14052(SignalSkillE.S14052),
	S14053(SignalSkillE.S14053),
	S11061(SignalSkillE.S11061),
	S11062(SignalSkillE.S11062),
	S11063(SignalSkillE.S11063),
	S12061(SignalSkillE.S12061),
	S12062(SignalSkillE.S12062),
	S13061(SignalSkillE.S13061),
	S13062(SignalSkillE.S13062),
	S14061(SignalSkillE.S14061),
	S14062(SignalSkillE.S14062),
	S11071(SignalSkillE.S11071),
	S11072(SignalSkillE.S11072),
	S11073(SignalSkillE.S11073),
	S12071(SignalSkillE.S12071),
	S12072(SignalSkillE.S12072),
	S12073(SignalSkillE.S12073),
	S13071(SignalSkillE.S13071),
	S13072(SignalSkillE.S13072),
	S13073(SignalSkillE.S13073),
	S14071(SignalSkillE.S14071),
	S14072(SignalSkillE.S14072),
	S11081(SignalSkillE.S11081),
	S11082(SignalSkillE.S11082),
	S11083(SignalSkillE.S11083),
	S11084(SignalSkillE.S11084),
	S12081(SignalSkillE.S12081),
	S12082(SignalSkillE.S12082),
	S12083(SignalSkillE.S12083),
	S13081(SignalSkillE.S13081),
	S13082(SignalSkillE.S13082),
	S14081(SignalSkillE.S14081),
	S14082(SignalSkillE.S14082),
	S11091(SignalSkillE.S11091),
	S11092(SignalSkillE.S11092),
	S11093(SignalSkillE.S11093),
	S11094(SignalSkillE.S11094),
	S12091(SignalSkillE.S12091),
	S12092(SignalSkillE.S12092),
	S12093(SignalSkillE.S12093),
	S13091(SignalSkillE.S13091),
	S13092(SignalSkillE.S13092),
	S14091(SignalSkillE.S14091),
	S14092(SignalSkillE.S14092),
	S14093(SignalSkillE.S14093),
	S11101(SignalSkillE.S11101),
	S11102(SignalSkillE.S11102),
	S11103(SignalSkillE.S11103),
	S12101(SignalSkillE.S12101),
	S12102(SignalSkillE.S12102),
	S13101(SignalSkillE.S13101),
	S13102(SignalSkillE.S13102),
	S14101(SignalSkillE.S14101),
	S14102(SignalSkillE.S14102),
	S11111(SignalSkillE.S11111),
	S11112(SignalSkillE.S11112),
	S11113(SignalSkillE.S11113),
	S12111(SignalSkillE.S12111),
	S12112(SignalSkillE.S12112),
	S13111(SignalSkillE.S13111),
	S13112(SignalSkillE.S13112),
	S14111(SignalSkillE.S14111),
	S14112(SignalSkillE.S14112),
	S11121(SignalSkillE.S11121),
	S11122(SignalSkillE.S11122),
	S11123(SignalSkillE.S11123),
	S12121(SignalSkillE.S12121),
	S12122(SignalSkillE.S12122),
	S13121(SignalSkillE.S13121),
	S13122(SignalSkillE.S13122),
	S13123(SignalSkillE.S13123),
	S14121(SignalSkillE.S14121),
	S14122(SignalSkillE.S14122),
	S11131(SignalSkillE.S11131),
	S12131(SignalSkillE.S12131),
	S13131(SignalSkillE.S13131),
	S14131(SignalSkillE.S14131),
	S11132(SignalSkillE.S11132),
	S12132(SignalSkillE.S12132),
	S13132(SignalSkillE.S13132),
	S14132(SignalSkillE.S14132),
	S11141(SignalSkillE.S11141),
	S12141(SignalSkillE.S12141),
	S13141(SignalSkillE.S13141),
	S14141(SignalSkillE.S14141),
	S11142(SignalSkillE.S11142),
	S12142(SignalSkillE.S12142),
	S13142(SignalSkillE.S13142),
	S14142(SignalSkillE.S14142),
	S11151(SignalSkillE.S11151),
	S12151(SignalSkillE.S12151),
	S13151(SignalSkillE.S13151),
	S14151(SignalSkillE.S14151),
	S11152(SignalSkillE.S11152),
	S12152(SignalSkillE.S12152),
	S13152(SignalSkillE.S13152),
	S14152(SignalSkillE.S14152),
	S11153(SignalSkillE.S11153),
	S11154(SignalSkillE.S11154),
	S13153(SignalSkillE.S13153),
	S11161(SignalSkillE.S11161),
	S12161(SignalSkillE.S12161),
	S13161(SignalSkillE.S13161),
	S14161(SignalSkillE.S14161),
	S11162(SignalSkillE.S11162),
	S12162(SignalSkillE.S12162),
	S13162(SignalSkillE.S13162),
	S14162(SignalSkillE.S14162),
	/**
	 * From here to the end, every constant is built from a SignalSkillS entry, so the second
	 * constructor runs. All constants above this line come from SignalSkillE.
	 */
	S21011(SignalSkillS.S21011),
	S21012(SignalSkillS.S21012),
	S21013(SignalSkillS.S21013),
	S21014(SignalSkillS.S21014),
	S21015(SignalSkillS.S21015),
	S21016(SignalSkillS.S21016),
	S22011(SignalSkillS.S22011),
	S22012(SignalSkillS.S22012),
	S22013(SignalSkillS.S22013),
	S22014(SignalSkillS.S22014),
	S23011(SignalSkillS.S23011),
	S23012(SignalSkillS.S23012),
	S23013(SignalSkillS.S23013),
	S23014(SignalSkillS.S23014),
	S24011(SignalSkillS.S24011),
	S24012(SignalSkillS.S24012),
	S24013(SignalSkillS.S24013),
	S24014(SignalSkillS.S24014),
	S21021(SignalSkillS.S21021),
	S21022(SignalSkillS.S21022),
	S21023(SignalSkillS.S21023),
	S21024(SignalSkillS.S21024),
	S21025(SignalSkillS.S21025),
	S21026(SignalSkillS.S21026),
	S22021(SignalSkillS.S22021),
	S22022(SignalSkillS.S22022),
	S22023(SignalSkillS.S22023),
	S22024(SignalSkillS.S22024),
	S23021(SignalSkillS.S23021),
	S23022(SignalSkillS.S23022),
	S23023(SignalSkillS.S23023),
	S23024(SignalSkillS.S23024),
	S24021(SignalSkillS.S24021),
	S24022(SignalSkillS.S24022),
	S24023(SignalSkillS.S24023),
	S24024(SignalSkillS.S24024),
	S21031(SignalSkillS.S21031),
	S21032(SignalSkillS.S21032),
	S21033(SignalSkillS.S21033),
	S21034(SignalSkillS.S21034),
	S21035(SignalSkillS.S21035),
	S21036(SignalSkillS.S21036),
	S22031(SignalSkillS.S22031),
	S22032(SignalSkillS.S22032),
	S22033(SignalSkillS.S22033),
	S22034(SignalSkillS.S22034),
	S23031(SignalSkillS.S23031),
	S23032(SignalSkillS.S23032),
	S23033(SignalSkillS.S23033),
	S23034(SignalSkillS.S23034),
	S24031(SignalSkillS.S24031),
	S24032(SignalSkillS.S24032),
	S24033(SignalSkillS.S24033),
	S24034(SignalSkillS.S24034),
	S21041(SignalSkillS.S21041),
	S21042(SignalSkillS.S21042),
	S21043(SignalSkillS.S21043),
	S22041(SignalSkillS.S22041),
	S22042(SignalSkillS.S22042),
	S23041(SignalSkillS.S23041),
	S23042(SignalSkillS.S23042),
	S24041(SignalSkillS.S24041),
	S24042(SignalSkillS.S24042),
	S21051(SignalSkillS.S21051),
	S21052(SignalSkillS.S21052),
	S21053(SignalSkillS.S21053),
	S22051(SignalSkillS.S22051),
	S22052(SignalSkillS.S22052),
	S23051(SignalSkillS.S23051),
	S23052(SignalSkillS.S23052),
	S24051(SignalSkillS.S24051),
	S24052(SignalSkillS.S24052),
	S24053(SignalSkillS.S24053),
	S21061(SignalSkillS.S21061),
	S21062(SignalSkillS.S21062),
	S21063(SignalSkillS.S21063),
	S22061(SignalSkillS.S22061),
	S22062(SignalSkillS.S22062),
	S23061(SignalSkillS.S23061),
	S23062(SignalSkillS.S23062),
	S24061(SignalSkillS.S24061),
	S24062(SignalSkillS.S24062),
	S21071(SignalSkillS.S21071),
	S21072(SignalSkillS.S21072),
	S21073(SignalSkillS.S21073),
	S22073(SignalSkillS.S22073),
	S22071(SignalSkillS.S22071),
	S22072(SignalSkillS.S22072),
	S23071(SignalSkillS.S23071),
	S23072(SignalSkillS.S23072),
	S23073(SignalSkillS.S23073),
	S24071(SignalSkillS.S24071),
	S24072(SignalSkillS.S24072),
	S21081(SignalSkillS.S21081),
	S21082(SignalSkillS.S21082),
	S21083(SignalSkillS.S21083),
	S21084(SignalSkillS.S21084),
	S22081(SignalSkillS.S22081),
	S22082(SignalSkillS.S22082),
	S22083(SignalSkillS.S22083),
	S23081(SignalSkillS.S23081),
	S23082(SignalSkillS.S23082),
	S24081(SignalSkillS.S24081),
	S24082(SignalSkillS.S24082),
	S21091(SignalSkillS.S21091),
	S21092(SignalSkillS.S21092),
	S21093(SignalSkillS.S21093),
	S21094(SignalSkillS.S21094),
	S22091(SignalSkillS.S22091),
	S22092(SignalSkillS.S22092),
	S22093(SignalSkillS.S22093),
	S23091(SignalSkillS.S23091),
	S23092(SignalSkillS.S23092),
	S24091(SignalSkillS.S24091),
	S24092(SignalSkillS.S24092),
	S21101(SignalSkillS.S21101),
	S21102(SignalSkillS.S21102),
	S21103(SignalSkillS.S21103),
	S22101(SignalSkillS.S22101),
	S22102(SignalSkillS.S22102),
	S23101(SignalSkillS.S23101),
	S23102(SignalSkillS.S23102),
	S24101(SignalSkillS.S24101),
	S24102(SignalSkillS.S24102),
	S21111(SignalSkillS.S21111),
	S21112(SignalSkillS.S21112),
	S21113(SignalSkillS.S21113),
	S22111(SignalSkillS.S22111),
	S22112(SignalSkillS.S22112),
	S23111(SignalSkillS.S23111),
	S23112(SignalSkillS.S23112),
	S24111(SignalSkillS.S24111),
	S24112(SignalSkillS.S24112),
	S21121(SignalSkillS.S21121),
	S21122(SignalSkillS.S21122),
	S21123(SignalSkillS.S21123),
	S22121(SignalSkillS.S22121),
	S22122(SignalSkillS.S22122),
	S23121(SignalSkillS.S23121),
	S23122(SignalSkillS.S23122),
	S23123(SignalSkillS.S23123),
	S24121(SignalSkillS.S24121),
	S24122(SignalSkillS.S24122),
	S21131(SignalSkillS.S21131),
	S22131(SignalSkillS.S22131),
	S23131(SignalSkillS.S23131),
	S24131(SignalSkillS.S24131),
	S21132(SignalSkillS.S21132),
	S22132(SignalSkillS.S22132),
	S23132(SignalSkillS.S23132),
	S24132(SignalSkillS.S24132),
	S21141(SignalSkillS.S21141),
	S22141(SignalSkillS.S22141),
	S23141(SignalSkillS.S23141),
	S24141(SignalSkillS.S24141),
	S21142(SignalSkillS.S21142),
	S22142(SignalSkillS.S22142),
	S23142(SignalSkillS.S23142),
	S24142(SignalSkillS.S24142),
	S21151(SignalSkillS.S21151),
	S22151(SignalSkillS.S22151),
	S23151(SignalSkillS.S23151),
	S24151(SignalSkillS.S24151),
	S21152(SignalSkillS.S21152),
	S21153(SignalSkillS.S21153),
	S22152(SignalSkillS.S22152),
	S22153(SignalSkillS.S22153),
	S22154(SignalSkillS.S22154),
	S23152(SignalSkillS.S23152),
	S23153(SignalSkillS.S23153),
	S23154(SignalSkillS.S23154),
	S24152(SignalSkillS.S24152),
	S24153(SignalSkillS.S24153),
	S21154(SignalSkillS.S21154),
	S22155(SignalSkillS.S22155),
	S23155(SignalSkillS.S23155),
	S24154(SignalSkillS.S24154),
	S21155(SignalSkillS.S21155),
	S21156(SignalSkillS.S21156),
	S23156(SignalSkillS.S23156),
	S21161(SignalSkillS.S21161),
	S22161(SignalSkillS.S22161),
	S23161(SignalSkillS.S23161),
	S24161(SignalSkillS.S24161),
	S21162(SignalSkillS.S21162),
	S22162(SignalSkillS.S22162),
	S23162(SignalSkillS.S23162),
	S24162(SignalSkillS.S24162);
	
	public static final int MAXLV=100;
	
	private final int ID;//スキルId
	private final String MODEL;
	private final String NAME;//名前
	private final String NAME1;//名前
	private final String NAME2;//名前
	/**
	 * This field holds the same array reference as the source entry, and ACTIONS below does too.
	 * Any caller that writes into an array returned by Materials() or Actions() changes it for
	 * every user of this skill and of the source entry.
	 */
	private final int[] MATERIALS;//素材(スキルId)
	private final String DESCRIPTION;//スキル説明文
	private final int CHARA;//キャラID
	private final int SHOP;//ショップID
	private final int RANK;//レアリティ
	private final int RMIN;//レアリティMIN
	private final int RATE;//出現確率
	private final int TYPE;//種別
	private final int SPECIAL_TYPE;//種別特別
	private final int WEAPON;//武器種
	private final int CNT;//所持枠
	private final int SPD;//行動速度
	private final SignalSkillEffect EFFECT;//効果
	private final SignalSkillEffect EFFECT2;//効果
	private final SignalSkillEffect EFFECT3;//効果
	private final float SP;//SP加算量
	private final float SPP;//SP蓄積量
	private final int SPN;//SP終了状態
	private final GameSkillAction[] ACTIONS;//スキルアクション行動順
	/**
	 * The count is copied as its own value and is not compared with ACTIONS.length here. Code that
	 * reads both must not assume they agree.
	 */
	private final int ACTIONNUM;//アクション数
	private final int MAXTARGETNUM;//最大対象数(連撃用)
	
	/**
	 * Copies every field from a SignalSkillE entry. This constructor and the SignalSkillS one must
	 * assign the same set of fields. If a field is added to only one of them, the other fails to
	 * compile because a final field is left unassigned.
	 */
	SignalSkill(SignalSkillE e){
		ID=e.ID;MODEL=e.MODEL;NAME=e.NAME;NAME1=e.NAME1;NAME2=e.NAME2;MATERIALS=e.MATERIALS;
		DESCRIPTION=e.DESCRIPTION;CHARA=e.CHARA;SHOP=e.SHOP;RANK=e.RANK;RMIN=e.RMIN;RATE=e.RATE;
		TYPE=e.TYPE;SPECIAL_TYPE=e.SPECIAL_TYPE;WEAPON=e.WEAPON;
		CNT=e.CNT;SPD=e.SPD;EFFECT=e.EFFECT;EFFECT2=e.EFFECT2;EFFECT3=e.EFFECT3;SP=e.SP;SPP=e.SPP;SPN=e.SPN;ACTIONS=e.ACTIONS;ACTIONNUM=e.ACTIONNUM;MAXTARGETNUM=e.MAXTARGETNUM;
	}
	
	/**
	 * Java picks this overload from the static type of the argument. The two constructor bodies
	 * are identical, so the source enum does not change how a skill behaves once built.
	 */
	SignalSkill(SignalSkillS e){
		ID=e.ID;MODEL=e.MODEL;NAME=e.NAME;NAME1=e.NAME1;NAME2=e.NAME2;MATERIALS=e.MATERIALS;
		DESCRIPTION=e.DESCRIPTION;CHARA=e.CHARA;SHOP=e.SHOP;RANK=e.RANK;RMIN=e.RMIN;RATE=e.RATE;
		TYPE=e.TYPE;SPECIAL_TYPE=e.SPECIAL_TYPE;WEAPON=e.WEAPON;
		CNT=e.CNT;SPD=e.SPD;EFFECT=e.EFFECT;EFFECT2=e.EFFECT2;EFFECT3=e.EFFECT3;SP=e.SP;SPP=e.SPP;SPN=e.SPN;ACTIONS=e.ACTIONS;ACTIONNUM=e.ACTIONNUM;MAXTARGETNUM=e.MAXTARGETNUM;
	}
		
	/**
	 * Walks a fresh copy of values() on each call, so the lookup is linear in the number of
	 * constants. If two entries share an ID, the one declared first wins and the later one can
	 * never be found. Returns null when no skill has the ID, so callers must check before using
	 * the result.
	 */
	public static SignalSkill findByID(int id) {
		for(SignalSkill data : SignalSkill.values()) {
			if(data.ID == id) {
				return data;
			}
		}
		return null;
	}
	 
	/**
	 * Builds a new mutable list on each call. It holds every skill whose SHOP equals the
	 * material's Id(), in declaration order. If nothing matches, the list is empty, never null.
	 * data must not be null, because data.Id() is called for every constant.
	 */
	public static List<SignalSkill> findByMap(SignalMaterial data) {
		List<SignalSkill> list=new ArrayList<>();
	    for(SignalSkill skill : SignalSkill.values()) {
	    	if(skill.SHOP == data.Id()) {
	    		list.add(skill);
	    	}
	    }
	    return list;
	}
	
	public int Cnt() {
		return CNT;
	}
	
	public int Spd() {
		return SPD;
	}
	
	public int Id() {
		return ID;
	}
	
	public int Shop() {
		return SHOP;
	}
	
	public int Chara() {
		return CHARA;
	}
	
	public String Model() {
		return MODEL;
	}
	
	/**
	 * Passes level 0 and no partner skill to the full version. With those values neither decorated
	 * branch applies, so this always returns the plain NAME.
	 */
	public String Name(){
		return Name(0,null);
	}
	
	/**
	 * Chooses one of three labels. With a partner skill, it returns a star, then this skill's
	 * NAME1, then the partner's NAME2, then "+" and the level. For example, n=3 gives "★" + NAME1
	 * + partnerNAME2 + "+3". Without a partner, the "+n" suffix is added only when CNT is above 0
	 * and n is above 1. So n=3 with CNT=2 gives NAME+"+3", while n=1 or CNT=0 returns NAME
	 * unchanged.
	 */
	public String Name(int n,SignalSkill skill){
		String name=NAME;
		if(skill!=null){
			// The partner branch ignores CNT. The level suffix is added even when n is 0 or 1; for
			// example, n=1 gives "...+1".
			name="\u2605"+NAME1+skill.NAME2+"+"+n;
		}else if(CNT>0&&n>1){
			name=NAME+"+"+n;
		}
		return name;
	}
	
	public int[] Materials() {
		return MATERIALS;
	}
	
	public int Rank() {
		return RANK;
	}
	
	public int Rmin() {
		return RMIN;
	}
	
	public int Rate() {
		return RATE;
	}
	
	public int Type() {
		return TYPE;
	}
	
	public int SpecialType() {
		return SPECIAL_TYPE;
	}
	
	public int Weapon() {
		return WEAPON;
	}
	
	public String Description() {
		return DESCRIPTION;
	}
	
	public SignalSkillEffect Effect() {
		return EFFECT;
	}
	
	/**
	 * Maps only index 2 to EFFECT2 and index 3 to EFFECT3. Index 1, 0 and any other value return
	 * null, so the first effect can be read only through the no-argument Effect().
	 */
	public SignalSkillEffect Effect(int index) {
		switch (index) {
		case 3:
			return EFFECT3;
		case 2:
			return EFFECT2;
		default:
			break;
		}
		return null;
	}
	
	/**
	 * Returns the stored array itself, not a copy. Use ActionNum() for the recorded action count
	 * rather than relying on the array length.
	 */
	public GameSkillAction[] Actions() {
		return ACTIONS;
	}
	
	public int ActionNum() {
		return ACTIONNUM;
	}
	
	/**
	 * Passes through the source entry's value unchanged. This enum never checks it against the
	 * number of actions or targets.
	 */
	public int MaxTargetNum() {
		return MAXTARGETNUM;
	}
	
	public float Sp() {
		return SP;
	}
	
	public float Spp() {
		return SPP;
	}
	
	/**
	 * Like Sp() and Spp(), this returns the copied value untouched. Any interpretation of the SP
	 * end state happens in code outside this enum.
	 */
	public int Spn() {
		return SPN;
	}
	
}
