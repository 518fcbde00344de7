/*
 * A serializable message with text, timestamp, numeric id and read flag, where only the text and
 * timestamp go to and from JSON under the keys texto and data_hora.
 */
package com.galteno.cantoscurio.entity;

import androidx.annotation.Keep;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class Mensagem implements Serializable {

    public int id;
    public String mensagem;
    public String dataHora;
    /**
     * lida starts as N and is not in the JSON, so a message built from JSON keeps N, and its id
     * stays 0.
     */
    public String lida = "N";

    public Mensagem() {
    }

    public Mensagem(JSONObject obj) throws JSONException {
        this.mensagem = obj.getString("texto");
        this.dataHora = obj.getString("data_hora");
    }

    public String toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("texto", mensagem);
        jsonObject.put("data_hora", dataHora);
        return jsonObject.toString();
    }
}
