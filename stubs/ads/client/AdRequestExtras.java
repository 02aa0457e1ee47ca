// Stand-in for the ads SDK's ad request extras (ad info) parcel (not served here): a Bundle of values.
package ads.client;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class AdRequestExtras implements Parcelable {
    public final Bundle values;

    public AdRequestExtras(Bundle values) {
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

    public static final Parcelable.Creator<AdRequestExtras> CREATOR = new Parcelable.Creator<AdRequestExtras>() {
        @Override
        public AdRequestExtras createFromParcel(Parcel source) {
            return new AdRequestExtras(source.readBundle(AdRequestExtras.class.getClassLoader()));
        }

        @Override
        public AdRequestExtras[] newArray(int size) {
            return new AdRequestExtras[size];
        }
    };
}
