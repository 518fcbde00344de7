/*
 * Wires the main screen to its navigation: attach finds the toolbar, records three of the
 * activity's views in ScreenViews, puts a navigation host into the content frame and ties the
 * toolbar and the drawer's menu to that host's controller.
 */
package setup;

import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.cantoscurio.core.ui.ScreenViews;
import com.galteno.cantoscurio.MainActivity;
import com.galteno.cantoscurio.R;
import binding.IndexedViewListener;
import com.google.android.material.navigation.NavigationView;

import binding.MainBinding;

/**
 * Sets the app up: keeps its package name, and gives the main screen its navigation host (whose
 * start is the home list), its drawer and its toolbar's navigation button.
 */
public final class AppSetup {

    public static String packageName;

    public static void setPackageName(String name) {
        packageName = name;
    }

    public static void attach(MainActivity activity) {
        MainBinding binding = activity.viewHolder;
        // The app bar content is an IndexedViewListener whose view is the toolbar; any other type
        // makes a cast throw.
        Toolbar toolbar = (Toolbar) ((IndexedViewListener) binding.appBarContent).view;
        activity.toolbar = toolbar;
        ScreenViews.playModeView = activity.optionsLayout;
        ScreenViews.listModeView = activity.buttonLayout;
        ScreenViews.listModeExtraView = activity.titleText;

        NavHostFragment host = NavHostFragment.create(R.xml.mobile_navigation);
        // commitNow rather than commit, so the host is created before getNavController is called
        // below, which would otherwise throw.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, host)
                .setPrimaryNavigationFragment(host)
                .commitNow();
        NavController navController = host.getNavController();

        // With the graph as source, only its start destination is top level: there the toolbar
        // button opens the drawer, elsewhere it navigates up.
        AppBarConfiguration configuration = new AppBarConfiguration.Builder(navController.getGraph())
                .setOpenableLayout(binding.drawerLayout)
                .build();
        NavigationUI.setupWithNavController(toolbar, navController, configuration);
        NavigationView navigationView = binding.drawerLayout.findViewById(R.id.nav_view);
        // Menu items navigate to the destination with the same id, and the current one is shown as
        // checked.
        NavigationUI.setupWithNavController(navigationView, navController);
    }
}
