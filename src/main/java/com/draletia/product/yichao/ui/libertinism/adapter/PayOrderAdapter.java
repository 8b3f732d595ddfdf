/*
 * Backs the list of goods on the order payment screen, with one row per map in the given list. A
 * row is inflated from layout_item_pay_order, and its holder gets its seven views from
 * ButterKnife. On each bind, clicks on the row's linear layout are passed to the MvpView along
 * with the row position, so the screen decides what a tap does.
 */
package com.draletia.product.yichao.ui.libertinism.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.draletia.product.yichao.R;
import com.draletia.product.yichao.view.MvpView;

import java.util.List;
import java.util.Map;

/**
 * 描述:订单支付商品列表 Adapter
 */

public class PayOrderAdapter  extends RecyclerView.Adapter<PayOrderAdapter.PayOrderViewHolder> {

    private Context mContext;
    /**
     * The caller's list is held by reference; row count follows its size, or zero when null.
     */
    private List<Map<String, Object>> mDatas;
    private MvpView mvpView;

    public PayOrderAdapter(Context mContext, List<Map<String, Object>> list, MvpView mvpView) {
        this.mContext = mContext;
        this.mDatas = list;
        this.mvpView = mvpView;
    }

    @Override
    public PayOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PayOrderViewHolder holder = new PayOrderViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_item_pay_order, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(PayOrderViewHolder holder, final int position) {
        holder.itemPayOrderLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the final value captured at bind time; the clicked view is passed so
                // the receiver can check its id.
                mvpView.onItemClick(view,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    public class PayOrderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_pay_order_fl_ll_img)
        ImageView itemPayOrderFlLlImg;
        @BindView(R.id.item_pay_order_name)
        TextView itemPayOrderName;
        @BindView(R.id.item_pay_order_price)
        TextView itemPayOrderPrice;
        @BindView(R.id.item_pay_order_type)
        TextView itemPayOrderType;
        @BindView(R.id.item_pay_order_num)
        TextView itemPayOrderNum;
        @BindView(R.id.item_pay_order_fl)
        FrameLayout itemPayOrderFl;
        @BindView(R.id.item_pay_order_ll)
        LinearLayout itemPayOrderLl;
        /**
         * Views are looked up by ButterKnife when the holder is created, so they are ready before
         * onBindViewHolder runs.
         */
        public PayOrderViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this,itemView);
        }
    }
}
