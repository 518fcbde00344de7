package com.cantoscurio.core.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galteno.cantoscurio.MenuPrincipalActivity;
import com.galteno.cantoscurio.R;

import java.util.List;

/**
 * The main menu's rows: an icon (none for 0) and a title; the sixth row shows the three social
 * icons.
 */
public final class MainMenuAdapter extends ArrayAdapter<MenuPrincipalActivity.MainMenuItem> {

    public MainMenuAdapter(MenuPrincipalActivity activity, List<MenuPrincipalActivity.MainMenuItem> items) {
        super(activity, R.layout.row_menu, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MenuPrincipalActivity.MainMenuItem item = getItem(position);
        View row = row(convertView, parent, item.title, item.iconRes);
        // Set on every row, visible or gone, because rows are reused; only position 5 (the sixth
        // row) shows the social icons.
        row.findViewById(R.id.menu_social).setVisibility(position == 5 ? View.VISIBLE : View.GONE);
        return row;
    }

    /** A menu row (row_menu) showing the title and the icon (none for 0). */
    public static View row(View convertView, ViewGroup parent, String title, int iconRes) {
        // A reused row is refilled; a row is inflated only when there is none to reuse.
        View row = convertView != null ? convertView : LayoutInflater.from(parent.getContext()).inflate(R.layout.row_menu, parent, false);
        ((TextView) row.findViewById(R.id.menu_title)).setText(title);
        ((ImageView) row.findViewById(R.id.menu_icon)).setImageResource(iconRes);
        return row;
    }
}
