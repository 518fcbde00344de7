/*
 * Shows an interstitial web page in a WebView with a loading ProgressBar. It disables caching and
 * enables JavaScript, then requests the same interticial JSON URL as SplashScreen and hands the
 * WebView to IndexedViewListener with index 3. ProgressWebViewClient shows and hides the progress
 * bar, InterstitialTouchListener handles touches on the page, and InterstitialClickListener
 * handles the close button.
 */
package com.galteno.cantoscurio.ads.myinterticial;

import interstitial.InterstitialClickListener;
import interstitial.InterstitialTouchListener;
import interstitial.ProgressWebViewClient;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import settings.ServerSettings;
import binding.IndexedViewListener;

import androidx.appcompat.app.AppCompatActivity;

import com.galteno.cantoscurio.R;

import network.JsonLoader;

public class MeuInterticialPage extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate ( savedInstanceState );

        setContentView(R.layout.interticial_page);


        ProgressBar progressBar = findViewById(R.id.progressBar);

        WebView interticialLayout = findViewById(R.id.interticial_layout);

        // LOAD_NO_CACHE makes every load come from the network, so the page is never served from
        // cache.
        interticialLayout.getSettings  ( ).setCacheMode(WebSettings.LOAD_NO_CACHE);
        interticialLayout.getSettings  ( ).setJavaScriptEnabled(true);
        // Allows scripts to open new windows without a user gesture.
        interticialLayout.getSettings  ( ).setJavaScriptCanOpenWindowsAutomatically(true);


        String url = ServerSettings.baseUrl + "/my_ads/" + getPackageName() + "/interticial.json";

        JsonLoader.load ( this, url, new IndexedViewListener ( this, 3, interticialLayout ) );


        /* configura o listener para esconder e mostrar elementos de carregamento */
        interticialLayout.setWebViewClient ( new ProgressWebViewClient ( progressBar, 0 ) );


        //PAGE0 - MAIN WEBVIEW
        interticialLayout.setOnTouchListener( new InterstitialTouchListener ( this, 0 )  );

        // The close button uses index 0, the same index as the touch listener.
        ImageView cancelButton = findViewById ( R.id.close );

        cancelButton.setOnClickListener ( new InterstitialClickListener ( this, 0 ) );



    }

}
