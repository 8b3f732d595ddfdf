/*
 * Splash screen: shows a full-screen startup image and, after 3000 ms, opens MainActivity with
 * arguments 1 and 2 and finishes. When the launch intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT it
 * finishes at once and sets no timer. The Handler is shared with onDestroy, which cancels any
 * pending launch.
 */
package com.draletia.product.yichao.ui.system.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.draletia.product.yichao.R;
import com.draletia.product.yichao.base.BaseActivity;

public class StartUpActivity extends BaseActivity {

    @BindView(R.id.pager_img)
    ImageView pagerImg;

    private Context mContext;

    private Handler handler;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_pager);
        ButterKnife.bind(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Intent intent = getIntent();

        // 已有任务被带到前台时直接结束启动页
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        } else {
            mContext = this;
            pagerImg.setBackgroundResource(R.mipmap.startup);
            getSharedPreferences("first_start", MODE_PRIVATE);

            // Created in onCreate on the main thread, so the delayed Runnable also runs there; it
            // stays null in the brought-to-front branch, which onDestroy's check allows for.
            handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    MainActivity.startActivity(mContext, 1, 2);
                    finish();
                }
            }, 3000);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the splash (Back) before the delay ends drops the pending launch.
        if (handler != null) {
            // A null token removes every pending callback and message on this handler.
            handler.removeCallbacksAndMessages(null);
        }
    }
}
