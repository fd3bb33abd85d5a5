package com.calbero.android.library.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.calbero.android.library.R;
import com.calbero.android.library.util.DimensionUtil;

/**
 * Text view that paints a count badge on top of its own content. A negative count draws no badge,
 * 0 draws a small dot, 1-9 draw a circle, and 10 or more draw a rounded rect.
 */
public class BadgeView extends AppCompatTextView {
    /**
     * Used both as the badge centre's offset to the right of the view's middle and as the corner
     * radius of the rounded-rect badge.
     */
    private final int DISTANCE = DimensionUtil.INSTANCE.dp2px(getContext(), 15);
    private final int SMALL_SIZE = DimensionUtil.INSTANCE.dp2px(getContext(), 9);
    private final int MEDIUM_SIZE = DimensionUtil.INSTANCE.dp2px(getContext(), 19);
    private final int LARGE_SIZE = DimensionUtil.INSTANCE.dp2px(getContext(), 23);

    private int count;
    private Paint mPaint;
    private PorterDuffXfermode mode;
    private RectF mSrcRect;
    private RectF mDstRect;

    private int badgeBackgroundColor;
    private int borderWidth;

    public BadgeView(Context context) {
        super(context);
        init();
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // -1 hides the badge: onDraw only draws for a count of 0 or more.
        count = -1;
        borderWidth = DimensionUtil.INSTANCE.dp2px(getContext(), 1);
        badgeBackgroundColor = ContextCompat.getColor(getContext(), R.color.BadgeViewUnReadNumberBgColor);
        mode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER);
        mSrcRect = new RectF();
        mDstRect = new RectF();
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(DimensionUtil.INSTANCE.sp2px(getContext(), 12));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 0 draws a plain dot, 1-9 a circle, 10 and above a rounded rect
        if (count == 0) {
            setBound(SMALL_SIZE);
            drawCircleBackground(canvas);
        } else if (count > 0 && count < 10) {
            setBound(MEDIUM_SIZE);
            drawCircleBackground(canvas);
            String contString = String.valueOf(count);
            mPaint.setColor(Color.WHITE);
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            // Subtracting half of (top + bottom) puts the middle of the glyph box on the rect's
            // centre, so the digits sit vertically centred.
            float baseline = mSrcRect.centerY() - (fm.top + fm.bottom) / 2;
            canvas.drawText(contString, mSrcRect.centerX(), baseline, mPaint);
        } else if (count >= 10) {
            setBound(LARGE_SIZE);
            drawRoundRectBackground(canvas);
            String contString;
            if (count < 100) {
                contString = String.valueOf(count);
            } else {
                // Counts of 100 and above show an ellipsis so the text still fits the LARGE_SIZE
                // width.
                contString = "···";
            }
            mPaint.setColor(Color.WHITE);
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            float baseline = mSrcRect.centerY() - (fm.top + fm.bottom) / 2;
            canvas.drawText(contString, mSrcRect.centerX(), baseline, mPaint);
        }
    }

    private void setBound(int size) {
        // Integer division. For example, a width of 101px and a DISTANCE of 45px put the centre at
        // 45 + 50 = 95.
        float left = DISTANCE + getWidth() / 2;
        float top;
        if (size == SMALL_SIZE) {
            top = getPaddingTop() + SMALL_SIZE;
        } else {
            top = getPaddingTop() + DimensionUtil.INSTANCE.dp2px(getContext(), 11);
        }

        if (size == LARGE_SIZE) {
            // Both halves use integer division, so the badge is LARGE_SIZE wide and MEDIUM_SIZE
            // tall, each rounded down to an even number. For example, 69px becomes 34 * 2 = 68.
            float rectWidth = LARGE_SIZE / 2;
            float rectHeight = MEDIUM_SIZE / 2;
            mSrcRect.set(left - rectWidth, top - rectHeight, left + rectWidth, top + rectHeight);
            mDstRect.set(left - rectWidth - borderWidth, top - rectHeight - borderWidth, left + rectWidth + borderWidth, top + rectHeight + borderWidth);
        } else {
            float rectWidth = size / 2;
            mSrcRect.set(left - rectWidth, top - rectWidth, left + rectWidth, top + rectWidth);
            mDstRect.set(left - rectWidth - borderWidth, top - rectWidth - borderWidth, left + rectWidth + borderWidth, top + rectWidth + borderWidth);
        }
    }

    private void drawCircleBackground(Canvas canvas) {
        mPaint.setColor(Color.WHITE);
        // The outer white shape is drawn first and the coloured fill on top, which leaves a white
        // ring borderWidth thick.
        canvas.drawOval(mDstRect, mPaint);

        mPaint.setColor(badgeBackgroundColor);
        mPaint.setXfermode(mode);
        canvas.drawOval(mSrcRect, mPaint);
        // mPaint is shared with the text drawing, so the xfermode is cleared after use.
        mPaint.setXfermode(null);
    }

    private void drawRoundRectBackground(Canvas canvas) {
        mPaint.setColor(Color.WHITE);
        canvas.drawRoundRect(mDstRect, DISTANCE, DISTANCE, mPaint);

        mPaint.setColor(badgeBackgroundColor);
        mPaint.setXfermode(mode);
        canvas.drawRoundRect(mSrcRect, DISTANCE, DISTANCE, mPaint);
        mPaint.setXfermode(null);
    }

    public void setCount(int count) {
        this.count = count;
        // postInvalidate, so the count may be set from a non-UI thread.
        postInvalidate();
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        super.setCompoundDrawables(left, top, right, bottom);
    }
}
