package app.adapter;

import android.view.View;

public class ItemClickListener implements View.OnClickListener {

    public final ImageAdapter.ImageViewHolder holder;
    public final ImageAdapter adapter;

    public ItemClickListener(ImageAdapter adapter, ImageAdapter
            .ImageViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // -1 means the holder no longer has an adapter position, for example while its item is
        // being removed.
        int position = holder.c();
        if (position != -1) {// check if item still exists
            final ImageAdapter.OnItemClickListener clickListener =
                    adapter.clickListener;
            if (clickListener != null) {
                clickListener.onItemClick(position);
            }
        }
    }
}
