/*
 * Shows the customer's wallet balance and opens the recharge or recharge-history screens. Each
 * onResume shows a dialog and asks a QueryUserInfoPresenter for account info; the presenter calls
 * back queryAccountInfo for the signed request and getAccountInfo with the result. getAccountInfo
 * keeps the raw balance and an integer version string, and the recharge button passes both on to
 * PayOrderActivity. Tapping that button before the first response arrives therefore passes null
 * for both values. The first stored customer record supplies the user id.
 */
package com.draletia.product.yichao.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.draletia.product.yichao.presenter.QueryUserInfoPresenter;
import com.draletia.product.yichao.ui.libertinism.activity.PayOrderActivity;
import com.draletia.product.yichao.utils.AppUtils;
import com.draletia.product.yichao.utils.ConstantUtils;
import com.draletia.product.yichao.utils.SignUtils;
import com.draletia.product.yichao.utils.StatusCodeUtils;
import com.draletia.product.yichao.utils.T;
import com.draletia.product.yichao.view.QueryUserInfoView;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 我的钱包 Activity
 *
 */

public class MyWalletActivity extends BaseActivity implements QueryUserInfoView {

  @BindView(R.id.header_center) TextView headerCenter;
  @BindView(R.id.wallet_tv) TextView walletTv;

  private QueryUserInfoPresenter mQueryUserInfoPresenter;
  private Context mContext;
  /**
   * Raw balance text from the last successful response; null until one arrives.
   */
  private String strMoney;
  /**
   * Account version number from the last successful response, held as an integer string.
   */
  private String version;

  private CustomerInfoDB mCustomerInfoDB;                   // 客户信息数据表对象
  private CustomerInfo mCustomerInfo;                       // 客户信息对象

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initView();
  }

  private void initView() {
    setContentView(R.layout.activity_wallet);
    ButterKnife.bind(this);

    mContext = this;
    headerCenter.setText(getString(R.string.my_myqb));

    mQueryUserInfoPresenter = new QueryUserInfoPresenter();
    mQueryUserInfoPresenter.attachView(this);

    // 查询客户信息
    mCustomerInfoDB = CustomerInfoDB.getInstance(mContext);
    // With no stored record, mCustomerInfo stays null, and queryAccountInfo needs it to be set.
    if (mCustomerInfoDB.queryCustomerInfo() != null && mCustomerInfoDB.queryCustomerInfo().size() != 0) {
      mCustomerInfo = mCustomerInfoDB.queryCustomerInfo().get(0);
    }
  }

  @OnClick({R.id.header_left_img, R.id.wallet_recharge_fl, R.id.wallet_recharge_info_fl})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.header_left_img:
        finish();
        break;
      case R.id.wallet_recharge_fl:
        // Passes type 3 together with the latest balance and version; every other argument is
        // null.
        PayOrderActivity.startActivity(mContext, null, null, 3, null, strMoney, version, null);
        break;
      case R.id.wallet_recharge_info_fl:
        RechargeDetailsActivity.startActivity(mContext);
        break;
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    loadQueryAccountInfo();
  }

  @Override
  public String queryAccountInfo() {
    Map<String, String> mapHeader = new HashMap<>();
    // One timestamp string is shared by the signature and the request body.
    String date = ConstantUtils.sdf.format(new Date());
    Map<String, Object> map = new HashMap<>();

    map.put("userId", mCustomerInfo.getCustomerid());

    mapHeader.put("sign", SignUtils.getSign(map, date));

    return AppUtils.getJson(mapHeader, map, date, null, null);
  }

  @Override
  public void getAccountInfo(ResponseModel responseModel) {
    dissDialog();
    if (responseModel.getRet().equals(StatusCodeUtils.SUCCESS)) {
      Map<String, Object> map = (Map<String, Object>) responseModel.getResult();
      strMoney = map.get("balance").toString();
      // The number may arrive as a decimal, so it is parsed as a double and then truncated: "5.0"
      // becomes 5.0, then 5, then "5".
      double dNum = Double.valueOf(map.get("versionsno").toString());
      int num = (int) dNum;
      version = num + "";
      // The shown text is the balance run through AppUtils.toBigDecimal with a ¥ prefix, while
      // strMoney keeps the unconverted text.
      walletTv.setText("¥" + AppUtils.toBigDecimal(map.get("balance").toString()));
    } else {
      T.show(mContext, responseModel.getDesc());
    }
  }

  private void loadQueryAccountInfo() {
    showDialog(mContext);
    try {
      // An exception thrown while starting the query is only logged here.
      mQueryUserInfoPresenter.queryAccountInfo();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (mQueryUserInfoPresenter != null) {
      // Both calls run only if initView created the presenter.
      mQueryUserInfoPresenter.unSubscribe();
      mQueryUserInfoPresenter.detachView();
    }
  }

  public static void startActivity(Context context) {
    Intent intent = new Intent(context, MyWalletActivity.class);
    context.startActivity(intent);
  }
}
