/*
 * Handles the splash configuration request. For a 2xx response, the body is buffered, decoded with
 * its declared charset or u7.g_2.c, and parsed as JSON. Up to seven values are then stored through
 * splashPrefs.preferences under fixed keys. Both the response method a and the failure method b
 * end by posting a SplashTimerStarter to the main looper, and that starter reads KEY_SHOW_OPEN_AD
 * to choose between the countdown and the next screen.
 */
package dormerio.listeners;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.torlarix.video.dormerio.SplashActivity;

import java.io.IOException;
import java.nio.charset.Charset;

import org.json.JSONObject;

import storage.SplashPrefs;
import t7.r_2;
import t7.v_2;
import t7.w_2;

public final class SplashConfigCallback implements t7.e_2 {
    public final SplashActivity activity;

    public SplashConfigCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(v_2 response) throws IOException {
        int code = response.c;
        // Only status codes 200 to 299 count as success. For example, 204 passes and 304 does not,
        // so a 304 stores nothing and still reaches the timer.
        boolean isOk = code >= 200 && code < 300;
        // A body that can't be read or decoded stores nothing and still goes on to the timer.
        if (isOk) try {
            byte[] bodyBytes;
            long contentLength;
            w_2 responseBody = response.g;
            contentLength = responseBody.a();
            // A declared length above Integer.MAX_VALUE cannot fit in one byte array, so it is
            // rejected before reading. A value of -1 is treated below as an unknown length.
            if (contentLength > Integer.MAX_VALUE) {
                throw new IOException("Cannot buffer entire body for content length: " + contentLength);
            }
            u8.f_2 source = responseBody.h();
            try {
                // The whole body is read into memory, and the finally block runs u7.g_2.b on the
                // source even when reading fails.
                bodyBytes = source.n();
            } finally {
                u7.g_2.b(source);
            }
            // With a known length, a body shorter or longer than declared is rejected. For
            // example, a declared 120 with 100 bytes read throws, and nothing is stored.
            if (contentLength != -1L && contentLength != bodyBytes.length) {
                throw new IOException("Content-Length and stream length disagree");
            }
            r_2 contentType = responseBody.d();
            // u7.g_2.c is used when the response has no content type or the content type has no
            // charset parameter.
            Charset charset = u7.g_2.c;
            if (contentType != null) {
                String declaredCharset = contentType.b;
                if (declaredCharset != null) {
                    // An unknown or malformed charset name throws a subtype of
                    // IllegalArgumentException, which the outer catch logs like an I/O failure.
                    charset = Charset.forName(declaredCharset);
                }
            }
            String jsonData = new String(bodyBytes, charset.name());
            SplashActivity splashActivity = this.activity;
            // Each setting is stored on its own, so a missing tag does not skip the others.
            if (!TextUtils.isEmpty(jsonData)) {
                try {
                    // Malformed JSON throws here, and the catch at the end of this block logs it,
                    // so no setting is stored.
                    JSONObject object = new JSONObject(jsonData);
                    try {
                        SplashPrefs splashPrefs = splashActivity.splashPrefs;
                        // getInt also accepts a numeric string or a double, which it truncates.
                        // For example, tag1 given as "0" stores 0, which SplashTimerStarter reads
                        // as skipping the open ad.
                        int value = object.getInt("tag1");
                        splashPrefs.preferences.edit().putInt("KEY_SHOW_OPEN_AD", value).apply();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        SplashPrefs splashPrefs = splashActivity.splashPrefs;
                        int value = object.getInt("tag2");
                        splashPrefs.preferences.edit().putInt("KEY_SHOW_INTERSTITIAL_AD", value).apply();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        SplashPrefs splashPrefs = splashActivity.splashPrefs;
                        int value = object.getInt("tag3");
                        splashPrefs.preferences.edit().putInt("KEY_NUMBER_START_SHOW_AD", value).apply();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        SplashPrefs splashPrefs = splashActivity.splashPrefs;
                        int value = object.getInt("tag4");
                        splashPrefs.preferences.edit().putInt("KEY_NUMBER_STEP_SHOW_AD", value).apply();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        SplashPrefs splashPrefs = splashActivity.splashPrefs;
                        // getString converts a non-string value to its text, so a number under
                        // tag5 is stored as its decimal text.
                        String value = object.getString("tag5");
                        splashPrefs.preferences.edit().putString("KEY_PARSER_SD", value).apply();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        SplashPrefs splashPrefs = splashActivity.splashPrefs;
                        String value = object.getString("tag6");
                        splashPrefs.preferences.edit().putString("KEY_PARSER_HD", value).apply();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        SplashPrefs splashPrefs = splashActivity.splashPrefs;
                        String value = object.getString("tag7");
                        splashPrefs.preferences.edit().putString("KEY_PARSER_VIDEOID", value).apply();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        if (!isOk) {
            // The unread body is closed, so its connection is released.
            u7.g_2.b(response.g.h());
        }
        SplashActivity activity = this.activity;
        Looper mainLooper = Looper.getMainLooper();
        // The timer start is posted to the main looper because SplashTimerStarter changes a view's
        // visibility and starts a CountDownTimer.
        new Handler(mainLooper).post(new SplashTimerStarter(activity));
    }

    /**
     * A failed request stores nothing and goes on to the timer on the main thread, as a response
     * does.
     */
    @Override
    public final void b(IOException e) {
        e.printStackTrace();
        new Handler(Looper.getMainLooper()).post(new SplashTimerStarter(this.activity));
    }
}
