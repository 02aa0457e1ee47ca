// Stand-in for the ads SDK's AdRequestParcel (not served here): the fields of an ad request, in the
// order of their safe-parcel field ids 1 to 24.
package ads.client;

import android.location.Location;
import android.os.Bundle;

import java.util.List;

/**
 * In this stub the request is only a holder of fields with no parcel code, unlike the ads SDK's
 * AdRequestParcel, which is a safe parcelable that writes and reads each field under its field id.
 */
public final class AdRequestParcel {
    public final int versionCode;
    public final long birthday;
    public final Bundle extras;
    public final int gender;
    public final List<String> keywords;
    public final boolean exactOrZero;
    public final int testDeviceMode;
    public final boolean isOdmEnabled;
    public final String publisherProvidedId;
    public final AdRequestConfig adRequestConfig;
    public final Location location;
    public final String contentUrl;
    public final Bundle networkExtras;
    public final Bundle customTargeting;
    public final List<String> categoryExclusions;
    public final String requestAgent;
    public final String requestPackage;
    public final boolean foreignProductPromo;
    public final AdRequestExtras adRequestExtras;
    public final int forcedExpandMode;
    public final String maxAdContentRatingName;
    public final List<String> neighboringContentUrls;
    public final int maxAdContentRating;
    public final String adString;

    public AdRequestParcel(int versionCode, long birthday, Bundle extras, int gender, List<String> keywords,
            boolean exactOrZero, int testDeviceMode, boolean isOdmEnabled, String publisherProvidedId,
            AdRequestConfig adRequestConfig, Location location, String contentUrl, Bundle networkExtras,
            Bundle customTargeting, List<String> categoryExclusions, String requestAgent, String requestPackage,
            boolean foreignProductPromo, AdRequestExtras adRequestExtras, int forcedExpandMode,
            String maxAdContentRatingName, List<String> neighboringContentUrls, int maxAdContentRating,
            String adString) {
        this.versionCode = versionCode;
        this.birthday = birthday;
        this.extras = extras;
        this.gender = gender;
        this.keywords = keywords;
        this.exactOrZero = exactOrZero;
        this.testDeviceMode = testDeviceMode;
        this.isOdmEnabled = isOdmEnabled;
        this.publisherProvidedId = publisherProvidedId;
        this.adRequestConfig = adRequestConfig;
        this.location = location;
        this.contentUrl = contentUrl;
        this.networkExtras = networkExtras;
        this.customTargeting = customTargeting;
        this.categoryExclusions = categoryExclusions;
        this.requestAgent = requestAgent;
        this.requestPackage = requestPackage;
        this.foreignProductPromo = foreignProductPromo;
        this.adRequestExtras = adRequestExtras;
        this.forcedExpandMode = forcedExpandMode;
        this.maxAdContentRatingName = maxAdContentRatingName;
        this.neighboringContentUrls = neighboringContentUrls;
        this.maxAdContentRating = maxAdContentRating;
        this.adString = adString;
    }
}
