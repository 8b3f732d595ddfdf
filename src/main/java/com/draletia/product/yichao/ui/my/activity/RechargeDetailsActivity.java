/*
 * Lists the customer's wallet transactions page by page, with pull-to-refresh and pull-up loading.
 * The type field records which action started the current request. From it, getRechargeDetailsList
 * knows which spinner to stop, whether to clear the list and whether to roll back page.
 * queryRechargeDetailsList sends page and pageSize in the request. The first page loads from
 * initView, and later pages come only from the refresh layout's listener. Each response row is
 * reduced to a title, a signed amount and a short date before it reaches the adapter, which shares
 * mDatas.
 */
package com.draletia.product.yichao.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draletia.product.yichao.R;
import com.draletia.product.yichao.base.BaseActivity;
import com.draletia.product.yichao.model.CustomerInfo;
import com.draletia.product.yichao.model.ResponseModel;
import com.draletia.product.yichao.model.db.CustomerInfoDB;
import com.draletia.product.yichao.presenter.RechargeDetailsPresenter;
import com.draletia.product.yichao.ui.my.adapter.RechargeDetailsAdapter;
import com.draletia.product.yichao.utils.AppUtils;
import com.draletia.product.yichao.utils.ConstantUtils;
import com.draletia.product.yichao.utils.SignUtils;
import com.draletia.product.yichao.utils.StatusCodeUtils;
import com.draletia.product.yichao.utils.T;
import com.draletia.product.yichao.view.RechargeDetailsView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 钱包充值明细 Activity
 *
 */

public class RechargeDetailsActivity extends BaseActivity implements RechargeDetailsView {

  @BindView(R.id.header_center) TextView headerCenter;
  @BindView(R.id.recharge_details_refreshLayout) TwinklingRefreshLayout rechargeDetailsRefreshLayout;
  @BindView(R.id.recharge_details_recyclerview) RecyclerView rechargeDetailsRecyclerview;

  private RechargeDetailsPresenter mRechargeDetailsPresenter;
  private RechargeDetailsAdapter adapter;
  private Context mContext;
  /**
   * Shared with the adapter and only ever changed in place.
   */
  private List<Map<String, Object>> mDatas;

  /**
   * Formats each row's creation time as two-digit month-day followed by hour:minute.
   */
  private SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");

  private CustomerInfoDB mCustomerInfoDB;                   // 客户信息数据表对象
  private CustomerInfo mCustomerInfo;                       // 客户信息对象

  private int type = 0;                                               // 0 数据加载 1 下拉刷新 2 上拉加载更多

  private int page = 1;                             // 页码
  private int pageSize = 20;                         // 条数

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initView();
  }

  private void initView() {
    setContentView(R.layout.activity_recharge_details);
    ButterKnife.bind(this);

    mContext = this;

    headerCenter.setText("明细");

    mRechargeDetailsPresenter = new RechargeDetailsPresenter();
    mRechargeDetailsPresenter.attachView(this);

    // 查询客户信息
    mCustomerInfoDB = CustomerInfoDB.getInstance(mContext);
    // With no stored record, mCustomerInfo stays null, and queryRechargeDetailsList needs it to be
    // set.
    if (mCustomerInfoDB.queryCustomerInfo() != null && mCustomerInfoDB.queryCustomerInfo().size() != 0) {
      mCustomerInfo = mCustomerInfoDB.queryCustomerInfo().get(0);
    }

    mDatas = new ArrayList<>();
    // The first request uses type 0 and page 1, so its response neither clears the list nor rolls
    // back the page.
    loadQueryRechargeDetailsList();
    adapter = new RechargeDetailsAdapter(mContext, mDatas);
    rechargeDetailsRecyclerview.setLayoutManager(new LinearLayoutManager(this));
    rechargeDetailsRecyclerview.setAdapter(adapter);

    SinaRefreshView headerView = new SinaRefreshView(this);
    headerView.setArrowResource(R.mipmap.arrow);
    // An ARGB colour with a fully opaque alpha.
    headerView.setTextColor(0xff745D5C);
    rechargeDetailsRefreshLayout.setHeaderView(headerView);
    LoadingView loadingView = new LoadingView(this);
    rechargeDetailsRefreshLayout.setBottomView(loadingView);
    rechargeDetailsRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {

      @Override
      public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
        type = 1;
        // A refresh restarts at page 1, and its response clears the old rows.
        page = 1;
        loadQueryRechargeDetailsList();
      }

      @Override
      public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
        type = 2;
        // The page is advanced before the request and rolled back if that page comes back empty
        // or fails.
        page++;
        loadQueryRechargeDetailsList();
      }
    });
  }

  @OnClick({R.id.header_left_img})
  public void onViewClicked() {
    finish();
  }

  @Override
  public String queryRechargeDetailsList() {
    Map<String, String> mapHeader = new HashMap<>();
    String date = ConstantUtils.sdf.format(new Date());
    Map<String, Object> map = new HashMap<>();

    // The customer id key here is "customerid", not the "userId" key used by the other screens'
    // queries.
    map.put("customerid", mCustomerInfo.getCustomerid());
    // The page number is read when the request is built, so it must already reflect the refresh or
    // load-more step.
    map.put("pageNow", page);
    map.put("pageSize", pageSize);

    mapHeader.put("sign", SignUtils.getSign(map, date));

    return AppUtils.getJson(mapHeader, map, date, null, null);
  }

  @Override
  public void getRechargeDetailsList(ResponseModel responseModel) {
    // The spinner for the current action is stopped before the result is checked, so it also stops
    // on failure.
    if (type == 1) rechargeDetailsRefreshLayout.finishRefreshing();
    else if (type == 2) rechargeDetailsRefreshLayout.finishLoadmore();

    dissDialog();
    if (responseModel.getRet().equals(StatusCodeUtils.SUCCESS)) {
      List<Map<String, Object>> listMap = (List<Map<String, Object>>) responseModel.getResult();

      // A refresh replaces the rows, while the initial load and load-more append to them.
      if (type == 1) mDatas.clear();
      // Worked case: on page 3, a pull-up sets page to 4. An empty page 4 shows the no-more-data
      // toast and sets page back to 3, so the next pull-up asks for page 4 again.
      if (type == 2) {
        if (listMap == null || listMap.size() == 0) {
          T.show(mContext, "没有更多数据!~");
          page--;
        }
      }

      // A null or empty result stops here and leaves the current rows and the adapter untouched.
      if (listMap == null || listMap.size() == 0) return;

      for (Map<String, Object> stringObjectMap : listMap) {
        Map<String, Object> map = new HashMap<>();

        // The title is set only when TradeTypeName is non-empty, so a row map may lack "title".
        if (AppUtils.isNotEmpty(stringObjectMap.get("TradeTypeName"))) {
          String title = stringObjectMap.get("TradeTypeName").toString();
          map.put("title", title);
        }
        // Money, CrtTime and InOutFlag must be present in every row, since each is read without a
        // null check.
        String money = stringObjectMap.get("Money").toString();
        // SimpleDateFormat.format accepts a Date or a Number of milliseconds; any other type
        // throws IllegalArgumentException.
        String crtTime = sdf.format(stringObjectMap.get("CrtTime"));
        // The flag may arrive as a decimal string such as "1.0", so it is parsed as a double and
        // then truncated.
        double dFlag = Double.valueOf(stringObjectMap.get("InOutFlag").toString());
        int inOutFlag = (int) dFlag;

        // Flag 1 gives a plus sign, so Money "50" becomes "+50"; any other value, including 0,
        // gives "-50".
        if (inOutFlag == 1) map.put("price", "+" + money);
        else map.put("price", "-" + money);

        map.put("date", crtTime);

        mDatas.add(map);
      }
      adapter.notifyDataSetChanged();
    } else {
      // A failed load-more also undoes the page step, while the rows already shown stay in place.
      if (type == 2) page--;
      T.show(mContext, responseModel.getDesc());
    }
  }

  private void loadQueryRechargeDetailsList() {
    showDialog(mContext);
    try {
      // An exception thrown while starting the query is only logged.
      mRechargeDetailsPresenter.queryRechargeDetailsList();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (mRechargeDetailsPresenter != null) {
      mRechargeDetailsPresenter.unSubscribe();
      mRechargeDetailsPresenter.detachView();
    }
  }

  public static void startActivity(Context context) {
    Intent intent = new Intent(context, RechargeDetailsActivity.class);
    context.startActivity(intent);
  }
}
