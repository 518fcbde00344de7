package com.cantoscurio.core.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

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
        View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(R.layout.row_menu, parent, false);
        MenuItensPlayActivity.PlayMenuItem item = getItem(position);
        ((TextView) row.findViewById(R.id.menu_title)).setText(item.title);
        ((ImageView) row.findViewById(R.id.menu_icon)).setImageResource(item.iconRes);
        return row;
    }
}
