package model;

import android.graphics.Bitmap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A message from the server: title, text, summary, its pictures and what a tap on its
 * notification asks for (requestCode, requestIntentText).
 */
public class MessageItem {

    public String titulo;
    public String mensagem;
    /**
     * New messages start as unread, and the JSON never sets this field.
     */
    public String lida = "N";
    public String imageUrl;
    public String altImageUrl;
    public String requestCode;
    public String requestIntentText;
    public String summary;
    public Bitmap bitmap;

    /** Each field is set only when its key is present and not JSON null. */
    public MessageItem(JSONObject jsonObject) throws JSONException {
        if (!jsonObject.isNull("titulo")) {
            titulo = jsonObject.getString("titulo");
        }
        if (!jsonObject.isNull("mensagem")) {
            mensagem = jsonObject.getString("mensagem");
        }
        if (!jsonObject.isNull("imageUrl")) {
            imageUrl = jsonObject.getString("imageUrl");
        }
        if (!jsonObject.isNull("altImageUrl")) {
            altImageUrl = jsonObject.getString("altImageUrl");
        }
        if (!jsonObject.isNull("requestCode")) {
            requestCode = jsonObject.getString("requestCode");
        }
        if (!jsonObject.isNull("requestIntentText")) {
            requestIntentText = jsonObject.getString("requestIntentText");
        }
        if (!jsonObject.isNull("summary")) {
            summary = jsonObject.getString("summary");
        }
    }
}
