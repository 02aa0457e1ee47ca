/*
 * Inflates video_player and binds its player view, its control overlay, and its back, share and
 * rotate buttons. bind casts the root to RelativeLayout and finds each child through ViewBinder.
 * ViewBinder searches each direct child of the root and that child's descendants, so the root
 * itself is never matched.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.torlarix.video.dormerio.R;

import app.util.ViewBinder;

/** View binding for layout video_player: the player and the overlay with its buttons. */
public final class VideoPlayerBinding {
    private final RelativeLayout rootView;
    /**
     * playerRoot and getRoot return the same RelativeLayout, because the constructor assigns both
     * from one argument.
     */
    public final RelativeLayout playerRoot;
    public final StyledPlayerView exoplayerView;
    public final LinearLayout controllerOverlay;
    public final Button btnBack;
    public final Button btnShare;
    public final Button btnRotate;

    private VideoPlayerBinding(RelativeLayout rootView, StyledPlayerView exoplayerView, LinearLayout controllerOverlay,
                               Button btnBack, Button btnShare, Button btnRotate) {
        this.rootView = rootView;
        this.playerRoot = rootView;
        this.exoplayerView = exoplayerView;
        this.controllerOverlay = controllerOverlay;
        this.btnBack = btnBack;
        this.btnShare = btnShare;
        this.btnRotate = btnRotate;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static VideoPlayerBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so the root is inflated unattached, and the caller adds it, for
        // example with setContentView(getRoot()).
        return bind(inflater.inflate(R.layout.video_player, null, false));
    }

    public static VideoPlayerBinding bind(View rootView) {
        // An id that is not found yields a null field rather than an exception. A root that is not
        // a RelativeLayout throws ClassCastException.
        return new VideoPlayerBinding((RelativeLayout) rootView,
                ViewBinder.findChildViewById(rootView, R.id.exoplayer_view),
                ViewBinder.findChildViewById(rootView, R.id.controller_overlay),
                ViewBinder.findChildViewById(rootView, R.id.btn_back),
                ViewBinder.findChildViewById(rootView, R.id.btn_share),
                ViewBinder.findChildViewById(rootView, R.id.btn_rotate));
    }
}
