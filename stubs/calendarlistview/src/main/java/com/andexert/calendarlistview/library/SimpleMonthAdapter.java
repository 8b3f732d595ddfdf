// Stand-in for CalendarListview's SimpleMonthAdapter: one drawn month per row. A tap on a day (today or later)
// calls onDayOfMonthSelected; the first tap sets the first day, the second the last day and fires
// onDateRangeSelected (either order), the third starts again.
package com.andexert.calendarlistview.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.Calendar;

public class SimpleMonthAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final DatePickerController controller;
    private final SelectedDays<CalendarDay> selectedDays = new SelectedDays<>();
    private final CalendarDay today;

    /**
     * Unlike the library's adapter, which is built from a Context, the controller and the
     * DayPickerView's styled attributes, this one takes no styling and starts with the given first
     * and last day already selected; a last day given without a first is dropped.
     */
    SimpleMonthAdapter(DatePickerController controller, CalendarDay first, CalendarDay last) {
        this.controller = controller;
        Calendar now = Calendar.getInstance();
        today = new CalendarDay(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        selectedDays.first = first;
        selectedDays.last = first == null ? null : last;
    }

    @Override
    public int getItemCount() {
        return Math.max(0, (controller.getMaxYear() - today.year) * 12 + 12 - today.month);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new MonthView(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int month = today.month + position;
        ((MonthView) holder.itemView).bind(today.year + month / 12, month % 12);
    }

    private void onDayClick(CalendarDay day) {
        controller.onDayOfMonthSelected(day.year, day.month, day.day);
        if (selectedDays.first == null || selectedDays.last != null) {
            selectedDays.first = day;
            selectedDays.last = null;
        } else {
            selectedDays.last = day;
            controller.onDateRangeSelected(selectedDays);
        }
        notifyDataSetChanged();
    }

    private boolean isChosen(CalendarDay day) {
        return day.key() == key(selectedDays.first) || day.key() == key(selectedDays.last);
    }

    private boolean isInRange(CalendarDay day) {
        int a = key(selectedDays.first), b = key(selectedDays.last);
        return selectedDays.last != null && day.key() > Math.min(a, b) && day.key() < Math.max(a, b);
    }

    private static int key(CalendarDay day) {
        return day == null ? -1 : day.key();
    }

    /** A month title, the weekday names and the day grid (weeks start on Sunday). */
    private class MonthView extends View {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float rowHeight;
        private int year, month, firstWeekday, days;

        MonthView(Context context) {
            super(context);
            rowHeight = 40 * getResources().getDisplayMetrics().density;
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
            setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (rowHeight * 8)));
        }

        void bind(int year, int month) {
            this.year = year;
            this.month = month;
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(year, month, 1);
            firstWeekday = c.get(Calendar.DAY_OF_WEEK) - 1;
            days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Colours and text sizes are fixed here, whereas the library's month view reads them
            // from the DayPickerView's XML attributes.
            float cell = getWidth() / 7f;
            float baseline = rowHeight / 2 + paint.getTextSize() / 3;
            paint.setColor(0xFF333333);
            canvas.drawText(year + "年" + (month + 1) + "月", getWidth() / 2f, baseline, paint);
            for (int i = 0; i < 7; i++) {
                canvas.drawText("日一二三四五六".substring(i, i + 1), cell * (i + 0.5f), rowHeight + baseline, paint);
            }
            for (int d = 1; d <= days; d++) {
                CalendarDay day = new CalendarDay(year, month, d);
                int slot = firstWeekday + d - 1;
                float left = cell * (slot % 7), top = rowHeight * (2 + slot / 7);
                if (isChosen(day) || isInRange(day)) {
                    paint.setColor(isChosen(day) ? 0xFFF79D00 : 0xFFFDE3B3);
                    canvas.drawRect(left, top, left + cell, top + rowHeight, paint);
                }
                paint.setColor(isChosen(day) ? 0xFFFFFFFF : day.key() < today.key() ? 0xFFBBBBBB : 0xFF333333);
                canvas.drawText(String.valueOf(d), left + cell / 2, top + baseline, paint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                int slot = (int) (event.getY() / rowHeight - 2) * 7 + (int) (event.getX() / (getWidth() / 7f));
                int d = slot - firstWeekday + 1;
                if (event.getY() >= rowHeight * 2 && d >= 1 && d <= days && new CalendarDay(year, month, d).key() >= today.key()) {
                    onDayClick(new CalendarDay(year, month, d));
                }
            }
            return true;
        }
    }

    public static class SelectedDays<K> {

        private K first;
        private K last;

        public K getFirst() {
            return first;
        }

        public K getLast() {
            return last;
        }
    }

    public static class CalendarDay {

        final int year;
        /** 0-based, as java.util.Calendar. */
        final int month;
        final int day;

        CalendarDay(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        /** From yyyy-M-d (1-based month); null when unreadable. */
        static CalendarDay parse(String date) {
            String[] parts = date == null ? new String[0] : date.trim().split("-");
            try {
                return new CalendarDay(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2]));
            } catch (RuntimeException e) {
                return null;
            }
        }

        int key() {
            return year * 10000 + month * 100 + day;
        }

        /** JSON with quoted numbers, month 0-based, e.g. {"year":"2017","month":"8","day":"5"}. */
        @Override
        public String toString() {
            return "{\"year\":\"" + year + "\",\"month\":\"" + month + "\",\"day\":\"" + day + "\"}";
        }
    }
}
