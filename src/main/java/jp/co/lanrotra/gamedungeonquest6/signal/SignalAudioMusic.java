/*
 * Lists the background music tracks, each tied to a MIDI asset file name. Name() returns that file
 * name and not the enum constant's name.
 */
package jp.co.lanrotra.gamedungeonquest6.signal;

import jp.game.contents.common.signal.ISignalSound;

public enum SignalAudioMusic implements ISignalSound {
	MUSIC_M_SAVE( "sound_music_m_save.mid" ),
	MUSIC_M_GAMECLEAR( "sound_music_m_gameclear.mid" ),;

	private final String NAME;

	private SignalAudioMusic( String Name ) {
		this.NAME = Name;
	}

	@Override
	public String Name() {
		return NAME;
	}
}
