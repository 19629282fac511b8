/*
 * Stand-in for the billing client of jp.game.contents.common (no app store can be reached here;
 * see README, "Stand-ins"). Not a store: every purchase flow answers unpaid, unless a test itself
 * calls setAnswerPaid(true).
 */
package jp.game.contents.common.iab;

/** Hears how a purchase flow ended. */
public interface BillingFlowListener {
    void onSuccess(String productId);
    void onFailed(String errorLogInfo);
}
