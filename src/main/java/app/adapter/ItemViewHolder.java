/*
 * Holds a row's views, which BirdAdapter.onCreateViewHolder assigns right after construction. They
 * stay null until then.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public ImageView primaryImage;
    public LinearLayout containerLayout;
    public FrameLayout frameLayout;
    public ImageView secondaryImage;
    public TextView titleTextView;

    public ItemViewHolder(View view) {
        super(view);
    }
}
