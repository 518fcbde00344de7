/*
 * Shows the credits screen: it inflates the layout, passes the toolbar to the base activity's
 * setup calls, and loads a page into the WebView, falling back to a second address if the first
 * load throws.
 */
package com.galteno.cantoscurio;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import strings.HiddenStrings;

public class CreditosActivity extends com.cantoscurio.core.BaseActivity {


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_creditos);

        Toolbar toolbar = findViewById(R.id.toolbar);
		super.attachToolbar(toolbar);
		super.configureToolbar(toolbar);
        super.configureActionBar();

        WebView wv = (WebView)findViewById(R.id.webView);
        try {
            wv.loadUrl(HiddenStrings.get(0));
        }catch (Throwable t){
            wv.loadUrl(HiddenStrings.get(1));
        }

    }

}
