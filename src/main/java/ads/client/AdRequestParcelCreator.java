/*
 * Rebuilds an AdRequestParcel from a Parcel by reading tagged fields until the parcel position
 * reaches the end value from e5.b_2.o. Each field's header picks, by its low 16 bits, which of 24
 * local variables receives the value, so fields may arrive in any order. The locals then become
 * the constructor arguments in field-id order 1 to 24.
 */
package ads.client;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class AdRequestParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = e5.b_2.o(parcel);
        // A local keeps its default of 0, false or null when its field is absent, so an empty
        // parcel yields an AdRequestParcel built only from defaults.
        int versionCode = 0;
        long j = 0;
        Bundle bundle = null;
        int i = 0;
        ArrayList<String> arrayList = null;
        boolean exactOrZero = false;
        int testDeviceMode = 0;
        boolean isOdmEnabled = false;
        boolean foreignProductPromo = false;
        int forcedExpandMode = 0;
        int maxAdContentRating = 0;
        String str = null;
        AdRequestConfig adRequestConfig = null;
        Location location = null;
        String str2 = null;
        Bundle bundle3 = null;
        Bundle bundle4 = null;
        ArrayList<String> arrayList2 = null;
        String str3 = null;
        String str4 = null;
        AdRequestExtras adRequestExtras = null;
        String str5 = null;
        ArrayList<String> arrayList3 = null;
        String str6 = null;

        // A field id seen twice overwrites the earlier value, so the last occurrence wins.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps only the low 16 bits of the header as the field id. For
            // example, a header whose low 16 bits are 9 matches case '\t' and fills str.
            switch ((char) header) {
                case 1:
                    versionCode = e5.b_2.k(parcel, header);
                    break;
                case 2:
                    j = e5.b_2.l(parcel, header);
                    break;
                case 3:
                    bundle = e5.b_2.a(parcel, header);
                    break;
                case 4:
                    i = e5.b_2.k(parcel, header);
                    break;
                case 5:
                    arrayList = e5.b_2.f(parcel, header);
                    break;
                case 6:
                    exactOrZero = e5.b_2.i(parcel, header);
                    break;
                case 7:
                    testDeviceMode = e5.b_2.k(parcel, header);
                    break;
                // The char labels stand for ids: '\b' is 8, '\t' is 9, '\n' is 10, '\f' is 12 and
                // '\r' is 13, so the cases cover 1 to 24 without gaps.
                case '\b':
                    isOdmEnabled = e5.b_2.i(parcel, header);
                    break;
                case '\t':
                    str = e5.b_2.d(parcel, header);
                    break;
                case '\n':
                    adRequestConfig = e5.b_2.c(parcel, header, AdRequestConfig.CREATOR);
                    break;
                case 11:
                    location = e5.b_2.c(parcel, header, Location.CREATOR);
                    break;
                case '\f':
                    str2 = e5.b_2.d(parcel, header);
                    break;
                case '\r':
                    bundle3 = e5.b_2.a(parcel, header);
                    break;
                case 14:
                    bundle4 = e5.b_2.a(parcel, header);
                    break;
                case 15:
                    arrayList2 = e5.b_2.f(parcel, header);
                    break;
                case 16:
                    str3 = e5.b_2.d(parcel, header);
                    break;
                case 17:
                    str4 = e5.b_2.d(parcel, header);
                    break;
                case 18:
                    foreignProductPromo = e5.b_2.i(parcel, header);
                    break;
                case 19:
                    adRequestExtras = e5.b_2.c(parcel, header, AdRequestExtras.CREATOR);
                    break;
                case 20:
                    forcedExpandMode = e5.b_2.k(parcel, header);
                    break;
                case 21:
                    str5 = e5.b_2.d(parcel, header);
                    break;
                case 22:
                    arrayList3 = e5.b_2.f(parcel, header);
                    break;
                case 23:
                    maxAdContentRating = e5.b_2.k(parcel, header);
                    break;
                case 24:
                    str6 = e5.b_2.d(parcel, header);
                    break;
                // Ids outside 1 to 24 are handed to e5.b_2.n with their header, and their values
                // never reach the constructor.
                default:
                    e5.b_2.n(parcel, header);
                    break;
            }
        }
        e5.b_2.h(parcel, end);
        // The argument order follows field ids 1 to 24. Changing either this list or the switch
        // would put values into the wrong constructor slots.
        return new AdRequestParcel(versionCode, j, bundle, i, arrayList, exactOrZero, testDeviceMode, isOdmEnabled, str, adRequestConfig, location, str2, bundle3, bundle4, arrayList2, str3, str4, foreignProductPromo, adRequestExtras, forcedExpandMode, str5, arrayList3, maxAdContentRating, str6);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an AdRequestParcel array of i null slots, as Parcelable.Creator requires for
        // typed-array unparceling.
        return new AdRequestParcel[i];
    }
}
