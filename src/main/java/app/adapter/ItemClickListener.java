/*
 * Opens the row bound to a holder by resolving its item from the adapter at click time and passing
 * it to BirdAdapter.navigateToDetail. The mode only changes how a bad position is handled.
 */
package app.adapter;

import crash.CrashReporter;
import model.ListItem;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final int mode;
    public final BirdAdapter adapter;
    public final ItemViewHolder holder;
    public ItemClickListener(BirdAdapter birdAdapter, ItemViewHolder itemViewHolder, int i) {
        this.mode = i;
        this.adapter = birdAdapter;
        this.holder = itemViewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // getAdapterPosition is read at click time, not bind time, so the item still
                // matches the row after inserts or removals. A position of -1 during a layout
                // change opens nothing.
                if (holder.getAdapterPosition() != -1)
                    adapter.navigateToDetail((ListItem) adapter.items.get(holder.getAdapterPosition()));
                break;
            case 1:
                // Modes 1 and 2 do not check for -1, so a missing position makes the lookup throw,
                // and the exception is reported instead of propagating.
                try {
                    adapter.navigateToDetail((ListItem) adapter.items.get(holder.getAdapterPosition()));
                } catch (Throwable th) {
                    try {
                        CrashReporter.getInstance().recordException(th);
                    } catch (Throwable unused) {
                    }
                }
                break;
            default:
                try {
                    adapter.navigateToDetail((ListItem) adapter.items.get(holder.getAdapterPosition()));
                } catch (Throwable th) {
                    try {
                        CrashReporter.getInstance().recordException(th);
                    } catch (Throwable unused) {
                    }
                }
                break;
        }
    }
}
