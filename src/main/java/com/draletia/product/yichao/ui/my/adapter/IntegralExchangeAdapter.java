/*
 * Feeds a RecyclerView of exchange items from a list of string-keyed maps, one map per row. Each
 * row shows a title, a points value and an image loaded from RxClient.BASE_URL followed by the
 * row's picPath. A row tap is passed to the MvpView with its position. The holder binds its views
 * once, in its constructor, and onBindViewHolder resets each field so that recycled rows start
 * clean.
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

import com.bumptech.glide.Glide;
import com.draletia.product.yichao.R;
import com.draletia.product.yichao.api.RxClient;
import com.draletia.product.yichao.utils.AppUtils;
import com.draletia.product.yichao.utils.ImageUtils;
import com.draletia.product.yichao.view.MvpView;

import java.util.List;
import java.util.Map;

public class IntegralExchangeAdapter extends RecyclerView.Adapter<IntegralExchangeAdapter.IntegralViewHolder> {
    private Context mContext;
    private List<Map<String, Object>> mDatas;
    private MvpView mvpView;

    public IntegralExchangeAdapter(Context context, List<Map<String, Object>> datas, MvpView mvpView) {
        mContext = context;
        mDatas = datas;
        this.mvpView = mvpView;
    }

    @Override
    public IntegralViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        IntegralViewHolder holder = new IntegralViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.layout_item_integral_exchange, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(IntegralViewHolder holder, final int position) {
        // Each row map is read for "title", "integral" and "picPath"; a missing one shows blank on
        // a reused holder.
        holder.itemInteTitle.setText("");
        if (AppUtils.isNotEmpty(mDatas.get(position).get("title"))) {
            holder.itemInteTitle.setText(mDatas.get(position).get("title").toString());
        }
        holder.itemInteNum.setText("");
        if (AppUtils.isNotEmpty(mDatas.get(position).get("integral"))) {
            holder.itemInteNum.setText(mDatas.get(position).get("integral").toString());
        }
        if (AppUtils.isNotEmpty(mDatas.get(position).get("picPath"))) {
            // picPath is appended directly to BASE_URL. For example, "img/a.png" becomes BASE_URL
            // + "img/a.png", so any separating slash must come from one of the two strings.
            ImageUtils.showImg(mContext, RxClient.BASE_URL + mDatas.get(position).get("picPath").toString(), holder.itemInteImg);
        } else {
            // Clearing cancels any load the reused holder started for an earlier row, so an old
            // picture cannot arrive late on this row.
            Glide.clear(holder.itemInteImg);
        }
        //跳转详情
        holder.itemInteLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the position captured at bind time; the receiver can index the same list
                // with it.
                mvpView.onItemClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so the adapter can be attached before data is loaded.
        return mDatas != null ? mDatas.size() : 0;
    }

    public class IntegralViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_inte_ll)
        LinearLayout itemInteLl;
        @BindView(R.id.item_inte_title)
        TextView itemInteTitle;
        @BindView(R.id.item_inte_num)
        TextView itemInteNum;
        @BindView(R.id.item_inte_img)
        ImageView itemInteImg;

        public IntegralViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
