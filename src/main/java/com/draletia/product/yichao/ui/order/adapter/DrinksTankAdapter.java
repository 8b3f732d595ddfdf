/*
 * Shows a list of item maps as rows with the "hotelproname" value, the "price" value and a button,
 * and reports each button tap to an MvpView along with the row position. The list is stored by
 * reference, so the caller's list is the live data source. getItemCount treats a null list as
 * empty.
 */
package com.draletia.product.yichao.ui.order.adapter;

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
import com.draletia.product.yichao.view.MvpView;

import java.util.List;
import java.util.Map;

public class DrinksTankAdapter extends RecyclerView.Adapter<DrinksTankAdapter.DrinksTankViewHolder> {

    private Context mContext;
    private List<Map<String, Object>> mDatas;
    private MvpView mvpView;

    public class DrinksTankViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_drinks_name)
        TextView itemDrinksName;
        @BindView(R.id.item_drinks_price)
        TextView itemDrinksPrice;
        @BindView(R.id.item_drinks_tank_bt)
        TextView itemDrinksTankBt;

        public DrinksTankViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public DrinksTankAdapter(Context mContext, List<Map<String, Object>> mDatas, MvpView mvpView) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.mvpView = mvpView;
    }

    @Override
    public DrinksTankViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to parent itself.
        DrinksTankViewHolder holder = new DrinksTankViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_item_drinks_tank, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final DrinksTankViewHolder holder, final int position) {
        // Each text is set only when AppUtils.isNotEmpty accepts the value; otherwise the TextView
        // keeps its current text.
        if (AppUtils.isNotEmpty(mDatas.get(position).get("hotelproname"))) {
            holder.itemDrinksName.setText(mDatas.get(position).get("hotelproname").toString());
        }
        if (AppUtils.isNotEmpty(mDatas.get(position).get("price"))) {
            // Appends the unit 元 to the raw value, so a price of 12.5 shows as "12.5元".
            holder.itemDrinksPrice.setText(mDatas.get(position).get("price").toString() + "元");
        }
        // Each bind replaces the button's listener with one that captures this call's position.
        holder.itemDrinksTankBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mvpView.onItemClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the adapter can be created before any data is set.
        return (mDatas != null) ? mDatas.size() : 0;
    }


}
