// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview), not the library's code: written from the app's calls.
package com.bigkoo.pickerview.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();
    T getItem(int index);
}
