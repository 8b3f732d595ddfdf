/*
 * Shows the signed-in customer's orders in one RecyclerView that switches between hotel orders
 * (left tab) and product orders (right tab), each with its own page number and pull-to-refresh /
 * load-more state. The fragment implements OrderView: each builder method (queryOrder,
 * cancelOrder, checkOut, ...) returns a signed JSON body made from the current page or the last
 * tapped row, and each matching get* method hides the progress dialog and updates the shared list.
 * Every load* helper shows that dialog and then calls the presenter. Row buttons reach
 * onItemClick, which stores the tapped row in mapOrder before any action reads it. Unlocking a
 * room runs a liveness check, then an identity comparison off the main thread, then the lock
 * request.
 */
package com.draletia.product.yichao.ui.order.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.reflect.TypeToken;
import com.draletia.product.yichao.R;
import com.draletia.product.yichao.base.BaseFragment;
import com.draletia.product.yichao.model.CustomerInfo;
import com.draletia.product.yichao.model.ResponseModel;
import com.draletia.product.yichao.model.db.CustomerInfoDB;
import com.draletia.product.yichao.presenter.OrderPresenter;
import com.draletia.product.yichao.ui.libertinism.activity.BuyInfoActivity;
import com.draletia.product.yichao.ui.libertinism.activity.PayOrderActivity;
import com.draletia.product.yichao.ui.my.activity.EditCommentActivity;
import com.draletia.product.yichao.ui.order.activity.DrinksTankActivity;
import com.draletia.product.yichao.ui.order.adapter.OrderAdapter;
import com.draletia.product.yichao.ui.room_reservation.activity.RoomInfoActivity;
import com.draletia.product.yichao.utils.AppUtils;
import com.draletia.product.yichao.utils.ConstantUtils;
import com.draletia.product.yichao.utils.IDValidateUtils;
import com.draletia.product.yichao.utils.SignUtils;
import com.draletia.product.yichao.utils.StatusCodeUtils;
import com.draletia.product.yichao.utils.T;
import com.draletia.product.yichao.view.OrderView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.livedetect.LiveDetectActivity;
import com.livedetect.utils.FileUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

public class OrderFragment extends BaseFragment implements OrderView {

    @BindView(R.id.header_left_img)
    ImageView headerLeftImg;
    @BindView(R.id.header_center)
    TextView headerCenter;
    @BindView(R.id.fragment_order_rb_l)
    RadioButton fragmentOrderRbL;
    @BindView(R.id.fragment_order_rb_r)
    RadioButton fragmentOrderRbR;
    @BindView(R.id.fragment_order_rg)
    RadioGroup fragmentOrderRg;
    @BindView(R.id.fragment_order_recyclerview)
    RecyclerView fragmentOrderRecyclerview;
    @BindView(R.id.fragment_order_refreshLayout)
    TwinklingRefreshLayout fragmentOrderRefreshLayout;
    Unbinder unbinder;
    //状态判断
    private int type = 0;
    /**
     * type1 holds the mode of the current product-order load, and type above does the same for
     * hotel orders: 0 before any load, 1 for a load that replaces the list (refresh, tab switch,
     * reload after an action), 2 for load-more. The response handlers use it to pick which refresh
     * animation to finish and whether to clear mDatas first.
     */
    private int type1 = 0;
    //酒店订单 / 产品订单
    public static boolean flag = true;
    /**
     * flag records which kind of list last loaded successfully (true for hotel, false for
     * product); onResume and the title click read it. left records the selected tab and routes
     * refresh and load-more. Both are static, so they outlive this instance and are shared by
     * every instance.
     */
    public static boolean left = true;
    //页数
    private int page = 1;
    /**
     * page1 is the product-order page, and page is the hotel-order page. Both start at 1, go up by
     * one on load-more, reset to 1 on refresh, and step back by one when a load-more page comes
     * back empty.
     */
    private int page1 = 1;
    private int pageSize = 20;
    //开锁
    private String idCode, name, lockId;
    //第三方活体识别
    private final int START_LIVEDETECT = 0;
    /**
     * mList holds the latest hotel page. mDatas is the list the adapter was built over, so it is
     * only changed in place (clear, addAll) and followed by notifyDataSetChanged, never
     * reassigned.
     */
    private List<Map<String, Object>> mList;
    private List<Map<String, Object>> mDatas;
    /**
     * Row last tapped in onItemClick. cancelOrder, checkOut, sendRoomPassWord and
     * updateOrderStatus read their order id from it, so they depend on a tap having set it first.
     */
    private Map<String, Object> mapOrder;
    /**
     * Reused on every drinks-tank tap; each tap overwrites its three keys.
     */
    private Map<String, Object> mapRoom;
    private OrderPresenter mOrderPresenter;
    private OrderAdapter adapter;
    /**
     * Order status sent by cancelOrder: "04" or "05", chosen from the left button's tag and also
     * read by alertDialog for its title.
     */
    private String status;
    private CustomerInfoDB mCustomerInfoDB;
    /**
     * Only the first stored customer record is used; it stays null when the table is empty, and
     * both list queries read its customer id.
     */
    private CustomerInfo mCustomerInfo;
    /**
     * Date-only format for the room begin and end dates. sdfDate adds hours and minutes for
     * roomHour.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * Binds the views with ButterKnife before initView runs, because initView uses them. The
     * Unbinder is released in onDestroyView.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * Builds the header, adapter, presenter and listeners but loads no data; the first load comes
     * from onResume.
     */
    private void initView() {
        headerLeftImg.setVisibility(View.GONE);
        headerCenter.setText(getString(R.string.order_manager));
        mDatas = new ArrayList<>();
        mapRoom = new HashMap<>();
        mOrderPresenter = new OrderPresenter();
        mOrderPresenter.attachView(this);
        // Marks the hotel tab as active; the tab listener sets it true for the product tab.
        AppUtils.orderFlag = false;
        mCustomerInfoDB = CustomerInfoDB.getInstance(getActivity());
        // The query result is fetched again for each check and for the read, and only element 0 is
        // kept.
        if (mCustomerInfoDB.queryCustomerInfo() != null
                && mCustomerInfoDB.queryCustomerInfo().size() != 0) {
            mCustomerInfo = mCustomerInfoDB.queryCustomerInfo().get(0);
        }
        //动态修改RadioButton的属性
        Drawable drawable = getResources().getDrawable(R.drawable.selector_order_rb_l);
        // setCompoundDrawables draws a drawable at its existing bounds, so without setBounds the
        // tab icons would have no size; 60 by 60 pixels fixes them.
        drawable.setBounds(0, 0, 60, 60);
        Drawable drawable1 = getResources().getDrawable(R.drawable.selector_order_rb_r);
        drawable1.setBounds(0, 0, 60, 60);
        fragmentOrderRbL.setCompoundDrawables(drawable, null, null, null);
        fragmentOrderRbR.setCompoundDrawables(drawable1, null, null, null);
        //设置适配器
        adapter = new OrderAdapter(getActivity(), mDatas, this);
        fragmentOrderRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        fragmentOrderRecyclerview
                .addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        fragmentOrderRecyclerview.setAdapter(adapter);
        //下拉刷新实现
        SinaRefreshView headerView = new SinaRefreshView(getActivity());
        headerView.setArrowResource(R.mipmap.arrow);
        headerView.setTextColor(0xff745D5C);
        fragmentOrderRefreshLayout.setHeaderView(headerView);
        //上拉加载更多
        LoadingView loadingView = new LoadingView(getActivity());
        fragmentOrderRefreshLayout.setBottomView(loadingView);
        // Both gestures are routed by left, so they always act on the tab that is showing.
        fragmentOrderRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                if (left) {
                    type = 1;
                    page = 1;
                    loadQueryOrder();
                } else {
                    type1 = 1;
                    page1 = 1;
                    loadQueryProductOrders();
                }

            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                if (left) {
                    type = 2;
                    // The page is bumped before the request so queryOrder sends the next page, for
                    // example 2 to 3; getQueryOrder steps back if that page is empty.
                    page++;
                    loadQueryOrder();
                } else {
                    type1 = 2;
                    page1++;
                    loadQueryProductOrders();
                }
            }
        });
        // Fires on user taps and also when onResume calls setChecked on the other button, which is
        // how onResume loads a tab that was not checked.
        fragmentOrderRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                switch (i) {
                    case R.id.fragment_order_rb_l:
                        AppUtils.orderFlag = false;
                        left = true;
                        type = 1;
                        page = 1;
                        loadQueryOrder();
                        break;
                    case R.id.fragment_order_rb_r:
                        AppUtils.orderFlag = true;
                        left = false;
                        type1 = 1;
                        page1 = 1;
                        loadQueryProductOrders();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Reloads page 1 of the tab given by flag each time the fragment resumes. If the matching
     * button is already checked it loads directly, because setChecked on a checked button does not
     * fire the listener. Otherwise setChecked fires it. Example: flag false with the left button
     * checked, so setChecked on the right button runs the product load.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!flag) {
            if (fragmentOrderRbR.isChecked()) {
                left = false;
                type1 = 1;
                page1 = 1;
                loadQueryProductOrders();
            } else {
                fragmentOrderRbR.setChecked(true);
            }
        } else {
            if (fragmentOrderRbL.isChecked()) {
                left = true;
                type = 1;
                page = 1;
                loadQueryOrder();
            } else {
                fragmentOrderRbL.setChecked(true);
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Stored before the switch so every branch and every later request builder sees the tapped
        // row.
        mapOrder = mDatas.get(position);
        switch (view.getId()) {
            case R.id.item_order_status_img:
                // The lock id comes from the row, and the guest name and ID number come from the
                // map in the tapped view's tag. They are kept in fields for onActivityResult and
                // opensmartlock.
                lockId = mapOrder.get("LockId").toString();
                Map<String, Object> map = (Map<String, Object>) view.getTag();
                name = map.get("OftenName").toString();
                idCode = map.get("PapersNo").toString();
                Intent intent = new Intent(getActivity(), LiveDetectActivity.class);
                Bundle comprehensive_set = new Bundle();
                comprehensive_set.putBoolean("isRandomable", true);//是否需要随机动作
                comprehensive_set.putString("actions", "01279");//User define action sequence
                comprehensive_set.putString("selectActionsNum", "3");// 选择动作数量（随机或者用户自定义）
                comprehensive_set.putString("singleActionDectTime", "8"); // 单个动作时间
                comprehensive_set.putBoolean("isWaterable", false);//是否需要进行防水印检测
                comprehensive_set.putBoolean("openSound", true);//true播放音效，false不放音效
                intent.putExtra("comprehensive_set", comprehensive_set);
                // The result returns to onActivityResult under START_LIVEDETECT.
                startActivityForResult(intent, START_LIVEDETECT);
                break;
            case R.id.item_order_title:
                // When flag is true the list holds hotel orders, so the title opens the room page
                // for a new stay from today to tomorrow. Otherwise the row goes to the product
                // purchase page.
                if (flag) {
                    //详情
                    Map<String, Object> mapList = new HashMap<>();
                    Calendar calendar = Calendar.getInstance();
                    calendar.add(Calendar.DATE, 1);
                    mapList.put("roomBeginDate", sdf.format(new Date()));
                    mapList.put("roomEndDate", sdf.format(calendar.getTime()));
                    mapList.put("roomHour", sdfDate.format(new Date()));
                    // HotelType is parsed through Double so a value such as "2.0" becomes 2, which
                    // selects the hourly room label. Values outside 1 to 3 leave roomType unset.
                    double dNum = Double.valueOf(mDatas.get(position).get("HotelType").toString());
                    int type = (int) dNum;
                    switch (type) {
                        case 1://全天房
                            mapList.put("roomType", "全天房");
                            break;
                        case 2://钟点房
                            mapList.put("roomType", "钟点房");
                            break;
                        case 3:
                            mapList.put("roomType", "午夜房");
                            break;
                    }
                    mapList.put("number", 1);
                    mapList.put("roomId", mDatas.get(position).get("HotelId").toString());

                    RoomInfoActivity.startActivity(getActivity(), mapList);
                } else {
                    BuyInfoActivity.startActivity(getActivity(), mDatas.get(position));
                }

                break;
            case R.id.item_order_bt_l:
                // The left button's tag decides whether the confirmation is a cancel ("04") or an
                // unsubscribe ("05"). The request is sent only after the user confirms in
                // alertDialog.
                if (AppUtils.isNotEmpty(view.getTag())) {
                    switch (view.getTag().toString()) {
                        case "取消":
                            status = "04";
                            break;
                        case "退订":
                            status = "05";
                            break;
                        default:
                            break;
                    }
                }
                alertDialog();
                break;
            case R.id.item_order_bt_r1:
                // Checkout is sent at once, with no confirmation dialog.
                loadCheckOut();
                break;
            case R.id.item_order_bt_r:
                // The right button's tag text selects pay, sign for receipt, send the room
                // password, or write a review. A tag matching none of these does nothing.
                if (AppUtils.isNotEmpty(view.getTag())) {
                    switch (view.getTag().toString()) {
                        case "支付":
                            //跳转支付页面
                            PayOrderActivity.startActivity(getActivity(), null, null, 1, null, null, null,
                                    mDatas.get(position));
                            break;
                        case "签收":
                            loadUpdateOrderStatus();
                            break;
                        case "发送密码":
                            loadSendRoomPassWord();
                            break;
                        case "评价":
                            //跳转评价页面
                            EditCommentActivity.startActivity(getActivity(), null,
                                    mDatas.get(position));
                            break;
                        default:
                            break;
                    }
                }

                break;
            case R.id.item_order_bt_c:
                // Passes the row's hotelProducts list plus its order, hotel and customer ids; the
                // customer id needs mCustomerInfo to be set.
                List<Map<String, Object>> listMapRoom = (List<Map<String, Object>>) mDatas
                        .get(position).get("hotelProducts");
                mapRoom.put("OrderId", mDatas.get(position).get("OrderId").toString());
                mapRoom.put("hotelid", mapOrder.get("HotelId").toString());
                mapRoom.put("customerid", mCustomerInfo.getCustomerid());
                DrinksTankActivity.startActivity(getActivity(), listMapRoom, mapRoom);
                break;
            default:
                break;
        }
    }

    /**
     * Unbinds the views and ends the presenter's subscriptions and view link, so that the get*
     * methods are not called against released views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (mOrderPresenter != null) {
            mOrderPresenter.unSubscribe();
            mOrderPresenter.detachView();
        }
    }

    /**
     * Builds the hotel-order page request. The sign is computed over the body map and the same
     * timestamp string later passed to getJson, so the signature and the body carry the same date.
     */
    @Override
    public String queryOrder() {
        Map<String, String> mapHeader = new HashMap<>();
        String date = ConstantUtils.sdf.format(new Date());
        Map<String, Object> map = new HashMap<>();
        //封装数据
        map.put("customerid", mCustomerInfo.getCustomerid());
        map.put("pageNow", page);
        map.put("pageSize", pageSize);
        mapHeader.put("sign", SignUtils.getSign(map, date));
        return AppUtils.getJson(mapHeader, map, date, null, null);
    }

    /**
     * Finishes whichever animation the load started, then on success sets flag to true. A refresh
     * clears the list before the new page is appended; load-more only appends.
     */
    @Override
    public void getQueryOrder(ResponseModel responseModel) {
        if (type == 1) {
            fragmentOrderRefreshLayout.finishRefreshing();
        } else if (type == 2) {
            fragmentOrderRefreshLayout.finishLoadmore();
        }
        dissDialog();
        if (responseModel.getRet().equals(StatusCodeUtils.SUCCESS)) {
            flag = true;
            mList = (List<Map<String, Object>>) responseModel.getResult();
            if (type == 1) {
                mDatas.clear();
            }
            // An empty load-more page undoes the earlier increment; for example page 3 returns to
            // 2, so the next pull asks for page 3 again.
            if (type == 2 && (mList == null || mList.size() == 0)) {
                T.show(getActivity(), "没有更多数据!~");
                page--;
            }
            if (mList != null) {
                mDatas.addAll(mList);
            }
            //对fragment和适配器的数据进行处理
            for (Map<String, Object> mData : mDatas) {
                mData.put("name", mData.get("HotelName").toString());
                mData.put("price", mData.get("PayMoney").toString());
                mData.put("orderId", mData.get("OrderId").toString());
            }
            adapter.notifyDataSetChanged();
        } else {
            T.show(getActivity(), responseModel.getDesc());
        }
    }

    /**
     * Sends the tapped row's OrderId, its HotelId under the roomNo key, and the status chosen from
     * the button tag.
     */
    @Override
    public String cancelOrder() {
        Map<String, String> mapHeader = new HashMap<>();
        String date = ConstantUtils.sdf.format(new Date());
        Map<String, Object> map = new HashMap<>();
        //封装数据
        map.put("orderId", mapOrder.get("OrderId").toString());
        map.put("roomNo", mapOrder.get("HotelId").toString());
        //取消订单传04 退订传05
        map.put("status", status);
        mapHeader.put("sign", SignUtils.getSign(map, date));
        return AppUtils.getJson(mapHeader, map, date, null, null);
    }

    /**
     * On success the hotel list is reloaded from page 1 so the changed order shows its new state.
     */
    @Override
    public void getCancelOrder(ResponseModel responseModel) {
        dissDialog();
        if (responseModel.getRet().equals(StatusCodeUtils.SUCCESS)) {
            T.show(getActivity(), responseModel.getDesc());
            type = 1;
            page = 1;
            loadQueryOrder();
        } else {
            T.show(getActivity(), responseModel.getDesc());
        }
    }

    /**
     * Needs only the tapped row's OrderId.
     */
    @Override
    public String checkOut() {
        Map<String, String> mapHeader = new HashMap<>();
        String date = ConstantUtils.sdf.format(new Date());
        Map<String, Object> map = new HashMap<>();
        //封装数据
        map.put("orderId", mapOrder.get("OrderId").toString());
        mapHeader.put("sign", SignUtils.getSign(map, date));
        return AppUtils.getJson(mapHeader, map, date, null, null);
    }

    /**
     * On success the hotel list is reloaded from page 1, the same as after a cancel.
     */
    @Override
    public void getCheckOut(ResponseModel responseModel) {
        dissDialog();
        if (responseModel.getRet().equals(StatusCodeUtils.SUCCESS)) {
            T.show(getActivity(), responseModel.getDesc());
            type = 1;
            page = 1;
            loadQueryOrder();
        } else {
            T.show(getActivity(), responseModel.getDesc());
        }
    }

    /**
     * Needs only the tapped row's OrderId.
     */
    @Override
    public String sendRoomPassWord() {
        Map<String, String> mapHeader = new HashMap<>();
        String date = ConstantUtils.sdf.format(new Date());
        Map<String, Object> map = new HashMap<>();
        //封装数据
        map.put("orderId", mapOrder.get("OrderId").toString());
        mapHeader.put("sign", SignUtils.getSign(map, date));
        return AppUtils.getJson(mapHeader, map, date, null, null);
    }

    /**
     * Shows the server's description whether the request succeeded or not.
     */
    @Override
    public void getSendRoomPassWord(ResponseModel responseModel) {
        dissDialog();
        if (responseModel.getRet().equals(StatusCodeUtils.SUCCESS)) {
            T.show(getActivity(), responseModel.getDesc());
        } else {
            T.show(getActivity(), responseModel.getDesc());
        }
    }

    /**
     * The same as queryOrder except that it sends page1, the product-tab page.
     */
    @Override
    public String queryProductOrders() {
        Map<String, String> mapHeader = new HashMap<>();
        String date = ConstantUtils.sdf.format(new Date());
        Map<String, Object> map = new HashMap<>();
        //封装数据
        map.put("customerid", mCustomerInfo.getCustomerid());
        map.put("pageNow", page1);
        map.put("pageSize", pageSize);
        mapHeader.put("sign", SignUtils.getSign(map, date));
        return AppUtils.getJson(mapHeader, map, date, null, null);
    }

    /**
     * The same flow as getQueryOrder for the product tab, except that success sets flag to false.
     */
    @Override
    public void getQueryProductOrders(ResponseModel responseModel) {
        if (type1 == 1) {
            fragmentOrderRefreshLayout.finishRefreshing();
        } else if (type1 == 2) {
            fragmentOrderRefreshLayout.finishLoadmore();
        }
        dissDialog();
        if (responseModel.getRet().equals(StatusCodeUtils.SUCCESS)) {
            List<Map<String, Object>> listMap = (List<Map<String, Object>>) responseModel
                    .getResult();
            flag = false;
            if (type1 == 1) {
                mDatas.clear();
            }
            if (type1 == 2 && (listMap == null || listMap.size() == 0)) {
                T.show(getActivity(), "没有更多数据!~");
                page1--;
            }
            if (listMap != null) {
                mDatas.addAll(listMap);
            }
            //对fragment和适配器的数据进行处理
            for (Map<String, Object> mData : mDatas) {
                if (AppUtils.isNotEmpty(mData.get("proname"))) {
                    mData.put("name", mData.get("proname").toString());
                    mData.put("orderId", mData.get("orderid").toString());
                }
            }
            adapter.notifyDataSetChanged();
        } else {
            T.show(getActivity(), responseModel.getDesc());
        }
    }

    /**
     * Reads the lowercase orderid key used by product-order rows, not the OrderId key of hotel
     * rows.
     */
    @Override
    public String updateOrderStatus() {
        Map<String, String> mapHeader = new HashMap<>();
        String date = ConstantUtils.sdf.format(new Date());
        Map<String, Object> map = new HashMap<>();
        //封装数据
        map.put("orderId", mapOrder.get("orderid").toString());
        mapHeader.put("sign", SignUtils.getSign(map, date));
        return AppUtils.getJson(mapHeader, map, date, null, null);
    }

    /**
     * Gets the raw body and parses it into a map, testing its ret field itself. On success the
     * product list reloads from page 1. A read failure is only printed; the dialog is already
     * dismissed by then.
     */
    @Override
    public void getUpdateOrderStatus(ResponseBody responseBody) {
        dissDialog();
        try {
            Map<String, Object> map = AppUtils.gson.fromJson(responseBody.string(),
                    new TypeToken<Map<String, Object>>() {
                    }
                            .getType());
            if (map.get("ret").toString().equals(StatusCodeUtils.SUCCESS)) {
                T.show(getActivity(), "签收成功!~");
                type1 = 1;
                page1 = 1;
                loadQueryProductOrders();
            } else {
                T.show(getActivity(), "签收失败!~");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the stored user id with the lock id saved when the unlock icon was tapped.
     */
    @Override
    public String opensmartlock() {
        Map<String, String> mapHeader = new HashMap<>();
        String date = ConstantUtils.sdf.format(new Date());
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AppUtils.userId);
        map.put("lockcode", lockId);
        mapHeader.put("sign", SignUtils.getSign(map, date));
        return AppUtils.getJson(mapHeader, map, date, null, null);
    }

    @Override
    public void getOpensmartlock(ResponseModel responseModel) {
        dissDialog();
        if (responseModel.getRet().equals(StatusCodeUtils.SUCCESS)) {
            T.show(getActivity(), "开锁成功!~");
        } else {
            T.show(getActivity(), "开锁失败!~");
        }
    }

    /**
     * Called from the verification thread in onActivityResult once the identity check passes.
     */
    private void loadOpensmartlock() {
        showDialog();
        try {
            mOrderPresenter.opensmartlock();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the dialog before the presenter call. If that call throws at once, the dialog is
     * hidden here with a load-failed toast; otherwise getQueryOrder hides it.
     */
    private void loadQueryOrder() {
        showDialog();
        try {
            mOrderPresenter.queryOrder();
        } catch (Exception e) {
            e.printStackTrace();
            dissDialog();
            T.show(getActivity(), "加载失败!~");
        }
    }

    /**
     * The same pattern as loadQueryOrder for the product tab.
     */
    private void loadQueryProductOrders() {
        showDialog();
        try {
            mOrderPresenter.queryProductOrders();
        } catch (Exception e) {
            e.printStackTrace();
            dissDialog();
            T.show(getActivity(), "加载失败!~");
        }
    }

    /**
     * Runs from the dialog's confirm button, so mapOrder and status were both set by the tap that
     * opened it.
     */
    private void loadCancelOrder() {
        showDialog();
        try {
            mOrderPresenter.cancelOrder();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called directly by the checkout button with mapOrder already set.
     */
    private void loadCheckOut() {
        showDialog();
        try {
            mOrderPresenter.checkOut();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by the send-password action with mapOrder already set.
     */
    private void loadSendRoomPassWord() {
        showDialog();
        try {
            mOrderPresenter.sendRoomPassWord();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The response reaches getUpdateOrderStatus as a raw body, not a ResponseModel.
     */
    private void loadUpdateOrderStatus() {
        showDialog();
        try {
            mOrderPresenter.updateOrderStatus();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //弹窗
    private void alertDialog() {
        // The title follows status: confirm-cancel for "04", confirm-unsubscribe for "05". Only
        // the positive button sends the request.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        if (status.equals("04")) {
            alertDialog.setTitle("确认取消吗？");
        } else if (status.equals("05")) {
            alertDialog.setTitle("确认退订吗？");
        }
        alertDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                loadCancelOrder();
            }
        });
        alertDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog.show();
    }


    /**
     * Handles only the liveness request. A lock opens only when the result is OK, a result bundle
     * is present and its check_pass flag is true.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("YiChao", " 109 requestCode = " + requestCode + " resultCode = " + resultCode);
        if (requestCode == START_LIVEDETECT) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    if (data != null) {
                        Bundle result = data.getBundleExtra("result");
                        if (result != null) {
                            String uniqueID = result.getString("mMove");
                            String bestPic = result.getString("mRezion");
                            boolean isLivePassed = result.getBoolean("check_pass");
                            byte[] pic_result = result.getByteArray("pic_result");
                            if (isLivePassed) {
                                // The captured face image is decoded from pic_result at scale 1,
                                // then Base64-encoded on a new thread and checked against the
                                // stored name and ID number.
                                Bitmap bitmap = FileUtils.getBitmapByBytesAndScale(result.getByteArray("pic_result"), 1);
                                //人脸与证件信息比对通过后开锁
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String str = IDValidateUtils.iDValidate(name, idCode, AppUtils.bitmapToBase64(bitmap));
                                        // Unlocks only when the returned text is non-empty and
                                        // contains the same-person phrase; any other reply shows
                                        // an identity-error toast.
                                        if (str.length() != 0 && str.indexOf("系统判断为同一人") != -1) {
                                            loadOpensmartlock();
                                        } else {
                                            T.show(getActivity(), "身份信息错误！~");
                                        }
                                    }
                                }).start();
                            } else {
                                T.show(getActivity(), "检测失败！~");
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
