/*
 * Collects a recipient name, address and phone for exchanging an item with points, and sends them
 * to a CreateIntegralPresenter along with the item id held in the static goodId. startActivity
 * must store that id before launching, and onCreate closes the screen when no id is set. Tapping
 * the right header text checks the three fields, copies them into instance fields, shows a
 * progress dialog and asks the presenter to run the request. createIntegralgoods turns those
 * fields into signed request JSON. getCreateIntegralgoods hides the dialog, shows the server's
 * message and closes the screen on success.
 */
package com.draletia.product.yichao.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draletia.product.yichao.R;
import com.draletia.product.yichao.base.BaseActivity;
import com.draletia.product.yichao.model.ResponseModel;
import com.draletia.product.yichao.presenter.CreateIntegralPresenter;
import com.draletia.product.yichao.utils.AppUtils;
import com.draletia.product.yichao.utils.ConstantUtils;
import com.draletia.product.yichao.utils.SignUtils;
import com.draletia.product.yichao.utils.StatusCodeUtils;
import com.draletia.product.yichao.utils.T;
import com.draletia.product.yichao.view.CreateIntegralView;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Describe:兑换填写信息页面
 */

public class ExchangeInfoActivity extends BaseActivity implements CreateIntegralView {

    @BindView(R.id.header_left_img)
    ImageView headerLeftImg;
    @BindView(R.id.header_left_tv)
    TextView headerLeftTv;
    @BindView(R.id.header_center)
    TextView headerCenter;
    @BindView(R.id.header_right_tv)
    TextView headerRightTv;
    @BindView(R.id.exchange_info_name_et)
    EditText exchangeInfoNameEt;
    @BindView(R.id.exchange_info_address_et)
    EditText exchangeInfoAddressEt;
    @BindView(R.id.exchange_info_phone_et)
    EditText exchangeInfoPhoneEt;

    private CreateIntegralPresenter mCreateIntegralPresenter;
    private Context mContext;
    private String userName;// 用户名
    private String userMobile;//用户电话
    private String userAddr;//地址
    /**
     * This field is static and is set by startActivity rather than read from the Intent. It holds
     * the id from the most recent startActivity call, shared by every instance; when the process
     * was restarted it is null and the screen closes.
     */
    private static String goodId;//兑换物品id

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returning before initView leaves the presenter null, which is why onDestroy checks it
        // before using it.
        if (goodId == null) { finish(); return; }
        initView();
    }

    private void initView() {
        setContentView(R.layout.activity_exchange_info);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        mContext = ExchangeInfoActivity.this;

        /**
         * 初始化Presenter
         */
        mCreateIntegralPresenter = new CreateIntegralPresenter();
        mCreateIntegralPresenter.attachView(this);

        // Shows text buttons on both sides of the header in place of the left image, matching the
        // two ids handled in onViewClicked.
        headerLeftImg.setVisibility(View.GONE);
        headerLeftTv.setVisibility(View.VISIBLE);
        headerRightTv.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.header_left_tv, R.id.header_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_left_tv://返回
                finish();
                break;
            case R.id.header_right_tv://提交
                // The checks run in the order name, address, phone and stop at the first field
                // that AppUtils.isNotEmpty rejects, so only one message appears; an empty name
                // with an empty phone reports only the name.
                if (!AppUtils.isNotEmpty(exchangeInfoNameEt.getText())) {
                    T.show(mContext, "收件人姓名不能为空!~");
                    return;
                }
                if (!AppUtils.isNotEmpty(exchangeInfoAddressEt.getText())) {
                    T.show(mContext, "收件人地址不能为空!~");
                    return;
                }
                if (!AppUtils.isNotEmpty(exchangeInfoPhoneEt.getText())) {
                    T.show(mContext, "手机号码不能为空!~");
                    return;
                }
                // The text is copied into fields here because createIntegralgoods reads these
                // fields, not the EditTexts.
                userName = exchangeInfoNameEt.getText().toString();
                userMobile = exchangeInfoPhoneEt.getText().toString();
                userAddr = exchangeInfoAddressEt.getText().toString();
                loadCreateIntegralgoods();
                break;
        }
    }

    @Override
    public String createIntegralgoods() {
        Map<String, String> mapHeader = new HashMap<>();
        // The same timestamp string goes into both the signature and the request JSON, so both
        // carry the same moment.
        String date = ConstantUtils.sdf.format(new Date());

        Map<String, Object> map = new HashMap<>();
        map.put("userId", AppUtils.userId);
        map.put("goodId", goodId);
        map.put("userName", userName);
        map.put("userMobile", userMobile);
        map.put("userAddr", userAddr);
        mapHeader.put("sign", SignUtils.getSign(map, date));
        return AppUtils.getJson(mapHeader, map, date, null, null);
    }

    @Override
    public void getCreateIntegralgoods(ResponseModel responseModel) {
        dissDialog();
        // Both branches show the server's desc text. Only a ret equal to StatusCodeUtils.SUCCESS
        // closes the screen; on any other ret the form stays filled for another try.
        if (responseModel.getRet().equals(StatusCodeUtils.SUCCESS)) {
            T.show(mContext, responseModel.getDesc());
            finish();
        } else {
            T.show(mContext, responseModel.getDesc());
        }
    }

    private void loadCreateIntegralgoods() {
        // The dialog opened here is closed in getCreateIntegralgoods.
        showDialog(mContext);
        try {
            mCreateIntegralPresenter.createIntegralgoods();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCreateIntegralPresenter != null) {
            mCreateIntegralPresenter.unSubscribe();
            mCreateIntegralPresenter.detachView();
        }
    }

    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, ExchangeInfoActivity.class);
        // The id is stored before the launch so that onCreate of the new instance can read it.
        goodId = id;
        context.startActivity(intent);

    }
}
