package com.calbero.android.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 可折叠的内容区：toggle() 在展开与折叠之间切换
 */
public class CollapsibleTextView extends LinearLayout {

    private boolean mCollapsed;

    public CollapsibleTextView(Context context) {
        super(context);
    }

    public CollapsibleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @return 切换后是否为折叠状态
     */
    public boolean toggle() {
        mCollapsed = !mCollapsed;
        setVisibility(mCollapsed ? GONE : VISIBLE);
        return mCollapsed;
    }
}
