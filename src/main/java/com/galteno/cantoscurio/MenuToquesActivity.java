/*
 * Lets the user pick a tone entry built from parallel name and code string arrays and returns the
 * tapped row's position as the result code. Rows are built once in onCreate and shown through
 * ToneMenuAdapter. A default result is set before any tap, so leaving without a choice still
 * reports a value.
 */
package com.galteno.cantoscurio;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import crash.CrashReporter;
import com.cantoscurio.core.adapter.ToneMenuAdapter;

import java.util.ArrayList;
import java.util.List;

public class MenuToquesActivity extends ListActivity {

    public List<ToneMenuItem> tones;
    public String[] toneNames;
    public String[] toneCodes;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tones = new ArrayList<>();

        // base tone array on tone names
        toneNames = getResources().getStringArray(R.array.nomes_toques);
        toneCodes = getResources().getStringArray(R.array.codigo_toques);

        // base these on tone codes
        for (int ii = 0; ii < toneCodes.length; ii++) {

            // Names are read at the codes array's index, so nomes_toques must be at least as long
            // as codigo_toques.
            String s_itemNome = toneNames[ii];

            // Indexes 0 to 3 become rows, the last with icon 0. Further codes are ignored, so list
            // positions equal array indexes.
            switch (ii) {
                case 0:
                    tones.add(new ToneMenuItem(s_itemNome, toneCodes[ii], R.mipmap.baseline_phone_in_talk_black_36));
                    break;
                case 1:
                    tones.add(new ToneMenuItem(s_itemNome, toneCodes[ii], R.mipmap.baseline_notifications_active_black_36));
                    break;
                case 2:
                    tones.add(new ToneMenuItem(s_itemNome, toneCodes[ii], R.mipmap.baseline_ring_volume_black_36));
                    break;
                case 3:
                    tones.add(new ToneMenuItem(s_itemNome, toneCodes[ii], 0));
                    break;

            }

        }

        // resultado padrão enquanto nenhum item é escolhido
        setResult(3);

        ToneMenuAdapter adapter = new ToneMenuAdapter(this,
                tones);

        setListAdapter(adapter);

         //in an Activity
        ListView lv = getListView();
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                try{
                    // Replaces the default of 3 set earlier. Tapping the fourth row returns the
                    // same code as leaving without a choice.
                    setResult(position);
                    finish();

                }catch(Throwable t){
                    CrashReporter.getInstance().report(t);
                }
            }
       });

    }

    public class ToneMenuItem  {

        public String title;

        public int iconRes;

        public ToneMenuItem(String tag, String icon, int iconRes) {

            this.title = tag;

            this.iconRes = iconRes;
        }

    }
}
