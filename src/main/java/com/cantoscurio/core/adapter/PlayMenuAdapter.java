/*
 * Adapts the play menu's items for a list view. Every row is delegated to MainMenuAdapter.row, so
 * these rows share the main menu's layout, icon handling and view reuse.
 */
package com.cantoscurio.core.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.galteno.cantoscurio.MenuItensPlayActivity;
import com.galteno.cantoscurio.R;

import java.util.List;

/**
 * The play menu's rows: an icon (none for 0) and a title.
 */
public final class PlayMenuAdapter extends ArrayAdapter<MenuItensPlayActivity.PlayMenuItem> {

    public PlayMenuAdapter(MenuItensPlayActivity activity, List<MenuItensPlayActivity.PlayMenuItem> items) {
        super(activity, R.layout.row_menu, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MenuItensPlayActivity.PlayMenuItem item = getItem(position);
        // The item's title and icon resource pass straight through, and row reuses convertView
        // when the list offers one.
        return MainMenuAdapter.row(convertView, parent, item.title, item.iconRes);
    }
}
