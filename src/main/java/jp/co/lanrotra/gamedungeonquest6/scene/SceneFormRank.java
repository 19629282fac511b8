/*
 * Rank-up screen for one character. It shows the current character above two candidate results
 * from GameUtil.generateDataCharaForRankUp, types 0 and 1, with a button for each type. Pressing a
 * button plays a sound, saves a generated character of that type through GameStatus and returns to
 * SceneForm. The back button returns without saving. The icon cache, tap order and back behaviour
 * follow the same pattern as SceneFormEquip.
 */
package jp.co.lanrotra.gamedungeonquest6.scene;

import android.graphics.Canvas;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

import jp.co.lanrotra.gamedungeonquest6.data.GameDataChara;
import jp.co.lanrotra.gamedungeonquest6.drawable.DrawableDataSetFormChara;
import jp.co.lanrotra.gamedungeonquest6.drawable.DrawableMenu;
import jp.co.lanrotra.gamedungeonquest6.drawable.DrawableStatus;
import jp.co.lanrotra.gamedungeonquest6.game.GameChara;
import jp.co.lanrotra.gamedungeonquest6.game.GameIcon;
import jp.co.lanrotra.gamedungeonquest6.game.GameStatus;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalAudioSound;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalImage;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalMaterial;
import jp.co.lanrotra.gamedungeonquest6.util.GameUtil;
import jp.co.lanrotra.gamedungeonquest6.util.TextUtil;
import jp.game.contents.common.view.SurfaceViewController;
import jp.game.contents.common.view.drawable.Drawable;
import jp.game.contents.common.view.drawable.DrawableText;
import jp.game.contents.common.view.drawable.listener.DrawableListener;
import jp.game.contents.common.view.scene.SceneMgrController;

/**
 * ランクアップ画面
 */
public class SceneFormRank extends SceneBase
{

	// ゲームキー
	private GameDataChara gKey = null;

	// ゲームデータ
	private GameIcon gIcon = null;
	private GameStatus gStatus = null;

	// 背景
	private Drawable pMap = null;

	// ステータス
	private DrawableStatus pStatus = null;

	// コントローラー
	private DrawableMenu pMenu = null;

	// ランクアップ前キャラパーティ
	private DrawableDataSetFormChara pSrcCharasSet = null;

	// ランクアップ後キャラパーティ
	private DrawableDataSetFormChara pDstCharasSet = null;

	// 実行ボタン
	private DrawableText pBtnRankUpAlpha = null;
	private DrawableText pBtnRankUpBeta = null;


	public SceneFormRank(GameDataChara key, SurfaceViewController ctr, SceneMgrController mgr)
	{
		super(ctr, mgr);


		// フィールド情報取得
		this.gKey = key;


		// ゲームデータ設定
		this.gIcon = new GameIcon();
		// Uses the same cache key as SceneFormEquip; the holder is cleared in clear().
		this.ctr.System().data().setCache("GAME_ICON_KEY", this.gIcon);

		this.gStatus = new GameStatus(this.ctr.System(), this.ctr.Context());


		// 背景作成
		this.pMap = new Drawable(SignalImage.MAP_SUB, this.ctr.System());
		this.pMap.P(this.ctr.Window().CBPos(this.pMap.R()));
		this.addDrawable(this.pMap);


		// ステータス作成
		this.pStatus = new DrawableStatus(this.pMap.R(), this.ctr.System());
		this.pStatus.setText("てんせい");
		this.pStatus.setStone(this.gStatus.getMaterial(SignalMaterial.ST_STONE));
		this.pStatus.setStoneBonus(this.ctr.System(), this.ctr.Context());
		this.pStatus.setCoinAndMedal(this.gStatus.getMaterial(SignalMaterial.ST_COIN), this.gStatus.getMaterial(SignalMaterial.ST_MEDAL));
		this.addDrawable(this.pStatus);


		// コントローラー作成
		this.pMenu = new DrawableMenu(this.pMap.R());
		this.pMenu.setupBack(this.ctr.System());
		this.addDrawable(this.pMenu);


		// ランクアップ前キャラパーティー作成
		this.pSrcCharasSet = new DrawableDataSetFormChara(this.ctr.Window().R());
		this.pSrcCharasSet.setCustomPos(new PointF(120, 240));
		this.pSrcCharasSet.setCustomNum(1);
		// The upper set holds just the key character.
		this.setup(this.pSrcCharasSet, this.generateSrcCharaSet());
		this.addDrawable(this.pSrcCharasSet);


		// ランクアップ後キャラパーティー作成
		this.pDstCharasSet = new DrawableDataSetFormChara(this.ctr.Window().R());
		this.pDstCharasSet.setCustomPos(new PointF(0, 380));
		this.pDstCharasSet.setCustomNum(2);
		this.pDstCharasSet.setCustomRow(2);
		// The entry order matches the buttons: entry 0 is type 0 (Alpha button), entry 1 is type 1
		// (Beta button).
		this.setup(this.pDstCharasSet, this.generateDstCharaSet());
		this.addDrawable(this.pDstCharasSet);


		// 実行ボタン1作成
		this.pBtnRankUpAlpha = TextUtil.generate(SignalImage.BTN_EXECUTE, this.ctr.System());
		this.pBtnRankUpAlpha.P(new PointF(0, 500));
		this.pBtnRankUpAlpha.setText("ひかりてんせい");
		this.pBtnRankUpAlpha.setTextSize(16);
		this.pBtnRankUpAlpha.setTextAlign(1, 1);


		this.addDrawable(this.pBtnRankUpAlpha);


		// 実行ボタン2作成
		this.pBtnRankUpBeta = TextUtil.generate(SignalImage.BTN_EXECUTE, this.ctr.System());
		this.pBtnRankUpBeta.P(new PointF(240, 500));
		this.pBtnRankUpBeta.setText("やみてんせい");
		this.pBtnRankUpBeta.setTextSize(16);
		this.pBtnRankUpBeta.setTextAlign(1, 1);

		this.addDrawable(this.pBtnRankUpBeta);
	}


	/**
	 * 生成パーティ
	 */
	private List<GameDataChara> generateSrcCharaSet()
	{
		// Wraps the key in a list so the shared setup method can take it.
		List<GameDataChara> list = new ArrayList<>();

		// キャラ追加
		list.add(this.gKey);


		return list;
	}


	/**
	 * 生成キャラクター
	 */
	private List<GameDataChara> generateDstCharaSet()
	{
		List<GameDataChara> list = new ArrayList<>();

		// キャラ追加
		list.add(GameUtil.generateDataCharaForRankUp(this.gKey, 0));
		// These entries are only a preview. tapToRankUp calls generateDataCharaForRankUp again at
		// tap time instead of reusing them.
		list.add(GameUtil.generateDataCharaForRankUp(this.gKey, 1));


		return list;
	}


	/**
	 * キャラセット情報のセットアップ
	 */
	private void setup(DrawableDataSetFormChara cs, List<GameDataChara> list_gc)
	{

		// コレクションセット
		List<GameChara> list = new ArrayList<>();

		for (int i = 0; i < list_gc.size(); i++)
		{
			// Unlike the equipment screen, every given entry is added, with its own index in this
			// short list.
			list.add(new GameChara(this.ctr.System(), this.ctr.Context(), i, list_gc.get(i), this.gStatus));
		}


		// パーティセットアップ
		cs.setup(list, this.ctr.System(), this.ctr.Context());

	}


	@Override
	public void clear()
	{

		super.clear();


		// ゲームデータ破棄
		if (this.gIcon != null)
			this.gIcon.clear();

	}


	@Override
	public boolean tap(PointF p)
	{

		// The base scene gets the tap first; the two buttons are checked before the back button.
		if (super.tap(p))
		{
			return true;
		}


		// ランクアップタップ
		if (this.pBtnRankUpAlpha != null && this.pBtnRankUpAlpha.collision(p))
		{
			// The type passed here must match the preview order, which has type 0 first.
			this.tapToRankUp(this.pBtnRankUpAlpha, 0);
			return true;
		}

		if (this.pBtnRankUpBeta != null && this.pBtnRankUpBeta.collision(p))
		{
			// Type 1, the lower preview's second entry.
			this.tapToRankUp(this.pBtnRankUpBeta, 1);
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
	 * ランクアップタップ処理
	 */
	private void tapToRankUp(Drawable d, final int RankUpType)
	{
		// タップアニメアクション
		this.tapOnDrawable(d, SignalAudioSound.BUTTON, new DrawableListener()
		{
			// After the tap animation: the sound plays, then a freshly generated rank-up of the
			// key for this type is saved, then back() moves to SceneForm.
			public void onMotionEnd()
			{
				// ランクアップ音声
				ctr.Audio().playSound(SignalAudioSound.LEVELUP);


				// ランクアップデータ適用
				gStatus.setChara(GameUtil.generateDataCharaForRankUp(gKey, RankUpType));

				// 戻る
				back();
			}
		});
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
				// Returns without saving, through the same back() the rank-up path uses.
				back();
			}
		});

	}


	@Override
	public boolean drag(PointF p, PointF s, boolean fb, boolean fs)
	{

		// The base result is ignored; drags are always reported as unhandled.
		if (super.drag(p, s, fb, fs))
		{

		}


		return false;
	}


	@Override
	public boolean back()
	{

		// Both the rank-up and back paths end here with a new SceneForm.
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


		// The overlay is painted after the normal drawables so it sits on top.
		super.drawOverlay(c);
	}
}
