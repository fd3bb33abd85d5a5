/*
 * Builds a fixed-height title bar as a FrameLayout holding four children created in code: a left
 * icon hidden until an image is set, a single-line title centred over the whole width, a
 * right-hand row of action views, and a one-pixel divider along the bottom. Setters for the title
 * size and colours store the value and also push it to the child view, so the getters report the
 * last value set. Immersive mode only changes the top padding. onMeasure adds that padding to the
 * bar height, so the children keep their height and sit below the status bar.
 */
package com.calbero.android.library.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calbero.android.library.R;
import com.calbero.android.library.util.DimensionUtil;

/**
 * 标题栏：左侧图标（返回），居中标题，右侧动作按钮，底部分割线；沉浸式时让出状态栏高度
 */
public class TitleBar extends FrameLayout {

    /**
     * Default bar height in dp, converted to pixels once in the constructor. It is used when the
     * layout gives no exact height, and also as the left icon's width.
     */
    private static final int BAR_HEIGHT_DP = 48;

    private final int mBarHeight;
    private final ImageView mLeftImage;
    private final TextView mTitleText;
    private final LinearLayout mActionLayout;
    private final View mDivider;

    /**
     * Only recorded for isImmersive; the visible effect comes from the top padding set in
     * setImmersive.
     */
    private boolean mImmersive;
    private float mTitleSize = 18f;
    private int mTitleColor;
    private int mDividerColor;
    /**
     * Colour given to text actions when addAction creates them; setActionTextColor also recolours
     * the ones already added.
     */
    private int mActionTextColor;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBarHeight = DimensionUtil.INSTANCE.dp2px(context, BAR_HEIGHT_DP);
        // The two-argument super call has already applied any background from the XML attributes,
        // so the default colour is only filled in when none was given.
        if (getBackground() == null) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.A1));
        }
        mTitleColor = ContextCompat.getColor(context, R.color.C7);
        // Text actions start with the same colour as the title until setActionTextColor changes
        // it.
        mActionTextColor = mTitleColor;
        // The divider defaults to the same colour resource as the default background, so it only
        // stands out after setDividerColor is called or a different background is set.
        mDividerColor = ContextCompat.getColor(context, R.color.A1);

        mLeftImage = new ImageView(context);
        mLeftImage.setScaleType(ImageView.ScaleType.CENTER);
        mLeftImage.setVisibility(GONE);
        // Width equals the bar height in pixels, giving a square touch area at the default height.
        // The icon stays GONE, taking no space, until setLeftImageResource makes it visible.
        addView(mLeftImage, new LayoutParams(mBarHeight, LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));

        mTitleText = new TextView(context);
        mTitleText.setSingleLine();
        mTitleText.setEllipsize(TextUtils.TruncateAt.END);
        mTitleText.setTextColor(mTitleColor);
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTitleSize);
        // Centred in the whole bar, not between the icon and the actions. Those are added after
        // it, so they draw on top of a long title; only the end of the title is ellipsized.
        addView(mTitleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        mActionLayout = new LinearLayout(context);
        mActionLayout.setGravity(Gravity.CENTER_VERTICAL);
        addView(mActionLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));

        mDivider = new View(context);
        mDivider.setBackgroundColor(mDividerColor);
        // Added last so it draws above the other children; its height is 1 pixel, not 1dp.
        addView(mDivider, new LayoutParams(LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM));
    }

    /**
     * 高度：布局给定的高度（否则48dp），沉浸式时再加状态栏高度
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only an EXACTLY spec keeps the layout's height; AT_MOST and UNSPECIFIED fall back to
        // 48dp. The top padding is then added: at density 3 with a 72px status bar, an immersive
        // bar measures 144 + 72 = 216px.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : mBarHeight;
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height + getPaddingTop(), MeasureSpec.EXACTLY));
    }

    public void setImmersive(boolean immersive) {
        mImmersive = immersive;
        // Overwrites any top padding with the status bar height or 0, keeping left, right and
        // bottom. FrameLayout places children inside the padding, so they move below the status
        // bar while onMeasure grows the bar.
        setPadding(getPaddingLeft(), immersive ? DimensionUtil.INSTANCE.getStatusBarHeight(getContext()) : 0,
                getPaddingRight(), getPaddingBottom());
    }

    public boolean isImmersive() {
        return mImmersive;
    }

    public void setLeftImageResource(int resId) {
        mLeftImage.setImageResource(resId);
        // Setting an image is the only thing that shows the icon; setting a click listener alone
        // leaves it GONE.
        mLeftImage.setVisibility(VISIBLE);
    }

    public void setLeftClickListener(OnClickListener listener) {
        mLeftImage.setOnClickListener(listener);
    }

    public void setTitle(CharSequence title) {
        mTitleText.setText(title);
    }

    public CharSequence getTitle() {
        return mTitleText.getText();
    }

    /**
     * @param size 字号，单位 sp
     */
    public void setTitleSize(float size) {
        // Stored in sp for getTitleSize, because the TextView itself reports its size in pixels.
        mTitleSize = size;
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public float getTitleSize() {
        return mTitleSize;
    }

    public void setTitleColor(int color) {
        mTitleColor = color;
        mTitleText.setTextColor(color);
    }

    public int getTitleColor() {
        return mTitleColor;
    }

    public void setDividerColor(int color) {
        mDividerColor = color;
        mDivider.setBackgroundColor(color);
    }

    public int getDividerColor() {
        return mDividerColor;
    }

    /**
     * 文字动作按钮的颜色（已添加的一并更新）
     */
    public void setActionTextColor(int color) {
        mActionTextColor = color;
        // Only children tagged with a TextAction are recoloured; custom views keep their own
        // colours. The cast holds because addAction builds a TextView for every action that is not
        // a CustomAction.
        for (int i = 0; i < mActionLayout.getChildCount(); i++) {
            View view = mActionLayout.getChildAt(i);
            if (view.getTag() instanceof TextAction) {
                ((TextView) view).setTextColor(color);
            }
        }
    }

    public int getActionTextColor() {
        return mActionTextColor;
    }

    /**
     * 在右侧追加一个动作，返回它的视图
     */
    public View addAction(final Action action) {
        // Any Action other than a TextAction or CustomAction reaches the TextAction cast and
        // throws ClassCastException. A CustomAction's view is added as given, so adding the same
        // one twice, or one whose view already has a parent, fails in addView.
        View view;
        if (action instanceof CustomAction) {
            view = ((CustomAction) action).mView;
        } else {
            TextView textView = new TextView(getContext());
            textView.setText(((TextAction) action).mText);
            textView.setTextColor(mActionTextColor);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            textView.setGravity(Gravity.CENTER);
            int padding = DimensionUtil.INSTANCE.dp2px(getContext(), 15);
            textView.setPadding(padding, 0, padding, 0);
            view = textView;
        }
        // The action becomes the view's tag. setActionTextColor uses the tag to tell text actions
        // apart, and getViewByAction and removeAction use it to find the view again.
        view.setTag(action);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                action.performAction(v);
            }
        });
        // Appended after the existing actions, so actions run left to right in the order they were
        // added, against the right edge.
        mActionLayout.addView(view, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    public View getViewByAction(Action action) {
        // findViewWithTag matches with equals and returns the first match, or null. If one action
        // was added twice, only its first view is found, and each removeAction call removes one
        // view.
        return mActionLayout.findViewWithTag(action);
    }

    public void removeAction(Action action) {
        View view = getViewByAction(action);
        if (view != null) {
            mActionLayout.removeView(view);
        }
    }

    public void removeAllActions() {
        // Removes custom views as well as text actions.
        mActionLayout.removeAllViews();
    }

    /**
     * Receives the clicked view. Implementations must extend TextAction or CustomAction for
     * addAction to accept them.
     */
    public interface Action {
        void performAction(View view);
    }

    public static abstract class TextAction implements Action {
        private final String mText;

        public TextAction(String text) {
            mText = text;
        }
    }

    public static abstract class CustomAction implements Action {
        private final View mView;

        public CustomAction(View view) {
            mView = view;
        }
    }
}
