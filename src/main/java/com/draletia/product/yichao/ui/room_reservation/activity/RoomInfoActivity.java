/*
 * Shows one room's details and lets the user choose dates, hours or a price tier before going on
 * to ordering. Three room types are handled, keyed by the roomType text: 全天房 uses a begin and end
 * date, 钟点房 an hour count, and 午夜房 a single start date. The static mapRoom is filled by
 * startActivity and is read and rewritten at every step, so it carries the user's choices to the
 * next screens. RoomInfoPresenter calls back a query* method for a signed JSON body and a get*
 * method with the ResponseModel, and each date or duration change reruns the room query to refresh
 * prices and availability. A Handler timer advances the picture pager every five seconds and keeps
 * the dot indicator in step.
 */
package com.draletia.product.yichao.ui.room_reservation.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draletia.product.yichao.R;
import com.draletia.product.yichao.api.RxClient;
import com.draletia.product.yichao.base.BaseActivity;
import com.draletia.product.yichao.model.CustomerInfo;
import com.draletia.product.yichao.model.Facilities;
import com.draletia.product.yichao.model.HouseType;
import com.draletia.product.yichao.model.ResponseModel;
import com.draletia.product.yichao.model.db.CustomerInfoDB;
import com.draletia.product.yichao.model.db.FacilitiesDB;
import com.draletia.product.yichao.model.db.HouseTypeDB;
import com.draletia.product.yichao.presenter.RoomInfoPresenter;
import com.draletia.product.yichao.ui.room_reservation.adapter.BannerAdapter;
import com.draletia.product.yichao.ui.room_reservation.adapter.RoomInfoAdapter;
import com.draletia.product.yichao.utils.AppUtils;
import com.draletia.product.yichao.utils.ConstantUtils;
import com.draletia.product.yichao.utils.SignUtils;
import com.draletia.product.yichao.utils.StatusCodeUtils;
import com.draletia.product.yichao.utils.T;
import com.draletia.product.yichao.view.RoomInfoView;
import com.lljjcoder.citypickerview.widget.IndustryPicker1;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 房间详情页面
 */

public class RoomInfoActivity extends BaseActivity implements RoomInfoView{

    /**
     * Frame of the third price tier, shown or hidden by getSuccess according to the server's true
     * or false result.
     */
    @BindView(R.id.room_info_price3_fl)
    FrameLayout roomInfoPrice3Fl;
    @BindView(R.id.header_center)
    TextView headerCenter;
    @BindView(R.id.room_info_in_date)
    TextView roomInfoInDate;
    @BindView(R.id.room_info_in_date_year)
    TextView roomInfoInDateYear;
    @BindView(R.id.room_info_up_date)
    TextView roomInfoUpDate;
    @BindView(R.id.room_info_up_date_year)
    TextView roomInfoUpDateYear;
    /**
     * Shows the current count: days for 全天房, hours for 钟点房, 1 for 午夜房. Its text is also the
     * default selection of the duration picker.
     */
    @BindView(R.id.room_info_day_date)
    TextView roomInfoDayDate;
    @BindView(R.id.room_info_in_date_fl)
    FrameLayout roomInfoInDateFl;
    @BindView(R.id.room_info_up_date_fl)
    FrameLayout roomInfoUpDateFl;
    /**
     * Unit label after the count, which the room reply sets to 晚 for 午夜房 and 小时 for hourly rooms.
     */
    @BindView(R.id.room_info_day_date_tv)
    TextView roomInfoDayDateTv;
    @BindView(R.id.room_info_other)
    LinearLayout roomInfoOther;
    @BindView(R.id.room_info_all_ll)
    LinearLayout roomInfoAllLl;
    @BindView(R.id.room_info_fra_fl)
    FrameLayout roomInfoFraFl;
    @BindView(R.id.room_info_oval)
    TextView roomInfoOval;
    /**
     * Holds one FrameLayout per banner picture, each wrapping a single dot view. The timer and the
     * page listener restyle child 0 of each frame.
     */
    @BindView(R.id.room_info_ll)
    LinearLayout roomInfoLl;
    @BindView(R.id.room_info_viewpager)
    ViewPager roomInfoViewpager;
    @BindView(R.id.room_info_name_fl)
    LinearLayout roomInfoNameFl;
    /**
     * Detail panel toggled by tapping the name row. It holds the room-type, area, capacity, floor,
     * orientation and bed texts filled by the room reply.
     */
    @BindView(R.id.room_info_ll_hide)
    LinearLayout roomInfoLlHide;
    @BindView(R.id.room_info_ll_hide_type)
    TextView roomInfoLlHideType;
    @BindView(R.id.room_info_ll_hide_acreage)
    TextView roomInfoLlHideAcreage;
    @BindView(R.id.room_info_ll_hide_people)
    TextView roomInfoLlHidePeople;
    @BindView(R.id.room_info_ll_hide_floor)
    TextView roomInfoLlHideFloor;
    @BindView(R.id.room_info_ll_hide_direction)
    TextView roomInfoLlHideDirection;
    @BindView(R.id.room_info_ll_hide_bed_type)
    TextView roomInfoLlHideBedType;
    @BindView(R.id.room_info_recyclerview)
    RecyclerView roomInfoRecyclerview;
    @BindView(R.id.room_info_price1_tv)
    TextView roomInfoPrice1Tv;
    @BindView(R.id.room_info_price1_bt)
    Button roomInfoPrice1Bt;
    @BindView(R.id.room_info_price2_tv)
    TextView roomInfoPrice2Tv;
    @BindView(R.id.room_info_price2_bt)
    Button roomInfoPrice2Bt;
    @BindView(R.id.room_info_price3_tv)
    TextView roomInfoPrice3Tv;
    @BindView(R.id.room_info_price3_bt)
    Button roomInfoPrice3Bt;
    @BindView(R.id.room_info_score)
    TextView roomInfoScore;
    @BindView(R.id.room_info_address)
    TextView roomInfoAddress;
    @BindView(R.id.room_info_name)
    TextView roomInfoName;
    @BindView(R.id.room_info_bt_ll)
    LinearLayout roomInfoBtLl;
    @BindView(R.id.room_info_night_bt)
    Button roomInfoNightBt;
    @BindView(R.id.room_info_night_price)
    TextView roomInfoNightPrice;
    @BindView(R.id.room_info_other_title)
    TextView roomInfoOtherTitle;
    @BindView(R.id.room_info_other_title_ll)
    LinearLayout roomInfoOtherTitleLl;
    @BindView(R.id.room_info_other_title_r1)
    TextView roomInfoOtherTitleR1;
    @BindView(R.id.room_info_other_title_r2)
    TextView roomInfoOtherTitleR2;
    /**
     * Filled by getFirstDays with a whole number of days.
     */
    @BindView(R.id.room_info_day)
    TextView roomInfoDay;
    @BindView(R.id.header_right_img)
    ImageView headerRightImg;
    @BindView(R.id.room_info_price4_tv)
    TextView roomInfoPrice4Tv;
    @BindView(R.id.room_info_price4_bt)
    Button roomInfoPrice4Bt;
    /**
     * Copy of the count shown on the booking button, kept equal to roomInfoDayDate wherever either
     * is set.
     */
    @BindView(R.id.room_info_bt_num)
    TextView roomInfoBtNum;


    /**
     * The values 1 to 100, as strings, offered by the duration picker.
     */
    private List<String> durations;
    private Context mContext;
    /**
     * Facility catalogue loaded from FacilitiesDB. Each entry becomes one grid cell, ticked when
     * the room's facilitycode lists its code.
     */
    private List<Facilities> mDatas;
    /**
     * Rows for RoomInfoAdapter, each a map with "title" and "isChecked". The adapter holds this
     * same list object, so getQueryHotelById refills it in place instead of replacing it.
     */
    private List<Map<String, Object>> data;
    private RoomInfoAdapter mRoomInfoAdapter;
    /**
     * Static so startActivity can hand the room over before the instance exists. Keys read here
     * include roomId, roomType, roomBeginDate, roomEndDate, roomHour and number. Later steps add
     * price, name, image, address, room counts and coordinates for the following screens.
     */
    private static Map<String, Object> mapRoom;
    /**
     * Per-day prices from the last 全天房 reply, passed as they are to CalendarActivity. Null until
     * that reply arrives.
     */
    private Map<String, Object> mapEveryDayPrices;
    private BannerAdapter adapter;
    /**
     * Number of banner pictures and of indicator dots. It is the modulus that maps pager positions
     * and timer steps to a dot index.
     */
    private int count = 0;
    /**
     * Index of the highlighted dot, kept in 0..count-1 by the modulus wherever it is updated.
     */
    private int currentPosition = 0;
    private RoomInfoPresenter mRoomInfoPresenter;
    private FacilitiesDB mFacilitiesDB;
    /**
     * True while a finger is down or moving on the pager. The timer skips its advance while it is
     * set.
     */
    private boolean isStop = false;
    private CustomerInfoDB mCustomerInfoDB;
    /**
     * Chat id from the merchant store data in the room reply. It is appended to the chat link when
     * the header icon is tapped.
     */
    private String qq;
    /**
     * Last raw pager position reported by onPageSelected. The timer advances from this value
     * rather than from currentPosition, because pager positions can run past count.
     */
    private int mBannerPosition = 0;
    /**
     * Date-only pattern used for beginDate, endDate and the day arithmetic. The two patterns below
     * serve hourly rooms, whose roomHour holds "yyyy-MM-dd HH:mm".
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm");
    private SimpleDateFormat sdfDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Current check-in and check-out dates as zero-padded "yyyy-MM-dd". endDate is only filled for
     * 全天房, in initView and by the check-in and check-out pickers.
     */
    private String endDate,beginDate;
    /**
     * Prices of the four 全天房 tiers, taken from the room reply. A tier button copies its string
     * into mapRoom's price. They are null until the first 全天房 reply.
     */
    private String strPrice1 = null,strPrice2 = null,strPrice3 = null,strPrice4 = null;
    private CustomerInfo mCustomerInfo;
    private List<HouseType> listType;
    private HouseTypeDB mHouseTypeDB;
    /**
     * Minimum bookable hours from the last hourly reply. The booking buttons compare mapRoom's
     * number against it.
     */
    private int minHour;

    /**
     * Finishes at once when mapRoom was never set, since every later step reads it. Otherwise it
     * builds the screen.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mapRoom == null) { finish(); return; }
        initView();
    }

    /**
     * Binds the views, loads the customer, facility and house-type rows from local databases,
     * fills the date fields from mapRoom, starts the two network loads and chooses which panels
     * each room type shows. It has to run before any presenter callback, because those callbacks
     * write into the bound views and the shared lists.
     */
    private void initView() {
        setContentView(R.layout.activity_room_info);
        ButterKnife.bind(this);
        handler = new Handler();
        mContext = this;
        data = new ArrayList<>();
        durations = new ArrayList<>();

        // Fills the picker list with "1" up to "100".
        for (int i = 1; i <= 100; i++) {
            durations.add("" + i);
        }

        mRoomInfoPresenter = new RoomInfoPresenter();
        // Attaching before the loads below lets the presenter deliver their replies to this view.
        mRoomInfoPresenter.attachView(this);
        headerCenter.setText("详情页");
        mCustomerInfoDB = CustomerInfoDB.getInstance(mContext);
        // Only the first stored customer is used. When the table is empty, mCustomerInfo stays
        // null.
        if (mCustomerInfoDB.queryCustomerInfo() != null&&mCustomerInfoDB.queryCustomerInfo().size() != 0) {
            mCustomerInfo = mCustomerInfoDB.queryCustomerInfo().get(0);
        }

        mFacilitiesDB = FacilitiesDB.getInstance(mContext);
        mHouseTypeDB = HouseTypeDB.getInstance(mContext);
        if (mDatas != null&&mDatas.size() != 0) {
            mDatas.clear();
        }

        // When the table is empty, mDatas keeps its old value (null on a fresh instance), and the
        // facility grid then gets no rows.
        if (mFacilitiesDB.queryAll() != null&&mFacilitiesDB.queryAll().size() != 0) {
            mDatas = mFacilitiesDB.queryAll();
        }
        if (mHouseTypeDB.queryAll() != null&&mHouseTypeDB.queryAll().size() != 0) {
            listType = mHouseTypeDB.queryAll();
        }
        try {
            // Parsing and then formatting normalises roomBeginDate to zero-padded "yyyy-MM-dd".
            // For example, month 3 and day 7 come back as "03" and "07", so the split below gives
            // year, month and day at indices 0, 1 and 2.
            beginDate = sdf.format(sdf.parse(mapRoom.get("roomBeginDate").toString()));
            String[] strBegin = beginDate.split("-");
            if (mapRoom.get("roomType").equals("全天房")) {
                endDate = sdf.format(sdf.parse(mapRoom.get("roomEndDate").toString()));

                // The day count labels both the date row and the booking button and becomes
                // mapRoom's number, the quantity later booked. For example, a check-in two days
                // before the check-out gives 2.
                roomInfoDayDate.setText(""+ days(beginDate,endDate));
                roomInfoBtNum.setText(""+ days(beginDate,endDate));
                mapRoom.put("number", ""+ days(beginDate,endDate));
                roomInfoInDate.setText(strBegin[1]+"/"+strBegin[2]);
                roomInfoInDateYear.setText(strBegin[0]);
                String[] strEnd = endDate.split("-");
                roomInfoUpDate.setText(strEnd[1]+"/"+strEnd[2]);
                roomInfoUpDateYear.setText(strEnd[0]);
            }else {
                roomInfoDayDate.setText("1");
                roomInfoBtNum.setText("1");
                roomInfoInDateYear.setText(strBegin[1]+"/"+strBegin[2]);
                // 钟点房 keeps the count passed in mapRoom's number and shows only the HH:mm part of
                // roomHour in the check-in view.
                if (mapRoom.get("roomType").equals("钟点房")) {
                    roomInfoDayDate.setText(mapRoom.get("number").toString());
                    roomInfoBtNum.setText(mapRoom.get("number").toString());
                    roomInfoInDate.setText(sdfTime.format(sdfDateTime.parse(mapRoom.get("roomHour").toString())));
                }
            }
        } catch (ParseException e) {
            // A parse failure is only logged, and the date views keep their layout defaults.
            e.printStackTrace();
        }


        // Two requests start here: room details, which also drive prices and availability, and the
        // banner pictures. Only the first shows the progress dialog, which its reply dismisses.
        loadQueryHotelById();
        loadQuerySearchHotelPicById();
        // 根据房间类型设置相关控件的显示与隐藏
        switch (mapRoom.get("roomType").toString()) {
            case "全天房":
                roomInfoAllLl.setVisibility(View.VISIBLE);
                roomInfoUpDateFl.setVisibility(View.VISIBLE);
                roomInfoOther.setVisibility(View.GONE);
                roomInfoBtLl.setVisibility(View.GONE);

                break;

            // 钟点房 disables the check-in row and shows the duration button instead of a check-out
            // date.
            case "钟点房":
                roomInfoOther.setVisibility(View.VISIBLE);
                roomInfoAllLl.setVisibility(View.GONE);
                roomInfoUpDateFl.setVisibility(View.GONE);
                roomInfoInDateFl.setEnabled(false);
                roomInfoBtLl.setVisibility(View.VISIBLE);

                break;

            // 午夜房 makes the check-out slot INVISIBLE rather than GONE, so the slot still takes up
            // its space in the layout.
            case "午夜房":
                roomInfoOtherTitle.setText("商家规定入住退房时间不可更改");
                roomInfoOther.setVisibility(View.VISIBLE);
                roomInfoAllLl.setVisibility(View.GONE);
                roomInfoUpDateFl.setVisibility(View.INVISIBLE);
                roomInfoBtLl.setVisibility(View.GONE);
                break;
        }

        // The grid shows four facilities per row and starts empty. getQueryHotelById fills data
        // later.
        mRoomInfoAdapter = new RoomInfoAdapter(mContext, data);
        roomInfoRecyclerview.setLayoutManager(new GridLayoutManager(this, 4));
        roomInfoRecyclerview.setAdapter(mRoomInfoAdapter);
    }

    /**
     * Appends one dot per banner picture to roomInfoLl, using the layout params of the template
     * views roomInfoFraFl and roomInfoOval. The first dot gets the selected style and the rest the
     * unselected one. It appends without removing earlier dots, so it expects count to be set and
     * to be run once per picture reply.
     */
    private void initData() {
        LinearLayout.LayoutParams lpFl = (LinearLayout.LayoutParams) roomInfoFraFl.getLayoutParams();
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) roomInfoOval.getLayoutParams();
        for (int i = 0; i < count; i++) {
            FrameLayout fl = new FrameLayout(mContext);
            fl.setLayoutParams(lpFl);
            TextView tv = new TextView(mContext);
            if (i == 0) {
                tv.setLayoutParams(lp);
                tv.setBackgroundResource(R.drawable.shap_oval);
            } else {
                lp.rightMargin = 100;
                tv.setLayoutParams(lp);
                tv.setBackgroundResource(R.drawable.shap_unoval);
            }
            fl.addView(tv);
            roomInfoLl.addView(fl);
        }
    }

    @OnClick({R.id.room_info_comment_fl, R.id.room_info_in_date_fl, R.id.room_info_bt_ll
            , R.id.room_info_up_date_fl, R.id.room_info_scheduling, R.id.room_info_price1_bt
            , R.id.header_left_img, R.id.room_info_price2_bt, R.id.room_info_price3_bt
            , R.id.room_info_name_fl, R.id.room_info_night_bt, R.id.room_info_price4_bt
            , R.id.header_right_img, R.id.room_info_address_fl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.room_info_name_fl:
                // Tapping the name toggles the detail panel. Opening it also notifies the facility
                // grid, so rows refilled by a reply while the panel was hidden get drawn.
                if (roomInfoLlHide.getVisibility() == View.VISIBLE) {
                    roomInfoLlHide.setVisibility(View.GONE);
                    roomInfoNameFl.setBackgroundResource(R.drawable.all_bg_w_a1);
                } else {
                    roomInfoLlHide.setVisibility(View.VISIBLE);
                    roomInfoNameFl.setBackgroundResource(R.drawable.all_bg_w_a2);
                    mRoomInfoAdapter.notifyDataSetChanged();
                }
                break;

            case R.id.room_info_address_fl:
                // The map screen receives the whole mapRoom, including the latitude and longitude
                // copied in by getQueryHotelById.
                ShowLocationActivity.startActivity(mContext,mapRoom);
                break;
            case R.id.room_info_comment_fl:
                // 评价
                RoomCommentActivity.startActivity(mContext, mapRoom);
                break;

            case R.id.room_info_in_date_fl:
                // 选择入住日期
                try {
                    // The check-in picker opens on mapRoom's roomBeginDate, which datePick
                    // rewrites for 全天房 and 午夜房 after each accepted pick.
                    datePick(sdf.parse(mapRoom.get("roomBeginDate").toString()),true );
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;

            case R.id.room_info_bt_ll:
                // The duration picker offers the 1..100 list and preselects the count shown now.
                IndustryPicker1 industryPicker = new IndustryPicker1.Builder(mContext)
                        .textSize(20)
                        .confirTextColor("#0F73CB")
                        .cancelTextColor("#0F73CB")
                        .setDatas(durations)
                        .title("选择时长")
                        .backgroundPop(0xA0000000)
                        .industry(roomInfoDayDate.getText().toString())              //设置默认选中的数据
                        .textColor(Color.parseColor("#000000"))
                        .industryCyclic(false)          //设置数据是否循环
                        .visibleItemsCount(7) //设置pop显示的item数量
                        .itemPadding(10)
                        .build();

                industryPicker.show();
                //监听选择点击事件及返回结果

                industryPicker.setOnCityItemClickListener(new IndustryPicker1.OnCityItemClickListener() {
                    @Override
                    public void onSelected(String... citySelected) {
                        // Only the first selected value is used. It becomes the shown count and
                        // mapRoom's number, and the room query reruns so prices and availability
                        // match the new duration.
                        String duration = citySelected[0];

                        roomInfoDayDate.setText(duration);
                        roomInfoBtNum.setText(duration);
                        mapRoom.put("number", duration);
                        loadQueryHotelById();
                    }

                });
                break;

            case R.id.room_info_up_date_fl:
                try {
                    // Rebuilds "yyyy-MM-dd" from the shown "MM/dd" and year. For example, "03/07"
                    // with year Y gives "Y-03-07", so the picker opens on the current check-out.
                    String[] month = roomInfoUpDate.getText().toString().split("/");
                    String time  = roomInfoUpDateYear.getText().toString()+"-"+month[0]+"-"+month[1];
                    datePick(sdf.parse(time),false);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;

            case R.id.room_info_scheduling:
                //跳转日历预定
                CalendarActivity.startActivity(mContext,mapEveryDayPrices);
                break;

            case R.id.room_info_price1_bt:
            case R.id.room_info_price2_bt:
            case R.id.room_info_price3_bt:
            case R.id.room_info_price4_bt:
            case R.id.room_info_night_bt:
                // A 全天房 tier button books at its own price.
                if (view != roomInfoNightBt) {
                    // The nested choice maps each button to its tier: price1 to basicprice, price2
                    // to tendayprice, price3 to monthprice, and any other tier button to
                    // firstprice. The night button keeps the price the reply stored, which is
                    // midnightprice or hourprice.
                    mapRoom.put("price", view == roomInfoPrice1Bt ? strPrice1 : view == roomInfoPrice2Bt ? strPrice2 : view == roomInfoPrice3Bt ? strPrice3 : strPrice4);
                }
                // number must be an integer string. minHour stays 0 until an hourly response sets
                // minhour, so for the other room types this check passes for any non-negative
                // number.
                if (Integer.valueOf(mapRoom.get("number").toString()) < minHour) {
                    // The toast names the minimum, e.g. 3, and no order screen opens.
                    T.show(mContext,"最低" + minHour + "小时起订!~");
                } else {
                    //跳转下单界面
                    CreateOrderActivity.startActivity(mContext, mapRoom);
                }
                break;

            case R.id.header_left_img:
                finish();
                break;

            case R.id.header_right_img:
                // 跳转到QQ 实现及时沟通
                String url ="mqqwpa://im/chat?chat_type=wpa&uin=" + qq;
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));

                break;
        }
    }

    /**
     * Builds a request with an empty body. Like every query* here, it signs the body together with
     * a timestamp from ConstantUtils.sdf and joins header, body and timestamp through
     * AppUtils.getJson.
     */
    @Override
    public String queryFirstDays() {
        Map<String,String> mapHeader = new HashMap<>();
        String date = ConstantUtils.sdf.format(new Date());
        Map<String,Object> map = new HashMap<>();

        mapHeader.put("sign", SignUtils.getSign(map,date));
        return  AppUtils.getJson(mapHeader,map,date,null,null);
    }

    @Override
    public void getFirstDays(ResponseModel responseModel) {
        dissDialog();

        if (responseModel.getRet().equals(StatusCodeUtils.SUCCESS)) {
            // The result is cast straight to Double, and the int cast drops any fraction, so 7.0
            // shows as 7天.
            double dayValue = (Double) responseModel.getResult();
            int dayCount = (int) dayValue;
            roomInfoDay.setText(dayCount+ "天");
        } else {
            T.show(mContext, responseModel.getDesc());
        }
    }

    /**
     * Sends the stored customer's id as uid, so it reads mCustomerInfo, which initView sets from
     * the first customer row.
     */
    @Override
    public String querySuccess() {
        Map<String,String> mapHeader = new HashMap<>();
        String date = ConstantUtils.sdf.format(new Date());
        Map<String,Object> map = new HashMap<>();
        map.put("uid", mCustomerInfo.getCustomerid());

        mapHeader.put("sign", SignUtils.getSign(map,date));
        return  AppUtils.getJson(mapHeader,map,date,null,null);
    }

    @Override
    public void getSuccess(ResponseModel responseModel) {
        dissDialog();

        if (responseModel.getRet().equals(StatusCodeUtils.SUCCESS)) {
            // A true result shows the third price tier's frame and false hides it. A failed reply
            // shows its description and leaves the frame as it was.
            boolean flag = (boolean) responseModel.getResult();

            if (flag){
                roomInfoPrice3Fl.setVisibility(View.VISIBLE);
            }else {
                roomInfoPrice3Fl.setVisibility(View.GONE);
            }
        } else {
            T.show(mContext, responseModel.getDesc());
        }
    }

    /**
     * Sends the customer's id and the room id, maps the room type to the numeric code 1, 2 or 3,
     * and adds the fields each type needs: a date range for 全天房, the hour and count for 钟点房, and
     * the start date for 午夜房. Any other roomType text sends neither a code nor dates.
     */
    @Override
    public String queryHotelById() {
        Map<String,String> mapHeader = new HashMap<>();
        String date = ConstantUtils.sdf.format(new Date());
        Map<String,Object> map = new HashMap<>();
        map.put("userId", mCustomerInfo.getCustomerid());
        map.put("hotelid", mapRoom.get("roomId").toString());//房型编号
        switch (mapRoom.get("roomType").toString()) {
            case "全天房":
                map.put("roomType", 1);
                map.put("search_start",mapRoom.get("roomBeginDate").toString());
                map.put("search_end", mapRoom.get("roomEndDate").toString());
                break;

            case "钟点房":
                map.put("roomType", 2);
                map.put("search_hour",mapRoom.get("roomHour").toString());
                map.put("number",mapRoom.get("number").toString());
                break;

            case "午夜房":
                map.put("roomType", 3);
                map.put("search_start",mapRoom.get("roomBeginDate").toString());
                break;
        }

        mapHeader.put("sign", SignUtils.getSign(map,date));
        return  AppUtils.getJson(mapHeader,map,date,null,null);
    }

    @Override
    public void getQueryHotelById(ResponseModel responseModel) {
        dissDialog();

        if (responseModel.getRet().equals(StatusCodeUtils.SUCCESS)) {
            Map<String,Object> map = (Map<String, Object>) responseModel.getResult();
            Map<String,Object> mapReserve = (Map<String, Object>) map.get("reserve");

            Map<String,Object> mapHos = (Map<String, Object>) map.get("hos");
            // The room counts go through Double first, so values carrying a fraction still parse.
            // For example, "2.0" and "1.0" give "2室1厅".
            double bedroomValue = Double.valueOf(mapHos.get("bedroom").toString());
            int bedroom = (int) bedroomValue;
            double livingroomValue = Double.valueOf(mapHos.get("livingroom").toString());
            int livingroom = (int) livingroomValue;
            roomInfoLlHideType.setText(bedroom+"室"+livingroom+"厅");
            roomInfoLlHideAcreage.setText(mapHos.get("area").toString()+"平米");
            roomInfoLlHidePeople.setText(mapHos.get("capacity").toString()+"人");
            roomInfoLlHideFloor.setText(mapHos.get("floors").toString()+"层");
            roomInfoLlHideDirection.setText(mapHos.get("orientationtypename").toString());
            List<Map<String,Object>> list = (List<Map<String, Object>>) mapHos.get("hotelBeds");
            String str = "";
            // Each bed adds its count and the first character of its codename, with no separator
            // between beds. For example, bednum "1" with a codename starting with X adds "1X".
            for (Map<String, Object> bed : list) {
                str = str + bed.get("bednum").toString() + bed.get("codename").toString().substring(0, 1);
            }
            roomInfoLlHideBedType.setText(str);

            // Cleared in place because the adapter holds this same list.
            if (data != null&&data.size() != 0) {
                data.clear();
            }

            if (AppUtils.isNotEmpty(mapHos.get("facilitycode"))){
                // facilitycode is a comma-separated list of codes. For example, "a,c" ticks the
                // facilities whose codes are a and c. Every catalogue entry is listed, ticked or
                // not, in catalogue order.
                String[] strs = mapHos.get("facilitycode").toString().split(",");

                if(mDatas != null&&mDatas.size() != 0){
                    for (Facilities mData : mDatas) {
                        Map<String,Object> mapData = new HashMap<>();
                        mapData.put("isChecked",false);

                        for (int i = 0; i < strs.length; i++) {

                            if(mData.getCode().equals(strs[i])){
                                mapData.put("isChecked",true);
                            }
                        }
                        mapData.put("title",mData.getName());
                        data.add(mapData);
                    }
                }
            }else{
                // With no facility codes, every catalogue entry is listed unticked.
                if(mDatas != null&&mDatas.size() != 0){
                    for (Facilities mData : mDatas) {
                        Map<String,Object> mapData = new HashMap<>();
                        mapData.put("title", mData.getName());
                        mapData.put("isChecked", false);
                        data.add(mapData);
                    }
                }
            }

            // The chat icon appears only when the store has a non-empty qq. Otherwise qq keeps any
            // earlier value.
            if (AppUtils.isNotEmpty(((Map<String,Object>)mapHos.get("merchantStore")).get("qq"))) {
                qq = ((Map<String,Object>)mapHos.get("merchantStore")).get("qq").toString();
                headerRightImg.setImageResource(R.mipmap.message);
                headerRightImg.setVisibility(View.VISIBLE);
            }
            roomInfoName.setText(mapHos.get("hotelname").toString());
            roomInfoAddress.setText(mapHos.get("fulladdress").toString());
            roomInfoScore.setText(mapHos.get("commonscore").toString());
            // The room image is RxClient.BASE_URL plus the first picture's path, for use on later
            // screens.
            mapRoom.put("roomImg", RxClient.BASE_URL + ((List<Map<String,Object>>)mapHos.get(
                    "pics")).get(0).get("picpath").toString());
            mapRoom.put("roomName", mapHos.get("hotelname").toString());
            mapRoom.put("roomScore", mapHos.get("commonscore").toString());
            mapRoom.put("roomAddress", mapHos.get("fulladdress").toString());
            // roomNumber copies the count at reply time. A duration change rewrites number and
            // reruns this reply, so the two values move together.
            mapRoom.put("roomNumber", mapRoom.get("number").toString());
            mapRoom.put("roomHour", mapRoom.get("roomHour").toString());
            mapRoom.put("bedroom", mapHos.get("bedroom").toString());
            mapRoom.put("livingroom", mapHos.get("livingroom").toString());
            mapRoom.put("floors", mapHos.get("floors").toString());
            mapRoom.put("latitude", mapHos.get("latitude").toString());
            mapRoom.put("longitude", mapHos.get("longitude").toString());
            // For 午夜房, the night price becomes mapRoom's price, and the begin and end times are
            // both shown and stored in mapRoom.
            if (mapRoom.get("roomType").toString().equals("午夜房")){
                roomInfoOtherTitleLl.setVisibility(View.VISIBLE);
                roomInfoOtherTitle.setText("商家规定入住退房时间不可更改");
                roomInfoDayDateTv.setText("晚");
                mapRoom.put("price", mapHos.get("midnightprice").toString());
                roomInfoNightPrice.setText(mapHos.get("midnightprice").toString()+"元/晚");
                roomInfoInDate.setText(mapHos.get("midnightbegin").toString());
                roomInfoOtherTitleR1.setText(mapHos.get("midnightbegin").toString());
                roomInfoOtherTitleR2.setText(mapHos.get("midnightend").toString());
                mapRoom.put("midnightbegin", mapHos.get("midnightbegin").toString());
                mapRoom.put("midnightend", mapHos.get("midnightend").toString());

                // isReserve "Y" enables booking, "N" shows 订完 and "Y_N" shows 未开始, both disabled.
                // Any other value leaves the button as it was.
                if (map.get("isReserve").toString().equals("Y")) {
                    roomInfoNightBt.setEnabled(true);
                    roomInfoNightBt.setText("预定");
                    roomInfoNightBt.setBackgroundResource(R.drawable.booking_btn);
                } else if (map.get("isReserve").toString().equals("N")) {
                    roomInfoNightBt.setEnabled(false);
                    roomInfoNightBt.setText("订完");
                    roomInfoNightBt.setBackgroundResource(R.drawable.sellout_btn);
                } else if (map.get("isReserve").toString().equals("Y_N")) {
                    roomInfoNightBt.setEnabled(false);
                    roomInfoNightBt.setText("未开始");
                    roomInfoNightBt.setBackgroundResource(R.drawable.sellout_btn);
                }
            } else if (mapRoom.get("roomType").toString().equals("全天房")) {
                // Per-day prices are kept for the calendar screen, and the four tier prices are
                // stored for the tier buttons.
                mapEveryDayPrices = (Map<String, Object>) map.get("everyDayPrices");
                strPrice1 = mapHos.get("basicprice").toString();
                strPrice2 = mapHos.get("tendayprice").toString();
                strPrice3 = mapHos.get("monthprice").toString();
                strPrice4 = mapHos.get("firstprice").toString();
                roomInfoPrice1Tv.setText(mapHos.get("basicprice").toString() + "元/天");
                roomInfoPrice2Tv.setText(mapHos.get("tendayprice").toString() + "元/天");
                roomInfoPrice3Tv.setText(mapHos.get("monthprice").toString() + "元/天");
                roomInfoPrice4Tv.setText(mapHos.get("firstprice").toString() + "元/天");

                // Each available tier writes its own price. The checks run in the order day,
                // ten-day, month, first, so mapRoom's price ends up as the last tier whose flag is
                // "Y" (a tier that is "N" keeps the previous value) until a tier button is tapped.
                if (mapReserve.get("dayShow").toString().equals("Y")) {
                    mapRoom.put("price", strPrice1);
                    roomInfoPrice1Bt.setEnabled(true);
                    roomInfoPrice1Bt.setText("预定");
                    roomInfoPrice1Bt.setBackgroundResource(R.drawable.booking_btn);
                } else if (mapReserve.get("dayShow").toString().equals("N")) {
                    roomInfoPrice1Bt.setEnabled(false);
                    roomInfoPrice1Bt.setText("订完");
                    roomInfoPrice1Bt.setBackgroundResource(R.drawable.sellout_btn);
                }
                if (mapReserve.get("tenDayShow").toString().equals("Y")) {
                    mapRoom.put("price", strPrice2);
                    roomInfoPrice2Bt.setEnabled(true);
                    roomInfoPrice2Bt.setText("预定");
                    roomInfoPrice2Bt.setBackgroundResource(R.drawable.booking_btn);
                } else if (mapReserve.get("tenDayShow").toString().equals("N")) {
                    roomInfoPrice2Bt.setEnabled(false);
                    roomInfoPrice2Bt.setText("订完");
                    roomInfoPrice2Bt.setBackgroundResource(R.drawable.sellout_btn);
                }
                if (mapReserve.get("monthShow").toString().equals("Y")) {
                    mapRoom.put("price", strPrice3);
                    roomInfoPrice3Bt.setEnabled(true);
                    roomInfoPrice3Bt.setText("预定");
                    roomInfoPrice3Bt.setBackgroundResource(R.drawable.booking_btn);
                } else if (mapReserve.get("monthShow").toString().equals("N")) {
                    roomInfoPrice3Bt.setEnabled(false);
                    roomInfoPrice3Bt.setText("订完");
                    roomInfoPrice3Bt.setBackgroundResource(R.drawable.sellout_btn);
                }
                if (mapReserve.get("firstShow").toString().equals("Y")) {
                    mapRoom.put("price", strPrice4);
                    roomInfoPrice4Bt.setEnabled(true);
                    roomInfoPrice4Bt.setText("预定");
                    roomInfoPrice4Bt.setBackgroundResource(R.drawable.booking_btn);
                } else if (mapReserve.get("firstShow").toString().equals("N")) {
                    roomInfoPrice4Bt.setEnabled(false);
                    roomInfoPrice4Bt.setText("订完");
                    roomInfoPrice4Bt.setBackgroundResource(R.drawable.sellout_btn);
                }
            } else {
                // Every roomType other than 午夜房 and 全天房 takes this hourly branch. For example, a
                // minhour of "3.0" gives 3, and the booking check then rejects a number below 3.
                double hourValue = Double.valueOf(mapHos.get("minhour").toString());
                minHour = (int) hourValue;
                roomInfoOtherTitle.setText("最低" + minHour + "小时起订");
                roomInfoDayDateTv.setText("小时");
                mapRoom.put("price", mapHos.get("hourprice").toString());
                roomInfoNightPrice.setText(mapHos.get("hourprice").toString()+"元/小时");

                // Here the raw object is compared with equals, while the 午夜房 branch compares its
                // toString. Both match when the value is the string "Y".
                if (map.get("isReserve").equals("Y")) {
                    roomInfoNightBt.setEnabled(true);
                    roomInfoNightBt.setText("预定");
                    roomInfoNightBt.setBackgroundResource(R.drawable.booking_btn);
                } else if (map.get("isReserve").equals("N")) {
                    roomInfoNightBt.setEnabled(false);
                    roomInfoNightBt.setText("订完");
                    roomInfoNightBt.setBackgroundResource(R.drawable.sellout_btn);
                } else if (map.get("isReserve").equals("Y_N")) {
                    roomInfoNightBt.setEnabled(false);
                    roomInfoNightBt.setText("未开始");
                    roomInfoNightBt.setBackgroundResource(R.drawable.sellout_btn);
                }
            }
        } else {
            T.show(mContext, responseModel.getDesc());
        }
    }

    @Override
    public String querySearchHotelPicById() {
        Map<String,String> mapHeader = new HashMap<>();
        String date = ConstantUtils.sdf.format(new Date());
        Map<String,Object> map = new HashMap<>();
        map.put("id", mapRoom.get("roomId").toString());

        mapHeader.put("sign", SignUtils.getSign(map,date));
        return  AppUtils.getJson(mapHeader,map,date,null,null);
    }

    @Override
    public void getSearchHotelPicById(ResponseModel responseModel) {

        if (responseModel.getRet().equals(StatusCodeUtils.SUCCESS)) {
            List<Map<String, Object>> listMap = (List<Map<String, Object>>) responseModel.getResult();
            count = listMap.size();

            initData();

            // Auto-advance starts five seconds after the pictures arrive, when there are any, and
            // reposts itself from the Runnable.
            if (count != 0) {
                handler.postDelayed(run, 5000);
            }

            adapter = new BannerAdapter(mContext, roomInfoViewpager, listMap);

            // The listener returns false, so the pager still handles the gesture. It only records
            // whether a finger is down, for the timer.
            roomInfoViewpager.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                        case MotionEvent.ACTION_MOVE:
                            isStop = true;
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            isStop = false;
                            break;
                        default:
                            break;
                    }
                    return false;
                }
            });

            roomInfoViewpager.setAdapter(adapter);
            roomInfoViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Keeps the raw position for the timer, then moves the highlight from the old
                    // dot to position % count. For example, with count 3, position 7 lights dot 1.
                    mBannerPosition = position;

                    ((FrameLayout) roomInfoLl.getChildAt(currentPosition)).getChildAt(0).setBackgroundResource(R.drawable.shap_unoval);
                    int newPosition = position % count;
                    ((FrameLayout) roomInfoLl.getChildAt(newPosition)).getChildAt(0).setBackgroundResource(R.drawable.shap_oval);
                    currentPosition = newPosition;
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {
            T.show(mContext, responseModel.getDesc());
        }
    }
    /**
     * Shows the progress dialog first, which getQueryHotelById dismisses. An exception from the
     * presenter call is only logged.
     */
    private void loadQueryHotelById() {
        showDialog(mContext);
        try {
            mRoomInfoPresenter.queryHotelById();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Starts the picture request without a dialog. An exception from the presenter call is only
     * logged.
     */
    private void loadQuerySearchHotelPicById() {
        try {
            mRoomInfoPresenter.querySearchHotelPicById();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps the uid check whose reply toggles the third price tier. An exception is only logged.
     */
    private void loadQuerySuccess() {
        try {
            mRoomInfoPresenter.querySuccess();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps the first-days request whose reply fills roomInfoDay. An exception is only logged.
     */
    private void loadQueryFirstDays() {
        try {
            mRoomInfoPresenter.queryFirstDays();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores map in the static field before starting, and the new instance reads it from there.
     * Because the field refers to the caller's own map, the puts made on this screen land in that
     * same map object.
     */
    public static void startActivity(Context context, Map<String,Object> map) {
        Intent intent = new Intent(context, RoomInfoActivity.class);
        mapRoom = map;
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing before detaching stops pending responses from reaching the view after
        // destruction; the banner's timer stops too.
        if (mRoomInfoPresenter != null) {
            mRoomInfoPresenter.unSubscribe();
            mRoomInfoPresenter.detachView();
            // handler is set in initView together with the presenter, so it is non-null whenever
            // this branch runs.
            handler.removeCallbacks(run);
        }
    }

    private Handler handler;
    /**
     * Posted only when count is non-zero, so the modulus below never divides by zero.
     */
    private Runnable run = new Runnable() {
        @Override
        public void run() {
            // isStop is set while a finger is down or moving on the pager, so auto-advance skips
            // that tick. The repost below still runs either way, so the timer keeps firing every 5
            // seconds until onDestroy removes it.
            if (!isStop) {
                ((FrameLayout) roomInfoLl.getChildAt(currentPosition)).getChildAt(0).setBackgroundResource(R.drawable.shap_unoval);
                // Steps the dot cyclically. For example, with count 3 the dot goes 0, 1, 2, 0.
                currentPosition = (currentPosition + 1) % count;
                ((FrameLayout) roomInfoLl.getChildAt(currentPosition)).getChildAt(0).setBackgroundResource(R.drawable.shap_oval);
                // At pager position 99 the pager jumps back to position count instead of 100. The
                // page listener then maps that position to dot count % count, which is 0. For
                // example, with count 3 the pager goes to position 3 and lights dot 0.
                if(mBannerPosition == 99){
                    roomInfoViewpager.setCurrentItem(count);
                }else{
                    roomInfoViewpager.setCurrentItem(mBannerPosition+1);
                }
            }
            handler.postDelayed(run, 5000);
        }
    };

    /**
     * Opens on the given date. checkIn chooses between editing check-in (true) and check-out (false).
     * Every accepted pick ends with a new room query.
     */
    private void datePick(Date date, final boolean checkIn) {//checkIn为true选择入住日期，false选择离店日期
        // The dialog opens on the given date. The listener receives a 0-based month, as
        // DatePickerDialog reports it.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        DatePickerDialog dialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                try {
                    // Zero-pads the picked month and day. For example, monthOfYear 2 gives "03"
                    // and dayOfMonth 9 gives "09".
                    String month =  ("" + (monthOfYear + 1)).length() == 1 ? "0" + (monthOfYear + 1) : "" + (monthOfYear + 1);
                    String day =  ("" + (dayOfMonth)).length() == 1 ? "0" + dayOfMonth : "" + dayOfMonth;
                    // Splits the day after the chosen date into year, month and day. It is used
                    // only to push the check-out date forward when a new check-in passes it.
                    // nextDay returns null on a parse failure, and the resulting exception is
                    // caught at the end of this listener.
                    String[] time = nextDay(year + "-" + month + "-" + day).split("-");//所选日期的下一天，作为默认离店日期
                    if (checkIn) {
                        if (mapRoom.get("roomType").toString().equals("全天房")) {
                            // The picked date is parsed unpadded, which this pattern accepts.
                            // Today is formatted and then parsed to drop the time of day, so
                            // picking today passes.
                            if (sdf.parse(year + "-" + (monthOfYear + 1) + "-" + (dayOfMonth)).getTime() < sdf.parse(sdf.format(new Date())).getTime()) {
                                T.show(mContext, "入住日期不能小于当前时间!~");
                                return;
                            }

                            roomInfoInDate.setText(month+"/"+day);
                            roomInfoInDateYear.setText("" + year);


                            // A check-in after the current check-out moves the check-out to the
                            // day after the check-in. A check-in equal to the check-out is left as
                            // it is.
                            if (sdf.parse(year + "-" + (monthOfYear + 1) + "-" + (dayOfMonth)).getTime() > sdf.parse(endDate).getTime()) {
                                roomInfoUpDate.setText(time[1]+"/"+time[2]);
                                roomInfoUpDateYear.setText(time[0]);
                                endDate = time[0]+"-"+time[1]+"-"+time[2];
                            }
                        } else if (mapRoom.get("roomType").toString().equals("午夜房")) {
                            // 午夜房 accepts a check-in from yesterday onward. 钟点房 has no date bound
                            // here.
                            Calendar yesterday = Calendar.getInstance();
                            yesterday.setTime(new Date());
                            yesterday.add(Calendar.DATE, -1);

                            if (sdf.parse(year + "-" + (monthOfYear + 1) + "-" + (dayOfMonth)).getTime() < sdf.parse(sdf.format(yesterday.getTime())).getTime()) {
                                T.show(mContext, "入住日期不能小于昨天!~");
                                return;
                            }

                        }
                        // beginDate is rebuilt in padded "yyyy-MM-dd" form for every room type.
                        beginDate = year + "-" + (("" + (monthOfYear + 1)).length() == 1 ? "0" + (monthOfYear + 1) : "" + (monthOfYear + 1)) + "-" +
                                (("" + dayOfMonth).length() == 1 ? "0" + dayOfMonth : "" + dayOfMonth);
                    } else {
                        if (mapRoom.get("roomType").toString().equals("全天房")) {
                            if( sdf.parse(year + "-" + (monthOfYear + 1) + "-" + (dayOfMonth)).getTime() < sdf.parse(sdf.format(new Date())).getTime()){
                                T.show(mContext, "离店日期不能小于当前时间!~");
                                return;
                            }
                        }

                        // Every room type rejects a check-out before the check-in. The same day
                        // passes this check.
                        if (sdf.parse(beginDate).getTime() > sdf.parse(year + "-" + (monthOfYear + 1) + "-" + (dayOfMonth)).getTime()) {
                            T.show(mContext, "离店日期不能小于入住日期!~");
                            return;
                        }

                        endDate = year + "-" + (("" + (monthOfYear + 1)).length() == 1 ? "0" + (monthOfYear + 1) : "" + (monthOfYear + 1)) + "-" +
                                (("" + dayOfMonth).length() == 1 ? "0" + dayOfMonth : "" + dayOfMonth);
                        roomInfoUpDate.setText(
                                (("" + (monthOfYear + 1)).length() == 1 ? "0" + (monthOfYear + 1) : "" + (monthOfYear + 1)) + "/" +
                                (("" + dayOfMonth).length() == 1 ? "0" + dayOfMonth : "" + dayOfMonth));
                        roomInfoUpDateYear.setText("" + year);

                    }
                    // Only 全天房 shows a day count, which is also the number booked. For the other
                    // types, roomInfoDayDate keeps the hour or night number.
                    if (mapRoom.get("roomType").toString().equals("全天房")) {
                        // For example, begin and end dates two days apart show 2 and store number
                        // "2".
                        roomInfoDayDate.setText("" + days(beginDate, endDate));
                        mapRoom.put("number", "" + days(beginDate, endDate));
                    }
                    switch (mapRoom.get("roomType").toString()) {
                        case "全天房":
                            mapRoom.put("roomBeginDate", beginDate);
                            mapRoom.put("roomEndDate", endDate);
                            break;

                        case "钟点房":
                            // 钟点房 resets the shown check-in time to the current clock time.
                            roomInfoInDate.setText(sdfTime.format(new Date()));
                            String[] strBegin = beginDate.split("-");
                            roomInfoInDateYear.setText(strBegin[1]+"/"+strBegin[2]);
                            // Stored as "yyyy-MM-dd HH:mm", the same pattern sdfDateTime parses in
                            // initView. It combines the chosen day with the current clock time.
                            mapRoom.put("roomHour", beginDate + " " + sdfTime.format(new Date()));
                            break;

                        case "午夜房":
                            String[] strBeginNight = beginDate.split("-");
                            roomInfoInDateYear.setText(strBeginNight[1]+"/"+strBeginNight[2]);
                            mapRoom.put("roomBeginDate", beginDate);
                            break;
                    }
                    // Reruns the room query with the updated mapRoom. A rejected pick returns
                    // before any view, field or map entry changes, so it also skips this query.
                    loadQueryHotelById();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    /**
     * Counts whole days between two "yyyy-MM-dd" dates as the millisecond difference divided by
     * 86,400,000, truncated. Dates one day apart give 1, an end before the begin gives a negative
     * count, and a parse failure gives 0.
     */
    private int days(String beginDate, String endDate) {
        int days = 0;
        try {
            long from = sdf.parse(beginDate).getTime();
            long to = sdf.parse(endDate).getTime();
            days = (int) ((to - from) / (1000 * 60 * 60 * 24));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return days;
    }
    /**
     * Adds one day through Calendar, so the month and year roll over. For example, "Y-01-31" gives
     * "Y-02-01". It returns null if parsing fails.
     */
    private String nextDay(String strDate)  {
        String date = null;
        try {
            Calendar mCalendar = Calendar.getInstance();
            mCalendar.setTime(sdf.parse(strDate));
            mCalendar.add(Calendar.DATE, 1);
            date = sdf.format(mCalendar.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;

    }
}
