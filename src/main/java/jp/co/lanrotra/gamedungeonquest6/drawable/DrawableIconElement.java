/*
 * Lays out rows of attribute icons from the files icon_ecc1.png to icon_ecc10.png, choosing each
 * icon by bit tests on integer flag masks. addRegistAndWeak draws all ten icons left to right,
 * each with a mark beneath it taken from a resistance mask and a weakness mask. addBitIs draws
 * only the attributes whose flag is set, packed leftward from the part's position.
 */
package jp.co.lanrotra.gamedungeonquest6.drawable;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;

import jp.co.lanrotra.gamedungeonquest6.util.CalcUtil;
import jp.co.lanrotra.gamedungeonquest6.util.ColorUtil;
import jp.co.lanrotra.gamedungeonquest6.util.TextUtil;
import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.util.MyCalc;
import jp.game.contents.common.view.drawable.Drawable;
import jp.game.contents.common.view.drawable.DrawableParts;
import jp.game.contents.common.view.drawable.DrawableText;

/**
 * <pre>
 * [パーツ]属性アイコンエレメント
 * </pre>
 *
 */
public class DrawableIconElement extends DrawableParts {
	
	/** アイコン ファイル名 定数 */
	private static final String iconName = "icon_ecc%d.png";
	
	/**
	 * コンストラクタ
	 * @param box エリア
	 */
	public DrawableIconElement(RectF box) {
		super(box);
		
	}
	
	/**
	 * アイコン展開
	 * @param A 属性耐性
	 * @param WA 属性弱点
	 * @param sys
	 */
	public void addRegistAndWeak(int A, int WA, AppSystem sys) {
		// Here i counts columns from the left while at counts file numbers down from 10. The first
		// column uses icon_ecc10.png, the last uses icon_ecc1.png, and columns are 1.25 icon
		// widths apart.
		for (int i = 0, at = 10; at >= 1; ++i, --at) {
			Drawable iP = new Drawable(String.format(iconName, at), null, sys);
			iP.P(MyCalc.addX(P(), i * (iP.W() * 1.25f)));
			addPartDrawable(iP);
			
			// The bit position passed is 10 − at, so the first column tests position 0 and the
			// last tests position 9. The A mask is checked first, so a position set in both masks
			// shows G, not W.
			if (CalcUtil.bitIs(10 - at,  A)) {
				DrawableText cP = TextUtil.generate(iP.R(), sys);
				cP.setText("G");
				cP.setTextSize(18);
				cP.setTextAlign(1, 1);
				cP.setTextColor(ColorUtil.YAMABUKI);
				// The mark is offset down by one icon height, so it sits under its icon.
				cP.setTextOffset(new PointF(0f, iP.H()));
				addPartDrawable(cP);
				
			}
			else if (CalcUtil.bitIs(10 - at, WA)) {
				DrawableText cP = TextUtil.generate(iP.R(), sys);
				cP.setText("W");
				cP.setTextSize(18);
				cP.setTextAlign(1, 1);
				cP.setTextColor(ColorUtil.SYU);
				cP.setTextOffset(new PointF(0f, iP.H()));
				addPartDrawable(cP);
				
			}
			else {
				// A position set in neither mask gets a white dash.
				DrawableText cP = TextUtil.generate(iP.R(), sys);
				cP.setText("-");
				cP.setTextSize(18);
				cP.setTextAlign(1, 1);
				cP.setTextColor(Color.WHITE);
				cP.setTextOffset(new PointF(0f, iP.H()));
				addPartDrawable(cP);
				
			}
		}
	}
	
	/**
	 * 属性フラグをアイコンとして左方向へ展開します
	 * @param A 属性フラグ
	 * @param sys
	 */
	public void addBitIs(int A, AppSystem sys) {
		// Here at runs upward from 1 to 10, and i advances only on a match. Icons therefore pack
		// without gaps: the first match sits one icon width left of P(), and the second sits two
		// widths left.
		for (int i = 0, at = 1; at <= 10; at++) {
			if (CalcUtil.bitIs(10 - at,  A)) {
				Drawable iP = new Drawable(String.format(iconName, at), null, sys);
				iP.P(MyCalc.addX(P(), ++i * -iP.W()));
				addPartDrawable(iP);
				
			}
		}
	}
	
}
