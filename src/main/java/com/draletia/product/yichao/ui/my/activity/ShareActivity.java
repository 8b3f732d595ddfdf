/*
 * Shows the invite page and hands taps to sharing. onCreate lays out the screen and sets the
 * header title. onViewClicked then routes a tap on the back image or on one of five share rows.
 * Each share row passes the single shared listener to a matching ShareUtils method, after three
 * AppUtils static fields are written. A completed share on any platform shows a toast through the
 * context that initView saved.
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

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.draletia.product.yichao.R;
import com.draletia.product.yichao.base.BaseActivity;
import com.draletia.product.yichao.utils.AppUtils;
import com.draletia.product.yichao.utils.ShareUtils;
import com.draletia.product.yichao.utils.T;

import java.util.HashMap;

/**
 * 邀请有礼页面
 */
public class ShareActivity extends BaseActivity {

    /**
     * Assigned in initView and read by the listener's onComplete to show the toast, so it must be
     * set before any share can complete.
     */
    private Context mContext;
    @BindView(R.id.header_center)
    TextView headerCenter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * setContentView has to run before ButterKnife.bind, because binding looks up headerCenter in
     * the inflated layout and would find nothing earlier.
     */
    private void initView() {
        setContentView(R.layout.activity_share);
        ButterKnife.bind(this);
        mContext = this;

        headerCenter.setText(R.string.my_yqyl);
    }

    @OnClick({R.id.header_left_img,R.id.share_weixin_ll, R.id.share_weixin_p_ll, R.id.share_sms_ll, R.id.share_sina_ll, R.id.share_qq_ll})
    public void onViewClicked(View view) {
        // These three static fields are written on every click, including the back tap, before the
        // switch chooses a target. They are shared across the app, so whatever another screen last
        // wrote is overwritten here.
        AppUtils.IMG_PATH = "http://cdn.example/logo.png";
        AppUtils.URL = "http://a.app.qq.com/o/simple.jsp?pkgname=com.draletia.product.yichao";
        AppUtils.CONTENT = "私聊吧";
        switch (view.getId()) {
            case R.id.header_left_img:
                finish();
                break;
            case R.id.share_weixin_ll:
                ShareUtils.wechatShare(listener);
                break;
            case R.id.share_weixin_p_ll:
                ShareUtils.wechatMomentsShare(listener);
                break;
            case R.id.share_sms_ll:
                ShareUtils.smsShare(listener);
                break;
            case R.id.share_sina_ll:
                ShareUtils.sinaShare(listener);
                break;
            case R.id.share_qq_ll:
                ShareUtils.qqShare(listener);

                break;
            default:
                break;
        }
    }

    /**
     * One listener instance is passed to all five share calls. Only onComplete gives feedback; the
     * error and cancel callbacks leave the screen unchanged.
     */
    private PlatformActionListener listener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            T.show(mContext,"分享成功");
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {

        }

        @Override
        public void onCancel(Platform platform, int i) {

        }
    };


    /**
     * @param context
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ShareActivity.class);
        context.startActivity(intent);
    }

}
