package com.cantoscurio.core;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Base of the app's screens: an AppCompat activity that can take a toolbar as its action bar.
 */
public class BaseActivity extends AppCompatActivity {

    public Toolbar toolbar;

    /** The toolbar becomes the action bar. */
    public void attachToolbar(Toolbar toolbar) {
        this.toolbar = toolbar;
        // configureActionBar does nothing while there is no action bar, so call this first when
        // the theme gives none.
        setSupportActionBar(toolbar);
    }

    /** The toolbar's navigation button closes the screen. */
    public void configureToolbar(Toolbar toolbar) {
        // finish closes the whole screen, not just a fragment.
        toolbar.setNavigationOnClickListener(view -> finish());
    }

    /** The action bar shows the navigation button. */
    public void configureActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }
}
