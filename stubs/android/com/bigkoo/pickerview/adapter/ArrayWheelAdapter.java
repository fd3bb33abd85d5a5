// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview), not the library's code: written from the app's calls.
package com.bigkoo.pickerview.adapter;

import java.util.List;

public class ArrayWheelAdapter<T> implements WheelAdapter<T> {
    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) { this.items = items; }

    @Override public int getItemsCount() { return items.size(); }

    @Override public T getItem(int index) { return index >= 0 && index < items.size() ? items.get(index) : null; }
}
