/*
 * Plays one video, taken from the launching intent's "video_path" extra, in an ExoPlayer view with
 * back, share and rotate buttons. onCreate builds the player and a progressive media source for
 * that path, and playback starts as soon as the player is prepared. onResume and onStop resume and
 * pause the player, and onDestroy releases it. toggleOrientation switches between forced landscape
 * with hidden system bars and an unspecified orientation with visible black bars. The rotate
 * button, the back button in landscape, and the end of playback in landscape all go through
 * toggleOrientation.
 */
package com.torlarix.video.dormerio;

import static android.content.res.Configuration.ORIENTATION_LANDSCAPE;
import static android.content.res.Configuration.ORIENTATION_PORTRAIT;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import databinding.VideoPlayerBinding;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

import dormerio.listeners.WatchVideoVisibilityListener;

import app.video.VideoActions;

public class WatchVideoActivity extends AppCompatActivity implements View.OnClickListener {

    public static final int STATE_NONE;
    public VideoPlayerBinding binding;
    public String videoPath;
    public ExoPlayer player;
    /**
     * Set true when toggleOrientation enters landscape and false when it leaves; toggleOrientation
     * itself chooses its branch by the configuration orientation, not by this field.
     */
    public boolean fullscreen;

    static {
        STATE_NONE = 0;
    }

    /**
     * Keeps the status and navigation bars visible but transparent, with content laid out behind
     * them, and resets the cutout mode to the default on Android P and later, where that field
     * exists.
     */
    public static void showSystemUi(WatchVideoActivity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            activity.getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
        }
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        activity.getWindow().setNavigationBarColor(Color.TRANSPARENT);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The bars start black here, and toggleOrientation sets them black again when it leaves
        // landscape.
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.black));
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.black));
        binding = VideoPlayerBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        Bundle b = getIntent().getExtras();
        // A missing key yields the empty string instead of null.
        videoPath = b.getString("video_path", "");
        if (videoPath != null) {
            // The player is shared through this field with onResume, onStop and onDestroy.
            player = new ExoPlayer.Builder(this).build();

            binding.exoplayerView.setPlayer(player);

            // Setting file MediaSource
            DataSource.Factory mediaSourceFactory = videoPath.startsWith("http")
                    ? new DefaultHttpDataSource.Factory()
                    : new DefaultDataSource.Factory(WatchVideoActivity.this);
            // A path starting with "http" gets the first factory; every other path gets the
            // second, which is built with this activity.
            MediaItem mediaItem = MediaItem.fromUri(Uri.parse(videoPath));
            DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            // Progressive loading treats the path as a single media file, parsed by the container
            // extractors from DefaultExtractorsFactory, not as an adaptive manifest.
            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(mediaSourceFactory, extractorsFactory)
                    .createMediaSource(mediaItem);

            // Set the media source as the player's playlist
            player.setMediaSource(mediaSource);

            // Auto-play video when prepared
            player.setPlayWhenReady(true);

            // Prepare the player
            player.prepare();

            // Leave landscape when playback ends
            // Only state changes reach this listener; it returns the screen to portrait when
            // playback ends in landscape.
            player.addListener(new PlaybackListener());
            binding.exoplayerView.requestFocus();
            binding.exoplayerView.setUseController(true);
            binding.exoplayerView.setControllerVisibilityListener(new WatchVideoVisibilityListener(this));
        }

        // All three buttons share onClick, which branches on the view id.
        binding.btnBack.setOnClickListener(this);
        binding.btnShare.setOnClickListener(this);
        binding.btnRotate.setOnClickListener(this);
    }

    /**
     * The branch follows the current configuration orientation, so calling this while already in
     * landscape restores the visible bars and unlocks rotation.
     */
    public final void toggleOrientation() {
        if (getResources().getConfiguration().orientation == ORIENTATION_PORTRAIT) {
            fullscreen = true;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            boolean hasMenuKey = ViewConfiguration.get(this).hasPermanentMenuKey();
            // getIdentifier returns 0 when the dimension does not exist, and a permanent menu key
            // also skips the lookup, so padding stays 0 in either case; for example, a found
            // height of 126 px gives a right padding of 126.
            int resourceId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            int navigationBarHeight = 0;
            if (resourceId > 0 && !hasMenuKey) {
                navigationBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
            binding.playerRoot.setPadding(0, 0, navigationBarHeight, 0);
            hideSystemUi();
        } else {
            fullscreen = false;
            // UNSPECIFIED hands the orientation back to the system instead of forcing portrait.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            binding.playerRoot.setPadding(0, 0, 0, 0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
            }
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            getWindow().setStatusBarColor(Color.BLACK);
            getWindow().setNavigationBarColor(Color.BLACK);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        }
    }

    @Override
    public void onClick(View view) {
        // The landscape back case is tested first, so pressing back in landscape rotates out
        // instead of finishing. Only back in portrait reaches the last branch.
        if (view.getId() == R.id.btn_rotate || (view.getId() == R.id.btn_back && getResources().getConfiguration().orientation == ORIENTATION_LANDSCAPE)) {
            toggleOrientation();
        } else if (view.getId() == R.id.btn_share) {
            VideoActions.share(this, videoPath);
        } else if (view.getId() == R.id.btn_back) {
            onBackPressed();
        }
    }

    /**
     * Releases the player; ExoPlayer's release detaches listeners and receivers before the
     * internal player is stopped, and releases the surface last.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The field is set to null after release so that the null checks in onResume and onStop
        // skip a released player.
        if (player != null) {
            player.release();
            player = null;
        }
    }

    //hides system UI for full-screen experience
    public final void hideSystemUi() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // SHORT_EDGES lets the video draw into a display cutout on the short screen edges.
            getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        // With IMMERSIVE_STICKY, a swipe shows the bars only briefly and does not clear these
        // flags.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setNavigationBarColor(Color.TRANSPARENT);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Calls play on every resume, so a video paused before leaving starts again when the
        // activity returns.
        if(player!=null)
            player.play();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Pauses only while playing; a paused or ended player is left as it is.
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    /**
     * Only onPlaybackStateChanged is overridden; only the end of playback is handled.
     */
    public final class PlaybackListener implements Player.Listener {
        @Override
        public final void onPlaybackStateChanged(int playbackState) {
            // An end in portrait changes nothing, because toggling there would switch into
            // landscape.
            if (playbackState == Player.STATE_ENDED) {
                if (getResources().getConfiguration().orientation == ORIENTATION_LANDSCAPE) {
                    WatchVideoActivity.this.toggleOrientation();
                }
            }
        }

    }
}
