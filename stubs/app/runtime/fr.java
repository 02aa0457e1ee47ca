// Stand-in for the Google Mobile Ads SDK's flags (AdFlags; not served here): b() readies them for a
// context; A8 (initialize off the calling thread) and B8 (load off the calling thread) are off.
package app.runtime;

import android.content.Context;

public final class fr {
    public static final Flag A8 = new Flag(Boolean.FALSE);
    public static final Flag B8 = new Flag(Boolean.FALSE);

    public static Context context;

    private fr() {}

    public static void b(Context appContext) {
        context = appContext.getApplicationContext();
    }

    /** One flag and its value. */
    public static final class Flag {
        public final Object value;

        public Flag(Object value) {
            this.value = value;
        }
    }
}
