/*
 * Shows two switchable two-column staggered lists, one of play entries and one of products, each
 * inside its own pull-to-refresh layout that also loads more at the bottom. Checking a tab or
 * pulling on a list resets that list's paging fields and calls the presenter's matching query. The
 * view's query methods build a signed JSON body from those fields, and the get methods take the
 * reply: a first-page load clears the list, results are appended, and the page is stepped back
 * when a load-more returns nothing or fails. Product queries also carry the latest latitude and
 * longitude from the location callback.
 */
package com.draletia.product.yichao.ui.libertinism.fragment;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.draletia.product.yichao.R;
import com.draletia.product.yichao.base.BaseFragment;
import com.draletia.product.yichao.model.ResponseModel;
import com.draletia.product.yichao.presenter.LibertinismPresenter;
import com.draletia.product.yichao.ui.libertinism.activity.BuyCarActivity;
import com.draletia.product.yichao.ui.libertinism.activity.BuyInfoActivity;
import com.draletia.product.yichao.ui.libertinism.activity.PlayInfoActivity;
import com.draletia.product.yichao.ui.libertinism.adapter.BuyAdapter;
import com.draletia.product.yichao.ui.libertinism.adapter.PlayAdapter;
import com.draletia.product.yichao.utils.AppUtils;
import com.draletia.product.yichao.utils.ConstantUtils;
import com.draletia.product.yichao.utils.LocationUtils;
import com.draletia.product.yichao.utils.SignUtils;
import com.draletia.product.yichao.utils.StatusCodeUtils;
import com.draletia.product.yichao.utils.T;
import com.draletia.product.yichao.view.LibertinismView;
import com.draletia.product.yichao.view.MvpView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LibertinismFragment extends BaseFragment implements LibertinismView {

    @BindView(R.id.header_left_img)
    ImageView headerLeftImg;
    @BindView(R.id.header_center)
    TextView headerCenter;
    @BindView(R.id.header_right_img)
    ImageView headerRightImg;
    /**
     * Holds the binding returned in onCreateView; onDestroyView releases it, which nulls every
     * bound view field.
     */
    Unbinder unbinder;
    @BindView(R.id.fragment_libertinism_rb_l)
    RadioButton fragmentLibertinismRbL;
    @BindView(R.id.fragment_libertinism_rb_r)
    RadioButton fragmentLibertinismRbR;
    @BindView(R.id.fragment_libertinism_rg)
    RadioGroup fragmentLibertinismRg;
    @BindView(R.id.libertinism_recyclerview_play)
    RecyclerView libertinismRecyclerviewPlay;
    @BindView(R.id.libertinism_recyclerview_buy)
    RecyclerView libertinismRecyclerviewBuy;
    @BindView(R.id.libertinism_location_ll)
    LinearLayout libertinismLocationLl;
    @BindView(R.id.libertinism_location_tv)
    TextView libertinismLocationTv;
    @BindView(R.id.play_refreshLayout)
    TwinklingRefreshLayout playRefreshLayout;
    @BindView(R.id.buy_refreshLayout)
    TwinklingRefreshLayout buyRefreshLayout;
    private PlayAdapter playAdapter;
    private BuyAdapter buyAdapter;
    private List<Map<String, Object>> mDatasPlay;
    private List<Map<String, Object>> mDatasBuy;
    private LibertinismPresenter mLibertinismPresenter;
    /**
     * The same object as this fragment, set in initView and handed to both adapters.
     */
    private MvpView mvpView;
    /**
     * Load mode for the play list: 0 before any refresh, 1 for a first-page load that replaces the
     * list, and 2 for a load-more that appends; getDynamicInfoByJuban branches on it.
     */
    private int type = 0;
    /**
     * Same meaning as type, but for the product list and getProductInfo.
     */
    private int type1 = 0;
    /**
     * 1-based page index sent as pageIndex for the play list.
     */
    private int page = 1;
    /**
     * 1-based page counter for the product list, from which pageNo and pageSize are derived.
     */
    private int page1 = 1;
    /**
     * Start offset of the product window, sent as pageno; for page1 = 3 it is (3 - 1) * 20 = 40.
     */
    private int pageNo = 0;
    /**
     * Sent as pagesize, but it tracks the end of the product window rather than its length: after
     * a load-more to page1 = 3 it is 3 * 20 = 60.
     */
    private int pageSize = 20;
    /**
     * Fixed step of 20, copied from pageSize's starting value, so pageSize must stay declared
     * above it; it is the play list's page size and the unit that every product window is counted
     * in.
     */
    private int pageEnd=pageSize;
    /**
     * Last coordinates from a successful fix; they stay 0.0 until the first fix and are sent with
     * every product query.
     */
    private double lat;
    private double lon;
    private LocationUtils mLocationUtils;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_libertinism, container, false);
        // Binding must come before initView, which uses the bound views at once.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {

        mvpView = this;
        mDatasPlay = new ArrayList<>();
        mDatasBuy = new ArrayList<>();
        // The listener is the field at the end of the class; only its success path writes lat, lon
        // and the location text.
        mLocationUtils = new LocationUtils(getActivity(), locationListener);
        mLocationUtils.initLocation();
        headerLeftImg.setVisibility(View.GONE);
        headerCenter.setText("玩乐");

        mLibertinismPresenter = new LibertinismPresenter();
        mLibertinismPresenter.attachView(this);

        //加载数据
        loadQueryDynamicInfoByJuban();

        //recyclerview适配器
        playAdapter = new PlayAdapter(getActivity(), mDatasPlay, mvpView);
        //设置是布局管理器为2列的网格布局
        libertinismRecyclerviewPlay.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        libertinismRecyclerviewPlay.setAdapter(playAdapter);

        //recyclerview适配器
        buyAdapter = new BuyAdapter(getActivity(), mDatasBuy, mvpView);
        //设置是布局管理器为2列的网格布局
        libertinismRecyclerviewBuy.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        libertinismRecyclerviewBuy.setAdapter(buyAdapter);

        // Both lists get the same pull-down header and bottom loader, but each layout is given its
        // own instances, so the buy list builds a second set below.
        SinaRefreshView headerView = new SinaRefreshView(getActivity());
        headerView.setArrowResource(R.mipmap.arrow);
        // Opaque ARGB colour for the header text.
        headerView.setTextColor(0xff745D5C);
        playRefreshLayout.setHeaderView(headerView);

        LoadingView loadingView = new LoadingView(getActivity());
        playRefreshLayout.setBottomView(loadingView);

        playRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // Refresh goes back to page 1 and marks type 1, so the reply replaces the play
                // list instead of appending to it.
                type = 1;
                page = 1;
                loadQueryDynamicInfoByJuban();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // page is advanced before the request and stepped back in getDynamicInfoByJuban if
                // nothing comes back or the reply is a failure.
                type = 2;
                page++;
                loadQueryDynamicInfoByJuban();
            }
        });

        SinaRefreshView headerView1 = new SinaRefreshView(getActivity());
        headerView1.setArrowResource(R.mipmap.arrow);
        headerView1.setTextColor(0xff745D5C);
        buyRefreshLayout.setHeaderView(headerView1);

        LoadingView loadingView1 = new LoadingView(getActivity());
        buyRefreshLayout.setBottomView(loadingView1);

        buyRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // type1 = 1 makes getProductInfo clear the product list before adding the reply.
                type1 = 1;
                page1 = 1;
                // Refresh restarts the window at offset 0 with one step's size.
                pageNo=0;
                pageSize=pageEnd;
                loadQueryProductInfo();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                type1 = 2;
                page1++;
                // For page1 = 2 the window is pageno 20 and pagesize 40. Every caller of
                // loadQueryProductInfo sets pageNo first, so when a reply steps page1 and pageSize
                // back, pageNo is left as it is.
                pageNo=(page1-1)*pageEnd;
                pageSize=page1*pageEnd;
                loadQueryProductInfo();
            }
        });

        // Checking a tab shows that tab's layout and list, hides the other, and reloads from the
        // first page; only the product tab shows the location row and the header's right image.
        fragmentLibertinismRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkViewId) {
                switch (checkViewId) {
                    case R.id.fragment_libertinism_rb_l:
                        //玩乐
                        type = 1;
                        page = 1;
                        libertinismLocationLl.setVisibility(View.GONE);
                        headerRightImg.setVisibility(View.GONE);
                        buyRefreshLayout.setVisibility(View.GONE);
                        playRefreshLayout.setVisibility(View.VISIBLE);
                        libertinismRecyclerviewPlay.setVisibility(View.VISIBLE);
                        libertinismRecyclerviewBuy.setVisibility(View.GONE);
                        loadQueryDynamicInfoByJuban();
                        break;
                    case R.id.fragment_libertinism_rb_r:
                        //商品
                        type1 = 1;
                        page1 = 1;
                        pageNo=0;
                        pageSize=pageEnd;
                        libertinismLocationLl.setVisibility(View.VISIBLE);
                        headerRightImg.setVisibility(View.VISIBLE);
                        buyRefreshLayout.setVisibility(View.VISIBLE);
                        playRefreshLayout.setVisibility(View.GONE);
                        libertinismRecyclerviewPlay.setVisibility(View.GONE);
                        libertinismRecyclerviewBuy.setVisibility(View.VISIBLE);
                        loadQueryProductInfo();
                        break;
                }
            }
        });
    }


    @Override
    public void onItemClick(View view, int position) {
        // The clicked view's id decides which list the position indexes; clicks on any other id
        // are ignored.
        switch (view.getId()) {
            case R.id.item_liberinism_ll:
                //跳转到玩乐详情页面
                PlayInfoActivity.startActivity(getActivity(), mDatasPlay.get(position));
                break;
            case R.id.item_buy_ll:
                //跳转到商品详情页面
                BuyInfoActivity.startActivity(getActivity(), mDatasBuy.get(position));
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields, so the steps after it must not touch them.
        unbinder.unbind();
        if (mLibertinismPresenter != null) {
            mLibertinismPresenter.unSubscribe();
            mLibertinismPresenter.detachView();
        }
        // Pairs with the initLocation call made in initView.
        mLocationUtils.stopLocation();
    }

    /**
     * Bound to the header's right image, which is shown only on the product tab.
     */
    @OnClick(R.id.header_right_img)
    public void onViewClicked() {
        BuyCarActivity.startActivity(getActivity());
    }

    /**
     * 加载动态信息  type==0为加载默认页数  type==1为加载第一页
     */
    private void loadQueryDynamicInfoByJuban() {
        // The dialog opened here is dismissed in getDynamicInfoByJuban; an exception from the
        // presenter call is printed and not rethrown.
        showDialog();
        try {
            mLibertinismPresenter.queryDynamicInfoByJuban();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String queryDynamicInfoByJuban() {
        Map<String, String> mapHeader = new HashMap<>();
        String date = ConstantUtils.sdf.format(new Date());
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("pageIndex", page);
        map.put("pageSize", pageEnd);
        mapHeader.put("sign", SignUtils.getSign(map, date));
        return AppUtils.getJson(mapHeader, map, date, null, null);
    }

    @Override
    public void getDynamicInfoByJuban(ResponseModel responseModel) {
        // The refresh or load-more indicator is finished before the status check, so it stops on
        // failure too; a type 0 initial load has no indicator to finish.
        if (type == 1) {
            playRefreshLayout.finishRefreshing();
        } else if (type == 2) {
            playRefreshLayout.finishLoadmore();
        }
        dissDialog();
        if (responseModel.getRet().equals(StatusCodeUtils.SUCCESS)) {
            // The result is cast without a check to a list of maps; each map is one item for the
            // adapter and, on click, for the detail activity.
            List<Map<String, Object>> listMap = (List<Map<String, Object>>) responseModel.getResult();
            // Only a first-page load clears; the initial type 0 load appends to the still-empty
            // list.
            if (type == 1) {
                mDatasPlay.clear();
            }
            //加载更多且返回数据为空时，表示到底了
            if (type == 2 && (listMap == null || listMap.size() == 0)) {
                T.show(getActivity(), "没有更多数据!~");
                // For example, if loading page 4 returns nothing, page drops back to 3 and the
                // next pull asks for page 4 again.
                page--;
            }
            // A null result that is not from a load-more adds nothing, but the adapter is still
            // told to refresh.
            if (listMap != null) {
                mDatasPlay.addAll(listMap);
            }
            playAdapter.notifyDataSetChanged();
        } else {
            T.show(getActivity(), responseModel.getDesc());
            // A failed load-more asks for the same page next time.
            if (type == 2) page--;
        }
    }

    /**
     * 加载商品动态信息  type1==0为加载默认页数  type1==1为加载第一页
     */
    private void loadQueryProductInfo() {
        showDialog();
        try {
            mLibertinismPresenter.queryProductInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String queryProductInfo() {
        Map<String, String> mapHeader = new HashMap<>();
        String date = ConstantUtils.sdf.format(new Date());
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("lat", lat);
        map.put("long", lon);
        map.put("pageno", pageNo);
        map.put("pagesize", pageSize);
        mapHeader.put("sign", SignUtils.getSign(map, date));
        return AppUtils.getJson(mapHeader, map, date, null, null);
    }

    @Override
    public void getProductInfo(ResponseModel responseModel) {
        if (type1 == 1) {
            buyRefreshLayout.finishRefreshing();
        } else if (type1 == 2) {
            buyRefreshLayout.finishLoadmore();
        }
        dissDialog();
        if (responseModel.getRet().equals(StatusCodeUtils.SUCCESS)) {
            List<Map<String, Object>> listMap = (List<Map<String, Object>>) responseModel.getResult();
            if (type1 == 1) {
                mDatasBuy.clear();
            }
            //加载更多且返回数据为空时，表示到底了
            if (type1 == 2 && (listMap == null || listMap.size() == 0)) {
                T.show(getActivity(), "没有更多数据!~");
                // Undoes onLoadMore's page1++ and its extra step on pageSize: an empty move from
                // page1 2 to 3 (pagesize 40 to 60) returns to page1 2 and pageSize 40.
                page1--;
                pageSize-=pageEnd;
            }
            if (listMap != null) {
                mDatasBuy.addAll(listMap);
            }
            buyAdapter.notifyDataSetChanged();
        } else {
            T.show(getActivity(), responseModel.getDesc());
            // A failed load-more asks for the same window next time.
            if (type1 == 2) {
                // Same rollback as for an empty reply, so the next load-more recomputes the window
                // for the page that failed.
                page1--;
                pageSize-=pageEnd;
            }
        }
    }

    //定位回调，获取经纬度
    private AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // Error code 0 marks a successful fix; only then are lat, lon and the shown address
            // updated, and otherwise the previous coordinates stay in use.
            if (amapLocation.getErrorCode() == 0) {
                lat = amapLocation.getLatitude();
                lon = amapLocation.getLongitude();
                libertinismLocationTv.setText(amapLocation.getAddress());
            } else {
                //定位失败
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }

        }
    };

}
