// Stand-in for com.andview.refreshview.XRefreshView (not the library's code): written from the app's calls.
package com.andview.refreshview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Wraps one scrolling child: pull it down at its top to refresh, up at its bottom to load more. */
public class XRefreshView extends LinearLayout {
    public interface XRefreshViewListener {
        void onRefresh();
        void onRefresh(boolean isPullDown);
        void onLoadMore(boolean isSilence);
        void onRelease(float direction);
        void onHeaderMove(double headerMovePercent, int offsetY);
    }

    public static class SimpleXRefreshListener implements XRefreshViewListener {
        @Override public void onRefresh() {}
        @Override public void onRefresh(boolean isPullDown) {}
        @Override public void onLoadMore(boolean isSilence) {}
        @Override public void onRelease(float direction) {}
        @Override public void onHeaderMove(double headerMovePercent, int offsetY) {}
    }

    private static final int NONE = 0, DOWN = 1, UP = 2;
    private final TextView header, footer;
    private final int headerHeight, touchSlop;
    private View content, customFooterView;
    private XRefreshViewListener listener;
    private boolean pullRefreshEnable = true, pullLoadEnable, autoLoadMore = true, moveForHorizontal, moveHeadWhenDisabled = true,
            releaseToLoadMore = true, recyclerViewPullUp = true, pullUpWhenLoadCompleted, refreshing, loadingMore, loadComplete, hideFooter;
    private int pinnedTime, mode = NONE;
    private float downX, downY;
    private final Runnable collapseHeader = () -> setHeaderHeight(0);

    public XRefreshView(Context context) { this(context, null); }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        headerHeight = (int) (60 * density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The header and footer here are bare centred text rows; the library's default header also
        // shows an arrow, a progress bar and a last-refresh time line.
        header = label(context);
        footer = label(context);
        footer.setMinHeight((int) (48 * density));
    }

    private static TextView label(Context context) {
        TextView t = new TextView(context);
        t.setGravity(Gravity.CENTER);
        t.setVisibility(GONE);
        return t;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
        if (content != null) {
            content.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
            if (content instanceof RecyclerView) ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override public void onScrolled(RecyclerView rv, int dx, int dy) {
                    if (autoLoadMore && dy > 0 && !rv.canScrollVertically(1)) startLoadMore();
                }
            });
        }
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private void setHeaderHeight(int h) {
        header.getLayoutParams().height = h;
        header.setVisibility(h > 0 ? VISIBLE : GONE);
        header.requestLayout();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX(); downY = ev.getY(); mode = NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY, dx = ev.getX() - downX;
                if (Math.abs(dy) <= touchSlop || moveForHorizontal && Math.abs(dx) > Math.abs(dy) || content == null) break;
                if (dy > 0 && !refreshing && (pullRefreshEnable || moveHeadWhenDisabled) && !content.canScrollVertically(-1)) mode = DOWN;
                else if (dy < 0 && pullLoadEnable && !loadingMore && (recyclerViewPullUp || !(content instanceof RecyclerView))
                        && (!loadComplete || pullUpWhenLoadCompleted) && !content.canScrollVertically(1)) mode = UP;
                if (mode != NONE) downY = ev.getY();
                break;
        }
        return mode != NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mode == NONE) return super.onTouchEvent(ev);
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (mode == DOWN) {
                    int h = (int) Math.max(0, Math.min(dy / 2, headerHeight * 2));
                    header.setText(!pullRefreshEnable ? "" : h >= headerHeight ? "释放立即刷新" : "下拉刷新");
                    setHeaderHeight(h);
                    if (listener != null) listener.onHeaderMove(h / (double) headerHeight, h);
                } else if (loadComplete) {
                    showFooter();
                } else if (!releaseToLoadMore) {
                    mode = NONE;
                    startLoadMore();
                } else {
                    footer.setText("释放加载更多");
                    footer.setVisibility(VISIBLE);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) listener.onRelease(dy);
                if (mode == DOWN) {
                    if (pullRefreshEnable && header.getLayoutParams().height >= headerHeight) refresh(true);
                    else setHeaderHeight(0);
                } else if (!loadComplete) startLoadMore();
                mode = NONE;
                return true;
        }
        return true;
    }

    private void refresh(boolean pullDown) {
        removeCallbacks(collapseHeader);
        refreshing = true;
        header.setText("正在刷新...");
        setHeaderHeight(headerHeight);
        if (listener != null) {
            listener.onRefresh();
            listener.onRefresh(pullDown);
        }
    }

    private void startLoadMore() {
        if (!pullLoadEnable || loadingMore || loadComplete || refreshing) return;
        loadingMore = true;
        footer.setText("正在加载...");
        footer.setVisibility(VISIBLE);
        if (listener != null) listener.onLoadMore(false);
    }

    private void showFooter() {
        boolean done = loadComplete && !hideFooter;
        if (customFooterView != null) customFooterView.setVisibility(done ? VISIBLE : GONE);
        footer.setText(done && customFooterView == null ? "没有更多数据了" : "");
        footer.setVisibility(done && customFooterView == null ? VISIBLE : GONE);
    }

    /** Shows the header and calls the listener as a refresh started by code (not by a pull). */
    public void startRefresh() { if (!refreshing) refresh(false); }

    public void stopRefresh() { stopRefresh(true); }

    public void stopRefresh(boolean success) {
        if (!refreshing) return;
        refreshing = false;
        header.setText(success ? "刷新成功" : "刷新失败");
        postDelayed(collapseHeader, pinnedTime);
    }

    public void stopLoadMore() {
        loadingMore = false;
        showFooter();
    }

    /** complete: nothing more to load; hideFooter: don't show the no-more-data footer then. */
    public void setLoadComplete(boolean complete, boolean hideFooter) {
        loadComplete = complete;
        this.hideFooter = hideFooter;
        loadingMore = false;
        showFooter();
    }

    public void setXRefreshViewListener(XRefreshViewListener l) { listener = l; }
    public boolean getPullRefreshEnable() { return pullRefreshEnable; }
    public void setPullRefreshEnable(boolean enable) { pullRefreshEnable = enable; }
    public boolean getPullLoadEnable() { return pullLoadEnable; }
    public void setPullLoadEnable(boolean enable) { pullLoadEnable = enable; if (!enable) footer.setVisibility(GONE); }
    public int getPinnedTime() { return pinnedTime; }
    public void setPinnedTime(int ms) { pinnedTime = ms; }
    public View getCustomFooterView() { return customFooterView; }

    public void setCustomFooterView(View v) {
        if (customFooterView != null) removeView(customFooterView);
        customFooterView = v;
        if (v != null) {
            v.setVisibility(GONE);
            addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setAutoLoadMore(boolean auto) { autoLoadMore = auto; }
    public void setMoveForHorizontal(boolean b) { moveForHorizontal = b; }
    public void setMoveHeadWhenDisablePullRefresh(boolean b) { moveHeadWhenDisabled = b; }
    public void enableReleaseToLoadMore(boolean b) { releaseToLoadMore = b; }
    public void enableRecyclerViewPullUp(boolean b) { recyclerViewPullUp = b; }
    public void enablePullUpWhenLoadCompleted(boolean b) { pullUpWhenLoadCompleted = b; }
}
