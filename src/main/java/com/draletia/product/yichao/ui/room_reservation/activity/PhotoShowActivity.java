/*
 * Shows a full-screen, swipeable gallery of the photos passed to startActivity. The photo list and
 * starting index are stored in static fields before the activity starts. onCreate finishes at once
 * when the list is null; otherwise it sets the pager adapter, shows a one-based position counter
 * that updates on each page selection, and jumps to the starting index. Each page loads its image
 * from RxClient.BASE_URL followed by the entry's "picpath" value, and tapping an image closes the
 * screen.
 */
package com.draletia.product.yichao.ui.room_reservation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.draletia.product.yichao.R;
import com.draletia.product.yichao.api.RxClient;
import com.draletia.product.yichao.base.BaseActivity;
import com.draletia.product.yichao.utils.ImageUtils;

import java.util.List;
import java.util.Map;

public class PhotoShowActivity extends BaseActivity {

    @BindView(R.id.photo_show_index)
    TextView photoShowIndex;
    @BindView(R.id.photo_show_size)
    TextView photoShowSize;
    @BindView(R.id.photo_show_viewpager)
    ViewPager photoShowViewpager;

    /**
     * Set only in startActivity and shared by all instances. The adapter reads it for the page
     * count and for the data of each page.
     */
    private static List<Map<String, Object>> mDatas;
    private static int currentIndex;
    private Context mContext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mDatas == null) { finish(); return; }
        initView();
    }

    private void initView() {
        setContentView(R.layout.activity_photo_show);
        ButterKnife.bind(this);
        mContext = this;
        // The counter is one-based, so currentIndex 0 with five photos shows "1" and "5".
        photoShowIndex.setText("" + (currentIndex + 1));
        photoShowSize.setText("" + mDatas.size());
        photoShowViewpager.setAdapter(adapter);
        photoShowViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // position is zero-based, so selecting the third page shows "3".
                photoShowIndex.setText("" + (position + 1));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Runs after the adapter is set, so the pager has pages to move to. ViewPager clamps an
        // out-of-range index to the first or last page.
        photoShowViewpager.setCurrentItem(currentIndex);
    }

    /**
     * Created when the instance is constructed, before onCreate. Its methods run only after
     * setAdapter, by which point mContext has been assigned.
     */
    private PagerAdapter adapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is the inflated view itself, so identity comparison matches
            // them and destroyItem can remove the object directly.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        @RequiresApi(api = Build.VERSION_CODES.M)
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without attaching so that the view is added exactly once by addView below
            // and can be returned as the page key.
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_photo, container, false);
            ImageView img = view.findViewById(R.id.item_photo_img);
            // Every entry needs a non-null "picpath", since toString is called on it.
            ImageUtils.showImg(mContext, RxClient.BASE_URL + mDatas.get(position).get("picpath").toString(), img);
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager recreate every page on notifyDataSetChanged instead of
            // keeping existing ones.
            return POSITION_NONE;
        }
    };

    /**
     * This method is the way to open the screen, because the intent carries no extras and the list
     * and index reach the activity only through the static fields.
     */
    public static void startActivity(Context mContext, List<Map<String, Object>> photo, int index) {
        Intent intent = new Intent(mContext, PhotoShowActivity.class);
        currentIndex = index;
        mDatas = photo;
        mContext.startActivity(intent);
    }
}
