/*
 * Shows the signed-in customer's comments in a list and opens the editor for a tapped comment.
 * initView binds the views, attaches a MyCommentPresenter and reads the first stored customer
 * record. Each onResume shows a dialog and asks the presenter to run the query; the presenter then
 * calls back queryComments to build the signed request and getComments to deliver the result.
 * Because the query runs on every resume, the list reloads whenever the screen comes back to the
 * front. onDestroy unsubscribes and detaches the presenter.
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
import com.draletia.product.yichao.presenter.MyCommentPresenter;
import com.draletia.product.yichao.ui.my.adapter.MyCommentAdapter;
import com.draletia.product.yichao.utils.AppUtils;
import com.draletia.product.yichao.utils.ConstantUtils;
import com.draletia.product.yichao.utils.SignUtils;
import com.draletia.product.yichao.utils.StatusCodeUtils;
import com.draletia.product.yichao.utils.T;
import com.draletia.product.yichao.view.MyCommentView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的评论 Activity
 *
 */

public class MyCommentActivity extends BaseActivity implements MyCommentView {

  @BindView(R.id.header_center) TextView headerCenter;
  @BindView(R.id.my_comment_recyclerview) RecyclerView myCommentRecyclerview;

  private MyCommentPresenter mMyCommentPresenter;
  private MyCommentAdapter adapter;
  private Context mContext;
  /**
   * Created here and shared with the adapter, so it is changed in place and never reassigned.
   */
  private List<Map<String, Object>> mDatas;

  private CustomerInfoDB mCustomerInfoDB;                   // 客户信息数据表对象
  private CustomerInfo mCustomerInfo;                       // 客户信息对象

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initView();
  }

  private void initView() {
    setContentView(R.layout.activity_my_comment);
    ButterKnife.bind(this);

    headerCenter.setText(getString(R.string.myyc_comment));

    mContext = this;
    mDatas = new ArrayList<>();
    mMyCommentPresenter = new MyCommentPresenter();
    mMyCommentPresenter.attachView(this);

    // 查询客户信息
    mCustomerInfoDB = CustomerInfoDB.getInstance(mContext);
    // Only the first record is used. With no stored record, mCustomerInfo stays null, and
    // queryComments needs it to be set.
    if (mCustomerInfoDB.queryCustomerInfo() != null && mCustomerInfoDB.queryCustomerInfo().size() != 0) {
      mCustomerInfo = mCustomerInfoDB.queryCustomerInfo().get(0);
    }

    adapter = new MyCommentAdapter(mContext, mDatas, this);
    myCommentRecyclerview.setLayoutManager(new LinearLayoutManager(this));
    myCommentRecyclerview.setAdapter(adapter);
  }

  @OnClick(R.id.header_left_img)
  public void onViewClicked() {
    finish();
  }

  @Override
  public void onItemClick(View view, int position) {
    // Passes the raw row map at that position, the same map the adapter shows; the third argument
    // is null here.
    EditCommentActivity.startActivity(mContext, mDatas.get(position), null);
  }

  @Override
  protected void onResume() {
    super.onResume();
    loadQueryComments();
  }

  @Override
  public String queryComments() {
    Map<String, String> mapHeader = new HashMap<>();
    // The same timestamp string feeds both the signature and the request body, so both must use
    // this one value.
    String date = ConstantUtils.sdf.format(new Date());
    Map<String, Object> map = new HashMap<>();

    map.put("userId", mCustomerInfo.getCustomerid());

    mapHeader.put("sign", SignUtils.getSign(map, date));

    return AppUtils.getJson(mapHeader, map, date, null, null);
  }

  @Override
  public void getComments(ResponseModel responseModel) {
    dissDialog();
    if (responseModel.getRet().equals(StatusCodeUtils.SUCCESS)) {
      // The result is cast to a list of row maps without any check.
      List<Map<String, Object>> list = (List<Map<String, Object>>) responseModel.getResult();

      // Clearing and then adding replaces the rows with exactly this response, so repeated resumes
      // do not duplicate entries.
      if (mDatas != null) mDatas.clear();

      mDatas.addAll(list);
      adapter.notifyDataSetChanged();
    } else {
      T.show(mContext, responseModel.getDesc());
    }
  }

  private void loadQueryComments() {
    // If starting the query throws, the dialog is closed and a toast is shown here; errors in the
    // response itself are handled in getComments.
    showDialog(mContext);
    try {
      mMyCommentPresenter.queryComments();
    } catch (Exception e) {
      e.printStackTrace();
      dissDialog();
      T.show(mContext, "加载失败!~");
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (mMyCommentPresenter != null) {
      // Unsubscribes before detaching, and runs only if initView created the presenter.
      mMyCommentPresenter.unSubscribe();
      mMyCommentPresenter.detachView();
    }
  }

  public static void startActivity(Context context) {
    Intent intent = new Intent(context, MyCommentActivity.class);
    context.startActivity(intent);
  }
}
