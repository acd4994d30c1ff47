package android.support.v7.widget;

import android.content.Context;

/**
 * Stand-in for the support library's GridLayoutManager: the column count of a RecyclerView.
 */
public class GridLayoutManager {
    public final int a;

    public GridLayoutManager(Context context, int spanCount) {
        a = spanCount;
    }
}
