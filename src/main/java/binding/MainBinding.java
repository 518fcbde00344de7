package binding;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * The views of the main screen: its drawer (the root) and the app bar's holder.
 */
public final class MainBinding {

    public final DrawerLayout drawerLayout;
    /**
     * Typed as Object, so each user casts it to the holder it expects.
     */
    public final Object appBarContent;

    public MainBinding(DrawerLayout drawerLayout, Object appBarContent) {
        this.drawerLayout = drawerLayout;
        this.appBarContent = appBarContent;
    }
}
