/*
 * Methods a scene provides to show, hide, tap, update and draw a DrawableSelector; the bonus list
 * uses showSelector and hideSelector.
 */
package jp.co.lanrotra.gamedungeonquest6.drawable;

import android.graphics.Canvas;
import android.graphics.PointF;

/**
 * セレクター表示の管理 (SceneBase)
 */
public interface DrawableSelectorController {

    boolean isShowSelector();

    void showSelector(DrawableSelector dSelector);

    void hideSelector();

    void tapOnSelector(PointF screenTapPoint);

    void updateSelector();

    void drawSelector(Canvas canvas);
}
