/*
 * Shows the delivery addresses of the first stored customer record in a list, and lets the user
 * pick one for an order, edit one, delete one or add a new one. initView binds the views, attaches
 * the presenter and hands the shared mDatas list to the adapter. Each onResume loads the list
 * through the presenter. queryAddressList and deleteAddress build the signed request bodies, and
 * getAddressList and getDeleteAddress handle the replies. Picking a row replaces the locally
 * stored address with a copy of that row and opens PayOrderActivity with the listMap set by
 * startActivity.
 */
package com.draletia.product.yichao.ui.libertinism.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draletia.product.yichao.R;
import com.draletia.product.yichao.base.BaseActivity;
import com.draletia.product.yichao.model.CustomerAddress;
import com.draletia.product.yichao.model.CustomerInfo;
import com.draletia.product.yichao.model.ResponseModel;
import com.draletia.product.yichao.model.db.CustomerAddressDB;
import com.draletia.product.yichao.model.db.CustomerInfoDB;
import com.draletia.product.yichao.presenter.SelectAddressPresenter;
import com.draletia.product.yichao.ui.libertinism.adapter.SelectAddressAdapter;
import com.draletia.product.yichao.utils.AppUtils;
import com.draletia.product.yichao.utils.ConstantUtils;
import com.draletia.product.yichao.utils.SignUtils;
import com.draletia.product.yichao.utils.StatusCodeUtils;
import com.draletia.product.yichao.utils.T;
import com.draletia.product.yichao.view.SelectAddressView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述: 选择收货地址页面
 */

public class SelectAddressActivity extends BaseActivity implements SelectAddressView {

    @BindView(R.id.header_center)
    TextView headerCenter;
    @BindView(R.id.select_address_recyclerview)
    RecyclerView selectAddressRecyclerview;
    @BindView(R.id.select_address_bt)
    Button selectAddressBt;
    /**
     * Attached to this view in initView and released in onDestroy.
     */
    private SelectAddressPresenter mSelectAddressPresenter;
    private CustomerAddressDB mCustomerAddressDB;//收获地址实体类的数据库
    private CustomerInfoDB mCustomerInfoDB;//用戶实体类的数据库
    private CustomerInfo mCustomerInfo;//用戶实体类
    /**
     * Same list instance the adapter holds, so it is refilled in place with clear and addAll
     * rather than reassigned; a new list would not reach the adapter.
     */
    private List<CustomerAddress> mDatas;
    private SelectAddressAdapter adapter;
    private Context mContext;
    /**
     * Carries the id chosen on a delete click across the confirm dialog, until deleteAddress puts
     * it in the request.
     */
    private int addressid;//收货地址id
    /**
     * Set by startActivity and passed to the adapter in initView.
     */
    private static CustomerAddress mCustomerAddress;//收货地址实体类
    /**
     * Set by startActivity and forwarded unchanged to PayOrderActivity when a row is picked.
     */
    private static List<Map<String, Object>> listMap;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // The layout must be set before ButterKnife.bind, which looks the annotated views up in
        // it.
        setContentView(R.layout.activity_select_address);
        ButterKnife.bind(this);
        mContext = this;

        mDatas = new ArrayList<>();
        headerCenter.setText("选择收货地址");

        mSelectAddressPresenter = new SelectAddressPresenter();
        mSelectAddressPresenter.attachView(this);

        mCustomerAddressDB = CustomerAddressDB.getInstance(mContext);
        mCustomerInfoDB = CustomerInfoDB.getInstance(mContext);

        // Only the first customer row is used; with an empty or null result mCustomerInfo stays
        // null.
        if (mCustomerInfoDB.queryCustomerInfo() != null && mCustomerInfoDB.queryCustomerInfo().size() != 0) {
            mCustomerInfo = mCustomerInfoDB.queryCustomerInfo().get(0);
        }

        adapter = new SelectAddressAdapter(mContext, mDatas, this, mCustomerAddress);
        selectAddressRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        selectAddressRecyclerview.setAdapter(adapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so changes made in the edit screen show up when the user
        // returns here.
        loadQueryAddressList();//收货地址列表
    }

    @OnClick({R.id.header_left_img, R.id.select_address_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_address_bt://新地址
                // A null address opens the edit screen for a new entry.
                EditAddressActivity.startActivity(mContext, null);
                break;
            case R.id.header_left_img:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(View v, int position) {
        // One handler serves three views inside a row; the view id picks the action and position
        // selects the row in mDatas.
        switch (v.getId()) {
            case R.id.item_sel_address_root:
                //选择地址后跳转下单页面
                if(mCustomerAddressDB.queryAddress() != null && mCustomerAddressDB.queryAddress().size() != 0){//先将选择的地址入库之前先删除它
                    mCustomerAddressDB.deleteAll();
                }
                // Copies only id, phone, address and name from the row.
                CustomerAddress address = new CustomerAddress();
                address.setAddressid(mDatas.get(position).getAddressid());
                address.setPhoneno(mDatas.get(position).getPhoneno());
                address.setAddress(mDatas.get(position).getAddress());
                address.setCustomername(mDatas.get(position).getCustomername());
                mCustomerAddressDB.insert(address);
                // Finishing before the start takes this screen off the back stack, so back from
                // the pay screen does not return here.
                finish();
                PayOrderActivity.startActivity(mContext, address, listMap, 2, null, null, null,null);
                break;
            case R.id.item_sel_address_edit://编辑地址
                EditAddressActivity.startActivity(mContext, mDatas.get(position));
                break;
            case R.id.item_sel_address_delete://删除地址
                // The id is turned to text and parsed as an int, e.g. 42L becomes "42" and then
                // 42, so it must fit in an int.
                addressid = Integer.valueOf(mDatas.get(position).getAddressid().toString());
                deleteDialog();
                break;
        }
    }

    /**
     * 删除提示
     */
    private void deleteDialog() {
        // Confirm sends the delete request; cancel only dismisses the dialog.
        android.support.v7.app.AlertDialog.Builder alertDialog = new android.support.v7.app.AlertDialog.Builder(mContext);
        alertDialog.setTitle("确认删除吗？");
        alertDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                loadDeleteAddress();
            }
        });
        alertDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog.show();
    }

    @Override
    public String queryAddressList() {
        // The payload holds only customerid; the same date string feeds both the sign and the
        // body, so the two stay consistent.
        Map<String, String> mapHeader = new HashMap<>();
        String date = ConstantUtils.sdf.format(new Date());
        Map<String, Object> map = new HashMap<>();
        map.put("customerid", mCustomerInfo.getCustomerid());
        mapHeader.put("sign", SignUtils.getSign(map, date));
        return AppUtils.getJson(mapHeader, map, date, null, null);
    }

    @Override
    public void getAddressList(ResponseModel responseModel) {
        // Closes the progress dialog opened by loadQueryAddressList, whatever the outcome.
        dissDialog();
        if (responseModel.getRet().equals(StatusCodeUtils.SUCCESS)) {
            List<Map<String, Object>> mapList = (List<Map<String, Object>>) responseModel.getResult();
            List<CustomerAddress> addresses = new ArrayList<>();
            for (Map<String, Object> stringObjectMap : mapList) {
                CustomerAddress address = new CustomerAddress();
                // The id is parsed as a double and truncated to long, e.g. "42.0" gives 42.0 and
                // then 42.
                double dId = Double.valueOf(stringObjectMap.get("addressid").toString());
                long iId = (long)dId;
                address.setAddressid(iId);
                address.setCustomername(stringObjectMap.get("customername").toString());
                address.setPhoneno(stringObjectMap.get("phoneno").toString());
                address.setAddress(stringObjectMap.get("address").toString());
                addresses.add(address);
            }
            // Clearing and refilling in place keeps the adapter's reference valid before
            // notifyDataSetChanged.
            if (mDatas != null) {
                mDatas.clear();
            }
            mDatas.addAll(addresses);
            adapter.notifyDataSetChanged();//更新选择收货地址界面
        } else {
            // On failure the server description is shown and the current list is left as is.
            T.show(mContext, responseModel.getDesc());
        }
    }

    @Override
    public String deleteAddress() {
        Map<String, String> mapHeader = new HashMap<>();
        String date = ConstantUtils.sdf.format(new Date());
        Map<String, Object> map = new HashMap<>();
        // Uses the id stored when the delete button was tapped.
        map.put("addressid", addressid);
        mapHeader.put("sign", SignUtils.getSign(map, date));
        return AppUtils.getJson(mapHeader, map, date, null, null);
    }

    @Override
    public void getDeleteAddress(ResponseModel responseModel) {
        dissDialog();
        if (responseModel.getRet().equals(StatusCodeUtils.SUCCESS)) {
            // On success the whole local address store is cleared when queryAddress(addressid)
            // returns non-null, then the list is reloaded.
            if (mCustomerAddressDB.queryAddress(addressid) != null) {//删除地址的数据库
                mCustomerAddressDB.deleteAll();
            }
            T.show(mContext, responseModel.getDesc());
            loadQueryAddressList();
        } else {
            T.show(mContext, responseModel.getDesc());
        }
    }

    /**
     * 加载收货地址列表
     */
    private void loadQueryAddressList() {
        // Opens the progress dialog that dissDialog closes in the result callbacks; an exception
        // from the presenter is printed and not rethrown.
        showDialog(mContext);
        try {
            mSelectAddressPresenter.queryAddressList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载删除地址
     */
    private void loadDeleteAddress() {
        showDialog(mContext);
        try {
            mSelectAddressPresenter.deleteAddress();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mSelectAddressPresenter != null) {
            // Unsubscribes the pending requests before detaching the view.
            mSelectAddressPresenter.unSubscribe();
            mSelectAddressPresenter.detachView();
        }
    }

    /**
     * Stores address and list in the static fields before launching. A bare Intent would leave
     * values from an earlier launch.
     */
    public static void startActivity(Context act, CustomerAddress address,List<Map<String, Object>> list) {
        Intent intent = new Intent(act, SelectAddressActivity.class);
        mCustomerAddress = address;
        listMap = list;
        // initView reads mCustomerAddress and onItemClick reads listMap.
        act.startActivity(intent);
    }

}
