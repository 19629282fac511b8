/*
 * Runs the shop screen, where the player picks a character and then pays medals either to obtain
 * one of its equipment entries or to raise the level of one already held. The constructor builds
 * the map backdrop, a status panel, a back menu, the character strip and the equipment list, each
 * laid out from the map's rectangle. Tapping a list entry reaches showShopMaterial through
 * JobSetCallback. That method opens a selector whose confirm action updates gStatus, spends the
 * medals and refreshes both the status panel and the list.
 */
package jp.co.lanrotra.gamedungeonquest6.scene;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;

import jp.co.lanrotra.gamedungeonquest6.data.GameDataEquip;
import jp.co.lanrotra.gamedungeonquest6.data.PhoneData;
import jp.co.lanrotra.gamedungeonquest6.drawable.DrawableDataSetShopChara;
import jp.co.lanrotra.gamedungeonquest6.drawable.DrawableListJob;
import jp.co.lanrotra.gamedungeonquest6.drawable.DrawableMenu;
import jp.co.lanrotra.gamedungeonquest6.drawable.DrawableSelector;
import jp.co.lanrotra.gamedungeonquest6.drawable.DrawableSelectorListener;
import jp.co.lanrotra.gamedungeonquest6.drawable.DrawableStatus;
import jp.co.lanrotra.gamedungeonquest6.drawable.callback.DrawableListCallback;
import jp.co.lanrotra.gamedungeonquest6.game.GameIcon;
import jp.co.lanrotra.gamedungeonquest6.game.GameStatus;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalAudioSound;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalImage;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalMaterial;
import jp.co.lanrotra.gamedungeonquest6.util.ColorUtil;
import jp.co.lanrotra.gamedungeonquest6.util.MsgUtil;
import jp.game.contents.common.view.SurfaceViewController;
import jp.game.contents.common.view.drawable.Drawable;
import jp.game.contents.common.view.drawable.DrawableParts;
import jp.game.contents.common.view.drawable.listener.DrawableListener;
import jp.game.contents.common.view.scene.SceneMgrController;

public class SceneShop extends SceneBase {
	private GameIcon					gIcon		= null;
	private GameStatus					gStatus		= null;
	private Drawable					pMap		= null;
	private DrawableStatus				pStatus		= null;
	private DrawableMenu				pMenu		= null;
	/**
	 * The character strip holds the current selection, and pJobsSet reads that key every time it
	 * builds or rebuilds its list.
	 */
	private DrawableDataSetShopChara	pCharasSet	= null;
	private DrawableListJob				pJobsSet	= null;
	public SceneShop( SurfaceViewController ctr, SceneMgrController mgr ) {
		super( ctr, mgr );
		gIcon = new GameIcon();
		// The icon object is stored in the system data cache under this key so it can be looked up
		// there, and clear() releases it when the scene ends.
		this.ctr.System().data().setCache( "GAME_ICON_KEY", gIcon );
		gStatus = new GameStatus( this.ctr.System(), this.ctr.Context() );

		pMap = new Drawable( SignalImage.MAP_SUB, this.ctr.System() );
		// The map is placed first because its rectangle is the layout frame for the status panel,
		// menu and equipment list built below.
		pMap.P( this.ctr.Window().CBPos( pMap.R() ) );
		addDrawable( pMap );

		pStatus = new DrawableStatus( pMap.R(), this.ctr.System() );
		pStatus.setText( "\u30af\u30e9\u30b9" );
		pStatus.setStone( gStatus.getMaterial( SignalMaterial.ST_STONE ) );
		pStatus.setStoneBonus( this.ctr.System(), this.ctr.Context() );
		pStatus.setCoinAndMedal( gStatus.getMaterial( SignalMaterial.ST_COIN ), gStatus.getMaterial( SignalMaterial.ST_MEDAL ) );
		addDrawable( pStatus );

		pMenu = new DrawableMenu( pMap.R() );
		pMenu.setupBack( this.ctr.System() );
		addDrawable( pMenu );

		pCharasSet = new DrawableDataSetShopChara( this.ctr.Window().R() );
		pCharasSet.setup( gStatus.getCharas(), this.ctr.System(), this.ctr.Context() );
		// The initial selection must be set before pJobsSet.showList runs, because the list is
		// filled for getSelectedKey().
		pCharasSet.setupInitialSelected();
		addDrawable( pCharasSet );

		pJobsSet = new DrawableListJob( pMap.R(), ctr, mgr, this, this );
		pJobsSet.showList( pCharasSet.getSelectedKey(), gStatus, pStatus, this.ctr.System(), this.ctr.Context(), new JobSetCallback() );
		addDrawable( pJobsSet );

		// The flag is saved before the help is shown, so the help message appears only on the
		// first visit.
		if ( !PhoneData.loadFlag( PhoneData.FLAG.HELP_SHOP, this.ctr.Context() ) ) {
			PhoneData.saveFlag( PhoneData.FLAG.HELP_SHOP, true, this.ctr.Context() );
			showMsg( MsgUtil.generateHelpAt( PhoneData.FLAG.HELP_SHOP, pMap.R(), this.ctr.System() ), new DefaultMessageListener() );
		}
	}

	@Override
	public void clear() {
		super.clear();
		if ( gIcon != null ) {
			gIcon.clear();
		}
	}

	@Override
	public boolean tap( PointF T ) {
		// The base scene gets the tap first, and the scene's own widgets are checked only if it
		// declines.
		if ( super.tap( T ) ) {
			return true;
		}

		// Widgets are tried in order: character strip, equipment list, then back button; the first
		// one that accepts the tap ends the search.
		if ( tapTopCharasSet( T ) ) {
			return true;
		} else if ( pJobsSet != null && pJobsSet.tap( T ) ) {
			return true;
		} else if ( pMenu != null && pMenu.isCollisionBack( T ) ) {
			tapToMenuBack();
			return true;
		}
		return false;
	}

	private boolean tapTopCharasSet( PointF T ) {
		if ( pCharasSet == null ) {
			return false;
		}

		DrawableParts set = pCharasSet.tapOnParts( T );
		// Only parts that carry a key count as a hit, so a tap on a part without a key falls
		// through to the later widgets.
		if ( set != null && set.getKey() != null ) {
			tapOnDrawable( set, SignalAudioSound.BUTTON, new DrawableListener() {
				@Override
				public void onMotionEnd() {
					// After the button motion ends, the list is rebuilt for the newly selected
					// character.
					pJobsSet.reShowList( pCharasSet.getSelectedKey(), gStatus );
				}
			} );
			return true;
		}
		return false;
	}

	private void tapToMenuBack() {
		tapOnDrawable( pMenu.getDrawableBack(), SignalAudioSound.BUTTON, new DrawableListener() {
			@Override
			public void onMotionEnd() {
				back();
			}
		} );
	}

	@Override
	public boolean drag( PointF T, PointF B, boolean t, boolean b ) {
		// If the base scene consumes the drag, nothing else handles it.
		if ( super.drag( T, B, t, b ) ) {
			return false;
		} else if ( !isShowMsg() && !isShowSelector() ) {
			if ( pJobsSet != null && pJobsSet.isShow() ) {
				if ( pJobsSet.isDragArea( T ) ) {
					// When t is true the current point T is also passed in place of B.
					pJobsSet.drag( T, t ? T : B, t, b );
				}
			}
		}
		return false;
	}

	@Override
	public boolean back() {
		// Leaving the shop always replaces this scene with a new SceneMain.
		mgr.setScene( new SceneMain( ctr, mgr ) );
		return true;
	}

	@Override
	public void update() {
		super.update();
	}

	@Override
	public void draw( Canvas c ) {
		super.draw( c );
		super.drawOverlay( c );
	}

	private class JobSetCallback implements DrawableListCallback {
		@Override
		public void onSelected( Object item ) {
			// The list reports the tapped item as an Object, and this cast assumes the job list
			// only ever delivers GameDataEquip entries.
			showShopMaterial( ( GameDataEquip ) item );
		}
	}

	private void showShopMaterial( final GameDataEquip Data ) {
		// Hold is set when the player's equipment already contains an entry with the same
		// character and id, which turns the purchase into a level-up.
		boolean Hold = false;
		for ( GameDataEquip E : gStatus.getEquips() ) {
			if ( E.getSignal().Chara() == Data.getSignal().Chara() && Data.getSignal().Id() == E.getSignalId() ) {
				Hold = true;
				break;
			}
		}
		// Pairs of material id and amount; a held item costs getNeedMedal() medals and a new one a
		// flat 10.
		final int[] Materials = new int[] {//material id, number, material id, number, ...
			SignalMaterial.ST_MEDAL.Id(), Hold ? Data.getNeedMedal() : 10
		};
		DrawableSelector Menu = new DrawableSelector( ctr.Window().R(), ctr.System() );
		Menu.addValue( Data.getSignal().Name(), ColorUtil.GOLD, false, null );
		boolean Selectable = true;
		for ( int i = 0; i < Materials.length; i += 2 ) {
			SignalMaterial Mi = SignalMaterial.findByID( Materials[i] );
			if ( Mi != null ) {
				int MiNum = Materials[i + 1];
				int Num = gStatus.getMaterial( Mi );
				// Example: with 7 medals against a cost of 10 the row reads "name 7/10" in gray,
				// and Selectable becomes false.
				Menu.addValue( String.format( "%s %d/%d", Mi.Name(), Num, MiNum ), Num >= MiNum ? Color.WHITE : Color.GRAY, false, null );
				// Every pair must be covered; a single short material disables the confirm entry.
				Selectable &= Num >= MiNum;
			}
		}
		// Items above level 100 get only a gray notice and no confirm entry, whatever the player
		// owns.
		if ( Data.getLv() > 100 ) {
			Menu.addValue( "\u30ec\u30d9\u30eb\u3058\u3087\u3046\u3052\u3093\u3067\u3059", Color.GRAY, false, null );
		} else if ( Selectable ) {
			// Hold is reassigned inside the loop, so the listener needs this final copy to capture
			// it.
			final boolean Hold_F = Hold;
			Menu.addValue( Hold ? "\u30ec\u30d9\u30eb\u30a2\u30c3\u30d7\u3059\u308b" : "\u3057\u3085\u3068\u304f\u3059\u308b", new DrawableSelectorListener() {
				@Override
				public void onTap() {
					hideSelector();
					if ( Hold_F ) {
						ctr.playSound( SignalAudioSound.LEVELUP );
						// The level is raised on the shared Data object before it is stored, so
						// the list shows the new level.
						Data.setLv( Data.getLv() + 1 );
					} else {
						ctr.playSound( SignalAudioSound.SMITH );
					}
					gStatus.setEquip( Data );
					// Each cost is subtracted by adding its negative, using the same Materials
					// pairs that were checked.
					for ( int i = 0; i < Materials.length; i += 2 ) {
						SignalMaterial Mi = SignalMaterial.findByID( Materials[i] );
						if ( Mi != null ) {
							gStatus.addMaterial( Mi, -Materials[i + 1] );
						}
					}
					// The panel is refreshed from gStatus after spending so it shows the new medal
					// count.
					pStatus.setCoinAndMedal( gStatus.getMaterial( SignalMaterial.ST_COIN ), gStatus.getMaterial( SignalMaterial.ST_MEDAL ) );
					pJobsSet.reShowList( pCharasSet.getSelectedKey(), gStatus );
				}
			} );
		} else {
			// Shown when some cost is not covered; the label names the medal material directly,
			// since that is the only cost in Materials.
			Menu.addValue( SignalMaterial.ST_MEDAL.Name() + "\u304c\u305f\u308a\u307e\u305b\u3093", ColorUtil.SYU, false, null );
		}
		// Cancel is added in every case, so the selector can always be closed.
		Menu.addValue( "\u30ad\u30e3\u30f3\u30bb\u30eb", new DrawableSelectorListener() {
			@Override
			public void onTap() {
				hideSelector();
			}
		} );
		showSelector( Menu );
	}

}
