/*
 * Shows the About screen: a header titled from a string resource and rows that lead to the About
 * Us and Contact Us screens. onCreate sets the layout and does the ButterKnife binding before any
 * click can arrive. A single handler routes all four bound clicks by view id. The new-version row
 * makes no request and always answers with the same fixed message. Other screens open this one
 * through the static startActivity helper.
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
import com.draletia.product.yichao.utils.T;

/**
 * 关于
 */
public class AboutActivity extends BaseActivity {

    @BindView(R.id.header_center)
    TextView headerCenter;

    private Context mContext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        setContentView(R.layout.activity_about);
        // Binding must follow setContentView, because headerCenter is looked up in the layout that
        // was just set.
        ButterKnife.bind(this);
        mContext = this;
        headerCenter.setText(getString(R.string.myyc_about));
    }

    @OnClick({R.id.header_left_img, R.id.about_us_ll, R.id.about_contact_us_ll, R.id.about_new_version_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_left_img:
                finish();
                break;
            case R.id.about_new_version_ll:
                T.show(mContext, "已经是最新版本了!~");
                break;
            case R.id.about_us_ll:
                AboutUsActivity.startActivity(mContext);
                break;
            case R.id.about_contact_us_ll:
                ContactUsActivity.startActivity(mContext);
                break;
            default:
                break;
        }
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }
}
