package binding;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Holds a view and acts on it by index. Built with the app bar's content frame and toolbar (the
 * toolbar is the view); or with an activity and a web view (the view), where index 3 loads the
 * HTML of the interstitial JSON that it receives into the web view.
 */
public final class IndexedViewListener implements Response.Listener<JSONObject> {

    public final int index;
    public final Object view;

    public IndexedViewListener(FrameLayout contentFrame, Toolbar toolbar, int index, boolean unused) {
        this.index = index;
        this.view = toolbar;
    }

    public IndexedViewListener(Activity activity, int index, WebView webView) {
        this.index = index;
        this.view = webView;
    }

    @Override
    public void onResponse(JSONObject response) {
        // Only index 3 acts. Its view must come from the web-view constructor, or the cast throws
        // ClassCastException.
        if (index == 3) {
            ((WebView) view).loadDataWithBaseURL(null, response.optString("html"), "text/html", "utf-8", null);
        }
    }
}
