// Stand-in for OkHttp's OkHttpClient: m is its dispatcher; calls run on OkHttp 4.12's client.
package t7;

import okhttp3.OkHttpClient;

public final class s_2 {
    public final l_2 m = new l_2();
    public final OkHttpClient a = new OkHttpClient();
}
