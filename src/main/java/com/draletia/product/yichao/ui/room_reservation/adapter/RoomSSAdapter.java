package com.draletia.product.yichao.ui.room_reservation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.draletia.product.yichao.model.Facilities;
import com.draletia.product.yichao.ui.room_reservation.activity.SeachActivity;

import java.util.List;

/**
 * One check box per facility of the filter panel. The choice lives in
 * SeachActivity.listSSValue, so it outlives the panel: slot position holds the code while
 * checked and null otherwise (only the first 50 rows have a slot). A null list shows no boxes.
 */
public class RoomSSAdapter extends RecyclerView.Adapter<RoomSSAdapter.RoomSSViewHolder> {
    private Context mContext;
    private List<Facilities> mDatas;

    public RoomSSAdapter(Context context, List<Facilities> mDatas) {
        this.mContext = context;
        this.mDatas = mDatas;
    }

    @Override
    public RoomSSViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CheckBox cb = new CheckBox(mContext);
        cb.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RoomSSViewHolder(cb);
    }

    @Override
    public void onBindViewHolder(RoomSSViewHolder holder, final int position) {
        final Facilities item = mDatas.get(position);
        holder.itemCb.setText(item.getName());
        // The old listener is dropped first, so showing the stored state writes nothing back.
        holder.itemCb.setOnCheckedChangeListener(null);
        holder.itemCb.setChecked(position < SeachActivity.listSSValue.length && SeachActivity.listSSValue[position] != null);
        holder.itemCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (position < SeachActivity.listSSValue.length) {
                    SeachActivity.listSSValue[position] = isChecked ? item.getCode() : null;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    public class RoomSSViewHolder extends RecyclerView.ViewHolder {
        CheckBox itemCb;

        public RoomSSViewHolder(CheckBox itemView) {
            super(itemView);
            itemCb = itemView;
        }
    }
}
