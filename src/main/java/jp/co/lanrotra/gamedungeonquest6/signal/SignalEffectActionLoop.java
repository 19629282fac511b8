/*
 * Same shape as SignalEffectAction but for looping effects: its one constant has Loop() true and a
 * speed of 6 instead of 4. Key(i) builds the frame file names the same way.
 */
package jp.co.lanrotra.gamedungeonquest6.signal;

import jp.game.contents.common.signal.ISignalAnimationAction;

public enum SignalEffectActionLoop implements ISignalAnimationAction {

	NORMAL("normal","%02d.png",true,false,6),
	;

	private final String	SIGNAL;
	private final String	KEY;
	private final boolean	LOOP;
	private final boolean	KEEP;
	private final int		SPEED;

	private SignalEffectActionLoop(String signal,String keyformat,boolean loop,boolean keep,int speed) {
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
		// Subtracts one before the two-digit format: i = 1 yields "00.png", i = 10 yields
		// "09.png".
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
