// Stand-in for AndroidX GridLayoutManager (not served here): carries the column count for RecyclerView.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends RecyclerView.LayoutManager {
    public final int spanCount;
    /**
     * Only keeps spanCount; AndroidX's manager also lays out the items.
     */
    public GridLayoutManager(Context context, int spanCount) { this.spanCount = spanCount; }
}
