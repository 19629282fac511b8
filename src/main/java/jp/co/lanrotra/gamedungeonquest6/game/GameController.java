/*
 * Runs one battle's actors and on-screen effects. The constructor builds a GameChara for each
 * party entry in GameStatus and folds their accessory rates into party totals, and popEnemy fills
 * the enemy lists for a wave. The caller then drives each turn: actCountTo and preparationCountTo
 * pick who is ready, preparationActor chooses skills, and actActor carries them out. update and
 * draw run each frame over the charas, the display-ordered enemies, two fixed-size ring buffers of
 * effects and floating texts or icons, the skill-name label and the optional actor info panel.
 * Four signal-keyed maps let repeated effects reuse loaded data until clear releases it. Methods
 * that walk pEnemys need popEnemy to have run first, because that list starts null.
 */
package jp.co.lanrotra.gamedungeonquest6.game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import jp.co.lanrotra.gamedungeonquest6.data.GameDataChara;
import jp.co.lanrotra.gamedungeonquest6.data.GameDataSkill;
import jp.co.lanrotra.gamedungeonquest6.data.PhoneData;
import jp.co.lanrotra.gamedungeonquest6.drawable.DrawableListBattleInfo;
import jp.co.lanrotra.gamedungeonquest6.drawable.callback.DrawableListCallback;
import jp.co.lanrotra.gamedungeonquest6.scene.listener.SceneGameListener;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalAudioSound;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalCharaModel;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalEffectAction;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalEffectModel;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalEnemy;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalImage;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalMaterial;
import jp.co.lanrotra.gamedungeonquest6.util.CalcUtil;
import jp.co.lanrotra.gamedungeonquest6.util.ColorUtil;
import jp.co.lanrotra.gamedungeonquest6.util.IconUtil;
import jp.co.lanrotra.gamedungeonquest6.util.TextUtil;
import jp.game.contents.common.data.BitmapAnimationData;
import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.util.MyCalc;
import jp.game.contents.common.view.drawable.Drawable;
import jp.game.contents.common.view.drawable.DrawableAnimation;
import jp.game.contents.common.view.drawable.DrawableParts;
import jp.game.contents.common.view.drawable.DrawableText;
import jp.game.contents.common.view.drawable.listener.DrawableListener;
import jp.game.contents.common.view.drawable.motion.DrawableConstantMoveMotion;
import jp.game.contents.common.view.drawable.motion.DrawableJumpMotion;
import jp.game.contents.common.view.drawable.motion.DrawableMoveMotion;
import jp.game.contents.common.view.drawable.motion.DrawableStayMotion;

public	class	GameController
{
	//---------- ローカル定数 ----------
	public static final		PointF	ACTORSKILL_POS			=		new PointF(130, 150);
	/**
	 * Where the actor info panel is placed each time tapToShowActorInfo builds one.
	 */
	public static final		PointF	ACTORINFO_POS			=		new PointF(10, 170);
	/**
	 * Serves both as the start position of any effect whose Scale() is above 1 and as the pivot
	 * draw scales around, so enlarged effects grow about one fixed point instead of the actor that
	 * triggered them.
	 */
	public static final		PointF	SCALE_ANIMATION_POS		=		new PointF(240, 440);

	//---------- ローカル変数 ----------
	private		AppSystem			mySystem		=	null;
	private		Context				myContext		=	null;
	private		SceneGameListener	myListener		=	null;
	private		GameStatus			myStatus		=	null;

	// キャラ画像キャッシュ
	private		HashMap<SignalCharaModel, BitmapAnimationData>	actorsCache	=	null;
	// 敵画像キャッシュ
	private		HashMap<SignalEnemy, DrawableParts>		enemysCache	=	null;
	// イメージキャッシュ
	private		HashMap<SignalImage, DrawableText>		imageCache	=	null;
	// アニメキャッシュ
	private		HashMap<SignalEffectModel, BitmapAnimationData>	animationCache	=	null;

	// キャラ一覧
	private		List<GameChara>	pCharas		=	null;
	// 出現敵
	private		List<GameEnemy>	pEnemys		=	null;
	// 表示敵
	private		List<GameEnemy>	dEnemys		=	null;

	// 表示イメージ一覧
	private		Drawable[]			pDrawableImages		=	null;
	// アニメーション
	private		DrawableAnimation[]	pDrawableAnimations	=	null;
	// アニメーションスケール
	private		float[]				pDrawableAnimationScales	=	null;
	// スキル名
	private		DrawableText		dActorSkill	=	null;
	// アクター情報
	private		DrawableParts		dActorInfo	=	null;

	// キャラの心眼
	private		float	pCharasMetalRate		=	0;
	// キャラのドロップ率
	private		float	pCharasDropRate			=	0;
	// キャラのメダル率
	private		float	pCharasMedalRate		=	0;
	// キャラのメダルアップ率
	private		float	pCharasMedalUpRate		=	0;
	/**
	 * Counts how often popMetal has swapped in the metal enemy during this controller's life; from
	 * the third swap on it lowers the chance of further swaps.
	 */
	private		int		popMetalCnt				=	0;

	/**
	 * Next slot of the 32-entry pDrawableImages ring to write; it wraps, so the 33rd text or icon
	 * overwrites the first.
	 */
	private		int		imageIndex				=	0;
	/**
	 * Next slot of the 4-entry animation ring; pDrawableAnimationScales uses the same index, so a
	 * slot's scale always belongs to the animation in that slot.
	 */
	private		int		animationIndex			=	0;

	/**
	 * Read once at construction; when set, showAnimation returns at once, so effects are skipped
	 * while texts and sounds still play.
	 */
	private		boolean	animeOff				=	false;

	// タップで表示されたターゲット
	private		int		targetOnIndex			=	-1;

	//---------- 生成 ----------
	public GameController(final AppSystem appSystem, final Context context, final SceneGameListener listener, final GameStatus status)
	{
		// 初期処理
		mySystem		= appSystem;
		myContext		= context;
		myListener		= listener;
		myStatus		= status;

		// キャッシュ生成
		actorsCache		= new HashMap<>();
		enemysCache		= new HashMap<>();
		imageCache		= new HashMap<>();
		animationCache	= new HashMap<>();

		// キャラ、敵初期化
		pCharas	= null;
		pEnemys	= null;

		// イメージ一覧
		pDrawableImages	= new Drawable[32];
		// アニメ一覧
		pDrawableAnimations	= new DrawableAnimation[4];
		// アニメスケール
		pDrawableAnimationScales	= new float[4];

		animationIndex	= 0;
		imageIndex		= 0;

		// キャラ生成
		pCharas	= new ArrayList<>();
		List<GameDataChara>	gcs	=	myStatus.getCharas();
		for ( int i=0; i<gcs.size(); i++ )
		{
			// Each chara gets its list position i as its index, which bufCharas and the target
			// lists compare later; its auto mode is loaded from PhoneData under that chara's own
			// signal.
			GameDataChara	gc	=	gcs.get(i);

			// オートモード設定を読み込んで生成
			GameChara	gameChara	=	new GameChara(mySystem, myContext, myListener, this, i, gcs.get(i), myStatus, PhoneData.loadValue(PhoneData.VALUE.GAME_AUTO, gc.getSignal().Signal(), myContext));
			// Metal and drop rates add up over the party, while the medal rates keep the highest
			// value; for example, dropRate 0.1 and 0.15 give 0.25, and medalRate 0.1 and 0.3 give
			// 0.3.
			pCharas.add(gameChara);

			// 心眼を合算する
			pCharasMetalRate	+=	gameChara.getAcce().metalRate();
			// ドロップ率を合算する
			pCharasDropRate		+=	gameChara.getAcce().dropRate();
			// メダル率の最大値を取る
			pCharasMedalRate	=	Math.max(pCharasMedalRate, gameChara.getAcce().medalRate());
			// メダルアップ率の最大値を取る
			pCharasMedalUpRate	=	Math.max(pCharasMedalUpRate, gameChara.getAcce().medalUpRate());
		}
		// アクタースキル生成
		dActorSkill	=	TextUtil.generate(SignalImage.MESSAGE_SKILL, mySystem);
		// The skill label starts with empty text and only gets a name when actActor runs a skill
		// whose signal Cnt() is above 0.
		dActorSkill.P(ACTORSKILL_POS);
		dActorSkill.setText("");
		dActorSkill.setTextSize(16);
		dActorSkill.setTextAlign(1, 1);
		dActorSkill.setTextColor(Color.WHITE);
		dActorSkill.setAlpha(255);

		// アクター情報を破棄
		dActorInfo	=	null;

		// The metal count is reset only here, so the lowered metal chance in popMetal builds up
		// across every wave of this controller, not per turn.
		popMetalCnt	=	0;

		// アニメオフ設定
		animeOff	=	PhoneData.loadFlag(PhoneData.FLAG.ANIME_OFF, myContext);
	}
	//---------- Get/Set ----------
	public GameActorSkill getCharaSkill(int signalId)
	{
		// キャラを特定
		for ( GameChara gc : pCharas )
		{
			// The first chara with a matching signal id wins; if none matches, the method returns
			// null.
			if ( gc.getSignalId() != signalId )	continue;

			return gc.getSkill();
		}
		return	null;
	}
	public int getCharasDropRate()
	{
		// Rates are kept as fractions and returned as truncated percentages; for example, 0.25
		// gives 25 and 0.259 gives 25.
		return	(int)(pCharasDropRate*100);
	}
	public int getCharasMedalRate()
	{
		return	(int)(pCharasMedalRate*100);
	}
	public int getCharasMedalUpRate()
	{
		return	(int)(pCharasMedalUpRate*100);
	}

	//---------- Public Method : 関数 ----------
	/**
	 * クリア時の解放処理
	 */
	public void clear()
	{
		// Releases every cached bitmap and drawable plus the two labels; the maps themselves stay,
		// and drawables held only in the ring buffers are not cleared here.
		if ( actorsCache != null )
		{
			// キャラクターキャッシュを解放
			for ( BitmapAnimationData bad : actorsCache.values() )
			{
				bad.clear();
			}
		}
		if ( enemysCache != null )
		{
			// 敵キャッシュを解放
			for ( DrawableParts dp : enemysCache.values() )
			{
				dp.clear();
			}
		}
		if ( animationCache != null )
		{
			// アニメーションキャッシュを解放
			for ( BitmapAnimationData bad : animationCache.values() )
			{
				bad.clear();
			}
		}
		if ( imageCache != null )
		{
			// イメージキャッシュを解放
			for ( Drawable img : imageCache.values() )
			{
				img.clear();
			}
		}
		if ( dActorSkill != null )
		{
			dActorSkill.clear();
		}
		if ( dActorInfo != null )
		{
			dActorInfo.clear();
		}
	}
	//---------- キャラ取得
	public List<GameChara> getCharas()
	{
		return	pCharas;
	}
	//---------- キャッシュ処理
	/**
	 * キャラ画像キャッシュの取得
	 *
	 * @param		signal								取得するキャラ画像のシグナル
	 * @return		BitmapAnimationData					キャッシュされた画像
	 */
	public BitmapAnimationData getActorCache(SignalCharaModel signal)
	{
		// Returns null on a miss; showAnimation takes that null as the cue to store the data its
		// new animation loads.
		if ( actorsCache == null )	return	null;

		return actorsCache.get(signal);
	}
	/**
	 * 敵画像キャッシュの取得
	 *
	 * @param		signal								取得する敵画像のシグナル
	 * @return		DrawableParts						キャッシュされた画像
	 */
	public DrawableParts getEnemyCache(SignalEnemy signal)
	{
		if ( enemysCache == null )	return	null;

		return enemysCache.get(signal);
	}
	/**
	 * イメージキャッシュの取得
	 *
	 * @param		signal								取得するイメージのシグナル
	 * @return		DrawableText						キャッシュされたイメージ
	 */
	public DrawableText getImageCache(SignalImage signal)
	{
		if ( imageCache == null )	return	null;

		return imageCache.get(signal);
	}
	/**
	 * アニメキャッシュの取得
	 *
	 * @param		signal								取得するアニメのシグナル
	 * @return		BitmapAnimationData					キャッシュされたアニメ
	 */
	public BitmapAnimationData getAnimationCache(SignalEffectModel signal)
	{
		if ( animationCache == null )	return	null;

		return animationCache.get(signal);
	}
	/**
	 * キャラ画像のキャッシング
	 *
	 * @param		signal								キャッシュするキャラ画像のシグナル
	 * @param		cache								キャッシュされた画像
	 */
	public void putActorCache(SignalCharaModel signal, BitmapAnimationData cache)
	{
		// A put for a signal that is already cached replaces the earlier entry.
		if ( actorsCache == null )	return;

		actorsCache.put(signal, cache);
	}
	/**
	 * 敵画像のキャッシング
	 *
	 * @param		signal								キャッシュする敵画像のシグナル
	 * @param		cache								キャッシュされた画像
	 */
	public void putEnemyCache(SignalEnemy signal, DrawableParts cache)
	{
		if ( enemysCache == null )	return;

		enemysCache.put(signal, cache);
	}
	/**
	 * イメージのキャッシング
	 *
	 * @param		signal								キャッシュするイメージのシグナル
	 * @param		cache								キャッシュされた画像
	 */
	public void putImageCache(SignalImage signal, DrawableText cache)
	{
		if ( imageCache == null )	return;

		imageCache.put(signal, cache);
	}
	/**
	 * アニメのキャッシング
	 *
	 * @param		signal								キャッシュするアニメのシグナル
	 * @param		cache								キャッシュされた画像
	 */
	public void putAnimationCache(SignalEffectModel signal, BitmapAnimationData cache)
	{
		if ( animationCache == null )	return;

		animationCache.put(signal, cache);
	}
	//---------- 更新／描画
	public void update()
	{
		// キャラ更新
		if ( pCharas != null )
		{
			// Update runs in the same order as draw; enemies are updated through dEnemys, which
			// holds the same objects as pEnemys.
			for ( GameChara gc : pCharas )
			{
				if ( gc == null )	continue;

				gc.update();
			}
		}
		// 敵更新
		if ( dEnemys != null )
		{
			for ( GameEnemy ge : dEnemys )
			{
				if ( ge == null )	continue;

				ge.update();
			}
		}
		// アニメーション更新
		if ( pDrawableAnimations != null )
		{
			for ( DrawableAnimation anm : pDrawableAnimations )
			{
				if ( anm == null )	continue;

				anm.update();
			}
		}
		// イメージ更新
		if ( pDrawableImages != null )
		{
			for ( Drawable img : pDrawableImages )
			{
				if ( img == null )	continue;

				img.update();
			}
		}
		// スキル更新
		if ( dActorSkill != null )
		{
			dActorSkill.update();
		}
		// アクター情報更新
		if ( dActorInfo != null )
		{
			dActorInfo.update();
		}
	}

	public void draw(final Canvas canvas)
	{
		// キャラ描画
		if ( pCharas != null )
		{
			// Draw order sets the layering: later items paint over earlier ones, so floating
			// texts, the skill name and the info panel sit above actors and effects.
			for ( GameChara gc : pCharas )
			{
				if ( gc == null )	continue;

				gc.draw(canvas);
			}
		}
		// 敵描画
		if ( dEnemys != null )
		{
			for ( GameEnemy ge : dEnemys )
			{
				if ( ge == null )	continue;

				ge.draw(canvas);
			}
		}
		// アニメーション描画
		if ( pDrawableAnimations != null && pDrawableAnimationScales != null )
		{
			for ( int i=0; i<pDrawableAnimations.length; i++ )
			{
				if ( i >= pDrawableAnimations.length )				break;
				if ( i >= pDrawableAnimationScales.length )			break;

				if ( pDrawableAnimations[i] != null )
				{
					// An animation with a scale above 1 is drawn inside save/scale/restore
					// pivoting on SCALE_ANIMATION_POS; for example, a scale of 2 doubles it around
					// (240, 440). Scales of 1 or less are drawn as they are.
					if ( pDrawableAnimationScales[i] > 1 )
					{
						canvas.save();
						canvas.scale(pDrawableAnimationScales[i], pDrawableAnimationScales[i], SCALE_ANIMATION_POS.x, SCALE_ANIMATION_POS.y);
					}
					pDrawableAnimations[i].draw(canvas);
					if ( pDrawableAnimationScales[i] > 1 )
					{
						canvas.restore();
					}
				}
			}
		}
		// イメージ描画
		if ( pDrawableImages != null )
		{
			for ( Drawable img : pDrawableImages )
			{
				if ( img == null )	continue;

				img.draw(canvas);
			}
		}
		// スキル名描画
		if ( dActorSkill != null )
		{
			dActorSkill.draw(canvas);
		}
		// アクター情報描画
		if ( dActorInfo != null )
		{
			dActorInfo.draw(canvas);
		}
	}

	//---------- 戦闘表示
	/**
	 * ダメージ表示文字列生成
	 *
	 * @param		value						表示値
	 * @return		String
	 */
	private static String ConvertDamageText(long value)
	{
		// Values above 1000000 are divided by 10000 and given a fixed suffix, so 2500000 shows as
		// 250 plus the suffix, while 1000000 itself shows in full. Negative values never pass this
		// test, so -3000000 prints as 3000000.
		if ( value > 1000000 )
		{
			return	String.format("%d\u307e\u3093", Math.abs(value/10000));
		}
		else
		{
			return	String.format("%d", Math.abs(value));
		}
	}

	/**
	 * ダメージ表示
	 * @param		startPos					開始座標
	 * @param		endPos						終了座標
	 * @param		text						表示文字
	 * @param		size						基本サイズ
	 * @param		color						テキストの色
	 */
	private void showText(final PointF startPos, final PointF endPos, String text, float size, int color)
	{
		// The text box is a square whose side equals the text size.
		final	DrawableText	pDamage	=	TextUtil.generate(new RectF(0, 0, size, size), mySystem);
		pDamage.P(startPos);
		pDamage.setText(text);
		pDamage.setTextAlign(2, 0);
		pDamage.setTextSize((int)size);
		pDamage.setTextColor(color);
		// The text first moves from startPos to endPos; when that ends, the listener swaps in a
		// zero-offset constant motion with parameter 24, and when that one ends, it sets alpha to
		// 255.
		pDamage.setMotion(new DrawableMoveMotion(startPos, endPos));
		pDamage.setListener(new DrawableListener()
		{
			@Override
			public void onMotionEnd()
			{
				// モーション設定
				pDamage.setMotion(new DrawableConstantMoveMotion(new PointF(0, 0), 24));
				pDamage.setListener(new DrawableListener()
				{
					@Override
					public void onMotionEnd()
					{
						// 非表示
						pDamage.setAlpha(255);
					}
				});
			}
		});

		// アクションを設定
		pDrawableImages[imageIndex]	=	pDamage;
		// The write wraps around the ring, so the drawable that was in this slot simply stops
		// being updated and drawn.
		imageIndex	=	(imageIndex+1)%pDrawableImages.length;

	}
	/**
	 * スキル入手表示
	 *
	 * @param		startPos					開始座標
	 * @param		text						スキル名
	 * @param		color						色
	 * @param		effectModel					エフェクト
	 * @param		sound						音
	 */
	public void showSkillGet(final PointF startPos, String text, int color, SignalEffectModel effectModel, SignalAudioSound sound)
	{
		// Text overloads pass damage 0 and type 0, so TEXT picks size 16 and either the given
		// color or white when the color is 0; P(0,-2) to P(0,-4) moves the text from 32 to 64
		// pixels above startPos.
		TEXT	tex	=	new TEXT(startPos, text, 0, 0, color, effectModel, sound);

		// エフェクト再生
		tex.Eff(0);
		// サウンド再生
		tex.Snd();

		showText(tex.P(0, -2), tex.P(0, -4), tex.Txt, tex.Sz, tex.Cl);
	}
	/**
	 * スキルレベルアップ表示
	 *
	 * @param		startPos					開始座標
	 * @param		text						スキルレベル
	 * @param		color						色
	 * @param		effectModel					エフェクト
	 * @param		sound						音
	 */
	public void showSkillUp(final PointF startPos, String text, int color, SignalEffectModel effectModel, SignalAudioSound sound)
	{
		TEXT	tex	=	new TEXT(startPos, text, 0, 0, color, effectModel, sound);

		// エフェクト再生
		tex.Eff(0);
		// サウンド再生
		tex.Snd();

		// With size 16, the text rises from 16 to 48 pixels above startPos, starting lower than
		// the skill-get text.
		showText(tex.P(0, -1), tex.P(0, -3), tex.Txt, tex.Sz, tex.Cl);
	}
	/**
	 * バフ値変化表示
	 *
	 * @param		startPos					開始座標
	 * @param		text						表示値
	 * @param		color						表示色
	 */
	public void showBufValue(final PointF startPos, String text, int color)
	{
		// Type 1 makes Sz 14, so the text slides from (-14, -56) to (0, -56) relative to startPos.
		// The color argument is passed straight through rather than tex.Cl, which this branch
		// would set to ASAGI.
		TEXT	tex	=	new TEXT(startPos, text, 1, 0, color, null, null);

		// エフェクト再生
		tex.Eff(0);
		// サウンド再生
		tex.Snd();

		showText(tex.P(-1, -4), tex.P(0, -4), tex.Txt, tex.Sz, color);
	}
	/**
	 * ダメージ表示
	 *
	 * @param		startPos					開始座標
	 * @param		damage						ダメージ値
	 * @param		type						表示タイプ
	 * @param		effectModel					エフェクト
	 * @param		sound						音
	 */
	public void showDamage(final PointF startPos, long damage, int type, SignalEffectModel effectModel, SignalAudioSound sound)
	{
		// Size and color come from the damage sign and type; the number slides from one text size
		// left of startPos onto startPos, for example from x-16 to x at size 16.
		TEXT	tex	=	new TEXT(startPos, damage, type, effectModel, sound);

		// エフェクト再生
		tex.Eff(0);
		// サウンド再生
		tex.Snd();

		showText(tex.P(-1, 0), tex.P(0, 0), tex.Txt, tex.Sz, tex.Cl);
	}
	/**
	 * オーバーキル表示
	 *
	 * @param		startPos					開始座標
	 * @param		text						スキル名
	 * @param		color						色
	 * @param		effectModel					エフェクト
	 * @param		sound						音
	 */
	public void showOverkill(final PointF startPos, String text, int color, SignalEffectModel effectModel, SignalAudioSound sound)
	{
		// At size 16, the text slides from 16 left and 16 up of startPos to 16 up; the color
		// argument is passed directly.
		TEXT	tex	=	new TEXT(startPos, text, 0, 0, color, effectModel, sound);

		// エフェクト再生
		tex.Eff(0);
		// サウンド再生
		tex.Snd();

		showText(tex.P(-1, -1), tex.P(0, -1), tex.Txt, tex.Sz, color);
	}
	/**
	 * ダメージ表示用構造体
	 */
	private	class	TEXT
	{
		private	final	PointF	Pos;
		public final	String	Txt;
		private	final	float	Sz;
		private final	int		Cl;
		public final	SignalEffectModel Eff;
		public final	SignalAudioSound Snd;

		/**
		 * Formats the number through ConvertDamageText and passes color 0, so only the damage sign
		 * and the type decide the style.
		 */
		public TEXT(final PointF pos, long damage, int type, SignalEffectModel effectModel, SignalAudioSound sound)
		{
			this(pos, ConvertDamageText(damage), damage, type, 0, effectModel, sound);
		}

		public TEXT(final PointF pos, String msg, long damage, int type, int color, SignalEffectModel effectModel, SignalAudioSound sound)
		{
			Pos				=	pos;
			Txt				=	msg;
			Eff				=	effectModel;
			Snd				=	sound;
			// Branches are checked in this order, so a heal always wins: damage -50 with type -1
			// gives green at size 16, not gold at 18.
			if ( damage < 0 )
			{
				// 回復
				Sz	=	16;
				Cl	=	Color.GREEN;
			}
			else if ( type > 0 )
			{
				// 縮小表示
				Sz	=	14;
				Cl	=	ColorUtil.ASAGI;
			}
			else if ( type < 0 )
			{
				// 拡大表示
				Sz	=	18;
				Cl	=	ColorUtil.GOLD;
			}
			else if ( color != 0 )
			{
				// 指定色
				Sz	=	16;
				Cl	=	color;
			}
			else
			{
				// 通常
				Sz	=	16;
				Cl	=	Color.WHITE;
			}
		}
		/**
		 * Offsets are counted in text sizes; with Sz 14, P(-1,-4) gives Pos plus (-14, -56).
		 */
		public PointF P(float x, float y)
		{
			return	MyCalc.add(Pos, new PointF(Sz*x, Sz*y));
		}

		/**
		 * Each index step moves the effect 16 pixels left of Pos; every call in this class passes
		 * 0.
		 */
		public void Eff(int index)
		{
			if ( Eff == null )	return;

			// エフェクト再生
			GameController.this.showAnimation(MyCalc.addX(Pos, -index * 16), Eff);
		}
		/**
		 * A null sound, as passed by showBufValue, plays nothing.
		 */
		public void Snd()
		{
			if ( Snd == null )	return;

			// 効果音再生
			mySystem.audio().playSound(Snd);
		}
	}
	/**
	 * アニメーション表示
	 *
	 * @param		startPos						開始座標
	 * @param		effectModel						エフェクト
	 */
	public void showAnimation(final PointF startPos, SignalEffectModel effectModel)
	{
		// アニメオフ
		if ( animeOff )		return;

		// Null input is ignored, so callers may pass a missing position or effect without
		// checking.
		if ( startPos == null )		return;
		if ( effectModel == null )	return;

		// 表示開始位置を修正
		PointF	startPos2	=	startPos;
		// アニメーションスケール変更チェック
		if ( effectModel.Scale() > 1 )
		{
			// Scaled effects ignore the caller's position and play at the fixed pivot that draw
			// scales around.
			startPos2	=	SCALE_ANIMATION_POS;
		}

		// アニメーション画像取得
		BitmapAnimationData bmd	=	getAnimationCache(effectModel);

		// bmd is null the first time a model is used; the animation is then built without cached
		// data, and the data it ends up with is stored below.
		final	DrawableAnimation	pDamage	=	new DrawableAnimation(startPos2, new DrawableStayMotion(), effectModel, SignalEffectAction.NORMAL, SignalEffectAction.values(), bmd, mySystem);
		// アクションを設定
		pDrawableAnimations[animationIndex]	=	pDamage;

		// スケール
		pDrawableAnimationScales[animationIndex]	=	effectModel.Scale();

		// アニメーションインクリメント
		animationIndex	=	(animationIndex+1)%pDrawableAnimations.length;

		// 画像キャッシュ
		if ( bmd == null )
		{
			// Caching on a miss means later effects of the same model reuse the data found by this
			// lookup.
			putAnimationCache(effectModel, pDamage.getBitmapAnimationData());
		}
	}

	// 画像表示
	public void showImage(PointF startPos, String resName)
	{
		// Randomizes the jump: a frame count, a negated height and a sideways offset whose sign is
		// chosen by RndIs(50).
		int frame	= CalcUtil.RndInt(1)+16;
		int	high	= -(CalcUtil.RndInt(4)+2);
		int	offset	= CalcUtil.RndIs(50) ? CalcUtil.RndInt(8) : -CalcUtil.RndInt(8);
		showImage(startPos, resName, frame, high, offset);
	}

	public void showImage(PointF startPos, String resName, final int frame, final float high, final float offset)
	{
		final	Drawable	pImage	=	IconUtil.getIcon(resName, mySystem);
		// Centers the icon on startPos by shifting it left by half its width; for example, a
		// 24-pixel icon starts 12 pixels left.
		pImage.P(MyCalc.addX(startPos, -pImage.W()/2.0f));
		// Jumps from the centered point to a point offset sideways, with the given height and
		// frame count.
		pImage.setMotion(new DrawableJumpMotion(pImage.P(), MyCalc.addX(pImage.P(), offset), high, frame));
		pImage.setListener(new DrawableListener()
		{
			@Override
			public void onMotionEnd()
			{
				// 非表示
				pImage.setAlpha(255);
			}
		});

		// アクションを設定
		pDrawableImages[imageIndex]	=	pImage;
		// Icons share the ring with floating texts, so the two kinds together overwrite the oldest
		// of the 32 slots.
		imageIndex	=	(imageIndex+1)%pDrawableImages.length;
	}

	/**
	 * ゲームオーバーチェック
	 * @return		true	ゲームオーバーの場合
	 */
	public boolean isGameOver()
	{
		// Returns false at the first chara with VitCr above 0; an empty party also counts as game
		// over.
		for ( GameChara gc : pCharas )
		{
			if ( gc.getVitCr() <= 0 )	continue;

			// まだパーティの生存者がいる
			return	false;
		}
		return	true;
	}
	/**
	 * 次へ進めるかチェック
	 * @return		true	次へ進める場合
	 */
	public boolean isNextTurn()
	{
		// Needs pEnemys from popEnemy; returns true when every enemy has VitCr of 0 or less, or
		// when the wave is empty.
		for ( GameEnemy ge : pEnemys )
		{
			if ( ge.getVitCr() <= 0 )	continue;

			// まだ敵の生存者がいる
			return	false;
		}
		return	true;
	}
	/**
	 * アクター情報表示情報
	 */
	public boolean tapToShowActorInfo(PointF pos, DrawableListBattleInfo info)
	{
		// Charas are tested before enemies and the first hit wins, so an overlapping chara takes
		// precedence.
		for ( GameChara gc : pCharas )
		{
			if ( !gc.isTap(pos) )	continue;

			// Any earlier panel is released before it is replaced, so only one panel exists at a
			// time.
			if ( dActorInfo != null )
			{
				dActorInfo.clear();
			}
			// アクター情報を生成
			dActorInfo	=	GameActorInfoGenerator.generate(gc, mySystem);
			// アクター情報の座標を設定
			dActorInfo.P(ACTORINFO_POS);

			// Any selection in the battle list closes and drops the panel, which makes
			// isShowActorInfo false again.
			if ( info != null )
			{
				// バトル情報を生成
				info.showList(gc.getEquip().getDatas(), gc.getSkill().getDatas(), gc.getAcce().getDatas(), new DrawableListCallback()
				{
					@Override
					public void onSelected(Object key)
					{
						// 閉じる
						dActorInfo.clear();
						dActorInfo	=	null;
						return;
					}
				});
			}
			return	true;
		}

		// Enemies are walked in creation order, not in the sorted display order.
		for ( GameActor ge : pEnemys )
		{
			if ( !ge.isTap(pos) )	continue;

			if ( dActorInfo != null )
			{
				dActorInfo.clear();
			}
			// アクター情報を生成
			dActorInfo	=	GameActorInfoGenerator.generate(ge, mySystem);
			// アクター情報の座標を設定
			dActorInfo.P(ACTORINFO_POS);

			if ( info != null )
			{
				// バトル情報を生成
				info.showList(ge.getEquip().getDatas(), ge.getSkill().getDatas(), ge.getAcce().getDatas(), new DrawableListCallback()
				{
					@Override
					public void onSelected(Object key)
					{
						// 閉じる
						dActorInfo.clear();
						dActorInfo	=	null;
						return;
					}
				});
			}
			return	true;
		}
		// No hit leaves the current panel as it is.
		return	false;
	}
	public boolean isShowActorInfo()
	{
		return	dActorInfo != null;
	}
	/**
	 * 敵を出現させる
	 */
	public void popEnemy(GameQuest quest, int turn)
	{
		// ターゲットOFF
		targetOnIndex	=	-1;

		// Both lists hold the same enemies: pEnemys keeps creation order for logic, and dEnemys is
		// sorted below for drawing.
		pEnemys	=	new ArrayList<GameEnemy>();
		dEnemys	=	new ArrayList<GameEnemy>();
		// A boss wave happens only when the turn equals EnemyTurn and a Boss list exists; every
		// boss entry then spawns in list order, with the boss flag set and getBigBoss passed.
		if ( quest.getInfo().EnemyTurn == turn && quest.getInfo().Boss != null )
		{
			// ボスの場合
			int	enemyNum	=	quest.getInfo().Boss.size();
			for ( int i=0; i<enemyNum; i++ )
			{
				GameQuest.EnemyInfo ei	=	quest.getInfo().Boss.get(i);
				GameEnemy	ge	=	new GameEnemy(mySystem, myContext, myListener, this, i, enemyNum, true, quest.getBigBoss(), ei.Signal, ei.Skill, ei.Level, ei.Rank);
				pEnemys.add(ge);
				dEnemys.add(ge);
			}
		}
		else
		{
			// 通常の場合
			int	enemyNum	=	quest.getInfo().EnemyNum;
			// A normal wave draws EnemyNum entries at random from Enemys, so the same entry can
			// appear more than once.
			for ( int i=0; i<enemyNum; i++ )
			{
				// 敵が出現する
				GameQuest.EnemyInfo ei	=	quest.getInfo().Enemys.get(CalcUtil.RndInt(quest.getInfo().Enemys.size()));
				// popMetal may replace the drawn signal with the metal enemy before the enemy is
				// created.
				GameEnemy	ge	=	new GameEnemy(mySystem, myContext, myListener, this, i, enemyNum, false, 0, popMetal(ei.Signal, quest), ei.Skill, ei.Level, ei.Rank);
				pEnemys.add(ge);
				dEnemys.add(ge);
			}
		}
		// 表示順に並び変え
		Collections.sort(dEnemys, new Comparator<GameEnemy>()
		{
			@Override
			public int compare(GameEnemy lhs, GameEnemy rhs)
			{
				// Sorts by getSort in ascending order, which sets the drawing order in update and
				// draw.
				return lhs.getSort() - rhs.getSort();
			}
		});
	}
	/**
	 * メタルの出現／入れ替え
	 */
	private	SignalEnemy	popMetal(SignalEnemy signal, GameQuest quest)
	{
		// 素材マスター取得
		SignalMaterial	mtl	=	SignalMaterial.findByID(quest.getInfo().Drop);
		// Metal can only appear when the quest's Drop material exists and is metal; otherwise the
		// drawn signal is kept.
		if ( mtl == null || !mtl.isMetal() )
		{
			return	signal;
		}

		// メタルの出現チェック
		// (基本+心眼)補正
		float	rate	=	0.05f+0.03f+pCharasMetalRate;
		// 出現数により補正
		if ( popMetalCnt >= 4 )
		{
			// The chance is 0.08 plus the party's summed metal rate; for example, 0.02 gives 0.10,
			// which drops to 0.025 after three swaps and to 0.0125 after four or more.
			rate	*=	0.5f*0.5f*0.5f;
		}
		else if ( popMetalCnt >= 3 )
		{
			rate	*=	0.5f*0.5f;
		}

		// A failed roll keeps the drawn enemy and leaves the count unchanged.
		if ( !CalcUtil.RndIs(rate) )	return	signal;

		// メタル出現回数をインクリメント
		popMetalCnt++;

		return	SignalEnemy.ENEMY4;	// メタル敵
	}

	//---------- ゲームアクター処理
	/**
	 * ターンを開始させる
	 */
	public void turnStartCharas()
	{
		// turnStart is called on every chara, alive or not.
		for ( GameChara gc : pCharas )
		{
			// ターン開始
			gc.turnStart();
		}
	}
	/**
	 * ターンを終了させる
	 */
	public void turnEndCharas()
	{
		// turnEnd is likewise called on every chara, with no HP check.
		for ( int i=0; i<pCharas.size(); i++ )
		{
			GameChara	gc	=	pCharas.get(i);
			// ターン終了
			gc.turnEnd();
		}
	}
	public void recoverCharas()
	{
		for ( int i=0; i<pCharas.size(); i++ )
		{
			// recoverTo gets true only for the first chara in the party list.
			GameChara	gc	=	pCharas.get(i);
			// 先頭を復帰させる
			gc.recoverTo(i==0);
		}
	}
	public void healCharas(long value, float vitMax, boolean rvi)
	{
		// 全体回復
		int order	=	1;
		// Living charas heal in proportion to getVitBs over vitMax; for example, value 1000, VitBs
		// 500 and vitMax 2000 give 250. The order flag is true only for the first chara that is
		// affected.
		for ( GameChara gc : pCharas )
		{
			// 残りHPをチェック
			if ( gc.getVitCr() > 0 )
			{
				// 割合に応じて回復する
				gc.healToExec((long)(value*(gc.getVitBs()/vitMax)), (order==1));
			}
			else
			{
				// When rvi is false, dead charas are skipped without using up the first-affected
				// flag; revived ones get the full value.
				if ( !rvi )					continue;

				// 対象が死亡している場合復活させる
				gc.riviveTo(value, (order==1));
			}
			order++;
		}
	}
	public void healEnemys(long value, float vitMax)
	{
		// 全体回復
		int order	=	1;
		// Dead enemies are never revived here, and only living ones advance the order.
		for ( GameEnemy ge : pEnemys )
		{
			// 残りHPをチェック
			if ( ge.getVitCr() > 0 )
			{
				// 割合に応じて回復する
				ge.healToExec((long)(value*(ge.getVitBs()/vitMax)), (order==1));
				order++;
			}
		}
	}
	public void healBufCharas()
	{
		// 強化回復
		int order	=	1;
		for ( GameChara gc : pCharas )
		{
			// 残りHPをチェック
			if ( gc.getVitCr() > 0 )
			{
				// 強化中の効果をすべて解除する
				gc.healBufTo((order==1));
				order++;
			}
		}
	}
	public void healBufEnemys()
	{
		// 強化回復
		int order	=	1;
		for ( GameEnemy ge : pEnemys )
		{
			// 残りHPをチェック
			if ( ge.getVitCr() > 0 )
			{
				// 強化中の効果をすべて解除する
				ge.healBufTo((order==1));
				order++;
			}
		}
	}
	public void healSkillCountCharas(int skillId)
	{
		// 回数回復
		int order	=	1;
		for ( GameChara gc : pCharas )
		{
			// 残りHPをチェック
			if ( gc.getVitCr() > 0 )
			{
				// SPを回復する
				gc.healSkillCountTo(skillId, (order==1));
				order++;
			}
		}
		// The listener is notified after the loop even when no chara was alive.
		myListener.doHealSkillCountCharas();
	}
	public void healSkillCountEnemys(int skillId)
	{
		// 回数回復
		int order	=	1;
		for ( GameEnemy ge : pEnemys )
		{
			// 残りHPをチェック
			if ( ge.getVitCr() > 0 )
			{
				// SPを回復する
				ge.healSkillCountTo(skillId, (order==1));
				order++;
			}
		}
	}
	public void countFullCharas()
	{
		// 全回復
		int order	=	1;
		for ( GameChara gc : pCharas )
		{
			// 残りHPをチェック
			if ( gc.getVitCr() > 0 )
			{
				// SPを全て回復
				gc.countFullTo((order==1));
				order++;
			}
		}
	}
	public void countFullEnemys()
	{
		// 全回復
		int order	=	1;
		for ( GameEnemy ge : pEnemys )
		{
			// 残りHPをチェック
			if ( ge.getVitCr() > 0 )
			{
				// SPを全て回復
				ge.countFullTo((order==1));
				order++;
			}
		}
	}
	public void bufCharas(GameActorBuf.TYPE type, float value, int turn)
	{
		// Index -1 matches no actor, because indexes are list positions starting at 0, so every
		// living member gets the plain turn count.
		bufCharas(-1, type, value, turn);
	}
	public void bufEnemys(GameActorBuf.TYPE type, float value, int turn)
	{
		bufEnemys(-1, type, value, turn);
	}
	public void bufCharas(int index, GameActorBuf.TYPE type, float value, int turn)
	{
		// 全体バフ
		int order	=	1;
		for ( GameChara gc : pCharas )
		{
			// 残りHPをチェック
			if ( gc.getVitCr() > 0 )
			{
				// The actor whose index matches gets one extra turn; for example, turn 3 becomes 4
				// for the user and stays 3 for the others.
				if ( index == gc.getIndex() )
				{
					// バフを設定 ※使用者はターン数 +1
					GameActorBuf	gab	=	new GameActorBuf(type, value, turn+1);
					gc.bufTo(gab, order==1);
				}
				else
				{
					// バフを設定
					GameActorBuf	gab	=	new GameActorBuf(type, value, turn);
					gc.bufTo(gab, order==1);
				}
				order++;
			}
		}
	}
	public void bufEnemys(int index, GameActorBuf.TYPE type, float value, int turn)
	{
		// 全体バフ
		int order	=	1;
		for ( GameEnemy ge : pEnemys )
		{
			// 残りHPをチェック
			if ( ge.getVitCr() > 0 )
			{
				if ( index == ge.getIndex() )
				{
					// バフを設定 ※使用者はターン数 +1
					GameActorBuf	gab	=	new GameActorBuf(type, value, turn+1);
					ge.bufTo(gab, order==1);
				}
				else
				{
					// バフを設定
					GameActorBuf	gab	=	new GameActorBuf(type, value, turn);
					ge.bufTo(gab, order==1);
				}
				order++;
			}
		}
	}
	public GameActor actCountTo()
	{
		GameActor act	=	null;
		// Every living chara and then every living enemy advances its count, even after one has
		// been chosen; the first ready actor without a prepared skill is returned, so charas win
		// ties, and null is returned when none is ready.
		for ( GameActor ga : pCharas )
		{
			if ( ga.getVitCr() <= 0	)	continue;

			// 行動カウントを進める
			ga.actCountTo();

			// 行動可否チェック
			if ( act == null && ga.getActPer() >= 1 && ga.getPreparationSkill() == null )
			{
				act	=	ga;
			}
		}
		for ( GameActor ge : pEnemys )
		{
			if ( ge.getVitCr() <= 0	)	continue;

			// 行動カウントを進める
			ge.actCountTo();

			// 行動可否チェック
			if ( act == null && ge.getActPer() >= 1 && ge.getPreparationSkill() == null )
			{
				act	=	ge;
			}
		}
		return	act;
	}

	public GameActor preparationCountTo()
	{
		GameActor act	=	null;
		// There is no HP check here, so dead actors advance too; the first one with SpdPer of 1 or
		// more is returned, charas first.
		for ( GameActor ga : pCharas )
		{
			// 準備時間を進める
			ga.preparationCountTo();

			// 準備完了チェック
			if ( act == null && ga.getSpdPer() >= 1 )
			{
				act	=	ga;
			}
		}
		for ( GameActor ge : pEnemys )
		{
			// 準備時間を進める
			ge.preparationCountTo();

			// 準備完了チェック
			if ( act == null && ge.getSpdPer() >= 1 )
			{
				act	=	ge;
			}
		}
		return	act;
	}
	private	class	AutoSelectSkillCandidate
	{
		/**
		 * Holds the score from getAutoExecScore, which is used to rank the candidates.
		 */
		public	int		Sort;
		public	GameDataSkill	Skill;
	}
	public void preparationActor(final GameActor actor)
	{
		GameDataSkill	skill1	=	null;
		GameDataSkill	skill2	=	null;

		// For an enemy actor, targets holds the enemy list and defenders the party; for a chara it
		// is the reverse. Both lists are sorted by hate and include dead actors.
		List<GameActor>	targets		=	actor.getEnemyIs() ? getTargetEnemys(null) : getTargetCharas(null);
		List<GameActor>	defenders	=	actor.getEnemyIs() ? getTargetCharas(null) : getTargetEnemys(null);

		// スキル選択
		List<AutoSelectSkillCandidate> autoList	=	new ArrayList<>();
		// A skill qualifies if its signal has no use count, or if uses remain and the actor is not
		// under the isBufStan state; only scores above 0 become candidates.
		for ( GameDataSkill gds : actor.getSkill().getDatas() )
		{
			// スキル再使用回数チェック
			if ( gds.getSignal().Cnt() <= 0 || (gds.getCnt() > 0 && !actor.isBufStan()) )
			{
				// スキル評価値チェック
				int score	=	gds.getAutoExecScore(actor, targets, defenders);
				if ( score > 0 )
				{
					AutoSelectSkillCandidate	candidate	=	new AutoSelectSkillCandidate();
					candidate.Skill	=	gds;
					candidate.Sort	=	score;
					autoList.add(candidate);
				}
			}
		}
		if ( autoList.size() > 0 )
		{
			// 候補からスキル選択
			Collections.sort(autoList, new Comparator<AutoSelectSkillCandidate>()
			{
				@Override
				public int compare(AutoSelectSkillCandidate lhs, AutoSelectSkillCandidate rhs)
				{
					// Sorts by score in descending order; since the sort is stable, equal scores
					// keep the skill list order.
					return rhs.Sort - lhs.Sort;
				}
			});
			skill1	=	autoList.get(0).Skill;
			// Only party actors look up a combo, using the chosen skill's combo id among the held
			// skills.
			if ( !actor.getEnemyIs() && skill1.getComboId() > 0 )	// 敵以外なら、コンボを設定
			{
				skill2	=	myStatus.getHoldSkill(skill1.getComboId());
			}
		}
		else
		{
			// スキルが無い場合は武器スキルを使わせる
			skill1	=	actor.getSkill().getWeapon();
			// With no scored candidate, the weapon skill is used, with the same combo lookup for
			// party actors.
			if ( !actor.getEnemyIs() && skill1.getComboId() > 0 )	// 敵以外なら、コンボを設定
			{
				skill2	=	myStatus.getHoldSkill(skill1.getComboId());
			}
		}
		preparationActor(actor, skill1, skill2);
	}
	public void preparationActor(final GameActor actor, final GameDataSkill skill1, final GameDataSkill skill2)
	{
		// スキル設定
		actor.preparationTo(skill1, skill2);
	}

	public void actActor(final GameActor actor, final GameDataSkill skill, final DrawableListener listener)
	{
		// The label is shown only for skills whose signal Cnt() is above 0; setting alpha and
		// clearing the motion cancels any fade left from the previous action.
		if ( skill.getSignal().Cnt() > 0 )
		{
			// スキル名を設定
			dActorSkill.setText(skill.getSignalName());
			dActorSkill.setAlpha(0);
			dActorSkill.setMotion(null);
		}
		// ターゲットを設定し、行動を開始させる
		actor.actTo(getTargets(actor), skill, new DrawableListener()
		{
			// The caller's listener runs before the label's fade motion starts, so follow-up logic
			// is not delayed by the fade.
			@Override
			public void onMotionEnd()
			{
				// 行動終了リスナー
				listener.onMotionEnd();

				// スキルを非表示
				dActorSkill.setMotion(new DrawableConstantMoveMotion(new PointF(0, 0), 20));
				dActorSkill.setListener(new DrawableListener()
				{
					@Override
					public void onMotionEnd()
					{
						// 非表示
						dActorSkill.setAlpha(255);
					}
				});
			}
		});
	}

	// パーティを取得する
	public List<GameActor> getMembers(GameActor actor)
	{
		// 自分以外の味方を取得
		return	actor.getEnemyIs() ? getTargetEnemys(actor) : getTargetCharas(actor);
	}
	// 基本ターゲットを設定する
	private List<GameActor> getTargets(GameActor actor)
	{
		// Confusion turns an actor against its own side, excluding itself; otherwise it targets
		// the whole opposing side.
		if ( actor.getEnemyIs() )		// 味方取得
		{
			if ( actor.isBufConf() )	return	getTargetEnemys(actor);
			else						return	getTargetCharas(null);
		}
		else								// 敵取得
		{
			if ( actor.isBufConf() )	return	getTargetCharas(actor);
			else						return	getTargetEnemys(null);
		}
	}
	private List<GameActor> getTargetCharas(GameActor actor)
	{
		List<GameActor>	gas	=	new ArrayList<>();
		for ( GameActor ga : pCharas )
		{
			// Only the actor itself is excluded, matched by index; dead members stay in the list.
			if ( actor != null && actor.getIndex() == ga.getIndex() )	continue;

			gas.add(ga);
		}
		Collections.sort(gas, new Comparator<GameActor>()
		{
			@Override
			public int compare(GameActor a, GameActor b)
			{
				// Higher hate comes first, so the most provoking actor heads the target list.
				return	b.getHate()-a.getHate();		// 降順
			}
		});
		return	gas;
	}
	private List<GameActor> getTargetEnemys(GameActor actor)
	{
		List<GameActor>	ges	=	new ArrayList<>();
		for ( GameActor ge : pEnemys )
		{
			if ( actor != null && actor.getIndex() == ge.getIndex() )	continue;

			ges.add(ge);
		}
		Collections.sort(ges, new Comparator<GameActor>()
		{
			@Override
			public int compare(GameActor a, GameActor b)
			{
				return	b.getHate()-a.getHate();		// 降順
			}
		});
		return	ges;
	}

	// ターゲットタップ
	public boolean tapToTargetOn(PointF pos)
	{
		for ( GameEnemy ge : pEnemys )
		{
			// The hit test runs before the HP check, so a dead enemy is tested but skipped, and a
			// later living one may still match.
			if ( !ge.tapToTargetOn(pos) )	continue;

			if ( ge.getVitCr() <= 0	)		continue;

			// Tapping the enemy that is already targeted clears the target; tapping another one
			// moves the target to it.
			if ( targetOnIndex != ge.getIndex() )
			{
				// ターゲットON
				targetOnIndex	=	ge.getIndex();
				ge.targetOnTo();
			}
			else
			{
				// ターゲットOFF
				targetOnIndex	=	-1;
			}

			return	true;
		}
		return	false;
	}

	// 対象モンスターがターゲットされたか
	public boolean isTargetOn(GameEnemy ge)
	{
		// While targetOnIndex is -1, no enemy counts as targeted.
		return	ge.getIndex() == targetOnIndex;
	}

	// 対象以外にどのくらいの敵が生きてカバーしているか
	public int getDefenderNum(GameEnemy enemyTarget)
	{
		int	defenderNum	=	0;
		for ( GameEnemy ge : pEnemys )
		{
			// Counts living enemies other than the target whose hate base is strictly higher; for
			// example, a target at 10 with others at 12, 10 and a dead 15 gives 1.
			if ( enemyTarget.getIndex() == ge.getIndex() )	continue;

			if ( ge.getVitCr() <= 0 )	continue;

			// カバー可否チェック
			if ( ge.getHateBase() > enemyTarget.getHateBase() )
			{
				// カバー可能
				defenderNum++;
			}
		}
		return	defenderNum;
	}
}
