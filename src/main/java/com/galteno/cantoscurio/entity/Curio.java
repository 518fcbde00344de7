/*
 * A bird whose icon and image come from the fixed drawable names ico_curio and image_curio instead
 * of names built from its id, while getSoundId from the parent still uses the id.
 */
package com.galteno.cantoscurio.entity;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import androidx.annotation.Keep;

import util.Drawables;

@Keep
public class Curio extends Passaro {
    public Curio(String id, String nome) {
        super(id, nome);
    }

    @Override
    public Drawable getIcon(Activity activity) {
        return Drawables.byName(activity,"ico_curio");
    }

    @Override
    public Drawable getImage(Activity activity) {
        return Drawables.byName(activity,"image_curio");
    }
}
