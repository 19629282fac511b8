/*
 * Runs the main map scene of the game: on construction it seeds a first-run save, unlocks new map
 * materials from quest progress, builds the draggable map and restores its saved scroll offset. It
 * also shows a title layer, only the first time this scene is built while the shared data key is
 * unset. Either a tap on the title or the skip path calls start(), which builds the status bar,
 * menu, popup lists and online buttons and launches the online load. Each frame, update() applies
 * finished online results, refreshes AP and moves the map viewport. tap() routes touches to title,
 * status, menu, online buttons and map events in a fixed priority order.
 */
package jp.co.lanrotra.gamedungeonquest6.scene;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.net.Uri;

import java.util.Date;

import jp.co.lanrotra.gamedungeonquest6.data.GameDataMaterial;
import jp.co.lanrotra.gamedungeonquest6.data.GameDataSkill;
import jp.co.lanrotra.gamedungeonquest6.data.PhoneData;
import jp.co.lanrotra.gamedungeonquest6.drawable.DrawableListMaterial;
import jp.co.lanrotra.gamedungeonquest6.drawable.DrawableListQuestNormal;
import jp.co.lanrotra.gamedungeonquest6.drawable.DrawableListShop;
import jp.co.lanrotra.gamedungeonquest6.drawable.DrawableListStone;
import jp.co.lanrotra.gamedungeonquest6.drawable.DrawableListStoneBonus;
import jp.co.lanrotra.gamedungeonquest6.drawable.DrawableMenu;
import jp.co.lanrotra.gamedungeonquest6.drawable.DrawableMessage;
import jp.co.lanrotra.gamedungeonquest6.drawable.DrawableSelector;
import jp.co.lanrotra.gamedungeonquest6.drawable.DrawableSelectorListener;
import jp.co.lanrotra.gamedungeonquest6.drawable.DrawableStatus;
import jp.co.lanrotra.gamedungeonquest6.drawable.callback.DrawableListCallback;
import jp.co.lanrotra.gamedungeonquest6.game.GameIcon;
import jp.co.lanrotra.gamedungeonquest6.game.GameMap;
import jp.co.lanrotra.gamedungeonquest6.game.GameMapChipEv;
import jp.co.lanrotra.gamedungeonquest6.game.GameOnline;
import jp.co.lanrotra.gamedungeonquest6.game.GameStatus;
import jp.co.lanrotra.gamedungeonquest6.game.GameStoneBonus;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalAudioSound;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalCharaModel;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalEquip;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalImage;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalMap;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalMaterial;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalQuest;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalSkill;
import jp.co.lanrotra.gamedungeonquest6.util.ColorUtil;
import jp.co.lanrotra.gamedungeonquest6.util.GameUtil;
import jp.co.lanrotra.gamedungeonquest6.util.MsgUtil;
import jp.co.lanrotra.gamedungeonquest6.util.TextUtil;
import jp.co.lanrotra.gamedungeonquest6.util.TimeUtil;
import jp.game.contents.common.util.MyCalc;
import jp.game.contents.common.view.SurfaceViewController;
import jp.game.contents.common.view.drawable.Drawable;
import jp.game.contents.common.view.drawable.DrawableDrag;
import jp.game.contents.common.view.drawable.DrawableHorizontalLoop;
import jp.game.contents.common.view.drawable.DrawableText;
import jp.game.contents.common.view.drawable.listener.DrawableListener;
import jp.game.contents.common.view.drawable.motion.DrawableBlinkMotion;
import jp.game.contents.common.view.drawable.motion.DrawableConstantMoveMotion;
import jp.game.contents.common.view.drawable.motion.DrawableMoveMotion;
import jp.game.contents.common.view.loadable.LoadableListener;
import jp.game.contents.common.view.scene.SceneMgrController;

public class SceneMain extends SceneBase {

    /**
     * Key and value stored in the controller's shared data after the first title display; when the
     * stored value matches, later constructions skip the title and call start() directly.
     */
    private static final String DATA_KEY_TITLESKIP = "DATA_KEY_TITLESKIP";
    private static final String DATA_VAL_TITLESKIP = "DATA_VAL_TITLESKIP";
    private static final String WIKI_URL = "https://gamedungeonquest6.gamerch.com/";

    /**
     * Installed versionCode, or 0 if the package lookup fails; updateOnline() compares it with the
     * online version to decide whether to show the version-up button.
     */
    private int gVersion = 0;
    private GameIcon gIcon = null;
    private GameStatus gStatus = null;
    private GameOnline gOnline = null;
    private GameMap    gMap = null;

    /**
     * Draggable layer whose position P() is the map's scroll offset; updateMap() feeds it to
     * gMap.updateViewPort, and saveMapFor() persists it per map.
     */
    private DrawableDrag pMap = null;
    private Drawable     pTitle = null;
    private DrawableText pTitleButton = null;
    private DrawableHorizontalLoop pTitleFog = null;
    private DrawableHorizontalLoop pTitleFog2 = null;
    private DrawableStatus pStatus = null;
    private DrawableMenu   pMenu = null;
    private DrawableListQuestNormal pListQuestNormal = null;
    private DrawableListShop        pListShop = null;
    private DrawableListStone       pListStone = null;
    private DrawableListStoneBonus  pListStoneBonus = null;
    private DrawableListMaterial    pListSell = null;
    private DrawableText  pOnlineEvent = null;
    private DrawableText  pOnlineSell = null;
    private DrawableText  pOnlineBonus = null;
    private DrawableText  pOnlineVersionUp = null;
    /**
     * Online load state polled by updateOnline(): 0 means pending or already handled, 1 load
     * succeeded, -1 load failed, 2 skipped because the last success was under 30 seconds ago.
     */
    private int onlineOnLoaded = 0;

    /**
     * Offset used by saveMapFor() whenever it is given a null position, as on the very first run.
     */
    private static final PointF INITIAL_MAP_POS = new PointF(-474, -159);

    /**
     * Builds the scene with forMapId 0, passing it on to GameMap.
     */
    public SceneMain(SurfaceViewController _ctr, SceneMgrController _mgr) {
        this(0, _ctr, _mgr);
    }

    /**
     * forMapId is handed to GameMap with the stored map id; moveToMap() passes the material id of
     * the map being left.
     */
    public SceneMain(int forMapId, SurfaceViewController _ctr, SceneMgrController _mgr) {
        super(_ctr, _mgr);
        // Applies the stored music and sound switches before anything plays, so the first
        // playMusic call already respects them.
        if(PhoneData.loadFlag(PhoneData.FLAG.MUSIC_OFF, ctr.Context()))
            ctr.setMusicOff(true);
        if(PhoneData.loadFlag(PhoneData.FLAG.SOUND_OFF, ctr.Context()))
            ctr.setSoundOff(true);
        // On NameNotFoundException the error is recorded on the system exception stack and
        // gVersion keeps 0.
        try {
            gVersion = ctr.Context().getPackageManager().getPackageInfo(ctr.Context().getPackageName(), PackageManager.GET_ACTIVITIES).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            ctr.System().exceptionStack().stack(e);
        }
        // The icon object is also cached under a fixed key in system data, so other code holding
        // the system can reach the same instance; clear() releases it when the scene ends.
        gIcon = new GameIcon();
        ctr.System().data().setCache("GAME_ICON_KEY", gIcon);
        gStatus = new GameStatus(ctr.System(), ctr.Context());
        gStatus.setupVersion(gVersion);
        // Set only when the first-run seed below runs; it forces the saved map offset to
        // INITIAL_MAP_POS.
        boolean initial = false;
        // First-run seed needs both the device flag unset and the ST_INITIAL material not
        // positive; both are set at the end of the block, so it runs once even if only one of the
        // two stores is cleared later.
        if(!PhoneData.loadFlag(PhoneData.FLAG.INITIAL, ctr.Context()) &&
           0 >= gStatus.getMaterial(SignalMaterial.ST_INITIAL)) {
            gStatus.setMaterial(SignalMaterial.ST_MAP, 1);
            gStatus.setMaterial(SignalMaterial.ST_STORY, 1);
            gStatus.setMaterial(SignalMaterial.M0001, 1);
            gStatus.setMaterial(SignalMaterial.Q0101, 1);
            gStatus.setAp(gStatus.getApMax(), 0L, pStatus, ctr.System(), ctr.Context());
            gStatus.setChara(GameUtil.generateDataCharaForInitial(SignalCharaModel.C1, 5, 0,0,ctr.Context()));
            gStatus.setChara(GameUtil.generateDataCharaForInitial(SignalCharaModel.C2, 5, 0,0,ctr.Context()));
            gStatus.setChara(GameUtil.generateDataCharaForInitial(SignalCharaModel.C3, 5, 0,0,ctr.Context()));
            gStatus.setChara(GameUtil.generateDataCharaForInitial(SignalCharaModel.C4, 5, 0,0,ctr.Context()));
            gStatus.setEquip(GameUtil.generateDataEquip(SignalEquip.E1001, 1, SignalCharaModel.C1.Id(), 1));
            gStatus.setEquip(GameUtil.generateDataEquip(SignalEquip.E2001, 1, SignalCharaModel.C2.Id(), 1));
            gStatus.setEquip(GameUtil.generateDataEquip(SignalEquip.E3001, 1, SignalCharaModel.C3.Id(), 1));
            gStatus.setEquip(GameUtil.generateDataEquip(SignalEquip.E4001, 1, SignalCharaModel.C4.Id(), 1));
            gStatus.setSkill(GameUtil.generateDataSkill(SignalSkill.S11011, SignalCharaModel.C1.Id(), 1));
            gStatus.setSkill(GameUtil.generateDataSkill(SignalSkill.S12011, SignalCharaModel.C2.Id(), 1));
            gStatus.setSkill(GameUtil.generateDataSkill(SignalSkill.S13011, SignalCharaModel.C3.Id(), 1));
            gStatus.setSkill(GameUtil.generateDataSkill(SignalSkill.S14011, SignalCharaModel.C4.Id(), 1));
            // Marks the save itself as seeded, alongside the INITIAL device flag written below.
            gStatus.setMaterial(SignalMaterial.ST_INITIAL, 1);
            PhoneData.saveValue(PhoneData.VALUE.SORT_FORM, 1, ctr.Context());
            PhoneData.saveValue(PhoneData.VALUE.SORT_SHOP, 1, ctr.Context());
            PhoneData.saveFlag(PhoneData.FLAG.INITIAL, true, ctr.Context());
            initial = true;
        }
        {
            // Must run before GameMap is built so that maps and quests unlocked by cleared quests
            // already exist in gStatus when the map reads them.
            addNewMap();
            gMap = new GameMap(PhoneData.loadValue(PhoneData.VALUE.MAP_ID, ctr.Context()), forMapId, gStatus, ctr.System(), ctr.Context());
            pMap = new DrawableDrag(gMap.getViewRect());
            pMap.setEnableH(true);
            pMap.setEnableV(true);
            // Limits dragging to the window rectangle.
            pMap.setDragArea(ctr.Window().R());
            // The offset is always written to storage first and then read back by loadMapFor(). A
            // fresh game gets INITIAL_MAP_POS, a map with its own initial position gets that, and
            // otherwise the last saved offset for this map id is kept.
            if(true == initial)
                saveMapFor(gMap.getSignal().Id(), null);
            else if(null != gMap.getInitialPos())
                saveMapFor(gMap.getSignal().Id(), gMap.getInitialPos());
            // Works only because pMap was created above; loadMapFor() returns early while pMap is
            // null.
            loadMapFor(gMap.getSignal().Id());
            // Map0013 gets a centred fog that scrolls one pixel per frame sideways, while Map0015
            // gets a still fog anchored to the top centre. pTitleFog2 is never removed by
            // tapToStart(), so it stays after the title closes.
            if(gMap.getSignal().Id() == SignalMap.Map0013.Id()) {
                pTitleFog2 = new DrawableHorizontalLoop(SignalImage.MAP_FOG2, ctr.System());
                pTitleFog2.P(MyCalc.center(pTitleFog2.R(), ctr.Window().R()));
                pTitleFog2.startHorizontalLoop();
                pTitleFog2.setMotion(new DrawableConstantMoveMotion(new PointF(1, 0)));
                addDrawable(pTitleFog2);
            }
            else if(gMap.getSignal().Id() == SignalMap.Map0015.Id()) {
                pTitleFog2 = new DrawableHorizontalLoop(SignalImage.MAP_FOG3, ctr.System());
                pTitleFog2.P(MyCalc.centerTop(pTitleFog2.R(), ctr.Window().R()));
                addDrawable(pTitleFog2);
            }
        }
        // Title skip path: start() builds the play UI right away and the music call below is
        // skipped, which is why moveToMap() starts the new map's music itself.
        if(DATA_VAL_TITLESKIP.equals(ctr.Data().get(DATA_KEY_TITLESKIP))) {
            start();
            return;
        }
        else
            ctr.Data().set(DATA_KEY_TITLESKIP, DATA_VAL_TITLESKIP);
        // Music is started here only on the title path.
        ctr.playMusic(gMap.getSignal().Music());
        {
            // Title fog scrolls sideways at one pixel per frame and is removed with the rest of
            // the title in tapToStart().
            pTitleFog = new DrawableHorizontalLoop(SignalImage.MAP_FOG, ctr.System());
            pTitleFog.P(MyCalc.center(pTitleFog.R(), ctr.Window().R()));
            pTitleFog.startHorizontalLoop();
            pTitleFog.setMotion(new DrawableConstantMoveMotion(new PointF(1, 0)));
            addDrawable(pTitleFog);
        }
        {
            // Title image is centred and raised 36 pixels; its being non-null is what tap() uses
            // to tell that the title is still up.
            pTitle = new Drawable(SignalImage.MAP_TITLE, ctr.System());
            pTitle.P(MyCalc.addY(MyCalc.center(pTitle.R(), ctr.Window().R()), -36));
            addDrawable(pTitle);
        }
        {
            // Prompt text uses the title's rectangle, sits 12 pixels below the title's position
            // and blinks via DrawableBlinkMotion(24).
            pTitleButton = TextUtil.generate(pTitle.R(), ctr.System());
            pTitleButton.P(MyCalc.addY(pTitle.P(), 12));
            pTitleButton.setText("がめんをタッチしてください");
            pTitleButton.setTextAlign(1, 2);
            pTitleButton.setTextSize(24);
            pTitleButton.setMotion(new DrawableBlinkMotion(24));
            addDrawable(pTitleButton);
        }
    }

    /**
     * Builds the play-mode UI; called once, either from the constructor's skip path or from
     * tapToStart(). Until it runs, pStatus, pMenu and the lists are null, and tap() and updateAp()
     * rely on null checks for that.
     */
    public void start() {
        {   int m = gStatus.getMaterial(SignalMaterial.ST_STORY);
            DrawableMessage msg = MsgUtil.generateStoryAt(m, ctr.Window().R(), ctr.System());
            if(null != msg)
                showMsg(msg, new DefaultMessageListener());
        }
        {
            // Status bar is added as an overlay, so draw() paints it after the map and the regular
            // drawables.
            pStatus = new DrawableStatus(ctr.Window().R(), ctr.System());
            pStatus.setText(gMap.getSignal().Name());
            pStatus.setStone(gStatus.getMaterial(SignalMaterial.ST_STONE));
            pStatus.setStoneBonus(ctr.System(), ctr.Context());
            pStatus.setCoinAndMedal(gStatus.getMaterial(SignalMaterial.ST_COIN), gStatus.getMaterial(SignalMaterial.ST_MEDAL));
            pStatus.setAP(gStatus.getAp(), gStatus.getApMax(), ctr.System());
            addOverlay(pStatus);
        }
        {
            pMenu = new DrawableMenu(ctr.Window().R());
            pMenu.setupForm(gStatus, ctr.System());
            pMenu.setupShop(ctr.System());
            pMenu.setupConfig(ctr.System());
            addDrawable(pMenu);
        }
        {
            // Each list receives the controller, scene manager and this scene twice as its
            // callbacks; addList registers them with the base scene so they can be shown later on
            // demand.
            pListQuestNormal = new DrawableListQuestNormal(ctr.Window().R(), ctr, mgr, this, this);
            pListShop = new DrawableListShop(ctr.Window().R(), ctr, mgr, this, this);
            pListStone = new DrawableListStone(ctr.Window().R(), ctr, mgr, this, this);
            pListStoneBonus = new DrawableListStoneBonus(ctr.Window().R(), ctr, mgr, this, this);
            pListSell = new DrawableListMaterial(ctr.Window().R(), ctr, mgr, this, this);
            addList(pListQuestNormal);
            addList(pListShop);
            addList(pListStone);
            addList(pListStoneBonus);
            addList(pListSell);
        }
        // Starts the online load before the buttons are made; results are applied later in
        // update(), not here.
        startOnline();
        // Event and exchange buttons appear only once more than one map is open (ST_MAP > 1) and
        // ST_POINT is below 100. Each starts one button width off screen and slides in by its
        // width, 68 pixels above the bottom edge.
        if(1 < gStatus.getMaterial(SignalMaterial.ST_MAP) && 100 > gStatus.getMaterial(SignalMaterial.ST_POINT)) {
            pOnlineEvent = TextUtil.generate(SignalImage.BTN_EVENT, ctr.System());
            pOnlineEvent.P(MyCalc.add(MyCalc.rightBottom(pOnlineEvent.R(), ctr.Window().R()), new PointF(pOnlineEvent.W(), -68)));
            pOnlineEvent.setText("エルドラド");
            pOnlineEvent.setTextSize(16);
            pOnlineEvent.setTextColor(Color.WHITE);
            pOnlineEvent.setTextAlign(1, 1);
            pOnlineEvent.setMotion(new DrawableMoveMotion(pOnlineEvent.P(), MyCalc.addX(pOnlineEvent.P(), -pOnlineEvent.W())));
            addDrawable(pOnlineEvent);
        }
        // Same gate as the event button; this one enters from the left edge and slides right by
        // its own width.
        if(1 < gStatus.getMaterial(SignalMaterial.ST_MAP) && 100 > gStatus.getMaterial(SignalMaterial.ST_POINT)) {
            pOnlineSell = TextUtil.generate(SignalImage.BTN_SELL, ctr.System());
            pOnlineSell.P(MyCalc.add(MyCalc.leftBottom(pOnlineSell.R(), ctr.Window().R()), new PointF(-pOnlineSell.W(), -68)));
            pOnlineSell.setText("こうかんや");
            pOnlineSell.setTextSize(16);
            pOnlineSell.setTextColor(Color.WHITE);
            pOnlineSell.setTextAlign(1, 1);
            pOnlineSell.setMotion(new DrawableMoveMotion(pOnlineSell.P(), MyCalc.addX(pOnlineSell.P(), pOnlineSell.W())));
            addDrawable(pOnlineSell);
        }
    }

    /**
     * Base clear runs first, then the cached icon object is released.
     */
    @Override
    public void clear() {
        super.clear();
        if(null != gIcon)
            gIcon.clear();
    }

    /**
     * Priority order: base scene (messages, selectors, lists), then title, status stone, menu
     * buttons, online buttons and finally map events. The first match consumes the tap and returns
     * true.
     */
    @Override
    public boolean tap(PointF pos) {
        // While a base-scene element takes the tap, nothing below it reacts.
        if(super.tap(pos))
            return true;
        // While the title is up, any remaining tap starts the game regardless of position.
        if(null != pTitle) {
            tapToStart();
            return true;
        }
        if(null != pStatus && pStatus.isCollisionStone(pos)) {
            tapToStatusStone();
            return true;
        }
        if(null != pMenu) {
            if(pMenu.isCollisionForm(pos)) {
                tapToMenuForm();
                return true;
            }
            if(pMenu.isCollisionShop(pos)) {
                tapToMenuShop();
                return true;
            }
            if(pMenu.isCollisionConfig(pos)) {
                tapToMenuConfig();
                return true;
            }
        }
        if(null != pOnlineEvent && pOnlineEvent.collision(pos)) {
            tapToOnlineEvent();
            return true;
        }
        if(null != pOnlineSell && pOnlineSell.collision(pos)) {
            tapToOnlineSell();
            return true;
        }
        if(null != pOnlineVersionUp && pOnlineVersionUp.collision(pos)) {
            tapToOnlineVersionUp();
            return true;
        }
        // gMap.tapOnEv returns the map chip event under the point; only events that carry a
        // drawable are acted on.
        if(null != gMap) {
            GameMapChipEv ev = gMap.tapOnEv(pos);
            if(null != ev && null != ev.drawable) {
                tapToEvent(ev.drawable);
                return true;
            }
        }
        return false;
    }

    /**
     * Removes the three title drawables and nulls them so tap() stops treating taps as a title
     * tap, then builds the play UI.
     */
    private void tapToStart() {
        removeDrawable(pTitle);
        removeDrawable(pTitleButton);
        removeDrawable(pTitleFog);
        pTitle = null;
        pTitleButton = null;
        pTitleFog = null;
        ctr.System().audio().playSound(SignalAudioSound.BUTTON);
        start();
    }

    /**
     * tapOnDrawable plays the button sound and runs the listener when the drawable's tap motion
     * ends, so the selector opens after the press animation.
     */
    private void tapToStatusStone() {
        tapOnDrawable(pStatus.getDrawableStone(), SignalAudioSound.BUTTON, new DrawableListener() {
            @Override
            public void onMotionEnd() {
                showStoneSelector();
            }
        });
    }

    /**
     * Saves the current map offset before switching to the formation scene so loadMapFor()
     * restores it when a SceneMain is built again.
     */
    private void tapToMenuForm() {
        tapOnDrawable(pMenu.getDrawableForm(), SignalAudioSound.BUTTON, new DrawableListener() {
            @Override
            public void onMotionEnd() {
                saveMapFor(gMap.getSignal().Id(), pMap.P());
                mgr.setScene(new SceneForm(ctr, mgr));
            }
        });
    }
    private void tapToMenuShop() {
        tapOnDrawable(pMenu.getDrawableShop(), SignalAudioSound.BUTTON, new DrawableListener() {
            @Override
            public void onMotionEnd() {
                saveMapFor(gMap.getSignal().Id(), pMap.P());
                mgr.setScene(new SceneShop(ctr, mgr));
            }
        });
    }
    private void tapToMenuConfig() {
        tapOnDrawable(pMenu.getDrawableConfig(), SignalAudioSound.BUTTON, new DrawableListener() {
            @Override
            public void onMotionEnd() {
                showConfig();
            }
        });
    }
    /**
     * The event's drawable key is a SignalMaterial. Map keys switch maps, quest keys open the
     * quest list after saving the map offset, and shop keys open the shop list. Any other key does
     * nothing.
     */
    private void tapToEvent(final DrawableText pEvent) {
        tapOnDrawable(pEvent, SignalAudioSound.BUTTON, new DrawableListener() {
            @Override
            public void onMotionEnd() {
                // The cast assumes map events always carry a SignalMaterial key; another type
                // would throw ClassCastException here.
                SignalMaterial key = (SignalMaterial) pEvent.getKey();
                if(key.isMap())
                    moveToMap(key);
                else if(key.isQuest()) {
                    saveMapFor(gMap.getSignal().Id(), pMap.P());
                    pListQuestNormal.showList(key, gStatus, pStatus, ctr.System(), ctr.Context());
                }
                else if(key.isShop()) {
                    pListShop.showList(key, gStatus, pStatus, ctr.System(), ctr.Context(), new DrawableListCallback() {
                        @Override
                        public void onSelected(Object o) {
                            showShopMaterial((GameDataSkill) o);
                        }
                    });
                    // The weapon help message is shown only the first time a shop list opens; the
                    // flag is saved before showing, so it is not repeated even if the message is
                    // not read through.
                    if(!PhoneData.loadFlag(PhoneData.FLAG.HELP_WEAPON, ctr.Context())) {
                        PhoneData.saveFlag(PhoneData.FLAG.HELP_WEAPON, true, ctr.Context());
                        showMsg(
                            MsgUtil.generateHelpAt(PhoneData.FLAG.HELP_WEAPON, ctr.Window().R(), ctr.System())
                                , new DefaultMessageListener());
                    }
                }
            }
        });
    }
    /**
     * Does nothing when no map matches the material. Otherwise it stores the target map id, plays
     * that map's music and replaces the scene with a new SceneMain; since the title was shown
     * already, that scene skips it.
     */
    private void moveToMap(SignalMaterial key) {
        SignalMap map = SignalMap.findByMaterial(key);
        if(null == map)
            return;
        PhoneData.saveValue(PhoneData.VALUE.MAP_ID, map.Id(), ctr.Context());
        ctr.playMusic(map.Music());
        // Passes the material id of the map being left as forMapId to the new scene's GameMap.
        mgr.setScene(new SceneMain(gMap.getSignal().getMaterialId(), ctr, mgr));
    }

    /**
     * Always returns false, even when the base scene used the drag; the map is only dragged when
     * the base did not use it.
     */
    @Override
    public boolean drag(PointF d, PointF u, boolean nail, boolean leap) {
        if(super.drag(d, u, nail, leap))
            return false;
        if(null != pMap) {
            // When nail is set the map is dragged to the down point d, otherwise to the current
            // point u.
            PointF pos = nail ? d : u;
            pMap.drag(d, pos, nail, leap);
        }
        return false;
    }

    /**
     * The back key never leaves the scene directly; it always opens the exit selector and reports
     * the key as handled.
     */
    @Override
    public boolean back() {
        showAppEnd();
        return true;
    }

    /**
     * Online results are applied first, then AP and map, and the base scene updates its drawables
     * last.
     */
    @Override
    public void update() {
        updateOnline();
        updateAp();
        updateMap();
        super.update();
    }

    /**
     * Regenerates AP over time through gStatus, which also refreshes pStatus; pStatus is null
     * until start() runs.
     */
    private void updateAp() {
        if(null == gStatus)
            return;
        gStatus.updateAp(pStatus, ctr.System(), ctr.Context());
    }

    /**
     * Updates map state and drag motion, then moves the map viewport to the drag layer's new
     * position, so the map follows the drag in the same frame.
     */
    private void updateMap() {
        if(null == gMap || null == pMap)
            return;
        gMap.update();
        pMap.update();
        gMap.updateViewPort(pMap.P());
    }

    /**
     * Drawing order is map, scene drawables, then overlays, so the status bar stays on top of
     * everything.
     */
    @Override
    public void draw(Canvas canvas) {
        drawMap(canvas);
        super.draw(canvas);
        super.drawOverlay(canvas);
    }

    private void drawMap(Canvas canvas) {
        if(null == gMap)
            return;
        gMap.draw(canvas);
    }

    /**
     * Exit dialog: the confirm option saves the current map offset before finishing the activity;
     * the other option only closes the selector.
     */
    private void showAppEnd() {
        DrawableSelector sel = new DrawableSelector(ctr.Window().R(), ctr.System());
        sel.addValue("アプリをしゅうりょうする", new DrawableSelectorListener() {
            @Override
            public void onTap() {
                hideSelector();
                saveMapFor(gMap.getSignal().Id(), pMap.P());
                ctr.Activity().finish();
            }
        });
        sel.addValue("しゅうりょうしない", new DrawableSelectorListener() {
            @Override
            public void onTap() {
                hideSelector();
            }
        });
        showSelector(sel);
    }

    /**
     * Each toggle label is chosen from the stored flag when the selector is built: it offers "on"
     * when the flag says off. Music and sound changes are saved and applied to the controller at
     * once.
     */
    private void showConfig() {
        DrawableSelector sel = new DrawableSelector(ctr.Window().R(), ctr.System());
        if(PhoneData.loadFlag(PhoneData.FLAG.MUSIC_OFF, ctr.Context())) {
            sel.addValue("BGMオン", new DrawableSelectorListener() {
                @Override
                public void onTap() {
                    hideSelector();
                    PhoneData.saveFlag(PhoneData.FLAG.MUSIC_OFF, false, ctr.Context());
                    ctr.setMusicOff(false);
                }
            });
        }
        else {
            sel.addValue("BGMオフ", new DrawableSelectorListener() {
                @Override
                public void onTap() {
                    hideSelector();
                    PhoneData.saveFlag(PhoneData.FLAG.MUSIC_OFF, true, ctr.Context());
                    ctr.setMusicOff(true);
                }
            });
        }
        if(PhoneData.loadFlag(PhoneData.FLAG.SOUND_OFF, ctr.Context())) {
            sel.addValue("SEオン", new DrawableSelectorListener() {
                @Override
                public void onTap() {
                    hideSelector();
                    PhoneData.saveFlag(PhoneData.FLAG.SOUND_OFF, false, ctr.Context());
                    ctr.setSoundOff(false);
                }
            });
        }
        else {
            sel.addValue("SEオフ", new DrawableSelectorListener() {
                @Override
                public void onTap() {
                    hideSelector();
                    PhoneData.saveFlag(PhoneData.FLAG.SOUND_OFF, true, ctr.Context());
                    ctr.setSoundOff(true);
                }
            });
        }
        // The animation switch is only saved here; nothing in this scene reads it.
        if(PhoneData.loadFlag(PhoneData.FLAG.ANIME_OFF, ctr.Context())) {
            sel.addValue("アニメオン", new DrawableSelectorListener() {
                @Override
                public void onTap() {
                    hideSelector();
                    PhoneData.saveFlag(PhoneData.FLAG.ANIME_OFF, false, ctr.Context());
                }
            });
        }
        else {
            sel.addValue("アニメオフ", new DrawableSelectorListener() {
                @Override
                public void onTap() {
                    hideSelector();
                    PhoneData.saveFlag(PhoneData.FLAG.ANIME_OFF, true, ctr.Context());
                }
            });
        }
        // Stone and stone bonus options repeat those of showStoneSelector(); the bonus list gets a
        // fresh GameStoneBonus each time.
        sel.addValue("ルナストーン", new DrawableSelectorListener() {
            @Override
            public void onTap() {
                hideSelector();
                pListStone.showList(gStatus, pStatus);
            }
        });
        sel.addValue("ルナボーナス", new DrawableSelectorListener() {
            @Override
            public void onTap() {
                hideSelector();
                pListStoneBonus.showList(gIcon, gStatus, pStatus, new GameStoneBonus());
            }
        });
        // Opens the external wiki page in a browser through an ACTION_VIEW intent.
        sel.addValue("こうりゅうWiki", new DrawableSelectorListener() {
            @Override
            public void onTap() {
                hideSelector();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(WIKI_URL));
                ctr.Activity().startActivity(intent);
            }
        });
        // Saves the map offset before switching to the save transfer scene, like the other scene
        // changes.
        sel.addValue("ひきつぎ", new DrawableSelectorListener() {
            @Override
            public void onTap() {
                hideSelector();
                saveMapFor(gMap.getSignal().Id(), pMap.P());
                mgr.setScene(new SceneSave(ctr, mgr));
            }
        });
        sel.addValue("とじる", new DrawableSelectorListener() {
            @Override
            public void onTap() {
                hideSelector();
            }
        });
        showSelector(sel);
    }

    /**
     * Opened from the status bar stone: offers the stone list, the stone bonus list or closing.
     */
    private void showStoneSelector() {
        DrawableSelector sel = new DrawableSelector(ctr.Window().R(), ctr.System());
        sel.addValue("ルナストーン", new DrawableSelectorListener() {
            @Override
            public void onTap() {
                hideSelector();
                pListStone.showList(gStatus, pStatus);
            }
        });
        sel.addValue("ルナボーナス", new DrawableSelectorListener() {
            @Override
            public void onTap() {
                hideSelector();
                pListStoneBonus.showList(gIcon, gStatus, pStatus, new GameStoneBonus());
            }
        });
        sel.addValue("とじる", new DrawableSelectorListener() {
            @Override
            public void onTap() {
                hideSelector();
            }
        });
        showSelector(sel);
    }

    /**
     * Builds the exchange dialog for a shop skill: a gold title line, one line per required item
     * as have/need, and then either an exchange option or a shortage notice, plus cancel.
     */
    private void showShopMaterial(final GameDataSkill Data) {
        // Laid out as pairs: even index is a material or skill id, the following index the count
        // needed.
        final int[] Materials = Data.getSignal().Materials();

        DrawableSelector sel = new DrawableSelector(ctr.Window().R(), ctr.System());
        // Added with no listener, so it only shows the name.
        sel.addValue(Data.getSignalName(), ColorUtil.GOLD, false, null);

        // Starts true and is ANDed with each requirement. For example, needs {stone 3, skill 1}
        // with 2 stones held and the skill held give 2/3 in gray and 1/1 in white, so canbuy ends
        // false.
        boolean canbuy = true;
        for(int i = 0; i < Materials.length; i += 2) {
            int materialId = Materials[i];
            int need = 0;
            int have = 0;
            // Exchange materials count from gStatus; any other id is treated as a skill.
            if(SignalMaterial.isExchangeMaterialId(materialId)) {
                SignalMaterial material = SignalMaterial.findByID(materialId);
                // Ids that resolve to nothing are skipped and do not affect canbuy.
                if(material == null)
                    continue;
                need = Materials[i + 1];
                have = gStatus.getMaterial(material);
                sel.addValue(String.format("%s %d/%d", material.Name(), have, need),
                        have >= need ? Color.WHITE : Color.GRAY, false, null);
            }
            else {
                SignalSkill skill = SignalSkill.findByID(materialId);
                if(skill == null)
                    continue;
                need = Materials[i + 1];
                // A required skill counts as 1 if held, else 0, so a needed count above 1 can
                // never be met.
                have = gStatus.getHoldSkill(materialId) != null ? 1 : 0;
                sel.addValue(String.format("%s %d/%d", skill.Name(), have, need),
                        have >= need ? Color.WHITE : Color.GRAY, false, null);
            }
            // Counts are compared only for shown lines; gray lines make canbuy false.
            canbuy &= (have >= need);
        }
        // The exchange option exists only when every requirement is met, so the closure below
        // subtracts materials without checking the counts again.
        if(canbuy) {
            sel.addValue("こうかんする", new DrawableSelectorListener() {
                @Override
                public void onTap() {
                    hideSelector();
                    // Makes a fresh skill from the target signal and stores it first; if a
                    // required skill is held, it is stored again after it inherits that skill's
                    // data.
                    GameDataSkill m = GameUtil.generateDataSkill(Data.getSignal());
                    ctr.playSound(SignalAudioSound.SMITH);
                    // Gets stored here, before the requirement loop.
                    gStatus.setSkill(m);
                    for(int i = 0; i < Materials.length; i += 2) {
                        int materialId = Materials[i];
                        if(SignalMaterial.isExchangeMaterialId(materialId)) {
                            SignalMaterial material = SignalMaterial.findByID(Materials[i]);
                            if(null != material)
                                gStatus.addMaterial(material, -Materials[i + 1]);
                        }
                        else {
                            // The new skill takes over the held skill's level, combo id and
                            // equipment. The held skill is reset to level 1, combo 0 with no
                            // equipment and marked higher to the new skill's id, and both are
                            // stored again.
                            GameDataSkill exist = gStatus.getHoldSkill(materialId);
                            if(null != exist) {
                                m.setLv(exist.getLv());
                                m.setComboId(exist.getComboId());
                                m.copyEquip(exist);
                                exist.setLv(1);
                                exist.setComboId(0);
                                exist.clearEquip();
                                exist.setHigher(m.getSignalId());
                                gStatus.setSkill(m);
                                gStatus.setSkill(exist);
                            }
                        }
                    }
                    // Refreshes the shop list so held counts and availability reflect the
                    // exchange.
                    pListShop.reShowList(gStatus);
                }
            });
        }
        else {
            // Shown in the SYU color with no listener, so the only actions left are cancel or
            // tapping outside.
            sel.addValue("そざいがたりません", ColorUtil.SYU, false, null);
        }
        sel.addValue("キャンセル", new DrawableSelectorListener() {
            @Override
            public void onTap() {
                hideSelector();
            }
        });
        showSelector(sel);
    }

    /**
     * Handles a material chosen in the exchange list: takes sellNeed units from the held count,
     * adds one to the sell count and gives sellUnit medals. For example, 10 held with a need of 3
     * leaves 7.
     */
    private void executeSell(final GameDataMaterial Data) {
        int need = GameUtil.sellNeed(Data);
        int have = Data.getCt();
        int get  = GameUtil.sellUnit();

        ctr.playSound(SignalAudioSound.LEVELUP);

        // Count and sell count are written on the data object and then stored through
        // gStatus.setMaterial.
        Data.setCt(have - need);
        Data.setSellCnt(Data.getSellCnt() + 1);
        gStatus.setMaterial(Data);
        // Medals are added to the save and the status bar is redrawn from the stored coin and
        // medal totals, so the display matches the save.
        gStatus.addMaterial(SignalMaterial.ST_MEDAL, get);
        pStatus.setCoinAndMedal(gStatus.getMaterial(SignalMaterial.ST_COIN), gStatus.getMaterial(SignalMaterial.ST_MEDAL));
        pListSell.reShowList();

        showMsg(MsgUtil.generateSell(Data.getSignal().Name(), need,
                SignalMaterial.ST_MEDAL.Name(), get,
                ctr.Window().R(),
                ctr.System()), new DefaultMessageListener());
    }

    /**
     * Saves the current map id plus the offset under keys "MAP_ID_" plus the map id, so each map
     * keeps its own scroll position. Coordinates are cast to int, dropping the fraction toward
     * zero: -474.7 becomes -474.
     */
    private void saveMapFor(int mapId, PointF pos) {
        if(null == pos)
            pos = INITIAL_MAP_POS;
        PhoneData.saveValue(PhoneData.VALUE.MAP_ID, mapId, ctr.Context());
        // Also stores MAP_ID, so the next GameMap built from storage opens this map.
        PhoneData.saveValue(PhoneData.VALUE.MAP_X, "MAP_ID_" + mapId, (int)pos.x, ctr.Context());
        PhoneData.saveValue(PhoneData.VALUE.MAP_Y, "MAP_ID_" + mapId, (int)pos.y, ctr.Context());
    }

    /**
     * Reads the per-map offset saved by saveMapFor() and places the drag layer there; it needs
     * pMap to exist first.
     */
    private void loadMapFor(int mapId) {
        if(null == pMap)
            return;
        float x = PhoneData.loadValue(PhoneData.VALUE.MAP_X, "MAP_ID_" + mapId, ctr.Context());
        float y = PhoneData.loadValue(PhoneData.VALUE.MAP_Y, "MAP_ID_" + mapId, ctr.Context());
        pMap.P(new PointF(x, y));
    }

    /**
     * Skips the online load when the last successful load was under 30000 ms ago and sets state 2.
     * Otherwise it resets the state and starts the load, whose listener only records success or
     * failure for updateOnline() to apply on the next frame.
     */
    private void startOnline() {
        long now = new Date().getTime();
        // The success time is written only in updateOnline() on state 1, so failed loads never
        // delay the next attempt.
        if(now - PhoneData.loadLongValue(PhoneData.VALUE.ONLINE_UPDATED_AT, ctr.Context()) < 30000) {
            onlineOnLoaded = 2;
            return;
        }
        // Cleared before the load so updateOnline() waits until a listener sets the result.
        onlineOnLoaded = 0;
        gOnline = new GameOnline(gStatus, ctr.System(), ctr.Context());
        ctr.load(gOnline, new LoadableListener() {
            @Override
            public void onLoadSuccess() {
                onlineOnLoaded = 1;
            }

            @Override
            public void onLoadFailed() {
                onlineOnLoaded = -1;
            }
        });
    }

    /**
     * After the press animation, saves the map offset and switches to the event scene.
     */
    private void tapToOnlineEvent() {
        tapOnDrawable(pOnlineEvent, SignalAudioSound.BUTTON, new DrawableListener() {
            @Override
            public void onMotionEnd() {
                saveMapFor(gMap.getSignal().Id(), pMap.P());
                mgr.setScene(new SceneEvent(ctr, mgr));
            }
        });
    }

    /**
     * Opens the material exchange list; a chosen entry goes to executeSell().
     */
    private void tapToOnlineSell() {
        tapOnDrawable(pOnlineSell, SignalAudioSound.BUTTON, new DrawableListener() {
            @Override
            public void onMotionEnd() {
                pListSell.showList(gStatus, pStatus, ctr.System(), ctr.Context(), new DrawableListCallback() {
                    @Override
                    public void onSelected(Object o) {
                        executeSell((GameDataMaterial) o);
                    }
                });
            }
        });
    }

    /**
     * Opens the store page for the app and then finishes the activity.
     */
    private void tapToOnlineVersionUp() {
        tapOnDrawable(pOnlineVersionUp, SignalAudioSound.BUTTON, new DrawableListener() {
            @Override
            public void onMotionEnd() {
                ctr.Activity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=jp.co.lanrotra.gamedungeonquest6")));
                ctr.Activity().finish();
            }
        });
    }

    /**
     * Applies the online result once per load, on the frame after it arrives, then returns the
     * state to 0.
     */
    private void updateOnline() {
        // State 0 (pending or done) and state -1 (failed) are left untouched; a failure stays at
        // -1 and is never processed.
        if(0 >= onlineOnLoaded)
            return;
        // Only a real success records the time; state 2 falls through with gOnline still null, so
        // nothing below changes.
        if(1 == onlineOnLoaded)
            PhoneData.saveLongValue(PhoneData.VALUE.ONLINE_UPDATED_AT, new Date().getTime(), ctr.Context());
        onlineOnLoaded = 0;
        // A positive Blu value adds one ST_POINT; 100 points or more hide the event and exchange
        // buttons the next time start() runs.
        if(null != gOnline && gOnline.getBlu() > 0) {
            gStatus.addMaterial(SignalMaterial.ST_POINT, 1);
        }
        // Daily bonus: granted only when Blu is not positive and today's daily value is greater
        // than the stored ST_BONUS. Storing today's value first means one stone per day.
        if(null != gOnline && gOnline.getBlu() <= 0 &&
                TimeUtil.getDaylyValue() > gStatus.getMaterial(SignalMaterial.ST_BONUS)) {
            gStatus.setMaterial(SignalMaterial.ST_BONUS, TimeUtil.getDaylyValue());
            gStatus.addMaterial(SignalMaterial.ST_STONE, 1);
            pStatus.setStone(gStatus.getMaterial(SignalMaterial.ST_STONE));
            ctr.playSound(SignalAudioSound.LEVELUP);
            pOnlineBonus = TextUtil.generate(new RectF(0, 0, 240, 32), ctr.System());
            pOnlineBonus.P(new PointF(480, 112));
            pOnlineBonus.setText("ログインボーナスGET!");
            pOnlineBonus.setTextSize(16);
            pOnlineBonus.setTextColor(ColorUtil.YAMABUKI);
            pOnlineBonus.setTextAlign(2, 1);
            // The notice slides left by its width, then holds via a zero-speed constant motion,
            // and when that ends its text is emptied; the drawable stays added with no text.
            pOnlineBonus.setMotion(new DrawableMoveMotion(pOnlineBonus.P(), MyCalc.addX(pOnlineBonus.P(), -pOnlineBonus.W())));
            pOnlineBonus.setListener(new DrawableListener() {
                @Override
                public void onMotionEnd() {
                    // A zero vector means the notice stays in place while the motion runs with 64
                    // as its second argument.
                    pOnlineBonus.setMotion(new DrawableConstantMoveMotion(new PointF(0, 0), 64));
                    pOnlineBonus.setListener(new DrawableListener() {
                        @Override
                        public void onMotionEnd() {
                            pOnlineBonus.setText("");
                        }
                    });
                }
            });
            addDrawable(pOnlineBonus);
        }
        // Shows the version-up button when the online version is greater than the installed
        // versionCode; with gVersion at 0 after a failed lookup, any positive online version shows
        // it.
        if(null != gOnline && gOnline.getVer() > gVersion) {
            pOnlineVersionUp = TextUtil.generate(SignalImage.BTN_VER, ctr.System());
            pOnlineVersionUp.P(MyCalc.addY(MyCalc.centerBottom(pOnlineVersionUp.R(), ctr.Window().R()), -pOnlineVersionUp.H() - 8));
            pOnlineVersionUp.setText("あたらしいバージョンのアプリがあります");
            pOnlineVersionUp.setTextSize(16);
            pOnlineVersionUp.setTextColor(Color.WHITE);
            pOnlineVersionUp.setTextAlign(1, 1);
            addDrawable(pOnlineVersionUp);
        }
    }

    /**
     * Each cleared quest unlocks its map and quest materials; the checks are independent, so a
     * save that skipped ahead gets every earned unlock at once.
     */
    private void addNewMap() {
        if(addNewMapIsClear(SignalQuest.Q2010605)) {
            addNewMapAdd(SignalMaterial.M0102);
            addNewMapAdd(SignalMaterial.Q0107);
        }
        if(addNewMapIsClear(SignalQuest.Q2100305)) {
            addNewMapAdd(SignalMaterial.M0013);
            addNewMapAdd(SignalMaterial.Q1301);
        }
        if(addNewMapIsClear(SignalQuest.Q2130705)) {
            addNewMapAdd(SignalMaterial.M0014);
            addNewMapAdd(SignalMaterial.Q1401);
        }
        if(addNewMapIsClear(SignalQuest.Q2140605)) {
            addNewMapAdd(SignalMaterial.Q1407);
            addNewMapAdd(SignalMaterial.Q1408);
        }
        if(addNewMapIsClear(SignalQuest.Q2140705)) {
            addNewMapAdd(SignalMaterial.M0015);
            addNewMapAdd(SignalMaterial.Q1501);
            addNewMapAdd(SignalMaterial.Q1502);
            addNewMapAdd(SignalMaterial.S1501);
        }
        if(addNewMapIsClear(SignalQuest.Q2150505)) {
            addNewMapAdd(SignalMaterial.M1501);
            addNewMapAdd(SignalMaterial.Q1506);
        }
        if(addNewMapIsClear(SignalQuest.Q2150105)) {
            addNewMapAdd(SignalMaterial.M0016);
            addNewMapAdd(SignalMaterial.Q1601);
            addNewMapAdd(SignalMaterial.Q1604);
        }
        if(addNewMapIsClear(SignalQuest.Q2150205)) {
            addNewMapAdd(SignalMaterial.M0017);
            addNewMapAdd(SignalMaterial.Q1701);
        }
        if(addNewMapIsClear(SignalQuest.Q2160405)) {
            addNewMapAdd(SignalMaterial.Q1605);
        }
        if(addNewMapIsClear(SignalQuest.Q2170205)) {
            addNewMapAdd(SignalMaterial.Q1705);
            addNewMapAdd(SignalMaterial.Q1706);
        }
        if(addNewMapIsClear(SignalQuest.Q2170305)) {
            addNewMapAdd(SignalMaterial.M0018);
            addNewMapAdd(SignalMaterial.Q1801);
        }
    }
    /**
     * A quest counts as cleared when the progress material of its map is greater than the quest's
     * number: number 5 with progress 6 is cleared, with progress 5 it is not.
     */
    private boolean addNewMapIsClear(SignalQuest questSignal) {
        return questSignal.No() < gStatus.getMaterial(questSignal.Map());
    }
    /**
     * Grants a material only if it is not already held, so calling it on every construction is
     * harmless. Materials flagged isApUpMap also raise ST_MAP by one, only on that first grant.
     */
    private void addNewMapAdd(SignalMaterial materialSignal) {
        if(0 >= gStatus.getMaterial(materialSignal)) {
            if(materialSignal.isApUpMap())
                gStatus.addMaterial(SignalMaterial.ST_MAP, 1);
            gStatus.setMaterial(materialSignal, 1);
        }
    }

}
