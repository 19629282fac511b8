package jp.co.lanrotra.gamedungeonquest6.drawable;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import jp.co.lanrotra.gamedungeonquest6.data.BitmapDataEx;
import jp.game.contents.common.data.BitmapData;
import jp.game.contents.common.system.AppSystem;

/**
 * マップチップ描画
 *
 * Draws the chips GameMap hands over from the tileset image. A ground chip (type 0 or more) is
 * composed once into a BitmapDataEx of the cell's size, its source shifted by anim x flash, and
 * cached by its source rects, shift and size. Object chips (type -1) are drawn straight from the
 * tileset, because BitmapDataEx's RGB_565 bitmap would lose their transparent background.
 */
public class DrawableMap {

	private AppSystem mySystem = null;
	private BitmapData myBase = null;
	private final Map<ChipKey, BitmapDataEx> myChips = new HashMap<ChipKey, BitmapDataEx>();
	// Reused for look-ups; only a miss stores a copy.
	private final ChipKey myProbe = new ChipKey();

	public DrawableMap(String chipset, AppSystem system) {
		mySystem = system;
		myBase = new BitmapData(chipset, null, system);
	}

	public void update() {
	}

	public void clear() {
		for (BitmapDataEx chip : myChips.values()) chip.clear();
		myChips.clear();
		if (myBase != null) myBase.clear();
		myBase = null;
	}

	/**
	 * One 16x16 source chip drawn into dst. src null is an empty cell.
	 */
	public void draw(Canvas canvas, Rect src, RectF dst, Point anim, int flash, int type) {
		if (src == null || myBase == null) return;
		if (type < 0) {
			myBase.draw(canvas, src, dst);
			return;
		}
		myProbe.set(dst, anim, flash, 0, 0, src);
		BitmapDataEx chip = myChips.get(myProbe);
		if (chip == null) {
			chip = new BitmapDataEx(myBase, src, dst, anim, flash, mySystem);
			myChips.put(myProbe.copy(), chip);
		}
		chip.draw(canvas, null, dst);
	}

	/**
	 * Four quarter chips (top-left, top-right, bottom-left, bottom-right) drawn as a 2x2 grid of
	 * w x h cells into dst.
	 */
	public void draw(Canvas canvas, Rect[] quads, RectF dst, Point anim, int flash, int w, int h, int type) {
		if (quads == null || quads.length < 4 || myBase == null) return;
		// Cells GameMap never filled keep an array of four nulls.
		for (int i = 0; i < 4; i++) if (quads[i] == null) return;
		myProbe.set(dst, anim, flash, w, h, quads);
		BitmapDataEx chip = myChips.get(myProbe);
		if (chip == null) {
			chip = new BitmapDataEx(myBase, quads, dst, anim, flash, w, h, mySystem);
			myChips.put(myProbe.copy(), chip);
		}
		chip.draw(canvas, null, dst);
	}

	/** What a composed chip depends on: cell size, quarter size, source rects after the shift. */
	private static final class ChipKey {
		private int[] v = new int[20];
		private int n = 0;
		private int hash = 0;

		void set(RectF dst, Point anim, int flash, int w, int h, Rect... src) {
			int dx = anim == null || flash <= 0 ? 0 : anim.x * flash;
			int dy = anim == null || flash <= 0 ? 0 : anim.y * flash;
			n = 0;
			v[n++] = (int)dst.width();
			v[n++] = (int)dst.height();
			v[n++] = w;
			v[n++] = h;
			for (int i = 0; i < Math.min(4, src.length); i++) {
				Rect r = src[i];
				v[n++] = r.left + dx;
				v[n++] = r.top + dy;
				v[n++] = r.width();
				v[n++] = r.height();
			}
			hash = 1;
			for (int i = 0; i < n; i++) hash = 31 * hash + v[i];
		}

		ChipKey copy() {
			ChipKey k = new ChipKey();
			k.v = Arrays.copyOf(v, n);
			k.n = n;
			k.hash = hash;
			return k;
		}

		@Override
		public int hashCode() {
			return hash;
		}

		@Override
		public boolean equals(Object o) {
			if (!(o instanceof ChipKey)) return false;
			ChipKey k = (ChipKey)o;
			if (k.n != n || k.hash != hash) return false;
			for (int i = 0; i < n; i++) if (k.v[i] != v[i]) return false;
			return true;
		}
	}
}
