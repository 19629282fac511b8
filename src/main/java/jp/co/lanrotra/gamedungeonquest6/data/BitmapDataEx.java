/*
 * Builds new bitmaps from an existing BitmapData in three ways. It can copy one source rectangle
 * into an RGB_565 bitmap sized to dstRect, tile four source rectangles into a 2×2 grid, or make a
 * horizontally mirrored ARGB_8888 copy. When offset is given with a positive offsetBase, each
 * source rectangle is first moved by offset times offsetBase. A null required argument makes a
 * constructor return early, leaving only what super(null, null, null) set.
 */
package jp.co.lanrotra.gamedungeonquest6.data;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;

import jp.co.lanrotra.gamedungeonquest6.util.CalcUtil;
import jp.game.contents.common.data.BitmapData;
import jp.game.contents.common.system.AppSystem;

/**
 * 画像情報拡張クラス
 */
public class BitmapDataEx extends BitmapData {

	/**
	 * コンストラクタ
	 */
	public BitmapDataEx(BitmapData baseData, Rect srcRect, RectF dstRect, Point offset, int offsetBase, AppSystem system){
		super(null, null, null);

		if(baseData == null || srcRect == null || dstRect == null || system == null) return;

		//変数のセット
		mySystem = system;
		myName = "";
		myPath = "";

		//ビットマップ生成
		bitmap = Bitmap.createBitmap((int)dstRect.width(), (int)dstRect.height(), Bitmap.Config.RGB_565);
		//ピクセルサイズセット
		width = (int)dstRect.width();
		height = (int)dstRect.height();

		//描画
		Canvas canvas = new Canvas(bitmap);
		// Example: offset (1,2) with offsetBase 32 passes the point (32,64) to CalcUtil.add with
		// srcRect.
		if(offset != null && 0 < offsetBase)
			baseData.draw(canvas, CalcUtil.add(srcRect, new Point(offset.x * offsetBase, offset.y * offsetBase)),
		                          new RectF(0, 0, dstRect.width(), dstRect.height()));
		else
			baseData.draw(canvas, srcRect, new RectF(0, 0, dstRect.width(), dstRect.height()));
	}
	public BitmapDataEx(BitmapData baseData, Rect[] srcRects, RectF dstRect, Point offset, int offsetBase, float widthBase, float heightBase, AppSystem system){
		super(null, null, null);

		if(baseData == null || srcRects == null || dstRect == null || system == null) return;

		//変数のセット
		mySystem = system;
		myName = "";
		myPath = "";

		//ビットマップ生成
		bitmap = Bitmap.createBitmap((int)dstRect.width(), (int)dstRect.height(), Bitmap.Config.RGB_565);
		//ピクセルサイズセット
		width = (int)dstRect.width();
		height = (int)dstRect.height();

		//描画
		Canvas canvas = new Canvas(bitmap);
		// Cell i goes to column i%2 and row i/2, so indices 0 to 3 fill top-left, top-right,
		// bottom-left and bottom-right. srcRects therefore needs at least four entries.
		for(int i = 0; i < 4; i++){
			float x = (i % 2) * widthBase;
			float y = (i / 2) * heightBase;
			RectF r = new RectF(x, y, x + widthBase, y + heightBase);
			if(offset != null && 0 < offsetBase)
				baseData.draw(canvas, CalcUtil.add(srcRects[i], new Point(offset.x * offsetBase, offset.y * offsetBase)), r);
			else
				baseData.draw(canvas, srcRects[i], r);
		}
	}
	public BitmapDataEx(BitmapData baseData, float x, float y, AppSystem system){
		super(null, null, null);

		if(baseData == null || system == null) return;

		//変数のセット
		mySystem = system;
		myName = "";
		myPath = "";

		//ビットマップ生成
		bitmap = Bitmap.createBitmap(baseData.getWidth(), baseData.getHeight(), Bitmap.Config.ARGB_8888);
		width = baseData.getWidth();
		height = baseData.getHeight();

		//描画（左右反転）
		Canvas canvas = new Canvas(bitmap);
		// Scaling by -1 around the vertical centre line makes drawing at (0,0) fill the same area
		// mirrored. ARGB_8888 keeps transparency, unlike the RGB_565 copies above.
		canvas.scale(-1, 1, width / 2.0f, 0);
		baseData.draw(canvas, 0.0f, 0.0f);
	}
}
