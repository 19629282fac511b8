/*
 * Stand-in for Google Play Billing's SkuDetails (the library is not served by Maven Central;
 * see README, "Stand-ins"): a product id only.
 */
package com.android.billingclient.api;

/** A product of the store. */
public class SkuDetails {
    private final String sku;

    public SkuDetails(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
