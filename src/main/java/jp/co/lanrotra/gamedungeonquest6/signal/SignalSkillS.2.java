package jp.co.lanrotra.gamedungeonquest6.signal;

import jp.co.lanrotra.gamedungeonquest6.game.GameSkillAction;

/**
 * スキルデータ列挙クラス
 *
 */
public enum SignalSkillS {

	;

	/** スキルのアクション */
	public final GameSkillAction[] ACTIONS = new GameSkillAction[6];

	public final int ID;
	public final String MODEL;
	public final String NAME;
	public final String NAME1;
	public final String NAME2;
	public final int[] MATERIALS;
	public final String DESCRIPTION;
	
	public final int CHARA;
	public final int SHOP;
	public final int RANK;
	public final int RMIN;
	public final int RATE;

	public final int TYPE;
	public final int SPECIAL_TYPE;
	public final int WEAPON;
	public final int CNT;
	public final int SPD;
	public final SignalSkillEffect EFFECT;
	public final SignalSkillEffect EFFECT2;
	public final SignalSkillEffect EFFECT3;
	public final float SP;
	public final float SPP;
	public final int SPN;
	
	public final int ACTIONNUM;
	public final int MAXTARGETNUM;

	/**
	 * コンストラクタ
	 * ※名前が同じ場合はそのまま、異なる場合は連結した名前になります
	 */
	private SignalSkillS(int id, String model, String name1, String name2, int mat1,
			int mat2, int mat3, int mat4, String description, int chara, int shop, int rank,
			int rmin, int rate, int type, int specialType, int weapon,
			int cnt, int spd, int effectID, int effectID2, int effectID3, float sp, float spp, int spn,
			float[] effectNum, float[] effectRate, SignalCharaAction[] charaActions,
			SignalEffectModel[] effect, SignalAudioSound[] se) {
		
		this.ID = id;
		this.MODEL = model;
		// "Fire"+"Ball" gives "FireBall"; "Fire"+"Fire" gives "Fire".
		this.NAME = name1.equals(name2) ? name1 : name1 + name2;
		this.NAME1 = name1;
		this.NAME2 = name2;
		this.MATERIALS = new int[]{ mat1, mat2, mat3, mat4 };
		this.DESCRIPTION = description;

		this.CHARA = chara;
		this.SHOP = shop;
		this.RANK = rank;
		this.RMIN = rmin;
		this.RATE = rate;

		this.TYPE = type;
		this.SPECIAL_TYPE = specialType;
		this.WEAPON = weapon;
		this.CNT = cnt;
		this.SPD = spd;
		this.EFFECT = SignalSkillEffect.findByID(effectID);
		this.EFFECT2 = SignalSkillEffect.findByID(effectID2);
		this.EFFECT3 = SignalSkillEffect.findByID(effectID3);
		this.SP = sp;
		this.SPP = spp;
		this.SPN = spn;
		
		// アクションの設定
		int actionNum = 0;
		int maxTargetNum = 0;
		// effectNum, effectRate, charaActions, effect and se each need at least 6 entries, or this
		// throws ArrayIndexOutOfBoundsException; extra entries are ignored. TYPE, EFFECT, SPD, SPN
		// and CNT must be set before this loop.
		for(int i = 0; i < ACTIONS.length; i++) {
			ACTIONS[i] = new GameSkillAction(
				effectNum[i],
				effectRate[i],
				charaActions[i],
				effect[i], // エフェクト
				se[i],
				this.TYPE,
				this.EFFECT,
				this.SPD,
				this.SPN,
				this.CNT <= 0
			);
			
			// Only slots with a positive rate count, but every slot still gets an action.
			if(effectRate[i] > 0) {
				actionNum++;
			}
			
			// The cast truncates, so 2.9 gives 2; starting from 0 keeps the result at 0 or above.
			maxTargetNum = Math.max(maxTargetNum, (int)effectNum[i]);
		}
		ACTIONNUM = actionNum;
		MAXTARGETNUM = maxTargetNum;
	}

}
