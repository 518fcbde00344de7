/*
 * Checks for and stores received messages in table MENSAGEM through the helper in field database,
 * which both methods read, so it must be set before either is called; each call opens its own
 * handle and closes it when done.
 */
package data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import db.DatabaseHelper;
import model.MessageItem;

/**
 * The messages already received, in table MENSAGEM; a message is known by its title and text.
 */
public final class DataAccess {

    public DatabaseHelper database;

    public DataAccess(int index, boolean readOnly) {
    }

    public boolean contains(MessageItem message) {
        SQLiteDatabase db = database.getReadableDatabase();
        try (Cursor cursor = db.rawQuery("SELECT ID FROM MENSAGEM WHERE TITULO IS ? AND MENSAGEM IS ?",
                new String[] {message.titulo, message.mensagem})) {
            // True when at least one row has both the same title and the same text.
            return cursor.moveToFirst();
        } finally {
            db.close();
        }
    }

    public void insert(MessageItem message) {
        SQLiteDatabase db = database.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("TITULO", message.titulo);
            values.put("MENSAGEM", message.mensagem);
            // A message whose flag was not changed is stored with its default read flag, N.
            values.put("LIDA", message.lida);
            values.put("REQUEST_CODE", message.requestCode);
            values.put("REQUEST_INTENT_TEXT", message.requestIntentText);
            db.insert("MENSAGEM", null, values);
        } finally {
            db.close();
        }
    }
}
