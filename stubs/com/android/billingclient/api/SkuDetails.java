// Stand-in for the Google Play Billing Library, not the real library.
package com.android.billingclient.api;

/** Old-style product details; never built here. */
public class SkuDetails {
}
