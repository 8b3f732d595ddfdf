/*
 * Supplies the row views for an indexed city list. Title rows show the index title, and content
 * rows show a city's name. Both are padded TextViews built by newRow. The indexing library decides
 * which kind each row is and calls the matching create and bind pair.
 */
package com.draletia.product.yichao.ui.room_reservation.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draletia.product.yichao.model.CityEntity;

import me.yokeyword.indexablerv.IndexableAdapter;

/**
 * City list of the index layout: a title row per initial letter, then one row per city name.
 */
public class CityAdapter extends IndexableAdapter<CityEntity> {
    private Context mContext;

    public CityAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        // Title rows use 14 sp text with 4 dp top and bottom padding, on their own background.
        TextView tv = newRow(14, 4);
        tv.setBackgroundColor(Color.parseColor("#f0f0f0"));
        tv.setTextColor(Color.parseColor("#666666"));
        return new TextViewHolder(tv);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        // City rows are larger: 15 sp text with 12 dp vertical padding.
        TextView tv = newRow(15, 12);
        tv.setTextColor(Color.parseColor("#333333"));
        return new TextViewHolder(tv);
    }

    /**
     * The cast holds because both create methods return a TextViewHolder.
     */
    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        ((TextViewHolder) holder).tv.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, CityEntity entity) {
        ((TextViewHolder) holder).tv.setText(entity.getName());
    }

    private TextView newRow(int textSizeSp, int paddingDp) {
        // dp values are converted to pixels using the screen density and truncated. For example,
        // at density 1.5, 4 dp gives 6 px and 12 dp gives 18 px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingDp, mContext.getResources().getDisplayMetrics());
        // Left and right padding are always 16 dp, whatever the row kind.
        int paddingLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, mContext.getResources().getDisplayMetrics());
        TextView tv = new TextView(mContext);
        tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The int is taken as sp, so the text follows the user's font scale.
        tv.setTextSize(textSizeSp);
        tv.setPadding(paddingLeft, padding, paddingLeft, padding);
        return tv;
    }

    private static class TextViewHolder extends RecyclerView.ViewHolder {
        TextView tv;

        TextViewHolder(TextView itemView) {
            super(itemView);
            tv = itemView;
        }
    }
}
