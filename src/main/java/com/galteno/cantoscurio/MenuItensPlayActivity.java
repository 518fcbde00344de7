/*
 * Lists playback options built from two parallel string arrays and returns the tapped row's
 * position as the activity result code before closing. onCreate pairs names with codes by index
 * and attaches icons for selected indexes. It then feeds the list to PlayMenuAdapter and installs
 * the click listener, so the caller reads the chosen option from the result code.
 */
package com.galteno.cantoscurio;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import crash.CrashReporter;
import com.cantoscurio.core.adapter.PlayMenuAdapter;

import java.util.ArrayList;
import java.util.List;

public class MenuItensPlayActivity extends ListActivity {

    public String[] countryCodes;
    public String[] countryNames;

    public List<PlayMenuItem> items;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent i = getIntent();

        i.getSerializableExtra("remover");

        i.getSerializableExtra("remover_baixado");

        items = new ArrayList<>();

        // base country array on country names
        countryNames = getResources().getStringArray(R.array.country_names);
        countryCodes = getResources().getStringArray(R.array.country_codes);

        // base these on country codes
        for (int ii = 0; ii < countryCodes.length; ii++) {

            // Names are indexed within the codes array's bound, so country_names must have at
            // least as many entries as country_codes or this line throws.
            String s_item = countryNames[ii];

            // Only indexes 0, 1, 2 and 5 produce rows and every other index is skipped, so list
            // position 3 holds the entry from array index 5.
            switch (ii) {
                case 0:
                    items.add(new PlayMenuItem(s_item, countryCodes[ii], R.mipmap.call));
                    break;
                case 1:
                    items.add(new PlayMenuItem(s_item, countryCodes[ii], R.mipmap.notify));
                    break;
                case 2:
                    items.add(new PlayMenuItem(s_item, countryCodes[ii], R.mipmap.alarm_black));
                    break;
                case 5:
                    items.add(new PlayMenuItem(s_item, countryCodes[ii], 0));
                    break;

            }

        }

        PlayMenuAdapter adapter = new PlayMenuAdapter(this,
                items);

        setListAdapter(adapter);

        //in an Activity
        ListView lv = getListView();
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                try{
                    // The list position, not the array index, becomes the result code.
                    setResult(position);
                    finish();

                }catch(Throwable t){
                    CrashReporter.getInstance().report(t);
                }
            }
        });

    }


    public class PlayMenuItem  {

    	public int iconRes;

    	public String title;

    	public PlayMenuItem(String tag, String iconStr, int iconRes) {

    		this.title = tag;

    		this.iconRes = iconRes;
    	}

    }
}
