/*
 * Stand-in for the billing client of jp.game.contents.common (no app store can be reached here;
 * see README, "Stand-ins"). Not a store: every purchase flow answers unpaid, unless a test itself
 * calls setAnswerPaid(true).
 */
package jp.game.contents.common.iab;

import android.app.Activity;
import android.app.Application;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;

/** The billing client. */
public class Billing {
    private static boolean answerPaid = false;

    /** For tests only: whether purchase flows from now on answer paid. */
    public static void setAnswerPaid(boolean paid) {
        answerPaid = paid;
    }

    public void initialize(Application application) {
    }

    /** Answers one SkuDetails for each product id asked. */
    public void querySkuDetails(List<String> productIds, QuerySkuDetailsResponseListener listener) {
        List<SkuDetails> list = new ArrayList<>();
        for (String id : productIds) list.add(new SkuDetails(id));
        listener.onSuccess(list);
    }

    /** Answers unpaid (onFailed), or paid (onSuccess) when a test has set it. */
    public void launchBillingFlow(Activity activity, SkuDetails details, BillingFlowListener listener) {
        if (answerPaid) listener.onSuccess(details.getSku());
        else listener.onFailed("not paid: " + details.getSku());
    }
}
