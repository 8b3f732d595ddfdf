/*
 * Shows hotel search results in a RecyclerView, one row per map in the list. onBindViewHolder
 * copies the row map's hotelname, commonscore, showprice and fulladdress into the bound text
 * views, loads the first picture from the server base URL, and sends clicks on the row layout to
 * the MvpView with the row position. getItemCount reports the list size.
 */
package com.draletia.product.yichao.ui.room_reservation.adapter;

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
import com.draletia.product.yichao.api.RxClient;
import com.draletia.product.yichao.utils.AppUtils;
import com.draletia.product.yichao.utils.ImageUtils;
import com.draletia.product.yichao.view.MvpView;

import java.util.List;
import java.util.Map;

public class SeachAdapter extends RecyclerView.Adapter<SeachAdapter.SeachViewHolder> {
    private Context                 mContext;
    private List<Map<String, Object>>     mDatas;//集合
    private MvpView mvpView;

    public class SeachViewHolder extends RecyclerView.ViewHolder {

        public SeachViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.item_seach_title)
        TextView itemSeachTitle;
        @BindView(R.id.item_seach_rating)
        TextView itemSeachRating;
        @BindView(R.id.item_seach_price)
        TextView itemSeachPrice;
        @BindView(R.id.item_seach_address)
        TextView itemSeachAddress;
        @BindView(R.id.item_seach_ll)
        LinearLayout itemSeachLl;
        @BindView(R.id.item_seach_img)
        ImageView itemSeachImg;
    }

    /**
     * The MvpView receives every row click through onItemClick.
     */
    public SeachAdapter(Context mContext, List<Map<String, Object>> mDatas, MvpView mvpView) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.mvpView = mvpView;
    }

    @Override
    public SeachViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SeachViewHolder holder = new SeachViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_item_seach, parent, false));
        return holder;
    }

    /**
     * Holders are reused, so the logo is set first as a placeholder; otherwise a recycled row
     * would show the previous hotel's picture until the new one loads.
     */
    @Override
    public void onBindViewHolder(SeachViewHolder holder, final int position) {

        // 设置标题
        holder.itemSeachImg.setImageResource(R.drawable.logo);
        // A field is written only when AppUtils reports its value as not empty.
        if (AppUtils.isNotEmpty(mDatas.get(position).get("hotelname"))) {
            holder.itemSeachTitle.setText(mDatas.get(position).get("hotelname").toString());
        }
        // 设置评分和点评
        if (AppUtils.isNotEmpty(mDatas.get(position).get("commonscore"))) {
            holder.itemSeachRating.setText(mDatas.get(position).get("commonscore").toString());
        }
        // 设置钱
        if (AppUtils.isNotEmpty(mDatas.get(position).get("showprice"))) {
            // The cast needs showprice to be a Double, or it throws ClassCastException; 299.0 is
            // shown as "¥299.0".
            double dNum = (double)mDatas.get(position).get("showprice");
            holder.itemSeachPrice.setText("¥" + dNum);
        }
        // 设置具体地址
        if (AppUtils.isNotEmpty(mDatas.get(position).get("fulladdress"))) {
            holder.itemSeachAddress.setText(mDatas.get(position).get("fulladdress").toString());
        }
        holder.itemSeachLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position captured at bind time is passed on, so the MvpView receives the
                // index the row had when it was last bound.
                mvpView.onItemClick(view, position);
            }
        });
        // The row map must hold a non-empty list of maps under "pics"; only the first picture is
        // used.
        if (AppUtils.isNotEmpty(((Map)((List)mDatas.get(position).get("pics")).get(0)).get("picpath"))) {
            // The picture path is appended directly to RxClient.BASE_URL to form the address that
            // ImageUtils loads into the image view.
            ImageUtils.showImg(mContext, RxClient.BASE_URL +((Map)((List)mDatas.get(position).get("pics")).get(0)).get("picpath").toString(), holder.itemSeachImg);
        }

    }


    @Override
    public int getItemCount() {
        // A null list shows no rows.
        if (mDatas != null) {
            return mDatas.size();
        }
        return 0;
    }

}
