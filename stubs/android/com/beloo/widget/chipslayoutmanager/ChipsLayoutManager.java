// Stand-in for ChipsLayoutManager (com.beloo.widget.chipslayoutmanager), not the library's code: written from the app's calls.
package com.beloo.widget.chipslayoutmanager;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import java.util.ArrayList;
import java.util.List;

/** Lays items out left to right in rows, starting a new row when the next one doesn't fit. */
public class ChipsLayoutManager extends RecyclerView.LayoutManager {
    /** Rows (the only orientation this stand-in lays out). */
    public static final int HORIZONTAL = 1;
    /** Items keep their width; STRATEGY_FILL_VIEW stretches them to fill the row. */
    public static final int STRATEGY_DEFAULT = 1, STRATEGY_FILL_VIEW = 2;

    private boolean scrollingEnabled = true, strategyForLastRow;
    private int orientation = HORIZONTAL, rowStrategy = STRATEGY_DEFAULT;
    private int scrollOffset, contentHeight;

    public static Builder newBuilder(Context context) { return new ChipsLayoutManager().new Builder(); }

    public class Builder {
        public Builder setScrollingEnabled(boolean enabled) { scrollingEnabled = enabled; return this; }
        /**
         * The orientation is stored but never read, so this stub always lays out rows, whereas the
         * library can also lay out columns.
         */
        public Builder setOrientation(int o) { orientation = o; return this; }
        public StrategyBuilder setRowStrategy(int strategy) { rowStrategy = strategy; return new StrategyBuilder(); }
        public ChipsLayoutManager build() { return ChipsLayoutManager.this; }
    }

    public class StrategyBuilder extends Builder {
        /** Whether the row strategy applies to the last row too. */
        public Builder withLastRow(boolean withLastRow) { strategyForLastRow = withLastRow; return this; }
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override public boolean isAutoMeasureEnabled() { return true; }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        // Every item is added and laid out at once, off-screen ones included, and none is recycled
        // on scroll, unlike the library, which adds only the visible items.
        int left = getPaddingLeft(), right = getWidth() - getPaddingRight();
        int y = getPaddingTop(), used = 0;
        List<View> row = new ArrayList<>();
        for (int i = 0; i < state.getItemCount(); i++) {
            View v = recycler.getViewForPosition(i);
            addView(v);
            measureChildWithMargins(v, 0, 0);
            int w = width(v);
            if (!row.isEmpty() && left + used + w > right) {
                y += layoutRow(row, y, right - left - used, false);
                row.clear();
                used = 0;
            }
            row.add(v);
            used += w;
        }
        if (!row.isEmpty()) y += layoutRow(row, y, right - left - used, true);
        contentHeight = y + getPaddingBottom();
        scrollOffset = Math.max(0, Math.min(scrollOffset, contentHeight - getHeight()));
        if (scrollOffset > 0) offsetChildrenVertical(-scrollOffset);
    }

    private int width(View v) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) v.getLayoutParams();
        return getDecoratedMeasuredWidth(v) + lp.leftMargin + lp.rightMargin;
    }

    /** Places one row at top y, spreading free space over the items if the strategy says so; returns its height. */
    private int layoutRow(List<View> row, int y, int free, boolean last) {
        int extra = rowStrategy == STRATEGY_FILL_VIEW && (!last || strategyForLastRow) && free > 0 ? free / row.size() : 0;
        int x = getPaddingLeft(), height = 0;
        for (View v : row) {
            if (extra > 0) v.measure(View.MeasureSpec.makeMeasureSpec(v.getMeasuredWidth() + extra, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(v.getMeasuredHeight(), View.MeasureSpec.EXACTLY));
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) v.getLayoutParams();
            int w = width(v);
            int h = getDecoratedMeasuredHeight(v) + lp.topMargin + lp.bottomMargin;
            layoutDecoratedWithMargins(v, x, y, x + w, y + h);
            x += w;
            height = Math.max(height, h);
        }
        return height;
    }

    @Override public boolean canScrollVertically() { return scrollingEnabled; }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int max = Math.max(0, contentHeight - getHeight());
        int delta = Math.max(-scrollOffset, Math.min(dy, max - scrollOffset));
        scrollOffset += delta;
        offsetChildrenVertical(-delta);
        return delta;
    }
}
