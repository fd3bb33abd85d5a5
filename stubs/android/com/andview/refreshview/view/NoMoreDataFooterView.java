// Stand-in for com.andview.refreshview.view.NoMoreDataFooterView (not the library's code): written from the app's calls.
package com.andview.refreshview.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/** Footer telling that the list has no more data. */
public class NoMoreDataFooterView extends TextView {
    public NoMoreDataFooterView(Context context) {
        super(context);
        setText("没有更多数据了");
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
    }
}
