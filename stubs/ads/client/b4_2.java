// Stand-in for the Google Mobile Ads SDK's ad size parcel (not served here); c() is the app-open size.
package ads.client;

public final class b4_2 {
    public final String a;

    private b4_2(String format) {
        this.a = format;
    }

    public static b4_2 c() {
        return new b4_2("app_open");
    }
}
