/*
 * startActivity stores the price map in a static field and launches the screen. onCreate then
 * builds a vertical list whose adapter receives that map plus today's date as text. The back image
 * in the header closes the screen.
 */
package com.draletia.product.yichao.ui.room_reservation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draletia.product.yichao.R;
import com.draletia.product.yichao.base.BaseActivity;
import com.draletia.product.yichao.ui.room_reservation.adapter.SchedulingAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * 价格日历: one row per day of the hotel's daily prices, in the order the server sent them.
 */
public class CalendarActivity extends BaseActivity {

    @BindView(R.id.header_center)
    TextView headerCenter;
    @BindView(R.id.calendar_recyclerview)
    RecyclerView calendarRecyclerview;

    /**
     * Day to price, set by startActivity. Null for hourly and midnight rooms or before the hotel
     * reply; the list is then empty.
     */
    private static Map<String, Object> mDatas;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // The layout must be set before ButterKnife.bind, which looks up the views it fills.
        setContentView(R.layout.activity_calendar);
        ButterKnife.bind(this);
        headerCenter.setText("价格日历");
        // Formatted in the device's default time zone as a four-digit year, month and day joined
        // by dashes. It is passed to the adapter with the map.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        calendarRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets mDatas as it is at this moment; a later startActivity call replaces the
        // static map but does not refresh an open list.
        calendarRecyclerview.setAdapter(new SchedulingAdapter(this, mDatas, today));
    }

    @OnClick(R.id.header_left_img)
    public void onViewClicked() {
        finish();
    }

    public static void startActivity(Context context, Map<String, Object> map) {
        Intent intent = new Intent(context, CalendarActivity.class);
        // Stored before the launch because the map does not travel in the Intent; the newest call
        // wins.
        mDatas = map;
        context.startActivity(intent);
    }
}
