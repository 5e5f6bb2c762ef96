// Stand-in for the Google Play Billing Library, not the real library.
package com.android.billingclient.api;

/** The result type the client hands around. */
public class c_2 extends BillingResult {
}
