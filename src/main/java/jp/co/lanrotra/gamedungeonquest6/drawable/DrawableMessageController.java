/*
 * Methods a scene provides to show, hide, tap, update and draw a DrawableMessage; the stone lists
 * call showMsg and hideMsg.
 */
package jp.co.lanrotra.gamedungeonquest6.drawable;

import android.graphics.Canvas;
import android.graphics.PointF;

/**
 * メッセージ表示の管理 (SceneBase)
 */
public interface DrawableMessageController {

    boolean isShowMsg();

    void showMsg(DrawableMessage dMsg, DrawableMessageListener listener);

    void hideMsg();

    void tapOnMsg(PointF screenTapPoint);

    void updateMsg();

    void drawMsg(Canvas canvas);
}
