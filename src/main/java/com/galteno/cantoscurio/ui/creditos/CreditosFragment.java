/*
 * Shows the credits page in a WebView that fades in and keeps the screen on. It loads the page
 * from the server base URL with caching off. It then checks connectivity and switches to a bundled
 * asset copy when no network is connected or any step fails.
 */
package com.galteno.cantoscurio.ui.creditos;

import ui.compat.AppUtils;

import androidx.transition.Transition;
import androidx.transition.TransitionInflater;

import androidx.fragment.app.FragmentActivity;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import settings.ServerSettings;
import com.galteno.cantoscurio.R;

import androidx.fragment.app.Fragment;

public class CreditosFragment extends Fragment {

    /**
     * The parent passed to onCreateView, kept on the instance.
     */
    public ViewGroup container;
    public ConstraintLayout rootLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Context context = this.requireContext();
        Transition themeConfig = TransitionInflater.from(context).inflateTransition(R.transition.fade_in);
        this.setEnterTransition(themeConfig);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                                   ViewGroup container, Bundle savedInstanceState) {

        this.container = container;
        Activity host = this.requireActivity();
        Window window = host.getWindow();
        // The flag is added to the host window and is not cleared when this fragment goes away.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        View view =
                inflater.inflate(R.layout.fragment_creditos, container, false);

        // Fails fast with the resource name when the layout lacks the web view, instead of failing
        // later on a null reference.
        if ((WebView) AppUtils.findViewByIdRecursive(view, R.id.web_view) == null) {
            String resourceName = view.getResources().getResourceName(R.id.web_view);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
        rootLayout = (ConstraintLayout) view;

        final WebView webView = (WebView) rootLayout.findViewById(R.id.web_view);

        // No-cache mode makes each load fetch the page again rather than reuse a stored copy.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        WebSettings webSettings = webView.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        try {
            final String url = ServerSettings.baseUrl + "/cantoscurio/creditos.html";
            webView.loadUrl(url);

            boolean hasNet = false;
            FragmentActivity activity = this.requireActivity();
            ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(
                    Context.CONNECTIVITY_SERVICE);

            // The remote load has already started; a missing or disconnected active network
            // replaces it with the asset page.
            if (cm.getActiveNetworkInfo() != null) {
                if (cm.getActiveNetworkInfo().isConnected()) {
                    hasNet = true;
                }
            }

            if (hasNet == false) {
                webView.loadUrl("file:///android_asset/creditos.html");
            }
        } catch (Throwable t) {
            webView.loadUrl("file:///android_asset/creditos.html");
        }

        return rootLayout;
    }

	@Override
	public void onDestroy() {
        super.onDestroy();
	}

}
