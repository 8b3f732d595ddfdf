/*
 * Shows hotel search results either as a list or as price markers on an AMap map, and lets the
 * user narrow the search by date, extra filters and sort order. startActivity puts the first
 * results and a shared room map into static fields, and onCreate reads them before initView fills
 * the adapter, header and date label. Each refresh, load-more, sort choice or filter confirmation
 * sets the paging fields and calls loadSearchHotel. searchHotel builds the signed request body
 * from the current fields, and getSearchHotel merges the reply into mDatas. Tapping a list row or
 * a map marker copies that hotel into the shared map and opens either login or the room screen.
 */
package com.draletia.product.yichao.ui.room_reservation.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.draletia.product.yichao.R;
import com.draletia.product.yichao.api.RxClient;
import com.draletia.product.yichao.base.BaseActivity;
import com.draletia.product.yichao.model.ResponseModel;
import com.draletia.product.yichao.presenter.SeachPresenter;
import com.draletia.product.yichao.ui.room_reservation.adapter.PoPupAdapter;
import com.draletia.product.yichao.ui.room_reservation.adapter.SeachAdapter;
import com.draletia.product.yichao.ui.room_reservation.fragment.DateFragment;
import com.draletia.product.yichao.ui.room_reservation.fragment.MoreScreenFragment;
import com.draletia.product.yichao.ui.room_reservation.fragment.RoomReservationFragment;
import com.draletia.product.yichao.ui.system.activity.LoginActivity;
import com.draletia.product.yichao.utils.AppUtils;
import com.draletia.product.yichao.utils.ConstantUtils;
import com.draletia.product.yichao.utils.SignUtils;
import com.draletia.product.yichao.utils.StatusCodeUtils;
import com.draletia.product.yichao.utils.T;
import com.draletia.product.yichao.view.SeachView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Des：搜索页面
 */

public class SeachActivity extends BaseActivity implements SeachView {

    @BindView(R.id.seach_sort_tv)
    TextView seachSortTv;
    @BindView(R.id.seach_sort_img)
    ImageView seachSortImg;
    @BindView(R.id.seach_sort_ll)
    LinearLayout seachSortLl;
    @BindView(R.id.seach_date_tv)
    TextView seachDateTv;
    @BindView(R.id.seach_date_img)
    ImageView seachDateImg;
    @BindView(R.id.seach_date_ll)
    LinearLayout seachDateLl;
    @BindView(R.id.seach_more_tv)
    TextView seachMoreTv;
    @BindView(R.id.seach_more_img)
    ImageView seachMoreImg;
    @BindView(R.id.seach_more_ll)
    LinearLayout seachMoreLl;
    /**
     * Shown while seachFl is hidden and hidden while seachFl shows a date or filter panel; every
     * branch of onViewClicked flips the two together.
     */
    @BindView(R.id.seach_main_ll)
    LinearLayout seachMainLl;
    @BindView(R.id.seach_fl)
    FrameLayout seachFl;
    @BindView(R.id.header_center)
    TextView headerCenter;
    /**
     * The "done" button is visible only while a panel fills seachFl, so its click branch runs only
     * with a panel open.
     */
    @BindView(R.id.header_right_tv)
    TextView headerRightTv;
    @BindView(R.id.seach_recyclerview)
    RecyclerView seachRecyclerview;
    @BindView(R.id.seach_refreshLayout)
    TwinklingRefreshLayout seachRefreshLayout;
    @BindView(R.id.seach_rg)
    RadioGroup seachRg;
    @BindView(R.id.seach_rb_l)
    RadioButton seachRbL;
    @BindView(R.id.seach_rb_r)
    RadioButton seachRbR;

    //底部搜索框
    private FragmentManager fm;
    /**
     * Records which panel last filled seachFl: -1 means none yet, 1 the date fragment, 2 the
     * more-filter fragment. It is not reset when a panel closes, so later clicks still act on the
     * last one.
     */
    private int lastPanel = -1;
    private FragmentTransaction ft;
    private DateFragment mDateFragment;
    private MoreScreenFragment mMoreScreenFragment;

    //左侧显示类表
    private MapView mapView;
    private List<Map<String, Object>> mDatas;
    private SeachAdapter adapter;
    /**
     * beginDate and endDate go into requests and are written back into mapRoom. The variants
     * ending in 1 are used only for the label once the date panel is confirmed. Being public
     * static, all four outlive this instance.
     */
    public static String beginDate, beginDate1;//入住时间
    public static String endDate, endDate1;//离店时间

    //更多筛选筛选
    public static List<String> listType;//房型
    /**
     * listType and listSS are created in initView and set to null in onDestroy.
     */
    public static List<String> listSS;//设施服务
    /**
     * -2 means no price bound is set. searchHotel sends a price range only when both bounds differ
     * from -2.
     */
    public static int beginPrice = -2;//最低价格
    public static int endPrice = -2;//最高价格
    /**
     * Fixed 50-slot arrays. The confirm branch reads only their non-empty slots, and onDestroy
     * does not clear them, so their contents carry over to the next search screen.
     */
    public static String[] listTypeValue = new String[50];
    public static String[] listSSValue = new String[50];
    //排序PopupWindowView
    private String pricedesc;//价格
    /**
     * Set in onItemClick so that at most one of pricedesc and commondesc is non-null. Both null
     * means the first, default order.
     */
    private String commondesc;//排名
    private List<Map<String, Object>> sortOptions;
    private PopupWindow mPopupWindow;
    private View popupView;
    private PoPupAdapter popAdapter;
    private Context mContext;

    //发送请求
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Stays 0 until the first reload, so getSearchHotel then finishes neither the refresh nor the
     * load-more animation.
     */
    private int type = 0;//刷新和加载更多 刷新：type=1，加载更多type=2
    /**
     * Sent as pageNow. It is reset to 1 by refreshes and confirmations, and incremented by
     * load-more.
     */
    private int page = 1;//当前页
    private int pageSize = 20;//一页20条数据
    private SeachPresenter mSeachPresenter;
    private String hoterTypes;//房型
    private String facilityCode;//设施
    private String roomType;//订单类型
    private String searchHour;//钟点房时间
    private String tenant;//入住人数
    private String number;//钟点房几个小时
    private String cityCode;//城市编码
    private  AMap aMap;
    /**
     * Keeps every marker added so removeMarke can take them off the map when the list view is
     * chosen again.
     */
    private List<Marker> saveMarkerList = new ArrayList<>();//地图上的Marke
    //传递数据到下级界面
    private static Map<String, Object> mapRoom;//房间详情


    /**
     * Both values are stored in static fields before the launch because onCreate reads them back
     * instead of taking Intent extras. A null map makes onCreate close the screen at once.
     */
    public static void startActivity(Context context, List<Map<String, Object>> list, Map<String, Object> map) {
        Intent intent = new Intent(context, SeachActivity.class);
        listHotelInfos = list;
        mapRoom = map;
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every step of initView reads mapRoom, so without it the screen is closed before any view
        // is set up.
        if (mapRoom == null) { finish(); return; }
        //初始化View
        initView(savedInstanceState);
    }

    private void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_seach);
        ButterKnife.bind(this);
        mContext = this;
        mSeachPresenter = new SeachPresenter();
        mSeachPresenter.attachView(this);
        listType = new ArrayList<>();
        listSS = new ArrayList<>();
        mDatas = new ArrayList<>();

        // An empty or null starting list leaves mDatas empty until the first reload.
        if (listHotelInfos != null && listHotelInfos.size() != 0) {
            mDatas.addAll(listHotelInfos);
        }

        headerCenter.setText("搜索结果");
        //初始化Fragment
        mDateFragment = new DateFragment();
        mMoreScreenFragment = new MoreScreenFragment();

        //初始化传值
        beginDate = mapRoom.get("roomBeginDate").toString();
        // All seven keys read here must be present with non-null values, since toString is called
        // on each one directly.
        endDate = mapRoom.get("roomEndDate").toString();
        searchHour = mapRoom.get("roomHour").toString();
        roomType = mapRoom.get("roomType").toString();
        cityCode = mapRoom.get("city").toString();
        tenant = mapRoom.get("tenant").toString();
        number = mapRoom.get("number").toString();
        // The three labels select how the date label is built and whether it can be tapped. Any
        // other value leaves the label and the tap state unchanged, and searchHotel then sends no
        // roomType.
        switch (roomType) {
            case "全天房":
                //分割出来 入住时间和离店时间
                String[] strBegin = beginDate.split("-");
                String[] strEnd = endDate.split("-");
                // Splitting on '-' takes parts 1 and 2 of each yyyy-MM-dd string, giving a label
                // of the form MM.dd-MM.dd.
                seachDateTv.setText(strBegin[1] + "." + strBegin[2] + "-" + strEnd[1] + "." + strEnd[2]);
                //全天房可以选择时间默认有一个
                seachDateLl.setEnabled(true);
                break;
            case "钟点房":
                try {
                    // DateFormat.parse reads only the leading yyyy-MM-dd, so any time after the
                    // date is dropped from the label. On a parse failure both the label and the
                    // enabled state stay as they were.
                    seachDateTv.setText(sdf.format(sdf.parse(searchHour)));
                    seachDateLl.setEnabled(false);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case "午夜房":
                //默认的
                seachDateTv.setText(beginDate);
                seachDateLl.setEnabled(false);
                break;
        }
        //初始化地图和列表
        initLeft();
        // initRight must run before the radio listener can fire, because addMarke draws on aMap,
        // which init obtains from the map view.
        initRight(savedInstanceState);

        //列表与地图切换
        seachRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.seach_rb_l:
                        // Going back to the list reloads page 1 and clears the markers. The next
                        // map switch then rebuilds them from the refreshed mDatas.
                        type = 1;
                        page = 1;
                        loadSearchHotel();
                        removeMarke();
                        //刷新列表数据
                        seachRefreshLayout.setVisibility(View.VISIBLE);
                        seachRecyclerview.setVisibility(View.VISIBLE);
                        mapView.setVisibility(View.GONE);
                        break;
                    case R.id.seach_rb_r:
                        // Only rows that have latitude, longitude and showprice get a marker. Rows
                        // missing any of them are silently skipped.
                        for (int j = 0; j < mDatas.size(); j++) {
                            if (AppUtils.isNotEmpty(mDatas.get(j).get("latitude")) && AppUtils.isNotEmpty(mDatas.get(j).get("longitude")) && AppUtils.isNotEmpty(mDatas.get(j).get("showprice"))) {
                                addMarke(Double.valueOf(mDatas.get(j).get("latitude").toString()), Double.valueOf(mDatas.get(j).get("longitude").toString()), mDatas.get(j).get("showprice").toString(), mDatas.get(j));
                            }
                        }
                        //显示地图和在地图图标上加载数据
                        mapView.setVisibility(View.VISIBLE);
                        seachRefreshLayout.setVisibility(View.GONE);
                        seachRecyclerview.setVisibility(View.GONE);
                        break;
                }
            }
        });
        //加载排序的数据
        initPopupWin();
    }

    /**
     * 加载排序的数据
     */
    private void initPopupWin() {
        // Inflated once; each sort click wraps this same view in a new PopupWindow.
        popupView = getLayoutInflater().inflate(R.layout.layout_pop_screen, null);
        RecyclerView mRecyclerView = popupView.findViewById(R.id.pop_screen_recyclerview);
        //加载数据
        sortOptions = new ArrayList<>();
        // The order of these four entries must match the position cases in onItemClick. Position 0
        // clears both sort keys, 1 sends commondesc=desc, 2 sends pricedesc=desc and 3 sends
        // pricedesc=asc.
        Map<String, Object> recommendMap = new HashMap<>();
        recommendMap.put("title", "推荐排序");
        recommendMap.put("checked", true);
        sortOptions.add(recommendMap);
        Map<String, Object> ratingMap = new HashMap<>();
        ratingMap.put("title", "好评排序");
        ratingMap.put("checked", false);
        sortOptions.add(ratingMap);
        Map<String, Object> priceDescMap = new HashMap<>();
        priceDescMap.put("title", "价格 高-低");
        priceDescMap.put("checked", false);
        sortOptions.add(priceDescMap);
        Map<String, Object> priceAscMap = new HashMap<>();
        priceAscMap.put("title", "价格 低-高");
        priceAscMap.put("checked", false);
        sortOptions.add(priceAscMap);

        // Passing this as the listener routes taps on sort rows to onItemClick under the id
        // item_pop_fl.
        popAdapter = new PoPupAdapter(mContext, sortOptions, this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(popAdapter);
    }

    /**
     * 加载列表数据
     */
    private void initLeft() {
        // Row taps come back through onItemClick under the id item_seach_ll, with the position
        // indexing mDatas.
        adapter = new SeachAdapter(mContext, mDatas, this);
        seachRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        seachRecyclerview.setAdapter(adapter);
        //刷新
        SinaRefreshView headerView = new SinaRefreshView(this);
        headerView.setArrowResource(R.mipmap.arrow);
        headerView.setTextColor(0xff745D5C);
        seachRefreshLayout.setHeaderView(headerView);

        //加载更多
        LoadingView loadingView = new LoadingView(this);
        seachRefreshLayout.setBottomView(loadingView);

        seachRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // A pull-to-refresh restarts at page 1. getSearchHotel clears mDatas for type 1
                // before adding the reply.
                type = 1;
                page = 1;
                loadSearchHotel();
            }
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                type = 2;
                // page is raised before the request. If the reply is empty, getSearchHotel lowers
                // it again, so the next pull asks for the same page.
                page++;
                loadSearchHotel();
            }
        });
    }

    /**
     * 初始化地图
     *
     */
    private void initRight(Bundle savedInstanceState) {
        mapView = (MapView) findViewById(R.id.seach_map);
        // MapView needs the activity lifecycle forwarded: onCreate here, then onResume, onPause,
        // onSaveInstanceState and onDestroy below.
        mapView.onCreate(savedInstanceState);
        // init fetches the AMap object only once, so later calls keep the same map and zoom.
        init();
    }

    /**
     * 添加Marke
     *
     */
    private void addMarke(double lat, double lng, String price, final Map<String, Object> map) {
        //加载Marke
        MarkerOptions marker = new MarkerOptions();
        marker.position(new LatLng(lat, lng));
        // fromView turns the inflated price layout from getMyView into the marker icon, so each
        // marker shows its hotel's showprice text.
        Marker mMarker = aMap.addMarker(marker.icon(BitmapDescriptorFactory.fromView(getMyView(price))));
        // The whole hotel row is attached to the marker, so the click handler can open the hotel
        // without looking it up in mDatas.
        mMarker.setObject(map);
        saveMarkerList.add(mMarker);
        // The map holds a single click listener, and it is replaced on each call. Every
        // replacement behaves the same, opening whatever row the tapped marker carries.
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                openHotel((Map<String, Object>) marker.getObject());
                return true;
            }
        });
    }

    //动态获取图标界面View
    protected View getMyView(String title) {
        // Inflated with no parent, since the view is only rendered into a marker bitmap and never
        // attached.
        View view = getLayoutInflater().inflate(R.layout.layout_marke, null);
        TextView tvTitle = view.findViewById(R.id.marke_title);
        tvTitle.setText(title);
        return view;
    }

    /**
     * 移除Marke
     *
     */
    private void removeMarke() {
        // The markers are removed one by one before clearing the list, so the map and
        // saveMarkerList stay in step.
        if (saveMarkerList != null && saveMarkerList.size() > 0) {
            for (Marker marker : saveMarkerList) {
                marker.remove();
            }
            saveMarkerList.clear();
        }
    }

    private void init() {
        // Fetches the map and sets zoom level 12 only on the first call.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.moveCamera(CameraUpdateFactory.zoomTo(12f));
        }
    }

    /**
     * 转换到界面显示坐标
     *
     */
    public static LatLng convertToLatLng(LatLonPoint latLonPoint) {
        // A null point gives null, so callers have to check the result.
        if (latLonPoint == null) {
            return null;
        }
        return new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
    }

    //点击
    @OnClick({R.id.seach_sort_ll, R.id.seach_date_ll, R.id.seach_more_ll, R.id.header_left_img, R.id.header_right_tv})
    public void onViewClicked(View view) {
        // A fresh transaction is started on every click because a FragmentTransaction can be
        // committed only once. Branches that never commit, such as the back button, simply leave
        // it unused.
        fm = getSupportFragmentManager();
        ft = fm.beginTransaction();
        switch (view.getId()) {
            case R.id.header_left_img:
                finish();
                break;
            case R.id.header_right_tv://从fragment跳回来 完成
                // Confirming a panel always reloads from page 1 with a refresh-style reply that
                // replaces mDatas.
                type = 1;
                page = 1;
                seachMainLl.setVisibility(View.VISIBLE);
                seachFl.setVisibility(View.GONE);
                headerRightTv.setVisibility(View.GONE);
                // Only the fragment recorded in lastPanel is removed. Its selections are applied before
                // the reload below.
                if (lastPanel == 1) {
                    ft.remove(mDateFragment);
                    ft.commit();
                    //返回给请求数据用
                    mapRoom.put("roomBeginDate", beginDate);
                    mapRoom.put("roomEndDate", endDate);
                    // The label switches to the variants ending in 1, which replace the MM.dd form
                    // built in initView.
                    seachDateTv.setText(beginDate1 + "-" + endDate1);
                    seachDateTv.setTextColor(getResources().getColor(R.color.color_333));
                    seachDateImg.setImageResource(R.mipmap.down_arrow);
                } else if (lastPanel == 2) {//更多筛选发生变化
                    ft.remove(mMoreScreenFragment);
                    ft.commit();
                    seachMoreTv.setTextColor(getResources().getColor(R.color.color_333));
                    seachMoreImg.setImageResource(R.mipmap.down_arrow);
                    //刷新数据
                    String strType ="";
                    String strCode = "";
                    // For example, slots holding A, null and B give strType ",A,,B,". Splitting on
                    // commas gives "", "A", "", "B" (trailing empties are dropped), and the filter
                    // below produces hoterTypes "A,B,". facilityCode is built the same way from
                    // listSSValue.
                    for(String s:listTypeValue){
                        if(AppUtils.isNotEmpty(s)){
                            strType = strType+","+s+",";
                        }
                    }
                    for(String s:listSSValue){
                        if(AppUtils.isNotEmpty(s)){
                            strCode = strCode+","+s+",";
                        }
                    }
                    String[] typeArray = strType.split(",");
                    String[] codeArray = strCode.split(",");
                    hoterTypes = "";
                    for(int i=0;i<typeArray.length;i++){
                        // Skips the empty pieces left by the doubled commas, and also pieces
                        // spelled "null".
                        if(typeArray[i]!=null && !typeArray[i].equals("null") && typeArray[i].length()!=0){
                            hoterTypes = hoterTypes + typeArray[i]+",";
                        }
                    }
                    facilityCode = "";
                    for(int i=0;i<codeArray.length;i++){
                        if(codeArray[i]!=null && !codeArray[i].equals("null") && codeArray[i].length()!=0){
                             facilityCode = facilityCode + codeArray[i]+",";
                        }
                    }

                }
                //刷新数据
                loadSearchHotel();
                break;
            case R.id.seach_date_ll:
                // Tapping the date tab while its panel is open closes it without reloading. Any
                // other state opens the date panel in place of whatever seachFl held.
                if (lastPanel == 1 && seachFl.getVisibility() == View.VISIBLE) {
                    seachDateTv.setTextColor(getResources().getColor(R.color.color_333));
                    seachDateImg.setImageResource(R.mipmap.down_arrow);
                    seachMainLl.setVisibility(View.VISIBLE);
                    seachFl.setVisibility(View.GONE);
                    headerRightTv.setVisibility(View.GONE);
                    ft.remove(mDateFragment);
                    ft.commit();
                } else {
                    seachDateTv.setTextColor(getResources().getColor(R.color.colorAccent));
                    seachDateImg.setImageResource(R.mipmap.up_arrow);
                    seachMoreTv.setTextColor(getResources().getColor(R.color.color_333));
                    seachMoreImg.setImageResource(R.mipmap.down_arrow);
                    lastPanel = 1;
                    headerRightTv.setVisibility(View.VISIBLE);
                    seachFl.setVisibility(View.VISIBLE);
                    seachMainLl.setVisibility(View.GONE);
                    // replace swaps out a filter fragment that may be showing, so switching tabs
                    // directly never stacks both panels.
                    ft.replace(R.id.seach_fl, mDateFragment);
                    ft.commit();
                }
                break;
            case R.id.seach_more_ll:
                if (lastPanel == 2 && seachFl.getVisibility() == View.VISIBLE) {
                    seachMoreTv.setTextColor(getResources().getColor(R.color.color_333));
                    seachMoreImg.setImageResource(R.mipmap.down_arrow);
                    seachMainLl.setVisibility(View.VISIBLE);
                    seachFl.setVisibility(View.GONE);
                    headerRightTv.setVisibility(View.GONE);
                    ft.remove(mMoreScreenFragment);
                    ft.commit();
                } else {
                    seachMoreTv.setTextColor(getResources().getColor(R.color.colorAccent));
                    seachMoreImg.setImageResource(R.mipmap.up_arrow);
                    seachDateTv.setTextColor(getResources().getColor(R.color.color_333));
                    seachDateImg.setImageResource(R.mipmap.down_arrow);
                    lastPanel = 2;
                    headerRightTv.setVisibility(View.VISIBLE);
                    seachFl.setVisibility(View.VISIBLE);
                    seachMainLl.setVisibility(View.GONE);
                    ft.replace(R.id.seach_fl, mMoreScreenFragment);
                    ft.commit();
                }
                break;
            case R.id.seach_sort_ll:
                // type and page are reset here, before the popup opens, because the sort branch of
                // onItemClick reloads without resetting them.
                type = 1;
                page = 1;
                seachMoreTv.setTextColor(getResources().getColor(R.color.color_333));
                seachMoreImg.setImageResource(R.mipmap.down_arrow);
                seachDateTv.setTextColor(getResources().getColor(R.color.color_333));
                seachDateImg.setImageResource(R.mipmap.down_arrow);
                seachMainLl.setVisibility(View.VISIBLE);
                seachFl.setVisibility(View.GONE);
                headerRightTv.setVisibility(View.GONE);
                // Any open panel is discarded without applying its selections or reloading, unlike
                // the done button.
                if (lastPanel == 1) {
                    ft.remove(mDateFragment);
                    ft.commit();
                } else if (lastPanel == 2) {
                    ft.remove(mMoreScreenFragment);
                    ft.commit();
                }
                seachSortTv.setTextColor(getResources().getColor(R.color.colorAccent));
                seachSortImg.setImageResource(R.mipmap.up_arrow);
                // A new focusable popup is built on each tap around the shared popupView. Its
                // dismiss listener restores the tab's normal arrow and color.
                mPopupWindow = new PopupWindow(popupView,
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                mPopupWindow.setTouchable(true);
                mPopupWindow.setOutsideTouchable(true);
                mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        seachSortImg.setImageResource(R.mipmap.down_arrow);
                        seachSortTv.setTextColor(getResources().getColor(R.color.color_333));
                    }
                });
                mPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
                mPopupWindow.showAsDropDown(view);
                break;

        }
    }

    //数据源
    private static List<Map<String, Object>> listHotelInfos;

    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()) {
            case R.id.item_pop_fl:
                // Exactly one option ends up checked, and the tab label takes that option's title.
                for (int i = 0; i < sortOptions.size(); i++) {
                    if (i == position) {
                        sortOptions.get(i).put("checked", true);
                        seachSortTv.setText(sortOptions.get(i).get("title").toString());
                    } else {
                        sortOptions.get(i).put("checked", false);
                    }
                }
                popAdapter.notifyDataSetChanged();
                switch (position) {
                    case 0:
                        commondesc = null;
                        pricedesc = null;
                        break;
                    case 1:
                        commondesc = "desc";
                        pricedesc = null;
                        break;
                    case 2:
                        pricedesc = "desc";
                        commondesc = null;
                        break;
                    case 3:
                        pricedesc = "asc";
                        commondesc = null;
                        break;
                }
                // mPopupWindow is non-null here because the sort list is only reachable through the
                // popup shown in onViewClicked.
                mPopupWindow.dismiss();
                loadSearchHotel();
                break;
            case R.id.item_seach_ll:
                // position indexes mDatas directly, so the adapter must be showing the same list.
                openHotel(mDatas.get(position));
                break;
        }
    }

    private void openHotel(Map<String, Object> map) {
        // Every key read here must be present with a non-null value, since toString is called
        // directly. These values overwrite the previous hotel's entries in the shared mapRoom.
        mapRoom.put("bedroom", map.get("bedroom").toString());
        mapRoom.put("livingroom", map.get("livingroom").toString());
        mapRoom.put("floors", map.get("floors").toString());
        mapRoom.put("roomName", map.get("hotelname").toString());
        mapRoom.put("roomAddress", map.get("fulladdress").toString());
        mapRoom.put("roomScore", map.get("commonscore").toString());
        mapRoom.put("latitude", map.get("latitude").toString());
        mapRoom.put("longitude", map.get("longitude").toString());
        mapRoom.put("roomId", map.get("hotelid").toString());
        mapRoom.put("weekPrice", map.get("weekendprice").toString());
        mapRoom.put("monthPrice", map.get("monthprice").toString());
        mapRoom.put("firstPrice", map.get("firstprice").toString());
        mapRoom.put("midnightPrice", map.get("midnightprice").toString());
        mapRoom.put("tenDayPrice", map.get("tendayprice").toString());
        mapRoom.put("basicPrice", map.get("basicprice").toString());
        mapRoom.put("hourPrice", map.get("hourprice").toString());
        // The image path is BASE_URL followed by the first picture's picpath, so the pics list
        // must contain at least one entry.
        mapRoom.put("roomImg", RxClient.BASE_URL + ((List<Map<String, Object>>) map.get("pics")).get(0).get("picpath").toString());
        // qq is written only when the hotel has a merchantStore with a non-empty qq. Otherwise any
        // earlier hotel's qq stays in mapRoom.
        if(AppUtils.isNotEmpty(map.get("merchantStore")) && AppUtils.isNotEmpty(((Map<String,Object>)map.get("merchantStore")).get("qq"))){
            mapRoom.put("qq", ((Map<String,Object>)map.get("merchantStore")).get("qq").toString());
        }
        // Without a user id, login opens instead of the room screen, and the hotel data stays in
        // mapRoom.
        if (!AppUtils.isNotEmpty(AppUtils.userId)) {
            LoginActivity.startActivity(mContext);
        } else {
            //立即在线预订然后跳转
            RoomInfoActivity.startActivity(mContext, mapRoom);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        // Whenever the screen returns to the foreground, the current dates are rewritten into the
        // shared map, replacing anything another screen stored under those keys.
        mapRoom.put("roomBeginDate", beginDate);
        mapRoom.put("roomEndDate", endDate);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 加载房间信息
     *
     */
    @Override
    public String searchHotel() {
        Map<String, String> mapHeader = new HashMap<>();
        // A single timestamp is used both for the signature and for getJson, so the signed
        // parameters and the sent body agree on the time.
        String date = ConstantUtils.sdf.format(new Date());
        Map<String, Object> map = new HashMap<>();
        map.put("city", cityCode);
        // roomType is sent as 1, 2 or 3, and each type carries only its own time fields. For
        // example, the second label sends search_hour and number but no start or end date.
        switch (roomType) {
            case "全天房":
                map.put("roomType", 1);
                map.put("search_start", beginDate);
                map.put("search_end", endDate);
                break;
            case "钟点房":
                map.put("roomType", 2);
                map.put("search_hour", searchHour);
                map.put("number", number);
                break;
            case "午夜房":
                map.put("roomType", 3);
                map.put("search_start", beginDate);
                break;
        }
        map.put("tenant", tenant);
        // With pageSize 20, page 3 asks the server for rows 41 to 60 of the results.
        map.put("pageNow", page);
        map.put("lat", RoomReservationFragment.lat);
        map.put("long", RoomReservationFragment.lon);
        map.put("pageSize", pageSize);
        // Both bounds must be set. For example, 100 and 300 are sent as "100;300", while a single
        // bound left at -2 sends no price at all.
        if(beginPrice!=-2 && endPrice!=-2){
            map.put("price", beginPrice+";"+endPrice);
        }
        if(AppUtils.isNotEmpty(hoterTypes)){
            map.put("hoterTypes", hoterTypes);
        }
        if(AppUtils.isNotEmpty(facilityCode)){
            map.put("facilityCode",facilityCode);
        }
        if(AppUtils.isNotEmpty(pricedesc)){
            map.put("pricedesc",pricedesc);
        }
        if(AppUtils.isNotEmpty(commondesc)){
            map.put("commondesc",commondesc);
        }
        // The sign is computed after every parameter has been put, so any parameter added below
        // this line would be sent without being covered by the signature.
        mapHeader.put("sign", SignUtils.getSign(map, date));
        return AppUtils.getJson(mapHeader, map, date, null, null);
    }

    @Override
    public void getSearchHotel(ResponseModel responseModel) {
        //刷新完毕
        if (type == 1) {
            // Ends whichever animation the pending request started. For the initial type 0,
            // neither is ended.
            seachRefreshLayout.finishRefreshing();
        } else if (type == 2) {
            seachRefreshLayout.finishLoadmore();
        }
        dissDialog();
        // On failure the server's description is shown, and mDatas and page stay unchanged.
        if (responseModel.getRet().equals(StatusCodeUtils.SUCCESS)) {

            List<Map<String, Object>> list = (List<Map<String, Object>>) responseModel.getResult();
            if (type == 1) {
                // A refresh replaces the list, while a load-more appends to it.
                mDatas.clear();
            }
            // For example, a load-more that raised page to 3 and got nothing back lowers it to 2
            // again.
            if (type == 2 && (list == null || list.size() == 0)) {
                T.show(mContext, "没有更多数据!~");
                page--;
            }
            if (list != null) {
                mDatas.addAll(list);
            }
            adapter.notifyDataSetChanged();
        } else {
            T.show(mContext, responseModel.getDesc());
        }
    }

    /**
     * 获取搜索数据
     *
     */
    private void loadSearchHotel() {
        // The dialog is closed in getSearchHotel. Exceptions from the presenter are printed and
        // otherwise ignored.
        showDialog(mContext);
        try {
            mSeachPresenter.searchHotel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mSeachPresenter!=null){
            // The presenter unsubscribes before it detaches, so replies still pending cannot reach
            // this view after it is gone.
            mSeachPresenter.unSubscribe();
            mSeachPresenter.detachView();
        }
        // Null when onCreate finished the screen before initView (no room map).
        if (mapView != null) {
            mapView.onDestroy();
        }
        // The price bounds and type lists are reset here because they are static and would
        // otherwise carry over to the next search screen.
        beginPrice = -2;
        endPrice = -2;
        listType = null;
        listSS = null;
    }
}
