// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview), not the library's code: written from the app's calls.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import java.util.ArrayList;
import java.util.List;

/** Picks one item of a list; submit reports its index as options1. */
public class OptionsPickerView<T> extends BasePickerView {
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3, View v);
    }

    private final OnOptionsSelectListener listener;
    private List<T> items = new ArrayList<>();
    private WheelView wheel;

    private OptionsPickerView(Builder builder) {
        super(builder.context);
        listener = builder.listener;
    }

    public void setPicker(List<T> items) {
        this.items = items;
        if (wheel != null) wheel.setAdapter(new ArrayWheelAdapter<>(items));
    }

    @Override
    protected void addWheels(LinearLayout row) {
        wheel = new WheelView(context);
        wheel.setAdapter(new ArrayWheelAdapter<>(items));
        row.addView(wheel);
    }

    @Override
    protected void onSubmit(View v) {
        // This stub has only one wheel, so option2 and options3 are always 0; the library offers
        // up to three linked wheels.
        if (listener != null && !items.isEmpty()) listener.onOptionsSelect(wheel.getCurrentItem(), 0, 0, v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public <T> OptionsPickerView<T> build() { return new OptionsPickerView<>(this); }
    }
}
