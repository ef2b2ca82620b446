/*
 * One object serves several unrelated callbacks: connection fallback, collecting raw node data
 * during a jsoup traversal, receiving a picked image, supplying an OkHttp event listener,
 * swipe-to-refresh and top-inset padding. Each callback casts the single target to the type it
 * expects, so an instance works only for the callbacks matching its target; any other callback
 * throws ClassCastException. The kind field is read only by onRefresh.
 */
package app.callbacks;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.clicks.ActivityHost;
import app.clicks.BaseActivity;
import app.clicks.ConnectionResultTask;

import com.bumptech.glide.Glide;
import com.clubmaster009.app.R;
import com.clubmaster009.app.ui.NoConnectionActivity;
import com.clubmaster009.app.ui.wallet.AddFundQrActivity;
import com.clubmaster009.app.ui.wallet.AddFundScreenshotActivity;

import base.BaseFragment;

import network.UrlCheckCallback;
import network.UrlUtils;

import okhttp3.Call;
import okhttp3.EventListener;

import org.jsoup.nodes.CDataNode;
import org.jsoup.nodes.Comment;
import org.jsoup.nodes.DataNode;
import org.jsoup.nodes.Node;
import org.jsoup.select.NodeVisitor;

public final class CallbackAdapter implements OnApplyWindowInsetsListener, UrlCheckCallback, SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback, EventListener.Factory, NodeVisitor {
    // Selects the behaviour of onRefresh() for the shared refresh callback.
    public final int kind;
    /**
     * Set once at construction and cast per callback, e.g. to NoConnectionActivity, StringBuilder,
     * AddFundScreenshotActivity, EventListener, AddFundQrActivity, BaseFragment or ActivityHost.
     */
    public final Object target;

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResult(String url, String altUrl, boolean primary) {
        NoConnectionActivity noConnectionActivity = (NoConnectionActivity) this.target;
        // Falls back to the second URL, then to the fixed hosts.
        if (!UrlUtils.isValid(url)) {
            if (UrlUtils.isValid(altUrl)) {
                url = altUrl;
            } else {
                url = "https://primary-host.example/native/app/";
                if (!UrlUtils.isValid(url)) {
                    url = "https://backup-host.example/native/app/";
                    if (!UrlUtils.isValid(url)) {
                        url = null;
                    }
                }
                // The flag is forced false whenever a fixed host is used, or when no URL is valid
                // at all and url is null.
                primary = false;
            }
        }
        // When the activity is already closed the result is dropped, and nothing is posted to the
        // UI thread.
        if (!noConnectionActivity.closed) {
            noConnectionActivity.runOnUiThread(new ConnectionResultTask(noConnectionActivity, url, primary));
        }
    }

    @Override
    public final void head(Node node, int depth) {
        ((StringBuilder) this.target).append((node instanceof DataNode ? ((DataNode) node).getWholeData() : node instanceof Comment ? ((Comment) node).getData() : node instanceof CDataNode ? ((CDataNode) node).getWholeText() : ""));
    }

    @Override
    public final void onActivityResult(Object result) {
        AddFundScreenshotActivity addFundScreenshotActivity = (AddFundScreenshotActivity) this.target;
        Uri uri = (Uri) result;
        // A null result leaves the activity, its image and its upload hint unchanged.
        if (uri != null) {
            addFundScreenshotActivity.selectedImageUri = uri;
            // Clears the padding, restores full opacity and switches to FIT_CENTER before loading,
            // so the picked image fills the view.
            addFundScreenshotActivity.screenshotImage.setPadding(0, 0, 0, 0);
            addFundScreenshotActivity.screenshotImage.setAlpha(1.0f);
            addFundScreenshotActivity.screenshotImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(addFundScreenshotActivity).load(uri).skipMemoryCache(false).into(addFundScreenshotActivity.screenshotImage);
            ((TextView) addFundScreenshotActivity.findViewById(R.id.tap_to_upload_text)).setVisibility(View.GONE);
        }
    }

    @Override
    public final EventListener create(Call call) {
        return (EventListener) this.target;
    }

    @Override
    public final void onRefresh() {
        switch (this.kind) {
            // Kind 4 hides content and error views, shows the progress bar and then reloads the QR
            // code.
            case 4:
                AddFundQrActivity addFundQrActivity = (AddFundQrActivity) this.target;
                addFundQrActivity.contentLayout.setVisibility(View.GONE);
                addFundQrActivity.errorLayout.setVisibility(View.GONE);
                addFundQrActivity.progressBar.setVisibility(View.VISIBLE);
                addFundQrActivity.loadQrCode();
                break;
            // Every other kind, not only one value, reloads the fragment target.
            default:
                BaseFragment baseFragment = (BaseFragment) this.target;
                baseFragment.reload();
                break;
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        BaseActivity baseActivity = (ActivityHost) this.target;
        // Twelve density-independent pixels converted to pixels, e.g. density 2.0 gives 24 px and
        // density 3.0 gives 36 px.
        int extraTop = (int) (12.0f * baseActivity.getResources().getDisplayMetrics().density);
        // Only the top padding changes, to the inset top plus extraTop, so repeated inset passes
        // do not add up; the insets are returned as received.
        view.setPadding(view.getPaddingLeft(), insets.mImpl.getInsets(1).top + extraTop, view.getPaddingRight(), view.getPaddingBottom());
        return insets;
    }
}
