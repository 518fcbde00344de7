/*
 * A serializable bird record whose id doubles as a resource name: the icon and image drawables are
 * looked up as ico_ and image_ followed by the id, and the sound as a raw resource named by the id
 * itself.
 */
package com.galteno.cantoscurio.entity;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import androidx.annotation.Keep;

import util.Drawables;

import java.io.Serializable;

@Keep
public class Passaro implements Serializable {
    public String id;
    public String nome;
    public Drawable iconID;
    public Drawable imageID;
    public int soundID;

    public Passaro(String id, String nome) {
        this.id = id;
        this.nome = nome;
    }

    public Drawable getIcon(Activity activity){
        return Drawables.byName(activity,"ico_"+id);
    }

    public Drawable getImage(Activity activity){
        return Drawables.byName(activity,"image_"+id);
    }

    public int getSoundId(Activity activity) {
        // getIdentifier returns 0 when the app's package has no raw resource with this name.
        return activity.getResources().getIdentifier(id, "raw", activity.getPackageName());
    }
}
