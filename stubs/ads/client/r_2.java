// Stand-in for the Google Mobile Ads SDK's client singletons (not served here): d is the one
// instance, c its flag reader.
package ads.client;

import app.runtime.fr;

public final class r_2 {
    public static final r_2 d = new r_2();

    public final Reader c = new Reader();

    private r_2() {}

    /** Reads a flag's value. */
    public static final class Reader {
        public Object a(fr.Flag flag) {
            return flag.value;
        }
    }
}
