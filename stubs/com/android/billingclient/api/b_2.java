// Stand-in for the Google Play Billing Library, not the real library.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/** Parameters of a purchase flow. */
public final class b_2 {

    public boolean a;
    public String b;
    public String c;
    public b_3 d;
    public List<a_2> e;
    public ArrayList<SkuDetails> f;
    public boolean g;

    /** One product of the flow with its offer token. */
    public static final class a_2 {

        public final d_2 a;
        public final String b;

        public a_2(a_3 builder) {
            this.a = builder.a;
            this.b = builder.b;
        }

        /** Builder of {@link a_2}. */
        public static final class a_3 {

            public d_2 a;
            public String b;
        }
    }

    /** Subscription update parameters. */
    public static final class b_3 {

        public String a;
        public String b;
        public int c;
        public int d;
    }
}
