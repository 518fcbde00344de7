/*
 * Ties a progress bar to a WebView's page loads: the bar is shown when a page starts loading and
 * removed from the layout when it finishes.
 */
package interstitial;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/**
 * Shows the progress bar while a page loads.
 */
public final class ProgressWebViewClient extends WebViewClient {

    public final ProgressBar progressBar;

    public ProgressWebViewClient(ProgressBar progressBar, int index) {
        this.progressBar = progressBar;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // GONE rather than INVISIBLE, so the bar takes no space once the page is shown.
        progressBar.setVisibility(View.GONE);
    }
}
