/*
 * Builds the on-map label for an event from a model name and draws it. The constructor leaves
 * `drawable` null unless the model resolves to a material and the status holds a positive count of
 * it. With a label, it adds a progress bar in one of two cases. If the map has quests, the bar
 * shows quest progress and a set of drop icons is collected; otherwise, if the map has more than
 * one skill, the bar shows how many of those skills are owned. `updateAndDraw` then draws the
 * label inside an area, with the drop icons in a row above it.
 */
package jp.co.lanrotra.gamedungeonquest6.game;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.lanrotra.gamedungeonquest6.data.GameDataSkill;
import jp.co.lanrotra.gamedungeonquest6.drawable.effect.DrawableProgressLongBarEffect;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalMaterial;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalQuest;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalSkill;
import jp.co.lanrotra.gamedungeonquest6.util.ColorUtil;
import jp.co.lanrotra.gamedungeonquest6.util.TextUtil;
import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.util.MyCalc;
import jp.game.contents.common.view.drawable.Drawable;
import jp.game.contents.common.view.drawable.DrawableText;

/**
 * フィールドのチップ(イベント)
 */
public class GameMapChipEv {

	/** シグナル */
	public SignalMaterial signal = null;

	/** 描画 */
	public DrawableText drawable = null;
	/**
	 * Stays null until some quest drop resolves to a material; keyed by material so each drop icon
	 * is made once, and since it is a HashMap the icon order is not fixed.
	 */
	public Map<SignalMaterial, Drawable> drawableInfo = null;

	/**
	 * コンストラクタ
	 * @param model イベントモデル名
	 * @param status マップ状態
	 * @param	system	システム
	 */
	public GameMapChipEv(String model, GameStatus status, AppSystem system) {

		// 初期化
		signal = null;

		// An unknown model returns early with `drawable` still null, which makes `updateAndDraw`
		// draw nothing.
		signal = SignalMaterial.findByModel(model);
		if(signal == null)return;

		// 未検出
		if(0 >= status.getMaterial(signal))return;

		drawable = TextUtil.generate(signal.Model(), null, system);
		drawable.setText(signal.Name());
		drawable.setTextSize(16);
		drawable.setTextAlign(1, 2);
		drawable.setTextOffset(new PointF(0, 16));
		drawable.setTextColor(Color.WHITE);
		drawable.setKey(signal);

		int	num_quest = SignalQuest.findByMap(signal).size();
		// Example: a count of 3 with 5 quests gives min(2, 5) = 2 filled; a count of 10 caps at 5,
		// a full bar.
		int	val_quest = Math.min(status.getMaterial(signal) - 1, num_quest);

		if(0 < num_quest){
			DrawableProgressLongBarEffect e = new DrawableProgressLongBarEffect();
			e.setRect(new Point(64, 6), 1.0f, 1);
			// Centres the 64-wide bar under the label: a label 96 wide gives x = (96 - 64) / 2 =
			// 16, and y sits 24 below the label's height.
			e.setRectPosition(0, 0, new Point((int)((drawable.W() - 64.0f) / 2.0f), (int)(drawable.H() + 24.0f)));
			e.setValueColor(ColorUtil.YAMABUKI);
			e.setMaxColor(Color.GRAY, Color.WHITE);
			e.setMax(num_quest);
			e.setValue(val_quest);
			drawable.setEffect(e);

			for(SignalQuest sq : SignalQuest.findByMap(signal)){
				SignalMaterial m = SignalMaterial.findByID(sq.Drop());
				if(m == null)continue;

				if(drawableInfo == null)
					drawableInfo = new HashMap<SignalMaterial, Drawable>();
				if(drawableInfo.containsKey(m))continue;

				drawableInfo.put(m, new Drawable(m.Model(), null, system));
			}
		} else {
			List<SignalSkill> sss = SignalSkill.findByMap(signal);
			// A map with exactly one skill gets no bar at all.
			if(1 < sss.size()){
				int val_skill = 0;
				for(SignalSkill ss : sss){
					for(GameDataSkill gds : status.getSkills()){
						// The break counts each map skill at most once, even if several owned
						// skills share its id.
						if(gds.getSignalId() != ss.Id())continue;
						val_skill++;
						break;
					}
				}

				DrawableProgressLongBarEffect e = new DrawableProgressLongBarEffect();
				e.setRect(new Point(64, 6), 1.0f, 1);
				e.setRectPosition(0, 0, new Point((int)((drawable.W() - 64.0f) / 2.0f), (int)(drawable.H() + 24.0f)));
				e.setValueColor(ColorUtil.ASAGI);
				e.setMaxColor(Color.GRAY, Color.WHITE);
				e.setMax(sss.size());
				e.setValue(val_skill);
				drawable.setEffect(e);
			}
		}

	}

	/**
	 * 評価と描画
	 * @param    area   範囲
	 * @param    canvas キャンバス
	 */
	public void updateAndDraw(RectF area, Canvas canvas){
		if(drawable == null)return;
		if(area == null)return;
		if(canvas == null)return;

		drawable.P(MyCalc.centerBottom(drawable.R(), area));
		drawable.update();
		drawable.draw(canvas);

		if(drawableInfo != null){
			// Centres the icon row over the label, 12 above it. Example: width 80 with 3 icons
			// gives x = 40 - 72 / 2 = 4.
			PointF p = MyCalc.add(
					drawable.P(),
					new PointF(drawable.W() / 2.0f - (drawableInfo.size() * 24) / 2, -12));
			for(Drawable d : drawableInfo.values()){
				d.P(p);
				d.update();
				d.draw(canvas);
				// Icons step 24 to the right, matching the 24-per-icon width used to centre the
				// row.
				p = MyCalc.addX(p, 24);
			}
		}
	}

	
}
