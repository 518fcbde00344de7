/*
 * Wraps one text value tagged with an integer kind, and uses that text as a credential string, as
 * a base URI for query parameters, as a JSON error description, or as the message of a thrown
 * exception. The constructors fill text from a literal, another instance, a static flag read, or a
 * remote source. kind is fixed at construction and only changes what toString returns.
 */
package app.storage;

import android.net.Uri;
import android.os.RemoteException;
import android.util.JsonWriter;

import remote.RemoteTextSource;

import com.google.android.gms.internal.ads.b8;

import util.ErrorLog;
import util.JsonState;
import util.JsonWritable;

import java.io.IOException;
import java.util.Map;

import errors.ValueUnavailableException;

import supply.ValueSupplier;

public final class UrlParams implements Credential, JsonWritable, ValueSupplier {
    public final int kind;
    public String text;

    public static UrlParams current;

    public UrlParams(int kind) {
        this.kind = kind;
    }

    public UrlParams(UrlParams other) {
        // Only the text is copied; a copy always has kind 7.
        this.kind = 7; // copy
        this.text = other.text;
    }

    public UrlParams(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    public UrlParams() {
        kind = 8;
        text = (String) b8.a.r();
    }

    public UrlParams(RemoteTextSource ad) {
        kind = 2;
        String text;
        try {
            text = ad.readText();
        } catch (RemoteException e) {
            ErrorLog.error("", e);
            text = null;
        }
        this.text = text;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 9:
                throw new ValueUnavailableException(text);
            case 10:
                throw new ValueUnavailableException(text);
            default:
                throw new ValueUnavailableException(text);
        }
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public void addCallback(sqlite.SqlHandle callback) {
    }

    /**
     * Keeps any query already in text and appends each parameter with encoding. For example, base
     * ?x=1 plus {y=2} gives ?x=1&y=2. A name already present is appended again, not replaced.
     */
    public String buildUrl(Map<String, String> params) {
        Uri.Builder uriBuilder = Uri.parse(text).buildUpon();
        for (Map.Entry<String, String> current: params.entrySet())
            uriBuilder.appendQueryParameter(current.getKey(), current.getValue());
        return uriBuilder.build().toString();
    }

    @Override
    public void writeJson(JsonWriter out) throws IOException {
        // reads the shared state before writing
        Object shared = JsonState.shared;
        out.name("params");
        out.beginObject();
        if (text != null)
            out.name("error_description").value(text);
        out.endObject();
    }

    @Override
    public String toString() {
        // Kind 2 returns the raw text, kind 12 wraps it in angle brackets, and any other kind
        // falls back to Object's identity string.
        switch (kind) {
            case 2:
                return text;
            case 12:
                return '<' + text + '>';
            default:
                return super.toString();
        }
    }

}
