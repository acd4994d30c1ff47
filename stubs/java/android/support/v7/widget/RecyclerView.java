package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

/**
 * Stand-in for the support library's RecyclerView (obfuscated member names kept): a scrolling grid
 * that hands on to the framework's GridView, with the adapter and holder bases that it calls.
 */
public class RecyclerView extends GridView {

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(GridLayoutManager layoutManager) {
        setNumColumns(layoutManager.a);
    }

    public <VH extends x> void setAdapter(final a_2<VH> adapter) {
        setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return adapter.a();
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            @SuppressWarnings("unchecked")
            public View getView(int position, View convertView, ViewGroup parent) {
                VH holder = convertView != null ? (VH) convertView.getTag() : adapter.b(parent, 0);
                holder.a.setTag(holder);
                holder.b = position;
                adapter.b(holder, position);
                return holder.a;
            }
        });
    }

    /** Adapter: a() is the item count, b(parent, type) creates a holder, b(holder, i) binds one. */
    public abstract static class a_2<VH extends x> {
        public abstract int a();

        public abstract VH b(ViewGroup parent, int viewType);

        public abstract void b(VH holder, int position);
    }

    /** Holder of one item view; c() is its adapter position, or -1 while it has none. */
    public abstract static class x {
        public final View a;
        int b = -1;

        public x(View itemView) {
            a = itemView;
        }

        public final int c() {
            return b;
        }
    }
}
