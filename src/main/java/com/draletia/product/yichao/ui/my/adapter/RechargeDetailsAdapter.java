/*
 * Lists recharge records in a RecyclerView: each row is a map whose "title", "price" and "date"
 * values are copied as text into three views of the item layout. Holders bind those views through
 * ButterKnife when they are created. The adapter has no click handling.
 */
package com.draletia.product.yichao.ui.my.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.draletia.product.yichao.R;
import com.draletia.product.yichao.utils.AppUtils;

import java.util.List;
import java.util.Map;

public class RechargeDetailsAdapter extends RecyclerView.Adapter<RechargeDetailsAdapter.RechargeDetailsViewHolder> {
    private Context mContext;
    /**
     * Rows are shown in list order. The list may be null, which getItemCount treats as an empty
     * list.
     */
    private List<Map<String, Object>> mDatas;

    public RechargeDetailsAdapter(Context mContext, List<Map<String, Object>> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    @Override
    public RechargeDetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches item views itself.
        RechargeDetailsViewHolder holder = new RechargeDetailsViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_item_recharge_details, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RechargeDetailsViewHolder holder, int position) {
        // Each field is written only when AppUtils.isNotEmpty passes for its key. The values are
        // shown through toString() without formatting.
        if (AppUtils.isNotEmpty(mDatas.get(position).get("title"))) {
            holder.itemRecDetTitle.setText(mDatas.get(position).get("title").toString());
        }
        if (AppUtils.isNotEmpty(mDatas.get(position).get("price"))) {
            holder.itemRecDetPrice.setText(mDatas.get(position).get("price").toString());
        }
        if (AppUtils.isNotEmpty(mDatas.get(position).get("date"))) {
            holder.itemRecDetDate.setText(mDatas.get(position).get("date").toString());
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, so the RecyclerView shows no rows instead of failing.
        return mDatas != null ? mDatas.size() : 0;
    }

    public class RechargeDetailsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_rec_det_title)
        TextView itemRecDetTitle;
        @BindView(R.id.item_rec_det_price)
        TextView itemRecDetPrice;
        @BindView(R.id.item_rec_det_date)
        TextView itemRecDetDate;

        /**
         * ButterKnife.bind fills the three TextViews from itemView, so they are ready before
         * onBindViewHolder runs.
         */
        public RechargeDetailsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
