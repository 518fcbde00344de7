package core;

import android.content.Intent;
import android.view.View;

import androidx.core.view.GravityCompat;

import com.galteno.cantoscurio.MainActivity;
import com.galteno.cantoscurio.MenuPrincipalActivity;

/**
 * The main screen's toolbar actions: 0 (the action text) opens the menu, 1 (the action image)
 * opens the drawer.
 */
public final class MainClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final int index;

    public MainClickListener(MainActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // Only index 0 opens the menu screen. Any other index opens the drawer from the start
        // side, not just index 1.
        if (index == 0) {
            activity.startActivity(new Intent(activity, MenuPrincipalActivity.class));
        } else {
            activity.viewHolder.drawerLayout.openDrawer(GravityCompat.START);
        }
    }
}
