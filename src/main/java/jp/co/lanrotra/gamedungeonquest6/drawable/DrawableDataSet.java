/*
 * Lays out a fixed number of tappable parts in a grid and forwards update, draw and clear to each
 * part. Subclasses supply the image, the origin, the count, the columns per row, the row padding
 * and a generate hook that builds part no from a shared template. setup calls these hooks, and the
 * custom setters override the origin, count and columns if they are called before setup.
 * tapOnParts then reports which cell was hit.
 */
package jp.co.lanrotra.gamedungeonquest6.drawable;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import jp.co.lanrotra.gamedungeonquest6.signal.SignalImage;
import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.util.MyCalc;
import jp.game.contents.common.view.drawable.Drawable;
import jp.game.contents.common.view.drawable.DrawableParts;

public abstract class DrawableDataSet extends Drawable {
	
	/**
	 * Built from image() on the first setup only, then passed to generate as the template for
	 * every part.
	 */
	protected DrawableParts dPartsCache = null;
	protected List<DrawableParts> dParts = null;

	private PointF customPos = null;
	private int customNum = 0;
	private int customRow = 0;
	
	/**
	 * Index of the part hit by the last tapOnParts call; it is -1 after a miss and 0 before any
	 * tap.
	 */
	private int lastTapIndexAt = 0;
	
	protected abstract SignalImage image();
	protected abstract PointF pos();
	protected abstract int num();
	protected abstract int row();
	protected abstract int pad();
	protected abstract DrawableParts generate(int no, DrawableParts Base, AppSystem system);
	
	public DrawableDataSet(RectF Rect) {
		super(Rect);
	}
	
	public void setCustomPos(PointF pos) {
		customPos = pos;
	}
	
	public void setCustomNum(int num) {
		customNum = num;
	}
	
	public void setCustomRow(int row) {
		customRow = row;
	}
	
	protected void setup(AppSystem system) {
		if (dPartsCache == null) {
			dPartsCache = new DrawableParts(image(), system);
		}
		
		dParts = new ArrayList<DrawableParts>();
		
		// A custom value is used only when it is non-null or positive, so setting 0 restores the
		// subclass default. The column count must end up positive, or i % row divides by zero.
		PointF pos = customPos != null ? customPos : pos();
		int num = customNum > 0 ? customNum : num();
		int row = customRow > 0 ? customRow : row();
		int pad = pad();
		
		for(int i=0; i < num; i++){
			DrawableParts p = generate(i, dPartsCache, system);
			// Column is i % row and grid row is i / row. With row 2 and i 3, the part goes to
			// (pos.x + W, pos.y + H + pad); pad spaces rows only, not columns.
			p.P(MyCalc.add(pos, new PointF( (p.W()  ) * (i % row) , (p.H()+pad) * (i / row) ) ) );
			dParts.add(p);
		}
	}
	
	@Override
	public void clear() {
		if(dPartsCache != null){
			dPartsCache.clear();
		}
		if(dParts != null && dParts != null){
			for(DrawableParts part : dParts){
				if(part != null){
					part.clear();
				}
			}
		}
	}
	
	@Override
	public void update() {
		if(dParts != null){
			for(DrawableParts part : dParts){
				if(part != null){
					part.update();
				}
			}
		}
	}
	
	@Override
	public void draw(Canvas canvas) {
		if(dParts != null){
			for(DrawableParts part : dParts){
				if(part != null){
					part.draw(canvas);
				}
			}
		}
	}
	
	public DrawableParts tapOnParts(PointF point) {
		if(dParts == null){
			return null;
		}
		
		lastTapIndexAt = -1;
		
		// Parts are tested in creation order, so where parts overlap the first one wins.
		for(int i=0; i < dParts.size(); i++){
			DrawableParts part = dParts.get(i);
			if(part.collision(point)) {
				lastTapIndexAt = i;
				return part;
			}
		}
		
		return null;
	}
	
	public int getLastTapIndexAt() {
		return lastTapIndexAt;
	}
	
}
