/*
 * Lists the often entries for the first stored customer and lets the user open one for editing or
 * add a new one. onCreate binds the views and attaches this activity to a CommonManagePresenter.
 * It also hands the adapter the same mDatas list that is later filled. Every onResume reruns the
 * query, so coming back from EditManageActivity refreshes the list. queryOften builds the signed
 * request from the customer's id, and getOften replaces the list contents with the reply.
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
import com.draletia.product.yichao.model.CustomerInfo;
import com.draletia.product.yichao.model.ResponseModel;
import com.draletia.product.yichao.model.db.CustomerInfoDB;
import com.draletia.product.yichao.presenter.CommonManagePresenter;
import com.draletia.product.yichao.ui.my.adapter.CommonManageAdapter;
import com.draletia.product.yichao.utils.AppUtils;
import com.draletia.product.yichao.utils.ConstantUtils;
import com.draletia.product.yichao.utils.SignUtils;
import com.draletia.product.yichao.utils.StatusCodeUtils;
import com.draletia.product.yichao.utils.T;
import com.draletia.product.yichao.view.CommonManageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 常用管理
 */
public class CommonManageActivity extends BaseActivity implements CommonManageView {

    @BindView(R.id.header_center)
    TextView headerCenter;
    @BindView(R.id.com_man_recyclerview)
    RecyclerView comManRecyclerview;

    private CommonManagePresenter mCommonManagePresenter;
    private Context mContext;

    /**
     * Shared with the adapter by reference, so it is changed in place and never reassigned after
     * onCreate.
     */
    private List<Map<String, Object>> mDatas;
    private CommonManageAdapter adapter;
    private CustomerInfoDB mCustomerInfoDB;
    private CustomerInfo mCustomerInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_manage);
        ButterKnife.bind(this);
        mContext = this;
        mDatas = new ArrayList<>();
        mCommonManagePresenter = new CommonManagePresenter();
        mCommonManagePresenter.attachView(this);
        headerCenter.setText(R.string.often_manage);
        mCustomerInfoDB = CustomerInfoDB.getInstance(mContext);
        // The first stored customer supplies the userId for queryOften. With no stored customer
        // there is no list to fetch, so the screen closes.
        if (mCustomerInfoDB.queryCustomerInfo() != null && mCustomerInfoDB.queryCustomerInfo().size() != 0) {
            mCustomerInfo = mCustomerInfoDB.queryCustomerInfo().get(0);
        } else {
            finish();
        }
        // The adapter gets this activity as its item-click listener, and those clicks land in
        // onItemClick.
        adapter = new CommonManageAdapter(mContext, mDatas, this);
        comManRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        comManRecyclerview.setAdapter(adapter);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Passes the clicked row's map, taken from mDatas at the adapter position.
        EditManageActivity.startActivity(mContext, mDatas.get(position));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs on first display, since onResume follows onCreate, so onCreate needs no
        // separate load.
        loadQueryOften();
    }

    @OnClick({R.id.header_left_img, R.id.common_manage_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_left_img:
                finish();
                break;
            case R.id.common_manage_ll:
                // The add row passes null instead of a row map.
                EditManageActivity.startActivity(mContext, null);
                break;
            default:
                break;
        }
    }

    @Override
    public String queryOften() {
        Map<String, String> mapHeader = new HashMap<>();
        // One timestamp string feeds both getSign and getJson, so the signature and the body carry
        // the same value.
        String date = ConstantUtils.sdf.format(new Date());
        Map<String, Object> map = new HashMap<>();
        // Reads mCustomerInfo, which onCreate sets; without a stored customer the screen closes.
        map.put("userId", mCustomerInfo.getCustomerid());
        mapHeader.put("sign", SignUtils.getSign(map, date));
        return AppUtils.getJson(mapHeader, map, date, null, null);
    }

    @Override
    public void getOften(ResponseModel responseModel) {
        dissDialog();
        if (responseModel.getRet().equals(StatusCodeUtils.SUCCESS)) {
            List<Map<String, Object>> list = (List<Map<String, Object>>) responseModel.getResult();
            // Clearing before addAll replaces the rows instead of appending to them, so the reload
            // on each resume never duplicates entries; an empty result leaves the list empty.
            if (mDatas != null) {
                mDatas.clear();
            }
            mDatas.addAll(list);
            // The adapter reads mDatas directly, so this redraw shows the new contents.
            adapter.notifyDataSetChanged();
        } else {
            // On a non-success code the current rows stay as they were and the description goes to
            // T.show.
            T.show(mContext, responseModel.getDesc());
        }
    }

    private void loadQueryOften() {
        showDialog(mContext);
        // Unlike the reply path, an exception thrown while starting the query closes the dialog
        // here and shows a fixed message.
        try {
            mCommonManagePresenter.queryOften();
        } catch (Exception e) {
            e.printStackTrace();
            dissDialog();
            T.show(mContext, "加载失败!~");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCommonManagePresenter != null) {
            mCommonManagePresenter.unSubscribe();
            mCommonManagePresenter.detachView();
        }
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, CommonManageActivity.class);
        context.startActivity(intent);
    }
}
