/*
 * Handles the buttons of the rating prompt, chosen by the action code fixed at construction.
 * Action 0 replaces all AVALIACAO rows with one that marks the app as rated, cancels the dialog
 * and opens the app's store listing. If no app can handle the market link, it shows a Snackbar
 * instead. Action 1 only cancels the dialog and any other value dismisses it, so only action 0
 * touches the database.
 */
package app.rating;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.view.View;

import java.util.Date;

import app.tasks.WallpaperSetter;
import crash.CrashReporter;
import com.google.android.material.snackbar.Snackbar;
import prompt.RatingHolder;
import db.DatabaseHelper;
import androidx.appcompat.app.AlertDialog;
import com.galteno.cantoscurio.R;

public final class RatingClickListener implements View.OnClickListener {

    public final DialogHolder dialogHolder;
    public final RatingHolder ratingHolder;
    /**
     * 0 rates and opens the store, 1 cancels, any other value dismisses.
     */
    public final int action;

    public RatingClickListener(final DialogHolder holder, final RatingHolder ratingHolder,
                               final int switchingField) {
        action = switchingField;
        dialogHolder = holder;
        this.ratingHolder = ratingHolder;
    }

    @Override
    public void onClick(final View view) {
        AlertDialog ratingDialog;
        SQLiteOpenHelper databaseHelper;
        SQLiteDatabase database;
        switch (action) {
            case 0: {
                // -- Case 0: Record the rating and open the store page
                ratingDialog = dialogHolder.dialog;
                WallpaperSetter imageSetter = (WallpaperSetter) ratingHolder.setter;
                Activity currentActivity = imageSetter.activity;
                // ratingHolder.setter must be a WallpaperSetter; its activity is the context for
                // both the database helper and the store intent.
                databaseHelper = new DatabaseHelper(currentActivity);

                // -- First database operation
                database = databaseHelper.getWritableDatabase();
                try {
                    // Clearing first keeps a single row in the table, as the opt-out checkbox also
                    // does. Errors are reported and the flow continues to the insert.
                    database.execSQL("DELETE FROM AVALIACAO");
                } catch (Throwable exception) {
                    CrashReporter.getInstance().report(exception);
                } finally {
                    try {
                        database.close();
                    } catch (Throwable closeException) {
                        CrashReporter.getInstance().report(closeException);
                    }
                }

                // -- Second database operation
                database = databaseHelper.getWritableDatabase();
                try {
                    ContentValues values = new ContentValues();
                    // Epoch milliseconds; AVALIOU S with NAO_VER_MAIS N records that the user
                    // chose to rate without opting out.
                    values.put("ULTIMA_DATA_EXIBICAO", new Date().getTime());
                    values.put("AVALIOU", "S");
                    values.put("NAO_VER_MAIS", "N");
                    database.insert("AVALIACAO", null, values);
                } catch (Throwable exception2) {
                    CrashReporter.getInstance().report(exception2);
                } finally {
                    try {
                        database.close();
                    } catch (Throwable closeException) {
                        CrashReporter.getInstance().report(closeException);
                    }
                }

                // -- Open app in store
                ratingDialog.cancel();
                Activity context = imageSetter.activity;

                String packageName = context.getPackageName();
                Uri marketUri = Uri.parse("market://details?id=" + packageName);
                Intent intent = new Intent(Intent.ACTION_VIEW, marketUri);
                try {
                    context.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException e) {
                    // Anchored to the activity's content view, because the dialog has already been
                    // cancelled at this point.
                    View rootView = context.findViewById(android.R.id.content);
                    Snackbar snackbar = Snackbar.make(rootView, context.getString(R.string.msg_no_store), Snackbar.LENGTH_LONG);
                    snackbar.show();
                    return;
                }
            }
            case 1: {
                // -- Case 1: Close the dialog without rating
                ratingDialog = dialogHolder.dialog;
                Activity hostActivity = ((WallpaperSetter) ratingHolder.setter).activity;
                // cancel, unlike dismiss in the default case, also fires any cancel listener set
                // on the dialog before dismissing it.
                ratingDialog.cancel();
                return;
            }
            default: {
                // -- Default case: Dismiss the dialog
                ratingDialog = dialogHolder.dialog;
                ratingHolder.getClass();
                ratingDialog.dismiss();
                return;
            }
        }
    }
}
