/*
 * Home screen fragment that inflates the message list layout, starts background loading, asks for
 * notification permission and starts native ad loading once per process. The view, banner
 * controller and ad container are static, so findAdContainer and other static users see the most
 * recently created view. One HomeTask runs on the UI thread and another on a new thread. The
 * lifecycle callbacks pause, resume and destroy any BannerAd objects in listeners, and onStart
 * consumes a pending navigation action left in PendingNavigation.
 */
package com.galteno.cantoscurio.ui.home;

import settings.AppSettings;

import crash.CrashReporter;

import ads.AdCallback;
import ads.AppManager;

import navigation.PendingNavigation;

import theme.BannerController;
import androidx.transition.Transition;
import androidx.transition.TransitionInflater;

import dialogs.DismissClickListener;
import dialogs.RetryClickListener;

import mobileads.BannerAd;

import helpers.ServiceHelper;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import loaders.ConfigLoadTask;

import hometasks.HomeTask;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.NativeAdLoader;
import com.galteno.cantoscurio.MainActivity;
import com.galteno.cantoscurio.R;
import com.galteno.cantoscurio.ads.openapp.MyOpenApplication;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import androidx.fragment.app.Fragment;

import ui.compat.AppUtils;

public class HomeFragment extends Fragment {

    /**
     * Requires rootLayout from a prior onCreateView and reads the ad container out of that static
     * view.
     */
    public static void findAdContainer() {
        adContainer = (FrameLayout) rootLayout.findViewById(R.id.ad_container);
        // Throws if the banner controller has not been created yet
        bannerController.getClass();
    }

    /**
     * These are static so they outlive the fragment instance, and each onCreateView overwrites
     * them.
     */
    public static BannerController bannerController = null;
    public static ConstraintLayout rootLayout;
    public static FrameLayout adContainer;

    /**
     * May hold any objects; the lifecycle callbacks act only on BannerAd entries and skip a null
     * list.
     */
    public ArrayList listeners;
    public RecyclerView recyclerView;
    public ViewGroup container;

    /**
     * Static, so native ad loading is attempted at most once per process, even when the fragment
     * is recreated.
     */
    public static boolean adsInitialized = false;

    @Override
    public void onPause() {

        // Banners are paused before the superclass call.
        if (listeners != null) {
            for (Object object : listeners) {
                if (object instanceof BannerAd) {
                    BannerAd listener = (BannerAd) object;
                    listener.pause();
                }
            }
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        if (listeners != null) {
            for (Object object : listeners) {
                if (object instanceof BannerAd) {
                    BannerAd listener = (BannerAd) object;
                    listener.resume();
                }
            }
        }

        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            if (PendingNavigation.pendingAction == 2) {
                if (PendingNavigation.pendingUrl != null) {
                    if (!PendingNavigation.pendingUrl.trim().equals("")) {
                    }
                }
            }

            // Action 3 only clears the pending state.
            if (PendingNavigation.pendingAction == 3) {
                PendingNavigation.pendingAction = 0;
                PendingNavigation.pendingUrl = null;
            }

            // Action 4 opens pendingUrl in a browser. The action and URL are cleared before
            // startActivity, so a failed launch is not retried on the next start.
            if (PendingNavigation.pendingAction == 4) {
                PendingNavigation.pendingAction = 0;

                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(PendingNavigation.pendingUrl));
                PendingNavigation.pendingUrl = null;

                FragmentActivity activity = this.requireActivity();
                activity.startActivity(browserIntent);
            }
        } catch (Throwable t) {
            // Do nothing.
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        this.container = container;
        Activity host = this.requireActivity();
        Window window = host.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The host must be MainActivity; any other activity makes this cast throw.
        MainActivity home = (MainActivity)this.requireActivity();

        // Home shows the button bar and hides the options bar; either one may be null and is then
        // skipped.
        if (home.buttonLayout != null) {
            home.buttonLayout.setVisibility(View.VISIBLE);
        }
        if (home.optionsLayout != null) {
            home.optionsLayout.setVisibility(View.GONE);
        }

        try {
            // Config loads on a new thread that is not awaited, so config may still be null during
            // the rest of this method.
            if (AppSettings.config == null) {
                Thread configLoader = new Thread(new ConfigLoadTask(1));
                configLoader.start();
            }
        } catch (Throwable t) {
            // Ignore.
        }

        View view =
                inflater.inflate(R.layout.fragment_home, container, false);

        // Verifica as views obrigatórias do layout
        int missingId = 0;
        // The checks run in order and the first missing view is reported; 0 means all four views
        // were found.
        if ((LinearLayoutCompat) AppUtils.findViewByIdRecursive(view, R.id.home_header) == null) {
            missingId = R.id.home_header;
        } else if ((LinearLayoutCompat) AppUtils.findViewByIdRecursive(view, R.id.home_list_layout) == null) {
            missingId = R.id.home_list_layout;
        } else if ((RecyclerView) AppUtils.findViewByIdRecursive(view, R.id.messagesRecyclerView) == null) {
            missingId = R.id.messagesRecyclerView;
        } else if ((TextView) AppUtils.findViewByIdRecursive(view, R.id.home_title) == null) {
            missingId = R.id.home_title;
        }
        if (missingId != 0) {
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The root must be a ConstraintLayout; it becomes the static rootLayout used by
        // findAdContainer.
        rootLayout = (ConstraintLayout) view;
        recyclerView = (RecyclerView) rootLayout.findViewById(R.id.messagesRecyclerView);

        // onCreateView runs on the UI thread, so runOnUiThread executes this task immediately,
        // before the controller below is created.
        this.requireActivity().runOnUiThread(new HomeTask(this, 0));

        // The controller is published before the loader thread starts and before any
        // findAdContainer call, which needs it non-null.
        BannerController controller = new BannerController();
        controller.rootLayout = rootLayout;
        this.requireActivity();
        bannerController = controller;

        // Realiza a carga em outra Thread:
        try {
            Thread categoryLoader = new Thread(new HomeTask(this, 1));
            categoryLoader.start();
        } catch (Throwable t) {
            try {
                t.printStackTrace();
            } catch (Throwable t2) {
                // Do nothing.
            }
        }

        try {
            // On API 33+, only permissions not yet granted are requested, under request code 7712;
            // if all are granted, nothing is requested.
            if (Build.VERSION.SDK_INT >= 33) {
                FragmentActivity activity = this.requireActivity();
                String[] permissionsArray = new String[] {
                        Manifest.permission.POST_NOTIFICATIONS
                };
                ArrayList allPerms = new ArrayList();
                for (String perm : permissionsArray) {
                    if (ServiceHelper.checkPermission(activity, perm) != PackageManager.PERMISSION_GRANTED) {
                        allPerms.add(perm);
                    }
                }

                if (!allPerms.isEmpty()) {
                    String[] neededPermissions = new String[allPerms.size()];
                    allPerms.toArray(neededPermissions);
                    ServiceHelper.requestPermissions(activity, neededPermissions, 7712);
                }
            }
        } catch (Throwable t) {
            // Do nothing.
        }

        // Inicializar e carregar o AdLoader UMA VEZ e com o callback correto
        try {
            // The flag is set before loading, so an exception below still prevents another
            // attempt.
            if (!adsInitialized) {
                adsInitialized = true;
                AppManager appManager = MyOpenApplication.appManager;

                NativeAdLoader adLoader = appManager.adLoader;

                // With a loader, AdCallback is attached before loading with the application
                // context; without one, only the container lookup runs.
                if (adLoader != null) {

                    adLoader.options.listener = new AdCallback(appManager);

                    adLoader.loadAd(appManager.application);
                }
                else {
                    findAdContainer();
                }

                adsInitialized = true;
            }
            else {
                // Later views skip loading and only look up the container again in the new layout.
                findAdContainer();
            }
        } catch (Throwable t) {
            // Ad errors are reported but do not stop the view from being returned.
            CrashReporter.getInstance().logException(t);
        }

        return rootLayout;
    }

    @Override
    public void onDestroy() {

        // Banners are released before the superclass destroys the fragment.
        if (listeners != null) {
            for (Object object : listeners) {
                if (object instanceof BannerAd) {
                    BannerAd listener = (BannerAd) object;
                    listener.destroy();
                }
            }
        }

        super.onDestroy();
    }

    /**
     * Modal error dialog that can only be left through Retry or Close. It is not shown while the
     * activity is finishing, and failures such as a detached fragment are logged.
     */
    public void showErrorDialog(String text) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.requireActivity());
            AlertDialog infoDialog = builder.create();
            infoDialog.setTitle(R.string.dialog_error_title);
            infoDialog.setMessage(text);
            infoDialog.setCanceledOnTouchOutside(false);
            infoDialog.setCancelable(false);
            infoDialog.setButton(
                    DialogInterface.BUTTON_NEUTRAL,
                    this.getString(R.string.dialog_bottom_retry),
                    new RetryClickListener(this, 1)
            );
            infoDialog.setButton(
                    DialogInterface.BUTTON_NEGATIVE,
                    this.getString(R.string.dialog_bottom_close),
                    new DismissClickListener(2)
            );

            if (!this.requireActivity().isFinishing()) {
                infoDialog.show();
            }
        } catch(Throwable t) {
            CrashReporter.getInstance().logException(t);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Context context = this.requireContext();
        // Same fade-in enter transition as the credits screen.
        Transition themeConfig = TransitionInflater.from(context).inflateTransition(R.transition.fade_in);
        this.setEnterTransition(themeConfig);

    }

}
