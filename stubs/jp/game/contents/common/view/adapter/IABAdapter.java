/*
 * Replacement for the absent in-house framework jp.game.contents.common, written for this project
 * from the way the game calls it (see README, "Stand-ins"). Only the members the game uses.
 */
package jp.game.contents.common.view.adapter;

import jp.game.contents.common.iab.BillingFlowListener;

/** In-app billing, done by the Activity. */
public interface IABAdapter {
    void billingInitialize();
    void billingFlowStart(String productId, BillingFlowListener listener);
}
