/*
 * Shows the About Us screen, whose body comes from a server query rather than from the layout.
 * onCreate binds the views, attaches this activity to a CommonPresenter as its CommonView, then
 * starts the query behind a progress dialog. queryDynamicInfo supplies the signed JSON request.
 * getDynamicInfo takes the reply and adds one WebView per returned entry under aboutUsLl.
 * onDestroy releases the presenter.
 */
package com.draletia.product.yichao.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draletia.product.yichao.R;
import com.draletia.product.yichao.base.BaseActivity;
import com.draletia.product.yichao.model.ResponseModel;
import com.draletia.product.yichao.presenter.CommonPresenter;
import com.draletia.product.yichao.utils.AppUtils;
import com.draletia.product.yichao.utils.ConstantUtils;
import com.draletia.product.yichao.utils.SignUtils;
import com.draletia.product.yichao.utils.StatusCodeUtils;
import com.draletia.product.yichao.utils.T;
import com.draletia.product.yichao.view.CommonView;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseActivity implements CommonView {

    @BindView(R.id.header_center)
    TextView headerCenter;
    @BindView(R.id.about_us_content_tv)
    TextView aboutUsContentTv;
    @BindView(R.id.about_us_ll)
    LinearLayout aboutUsLl;

    private Context mContext;
    private CommonPresenter mCommonPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();

        // The presenter must be attached before loadQueryDynamicInfo calls it, and after initView
        // has bound the views the reply fills.
        mCommonPresenter = new CommonPresenter();
        mCommonPresenter.attachView(this);
        loadQueryDynamicInfo();
    }

    private void initView() {
        setContentView(R.layout.activity_about_us);
        ButterKnife.bind(this);
        mContext = this;
        headerCenter.setText(getString(R.string.title_about_us));
    }

    @OnClick(R.id.header_left_img)
    public void onViewClicked() {
        finish();
    }

    /**
     * 动态维护接口查询
     */
    @Override
    public String queryDynamicInfo() {
        Map<String, String> mapHeader = new HashMap<>();
        // One timestamp string is formatted once and passed to both getSign and getJson, so the
        // signature and the request body carry the same value.
        String date = ConstantUtils.sdf.format(new Date());
        Map<String, Object> map = new HashMap<>();
        // This is the request's only parameter; ContactUsActivity sends the same query with a
        // different code.
        map.put("dynamictypecode", "01");
        mapHeader.put("sign", SignUtils.getSign(map, date));
        return AppUtils.getJson(mapHeader, map, date, null, null);
    }

    @Override
    public void getDynamicInfo(ResponseModel responseModel) {
        dissDialog();
        if (responseModel.getRet().equals(StatusCodeUtils.SUCCESS)) {
            // The result is cast to a list of maps, and each entry must carry a content value,
            // read with toString. Every entry becomes its own WebView, so a reply with two entries
            // adds two.
            List<Map<String, Object>> list = (List<Map<String, Object>>) responseModel.getResult();
            for (Map<String, Object> map : list) {
                String content = map.get("content").toString();

                initLp(content);
            }
        } else {
            // On a non-success code the server's description goes to T.show and no WebView is
            // added.
            T.show(mContext, responseModel.getDesc());
        }
    }

    /**
     * 加载动态维护接口
     */
    private void loadQueryDynamicInfo() {
        showDialog(mContext);
        try {
            mCommonPresenter.queryDynamicInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化布局
     */
    private void initLp(String content) {
        // The cast holds only while aboutUsContentTv sits in a LinearLayout. Each new WebView
        // takes its params and is appended after the existing children of aboutUsLl, in list
        // order.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) aboutUsContentTv.getLayoutParams();
        WebView web = new WebView(mContext);
        web.setLayoutParams(lp);
        AppUtils.toHtml(content, web);
        aboutUsLl.addView(web);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCommonPresenter != null) {
            mCommonPresenter.unSubscribe();
            mCommonPresenter.detachView();
        }
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, AboutUsActivity.class);
        context.startActivity(intent);
    }
}
