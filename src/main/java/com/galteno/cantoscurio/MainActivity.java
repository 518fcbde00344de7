/*
 * Inflates the main drawer layout, checks that every required child view exists, and wraps the
 * drawer and content frame in a MainBinding whose toolbar becomes the action bar. onCreate then
 * keeps the screen on and starts a background StartupTask when AdService has no instance. It
 * caches the toolbar views in public fields, wires their clicks, runs AppSetup and adds a banner
 * AdView, and reports failures in those later steps to CrashReporter so creation continues.
 * onActivityResult handles one request code by setting a default ringtone once writing system
 * settings is allowed, and reports the outcome in a dialog.
 */
package com.galteno.cantoscurio;

import com.cantoscurio.core.BaseActivity;
import core.MainClickListener;
import core.StartupTask;

import ringtone.RingtoneHelper;

import banner.AdView;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import binding.IndexedViewListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;

import crash.CrashReporter;

import binding.MainBinding;

import services.AdService;

import setup.AppSetup;

import ui.compat.AppUtils;

public class MainActivity extends BaseActivity {

    public static final int DEFAULT_INDEX     = 0;
    /**
     * Built in onCreate from the root DrawerLayout and the IndexedViewListener; its appBarContent
     * is read back to obtain the action bar toolbar.
     */
    public              MainBinding viewHolder;
    /* view refs */
    public LinearLayoutCompat optionsLayout;
    /**
     * These view fields stay null until onCreate fills them, which happens after setContentView.
     */
    public ImageView          iconImage;
    public TextView           titleText;
    public LinearLayoutCompat buttonLayout;
    public TextView           actionText;
    public ImageView          actionImage;


    @Override
    public final void onActivityResult ( int requestCode, int resultCode, Intent data ) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 3475 is handled, and only while the app can write system settings; in
        // every other case the result is ignored.
        if (requestCode == 3475 ) {
            if (Settings.System.canWrite(getApplicationContext())){

                try {
                    // RingtoneHelper.type picks the kind of sound that is set, and the same value
                    // selects the message below.
                    RingtoneHelper.setAsDefault(MainActivity.this, RingtoneHelper.type);

                    // msg stays empty for any type other than 1, 2 or 4, so the dialog then reads
                    // only " adicionado".
                    String msg = "";

                    if ( RingtoneHelper.type == 1 )
                        msg = "Toque de chamada";

                    if ( RingtoneHelper.type == 2 )
                        msg = "Som de notificação";

                    if ( RingtoneHelper.type == 4 )
                        msg = "Som de alarme";

                    // For example, type 4 gives "Som de alarme adicionado" with the title
                    // "Sucesso".
                    RingtoneHelper.showDialog ( MainActivity.this, msg + " adicionado", "Sucesso", "Ok");
                }
                catch ( Throwable e ) {
                    // Any Throwable, including one from setAsDefault, is shown as an error dialog
                    // instead of propagating.
                    RingtoneHelper.showDialog ( MainActivity.this, e.getMessage(), "Erro", "Cancela");
                }
            }
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /* binding com a view */
        View v = getLayoutInflater().inflate(R.layout.activity_main, null, false);

        /* verifica se todas as views obrigatórias do layout existem */
        View appBarMain = AppUtils.findViewByIdRecursive(v, R.id.app_bar_main);
        // Each lookup searches recursively; a missing id throws from missingView, so onCreate
        // stops before any content is set.
        if (appBarMain == null)
            throw missingView(v, R.id.app_bar_main);

        // Some lookups only check that the view exists; their results are discarded.
        if ((AppBarLayout) AppUtils.findViewByIdRecursive(appBarMain, R.id.app_bar) == null)
            throw missingView(appBarMain, R.id.app_bar);

        FrameLayout contentFrame = (FrameLayout) AppUtils.findViewByIdRecursive(appBarMain, R.id.content_frame);
        if (contentFrame == null)
            throw missingView(appBarMain, R.id.content_frame);

        if ((ImageView) AppUtils.findViewByIdRecursive(appBarMain, R.id.imageViewIconToolbar) == null)
            throw missingView(appBarMain, R.id.imageViewIconToolbar);

        if ((ImageView) AppUtils.findViewByIdRecursive(appBarMain, R.id.action_image) == null)
            throw missingView(appBarMain, R.id.action_image);

        if ((LinearLayoutCompat) AppUtils.findViewByIdRecursive(appBarMain, R.id.options_layout) == null)
            throw missingView(appBarMain, R.id.options_layout);

        if ((LinearLayoutCompat) AppUtils.findViewByIdRecursive(appBarMain, R.id.button_layout) == null)
            throw missingView(appBarMain, R.id.button_layout);

        if ((TextView) AppUtils.findViewByIdRecursive(appBarMain, R.id.texViewTitleToolbar) == null)
            throw missingView(appBarMain, R.id.texViewTitleToolbar);

        if ((TextView) AppUtils.findViewByIdRecursive(appBarMain, R.id.action_text) == null)
            throw missingView(appBarMain, R.id.action_text);

        Toolbar toolbar = (Toolbar) AppUtils.findViewByIdRecursive(appBarMain, R.id.toolbar);
        if (toolbar == null)
            throw missingView(appBarMain, R.id.toolbar);

        // The root view is cast to DrawerLayout, so activity_main must have a DrawerLayout at its
        // root or the cast throws ClassCastException.
        IndexedViewListener appBarContent = new IndexedViewListener(contentFrame, toolbar, 6, false);
        DrawerLayout drawerLayout = (DrawerLayout) v;

        if ((NavigationView) AppUtils.findViewByIdRecursive(v, R.id.nav_view) == null)
            throw missingView(v, R.id.nav_view);

        viewHolder = new MainBinding(drawerLayout, appBarContent);


        // setContentView must come before the findViewById calls further down, because those
        // search the activity's window and not v.
        setContentView(v);
        // Casts the binding's view field back to Toolbar to install it as the support action bar.
        setSupportActionBar((Toolbar)((IndexedViewListener)viewHolder.appBarContent).view);

        /* Evita que a tela durma */
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


        try {
            // StartupTask(1) runs on a new thread only while AdService.instance is null, and any
            // exception here is ignored.
            if ( null == AdService.instance ) {
                new Thread(new StartupTask(1)).start();
            }
        }
        catch ( Throwable e ) {

        }



        /* Itens de interface */
        optionsLayout = findViewById(R.id.options_layout);
        iconImage     = findViewById(R.id.imageViewIconToolbar);
        titleText     = findViewById(R.id.texViewTitleToolbar);
        buttonLayout  = findViewById(R.id.button_layout);
        actionText    = findViewById(R.id.action_text);
        actionImage   = findViewById(R.id.action_image);

        /* atribuição de ações */
        actionText.setOnClickListener(new MainClickListener(this, 0));
        // The second argument tells the two listeners apart: 0 for the text and 1 for the image.
        actionImage.setOnClickListener(new MainClickListener(this, 1));



        try {
            // A failure in setup is reported, and the banner step still runs.
            AppSetup.attach(MainActivity.this);
        }
        catch ( Throwable e ) {
            CrashReporter.getInstance().report ( e );
        }



        try {
            // If R.id.layout is absent, addView throws inside the inner try; that error is
            // reported and loadBanner is still called.
            FrameLayout frameLayout = findViewById(R.id.layout);

            AdView adView = null;
            try {
                adView = new AdView(this);

                //BANNER INTERNO
                adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

                frameLayout.addView(adView);
            }
            catch ( Throwable e ) {
                CrashReporter.getInstance().report ( e );
            }

            // adView is still null here when construction threw, and that null is what loadBanner
            // receives.
            AdService.loadBanner ( adView, MainActivity.this);

        }
        catch ( Throwable e ) {
            CrashReporter.getInstance().report ( e );
        }



    }


    /**
     * Cria a exceção lançada quando uma view obrigatória do layout não existe.
     */
    private static NullPointerException missingView(View root, int id) {
        // getResourceName returns the full "package:type/name" form, so the message names the
        // missing view exactly.
        return new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }


    @Override
    public final void onDestroy() {

        super.onDestroy();

    }


    /**
     * Salva o estado e em seguida limpa o bundle.
     */

    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {

        super.onSaveInstanceState(savedInstanceState);

        // Clearing the bundle after super has written to it removes everything saved, so a
        // recreated activity receives an empty bundle.
        savedInstanceState.clear();


    }
    /**
     * Alterna a exibição do teclado virtual.
     */

    public void showCustomKeyboard (View v) {
        // Does nothing when v is null; beyond that check, v is not used.
        if( v != null) try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            // toggleSoftInput shows the keyboard when it is hidden and hides it when it is shown;
            // HIDE_IMPLICIT_ONLY limits hiding to a keyboard that was not shown explicitly.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
        catch ( Throwable e ) {
            CrashReporter.getInstance().report ( e );
        }
    }

}
