/*
 * Runs the party formation screen: a map backdrop, a status bar with stones, coins and medals, a
 * back menu, and three set areas for each character, its first set equipment and its first set
 * skill, all filled from one shared GameStatus. Taps go to the base scene first, then to the
 * character, equipment and skill areas, then to the back button; the first handler that takes the
 * tap ends the search. Character taps open a level-up selector that spends coins and rebuilds the
 * character area, while equipment and skill taps switch to their own scenes. Back returns to
 * SceneMain.
 */
package jp.co.lanrotra.gamedungeonquest6.scene;

import android.graphics.Canvas;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

import jp.co.lanrotra.gamedungeonquest6.data.GameDataChara;
import jp.co.lanrotra.gamedungeonquest6.data.GameDataEquip;
import jp.co.lanrotra.gamedungeonquest6.data.GameDataSkill;
import jp.co.lanrotra.gamedungeonquest6.data.PhoneData;
import jp.co.lanrotra.gamedungeonquest6.drawable.DrawableDataSetFormChara;
import jp.co.lanrotra.gamedungeonquest6.drawable.DrawableDataSetFormEquip;
import jp.co.lanrotra.gamedungeonquest6.drawable.DrawableDataSetFormSkill;
import jp.co.lanrotra.gamedungeonquest6.drawable.DrawableListEquip;
import jp.co.lanrotra.gamedungeonquest6.drawable.DrawableMenu;
import jp.co.lanrotra.gamedungeonquest6.drawable.DrawableSelector;
import jp.co.lanrotra.gamedungeonquest6.drawable.DrawableSelectorListener;
import jp.co.lanrotra.gamedungeonquest6.drawable.DrawableStatus;
import jp.co.lanrotra.gamedungeonquest6.drawable.callback.DrawableListCallback;
import jp.co.lanrotra.gamedungeonquest6.game.GameChara;
import jp.co.lanrotra.gamedungeonquest6.game.GameIcon;
import jp.co.lanrotra.gamedungeonquest6.game.GameStatus;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalAudioSound;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalCharaModel;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalEquip;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalImage;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalMaterial;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalSkill;
import jp.co.lanrotra.gamedungeonquest6.util.ColorUtil;
import jp.co.lanrotra.gamedungeonquest6.util.GameUtil;
import jp.co.lanrotra.gamedungeonquest6.util.MsgUtil;
import jp.game.contents.common.view.SurfaceViewController;
import jp.game.contents.common.view.drawable.Drawable;
import jp.game.contents.common.view.drawable.DrawableParts;
import jp.game.contents.common.view.drawable.listener.DrawableListener;
import jp.game.contents.common.view.scene.SceneMgrController;

public class SceneForm
    extends SceneBase
{
    public static final int _MAX_SKILLSET_NUM       = 6;

    /**
     * Created in the constructor and published through the system data cache, so clear() has to
     * release it when the scene is torn down.
     */
    private GameIcon gIcon = null;
    /**
     * Holds the saved characters, sets and materials; each setup overload reads it again, so a
     * rebuild shows whatever was last written to it.
     */
    private GameStatus gStatus = null;
    private Drawable pMap = null;
    private DrawableStatus pStatus = null;
    private DrawableMenu pMenu = null;
    private DrawableDataSetFormChara pCharasSet = null;
    private DrawableDataSetFormEquip pEquipsSet = null;
    private DrawableDataSetFormSkill pSkillsSet = null;
    private DrawableListEquip pListEquip = null;

    public SceneForm(SurfaceViewController ctr, SceneMgrController mgr)
    {
        super(ctr, mgr);

        // --------------------------------------------------
        //   ゲームアイコン
        // --------------------------------------------------
        gIcon = new GameIcon();
        // Other code can look up this same instance under this key while the scene is alive.
        ctr.System().data().setCache("GAME_ICON_KEY", gIcon);

        // --------------------------------------------------
        //   ゲームステータス
        // --------------------------------------------------
        gStatus = new GameStatus(ctr.System(), ctr.Context());

        // --------------------------------------------------
        //   マップ
        // --------------------------------------------------
        pMap = new Drawable(SignalImage.MAP_SUB, ctr.System());
        // Places the map with the window's CBPos of the map's own rectangle; the status bar and
        // menu below are built from pMap.R(), so the map must be placed before them.
        pMap.P(ctr.Window().CBPos(pMap.R()));
        addDrawable(pMap);

        // --------------------------------------------------
        //   ステータス
        // --------------------------------------------------
        pStatus = new DrawableStatus(pMap.R(), ctr.System());
        pStatus.setText("へんせい");
        pStatus.setStone(
            gStatus.getMaterial(SignalMaterial.ST_STONE));
        pStatus.setStoneBonus(ctr.System(), ctr.Context());
        pStatus.setCoinAndMedal(
            gStatus.getMaterial(SignalMaterial.ST_COIN),
            gStatus.getMaterial(SignalMaterial.ST_MEDAL));
        addDrawable(pStatus);

        // --------------------------------------------------
        //   メニュー
        // --------------------------------------------------
        pMenu = new DrawableMenu(pMap.R());
        pMenu.setupBack(ctr.System());
        addDrawable(pMenu);

        // --------------------------------------------------
        //   セットエリア
        // --------------------------------------------------
        pCharasSet = new DrawableDataSetFormChara(ctr.Window().R());
        // Each set area is filled from gStatus before it is added; the same setup overloads are
        // called again after a level-up or equipment swap to refresh the area in place.
        setup(pCharasSet);
        addDrawable(pCharasSet);
        pEquipsSet = new DrawableDataSetFormEquip(ctr.Window().R());
        setup(pEquipsSet);
        addDrawable(pEquipsSet);
        pSkillsSet = new DrawableDataSetFormSkill(ctr.Window().R());
        setup(pSkillsSet);
        addDrawable(pSkillsSet);

        // --------------------------------------------------
        //   リスト
        // --------------------------------------------------
        pListEquip = new DrawableListEquip(
            ctr.Window().R(), ctr, mgr, this, this);
        // The equipment list is registered through addList, not addDrawable; in this class it is
        // opened only by tapToEquipsSetEasily.
        addList(pListEquip);

        // --------------------------------------------------
        //   ヘルプ
        // --------------------------------------------------
        if (!PhoneData.loadFlag(PhoneData.FLAG.HELP_FORM, ctr.Context())) {
            PhoneData.saveFlag(PhoneData.FLAG.HELP_FORM, true, ctr.Context());
            showMsg(MsgUtil.generateHelpAt(PhoneData.FLAG.HELP_FORM, pMap.R(), ctr.System()), new DefaultMessageListener());
        }
    }
    /**
     * Wraps each stored character in a GameChara, passing its position in gStatus's list as the
     * index; the area's parts later carry these objects as tap keys. An empty list gives an empty
     * area.
     */
    private void setup(DrawableDataSetFormChara draw)
    {
        List<GameDataChara> list = gStatus.getCharas();
        List<GameChara> param = new ArrayList<GameChara>();
        for (int i = 0; i < list.size(); i++) {
            GameChara data = new GameChara(ctr.System(), ctr.Context(), i, list.get(i), gStatus);
            param.add(data);
        }
        draw.setup(param, ctr.System(), ctr.Context());
    }
    /**
     * Builds one equipment entry per character, in the same order as the characters: the first
     * item of that character's set, or a freshly generated E1001 (with argument 1) when the set is
     * null or empty, so the list length always equals the character count.
     */
    private void setup(DrawableDataSetFormEquip draw)
    {
        List<GameDataEquip> param = new ArrayList<GameDataEquip>();
        List<GameDataChara> charaType = gStatus.getCharas();
        for (GameDataChara chara : charaType) {
            List<GameDataEquip> list = gStatus.getEquipsSet(chara.getSignalId());
            // セットをする
            if (list != null && list.size() > 0) {
                param.add(list.get(0));
            } else {
                // 初期装備
                GameDataEquip data = GameUtil.generateDataEquip(
                    SignalEquip.E1001, 1);
                param.add(data);
            }
        }
        draw.setup(param, ctr.System(), ctr.Context());

    }
    /**
     * Same per-character pass for skills, but the default depends on the model: C1 gets S11011, C2
     * S12011, C3 S13011, C4 S14011, and any other id falls back to S11011.
     */
    private void setup(DrawableDataSetFormSkill draw)
    {
        List<GameDataSkill> param = new ArrayList<GameDataSkill>();
        List<GameDataChara> charaType = gStatus.getCharas();
        for (GameDataChara chara : charaType) {
            List<GameDataSkill> list = gStatus.getSkillsSet(chara.getSignalId());
            // セットをする
            if (list != null && list.size() > 0) {
                param.add(list.get(0));
            } else {
                // 初期装備
                if ( chara.getSignalId() == SignalCharaModel.C1.Id()) {
                    GameDataSkill data = GameUtil.generateDataSkill(SignalSkill.S11011);
                    param.add(data);
                } else if (chara.getSignalId() == SignalCharaModel.C2.Id()) {
                    GameDataSkill data = GameUtil.generateDataSkill(SignalSkill.S12011);
                    param.add(data);
                } else if (chara.getSignalId() == SignalCharaModel.C3.Id()) {
                    GameDataSkill data = GameUtil.generateDataSkill(SignalSkill.S13011);
                    param.add(data);
                } else if (chara.getSignalId() == SignalCharaModel.C4.Id()) {
                    GameDataSkill data = GameUtil.generateDataSkill(SignalSkill.S14011);
                    param.add(data);
                } else {
                    GameDataSkill data = GameUtil.generateDataSkill(SignalSkill.S11011);
                    param.add(data);
                }
            }
        }
        draw.setup(param, ctr.System(), ctr.Context());

    }
    @Override
    public void clear()
    {
        // The base scene is cleared first, then the cached icon is released.
        super.clear();

        if (gIcon != null) {
            gIcon.clear();
        }
    }
    @Override
    public boolean tap(PointF p)
    {
        // The base scene gets the tap first, so whatever it handles is never passed on to the set
        // areas or the back button here.
        if ( super.tap(p) ) { return true; }

        if (tapToCharasSet(p)) { return true; }
        if (tapToEquipsSet(p)) { return true; }
        if (tapToSkillsSet(p)) { return true; }

        // 戻るボタン
        if (pMenu != null && pMenu.isCollisionBack(p)) {
            tapToMenuBack();
            return true;
        }

        return false;
    }
    /**
     * A part is only actionable when it has a key; for this area the key is the GameChara given in
     * setup, and the selector opens once the press motion ends.
     */
    private boolean tapToCharasSet(final PointF p)
    {
        if (pCharasSet == null) { return false; }
        final DrawableParts tapped = pCharasSet.tapOnParts(p);
        if (tapped == null) { return false; }
        if (tapped.getKey() == null) { return false; }
        tapOnDrawable(tapped, SignalAudioSound.BUTTON, new DrawableListener() {
            @Override
            public void onMotionEnd()
            {
                showCharaLevelup((GameChara)tapped.getKey());
            }
        });
        return true;
    }
    /**
     * Opens the equipment list for the tapped item. After a choice, the old item loses its owner,
     * the new one is set on the same character, both are saved and the areas are rebuilt.
     */
    private boolean tapToEquipsSetEasily(final PointF p)
    {
        if (pEquipsSet == null) { return false; }
        final DrawableParts tapped = pEquipsSet.tapOnParts(p);
        if (tapped == null) { return false; }
        tapOnDrawable(tapped, SignalAudioSound.BUTTON, new DrawableListener(){
            @Override
            public void onMotionEnd() {
                final GameDataEquip paramData = (GameDataEquip)tapped.getKey();
                // The owning character is taken from the item's signal, not from the tapped part's
                // position.
                final SignalCharaModel paramChara = SignalCharaModel.findByID(paramData.getSignal().Chara());
                pListEquip.showList(
                    paramData, paramChara, gStatus, pStatus, ctr.System(), ctr.Context(),
                    new DrawableListCallback()
                    {
                        @Override
                        public void onSelected(Object data)
                        {
                            GameDataEquip peferData = (GameDataEquip)data;
                            // paramDataをクリア
                            paramData.clearEquip();
                            // セットを入れ替え
                            peferData.setEquip(paramChara.Id(), 1);
                            // セーブ
                            gStatus.setEquip(paramData);
                            gStatus.setEquip(peferData);
                            // 再構築
                            setup(pCharasSet);
                            setup(pEquipsSet);
                            // 戻る
                            pListEquip.hideList();
                        }
                    });
            }
        });
        return true;
    }
    /**
     * Hands the tapped item to a new SceneFormEquip, which replaces this scene once the press
     * animation finishes.
     */
    private boolean tapToEquipsSet(final PointF p)
    {
        if (pEquipsSet == null) { return false; }
        final DrawableParts tapped = pEquipsSet.tapOnParts(p);
        if (tapped == null) { return false; }
        if (tapped.getKey() == null) { return false; }
        tapOnDrawable(tapped, SignalAudioSound.BUTTON, new DrawableListener() {
            @Override
            public void onMotionEnd()
            {
                mgr.setScene(new SceneFormEquip(
                    (GameDataEquip)tapped.getKey(), ctr, mgr));
            }
        });
        return true;
    }
    /**
     * Same pattern for skills: the tapped skill data is passed to SceneFormSkill after the motion
     * ends.
     */
    private boolean tapToSkillsSet(final PointF p)
    {
        if (pSkillsSet == null) { return false; }
        final DrawableParts tapped = pSkillsSet.tapOnParts(p);
        if (tapped == null) { return false; }
        if (tapped.getKey() == null) { return false; }
        tapOnDrawable(tapped, SignalAudioSound.BUTTON, new DrawableListener() {
            @Override
            public void onMotionEnd()
            {
                mgr.setScene(new SceneFormSkill(
                    (GameDataSkill)tapped.getKey(), ctr, mgr));
            }
        });
        return true;
    }
    // メニューの戻るをタップ
    private void tapToMenuBack()
    {
        // Plays the button press on the menu's back drawable and only then leaves through back().
        tapOnDrawable(pMenu.getDrawableBack(), SignalAudioSound.BUTTON, new DrawableListener() {
            @Override
            public void onMotionEnd()
            {
                back();
            }
        });
    }
    @Override
    public boolean drag(PointF p1, PointF p2, boolean isDown, boolean isMove)
    {
        // The base scene still receives the drag, but its result is ignored and this scene always
        // reports the drag as unhandled.
        if ( super.drag(p1, p2, isDown, isMove) ) {}
        return false;
    }
    @Override
    public boolean back()
    {
        // Leaving always goes to SceneMain and reports the back action as handled.
        mgr.setScene(new SceneMain(ctr, mgr));
        return true;
    }
    @Override
    public void update()
    {
        super.update();
    }
    @Override
    public void draw(Canvas canvas)
    {
        // The overlay is drawn after the base layers, so it sits on top of them.
        super.draw(canvas);
        super.drawOverlay(canvas);
    }

    // --------------------------------------------------
    //
    //   キャラクターのレベルアップ
    //
    // --------------------------------------------------
    private void showCharaLevelup(final GameChara chara)
    {
        // Chooses one of three layouts: at level 99 or above, either a rank-limit notice (rank
        // over 15) or a rebirth option that opens SceneFormRank; if coins cannot pay the next
        // level, a notice with coins/cost; otherwise a one-level option and, for ranked
        // characters, a multi-level option. A close entry is always added last.
        final GameDataChara charaData = chara.getData();
        final int coins = gStatus.getMaterial(SignalMaterial.ST_COIN);
        // Cost of the next level is levelCoin of the character's coin level, truncated to int; the
        // multi-level loop below grows it.
        int nextCoins = (int)GameUtil.levelCoin(chara.getLvForCoin());
        DrawableSelector selector = new DrawableSelector(ctr.Window().R(), ctr.System());
        if (chara.getLv() >= 99) {
            if (charaData.getRank() > 15) {
                selector.addValue("てんせいレベルじょうげんです",
                    0xFF888888, false, null);
            } else {
                selector.addValue("てんせいする", new DrawableSelectorListener() {
                    @Override
                    public void onTap()
                    {
                        hideSelector();
                        mgr.setScene(new SceneFormRank(charaData, ctr, mgr));
                    }
                });
            }
        }
        else if (coins < nextCoins) {
            selector.addValue("レベルアップできません",
                ColorUtil.SYU, false, null);
            selector.addValue(String.format("%d/%d", coins, nextCoins),
                0xFF888888, false, null);
        }
        else {
            selector.addValue(String.format("%s LV%d+1", chara.getCaption(), chara.getLv()),
                ColorUtil.ASAGI, false, null);
            selector.addValue(String.format("%d/%d", coins, nextCoins),
                ColorUtil.GOLD, false, null);
            // The one-level option must charge only the first level's cost, so it is copied here
            // before the loop below raises nextCoins.
            final int coinCost = nextCoins;
            selector.addValue("レベルアップする", new DrawableSelectorListener() {
                @Override
                public void onTap()
                {
                    hideSelector();
                    ctr.Audio().playSound(SignalAudioSound.LEVELUP);
                    // Levels up first, then takes the coins, then refreshes the coin display and
                    // rebuilds the character area so the new level shows.
                    gStatus.execLevelup(chara.getData(), 1);
                    gStatus.addMaterial(SignalMaterial.ST_COIN, -coinCost);
                    pStatus.setCoinAndMedal(
                        gStatus.getMaterial(SignalMaterial.ST_COIN),
                        gStatus.getMaterial(SignalMaterial.ST_MEDAL));
                    setup(pCharasSet);
                }
            });
            // Only characters with rank above 0 get the bulk option; it adds levels while the
            // running total is affordable and the target stays below 99.
            if (charaData.getRank() > 0) {
                int lv = chara.getLv() + 1;
                int stage = 1;
                // Example with 100 coins, level 10 and costs of 20, 30, 40, 50: the totals are 20,
                // then 50 (stage 2), then 90 (stage 3), and 140 is over 100, so the option reads
                // LV10+3 at 90 coins. From level 98, lv starts at 99, the loop never runs and
                // stage stays 1.
                while (lv < 99) {
                    int _nextCoin = (int)GameUtil.levelCoin(chara.getLvForCoin() + stage);
                    int _stackCoin = nextCoins + _nextCoin;
                    if (coins < _stackCoin) { break; }
                    stage++;
                    lv++;
                    nextCoins = _stackCoin;
                }
                // Stage 1 would repeat the one-level option, so the bulk entry appears only when
                // at least two levels are affordable.
                if (stage > 1) {
                    selector.addValue(
                        String.format("%s LV%d+%d", chara.getCaption(), chara.getLv(), stage),
                        ColorUtil.YAMABUKI, false, null);
                    selector.addValue(String.format("%d/%d", coins, nextCoins),
                        ColorUtil.GOLD, false, null);
                    // The loop variables keep changing, so the stage and total cost are frozen
                    // here for the listener.
                    final int _stage = stage;
                    final int _coinCost = nextCoins;
                    selector.addValue("レベルアップする", new DrawableSelectorListener() {
                        @Override
                        public void onTap()
                        {
                            hideSelector();
                            ctr.Audio().playSound(SignalAudioSound.LEVELUP);
                            gStatus.execLevelup(chara.getData(), _stage);
                            gStatus.addMaterial(SignalMaterial.ST_COIN, -_coinCost);
                            pStatus.setCoinAndMedal(
                                gStatus.getMaterial(SignalMaterial.ST_COIN),
                                gStatus.getMaterial(SignalMaterial.ST_MEDAL));
                            setup(pCharasSet);
                        }
                    });
                }
            }
        }
        // Closing only hides the selector; nothing is spent.
        selector.addValue("とじる", new DrawableSelectorListener() {
            @Override
            public void onTap()
            {
                hideSelector();
            }
        });

        showSelector(selector);
    }
}
