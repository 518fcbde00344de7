/*
 * Holds one message with text, image, link and intent-type data, built either empty or from a JSON
 * object whose keys mirror the field names. The JSON constructor copies only the keys that are
 * present and non-null, leaving the rest null, and splits the imageSize key into width and height.
 */
package com.galteno.cantoscurio.entities;

import androidx.annotation.Keep;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Entidade para representar uma mensagem.
 */
@Keep
public class Mensagem implements Serializable {

	/**
	 * These are the possible values of tipoIntent, but the constructor stores whatever string the
	 * JSON holds without checking it against them.
	 */
	public static final String TIPO_INTENT_DIALOG = "dialog";
	public static final String TIPO_INTENT_HTTP = "http";
	public static final String TIPO_INTENT_GOOGLE_PLAY =
			"google_play";

	public int id;

	public String titulo;
	public String mensagem;
	public String nomeImagem;
	public byte[] imageBytes;
	public String isTip;
    public int imageHeight;
    public int imageWidth;

	public String strLink;
	public String dataHora;
	public String textoLink;
	public String tipoIntent;
	/**
	 * Read flag that defaults to "N"; the JSON constructor never sets it.
	 */
	public String lida = "N";

	public Mensagem(JSONObject jsonObject) throws JSONException {

		if (!jsonObject.isNull("titulo")) {
			titulo = jsonObject.getString("titulo");
		}

		if (!jsonObject.isNull("mensagem")) {
			mensagem = jsonObject.getString("mensagem");
		}

		if (!jsonObject.isNull("nomeImagem")) {
			nomeImagem = jsonObject.getString("nomeImagem");
		}

		if (!jsonObject.isNull("strLink")) {
			strLink = jsonObject.getString("strLink");
		}

		if (!jsonObject.isNull("dataHora")) {
			dataHora = jsonObject.getString("dataHora");
		}

		if (!jsonObject.isNull("textoLink")) {
			textoLink = jsonObject.getString("textoLink");
		}

		if (!jsonObject.isNull("tipoIntent")) {
			tipoIntent = jsonObject.getString("tipoIntent");
		}

		if (!jsonObject.isNull("imageSize")) {
			this.setImageSize(jsonObject.getString("imageSize"));
		}

		if (!jsonObject.isNull("isTip")) {
			this.isTip = jsonObject.getString("isTip");
		}

	}

    /**
     * Expects "width,height": for example, "640,480" gives width 640 and height 480. A value
     * without a comma throws ArrayIndexOutOfBoundsException and non-digits throw
     * NumberFormatException, and both escape the JSON constructor.
     */
    public void setImageSize (String imageSize) {
		String[] parts = imageSize.split(",");

		this.imageWidth = Integer.parseInt(parts[0]);
		this.imageHeight = Integer.parseInt(parts[1]);
	}

	public Mensagem() {
	}

}
