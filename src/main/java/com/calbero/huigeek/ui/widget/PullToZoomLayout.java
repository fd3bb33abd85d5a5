/*
 * Lets the first child act as a header that stretches when the user drags down while the parent is
 * already scrolled to its top, and springs back on release. onInterceptTouchEvent records the down
 * position, captures the header's resting height on the first touch and claims the gesture once
 * the downward drag passes half the touch slop. onTouchEvent then turns the drag distance into
 * extra header height.
 */
package com.calbero.huigeek.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

public class PullToZoomLayout extends LinearLayout {
    private int mTouchSlop;
    private float mDownY;
    private int mHeaderHeight;

    public PullToZoomLayout(Context context) {
        super(context);
        init(context);
    }

    public PullToZoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PullToZoomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private boolean isFirstTouch = true;

    private void init(Context context) {
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getRawY();
                if (isFirstTouch) {
                    isFirstTouch = false;
                    // Measured once, on the first down event, so every release returns to this
                    // height; child 0 must exist by then.
                    mHeaderHeight = getChildAt(0).getHeight();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                ViewGroup parent = (ViewGroup) getParent();
                // Hands over only when the parent cannot scroll further up; integer division
                // halves the slop rounding down, e.g. slop 8 gives 4 px.
                if (!parent.canScrollVertically(-1)) {
                    if (ev.getRawY() - mDownY > mTouchSlop / 2) {
                        parent.requestDisallowInterceptTouchEvent(true);
                        return true;
                    }
                }
                break;

        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Drag beyond the full slop, damped by 1.5 and truncated: with slop 8, a 68 px drag gives
        // (68 - 8) / 1.5 = 40 px of extra height.
        float moveY = (ev.getRawY() - mDownY - mTouchSlop) / 1.5f;
        int y = (int) moveY;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                ViewGroup parent = (ViewGroup) getParent();
                if (!parent.canScrollVertically(-1)) {
                    if (ev.getRawY() - mDownY > mTouchSlop / 2) {
                        parent.requestDisallowInterceptTouchEvent(true);
                        if (y > 0) {
                            setHeaderHeight(mHeaderHeight + y);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (y > 0) {
                    resetHeader(mHeaderHeight + y);
                }
                break;

        }
        // Consumes every event so the rest of the gesture keeps arriving here.
        return true;
    }


    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp =getChildAt(0).getLayoutParams();
        // Reassigning the params makes the child lay out again at the new height.
        lp.height = height;
        getChildAt(0).setLayoutParams(lp);
    }
    private void resetHeader(int currentHeight) {
        // Animates from the stretched height back to the resting height over 250 ms, slowing near
        // the end.
        ValueAnimator animator = ValueAnimator.ofInt(currentHeight, mHeaderHeight);
        animator.setDuration(250);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int height = (int) animation.getAnimatedValue();
                setHeaderHeight(height);
            }
        });
        animator.start();
    }
}
