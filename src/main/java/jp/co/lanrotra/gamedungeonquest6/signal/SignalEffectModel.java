/*
 * Catalogues the effect animations, each tied to a signal key, a sprite sheet, an animation JSON,
 * a base line, a unit flag and a scale. The first group all uses unit true and scale 1, and the
 * group after the death/other comment uses unit false with scale 3 or 2. The exception is SAKURA,
 * which sits at the end with unit true and scale 1. The enum only stores these values and has no
 * lookup method, so callers pick constants directly.
 */
package jp.co.lanrotra.gamedungeonquest6.signal;

import jp.game.contents.common.signal.ISignalAnimationModel;

public enum SignalEffectModel implements ISignalAnimationModel {

	//s,image,json,base,unit,scale
	CUT( "e_cut", "e_cut.png", "e_cut.json", 0, true, 1f ),
	CUT2( "e_cut2", "e_cut2.png", "e_cut2.json", 0, true, 1f ),
	PIK( "e_pik", "e_pik.png", "e_pik.json", 0, true, 1f ),
	BLW( "e_blw", "e_blw.png", "e_blw.json", 0, true, 1f ),
	SLICE( "e_slice", "e_slice.png", "e_slice.json", 0, true, 1f ),
	CLUSH( "e_clush", "e_clush.png", "e_clush.json", 0, true, 1f ),
	TENKEN( "e_tenken", "e_tenken.png", "e_tenken.json", 0, true, 1f ),
	FIRE( "e_fire", "e_fire.png", "e_fire.json", 0, true, 1f ),
	FIRE2( "e_fire2", "e_fire2.png", "e_fire2.json", 0, true, 1f ),
	FLARE( "e_flare", "e_flare.png", "e_flare.json", 0, true, 1f ),
	ICE( "e_ice", "e_ice.png", "e_ice.json", 0, true, 1f ),
	THUNDER( "e_thunder", "e_thunder.png", "e_thunder.json", 0, true, 1f ),
	WATER( "e_water", "e_water.png", "e_water.json", 0, true, 1f ),
	EARTH( "e_earth", "e_earth.png", "e_earth.json", 0, true, 1f ),
	FORCE( "e_force", "e_force.png", "e_force.json", 0, true, 1f ),
	MANA( "e_mana", "e_mana.png", "e_mana.json", 0, true, 1f ),
	EVIL( "e_evil", "e_evil.png", "e_evil.json", 0, true, 1f ),
	/**
	 * CURSE is the only entry in the first group with a non-zero base line (24).
	 */
	CURSE( "e_curse", "e_curse.png", "e_curse.json", 24, true, 1f ),
	HEAL( "e_heal", "e_heal.png", "e_heal.json", 0, true, 1f ),
	CROW( "e_crow", "e_crow.png", "e_crow.json", 0, true, 1f ),
	TUSK( "e_tusk", "e_tusk.png", "e_tusk.json", 0, true, 1f ),
	POISON( "e_poison", "e_poison.png", "e_poison.json", 0, true, 1f ),
	DISPEL( "e_dispel", "e_dispel.png", "e_dispel.json", 0, true, 1f ),
	CHARGE( "e_charge", "e_charge.png", "e_charge.json", 0, true, 1f ),
	CHANGE( "e_change", "e_change.png", "e_change.json", 0, true, 1f ),
	KIRA( "e_kira", "e_kira.png", "e_kira.json", 0, true, 1f ),
	//death / other
	CUT_ALL( "e_cut_all", "e_cut_all.png", "e_cut_all.json", 24, false, 3f ),
	FIRE_BURN( "e_fire_burn", "e_fire_burn.png", "e_fire_burn.json", 0, false, 3f ),
	ICE_BURN( "e_ice_burn", "e_ice_burn.png", "e_ice_burn.json", 0, false, 3f ),
	THUNDER_STORM( "e_thunder_storm", "e_thunder_storm.png", "e_thunder_storm.json", 0, false, 3f ),
	WIND_STORM( "e_wind_storm", "e_wind_storm.png", "e_wind_storm.json", 0, false, 3f ),
	WATER_FALL( "e_water_fall", "e_water_fall.png", "e_water_fall.json", 0, false, 3f ),
	EARTH_QUAKE( "e_earth_quake", "e_earth_quake.png", "e_earth_quake.json", 0, false, 3f ),
	SHOOTING_STAR( "e_shooting_star", "e_shooting_star.png", "e_shooting_star.json", 0, false, 3f ),
	SONG( "e_song", "e_song.png", "e_song.json", 0, false, 3f ),
	FOTON( "e_foton", "e_foton.png", "e_foton.json", 24, false, 3f ),
	TIME( "e_time", "e_time.png", "e_time.json", 12, false, 2f ),
	SUN( "e_sun", "e_sun.png", "e_sun.json", 12, false, 2f ),
	/**
	 * The signal and file names here do not follow the constant name, so anything looking this
	 * effect up by signal string must use "e_sp_mk".
	 */
	SAKURA( "e_sp_mk", "e_sp_mk.png", "e_sp_mk.json", 0, true, 1f );

	private final String	SIGNAL;
	private final String	IMAGE;
	private final String	JSON;
	private final int		BASE_LINE;
	/**
	 * Returned by Unit() as stored.
	 */
	private final boolean	UNIT;
	/**
	 * Float multiplier of 1, 2 or 3 across the constants, returned unchanged by Scale().
	 */
	private final float		SCALE;

	private SignalEffectModel(String signal,String image,String json,int base_line,boolean unit,float scale) {
		this.SIGNAL		= signal;
		this.IMAGE		= image;
		this.JSON		= json;
		this.BASE_LINE	= base_line;
		this.UNIT		= unit;
		this.SCALE		= scale;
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

	public boolean Unit() {
		return UNIT;
	}

	public float Scale() {
		return SCALE;
	}

}
