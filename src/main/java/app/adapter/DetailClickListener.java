/*
 * Opens the video detail destination for one VideoItem, using the adapter's activity to find the
 * NavController.
 */
package app.adapter;

import navigation.NavigationHelper;
import model.VideoItem;

import android.os.Bundle;
import android.view.View;

import com.galteno.cantoscurio.R;

public final class DetailClickListener implements View.OnClickListener {
    public final int mode;
    public final BirdAdapter adapter;
    public final VideoItem item;
    public DetailClickListener(BirdAdapter birdAdapter, VideoItem listItem, int i) {
        this.mode = i;
        this.adapter = birdAdapter;
        this.item = listItem;
    }

    @Override
    public final void onClick(View view) {
        // Every mode does the same thing: it navigates to action_global_detailActivity with the
        // item under "passaro". Unlike BirdAdapter.navigateToDetail, it does not increment
        // ClickStats.adCount.
        switch (this.mode) {
            case 0: {
                Bundle bundle = new Bundle();
                bundle.putSerializable("passaro", item);
                NavigationHelper.findNavController(adapter.activity).navigate(R.id.action_global_detailActivity, bundle);
                break;
            }
            default: {
                Bundle bundle = new Bundle();
                bundle.putSerializable("passaro", item);
                NavigationHelper.findNavController(adapter.activity).navigate(R.id.action_global_detailActivity, bundle);
                break;
            }
        }
    }
}
