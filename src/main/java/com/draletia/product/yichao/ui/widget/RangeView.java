/*
 * Has only the two-argument constructor that layout inflation calls, so it can be declared in XML
 * but not built from a Context alone.
 */
package com.draletia.product.yichao.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Placeholder view above the price slider of the filter panel. It is bound but nothing is called
 * on it, so it draws only its background.
 */
public class RangeView extends View {

    public RangeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
