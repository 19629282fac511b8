/*
 * Equipment screen for one character. The constructor builds the background, the status bar, the
 * back menu, a one-slot view of the keyed character, that character's equipment set and a hidden
 * equipment list. A tap goes first to the base scene, then to the equipment set, then to the back
 * button. Tapping a slot opens the list, limited by the cost still free. The chosen item is saved
 * through GameStatus and the set is rebuilt. Back always replaces this scene with a new SceneForm.
 */
package jp.co.lanrotra.gamedungeonquest6.scene;

import android.graphics.Canvas;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

import jp.co.lanrotra.gamedungeonquest6.data.GameDataChara;
import jp.co.lanrotra.gamedungeonquest6.data.GameDataEquip;
import jp.co.lanrotra.gamedungeonquest6.drawable.DrawableDataSetEquip;
import jp.co.lanrotra.gamedungeonquest6.drawable.DrawableDataSetFormChara;
import jp.co.lanrotra.gamedungeonquest6.drawable.DrawableListEquip;
import jp.co.lanrotra.gamedungeonquest6.drawable.DrawableMenu;
import jp.co.lanrotra.gamedungeonquest6.drawable.DrawableStatus;
import jp.co.lanrotra.gamedungeonquest6.drawable.callback.DrawableListCallback;
import jp.co.lanrotra.gamedungeonquest6.game.GameChara;
import jp.co.lanrotra.gamedungeonquest6.game.GameIcon;
import jp.co.lanrotra.gamedungeonquest6.game.GameStatus;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalAudioSound;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalCharaModel;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalImage;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalMaterial;
import jp.co.lanrotra.gamedungeonquest6.util.GameUtil;
import jp.game.contents.common.view.SurfaceViewController;
import jp.game.contents.common.view.drawable.Drawable;
import jp.game.contents.common.view.drawable.DrawableParts;
import jp.game.contents.common.view.drawable.listener.DrawableListener;
import jp.game.contents.common.view.scene.SceneMgrController;

/**
 * 装備編成画面
 */
public class SceneFormEquip extends SceneBase
{

	// ゲームキー
	private GameDataEquip gKey = null;

	// ゲームデータ
	private GameIcon gIcon = null;
	/**
	 * Created once here and shared by both setup methods, the tap callbacks and the equipment
	 * list; every equipment change is saved through it.
	 */
	private GameStatus gStatus = null;

	// 背景
	private Drawable pMap = null;

	// ステータス
	private DrawableStatus pStatus = null;

	// コントローラー
	private DrawableMenu pMenu = null;

	// キャラパーティ
	private DrawableDataSetFormChara pCharasSet = null;

	// 装備パーティ
	private DrawableDataSetEquip pEquipsSet = null;

	// 装備リスト
	private DrawableListEquip pListEquip = null;


	public SceneFormEquip(GameDataEquip key, SurfaceViewController ctr, SceneMgrController mgr)
	{
		super(ctr, mgr);


		// フィールド情報取得
		this.gKey = key;


		// ゲームデータ設定
		this.gIcon = new GameIcon();
		// The icon holder goes into the system data cache under a fixed key and is cleared in
		// clear(); SceneFormRank stores its own holder under the same key.
		this.ctr.System().data().setCache("GAME_ICON_KEY", this.gIcon);

		this.gStatus = new GameStatus(this.ctr.System(), this.ctr.Context());


		// 背景作成
		this.pMap = new Drawable(SignalImage.MAP_SUB, this.ctr.System());
		this.pMap.P(this.ctr.Window().CBPos(this.pMap.R()));
		this.addDrawable(this.pMap);


		// ステータス作成
		this.pStatus = new DrawableStatus(this.pMap.R(), this.ctr.System());
		this.pStatus.setText("へんせい");
		this.pStatus.setStone(this.gStatus.getMaterial(SignalMaterial.ST_STONE));
		this.pStatus.setStoneBonus(this.ctr.System(), this.ctr.Context());
		this.pStatus.setCoinAndMedal(this.gStatus.getMaterial(SignalMaterial.ST_COIN), this.gStatus.getMaterial(SignalMaterial.ST_MEDAL));
		this.addDrawable(this.pStatus);


		// コントローラー作成
		this.pMenu = new DrawableMenu(this.pMap.R());
		this.pMenu.setupBack(this.ctr.System());
		this.addDrawable(this.pMenu);


		// キャラパーティー作成
		this.pCharasSet = new DrawableDataSetFormChara(this.ctr.Window().R());
		this.pCharasSet.setCustomPos(new PointF(120, 210));
		// A single slot is enough, because setup(DrawableDataSetFormChara) passes at most one
		// character, the one matching the key.
		this.pCharasSet.setCustomNum(1);
		this.setup(this.pCharasSet);
		this.addDrawable(this.pCharasSet);


		// 装備パーティー作成
		this.pEquipsSet = new DrawableDataSetEquip(this.ctr.Window().R());
		this.pEquipsSet.setCustomPos(new PointF(0, 350));
		// Loads the key character's equipment set; setup is called again after every change in the
		// list callback so the set shows the new state.
		this.setup(this.pEquipsSet);
		this.addDrawable(this.pEquipsSet);


		// リスト作成
		this.pListEquip = new DrawableListEquip(this.ctr.Window().R(), this.ctr, this.mgr, this, this);
		this.pListEquip.setSelfSelectable(true);

		this.addList(this.pListEquip);

	}


	/**
	 * キャラセット情報のセットアップ
	 */
	private void setup(DrawableDataSetFormChara cs)
	{

		// キャラクターデータ取得
		List<GameDataChara> list_gc = this.gStatus.getCharas(); // キャラクターデータ一覧


		// コレクションセット
		List<GameChara> list = new ArrayList<>();

		// A linear search over all owned characters that stops at the first match. Later
		// duplicates are ignored, and when nothing matches the set receives an empty list.
		// GameChara receives i, the index in the full character list, not 0.
		for (int i = 0; i < list_gc.size(); i++)
		{
			// コレクションに一致したら
			if (this.gKey.getSignal().Chara() == list_gc.get(i).getSignalId())
			{
				list.add(new GameChara(this.ctr.System(), this.ctr.Context(), i, list_gc.get(i), this.gStatus));

				break;
			}
		}


		// パーティセットアップ
		cs.setup(list, this.ctr.System(), this.ctr.Context());

	}


	/**
	 * 装備セット情報のセットアップ
	 */
	private void setup(DrawableDataSetEquip es)
	{

		// キー設定
		// これはsetup()が数回呼びだされても変わらない
		es.setup(this.gStatus.getEquipsSet(this.gKey.getSignal().Chara()), this.ctr.System());


		// キャプション設定
		es.setCaption(this.ctr.System());

	}


	@Override
	public void clear()
	{

		// The base scene is cleaned up first, then the icon holder that was stored in the cache.
		super.clear();


		// ゲームデータ破棄
		if (this.gIcon != null)
			this.gIcon.clear();

	}


	@Override
	public boolean tap(PointF p)
	{

		// The first handler that consumes the tap returns true, so anything the base scene takes
		// never reaches the equipment set or the back button.
		if (super.tap(p))
		{
			return true;
		}


		// 装備セットタップ
		if (this.tapToEquipsSet(p))
		{
			return true;
		}


		// 戻るメニュータップ
		if (this.pMenu != null && this.pMenu.isCollisionBack(p))
		{
			this.tapToMenuBack();
			return true;
		}


		return false;
	}

	/**
	 * 装備セットタップ
	 */
	private boolean tapToEquipsSet(PointF p)
	{
		// Returning false here lets tap() go on to check the back button.
		if (this.pEquipsSet == null)
			return false;


		// タップされたドロアブル取得
		final DrawableParts TapDrawable = this.pEquipsSet.tapOnParts(p); // タップされたドロアブル


		if (TapDrawable == null)
			return false;


		// タップアニメアクション
		this.tapOnDrawable(TapDrawable, SignalAudioSound.BUTTON, new DrawableListener()
		{
			public void onMotionEnd()
			{
				// 選択されたパーティインデックス取得
				final int LastTapIndexAt = pEquipsSet.getLastTapIndexAt(); // 選択されたパーティドロアブルインデックス


				// 引数用ゲームデータ作成
				final GameDataEquip ParamData = (TapDrawable.getKey() != null) ? (GameDataEquip) TapDrawable.getKey() : null; // 選択データ情報
				// ParamData is null when the tapped slot is empty; the later branches depend on
				// this.
				final SignalCharaModel ParamChara = SignalCharaModel.findByID(gKey.getSignal().Chara()); // 選択キャラクター情報


				// アイテムリスト設定
				pListEquip.setSelectableCost(Math.max(0, Math.min(GameUtil.maxCost(), GameUtil.maxCost() - GameUtil.costs(pEquipsSet.getSet()) + ((ParamData != null) ? GameUtil.cost(ParamData) : 0))));
				// The limit is maxCost minus the set's total cost plus the tapped item's own cost,
				// since that item would be replaced, clamped to 0..maxCost. Example: max 10, set
				// total 8, tapped item 3 gives 5; an empty slot gives 2.
				pListEquip.showList(ParamData, ParamChara, gStatus, pStatus, ctr.System(), ctr.Context(), new DrawableListCallback()
				{
					public void onSelected(Object obj)
					{
						// 引数のゲームデータキャスト
						GameDataEquip GDB = (GameDataEquip) obj;


						// 選択装備未設定の場合
						if (ParamData == null)
						{
							// データ交換
							GDB.setEquip(ParamChara.Id(), LastTapIndexAt + 1); // 装備セット番号（※ 0 oriの LastTapIndexAt に １込みなので注意）

							// Empty slot: the selected item takes the slot. Tapping the third slot
							// (index 2) stores number 3.
							gStatus.setEquip(GDB);
						}
						// 既に選択装備が設定されている場合
						else
						{
							// 同一データ選択
							if (ParamData.getSignalId() == GDB.getSignalId())
							{
								// [2枚以上] の場合 - データ解除
								if (pEquipsSet.getSet().size() >= 2)
								{
									// クリア
									ParamData.clearEquip();

									// The same item picked again is removed only while the set
									// holds two or more, so the last item can't be removed. With
									// one item nothing changes, but the list still closes.
									gStatus.setEquip(ParamData);
								}
							}
							// 別データ選択
							else
							{
								// 選択装備が既に装備済みの場合
								if (GDB.isEquip(ParamChara.Id()))
								{
									// データ交換
									ParamData.setEquip(ParamChara.Id(), GDB.getEquipNo()); // 前装備設定
									// ParamData already took GDB's old number on the line above.
									// GDB moves only now, because reading getEquipNo after this
									// would give the tapped slot.
									GDB.setEquip(ParamChara.Id(), LastTapIndexAt + 1); // 装備セット番号（※ 0 oriの LastTapIndexAt に １込みなので注意）

									// Both changed items are saved so the swap lasts.
									gStatus.setEquip(ParamData);
									gStatus.setEquip(GDB);
								}
								// 新規指定
								else
								{
									// データ交換
									ParamData.clearEquip();

									// The selected item is not worn by this character, so the
									// tapped item is removed and the new item takes its slot.
									GDB.setEquip(ParamChara.Id(), LastTapIndexAt + 1); // 装備セット番号（※ 0 oriの LastTapIndexAt に １込みなので注意）

									gStatus.setEquip(ParamData);
									gStatus.setEquip(GDB);
								}
							}
						}


						// パーティセットアップ
						setup(pEquipsSet);


						// 装備リスト消去
						pListEquip.hideList();
					}
				});
			}
		});


		// Returns true as soon as a slot part is hit; the list opens later, in onMotionEnd.
		return true;
	}


	/**
	 * 戻るメニュータップ
	 */
	private void tapToMenuBack()
	{
		// 戻るアクション
		this.tapOnDrawable(this.pMenu.getDrawableBack(), SignalAudioSound.BUTTON, new DrawableListener()
		{
			public void onMotionEnd()
			{
				// Leaves through back(), so the button and a direct back() go to the same place.
				back();
			}
		});

	}


	@Override
	public boolean drag(PointF p, PointF s, boolean fb, boolean fs)
	{

		// The base scene's result is ignored; this scene always reports drags as unhandled.
		if (super.drag(p, s, fb, fs))
		{

		}


		return false;
	}


	@Override
	public boolean back()
	{

		// Always a fresh SceneForm; no state from this scene is handed over.
		this.mgr.setScene(new SceneForm(this.ctr, this.mgr));


		return true;
	}


	@Override
	public void update()
	{

		super.update();

	}


	@Override
	public void draw(Canvas c)
	{

		super.draw(c);


		// The overlay is drawn after the scene's drawables so it paints over them.
		super.drawOverlay(c);
	}
}
