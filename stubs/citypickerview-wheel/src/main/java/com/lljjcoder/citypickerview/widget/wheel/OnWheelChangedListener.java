// Stand-in for the city picker's OnWheelChangedListener: told when the wheel's current item changes.
package com.lljjcoder.citypickerview.widget.wheel;

public interface OnWheelChangedListener {

    void onChanged(WheelView wheel, int oldValue, int newValue);
}
