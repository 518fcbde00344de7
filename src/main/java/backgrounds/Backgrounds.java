/*
 * Names the splash backgrounds once, in a static table, and resolves each name to a drawable id
 * only when asked.
 */
package backgrounds;

import android.content.Context;

/**
 * The splash screen's backgrounds, the drawables fundo_splash_1 to fundo_splash_16.
 */
public final class Backgrounds {

    public static final Backgrounds[] items = new Backgrounds[16];

    static {
        for (int i = 0; i < items.length; i++) {
            // Names are one-based: index 0 holds fundo_splash_1 and index 15 holds
            // fundo_splash_16.
            items[i] = new Backgrounds("fundo_splash_" + (i + 1));
        }
    }

    public final String name;

    public Backgrounds(String name) {
        this.name = name;
    }

    public int getResourceId(Context context) {
        // getIdentifier returns 0 when the package has no drawable of this name.
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
