/*
 * Displays the service-terms layout with a fixed header title and closes itself when the header's
 * left image is clicked; startActivity opens it with a plain intent.
 */
package com.draletia.product.yichao.ui.system.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draletia.product.yichao.R;
import com.draletia.product.yichao.base.BaseActivity;

public class ServiceClauseActivity extends BaseActivity {

    @BindView(R.id.header_center)
    TextView headerCenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        setContentView(R.layout.activity_service_clause);
        // Must follow setContentView so the header views exist when binding.
        ButterKnife.bind(this);
        headerCenter.setText("服务条款");
    }

    /**
     * Unlike RegisterActivity's handler this takes no View, since only one id is bound.
     */
    @OnClick(R.id.header_left_img)
    public void onViewClicked() {
        finish();
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ServiceClauseActivity.class);
        context.startActivity(intent);
    }
}
