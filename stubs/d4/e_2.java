// Stand-in for the Google Mobile Ads SDK's AdRequest (not served here) and its Builder.
package d4;

import ads.client.k2_2;

public class e_2 {
    public final k2_2 a;

    public e_2(a_2 builder) {
        this.a = new k2_2(builder.a);
    }

    /** Stands in for AdRequest.Builder: the keywords the request carries. */
    public static class a_2 {
        public final java.util.HashSet<String> a = new java.util.HashSet<>();
    }
}
