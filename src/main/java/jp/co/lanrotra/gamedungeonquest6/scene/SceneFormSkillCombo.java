/*
 * Runs the skill combo settings screen: the player fills a source slot and a destination slot from
 * a skill list, and the screen builds a preview and picks one action for the exec button. Each
 * list choice goes through setupSrc or setupDst and then setupCombo, which stores an EXEC_TYPE as
 * the button's key through setupComboText. tapToBtnExec reads that key, changes gStatus, and
 * rebuilds the slots. Level-up attempts are rolled by ComboLevelUp when the preview is built, and
 * paying only applies the stored outcome.
 */
package jp.co.lanrotra.gamedungeonquest6.scene;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;

import jp.co.lanrotra.gamedungeonquest6.data.GameDataSkill;
import jp.co.lanrotra.gamedungeonquest6.data.PhoneData;
import jp.co.lanrotra.gamedungeonquest6.drawable.DrawableListSkill;
import jp.co.lanrotra.gamedungeonquest6.drawable.DrawableMenu;
import jp.co.lanrotra.gamedungeonquest6.drawable.DrawableSelector;
import jp.co.lanrotra.gamedungeonquest6.drawable.DrawableSelectorListener;
import jp.co.lanrotra.gamedungeonquest6.drawable.DrawableStatus;
import jp.co.lanrotra.gamedungeonquest6.drawable.callback.DrawableListCallback;
import jp.co.lanrotra.gamedungeonquest6.game.GameIcon;
import jp.co.lanrotra.gamedungeonquest6.game.GameSkillCombo;
import jp.co.lanrotra.gamedungeonquest6.game.GameStatus;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalAudioSound;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalCharaModel;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalImage;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalMaterial;
import jp.co.lanrotra.gamedungeonquest6.util.CalcUtil;
import jp.co.lanrotra.gamedungeonquest6.util.ColorUtil;
import jp.co.lanrotra.gamedungeonquest6.util.GameUtil;
import jp.co.lanrotra.gamedungeonquest6.util.MsgUtil;
import jp.co.lanrotra.gamedungeonquest6.util.TextUtil;
import jp.game.contents.common.util.MyCalc;
import jp.game.contents.common.view.SurfaceViewController;
import jp.game.contents.common.view.drawable.Drawable;
import jp.game.contents.common.view.drawable.DrawableParts;
import jp.game.contents.common.view.drawable.DrawableText;
import jp.game.contents.common.view.drawable.listener.DrawableListener;
import jp.game.contents.common.view.scene.SceneMgrController;

public class SceneFormSkillCombo extends SceneBase {
	// 引数データ
	private GameDataSkill gKey = null;
	
	// Gameクラス
	private GameIcon gIcon = null;
	/**
	 * Holds the player's skills and materials; the exec actions read it and write the changed
	 * skill and medal count back into it.
	 */
	private GameStatus gStatus = null; 
	
	// Drawable
	private Drawable pMap = null;
	private DrawableStatus pStatus = null;
	private DrawableMenu pMenu = null;
	private DrawableParts pSrcSkill = null;
	private DrawableParts pDstSkill = null;
	private DrawableParts pCombo = null;
	private DrawableParts pBtnExec = null;
	private DrawableListSkill pListSkill = null;
	
	/**
	 * Only setupSkillLevelUp assigns this; the LEVELUP handler reads whichever instance the last
	 * setupCombo built.
	 */
	private ComboLevelUp comboLevelUp = null;
	
	public SceneFormSkillCombo( GameDataSkill gKey, SurfaceViewController ctr, SceneMgrController mgr ) {
		super(ctr, mgr);
		
		// 変数を生成する
		this.gKey = gKey;
		
		// Gameクラスの生成
		this.gIcon = new GameIcon();
		// Registers this icon instance in the system data cache; clear() later clears the same
		// instance.
		this.ctr.System().data().setCache("GAME_ICON_KEY", this.gIcon);
		
		this.gStatus = new GameStatus(this.ctr.System(), this.ctr.Context());
		
		// 地図を生成する
		this.pMap = new Drawable(SignalImage.MAP_SUB, this.ctr.System());
		this.pMap.P(ctr.Window().CBPos(this.pMap.R()));
		this.addDrawable(this.pMap);
		
		this.pStatus = new DrawableStatus(this.pMap.R(), this.ctr.System());
		this.pStatus.setText("コンボせってい");
		this.pStatus.setStone(this.gStatus.getMaterial(SignalMaterial.ST_STONE));
		this.pStatus.setStoneBonus(this.ctr.System(), this.ctr.Context());
		this.pStatus.setCoinAndMedal(this.gStatus.getMaterial(SignalMaterial.ST_COIN), this.gStatus.getMaterial(SignalMaterial.ST_MEDAL));
		this.addDrawable(this.pStatus);
		
		this.pMenu = new DrawableMenu(this.pMap.R());
		this.pMenu.setupBack(this.ctr.System());
		this.addDrawable(this.pMenu);
		
		// Both slots must exist before setupCombo, which calls getKey() on each without a null
		// check.
		this.setupSrc(null);
		this.setupDst(null);
		this.setupCombo();
		
		this.pListSkill = new DrawableListSkill(this.ctr.Window().R(), this.ctr, this.mgr, this, this);
		this.addList(this.pListSkill);
		
		// ヘルプの表示
		if( !PhoneData.loadFlag(PhoneData.FLAG.HELP_COMBO, this.ctr.Context()) ) {
			// The flag is saved before the message is shown, so the help appears only on the first
			// visit.
			PhoneData.saveFlag(PhoneData.FLAG.HELP_COMBO, true, this.ctr.Context());

			showMsg(MsgUtil.generateHelpAt(PhoneData.FLAG.HELP_COMBO, pMap.R(), this.ctr.System()), new DefaultMessageListener());
		}
	}
	
	private void setupSrc(GameDataSkill gKey) {
		if( gKey == null ) {
			this.pSrcSkill = new DrawableParts(SignalImage.LIST, this.ctr.System());
		} else {
			// The previous pSrcSkill part is passed as an argument and the returned part replaces
			// it.
			this.pSrcSkill = DrawableListSkill.generateListParts(gKey, gKey.getSignal(), 0, true, false, this.pSrcSkill, this.ctr.System());
		}
		this.pSrcSkill.P(new PointF(10, 180));
		
		DrawableText pText = TextUtil.generate(this.pSrcSkill.R(), this.ctr.System());
		// Shifts the label 18 pixels up from the position generated from the slot's rect, so it
		// sits above the slot; setupDst and setupCombo place their labels the same way.
		pText.P( MyCalc.addY(pText.P(), -18) );
		pText.setText("コンボもとスキル");
		pText.setTextSize( 16 );
		pText.setTextAlign(0, 0);
		this.pSrcSkill.addPartDrawable(pText);

	}
	private void setupDst(GameDataSkill gKey) {
		if( gKey == null ) {
			this.pDstSkill = new DrawableParts(SignalImage.LIST, this.ctr.System());
		} else {
			this.pDstSkill = DrawableListSkill.generateListParts(gKey, gKey.getSignal(), 0, true, false, this.pDstSkill, this.ctr.System());
		}
		this.pDstSkill.P(new PointF(10, 300));
		
		DrawableText pText = TextUtil.generate(this.pDstSkill.R(), this.ctr.System());
		pText.P( MyCalc.addY(pText.P(), -18) );
		pText.setText("コンボさきスキル");
		pText.setTextSize( 16 );
		pText.setTextAlign(0, 0);
		this.pDstSkill.addPartDrawable(pText);
	}
	private void setupCombo() {
		if( this.pBtnExec == null ) {
			this.pBtnExec = new DrawableParts(SignalImage.BTN_COMBO, this.ctr.System());
			this.pBtnExec.P(new PointF(10, 640));
		}
		
		// When both slots are filled and the source's combo id already equals the destination's
		// id, the pair is saved and the button offers a level-up. Otherwise a copy of the source
		// pointing at the destination is previewed.
		if( (this.pSrcSkill.getKey() != null) && (this.pDstSkill.getKey() != null) ) {
			GameDataSkill workSrc = ((GameDataSkill)(this.pSrcSkill.getKey()));
			GameDataSkill workDst = ((GameDataSkill)(this.pDstSkill.getKey()));
			
			if( workSrc.getComboId() == workDst.getSignalId() ) {
				// 熟練度アップパターン
				setupSkillLevelUp(workSrc);
				
			} else {
				// 変更パターン
				GameDataSkill workCombo = GameUtil.generateDataSkill(workSrc.getSignal());
				// The copy keeps the source's level and equipment and only its combo target
				// changes; the held skill is not touched until the exec button saves the copy.
				workCombo.setLv(workSrc.getLv());
				workCombo.setComboId(workDst.getSignalId());
				workCombo.copyEquip(workSrc);
				
				// A source that already has a combo (id above 0) gets UPDATE in the highlight
				// colour; otherwise it gets CREATE in white.
				if( workSrc.getComboId() > 0 ) {
					this.setupComboText("コンボスキルをうわがきする", 18, ((int)(ColorUtil.YAMABUKI)), EXEC_TYPE.UPDATE);
				} else {
					this.setupComboText("コンボスキルをせっていする", 18, ((int)(Color.WHITE)), EXEC_TYPE.CREATE);
				}

				// 変数を置き換え
				workSrc = workCombo;
			}
			
			// コンボ時の表示を更新する
			GameSkillCombo gCombo = new GameSkillCombo(workSrc, this.gStatus.getHoldSkill(workSrc.getComboId()), this.ctr.System());
			// The exec handler later casts this part's key to GameDataSkill and saves it for
			// CREATE and UPDATE.
			this.pCombo = gCombo.getDrawable();
			
		} else {
			// This branch is reached when a slot is empty. A source with a combo and an empty
			// destination offers DELETE. A source with no combo offers a level-up. With no source,
			// a grey prompt is shown with a null key, so the button stays inert.
			if( (this.pSrcSkill.getKey() != null) && (((GameDataSkill)(this.pSrcSkill.getKey())).getComboId() > 0) && (this.pDstSkill.getKey() == null) ) {
				// コンボスキルの削除パターン
				this.setupComboText("コンボスキルをかいじょする", 18, ((int)(ColorUtil.YAMABUKI)), EXEC_TYPE.DELETE);
				
			} else if( this.pSrcSkill.getKey() != null ) {
				// 熟練度アップパターン
				setupSkillLevelUp((GameDataSkill)(this.pSrcSkill.getKey()));
				
			} else {
				// 設定を促すパターン
				this.setupComboText("スキルをせっていしてください", 18, ((int)(Color.GRAY)), null);
				
			}
			
			// In each case of this branch, the preview area is an empty info panel.
			this.pCombo = new DrawableParts(SignalImage.LIST_ACTOR_INFO, this.ctr.System());
		}
		this.pCombo.P(new PointF(10, 420));
		
		DrawableText pText = TextUtil.generate(this.pCombo.R(), this.ctr.System());
		pText.P( MyCalc.addY(pText.P(), -18) );
		pText.setText("コンボこうか");
		pText.setTextSize( 16 );
		pText.setTextAlign(0, 0);
		this.pCombo.addPartDrawable(pText);
	}
	
	private void setupComboText(String instruction, int textSize, int textColor, EXEC_TYPE exec) {
		// Removes the previous label first, so each call leaves exactly one label on the button.
		this.pBtnExec.clearPartDrawables();
		
		DrawableText pText = TextUtil.generate(this.pBtnExec.R(), this.ctr.System());
		pText.setTextSize(textSize);
		pText.setTextAlign(1, 1);
		pText.setText(instruction);
		pText.setTextColor(textColor);
		this.pBtnExec.addPartDrawable(pText);
		
		// A null exec makes tapToBtnExec ignore taps, because it acts only on a non-null key.
		this.pBtnExec.setKey(exec);
	}
	private void setupSkillLevelUp(GameDataSkill workSrc) {
		// ジュエル10個・10回のチャレンジを試し、平均成功確率が10%に満たない場合は
		// ジュエル100個・10回のチャレンジで試し直す
		comboLevelUp = new ComboLevelUp(10, 10);
		comboLevelUp.tryLevelUp(workSrc);
		// The rate scales with NeedJewel/5, so 100 jewels gives ten times the per-attempt rate of
		// 10 jewels before the cap at 1. For example, if skillLevelUpRate gives 40, 10 jewels
		// average 0.05, which is below 0.1, so 100 jewels at 0.5 are used.
		if( comboLevelUp.getTryRate() < 0.1f ) {
			comboLevelUp = new ComboLevelUp(100, 10);
			comboLevelUp.tryLevelUp(workSrc);
		}
		
		// is() requires the level plus TryNum to stay within 100 and enough medals. If it fails,
		// the same text is shown in grey with a null key, so the button is disabled.
		if( comboLevelUp.is(workSrc) ) {
			this.setupComboText(String.format("じゅくれんUPチャンス%dかい/ジュエル%dこ", comboLevelUp.TryNum, comboLevelUp.NeedJewel), 16, ((int)(Color.WHITE)), EXEC_TYPE.LEVELUP);
		} else {
			this.setupComboText(String.format("じゅくれんUPチャンス%dかい/ジュエル%dこ", comboLevelUp.TryNum, comboLevelUp.NeedJewel), 16, ((int)(Color.GRAY)), null);
		}
	}
	
	// Clear
	public void clear() {
		super.clear();
		
		if( this.gIcon != null ) this.gIcon.clear();
	}
	
	// Touch
	public boolean tap(PointF pos) {
		// The base scene gets the first chance at the tap; only if it returns false are the source
		// slot, destination slot, button and back button checked, in that order.
		if( super.tap(pos) ) return true;
		
		if( tapToSrcSkill(pos) == true ) return true;
		if( tapToDstSkill(pos) == true ) return true;
		if( tapToBtnExec(pos) == true ) return true;
		
		if( this.pMenu != null ) {
			if( this.pMenu.isCollisionBack(pos) ) {
				tapToMenuBack();
				return true;
			}
		}
		
		return false;
	}
	private boolean tapToSrcSkill(PointF pos) {
		if( this.pSrcSkill != null ) {
			if( this.pSrcSkill.collision(pos) ) {
				tapOnDrawable(this.pSrcSkill, SignalAudioSound.BUTTON, (new DrawableListener() {
					public void onMotionEnd() {
						// Captures the source skill shown at tap time, so choosing that same skill
						// again empties both slots.
						final GameDataSkill workKey = (pSrcSkill.getKey() != null) ? ((GameDataSkill)(pSrcSkill.getKey())) : null;
						
						// The list is opened for the character of the skill this scene was opened
						// with.
						final SignalCharaModel ownerModel = SignalCharaModel.findByID(gKey.getSignal().Chara());
						pListSkill.showList(workKey, ownerModel, false, true, gStatus, pStatus, ctr.System(), ctr.Context(), (new DrawableListCallback() {
							public void onSelected(Object selected) {
								GameDataSkill workSelected = (GameDataSkill)selected;
								
								// スキルを設定する
								if( (workKey != null) && (workKey.getSignalId() == workSelected.getSignalId()) ) {
									// 同じものを選択したパターン
									setupSrc(null);
									setupDst(null);
								} else {
									// 新しいものを選択したパターン
									setupSrc(workSelected);
									
									// コンボスキルがあれば設定する
									if( workSelected.getComboId() > 0 ) {
										// Fills the destination with the first held skill whose id
										// matches the saved combo. If nothing matches, or the
										// skill has no combo, the destination slot keeps its
										// current skill.
										for(GameDataSkill gData : gStatus.getSkills() ) {
											if( workSelected.getComboId() == gData.getSignalId() ) {
												// 一致した場合は設定して終了
												setupDst(gData);
												break;
											}
										}
									}
								}
								
								// コンボスキルの描画を設定
								setupCombo();
								
								// 戻る
								pListSkill.hideList();
							}
						}));
					}
				}));
				return true;
			}
		}
		return false;
	}
	private boolean tapToDstSkill(PointF pos) {
		if( this.pDstSkill != null ) {
			if( this.pDstSkill.collision(pos) ) {
				// ソーススキルが設定されていなければ動作させない
				if( (this.pSrcSkill != null) && (this.pSrcSkill.getKey() != null) ) {
					tapOnDrawable(this.pDstSkill, SignalAudioSound.BUTTON, (new DrawableListener() {
						public void onMotionEnd() {
							final GameDataSkill workKey = (pDstSkill.getKey() != null) ? ((GameDataSkill)(pDstSkill.getKey())) : null;
							
							final SignalCharaModel ownerModel = SignalCharaModel.findByID(gKey.getSignal().Chara());
							pListSkill.showList(workKey, ownerModel, false, true, gStatus, pStatus, ctr.System(), ctr.Context(), (new DrawableListCallback() {
								public void onSelected(Object selected) {
									GameDataSkill workSelected = (GameDataSkill)selected;
									
									// スキルを設定する
									if( (workKey != null) && (workKey.getSignalId() == workSelected.getSignalId()) ) {
										// 同じものを選択したパターン
										setupDst(null);
									} else {
										// 新しいものを選択したパターン
										setupDst(workSelected);
									}
									
									// コンボスキルの描画を設定
									setupCombo();
									
									// 戻る
									pListSkill.hideList();
								}
							}));
						}
					}));
					return true;
				}
			}
		}
		return false;
	}
	private boolean tapToBtnExec(PointF pos) {
		if( this.pBtnExec != null ) {
			if( this.pBtnExec.collision(pos) ) {
				// キーが入力されていた場合は処理を動作させる
				if( this.pBtnExec.getKey() != null ) {
					tapOnDrawable(this.pBtnExec, SignalAudioSound.SMITH, (DrawableListener)(new DrawableListener() {
						public void onMotionEnd() {
							// The key is read when the press animation ends, so it reflects the
							// most recent setupCombo.
							final EXEC_TYPE exec = (EXEC_TYPE)(pBtnExec.getKey());
							
							if( exec.equals(EXEC_TYPE.CREATE) || exec.equals(EXEC_TYPE.UPDATE) ) {
								// After saving, the saved skill is shown as the source, so
								// setupCombo now finds its combo id equal to the destination's id
								// and switches the button to a level-up.
								GameDataSkill gCombo = (GameDataSkill)(pCombo.getKey());
								
								// コンボスキルを設定
								gStatus.setSkill(gCombo);
								
								// Drawableの更新
								setupSrc(gCombo);
								setupCombo();
								
							} else if (exec.equals(EXEC_TYPE.DELETE) ) {
								GameDataSkill gSrc = (GameDataSkill)(pSrcSkill.getKey());
								// Zeroes the combo on the held source skill itself before saving
								// it. The destination is empty in this case, so setupCombo then
								// offers a level-up.
								gSrc.setComboId(0);
								
								gStatus.setSkill(gSrc);
								
								// Drawableの更新
								setupSrc(gSrc);
								setupCombo();
								
							} else if( exec.equals(EXEC_TYPE.LEVELUP) ) {
								// A level-up always applies to the skill in the source slot.
								final GameDataSkill workLevelUp = (GameDataSkill)(pSrcSkill.getKey());
								
								DrawableSelector pSelector = new DrawableSelector(ctr.Window().R(), ctr.System());
								// Shows the average rate as a percent capped at 100; for example,
								// an average of 0.5 shows 50.00%.
								pSelector.addValue(String.format("%.2f%%せいこうするよかん", 100 * Math.min(1.0f, comboLevelUp.getTryRate())), ColorUtil.GOLD, false, null);
								pSelector.addValue(new StringBuilder().append("<IMG>").append(SignalMaterial.ST_MEDAL.Model()).append("<IMG>").append(SignalMaterial.ST_MEDAL.Name()).append("x").append(comboLevelUp.NeedJewel).append("でちゅうせんする").toString(), Color.WHITE, true, (new DrawableSelectorListener() {
									public void onTap() {
										// 選択を隠す
										hideSelector();
										
										// These results were rolled when the preview was built;
										// paying only applies them.
										boolean[] tryResult = comboLevelUp.getTryResult();
										int tryResultUpCount = comboLevelUp.getTryResultUpCount();
										
										// コストの計算
										gStatus.addMaterial(SignalMaterial.ST_MEDAL, (-1 * comboLevelUp.NeedJewel));
										pStatus.setCoinAndMedal(gStatus.getMaterial(SignalMaterial.ST_COIN), gStatus.getMaterial(SignalMaterial.ST_MEDAL));
										
										// スキルのレベルを更新
										workLevelUp.setLv(Math.max(1, workLevelUp.getLv()) + comboLevelUp.getTryResultUpCount());
										gStatus.setSkill(workLevelUp);
										
										// Drawableの更新
										setupSrc(workLevelUp);
										// Rebuilding the preview builds a new ComboLevelUp, which
										// rolls fresh results for the next attempt.
										setupCombo();
										
										// 結果を表示
										showMsg(MsgUtil.generateComboLevelUp(tryResult, tryResultUpCount, pMap.R(), ctr.System()), new DefaultMessageListener());
									}
								}));
								pSelector.addValue("ちょうせんしない", (new DrawableSelectorListener() {
									public void onTap() {
										hideSelector();
									}
								}));
								
								showSelector(pSelector);
							}
						}
					}));
					return true;
				}
			}
		}
		return false;
	}
	
	private void tapToMenuBack() {
		tapOnDrawable(this.pMenu.getDrawableBack(), SignalAudioSound.BUTTON, (new DrawableListener() {
			public void onMotionEnd() {
				back();
			}
		}));
	}
	
	
	// Drag
	public boolean drag(PointF pos, PointF beforePos, boolean isFirst, boolean isEnd) {
		super.drag(pos, beforePos, isFirst, isEnd);
		
		// ドラッグに対する動作はまだ未定義
		
		return false;
	}
	
	
	// Back
	public boolean back() {
		// Returns to the skill screen with the skill this scene was opened with.
		this.mgr.setScene(new SceneFormSkill(this.gKey, this.ctr, this.mgr));
		
		return true;
	}
	
	
	// Update
	public void update() {
		super.update();
		
		if( this.pSrcSkill != null ) this.pSrcSkill.update();
		if( this.pDstSkill != null ) this.pDstSkill.update();
		if( this.pCombo != null ) this.pCombo.update();
		if( this.pBtnExec != null ) this.pBtnExec.update();
	}
	
	
	// Draw
	public void draw(Canvas canvas) {
		super.draw(canvas);
		
		if( this.pSrcSkill != null ) this.pSrcSkill.draw(canvas);
		if( this.pDstSkill != null ) this.pDstSkill.draw(canvas);
		if( this.pCombo != null ) this.pCombo.draw(canvas);
		if( this.pBtnExec != null ) this.pBtnExec.draw(canvas);
		
		// Overlays are drawn after the slots and button, so they cover them.
		super.drawOverlay(canvas);
	}
	
	
	/* *** *** Private Class *** *** */
	private enum EXEC_TYPE {
		/**
		 * Key values stored on the exec button by setupComboText to choose the action in
		 * tapToBtnExec.
		 */
		CREATE, UPDATE, DELETE, LEVELUP
	}
	/**
	 * Simulates TryNum level-up attempts at a given jewel cost, storing each result, the success
	 * count and the summed per-attempt rate.
	 */
	private class ComboLevelUp {
		public int NeedJewel = 0;
		public int TryNum = 0;
		private float tryRate = 0.0f;
		private boolean[] tryResult = null;
		private int tryResultUpCount = 0;
		
		public ComboLevelUp(int needJewel, int tryNum) {
			this.NeedJewel = needJewel;
			this.TryNum = tryNum;
		}
		
		public boolean is(GameDataSkill gData) {
			return ( ((gData.getLv() + TryNum) <= 100) && (gStatus.getMaterial(SignalMaterial.ST_MEDAL) >= NeedJewel) );
		}
		
		public float rate(GameDataSkill gData) {
			// Simplifies to min(1, NeedJewel / (5 × skillLevelUpRate)); for example, 10 jewels
			// with a rate of 4 gives 0.5 per attempt.
			return Math.min( 1.0f, 1.0f/(GameUtil.skillLevelUpRate(gData, gData.getSignal().Rank()) / (NeedJewel/5.0f)) );
		}
		
		public void tryLevelUp(GameDataSkill gData) {
			// Works on a fresh copy, so the real skill's level is unchanged while the rates for
			// successive levels are computed.
			GameDataSkill gWork = GameUtil.generateDataSkill(gData.getSignal());
			gWork.setLv(gData.getLv());
			gWork.setComboId(gData.getComboId());
			
			this.tryRate = 0.0f;
			this.tryResult = new boolean[this.TryNum];
			this.tryResultUpCount = 0;
			
			for( int i=0;i<TryNum;i++ ) {
				float rate = this.rate(gWork);
				this.tryRate += rate;
				
				// Each attempt is rolled once here; the LEVELUP handler later uses these stored
				// results as they are.
				this.tryResult[i] = CalcUtil.RndIs(rate);
				this.tryResultUpCount += (this.tryResult[i]) ? 1 : 0;
				
				// The copy's level rises after every attempt, whether or not it succeeded, so
				// later attempts use the rate of the next level; a level of 0 counts as 1.
				gWork.setLv(Math.max(1, gWork.getLv()) + 1);
			}
		}
		
		public float getTryRate() {
			// Averages the summed rates; for example, attempts at 0.5 and 0.3 give 0.4.
			return this.tryRate/((float)(this.TryNum));
		}
		
		public boolean[] getTryResult() {
			return this.tryResult;
		}
		
		public int getTryResultUpCount() {
			return this.tryResultUpCount;
		}
	}
}
