/*
 * Lists per-day prices in a RecyclerView, one row per entry of a map from day label to price.
 * onCreateViewHolder inflates a row whose two text views ButterKnife binds. onBindViewHolder walks
 * the map to the entry at the row's position and shows its key, and its value with a yuan suffix.
 * getItemCount reports the map size, so rows and entries stay one to one.
 */
package com.draletia.product.yichao.ui.room_reservation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.draletia.product.yichao.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

public class SchedulingAdapter extends RecyclerView.Adapter<SchedulingAdapter.SchedulingViewHolder> {
    private Context                mContext;
    /**
     * Day label to price value; the row order is whatever order this map's entry set iterates in.
     */
    private Map<String, Object>    mDatas;
    private String date;

    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    public class SchedulingViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_scheduling_date)
        TextView itemSchedulingDate;
        @BindView(R.id.item_scheduling_price)
        TextView itemSchedulingPrice;

        public SchedulingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    public SchedulingAdapter(Context mContext, Map<String, Object> mDatas, String date) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.date = date;
    }

    @Override
    public SchedulingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SchedulingViewHolder holder = new SchedulingViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_item_scheduling, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(SchedulingViewHolder holder, final int position) {
        // First day of the month of the given date
        String ds = "";
        // The date must contain at least one '-', or dt[1] throws; from year-month-day text the
        // result is year-month-01.
        String[] dt = date.split("-");
        ds = dt[0] + "-" + dt[1] + "-01";

        // Entry number position of the map, in its insertion order: the day and its price.
        int i = 0;
        // A map has no index, so every bind walks the entries from the start; position 3 stops on
        // the fourth entry, and a position past the end leaves the row's texts unchanged.
        for (Map.Entry<String, Object> entry : mDatas.entrySet()) {
            if (i++ == position) {
                holder.itemSchedulingDate.setText(entry.getKey());
                // The value is joined by string concatenation, so a price of 199 shows as "199元".
                holder.itemSchedulingPrice.setText(entry.getValue() + "元");
                break;
            }
        }
    }


    @Override
    public int getItemCount() {
        // A null map shows no rows instead of failing.
        if (mDatas != null) {
            return mDatas.size();
        }
        return 0;
    }

    private int getWeekOfDate(Date dt) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(dt);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one gives 0 for
        // Sunday through 6 for Saturday.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0)
            w = 0;
        return w;
    }
}
