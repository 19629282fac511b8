/*
 * Shows six equipment slots, two per row in three rows from (0, 540), with a cost caption below
 * the grid. Slots are filled by equip number, as in the accessory set, and
 * DrawableDataSetFormEquip.generateParts draws each filled slot. setCaption reads the current list
 * and the template, so it must run after setup.
 */
package jp.co.lanrotra.gamedungeonquest6.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.List;

import jp.co.lanrotra.gamedungeonquest6.data.GameDataEquip;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalImage;
import jp.co.lanrotra.gamedungeonquest6.util.ColorUtil;
import jp.co.lanrotra.gamedungeonquest6.util.GameUtil;
import jp.co.lanrotra.gamedungeonquest6.util.TextUtil;
import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.util.MyCalc;
import jp.game.contents.common.view.drawable.DrawableParts;
import jp.game.contents.common.view.drawable.DrawableText;

public class DrawableDataSetEquip extends DrawableDataSet {
	public static final SignalImage IMAGE = SignalImage.DATASET;

	protected List<GameDataEquip> set = null;
	private DrawableText pCaption = null;
	
	public DrawableDataSetEquip(RectF rect) {
		super(rect);
	}

	public void setup(List<GameDataEquip> set, AppSystem system) {
		this.set = set;
		super.setup(system);
	}
	
	public List<GameDataEquip> getSet() {
		return set;
	}
	
	/**
	 * Returns the subclass value 6 even when setCustomNum changed the number of parts actually
	 * built.
	 */
	public int getNum() {
		return num();
	}
	
	protected SignalImage image() {
		return IMAGE;
	}

	protected PointF pos() {
		return new PointF(0, 540);
	}

	protected int num() {
		return 6;
	}

	protected int row() {
		return 2   	;
	}

	protected int pad() {
		return 0 ;
	}

	protected DrawableParts generate(int no, DrawableParts Base, AppSystem system) {
		if(set == null){
			return new DrawableParts(IMAGE, system);
		}
		
		for(GameDataEquip datas : set){
			if(no+1 == datas.getEquipNo()){
				return generateParts(datas, Base, system);
			}
		}
		
		return new DrawableParts(IMAGE, system);
	}
	
	@Override
	public void update() {
		super.update();
		if (pCaption != null) {
			pCaption.update();
		}
	}
	
	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		if (pCaption != null) {
			pCaption.draw(canvas);
		}
	}	

	public void setCaption(AppSystem system) {
		// The caption compares the summed cost of the current list with the cap.
		final int maxcost = GameUtil.maxCost();
		final int costs = GameUtil.costs(set);
		
		if (pCaption == null) {
			// Reads dPartsCache, which only setup creates; calling this before setup throws a
			// NullPointerException.
			pCaption = TextUtil.generate(dPartsCache.R(), system);
			// The caption goes to y = 330 + (H + pad) * (6 / 2), which is three part heights below
			// y 330.
			pCaption.P(MyCalc.addY(new PointF(0, 330), (dPartsCache.H() + pad()) * (num()/row()) )); //(H() + pad)*(num/row)
			pCaption.setText("");
			pCaption.setTextSize(16);
			pCaption.setTextAlign(0, 1);
			// The colour is chosen only when the caption is first made, switching to
			// ColorUtil.YAMABUKI once costs reach the cap; later calls update only the text.
			pCaption.setTextColor(costs >= maxcost ? ColorUtil.YAMABUKI : Color.WHITE);
		}
		pCaption.setText(String.format("そうびコスト%d/%d", costs, maxcost));
		
	}
	
	private DrawableParts generateParts(GameDataEquip datas, DrawableParts Base, AppSystem system){
		return DrawableDataSetFormEquip.generateParts(datas, Base, system);
	}

}
