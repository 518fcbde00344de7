/*
 * Fetches a message as JSON from the first URL given, stores it if the local database does not
 * hold it yet, starts loads of its main and alternate images, and then shows it as a notification
 * back on the UI thread. doInBackground sets the message and notified fields and onPostExecute
 * reads them, so those two fields carry the result from one thread to the other. A failure in the
 * background is reported to the crash reporter, and the task still returns true.
 */
package app.tasks;

import android.content.Context;
import android.os.AsyncTask;

import org.json.JSONObject;

import app.media.BitmapLoader;
import crash.CrashReporter;
import data.DataAccess;
import db.DatabaseHelper;
import errors.WrappedException;
import model.MessageItem;
import net.HttpHelper;

public final class MessageLoadTask extends AsyncTask{

    public final NotificationHelper notifier;
    public final Context context;
    public MessageItem message;
    public boolean notified;


    public MessageLoadTask(NotificationHelper notifier, Context context){

        this.notifier = notifier;
        this.context = context;

    }


    @Override
    public final Object doInBackground(Object[] parameters){

        // The arguments must arrive as a String[]. Only index 0 is read, as the URL to fetch.
        String[] urls = (String[]) parameters;

        try{

            String uri = HttpHelper.fetch(urls[0]);

            // A null body, the literal "no" or a blank body means there is no message, so nothing
            // is stored or notified.
            if(uri != null && !uri.equals("no") && !uri.trim().equals("")){

                JSONObject json = new JSONObject(uri);
                MessageItem message = new MessageItem(json);

                DataAccess dbHelper = new DataAccess(14, false);
                // The database is assigned right after construction, before contains and insert
                // use this helper.
                dbHelper.database = new DatabaseHelper(context);

                // only new messages are stored and notified
                if(!dbHelper.contains(message)){

                    // lida is set to "S" before the insert, so the stored row carries that value.
                    message.lida = "S";
                    dbHelper.insert(message);
                    this.message = message;
                    // notified is set only on this path, so onPostExecute shows a notification
                    // only for a message that was newly inserted.
                    notified = true;

                    // Each image load has its own try. A failure on the main image is printed, and
                    // the alternate load is still attempted; neither failure stops the
                    // notification.
                    try{

                        String imageUrl = message.imageUrl;

                        if(imageUrl != null && !imageUrl.trim().equals("")){

                            BitmapLoader bitmapLoader = new BitmapLoader(notifier);
                            bitmapLoader.alternate = false;
                            bitmapLoader.message = message;
                            bitmapLoader.load(context, imageUrl);

                        }

                    }catch(Throwable err){
                        err.printStackTrace();
                    }

                    try{

                        String imageUrl = message.altImageUrl;

                        if(imageUrl != null && !imageUrl.trim().equals("")){

                            BitmapLoader bitmapLoader = new BitmapLoader(notifier);
                            // alternate distinguishes the second load from the first, which runs with
                            // alternate false.
                            bitmapLoader.alternate = true;
                            bitmapLoader.message = message;
                            bitmapLoader.load(context, imageUrl);

                        }

                    }catch(Throwable err){
                        err.printStackTrace();
                    }

                }

            }

        }catch(Throwable err){
            CrashReporter.getInstance().recordException(err);
        }

        return true;

    }


    @Override
    public final void onCancelled(){
    }


    /**
     * If notified is false, message may still be null and nothing is shown.
     */
    @Override
    public final void onPostExecute(Object booleano){

        // Runs on the UI thread; errors from showing the notification are wrapped and then
        // reported.
        if(notified){

            try{
                try{
                    notifier.showNotification(message);
                }catch(Throwable err){
                    throw new WrappedException(err);
                }
            }catch(WrappedException e){
                CrashReporter.getInstance().recordException(e);
            }

        }

    }


}
