package jp.co.lanrotra.gamedungeonquest6.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import jp.co.lanrotra.gamedungeonquest6.signal.SignalAudioSound;
import jp.co.lanrotra.gamedungeonquest6.util.ColorUtil;
import jp.co.lanrotra.gamedungeonquest6.util.TextUtil;
import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.util.MyCalc;
import jp.game.contents.common.view.drawable.Drawable;
import jp.game.contents.common.view.drawable.DrawableText;

/**
 * セレクター
 *
 * Rows stacked in the middle of the window given to the constructor, inside a framed panel, over
 * a dimmed window. A button row (addValue with a listener, or flag true) has a coloured back and
 * runs its listener when tapped; a label row (flag false) only shows its text in its colour.
 * "<IMG>file<IMG>text" shows the icon before the text.
 */
public class DrawableSelector extends Drawable {

    private static final float MARGIN_X = 48;
    private static final float ROW_H = 44;
    private static final float ROW_PAD = 8;
    private static final float PANEL_PAD = 16;
    private static final float FRAME_W = 2;
    private static final int TEXT_SIZE = 20;
    private static final float ICON_SIZE = 32;
    private static final int COLOR_DIM = Color.argb(0x80, 0, 0, 0);

    private AppSystem mySystem = null;
    private RectF myWindow = null;

    private Drawable pFrame = null;
    private Drawable pPanel = null;
    // One entry per row in all four lists; back is null for a label, icon null when none
    private final List<DrawableText> pRows = new ArrayList<DrawableText>();
    private final List<Drawable> pBacks = new ArrayList<Drawable>();
    private final List<Drawable> pIcons = new ArrayList<Drawable>();
    private final List<DrawableSelectorListener> pListeners = new ArrayList<DrawableSelectorListener>();

    public DrawableSelector(RectF window, AppSystem system) {
        super(new RectF(window));
        mySystem = system;
        myWindow = new RectF(window);
        setEffect(ColorUtil.generateColor(COLOR_DIM));
        pFrame = new Drawable(new RectF(window));
        pFrame.setEffect(ColorUtil.generateColor(Color.WHITE));
        pPanel = new Drawable(new RectF(window));
        pPanel.setEffect(ColorUtil.generateColor(ColorUtil.ASAGIBLACK));
    }

    public void addValue(String text, DrawableSelectorListener listener) {
        addValue(text, Color.WHITE, true, listener);
    }

    public void addValue(String text, int color, boolean button, DrawableSelectorListener listener) {
        String[] img = DrawableMessage.splitImg(text);
        RectF rect = new RectF(0, 0, myWindow.width() - MARGIN_X * 2, ROW_H);
        DrawableText row = TextUtil.generate(rect, mySystem);
        row.setText(img[1]);
        row.setTextSize(TEXT_SIZE);
        row.setTextColor(color);
        row.setTextAlign(1, 1);
        Drawable back = null;
        if (button) {
            back = new Drawable(new RectF(rect));
            back.setEffect(ColorUtil.generateColor(ColorUtil.COBALTBLUE));
        }
        Drawable icon = null;
        if (img[0] != null) {
            icon = new Drawable(img[0], null, mySystem);
            // The text moves right by half the icon, so icon and text are centred together.
            row.setTextOffset(new PointF((ICON_SIZE + 4) / 2, 0));
        }
        pRows.add(row);
        pBacks.add(back);
        pIcons.add(icon);
        pListeners.add(listener);
        layout();
    }

    /**
     * Runs the listener of the button row under p. A label row or a miss does nothing.
     */
    public boolean tap(PointF p) {
        for (int i = 0; i < pRows.size(); i++) {
            if (pBacks.get(i) != null && pRows.get(i).collision(p)) {
                mySystem.audio().playSound(SignalAudioSound.BUTTON);
                if (pListeners.get(i) != null) pListeners.get(i).onTap();
                return true;
            }
        }
        return false;
    }

    @Override
    public void update() {
        super.update();
        for (int i = 0; i < pRows.size(); i++) {
            if (pBacks.get(i) != null) pBacks.get(i).update();
            if (pIcons.get(i) != null) pIcons.get(i).update();
            pRows.get(i).update();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (pRows.isEmpty()) return;
        pFrame.draw(canvas);
        pPanel.draw(canvas);
        for (int i = 0; i < pRows.size(); i++) {
            if (pBacks.get(i) != null) pBacks.get(i).draw(canvas);
            if (pIcons.get(i) != null) pIcons.get(i).draw(canvas);
            pRows.get(i).draw(canvas);
        }
    }

    @Override
    public void clear() {
        super.clear();
        pFrame.clear();
        pPanel.clear();
        for (int i = 0; i < pRows.size(); i++) {
            if (pBacks.get(i) != null) pBacks.get(i).clear();
            if (pIcons.get(i) != null) pIcons.get(i).clear();
            pRows.get(i).clear();
        }
    }

    /**
     * Rows ROW_H high and ROW_PAD apart, MARGIN_X in from the window's sides, the block centred
     * vertically; the panel is PANEL_PAD around the block and the frame FRAME_W around the panel.
     */
    private void layout() {
        int n = pRows.size();
        float w = myWindow.width() - MARGIN_X * 2;
        float total = n * ROW_H + (n - 1) * ROW_PAD;
        float left = myWindow.left + MARGIN_X;
        float top = myWindow.centerY() - total / 2;
        for (int i = 0; i < n; i++) {
            PointF p = new PointF(left, top + (ROW_H + ROW_PAD) * i);
            pRows.get(i).P(p);
            if (pBacks.get(i) != null) pBacks.get(i).P(p);
            if (pIcons.get(i) != null) {
                float x = left + (w - (ICON_SIZE + 4 + pRows.get(i).getTextWidth())) / 2;
                float y = p.y + (ROW_H - ICON_SIZE) / 2;
                pIcons.get(i).R(new RectF(x, y, x + ICON_SIZE, y + ICON_SIZE));
            }
        }
        RectF panel = MyCalc.scale(new RectF(left, top, left + w, top + total), PANEL_PAD);
        pPanel.R(panel);
        pFrame.R(MyCalc.scale(panel, FRAME_W));
    }
}
