// Stand-in for the ads SDK's load error parcel (not served here): a code, a message and a domain.
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

public final class LoadAdError implements Parcelable {
    public final int code;
    public final String message;
    public final String domain;

    public LoadAdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(message);
        dest.writeString(domain);
    }

    public static final Parcelable.Creator<LoadAdError> CREATOR = new Parcelable.Creator<LoadAdError>() {
        @Override
        public LoadAdError createFromParcel(Parcel source) {
            return new LoadAdError(source.readInt(), source.readString(), source.readString());
        }

        @Override
        public LoadAdError[] newArray(int size) {
            return new LoadAdError[size];
        }
    };
}
