package jp.co.lanrotra.gamedungeonquest6.drawable;

/**
 * メッセージのタップ通知
 */
public interface DrawableMessageListener {

    /** Every tap on the message. */
    void onTap();

    /** The tap after the last page. */
    void onTapToMsgEnd();
}
