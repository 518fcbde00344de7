package com.galteno.cantoscurio.entity;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import androidx.annotation.Keep;

import c.b.b.b.b.l.e_2;

/**
 * Fixed resource names are used instead of the id-derived ones, so the artwork does not depend on
 * what id this bird was given.
 */
@Keep
public class Curio extends Passaro {
    public Curio(String id, String nome) {
        super(id, nome);
    }

    @Override
    public Drawable getIcon(Activity activity) {
        return e_2.A(activity,"ico_curio");
    }

    @Override
    public Drawable getImage(Activity activity) {
        return e_2.A(activity,"image_curio");
    }
}
