/*
 * Builds four equipment cards in one column at (240, 185), with 70 pixels between rows, filled
 * from the list by position. Its static generateParts draws an icon and the item name on a card.
 * DrawableDataSetEquip also uses it, so a change here affects both sets.
 */
package jp.co.lanrotra.gamedungeonquest6.drawable;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.List;

import jp.co.lanrotra.gamedungeonquest6.data.GameDataEquip;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalImage;
import jp.co.lanrotra.gamedungeonquest6.util.IconUtil;
import jp.co.lanrotra.gamedungeonquest6.util.TextUtil;
import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.util.MyCalc;
import jp.game.contents.common.view.drawable.Drawable;
import jp.game.contents.common.view.drawable.DrawableParts;
import jp.game.contents.common.view.drawable.DrawableText;

public class DrawableDataSetFormEquip extends DrawableDataSet {
	public static final SignalImage IMAGE = SignalImage.DATASET_FORM_DATA;
	
	protected List<GameDataEquip> set = null;
	protected Context myContext = null;
	
	public DrawableDataSetFormEquip(RectF rect) {
		super(rect);
	}	
	
	public void setup(List<GameDataEquip> set, AppSystem system, final Context context) {
		myContext = context;
		this.set = set;
		super.setup(system);
	}
	
	protected SignalImage image() {
		return IMAGE;
	}

	protected PointF pos() {
		return new PointF(240, 185);
	}

	protected int num() {
		return 4;
	}

	protected int row() {
		return  1 ;
	}

	protected int pad() {
		return 70;
	}

	protected DrawableParts generate(int no, DrawableParts Base, AppSystem system) {
		// A null list, or one shorter than four, leaves the remaining cards as blank images.
		if(set == null || set.size() <= no){
			return new DrawableParts(IMAGE, system);
		}
		return generateParts(set.get(no), Base, system);
	}
	
	public static DrawableParts generateParts(GameDataEquip datas, DrawableParts Base, AppSystem system){
		// Each card starts as a copy of the template; with no template, a new card is made from
		// this class's IMAGE.
		DrawableParts base = Base == null ? new DrawableParts(IMAGE, system) : new DrawableParts(Base);
		
		Drawable icon = IconUtil.getIcon(datas.getSignal().Model(), system);
		// The icon is centred vertically on the card's left edge and moved 18 pixels right, and
		// the text offset of 46 starts the name after it.
		icon.P(MyCalc.addX(MyCalc.leftCenter(icon.R(), base.R()), 18));
		base.addPartDrawable(icon);
		
		// Names of eight or more characters drop to 14-point text; unlike the accessory set, no
		// level suffix is added here.
		boolean longname = datas.getSignal().Name().length() >= 8;
		
		DrawableText text = TextUtil.generate(base.R(), system);
		text.setText(datas.getSignal().Name());
		text.setTextSize(longname ? 14 : 16);
		text.setTextAlign(0, 1);
		text.setTextColor(Color.WHITE);
		text.setTextOffset(new PointF(46, -3));
		base.addPartDrawable(text);

		base.setKey(datas);
		return base;
	}
	
}
