/*
 * Takes a pasted or typed link, checks its scheme and host, loads it in a WebView and turns the
 * page HTML into a list of VideoQualityObject entries that the user picks from in a quality
 * dialog. onDownloadRequested, the listener given to that dialog, starts the chosen download and
 * appends it as a row. DownloadReceiver later updates that row and its database record from system
 * and app broadcasts. lastUrl and videos work as a one-page cache, so entering the same link again
 * reopens the dialog without a reload. onViewCreated must run before anything uses the web view,
 * adapter, dialogs or database, and onDestroyView undoes its receiver registration.
 */
package app.download.ui;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlarix.video.dormerio.R;
import com.torlarix.video.dormerio.database.AppDatabase;
import com.torlarix.video.dormerio.entity.VideoQualityObject;
import data.VideoRepository;
import databinding.PasteBinding;
import downloads.VideoAdapter;
import listener.VideoListener;
import app.model.DownloadProgress;
import app.util.AppUtils;
import app.util.HtmlParser;
import app.util.ViewBinder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Acts as the click listener for its three buttons and as the VideoListener the quality dialog
 * reports a chosen entry to.
 */
public class PasteFragment extends Fragment implements View.OnClickListener, VideoListener {

    /**
     * Also the fallback value 0 for the long and int extras that DownloadReceiver reads.
     */
    public static final int DEFAULT_INDEX = 0;
    private static final Pattern FACEBOOK_HOST = Pattern.compile(
        "(?:[\\w-]+\\.)*(?:mbasic\\.facebook|m\\.facebook|facebook|fb)\\.(?:com|me|watch)");
    public PasteBinding binding;
    public WebView webView;
    public AlertDialog progressDialog;
    /**
     * Entries parsed from the last loaded page; the same list object is handed to the quality
     * dialog, so edits made in showQualityDialog show up there.
     */
    public ArrayList<VideoQualityObject> videos;
    public InputMethodManager inputMethodManager;
    public ClipboardManager clipboardManager;
    public VideoAdapter adapter;
    public AppDatabase database;
    public Context context;
    /**
     * The link last sent to the web view; showHTML passes it to the parser and startDownload
     * compares against it to reuse videos.
     */
    public String lastUrl = "";

    /**
     * Exposed to page script by onViewCreated; this is how parsed page HTML gets back into the
     * fragment.
     */
    public final class HtmlInterface {
        @JavascriptInterface
        public void showHTML(String html) {
            // The bridge calls in on a background thread: only the parsing runs here.
            final ArrayList<VideoQualityObject> parsed = HtmlParser.parseVideos(requireContext(), html, lastUrl);
            // Everything that touches videos, the dialogs or views is posted to the main thread;
            // the post also runs after startDownload has reset videos, so the parsed list is what
            // remains.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    videos = parsed;
                    // The spinner that startDownload showed closes whether or not anything was
                    // found.
                    progressDialog.dismiss();

                    // An empty parse result leads to the error dialog instead of an empty quality
                    // sheet.
                    if (videos.size() > 0) {
                        showQualityDialog();
                    } else {
                        new Handler(Looper.getMainLooper()).post(new ErrorDialogRunnable(PasteFragment.this));
                    }
                }
            });
        }
    }

    /**
     * Registered in onViewCreated for the system download-complete action and two app actions;
     * each branch keeps the adapter's rows in step with a download.
     */
    public class DownloadReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                Bundle extras = intent.getExtras();
                DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                DownloadManager.Query query = new DownloadManager.Query();
                // This id is the key for both the stored record and the adapter row.
                long id = extras.getLong(DownloadManager.EXTRA_DOWNLOAD_ID);
                query.setFilterById(id);
                Cursor cursor = downloadManager.query(query);
                // An id that DownloadManager no longer knows gives an empty cursor, and nothing is
                // changed.
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS);
                    int status = cursor.getInt(columnIndex);
                    if (status == DownloadManager.STATUS_SUCCESSFUL) {
                        // A stored record for this download id must exist, because its fields are
                        // filled in below and written back.
                        VideoQualityObject videoQualityObject = database.videoDao().findByDownloadId(id);

                        // A file that can't be read or has no duration keeps its stored duration and
                        // still completes; the retriever is released either way.
                        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                        try {
                            mediaMetadataRetriever.setDataSource(PasteFragment.this.context,
                                Uri.fromFile(new File(videoQualityObject.pathVideoLocal)));
                            String timeString =
                                mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

                            // METADATA_KEY_DURATION is in milliseconds, so a 90-second clip stores
                            // 90000.
                            videoQualityObject.duration = Integer.parseInt(timeString);
                        } catch (RuntimeException ex) {
                            ex.printStackTrace();
                        } finally {
                            // release declares IOException, so it needs its own catch inside
                            // finally.
                            try {
                                mediaMetadataRetriever.release();
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                        }

                        // Status 3 is the value VideoClickListener checks to play pathVideoLocal
                        // instead of videoUrl.
                        videoQualityObject.status = 3;
                        videoQualityObject.title =
                            AppUtils.getFileName(context, videoQualityObject.pathVideoLocal);

                        database.videoDao().update(videoQualityObject);
                        // Rows are patched only when the list is non-empty and holds this download
                        // id; the matching row gets the new path, status, duration and title.
                        if (adapter.videos.size() > 0) {
                            // Copy the finished download into its row of the list
                            int position = adapter.findPositionById(videoQualityObject.downloadId);
                            if (position >= 0) {
                                long rowDownloadId = adapter.videos.get(position).downloadId;
                                int current = adapter.findPositionById(videoQualityObject.downloadId);
                                if (current >= 0 && rowDownloadId == videoQualityObject.downloadId) {
                                    adapter.videos.get(current).pathVideoLocal = videoQualityObject.pathVideoLocal;
                                    adapter.videos.get(current).status = videoQualityObject.status;
                                    adapter.videos.get(current).duration = videoQualityObject.duration;
                                    adapter.videos.get(current).title = videoQualityObject.title;
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                        // The broadcast carries no extras, so receivers learn only that some
                        // download finished.
                        Intent intentUpdate = new Intent("ACTION_UPDATE_VIDEO_DOWNLOAD");
                        context.sendBroadcast(intentUpdate);
                    }
                }
                // Closed on every path, including an empty cursor or a status other than
                // successful.
                cursor.close();
            } else if ("ACTION_DELETE_VIDEO".equals(action)) {
                // A missing extra falls back to 0; positions below 0 are skipped.
                long downloadId = intent.getLongExtra("downloadId", DEFAULT_INDEX);
                int position = adapter.findPositionById(downloadId);
                if (position >= 0) {
                    adapter.videos.remove(position);
                    adapter.notifyDataSetChanged();
                }
            } else if ("ACTION_DOWNLOAD_PERCENT".equals(action)) {
                long downloadId = intent.getLongExtra("downloadId", DEFAULT_INDEX);
                int percent = intent.getIntExtra("percent", DEFAULT_INDEX);
                // Only one progress value is kept. For example, percent 40 for id 7 replaces
                // whatever was stored before, for id 7 or any other id, and the whole list is
                // redrawn.
                adapter.downloadState = new DownloadProgress(percent, downloadId);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Created with the fragment, so the same instance is registered in onViewCreated and
     * unregistered in onDestroyView each time the view is rebuilt.
     */
    public DownloadReceiver downloadReceiver = new DownloadReceiver();
    /**
     * Kept so that a second sheet is not shown while one is still added.
     */
    public QualityDialogFragment qualityDialog;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_paste, container, false);
        // Bind the child views, reporting the first one that is missing
        int id = R.id.btn_clear;
        // id always names the view about to be looked up; if btn_paste were absent, the exception
        // would name btn_paste.
        ImageView btnClear = (ImageView) ViewBinder.findChildViewById(view, R.id.btn_clear);
        if (btnClear != null) {
            id = R.id.btn_download;
            Button btnDownload = (Button) ViewBinder.findChildViewById(view, R.id.btn_download);
            if (btnDownload != null) {
                id = R.id.btn_paste;
                Button btnPaste = (Button) ViewBinder.findChildViewById(view, R.id.btn_paste);
                if (btnPaste != null) {
                    id = R.id.edit_text;
                    EditText editText = (EditText) ViewBinder.findChildViewById(view, R.id.edit_text);
                    if (editText != null) {
                        id = R.id.recyclerView;
                        RecyclerView recyclerView = (RecyclerView) ViewBinder.findChildViewById(view,
                                R.id.recyclerView);
                        if (recyclerView != null) {
                            id = R.id.web_view;
                            WebView pageView = (WebView) ViewBinder.findChildViewById(view, R.id.web_view);
                            if (pageView != null) {
                                // The layout's root must be a ConstraintLayout, or this cast
                                // throws.
                                ConstraintLayout root = (ConstraintLayout) view;
                                binding = new PasteBinding(root, btnClear, btnDownload, btnPaste, editText,
                                        recyclerView, pageView);
                                return root;
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Cached because DownloadReceiver and ErrorDialogRunnable read context from this field.
        context = requireContext();

        inputMethodManager =
            (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        clipboardManager =
            (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        // Hidden until there is text; UrlTextWatcher shows it while the field is non-empty.
        binding.btnClear.setVisibility(View.GONE);
        binding.btnClear.setOnClickListener(this);
        binding.btnPaste.setOnClickListener(this);
        binding.btnDownload.setOnClickListener(this);

        // Every text change goes through this watcher, including setText from the paste button,
        // the clipboard check or SetUrlRunnable, and the watcher can start a download.
        binding.editText.addTextChangedListener(new UrlTextWatcher(this));

        adapter = new VideoAdapter(requireActivity());
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(requireContext());
        // set layout manager to position the items
        binding.recyclerView.setLayoutManager(layoutManager);
        // set the custom adapter to the RecyclerView
        binding.recyclerView.setAdapter(adapter);

        // Row taps go to VideoClickListener, which reads adapter.videos by position.
        adapter.listener = new VideoClickListener(this);

        webView = binding.webView;
        webView.getSettings().setUserAgentString(
            "Mozilla/5.0 (Macintosh; Intel Mac OS X 11_2_3) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/89.0.4389.90 Safari/537.36");
        // Page script can reach showHTML as HtmlViewer once JavaScript is enabled on the next
        // line.
        webView.addJavascriptInterface(new HtmlInterface(), "HtmlViewer");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setInitialScale(1);
        webView.getSettings().setUserAgentString(
            "Mozilla/5.0 (Macintosh; Intel Mac OS X 11_2_3) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/89.0.4389.90 Safari/537.36");
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings()
            .setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webView.setWebViewClient(new WebViewVideoClient(webView));
        webView.setWebChromeClient(new WebChromeClient());

        // Built once and reused. It is not cancelable, so in this code only showHTML closes it
        // after a load.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(R.layout.progress_loading);
        builder.setCancelable(false);
        progressDialog = builder.create();

        IntentFilter filter = new IntentFilter();
        filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        filter.addAction("ACTION_DOWNLOAD_PERCENT");
        filter.addAction("ACTION_DELETE_VIDEO");

        // Each registration here has to be matched by the unregisterReceiver call in
        // onDestroyView.
        context.registerReceiver(downloadReceiver, filter);

        database = AppDatabase.getInstance(context);

        // Starts empty, so the first startDownload always loads the page.
        videos = new ArrayList<>();

        requireContext().getSharedPreferences("MySharedPref", Context.MODE_PRIVATE);
    }

    @Override
    public final void onDestroyView() {
        // Registered in onViewCreated, so each view registers it once.
        context.unregisterReceiver(downloadReceiver);
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();

        try {
            // The clipboard is read 500 ms after resuming, on the main thread.
            int delay = 500;
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                public void run() {
                    if (clipboardManager != null) {
                        ClipData clipData = clipboardManager.getPrimaryClip();

                        if (clipData == null) {
                            return;
                        }

                        // Only the first clip item is used, and only if it has text.
                        if (clipData.getItemCount() > 0
                            && clipData.getItemAt(0).getText() != null) {
                            String url = clipData.getItemAt(0).getText().toString();
                            if (!TextUtils.isEmpty(url)) {
                                // find() accepts a matching link anywhere in the text; the
                                // stricter host check comes later, in startDownload.
                                Pattern pattern = Pattern.compile(
                                    "(?:https?:\\/\\/)?(?:www\\.)?(mbasic.facebook|m\\.facebook|facebook|fb)\\.(com|me|watch)\\/(?:(?:\\w\\.)*#!\\/)?(?:pages\\/)?(?:[\\w\\-\\.]*\\/)*([\\w\\-\\.]*)");

                                Matcher matcher = pattern.matcher(url);

                                if (matcher.find()) {
                                    // A link equal to lastUrl is not entered again, so coming back
                                    // with the same clipboard does not reload it. Otherwise
                                    // setText fires UrlTextWatcher, which starts the download.
                                    if (!url.equals(lastUrl)) {
                                        binding.editText.requestFocus();
                                        binding.editText.setText(url);
                                    }
                                }
                            }
                        }
                    }
                }
            }, delay);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Rows whose local file no longer exists are dropped from the list, but not from the
        // database.
        if (adapter != null && adapter.videos.size() > 0) {
            // Collected first and removed after the loop, because removing from adapter.videos
            // while iterating it would throw ConcurrentModificationException.
            ArrayList<VideoQualityObject> deleteVideos = new ArrayList<>();

            for (VideoQualityObject videoQualityObject : adapter.videos) {
                File videoFile = new File(videoQualityObject.pathVideoLocal);
                if (!videoFile.exists()) {
                    deleteVideos.add(videoQualityObject);
                }
            }

            for (VideoQualityObject videoQualityObject : deleteVideos) {
                adapter.videos.remove(videoQualityObject);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onDownloadRequested(VideoQualityObject videoQualityObject) {
        // Gets the entry picked in the quality dialog; it is appended as a new row, which the
        // broadcasts later update by download id.
        VideoRepository.download(requireActivity(), videoQualityObject);
        adapter.videos.add(videoQualityObject);
        adapter.notifyDataSetChanged();
    }

    public final void startDownload() {
        // The keyboard is hidden and focus is dropped before the link is checked, so a rejected
        // link still closes the keyboard.
        inputMethodManager.hideSoftInputFromWindow(binding.editText.getWindowToken(), 0);

        String url = binding.editText.getText().toString();
        binding.editText.setSelection(0);
        binding.editText.clearFocus();
        // A link without http or https, or with any other host, gets a toast and no load.
        if (!isFacebookUrl(url)) {
            Toast.makeText(requireContext(), getString(R.string.fb_url_not_available), Toast.LENGTH_SHORT).show();
            return;
        }
        // The same link with cached entries reopens the dialog without a reload. The same link
        // with an empty list, for example after a parse that found nothing, loads again.
        if (url.equals(lastUrl) && videos.size() != 0) {
            showQualityDialog();
            return;
        } else {
            lastUrl = url;
        }

        // loadUrl returns at once; results arrive later through showHTML, which also closes the
        // spinner.
        webView.loadUrl(url);
        progressDialog.show();

        // Reset after loadUrl but within the same main-thread step, so showHTML's posted update,
        // which runs later, replaces it.
        videos = new ArrayList<>();
    }

    static boolean isFacebookUrl(String url) {
        Uri uri = Uri.parse(url.trim());
        String scheme = uri.getScheme();
        String authority = uri.getEncodedAuthority();
        String host = uri.getHost();
        // A link with no scheme, such as facebook.com/x, fails here, and so does any authority
        // containing a backslash.
        if (scheme == null || authority == null || host == null || authority.indexOf('\\') >= 0) {
            return false;
        }
        scheme = scheme.toLowerCase(Locale.ROOT);
        if (!scheme.equals("http") && !scheme.equals("https")) {
            return false;
        }
        return FACEBOOK_HOST.matcher(host.toLowerCase(Locale.ROOT)).matches();
    }

    public final void showQualityDialog() {
        // A sheet that is still added is left alone, so repeated calls do not stack sheets.
        if (qualityDialog != null && qualityDialog.isAdded()) return;

        if (qualityDialog != null) {
            qualityDialog = null;
        }

        qualityDialog = new QualityDialogFragment();

        // Entries whose file has gone lose their local path and go back to status 0 before they
        // are shown; this edits the shared videos list itself.
        for (VideoQualityObject videoQualityObject : videos) {
            File videoFile = new File(videoQualityObject.pathVideoLocal);
            if (!videoFile.exists()) {
                videoQualityObject.pathVideoLocal = "";
                videoQualityObject.status = 0;
            }
        }

        // The sheet gets the list object, not a copy, and this fragment as its listener.
        qualityDialog.videoList = videos;
        qualityDialog.downloadListener = PasteFragment.this;
        // Shown through the child fragment manager, so the sheet belongs to this fragment.
        qualityDialog.show(getChildFragmentManager(), "ActionBottomDialogFragment");
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.btn_clear) {
            binding.editText.setText("");
            binding.editText.clearFocus();
        } else if (v.getId() == R.id.btn_paste) {
            if (clipboardManager != null) {
                ClipData clipData = clipboardManager.getPrimaryClip();

                if (clipData == null) {
                    return;
                }

                if (clipData.getItemCount() > 0
                    && clipData.getItemAt(0).getText() != null) {
                    String url = clipData.getItemAt(0).getText().toString();

                    // Only fills the field; UrlTextWatcher then decides whether to start a
                    // download.
                    binding.editText.setText(url);
                }
            }
        } else if (v.getId() == R.id.btn_download) startDownload();
    }
}
