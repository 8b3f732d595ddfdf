// Stand-in for CalendarListview's DatePickerController: the app's side of the DayPickerView.
package com.andexert.calendarlistview.library;

public interface DatePickerController {

    int getMaxYear();

    void onDayOfMonthSelected(int year, int month, int day);

    void onDateRangeSelected(SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays);
}
