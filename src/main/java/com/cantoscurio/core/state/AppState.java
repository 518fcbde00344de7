package com.cantoscurio.core.state;

import com.galteno.cantoscurio.entity.Passaro;

/**
 * What the older screens share: the bird now playing.
 */
public final class AppState {

    /**
     * Static and shared by the older screens; null until a bird is set.
     */
    public static Passaro currentBird;
}
