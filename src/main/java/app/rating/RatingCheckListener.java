/*
 * Reacts to the opt-out checkbox of the rating prompt. When it is checked, it replaces every row
 * of the AVALIACAO table with a single row that marks the prompt as not to be shown again, then
 * cancels the dialog. Each database step opens its own writable connection and closes it in a
 * finally block. Failures are reported to CrashReporter rather than thrown, so the dialog is still
 * cancelled when a write fails.
 */
package app.rating;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.CompoundButton;

import java.util.Date;

import app.tasks.WallpaperSetter;
import crash.CrashReporter;
import prompt.RatingHolder;
import db.DatabaseHelper;

public final class RatingCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final DialogHolder dialogHolder;
    public final RatingHolder ratingHolder;

    public RatingCheckListener(final DialogHolder dialogHolder, RatingHolder ratingHolder) {
        this.dialogHolder = dialogHolder;
        this.ratingHolder = ratingHolder;
    }

    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        final Dialog dialog = dialogHolder.dialog;
        if (isChecked) {
            // User checked "Don't show again"
            Activity activity = ((WallpaperSetter) ratingHolder.setter).activity;
            // ratingHolder.setter must be a WallpaperSetter, because its activity is the context
            // for the helper.
            SQLiteOpenHelper db = new DatabaseHelper(activity);

            // Clear existing ratings (if any)
            SQLiteDatabase database = db.getWritableDatabase();
            try {
                // Deleting first leaves the row inserted below as the table's only record.
                database.execSQL("DELETE FROM AVALIACAO");
            } catch (Throwable e) {
                CrashReporter.getInstance().report(e);
            } finally {
                try {
                    database.close();
                } catch (Throwable e) {
                    CrashReporter.getInstance().report(e);
                }
            }

            // Record the choice
            database = db.getWritableDatabase();
            try {
                ContentValues values = new ContentValues();
                // Current time in epoch milliseconds; AVALIOU N with NAO_VER_MAIS S records not
                // rated but opted out.
                values.put("ULTIMA_DATA_EXIBICAO", new Date().getTime());
                values.put("AVALIOU", "N");
                values.put("NAO_VER_MAIS", "S");
                database.insert("AVALIACAO", null, values);
            } catch (Throwable e) {
                CrashReporter.getInstance().report(e);
            } finally {
                try {
                    database.close();
                } catch (Throwable e) {
                    CrashReporter.getInstance().report(e);
                }
            }
            // Dismiss dialog
            dialog.cancel();
        } else {
            ratingHolder.getClass();
        }
    }
}
