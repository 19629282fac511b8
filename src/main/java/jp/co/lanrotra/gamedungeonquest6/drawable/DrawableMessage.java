package jp.co.lanrotra.gamedungeonquest6.drawable;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.co.lanrotra.gamedungeonquest6.util.TextUtil;
import jp.game.contents.common.signal.ISignalImage;
import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.view.drawable.Drawable;
import jp.game.contents.common.view.drawable.DrawableText;

/**
 * メッセージウィンドウ
 *
 * Lines given to addMsgs fill pages; "<BR>" ends a page. "<IMG>file<IMG>" in a line puts that
 * icon at the line's start. The window shows one page, top-left aligned, and each tap turns to
 * the next one; the tap after the last page calls onTapToMsgEnd.
 */
public class DrawableMessage extends Drawable {

    private static final String BR = "<BR>";
    private static final String IMG = "<IMG>";

    private static final float PAD_X = 24;
    private static final float PAD_Y = 20;
    private static final float LINE_H = 28;
    private static final int TEXT_SIZE = 20;
    private static final float ICON_SIZE = 24;

    private AppSystem mySystem = null;
    private DrawableMessageListener listener = null;

    private final List<List<String>> pages = new ArrayList<List<String>>();
    // Page still taking lines (no "<BR>" yet)
    private List<String> open = null;
    private int page = 0;
    // Drawables of the shown page, built when it is first drawn
    private List<Drawable> pLines = null;

    public DrawableMessage(ISignalImage image, AppSystem system) {
        super(image, system);
        mySystem = system;
    }

    public void addMsgs(Iterator<String> msgs) {
        while (msgs.hasNext()) {
            String msg = msgs.next();
            if (BR.equals(msg)) {
                open = null;
                continue;
            }
            if (open == null) {
                open = new ArrayList<String>();
                pages.add(open);
            }
            open.add(msg);
        }
        clearLines();
    }

    public void setListener(DrawableMessageListener listener) {
        this.listener = listener;
    }

    public void tap() {
        if (listener != null) listener.onTap();
        if (page + 1 < pages.size()) {
            page++;
            clearLines();
        }
        else if (listener != null) {
            listener.onTapToMsgEnd();
        }
    }

    @Override
    public void update() {
        super.update();
        if (pLines != null) for (Drawable d : pLines) d.update();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (pLines == null) buildLines();
        for (Drawable d : pLines) d.draw(canvas);
    }

    @Override
    public void clear() {
        super.clear();
        clearLines();
    }

    private void clearLines() {
        if (pLines != null) for (Drawable d : pLines) d.clear();
        pLines = null;
    }

    /**
     * Lines are LINE_H apart, closer when a page has more lines than the window holds.
     */
    private void buildLines() {
        pLines = new ArrayList<Drawable>();
        if (page >= pages.size()) return;
        List<String> lines = pages.get(page);
        float lineH = Math.min(LINE_H, (H() - PAD_Y * 2) / lines.size());
        int size = Math.min(TEXT_SIZE, (int)lineH - 4);
        PointF p = P();
        for (int i = 0; i < lines.size(); i++) {
            String[] img = splitImg(lines.get(i));
            float x = p.x + PAD_X;
            float y = p.y + PAD_Y + lineH * i;
            if (img[0] != null) {
                Drawable icon = new Drawable(img[0], null, mySystem);
                float s = Math.min(ICON_SIZE, lineH);
                icon.R(new RectF(x, y + (lineH - s) / 2, x + s, y + (lineH + s) / 2));
                pLines.add(icon);
                x += s + 4;
            }
            DrawableText text = TextUtil.generate(new RectF(x, y, p.x + W() - PAD_X, y + lineH), mySystem);
            text.setText(img[1]);
            text.setTextSize(size);
            text.setTextAlign(0, 1);
            pLines.add(text);
        }
    }

    /**
     * Splits "a<IMG>file<IMG>b" into {"file", "ab"}; a text without the pair gives {null, text}.
     */
    static String[] splitImg(String text) {
        int a = text.indexOf(IMG);
        int b = a < 0 ? -1 : text.indexOf(IMG, a + IMG.length());
        if (b < 0) return new String[] { null, text };
        return new String[] { text.substring(a + IMG.length(), b), text.substring(0, a) + text.substring(b + IMG.length()) };
    }
}
