/*
 * Builds the main menu from parallel name and code string arrays, shows it through
 * MainMenuAdapter, and passes a tapped row's position to MainMenuActions before finishing. The
 * click listener is installed after clickHandler is created, so every click finds a handler.
 * Errors from the action and from finishing are reported separately, so a failing action still
 * lets the activity close.
 */
package com.galteno.cantoscurio;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import crash.CrashReporter;
import com.cantoscurio.core.adapter.MainMenuAdapter;
import com.cantoscurio.core.ui.MainMenuActions;

import java.util.ArrayList;
import java.util.List;

public class MenuPrincipalActivity extends ListActivity {

    public List<MainMenuItem> items;
    public String[] itemNames;
    public String[] itemCodes;
    public MainMenuActions clickHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        items = new ArrayList<MainMenuItem>();

        itemNames = getResources().getStringArray(R.array.nomes_menu_itens);
        itemCodes = getResources().getStringArray(R.array.codigos_menu_item);

        // The loop bound comes from the codes array while names are read at the same index, so
        // nomes_menu_itens must be at least as long as codigos_menu_item.
        for (int ii = 0; ii < itemCodes.length; ii++) {

            String s_item = itemNames[ii];

            // Indexes 0 to 6 each map to one row. Index 5 uses the four-argument constructor,
            // which keeps only the title, and index 6 gets icon 0. Entries past index 6 are
            // dropped, so list positions match array indexes.
            switch (ii) {

                case 0:
                    items.add(new MainMenuItem(s_item, itemCodes[ii],
                            R.mipmap.baseline_share_black_36));
                    break;
                case 1:
                    items.add(new MainMenuItem(s_item, itemCodes[ii],
                            R.mipmap.baseline_star_rate_black_36));
                    break;
                case 2:
                    items.add(new MainMenuItem(s_item, itemCodes[ii],
                            R.mipmap.baseline_email_black_36));
                    break;
                case 3:
                    items.add(new MainMenuItem(s_item, itemCodes[ii],
                            R.mipmap.baseline_get_app_black_36));
                    break;
                case 4:
                    items.add(new MainMenuItem(s_item, itemCodes[ii],
                            R.mipmap.baseline_copyright_black_36));
                    break;
                case 5:
                    items.add(new MainMenuItem(s_item, R.mipmap.insta, R.mipmap.face, R.mipmap.youtube));
                    break;
                case 6:
                    items.add(new MainMenuItem(s_item, itemCodes[ii], 0));
                    break;
            }

        }


        clickHandler = new MainMenuActions(this);

        MainMenuAdapter adapter = new MainMenuAdapter(this,
                items);

        setListAdapter(adapter);
        // configura o evento do click
        getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                try{
                    // The inner catch keeps an exception from handleItem from skipping finish(),
                    // and the outer one covers finish itself.
                    try{
                        clickHandler.handleItem(position);
                    }catch(Throwable t){
                        CrashReporter.getInstance().report(t);
                    }
                    finish();
                }catch(Throwable t){
                    CrashReporter.getInstance().report(t);
                }
            }
        });

    }

    public class MainMenuItem  {

		public int iconRes;
    	public String title;

    	/**
    	 * Keeps only the title, so iconRes stays at its default of 0.
    	 */
    	public MainMenuItem(String tag, int instaIcon, int faceIcon, int youtubeIcon) {
    		this.title = tag;
    	}

    	public MainMenuItem(String tag, String titulo, int iconRes) {
    		this.title = tag;
    		this.iconRes = iconRes;
    	}
   }
}
