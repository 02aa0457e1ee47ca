// Stand-in for the Google Mobile Ads SDK's request parcel and its factory (not served here): the
// request data with the package it is made for.
package ads.client;

import android.content.Context;

public final class a4_2 {
    public final String a;
    public final k2_2 b;

    private a4_2(String packageName, k2_2 requestData) {
        this.a = packageName;
        this.b = requestData;
    }

    public static a4_2 a(Context context, k2_2 requestData) {
        return new a4_2(context.getPackageName(), requestData);
    }
}
