/*
 * Describes the single non-looping effect animation: a signal name, a frame file pattern, the loop
 * and keep flags and a speed value. Key(i) turns a frame number into a file name.
 */
package jp.co.lanrotra.gamedungeonquest6.signal;

import jp.game.contents.common.signal.ISignalAnimationAction;

public enum SignalEffectAction implements ISignalAnimationAction {

	NORMAL("normal","%02d.png",false,false,4),
	;

	private final String	SIGNAL;
	private final String	KEY;
	private final boolean	LOOP;
	private final boolean	KEEP;
	private final int		SPEED;

	private SignalEffectAction(String signal,String keyformat,boolean loop,boolean keep,int speed) {
		this.SIGNAL	= signal;
		this.KEY	= keyformat;
		this.LOOP	= loop;
		this.KEEP	= keep;
		this.SPEED	= speed;
	}

	@Override
	public String Signal() {
		return SIGNAL;
	}

	@Override
	public String Key( int i ) {
		// The frame number is shifted down by one before formatting, so i = 1 gives "00.png" and i
		// = 12 gives "11.png".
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
}
