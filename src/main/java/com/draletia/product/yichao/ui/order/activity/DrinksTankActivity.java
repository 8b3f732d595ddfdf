/*
 * Shows a list of shop items, passed in as maps, under a header titled "小卖部". When an item's
 * button is tapped, it copies three values from a room map into that item's map and opens the
 * payment screen with it. Callers must use startActivity, which stores the list and the room map
 * in static fields before the activity starts. onCreate then hands that list to the adapter, and
 * the adapter calls back onItemClick with the row position.
 */
package com.draletia.product.yichao.ui.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draletia.product.yichao.R;
import com.draletia.product.yichao.base.BaseActivity;
import com.draletia.product.yichao.ui.libertinism.activity.PayOrderActivity;
import com.draletia.product.yichao.ui.order.adapter.DrinksTankAdapter;

import java.util.List;
import java.util.Map;

/*
 * 小卖部
 * */

public class DrinksTankActivity extends BaseActivity {

    @BindView(R.id.header_center)
    TextView headerCenter;
    @BindView(R.id.drinks_tank_recyclerview)
    RecyclerView drinksTankRecyclerview;

    private Context mContext;

    /**
     * Static so that startActivity can set it before any instance exists; the adapter keeps this
     * same list object, so entries changed in onItemClick are the ones it displays.
     */
    private static List<Map<String, Object>> mDatas;  // 列表数据集合

    /**
     * Supplies OrderId, hotelid and customerid for the tapped item; it must hold all three keys
     * with non-null values, because each is turned into a String with toString.
     */
    private static Map<String, Object> mapRoom;  // 房间数据集合

    private DrinksTankAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drinks_tank);
        ButterKnife.bind(this);

        mContext = this;
        headerCenter.setText("小卖部");
        // The activity itself is passed as the MvpView, so row button taps come back to
        // onItemClick below.
        adapter = new DrinksTankAdapter(mContext, mDatas, this);
        drinksTankRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        drinksTankRecyclerview.setAdapter(adapter);
    }

    @OnClick(R.id.header_left_img)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Writes into the item's own map, so these three keys remain on that list entry after the
        // payment screen opens.
        mDatas.get(position).put("hotelorderid", mapRoom.get("OrderId").toString());
        mDatas.get(position).put("hotelid", mapRoom.get("hotelid").toString());
        mDatas.get(position).put("customerid", mapRoom.get("customerid").toString());
        // Only the enriched item map carries data here; the remaining arguments are null or 0.
        PayOrderActivity.startActivity(mContext, null, null, 0, mDatas.get(position), null, null, null);
    }

    public static void startActivity(Context mContext, List<Map<String, Object>> mDatas1, Map<String, Object> mapRoom1) {
        Intent intent = new Intent(mContext, DrinksTankActivity.class);
        // The statics are assigned before the launch so they are already in place when onCreate
        // runs for the new instance.
        mDatas = mDatas1;
        mapRoom = mapRoom1;
        mContext.startActivity(intent);
    }

}
