/*
 * Shows one downloaded video as a bottom sheet: a thumbnail and file name at the top, and a
 * MenuAdapter list whose item taps go to a QualityDelegateListener built with this sheet. video
 * must be set before the view is created, because onViewCreated reads its title and local path.
 */
package app.download.ui;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.torlarix.video.dormerio.R;
import com.torlarix.video.dormerio.entity.VideoQualityObject;
import databinding.MenuBottomSheetBinding;
import downloads.MenuAdapter;
import app.listener.DataSource;
import app.util.AppUtils;
import app.util.ViewBinder;

public class QualityBottomSheet extends BottomSheetDialogFragment {

    public DataSource dataSource;
    public MenuBottomSheetBinding binding;
    public VideoQualityObject video;
    public MenuAdapter adapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu_bottom_sheet, container, false);
        // Bind the child views, reporting the first one that is missing
        int id = R.id.img_video;
        // As in PasteFragment, id tracks the view being looked up, so if txt_title were absent the
        // exception would name txt_title.
        ImageView imgVideo = (ImageView) ViewBinder.findChildViewById(view, R.id.img_video);
        if (imgVideo != null) {
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBinder.findChildViewById(view, R.id.recyclerView);
            if (recyclerView != null) {
                id = R.id.txt_title;
                TextView txtTitle = (TextView) ViewBinder.findChildViewById(view, R.id.txt_title);
                if (txtTitle != null) {
                    id = R.id.view_info;
                    // view_info is only checked for presence; the binding does not keep it.
                    if ((LinearLayout) ViewBinder.findChildViewById(view, R.id.view_info) != null) {
                        // The layout root must be a LinearLayout, or this cast throws.
                        LinearLayout root = (LinearLayout) view;
                        binding = new MenuBottomSheetBinding(root, imgVideo, recyclerView, txtTitle);
                        return root;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        adapter = new MenuAdapter(requireContext());
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(requireContext());
        // set layout manager to position the items
        binding.recyclerView.setLayoutManager(layoutManager);
        // set the custom adapter to the RecyclerView
        binding.recyclerView.setAdapter(adapter);

        adapter.listener = new QualityDelegateListener(this);

        binding.txtTitle.setText(video.title);

        // The thumbnail is made from the file on disk; createVideoThumbnail returns null when it
        // cannot make one, which leaves the image empty.
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(video.pathVideoLocal,
            MediaStore.Images.Thumbnails.MINI_KIND);
        binding.imgVideo.setImageBitmap(bitmap);
        // Overwrites the title set above, so the name shown comes from the file path.
        binding.txtTitle.setText(
            AppUtils.getFileName(requireContext(), video.pathVideoLocal));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps this instance across configuration changes, so video and dataSource stay set after
        // a rotation.
        setRetainInstance(true);
    }
}
