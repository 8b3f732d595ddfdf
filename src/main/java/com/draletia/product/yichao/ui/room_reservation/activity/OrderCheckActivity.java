/*
 * Shows a read-only summary of a room order before payment. startActivity stores the order map in
 * a static field and starts the activity. onCreate finishes at once if that field is null;
 * otherwise it inflates the layout, binds the views and fills them from the map. Clicking the
 * button hands the same map to PayOrderActivity, another row toggles a collapsible section, and
 * the header image closes the screen. Because the map is static, each startActivity call replaces
 * the order that any instance reads.
 */
package com.draletia.product.yichao.ui.room_reservation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draletia.product.yichao.R;
import com.draletia.product.yichao.base.BaseActivity;
import com.draletia.product.yichao.ui.libertinism.activity.PayOrderActivity;
import com.draletia.product.yichao.utils.AppUtils;
import com.draletia.product.yichao.utils.ImageUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

public class OrderCheckActivity extends BaseActivity {

    @BindView(R.id.header_center)
    TextView headerCenter;

    @BindView(R.id.order_check_img)
    ImageView orderCheckImg;
    @BindView(R.id.order_check_title)
    TextView orderCheckTitle;
    @BindView(R.id.order_check_address)
    TextView orderCheckAddress;
    @BindView(R.id.order_check_orderid)
    TextView orderCheckOrderid;
    @BindView(R.id.order_check_name)
    TextView orderCheckName;
    @BindView(R.id.order_check_paperno)
    TextView orderCheckPaperno;
    @BindView(R.id.order_check_phone)
    TextView orderCheckPhone;
    @BindView(R.id.order_check_name1)
    TextView orderCheckName1;
    @BindView(R.id.order_check_paperno1)
    TextView orderCheckPaperno1;
    @BindView(R.id.order_check_phone1)
    TextView orderCheckPhone1;
    @BindView(R.id.order_check_in)
    TextView orderCheckIn;
    @BindView(R.id.order_check_up)
    TextView orderCheckUp;
    @BindView(R.id.order_check_number)
    TextView orderCheckNumber;
    @BindView(R.id.order_check_wan)
    TextView orderCheckWan;
    @BindView(R.id.order_check_room_type)
    TextView orderCheckRoomType;
    @BindView(R.id.order_check_floor)
    TextView orderCheckFloor;
    @BindView(R.id.order_check_money)
    TextView orderCheckMoney;
    @BindView(R.id.order_check_fp_top)
    TextView orderCheckFpTop;
    @BindView(R.id.order_check_fp_name)
    TextView orderCheckFpName;
    @BindView(R.id.order_check_fp_phone)
    TextView orderCheckFpPhone;
    @BindView(R.id.order_check_fp_address)
    TextView orderCheckFpAddress;
    @BindView(R.id.order_check_fp_ll)
    LinearLayout orderCheckFpLl;
    @BindView(R.id.order_check_bt)
    Button orderCheckBt;
    @BindView(R.id.order_check_ll_root)
    LinearLayout orderCheckLlRoot;
    @BindView(R.id.order_check_ll)
    LinearLayout orderCheckLl;
    @BindView(R.id.order_check_content)
    TextView orderCheckContent;
    @BindView(R.id.order_check_num_two_ll)
    LinearLayout orderCheckNumTwoLl;

    /**
     * Shared by all instances and set only by startActivity. Every key that initData reads must
     * map to a non-null value, since each value is converted with toString.
     */
    private static Map<String, Object> mapOrderInfo;
    private Context mContext;
    /**
     * The same pattern parses roomHour in toDate and formats the computed end time, so both values
     * share the "yyyy-MM-dd HH:mm" shape.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Guards against the activity starting, or being re-created, without startActivity having
        // set the map. Returning skips initView, so no view is touched.
        if (mapOrderInfo == null) { finish(); return; }
        initView();
    }

    private void initView() {
        // setContentView must run before ButterKnife.bind, which looks up the annotated fields in
        // the inflated layout.
        setContentView(R.layout.activity_order_check);
        ButterKnife.bind(this);
        // mContext has to be set before initData, which passes it to ImageUtils.showImg.
        mContext = this;
        headerCenter.setText("订单核实");
        orderCheckContent.setText(AppUtils.ToDBC("这么住为您提供房源。入住前，请登记身份证件等信息。当您入住时，请爱护房屋和物品，保持室内卫生整洁。" +
                "为了不对邻居造成影响，请保持安静，不要大声喧哗。不要酗酒、赌博、涉黄、吸毒等，不要做违法的事情。" +
                "不得带宠物入内，如有小孩，请务必照顾好其安全，禁止在屋内乱写乱画和嬉闹。" +
                "爱护房屋和物品，卫生整洁，损坏物品一律照价赔偿。"));
        initData();
    }

    private void initData() {
        ImageUtils.showImg(mContext, mapOrderInfo.get("roomImg").toString(), orderCheckImg);
        orderCheckTitle.setText(mapOrderInfo.get("hotelName").toString());
        orderCheckAddress.setText(mapOrderInfo.get("address").toString());
        orderCheckOrderid.setText(mapOrderInfo.get("orderId").toString());

        orderCheckName.setText(mapOrderInfo.get("userName").toString());
        orderCheckPaperno.setText(mapOrderInfo.get("paperNo").toString());
        orderCheckPhone.setText(mapOrderInfo.get("phoneNo").toString());

        // The second guest block is shown only when AppUtils.isNotEmpty returns true for userName1.
        // paperNo1 and phoneNo1 are read only in that case.
        if (AppUtils.isNotEmpty(mapOrderInfo.get("userName1"))) {

            orderCheckName1.setText(mapOrderInfo.get("userName1").toString());
            orderCheckPaperno1.setText(mapOrderInfo.get("paperNo1").toString());
            orderCheckPhone1.setText(mapOrderInfo.get("phoneNo1").toString());
            orderCheckNumTwoLl.setVisibility(View.VISIBLE);
        }else {
            orderCheckNumTwoLl.setVisibility(View.GONE);
        }
        // For the roomType literal checked here, check-in shows roomHour and check-out is roomHour
        // plus roomNumber hours. For example, a start at 14:00 with roomNumber "3" shows 17:00.
        // Any other room type shows checkInDate and checkOutDate directly.
        if (mapOrderInfo.get("roomType").toString().equals("钟点房")){
            orderCheckIn.setText(mapOrderInfo.get("roomHour").toString());
            // Integer.valueOf throws NumberFormatException unless roomNumber is a plain integer
            // string.
            orderCheckUp.setText(sdf.format(toDate(mapOrderInfo.get("roomHour").toString(),
                    Integer.valueOf(mapOrderInfo.get("roomNumber").toString()))));
        }else {
            orderCheckIn.setText(mapOrderInfo.get("checkInDate").toString());
            orderCheckUp.setText(mapOrderInfo.get("checkOutDate").toString());
        }
        orderCheckNumber.setText(mapOrderInfo.get("roomNumber").toString());
        // bedroom and livingroom are parsed as doubles and truncated toward zero, so "2.0" and
        // "1.0" display as 2室1厅.
        double bedroom=Double.valueOf(mapOrderInfo.get("bedroom").toString());
        int bedroomNum=(int)bedroom;
        double livingroom=Double.valueOf(mapOrderInfo.get("livingroom").toString());
        int livingroomNum=(int)livingroom;
        orderCheckRoomType.setText(bedroomNum+"室"+livingroomNum+"厅");
        orderCheckFloor.setText(mapOrderInfo.get("floors").toString()+"层");
        orderCheckMoney.setText(mapOrderInfo.get("totalMoney").toString());
        // Only "Y" shows the invoice section and reads the four invoice keys, and "N" hides it.
        // Any other value leaves the section at its layout default without reading those keys.
        switch (mapOrderInfo.get("isneedinvoice").toString()) {
            case "Y":
                orderCheckFpLl.setVisibility(View.VISIBLE);
                orderCheckFpTop.setText(mapOrderInfo.get("invoicetitle").toString());
                orderCheckFpName.setText(mapOrderInfo.get("receivename").toString());
                orderCheckFpPhone.setText(mapOrderInfo.get("receivephone").toString());
                orderCheckFpAddress.setText(mapOrderInfo.get("receiveaddress").toString());
                break;
            case "N":
                orderCheckFpLl.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * One handler serves three views and dispatches on the clicked view's id.
     */
    @OnClick({R.id.header_left_img, R.id.order_check_bt, R.id.order_check_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_check_ll:
                // The row's background tracks the section's state: a1 when the root is collapsed
                // (GONE) and a2 when it is expanded.
                if (orderCheckLlRoot.getVisibility() == View.VISIBLE) {
                    orderCheckLl.setBackgroundResource(R.drawable.all_bg_w_a1);
                    orderCheckLlRoot.setVisibility(View.GONE);
                } else {
                    orderCheckLl.setBackgroundResource(R.drawable.all_bg_w_a2);
                    orderCheckLlRoot.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.order_check_bt:
                // Passes the same order map on to the payment screen, so its contents must stay
                // intact after this screen has displayed it.
                PayOrderActivity.startActivity(mContext, null, null, 1, null, null, null, mapOrderInfo);
                break;
            case R.id.header_left_img:
                finish();
                break;
        }
    }

    // 根据时间和小时偏移量获得Date格式的时间
    private Date toDate(String dateStr,int hour){
        // Parses dateStr with sdf in the default time zone and adds the hours through Calendar, so
        // the result rolls past midnight: 22:00 plus 3 gives 01:00 the next day. On ParseException
        // it prints the stack trace and returns null.
        Date sdate = null;
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(sdf.parse(dateStr));
            calendar.add(Calendar.HOUR_OF_DAY, hour);
            sdate = calendar.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return sdate;
    }

    /**
     * The intent carries no extras, so the static map is the only way data reaches the new screen.
     * Opening the activity any other way makes onCreate finish immediately.
     */
    public static void startActivity(Context mContext, Map<String,Object> mapOrderInfo) {
        Intent intent = new Intent(mContext, OrderCheckActivity.class);
        OrderCheckActivity.mapOrderInfo = mapOrderInfo;
        mContext.startActivity(intent);
    }
}
