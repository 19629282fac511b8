/*
 * Defines the playable character models: each constant ties a signal key, sprite sheet, animation
 * JSON and base line to an id, caption image and fixed stats. Lookup goes by signal string or by
 * id, and both return null when nothing matches. The remaining getters just expose the stored
 * values.
 */
package jp.co.lanrotra.gamedungeonquest6.signal;

import jp.game.contents.common.signal.ISignalAnimationModel;

public enum SignalCharaModel implements ISignalAnimationModel {

	//s,p___,i___,b__,id___i____v____a____d____s___r__w__
	C1("c1","c1.png","c1.json",0,1,"c1_caption.png",1800f,120f,125f,50f,0,0),
	C2("c2","c2.png","c2.json",0,2,"c2_caption.png",475f,180f,70f,35f,64,128),
	C3("c3","c3.png","c3.json",0,3,"c3_caption.png",750f,110f,110f,40f,96,1),
	C4("c4","c4.png","c4.json",0,4,"c4_caption.png",600f,145f,80f,75f,256,0);

	private final String	SIGNAL;
	private final String	IMAGE;
	private final String	JSON;
	private final int		BASE_LINE;
	// etc
	private final int		ID;
	private final String	CAPTION;
	private final float		VIT,ATK,DEF,SPD;
	/**
	 * Stored as plain ints and passed through unchanged by Regist() and Weak().
	 */
	private final int		REGIST,WEAK;

	private SignalCharaModel(String signal,String image,String json,int base_line,int id,String caption,float vit,float atk,float def,float spd, int regist,int weak) {
		this.SIGNAL		= signal;
		this.IMAGE		= image;
		this.JSON		= json;
		this.BASE_LINE	= base_line;
		//etc
		this.ID			= id;
		this.CAPTION	= caption;
		this.VIT		= vit;
		this.ATK		= atk;
		this.DEF		= def;
		this.SPD		= spd;
		this.REGIST		= regist;
		this.WEAK		= weak;
	}

	/**
	 * Linear scan in declaration order comparing with equals, so a null sig matches nothing and
	 * returns null.
	 */
	public static SignalCharaModel findBySignal( String sig ) {
		for ( SignalCharaModel S : SignalCharaModel.values() ) {
			if ( S.SIGNAL.equals( sig ) ) {
				return S;
			}
		}
		return null;
	}

	/**
	 * Returns the first constant with this id; ids run from 1 to 4, so any other value gives null.
	 */
	public static SignalCharaModel findByID( int id ) {
		for ( SignalCharaModel S : SignalCharaModel.values() ) {
			if ( S.ID == id ) {
				return S;
			}
		}
		return null;
	}

	@Override
	public String Signal() {
		return SIGNAL;
	}

	@Override
	public String Image() {
		return IMAGE;
	}

	@Override
	public String Json() {
		return JSON;
	}

	@Override
	public int BaseLine() {
		return BASE_LINE;
	}

	public int Id() {
		return ID;
	}

	public String Caption() {
		return CAPTION;
	}

	public float Vit() {
		return VIT;
	}

	public float Atk() {
		return ATK;
	}

	public float Def() {
		return DEF;
	}

	public float Spd() {
		return SPD;
	}

	public int Regist() {
		return REGIST;
	}

	public int Weak() {
		return WEAK;
	}
}
