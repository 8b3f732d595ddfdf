/*
 * Shows the Contact Us screen by loading server-provided content into the layout's WebView.
 * onCreate binds the views, attaches this activity to a CommonPresenter as its CommonView and
 * starts the query behind a progress dialog. queryDynamicInfo supplies the signed JSON request.
 * getDynamicInfo renders each returned entry into contactUsWeb. onDestroy releases the presenter.
 */
package com.draletia.product.yichao.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebView;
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
 * 联系我们
 */
public class ContactUsActivity extends BaseActivity implements CommonView {

    @BindView(R.id.header_center)
    TextView headerCenter;
    @BindView(R.id.contact_us_web)
    WebView contactUsWeb;

    private Context mContext;
    private CommonPresenter mCommonPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        ButterKnife.bind(this);
        mContext = this;
        headerCenter.setText(getString(R.string.title_contact_us));
        mCommonPresenter = new CommonPresenter();
        // The presenter must be attached before loadQueryDynamicInfo, which calls it.
        mCommonPresenter.attachView(this);

        loadQueryDynamicInfo();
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
        // One timestamp string is formatted once for both getSign and getJson, so the signature
        // and the body carry the same value.
        String date = ConstantUtils.sdf.format(new Date());
        Map<String, Object> map = new HashMap<>();
        // Same request as in AboutUsActivity, differing only in this code.
        map.put("dynamictypecode", "08");
        mapHeader.put("sign", SignUtils.getSign(map, date));
        return AppUtils.getJson(mapHeader, map, date, null, null);
    }

    @Override
    public void getDynamicInfo(ResponseModel responseModel) {
        // The dialog from loadQueryDynamicInfo is closed before the result is checked, so it goes
        // away on every reply.
        dissDialog();
        if (responseModel.getRet().equals(StatusCodeUtils.SUCCESS)) {
            List<Map<String, Object>> list = (List<Map<String, Object>>) responseModel.getResult();
            // A null or empty result leaves the WebView as it was laid out and shows no message.
            if (list == null || list.size() == 0) {
                return;
            }
            for (Map<String, Object> map : list) {
                // Each entry must carry a content value. Unlike AboutUsActivity, entries get no
                // views of their own: each is passed, in list order, to the same contactUsWeb.
                String content = map.get("content").toString();

                AppUtils.toHtml(content, contactUsWeb);
            }
        } else {
            // On a non-success code the description goes to T.show and the WebView is left
            // untouched.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCommonPresenter != null) {
            mCommonPresenter.unSubscribe();
            mCommonPresenter.detachView();
        }
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ContactUsActivity.class);
        context.startActivity(intent);
    }
}
