// Stand-in for the ads SDK's ads flags (fr is the same thing under its short name): initialize() readies them for a context (not served here).
package app.runtime;

import android.content.Context;

public final class AdFlags {
    public static final Flag useVolleyCacheDir = new Flag(Boolean.FALSE);

    public static Context context;

    private AdFlags() {}

    public static void initialize(Context appContext) {
        context = appContext.getApplicationContext();
    }

    /** One flag and its default value. */
    public static final class Flag {
        public final Object defaultValue;

        public Flag(Object defaultValue) {
            this.defaultValue = defaultValue;
        }
    }
}
