/*
 * Runs the weapon-processing screen, where a skill's latent effects for levels 2 and 3 are
 * unlocked by spending materials. The constructor builds the background, the material status bar,
 * the back menu and the skill list, then fills one skill panel and two effect panels through
 * setupSkill and setupEffects. Taps go first to the base scene, then to the skill panel, which
 * opens the list and rebuilds the panels from the chosen skill, then to the effect panels, which
 * open a material selector, and last to the back button. Effect taps read the skill from the skill
 * panel's key, so they act on the skill the panels currently show. update and draw refresh and
 * paint these panels by hand, between the base scene's drawables and its overlay.
 */
package jp.co.lanrotra.gamedungeonquest6.scene;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;

import jp.co.lanrotra.gamedungeonquest6.data.GameDataSkill;
import jp.co.lanrotra.gamedungeonquest6.data.PhoneData;
import jp.co.lanrotra.gamedungeonquest6.drawable.DrawableListSkill;
import jp.co.lanrotra.gamedungeonquest6.drawable.DrawableMenu;
import jp.co.lanrotra.gamedungeonquest6.drawable.DrawableSelector;
import jp.co.lanrotra.gamedungeonquest6.drawable.DrawableSelectorListener;
import jp.co.lanrotra.gamedungeonquest6.drawable.DrawableStatus;
import jp.co.lanrotra.gamedungeonquest6.drawable.callback.DrawableListCallback;
import jp.co.lanrotra.gamedungeonquest6.game.GameIcon;
import jp.co.lanrotra.gamedungeonquest6.game.GameStatus;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalAudioSound;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalCharaModel;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalImage;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalMaterial;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalSkillEffect;
import jp.co.lanrotra.gamedungeonquest6.util.ColorUtil;
import jp.co.lanrotra.gamedungeonquest6.util.GameUtil;
import jp.co.lanrotra.gamedungeonquest6.util.MsgUtil;
import jp.co.lanrotra.gamedungeonquest6.util.TextUtil;
import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.util.MyCalc;
import jp.game.contents.common.view.SurfaceViewController;
import jp.game.contents.common.view.drawable.Drawable;
import jp.game.contents.common.view.drawable.DrawableParts;
import jp.game.contents.common.view.drawable.DrawableText;
import jp.game.contents.common.view.drawable.listener.DrawableListener;
import jp.game.contents.common.view.scene.SceneMgrController;

public class SceneFormSkillSmith extends SceneBase {
    //================================================================================
    // インスタンス変数
    //================================================================================
    private GameDataSkill skillData;
    /**
     * Icon data made for this scene, placed in the system data cache and cleared again in clear().
     */
    private GameIcon icon;
    /**
     * Game state read for material counts and skill sets, and written when an effect is unlocked.
     */
    private GameStatus status;

    private Drawable mapDrawable;
    private DrawableStatus statusDrawable;
    private DrawableMenu menuDrawable;
    private DrawableParts skillParts;
    /**
     * Panels for the latent effects of levels 2 and 3, held at indexes 0 and 1 (index = lv - 2).
     */
    private DrawableParts[] effectParts;
    private DrawableListSkill listSkill;

    //================================================================================
    // コンストラクタ
    //================================================================================
    public SceneFormSkillSmith(
            GameDataSkill data,
            SurfaceViewController sViewCtr,
            SceneMgrController sMgrCtr) {
        // 変数の初期化
        super(sViewCtr, sMgrCtr);
        skillData = null;
        icon = null;
        status = null;
        mapDrawable = null;
        statusDrawable = null;
        menuDrawable = null;
        skillParts = null;
        // Two slots, one per unlockable effect level. setupEffects fills both during the
        // setupSkill call below, and update and draw loop over them without null checks.
        effectParts = new DrawableParts[2];
        listSkill = null;

        // 引数のバインド
        skillData = data;

        // アイコン情報の生成
        icon = new GameIcon();
        // Registers this scene's icon instance in the system data cache under a fixed key; clear()
        // later clears the same instance.
        ctr.System().data().setCache("GAME_ICON_KEY", icon);

        // ゲーム状態の作成
        status = new GameStatus(ctr.System(), ctr.Context());

        // 背景
        mapDrawable = new Drawable(SignalImage.MAP_SUB, ctr.System());
        // Places the background using the window's CBPos for the background's own rectangle; the
        // status bar and menu below are laid out from this rectangle.
        mapDrawable.P(ctr.Window().CBPos(mapDrawable.R()));
        addDrawable(mapDrawable);

        // ステータス
        statusDrawable = new DrawableStatus(mapDrawable.R(), ctr.System());
        statusDrawable.setText("ぶきかこう");
        // Stone count, stone bonus, coins and medals are read from the game state and set only
        // once, here.
        statusDrawable.setStone(status.getMaterial(SignalMaterial.ST_STONE));
        statusDrawable.setStoneBonus(ctr.System(), ctr.Context());
        statusDrawable.setCoinAndMedal(status.getMaterial(SignalMaterial.ST_COIN), status.getMaterial(SignalMaterial.ST_MEDAL));
        addDrawable(statusDrawable);

        // メニュー
        menuDrawable = new DrawableMenu(mapDrawable.R());
        menuDrawable.setupBack(ctr.System());
        addDrawable(menuDrawable);

        // スキルのリスト
        setupSkill(status.getSkillSet(skillData.getSignal().Chara(), 1));
        listSkill = new DrawableListSkill(ctr.Window().R(), ctr, mgr, this, this);
        // Registered with addList; tapToSkill opens it with showList, and the selection callback
        // closes it with hideList.
        addList(listSkill);

        // ヘルプの表示
        if (PhoneData.loadFlag(PhoneData.FLAG.HELP_SMITH, ctr.Context()) == false) {
            // The flag is saved before the help is shown, so the help appears only while the
            // stored flag is still false.
            PhoneData.saveFlag(PhoneData.FLAG.HELP_SMITH, true, ctr.Context());
            showMsg(MsgUtil.generateHelpAt(PhoneData.FLAG.HELP_SMITH, mapDrawable.R(), ctr.System()), new DefaultMessageListener());
        }
    }

    //--------------------------------------------------------------------------------
    // スキル情報の設定
    //--------------------------------------------------------------------------------
    private void setupSkill(GameDataSkill skillData) {
        // スキルのパーツを作る
        if (skillParts == null) {
            // Created only once. Later calls pass the existing panel to generateListParts and keep
            // the panel it returns.
            skillParts = new DrawableParts(SignalImage.LIST, ctr.System());
        }
        if (skillData != null) {
            // Rebuilds the panel from the given skill, which shadows the field of the same name.
            // With null data the plain panel stays as it is.
            skillParts = DrawableListSkill.generateListParts(
                    skillData, skillData.getSignal(), 0, true, false, skillParts, ctr.System());
        }
        // Fixed position (10, 180); the effect panels start below it, at y = 300.
        skillParts.P(new PointF(10.0f, 180.0f));

        // スキルの文字
        DrawableText skillText = TextUtil.generate(skillParts.R(), ctr.System());
        // Moves the label 18 up from the position TextUtil gives it for the panel's rectangle, so
        // the label sits above the panel.
        skillText.P(MyCalc.addY(skillText.P(), -18.0f));
        skillText.setText("かこうするぶき");
        skillText.setTextSize(16);
        skillText.setTextAlign(0, 0);
        skillParts.addPartDrawable(skillText);

        // 効果の作成
        setupEffects(2, skillData);
        setupEffects(3, skillData);
    }

    //--------------------------------------------------------------------------------
    // スキルの効果情報の作成
    //--------------------------------------------------------------------------------
    private void setupEffects(int lv, GameDataSkill skillData) {
        // Maps a level to a slot: lv 2 -> 0 and lv 3 -> 1. max(0, ...) keeps any lower level at
        // slot 0.
        int index = Math.max(0, lv - 2);
        if (effectParts[index] == null) {
            effectParts[index] = new DrawableParts(SignalImage.LIST, ctr.System());
        }
        // The panel is filled only when the skill defines an effect for this level.
        // generateEffectParts reads that effect signal without a null check, so this test must
        // come first.
        if (skillData != null && skillData.getSignal().Effect(lv) != null) {
            effectParts[index] = generateEffectParts(skillData, lv, effectParts[index], ctr.System());
        }
        // Stacks the panels 120 apart: lv 2 at y = 300 and lv 3 at y = 420.
        effectParts[index].P(new PointF(10.0f, 300 + 120 * index));

        // 文字
        DrawableText skillText = TextUtil.generate(effectParts[index].R(), ctr.System());
        skillText.P(MyCalc.addY(skillText.P(), -18.0f));
        skillText.setText("せんざいこうか");
        skillText.setTextSize(16);
        skillText.setTextAlign(0, 0);
        effectParts[index].addPartDrawable(skillText);
    }

    //--------------------------------------------------------------------------------
    // 破棄
    //--------------------------------------------------------------------------------
    @Override
    public void clear() {
        // Base cleanup runs first, then the cached icon data is cleared.
        super.clear();

        // アイコン情報のクリア
        if (icon != null) {icon.clear();}
    }

    //--------------------------------------------------------------------------------
    // タッチ判定
    //--------------------------------------------------------------------------------
    @Override
    public boolean tap(PointF p) {
        // The base scene handles the tap first. Only if it returns false are the skill panel, the
        // two effect panels and the back button checked, in that order, and the first hit ends the
        // search.
        if (super.tap(p)) {return true;}

        // スキルのタップ処理
        if (tapToSkill(p)) {return true;}

        // 効果のタップ処理
        if (tapToEffects(2, p)) {return true;}
        if (tapToEffects(3, p)) {return true;}

        // 戻るボタン
        if (menuDrawable != null && menuDrawable.isCollisionBack(p)) {
            tapToMenuBack();
            return true;
        }

        return false;
    }

    //--------------------------------------------------------------------------------
    // スキルのボタンをタップした
    //--------------------------------------------------------------------------------
    private boolean tapToSkill(PointF p) {
        // A miss returns false so tap() can try the next target.
        if (skillParts == null || skillParts.collision(p) == false) {
            return false;
        }

        // 選択がされた場合のリスナー
        final DrawableListCallback callBack = new DrawableListCallback() {
            @Override
            public void onSelected(Object key) {
                // The selected key is cast to GameDataSkill, and the panels are rebuilt from it
                // before the list closes.
                GameDataSkill data = (GameDataSkill) key;
                setupSkill(data);
                listSkill.hideList();
            }
        };

        // タップ時のリスナー
        DrawableListener listener = new DrawableListener() {
            @Override
            public void onMotionEnd() {
                // リストの表示
                GameDataSkill skillData = (GameDataSkill) skillParts.getKey();
                // Opens the list for the panel's current skill and for the character model found
                // by that skill's character ID, passing the status, the status bar and the
                // callback above.
                listSkill.showList(skillData, SignalCharaModel.findByID(skillData.getSignal().Chara()), true, false, status, statusDrawable, ctr.System(), ctr.Context(), callBack);
            }
        };

        // サウンドの再生 & 画像変化
        tapOnDrawable(skillParts, SignalAudioSound.BUTTON, listener);
        // Returns true at once; the list opens only later, when the tap animation ends in
        // onMotionEnd.
        return true;
    }

    //--------------------------------------------------------------------------------
    // 効果のボタンをタップした
    //--------------------------------------------------------------------------------
    private boolean tapToEffects(final int lv, PointF p) {
        // Same level-to-slot mapping as in setupEffects.
        int index = Math.max(0, lv - 2);
        if (effectParts[index] == null || effectParts[index].collision(p) == false) {
            return false;
        }

        // サウンドの再生 & 画像変化
        tapOnDrawable(effectParts[index], SignalAudioSound.BUTTON, new DrawableListener() {
            @Override
            public void onMotionEnd() {
                // 素材の確認
                GameDataSkill data = (GameDataSkill) skillParts.getKey();
                // The skill is read from the skill panel's key when the animation ends, so it
                // reflects the last selection. lv is final so this listener can use it.
                showEffectMaterial(data, lv);
            }
        });
        return true;
    }

    //--------------------------------------------------------------------------------
    // メニュータップ処理(戻る)
    //--------------------------------------------------------------------------------
    private void tapToMenuBack() {
        // サウンドの再生 & 画像変化
        tapOnDrawable(menuDrawable.getDrawableBack(), SignalAudioSound.BUTTON, new DrawableListener() {
            @Override
            public void onMotionEnd() {
                // シーンの作成
                back();
            }
        });
    }

    //--------------------------------------------------------------------------------
    // ドラッグ判定
    //--------------------------------------------------------------------------------
    @Override
    public boolean drag(PointF a, PointF b, boolean inView, boolean inViewLast) {
        // 親の結果に関わらずドラッグは処理しない
        super.drag(a, b, inView, inViewLast);
        // Always reports the drag as unhandled, even though the base scene still receives it.
        return false;
    }

    //--------------------------------------------------------------------------------
    // 戻る
    //--------------------------------------------------------------------------------
    @Override
    public boolean back() {
        // スキルシーンを生成
        mgr.setScene(new SceneFormSkill(skillData, ctr, mgr));

        return true;
    }

    //--------------------------------------------------------------------------------
    // 更新処理
    //--------------------------------------------------------------------------------
    @Override
    public void update() {
        // These panels are not added with addDrawable, so they are updated here by hand after the
        // base update.
        super.update();

        // 画像も更新
        if (skillParts != null) {skillParts.update();}
        if (effectParts != null) {
            for (DrawableParts effect : effectParts) {
                effect.update();
            }
        }
    }

    //--------------------------------------------------------------------------------
    // 描画処理
    //--------------------------------------------------------------------------------
    @Override
    public void draw(Canvas can) {
        super.draw(can);

        // パーツ
        if (skillParts != null) {skillParts.draw(can);}
        if (effectParts != null) {
            for (DrawableParts effect : effectParts) {
                effect.draw(can);
            }
        }

        // The panels are painted after the base scene's drawables and before drawOverlay, so
        // overlays stay on top of them.
        super.drawOverlay(can);
    }

    //--------------------------------------------------------------------------------
    // 効果の描画パーツの生成
    //--------------------------------------------------------------------------------
    private DrawableParts generateEffectParts(GameDataSkill dataSkill, int lv, DrawableParts parts, AppSystem system) {
        // Effect signal for this level; setupEffects calls this method only when that signal is
        // non-null.
        SignalSkillEffect signal = dataSkill.getSignal().Effect(lv);

        // Lvを満たすか判定
        boolean flag = dataSkill.getLv() >= lv;

        // 表示項目の生成
        DrawableParts pt = new DrawableParts(parts);

        // アイコン
        Drawable icon = new Drawable(signal.Model(), null, system);
        // Built on a copy of the passed panel; the icon sits at offset (16, 30) from the panel's
        // position.
        icon.P(MyCalc.add(pt.P(), new PointF(16.0f, 30.0f)));
        // The icon, and below it the name text, turn gray while the skill level is below lv. For
        // example, a lv 1 skill shows its lv 2 effect in gray, and once it reaches lv 2 that
        // effect shows in white.
        if (flag == false) {
            icon.setColor(Color.GRAY);
        }
        pt.addPartDrawable(icon);

        // 効果の名前
        DrawableText name = TextUtil.generate(pt.R(), system);
        name.P(pt.P());
        name.setText(signal.Name());
        name.setTextSize(18);
        name.setTextAlign(0, 0);
        name.setTextOffset(new PointF(44.0f, 32.0f));
        name.setTextColor(flag ? Color.WHITE : Color.GRAY);
        pt.addPartDrawable(name);

        // 必要な素材の取得
        int[] materials = needMaterials(dataSkill, lv);
        // Materials come as pairs [id, count], and each step of 2 reads one pair. IDs that
        // findByID does not resolve are skipped.
        if (materials != null) {
            // 必要な素材とその個数
            for (int i = 0; i < materials.length; i += 2) {
                // 素材情報の取得
                SignalMaterial material = SignalMaterial.findByID(materials[i]);
                if (material != null) {
                    int count = status.getMaterial(material);
                    int needCount = materials[i + 1];

                    // 素材アイコンと必要数
                    DrawableText text = TextUtil.generate(material.Model(), null, ctr.System());
                    // Each pair takes one text slot counted from the right edge. Pair 0 sits at x
                    // = W - w - 4 and pair 1 at x = W - 2w - 4, where W is the panel's width and w
                    // the text's width, both 48 below the panel's top.
                    text.P(MyCalc.add(pt.P(), new PointF(pt.W() - text.W() * (i / 2 + 1) - 4.0f, 48.0f)));
                    text.setText(String.format("%d", needCount));
                    text.setTextSize(12);
                    text.setTextAlign(2, 2);
                    // The needed count shows in SYU when the player holds fewer than needed, and
                    // in YAMABUKI otherwise.
                    text.setTextColor(count < needCount ? ColorUtil.SYU : ColorUtil.YAMABUKI);
                    pt.addPartDrawable(text);
                }
            }
        }

        // Key
        if (flag == true) {
            // Unlocked effects get no key, and locked ones carry their effect signal as the key.
            pt.setKey(null);
        } else {
            pt.setKey(signal);
        }
        return pt;
    }

    //--------------------------------------------------------------------------------
    // 必要素材の取得
    //--------------------------------------------------------------------------------
    private int[] needMaterials(GameDataSkill dataSkill, int lv) {
        // Level 2 costs chips and level 3 costs pieces, both in the amount GameUtil.chipAndPiece
        // gives for the skill's signal. Any other level has no cost and returns null.
        switch (lv) {
            case 2:
                return new int[]{SignalMaterial.ST_CHIP.Id(), GameUtil.chipAndPiece(dataSkill.getSignal())};
            case 3:
                return new int[]{SignalMaterial.ST_PIECE.Id(), GameUtil.chipAndPiece(dataSkill.getSignal())};
        }
        return null;
    }

    //--------------------------------------------------------------------------------
    // スキル効果の素材
    //--------------------------------------------------------------------------------
    private void showEffectMaterial(final GameDataSkill skill, final int lv) {
        // スキルの潜在効果を開放できるのか判定
        switch (lv) {
            case 2:
                // Level 2 can only be unlocked below level 2, and level 3 only at exactly level 2,
                // so effects unlock in order. For example, a lv 1 skill tapping the lv 3 panel
                // returns here and no selector opens.
                if (skill.getLv() >= 2) {return;}
                break;
            case 3:
                if (skill.getLv() != 2) {return;}
                break;
        }

        // 必要な素材を決定
        final int[] materials = needMaterials(skill, lv);
        // Levels other than 2 and 3 get no materials and open nothing.
        if (materials == null) {
            return;
        }

        // セレクターの生成
        DrawableSelector selector = new DrawableSelector(ctr.Window().R(), ctr.System());

        // タイトル
        selector.addValue(skill.getSignal().Effect(lv).Name(), ColorUtil.GOLD, false, null);

        // 素材の所有状況
        boolean enableFlag = true;
        // Adds one line per material as "name held/needed", white when there is enough and gray
        // otherwise. enableFlag stays true only if every resolved material is sufficient.
        for (int i = 0; i < materials.length; i += 2) {
            SignalMaterial material = SignalMaterial.findByID(materials[i]);
            if (material != null) {
                int needCount = materials[i + 1];
                int count = status.getMaterial(material);

                // 必要な素材が足りるのかの表示
                selector.addValue(String.format("%s %d/%d", material.Name(), count, needCount), count >= needCount ? Color.WHITE : Color.GRAY, false, null);
                enableFlag &= count >= needCount;
            }
        }

        // 開放
        if (enableFlag == true) {
            selector.addValue("ぶきかこうする", new DrawableSelectorListener() {
                @Override
                public void onTap() {
                    hideSelector();
                    ctr.playSound(SignalAudioSound.SMITH);

                    // スキルの効果を開放
                    skill.setLv(lv);
                    // The level is raised on the skill object and saved into the game state, then
                    // each material's needed count is subtracted.
                    status.setSkill(skill);
                    for (int i = 0; i < materials.length; i += 2) {
                        SignalMaterial material = SignalMaterial.findByID(materials[i]);
                        if (material != null) {
                            // The amount is negated so addMaterial takes it away; for example, a
                            // need of 5 chips becomes addMaterial(chip, -5).
                            status.addMaterial(material, -materials[i + 1]);
                        }
                    }

                    // 表示の更新
                    setupSkill(skill);
                }
            });
        } else {
            // Without enough materials, a notice in SYU replaces the unlock option; the cancel
            // line below is added in both cases.
            selector.addValue("そざいがたりません", ColorUtil.SYU, false, null);
        }

        // キャンセル
        selector.addValue("キャンセル", new DrawableSelectorListener() {
            @Override
            public void onTap() {
                hideSelector();
            }
        });

        // セレクターの表示
        showSelector(selector);
    }
}
