/*
 * Runs the startup screen: records the package name, requests the interticial JSON and online
 * config from ServerSettings.baseUrl, and initialises Firebase Analytics. It parses request extras
 * from the launch intent and starts StartupTask 0, plus task 1 when AdService has no instance. It
 * then hides the system bars, picks a random background and fades in the splash layout, handing
 * the activity to SplashAnimationListener. Most steps sit in separate try blocks, so one failure
 * does not stop the rest.
 */
package com.galteno.cantoscurio;

import com.cantoscurio.core.BaseActivity;
import core.StartupTask;

import services.AdService;

import crash.CrashReporter;

import setup.AppSetup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import settings.ServerSettings;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Random;

/**
 * Activity utilizada para exibição da imagem de carregamento
 */
public class SplashScreen extends BaseActivity {


    /**
     * Each flag is set to true by onNewIntent for requestCode 1, 2, 3 or 4 respectively, and
     * nothing here resets it.
     */
    public boolean firstRequest    = false;
    public boolean secondRequest   = false;
    public boolean thirdRequest    = false;
    public boolean fourthRequest   = false;
    /**
     * Stays 0 when the intent carries no extras.
     */
    public int     requestCode     = 0;
    public String  requestText;

    /**
     * Meteodo principal executado quando a Activity é chamada.
     */
    @Override
    public final void onCreate ( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.splash_screen);

        try {
            AppSetup.setPackageName ( getPackageName () );
        }
        catch ( Throwable e ) {
            CrashReporter.getInstance().report ( e );
        }

        try {

            // For example, the package com.galteno.cantoscurio gives baseUrl +
            // "/my_ads/com.galteno.cantoscurio/interticial.json", the same URL MeuInterticialPage
            // builds.
            String url = ServerSettings.baseUrl + "/my_ads/" + getPackageName() + "/interticial.json";

            network.JsonLoader.load ( this, url, new handlers.ResponseHandler ( 3));

        }
        catch ( Throwable e ) {

        }

        try {

            // Obtain the FirebaseAnalytics instance.
            FirebaseAnalytics.getInstance(this);

        }
        catch ( Throwable e ) {

        }

        try {
            // Passing the launch intent reuses the extras parsing for the first start as well as
            // for later intents.
            onNewIntent(getIntent());
        }
        catch ( Throwable e ) {
            CrashReporter.getInstance().report ( e );
        }

        try {
            new Thread(new StartupTask(0)).start();
        }
        catch ( Throwable e ) {
            CrashReporter.getInstance().report( e );
        }

        /* Seleção de imagem de fundo aleatória */
        try {


            // These flags hide the status and navigation bars and lay the content out behind them,
            // so the splash fills the screen.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            );

            RelativeLayout background = findViewById(R.id.layout_splash_screem);

            Random random = new Random();

            // nextInt(16) yields 0 to 15, so Backgrounds.items needs at least 16 entries;
            // otherwise the lookup throws, and the error is caught and reported.
            int index = random.nextInt ( 16 );

            background.setBackgroundResource ( backgrounds.Backgrounds.items[index].getResourceId ( this ) );

        }
        catch ( Throwable e ) {
            CrashReporter.getInstance().report( e );
        }


        try {
            if ( null == AdService.instance ) {
                new Thread(new StartupTask(1)).start();
            }
        }
        catch ( Throwable e ) {

        }


            // This block has no try, so a missing splashScreenLayout makes onCreate throw.
            LinearLayoutCompat splashLayout = findViewById(R.id.splashScreenLayout);

                /* efeitos em fade */
                Animation fadeIn = new AlphaAnimation( 0, 1);
                // The fade starts 500 ms after startAnimation and lasts 5000 ms, so the layout is
                // fully opaque at 5.5 s.
                fadeIn.setStartOffset(500);
                fadeIn.setDuration(5000);
                fadeIn.setAnimationListener(new splash.SplashAnimationListener(splashLayout, this));
                splashLayout.startAnimation(fadeIn);

            try {
                // Errors in loading the online config are ignored.
                new online.OnlineConfigLoader().load ( this, ServerSettings.baseUrl + "/cantoscurio/online.json");
            }
            catch ( Throwable e ) {

            }

    }

    /**
     * Lê os extras recebidos no intent.
     */
    @Override
    public final void onNewIntent(Intent intent) {

        try {
            Bundle extras = intent.getExtras();

            if ( extras != null ) {
                requestText = extras.getString ( "requestIntentText" );
                // A missing or non-numeric requestCode makes parseInt throw; the error is
                // reported, and requestText may already hold the new value while requestCode keeps
                // the old one.
                requestCode = Integer.parseInt ( extras.getString ( "requestCode" ) );

                // Codes outside 1 to 4 are stored but leave every flag unchanged.
                switch ( requestCode ) {
                    case 1:
                        firstRequest = true;
                        break;

                    case 2:
                        secondRequest = true;
                        break;

                    case 3:
                        thirdRequest = true;
                        break;

                    case 4:
                        fourthRequest = true;
                        break;
                }
            }
        }
        catch ( Throwable e ) {
            CrashReporter.getInstance().report ( e );
        }

        // super runs after parsing, whether or not parsing succeeded.
        super.onNewIntent(intent);
    }


    @Override
    public final void onResume() {
        super.onResume();
    }
}
