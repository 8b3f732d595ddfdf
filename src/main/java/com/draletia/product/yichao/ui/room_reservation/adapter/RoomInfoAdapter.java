/*
 * Shows one layout_item_room_info row per map in the list. Each row has a title and a yes or no
 * image chosen from the isChecked value. No click listener is attached, so this adapter only
 * displays rows.
 */
package com.draletia.product.yichao.ui.room_reservation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.draletia.product.yichao.R;
import com.draletia.product.yichao.utils.AppUtils;

import java.util.List;
import java.util.Map;

/**
 * 项目：YiChao

 * 介绍：房间预订Adapter
 */
public class RoomInfoAdapter extends RecyclerView.Adapter<RoomInfoAdapter.RoomInfoViewHoder>{
    private Context mContext;
    private List<Map<String, Object>> mDatas;

    public RoomInfoAdapter(Context context, List<Map<String, Object>> mDatas){
        this.mContext = context;
        this.mDatas = mDatas;
    }
    @Override
    public RoomInfoViewHoder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without attaching it, because RecyclerView adds the view itself.
        RoomInfoViewHoder hoder = new RoomInfoViewHoder(LayoutInflater.from(mContext).inflate(R.layout.layout_item_room_info, parent, false));
        return hoder;
    }

    @Override
    public void onBindViewHolder(RoomInfoViewHoder holder, int position) {

        // The image is set only when AppUtils.isNotEmpty returns true for isChecked; otherwise it is
        // left as it was.
        if(AppUtils.isNotEmpty(mDatas.get(position).get("isChecked"))){
            // Boolean.valueOf(String) is true only for "true", ignoring case. Any other text shows
            // the no drawable.
            if(Boolean.valueOf(mDatas.get(position).get("isChecked").toString())){
                holder.itemRoomInfoImg.setImageResource(R.drawable.yes);
            }else{
                holder.itemRoomInfoImg.setImageResource(R.drawable.no);
            }

        }

        if (AppUtils.isNotEmpty(mDatas.get(position).get("title"))) {
            // Like the image, the title is skipped when empty, so a recycled row keeps its earlier
            // text.
            holder.itemRoomInfoTv.setText(mDatas.get(position).get("title").toString());
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return mDatas!= null?mDatas.size():0;
    }

    public class RoomInfoViewHoder extends RecyclerView.ViewHolder{

        @BindView(R.id.item_room_info_img)
        ImageView itemRoomInfoImg;
        @BindView(R.id.item_room_info_tv)
        TextView itemRoomInfoTv;

        public RoomInfoViewHoder(View itemView) {
            super(itemView);

            ButterKnife.bind(this,itemView);
        }
    }
}
