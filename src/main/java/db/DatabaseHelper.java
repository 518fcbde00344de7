package db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's database: the rating prompt's state (AVALIACAO, whose columns 1 and 2 are the two
 * flags) and the messages already received (MENSAGEM).
 */
public final class DatabaseHelper extends SQLiteOpenHelper {

    public static final String NAME = "cantoscurio.db";

    public DatabaseHelper(Context context) {
        // This is schema version 1. onUpgrade does nothing, so raising the version changes no
        // table.
        super(context, NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The columns by position are 0 ID, 1 AVALIOU, 2 NAO_VER_MAIS and 3 ULTIMA_DATA_EXIBICAO.
        // Readers that use indexes rely on this order.
        db.execSQL("CREATE TABLE AVALIACAO (ID INTEGER PRIMARY KEY AUTOINCREMENT, AVALIOU TEXT, NAO_VER_MAIS TEXT, ULTIMA_DATA_EXIBICAO INTEGER)");
        db.execSQL("CREATE TABLE MENSAGEM (ID INTEGER PRIMARY KEY AUTOINCREMENT, TITULO TEXT, MENSAGEM TEXT, LIDA TEXT, REQUEST_CODE TEXT, REQUEST_INTENT_TEXT TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
