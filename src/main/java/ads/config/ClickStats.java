/*
 * Parses a JSON configuration string and writes the values it recognizes into static fields, so
 * every instance shares one state and the most recent successful parse wins. Keys that are missing
 * or null leave the current static value in place, which is the field initializer's value before
 * the first parse. Several keys are read and then discarded. The identifications list is cleared
 * and refilled with one bare ClickStats per array entry. Any failure during parsing is rethrown
 * wrapped in ConfigException.
 */
package ads.config;

import config.ConfigException;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ClickStats implements Serializable {
    public static boolean showRating;
    public static int interstitialClickThreshold = 2;
    public static boolean interstitialByClicks;
    public static int ratingTotal = 3;
    public static int adCount;
    public static ArrayList identifications;

    public ClickStats(String jsonData) throws ConfigException {
        try {
            JSONObject json = new JSONObject(jsonData);

            // JSONObject.isNull is true both for an absent key and for an explicit null, so on a
            // first parse without this key ratingTotal keeps its default of 3.
            if (!json.isNull("total_avaliacao")) {
                ratingTotal = json.getInt("total_avaliacao");
            }
            if (!json.isNull("exibir_avaliacao")) {
                showRating = json.getBoolean("exibir_avaliacao");
            }
            // Read but not stored
            if (!json.isNull("exibir_interticial_por_numero_de_clicks")) {
                json.getBoolean("exibir_interticial_por_numero_de_clicks");
            }
            if (!json.isNull("total_clicks_para_exibir_interticial")) {
                interstitialClickThreshold = json.getInt("total_clicks_para_exibir_interticial");
            }
            // Reading through getJSONArray fails with a ConfigException if the value is present
            // but is not an array.
            if (!json.isNull("adsIdentifications")) {
                JSONArray jsonArray = json.getJSONArray("adsIdentifications");
                // An empty array leaves a list from an earlier parse untouched instead of clearing
                // it.
                if (jsonArray.length() > 0) {
                    // The list is static and reused, so clearing it first keeps only this parse's
                    // entries rather than appending to earlier ones.
                    if (identifications != null) {
                        identifications.clear();
                    } else {
                        identifications = new ArrayList();
                    }
                    for (int i = 0; i < jsonArray.length(); ++i) {
                        JSONObject obj = jsonArray.getJSONObject(i);
                        // The no-argument constructor is used so that building an entry does not
                        // parse JSON again or touch the shared static fields.
                        ClickStats stats = new ClickStats();
                        // Entry fields are read but not kept on the added object
                        if (!obj.isNull("id")) {
                            obj.getString("id");
                        }
                        if (!obj.isNull("type")) {
                            obj.getString("type");
                        }
                        if (!obj.isNull("enabled")) {
                            obj.getBoolean("enabled");
                        }
                        identifications.add(stats);
                    }
                }
            }
            if (!json.isNull("banner_principal_colapsado")) {
                json.getBoolean("banner_principal_colapsado");
            }
            if (!json.isNull("banner_play_colapsado")) {
                json.getBoolean("banner_play_colapsado");
            }
        } catch (Throwable t) {
            throw new ConfigException(t);
        }
    }

    public ClickStats() {
    }
}
