package com.torlarix.video.dormerio;

import static android.content.res.Configuration.ORIENTATION_LANDSCAPE;
import static android.content.res.Configuration.ORIENTATION_PORTRAIT;

import a4.k0_2;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Pair;
import android.view.Surface;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.e_2;
import androidx.core.content.ContextCompat;

import b4.w_2;

import databinding.VideoPlayerBinding;

import j2.a3_2;
import j2.b1_2;
import j2.b3_2;
import j2.c1_2;
import j2.e2_2;
import j2.i2_2;
import j2.j2_2;
import j2.k2_2;
import j2.l1_2;
import j2.m2_2;
import j2.n1_2;
import j2.q0_2;
import j2.r0_2;
import j2.s_2;
import j2.x2_2;
import j2.z0_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import k3.d0_2;
import k3.l_2;
import k3.p_2;
import k3.y_2;

import listeners.ControlsVisibilityListener;

import n2.m_2;

import o2.f_2;

import utils.VideoActions;

import z3.j_2;
import z3.q_2;
import z3.r_2;
import z3.u_2;

/**
 * Full-screen player for one video whose path arrives in the "video_path" extra. The back, share
 * and rotate buttons are all routed through onClick.
 */
public class WatchVideoActivity extends e_2 implements View.OnClickListener {

    public static final int STATE_NONE;
    public VideoPlayerBinding binding;
    public String videoPath;
    public r0_2 player;
    public boolean fullscreen;

    static {
        STATE_NONE = 0;
    }

    /**
     * Draws content behind transparent status and navigation bars while leaving both bars shown.
     * The cutout mode is only set on API 28 and up, where that field exists.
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

        // The bars start black to match the player background until the user rotates.
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.black));
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.black));
        RelativeLayout root;
        binding = VideoPlayerBinding.inflate(getLayoutInflater());

        setContentView(root = binding.getRoot());

        Bundle b = getIntent().getExtras();
        videoPath = b.getString("video_path", "");
        if (videoPath != null) {
            s_2 playerBuilder = new s_2(this);
            // Flag t is checked false and then set, so this builder must not be reused to build a
            // second player.
            a4.a_2.d(!playerBuilder.t);
            playerBuilder.t = true;
            player = new r0_2(playerBuilder);

            binding.exoplayerView.setPlayer(player);

            // Setting file MediaSource
            j_2.a_2 mediaSourceFactory = videoPath.contains("http")
                    ? new r_2.a_2()
                    : new q_2.a_2(WatchVideoActivity.this);
            // A path containing "http" anywhere, not just as a prefix, gets the first factory;
            // every other path gets the second, which is built with this activity.
            String path = videoPath;
            l1_2.a_2 mediaItemBuilder = new l1_2.a_2();
            mediaItemBuilder.b = path == null ? null : Uri.parse(path);
            l1_2 mediaItem = mediaItemBuilder.a();
            f_2 extractorsFactory = new f_2();
            q0_2 progressiveFactory = new q0_2(extractorsFactory);
            Object drmLock = new Object();
            u_2 loadErrorPolicy = new u_2();
            // getClass() only forces a NullPointerException here if m is null, before its fields
            // are read.
            mediaItem.m.getClass();
            l1_2.f_2 localConfiguration = mediaItem.m;
            Object tag = localConfiguration.g;
            l1_2.d_2 drmConfiguration = localConfiguration.c;
            n2.b_2 defaultDrmManager = null;
            m_2 drmSessionManager;
            if (drmConfiguration != null && k0_2.a >= 18) {
                synchronized (drmLock) {
                    if (!k0_2.a(drmConfiguration, null)) {
                        defaultDrmManager = n2.e_2.a(drmConfiguration);
                    }
                    defaultDrmManager.getClass();
                    drmSessionManager = defaultDrmManager;
                }
            } else {
                drmSessionManager = m_2.a;
            }
            y_2 mediaSource = new y_2(mediaItem, mediaSourceFactory, progressiveFactory, drmSessionManager, loadErrorPolicy, 1048576);

            // Set the media source as the player's playlist
            r0_2 exoPlayer = player;
            exoPlayer.B0();
            List mediaSources = Collections.singletonList(mediaSource);
            exoPlayer.B0();
            int index = exoPlayer.o.size();
            exoPlayer.B0();
            a4.a_2.b(index >= 0);
            // index is the current playlist size, so the new source is appended; the min() keeps
            // it in range even if the list shrank.
            int insertIndex = Math.min(index, exoPlayer.o.size());
            a3_2 oldTimeline = exoPlayer.P();
            exoPlayer.H++;
            ArrayList holders = new ArrayList<>();
            // Each holder goes in at insertIndex + i, so several sources keep their order. For
            // example, an empty playlist puts the single source at 0.
            for (int i = 0; i < mediaSources.size(); i++) {
                p_2 source = (p_2) mediaSources.get(i);
                boolean useLazyPreparation = exoPlayer.p;
                e2_2.c_2 holder = new e2_2.c_2(source, useLazyPreparation);
                holders.add(holder);
                ArrayList playlist = exoPlayer.o;
                Object uid = holder.b;
                l_2.a_2 timeline = holder.a.o;
                playlist.add(i + insertIndex, new r0_2.d_2(timeline, uid));
            }
            // M is given the insert position and count so it covers the new entries.
            exoPlayer.M = exoPlayer.M.e(insertIndex, holders.size());
            m2_2 newTimeline = new m2_2(exoPlayer.o, exoPlayer.M);
            i2_2 oldInfo = exoPlayer.i0;
            long position = exoPlayer.x();
            Pair periodPosition;
            // With both timelines non-empty, the current period and position are kept when that
            // period still exists in the new timeline.
            if (!oldTimeline.p() && !newTimeline.p()) {
                int windowIndex = exoPlayer.I();
                periodPosition = oldTimeline.i(exoPlayer.a, exoPlayer.n, windowIndex, k0_2.B(position));
                Object periodUid = periodPosition.first;
                // -1 means the old period is gone. A replacement is resolved through b1_2.G, and
                // if none is found the window index falls back to -1.
                if (newTimeline.b(periodUid) == -1) {
                    Object resolvedUid = b1_2.G(exoPlayer.a, exoPlayer.n, exoPlayer.F, exoPlayer.G, periodUid, oldTimeline, newTimeline);
                    if (resolvedUid != null) {
                        newTimeline.g(resolvedUid, exoPlayer.n);
                        int resolvedWindowIndex = exoPlayer.n.n;
                        periodPosition = exoPlayer.q0(newTimeline, resolvedWindowIndex, k0_2.I(newTimeline.m(resolvedWindowIndex, exoPlayer.a).x));
                    } else {
                        periodPosition = exoPlayer.q0(newTimeline, -1, -9223372036854775807L);
                    }
                }
            } else {
                // If the playlist became empty the window index is -1; otherwise the current index
                // and position are carried over.
                int unsetWindowIndex = -1;
                boolean becameEmpty = !oldTimeline.p() && newTimeline.p();
                periodPosition = exoPlayer.q0(newTimeline, !becameEmpty ? exoPlayer.m0() : unsetWindowIndex,
                        becameEmpty ? -9223372036854775807L : position);
            }
            i2_2 newInfo = exoPlayer.p0(oldInfo, newTimeline, periodPosition);
            b1_2 internalPlayer = exoPlayer.k;
            d0_2 shuffleOrder = exoPlayer.M;
            // This message is built from the same holders and shuffle order already applied to the
            // local playlist above.
            internalPlayer.s.c(new b1_2.a_2(holders, shuffleOrder), 18, insertIndex, 0).a();
            exoPlayer.z0(newInfo, 0, 1, false, false, 5, -9223372036854775807L, -1, false);

            // Auto-play video when prepared
            player.v0(true);

            // Prepare the player
            player.b();

            // Leave landscape when playback ends
            r0_2 listenedPlayer = player;
            // Only state changes reach this listener; it returns the screen to portrait when
            // playback ends in landscape.
            PlaybackListener playbackListener = new PlaybackListener();
            listenedPlayer.l.a(playbackListener);
            binding.exoplayerView.requestFocus();
            binding.exoplayerView.setUseController(true);
            binding.exoplayerView.setControllerVisibilityListener(new ControlsVisibilityListener(this));
        }

        binding.btnBack.setOnClickListener(this);
        binding.btnShare.setOnClickListener(this);
        binding.btnRotate.setOnClickListener(this);
    }

    /**
     * In portrait this locks landscape and hides the bars. In any other orientation it unlocks
     * rotation, removes the padding and shows the black bars again. fullscreen tracks which branch
     * ran last.
     */
    public final void toggleOrientation() {
        if (getResources().getConfiguration().orientation == ORIENTATION_PORTRAIT) {
            fullscreen = true;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            View decorView = binding.playerRoot;
            boolean hasMenuKey = ViewConfiguration.get(this).hasPermanentMenuKey();
            int resourceId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            int navigationBarHeight = 0;
            // A resource id of 0 means the dimension is missing, and devices with a permanent menu
            // key are given no padding. In both cases the padding stays 0.
            if (resourceId > 0 && !hasMenuKey) {
                navigationBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
            // Right-side padding keeps the player clear of the navigation bar once landscape is
            // locked.
            decorView.setPadding(0, 0, navigationBarHeight, 0);
            hideSystemUi();
        } else {
            fullscreen = false;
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
        // Back while in landscape first leaves landscape instead of closing the screen; a second
        // press then finishes.
        if (view.getId() == R.id.btn_rotate || (view.getId() == R.id.btn_back && getResources().getConfiguration().orientation == ORIENTATION_LANDSCAPE)) {
            toggleOrientation();
        } else if (view.getId() == R.id.btn_share) {
            VideoActions.share(this, videoPath);
        } else if (view.getId() == R.id.btn_back) {
            onBackPressed();
        }
    }

    /**
     * Releases the player in a fixed order: listeners and receivers are detached before the
     * internal player is stopped, and the surface is released last.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        r0_2 exoPlayer = player;
        if (exoPlayer != null) {
            StringBuilder message = android.support.v4.media.b_2.a("Release ")
                    .append(Integer.toHexString(System.identityHashCode(exoPlayer))).append(" [")
                    .append("ExoPlayerLib/2.18.3").append("] [").append(k0_2.e_4).append("] [");
            HashSet<String> registeredModules = c1_2.a;
            String modules;
            synchronized (c1_2.class) {
                modules = c1_2.b;
            }
            a4.q_2.e("ExoPlayerImpl", message.append(modules).append("]").toString());
            exoPlayer.B0();
            if (k0_2.a < 21) {
                AudioTrack track = exoPlayer.P;
                if (track != null) {
                    track.release();
                    exoPlayer.P = null;
                }
            }
            exoPlayer.z.a();
            x2_2 volumeManager = exoPlayer.B;
            x2_2.b_2 volumeReceiver = volumeManager.e;
            // An error from unregisterReceiver is logged and swallowed so the release continues;
            // the field is cleared either way so it is not unregistered twice.
            if (volumeReceiver != null) {
                try {
                    volumeManager.a.unregisterReceiver(volumeReceiver);
                } catch (RuntimeException e) {
                    a4.q_2.g("StreamVolumeManager", "Error unregistering stream volume receiver", e);
                }
                volumeManager.e = null;
            }
            exoPlayer.C.getClass();
            exoPlayer.D.getClass();
            j2.c_2 audioFocusManager = exoPlayer.A;
            audioFocusManager.c = null;
            audioFocusManager.a();
            b1_2 internalPlayer = exoPlayer.k;
            boolean released;
            synchronized (internalPlayer) {
                // An internal player that is already flagged K or whose thread has died counts as
                // released, and no message is sent to it.
                if (!internalPlayer.K && internalPlayer.u.getThread().isAlive()) {
                    internalPlayer.s.j(7);
                    internalPlayer.g0(new z0_2(internalPlayer), internalPlayer.G);
                    released = internalPlayer.K;
                } else {
                    released = true;
                }
            }
            // Listeners hear event 10 only when the internal player did not confirm release.
            if (!released) {
                exoPlayer.l.e(10, new j2.k0_2(0));
            }
            exoPlayer.l.d();
            exoPlayer.i.h();
            exoPlayer.t.c(exoPlayer.r);
            i2_2 idleInfo = exoPlayer.i0.f(1);
            exoPlayer.i0 = idleInfo;
            i2_2 resetInfo = idleInfo.a(idleInfo.b);
            exoPlayer.i0 = resetInfo;
            resetInfo.p = resetInfo.r;
            exoPlayer.i0.q = 0L;
            exoPlayer.r.a();
            exoPlayer.h.c();
            exoPlayer.s0();
            Surface surface = exoPlayer.R;
            if (surface != null) {
                surface.release();
                exoPlayer.R = null;
            }
            exoPlayer.c0 = n3.c_2.m;
            // Clearing the field makes onResume, onStop and a repeated onDestroy skip the released
            // player.
            player = null;
        }
    }

    //hides system UI for full-screen experience
    public final void hideSystemUi() {
        // Short-edges mode lets the video draw into a display cutout. Sticky immersive mode shows
        // the bars only briefly after a swipe.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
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
        // player stays null if the path check in onCreate fails, and is cleared again in
        // onDestroy.
        if(player!=null)
            player.f();
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (player != null && player.D()) {
            player.e();
        }
    }

    /**
     * Every callback but R is left empty on purpose; only the end of playback is handled.
     */
    public final class PlaybackListener implements k2_2.c_2 {
        @Override
        public final void R(int i) {
            // 4: playback ended
            if (i == 4) {
                e_2 activity = WatchVideoActivity.this;
                int state = WatchVideoActivity.STATE_NONE;
                // toggleOrientation would switch portrait into landscape, so it is only called
                // while already in landscape.
                if (activity.getResources().getConfiguration().orientation == ORIENTATION_LANDSCAPE) {
                    WatchVideoActivity.this.toggleOrientation();
                }
            }
        }

        @Override
        public final void A() {}

        @Override
        public final void B(boolean z) {}

        @Override
        public final void E() {}

        @Override
        public final void I(int i) {}

        @Override
        public final void M(boolean z) {}

        @Override
        public final void N(k2_2.a_2 a_2) {}

        @Override
        public final void O(k2_2.b_2 b_2) {}

        @Override
        public final void P(int i, boolean z) {}

        @Override
        public final void Q(j2.l_2 l_2) {}

        @Override
        public final void S(j2.m_2 m_2) {}

        @Override
        public final void V(n1_2 n1_2) {}

        @Override
        public final void X(boolean z) {}

        @Override
        public final void Y(j2_2 j2_2) {}

        @Override
        public final void Z(int i, boolean z) {}

        @Override
        public final void a0(int i) {}

        @Override
        public final void b(w_2 w_2) {}

        @Override
        public final void d0(int i, k2_2.d_2 d_2, k2_2.d_2 d_22) {}

        @Override
        public final void e0(int i) {}

        @Override
        public final void f0(List list) {}

        @Override
        public final void g(n3.c_2 c_2) {}

        @Override
        public final void g0(j2.m_2 m_2) {}

        @Override
        public final void h0(l1_2 l1_2, int i) {}

        @Override
        public final void i0(int i, boolean z) {}

        @Override
        public final void k0(b3_2 b3_2) {}

        @Override
        public final void l0(int i, int i2) {}

        @Override
        public final void m0(x3.r_2 r_2) {}

        @Override
        public final void o0(boolean z) {}

        @Override
        public final void q() {}

        @Override
        public final void w(b3.a_2 a_2) {}

        @Override
        public final void x() {}
    }
}
