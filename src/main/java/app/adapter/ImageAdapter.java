/*
 * Fills a grid of square image cells from a list of URL strings. Each cell's side is the screen
 * width divided by the column count: 4 columns on tablets and 3 otherwise. The same size is passed
 * to the ImageLoader with each URL. Drawing is handed to the imageLoader field, and clicks go
 * through ItemClickListener to the clickListener field. The owner must set both public fields, and
 * imageLoader must be set before the first bind.
 */
package app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fenvador.mensblazer.R;

import java.util.List;

import app.gallery.core.util.DisplayUtils;

public class ImageAdapter extends RecyclerView.Adapter<RecyclerView
        .ViewHolder> {

    public OnItemClickListener clickListener;
    public ImageLoader imageLoader;
    public final List<String> images;

    /**
     * Side of each square cell in pixels. For example, a 1080-pixel-wide phone gives 1080 / 3 =
     * 360, and integer division drops any remainder.
     */
    public int itemWidth;

    public ImageAdapter(Context context, List<String> images) {
        this.images = images;
        itemWidth = DisplayUtils.getScreenWidth(context) /
                (DisplayUtils.isTablet(context) ? 4 : 3);
    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty grid instead of failing.
        return images != null ? images.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image,
                parent, false);
        ImageViewHolder holder = new ImageViewHolder(view);
        // Width and height are written into the image view's own layout params object, so the
        // square size takes effect when the new view is laid out.
        ViewGroup.LayoutParams params = ImageViewHolder.getImageView(holder).getLayoutParams();
        params.width = itemWidth;
        params.height = itemWidth;
        // Each holder gets its own listener, which reads the holder's adapter position at click
        // time, so clicks still match the right item after items move.
        ImageViewHolder.getFrameLayout(holder).setOnClickListener(new ItemClickListener(this,
                holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        imageLoader.loadImage(ImageViewHolder.getImageView((ImageViewHolder) holder),
                images.get(position), itemWidth);
    }

    public interface ImageLoader {
        void loadImage(ImageView imageView, String imageUrl, int size);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder  {
        public final ImageView imageView;
        public final FrameLayout frameLayout;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv);
            frameLayout = itemView.findViewById(R.id.fl);
        }

        public static ImageView getImageView(ImageViewHolder holder) {
            return holder.imageView;
        }

        public static FrameLayout getFrameLayout(ImageViewHolder holder) {
            return holder.frameLayout;
        }
    }
}
