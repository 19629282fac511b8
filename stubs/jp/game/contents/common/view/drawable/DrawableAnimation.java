/*
 * Replacement for the absent in-house framework jp.game.contents.common, written for this project
 * from the way the game calls it (see README, "Stand-ins"). Only the members the game uses.
 */
package jp.game.contents.common.view.drawable;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import jp.game.contents.common.data.BitmapAnimationData;
import jp.game.contents.common.signal.ISignalAnimationAction;
import jp.game.contents.common.signal.ISignalAnimationModel;
import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.view.drawable.listener.DrawableAnimationListener;
import jp.game.contents.common.view.drawable.motion.DrawableMotion;

/**
 * A sprite animation of an ISignalAnimationModel.
 * <p>Assets: the sheet model.Image() and, beside it, the atlas model.Json(), plain UTF-8 JSON
 * <pre>{ "&lt;action Signal()&gt;": { "&lt;frame key&gt;": [x, y, w, h], ... }, ... }</pre>
 * e.g. {"normal":{"00.png":[0,0,96,96],"01.png":[96,0,96,96]}}. The action is looked up by
 * Signal(), then by Signal() in lower case. Its frames are the rectangles under Key(1), Key(2),
 * ... up to the first missing key (an action with none has one invisible frame, so it still ends).
 * <p>P() is the anchor (the foot), not the top-left: a frame is drawn unscaled with its
 * bottom-centre at the anchor moved down by model.BaseLine(); R() is that frame's rectangle.
 * <p>Each frame is shown Speed() updates. A looping action repeats; a non-looping one stops on
 * its last frame, which stays drawn if Keep() and disappears otherwise. A
 * DrawableAnimationListener gets onAnimationEvent(n) when frame n (1-based, setEventFrame) is
 * first shown, and onAnimationEnd() once at the end of a non-looping action (the listener is then
 * dropped). setAction restarts.
 */
public class DrawableAnimation extends Drawable {
    private final PointF anchor = new PointF();
    private final ISignalAnimationModel model;
    private final BitmapAnimationData data;
    private ISignalAnimationAction action;
    private Rect[] frames = new Rect[0];
    private int frame;
    private int tick;
    private int eventFrame;
    private boolean eventDone;
    private boolean ended;
    private int starts;

    /** actions (all actions of the model) is not needed: frames are looked up per action. */
    public DrawableAnimation(PointF anchor, DrawableMotion motion, ISignalAnimationModel model,
                             ISignalAnimationAction action, ISignalAnimationAction[] actions,
                             BitmapAnimationData cache, AppSystem system) {
        super(new RectF());
        this.anchor.set(anchor.x, anchor.y);
        this.model = model;
        this.data = cache != null ? cache : new BitmapAnimationData(model, system);
        setMotion(motion);
        setAction(action);
    }

    public BitmapAnimationData getBitmapAnimationData() {
        return data;
    }

    /** Starts the action from its first frame; the event frame is reset. */
    public void setAction(ISignalAnimationAction action) {
        this.action = action;
        frames = data.frames(action);
        frame = 0;
        tick = 0;
        eventFrame = 0;
        eventDone = false;
        ended = false;
        starts++;
    }

    public void setEventFrame(int frame) {
        eventFrame = frame;
    }

    @Override
    public PointF P() {
        return new PointF(anchor.x, anchor.y);
    }

    @Override
    public void P(PointF p) {
        anchor.set(p.x, p.y);
    }

    @Override
    public RectF R() {
        Rect f = frames.length > 0 ? frames[frame] : null;
        float w = f == null ? 0 : f.width();
        float h = f == null ? 0 : f.height();
        float bottom = anchor.y + model.BaseLine();
        return new RectF(anchor.x - w / 2, bottom - h, anchor.x + w / 2, bottom);
    }

    @Override
    public void update() {
        super.update();
        if (ended || action == null) return;
        int started = starts;
        if (!eventDone && eventFrame == frame + 1) {
            eventDone = true;
            if (listener instanceof DrawableAnimationListener) {
                ((DrawableAnimationListener) listener).onAnimationEvent(eventFrame);
                if (started != starts) return;
            }
        }
        if (++tick < Math.max(1, action.Speed())) return;
        tick = 0;
        if (frame + 1 < Math.max(1, frames.length)) {
            frame++;
        } else if (action.Loop()) {
            frame = 0;
            eventDone = false;
        } else {
            ended = true;
            if (listener instanceof DrawableAnimationListener) {
                DrawableAnimationListener l = (DrawableAnimationListener) listener;
                listener = null;
                l.onAnimationEnd();
            }
        }
    }

    @Override
    void drawContent(Canvas canvas) {
        if (frames.length == 0 || (ended && !action.Keep())) return;
        data.draw(canvas, frames[frame], R(), imagePaint());
    }

    @Override
    public void clear() {
        super.clear();
        frames = new Rect[0];
    }
}
