/*
 * Shows the details of one offer taken from the map given to startActivity. The map travels in the
 * static mData, not in the Intent, so startActivity sets it before the activity starts. initView
 * fills in the image, title, area name, date range and HTML content. Each is set only when
 * AppUtils.isNotEmpty accepts its value, and any other view keeps its layout default.
 */
package com.draletia.product.yichao.ui.room_reservation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draletia.product.yichao.R;
import com.draletia.product.yichao.api.RxClient;
import com.draletia.product.yichao.base.BaseActivity;
import com.draletia.product.yichao.utils.AppUtils;
import com.draletia.product.yichao.utils.ImageUtils;

import java.text.SimpleDateFormat;
import java.util.Map;

public class FavourableInfoActivity extends BaseActivity {


    @BindView(R.id.header_center)
    TextView headerCenter;
    @BindView(R.id.favour_info_img)
    ImageView favourInfoImg;
    @BindView(R.id.favour_info_title)
    TextView favourInfoTitle;
    @BindView(R.id.favour_info_cuxiao)
    TextView favourInfoCuxiao;
    @BindView(R.id.favour_info_time)
    TextView favourInfoTime;
    @BindView(R.id.favour_info_content)
    TextView favourInfoContent;
    private Context mContext;
    /**
     * This is static so startActivity can hand over the map without putting it into the Intent; it
     * stays set after the screen closes.
     */
    private static Map<String, Object> mData;
    /**
     * Used for both ends of the offer period shown in favourInfoTime.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        setContentView(R.layout.activity_favourable_info);
        ButterKnife.bind(this);
        mContext = this;
        headerCenter.setText("优惠活动");
        // With no map handed over, every view keeps its layout default.
        if (null == mData) return;
        if (AppUtils.isNotEmpty(mData.get("picPath"))) {
            // picPath is appended to RxClient.BASE_URL, so it is expected to be a path relative to
            // that base.
            ImageUtils.showImg(mContext,
                    RxClient.BASE_URL + mData.get("picPath").toString(), favourInfoImg);
        }
        if (AppUtils.isNotEmpty(mData.get("title"))) favourInfoTitle.setText(mData.get("title").toString());
        if (AppUtils.isNotEmpty(mData.get("cityAreaName")))
            favourInfoCuxiao.setText(mData.get("cityAreaName").toString());
        if (AppUtils.isNotEmpty(mData.get("startdate")) && AppUtils.isNotEmpty(mData.get("finishdate")))
            favourInfoTime.setText(sdf.format(mData.get("startdate")) + "~" + sdf.format(mData.get("finishdate")));
        if (AppUtils.isNotEmpty(mData.get("content"))) {
            // Html.fromHtml turns the HTML markup in content into styled text, so the tags are not
            // shown literally.
            CharSequence cs = Html.fromHtml(mData.get("content").toString());
            favourInfoContent.setText(cs);
        }

    }

    @OnClick(R.id.header_left_img)
    public void onViewClicked() {
        finish();
    }

    public static void startActivity(Context context, Map<String, Object> map) {
        Intent intent = new Intent(context, FavourableInfoActivity.class);
        // mData must be assigned before startActivity, because initView reads it when the new
        // activity is created.
        mData = map;
        context.startActivity(intent);
    }
}
