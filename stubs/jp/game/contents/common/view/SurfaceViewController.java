/*
 * Replacement for the absent in-house framework jp.game.contents.common, written for this project
 * from the way the game calls it (see README, "Stand-ins"). Only the members the game uses.
 */
package jp.game.contents.common.view;

import android.app.Activity;
import android.content.Context;

import jp.game.contents.common.signal.ISignalSound;
import jp.game.contents.common.system.AppAudio;
import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.view.adapter.IABAdapter;
import jp.game.contents.common.view.loadable.Loadable;
import jp.game.contents.common.view.loadable.LoadableListener;

/** What scenes and lists reach of the view that runs them. */
public interface SurfaceViewController {
    AppSystem System();
    Context Context();
    Activity Activity();
    ViewWindow Window();
    AppAudio Audio();
    ViewData Data();
    /** The billing adapter the Activity registered, or null. */
    IABAdapter IAB();
    /** Runs job.load off the main thread, then tells the listener on the main thread. */
    void load(Loadable job, LoadableListener listener);
    void playMusic(String name);
    void playSound(ISignalSound sound);
    void setMusicOff(boolean off);
    void setSoundOff(boolean off);
}
