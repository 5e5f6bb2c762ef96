// Stand-in for the Google Play Billing Library, not the real library.
package com.android.billingclient.api;

import java.util.List;

/** Parameters of a product details query. */
public final class e_2 {

    public final List<b_2> a;

    public e_2(a_2 builder) {
        this.a = builder.a;
    }

    /** Builder of {@link e_2}. */
    public static final class a_2 {

        public List<b_2> a;
    }

    /** One product asked for: id and type. */
    public static final class b_2 {

        public final String a;
        public final String b;

        public b_2(a_2 builder) {
            this.a = builder.a;
            this.b = builder.b;
        }

        /** Builder of {@link b_2}. */
        public static final class a_2 {

            public String a;
            public String b;
        }
    }
}
