// Stand-in for CalendarListview's DayPickerView: a vertical list of months from the current one to December
// of the controller's getMaxYear(), with the given range shown preselected.
package com.andexert.calendarlistview.library;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class DayPickerView extends RecyclerView {

    public DayPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

    /** Dates as yyyy-M-d (padded or not); an unreadable date is left unselected. */
    public void setController(String beginDate, String endDate, DatePickerController controller) {
        setAdapter(new SimpleMonthAdapter(controller, SimpleMonthAdapter.CalendarDay.parse(beginDate),
                SimpleMonthAdapter.CalendarDay.parse(endDate)));
    }
}
