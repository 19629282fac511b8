/*
 * Builds a paged shop list of the skills that SignalSkill.findByMap returns for a map, six per
 * page. Each entry shows its character name and either a learned label or the materials and skills
 * needed to trade for it. showList stores its arguments in fields so that page taps and reShowList
 * can rebuild the current page later, so it must run before either of them. Page arrows, a page
 * counter and a close button are updated and drawn after the base list, and selecting an unlearned
 * entry passes its key to the stored callback.
 */
package jp.co.lanrotra.gamedungeonquest6.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import jp.co.lanrotra.gamedungeonquest6.data.GameDataSkill;
import jp.co.lanrotra.gamedungeonquest6.drawable.callback.DrawableListCallback;
import jp.co.lanrotra.gamedungeonquest6.game.GameStatus;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalAudioSound;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalCharaModel;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalImage;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalMaterial;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalSkill;
import jp.co.lanrotra.gamedungeonquest6.util.ColorUtil;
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

public class DrawableListShop extends DrawableList {

	private static final String PAGEL_STR = "←";
	private static final String PAGER_STR = "→";
	private static final String PAGEC_STR = "%d/%d";
	private static final String CANCEL_STR = "とじる";

	private static final int TEXT_SIZE_MIN = 12;
	private static final int TEXT_SIZE = 18;
	/**
	 * Number of entries per page, used by showList to split the skills into pages.
	 */
	private static final int PAGE_PARTS_MAX = 6;

	private static final int BG_COLOR = Color.argb(192, 0, 0, 0);

	private static final RectF AREA = new RectF(10.0f, 120.0f, 470.0f, 600.0f);
	private static final PointF CANCEL_OFFSET = new PointF(0.0f, 60.0f);
	private static final PointF PAGE_OFFSET = new PointF(0.0f, 120.0f);

	private AppSystem mySystem = null;
	private Context myContext = null;

	private GameStatus gStatus = null;
	private DrawableStatus pStatus = null;
	private SignalMaterial gMap = null;

	private DrawableListCallback gCallback = null;

	private DrawableText dCancel = null;
	private DrawableText dPageC = null;
	private DrawableText dPageL = null;
	private DrawableText dPageR = null;

	/**
	 * One-based page being viewed; showList does not reset it, so the page carries over between
	 * showList calls until a page button changes it or an empty page resets it to 1.
	 */
	private int pageCur = 0;
	private int pageMax = 0;

	public DrawableListShop(RectF scn, SurfaceViewController ctr,
			SceneMgrController scene, DrawableMessageController gWin,
			DrawableSelectorController gSel) {
		super(SignalImage.LIST, scn, AREA, ctr, scene, gWin, gSel);

		// ----------------------------------------------------------------------
		// その他コントロール
		// ----------------------------------------------------------------------
		dCancel = TextUtil.generate(SignalImage.BTN_EXECUTE, ctr.System());
		{
			// The close button's position is derived from the bottom-right corner of the list area
			// plus CANCEL_OFFSET, and the page controls below use PAGE_OFFSET the same way.
			dCancel.P(MyCalc.add(MyCalc.rightBottom(dCancel.R(), area),
					CANCEL_OFFSET));
			dCancel.setText(CANCEL_STR);
			dCancel.setTextAlign(1, 1);
			dCancel.setTextSize(TEXT_SIZE);
		}

		// ---------------------------------------------------------
		// ページコントローラ生成
		// ---------------------------------------------------------
		pageCur = 1;
		pageMax = 1;

		dPageC = TextUtil.generate(SignalImage.BTN_EXECUTE, ctr.System());
		{
			dPageC.P(MyCalc.add(MyCalc.centerBottom(dPageC.R(), area),
					PAGE_OFFSET));
			dPageC.setText(String.format(PAGEC_STR, pageCur, pageMax));
			dPageC.setTextAlign(1, 1);
			dPageC.setTextSize(TEXT_SIZE);
			dPageC.setAlpha(0xff);
		}

		dPageL = TextUtil.generate(SignalImage.BTN_EXECUTE_SMALL,
				ctr.System());
		{
			dPageL.P(MyCalc.add(MyCalc.leftBottom(dPageL.R(), area),
					PAGE_OFFSET));
			dPageL.setText(PAGEL_STR);
			dPageL.setTextAlign(1, 1);
			dPageL.setTextSize(TEXT_SIZE);
			dPageL.setAlpha(0xff);
		}

		dPageR = TextUtil.generate(SignalImage.BTN_EXECUTE_SMALL, ctr.System());
		{
			dPageR.P(MyCalc.add(MyCalc.rightBottom(dPageR.R(), area),
					PAGE_OFFSET));
			dPageR.setText(PAGER_STR);
			dPageR.setTextAlign(1, 1);
			dPageR.setTextSize(TEXT_SIZE);
			dPageR.setAlpha(0xff);
		}

		// ----------------------------------------------------------------------
		// エフェクトを作成
		// ----------------------------------------------------------------------
		final DrawableColorEffect effect = new DrawableColorEffect();
		{
			effect.setColor(BG_COLOR);
		}
		setEffect(effect);
	}

	/**
	 * リストを表示する
	 * 
	 * @param gMap
	 *            マップIDマテリアル
	 * @param gStatus
	 *            ゲームステータス
	 * @param pStatus
	 *            パーティステータス
	 * @param mySystem
	 *            システム
	 * @param myContext
	 *            コンテキスト
	 * @param gCallback
	 *            選択時のコールバック
	 */
	public void showList(SignalMaterial gMap, GameStatus gStatus,
			DrawableStatus pStatus, AppSystem mySystem, Context myContext,
			DrawableListCallback gCallback) {
		this.mySystem = mySystem;
		this.myContext = myContext;

		this.gStatus = gStatus;
		this.pStatus = pStatus;
		this.gMap = gMap;

		this.gCallback = gCallback;

		// pageMax is recounted from 1 on every call while pageCur keeps its value, so only the
		// entries of the current page are built.
		pageMax = 1;

		final List<DrawableParts> list = new ArrayList<DrawableParts>();
		final List<SignalSkill> skills = SignalSkill.findByMap(gMap);
		int index = 0;

		for (int s = 0; s < skills.size(); s++) {
			final SignalSkill gSkill = skills.get(s);

			// -----------------------------------------------------
			// ページ設定
			// -----------------------------------------------------
			index++;
			// index runs from 1 to 6 within a page and rolls pageMax over on the seventh entry;
			// with 14 skills, skills 1 to 6 fall on page 1, 7 to 12 on page 2 and 13 to 14 on page
			// 3, ending with pageMax 3.
			if (index > PAGE_PARTS_MAX) {
				pageMax++;
				index = 1;
			}
			// pageMax is still the page of this skill at this point, so every skill outside the
			// current page is skipped before any drawable is built.
			if (pageCur != pageMax) {
				continue;
			}

			// 交換スキルデータ生成
			final GameDataSkill gDataSkill = GameUtil.generateDataSkill(gSkill);
			boolean isLearned = false;

			// -----------------------------------------------------
			// 既に習得済みの場合は表示を切り替える
			// -----------------------------------------------------
			for (GameDataSkill gSkill0 : gStatus.getSkills()) {
				// A skill counts as learned when its Id matches the signal Id of any skill in the
				// game status.
				if (gSkill.Id() == gSkill0.getSignal().Id()) {
					isLearned = true;
					break;
				}
			}

			// リストアイテム生成
			final DrawableParts dParts = DrawableListSkill.generateListParts(
					gDataSkill, gSkill, gSkill.Rank(), !isLearned, false,
					dListImageCache, ctr.System());

			// キャラクタ名を追加で作成
			final SignalCharaModel cModel = SignalCharaModel.findByID(gSkill
					.Chara());
			final Drawable dChara = new Drawable(cModel.Caption(), null,
					mySystem);
			dChara.P(MyCalc.add(dParts.P(), new PointF(16.0f, 9.0f)));
			dParts.addPartDrawable(dChara);

			if (isLearned) {
				// -----------------------------------------------------
				// 習得済スキルに"習得済み"表示
				// -----------------------------------------------------
				final DrawableText dLearned = TextUtil.generate(dParts.R(),
						ctr.System());
				dLearned.P(dParts.P());
				dLearned.setText("しゅとくずみ");
				dLearned.setTextSize(TEXT_SIZE);
				dLearned.setTextAlign(2, 0);
				dLearned.setTextOffset(new PointF(-4, 4));
				dLearned.setTextColor(ColorUtil.YAMABUKI);

				dParts.addPartDrawable(dLearned);
			} else {
				// 交換条件のリソース数を作成
				final int materials[] = gSkill.Materials();
				// Materials is read as id and count pairs, so i steps by 2 and materials[i + 1] is
				// the required count for materials[i].
				for (int i = 0; i < materials.length; i += 2) {
					final int mId = materials[i];
					int chkNum = 0;

					// Each pair refers either to an exchange material, compared against the held
					// amount, or to a skill, counted as 1 when held and 0 otherwise.
					if (SignalMaterial.isExchangeMaterialId(mId)) {
						// -----------------------------------------------------
						// 素材交換ID の場合
						// -----------------------------------------------------
						// 素材の詳細を取得
						final SignalMaterial gMaterial = SignalMaterial
								.findByID(mId);
						// Pairs whose id has no match are skipped without drawing an icon.
						if (gMaterial == null) {
							continue;
						}

						// 所持数と必要数を取得
						chkNum = this.gStatus.getMaterial(gMaterial);
						final int n = materials[i + 1];

						// 素材モデルを描画
						final DrawableText drawable = TextUtil.generate(
								gMaterial.Model(), null, ctr.System());
						// Icons are placed right to left: pair 0 sits one icon width plus 4 from
						// the right edge, pair 1 (i = 2) two icon widths from it, and so on, all
						// 48 down.
						drawable.P(MyCalc.add(
								dParts.P(),
								new PointF(dParts.W() - drawable.W()
										* (i / 2 + 1) - 4.0f, 48.0f)));
						drawable.setText(String.format("%d", n));
						drawable.setTextSize(TEXT_SIZE_MIN);
						drawable.setTextAlign(2, 2);
						// The count is shown in YAMABUKI when the held amount meets the
						// requirement and in SYU when it falls short.
						drawable.setTextColor(chkNum >= n ? ColorUtil.YAMABUKI
								: ColorUtil.SYU);

						dParts.addPartDrawable(drawable);
					} else {
						// -----------------------------------------------------
						// スキル交換ＩＤの場合
						// -----------------------------------------------------
						// スキルの詳細を取得
						final SignalSkill gMaterial = SignalSkill
								.findByID(mId);
						if (gMaterial == null) {
							continue;
						}

						// 取得済ならスキル取得済み
						chkNum = gStatus.getHoldSkill(mId) != null ? 1 : 0;

						// 必要数を取得
						final int n = materials[i + 1];

						// スキルモデルを描画
						final DrawableText drawable = TextUtil.generate(
								gMaterial.Model(), null, ctr.System());
						drawable.P(MyCalc.add(
								dParts.P(),
								new PointF(dParts.W() - drawable.W()
										* (i / 2 + 1) - 4.0f, 48.0f)));
						drawable.setText(String.format("%d", n));
						drawable.setTextSize(TEXT_SIZE_MIN);
						drawable.setTextAlign(2, 2);
						drawable.setTextColor(chkNum >= n ? ColorUtil.YAMABUKI
								: ColorUtil.SYU);

						dParts.addPartDrawable(drawable);
					}
				}

			}

			// Without a key, onSelectedPart returns early for this entry, so learned skills cannot
			// be chosen.
			if (isLearned) {
				// 既に習得済みの場合はクリックキーを外す
				dParts.setKey(null);
			}

			list.add(dParts);

		}

		// リストが存在しない場合はページ再設定
		if (list.size() <= 0) {
			// An empty later page, for instance after the skill set shrinks, falls back to page 1
			// and rebuilds; an empty first page returns without calling show.
			if (pageCur > 1) {
				pageCur = 1;
				reShowList();
				return;
			}
			return;
		}

		// 現在のページ数を再設定
		pageCur = pageMax < pageCur ? pageMax : pageCur;

		// -----------------------------------------------------
		// ページコントローラ表示設定
		// -----------------------------------------------------
		if (pageMax <= 1) {
			dPageC.setAlpha(0xff);
		} else {
			dPageC.setAlpha(0);
			dPageC.setText(String.format(PAGEC_STR, pageCur, pageMax));
		}
		// Each arrow gets alpha 0 only when a page exists in its direction, and tapOnBtn acts on
		// an arrow only when its alpha is 0.
		if (pageCur <= 1) {
			dPageL.setAlpha(0xff);
		} else {
			dPageL.setAlpha(0);
		}
		if (pageMax <= pageCur) {
			dPageR.setAlpha(0xff);
		} else {
			dPageR.setAlpha(0);
		}

		// リストを表示
		show(list);
	}

	/**
	 * Rebuilds with the arguments stored by the last showList call.
	 */
	private void reShowList() {
		showList(gMap, gStatus, pStatus, mySystem, myContext, gCallback);
	}

	/**
	 * Rebuilds with a new game status but the map, party status, system, context and callback
	 * stored by the last showList call.
	 */
	public void reShowList(GameStatus gStatus) {
		showList(gMap, gStatus, pStatus, mySystem, myContext, gCallback);
	}

	@Override
	public void clear() {
		super.clear();
		if (dCancel != null) {
			dCancel.clear();
		}
		if (dPageC != null) {
			dPageC.clear();
		}
		if (dPageL != null) {
			dPageL.clear();
		}
		if (dPageR != null) {
			dPageR.clear();
		}
	}

	@Override
	public boolean tap(PointF p) {
		// When the base class handles the tap this returns false and skips the button and entry
		// checks; otherwise the buttons are checked before the entries.
		if (super.tap(p)) {
			return false;
		}
		if (tapOnBtn(p)) {
			return true;
		}
		if (tapOnParts(p)) {
			return true;
		}
		return false;
	}

	private boolean tapOnBtn(PointF p) {
		if (dCancel != null && dCancel.collision(p)) {
			tapOnDrawable(dCancel, SignalAudioSound.BUTTON,
					new DrawableListener() {
						@Override
						public void onMotionEnd() {
							// The list is hidden only after the button's motion ends, via the
							// listener.
							DrawableListShop.this.hide();
						}
					});
			return true;
		}

		if (dPageL != null) {
			if (dPageL.collision(p) && dPageL.getAlpha() <= 0) {
				// 前のページへ
				tapOnDrawable(dPageL, SignalAudioSound.BUTTON,
						new DrawableListener() {

							@Override
							public void onMotionEnd() {
								// pageCur is kept at 1 or above before the page is rebuilt.
								pageCur = Math.max(1, pageCur - 1);
								reShowList();
							}
						});

				return true;
			}
		}

		if (dPageR != null) {
			if (dPageR.collision(p) && dPageR.getAlpha() <= 0) {
				// 次のページへ
				tapOnDrawable(dPageR, SignalAudioSound.BUTTON,
						new DrawableListener() {

							@Override
							public void onMotionEnd() {
								// pageCur is capped at the pageMax counted by the last showList
								// call.
								pageCur = Math.min(pageMax, pageCur + 1);
								reShowList();
							}
						});

				return true;
			}
		}

		return false;
	}

	@Override
	protected void onSelectedPart(DrawableParts gParts) {
		if (gParts.getKey() == null) {
			return;
		}

		// gCallback is set by showList, so this relies on showList having run first.
		gCallback.onSelected(gParts.getKey());
	}

	@Override
	public void update() {
		super.update();
		if (dCancel != null) {
			dCancel.update();
		}
		if (dPageC != null) {
			dPageC.update();
		}
		if (dPageL != null) {
			dPageL.update();
		}
		if (dPageR != null) {
			dPageR.update();
		}
	}

	@Override
	public void draw(Canvas canvas) {
		// The base list draws first so the close button and page controls are painted over it.
		super.draw(canvas);
		if (dCancel != null) {
			dCancel.draw(canvas);
		}
		if (dPageC != null) {
			dPageC.draw(canvas);
		}
		if (dPageL != null) {
			dPageL.draw(canvas);
		}
		if (dPageR != null) {
			dPageR.draw(canvas);
		}
	}
}
