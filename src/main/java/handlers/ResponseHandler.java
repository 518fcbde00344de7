package handlers;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Keeps what the server answers, by index: 3 is the app's own interstitial.
 */
public final class ResponseHandler implements Response.Listener<JSONObject> {

    /**
     * This stays null until the server's interstitial has been answered. Other indexes keep
     * nothing.
     */
    public static JSONObject interstitial;

    public final int index;

    public ResponseHandler(int index) {
        this.index = index;
    }

    @Override
    public void onResponse(JSONObject response) {
        if (index == 3) {
            interstitial = response;
        }
    }
}
