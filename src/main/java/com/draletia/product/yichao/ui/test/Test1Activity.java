/*
 * Shows a price range slider spanning 0 to 5000 and writes each value and position change the
 * slider reports to the log.
 */
package com.draletia.product.yichao.ui.test;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.draletia.product.yichao.R;
import com.draletia.product.yichao.other.MaterialRangeSlider;

public class Test1Activity extends AppCompatActivity implements MaterialRangeSlider.RangeSliderListener {

    @BindView(R.id.price_slider)
    MaterialRangeSlider priceSlider;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test1);
        // Must follow setContentView, because the binding looks up price_slider in the inflated
        // layout and fails if the view is absent.
        ButterKnife.bind(this);

        // Registers this activity as the listener so that it gets the slider's value and position
        // callbacks.
        priceSlider.setRangeSliderListener(this);
        priceSlider.setMin(0);
        priceSlider.setMax(5000);
    }

    @Override
    public void onMaxChanged(int newValue) {
        // Each callback logs at error level under its own tag (max, min, maxPosition or
        // minPosition), so the four streams are easy to tell apart in logcat.
        Log.e("max", newValue + "");
    }

    @Override
    public void onMinChanged(int newValue) {
        Log.e("min", newValue + "");
    }

    @Override
    public void onMaxChangedPosition(int newValue) {
        Log.e("maxPosition", newValue + "");
    }

    @Override
    public void onMinChangedPosition(int newValue) {
        Log.e("minPosition", newValue + "");
    }
}
