/*
 * Shows up to four accessory slots in a two-by-two grid starting at (0, 580), with an optional
 * caption above it. setup stores the list and then builds the grid. generate places each material
 * in the slot that matches its equip number and leaves other slots as blank base images. update
 * and draw also handle the caption once setCaption has created it.
 */
package jp.co.lanrotra.gamedungeonquest6.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.List;

import jp.co.lanrotra.gamedungeonquest6.data.GameDataMaterial;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalImage;
import jp.co.lanrotra.gamedungeonquest6.util.IconUtil;
import jp.co.lanrotra.gamedungeonquest6.util.TextUtil;
import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.util.MyCalc;
import jp.game.contents.common.view.drawable.Drawable;
import jp.game.contents.common.view.drawable.DrawableParts;
import jp.game.contents.common.view.drawable.DrawableText;

public class DrawableDataSetAcce extends DrawableDataSet {
	public static final SignalImage IMAGE = SignalImage.DATASET2;
	
	protected List<GameDataMaterial> set = null;
	private DrawableText pCaption = null;
	
	public DrawableDataSetAcce(RectF rect) {
		super(rect);
	}

	public void setup(List<GameDataMaterial> set, AppSystem system) {
		this.set = set;
		super.setup(system);
	}
	
	protected SignalImage image() {
		return IMAGE;
	}

	protected PointF pos() {
		return new PointF(0, 580);
	}

	protected int num() {
		return 4;
	}

	protected int row() {
		return 2  ;
	}

	protected int pad() {
		return 0 ;
	}

	/**
	 * Slot no is zero-based while getEquipNo is one-based, so slot 0 takes the item with equip
	 * number 1. If several items share a number, the first in the list wins, and items numbered
	 * outside 1 to 4 are never shown.
	 */
	protected DrawableParts generate(int no, DrawableParts Base, AppSystem system) {
		if(set == null){
			return new DrawableParts(IMAGE, system);
		}
		
		for(GameDataMaterial datas : set){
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
	
	/**
	 * The caption is created once and moved up by its own height so it sits just above the grid
	 * origin; later calls only replace its text.
	 */
	public void setCaption(String str, AppSystem system) {
		if (pCaption == null) {
			pCaption = TextUtil.generate(new RectF(0, 0, 24, 24), system);
			pCaption.P(MyCalc.addY(pos(), - pCaption.H()));
			pCaption.setText("");
			pCaption.setTextSize(16);
			pCaption.setTextAlign(0, 1);
			pCaption.setTextColor(Color.WHITE);
			pCaption.setTextOffset(new PointF(8, -1));
		}
		pCaption.setText(str);
	}
	
	private DrawableParts generateParts(GameDataMaterial datas, DrawableParts Base, AppSystem system){
		// With no template, this falls back to DrawableDataSetFormEquip's image rather than this
		// class's IMAGE.
		DrawableParts base = Base == null ? new DrawableParts(DrawableDataSetFormEquip.IMAGE, system) : new DrawableParts(Base);
		
		Drawable icon = IconUtil.getIcon(datas.getSignal().Model(), system);
		icon.P(MyCalc.addX(MyCalc.leftCenter(icon.R(), base.R()), 18));
		base.addPartDrawable(icon);

		// Level 1 or below shows the bare name; level 3 shows the name followed by +2, one less
		// than the level.
		String name = datas.getSignal().Name() + (datas.getLv() <= 1 ? "" : String.format("+%d", (datas.getLv()-1)));
		// The length includes the +n suffix, so a level suffix can push a name into the smaller
		// 14-point size.
		boolean longname = name.length() >= 8;
		
		DrawableText text = TextUtil.generate(base.R(), system);
		text.setText(name);
		text.setTextSize(longname ? 14 : 16);
		text.setTextAlign(0, 1);
		text.setTextColor(Color.WHITE);
		text.setTextOffset(new PointF(46, -3));
		base.addPartDrawable(text);

		// The material is attached as the part's key, so a part returned by tapOnParts leads back
		// to its data.
		base.setKey(datas);
		return base;
	}
	
}
