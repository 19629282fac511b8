/*
 * Builds a row of up to four menu buttons along the bottom of the given area, as parts of this
 * DrawableParts. Each setup call creates a labelled BTN_MENU button in a fixed slot. Each
 * collision test and getter returns false or null until its button exists. Form and Smith share
 * slot 0, and Shop and Combo share slot 1, so setting up both of a pair puts two buttons in the
 * same place.
 */
package jp.co.lanrotra.gamedungeonquest6.drawable;

import android.graphics.PointF;
import android.graphics.RectF;

import jp.co.lanrotra.gamedungeonquest6.game.GameStatus;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalImage;
import jp.co.lanrotra.gamedungeonquest6.util.TextUtil;
import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.view.drawable.Drawable;
import jp.game.contents.common.view.drawable.DrawableParts;
import jp.game.contents.common.view.drawable.DrawableText;

/**
 * メニューボタン
 *
 * The bottom of the area is split into four slots; each setupX puts its BTN_MENU button, with
 * its label, centred in its slot, PAD above the bottom. Form and Smith take slot 0, Shop and
 * Combo slot 1, Config slot 2, Back slot 3 (the right). A button not set up is never hit.
 */
public class DrawableMenu extends DrawableParts {

    /**
     * The area's width is divided into this many equal slots.
     */
    private static final int SLOTS = 4;
    /**
     * Gap between each button's bottom edge and the area's bottom.
     */
    private static final float PAD = 8;
    private static final int TEXT_SIZE = 18;

    private RectF area = null;

    private DrawableText pForm = null;
    private DrawableText pShop = null;
    private DrawableText pConfig = null;
    private DrawableText pSmith = null;
    private DrawableText pCombo = null;
    private DrawableText pBack = null;

    public DrawableMenu(RectF area) {
        super(new RectF(area));
        // A copy, so later changes to the caller's rect do not move buttons created after
        // construction.
        this.area = new RectF(area);
    }

    public void setupForm(GameStatus status, AppSystem system) {
        pForm = generateButton("へんせい", 0, system);
    }

    public void setupShop(AppSystem system) {
        pShop = generateButton("ショップ", 1, system);
    }

    public void setupConfig(AppSystem system) {
        pConfig = generateButton("せってい", 2, system);
    }

    public void setupSmith(AppSystem system) {
        pSmith = generateButton("ぶきかこう", 0, system);
    }

    public void setupCombo(AppSystem system) {
        pCombo = generateButton("コンボ", 1, system);
    }

    public void setupBack(AppSystem system) {
        pBack = generateButton("もどる", 3, system);
    }

    /**
     * The null check makes a button that was never set up report no hit.
     */
    public boolean isCollisionForm(PointF p) { return pForm != null && pForm.collision(p); }
    public boolean isCollisionShop(PointF p) { return pShop != null && pShop.collision(p); }
    public boolean isCollisionConfig(PointF p) { return pConfig != null && pConfig.collision(p); }
    public boolean isCollisionSmith(PointF p) { return pSmith != null && pSmith.collision(p); }
    public boolean isCollisionCombo(PointF p) { return pCombo != null && pCombo.collision(p); }
    public boolean isCollisionBack(PointF p) { return pBack != null && pBack.collision(p); }

    /**
     * Each getter returns null until its setup method has run.
     */
    public Drawable getDrawableForm() { return pForm; }
    public Drawable getDrawableShop() { return pShop; }
    public Drawable getDrawableConfig() { return pConfig; }
    public Drawable getDrawableSmith() { return pSmith; }
    public Drawable getDrawableCombo() { return pCombo; }
    public Drawable getDrawableBack() { return pBack; }

    private DrawableText generateButton(String label, int slot, AppSystem system) {
        DrawableText button = TextUtil.generate(SignalImage.BTN_MENU, system);
        float slotW = area.width() / SLOTS;
        // Centred in its slot. For example, width 480 gives slots of 120, so a 100-wide button in
        // slot 1 starts at left + 120 + 10, and its top is bottom − 8 − its height.
        button.P(new PointF(area.left + slotW * slot + (slotW - button.W()) / 2, area.bottom - PAD - button.H()));
        button.setText(label);
        button.setTextSize(TEXT_SIZE);
        button.setTextAlign(1, 1);
        // Added as a part so it belongs to this menu.
        addPartDrawable(button);
        return button;
    }
}
