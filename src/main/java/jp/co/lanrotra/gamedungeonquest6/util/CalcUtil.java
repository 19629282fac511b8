/*
 * Static helpers for converting between ";"-separated strings and integer lists or pairs, for bit
 * tests against a ten-entry mask table, for random draws, and for rectangle shifts. All random
 * helpers share one lazily created Random. The parse methods return null on empty or malformed
 * input, while the publish methods return "" for null.
 */
package jp.co.lanrotra.gamedungeonquest6.util;

import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class CalcUtil {
	
	public static final String SEP = ";";
	/**
	 * Created on first use by RndInt, RndFloat or RndRnd; because it is public and non-final,
	 * assigning a seeded Random makes later draws repeatable.
	 */
	public static Random r;
	
	/**
	 * Parses "3;7;12" into [3, 7, 12]; null or empty input, or any entry Integer.valueOf rejects,
	 * gives null instead of a partial list.
	 */
	public static List<Integer> dataParseS1(String datas) {
		
		try {
			if (datas == null || datas.length() <= 0) {
				return null;
			}
			String[] values = datas.split(SEP);
			List<Integer> result = null;
			for (int i = 0; i < values.length; i++) {
				int value = Integer.valueOf(values[i]);
				if (result == null) {
					result = new ArrayList<Integer>();
				}
				result.add(Integer.valueOf(value));				
			}
			return result;
		} catch (Exception e) {
			return null;
		}
	}
	/**
	 * Reads values two at a time, so "1;2;3;4;5" yields [1,2] and [3,4], and the odd trailing 5 is
	 * dropped by the length - 1 bound.
	 */
	public static List<int[]> dataParseS2(String datas) {
		
		try {
			if (datas == null || datas.length() <= 0) {
				return null;
			}
			String[] values = datas.split(SEP);
			List<int[]> result = null;
			// 2つ取るので余りを出さない(2つしかない場合を排除しない、きちんとしたデータをセットすること)
			for (int i = 0; i < values.length - 1; i += 2) {
				int one = Integer.valueOf(values[i]);
				int two = Integer.valueOf(values[i + 1]);				
				if (result == null) {
					result = new ArrayList<int[]>();
				}
				result.add(new int[] {one, two});
			}
			return result;
		} catch (Exception e) {
			return null;
		}
	}
	
	/**
	 * Inverse of dataParseS1: {3, 7, 12} becomes "3;7;12", with sep empty before the first value
	 * so there is no leading separator.
	 */
	public static String dataPublishS1(final int[] datas) {
		
		if (datas == null) {
			return "";
		}
		String result = "";
		String sep = "";
		for (int one : datas) {
			result = result + sep + one;
			sep = SEP;
		}
		return result;
	}
	/**
	 * Flattens every array whatever its length, so [[1,2],[3,4]] gives "1;2;3;4", which
	 * dataParseS2 reads back as the same pairs.
	 */
	public static String dataPublishS2(final List<int[]> datas) {
		
		if (datas == null) {
			return "";
		}
		String result = "";
		String sep = "";
		for (int[] pair : datas) {
			for (int i = 0; i < pair.length; i++) {
				int one = pair[i];
				result = result + sep + one;
				sep = SEP;
			}
		}
		return result;
	}
	
	/**
	 * Index 0 is the high bit (512) and index 9 is 1, so indices count down from the top of a
	 * ten-bit value.
	 */
	public static final int[] BitFlg = {1 << 9, 1 << 8, 1 << 7, 1 << 6, 1 << 5,
			                            1 << 4, 1 << 3, 1 << 2, 1 << 1, 1 << 0};
	/**
	 * Out-of-range indices give false rather than an exception; bitIs(9, 5) is true (mask 1) and
	 * bitIs(7, 5) is true (mask 4).
	 */
	public static boolean bitIs(int num, int bit) {
		
		if (num < 0 || BitFlg.length <= num) {
			return false;
		}
		return ((BitFlg[num] & bit) > 0);
	}
	/**
	 * Returns 2 for an exact match, 1 for any shared bit, and 0 otherwise; for example (6,6) gives
	 * 2, (6,4) gives 1, and (6,1) gives 0.
	 */
	public static int bitIn(int number1, int answer) {
		
		if (number1 == answer) {
			return 2;
		}else if ((answer & number1) > 0) {
			return 1;
		}
		return 0;
	}
	public static int bitRnd(int bit, int cnt) {
		
		int result = bit;
		for (int i = 0; i < cnt; i++) {
			int num = BitFlg[CalcUtil.RndInt(BitFlg.length)];
			// Tests against the original bit, not result; bit 3 with draws 1 then 4 clears 1 and
			// sets 4, giving 6.
			if (CalcUtil.bitIn(bit, num) > 0) {
				// 既にある場合
				result = result & ~num;
			}else {
				// ない場合
				result = result | num;
			}
		}
		return result;
	}
	
	public static boolean RndIs(int rate) {
		
		return RndIs(rate, 100);
	}
	/**
	 * RndInt yields 0..max-1, so RndIs(30) is true for 30 of 100 outcomes; a rate of max or more
	 * is always true.
	 */
	public static boolean RndIs(int rate, int max) {
		
		int rnd = CalcUtil.RndInt(max);
		return (rate > rnd);
	}
	public static boolean RndIs(float rate) {
		
		float rnd = CalcUtil.RndFloat();
		return (rate > rnd);
	}
	/**
	 * Random.nextInt throws IllegalArgumentException when max is zero or negative.
	 */
	public static int RndInt(int max) {
		if (r==null) {
			r = new Random();
		}
		return (r.nextInt(max));
	}
	public static float RndFloat() {
		if (r==null) {
			r = new Random();
		}
		return (r.nextFloat());
	}
	/**
	 * ランダムにより乱数の範囲を変更する
	 */
	public static int RndRnd(int def, int rand, int limitMin) {
		if (r==null) {
			r = new Random();
		}
		// Uniform over def-rand..def+rand, then clamped; def 10, rand 3 and limitMin 8 draw 7..13
		// and return 8..13.
		return Math.max(limitMin, def - rand + r.nextInt(rand * 2 + 1));
	}
	
	/**
	 * Counts the decimal digits of the absolute value: 0 gives 1 and -305 gives 3.
	 */
	public static int digits(long num) {
		
		int result = 0;
		long num2 = Math.abs(num);
		if (num2 == 0) {
			return 1;
		}
		while (num2 > 0) {
			num2 = num2 / 10;
			result++;
		}
		return result;
	}
	
	/**
	 * Shortfall of value below datas*unit: datas 3, unit 10 and value 25 give 5, while value 40
	 * gives 0.
	 */
	public static int leftOut(int datas, int unit, int value) {
		int cost = value - datas * unit;
		int result = Math.min(0, cost);
		return -result;
	}
	
	/**
	 * 文字列の各文字コードを合計して数値に変換する
	 */
	public static int StrToCharInt(String str) {
		
		if (str == null) {
			return 0;
		}
		int result = 0;
		// Sums UTF-16 code units, so "AB" gives 131 and any reordering of the same characters
		// gives the same sum.
		for (int ii = 0; ii < str.length(); ii++) {
			result += str.charAt(ii);
		}
		return result;
	}
	
	/**
	 * Rectを移動させる
	 */
	public static Rect add(Rect rect, Point pos) {
		
		if (rect==null || pos==null) {
			// Hands back the input object itself when nothing can be shifted; otherwise a new Rect
			// is built and the input is left as it was.
			return rect;
		}
		return new Rect(rect.left + pos.x, rect.top + pos.y,
						rect.right + pos.x, rect.bottom + pos.y);
	}
	public static RectF sub(RectF rect, PointF pos) {
		
		if (rect==null || pos==null) {
			return rect;
		}
		// Makes the rectangle relative to pos: left 50 with pos.x 20 becomes 30.
		return new RectF(rect.left - pos.x, rect.top - pos.y,
						 rect.right - pos.x, rect.bottom - pos.y);
	}
	public static RectF addY(RectF rect, float y) {
		
		if (rect==null) {
			return rect;
		}
		return new RectF(rect.left, rect.top + y,
						 rect.right, rect.bottom + y);
	}
	
	/**
	 * RectF→Rectにキャストする
	 */
	public static Rect cast(RectF rectf) {
		
		if (rectf==null) {
			return null;
		}
		// The int casts truncate toward zero, so 1.7 becomes 1 and -1.7 becomes -1.
		return new Rect((int)rectf.left, (int)rectf.top,
				        (int)rectf.right, (int)rectf.bottom);
	}
}
