/*
 * Shows a detail page whose HTML comes from the "content" entry of a map passed in through a
 * static field. startActivity stores the map and then launches the screen. onCreate either closes
 * at once when no map is present, or inflates the layout, binds the views, configures the WebView
 * and hands the content to AppUtils.toHtml.
 */
package com.draletia.product.yichao.ui.libertinism.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draletia.product.yichao.R;
import com.draletia.product.yichao.base.BaseActivity;
import com.draletia.product.yichao.utils.AppUtils;

import java.util.Map;

public class PlayInfoActivity extends BaseActivity {

    @BindView(R.id.header_center)
    TextView headerCenter;
    @BindView(R.id.play_webview)
    WebView playWebview;
    /**
     * Shared by all instances and replaced only by the next startActivity call, so the last map
     * stays referenced after this screen closes.
     */
    private static Map<String, Object> mapPlay;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceStates) {
        super.onCreate(savedInstanceStates);
        // In a fresh process this static field starts as null, so the screen finishes here instead
        // of dereferencing it in initView.
        if (mapPlay == null) { finish(); return; }
        initView();
    }

    private void initView() {
        // The layout must be set before ButterKnife.bind, which looks up the annotated views in
        // it.
        setContentView(R.layout.activity_play);
        ButterKnife.bind(this);
        headerCenter.setText("详情页");
        WebSettings webSettings = playWebview.getSettings();
        // Together with overview mode, this lets the page lay out at a wide viewport and then
        // scale down to fit the screen width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // This requires mapPlay to hold a non-null "content" entry, otherwise it throws here.
        AppUtils.toHtml(mapPlay.get("content").toString(), playWebview);
    }

    @OnClick(R.id.header_left_img)
    public void onViewClicked() {
        finish();
    }

    public static void startActivity(Context context, Map<String, Object> map) {
        Intent intent = new Intent(context, PlayInfoActivity.class);
        mapPlay = map;
        context.startActivity(intent);
    }
}
