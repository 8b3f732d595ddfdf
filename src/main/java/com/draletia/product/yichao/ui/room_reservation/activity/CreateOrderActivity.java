/*
 * Collects guest, ID-card and invoice details for one room booking and sends them as a
 * create-order request. A caller passes the room data through the static startActivity, which
 * stores it in mapRoom before launching, and onCreate closes the screen when that map is absent.
 * On start, two presenters are asked for the identity-document type code and the user's saved
 * guests; queryInitConfig and queryOften build the signed request bodies, and getInitConfig and
 * getOften take the responses. Guest fields are filled by typing, by picking a saved guest, or by
 * photographing an ID card for OCR, and mapOrderInfo gathers the values as they arrive. On confirm
 * the form is validated, createOrder builds the request from mapOrderInfo and mapRoom, and
 * getCreateOrder opens the order-check screen when the request succeeds.
 */
package com.draletia.product.yichao.ui.room_reservation.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.draletia.product.yichao.R;
import com.draletia.product.yichao.api.RxClient;
import com.draletia.product.yichao.base.BaseActivity;
import com.draletia.product.yichao.model.CustomerInfo;
import com.draletia.product.yichao.model.ResponseModel;
import com.draletia.product.yichao.model.db.CustomerInfoDB;
import com.draletia.product.yichao.presenter.CommonManagePresenter;
import com.draletia.product.yichao.presenter.CreateOrderPresenter;
import com.draletia.product.yichao.presenter.InitCodePresenter;
import com.draletia.product.yichao.utils.AppUtils;
import com.draletia.product.yichao.utils.Base64Utils;
import com.draletia.product.yichao.utils.ConstantUtils;
import com.draletia.product.yichao.utils.FileUtil;
import com.draletia.product.yichao.utils.IdCard;
import com.draletia.product.yichao.utils.ImageUtils;
import com.draletia.product.yichao.utils.SignUtils;
import com.draletia.product.yichao.utils.StatusCodeUtils;
import com.draletia.product.yichao.utils.T;
import com.draletia.product.yichao.view.CommonManageView;
import com.draletia.product.yichao.view.CreateOrderView;
import com.draletia.product.yichao.view.InitCodeView;
import com.lljjcoder.citypickerview.widget.IndustryPicker1;

import java.io.File;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 填写订单
 */
public class CreateOrderActivity extends BaseActivity implements CommonManageView, InitCodeView, CreateOrderView {

    /**
     * Request code for the first guest's ID-card photo; onActivityResult sends results carrying
     * this code to recIDCard.
     */
    private static final int REQUEST_CODE_CAMERA = 102;
    /**
     * Request code for the second guest's photo, which is saved at FileUtil.getSaveFile1 and
     * routed to recIDCard1, so the two guests' scans are kept apart.
     */
    private static final int REQUEST_CODE_CAMERA1 = 103;

    @BindView(R.id.header_center)
    TextView headerCenter;
    @BindView(R.id.write_order_root)
    LinearLayout writeOrderRoot;

    private Context mContext;
    private CommonManagePresenter mCommonManagePresenter;
    private InitCodePresenter mInitCodePresenter;
    private CreateOrderPresenter mCreateOrderPresenter;
    /**
     * Shared database helper; initView reads the logged-in customer through it once.
     */
    private CustomerInfoDB mCustomerInfoDB;//客户信息（数据库）
    /**
     * First row from queryCustomerInfo, or null when that query returns null or no rows. Its
     * customer id identifies the user in requests, and its phone number picks the saved guest that
     * prefills guest 1.
     */
    private CustomerInfo mCustomerInfo;//客户信息
    /**
     * Everything gathered for the order. On success the whole map is handed to OrderCheckActivity,
     * so its keys form the contract with that screen.
     */
    private Map<String, Object> mapOrderInfo;//保存所有信息
    /**
     * Static, so the value set by startActivity before launch is the one this instance reads. Keys
     * used here include roomImg, roomName, roomAddress, roomId, price, number, roomType, roomHour,
     * midnightbegin and midnightend.
     */
    private static Map<String, Object> mapRoom;//房间信息
    /**
     * Init-config result: each value holds a codename and a codevalue, and getInitConfig scans
     * these pairs.
     */
    private Map<String, Map<String, Object>> mapType;//证件类型
    /**
     * Names of saved guests in response order, used as picker choices. It stays null until
     * getOften succeeds.
     */
    private List<String> listName;
    /**
     * Raw saved-guest records behind listName. The pickers find the chosen record by comparing
     * oftenname.
     */
    private List<Map<String, Object>> listMap;
    /**
     * Date-only pattern; nextDay parses and formats with it.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Date-and-minute pattern; addHours needs the hourly start time in this shape.
     */
    private SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * Document type code sent for guest 1. It starts as "A101" and is replaced by getInitConfig or
     * by picking a saved guest in selectDialog.
     */
    private String paperType = "A101";

    @BindView(R.id.write_order_img)
    ImageView writeOrderImg;//房间图片
    @BindView(R.id.write_order_title)
    TextView writeOrderTitle;//房间名字
    @BindView(R.id.write_order_address)
    TextView writeOrderAddress;//酒店地址

    @BindView(R.id.write_order_people)
    TextView writeOrderPeople;//入住人数
    @BindView(R.id.write_order_cb)
    CheckBox writeOrderCb;
    @BindView(R.id.write_order_fl)
    FrameLayout writeOrderFl;//入住人1
    @BindView(R.id.write_order_name)
    EditText writeOrderName;//用户名字1
    @BindView(R.id.write_order_phone)
    EditText writeOrderPhone;//用户手机号码1
    @BindView(R.id.write_order_type)
    TextView writeOrderType;//用户证件类型1
    @BindView(R.id.write_order_type_et)
    EditText writeOrderTypeEt;//用户证件号码1
    @BindView(R.id.write_order_num_fl)
    FrameLayout writeOrderNumFl;//选择入住人数
    @BindView(R.id.write_order_fp_top)
    EditText writeOrderFpTop;//发票抬头
    @BindView(R.id.write_order_fp_name)
    EditText writeOrderFpName;//收件人姓名
    @BindView(R.id.write_order_fp_phone)
    EditText writeOrderFpPhone;//收件人电话
    @BindView(R.id.write_order_fp_address)
    EditText writeOrderFpAddress;//发票配送地址
    @BindView(R.id.write_order_fp)
    LinearLayout writeOrderFp;//开发票信息是否显示
    @BindView(R.id.order_people_num_ll)
    LinearLayout orderPeopleNumLl;
    @BindView(R.id.write_order_num_fl_tv)
    TextView writeOrderNumFlTv;

    @BindView(R.id.write_order_people1)
    TextView writeOrderPeople1;//入住人2
    @BindView(R.id.write_order_fl1)
    FrameLayout writeOrderFl1;//选择入住人2
    @BindView(R.id.write_order_name1)
    EditText writeOrderName1;//用户名字2
    @BindView(R.id.write_order_phone1)
    EditText writeOrderPhone1;//用户手机号码2
    @BindView(R.id.write_order_type1)
    TextView writeOrderType1;//用户证件类型2
    @BindView(R.id.write_order_type_et1)
    EditText writeOrderTypeEt1;//用户证件号码2
    //用来判断是否需要开发票，默认不需要发票
    private String orderFpShow = "N";
    /**
     * The fields from here to phone1 hold snapshots of the form text, taken when confirm is
     * pressed.
     */
    private String userName;
    private String paperNo;//证件号码
    private String phone;//用户手机号码
    private String orderFpTop;//发票抬头
    private String orderFpName;//收件人姓名
    private String orderFpPhone;//收件人电话
    private String orderFpAddress;//发票配送地址
    private String userName1;
    private String paperNo1;//证件号码1
    private String phone1;//用户手机号码1
    /**
     * Last names picked in the two guest pickers, passed back as each picker's initial selection.
     */
    private String sName = "";
    private String sName1 = "";
    /**
     * Guest count chosen in selectNumDialog, either "1人" or "2人". createOrder uses it to set
     * numType and to decide whether second-guest fields are sent.
     */
    private String sNum = "1人";

    /**
     * 初始化适配控件、数据等
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mapRoom is set only by startActivity. If the screen starts without it, for example when
        // the system recreates it in a new process, it closes before any view reads room data.
        if (mapRoom == null) { finish(); return; }
        initView();
    }

    private void initView() {
        setContentView(R.layout.activity_write_order);
        // Views must be bound before anything below touches them, including the room texts and the
        // checkbox listener.
        ButterKnife.bind(this);
        mContext = this;
        headerCenter.setText("填写订单");
        mapOrderInfo = new HashMap();
        mCommonManagePresenter = new CommonManagePresenter();
        mCommonManagePresenter.attachView(this);
        mInitCodePresenter = new InitCodePresenter();
        mInitCodePresenter.attachView(this);
        mCreateOrderPresenter = new CreateOrderPresenter();
        mCreateOrderPresenter.attachView(this);
        // The customer query is run up to three times; only its first row is kept.
        mCustomerInfoDB = CustomerInfoDB.getInstance(mContext);
        if (mCustomerInfoDB.queryCustomerInfo() != null && mCustomerInfoDB.queryCustomerInfo().size() != 0) {
            mCustomerInfo = mCustomerInfoDB.queryCustomerInfo().get(0);
        }
        //默认不需要发票
        mapOrderInfo.put("isneedinvoice", "N");
        // Only the display name is stored here; the code actually sent is held in paperType.
        mapOrderInfo.put("paperTypeName", "身份证");//证件类型
        // Each toString here requires the key to be present in mapRoom.
        ImageUtils.showImg(mContext, mapRoom.get("roomImg").toString(), writeOrderImg);//房间图
        writeOrderTitle.setText(mapRoom.get("roomName").toString());//酒店名
        writeOrderAddress.setText("地址：" + mapRoom.get("roomAddress").toString());//酒店地址
        /**
         * 打开activity后让根布局获取焦点
         */
        writeOrderRoot.setFocusable(true);
        // Giving focus to the root layout keeps any input field from holding focus when the screen
        // opens.
        writeOrderRoot.setFocusableInTouchMode(true);
        writeOrderRoot.requestFocus();
        writeOrderRoot.requestFocusFromTouch();
        /**
         * 获取初始化配置信息
         */
        loadQueryInitConfig();
        /**
         * 获取常用入住人
         */
        loadQueryOften();
        /**
         * 开发票
         */
        writeOrderCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // The flag orderFpShow and the isneedinvoice entry are always set together. Confirm
            // reads and checks the invoice inputs only while the flag is "Y".
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Hiding the invoice block does not clear invoice keys saved by an earlier
                // confirm, but createOrder reads them only when the flag is "Y".
                if (isChecked) {
                    writeOrderFp.setVisibility(View.VISIBLE);
                    orderFpShow = "Y";
                    mapOrderInfo.put("isneedinvoice", "Y");
                } else {
                    writeOrderFp.setVisibility(View.GONE);
                    orderFpShow = "N";
                    mapOrderInfo.put("isneedinvoice", "N");
                }
            }
        });
    }

    /**
     * Single click handler for all bound buttons, dispatched by view id.
     */
    @OnClick({R.id.write_order_num_fl, R.id.write_order_fl, R.id.write_order_fl1, R.id.write_order_bt, R.id.header_left_img, R.id.write_order_type, R.id.write_order_type1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the OCR camera for the front of an ID card. The photo is written to
            // FileUtil.getSaveFile, and the result returns to onActivityResult under
            // REQUEST_CODE_CAMERA.
            case R.id.write_order_type://扫描身份证
                //照相
                Intent intent = new Intent(mContext, CameraActivity.class);
                intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                        FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                        CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
                startActivityForResult(intent, REQUEST_CODE_CAMERA);
                break;
            // Same flow for guest 2, with its own save path and request code so the result reaches
            // recIDCard1.
            case R.id.write_order_type1://扫描身份证
                //照相
                Intent intent1 = new Intent(mContext, CameraActivity.class);
                intent1.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                        FileUtil.getSaveFile1(getApplication()).getAbsolutePath());
                intent1.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                        CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
                startActivityForResult(intent1, REQUEST_CODE_CAMERA1);
                break;
            case R.id.header_left_img:
                finish();
                break;
            // Only one or two guests can be chosen; selectNumDialog shows or hides the
            // second-guest block to match.
            case R.id.write_order_num_fl:
                List<String> listData = new ArrayList<>();
                listData.add("1人");
                listData.add("2人");
                selectNumDialog(listData);
                break;
            // Also covers the time before getOften has answered, when listName is still null.
            case R.id.write_order_fl://常用入住人1
                if (listName == null || listName.size() == 0) {
                    T.show(mContext, "您还没有常用的入住人");
                    return;
                }
                selectDialog(listName);
                break;
            case R.id.write_order_fl1://常用入住人2
                if (listName == null || listName.size() == 0) {
                    T.show(mContext, "您还没有常用的入住人");
                    return;
                }
                selectDialog1(listName);
                break;
            // Confirm copies the room data into mapOrderInfo first, so it reaches the next screen
            // even though validation may stop below.
            case R.id.write_order_bt://确认订单
                /**
                 * 需要跳转界面，保存数据
                 * 1.[userId：用户id ]
                 * 2.[roomCode：房间Id ]
                 */
                mapOrderInfo.put("userId", mCustomerInfo.getCustomerid());//用户Id(客户编码)
                mapOrderInfo.put("roomCode", mapRoom.get("roomId").toString());//房间id
                mapOrderInfo.put("checkInDate", mapRoom.get("roomBeginDate").toString());//入住日期
                mapOrderInfo.put("checkOutDate", mapRoom.get("roomEndDate").toString());//离店日期
                mapOrderInfo.put("address", mapRoom.get("roomAddress").toString());//酒店地址
                mapOrderInfo.put("hotelName", mapRoom.get("roomName").toString());//房间名字
                mapOrderInfo.put("roomImg", mapRoom.get("roomImg").toString());//房间图片
                mapOrderInfo.put("roomNumber", mapRoom.get("roomNumber").toString());
                mapOrderInfo.put("bedroom", mapRoom.get("bedroom").toString());//卧室
                mapOrderInfo.put("livingroom", mapRoom.get("livingroom").toString());//客厅||厨房
                mapOrderInfo.put("floors", mapRoom.get("floors").toString());//楼层
                // This is the per-unit price. createOrder multiplies it by mapRoom's number to get
                // the amount sent.
                mapOrderInfo.put("totalPay", mapRoom.get("price").toString());//总金额
                mapOrderInfo.put("roomType", mapRoom.get("roomType").toString());//房间种类（全天房、钟点房、午夜房）
                mapOrderInfo.put("roomHour", mapRoom.get("roomHour").toString());//钟点开始时间
                // The text fields are the final source. Values that the picker or OCR put into
                // mapOrderInfo are overwritten below with whatever the fields now hold.
                userName = writeOrderName.getText().toString();
                paperNo = writeOrderTypeEt.getText().toString();
                phone = writeOrderPhone.getText().toString();
                // The ID-card preview becomes visible only after a successful scan or after
                // choosing a saved guest with a stored face picture. Confirm requires one of
                // these.
                if (writeOrderIdCardLl.getVisibility() == View.GONE) {
                    T.show(mContext, "请点击扫描身份证");
                    return;
                }
                // The prompt shows when AppUtils.isNotEmpty returns false for the typed name. The
                // same pattern guards every field below.
                if (!AppUtils.isNotEmpty(userName)) {
                    T.show(mContext, "请输入真实姓名");
                    return;
                }
                if (!AppUtils.isNotEmpty(paperNo)) {
                    T.show(mContext, "请输入证件号码");
                    return;
                } else if (!IdCard.isIdCard(paperNo)) {
                    T.show(mContext, "证件号码不正确");
                    return;
                }
                if (!AppUtils.isNotEmpty(phone)) {
                    T.show(mContext, "请输入手机号码");
                    return;
                }
                // The second guest is checked only while the second-guest block is visible, which
                // selectNumDialog ties to the "2人" choice.
                if (orderPeopleNumLl.getVisibility() == View.VISIBLE) {
                    userName1 = writeOrderName1.getText().toString();
                    paperNo1 = writeOrderTypeEt1.getText().toString();
                    phone1 = writeOrderPhone1.getText().toString();
                    if (writeOrderIdCardLl1.getVisibility() == View.GONE) {
                        T.show(mContext, "请点击扫描身份证");
                        return;
                    }
                    if (!AppUtils.isNotEmpty(userName1)) {
                        T.show(mContext, "请输入真实姓名");
                        return;
                    }
                    if (!AppUtils.isNotEmpty(paperNo1)) {
                        T.show(mContext, "请输入证件号码");
                        return;
                    } else if (!IdCard.isIdCard(paperNo1)) {
                        T.show(mContext, "证件号码不正确!~");
                        return;
                    }
                    if (!AppUtils.isNotEmpty(phone1)) {
                        T.show(mContext, "请输入手机号码");
                        return;
                    }
                    // Second-guest values are stored only after every second-guest check has
                    // passed.
                    mapOrderInfo.put("userName1", userName1);//用户名字
                    mapOrderInfo.put("phoneNo1", phone1);//用户手机号码
                    mapOrderInfo.put("paperNo1", paperNo1);//证件号码
                }
                // Guests are compared by document number only. paperNo1 was read from the form
                // just above in this same branch.
                if (orderPeopleNumLl.getVisibility() == View.VISIBLE && paperNo.equals(paperNo1)) {
                    T.show(mContext, "两个入住人相同，请重新录入");
                    return;
                }
                // These are written after all guest-1 checks, so a failed confirm leaves the
                // earlier values in place.
                mapOrderInfo.put("userName", userName);//用户名字
                mapOrderInfo.put("phoneNo", phone);//用户手机号码
                mapOrderInfo.put("paperType", paperType);//证件类型
                mapOrderInfo.put("paperNo", paperNo);//证件号码
                // Invoice inputs are read and required only when invoicing is switched on;
                // otherwise they are neither checked nor stored.
                if (orderFpShow.equals("Y")) {
                    orderFpTop = writeOrderFpTop.getText().toString();
                    orderFpName = writeOrderFpName.getText().toString();
                    orderFpPhone = writeOrderFpPhone.getText().toString();
                    orderFpAddress = writeOrderFpAddress.getText().toString();
                    if (!AppUtils.isNotEmpty(orderFpTop)) {
                        T.show(mContext, "发票抬头不能为空!~");
                        return;
                    }
                    if (!AppUtils.isNotEmpty(orderFpName)) {
                        T.show(mContext, "收件人姓名不能为空!~");
                        return;
                    }
                    if (!AppUtils.isNotEmpty(orderFpPhone)) {
                        T.show(mContext, "收件人电话不能为空!~");
                        return;
                    }
                    if (!AppUtils.isNotEmpty(orderFpAddress)) {
                        T.show(mContext, "收件人地址不能为空!~");
                        return;
                    }
                    mapOrderInfo.put("invoicetitle", orderFpTop);//发票抬头
                    mapOrderInfo.put("receivename", orderFpName);//收件人姓名
                    mapOrderInfo.put("receivephone", orderFpPhone);//收件人电话
                    mapOrderInfo.put("receiveaddress", orderFpAddress);//发票配送地址
                }
                /**
                 * 获取创建订单信息
                 */
                loadCreateOrder();
                // Nothing follows loadCreateOrder; the next step happens in getCreateOrder when
                // the response arrives.
                break;
        }
    }


    /**
     * 获取常用入住人
     */
    @Override
    public String queryOften() {
        // A timestamp is formatted once, then used both to sign the parameter map and in the JSON
        // body, so the sign and the body carry the same time. createOrder and queryInitConfig
        // follow the same pattern.
        Map<String, String> mapHeader = new HashMap<>();
        String date = ConstantUtils.sdf.format(new Date());
        Map<String, Object> map = new HashMap<>();
        map.put("userId", mCustomerInfo.getCustomerid());
        mapHeader.put("sign", SignUtils.getSign(map, date));
        return AppUtils.getJson(mapHeader, map, date, null, null);
    }

    /**
     * Closes the progress dialog opened by loadQueryOften, then rebuilds the saved-guest lists
     * from the response.
     */
    @Override
    public void getOften(ResponseModel responseModel) {
        dissDialog();
        if (responseModel.getRet().equals(StatusCodeUtils.SUCCESS)) {
            listName = new ArrayList<>();
            listMap = (List<Map<String, Object>>) responseModel.getResult();
            // An empty result leaves listName empty but not null, so the guest pickers show the
            // no-saved-guests prompt.
            if (listMap == null || listMap.size() == 0) {
                return;
            }
            for (Map<String, Object> stringObjectMap : listMap) {
                listName.add(stringObjectMap.get("oftenname").toString());
                // The record whose phone matches the logged-in customer prefills guest 1. If
                // several match, each overwrites the fields in turn and the last one stays.
                if (stringObjectMap.get("phoneno").toString().equals(mCustomerInfo.getPhoneno())) {
                    writeOrderName.setText(stringObjectMap.get("oftenname").toString());
                    writeOrderTypeEt.setText(stringObjectMap.get("papersno").toString());
                    writeOrderPhone.setText(stringObjectMap.get("phoneno").toString());
                    // A stored face picture is loaded from the server's upload path. Making the
                    // preview visible also satisfies the scan check on confirm, while mImageOne is
                    // left as it was.
                    if (AppUtils.isNotEmpty(stringObjectMap.get("facepiccode"))) {
                        writeOrderIdCardLl.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(RxClient.BASE_URL + "upload/" + stringObjectMap.get("facepiccode").toString()).thumbnail(0.1f).into(writeOrderIdCardImg);

                    }
                }
            }
        } else {
            // On failure listName is not reassigned, so any earlier list remains.
            T.show(mContext, responseModel.getDesc());
        }
    }

    /**
     * 功能：获取常用入住人
     * 加载网络请求
     */
    private void loadQueryOften() {
        // The dialog is shown before the request so that getOften can close it. An exception
        // thrown by the presenter call is printed and not rethrown.
        showDialog(mContext);//弹出进度条
        try {
            mCommonManagePresenter.queryOften();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取初始化配置信息
     */
    @Override
    public String queryInitConfig() {
        // Asks only for the PapersTypeCode configuration, which lists the document types.
        Map<String, String> mapHeader = new HashMap<>();
        String date = ConstantUtils.sdf.format(new Date());
        Map<String, Object> map = new HashMap<>();
        map.put("key", "PapersTypeCode");
        mapHeader.put("sign", SignUtils.getSign(map, date));
        return AppUtils.getJson(mapHeader, map, date, null, null);
    }

    /**
     * No dialog is closed here because loadQueryInitConfig does not open one.
     */
    @Override
    public void getInitConfig(ResponseModel responseModel) {
        if (responseModel.getRet().equals(StatusCodeUtils.SUCCESS)) {
            mapType = (Map<String, Map<String, Object>>) responseModel.getResult();
            // Scans for the entry whose codename is the ID-card name and takes its codevalue. If
            // no entry matches, paperType keeps its previous value, which starts as "A101".
            for (Map.Entry<String, Map<String, Object>> stringMapEntry : mapType.entrySet()) {
                if (stringMapEntry.getValue().get("codename").toString().equals("身份证")) {
                    paperType = stringMapEntry.getValue().get("codevalue").toString();
                    break;
                }
            }
        } else {
            T.show(mContext, responseModel.getDesc());
        }
    }

    /**
     * 功能：获取初始化配置信息
     * 加载网络请求
     */
    private void loadQueryInitConfig() {
        // Runs without a progress dialog, alongside loadQueryOften.
        try {
            mInitCodePresenter.queryInitConfig();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取创建订单信息
     */
    @Override
    public String createOrder() {
        // Reads values that confirm stored in mapOrderInfo, so it must be called only after a
        // confirm that passed validation.
        Map<String, String> mapHeader = new HashMap<>();
        String date = ConstantUtils.sdf.format(new Date());
        Map<String, Object> map = new HashMap<>();
        map.put("userId", mapOrderInfo.get("userId").toString());
        map.put("roomCode", mapOrderInfo.get("roomCode").toString());
        // Room type sets hotelType (1 full day, 2 hourly, 3 midnight) and how the check-in and
        // check-out strings are built. Any other type sends neither date.
        switch (mapRoom.get("roomType").toString()) {
            case "全天房":
                map.put("hotelType", "1");
                // Full-day stays use fixed times: date D gives check-in "D 14:00", and the
                // check-out date gets "12:00".
                map.put("checkInDate", mapOrderInfo.get("checkInDate").toString() + " 14:00");
                map.put("checkOutDate", mapOrderInfo.get("checkOutDate").toString() + " 12:00");
                break;
            case "钟点房":
                map.put("hotelType", "2");
                // For hourly rooms, roomHour must already include date and time in the sdfDate
                // shape, since it is sent as is and parsed by addHours.
                map.put("checkInDate", mapRoom.get("roomHour").toString());
                // The second argument of addHours is added as hours, so roomNumber is the stay
                // length for an hourly room. A roomHour of "… 22:00" with roomNumber 3 gives "…
                // 01:00" on the next day, because Calendar rolls the date over.
                map.put("checkOutDate", addHours(mapRoom.get("roomHour").toString(), Integer.valueOf(mapRoom.get("roomNumber").toString())));
                break;
            case "午夜房":
                map.put("hotelType", "3");
                // Midnight stays join the check-in date with midnightbegin as the start time.
                map.put("checkInDate", mapOrderInfo.get("checkInDate").toString() + " " + mapRoom.get("midnightbegin").toString());
                // The midnight-room check-out is the day after check-in, joined with midnightend.
                // If nextDay cannot parse the check-in date it returns null, and the value becomes
                // "null " plus the end time.
                map.put("checkOutDate", nextDay(mapOrderInfo.get("checkInDate").toString()) + " " + mapRoom.get("midnightend").toString());
                break;
        }
        // BigDecimal keeps the decimal text exact. Price "198.00" times number "2" gives "396.00",
        // because the scales add (2 + 0). The same product is saved as totalMoney for the next
        // screen and sent as totalPay.
        BigDecimal bd = new BigDecimal(mapOrderInfo.get("totalPay").toString());
        mapOrderInfo.put("totalMoney", bd.multiply(new BigDecimal(mapRoom.get("number").toString())).toString());//总金额
        map.put("totalPay", bd.multiply(new BigDecimal(mapRoom.get("number").toString())).toString());//总金额
        map.put("userName", mapOrderInfo.get("userName").toString());//用户名字
        map.put("phoneNo", mapOrderInfo.get("phoneNo").toString());//用户手机号码
        map.put("paperType", mapOrderInfo.get("paperType").toString());//证件类型
        map.put("paperNo", mapOrderInfo.get("paperNo").toString());//证件号码
        map.put("address", mapOrderInfo.get("address").toString());//酒店地址
        map.put("hotelName", mapOrderInfo.get("hotelName").toString());//房间名字
        map.put("isneedinvoice", mapOrderInfo.get("isneedinvoice").toString());//是否需要发票(Y：需要 ，N:不需要)
        // Contains the Base64 text from a successful scan of guest 1's card; otherwise it is the
        // initial empty string.
        map.put("imgagesOne", mImageOne);//身份证图片
        //入住人数
        if (sNum.equals("1人")) {
            map.put("numType", 1);
        } else if (sNum.equals("2人")) {
            map.put("numType", 2);
            map.put("paperNox", paperNo1);//证件号码
            // paperType1 exists only if guest 2 was chosen from the saved list. Otherwise guest 2
            // is sent with guest 1's type code: after a typed or scanned guest 2, the value comes
            // from paperType.
            map.put("paperTypex", mapOrderInfo.get(mapOrderInfo.containsKey("paperType1") ? "paperType1" : "paperType").toString());//证件类型
            map.put("phoneNox", phone1);//用户手机号码
            map.put("userNamex", userName1);//用户名字
            map.put("imgagesTwo", mImageTwo);//身份证图片
        }
        //是否需要发票
        if (orderFpShow.equals("Y")) {
            map.put("invoicetitle", mapOrderInfo.get("invoicetitle").toString());//发票抬头
            map.put("receivename", mapOrderInfo.get("receivename").toString());//收件人姓名
            map.put("receivephone", mapOrderInfo.get("receivephone").toString());//收件人电话
            map.put("receiveaddress", mapOrderInfo.get("receiveaddress").toString());//发票配送地址
        }
        // The sign is computed after the map is complete. Any entry added after this line would
        // not be covered by it.
        mapHeader.put("sign", SignUtils.getSign(map, date));
        return AppUtils.getJson(mapHeader, map, date, null, null);
    }

    /**
     * Closes the dialog from loadCreateOrder. On success it adds the server's order id and amount
     * to mapOrderInfo before moving on.
     */
    @Override
    public void getCreateOrder(ResponseModel responseModel) {
        dissDialog();
        if (responseModel.getRet().equals(StatusCodeUtils.SUCCESS)) {
            Map<String, Object> map = (Map<String, Object>) responseModel.getResult();
            mapOrderInfo.put("orderId", map.get("orderid").toString());//订单Id
            // The next screen gets the server's paymoney as price, alongside totalMoney computed
            // locally.
            mapOrderInfo.put("price", map.get("paymoney").toString());//总金额
            mapOrderInfo.put("name", mapOrderInfo.get("hotelName").toString());//房间名字
            /**
             * 判断是否只有一个入住人
             */
            if (orderPeopleNumLl.getVisibility() == View.GONE) {
                mapOrderInfo.remove("userName1");//用户名字
                mapOrderInfo.remove("phoneNo1");//用户手机号码
                mapOrderInfo.remove("paperNo1");//证件号码
            }
            // mapOrderInfo is passed as is; this screen is not closed here.
            OrderCheckActivity.startActivity(mContext, mapOrderInfo);
            T.show(mContext, responseModel.getDesc());
        } else {
            T.show(mContext, responseModel.getDesc());
        }
    }

    /**
     * 功能：获取创建订单信息
     * 加载网络请求
     */
    private void loadCreateOrder() {
        // The dialog opens before the request; getCreateOrder closes it.
        showDialog(mContext);//弹出进度条
        try {
            mCreateOrderPresenter.createOrder();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If onCreate finished early because mapRoom was null, initView never ran and the presenters
     * are still null, which the checks cover.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCommonManagePresenter != null) {
            mCommonManagePresenter.unSubscribe();
            mCommonManagePresenter.detachView();
        }
        if (mInitCodePresenter != null) {
            mInitCodePresenter.unSubscribe();
            mInitCodePresenter.detachView();
        }
        if (mCreateOrderPresenter != null) {
            mCreateOrderPresenter.unSubscribe();
            mCreateOrderPresenter.detachView();
        }
    }

    /**
     * 午夜房
     * 获取开始的时间，根据开始的时间推算出离店时间
     *
     * @param date
     * @return
     */
    private String nextDay(String date) {
        // Adds one calendar day, so the last day of a month rolls into the first day of the next.
        // It returns null when the text does not parse as yyyy-MM-dd.
        String strDate = null;
        try {
            Calendar mCalendar = Calendar.getInstance();
            mCalendar.setTime(sdf.parse(date));
            mCalendar.add(Calendar.DAY_OF_MONTH, 1);
            strDate = sdf.format(mCalendar.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return strDate;
    }

    /**
     * 钟点房退房时间计算
     *
     * @param date           传入开始时间
     * @param hours          钟点房时间
     * @return
     */
    private String addHours(String date, int hours) {
        // Adds the given hours to a "yyyy-MM-dd HH:mm" start, so 22:00 plus 3 gives 01:00 on the
        // next day. It returns null if parsing fails.
        String strDate = null;
        try {
            Calendar mCalendar = Calendar.getInstance();
            mCalendar.setTime(sdfDate.parse(date));
            mCalendar.add(Calendar.HOUR_OF_DAY, hours);
            strDate = sdfDate.format(mCalendar.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return strDate;
    }

    /**
     * 选择入住人数
     *
     * @param list
     */
    private void selectNumDialog(List<String> list) {
        // Picker for the guest count; industry(sNum) preselects the current choice.
        IndustryPicker1 industryPicker1 = new IndustryPicker1.Builder(mContext)
                .textSize(20)
                .confirTextColor("#0F73CB")
                .cancelTextColor("#0F73CB")
                .setDatas(list)
                .title("选择入住人数")
                .backgroundPop(0xa0000000)
                .industry(sNum)
                .textColor(Color.parseColor("#000000"))
                .industryCyclic(false)
                .visibleItemsCount(7)
                .itemPadding(10)
                .build();
        industryPicker1.show();
        industryPicker1.setOnCityItemClickListener(new IndustryPicker1.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                // Only the first selected value is used. sNum, the second-guest block and the
                // label are updated together, and confirm, createOrder and getCreateOrder rely on
                // that.
                String name = citySelected[0];
                sNum = name;
                if (name.equals("1人")) {
                    orderPeopleNumLl.setVisibility(View.GONE);
                } else if (name.equals("2人")) {
                    orderPeopleNumLl.setVisibility(View.VISIBLE);
                }
                writeOrderNumFlTv.setText(name);
            }
        });
    }

    /**
     * 选择常用入住人1
     *
     * @param list
     */
    private void selectDialog(List<String> list) {
        // Picker over saved-guest names; industry(sName) preselects the last pick.
        IndustryPicker1 industryPicker1 = new IndustryPicker1.Builder(mContext)
                .textSize(20)
                .confirTextColor("#0F73CB")
                .cancelTextColor("#0F73CB")
                .setDatas(list)
                .title("选择入住人")
                .backgroundPop(0xa0000000)
                .industry(sName)
                .textColor(Color.parseColor("#000000"))
                .industryCyclic(false)
                .visibleItemsCount(7)
                .itemPadding(10)
                .build();
        industryPicker1.show();
        industryPicker1.setOnCityItemClickListener(new IndustryPicker1.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                String name = citySelected[0];
                sName = name;
                // The record is found by name. If several saved guests share a name, each is
                // applied in turn and the last one stays.
                for (Map<String, Object> stringObjectMap : listMap) {
                    if (stringObjectMap.get("oftenname").toString().equals(name)) {
                        userName = stringObjectMap.get("oftenname").toString();
                        paperNo = stringObjectMap.get("papersno").toString();
                        phone = stringObjectMap.get("phoneno").toString();
                        // Only this picker changes paperType for guest 1, so the saved guest's own
                        // type code is sent. Confirm does not override it with form text.
                        paperType = stringObjectMap.get("paperstypecode").toString();
                        // Without a stored face picture, the preview keeps its earlier visibility,
                        // so a pick alone may not satisfy the scan check on confirm.
                        if (AppUtils.isNotEmpty(stringObjectMap.get("facepiccode"))) {
                            writeOrderIdCardLl.setVisibility(View.VISIBLE);
                            Glide.with(mContext).load(RxClient.BASE_URL + "upload/" + stringObjectMap.get("facepiccode").toString()).thumbnail(0.1f).into(writeOrderIdCardImg);
                        }
                        // These entries are replaced on confirm by the form text, which was set to
                        // the same values just below.
                        mapOrderInfo.put("userName", userName);//用户名字
                        mapOrderInfo.put("phoneNo", phone);//用户手机号码
                        mapOrderInfo.put("paperType", paperType);//证件类型
                        mapOrderInfo.put("paperNo", paperNo);//证件号码
                        writeOrderName.setText(userName);
                        writeOrderTypeEt.setText(paperNo);
                        writeOrderPhone.setText(phone);
                    }
                }
            }
        });
    }

    /**
     * 选择常用入住人2
     *
     * @param list
     */
    private void selectDialog1(List<String> list) {
        // Second-guest picker, matched by name like selectDialog.
        IndustryPicker1 industryPicker1 = new IndustryPicker1.Builder(mContext)
                .textSize(20)
                .confirTextColor("#0F73CB")
                .cancelTextColor("#0F73CB")
                .setDatas(list)
                .title("选择入住人")
                .backgroundPop(0xa0000000)
                .industry(sName1)
                .textColor(Color.parseColor("#000000"))
                .industryCyclic(false)
                .visibleItemsCount(7)
                .itemPadding(10)
                .build();
        industryPicker1.show();
        industryPicker1.setOnCityItemClickListener(new IndustryPicker1.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                String name = citySelected[0];
                sName1 = name;
                for (Map<String, Object> stringObjectMap : listMap) {
                    if (stringObjectMap.get("oftenname").toString().equals(name)) {
                        // This reuses the guest-1 fields userName, paperNo and phone as scratch
                        // space. The guest-1 EditTexts and paperType are not changed.
                        userName = stringObjectMap.get("oftenname").toString();
                        paperNo = stringObjectMap.get("papersno").toString();
                        phone = stringObjectMap.get("phoneno").toString();
                        mapOrderInfo.put("userName1", userName);//用户名字
                        mapOrderInfo.put("phoneNo1", phone);//用户手机号码
                        // Stored under paperType1, the key createOrder checks first for guest 2's
                        // type code.
                        mapOrderInfo.put("paperType1", stringObjectMap.get("paperstypecode").toString());//证件类型
                        mapOrderInfo.put("paperNo1", paperNo);//证件号码
                        // Only guest 2's preview and fields are touched here.
                        if (AppUtils.isNotEmpty(stringObjectMap.get("facepiccode"))) {
                            writeOrderIdCardLl1.setVisibility(View.VISIBLE);
                            Glide.with(mContext).load(RxClient.BASE_URL + "upload/" + stringObjectMap.get("facepiccode").toString()).thumbnail(0.1f).into(writeOrderIdCardImg1);
                        }
                        writeOrderName1.setText(userName);
                        writeOrderTypeEt1.setText(paperNo);
                        writeOrderPhone1.setText(phone);
                    }
                }
            }
        });
    }

    /**
     * Preview container for guest 1's card. Its visibility is the scan check used on confirm.
     */
    @BindView(R.id.write_order_id_card_ll)
    LinearLayout writeOrderIdCardLl;
    @BindView(R.id.write_order_id_card_img)
    ImageView writeOrderIdCardImg;

    /**
     * Guest 2's preview container, checked on confirm only when two guests are chosen.
     */
    @BindView(R.id.write_order_id_card_ll1)
    LinearLayout writeOrderIdCardLl1;
    @BindView(R.id.write_order_id_card_img1)
    ImageView writeOrderIdCardImg1;
    /**
     * Base64 of each guest's scanned card image, sent as imgagesOne and imgagesTwo. Each stays ""
     * until a scan succeeds.
     */
    private String mImageOne = "";
    private String mImageTwo = "";

    /**
     * 扫描身份证
     */
    private void recIDCard(String idCardSide, String filePath) {
        // Sends the photo at filePath to OCR for the given card side. The result arrives later
        // through the listener.
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像压缩质量
        param.setImageQuality(20);
        // Only the listener updates guest 1's fields and preview, and only when the recognized
        // name and number are both present.
        OCR.getInstance().recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                // A null result is ignored and nothing is shown.
                if (result != null) {
                    // 姓名或证件号为空时身份证不正确
                    if (!AppUtils.isNotEmpty(result.getName()) || !AppUtils.isNotEmpty(result.getIdNumber())) {
                        Toast.makeText(mContext, "身份证不正确，请重新扫描", Toast.LENGTH_SHORT).show();
                    } else {
                        writeOrderIdCardLl.setVisibility(View.VISIBLE);
                        // Each scan is saved to the same path, so both caches are skipped;
                        // otherwise an earlier photo could be shown instead of the new one.
                        Glide.with(mContext).load(filePath).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(writeOrderIdCardImg);
                        // The image is encoded only after a successful recognition, so a rejected
                        // scan leaves the earlier mImageOne in place.
                        mImageOne = Base64Utils.imageToBase64(filePath);
                        // 这里做请求成功的处理
                        mapOrderInfo.put("userName", result.getName().toString());//用户名字
                        mapOrderInfo.put("paperNo", result.getIdNumber().toString());//证件号码
                        writeOrderName.setText(result.getName().toString());
                        writeOrderTypeEt.setText(result.getIdNumber().toString());
                    }
                }
            }

            // Recognition failures show the same message as an empty recognition.
            @Override
            public void onError(OCRError error) {
                Toast.makeText(mContext, "身份证不正确，请重新扫描", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Same flow as recIDCard, but it writes to guest 2's preview, fields, mImageTwo and the "1"
     * keys.
     */
    private void recIDCard1(String idCardSide, String filePath) {
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像压缩质量
        param.setImageQuality(20);
        OCR.getInstance().recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                if (result != null) {
                    // 姓名或证件号为空时身份证不正确
                    if (!AppUtils.isNotEmpty(result.getName()) || !AppUtils.isNotEmpty(result.getIdNumber())) {
                        Toast.makeText(mContext, "身份证不正确，请重新扫描", Toast.LENGTH_SHORT).show();
                    } else {
                        // Shows the second-guest preview, which confirm requires when two guests
                        // are chosen.
                        writeOrderIdCardLl1.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(filePath).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(writeOrderIdCardImg1);
                        // 这里做请求成功的处理
                        mImageTwo = Base64Utils.imageToBase64(filePath);
                        mapOrderInfo.put("userName1", result.getName().toString());//用户名字
                        mapOrderInfo.put("paperNo1", result.getIdNumber().toString());//证件号码
                        writeOrderName1.setText(result.getName().toString());
                        writeOrderTypeEt1.setText(result.getIdNumber().toString());
                    }
                }
            }

            @Override
            public void onError(OCRError error) {
                Toast.makeText(mContext, "身份证不正确，请重新扫描", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Routes camera results by request code to the matching guest's OCR method. Cancelled or
     * failed captures are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 识别成功回调，身份证识别
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == RESULT_OK) {
            if (data != null) {
                String contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE);
                // The path comes from the same FileUtil call used when the camera was launched,
                // not from the returned intent, so both sides refer to the same file.
                String filePath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
                // The content type returned by the camera selects the card side. The launch asks
                // for the front, and a result reporting the back is still handled.
                if (!TextUtils.isEmpty(contentType)) {
                    if (CameraActivity.CONTENT_TYPE_ID_CARD_FRONT.equals(contentType)) {
                        recIDCard(IDCardParams.ID_CARD_SIDE_FRONT, filePath);
                    } else if (CameraActivity.CONTENT_TYPE_ID_CARD_BACK.equals(contentType)) {
                        recIDCard(IDCardParams.ID_CARD_SIDE_BACK, filePath);
                    }
                }
            }
        } else if (requestCode == REQUEST_CODE_CAMERA1 && resultCode == RESULT_OK) {
            if (data != null) {
                String contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE);
                String filePath = FileUtil.getSaveFile1(getApplicationContext()).getAbsolutePath();
                if (!TextUtils.isEmpty(contentType)) {
                    if (CameraActivity.CONTENT_TYPE_ID_CARD_FRONT.equals(contentType)) {
                        recIDCard1(IDCardParams.ID_CARD_SIDE_FRONT, filePath);
                    } else if (CameraActivity.CONTENT_TYPE_ID_CARD_BACK.equals(contentType)) {
                        recIDCard1(IDCardParams.ID_CARD_SIDE_BACK, filePath);
                    }
                }
            }
        }
    }

    /***
     * 跳转该界面
     * @param context
     */
    public static void startActivity(Context context, Map<String, Object> map) {
        // The room map is stored in a static field, not in the intent: the same object is kept,
        // not a copy, and it must be set before the activity starts.
        Intent intent = new Intent(context, CreateOrderActivity.class);
        mapRoom = map;
        context.startActivity(intent);
    }

}
