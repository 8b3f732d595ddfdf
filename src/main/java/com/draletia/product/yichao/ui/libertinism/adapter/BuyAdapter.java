/*
 * Shows the goods of an immediate purchase as rows of image, price and quantity, each read from a
 * map with string keys. Every bound row forwards clicks on its outer layout to the MvpView with
 * the row position, and each holder gets its views from ButterKnife in its constructor.
 */
package com.draletia.product.yichao.ui.libertinism.adapter;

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

/**
 * 描述: 立即购买商品Adapter
 */

public class BuyAdapter extends RecyclerView.Adapter<BuyAdapter.LibertinismViewHolder> {

    private Context mContext;
    /**
     * The caller's list is held by reference; row count follows its size, or zero when null.
     */
    private List<Map<String, Object>> mDatas;
    private MvpView mvpView;

    public BuyAdapter(Context mContext, List<Map<String, Object>> list, MvpView mvpView) {
        this.mContext = mContext;
        this.mDatas = list;
        this.mvpView = mvpView;
    }

    @Override
    public LibertinismViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LibertinismViewHolder holder = new LibertinismViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_item_buy, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(LibertinismViewHolder holder, final int position) {
        // Each key is optional; when the value is absent or empty, that view's text is left
        // unchanged.
        if (AppUtils.isNotEmpty(mDatas.get(position).get("price"))) {
            // The price is prefixed with the yuan sign, e.g. 12.5 shows as "¥12.5".
            holder.itemBuyPrice.setText("¥" + mDatas.get(position).get("price").toString());
        }
        if (AppUtils.isNotEmpty(mDatas.get(position).get("num"))) {
            holder.itemBuyNum.setText(mDatas.get(position).get("num").toString());
        }
        holder.itemBuyLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the final value captured at bind time.
                mvpView.onItemClick(view, position);
            }
        });
        // Set after num, so ordernum wins when both are present; the value must be a Double, e.g.
        // 3.0 shows as "3".
        if (AppUtils.isNotEmpty(mDatas.get(position).get("ordernum"))) {
            double dNum = (Double) mDatas.get(position).get("ordernum");
            int num = (int) dNum;
            holder.itemBuyNum.setText(num + "");
        }
        if (AppUtils.isNotEmpty(mDatas.get(position).get("picpath"))) {
            // picpath is treated as a relative path and appended to RxClient.BASE_URL.
            ImageUtils.showImg(mContext, RxClient.BASE_URL + mDatas.get(position).get("picpath").toString(), holder.itemBuyImg);
        }

    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    public class LibertinismViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_buy_ll)
        LinearLayout itemBuyLl;
        @BindView(R.id.item_buy_img)
        ImageView itemBuyImg;
        @BindView(R.id.item_buy_price)
        TextView itemBuyPrice;
        @BindView(R.id.item_buy_num)
        TextView itemBuyNum;

        public LibertinismViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
