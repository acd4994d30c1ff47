package app.adapter;

import android.support.v7.widget.RecyclerView;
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
        // NO_POSITION means the holder no longer has an adapter position, for example while its
        // item is being removed.
        int position = holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {// check if item still exists
            final ImageAdapter.OnItemClickListener clickListener =
                    adapter.clickListener;
            if (clickListener != null) {
                clickListener.onItemClick(position);
            }
        }
    }
}
