// Stand-in for the Google Play Billing Library, not the real library.
package com.android.billingclient.api;

/** A response code and its debug message. */
public class BillingResult {

    public int a;
    public String b;
}
