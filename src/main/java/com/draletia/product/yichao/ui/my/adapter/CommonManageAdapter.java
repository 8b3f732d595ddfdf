/*
 * Feeds a RecyclerView of frequent contacts from a list of string-keyed maps, one map per row.
 * onCreateViewHolder inflates a row, and the holder binds its views once. onBindViewHolder fills
 * the name, phone and sex icon from that row's map and forwards row taps to the MvpView with the
 * position. The list is kept by reference, so the caller's later changes appear once the adapter
 * is notified.
 */
package com.draletia.product.yichao.ui.my.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.draletia.product.yichao.R;
import com.draletia.product.yichao.utils.AppUtils;
import com.draletia.product.yichao.view.MvpView;

import java.util.List;
import java.util.Map;

/**
 * 常用联系人管理列表
 */
public class CommonManageAdapter extends RecyclerView.Adapter<CommonManageAdapter.CommonManageViewHolder> {
    private Context mContext;
    private List<Map<String, Object>> mDatas;
    /**
     * Receives row taps; the receiver decides what opening a row means.
     */
    private MvpView mvpView;

    public CommonManageAdapter(Context context, List<Map<String, Object>> datas, MvpView mvpView) {
        mContext = context;
        mDatas = datas;
        this.mvpView = mvpView;
    }

    @Override
    public CommonManageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CommonManageViewHolder holder = new CommonManageViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.layout_item_com_man, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(CommonManageViewHolder holder, final int position) {
        // Name and sex skip the literal text "null"; phone does not. A skipped field shows blank
        // (the image: the layout's boy) rather than what the reused holder showed before.
        holder.itemComManNameTv.setText("");
        if (AppUtils.isNotEmpty(mDatas.get(position).get("oftenname")) && !mDatas.get(position).get("oftenname").equals("null")) {
            holder.itemComManNameTv.setText(mDatas.get(position).get("oftenname").toString());
        }
        holder.itemComManPhoneTv.setText("");
        if (AppUtils.isNotEmpty(mDatas.get(position).get("phoneno"))) {
            holder.itemComManPhoneTv.setText(mDatas.get(position).get("phoneno").toString());
        }
        holder.itemComManImg.setImageResource(R.mipmap.boy);
        if (AppUtils.isNotEmpty(mDatas.get(position).get("sex")) && !mDatas.get(position).get("sex").equals("null")) {
            // Non-numeric sex text throws NumberFormatException. Values other than 1 and 2 keep
            // the boy image.
            switch (Integer.valueOf(mDatas.get(position).get("sex").toString())) {
                case 1:
                    //1-男 ；2-女
                    holder.itemComManImg.setImageResource(R.mipmap.boy);
                    break;
                case 2:
                    holder.itemComManImg.setImageResource(R.mipmap.girl);
                    break;
            }
        }
        //跳转详情
        holder.itemComManLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Passes the position captured when this holder was last bound, which the receiver
                // can use to index the same list.
                mvpView.onItemClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so the adapter can be set on the list before any data
        // arrives.
        return mDatas != null ? mDatas.size() : 0;
    }

    public class CommonManageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_com_man_ll)
        LinearLayout itemComManLl;
        @BindView(R.id.item_com_man_name_tv)
        TextView itemComManNameTv;
        @BindView(R.id.item_com_man_img)
        ImageView itemComManImg;
        @BindView(R.id.item_com_man_phone_tv)
        TextView itemComManPhoneTv;

        /**
         * Binding the views once here means onBindViewHolder only sets content and never looks up
         * views again.
         */
        public CommonManageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
