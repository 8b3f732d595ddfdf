/*
 * Shows a help page. On creation it binds the layout, sets the title and asks a CommonPresenter to
 * query dynamic content, showing a progress dialog while it waits. queryDynamicInfo builds the
 * signed request JSON. getDynamicInfo receives the reply: on success it appends one WebView per
 * returned item to helpLl, after the views already there; on failure it shows the server's
 * message.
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
 * Describe:帮助
 */

public class HelpActivity extends BaseActivity implements CommonView {
    @BindView(R.id.header_center)
    TextView headerCenter;
    @BindView(R.id.help_content)
    TextView helpContent;
    @BindView(R.id.help_ll)
    LinearLayout helpLl;

    private Context mContext;
    private CommonPresenter mCommonPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        setContentView(R.layout.activity_help);
        ButterKnife.bind(this);
        mContext = this;
        headerCenter.setText(getString(R.string.myyc_help));
        /**
         * 初始化Presenter
         */
        mCommonPresenter = new CommonPresenter();
        mCommonPresenter.attachView(this);

        /**
         * 动态查询
         */
        loadQueryDynamicInfo();

    }

    private void initLp(String content) {
        // Each WebView reuses helpContent's layout parameters object, so every added page gets the
        // same size and margins as that TextView. The cast requires helpContent's parent to be a
        // LinearLayout.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) helpContent.getLayoutParams();
        WebView web = new WebView(mContext);
        web.setLayoutParams(lp);
        AppUtils.toHtml(content, web);
        helpLl.addView(web);

    }

    @OnClick(R.id.header_left_img)
    public void onViewClicked() {
        finish();
    }

    /**
     * 动态查询
     */
    @Override
    public String queryDynamicInfo() {
        Map<String, String> mapHeader = new HashMap<>();
        // The same timestamp string is passed to both the sign and the request JSON.
        String date = ConstantUtils.sdf.format(new Date());
        Map<String, Object> map = new HashMap<>();
        map.put("dynamictypecode", "05");//  动态分类代码（05帮助）
        mapHeader.put("sign", SignUtils.getSign(map, date));
        return AppUtils.getJson(mapHeader, map, date, null, null);
    }

    @Override
    public void getDynamicInfo(ResponseModel responseModel) {
        // Closes the dialog opened in loadQueryDynamicInfo, on both success and failure.
        dissDialog();
        if (responseModel.getRet().equals(StatusCodeUtils.SUCCESS)) {
            // The result is cast to a list of maps, and each map needs a content entry; an item
            // without one throws NullPointerException at toString. Items are appended in list
            // order, so two items give two WebViews stacked one below the other.
            List<Map<String, Object>> list = (List<Map<String, Object>>) responseModel.getResult();
            for (Map<String, Object> map : list) {
                initLp(map.get("content").toString());
            }
        } else {
            T.show(mContext, responseModel.getDesc());
        }
    }

    /**
     * 动态查询
     */
    private void loadQueryDynamicInfo() {
        // getDynamicInfo is the only place that dismisses this dialog.
        showDialog(mContext);
        try {
            mCommonPresenter.queryDynamicInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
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
        Intent intent = new Intent(context, HelpActivity.class);
        context.startActivity(intent);
    }

}
