/*
 * Holder pairing a SignalSkill with an int score; both public fields are final and set only here.
 */
package jp.co.lanrotra.gamedungeonquest6.util.struct;

import jp.co.lanrotra.gamedungeonquest6.signal.SignalSkill;

public class SkillCandidate {
    public final SignalSkill Signal;
    public final int Compatible;

    /**
     * Stores both arguments as given, with no null check on signal.
     */
    public SkillCandidate(SignalSkill signal, int compatible) {
        this.Signal = signal;
        this.Compatible = compatible;
    }
}
