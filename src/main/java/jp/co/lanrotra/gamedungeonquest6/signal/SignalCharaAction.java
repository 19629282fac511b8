package jp.co.lanrotra.gamedungeonquest6.signal;

import jp.game.contents.common.signal.ISignalAnimationAction;

/**
 * Character actions, one row each of the cN sheets. STY and MOV are looping poses. The attacks
 * and DMG play once and end, because GameChara chains the next action on their end. At 60 fps a
 * four-frame attack at speed 6 lasts 24 updates, 0.4 s.
 */
public enum SignalCharaAction implements ISignalAnimationAction {

	//  signal, key,        loop,  keep, speed, event
	STY("sty","%02d.png",true ,false,20,0),
	MOV("mov","%02d.png",true ,false, 8,0),
	DMG("dmg","%02d.png",false,true , 8,0),
	ATC("atc","%02d.png",false,true , 8,1),
	AT1("at1","%02d.png",false,true , 6,3),
	AT2("at2","%02d.png",false,true , 6,3),
	ATS("ats","%02d.png",false,true , 6,3),
	ATM("atm","%02d.png",false,true , 6,3),
	;

	private final String	SIGNAL;
	private final String	KEY;
	private final boolean	LOOP;
	private final boolean	KEEP;
	private final int		SPEED;
	private final int		EVENT_FRAME;

	private SignalCharaAction(String signal,String keyformat,boolean loop,boolean keep,int speed,int eventframe) {
		this.SIGNAL			= signal;
		this.KEY			= keyformat;
		this.LOOP			= loop;
		this.KEEP			= keep;
		this.SPEED			= speed;
		this.EVENT_FRAME	= eventframe;
	}

	@Override
	public String Signal() {
		return SIGNAL;
	}

	/**
	 * One-based like SignalEffectAction: Key(1) gives "00.png".
	 */
	@Override
	public String Key( int i ) {
		return String.format( KEY, i - 1 );
	}

	@Override
	public boolean Loop() {
		return LOOP;
	}

	@Override
	public boolean Keep() {
		return KEEP;
	}

	@Override
	public int Speed() {
		return SPEED;
	}

	/**
	 * One-based frame on which the action hits (onAnimationEvent). 0 for the poses and DMG, which
	 * never hit.
	 */
	public int EventFrame() {
		return EVENT_FRAME;
	}
}
