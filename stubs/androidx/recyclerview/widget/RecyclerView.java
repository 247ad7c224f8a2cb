// Stand-in for AndroidX RecyclerView (not served here): a GridView fed by a RecyclerView-style Adapter.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

public class RecyclerView extends GridView {
    public static class LayoutManager {}

    public static class ViewHolder {
        public final View itemView;
        public ViewHolder(View itemView) { this.itemView = itemView; }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private BaseAdapter wrapper;
        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);
        public abstract void onBindViewHolder(VH holder, int position);
        public abstract int getItemCount();
        public final void notifyDataSetChanged() { if (wrapper != null) wrapper.notifyDataSetChanged(); }
    }

    public RecyclerView(Context c) { super(c); }
    public RecyclerView(Context c, AttributeSet a) { super(c, a); }

    public void setLayoutManager(LayoutManager m) {
        // Other managers give one column here; RecyclerView lets the manager lay out the items.
        setNumColumns(m instanceof GridLayoutManager ? ((GridLayoutManager) m).spanCount : 1);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void setAdapter(Adapter a) {
        a.wrapper = new BaseAdapter() {
            @Override public int getCount() { return a.getItemCount(); }
            @Override public Object getItem(int i) { return null; }
            @Override public long getItemId(int i) { return i; }
            @Override public View getView(int i, View convertView, ViewGroup parent) {
                ViewHolder h;
                if (convertView == null) {
                    // Always asks for view type 0; RecyclerView passes getItemViewType(position).
                    h = a.onCreateViewHolder(parent, 0);
                    h.itemView.setTag(h);
                } else {
                    h = (ViewHolder) convertView.getTag();
                }
                a.onBindViewHolder(h, i);
                return h.itemView;
            }
        };
        setAdapter(a.wrapper);
    }
}
