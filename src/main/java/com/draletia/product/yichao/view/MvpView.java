/*
 * Base contract that every other view here extends: item clicks by position or String id, long
 * clicks, and checked changes that carry a position.
 */
package com.draletia.product.yichao.view;

import android.view.View;
import android.widget.CompoundButton;

public interface MvpView {
    void onItemClick(View v, int position);
    void onItemClick(View v, String id);
    void onItemLongClick(View view, int position);
    void onCheckedChanged(CompoundButton buttonView, boolean isChecked, int position);
}
