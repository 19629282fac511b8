/*
 * Builds the list of event quests. showList walks the event quest signals and skips any that lack
 * material or effect data or have no remaining-time string. For each remaining quest it picks the
 * reward material level from the player's current material and builds a GameQuest. Each row is a
 * DrawableParts with name, coin, medal, drop, material, effect, AP and time texts, keyed by its
 * GameQuest, and all rows go to show in one batch. tap lets the parent list handle the point first
 * and only then tests the rows.
 */
package jp.co.lanrotra.gamedungeonquest6.drawable;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import jp.co.lanrotra.gamedungeonquest6.data.GameDataMaterial;
import jp.co.lanrotra.gamedungeonquest6.game.GameQuest;
import jp.co.lanrotra.gamedungeonquest6.game.GameStatus;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalImage;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalMaterial;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalMaterialEffect;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalQuest;
import jp.co.lanrotra.gamedungeonquest6.util.ColorUtil;
import jp.co.lanrotra.gamedungeonquest6.util.TextUtil;
import jp.co.lanrotra.gamedungeonquest6.util.TimeUtil;
import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.util.MyCalc;
import jp.game.contents.common.view.SurfaceViewController;
import jp.game.contents.common.view.drawable.DrawableParts;
import jp.game.contents.common.view.drawable.DrawableText;
import jp.game.contents.common.view.scene.SceneMgrController;

public class DrawableListQuestEvent extends DrawableListQuest{
	
	private static final int TEXT_SIZE = 20;
	private static final int TEXT_SIZE_MIN = 16;
	
	/**
	 * Fixed list area in a 480 by 800 frame: x runs from 10 to 470 and y from 120 to 720. It is
	 * passed to the parent as the list rectangle and is also used by isDragArea.
	 */
	private static final RectF AREA = new RectF(10.0f, 120.0f, 480.0f - 10.0f, 800.0f - 80.0f);
	
	public DrawableListQuestEvent(RectF sceneArea,
							SurfaceViewController surfaceCtr,
							SceneMgrController sceneCtr,
							DrawableMessageController msgCtr,
							DrawableSelectorController selectCtr) 
	{
		super(SignalImage.LIST_EVENT, sceneArea, AREA, surfaceCtr, sceneCtr, msgCtr, selectCtr);
	}
	
	/**
	 * True when the point lies inside AREA.
	 */
	public boolean isDragArea(PointF point) {
		return MyCalc.collision(AREA, point);
	}
	
	@Override
	public void showList(final GameStatus gameStatus, final DrawableStatus drawStatus, final AppSystem system, final Context context) {
		super.showList(gameStatus, drawStatus, system, context);
		
		final List<DrawableParts> partsList = new ArrayList<DrawableParts>();
		
		// イベント依頼
		final List<SignalQuest> questGameList = SignalQuest.findByEvent();
		// Walks the event list from its last element to its first, so rows are added in the
		// reverse of findByEvent's order.
		for(int index = questGameList.size()-1;index >= 0;index--){
			final SignalQuest signalQuest = questGameList.get(index);
			final SignalMaterial signal = SignalMaterial.findByID(signalQuest.Id());
			final SignalMaterialEffect effect = SignalMaterialEffect.findByID(signalQuest.Id());
			if(signalQuest == null) continue;
			if(signal == null) continue;
			if(effect == null) continue;
			
			// 開催時間check
			
			final String limitTimeStr = TimeUtil.getRemainTimeToStr(signalQuest,context);
			// A null remaining-time string drops the quest, so the time text further down is added
			// for every listed quest.
			if(limitTimeStr == null) continue;
			
			// 現在LvをcheckしてQuest内容を決定
			
			final GameDataMaterial dataMaterial = gStatus.getMaterialRaw(signal);
			
			// 報酬を決定
			
			final int dataMaterialLv;
			final GameDataMaterial dataMaterialDrop;
			// Reward level rule: with no owned material, the drop is a fresh level-1 material. A
			// material already at effect.Max() gives no drop and keeps Max. Otherwise the level is
			// raised by one on the object from getMaterialRaw, and that object becomes the drop;
			// owned Lv 2 with Max 5 gives Lv 3.
			if(dataMaterial == null){
				dataMaterialDrop = new GameDataMaterial();
				dataMaterialDrop.setSignalId(signal.Id());
				dataMaterialDrop.setLv(1);
				dataMaterialLv = 1;
			}else{
				if(dataMaterial.getLv() >= effect.Max()){
					dataMaterialDrop = null;
					dataMaterialLv = effect.Max();
				}else{
					dataMaterialLv = dataMaterial.getLv() + 1;
					dataMaterial.setLv(dataMaterialLv);
					dataMaterialDrop = dataMaterial;
				}
			}
			
			// A maxed material is listed only when the effect's Repeat is nonzero, and its row
			// then shows no material or effect lines.
			if(dataMaterialDrop == null && effect.Repeat() == 0) continue;
			
			// One below the reward level, used as the index into effect.Lv and as the +N suffix:
			// reward Lv 3 gives 2, and a first drop gives 0.
			final int dataMaterialLvBG = dataMaterialLv-1;
				
			final int lv;
			{
				lv = effect.Lv(dataMaterialLvBG);
			}
			
			// Quest values are derived from lv: with lv 25 the arguments are 25, 2 (integer
			// division) and 125.
			final GameQuest gameQuest = new GameQuest(signalQuest, false, 0, lv, lv/10, 5*lv, 0, dataMaterialDrop,1);
					
			final DrawableParts parts = new DrawableParts(dListImageCache);
			
			// 依頼名
			{
				final DrawableText text = TextUtil.generate(parts.R(), ctr.System());
				text.P(parts.P());
				text.setText(gameQuest.getSignal().Name());
				text.setTextSize(TEXT_SIZE);
				text.setTextAlign(0, 0);
				text.setTextOffset(new PointF(14.0f, 14.0f));
				parts.addPartDrawable(text);
			}
			
			// Running x position for the reward icons on the second line. Each shown icon advances
			// it by icon width plus a 2 px gap plus text width plus 4 px; W 24 with text width 30
			// moves it from 16 to 76.
			int offsetXCoinStart = 16;
			// coin
			if(gameQuest.getInfo().Coin > 0){
				final DrawableText text = TextUtil.generate(SignalMaterial.ST_COIN.Model(), null, ctr.System());
				text.P(MyCalc.add(parts.P(), new PointF(offsetXCoinStart,41.0f)));
				text.setText(String.format("x%d",gameQuest.getInfo().Coin));
				text.setTextSize(TEXT_SIZE_MIN);
				text.setTextAlign(0, 0);
				text.setTextOffset(new PointF(text.W() + 2.0f,3.0f));
				parts.addPartDrawable(text);
				
				offsetXCoinStart += text.W() + 2.0f + text.getTextWidth() + 4.0f;
			}
			
			// medal
			if(gameQuest.getInfo().Medal > 0){
				final DrawableText text = TextUtil.generate(SignalMaterial.ST_MEDAL.Model(), null, ctr.System());
				text.P(MyCalc.add(parts.P(), new PointF(offsetXCoinStart,41.0f)));
				text.setText(String.format("x%d",gameQuest.getInfo().Medal));
				text.setTextSize(TEXT_SIZE_MIN);
				text.setTextAlign(0, 0);
				text.setTextOffset(new PointF(text.W() + 2.0f,3.0f));
				parts.addPartDrawable(text);
				
				offsetXCoinStart += text.W() + 2.0f + text.getTextWidth() + 4.0f;
			}
			
			// drop
			if(gameQuest.getInfo().Drop > 0){
				// The drop ID is looked up again to get its icon model and display name.
				final SignalMaterial signalDrop = SignalMaterial.findByID(gameQuest.getInfo().Drop);
				final DrawableText text = TextUtil.generate(signalDrop.Model(), null, ctr.System());
				text.P(MyCalc.add(parts.P(), new PointF(offsetXCoinStart,41.0f)));
				text.setText(signalDrop.Name());
				text.setTextSize(TEXT_SIZE_MIN);
				text.setTextAlign(0, 0);
				text.setTextOffset(new PointF(text.W() + 2.0f,3.0f));
				parts.addPartDrawable(text);
				
				offsetXCoinStart += text.W() + 2.0f + text.getTextWidth() + 4.0f;
			}
			
			// 素材
			if(dataMaterialDrop != null){
				final DrawableText text = TextUtil.generate(signal.Model(), null, ctr.System());
				text.P(MyCalc.add(parts.P(), new PointF(32.0f,66.0f)));
				
				String txt = signal.Name();
				// Only upgrades get a suffix: reward Lv 3 reads as the name plus "+2", while a
				// level-1 drop shows the plain name.
				if(dataMaterialLv > 1){
					txt += String.format("+%d", dataMaterialLvBG);
				}
				text.setText(txt);
				text.setTextSize(TEXT_SIZE_MIN);
				text.setTextAlign(0, 0);
				text.setTextOffset(new PointF(text.W() + 2.0f,3.0f));
				parts.addPartDrawable(text);
			}
			
			// effect
			if(dataMaterialDrop != null){
				final DrawableText text = TextUtil.generate(effect.Model(), null, ctr.System());
				text.P(MyCalc.add(parts.P(), new PointF(32.0f,91.0f)));
				
				String txt = effect.Name();
				// The effect name is a format pattern, filled with the value at the reward level
				// as a whole percent, so 0.15 becomes 15.
				txt = String.format(txt, (int)(effect.Value(dataMaterialLv) * 100.0f));
				text.setText(txt);
				text.setTextSize(TEXT_SIZE_MIN);
				text.setTextAlign(0, 0);
				text.setTextOffset(new PointF(text.W() + 2.0f,3.0f));
				parts.addPartDrawable(text);
			}
			
			// 消費AP
			if(gameQuest.getSignal().Ap() > 0){
				final DrawableText text = TextUtil.generate(parts.R(), ctr.System());
				text.P(parts.P());
				text.setText("AP" + gameQuest.getSignal().Ap() + " ");
				text.setTextSize(TEXT_SIZE);
				text.setTextAlign(2, 0);
				text.setTextOffset(new PointF(0.0f, 14.0f));
				parts.addPartDrawable(text);
			}
			
			// 制限時間
			if(limitTimeStr != null){
				final DrawableText text = TextUtil.generate(parts.R(), ctr.System());
				text.P(parts.P());
				text.setText(limitTimeStr);
				text.setTextColor(ColorUtil.GOLD);
				text.setTextSize(TEXT_SIZE);
				text.setTextAlign(2, 0);
				text.setTextOffset(new PointF(0.0f, 41.0f));
				parts.addPartDrawable(text);
			}
			
			// Keeps the GameQuest with its row so the row can be traced back to its quest.
			parts.setKey(gameQuest);
			
			partsList.add(parts);
		}
		
		// All rows are handed to show together once the loop ends.
		show(partsList);
	}
	
	@Override
	public boolean tap(final PointF point) {
		
		// A tap the parent handles returns false here. Otherwise the rows are hit-tested, and the
		// method returns true only when tapOnParts reports a hit.
		if(super.tap(point)){
			// 親にまかせた
			return false;
		}
		
		if(tapOnParts(point))
			return true;
		
		return false;
	}

}
