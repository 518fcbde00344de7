/*
 * Feeds a RecyclerView with the home screen's list items. Each row shows a title and either a
 * bundled image resource or a remote preview loaded with Glide, with an animated shimmer drawable
 * as the placeholder. onCreateViewHolder inflates the row and fills the holder's view fields.
 * onBindViewHolder sets the title and hands off to bindItem, which builds the shimmer, picks one
 * of the two ImageViews and wires the click listeners. Those listeners call back into
 * navigateToDetail, which puts the item in a Bundle and navigates from the fragment's
 * NavController. Items are read by adapter position and cast to ListItem, so the list must hold
 * only ListItem objects.
 */
package app.adapter;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import settings.ServerSettings;
import com.galteno.cantoscurio.R;
import com.galteno.cantoscurio.ui.home.HomeFragment;

import ads.config.ClickStats;
import crash.CrashReporter;
import model.ImageItem;
import model.ListItem;
import model.VideoItem;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Random;

import androidx.fragment.app.Fragment;
import android.content.Context;

import ui.shimmer.ShimmerDrawable;
import ui.shimmer.ShimmerParams;

public final class BirdAdapter extends RecyclerView.Adapter {
    /**
     * Used for color lookups, the connectivity system service, and as the navigation host in
     * DetailClickListener.
     */
    public final Activity activity;
    public final ViewGroup parent;
    /**
     * Source of the NavController in navigateToDetail.
     */
    public final Fragment fragment;
    /**
     * Raw list of ListItem entries, shared by reference with the caller and read by position from
     * this adapter and its click listeners.
     */
    public final ArrayList items;

    public BirdAdapter(ArrayList arrayList, FragmentActivity hostActivity, ViewGroup viewGroup, HomeFragment homeFragment) {
        this.items = arrayList;
        this.activity = hostActivity;
        this.parent = viewGroup;
        this.fragment = homeFragment;
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return items != null ? items.size() : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolderBase, int i) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolderBase;
        try {
            // The item is looked up by getAdapterPosition, while the raw position i is passed on
            // to bindItem only to choose the image slot.
            ListItem item = (ListItem) this.items.get(itemViewHolder.getAdapterPosition());
            itemViewHolder.titleTextView.setText(item.title);
            bindItem(item, itemViewHolder, i);
        } catch (Throwable th) {
            // Any failure while binding, including a failed cast or lookup, is reported and
            // swallowed, which can leave the row partly bound.
            CrashReporter.getInstance().recordException(th);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item, recyclerView, false);
        ItemViewHolder itemViewHolder = new ItemViewHolder(inflate);
        itemViewHolder.containerLayout = (LinearLayout) inflate.findViewById(R.id.llVideo);
        itemViewHolder.primaryImage = (ImageView) inflate.findViewById(R.id.imageView);
        itemViewHolder.secondaryImage = (ImageView) inflate.findViewById(R.id.imgNoImage);
        itemViewHolder.titleTextView = (TextView) inflate.findViewById(R.id.tvTitle);
        ProgressBar progressBar = (ProgressBar) inflate.findViewById(R.id.progressBarItem);
        itemViewHolder.frameLayout = (FrameLayout) inflate.findViewById(R.id.flLoading);
        return itemViewHolder;
    }

    /**
     * Each navigation increments the shared ClickStats.adCount. The item travels serialized under
     * the key "passaro". VideoItem instances go to the video detail destination and every other
     * ListItem goes to the image one.
     */
    public final void navigateToDetail(ListItem listItem) {
        ClickStats.adCount++;
        Bundle bundle = new Bundle();
        bundle.putSerializable("passaro", listItem);
        if (listItem instanceof VideoItem) {
            NavHostFragment.findNavController(this.fragment).navigate(R.id.action_global_detailActivity, bundle);
        } else {
            NavHostFragment.findNavController(this.fragment).navigate(R.id.action_global_detailActivityImage, bundle);
        }
    }

    public final void bindItem(ListItem listItem, ItemViewHolder itemViewHolder, int i) {
        View itemView;
        ImageView primaryImg;
        ImageView secondaryImg;
        // Both images are cleared first so a recycled holder does not show the previous row's
        // picture while the new one loads.
        itemViewHolder.secondaryImage.setImageDrawable(null);
        primaryImg = itemViewHolder.primaryImage;
        primaryImg.setImageDrawable(null);
        // Mode 0 resolves the item at click time and opens it through navigateToDetail.
        itemViewHolder.containerLayout.setOnClickListener(new ItemClickListener(this, itemViewHolder, 0));
        ShimmerParams builder = new ShimmerParams();
        builder.translucentHighlight = false;
        int color = this.activity.getColor(R.color.highlight);
        // Keeps the RGB of R.color.highlight and the alpha that shimmerColor already had.
        builder.shimmerColor = color & 16777215 | (builder.shimmerColor & (-16777216));
        // The clamped factor is 1.0, so this sets the alpha byte to 255 and makes the highlight
        // fully opaque.
        builder.shimmerColor = (((int) (Math.min(1.0f, Math.max(0.0f, 1.0f)) * 255.0f)) << 24) | (builder.shimmerColor & 16777215);
        int shimmer = this.activity.getColor(R.color.shimmer);
        // Same alpha forcing for the base color: its RGB comes from R.color.shimmer with alpha
        // 255, and this value replaces the one assigned on the next line.
        int baseColor = (((int) (Math.min(1.0f, Math.max(0.0f, 1.0f)) * 255.0f)) << 24) | (16777215 & shimmer);
        builder.baseColor = shimmer;
        builder.baseColor = baseColor;
        builder.autoStart = true;
        builder.gradientPosition = 50.0f;
        int highlightColor = builder.shimmerColor;
        // The gradient runs highlight, base, base, highlight across the four stops filled in
        // below.
        int[] colors = builder.colors;
        colors[0] = highlightColor;
        colors[1] = baseColor;
        colors[2] = baseColor;
        colors[3] = highlightColor;
        // The stops work out to 0, 0.4995, 0.5005 and 1: the first clamps -24.5 up to 0, and the
        // last is min((50 + 1) / 2, 1) = min(25.5, 1) = 1.
        float max = Math.max(-24.5f, 0.0f);
        float[] positions = builder.positions;
        positions[0] = max;
        positions[1] = Math.max(0.4995f, 0.0f);
        positions[2] = Math.min(0.5005f, 1.0f);
        float gradientPosition = builder.gradientPosition;
        positions[3] = Math.min((gradientPosition + 1.0f) / 2.0f, 1.0f);
        ShimmerDrawable shimmerDrawable = new ShimmerDrawable();
        shimmerDrawable.params = builder;
        // With translucentHighlight false the paint uses SRC_IN.
        shimmerDrawable.paint.setXfermode(new PorterDuffXfermode(shimmerDrawable.params.translucentHighlight ? PorterDuff.Mode.DST_IN : PorterDuff.Mode.SRC_IN));
        shimmerDrawable.updateShader();
        if (shimmerDrawable.params != null) {
            ValueAnimator valueAnimator = shimmerDrawable.animator;
            // Records whether an earlier animator was running so the rebuilt one resumes in the
            // same state.
            boolean wasStarted = valueAnimator != null ? valueAnimator.isStarted() : false;
            if (valueAnimator != null) {
                valueAnimator.cancel();
                shimmerDrawable.animator.removeAllUpdateListeners();
            }
            // The numerator is 0, so for any nonzero duration the animator runs from 0 to 1.
            valueAnimator = ValueAnimator.ofFloat(0.0f, 0L / shimmerDrawable.params.duration + 1.0f);
            shimmerDrawable.animator = valueAnimator;
            valueAnimator.setRepeatMode(shimmerDrawable.params.repeatMode);
            shimmerDrawable.animator.setRepeatCount(shimmerDrawable.params.repeatCount);
            shimmerDrawable.animator.setDuration(shimmerDrawable.params.duration);
            shimmerDrawable.animator.addUpdateListener(shimmerDrawable.updateListener);
            if (wasStarted) {
                shimmerDrawable.animator.start();
            }
        }
        shimmerDrawable.invalidateSelf();
        ValueAnimator animator = shimmerDrawable.animator;
        if (animator != null) {
            // Starts only when the drawable already has a callback, so a freshly created drawable
            // with no callback is not started here.
            if (!animator.isStarted() && shimmerDrawable.getCallback() != null) {
                shimmerDrawable.animator.start();
            }
        }
        // The shimmer drawable is the placeholder shown while Glide loads, and these options are
        // applied as the RequestManager's defaults before each load below.
        RequestOptions listenerRegistry = new RequestOptions();
        listenerRegistry.placeholder(shimmerDrawable);
        listenerRegistry.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

        // The first two rows get a fixed image slot, the others a random one.
        int choice = new Random().nextInt(2);
        // Row 0 always uses primaryImage (choice 1) and row 1 always uses secondaryImage (choice
        // 0).
        if (i == 0) {
            choice = 1;
        } else if (i == 1) {
            choice = 0;
        }
        boolean isImageItem = listItem instanceof ImageItem;
        itemView = itemViewHolder.itemView;
        secondaryImg = itemViewHolder.secondaryImage;
        if (isImageItem) {
            // The resource id is resolved against the activity from the item at the current
            // adapter position.
            int resId = ((ImageItem) this.items.get(itemViewHolder.getAdapterPosition())).getImageResource(this.activity);
            Log.e("[PROCURA]", String.valueOf(resId));
            if (choice == 0) {
                secondaryImg.setVisibility(View.VISIBLE);
                primaryImg.setVisibility(View.GONE);
                RequestManager requestManager = Glide.with(itemView.getContext());
                synchronized (requestManager) {
                    requestManager.applyDefaultRequestOptions(listenerRegistry);
                }
                requestManager.load(resId).transform(new CenterCrop()).into(secondaryImg);
            } else {
                secondaryImg.setVisibility(View.GONE);
                primaryImg.setVisibility(View.VISIBLE);
                RequestManager requestManager = Glide.with(itemView.getContext());
                synchronized (requestManager) {
                    requestManager.applyDefaultRequestOptions(listenerRegistry);
                }
                requestManager.load(resId).transform(new CenterCrop()).into(primaryImg);
            }
        } else {
            // Every item that is not an ImageItem is cast to VideoItem. A disabled video item gets
            // no image and keeps the visibilities the recycled holder already had.
            VideoItem videoItem = (VideoItem) listItem;
            if (videoItem.enabled) {
                ConnectivityManager connectivityManager = (ConnectivityManager) this.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivityManager != null) {
                    NetworkCapabilities networkCapabilities = null;
                    // With no active network, or with capabilities that match none of the three
                    // transports, no preview is loaded and both images stay empty.
                    Network active = connectivityManager.getActiveNetwork();
                    if (active != null) {
                        networkCapabilities = connectivityManager.getNetworkCapabilities(active);
                    }
                    // Only load the remote preview over Wi-Fi, cellular or Ethernet.
                    if (networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                            || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                            || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))) {
                        if (choice == 0) {
                            secondaryImg.setVisibility(View.VISIBLE);
                            primaryImg.setVisibility(View.GONE);
                            secondaryImg.setOnClickListener(new DetailClickListener(this, videoItem, 0));
                        } else {
                            secondaryImg.setVisibility(View.GONE);
                            primaryImg.setVisibility(View.VISIBLE);
                            primaryImg.setOnClickListener(new DetailClickListener(this, videoItem, 1));
                        }
                        // This listener replaces the DetailClickListener set just above on
                        // primaryImg, and the one set after the load replaces it again. Only mode 2
                        // remains in effect.
                        primaryImg.setOnClickListener(new ItemClickListener(this, itemViewHolder, 1));
                        // primaryImage is forced visible whatever the choice, so for choice 0 both
                        // images end up visible and the secondary one keeps its
                        // DetailClickListener.
                        primaryImg.setVisibility(View.VISIBLE);
                        // For example, an id of 42 gives baseUrl + "/cantoscurio/vids/42.webp".
                        String str = ServerSettings.baseUrl + "/cantoscurio/vids/" + videoItem.id + ".webp";
                        RequestManager requestManager = Glide.with(itemView.getContext());
                        synchronized (requestManager) {
                            requestManager.applyDefaultRequestOptions(listenerRegistry);
                        }
                        // dontAnimate skips Glide's transition, so the loaded preview replaces the
                        // shimmer placeholder directly.
                        requestManager.asDrawable().load(str).dontAnimate().transform(new CenterCrop()).into(primaryImg);
                        primaryImg.setOnClickListener(new ItemClickListener(this, itemViewHolder, 2));
                    }
                }
            }
        }
        try {
            // Every bind fades the whole row in over 700 ms. Any failure is reported, and a
            // failure in reporting is swallowed as well.
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
            alphaAnimation.setDuration(700L);
            itemView.startAnimation(alphaAnimation);
        } catch (Throwable th) {
            try {
                CrashReporter.getInstance().recordException(th);
            } catch (Throwable unused) {
            }
        }
    }
}
