/*
 * Shows a playback screen for one item passed in the arguments under "passaro". onCreateView
 * checks the layout, blurs the item's image into the background, builds an ItemHolder presenter
 * with a RawAudioPlayer that starts playing, and may preload an interstitial ad. onDestroy stops
 * that presenter, so it relies on onCreateView having run first. It then shows the first loaded
 * interstitial or, failing that, a rating dialog. That dialog is driven by a one-row AVALIACAO
 * table and by static counters shared through ClickStats and WallpaperSetter.
 */
package com.galteno.cantoscurio.ui.playpreinstalados;

import interstitial.InterstitialAdManager;

import ads.config.ClickStats;

import ui.compat.AppUtils;

import crash.CrashReporter;

import androidx.appcompat.app.AlertDialog;

import db.DatabaseHelper;

import app.media.BitmapUtils;

import app.rating.DialogHolder;
import app.rating.RatingCheckListener;
import app.rating.RatingClickListener;

import androidx.transition.Transition;
import androidx.transition.TransitionInflater;

import model.Avaliacao;
import model.ImageItem;

import app.tasks.RawAudioPlayer;
import app.tasks.WallpaperSetter;

import adapter.ItemHolder;

import prompt.RatingHolder;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galteno.cantoscurio.MainActivity;
import com.galteno.cantoscurio.R;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Date;

/**
 * The fragment holds the item, the presenter and three ad slots between onCreateView and
 * onDestroy; the lifecycle overrides above onCreate only delegate to the base class.
 */
public class PlayPreInstaladosFragment extends Fragment {

    /**
     * Read from the arguments in onCreateView; its image feeds the blurred background and it is
     * handed to both the presenter and the audio player.
     */
    public ImageItem bird;

    /**
     * Set only after every required view has been found, so a non-null value means the full layout
     * check passed.
     */
    public ConstraintLayout rootLayout;
    /**
     * Assigned and loaded in onCreateView only when the click threshold is reached; it stays null
     * on other visits.
     */
    public InterstitialAdManager interstitialAd;
    /**
     * Consulted in onDestroy only when the first ad is null or not loaded.
     */
    public InterstitialAdManager secondInterstitialAd;
    public InterstitialAdManager thirdInterstitialAd;
    /**
     * Holds the item, activity, root view, this fragment and the player; onDestroy calls stop() on
     * it without a null check.
     */
    public ItemHolder presenter;

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final TransitionInflater transitionInflater = TransitionInflater.from(requireContext());

        // The transition is built from a resource and set as the enter transition, so it applies when this
        // fragment is shown.
        final Transition transition = transitionInflater.inflateTransition(R.transition.slide_in);
        setEnterTransition(transition);
    }

    /**
     * Returns the inflated root when every listed view exists, and otherwise throws a
     * NullPointerException naming the first id that was not found.
     */
    @Override
    public final android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Arguments must be set with an ImageItem under this key; with no bundle, getArguments()
        // returns null and this line throws.
        bird = (ImageItem) getArguments().getSerializable("passaro");

        // Keeps the display awake for as long as the activity window carries this flag.
        requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The main activity's button bar is hidden and its options bar shown while this screen is
        // open. Both are null-checked, but iconImage and actionImage are not.
        if(((MainActivity)requireActivity()).buttonLayout != null)
            ((MainActivity)requireActivity()).buttonLayout.setVisibility(View.GONE);

        if(((MainActivity)requireActivity()).optionsLayout != null)
            ((MainActivity)requireActivity()).optionsLayout.setVisibility(View.VISIBLE);

        ((MainActivity)requireActivity()).iconImage.setOnClickListener(new ToolbarClickListener(this, 0));
        ((MainActivity)requireActivity()).actionImage.setOnClickListener(new ToolbarClickListener(this, 1));


        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_play_pre_instalados, container, false);

        // Every view the layout requires must be present, otherwise the missing id is reported
        int missingId;
        // Each step stores its id in missingId before the lookup, so a break leaves the failing id
        // there for the throw after the block. For example, if imageViewTimer is absent, the first
        // check passes, missingId becomes R.id.imageViewTimer and the message names that id.
        requiredViews: {
            missingId = R.id.imageViewShare;
            if ((ImageView) AppUtils.findViewByIdRecursive(view, missingId) == null) break requiredViews;
            missingId = R.id.imageViewTimer;
            if ((ImageView) AppUtils.findViewByIdRecursive(view, missingId) == null) break requiredViews;
            missingId = R.id.imageViewRingtone;
            if ((ImageView) AppUtils.findViewByIdRecursive(view, missingId) == null) break requiredViews;
            missingId = R.id.imageViewWallpaper;
            if ((ImageView) AppUtils.findViewByIdRecursive(view, missingId) == null) break requiredViews;
            missingId = R.id.imageViewPlay;
            if ((ImageView) AppUtils.findViewByIdRecursive(view, missingId) == null) break requiredViews;
            missingId = R.id.imageViewBird;
            if ((ImageView) AppUtils.findViewByIdRecursive(view, missingId) == null) break requiredViews;
            missingId = R.id.action_image;
            if ((ImageView) AppUtils.findViewByIdRecursive(view, missingId) == null) break requiredViews;
            missingId = R.id.play_controls;
            if ((LinearLayoutCompat) AppUtils.findViewByIdRecursive(view, missingId) == null) break requiredViews;
            missingId = R.id.play_info;
            if ((LinearLayout) AppUtils.findViewByIdRecursive(view, missingId) == null) break requiredViews;
            missingId = R.id.play_actions;
            if ((LinearLayout) AppUtils.findViewByIdRecursive(view, missingId) == null) break requiredViews;
            missingId = R.id.button_layout;
            if ((LinearLayoutCompat) AppUtils.findViewByIdRecursive(view, missingId) == null) break requiredViews;
            missingId = R.id.imageViewBackground;
            if ((ImageView) AppUtils.findViewByIdRecursive(view, missingId) == null) break requiredViews;
            missingId = R.id.play_divider;
            // No cast here, so any view type satisfies this id.
            if (AppUtils.findViewByIdRecursive(view, missingId) == null) break requiredViews;
            // The root is cast in the middle of the chain; a root that is not a ConstraintLayout
            // raises ClassCastException rather than the missing-id message.
            ConstraintLayout layout = (ConstraintLayout) view;
            missingId = R.id.textViewName;
            if ((TextView) AppUtils.findViewByIdRecursive(view, missingId) == null) break requiredViews;
            missingId = R.id.textViewDescription;
            if ((TextView) AppUtils.findViewByIdRecursive(view, missingId) == null) break requiredViews;
            missingId = R.id.textViewTime;
            if ((TextView) AppUtils.findViewByIdRecursive(view, missingId) == null) break requiredViews;
            missingId = R.id.textViewShare;
            if ((TextView) AppUtils.findViewByIdRecursive(view, missingId) == null) break requiredViews;
            missingId = R.id.textViewTimer;
            if ((TextView) AppUtils.findViewByIdRecursive(view, missingId) == null) break requiredViews;
            missingId = R.id.action_text;
            if ((TextView) AppUtils.findViewByIdRecursive(view, missingId) == null) break requiredViews;
            missingId = R.id.videoViewPlay;
            if ((VideoView) AppUtils.findViewByIdRecursive(view, missingId) == null) break requiredViews;

            rootLayout = layout;

            // The item's drawable is turned into a bitmap, blurred and set as the background of
            // fundoConstraintLayout. That id is not in the checked list, so a null lookup throws
            // here, is reported, and the screen goes on without the blur.
            try {
                Bitmap imagemMenorOrigami = BitmapUtils.drawableToBitmap(requireActivity().getDrawable(bird.getImageResource(requireActivity())));

                Bitmap bitmapDesfocado = BitmapUtils.blur(requireActivity(), imagemMenorOrigami);

                ConstraintLayout fundoConstraintLayout = rootLayout.findViewById(R.id.fundoConstraintLayout);

                fundoConstraintLayout.setBackgroundDrawable(new BitmapDrawable(requireActivity().getResources(), bitmapDesfocado));
            }
            catch(Throwable t) {
                CrashReporter.getInstance().report(t);
            }

            // The presenter is stored in the field before the player is built, so if player
            // creation or play() throws, onDestroy still finds a presenter to stop.
            try {
                ImageItem item = bird;

                ItemHolder newPresenter = new ItemHolder();
                newPresenter.item = item;
                newPresenter.activity = requireActivity();
                newPresenter.view = rootLayout;
                newPresenter.fragment = this;

                presenter = newPresenter;

                // stop() is called before any player is attached to this new presenter.
                newPresenter.stop();

                RawAudioPlayer player = new RawAudioPlayer(newPresenter, item);

                newPresenter.player = player;

                player.play();
            }
            catch(Throwable t) {
                // Even a failure of the crash reporter is swallowed, so view creation always
                // continues to start().
                try {
                    CrashReporter.getInstance().report(t);
                }
                catch(Throwable p) {

                }
            }

            // Runs whether or not the setup block above succeeded.
            presenter.start();

            // The interstitial is loaded only once enough clicks have built up and it has not been
            // shown yet. Loading happens here so the ad can be ready by the time onDestroy() runs.
            if(ClickStats.adCount >= ClickStats.interstitialClickThreshold && !ClickStats.interstitialByClicks) {
                interstitialAd = new InterstitialAdManager(requireActivity(), 1);
                requireActivity();
                interstitialAd.load("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            }

            return rootLayout;
        }

        // getResourceName returns the full qualified resource name, so the message shows the
        // package, type and entry name of the missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Stops playback, then either shows one ad or works through the rating logic. The rating logic
     * reads the stored row and may show the dialog, or it rebuilds the row when none could be
     * read.
     */
    @Override
    public final void onDestroy() {

        // The base method runs before anything else in this method, as in onDestroyView().
        super.onDestroy();

        presenter.stop();

        // At most one interstitial is shown per leave, in this order of priority. The rating
        // dialog is tried only when none of the three is loaded. Only the first ad sets
        // interstitialByClicks.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
            ClickStats.interstitialByClicks = true;
        }
        else if (secondInterstitialAd != null && secondInterstitialAd.isLoaded()) {
            secondInterstitialAd.show();
        }
        else if (thirdInterstitialAd != null && thirdInterstitialAd.isLoaded()) {
            thirdInterstitialAd.show();
        }
        else if(ClickStats.showRating){

            //exibindo o alert dialog para avaliar o app se aplicativo já foi bastante utilizado

            final FragmentActivity contextoExecutando = requireActivity();

            // The setter only carries the activity here; it is passed to the rating holder that
            // the dialog listeners use.
            WallpaperSetter wallpaperSetter = new WallpaperSetter();

            wallpaperSetter.activity = contextoExecutando;

            DatabaseHelper dbHelper = new DatabaseHelper(contextoExecutando);

            // Stays null when the table is empty or the read throws, which sends control to the
            // reset branch below.
            Avaliacao aval = null;
            SQLiteDatabase db = null;
            Cursor cursor = null;
            String query = "";

            try {
                db = dbHelper.getReadableDatabase();
                query = "SELECT * FROM AVALIACAO";
                cursor = db.rawQuery(query, null);
                // Only the first row is read, by column position: column 1 goes to
                // ultimaDataExibicao and column 2 to naoMostrarMais.
                if (cursor.moveToFirst()) {
                    long id = cursor.getLong(0);
                    String ultimaDataExibicaoStr = cursor.getString(1);
                    String naoMostrarMaisAlertStr = cursor.getString(2);

                    aval = new Avaliacao(0);

                    aval.ultimaDataExibicao  = ultimaDataExibicaoStr;

                    aval.naoMostrarMais  = naoMostrarMaisAlertStr;
                }
            } catch (Exception e) {
                CrashReporter.getInstance().report(e);
                aval = null;
            }
            finally {
                // db is still null if getReadableDatabase threw, so close() sits in its own try
                // and the exception is dropped; the cursor is closed after the database.
                try {
                    db.close();
                }
                catch(Throwable t){

                }
                try {
                    if (cursor != null && !cursor.isClosed()) {
                        cursor.close();
                    }
                }
                catch(Throwable t){

                }
            }

            if (aval != null) {
                // The dialog path continues only when neither stored string equals "S".
                if(!aval.ultimaDataExibicao.equals("S") && !aval.naoMostrarMais.equals("S")) {

                    // The counter is static on WallpaperSetter, so visits from every instance of
                    // this fragment add to the same count.
                    WallpaperSetter.ratingVisits++;

                    // The dialog shows only when the shared static counter equals ratingTotal
                    // exactly. Once the counter passes that value, it never matches again in this
                    // process.
                    if (WallpaperSetter.ratingVisits == ClickStats.ratingTotal) {
                        // Defina a referência para o AlertDialog
                        DialogHolder alertDialogHelper = new DialogHolder();

                        RatingHolder alertDialogHelper_material = new RatingHolder(wallpaperSetter, 25);

                        // Crie o AlertDialog
                        AlertDialog.Builder builder = null;

                        LayoutInflater inflater = LayoutInflater.from(contextoExecutando);
                        // Inflated without a parent because the builder's setView attaches it to
                        // the dialog.
                        View dialogView = inflater.inflate(R.layout.dialog_rating, null);

                        CheckBox checkBox = dialogView.findViewById(R.id.checkBoxNaoVerMais);

                        builder = new AlertDialog.Builder(contextoExecutando);

                        builder.setView(dialogView);

                        Button buttonYes = dialogView.findViewById(R.id.buttonYes);
                        Button buttonNo = dialogView.findViewById(R.id.buttonNo);
                        ImageView imageViewAdvertencia = dialogView.findViewById(R.id.advertencia);

                        // The dialog is created before the listeners are wired, so the holder
                        // already refers to it when any listener fires.
                        alertDialogHelper.dialog = builder.create();
                        alertDialogHelper.dialog.setCanceledOnTouchOutside(false);

                        // Configure os botões no diálogo
                        buttonYes.setOnClickListener(new RatingClickListener(alertDialogHelper, alertDialogHelper_material, 0));

                        buttonNo.setOnClickListener(new RatingClickListener(alertDialogHelper, alertDialogHelper_material, 1));

                        checkBox.setOnCheckedChangeListener(new RatingCheckListener(alertDialogHelper, alertDialogHelper_material));

                        imageViewAdvertencia.setOnClickListener(new RatingClickListener(alertDialogHelper, alertDialogHelper_material, 2));

                        // The window background is made transparent so only the inflated layout's
                        // own drawing is visible around the dialog.
                        alertDialogHelper.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


                        alertDialogHelper.dialog.show();

                    }
                }
            }
            else{
                // This call sits outside the try, so a failure to open the database for writing
                // propagates out of onDestroy.
                db = dbHelper.getWritableDatabase();
                try {
                    // All rows are removed first, so the insert below leaves exactly one row, the
                    // single row that the read path's moveToFirst expects.
                    query = "DELETE FROM AVALIACAO";
                    db.execSQL(query);
                }
                catch (Throwable t){
                    CrashReporter.getInstance().report(t);
                }
                finally{
                    try {
                        db.close();
                    }
                    catch (Throwable t){
                        CrashReporter.getInstance().report(t);
                    }
                }

                db = dbHelper.getWritableDatabase();
                try {
                    ContentValues values = new ContentValues();
                    // The first column receives epoch milliseconds as a long, while both flag
                    // columns start as "N".
                    values.put("ULTIMA_DATA_EXIBICAO", new Date().getTime());
                    values.put("AVALIOU", "N");
                    values.put("NAO_VER_MAIS", "N");
                    // insert returns -1 on failure; that value is not checked and the method
                    // carries on to the counter.
                    long newRowId = db.insert("AVALIACAO", null, values);
                }
                catch (Throwable t){
                    CrashReporter.getInstance().report(t);
                }
                finally{
                    try {
                        db.close();
                    }
                    catch (Throwable t){
                        CrashReporter.getInstance().report(t);
                    }
                }

                // The counter also advances on this path, so the visit that first creates the row
                // still counts toward ratingTotal.
                ++WallpaperSetter.ratingVisits;
            }
        }
    }
}
