/*
 * Models a player-side party member in battle. The constructor reads the saved equipment, skill
 * and accessory sets for the character's id, raises levels through createLv, and turns them into
 * vitality, attack, defence and speed. When a scene listener and controller are given, it also
 * builds the sprite animation, the action-full effect and three gauge bars. Positions come from
 * the party slot index and are cached on first use. During a turn, turnStart, preparationTo and
 * the public actTo switch the sprite's action. actTo plays a skill's actions one animation at a
 * time and finishes through actEndTo, which ticks buffs and then notifies the caller.
 */
package jp.co.lanrotra.gamedungeonquest6.game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.List;

import jp.co.lanrotra.gamedungeonquest6.data.GameDataChara;
import jp.co.lanrotra.gamedungeonquest6.data.GameDataSkill;
import jp.co.lanrotra.gamedungeonquest6.drawable.effect.DrawableProgressLongBarEffect;
import jp.co.lanrotra.gamedungeonquest6.scene.listener.SceneGameListener;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalAudioSound;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalCharaAction;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalCharaModel;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalEffectActionLoop;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalEffectModel;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalSkill;
import jp.co.lanrotra.gamedungeonquest6.util.CalcUtil;
import jp.co.lanrotra.gamedungeonquest6.util.CaptionUtil;
import jp.co.lanrotra.gamedungeonquest6.util.ColorUtil;
import jp.co.lanrotra.gamedungeonquest6.util.GameUtil;
import jp.game.contents.common.data.BitmapAnimationData;
import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.util.MyCalc;
import jp.game.contents.common.view.drawable.Drawable;
import jp.game.contents.common.view.drawable.DrawableAnimation;
import jp.game.contents.common.view.drawable.DrawableParts;
import jp.game.contents.common.view.drawable.listener.DrawableAnimationListener;
import jp.game.contents.common.view.drawable.listener.DrawableListener;
import jp.game.contents.common.view.drawable.motion.DrawableStayMotion;

//######################################################################
// キャラクタ
//######################################################################
public class GameChara extends GameActor
{
    //==================================================================
    // 定数
    //==================================================================
    private final PointF BASE_POS = new PointF( 312.0f, 380.0f );

    //==================================================================
    // 変数
    //==================================================================
	private GameDataChara		myDataChara			= null;
	/**
	 * Display name built once in the constructor by CaptionUtil; getCaption and getCaptionWithLv
	 * return this cached string.
	 */
	private String				myCaption			= null;
	/**
	 * Main sprite animation. It is only created when both a scene listener and a controller are
	 * supplied, so it is null for instances from the short constructor.
	 */
	private DrawableAnimation	pAnimation			= null;
	/**
	 * Looping CHANGE effect that update and draw run only while the shown action gauge is full.
	 */
	private DrawableAnimation	pAnimationActFull	= null;

    //==================================================================
    // 変数
    //==================================================================
	// レベル
	private int vitLv	= 0;
	/**
	 * Per-stat levels filled by createLv. Each starts from the character's level, and alpha and
	 * beta ranks add bonuses by model.
	 */
	private int atkLv	= 0;
	private int defLv	= 0;
	/**
	 * Speed level starts at 0 rather than at the character's level, so only rank bonuses raise it.
	 */
	private int spdLv	= 0;

	//------------------------------------------------------------------
	// コンストラクタ
	//------------------------------------------------------------------
	public GameChara(
		AppSystem		MySystem	,
		Context			MyContext	,
		SceneGameListener	MyListener	,
		GameController	MyCtr		,
		int				Index		,
		GameDataChara	Chara		,
		GameStatus		MyStatus	,
		int				Auto
	) {
		// The superclass receives the slot index, which getPos and getHate read as myIndex.
		super( MySystem, MyContext, MyListener, MyCtr, Index );
        //--------------------------------------------------------------
        // キャラ
        //--------------------------------------------------------------
		myDataChara	= Chara;

		//--------------------------------------------------------------
		// データ
		//--------------------------------------------------------------
		myEquip			= new GameActorEquip(
			MyStatus.getEquipsSet( Chara.getSignalId() )
		);
		// The skill set is built from the equipment object, so myEquip has to exist before this
		// line.
		mySkill			= new GameActorSkill(
			MyStatus.getSkillsSet( Chara.getSignalId() ),
			getEquip(),
			0
		);
		// The accessory set takes mySkill, so the skill set must be built first; reordering these
		// three constructions would pass a null.
		myAcce			= new GameActorAcce(
			MyStatus.getAccesSet( Chara.getSignalId() ),
			mySkill
		);

		//--------------------------------------------------------------
		// ステータス
		//--------------------------------------------------------------
		createLv();																	// Lv
		// createLv must run first because it fills vitLv and the other levels used here. The
		// level-scaled base is passed through the accessory bonus first and then the equipment
		// bonus, and the result is stored as a long.
		myVitMx		= (long)getEquip().vitUp( getAcce().vitUp( GameUtil.levelStatusVit( Chara.getSignal().Vit(), vitLv ) ) );
		// Current and shown vitality both start full, so a fresh character begins at maximum
		// health with no bar animation.
		myVitCr		= myVitMx;
		myVitVw		= myVitMx;
		// Action and speed gauges share a fixed maximum of 5000 and start empty each battle.
		myActMx		= 5000;
		myActCr		= 0;
		myActVw		= myActCr;
		mySpdMx		= 5000;
		mySpdCr		= 0;
		mySpdVw		= mySpdCr;
		// Attack and defence follow the same order as vitality: level scaling, then accessory
		// bonus, then equipment bonus.
		myAtk		= getEquip().atkUp( getAcce().atkUp( GameUtil.levelStatusAtk( Chara.getSignal().Atk(), atkLv ) ) );
		myDef		= getEquip().defUp( getAcce().defUp( GameUtil.levelStatusDef( Chara.getSignal().Def(), defLv ) ) );
		// Speed gets no level curve or equipment bonus. Base speed plus spdLv goes through the
		// accessory bonus and is capped at 100; for example, base 30 with spdLv 10 passes 40 to
		// spdUp.
		mySpd		= Math.min( 100f, getAcce().spdUp( Chara.getSignal().Spd() + spdLv ) );

		//--------------------------------------------------------------
		// おまけ
		//--------------------------------------------------------------
		myPreparationSkill	= null;
		// Multipliers applied when an element is resisted or weak: resisted attacks are scaled by
		// 0.7 and raise defence by 1.3, weak ones the reverse.
		myRegistAtkDown		= 0.7f;
		myRegistDefUp		= 1.3f;
		myWeakAtkUp			= 1.3f;
		myWeakDefDown		= 0.7f;

		// Caption is generated once here, so later changes to the data's name are not reflected
		// until a new GameChara is built.
		myCaption = CaptionUtil.generateCaption( myDataChara, myContext );									// キャプション生成

        //--------------------------------------------------------------
        // 条件設定
        //--------------------------------------------------------------
        myAuto = Auto;

        //--------------------------------------------------------------
        // プレイヤーのみ処理
        //--------------------------------------------------------------
		if ( MyListener != null && MyCtr != null ) {
    		//----------------------------------------------------------
    		// アニメーション設定
    		//----------------------------------------------------------
    		final BitmapAnimationData cache = myCtr.getActorCache( Chara.getSignal() );
    		// Player-only setup: the animation reuses the controller's bitmap cache for this
    		// character model when one exists.
    		pAnimation = new DrawableAnimation(
    			getPos(),
    			new DrawableStayMotion(),
    			myDataChara.getSignal(),
    			SignalCharaAction.STY,
    			SignalCharaAction.values(),
    			cache,						// キャッシュ
    			mySystem
    		);
    		pAnimation.P( getPos() );
    		pAnimation.setAction( SignalCharaAction.STY );
    		pAnimation.setMotion( new DrawableStayMotion() );
    		// On the first character of a model the cache is empty, so the freshly loaded bitmaps
    		// are stored for later instances to reuse.
    		if ( cache == null ) myCtr.putActorCache( Chara.getSignal(), pAnimation.getBitmapAnimationData() );

    		//----------------------------------------------------------
    		// ＭＡＸアクション用アニメーション
    		//----------------------------------------------------------
    		pAnimationActFull = new DrawableAnimation(
    			getPos(),
    			new DrawableStayMotion(),
    			SignalEffectModel.CHANGE,
    			SignalEffectActionLoop.NORMAL,
    			SignalEffectActionLoop.values(),
    			myCtr.getAnimationCache( SignalEffectModel.CHANGE ),
    			mySystem
    		);
	
    		//----------------------------------------------------------
    		// パーツ描画
    		//----------------------------------------------------------
    		pDrawableVit = new DrawableParts(
    			new RectF(
    				getPos().x - 32,
    				getPos().y - 64,
    				getPos().x + 32,
    				getPos().y - 8
    			)
    		);
    		// Vitality bar is 4 pixels high and as wide as the parts rectangle, placed at the
    		// rectangle's height plus 16 below its origin.
    		pDrawableVitEffect = new DrawableProgressLongBarEffect();
    		pDrawableVitEffect.setRect( new Point( (int)pDrawableVit.W(), 4 ), 1, 1 );
    		pDrawableVitEffect.setRectPosition( 0, 0, new Point( 0, (int)pDrawableVit.H() + 16 ) );
    		pDrawableVitEffect.setValueColor( ColorUtil.ASAGI );
    		pDrawableVitEffect.setMaxColor( Color.BLACK, Color.WHITE );
    		// Bar max and value are seeded with the stats computed above, so the stats must be set
    		// before this block.
    		pDrawableVitEffect.setMax( myVitMx );
    		pDrawableVitEffect.setValue( myVitVw );
    		pDrawableVit.setEffect( pDrawableVitEffect );
    		// The action bar's rectangle is the vitality rectangle offset by (0, 8).
    		pDrawableAct = new DrawableParts( MyCalc.add( pDrawableVit.R(), new PointF( 0, 8 ) ) );
    		pDrawableActEffect = new DrawableProgressLongBarEffect();
    		pDrawableActEffect.setRect( new Point( (int)pDrawableAct.W(), 4 ), 1, 1 );
    		pDrawableActEffect.setRectPosition( 0, 0, new Point( 0, (int)pDrawableAct.H() + 16 ) );
    		pDrawableActEffect.setValueColor( ColorUtil.GOLD );
    		pDrawableActEffect.setMaxColor( Color.BLACK, Color.WHITE );
    		pDrawableActEffect.setMax( myActMx );
    		pDrawableActEffect.setValue( myActVw );
    		pDrawableAct.setEffect( pDrawableActEffect );
    		// The speed bar uses the same rectangle expression as the action bar, so both occupy
    		// the same place.
    		pDrawableSpd = new DrawableParts( MyCalc.add( pDrawableVit.R(), new PointF( 0, 8 ) ) );
    		pDrawableSpdEffect = new DrawableProgressLongBarEffect();
    		pDrawableSpdEffect.setRect( new Point( (int)pDrawableSpd.W(), 4 ), 1, 1 );
    		pDrawableSpdEffect.setRectPosition( 0, 0, new Point( 0, (int)pDrawableSpd.H() + 16 ) );
    		pDrawableSpdEffect.setValueColor( ColorUtil.SYU );
    		pDrawableSpdEffect.setMaxColor( Color.BLACK, Color.WHITE );
    		pDrawableSpdEffect.setMax( mySpdMx );
    		pDrawableSpdEffect.setValue( mySpdVw );
    		pDrawableSpd.setEffect( pDrawableSpdEffect );
    		pDrawableBuf = new Drawable(
    			new RectF(
    				getPos().x - 32,
    				getPos().y - 64,
    				getPos().x + 32,
    				getPos().y + 64
    			)
    		);
    		// Parenting to the sprite animation ties buff icons to it; getBufPos reads this
    		// drawable's rectangle.
    		pDrawableBuf.setParent( pAnimation );
		}
	}

	//------------------------------------------------------------------
	// コンストラクタ
	//------------------------------------------------------------------
	public GameChara( AppSystem MySystem, Context MyContext, int Index, GameDataChara Chara, GameStatus MyStatus ) {
		// Passing null listener and controller with auto 0 skips every drawable, giving a
		// stats-only character without sprite or bars.
		this( MySystem, MyContext, null, null, Index, Chara, MyStatus,  0 );
	}
	
	//------------------------------------------------------------------
	// レベル生成
	//------------------------------------------------------------------
	private void createLv() {
		// Chained assignment gives vitality, attack and defence the character's own level before
		// any rank bonuses.
		vitLv =
		atkLv =
		defLv = myDataChara.getLv();
		spdLv = 0;

		//--------------------------------------------------------------
		// アルファ
		//--------------------------------------------------------------
		int rank = 0;
		// Each alpha rank adds 50 levels. For example, level 10 with alpha rank 2 on model C2
		// gives rank 100, so atkLv becomes 110 and spdLv becomes 10.
		rank = myDataChara.getRankOfAlpha() * 50;
		// Rank 0 skips the bonuses, and models other than C1 to C4 get none even with a rank.
		if ( rank > 0 ) {
			if ( myDataChara.getSignalId() == SignalCharaModel.C1.Id() ) {
				vitLv += rank;
				defLv += rank;
			}
			else if ( myDataChara.getSignalId() == SignalCharaModel.C2.Id() ) {
				atkLv += rank;
				// Speed only gets a tenth of the rank because speed is a raw value capped at 100
				// rather than a level curve.
				spdLv += ( rank / 10 );
			}
			else if ( myDataChara.getSignalId() == SignalCharaModel.C3.Id() ) {
				vitLv += rank;
				spdLv += ( rank / 10 );
			}
			else if ( myDataChara.getSignalId() == SignalCharaModel.C4.Id() ) {
				vitLv += rank;
				atkLv += rank;
			}
		}

		//--------------------------------------------------------------
		// ベータ
		//--------------------------------------------------------------
		rank = myDataChara.getRankOfBeta() * 50;
		// Beta ranks also add 50 levels each, on top of any alpha bonus. C2 puts the whole bonus
		// twice into attack, so beta rank 1 adds 100 to atkLv.
		if ( rank > 0 ) {
			if ( myDataChara.getSignalId() == SignalCharaModel.C1.Id() ) {
				atkLv += rank;
				defLv += rank;
			}
			else if ( myDataChara.getSignalId() == SignalCharaModel.C2.Id() ) {
				atkLv += rank * 2;
			}
			else if ( myDataChara.getSignalId() == SignalCharaModel.C3.Id() ) {
				vitLv += rank;
				atkLv += rank;
			}
			else if ( myDataChara.getSignalId() == SignalCharaModel.C4.Id() ) {
				atkLv += rank;
				defLv += rank;
			}
		}
	}

	//------------------------------------------------------------------
	// コインＬｖ取得
	//------------------------------------------------------------------
	public int getLvForCoin() {
		// Each rank counts as 33 extra levels; level 20 with rank 3 gives 20 + 99 = 119.
		return getLv() + myDataChara.getRank() * 33;
	}
	
	//------------------------------------------------------------------
	// ＢＳ体力取得
	//------------------------------------------------------------------
	@Override
	public float getVitBs() {
		// Returns the model's raw base vitality, without level, equipment or accessory bonuses.
		return getSignal().Vit();
	}

	//------------------------------------------------------------------
	// データ取得
	//------------------------------------------------------------------
	public GameDataChara getData() {
		return myDataChara;
	}

	//------------------------------------------------------------------
	// シグナル取得
	//------------------------------------------------------------------
	public SignalCharaModel getSignal() {
		return myDataChara.getSignal();
	}
	
	//------------------------------------------------------------------
	// 位置取得
	//------------------------------------------------------------------
	@Override
	public PointF getPos() {
		// Position is computed once from the slot index and then cached. With BASE_POS (312, 380),
		// slot 1 is (384, 316), slot 2 is (424, 392), slot 3 is (360, 452), and any other index
		// stays at (312, 380).
		if ( pos == null ) {
			switch( myIndex ) {
			case 1:
				pos = MyCalc.add(
					BASE_POS,
					new PointF(
						72.0f,
						-64.0f
					)
				);
				break;
			case 2:
				pos = MyCalc.add(
					BASE_POS,
					new PointF(
						112.0f,
						12.0f
					)
				);
				break;
			case 3:
				pos = MyCalc.add(
					BASE_POS,
					new PointF(
						48.0f,
						72.0f
					)
				);
				break;
			default:
				pos = MyCalc.add(
					BASE_POS,
					new PointF(
						0f,
						0f
					)
				);
				break;
			}
		}
		return pos;
	}
	
	//------------------------------------------------------------------
	// 演出位置取得
	//------------------------------------------------------------------
	@Override
	public PointF getDmgPos() {
		// Damage numbers appear 20 pixels right of and 20 above the character's position; the
		// result is cached after the first call.
		if ( dmgPos == null ) {
			dmgPos = MyCalc.add(
				getPos(),
				new PointF(
					20f,
					-20f
				)
			);
		}
		return dmgPos;
	}
	
	//------------------------------------------------------------------
	// 効果位置取得
	//------------------------------------------------------------------
	@Override
	public PointF getBufPos() {
		// Needs pDrawableBuf, which exists only on the full-constructor path. The point is the
		// buffer drawable's horizontal center at its Y(), moved up 12, and it is cached after the
		// first call.
		if ( bufPos == null ) {
			bufPos = MyCalc.add(
				new PointF( pDrawableBuf.R().centerX(), pDrawableBuf.Y() ),
				new PointF( 0, -12 )
			);
		}
		return bufPos;
	}

	//------------------------------------------------------------------
	// ヘイト取得
	//------------------------------------------------------------------
	@Override
	public int getHate() {
		// Base hate depends on slot: 8 for slots 1 and 2, 16 for slot 3 and 32 for any other
		// index. The accessory bonus is applied first, and the result is passed to
		// CalcUtil.RndInt.
		switch ( myIndex ) {
		case 1:
			return CalcUtil.RndInt(
				getAcce().hateUp( 8 )
			);
		case 2:
			return CalcUtil.RndInt(
				getAcce().hateUp( 8 )
			);
		case 3:
			return CalcUtil.RndInt(
				getAcce().hateUp( 16 )
			);
		}
		return CalcUtil.RndInt(
			getAcce().hateUp( 32 )
		);
	}

	//------------------------------------------------------------------
	// タッチ判定
	//------------------------------------------------------------------
	@Override
	public boolean isTap( PointF Pos ) {
		// Instances without a sprite can never be tapped.
		if ( pAnimation == null ) return false;
		// Hit area is 64 pixels wide and 64 high, from the position's y upward, matching the
		// sprite's body rather than the bar area.
		return MyCalc.collision(
			new RectF(
				getPos().x - 32,
				getPos().y - 64,
				getPos().x + 32,
				getPos().y
			),
			Pos
		);
	}
	
	//------------------------------------------------------------------
	// ＩＤ取得
	//------------------------------------------------------------------
	@Override
	public int getSignalId() {
		return myDataChara.getSignalId();
	}

	//------------------------------------------------------------------
	// 名前取得
	//------------------------------------------------------------------
	@Override
	public String getCaption() {
		return myCaption;
	}

	//------------------------------------------------------------------
	// モデル名取得
	//------------------------------------------------------------------
	@Override
	public String getCaptionModel() {
		final SignalCharaModel Chara = myDataChara.getSignal();
		return Chara.Caption();
	}
	
	//------------------------------------------------------------------
	// 名前取得
	//------------------------------------------------------------------
	@Override
	public String getCaptionWithLv() {
		// Rank is appended only when above zero; for example, level 10 rank 2 gives "Name LV10+2",
		// and rank 0 gives "Name LV10".
		return (
			myDataChara.getRank() > 0
			? String.format( "%s LV%d+%d", myCaption, myDataChara.getLv(), myDataChara.getRank() )
			: String.format( "%s LV%d", myCaption, myDataChara.getLv() )
		);
	}
	
	//------------------------------------------------------------------
	// レベル取得
	//------------------------------------------------------------------
	@Override
	public int getLv() {
		return myDataChara.getLv();
	}

	//------------------------------------------------------------------
	// 耐性取得
	//------------------------------------------------------------------
	@Override
	public int getRegist() {
		return myDataChara.getSignal().Regist();
	}
	//------------------------------------------------------------------
	// 弱点取得
	//------------------------------------------------------------------
	@Override
	public int getWeak() {
		return myDataChara.getSignal().Weak();
	}
	
	//------------------------------------------------------------------
	// 更新処理
	//------------------------------------------------------------------
	@Override
	public void update() {
		// The superclass update runs first, so the shown gauge values used in the full-action
		// check below are the updated ones.
		super.update();

		//--------------------------------------------------------------
		// アニメーション更新
		//--------------------------------------------------------------
		if ( pAnimation != null ) pAnimation.update();

		//--------------------------------------------------------------
		// アクション満タン効果
		//--------------------------------------------------------------
		if ( pAnimationActFull != null && myActVw >= myActMx ) pAnimationActFull.update();
	}

	//------------------------------------------------------------------
	// 描画処理
	//------------------------------------------------------------------
	@Override
	public void draw( Canvas MyCanvas ) {
		// A character whose shown vitality is zero or below draws nothing, including its bars.
		if ( myVitVw <= 0 ) return;

		//--------------------------------------------------------------
		// アニメーション描画
		//--------------------------------------------------------------
		if ( pAnimation != null ) pAnimation.draw( MyCanvas );

		//--------------------------------------------------------------
		// その他描画
		//--------------------------------------------------------------
		super.draw( MyCanvas );

		//--------------------------------------------------------------
		// アクション満タン効果
		//--------------------------------------------------------------
		if ( pAnimationActFull != null && myActVw >= myActMx ) pAnimationActFull.draw( MyCanvas );
	}


	//------------------------------------------------------------------
	// ターン開始
	//------------------------------------------------------------------
	public void turnStart() {
		// Each turn starts with the speed gauge cleared and no prepared skill. This method and the
		// following ones need pAnimation, so they apply only to instances from the full
		// constructor.
		mySpdCr					= 0;
		myPreparationSkill		= null;
		pAnimation.setAction( SignalCharaAction.MOV );			
	}

	//------------------------------------------------------------------
	// ターン終了
	//------------------------------------------------------------------
	public void turnEnd() {
		pAnimation.setAction( SignalCharaAction.STY );
	}

	//------------------------------------------------------------------
	// 準備
	//------------------------------------------------------------------
	@Override
	protected void preparationTo( GameDataSkill PreparationSkill, GameDataSkill DropSkills ) {
		super.preparationTo( PreparationSkill, DropSkills );
		// Switches to the attack pose after the superclass records the prepared skill.
		pAnimation.setAction( SignalCharaAction.ATC );
	}
		
	//------------------------------------------------------------------
	// 行動
	//------------------------------------------------------------------
	@Override
	protected void actTo( List< GameActor > Targets, GameDataSkill Skill, DrawableListener Listener ) {
		// After the superclass runs the action, this asks the listener to offer mastery drops for
		// this skill and weapon.
		super.actTo( Targets, Skill, Listener );

        //--------------------------------------------------------------
        // スキル特典設定
        //--------------------------------------------------------------
        myListener.setDropSkills(
        	this,
        	GameUtil.generateMasterySkill(
        		myDataChara.getSignal(),
        		Skill.getSignal(),
        		mySkill.getWeapon().getSignal(),
	        	myListener.getQuest().getBigBoss() < 2
	        		? 0
	        		: myListener.getQuest().getSignal().BigbossSkill()
        	)
        );

        //--------------------------------------------------------------
        // レベルアップ
        //--------------------------------------------------------------
        myListener.setLevelUpSkill( this, Skill );
	}
		
	//------------------------------------------------------------------
	// 行動
	//------------------------------------------------------------------
	@Override
	public void actTo(
		final List< GameActor >		Targets		,
		final int					Index		,
		final SignalSkill			ActionSignal,
		final GameSkillAction[]		Actions		,
		final GameSkillCombo		Combo		,
		final DrawableListener		Listener
	) {
		// Without a sprite nothing can play, so the caller is told at once and the buff steps in
		// actEndTo are skipped.
		if ( pAnimation == null ) {
        	Listener.onMotionEnd();
			return;
		}
		else if ( isBufStan() ) {
		    actEndTo( Listener );
	    	return;
	    }
		else if ( Index >= Actions.length ) {
			actEndTo( Listener );
			return;
		}
		else {
			final GameSkillAction Action = Actions[ Index ];
			// A step without an animation action ends the whole chain early, even if later steps
			// exist.
			if ( Action.ActAction == null ) {
				actEndTo( Listener );
				return;
			}
			else {
				//------------------------------------------------------
				// アクション
				//------------------------------------------------------
		        pAnimation.setAction( Action.ActAction );
		        // The hit is applied at the action's event frame rather than at the end, so
		        // effects line up with the swing.
		        pAnimation.setEventFrame( Action.ActAction.EventFrame() );
		        pAnimation.setListener(
		        	new DrawableAnimationListener() {
		    			@Override
		    			public void onAnimationEvent( int frame ) {
		    				actExecTo( ActionSignal, Action, Combo, Targets );
		    			}
		    			@Override
		        		public void onAnimationEnd()	{
		    				// Recursion drives the sequence: each finished animation starts the
		    				// next index with the same targets, combo and listener.
		    				actTo( Targets, Index + 1, ActionSignal, Actions, Combo, Listener );
		    			}
		    			@Override
		        		public void onMotionEnd()	{
		    			}
		        	}
		        );
		        return;
			}
		}
	}

	//------------------------------------------------------------------
	// 行動終了
	//------------------------------------------------------------------
	@Override
	public void actEndTo( DrawableListener Listener ) {
    	// Buff effects apply and counters tick before the sprite returns to standing, and the
    	// listener is notified last so the next actor sees updated buffs.
    	bufActionTo();
    	bufCoundDownTo();
        pAnimation.setAction( SignalCharaAction.STY );
    	Listener.onMotionEnd();
	}

	//------------------------------------------------------------------
	// リアクション
	//------------------------------------------------------------------
	@Override
	public void reactionTo() {
		// Plays the damage pose once, and the end callback returns the sprite to standing.
		pAnimation.setAction( SignalCharaAction.DMG );
        pAnimation.setListener(
        	new DrawableAnimationListener() {
    			@Override
    			public void onAnimationEvent( int frame ) {
    			}
    			@Override
        		public void onAnimationEnd()	{
    				pAnimation.setAction( SignalCharaAction.STY );
    			}
    			@Override
        		public void onMotionEnd()	{
    			}
        	}
        );
	}
	
	//------------------------------------------------------------------
	// 回復
	//------------------------------------------------------------------
	public void recoverTo( boolean HealFlg ) {
        // The full maximum vitality is passed negated to showDamage with the CHARGE effect; the
        // heal sound plays only when HealFlg is true.
        myCtr.showDamage( getDmgPos(), -myVitMx, 0, SignalEffectModel.CHARGE, HealFlg ? SignalAudioSound.HEAL : null );
		myVitCr = myVitMx;
		mySkill.setupCnt();
		// Beyond refilling vitality, a full recovery resets skill counters and clears buffs.
		bufResetTo();
	}

	//------------------------------------------------------------------
	// 再生
	//------------------------------------------------------------------
	public void riviveTo( long RecoverVit, boolean HealFlg ) {
        // Revival sets current vitality to the given amount rather than adding to it, and unlike
        // recoverTo it leaves skill counters and buffs untouched.
        myCtr.showDamage( getDmgPos(), -RecoverVit, 0, SignalEffectModel.CHARGE, HealFlg ? SignalAudioSound.HEAL : null );
		myVitCr = RecoverVit;
	}

	//------------------------------------------------------------------
	// 敵フラグ取得
	//------------------------------------------------------------------
	@Override
	public boolean getEnemyIs() {
		// Party characters always report as non-enemies.
		return false;
	}

	//------------------------------------------------------------------
	// 武器モデル取得
	//------------------------------------------------------------------
	@Override
	public SignalEffectModel getWeaponModel() {
		// This class supplies no weapon effect model and no weapon sound.
		return null;
	}

	//------------------------------------------------------------------
	// 武器音声取得
	//------------------------------------------------------------------
	@Override
	public SignalAudioSound getWeaponSound() {
		return null;
	}

	//------------------------------------------------------------------
	//　効果リアクション
    //------------------------------------------------------------------
	@Override
	protected void reactionToBuf( final GameActorBuf Buf ) {}
	
	//------------------------------------------------------------------
	//　スタン／朦朧チェック
    //------------------------------------------------------------------
	@Override
	public boolean registStan( GameActorBuf Buf ) { return false; }
	/**
	 * Both checks return false for any buff, so this class never reports resisting stun or
	 * confusion.
	 */
	@Override
	public boolean registConf( GameActorBuf Buf ) { return false; }
}
