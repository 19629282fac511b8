/*
 * Holds one timed status modifier on an actor: its kind, strength Value and remaining turns Cnt,
 * plus the effect, sound and icon model used to show it. It is active only while both Value and
 * Cnt are positive. activeTo refreshes it, countdownTo ticks it down and disactiveTo ends it.
 * While active, exec either adds Value divided by hand or multiplies by 1 minus Value floored at
 * 0.1, and other kinds pass the base through.
 */
package jp.co.lanrotra.gamedungeonquest6.game;

import android.graphics.Canvas;
import android.graphics.PointF;

import jp.co.lanrotra.gamedungeonquest6.signal.SignalAudioSound;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalEffectModel;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalSkillEffect;
import jp.co.lanrotra.gamedungeonquest6.util.IconUtil;
import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.view.drawable.Drawable;

public class GameActorBuf {

	private Drawable pDrawable = null;
	public final TYPE Type;
	public final String Model;
	public final SignalEffectModel Effect;
	public final SignalAudioSound Sound;
	public float Value = 0;
	public int Cnt = 0;
	public SignalSkillEffect Skill = null; // スキル関連

	public static enum TYPE {
		// 上昇
		ATKUP, // 攻撃力上昇
		DEFUP, // 防御力上昇
		SPDUP, // アクションスピード上昇
		MGCUP, // 術力上昇
		MDFUP, // 術抵抗上昇
		HEALDOT, // HP回復(経時)
		HIKEN, // 飛刃
		DODGE, // 回避
		GUARD, // ガード
		SPIKE, // 攻撃反射
		DMGSHR, // ダメージ分散
		ELEMENTDEFUP, // 属性防御

		// 下降
		ATKDOWN, //攻撃力低下
		DEFDOWN, //防御力低下
		SPDDOWN, //アクション速度低下
		MGCDOWN, //術力低下
		MDFDOWN, //術抵抗低下
		POISON, // 毒(HPダメージ経時)

		// その他
		STAN, // スタン
		CONF, // 混乱
		CURSE, // 呪い

		VCRITICAL, //ステータスの変化というよりは攻撃としてのクリティカル
		VHEAL, //ステータスの変化というよりは状態異常の回復というか効果
	};

	/**
	 * Boost kinds; every other kind, including VCRITICAL and VHEAL, counts as not good.
	 */
	public boolean isGood() {
		switch(Type) {
		case ATKUP:
		case DEFUP:
		case SPDUP:
		case MGCUP:
		case MDFUP:
		case HEALDOT:
		case HIKEN:
		case DODGE:
		case GUARD:
		case SPIKE:
		case DMGSHR:
		case ELEMENTDEFUP:
			return true;
		default:
			return false;
		}
	}

	/**
	 * Same set that exec treats additively.
	 */
	public boolean isShowValue() {
		switch(Type) {
		case ATKUP:
		case DEFUP:
		case MGCUP:
		case MDFUP:
		case HIKEN:
		case SPIKE:
		case ELEMENTDEFUP:
			return true;
		default:
			return false;
		}
	}
	/**
	 * SPDUP, SPDDOWN, POISON, HEALDOT and the status kinds return base unchanged here.
	 */
	public float exec(float base, int hand) {
		switch(Type) {
		case ATKUP:
		case DEFUP:
		case MGCUP:
		case MDFUP:
		case HIKEN:
		case SPIKE:
		case ELEMENTDEFUP:
			return execUp(base, hand);
		case ATKDOWN:
		case DEFDOWN:
		case MGCDOWN:
		case MDFDOWN:
			return execDown(base);
		default:
			return base;
		}
	}
	public boolean isStan() {
		switch(Type) {
		case STAN:
			return true;
		default:
			return false;
		}
	}
	public boolean isConf() {
		switch(Type) {
		case CONF:
			return true;
		default:
			return false;
		}
	}
	/**
	 * 構築
	 * @param i 状態
	 * @param effect 処理のエフェクト
	 * @param mdlName モデル名
	 * @param sound 処理までのサウンド
	 * @param value 強さ、情報
	 * @param cnt ターン数
	 */
	public GameActorBuf(TYPE i, SignalEffectModel effect, SignalAudioSound sound, String mdlName, float value, int cnt) {
		Type = i;
		Effect = effect;
		Sound = sound;
		Model = mdlName;
		Value = value;
		Cnt = cnt;
	}

	public GameActorBuf(TYPE i, SignalEffectModel effect, SignalAudioSound sound, String mdlName) {
		this(i, effect, sound, mdlName, 0, 0);
	}

	public GameActorBuf(TYPE i, float value, int cnt) {
		this(i, null, null, null, value, cnt);
	}

	/**
	 * 状態起動　情報やターン数を受けて状態を改める
	 */
	public void activeTo(float value, int cnt) {
		// A running buf keeps the stronger Value, so 0.3 refreshed with 0.2 stays 0.3, while an
		// expired one takes the new Value. The duration is replaced, not added.
		Value = (Cnt > 0) ? Math.max(Value, value) : value;
		Cnt = cnt;
	}

	/**
	 * 状態起動停止
	 */
	public void disactiveTo() {
		Cnt = 0;
	}

	/**
	 * ターン数の経過
	 */
	public void countdownTo() {
		// Cnt can go below zero past expiry; isActive still reads it as inactive.
		Cnt--;
	}

	/**
	 * 状態起動判定
	 */
	public boolean isActive() {
		return Value > 0 && Cnt > 0;
	}

	public void updateDrawable(Drawable parent, PointF p, AppSystem sys) {
		// The icon is built from Model and parented on the first call only; later calls just move
		// and update it.
		if(pDrawable == null) {
			pDrawable = IconUtil.getIcon(Model, sys);
			pDrawable.setParent(parent);
		}
		pDrawable.P(p);
		pDrawable.update();
	}

	public void drawDrawable(Canvas cnv) {
		if(pDrawable == null) return;
		pDrawable.draw(cnv);
	}

	private float execUp(float base, int hand) {
		// Value 20 with hand 2 adds 10.
		return (isActive()) ? base + Value / hand : base;
	}
	private float execDown(float base) {
		// Value 0.3 gives base ×0.7, while 0.95 is floored at ×0.1.
		return (isActive()) ? base * Math.max(0.1f, 1 - Value) : base;
	}
}
