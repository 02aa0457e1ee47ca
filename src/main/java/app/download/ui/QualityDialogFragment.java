/*
 * A bottom sheet that lists a video's qualities and lets the user download or watch one of them.
 * BrowserFragment shows the sheet, then sets videoList and downloadListener. onViewCreated binds
 * that list to a QualityAdapter and starts a VideoSizeFetcher that fills in each entry's size.
 * HtmlJsBridge and VideoSizeFetcher reach into videoList, adapter and sizeFetcher to swap the list
 * and refresh the rows. Row taps go to QualityItemClickListener, the close button dismisses the
 * sheet, and the watch view opens the player.
 */
package app.download.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentHostCallback;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ViewBinder;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.torlarix.video.dormerio.R;
import com.torlarix.video.dormerio.entity.VideoQualityObject;
import downloads.QualityAdapter;
import binding.BottomSheetBinding;
import listener.VideoListener;

import java.util.ArrayList;

public class QualityDialogFragment extends BottomSheetDialogFragment {
    public BottomSheetBinding binding;
    /**
     * Starts empty so that the adapter and the fetcher can iterate it even when nothing was
     * assigned. Callers replace the whole list.
     */
    public ArrayList<VideoQualityObject> videoList = new ArrayList();
    public QualityAdapter adapter;
    /**
     * Must be set before a row is tapped, because QualityItemClickListener calls it without a null
     * check.
     */
    public VideoListener downloadListener;
    /**
     * The fetcher currently measuring sizes. Before a replacement is created, the previous one is
     * flagged cancelled and interrupted.
     */
    public VideoSizeFetcher sizeFetcher;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bottom_sheet, container, false);
        // i holds the id currently being looked up, so the exception can name the missing view.
        int i = R.id.btn_close;
        ImageView close = (ImageView) ViewBinder.findChildViewById(view, R.id.btn_close);
        if (close != null) {
            i = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBinder.findChildViewById(view, R.id.recyclerView);
            if (recyclerView != null) {
                i = R.id.view_loading;
                LinearLayout loadingView = (LinearLayout) ViewBinder.findChildViewById(view, R.id.view_loading);
                if (loadingView != null) {
                    i = R.id.view_watch;
                    LinearLayout watchView = (LinearLayout) ViewBinder.findChildViewById(view, R.id.view_watch);
                    if (watchView != null) {
                        RelativeLayout root = (RelativeLayout) view;
                        binding = new BottomSheetBinding(root, close, recyclerView, loadingView, watchView);
                        return root;
                    }
                }
            }
        }

        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Context context = requireContext();
        adapter = new QualityAdapter(context);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(adapter);
        adapter.listener = new QualityItemClickListener(this);
        // Uses the list BrowserFragment assigned after show(), since the view is created only
        // after that assignment.
        adapter.qualities = videoList;
        adapter.refresh();
        // On a first view this is null. It is non-null when the view is rebuilt on a retained
        // instance.
        if (sizeFetcher != null) {
            sizeFetcher.cancelled = true;
            sizeFetcher.interrupt();
        }
        FragmentActivity backgroundTaskRef = getActivity();
        sizeFetcher = new VideoSizeFetcher(this, backgroundTaskRef);
        sizeFetcher.start();
        binding.closeButton.setOnClickListener(new CloseClickListener(this));
        binding.watchView.setOnClickListener(new WatchClickListener(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this object and its fields across configuration changes, so videoList and
        // downloadListener survive a rotation.
        setRetainInstance(true);
    }
}
