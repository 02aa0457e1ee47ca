/*
 * Watches the link field. It shows the clear button while the field holds text, and once the text
 * contains http it either starts a download or shows a toast for an unsupported link.
 */
package app.download.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.torlarix.video.dormerio.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class UrlTextWatcher implements TextWatcher {

    public final PasteFragment fragment;

    public UrlTextWatcher(PasteFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!TextUtils.isEmpty(s.toString())) {
            fragment.binding.btnClear.setVisibility(View.VISIBLE);
        } else {
            fragment.binding.btnClear.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        String url = fragment.binding.editText.getText().toString();
        // Text without http, such as a partly typed link, is ignored without a toast.
        if (!TextUtils.isEmpty(url) && url.contains("http")) {
            Pattern pattern = Pattern.compile(
                "(?:https?:\\/\\/)?(?:www\\.)?(mbasic.facebook|m\\.facebook|facebook|fb)\\.(com|me|watch)\\/(?:(?:\\w\\.)*#!\\/)?(?:pages\\/)?(?:[\\w\\-\\.]*\\/)*([\\w\\-\\.]*)");
            Matcher matcher = pattern.matcher(url);

            if (matcher.find()) {
                fragment.startDownload();
            } else {
                Toast.makeText(fragment.requireContext(),
                    fragment.getString(R.string.fb_url_not_available), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
