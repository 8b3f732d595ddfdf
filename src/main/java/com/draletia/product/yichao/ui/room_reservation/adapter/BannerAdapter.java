/*
 * Feeds a ViewPager with hotel pictures. Each page is a new ImageView that loads its picture by
 * server path and opens a photo viewer on tap, and the view itself serves as the page key. Pages
 * cycle through the list by modulo.
 */
package com.draletia.product.yichao.ui.room_reservation.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.draletia.product.yichao.api.RxClient;
import com.draletia.product.yichao.ui.room_reservation.activity.PhotoShowActivity;
import com.draletia.product.yichao.utils.ImageUtils;

import java.util.List;
import java.util.Map;

/**
 * Hotel picture banner. It offers 100 pages for a non-empty list (the auto-advance jumps back
 * before the end), page i showing picture i % size; an empty or null list gives no pages. A page
 * tap opens PhotoShowActivity on that picture.
 */
public class BannerAdapter extends PagerAdapter {
    /**
     * The page count is fixed for any non-empty list; the list size never changes it.
     */
    private static final int PAGE_COUNT = 100;

    private Context mContext;
    private List<Map<String, Object>> mDatas;

    public BannerAdapter(Context context, ViewPager viewPager, List<Map<String, Object>> mDatas) {
        this.mContext = context;
        this.mDatas = mDatas;
    }

    @Override
    public int getCount() {
        return mDatas != null && mDatas.size() != 0 ? PAGE_COUNT : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the ImageView itself as the key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // A fresh view per page. destroyItem removes it again, so only pages the pager keeps alive
        // hold an image.
        ImageView img = new ImageView(mContext);
        img.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // picpath is relative to the server root.
        ImageUtils.showImg(mContext, RxClient.BASE_URL + mDatas.get(position % mDatas.size()).get("picpath"), img);
        // A tap shows the pictures full-screen, opening on this one.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: with 3 pictures, page 7 opens the viewer at 7 % 3 = 1, the same picture
                // the page shows.
                PhotoShowActivity.startActivity(mContext, mDatas, position % mDatas.size());
            }
        });
        // The view is added to the container before it is returned, as the pager expects of
        // instantiateItem.
        container.addView(img);
        return img;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes exactly the view that instantiateItem returned for that page.
        container.removeView((View) object);
    }
}
