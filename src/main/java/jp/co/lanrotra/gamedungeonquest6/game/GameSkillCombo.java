/*
 * Computes the bonuses a main skill gains from its combo partner and builds an info panel that
 * shows them. The constructor finds the partner signal from the main skill's combo id and adds
 * half the partner's level to the skill level. It then runs each createValue step, which fills one
 * bonus field from that level and the two skills' types, effects, counts and speeds.
 * createDrawable runs last because it reads every bonus. The public methods apply the stored
 * bonuses to values passed in, and return the input unchanged when a bonus is zero.
 */
package jp.co.lanrotra.gamedungeonquest6.game;

import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;

import jp.co.lanrotra.gamedungeonquest6.data.GameDataSkill;
import jp.co.lanrotra.gamedungeonquest6.drawable.effect.DrawableProgressLongBarEffect;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalImage;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalSkill;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalSkillEffect;
import jp.co.lanrotra.gamedungeonquest6.util.CalcUtil;
import jp.co.lanrotra.gamedungeonquest6.util.ColorUtil;
import jp.co.lanrotra.gamedungeonquest6.util.TextUtil;
import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.view.drawable.Drawable;
import jp.game.contents.common.view.drawable.DrawableParts;
import jp.game.contents.common.view.drawable.DrawableText;

public class GameSkillCombo {
    
    private GameDataSkill src = null;
    
    /**
     * Partner skill data. It may be null, and then it adds no level; only its level is ever read.
     */
    private GameDataSkill dst = null;
    
    private SignalSkill sSig = null;

    /**
     * Found through src's combo id, not taken from dst, so the partner's effects and types come
     * from this signal.
     */
    private SignalSkill dSig = null;
    
    /**
     * 最大レベル
     */
    private int mLv = 0;
    
    /**
     * スキルのレベル
     */
    private int sLv = 0;
    
    /**
     * コンボのレベル
     */
    private int dLv = 0;
    
    /**
     * コンボ込みのレベル
     */
    private int lv = 0;
    
    /**
     * スキル効果
     */
    private SignalSkillEffect sEff = null;
    
    /**
     * コンボスキル効果
     */
    private SignalSkillEffect dEff = null;
    
    /**
     * スキルタイプ
     */
    private int sType = 0;

    /**
     * コンボスキルタイプ
     */
    private int dType = 0;
    
    /**
     * コンボの効果倍率
     */
    private float value = 0.f;
    
    /**
     * 毒ダメージの増加率です。
     */
    private float valueOfPoisonUp = 0.f;
    
    /**
     * 麻痺率の補正値です。
     */
    private float valueOfStanUp = 0.f;

    /**
     * 単発攻撃の威力倍率の加算値です。
     */
    private float valueOfFinish = 0.f;

    /**
     * スキルの効果回数の増加値です。
     * 0 < valueOfBufCntUp ... バフ/デバフ効果の回数が上がります。
     */
    private int valueOfBufCntUp = 0;

    /**
     * 全体化の確率です。
     */
    private float valueOfAll = 0.f;

    /**
     * チャージなしの確率です。
     */
    private float valueOfPreparationCountZero = 0.f;
    
    /**
     * スキルタイプに対しての弱点時のダメージ倍率です。
     */
    private float valueOfWeakUp = 0.f;
    
    /**
     * 耐性効果を反転するコンボかのフラグです。
     */
    private boolean valueOfKaguzuchi = false;

    private DrawableParts drawable = null;
    
    /**
     * src must not be null, because its signal and combo id are read unconditionally.
     */
    public GameSkillCombo(GameDataSkill src, GameDataSkill dst, AppSystem system) {
        
        this.src = src;
        this.dst = dst;
        
        sSig = src.getSignal();
        dSig = SignalSkill.findByID(src.getComboId());
        
        // With no combo signal the multiplier stays 1 and no other bonus is computed.
        // createDrawable is also skipped, so getDrawable returns null.
        if (dSig == null) {
            
            value = 1.f;
            return;
        }
        
        // スキルLV系を設定します
        mLv = 150;
        sLv = src.getLv();
        dLv = 0;
        
        if (this.dst != null) {
            
            // The partner's level counts only when the combo signal is a different skill from the
            // main one. It is halved with integer division, e.g. partner level 37 gives dLv 18.
            if (sSig.Id() != dSig.Id()) {
                
                dLv = this.dst.getLv() / 2;
            }
        }
        
        // メインスキルのレベルを更新します
        lv = sLv + dLv;

        sEff = sSig.Effect();
        dEff = dSig.Effect();
        
        sType = sSig.Type();
        dType = dSig.Type();
        
        // These steps read lv, the types and the effects set above, so they must come after them.
        // The panel is built last because it shows every result.
        createValue();
        createValueOfPoisonUp();
        createValueOfStanUp();
        createValueOfFinish();
        createValueOfBufCntUp();
        createValueOfAll();
        createValueOfPreparationCountZero();
        createValueOfWeakUp();
        createValueOfKaguzuchi();
        
        createDrawable(system);
    }
    
    private void createValue() {
        
        float n = 0.005f;
        
        // タイプの相性とカウント/速度の差から、レベルあたりの倍率を求めます
        float n1 = valueCompatibility(4, 1);
        float n2 = valueCompatibility(5, 7);
        float n3 = valueCompatibility(6, 8);
        float n4 = valueCompatibility(4, 9);
        float n5 = valueCompatibility(5, 6);
        float n6 = valueCompatibilityOfCnt();
        float n7 = valueCompatibilityOfSpd();
        // Each type-match term adds or subtracts 0.005, and the count and speed differences can be
        // negative. The floor keeps the per-level rate at 0.005 or more.
        float lv0 = Math.max(0.005f, n + n1 + n2 + n3 - n4 - n5 + n6 + n7);
        
        // Example: level 60, no type matches and equal counts and speeds give lv0 0.005, so value
        // = 60 × 0.005 + 0.25 = 0.55 (shown as -45.0%). At that rate value only reaches 1 at level
        // 150.
        value = (lv * lv0) + 0.25f;
    }

    /**
     * スキルタイプによる相性です。
     * 
     * @param src 一方のタイプのビット
     * @param dst もう一方のタイプのビット
     * @return 相性があったら => 加算値が入ります。
     */
    private float valueCompatibility(int src, int dst) {
        
        float k = 0.005f;
        
        if (CalcUtil.bitIs(src, sType) && CalcUtil.bitIs(dst, dType)) {
            
            return k;
        }
        
        // 逆も同じ
        if (CalcUtil.bitIs(src, dType) && CalcUtil.bitIs(dst, sType)) {

            return k;
        }
        
        return 0.f;
    }
    
    /**
     * カウントの差による加算値です。
     */
    private float valueCompatibilityOfCnt() {
        
        float k = 0.001f;
        float dCnt = dSig.Cnt();
        float sCnt = sSig.Cnt();

        // Example: partner Cnt 5 and main Cnt 2 give +0.003; a partner with a lower count lowers
        // the rate.
        float add = (dCnt - sCnt) * k;
        
        return  add;
    }
    
    /**
     * 速度の差による加算値です。
     * 速度が0以下の場合は1000とします。
     */
    private float valueCompatibilityOfSpd() {
        
        float k = 0.01f;
        float f = 0.001f;
        float dCnt = dSig.Spd() > 0 ? dSig.Spd() : 1000;
        float sCnt = sSig.Spd() > 0 ? sSig.Spd() : 1000;

        // The two factors give 0.00001 per speed unit. Example: partner Spd 0 (read as 1000) and
        // main Spd 400 give +0.006.
        float add = (dCnt - sCnt) * k * f;
        
        return  add;
    }
    
    public float getValue() {
        
        return value;
    }
    
    /**
     * Set only when both the main and the partner effect are SEFF41. The rate is 0.01 per combined
     * level, e.g. level 40 gives 0.4.
     */
    private void createValueOfPoisonUp() {
        
        if (sEff != null) {
            
            if (sEff.Id() == SignalSkillEffect.SEFF41.Id()) {
                
                if (dEff != null) {
                    
                    if (dEff.Id() == SignalSkillEffect.SEFF41.Id()) {
                        
                        valueOfPoisonUp = 0.01f * lv;
                    }
                }
            }
        }
    }
    
    public long poisonUp(long damage) {
        
        if (valueOfPoisonUp <= 0.f) {
            
            return damage;
        }
        
        // Example: with 0.4, damage 250 becomes 350. The cast to long truncates any fraction.
        return (long)(damage * (valueOfPoisonUp + 1.f));
    }
    
    private void createValueOfStanUp() {
        
        // Needs bit 8 of the main type and a partner effect of SEFF42, at 0.005 per level.
        if (CalcUtil.bitIs(8, sType)) {
            
            if (dEff != null) {
                
                if (dEff.Id() == SignalSkillEffect.SEFF42.Id()) {
                    
                    valueOfStanUp = 0.005f * lv;
                }
            }
        }
    }
    
    public float stanUp(float value) {
        
        if (valueOfStanUp <= 0.f) {
            
            return value;
        }
        
        // The bonus is subtracted from the given value, and the result never drops below 0.3.
        // Example: 0.8 with a bonus of 0.6 gives 0.3.
        return Math.max(0.3f, value - valueOfStanUp);
    }
    
    private void createValueOfFinish() {
        
        // Needs a main skill with more than one action and a partner with no effect, one action
        // and one target. The rate is 0.02 per level.
        if (sSig.ActionNum() > 1) {
            
            if (dSig.Effect() == null && dSig.ActionNum() == 1 && dSig.MaxTargetNum() == 1) {
                
                valueOfFinish = lv * 0.02f;
            }
        }
    }
    
    public float finishValue(SignalSkill skill) {
        
        if (valueOfFinish <= 0.f) {
            
            return 1.f;
        }
        
        // Returned as a multiplier, e.g. level 50 gives 1 + 1.0 = 2.0.
        return 1.f + valueOfFinish;
    }
    
    private void createValueOfBufCntUp() {

        // Two independent cases give the same bonus: a healing main skill with a partner that has
        // an up effect, or a main skill with no effect, type bit 6 and a partner with a down
        // effect. lv / 50 is integer division, so levels below 50 give 0 and level 120 gives 2.
        if (sSig.Effect() != null && (sSig.Effect().IsHeal() > 0 || sSig.Effect().IsHealSelf() > 0)) {
            
            // 回復/回復(自分)スキル

            if (dSig.Effect() != null && dSig.Effect().IsUp() > 0) {

                valueOfBufCntUp = lv / 50;
            }
        }

        if (sSig.Effect() == null && CalcUtil.bitIs(6, sType)) {

            if (dSig.Effect() != null && dSig.Effect().IsDown() > 0) {

                valueOfBufCntUp = lv / 50;
            }
        }
    }
    
    public int bufCntUp(int value) {
        
        if (valueOfBufCntUp <= 0) {
            
            return value;
        }
        
        return valueOfBufCntUp + value;
    }
    
    private void createValueOfAll() {

        // Needs a main skill with positive Spd and more than one target, and a partner with a
        // single target and a down effect. The value is 0.01 per level.
        boolean isReturn = sSig.Spd() > 0 && sSig.MaxTargetNum() > 1 && dSig.MaxTargetNum() == 1;
        if (!isReturn) {

            return;
        }

        if (dSig.Effect() == null) {

            return;
        }

        if (dSig.Effect().IsDown() <= 0) {
            
            return;
        }

        valueOfAll = lv * 0.01f;
    }

    public boolean allIs(SignalSkill skill) {

        if (valueOfAll <= 0.f) {

            return false;
        }

        // The chance is rolled again on every call, so repeated calls can differ. From level 100
        // the value reaches 1.0.
        return CalcUtil.RndIs(valueOfAll);
    }

    private void createValueOfPreparationCountZero() {

        // Needs a main skill with positive Spd, and a partner with zero Spd, one action, one
        // target and Cnt of at least 4. The chance is 0.01 per level.
        boolean isReturn = sSig.Spd() > 0
            && dSig.Spd() == 0
            && dSig.ActionNum() == 1
            && dSig.MaxTargetNum() == 1
            && dSig.Cnt() >= 4;

        if (!isReturn) {

            return;
        }

        valueOfPreparationCountZero = lv * 0.01f;
    }

    public boolean preparationCountZeroIs(SignalSkill skill) {

        if (valueOfPreparationCountZero <= 0.f) {

            return false;
        }

        return CalcUtil.RndIs(valueOfPreparationCountZero);
    }

    private void createValueOfWeakUp() {

        // Applies only to two different skills whose types are positive and exactly equal. It adds
        // 0.01 per level, e.g. level 30 multiplies the value by 1.3.
        if (sSig.Id() == dSig.Id()) {

            return;
        }

        if (sType <= 0 || dType <= 0) {

            return;
        }

        if (sType != dType) {

            return;
        }

        valueOfWeakUp = lv * 0.01f;
    }

    public float weakUp(float value) {
        
        if (valueOfWeakUp <= 0.f) {
            
            return value;
        }
        
        return value * (1.f + valueOfWeakUp); 
    }

    private void createValueOfKaguzuchi() {

        // Order matters: only S21155 as the main skill with S21156 as the partner sets the flag.
        if (sSig.Id() == SignalSkill.S21155.Id() && dSig.Id() == SignalSkill.S21156.Id()) {

            valueOfKaguzuchi = true;
        }
    }

    public boolean kaguzuchi() {

        return valueOfKaguzuchi;
    }

    /**
     * Layout: name at y 16, the level bar, "コンボLV s+d" at y 39 and the overall effect line at y
     * 70. Then one line for each nonzero bonus, stacked from y 93.
     */
    private void createDrawable(AppSystem system) {

        // ドローアブル生成開始

        drawable = new DrawableParts(SignalImage.LIST_ACTOR_INFO, system);
        final int x = 16;
        int y = x;

        {
            // 名前

            final DrawableText name = TextUtil.generate(drawable.R(), system);
            name.setText(src.getSignalName());
            name.setTextSize(18);
            name.setTextAlign(0, 0);
            name.setTextColor(Color.WHITE);
            name.setTextOffset(new PointF(x, y));

            drawable.addPartDrawable(name);
        }

        // 画像(なし)の辺りを入れ物にします
        Drawable container = new Drawable(drawable.R());
        drawable.addPartDrawable(container);

        {
            // LVの辺り
            DrawableProgressLongBarEffect effect = new DrawableProgressLongBarEffect();
            // The bar is 546 - 160 - 18 = 368 wide and 14 high, placed at (14, 41).
            effect.setRect(new Point(546 - 160 - 18, 14), 1.f, 1);
            effect.setRectPosition(0, 0, new Point(14, 41));
            effect.setValueColor(ColorUtil.SYU);
            effect.setMaxColor(Color.GRAY, Color.WHITE);
            // The maximum is the fixed 150, and the fill is the combined level lv.
            effect.setMax(mLv);
            effect.setValue(lv);

            container.setEffect(effect);
        }

        {
            // 詳細

            final DrawableText attr = TextUtil.generate(drawable.R(), system);
            attr.setText(String.format("コンボLV%d+%d", sLv, dLv));
            attr.setTextSize(16);
            attr.setTextAlign(0, 0);
            attr.setTextColor(Color.WHITE);
            attr.setTextOffset(new PointF(x, 39));

            drawable.addPartDrawable(attr);
        }
        
        // Below 1 the line shows a reduction in the SYU colour, e.g. 0.55 prints -45.0%. Otherwise
        // it shows a gain, e.g. 1.3 prints +30.0%.
        if (value < 1.f) {
            
            // 弱体化
            
            final DrawableText text = TextUtil.generate(drawable.R(), system);
            text.setText(String.format("こうか -%.1f%%", (1.f - value) * 100.f));
            text.setTextSize(18);
            text.setTextAlign(0, 0);
            text.setTextColor(ColorUtil.SYU);
            text.setTextOffset(new PointF(x, 70));
            
            drawable.addPartDrawable(text);
            
        } else {
            
            // 強化
            
            final DrawableText text = TextUtil.generate(drawable.R(), system);
            text.setText(String.format("こうか +%.1f%%", (value - 1.f) * 100.f));
            text.setTextSize(18);
            text.setTextAlign(0, 0);
            text.setTextColor(Color.WHITE);
            text.setTextOffset(new PointF(x, 70));
            
            drawable.addPartDrawable(text);
        }

        // Bonus lines always start here, whatever y was before, and each one moves y down by 23.
        y = 93;

        if (valueOfPoisonUp > 0.f) {

            y = createDrawable(String.format("どくこうか +%.1f%%", valueOfPoisonUp * 100.f), x, y, system);
        }
        
        if (valueOfStanUp > 0.f) {
            
            y = createDrawable(String.format("まひかくりつ +%.1f%%", valueOfStanUp * 100.f), x, y, system);
        }
        
        if (valueOfFinish > 0.f) {
            
            y = createDrawable(String.format("いちげきのこうか +%.1f%%", valueOfFinish * 100.f), x, y, system);
        }

        if (valueOfBufCntUp > 0) {

            y = createDrawable(String.format("バフカウント +%d", valueOfBufCntUp), x, y, system);
        }

        if (valueOfAll > 0.f) {

            y = createDrawable(String.format("ぜんたいか/かくりつ %.1f%%", valueOfAll * 100.f), x, y, system);
        }

        if (valueOfPreparationCountZero > 0.f) {

            y = createDrawable(String.format("チャージなし/かくりつ %.1f%%", valueOfPreparationCountZero * 100.f), x, y, system);
        }
        
        if (valueOfWeakUp > 0.f) {
            
            y = createDrawable(String.format("じゃくてんぞくせいダメージ +%.1f%%", valueOfWeakUp * 100.f), x, y, system);
        }
        
        if (valueOfKaguzuchi) {
            
            y = createDrawable("たいせいこうかをはんてん", x, y, system);
        }
        
        drawable.setKey(src);
    }
    
    /**
     * Adds one white line at (x, y) and returns the y for the next line, 23 pixels lower.
     */
    private int createDrawable(String text, int x, int y, AppSystem system) {
        
        final DrawableText drawableText = TextUtil.generate(drawable.R(), system);
        drawableText.setText(text);
        drawableText.setTextSize(18);
        drawableText.setTextAlign(0, 0);
        drawableText.setTextColor(Color.WHITE);
        drawableText.setTextOffset(new PointF(x, y));
        
        drawable.addPartDrawable(drawableText);
        
        return y + 23;
    }
    
    public DrawableParts getDrawable() {
        
        return drawable;
    }
    
}
