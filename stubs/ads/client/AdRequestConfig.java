// Stand-in for the ads SDK's search ad request config parcel (not served here): a Bundle of values.
package ads.client;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class AdRequestConfig implements Parcelable {
    public final Bundle values;

    public AdRequestConfig(Bundle values) {
        this.values = values;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(values);
    }

    public static final Parcelable.Creator<AdRequestConfig> CREATOR = new Parcelable.Creator<AdRequestConfig>() {
        @Override
        public AdRequestConfig createFromParcel(Parcel source) {
            return new AdRequestConfig(source.readBundle(AdRequestConfig.class.getClassLoader()));
        }

        @Override
        public AdRequestConfig[] newArray(int size) {
            return new AdRequestConfig[size];
        }
    };
}
