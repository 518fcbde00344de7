package com.google.android.gms.internal.measurement;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Holds two views and acts on them by index. Built with the app bar's content frame and
 * toolbar (u); or with an activity and a web view (u), where index 3 loads the HTML of the
 * interstitial JSON that it receives into the web view.
 */
public final class I1_2 implements Response.Listener<JSONObject> {

    public final int index;
    public final Object u;

    public I1_2(FrameLayout contentFrame, Toolbar toolbar, int index, boolean unused) {
        this.index = index;
        this.u = toolbar;
    }

    public I1_2(Activity activity, int index, WebView webView) {
        this.index = index;
        this.u = webView;
    }

    @Override
    public void onResponse(JSONObject response) {
        if (index == 3) {
            ((WebView) u).loadDataWithBaseURL(null, response.optString("html"), "text/html", "utf-8", null);
        }
    }
}
