package navigation;

import android.app.Activity;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.galteno.cantoscurio.R;

/**
 * The navigation of the main screen, whose host sits in its content frame.
 */
public final class NavigationHelper {

    public static NavController findNavController(Activity activity) {
        // Throws IllegalStateException when the content frame holds no navigation host.
        return Navigation.findNavController(activity, R.id.content_frame);
    }
}
