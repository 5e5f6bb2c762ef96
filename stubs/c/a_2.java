// Stand-in for the Google Play Billing Library, not the real library.
package c;

/** Acknowledge or consume parameters: the purchase token. */
public final class a_2 {

    public String a;
}
