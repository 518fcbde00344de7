package theme;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Keeps the home list's layout, in which the banner's container is looked up.
 */
public final class BannerController {

    /**
     * Not final and not set here, so it stays null until assigned from outside.
     */
    public ConstraintLayout rootLayout;
}
