/*
 * Lists goods that can be bought with points, together with the user's point balance. Each
 * onResume asks an IntegralExchangePresenter to query them and shows a progress dialog meanwhile.
 * queryExchangegoods builds the signed request JSON, and getExchangegoods fills the balance text
 * and refills mDatas, which the adapter shares. Tapping an item opens ExchangeInfoActivity with
 * that item's exchangegoodsid. That screen closes after a successful exchange, and coming back
 * reloads the balance and the list.
 */
package com.draletia.product.yichao.ui.my.activity;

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
import com.draletia.product.yichao.model.ResponseModel;
import com.draletia.product.yichao.presenter.IntegralExchangePresenter;
import com.draletia.product.yichao.ui.my.adapter.IntegralExchangeAdapter;
import com.draletia.product.yichao.utils.AppUtils;
import com.draletia.product.yichao.utils.ConstantUtils;
import com.draletia.product.yichao.utils.SignUtils;
import com.draletia.product.yichao.utils.StatusCodeUtils;
import com.draletia.product.yichao.utils.T;
import com.draletia.product.yichao.view.IntegralExchangeView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe：积分兑换
 */

public class IntegralExchangeActivity extends BaseActivity implements IntegralExchangeView {
    @BindView(R.id.header_center)
    TextView headerCenter;
    @BindView(R.id.integral_title)
    TextView integralTitle;
    @BindView(R.id.integral_recyclerview)
    RecyclerView integralRecyclerview;

    private IntegralExchangePresenter mIntegralExchangePresenter;//积分兑换
    private Context mContext;
    /**
     * The same list instance is given to the adapter, so it must be refilled in place, not
     * replaced, for notifyDataSetChanged to show new items.
     */
    private List<Map<String, Object>> mDatas;//数据源
    private IntegralExchangeAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        setContentView(R.layout.activity_integral_exchange);
        ButterKnife.bind(this);
        mContext = IntegralExchangeActivity.this;
        mDatas = new ArrayList<>();
        /**
         * 初始化Presenter
         */
        mIntegralExchangePresenter = new IntegralExchangePresenter();
        mIntegralExchangePresenter.attachView(this);
        headerCenter.setText(R.string.integral_exchange);
        adapter = new IntegralExchangeAdapter(mContext, mDatas, this);
        integralRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        integralRecyclerview.setAdapter(adapter);
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes mDatas directly, so this relies on the adapter showing the list in the
        // same order; an item without exchangegoodsid throws at toString.
        ExchangeInfoActivity.startActivity(mContext,mDatas.get(position).get("exchangegoodsid").toString());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Querying here rather than in onCreate refreshes the list and balance each time the
        // screen comes back to the front, for example after an exchange.
        loadQueryExchangegoods();
    }

    @OnClick(R.id.header_left_img)
    public void onViewClicked() {
        finish();
    }

    /**
     * 兑换商品列表查询
     */
    @Override
    public String queryExchangegoods() {
        Map<String, String> mapHeader = new HashMap<>();
        String date = ConstantUtils.sdf.format(new Date());
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AppUtils.userId);//用户id
        mapHeader.put("sign", SignUtils.getSign(map, date));
        return AppUtils.getJson(mapHeader, map, date, null, null);
    }

    @Override
    public void getExchangegoods(ResponseModel responseModel) {
        dissDialog();
        if (responseModel.getRet().equals(StatusCodeUtils.SUCCESS)) {
            Map<String, Object> map = (Map<String, Object>) responseModel.getResult();
            List<Map<String, Object>> list = (List<Map<String, Object>>) map.get("goods");
            // The balance must arrive as a Double and is truncated toward zero for display: 1250.0
            // shows as 1250, and 99.9 shows as 99.
            double dNum = (double) map.get("integral");
            int num = (int) dNum;
            integralTitle.setText(num + "");
            if (mDatas != null) {
                // Clearing and then adding keeps the adapter's list reference valid; a result with
                // 3 goods after an earlier 5 leaves exactly 3.
                mDatas.clear();
            }
            mDatas.addAll(list);
            adapter.notifyDataSetChanged();
        } else {
            T.show(mContext, responseModel.getDesc());
        }
    }

    /**
     * 兑换商品列表查询
     */
    private void loadQueryExchangegoods() {
        // getExchangegoods dismisses this dialog; because onResume runs on every return, each
        // return shows the dialog again.
        showDialog(mContext);
        try {
            mIntegralExchangePresenter.queryExchangegoods();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mIntegralExchangePresenter != null) {
            mIntegralExchangePresenter.unSubscribe();
            mIntegralExchangePresenter.detachView();
        }
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, IntegralExchangeActivity.class);
        context.startActivity(intent);
    }
}
