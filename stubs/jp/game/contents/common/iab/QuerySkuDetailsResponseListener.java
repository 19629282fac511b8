/*
 * Stand-in for the billing client of jp.game.contents.common (no app store can be reached here;
 * see README, "Stand-ins"). Not a store: every purchase flow answers unpaid, unless a test itself
 * calls setAnswerPaid(true).
 */
package jp.game.contents.common.iab;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

/** Hears the answer to a product query. */
public interface QuerySkuDetailsResponseListener {
    void onSuccess(List<SkuDetails> skuDetailsList);
    void onFailed(String errorLogInfo);
}
