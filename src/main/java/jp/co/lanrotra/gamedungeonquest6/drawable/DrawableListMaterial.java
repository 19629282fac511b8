/*
 * A paged list of materials shown in a panel, with a close button and left, centre and right page
 * buttons drawn over it. showList sorts the materials from GameStatus and builds rows for the
 * current page only, using generateListParts. It then sets each page button's alpha and hands the
 * rows to the inherited show. The arguments of the last showList are kept in fields so that
 * reShowList can rebuild after a page change. The inherited tap, update and draw are extended to
 * cover the four buttons, and a tapped row's key goes to the DrawableListCallback.
 */
package jp.co.lanrotra.gamedungeonquest6.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import jp.co.lanrotra.gamedungeonquest6.data.GameDataMaterial;
import jp.co.lanrotra.gamedungeonquest6.drawable.callback.DrawableListCallback;
import jp.co.lanrotra.gamedungeonquest6.game.GameStatus;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalAudioSound;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalImage;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalMaterial;
import jp.co.lanrotra.gamedungeonquest6.util.GameUtil;
import jp.co.lanrotra.gamedungeonquest6.util.TextUtil;
import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.util.MyCalc;
import jp.game.contents.common.view.SurfaceViewController;
import jp.game.contents.common.view.drawable.Drawable;
import jp.game.contents.common.view.drawable.DrawableParts;
import jp.game.contents.common.view.drawable.DrawableText;
import jp.game.contents.common.view.drawable.effect.DrawableColorEffect;
import jp.game.contents.common.view.drawable.listener.DrawableListener;
import jp.game.contents.common.view.scene.SceneMgrController;

public class DrawableListMaterial extends DrawableList {
	/** private 定数 */
	private static final int TEXT_SIZE 		= 16;
	private static final String CANCEL_STR 	= "とじる";
	private static final String PAGEC_STR 	= "%d/%d";
	private static final String PAGEL_STR 	= "←";
	private static final String PAGER_STR 	= "→";

	/** static定数 */
	private static final int BG_COLOR = Color.argb(192, 0, 0, 0);
	private static final RectF AREA = new RectF(10, 120, 470, 600);
	private static final PointF CANCEL_OFFSET 	= new PointF(0, 60);
	private static final PointF PAGE_OFFSET 	= new PointF(0, 120);
	/**
	 * Rows per page; the counting loop in showList starts a new page after this many entries.
	 */
	private static final int PAGE_PARTS_MAX 	= 6;

	/** このクラスで使う動的プロパティ */
	private AppSystem 			mySystem 		= null;
	private Context 			myContext 		= null;
	private GameStatus 			gStatus 		= null;
	private DrawableStatus 		pStatus 		= null;
	private DrawableListCallback gCallback 		= null;
	private DrawableText 			dCancel 	= null;
	private DrawableText 			dPageC 		= null;
	private DrawableText 			dPageL 		= null;
	private DrawableText 			dPageR 		= null;
	/**
	 * One-based page currently shown; it stays set between showList calls, so a redraw keeps the
	 * same page until it is clamped or reset.
	 */
	private int 				pageCur 		= 0;
	private int 				pageMax 		= 0;

	/**
	 * コンストラクタ
	 */
	public DrawableListMaterial(RectF Rect, SurfaceViewController Ctr, SceneMgrController CtrScene, DrawableMessageController ctrMessage, DrawableSelectorController ctrSelector) {
		// AREA is given to the superclass as the list's area; the buttons below are placed
		// relative to the inherited area field.
		super(SignalImage.LIST, Rect, AREA, Ctr, CtrScene, ctrMessage, ctrSelector);
		// リスト外パーツ生成
		{
			// とじる
			dCancel = TextUtil.generate(SignalImage.BTN_EXECUTE, ctr.System());
			// The close button sits at the bottom-right corner of the area, moved 60 down; the
			// page buttons use a 120 offset, which puts them below it.
			dCancel.P(MyCalc.add(MyCalc.rightBottom(dCancel.R(), area), CANCEL_OFFSET));
			dCancel.setText(CANCEL_STR);
			dCancel.setTextAlign(1, 1);
			dCancel.setTextSize(TEXT_SIZE);
			// 固定
			pageCur = 1;
			pageMax = 1;
			// ページ(中央)
			dPageC = TextUtil.generate(SignalImage.BTN_EXECUTE, ctr.System());
			dPageC.P(MyCalc.add(MyCalc.centerBottom(dPageC.R(), area), PAGE_OFFSET));
			dPageC.setText(String.format(PAGEC_STR, pageCur, pageMax));
			dPageC.setTextAlign(1, 1);
			dPageC.setTextSize(TEXT_SIZE);
			// The page buttons start at alpha 255; tapOnBtn only reacts to a page button whose
			// alpha is 0 or less, so they stay inactive until showList sets them.
			dPageC.setAlpha(255);
			// ページ(左)
			dPageL = TextUtil.generate(SignalImage.BTN_EXECUTE_SMALL, ctr.System());
			dPageL.P(MyCalc.add(MyCalc.leftBottom(dPageL.R(), area), PAGE_OFFSET));
			dPageL.setText(PAGEL_STR);
			dPageL.setTextAlign(1, 1);
			dPageL.setTextSize(TEXT_SIZE);
			dPageL.setAlpha(255);
			// ページ(右)
			dPageR = TextUtil.generate(SignalImage.BTN_EXECUTE_SMALL, ctr.System());
			dPageR.P(MyCalc.add(MyCalc.rightBottom(dPageR.R(), area), PAGE_OFFSET));
			dPageR.setText(PAGER_STR);
			dPageR.setTextAlign(1, 1);
			dPageR.setTextSize(TEXT_SIZE);
			dPageR.setAlpha(255);
		}
		// 背景のエフェクト: 単色
		DrawableColorEffect e = new DrawableColorEffect();
		e.setColor(BG_COLOR);
		this.setEffect(e);
	}

	/**
	 * イベント処理: コンストラクタ以降
	 */
	/**
	 * リスト初期表示
	 */
	public void showList(GameStatus gStatus, DrawableStatus pStatus, AppSystem mySystem, Context myContext, DrawableListCallback gCallback) {
		// Kept so that reShowList can replay this call with the same arguments.
		this.mySystem = mySystem;
		this.myContext = myContext;
		this.gStatus = gStatus;
		this.pStatus = pStatus;
		this.gCallback = gCallback;
		List<DrawableParts> pl = new ArrayList<DrawableParts>();
		// ページ数計算
		{
			// pageMax is counted again from 1 on every call, from the current material count.
			pageMax = 1;
			List<GameDataMaterial> materials = gStatus.getMaterials();
			// Collections.sort reorders the list returned by getMaterials in place, so the
			// caller's list is left in this order.
			Collections.sort(materials, new Comparator<GameDataMaterial>() {
				@Override
				public int compare(GameDataMaterial lhs, GameDataMaterial rhs) {
					int id1 = lhs.getSignalId();
					int id2 = rhs.getSignalId();
					int sell1 = GameUtil.sellNeed(lhs);
					int sell2 = GameUtil.sellNeed(rhs);
					// Materials with too few items to trade get 100000 added to their id, which
					// pushes them after all tradeable ones; for example, id 5 needing 10 with 3
					// held sorts as 100005, after an affordable id 50.
					if(sell1 > lhs.getCt()) {
						id1 += 100000;
					}
					if(sell2 > rhs.getCt()) {
						id2 += 100000;
					}
					return id1 - id2;
				}
			});
			int count = 0;
			// count runs 1..6 within a page, and pageMax goes up on the 7th, 13th and later
			// entries; with 14 materials and pageCur 2, only entries 7 to 12 become rows, and
			// pageMax ends at 3.
			for(int idx = 0; idx < materials.size(); idx ++) {
				GameDataMaterial data = materials.get(idx);
				count ++;
				if(count > PAGE_PARTS_MAX) {
					pageMax ++;
					count = 1;
				}
				// Entries on pages other than pageCur are only counted, so a full pass is still
				// needed to learn pageMax.
				if(pageCur != pageMax) {
					continue;
				}
				SignalMaterial signal = data.getSignal();
				int sell = GameUtil.sellNeed(data);
				DrawableParts dp = generateListParts(data, signal, sell, dListImageCache, ctr.System());
				if(dp != null) {
					// Untradeable rows are greyed out and lose their key, so onSelectedPart
					// ignores taps on them.
					if(sell > data.getCt()) {
						dp.setColor(Color.GRAY);
						dp.setKey(null);
					}
					pl.add(dp);
				}
			}
		}
		// リセット
		if(pl.size() <= 0) {
			if(pageCur > 1) {
				pageCur = 1;
				reShowList();
			}
			return;
		}
		// 補正
		pageCur = (pageCur > pageMax) ? pageMax : pageCur;
		// ページ設定
		if(pageMax > 1) {
			// 表示
			dPageC.setAlpha(0);
			dPageC.setText(String.format(PAGEC_STR, pageCur, pageMax));
		}
		else {
			dPageC.setAlpha(255);
		}
		if(pageCur > 1) {
			dPageL.setAlpha(0);
		}
		else {
			dPageL.setAlpha(255);
		}
		if(pageMax > pageCur) {
			dPageR.setAlpha(0);
		}
		else {
			dPageR.setAlpha(255);
		}
		// リスト表示
		show(pl);
	}

	/**
	 * リスト要素生成(共通)
	 */
	public static DrawableParts generateListParts(GameDataMaterial data, SignalMaterial signal, int Sell, DrawableParts dTemplate, AppSystem mySystem) {
		// Builds one row from a copy of dTemplate: an icon, the text "name needed/held" and a
		// medal line showing the exchange unit. All positions are relative to the row's own
		// position, and the row's key is set to data.
		int ct = data.getCt();
		// パーツ生成
		DrawableParts dp = new DrawableParts(dTemplate);
		{
			{
				// アイコン
				Drawable d = new Drawable(signal.Model(), null, mySystem);
				d.P(MyCalc.add(dp.P(), new PointF(16, 14)));
				dp.addPartDrawable(d);
			}
			{
				// テキスト
				DrawableText d = TextUtil.generate(dp.R(), mySystem);
				d.P(dp.P());
				d.setText(String.format("%s %d/%d", signal.Name(), Sell, ct));
				d.setTextSize(TEXT_SIZE);
				d.setTextAlign(0, 0);
				d.setTextOffset(new PointF(44, 16));
				// Grey when the held count ct is below the amount Sell needed, matching the
				// greying that showList applies to the whole row.
				d.setTextColor(Sell > ct ? Color.GRAY : Color.WHITE);
				dp.addPartDrawable(d);
			}
			{
				// テキスト
				DrawableText d = TextUtil.generate(SignalMaterial.ST_MEDAL.Model(), null, mySystem);
				d.P(MyCalc.add(dp.P(), new PointF(16, 42)));
				d.setText(String.format("x%dことこうかん", GameUtil.sellUnit()));
				d.setTextSize(TEXT_SIZE);
				d.setTextAlign(0, 0);
				d.setTextOffset(new PointF(d.W() + 2, 3));
				d.setTextColor(Sell <= ct ? Color.WHITE : Color.GRAY);
				dp.addPartDrawable(d);
			}
			// 要素固有のデータ: アイテムを紐付ける
			dp.setKey(data);
		}
		return dp;
	}

	/**
	 * リスト非表示
	 */
	public void hideList() {
		this.hide();
	}

	/**
	 * Replays the arguments stored by the last showList, so it needs a showList call before it;
	 * otherwise gStatus is null when getMaterials is called.
	 */
	public void reShowList() {
		this.showList(gStatus, pStatus, mySystem, myContext, gCallback);
	}

	/**
	 * フレームワークによる処理: Drawableインタフェース
	 */
	@Override
	public void clear() {
		super.clear();
		if(dCancel != null) {
			dCancel.clear();
		}
		if(dPageC != null) {
			dPageC.clear();
		}
		if(dPageL != null) {
			dPageL.clear();
		}
		if(dPageR != null) {
			dPageR.clear();
		}
	}

	@Override
	public boolean tap(PointF P) {
		// When the inherited tap handles the point, this returns false and neither the buttons nor
		// the rows are checked.
		if(super.tap(P)) {
			return false;
		}
		// ボタン
		if(tapOnBtn(P)) {
			return true;
		}
		// パーツ
		if(tapOnParts(P)) {
			return true;
		}
		return false;
	}

	private boolean tapOnBtn(PointF P) {
		// とじるボタン
		if(dCancel != null && dCancel.collision(P)) {
			// The close action runs in onMotionEnd, after the button's tap motion finishes, not at
			// the moment of the tap.
			tapOnDrawable(dCancel, SignalAudioSound.BUTTON, new DrawableListener() {
				@Override
				public void onMotionEnd() {
					// モーション後
					hide();
				}
			});
			return true;
		}
		// ページ(左)
		if(dPageL != null && dPageL.collision(P)) {
			// A page button reacts only while its alpha is 0 or less, as set by showList;
			// otherwise the check moves on to the next button.
			if(dPageL.getAlpha() <= 0) {
				tapOnDrawable(dPageL, SignalAudioSound.BUTTON, new DrawableListener() {
					@Override
					public void onMotionEnd() {
						// モーション後
						pageCur = Math.max(1, pageCur-1);
						reShowList();
					}
				});
				return true;
			}
		}
		// ページ(右)
		if(dPageR != null && dPageR.collision(P)) {
			if(dPageR.getAlpha() <= 0) {
				tapOnDrawable(dPageR, SignalAudioSound.BUTTON, new DrawableListener() {
					@Override
					public void onMotionEnd() {
						// モーション後
						pageCur = Math.min(pageMax, pageCur+1);
						reShowList();
					}
				});
				return true;
			}
		}
		return false;
	}

	@Override
	protected void onSelectedPart(DrawableParts parts) {
		// Greyed rows have a null key and are skipped; a null callback also makes selection do
		// nothing.
		if(parts.getKey() != null) {
			if(gCallback != null) {
				gCallback.onSelected(parts.getKey());
			}
		}
	}

	@Override
	public void update() {
		// The inherited update runs first, then each button that exists; draw uses the same order,
		// so the buttons are painted over the list.
		super.update();
		if(dCancel != null) {
			dCancel.update();
		}
		if(dPageC != null) {
			dPageC.update();
		}
		if(dPageL != null) {
			dPageL.update();
		}
		if(dPageR != null) {
			dPageR.update();
		}
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		if(dCancel != null) {
			dCancel.draw(canvas);
		}
		if(dPageC != null) {
			dPageC.draw(canvas);
		}
		if(dPageL != null) {
			dPageL.draw(canvas);
		}
		if(dPageR != null) {
			dPageR.draw(canvas);
		}
	}
}
