/*
 * Shows room comments in a RecyclerView, one layout_item_room_comment row per map in the list.
 * Binding copies the order id and the comment text, turns the comment time string into a date-only
 * display, and sets the rating bar from the grade. It also hides the divider under the last row.
 * Each field is written only when its value passes AppUtils.isNotEmpty, so a recycled row keeps
 * old content where a value is missing.
 */
package com.draletia.product.yichao.ui.room_reservation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.draletia.product.yichao.R;
import com.draletia.product.yichao.utils.AppUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

/**
 * 项目：YiChao

 * 介绍：房间评论Adapter
 */
public class RoomCommentAdapter extends RecyclerView.Adapter<RoomCommentAdapter.RoomCommentViewHolder> {


    private Context mContext;
    private List<Map<String, Object>> mDatas;

    /**
     * Parses commenttime, which must be text of the form yyyy-MM-dd HH:mm:ss. sdfDate then writes
     * it as yyyy年MM月dd日, which drops the time of day.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy年MM月dd日");

    public RoomCommentAdapter(Context context, List<Map<String, Object>> mDatas) {
        this.mContext = context;
        this.mDatas = mDatas;
    }

    @Override
    public RoomCommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RoomCommentViewHolder holder = new RoomCommentViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_item_room_comment, parent, false));

        return holder;
    }

    @Override
    public void onBindViewHolder(RoomCommentViewHolder holder, int position) {

        if (AppUtils.isNotEmpty(mDatas.get(position).get("orderid"))) {
            holder.itemRoomCommentOrderid.setText(mDatas.get(position).get("orderid").toString());
        }

        if (AppUtils.isNotEmpty(mDatas.get(position).get("commenttime"))) {

            try {
                holder.itemRoomCommentDate.setText(sdfDate.format(sdf.parse(mDatas.get(position).get("commenttime").toString())));
            } catch (ParseException e) {
                // A commenttime that fails to parse is only logged, and the date view keeps
                // whatever it showed before.
                e.printStackTrace();
            }
        }

        if (AppUtils.isNotEmpty(mDatas.get(position).get("synthesizegrade"))) {
            // Float.valueOf reads the grade's text. Non-numeric text throws NumberFormatException,
            // which ends the bind.
            holder.itemRoomCommentRbar.setRating(Float.valueOf(mDatas.get(position).get("synthesizegrade").toString()));
        }

        if (AppUtils.isNotEmpty(mDatas.get(position).get("commenttext"))) {
            holder.itemRoomCommentContent.setText(mDatas.get(position).get("commenttext").toString());
        }

        // Divider is hidden only under the last item; recycled holders need it shown again
        if(position == mDatas.size()-1){
            holder.itemRoomCommentView.setVisibility(View.GONE);
        }else{
            holder.itemRoomCommentView.setVisibility(View.VISIBLE);
        }


    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mDatas != null ? mDatas.size() : 0;
    }


    public class RoomCommentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_room_comment_orderid)
        TextView itemRoomCommentOrderid;
        @BindView(R.id.item_room_comment_date)
        TextView itemRoomCommentDate;
        @BindView(R.id.item_room_comment_rbar)
        RatingBar itemRoomCommentRbar;
        @BindView(R.id.item_room_comment_content)
        TextView itemRoomCommentContent;
        @BindView(R.id.item_room_comment_view)
        View itemRoomCommentView;

        public RoomCommentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
