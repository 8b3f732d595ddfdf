/*
 * Lets the user pick a stay as a date range on a DayPickerView and stores the result in
 * SeachActivity's static fields. onCreateView binds the picker and calls initView, which seeds the
 * picker with SeachActivity's current begin and end dates. The controller then turns each selected
 * range into "year-month-day" and "month.day" strings and orders them so the earlier day is the
 * begin. onDestroyView releases the binding.
 */
package com.draletia.product.yichao.ui.room_reservation.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.andexert.calendarlistview.library.DatePickerController;
import com.andexert.calendarlistview.library.DayPickerView;
import com.andexert.calendarlistview.library.SimpleMonthAdapter;
import com.google.gson.reflect.TypeToken;
import com.draletia.product.yichao.R;
import com.draletia.product.yichao.base.BaseFragment;
import com.draletia.product.yichao.ui.room_reservation.activity.SeachActivity;
import com.draletia.product.yichao.utils.AppUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Map;

public class DateFragment extends BaseFragment {

    /**
     * Set in onCreateView and used in onDestroyView to clear the bound picker view.
     */
    Unbinder unbinder;

    /**
     * Used only to compare the two chosen days; when parsing, numeric fields accept fewer digits,
     * so unpadded text such as "3-7" for month and day still parses.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    @BindView(R.id.fragment_picker_view)
    DayPickerView fragmentPickerView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_date, container, false);
        // The picker must be bound before initView runs, because initView calls it directly.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // The range shown at start comes from SeachActivity's shared static dates, so a range
        // picked earlier is shown again when the fragment is recreated.
        fragmentPickerView.setController(SeachActivity.beginDate, SeachActivity.endDate, new DatePickerController() {

            @Override
            public int getMaxYear() {
                // Fixed upper year limit for the picker.
                return 2099;
            }

            // Single-day taps are ignored; only a completed range updates SeachActivity.
            @Override
            public void onDayOfMonthSelected(int year, int month, int day) {

            }

            // Receives the first and last selected days, which may arrive in either order.
            @Override
            public void onDateRangeSelected(SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays) {
                String beginDate = "";
                String endDate = "";
                // Each selected day's toString is expected to be JSON with year, month and day
                // keys. They are read as integers, as a number read into Object would be a double.
                Map<String, Object> mapBegin = AppUtils.gson.fromJson(selectedDays.getFirst().toString(), new TypeToken<Map<String, Integer>>(){}.getType());
                Map<String, Object> mapEnd = AppUtils.gson.fromJson(selectedDays.getLast().toString(), new TypeToken<Map<String, Integer>>() {
                }.getType());

                // Months from the picker are zero-based
                beginDate = Integer.valueOf(mapBegin.get("year").toString()).intValue() + "-" + (Integer.valueOf(mapBegin.get("month").toString()).intValue() + 1) + "-" + Integer.valueOf(mapBegin.get("day").toString()).intValue();
                endDate = Integer.valueOf(mapEnd.get("year").toString()).intValue() + "-" + (Integer.valueOf(mapEnd.get("month").toString()).intValue() + 1) + "-" + Integer.valueOf(mapEnd.get("day").toString()).intValue();
                try {
                    // When the first selected day is later than the last, both the full and the
                    // short forms are swapped, so SeachActivity's begin date is never after its
                    // end date.
                    if (sdf.parse(beginDate).getTime() > sdf.parse(endDate).getTime()) {
                        SeachActivity.beginDate = endDate;
                        SeachActivity.endDate = beginDate;
                        // The short form is "month.day", using the same one-based month; month 2,
                        // day 7 gives "3.7".
                        SeachActivity.beginDate1 = (Integer.valueOf(mapEnd.get("month").toString()).intValue() + 1) + "." + Integer.valueOf(mapEnd.get("day").toString()).intValue();
                        SeachActivity.endDate1 = (Integer.valueOf(mapBegin.get("month").toString()).intValue() + 1) + "." + Integer.valueOf(mapBegin.get("day").toString()).intValue();
                    } else {
                        SeachActivity.beginDate = beginDate;
                        SeachActivity.endDate = endDate;
                        SeachActivity.beginDate1 = (Integer.valueOf(mapBegin.get("month").toString()).intValue() + 1) + "." + Integer.valueOf(mapBegin.get("day").toString()).intValue();
                        SeachActivity.endDate1 = (Integer.valueOf(mapEnd.get("month").toString()).intValue() + 1) + "." + Integer.valueOf(mapEnd.get("day").toString()).intValue();
                    }
                } catch (ParseException e) {
                    // On a parse failure, the stack trace is printed and SeachActivity keeps its
                    // previous dates.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound picker so the destroyed view is not kept alive by this fragment.
        unbinder.unbind();
    }
}
