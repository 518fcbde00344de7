/*
 * Maps a main-menu row position to an outgoing Intent started from the held activity. The store
 * address comes from the running app's package name, so each build points at its own listing.
 */
package com.cantoscurio.core.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.galteno.cantoscurio.CreditosActivity;
import com.galteno.cantoscurio.R;

/**
 * The main menu's actions, by row: 0 shares the app, 1 opens its store page to rate it, 2 writes
 * an e-mail, 3 lists the maker's other apps, 4 opens the credits; the other rows do nothing.
 */
public final class MainMenuActions {

    public final Activity activity;

    public MainMenuActions(Activity activity) {
        this.activity = activity;
    }

    public void handleItem(int position) {
        // This web address is used only for sharing; the rating case opens the same package
        // through the market: scheme instead.
        String storePage = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        switch (position) {
            case 0:
                Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_name) + " " + storePage);
                // createChooser with a null title lets the user pick the app that receives the
                // shared text.
                activity.startActivity(Intent.createChooser(share, null));
                break;
            case 1:
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
                break;
            case 2:
                // A mailto: URI with no address limits ACTION_SENDTO to e-mail apps and leaves the
                // recipient for the user, with the app name as subject.
                activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                        .putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name)));
                break;
            case 3:
                // The pub: query makes the store app list every app of that publisher.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Galteno")));
                break;
            case 4:
                // An explicit Intent, so the credits screen opens inside this app.
                activity.startActivity(new Intent(activity, CreditosActivity.class));
                break;
            default:
                break;
        }
    }
}
