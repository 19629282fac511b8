/*
 * Immutable holder for the parameters of one skill action: target number, value, character action,
 * effect model, sound, type, skill effect, ActSpd, ActSpn and a weapon flag. Every field is public
 * final and set once by the constructor.
 */
package jp.co.lanrotra.gamedungeonquest6.game;

import jp.co.lanrotra.gamedungeonquest6.signal.SignalAudioSound;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalCharaAction;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalEffectModel;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalSkillEffect;

public class GameSkillAction {
    
    /// attack param
    public final float ActTargetNum;

    /// attack param
    public final float ActValue;
    
    /// attack param
    public final SignalCharaAction ActAction;

    /// attack param
    public final SignalEffectModel ActEffect;

    /// attack param
    public final SignalAudioSound ActSound;
    
    /// attack param
    public final int ActType;
    
    /// attack param
    public final SignalSkillEffect ActSkillEffect;

    /// attack param
    public final int ActSpd;

    /// attack param
    public final int ActSpn;

    /**
     * 攻撃がウェポン攻撃
     */
    public final boolean IsWeapon;
    
    /**
     * Arguments map onto the fields in order (ta to ActTargetNum, a to ActValue, act to ActAction,
     * and so on to isWeapon to IsWeapon). Nothing is validated, so null signals and any numbers
     * are kept exactly as given.
     */
    public GameSkillAction(float ta, float a, SignalCharaAction act, SignalEffectModel effect, SignalAudioSound sound, int type, SignalSkillEffect skillEffect, int spd, int spn, boolean isWeapon) {
        ActTargetNum = ta;
        ActValue = a;
        ActAction = act;
        ActEffect = effect;
        ActSound = sound;
        ActType = type;
        ActSkillEffect = skillEffect;
        ActSpd = spd;
        ActSpn = spn;
        IsWeapon = isWeapon;
    }
}
