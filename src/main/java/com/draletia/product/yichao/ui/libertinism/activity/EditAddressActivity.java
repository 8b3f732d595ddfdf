/*
 * Shows a form for adding a new delivery address or editing an existing one and sends the result
 * through EditAddressPresenter. startActivity parks the address to edit in a static field before
 * launching; initView reads it, choosing add mode when it is null and otherwise prefilling the
 * form and the address id. A tap on the submit button checks that all three inputs are filled,
 * copies them into fields, and asks the presenter to add or update. As the EditAddressView, the
 * activity builds the signed request body from those fields and handles the response in
 * getAddress, closing the screen on success.
 */
package com.draletia.product.yichao.ui.libertinism.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draletia.product.yichao.R;
import com.draletia.product.yichao.base.BaseActivity;
import com.draletia.product.yichao.model.CustomerAddress;
import com.draletia.product.yichao.model.ResponseModel;
import com.draletia.product.yichao.presenter.EditAddressPresenter;
import com.draletia.product.yichao.utils.AppUtils;
import com.draletia.product.yichao.utils.ConstantUtils;
import com.draletia.product.yichao.utils.SignUtils;
import com.draletia.product.yichao.utils.StatusCodeUtils;
import com.draletia.product.yichao.utils.T;
import com.draletia.product.yichao.view.EditAddressView;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class EditAddressActivity extends BaseActivity implements EditAddressView {

    @BindView(R.id.header_center)
    TextView headerCenter;
    @BindView(R.id.add_address_name_et)
    EditText addAddressNameEt;
    @BindView(R.id.add_address_phone_et)
    EditText addAddressPhoneEt;
    @BindView(R.id.add_address_info_et)
    EditText addAddressInfoEt;
    @BindView(R.id.add_address_bt)
    Button addAddressBt;
    private EditAddressPresenter mEditAddressPresenter;
    private Context mContext;
    /**
     * Static, so it outlives any single activity instance and holds whatever startActivity last
     * stored; null selects add mode, otherwise edit mode.
     */
    private static CustomerAddress mCustomerAddress;
    private String name;
    private String phone;
    private String address;
    /**
     * Only set in edit mode; in add mode it stays 0 and is not sent.
     */
    private int id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();

    }

    private void initView() {
        // The content view has to be set before ButterKnife.bind, because bind looks the annotated
        // views up in that layout.
        setContentView(R.layout.activity_edit_address);
        ButterKnife.bind(this);
        mContext=this;
        if (mCustomerAddress==null){
            headerCenter.setText("添加收货地址");
        }else {
            headerCenter.setText("编辑收货地址");
            name=mCustomerAddress.getCustomername();
            phone=mCustomerAddress.getPhoneno();
            address=mCustomerAddress.getAddress();
            // The id is read through toString and parsed, so an address id whose text is "12"
            // becomes 12; text that is not an integer throws NumberFormatException here.
            id=Integer.valueOf(mCustomerAddress.getAddressid().toString());
            addAddressNameEt.setText(name);
            addAddressPhoneEt.setText(phone);
            addAddressInfoEt.setText(address);
        }
        // Created after the views are bound and attached to this activity, which the presenter
        // then uses as its EditAddressView.
        mEditAddressPresenter = new EditAddressPresenter();
        mEditAddressPresenter.attachView(this);

    }


    @OnClick({R.id.header_left_img, R.id.add_address_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_left_img:
                this.finish();
                break;
            case R.id.add_address_bt:
                // The checks run in order name, phone, address; only the first empty input gets a
                // message and nothing is submitted.
                if (!AppUtils.isNotEmpty(addAddressNameEt.getText().toString())) {
                    T.show(mContext, "姓名不能为空!~");
                } else if (!AppUtils.isNotEmpty(addAddressPhoneEt.getText().toString())) {
                    T.show(mContext, "手机号码不能为空!~");
                } else if (!AppUtils.isNotEmpty(addAddressInfoEt.getText().toString())) {
                    T.show(mContext, "详细地址不能为空!~");
                }else {
                     // The inputs are copied into fields before the presenter is called because
                     // addAddress and updateAddress build the request from these fields, not from
                     // the inputs.
                     name = addAddressNameEt.getText().toString();
                     phone = addAddressPhoneEt.getText().toString();
                     address = addAddressInfoEt.getText().toString();

                    if (mCustomerAddress == null) {
                        loadAddAddress();
                    } else {
                        loadUpdateAddress();
                    }
                }
                break;
        }
    }

    @Override
    public String addAddress() {
        // The same formatted timestamp feeds both the signature and getJson, so the sign header
        // and the payload carry one matching time.
        Map<String, String> mapHeader = new HashMap<>();
        String date = ConstantUtils.sdf.format(new Date());
        Map<String, Object> map = new HashMap<>();
        map.put("customerid", AppUtils.userId);
        map.put("customername", name);
        map.put("phoneno", phone);
        map.put("address", address);
        mapHeader.put("sign", SignUtils.getSign(map, date));
        return AppUtils.getJson(mapHeader, map, date, null, null);
    }

    @Override
    public String updateAddress() {
        Map<String, String> mapHeader = new HashMap<>();
        String date = ConstantUtils.sdf.format(new Date());
        Map<String, Object> map = new HashMap<>();
        map.put("customerid", AppUtils.userId);
        map.put("customername", name);
        // Update differs from add only by this addressid entry, which goes in boxed as an Integer.
        map.put("addressid",id);
        map.put("phoneno", phone);
        map.put("address", address);
        mapHeader.put("sign", SignUtils.getSign(map, date));
        return AppUtils.getJson(mapHeader, map, date, null, null);
    }

    @Override
    public void getAddress(ResponseModel responseModel) {
        // The dialog opened by loadAddAddress or loadUpdateAddress is closed first; the server's
        // description is shown whatever the result, but the screen only closes when ret equals the
        // success code.
        dissDialog();
        if (responseModel.getRet().equals(StatusCodeUtils.SUCCESS)) {
            T.show(mContext, responseModel.getDesc());
            this.finish();
        } else {
            T.show(mContext, responseModel.getDesc());
        }
    }

    /**
     * 添加地址
     */
    private void loadAddAddress() {
        // The progress dialog stays up until getAddress closes it, or until the catch below does.
        showDialog(mContext);
        // An exception here is printed, hides the dialog and tells the user.
        try {
            mEditAddressPresenter.addAddress();
        } catch (Exception e) {
            dissDialog();
            T.show(mContext, "添加失败!~");
            e.printStackTrace();
        }
    }

    /**
     * 更新地址
     */
    private void loadUpdateAddress() {
        // On failure the dialog is closed and the error printed, with no message shown to the
        // user.
        showDialog(mContext);
        try {
            mEditAddressPresenter.updateAddress();
        } catch (Exception e) {
            dissDialog();
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is null only if initView threw before creating it; otherwise it is
        // unsubscribed and then detached from this activity.
        if (mEditAddressPresenter != null) {
            mEditAddressPresenter.unSubscribe();
            mEditAddressPresenter.detachView();
        }
    }

    /**
     * The address travels through the static field, not as an intent extra; passing null opens the
     * screen in add mode.
     */
    public static void startActivity(Context mContext, CustomerAddress customerAddress) {
        Intent intent = new Intent(mContext, EditAddressActivity.class);
        mCustomerAddress = customerAddress;
        mContext.startActivity(intent);
    }
}
