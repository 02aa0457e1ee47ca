package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.torlarix.video.dormerio.entity.VideoQualityObject;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import storage.SplashPrefs;

/** Finds a post's video addresses in its page's HTML with the patterns the remote config stored. */
public final class HtmlParser {

    /** One VideoQualityObject per quality whose pattern matches, SD first, then HD. */
    public static ArrayList<VideoQualityObject> parseVideos(Context context, String html, String url) {
        // Each pattern comes from the stored preferences. An empty or unset key yields no match,
        // not an exception.
        SharedPreferences preferences = new SplashPrefs(context).preferences;
        // The id may be null when its pattern is unset or misses. The SD and HD entries are still
        // returned, with a null videoId.
        String videoId = find(preferences.getString("KEY_PARSER_VIDEOID", ""), html);
        ArrayList<VideoQualityObject> videos = new ArrayList<>();
        String[] qualities = {"SD", "HD"};
        String[] keys = {"KEY_PARSER_SD", "KEY_PARSER_HD"};
        // Qualities with no match are skipped, so the list can be empty, hold only SD, only HD, or
        // both in that order.
        for (int i = 0; i < qualities.length; i++) {
            String videoUrl = find(preferences.getString(keys[i], ""), html);
            if (videoUrl != null) {
                VideoQualityObject video = new VideoQualityObject();
                video.videoUrl = videoUrl;
                video.videoQuality = qualities[i];
                video.videoId = videoId;
                video.postUrl = url;
                video.pathVideoLocal = "";
                videos.add(video);
            }
        }
        return videos;
    }

    /** The pattern's first group (or whole match) in the html, with JSON's "\/" and HTML's "&amp;" undone; null if absent. */
    private static String find(String pattern, String html) {
        if (TextUtils.isEmpty(pattern) || html == null) {
            return null;
        }
        // A pattern that is not a valid regex throws PatternSyntaxException here.
        Matcher matcher = Pattern.compile(pattern).matcher(html);
        if (!matcher.find()) {
            return null;
        }
        String value = matcher.groupCount() > 0 ? matcher.group(1) : matcher.group();
        return value == null ? null : value.replace("\\/", "/").replace("&amp;", "&");
    }
}
