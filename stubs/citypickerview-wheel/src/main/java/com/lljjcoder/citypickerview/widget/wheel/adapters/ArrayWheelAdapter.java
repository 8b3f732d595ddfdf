// Stand-in for the city picker's ArrayWheelAdapter: the items of a WheelView and how their text looks.
// The wheel reads these when it draws, so they may be set after setViewAdapter.
package com.lljjcoder.citypickerview.widget.wheel.adapters;

import android.content.Context;

public class ArrayWheelAdapter<T> {

    private final T[] items;
    private int padding = 5;
    private int textColor = 0xFF585858;
    private int textSize = 18;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items.length;
    }

    public CharSequence getItemText(int index) {
        // An index outside the array throws here; the library adapter returns null for it.
        return String.valueOf(items[index]);
    }

    /** Above and below each item, in dp. */
    public void setPadding(int padding) {
        this.padding = padding;
    }

    public int getPadding() {
        return padding;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getTextColor() {
        return textColor;
    }

    /** In sp. */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public int getTextSize() {
        return textSize;
    }
}
