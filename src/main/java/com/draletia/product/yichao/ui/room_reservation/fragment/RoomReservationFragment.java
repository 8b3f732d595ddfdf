/*
 * Runs the room booking search screen: the user picks a city, a room type (all-day, hourly or
 * midnight), a check-in date and a count of nights or hours, then searches hotels. initView binds
 * the initial type from the arguments, sets the buttons and rows for that type, starts location
 * updates and computes the default dates. The click handler and the date helpers keep searchStart,
 * searchEnd and the count in mDaysTv in step, with searchEnd equal to searchStart plus the count.
 * searchHotel turns that state plus the static city and coordinates into a signed JSON request,
 * and getSearchHotel forwards the results and booking details to SeachActivity.
 */
package com.draletia.product.yichao.ui.room_reservation.fragment;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.draletia.product.yichao.R;
import com.draletia.product.yichao.base.BaseFragment;
import com.draletia.product.yichao.model.DtCode;
import com.draletia.product.yichao.model.ResponseModel;
import com.draletia.product.yichao.model.db.DtCodeDB;
import com.draletia.product.yichao.presenter.RoomPresenter;
import com.draletia.product.yichao.ui.room_reservation.activity.FavourableActivity;
import com.draletia.product.yichao.ui.room_reservation.activity.SeachActivity;
import com.draletia.product.yichao.ui.room_reservation.activity.SeachCityActivity;
import com.draletia.product.yichao.utils.AppUtils;
import com.draletia.product.yichao.utils.ConstantUtils;
import com.draletia.product.yichao.utils.DateUtils;
import com.draletia.product.yichao.utils.LocationUtils;
import com.draletia.product.yichao.utils.SignUtils;
import com.draletia.product.yichao.utils.StatusCodeUtils;
import com.draletia.product.yichao.utils.T;
import com.draletia.product.yichao.view.RoomView;
import com.lljjcoder.citypickerview.widget.IndustryPicker1;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RoomReservationFragment extends BaseFragment implements RoomView {


    /**
     * Public and static, so the value is shared by every instance and outlives the fragment;
     * onResume copies it into the city label each time the screen returns.
     */
    public static String cityName = "北京市";
    /**
     * Sent as "city" in every hotel search and copied into mapRoom on success.
     */
    public static String cityCode = "0001";

    @BindView(R.id.header_left_img)
    ImageView headerLeftImg;
    @BindView(R.id.header_center)
    TextView headerCenter;
    @BindView(R.id.room_reservation_city_tv)
    TextView roomReservationCityTv;
    @BindView(R.id.room_reservation_room_tv)
    TextView roomReservationRoomTv;

    Unbinder unbinder;

    /**
     * Data for the room type picker; initData fills it with one entry, so the picker offers only
     * the hourly type.
     */
    private List<String> roomTypes;
    /**
     * Static coordinates written only by locationListener on a successful fix; they stay 0.0 until
     * the first fix and are sent with every search.
     */
    public static double lat;// 纬度
    public static double lon;// 经度
    private LocationUtils mLocationUtils;// 定位工具类
    private RoomPresenter mRoomPresenter;
    @BindView(R.id.check_in_date_tv)
    TextView mCheckInDateTv;
    @BindView(R.id.check_out_date_tv)
    TextView mCheckOutDateTv;
    @BindView(R.id.minus_day_btn)
    Button minusDayBtn;
    @BindView(R.id.days_tv)
    TextView mDaysTv;
    @BindView(R.id.add_day_btn)
    Button addDayBtn;
    @BindView(R.id.room_banner)
    ImageView roomBanner;
    @BindView(R.id.room_time)
    TextView roomTime;
    @BindView(R.id.room_reservation_ll)
    LinearLayout roomReservationLl;

    /**
     * Always 1 here; sent in the search request and stored in mapRoom.
     */
    private int tenant =1;
    /**
     * Holds one of the three Chinese labels; searchHotel, the date picker and getSearchHotel all
     * branch on its exact text.
     */
    private String roomType;//房型
    /**
     * Created once in initView and reused, so each successful search overwrites the same keys
     * before the map is handed to SeachActivity.
     */
    private Map<String,Object> mapRoom;
    private List<DtCode> listCode;
    private DtCodeDB mDtCodeDB;
    /**
     * Stays -1 when the no-argument constructor is used without arguments. In that case initView's
     * switch leaves roomType unset.
     */
    private int type = -1;
    /**
     * Built zero-padded by initDate but unpadded by the date picker (month 3, day 5 gives
     * "yyyy-3-5"); sdf parses both forms.
     */
    private String searchStart;// 入住日期
    private String searchEnd;// 离开日期
    /**
     * Full "yyyy-MM-dd HH:mm" text when set from the current time, but only a date once the date
     * picker sets it.
     */
    private String searchHour;//钟点房小时

    /**
     * Parses and formats the day strings in searchStart and searchEnd, and strips the time from a
     * Date by a format-then-parse round trip.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Produces searchHour and the time-of-day part that a midnight search appends to searchStart.
     */
    private SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private SimpleDateFormat sdfDateCn = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");


    /**
     * The system recreates fragments through the no-argument constructor, so the value passed
     * here is also kept in the arguments, which initView reads back.
     */
    @SuppressLint("ValidFragment")
    public RoomReservationFragment(int type) {
        this.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    /**
     * Used when the system recreates the fragment; type then comes only from the arguments bundle.
     */
    public RoomReservationFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_room_reservation, container, false);
        // Binding must happen before initView, which reads and changes the bound views.
        unbinder = ButterKnife.bind(this, view);
        initView();

        return view;
    }

    private void initView() {
        headerLeftImg.setVisibility(View.GONE);
        if (getArguments() != null) {
            // The current field is the default, so a type set by the constructor survives if the
            // key is missing.
            type = getArguments().getInt("type", type);
        }
        switch (type) {
            case 1:
                headerCenter.setText("全天房");
                roomReservationRoomTv.setText("全天房");
                roomType = "全天房";
                break;
            case 2:
                headerCenter.setText("钟点房");
                roomReservationRoomTv.setText("钟点房");
                roomType = "钟点房";
                break;
            case 3:
                headerCenter.setText("午夜房");
                roomReservationRoomTv.setText("午夜房");
                roomType = "午夜房";
                minusDayBtn.setEnabled(false);
                addDayBtn.setEnabled(false);
                break;
            default:
                break;
        }
        // Attached before any search can be started and detached in onDestroyView.
        mRoomPresenter = new RoomPresenter();
        mRoomPresenter.attachView(this);
        mDtCodeDB = DtCodeDB.getInstance(getActivity());
        mapRoom = new HashMap<>();
        listCode = mDtCodeDB.queryAll();
        // locationListener is a field initialised at construction, so it already exists when
        // handed over here.
        mLocationUtils = new LocationUtils(getActivity(), locationListener);// 定位工具类
        mLocationUtils.initLocation();// 初始化定位

        // Same setup as the picker's onSelected, so the starting type and a picked type leave the
        // views in the same state. For hourly rooms mDaysTv counts hours, check-in shows the
        // current time and the check-out row is hidden.
        if (roomType.equals("钟点房")){
            minusDayBtn.setEnabled(true);
            addDayBtn.setEnabled(true);
            searchHour = sdfDate.format(new Date());
            mCheckInDateTv.setText(sdfDateCn.format(new Date()));
            roomReservationLl.setVisibility(View.GONE);
            roomTime.setText("几个小时");
        }else {
            if (roomType.equals("午夜房")){
                // Midnight rooms are fixed at one night, so the count is forced to 1 before
                // initDate derives the check-out day.
                mDaysTv.setText("1");
                minusDayBtn.setEnabled(false);
                addDayBtn.setEnabled(false);
                roomReservationLl.setVisibility(View.GONE);
            }else {
                minusDayBtn.setEnabled(true);
                addDayBtn.setEnabled(true);
                roomReservationLl.setVisibility(View.VISIBLE);
            }
            mCheckInDateTv.setText(DateUtils.format(new Date(), DateUtils.FORMAT_SHORT_CN));
            roomTime.setText("住几晚");
        }
        // initDate must run after mDaysTv has its final count, because addDate reads the count
        // from that view.
        initDate();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every resume with disk caching off, so a changed image on the server appears
        // without clearing the cache.
        Glide.with(getActivity()).load("http://www.booking.example/upload/appPic/app.jpg").centerCrop().diskCacheStrategy(DiskCacheStrategy.NONE).thumbnail(0.1f).into(roomBanner);
        roomReservationCityTv.setText(cityName);
    }


    /**
     * Pads to two digits: 5 gives "05", 12 gives "12".
     */
    private String formatTime(int t) {
        return t >= 10 ? "" + t : "0" + t;
    }

    /**
     * 初始化时间
     */
    private void initDate() {
        Calendar c = Calendar.getInstance();
        // Calendar months are 0-based, so month index 2 becomes "03".
        searchStart = c.get(Calendar.YEAR) + "-" + formatTime(c.get(Calendar.MONTH) + 1) + "-"
                + formatTime(c.get(Calendar.DAY_OF_MONTH));
        searchHour = sdfDate.format(new Date());
        // Fills searchEnd as today plus the count now in mDaysTv.
        addDate();// 初始化退房时间
    }

    private void initData() {
        roomTypes = new ArrayList<>();
        roomTypes.add("钟点房");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are released first; the presenter is then unsubscribed and detached so later
        // responses do not reach this fragment.
        unbinder.unbind();
        if (mRoomPresenter != null) {
            mRoomPresenter.unSubscribe();
            mRoomPresenter.detachView();
        }
        // Location updates stop with the view, since the listener would otherwise keep writing the
        // static coordinates.
        mLocationUtils.stopLocation();// 关闭定位
    }

    @OnClick({R.id.room_banner, R.id.room_reservation_city_tv, R.id.room_reservation_room_tv, R.id.check_in_date_tv, R.id.minus_day_btn, R.id.add_day_btn, R.id.room_seach_ll,R.id.header_left_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_left_img:
                getActivity().finish();
                break;
            case R.id.room_banner:
                FavourableActivity.startActivity(getContext());
                break;
            case R.id.room_reservation_city_tv:
                SeachCityActivity.startActivity(getActivity());
                break;
            case R.id.room_reservation_room_tv:
                // The choices come from roomTypes, which initData fills. The current room text is
                // passed so the picker opens on it.
                IndustryPicker1 industryPicker2 = new IndustryPicker1.Builder(getActivity())
                        .textSize(20)
                        .confirTextColor("#0F73CB")
                        .cancelTextColor("#0F73CB")
                        .setDatas(roomTypes)
                        .title("选择房型")
                        .backgroundPop(0xA0000000)
                        .industry(roomReservationRoomTv.getText().toString())
                        .textColor(Color.parseColor("#000000"))
                        .industryCyclic(false)
                        .visibleItemsCount(7)
                        .itemPadding(10)
                        .build();
                industryPicker2.show();

                industryPicker2.setOnCityItemClickListener(new IndustryPicker1.OnCityItemClickListener() {
                    public void onSelected(String... citySelected) {
                        // The first selected value is the room label; the branches below mirror
                        // initView so the views match the new type.
                        String type = citySelected[0];
                        headerCenter.setText(type);
                        roomType = type;
                        if (type.equals("钟点房")){
                            minusDayBtn.setEnabled(true);
                            addDayBtn.setEnabled(true);
                            searchHour = sdfDate.format(new Date());
                            mCheckInDateTv.setText(sdfDateCn.format(new Date()));
                            roomReservationLl.setVisibility(View.GONE);
                            roomTime.setText("几个小时");
                        }else {
                            if (type.equals("午夜房")){
                                mDaysTv.setText("1");
                                minusDayBtn.setEnabled(false);
                                addDayBtn.setEnabled(false);
                                roomReservationLl.setVisibility(View.GONE);
                            }else {
                                minusDayBtn.setEnabled(true);
                                addDayBtn.setEnabled(true);
                                roomReservationLl.setVisibility(View.VISIBLE);
                            }
                            mCheckInDateTv.setText(DateUtils.format(new Date(), DateUtils.FORMAT_SHORT_CN));
                            roomTime.setText("住几晚");
                        }
                        // The room label is set last, after the rest of the view state matches the
                        // new type.
                        roomReservationRoomTv.setText(type);

                    }
                });
                break;
            case R.id.check_in_date_tv:
                // Hourly rooms ignore taps here, so check-in stays at the moment the type was set.
                if (!roomType.equals("钟点房")){
                    final Calendar calendar = Calendar.getInstance();
                    DatePickerDialog dialog2 = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear,
                                              int dayOfMonth) {
                            try {
                                if (roomType.equals("午夜房")) {
                                    Calendar c = Calendar.getInstance();
                                    // 从昨天算起
                                    c.setTime(new Date());
                                    // Midnight rooms allow yesterday as check-in: at 01:00 a stay
                                    // that began the previous evening can still be chosen.
                                    c.add(Calendar.DATE, -1);
                                    /* 判断开始时间是否小于昨天 */
                                    if (sdf.parse(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth).getTime() <
                                            sdf.parse(sdf.format(c.getTime())).getTime()) {
                                        T.show(getActivity(), "入住日期不能小于昨日!~");
                                    } else {

                                        mCheckInDateTv.setText(year + "年" + (monthOfYear + 1) + "月" + dayOfMonth + "日");
                                        searchStart = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                                        // Stores only the date here, without a time, unlike the
                                        // full timestamp set from the current time.
                                        searchHour = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                                        // Recomputes the check-out day from the new start and the
                                        // current count.
                                        addDate();
                                    }
                                } else {
                                    /* 判断开始时间是否小于今天 */
                                    if (sdf.parse(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth).getTime() <
                                            sdf.parse(sdf.format(new Date())).getTime()) {
                                        T.show(getActivity(), "入住日期不能小于当前时间!~");
                                    } else {
                                        mCheckInDateTv.setText(year + "年" + (monthOfYear + 1) + "月" + dayOfMonth + "日");
                                        searchStart = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                                        searchHour = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                                        addDate();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                    dialog2.show();
                }

                break;
            case R.id.minus_day_btn:
                int day = Integer.valueOf(mDaysTv.getText().toString());
                day--;
                // A count of 1 cannot be lowered, so at least one night or hour stays selected.
                if (day == 0) {
                    T.show(getActivity(), "离店时间必须要大于当前时间!~");
                } else {
                    mDaysTv.setText(day + "");
                    // Moves check-out back one day, which keeps searchEnd equal to searchStart
                    // plus the new count.
                    delDate();
                }
                break;
            case R.id.add_day_btn:
                int days = Integer.valueOf(mDaysTv.getText().toString());
                days += 1;
                mDaysTv.setText(days + "");
                // No upper limit is applied; check-out is recomputed from searchStart and the
                // raised count.
                addDate();
                break;
            case R.id.room_seach_ll:
                loadSearchHotel();
                break;
        }
    }

    /**
     * Sets searchEnd to searchStart plus the count in mDaysTv, with Calendar carrying across
     * months and years: a start of the 30th of January with 3 nights gives the 2nd of February. On
     * a parse or number error the stack trace is printed and searchEnd keeps its old value.
     */
    private void addDate() {
        try {
            int day = Integer.valueOf(mDaysTv.getText().toString());
            Calendar c = Calendar.getInstance();
            c.setTime(sdf.parse(searchStart));
            c.add(Calendar.DATE, day);
            searchEnd = c.get(Calendar.YEAR) + "-" + formatTime(c.get(Calendar.MONTH) + 1) + "-"
                    + formatTime(c.get(Calendar.DAY_OF_MONTH));
            mCheckOutDateTv.setText(DateUtils.format(c.getTime(), DateUtils.FORMAT_SHORT_CN_MD));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Works from searchEnd rather than searchStart, relying on searchEnd already being start plus
     * the old count.
     */
    private void delDate() {
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(sdf.parse(searchEnd));
            c.add(Calendar.DATE, -1);
            searchEnd = c.get(Calendar.YEAR) + "-" + formatTime(c.get(Calendar.MONTH) + 1) + "-"
                    + formatTime(c.get(Calendar.DAY_OF_MONTH));
            mCheckOutDateTv.setText(DateUtils.format(c.getTime(), DateUtils.FORMAT_SHORT_CN_MD));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String queryBanner() {
        Map<String, String> mapHeader = new HashMap<>();
        // The same timestamp goes into the signature and into the JSON body.
        String date = ConstantUtils.sdf.format(new Date());
        Map<String, Object> map = new HashMap<>();
        // The banner request has no parameters, so only the timestamp feeds the signature.
        mapHeader.put("sign", SignUtils.getSign(map, date));
        return AppUtils.getJson(mapHeader, map, date, null, null);
    }

    @Override
    public void getBanner(ResponseModel responseModel) {
        // Closes the progress dialog opened by loadQueryBanner, on success and on failure.
        dissDialog();
        if (responseModel.getRet().equals(StatusCodeUtils.SUCCESS)) {
            Glide.with(getActivity()).load("http://www.booking.example/upload/appPic/app.jpg").centerCrop().diskCacheStrategy(DiskCacheStrategy.NONE).thumbnail(0.1f).into(roomBanner);
        } else {
            T.show(getActivity(), responseModel.getDesc());
        }
    }

    @Override
    public String searchHotel() {
        Map<String, String> mapHeader = new HashMap<>();
        String date = ConstantUtils.sdf.format(new Date());
        Map<String, Object> map = new HashMap<>();
        map.put("city", cityCode);
        switch (roomType) {
            case "全天房":
                map.put("roomType",1);
                map.put("search_start", searchStart);
                map.put("search_end", searchEnd);
                break;
            case "钟点房":
                map.put("roomType",2);
                map.put("search_hour", searchHour);
                map.put("number", mDaysTv.getText().toString());
                break;
            case "午夜房":
                map.put("roomType",3);
                String str = sdfDate.format(new Date());
                // Splitting "yyyy-MM-dd HH:mm" on the space yields the time, so a start day with
                // the current time 23:10 becomes that day followed by " 23:10".
                map.put("search_start", searchStart+" "+str.split(" ")[1]);
                map.put("number", 1);
                break;
            default:
                break;
        }
        // Always asks for the first page of 10 results.
        map.put("pageNow", 1);
        map.put("pageSize", 10);
        map.put("lat", lat);
        map.put("long", lon);
        map.put("tenant", tenant);
        // Signed after every field is in the map, so all parameters above are covered by the
        // signature.
        mapHeader.put("sign", SignUtils.getSign(map, date));
        return AppUtils.getJson(mapHeader, map, date, null, null);
    }

    @Override
    public void getSearchHotel(ResponseModel responseModel) {
        dissDialog();
        if (responseModel.getRet().equals(StatusCodeUtils.SUCCESS)) {
            // Result rows are cast without a check to lists of maps before being passed to the
            // result screen.
            List<Map<String,Object>> list = (List<Map<String,Object>>) responseModel.getResult();
            mapRoom.put("city",cityCode);
            mapRoom.put("tenant",tenant);
            // The same count is stored as both "number" and "roomNumber".
            mapRoom.put("number",mDaysTv.getText().toString());
            mapRoom.put("roomType",roomType);
            mapRoom.put("roomBeginDate",searchStart);
            // For midnight rooms check-out is derived as the day after searchStart instead of
            // taken from searchEnd.
            if (roomType.equals("午夜房")){
                try {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(sdf.parse(searchStart));
                    calendar.add(Calendar.DATE, 1);
                    mapRoom.put("roomEndDate", sdf.format(calendar.getTime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }else {
                mapRoom.put("roomEndDate",searchEnd);
            }
            mapRoom.put("roomHour",searchHour);
            mapRoom.put("roomNumber",mDaysTv.getText().toString());
            // Hands both the hotel list and the booking details to the result screen.
            SeachActivity.startActivity(getActivity(), list,mapRoom);
        } else {
            T.show(getActivity(), responseModel.getDesc());
        }
    }


    /**
     * 查询广告
     */
    private void loadQueryBanner() {
        // The dialog opens before the request and getBanner closes it.
        showDialog();
        try {
            mRoomPresenter.queryBanner();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 搜索酒店
     */
    private void loadSearchHotel() {
        // The dialog opens before the request and getSearchHotel closes it.
        showDialog();
        try {
            mRoomPresenter.searchHotel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 定位回调函数
     */
    private AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // AMap reports success with error code 0; on failure the error is logged and the
            // previous coordinates stay in place.
            if (amapLocation.getErrorCode() == 0) {
                lat = amapLocation.getLatitude();// 纬度
                lon = amapLocation.getLongitude();// 经度
            } else {
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    };

}
