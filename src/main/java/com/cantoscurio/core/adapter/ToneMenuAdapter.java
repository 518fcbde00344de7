/*
 * Feeds the tone menu's items to a list view. Each row is drawn by MainMenuAdapter.row, the same
 * helper the main and play menus use.
 */
package com.cantoscurio.core.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.galteno.cantoscurio.MenuToquesActivity;
import com.galteno.cantoscurio.R;

import java.util.List;

/**
 * The tone menu's rows: an icon (none for 0) and a title.
 */
public final class ToneMenuAdapter extends ArrayAdapter<MenuToquesActivity.ToneMenuItem> {

    public ToneMenuAdapter(MenuToquesActivity activity, List<MenuToquesActivity.ToneMenuItem> items) {
        super(activity, R.layout.row_menu, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MenuToquesActivity.ToneMenuItem item = getItem(position);
        // row inflates row_menu only when convertView is null; otherwise it rewrites the recycled
        // view's title and icon.
        return MainMenuAdapter.row(convertView, parent, item.title, item.iconRes);
    }
}
