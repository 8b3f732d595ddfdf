/*
 * Shows one layout_item_pop row per map in a RecyclerView. Binding sets the title and uses the
 * checked value to show or hide the marker image and to switch the title between colorAccent and
 * color_333. A tap on the row's FrameLayout goes to the MvpView's onItemClick with the bound
 * position. The adapter never changes checked itself, so selection state lives only in the maps it
 * was given.
 */
package com.draletia.product.yichao.ui.room_reservation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.draletia.product.yichao.R;
import com.draletia.product.yichao.utils.AppUtils;
import com.draletia.product.yichao.view.MvpView;

import java.util.List;
import java.util.Map;

/**
 * 项目：YiChao

 * 介绍：POPPWIndow Adaper
 */
public class PoPupAdapter extends RecyclerView.Adapter<PoPupAdapter.PoPupViewHolder> {
    private Context mContext;
    private List<Map<String, Object>> mDatas;
    private MvpView mvpView;

    public PoPupAdapter(Context context, List<Map<String, Object>> mDatas, MvpView mvpView) {
        this.mContext = context;
        this.mDatas = mDatas;
        this.mvpView = mvpView;
    }

    @Override
    public PoPupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against parent without attaching it, because RecyclerView adds the
        // view itself.
        PoPupViewHolder holder = new PoPupViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_item_pop, parent, false));

        return holder;
    }

    @Override
    public void onBindViewHolder(PoPupViewHolder holder, final int position) {

        if (AppUtils.isNotEmpty(mDatas.get(position).get("title"))) {
            // The title is written only when present, so a recycled holder keeps its earlier title
            // if this item has none.
            holder.itemPopTitle.setText(mDatas.get(position).get("title").toString());
        }

        // checked is applied only when AppUtils.isNotEmpty returns true for it. Each branch then sets
        // both the marker image and the title colour, so a recycled holder does not keep the other
        // state.
        if (AppUtils.isNotEmpty(mDatas.get(position).get("checked"))) {
            // Boolean.valueOf(String) is true only for "true" in any letter case. Any other text,
            // such as "1", counts as unchecked.
            if (Boolean.valueOf(mDatas.get(position).get("checked").toString())) {
                holder.itemPopImg.setVisibility(View.VISIBLE);
                holder.itemPopTitle.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
            }else{
                holder.itemPopImg.setVisibility(View.GONE);
                holder.itemPopTitle.setTextColor(mContext.getResources().getColor(R.color.color_333));
            }
        }

        holder.itemPopFl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the tapped frame and the position captured at bind time.
                mvpView.onItemClick(view, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return mDatas != null ? mDatas.size() : 0;
    }

    public class PoPupViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_pop_title)
        TextView itemPopTitle;
        @BindView(R.id.item_pop_img)
        ImageView itemPopImg;
        @BindView(R.id.item_pop_fl)
        FrameLayout itemPopFl;

        public PoPupViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
