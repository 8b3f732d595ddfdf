package com.draletia.product.yichao.ui.room_reservation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.draletia.product.yichao.model.HouseType;
import com.draletia.product.yichao.ui.room_reservation.activity.SeachActivity;

import java.util.List;

/**
 * One check box per house type of the filter panel. The choice lives in
 * SeachActivity.listTypeValue, so it outlives the panel: slot position holds the code while
 * checked and null otherwise (only the first 50 rows have a slot). A null list shows no boxes.
 */
public class RoomTypeAdapter extends RecyclerView.Adapter<RoomTypeAdapter.RoomTypeViewHolder> {
    private Context mContext;
    private List<HouseType> mDatas;

    public RoomTypeAdapter(Context context, List<HouseType> mDatas) {
        this.mContext = context;
        this.mDatas = mDatas;
    }

    @Override
    public RoomTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CheckBox cb = new CheckBox(mContext);
        cb.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RoomTypeViewHolder(cb);
    }

    @Override
    public void onBindViewHolder(RoomTypeViewHolder holder, final int position) {
        final HouseType item = mDatas.get(position);
        holder.itemCb.setText(item.getName());
        // The old listener is dropped first, so showing the stored state writes nothing back.
        holder.itemCb.setOnCheckedChangeListener(null);
        holder.itemCb.setChecked(position < SeachActivity.listTypeValue.length && SeachActivity.listTypeValue[position] != null);
        holder.itemCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (position < SeachActivity.listTypeValue.length) {
                    SeachActivity.listTypeValue[position] = isChecked ? item.getCode() : null;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    public class RoomTypeViewHolder extends RecyclerView.ViewHolder {
        CheckBox itemCb;

        public RoomTypeViewHolder(CheckBox itemView) {
            super(itemView);
            itemCb = itemView;
        }
    }
}
