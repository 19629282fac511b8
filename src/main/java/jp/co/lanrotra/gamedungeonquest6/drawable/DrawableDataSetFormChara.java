/*
 * Builds four stacked character cards starting at (0, 185), one per row with 10 pixels between
 * rows. Cards are filled from the list by position. Each card shows a standing animation of the
 * character's model, a caption with its level and four stat lines. Slots past the end of the list
 * stay as blank card images.
 */
package jp.co.lanrotra.gamedungeonquest6.drawable;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.List;

import jp.co.lanrotra.gamedungeonquest6.game.GameChara;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalCharaAction;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalCharaModel;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalImage;
import jp.co.lanrotra.gamedungeonquest6.util.TextUtil;
import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.view.drawable.DrawableAnimation;
import jp.game.contents.common.view.drawable.DrawableParts;
import jp.game.contents.common.view.drawable.DrawableText;
import jp.game.contents.common.view.drawable.motion.DrawableStayMotion;

public class DrawableDataSetFormChara extends DrawableDataSet {
	public static final SignalImage IMAGE = SignalImage.DATASET_FORM_CHARA;
	
	protected List<GameChara> set = null;
	protected Context myContext = null;
	
	public DrawableDataSetFormChara(RectF rect) {
		super(rect);
	}	
	
	public void setup(List<GameChara> set, AppSystem system, final Context context) {
		myContext = context;
		this.set = set;
		super.setup(system);
	}
	
	protected SignalImage image() {
		return IMAGE;
	}

	protected PointF pos() {
		return new PointF(0, 185);
	}

	protected int num() {
		return 4;
	}

	protected int row() {
		return 1;
	}

	protected int pad() {
		return 10;
	}

	protected DrawableParts generate(int no, DrawableParts Base, AppSystem system) {
		// Cards are filled by list index, unlike the equip sets, which match equip numbers. A null
		// list or one shorter than four leaves the trailing cards blank.
		if(set == null || set.size() <= no){
			return new DrawableParts(IMAGE, system);
		}
		return generateParts(set.get(no), Base, system);
	}
	
	private DrawableParts generateParts(GameChara datas, DrawableParts Base, AppSystem system){
		DrawableParts base = Base == null ? new DrawableParts(IMAGE, system) : new DrawableParts(Base);
		
		// y is the card height minus half the space left over by a 64-pixel figure: with a height
		// of 120, y = 120 - (120 - 64) / 2 = 92.
		PointF pos = new PointF(40, base.H() - (base.H() - 64)/2  );
		DrawableAnimation anime = new DrawableAnimation(pos,
				new DrawableStayMotion(),
				SignalCharaModel.findByID(datas.getSignalId()), SignalCharaAction.STY, SignalCharaAction.values(), null, system);
		anime.P(pos);
		anime.setAction(SignalCharaAction.STY);
		anime.setMotion(new DrawableStayMotion());
		base.addPartDrawable(anime);

		DrawableText caption = TextUtil.generate(base.R(), system);
		DrawableText col0 = TextUtil.generate(base.R(), system);
		DrawableText col1 = TextUtil.generate(base.R(), system);
		DrawableText col2 = TextUtil.generate(base.R(), system);
		DrawableText col3 = TextUtil.generate(base.R(), system);
		
		caption.setText(datas.getCaptionWithLv());
		col0.setText(String.format("HP %d",datas.getVitCr()));
		// %d accepts only integral types, so these stats are cast to long and any fractional part
		// is dropped.
		col1.setText(String.format("ATK %d",(long) datas.getAtk()));
		col2.setText(String.format("DEF %d",(long) datas.getDef()));
		col3.setText(String.format("SPEED %d",(long) datas.getSpd()));

		caption.setTextSize(14);
		col0.setTextSize(14);
		col1.setTextSize(14);
		col2.setTextSize(14);
		col3.setTextSize(14);

		caption.setTextAlign(1, 0);
		col0.setTextAlign(0, 0);
		col1.setTextAlign(0, 0);
		col2.setTextAlign(0, 0);
		col3.setTextAlign(0, 0);
		
		caption.setTextColor(Color.WHITE );
		col0.setTextColor(Color.WHITE );
		col1.setTextColor(Color.WHITE );
		col2.setTextColor(Color.WHITE );
		col3.setTextColor(Color.WHITE );

		// Stat lines start 80 pixels in, to the right of the figure at x 40. They step down 21
		// pixels each, from y 29 to y 92, below the caption at y 8.
		caption.setTextOffset(new PointF(0, 8));
		col0.setTextOffset(new PointF(80, 29));
		col1.setTextOffset(new PointF(80, 50));
		col2.setTextOffset(new PointF(80, 71));
		col3.setTextOffset(new PointF(80, 92));

		base.addPartDrawable(caption);
		base.addPartDrawable(col0);
		base.addPartDrawable(col1);
		base.addPartDrawable(col2);
		base.addPartDrawable(col3);

		// The character is stored as the part's key so a tapped card maps back to it.
		base.setKey(datas);
		return base;
	}
	
}
