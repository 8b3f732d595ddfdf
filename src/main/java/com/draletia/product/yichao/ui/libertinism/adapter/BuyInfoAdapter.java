/*
 * Shows a list of strings as plain text rows in a RecyclerView: each holder wraps one full-width
 * TextView built in code, and binding copies the string at that position into it.
 */
package com.draletia.product.yichao.ui.libertinism.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * One text row per entry of mDatas; a null list shows no rows.
 */
public class BuyInfoAdapter extends RecyclerView.Adapter<BuyInfoAdapter.BuyInfoViewHolder> {
    /**
     * Used only to build row views. The list is held by reference, not copied.
     */
    private Context mContext;
    private List<String> mDatas;

    public BuyInfoAdapter(Context context, List<String> mDatas) {
        this.mContext = context;
        this.mDatas = mDatas;
    }

    @Override
    public BuyInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView tv = new TextView(mContext);
        // Full width with wrap-content height, so a long string wraps and the row grows taller.
        tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new BuyInfoViewHolder(tv);
    }

    @Override
    public void onBindViewHolder(BuyInfoViewHolder holder, int position) {
        // A position is bound only when getItemCount was positive, so mDatas is non-null here.
        holder.itemBuyInfoTv.setText(mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    public class BuyInfoViewHolder extends RecyclerView.ViewHolder {
        TextView itemBuyInfoTv;

        public BuyInfoViewHolder(TextView itemView) {
            super(itemView);
            itemBuyInfoTv = itemView;
        }
    }
}
