// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview), not the library's code: written from the app's calls.
package com.bigkoo.pickerview.lib;

import android.content.Context;
import android.widget.NumberPicker;
import com.bigkoo.pickerview.adapter.WheelAdapter;

/** One wheel: a NumberPicker showing either a number range or an adapter's items. */
public class WheelView extends NumberPicker {
    private WheelAdapter adapter;

    public WheelView(Context context) {
        super(context);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
    }

    public WheelAdapter getAdapter() { return adapter; }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        int n = adapter.getItemsCount();
        String[] values = new String[Math.max(n, 1)];
        values[0] = "";
        for (int i = 0; i < n; i++) values[i] = String.valueOf(adapter.getItem(i));
        setRange(0, values.length - 1);
        setDisplayedValues(values);
    }

    public void setRange(int min, int max) {
        setDisplayedValues(null);
        setMinValue(min);
        setMaxValue(max);
    }

    public int getCurrentItem() { return getValue(); }

    public void setCurrentItem(int index) { setValue(index); }
}
