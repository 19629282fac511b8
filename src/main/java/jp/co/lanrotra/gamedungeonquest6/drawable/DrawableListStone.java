/*
 * Shows the stone products and one review entry as a DrawableList panel, with a close button under
 * the list area. showList must run first, because it stores the GameStatus and DrawableStatus that
 * a later purchase updates, and it builds one part for each product id, keyed by that id.
 * Selecting the review entry opens its id as a URI. Selecting any other entry shows the purchase
 * notice, and when that notice ends it starts the billing flow of the Activity's IAB adapter. The
 * result appears in a message, and a paid purchase raises the stone and receipt counts.
 */
package jp.co.lanrotra.gamedungeonquest6.drawable;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import jp.co.lanrotra.gamedungeonquest6.game.GameStatus;
import jp.co.lanrotra.gamedungeonquest6.game.GameStone;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalAudioSound;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalImage;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalMaterial;
import jp.co.lanrotra.gamedungeonquest6.util.MsgUtil;
import jp.co.lanrotra.gamedungeonquest6.util.TextUtil;
import jp.game.contents.common.iab.BillingFlowListener;
import jp.game.contents.common.system.AppLog;
import jp.game.contents.common.util.MyCalc;
import jp.game.contents.common.view.SurfaceViewController;
import jp.game.contents.common.view.adapter.IABAdapter;
import jp.game.contents.common.view.drawable.Drawable;
import jp.game.contents.common.view.drawable.DrawableParts;
import jp.game.contents.common.view.drawable.DrawableText;
import jp.game.contents.common.view.drawable.effect.DrawableColorEffect;
import jp.game.contents.common.view.drawable.listener.DrawableListener;
import jp.game.contents.common.view.scene.SceneMgrController;

/**
 * ルナストーン購入一覧: the GameStone products and the review entry. A product is bought through
 * the Activity's billing adapter after the notice of GameStone's price.
 */
public class DrawableListStone extends DrawableList {
	/** private 定数 */
	private static final int TEXT_SIZE 		= 16;
	/**
	 * Label of the close button, which hides the whole list.
	 */
	private static final String CANCEL_STR 	= "とじる";

	/** static定数 */
	private static final int BG_COLOR = Color.argb(192, 0, 0, 0);
	/**
	 * Region of the list, passed to DrawableList; the close button is placed from its bottom-right
	 * corner.
	 */
	private static final RectF AREA = new RectF(10, 120, 470, 600);
	/**
	 * Added to the bottom-right point of AREA, so the close button sits 60 px lower with no
	 * horizontal shift.
	 */
	private static final PointF CANCEL_OFFSET 	= new PointF(0, 60);

	/** このクラスで使う動的プロパティ */
	private GameStatus 			gStatus 		= null;
	/**
	 * Status bar whose stone count buy refreshes after a paid purchase; null until showList runs.
	 */
	private DrawableStatus 		pStatus 		= null;
	private DrawableText 		dCancel 		= null;

	/**
	 * コンストラクタ
	 */
	public DrawableListStone(RectF Rect, SurfaceViewController Ctr, SceneMgrController CtrScene, DrawableMessageController ctrMessage, DrawableSelectorController ctrSelector) {
		super(SignalImage.LIST, Rect, AREA, Ctr, CtrScene, ctrMessage, ctrSelector);
		// とじる
		dCancel = TextUtil.generate(SignalImage.BTN_EXECUTE, ctr.System());
		// MyCalc.rightBottom gives the button's point against the list area, and CANCEL_OFFSET
		// then moves it down.
		dCancel.P(MyCalc.add(MyCalc.rightBottom(dCancel.R(), area), CANCEL_OFFSET));
		dCancel.setText(CANCEL_STR);
		dCancel.setTextAlign(1, 1);
		dCancel.setTextSize(TEXT_SIZE);
		// 背景のエフェクト: 単色
		DrawableColorEffect e = new DrawableColorEffect();
		// Black at alpha 192 of 255, so the scene behind the list stays dimly visible.
		e.setColor(BG_COLOR);
		this.setEffect(e);
	}

	/**
	 * リスト初期表示
	 */
	public void showList(GameStatus gStatus, DrawableStatus pStatus) {
		// Kept for the billing callback in buy, which writes the new counts into both objects.
		this.gStatus = gStatus;
		this.pStatus = pStatus;
		List<DrawableParts> pl = new ArrayList<DrawableParts>();
		// One part per purchasable id, in the order getBuyStoneIds returns them; the review entry
		// is always appended last.
		for(String id : GameStone.getBuyStoneIds()) {
			pl.add(generateListParts(id));
		}
		pl.add(generateListParts(GameStone.getBuyStoneIdForReview()));
		show(pl);
	}

	/**
	 * リスト要素生成: the stone icon and the product's label; the key is the product id.
	 */
	private DrawableParts generateListParts(String id) {
		DrawableParts dp = new DrawableParts(dListImageCache);
		{
			// アイコン
			Drawable d = new Drawable(SignalMaterial.ST_STONE.Model(), null, ctr.System());
			// Icon 16 px right of and 14 px below the part's origin.
			d.P(MyCalc.add(dp.P(), new PointF(16, 14)));
			dp.addPartDrawable(d);
		}
		{
			// テキスト
			DrawableText d = TextUtil.generate(dp.R(), ctr.System());
			d.P(dp.P());
			d.setText(GameStone.getBuyStoneListName(id));
			d.setTextSize(TEXT_SIZE);
			d.setTextAlign(0, 0);
			// The text starts 44 px in, which puts it to the right of the icon drawn at x 16.
			d.setTextOffset(new PointF(44, 16));
			dp.addPartDrawable(d);
		}
		// onSelectedPart casts this key back to String, so every key in this list must be a String
		// id.
		dp.setKey(id);
		return dp;
	}

	@Override
	protected void onSelectedPart(DrawableParts parts) {
		final String id = (String)parts.getKey();
		// レビュー: the store page
		if(GameStone.getBuyStoneIdForReview().equals(id)) {
			// The review id itself is the URI opened with ACTION_VIEW; no message is shown and no
			// billing starts.
			ctr.Activity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(id)));
			return;
		}
		// 購入の注意 → 購入
		ctrMessage.showMsg(MsgUtil.generateBuyStone(ctr.Window().R(), ctr.System()), new DrawableMessageListener() {
			@Override
			public void onTapToMsgEnd() {
				// The notice is hidden before buy, which may show a failure message at once.
				ctrMessage.hideMsg();
				buy(id);
			}
			@Override
			public void onTap() {}
		});
	}

	/**
	 * 購入: a paid purchase adds the product's stones and counts the receipt; any other end
	 * changes nothing.
	 */
	private void buy(final String id) {
		IABAdapter iab = ctr.IAB();
		// Without an IAB adapter nothing is billed and only the failure message appears.
		if(iab == null) {
			showResult(MsgUtil.generateBuyStoneFailed(ctr.Window().R(), ctr.System()));
			return;
		}
		iab.billingFlowStart(id, new BillingFlowListener() {
			@Override
			public void onSuccess(String productId) {
				// The stone count comes from the id passed to buy. For example, 10 stones held
				// plus a 50-stone product stores 60 and shows 60.
				int num = GameStone.getBuyStoneNum(id);
				int stone = gStatus.getMaterial(SignalMaterial.ST_STONE) + num;
				gStatus.setMaterial(SignalMaterial.ST_STONE, stone);
				// Counts one more receipt for each paid purchase.
				gStatus.setMaterial(SignalMaterial.ST_RECEIPT, gStatus.getMaterial(SignalMaterial.ST_RECEIPT) + 1);
				pStatus.setStone(stone);
				ctr.playSound(SignalAudioSound.LEVELUP);
				showResult(MsgUtil.generateBuyStoneFinish(num, ctr.Window().R(), ctr.System()));
			}
			@Override
			public void onFailed(String errorLogInfo) {
				// The error text is logged, and the stored counts stay unchanged.
				AppLog.p(errorLogInfo);
				showResult(MsgUtil.generateBuyStoneFailed(ctr.Window().R(), ctr.System()));
			}
		});
	}

	/**
	 * Every result message closes on the tap after its last page; single taps do nothing.
	 */
	private void showResult(DrawableMessage msg) {
		ctrMessage.showMsg(msg, new DrawableMessageListener() {
			@Override
			public void onTapToMsgEnd() {
				ctrMessage.hideMsg();
			}
			@Override
			public void onTap() {}
		});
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
	}

	@Override
	public boolean tap(PointF P) {
		// DrawableList gets the tap first; the close button and the parts are tested only when it
		// returns false.
		if(super.tap(P)) {
			return false;
		}
		// とじるボタン
		if(dCancel != null && dCancel.collision(P)) {
			// hide runs once the button's tap motion has ended.
			tapOnDrawable(dCancel, SignalAudioSound.BUTTON, new DrawableListener() {
				@Override
				public void onMotionEnd() {
					hide();
				}
			});
			return true;
		}
		// Any other point goes to the list parts.
		return tapOnParts(P);
	}

	@Override
	public void update() {
		super.update();
		if(dCancel != null) {
			dCancel.update();
		}
	}

	@Override
	public void draw(Canvas canvas) {
		// The list is drawn first so the close button lies on top.
		super.draw(canvas);
		if(dCancel != null) {
			dCancel.draw(canvas);
		}
	}
}
