/*
 * Runs one checkout screen in four modes, chosen by the static type field: 0 hotel room, 1 order,
 * 2 shop goods and 3 balance recharge. The user picks Alipay or WeChat Pay and may also apply
 * account balance and points. startActivity must run first, because it stores the address, cart
 * list, room map, amounts and order map in static fields, and initView reads them to choose which
 * sections show and which prices appear. Each network step is a load* method that shows a dialog
 * and calls a presenter, and it is paired with a method that returns the signed request body and a
 * get* method that takes the reply. Shop goods are registered as orders before payment starts,
 * Alipay results come back through mHandler to payResult, and WeChat results come in as
 * errCode/isPay extras that onResume checks. Every success path uses the same routing, keyed on
 * AppUtils.type and payTypeCode.
 */
package com.draletia.product.yichao.ui.libertinism.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.reflect.TypeToken;
import com.draletia.product.alipay.sdk.pay.PayResult;
import com.draletia.product.yichao.R;
import com.draletia.product.yichao.base.BaseActivity;
import com.draletia.product.yichao.listener.IPayResult;
import com.draletia.product.yichao.model.CustomerAddress;
import com.draletia.product.yichao.model.DtCode;
import com.draletia.product.yichao.model.ResponseModel;
import com.draletia.product.yichao.presenter.CreateProductOrdersPresenter;
import com.draletia.product.yichao.presenter.DrinksTankPresenter;
import com.draletia.product.yichao.presenter.InitCodePresenter;
import com.draletia.product.yichao.presenter.IntegralPresenter;
import com.draletia.product.yichao.presenter.PayPresenter;
import com.draletia.product.yichao.presenter.QueryUserInfoPresenter;
import com.draletia.product.yichao.presenter.UpdateUserInfoPresenter;
import com.draletia.product.yichao.ui.order.fragment.OrderFragment;
import com.draletia.product.yichao.ui.system.activity.MainActivity;
import com.draletia.product.yichao.utils.AppUtils;
import com.draletia.product.yichao.utils.ConstantUtils;
import com.draletia.product.yichao.utils.DeviceUtils;
import com.draletia.product.yichao.utils.ImageUtils;
import com.draletia.product.yichao.utils.SignUtils;
import com.draletia.product.yichao.utils.StatusCodeUtils;
import com.draletia.product.yichao.utils.T;
import com.draletia.product.yichao.view.CreateProductOrderView;
import com.draletia.product.yichao.view.DrinksTankView;
import com.draletia.product.yichao.view.InitCodeView;
import com.draletia.product.yichao.view.IntegralView;
import com.draletia.product.yichao.view.PayView;
import com.draletia.product.yichao.view.QueryUserInfoView;
import com.draletia.product.yichao.view.UpdateUserInfoView;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import okhttp3.ResponseBody;

/**
 * 支付 订单
 */
public class PayOrderActivity extends BaseActivity implements
        PayView, DrinksTankView, CreateProductOrderView,
        UpdateUserInfoView, InitCodeView,
        IntegralView, QueryUserInfoView, IPayResult {

    @BindView(R.id.header_center)
    TextView headerCenter;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.pay_order_address)
    TextView payOrderAddress;
    @BindView(R.id.pay_order_name)
    TextView payOrderName;
    @BindView(R.id.pay_order_phone)
    TextView payOrderPhone;
    @BindView(R.id.pay_order_ll)
    LinearLayout payOrderLl;
    /**
     * The payOrderParent* and payOrderParentItem* views act as templates: initLp and initItemLp
     * reuse their LayoutParams objects to build one block per shop and one row per cart item
     * inside payOrderLlRoot.
     */
    @BindView(R.id.pay_order_parent_img_l)
    ImageView payOrderParentImgL;
    @BindView(R.id.pay_order_parent_name)
    TextView payOrderParentName;
    @BindView(R.id.pay_order_parent_img_r)
    ImageView payOrderParentImgR;
    @BindView(R.id.pay_order_parent_view)
    View payOrderParentView;
    @BindView(R.id.pay_order_parent_ll)
    LinearLayout payOrderParentLl;
    @BindView(R.id.pay_order_parent_item_img)
    ImageView payOrderParentItemImg;
    @BindView(R.id.pay_order_parent_item_name)
    TextView payOrderParentItemName;
    @BindView(R.id.pay_order_parent_item_price)
    TextView payOrderParentItemPrice;
    @BindView(R.id.pay_order_parent_item_fl_t)
    FrameLayout payOrderParentItemFlT;
    @BindView(R.id.pay_order_parent_item_type)
    TextView payOrderParentItemType;
    @BindView(R.id.pay_order_parent_item_num)
    TextView payOrderParentItemNum;
    @BindView(R.id.pay_order_parent_item_fl_b)
    FrameLayout payOrderParentItemFlB;
    @BindView(R.id.pay_order_parent_item_ll_ll)
    LinearLayout payOrderParentItemLlLl;
    @BindView(R.id.pay_order_parent_item_ll)
    LinearLayout payOrderParentItemLl;
    @BindView(R.id.pay_order_parent_item_root)
    LinearLayout payOrderParentItemRoot;
    @BindView(R.id.pay_order_root_ll2)
    LinearLayout payOrderRootLl2;
    @BindView(R.id.pay_order_ll_root)
    LinearLayout payOrderLlRoot;
    /**
     * These two radio buttons are not in a shared RadioGroup, so the listeners set in initView
     * uncheck the other one by hand and record payType.
     */
    @BindView(R.id.pay_order_wechatpay)
    RadioButton payOrderWechatpay;
    @BindView(R.id.pay_order_alipay)
    RadioButton payOrderAlipay;
    @BindView(R.id.pay_order_root_ll1)
    LinearLayout payOrderRootLl1;
    //充值金额
    @BindView(R.id.recharge_money)
    TextView rechargeMoney;
    //选择充值金额
    @BindView(R.id.recharge_rb1)
    RadioButton rechargeRb1;
    @BindView(R.id.recharge_rb2)
    RadioButton rechargeRb2;
    @BindView(R.id.recharge_rb3)
    RadioButton rechargeRb3;
    @BindView(R.id.recharge_rb4)
    RadioButton rechargeRb4;
    @BindView(R.id.recharge_rb5)
    RadioButton rechargeRb5;
    @BindView(R.id.recharge_rb6)
    RadioButton rechargeRb6;
    /**
     * rechargeRg1 holds rb1 to rb3 and rechargeRg2 holds rb4 to rb6. The listeners in initRecharge
     * clear the other group, so at most one of the six amounts is checked at a time.
     */
    @BindView(R.id.recharge_rg1)
    RadioGroup rechargeRg1;
    @BindView(R.id.recharge_rg2)
    RadioGroup rechargeRg2;
    //充值赠送金额
    @BindView(R.id.recharge_give_money_tv)
    TextView rechargeGiveMoneyTv;
    @BindView(R.id.recharge_money_tv)
    TextView rechargeMoneyTv;
    @BindView(R.id.recharge_et)
    EditText rechargeEt;
    @BindView(R.id.pay_order_root_ll)
    LinearLayout payOrderRootLl;
    @BindView(R.id.pay_order_root_sl)
    ScrollView payOrderRootSl;
    @BindView(R.id.pay_order_price)
    TextView payOrderPrice;
    @BindView(R.id.pay_order_shop_ll)
    LinearLayout payOrderShopLl;
    @BindView(R.id.pay_order_bottom_ll)
    LinearLayout payOrderBottomLl;
    @BindView(R.id.pay_bt)
    Button payBt;
    @BindView(R.id.pay_drinks_tv)
    TextView payDrinksTv;
    @BindView(R.id.pay_details_ll_tv1)
    TextView payDetailsLlTv1;
    @BindView(R.id.pay_details_ll_tv2)
    TextView payDetailsLlTv2;
    @BindView(R.id.pay_details_ll)
    LinearLayout payDetailsLl;
    //乐币抵现
    @BindView(R.id.pay_order_integral_num)
    TextView payOrderIntegralNum;
    @BindView(R.id.pay_order_integral_price)
    TextView payOrderIntegralPrice;
    /**
     * If this box or payOrderMoneyCb is checked, the pay button goes through the JF requests,
     * which send isscore/isaccount flags, instead of the plain Alipay or WeChat requests.
     */
    @BindView(R.id.pay_order_integral_cb)
    CheckBox payOrderIntegralCb;
    //余额抵扣
    @BindView(R.id.pay_order_money_price)
    TextView payOrderMoneyPrice;
    @BindView(R.id.pay_order_money_cb)
    CheckBox payOrderMoneyCb;
    //实际付款
    @BindView(R.id.pay_order_actual_price)
    TextView payOrderActualPrice;

    /**
     * Tapping this switches the current screen into the recharge layout in place (see
     * onViewClicked); no new activity starts.
     */
    @BindView(R.id.pay_order_money_cz)
    TextView payOrderMoneyCz;

    /**
     * Each presenter is created and attached to this view in initView, and each is unsubscribed
     * and detached in onDestroy.
     */
    private PayPresenter mPayPresenter;
    private DrinksTankPresenter mDrinksTankPresenter;
    private CreateProductOrdersPresenter mCreateProductOrdersPresenter;
    private UpdateUserInfoPresenter mUpdateUserInfoPresenter;
    private InitCodePresenter mInitCodePresenter;
    private QueryUserInfoPresenter mQueryUserInfoPresenter;
    private IntegralPresenter mIntegralPresenter;

    private Context mContext;
    /**
     * Holds the same object as this. The Alipay worker thread passes it to PayTask, and mHandler
     * casts it to IPayResult to report the outcome.
     */
    private Activity activity;

    /**
     * The static launch data below is written only by startActivity, just before the Intent is
     * sent, and is never carried in Intent extras. A new launch therefore overwrites what any
     * earlier instance was reading.
     */
    private static CustomerAddress mCustomerAddress;
    private static List<Map<String, Object>> listMap;
    //0 酒店  1 订单  2 电商  3 充值
    private static int type = -1;
    /**
     * Hotel-room data for type 0; the code reads the keys price, hotelproid, hotelproname, merid,
     * hotelorderid, hotelid and customerid.
     */
    private static Map<String, Object> mapRoom;
    /**
     * Amount passed at launch; in type 3 it fills the recharge amount label with a "¥" prefix.
     */
    private static String moneyStr;
    /**
     * Passed at launch and sent unchanged as versionno in updateAccountInfo.
     */
    private static String versionno;
    /**
     * Order data for type 1; the keys read are price, name and orderId, and orderId becomes
     * orderNo.
     */
    private static Map<String, Object> mapOrder;
    /**
     * Static and rebuilt on every pay-button tap, except in type 1, where it is copied from
     * mapOrder. It is shared by the payment, product-order and drinks-tank requests, so all of
     * them refer to the same order number.
     */
    private static String orderNo;
    /**
     * Payment channel: 2 means Alipay and is the default, 5 means WeChat Pay. It is sent as
     * paytypecode in the order-creation requests.
     */
    private int payType = 2;
    /**
     * Business code sent as type in the payment requests: 1 or 3 for type 1, 2 for hotel, 3 for
     * goods and 4 for recharge. It stays 0 until the pay button is tapped, and it also decides the
     * MainActivity flag after success.
     */
    private int payTypeCode = 0;
    /**
     * errCode and payFlag are copied from the Intent extras "errCode" and "isPay" (defaults -1 and
     * false) by onNewIntent and isPaySuccess.
     */
    private int errCode = -1;
    private boolean payFlag = false;
    /**
     * The recharge amount as a whole-number string without its unit. It comes from a checked radio
     * label or from rechargeEt. Because it is static, it keeps its value across instances until
     * something overwrites it.
     */
    private static String strMoneys;
    //微信支付接口
    private IWXAPI msgApi;

    /**
     * The Handler is created on the main thread, so messages sent from the Alipay worker thread
     * are handled there. Only what == 1, carrying the raw PayTask result string, is handled.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    // PayResult parses the raw string returned by PayTask.pay into a result text
                    // and a resultStatus code.
                    PayResult payResult = new PayResult((String) msg.obj);

                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = payResult.getResult();

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ((IPayResult) activity).payResult(true, 1);
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // For "8000" only a toast appears, and payResult is not called, so neither
                        // the success routing nor the failure alert runs.
                        Toast.makeText(PayOrderActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();

                    } else {
                        ((IPayResult) activity).payResult(false, 1);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // The layout must be set and ButterKnife bound before any @BindView field is touched
        // below. mContext and activity are set here because the listeners, dialogs and the Alipay
        // thread all use them later.
        setContentView(R.layout.activity_pay_order);
        ButterKnife.bind(this);
        mContext = this;
        activity = this;

        // Pulling focus onto the ScrollView means neither EditText holds focus when the screen
        // opens.
        payOrderRootSl.setFocusable(true);
        payOrderRootSl.setFocusableInTouchMode(true);
        payOrderRootSl.requestFocus();
        payOrderRootSl.requestFocusFromTouch();

        // Goods mode: AppUtils.type mirrors type so that post-payment routing can read it later.
        // initData must run here, before the payOrderPrice text is read at the actual-price step
        // below.
        if (type == 2) {
            AppUtils.type = 2;
            payOrderRootLl.setVisibility(View.GONE);
            payOrderRootLl1.setVisibility(View.VISIBLE);
            payOrderRootLl2.setVisibility(View.GONE);
            initData();
            headerCenter.setText("确认订单");
        } else if (type == 3) {
            // Recharge mode shows only the recharge section and hides the bottom bar. moneyStr is
            // shown only when it is non-empty.
            AppUtils.type = 3;
            if (AppUtils.isNotEmpty(moneyStr)) {
                rechargeMoney.setText("¥" + moneyStr);
            }
            payOrderRootLl.setVisibility(View.GONE);
            payOrderRootLl1.setVisibility(View.GONE);
            payOrderRootLl2.setVisibility(View.VISIBLE);
            headerCenter.setText(getString(R.string.recharge));
            payOrderBottomLl.setVisibility(View.GONE);
        } else {
            payOrderRootLl.setVisibility(View.VISIBLE);
            payOrderRootLl1.setVisibility(View.GONE);
            payOrderRootLl2.setVisibility(View.GONE);
            headerCenter.setText(getString(R.string.order_affirm_payment));
            // Hotel mode shows the drinks note, while order mode shows the details block. When
            // AppUtils.orderFlag is set, order mode swaps in a single notice line and hides the
            // second.
            if (type == 0) {
                AppUtils.type = 0;
                payDrinksTv.setVisibility(View.VISIBLE);
                payDetailsLl.setVisibility(View.GONE);
            } else if (type == 1) {
                AppUtils.type = 1;
                payDetailsLl.setVisibility(View.VISIBLE);
                payDrinksTv.setVisibility(View.GONE);
                if (AppUtils.orderFlag) {
                    payDetailsLlTv1.setText("1.目前平台销售的商品属于私人定制或特殊商品，付款后无法在线完成退订。如需退订请联系商家或平台客服人员。");
                    payDetailsLlTv2.setVisibility(View.GONE);
                }
            }
        }

        // All presenters are attached before the first requests at the end of initView, so their
        // replies can reach this view.
        mPayPresenter = new PayPresenter();
        mPayPresenter.attachView(this);
        mDrinksTankPresenter = new DrinksTankPresenter();
        mDrinksTankPresenter.attachView(this);
        mCreateProductOrdersPresenter = new CreateProductOrdersPresenter();
        mCreateProductOrdersPresenter.attachView(this);
        mUpdateUserInfoPresenter = new UpdateUserInfoPresenter();
        mUpdateUserInfoPresenter.attachView(this);
        mInitCodePresenter = new InitCodePresenter();
        mInitCodePresenter.attachView(this);
        mQueryUserInfoPresenter = new QueryUserInfoPresenter();
        mQueryUserInfoPresenter.attachView(this);
        mIntegralPresenter = new IntegralPresenter();
        mIntegralPresenter.attachView(this);

        // The address is optional: with no address the three labels keep their layout text.
        if (mCustomerAddress != null) {
            payOrderName.setText(mCustomerAddress.getCustomername());
            payOrderPhone.setText(mCustomerAddress.getPhoneno());
            payOrderAddress.setText(mCustomerAddress.getAddress());
        }
        // msgApi is created and registered here, and the WeChat PayReq objects built in the
        // response handlers are later sent through it.
        msgApi = WXAPIFactory.createWXAPI(mContext, null);
        msgApi.registerApp("YOUR_WX_APP_ID");

        // Checking one channel unchecks the other and records payType, with 2 for Alipay and 5 for
        // WeChat. An uncheck event does nothing, so payType only changes on a check.
        payOrderAlipay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    payType = 2;
                    payOrderWechatpay.setChecked(false);
                }
            }
        });
        payOrderWechatpay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    payType = 5;
                    payOrderAlipay.setChecked(false);
                }
            }
        });

        // Fills the payable amount from the source for each mode. Recharge mode (3) sets nothing
        // here.
        if (type == 0) {
            payOrderActualPrice.setText(AppUtils.toBigDecimal(mapRoom.get("price").toString()));
        } else if (type == 2) {
            // substring(1) drops the leading "¥" that initData wrote. For example, "¥24.0" becomes
            // "24.0" before formatting.
            payOrderActualPrice.setText(AppUtils.toBigDecimal(payOrderPrice.getText().toString().substring(1)));
        } else if (type == 1) {
            payOrderActualPrice.setText(AppUtils.toBigDecimal(mapOrder.get("price").toString()));
        }

        // Sets up the recharge listeners, then fetches points and balance. Only the balance query
        // shows a progress dialog.
        initRecharge();
        loadQueryIntegral();
        loadQueryAccountInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so a relaunch that carries WeChat result extras (stored by
        // onNewIntent) triggers the post-payment routing.
        isPaySuccess();
    }

    private void initData() {
        // Collects the shopId of every cart entry in order, duplicates included. listMap is
        // iterated here before the null checks that follow.
        List<String> list = new ArrayList<>();
        List<String> listShopId = new ArrayList<>();
        for (Map map : listMap) {
            list.add(map.get("shopId").toString());
        }
        // With two or more entries, the header price is the sum of price × num. For example, 10.5
        // × 2 plus 3 × 1 gives "¥24.0". Double arithmetic is used, so the text is shown as a
        // double.
        if (listMap != null && listMap.size() != 0 && listMap.size() != 1) {
            double dPrice = 0;
            for (Map<String, Object> stringObjectMap : listMap) {
                dPrice += Double.valueOf(stringObjectMap.get("price").toString()) * Integer.valueOf(stringObjectMap.get("num").toString());
            }
            payOrderPrice.setText("¥" + dPrice);
        }
        // With several entries, shop ids are deduplicated in first-seen order, and initLp builds
        // one block per distinct shop containing all of that shop's items.
        if (list != null && list.size() > 1) {
            for (String s : list) {
                if (!listShopId.contains(s)) {
                    listShopId.add(s);
                }
            }
            for (String s : listShopId) {
                initLp(s, null);
            }
        } else if (list != null && list.size() == 1) {
            // With exactly one entry, the price is that item's price × num, and initLp receives
            // the entry directly.
            payOrderPrice.setText("¥" + Double.valueOf(listMap.get(0).get("price").toString()) * Integer.valueOf(listMap.get(0).get("num").toString()));
            initLp(null, listMap.get(0));
        }
    }

    @OnClick({R.id.pay_bt, R.id.pay_order_ll, R.id.pay_order_money_cz, R.id.header_left_img})
    public void onViewClicked(View view) {
        // The pay button first gives orderNo and payTypeCode values that depend on the mode, then
        // dispatches on payType. The address row opens address selection, the balance link
        // switches to the recharge layout, and the back arrow finishes the activity.
        switch (view.getId()) {
            case R.id.pay_bt:
                if (type == 2) {
                    // Locally generated order numbers are a mode letter, the current epoch
                    // milliseconds and 16 random decimal digits. With a 13-digit millisecond
                    // value, that gives 30 characters, such as "p" + 13 digits + 16 digits.
                    orderNo = "p" + System.currentTimeMillis();
                    Random mRandom = new Random();
                    for (int i = 0; i < 16; i++) {
                        orderNo += mRandom.nextInt(10);
                    }
                    payTypeCode = 3;
                } else if (type == 3) {
                    orderNo = "c" + System.currentTimeMillis();
                    Random mRandom = new Random();
                    for (int i = 0; i < 16; i++) {
                        orderNo += mRandom.nextInt(10);
                    }
                    payTypeCode = 4;
                    // A non-blank typed amount overrides any radio selection. Without a typed or
                    // selected amount, the tap stops here with a toast.
                    if (AppUtils.isNotEmpty(rechargeEt.getText()) && rechargeEt.getText().toString().trim().length() != 0) {
                        strMoneys = rechargeEt.getText().toString().trim();
                    }
                    if (strMoneys == null || strMoneys.trim().length() == 0) {
                        T.show(mContext, "请选择充值金额!~");
                        return;
                    }
                } else if (type == 0) {
                    orderNo = "j" + System.currentTimeMillis();
                    Random mRandom = new Random();
                    for (int i = 0; i < 16; i++) {
                        orderNo += mRandom.nextInt(10);
                    }
                    payTypeCode = 2;
                } else {
                    // Order mode reuses the order's own id. payTypeCode depends on
                    // OrderFragment.left: 1 when true, 3 otherwise.
                    orderNo = mapOrder.get("orderId").toString();
                    if (OrderFragment.left) {
                        payTypeCode = 1;
                    } else {
                        payTypeCode = 3;
                    }
                }
                // Goods (type 2) always create the product orders first, and payment starts in
                // getCreateProductOrders. Other modes go to the JF request when the balance or
                // points box is checked, and to the plain request otherwise.
                if (payType == 2) {
                    if (type == 2) {
                        loadCreateProductOrders();
                    } else if (payOrderMoneyCb.isChecked() || payOrderIntegralCb.isChecked()) {
                        loadAlipayJF();
                    } else {
                        loadAlipay();
                    }
                } else if (payType == 5) {
                    if (type == 2) {
                        loadCreateProductOrders();
                    } else if (payOrderMoneyCb.isChecked() || payOrderIntegralCb.isChecked()) {
                        loadRequestTenPayJF();
                    } else {
                        loadRequestTenPay();
                    }
                }
                break;
            case R.id.pay_order_ll:
                // Opens address selection with the current address and cart list.
                SelectAddressActivity.startActivity(mContext, mCustomerAddress, listMap);
                break;
            case R.id.pay_order_money_cz:
                // Only AppUtils.type is switched to 3 here, which steers the later routing; the
                // static type field keeps its launch value. The current balance text, if any, is
                // copied into the recharge amount label.
                AppUtils.type = 3;
                if (AppUtils.isNotEmpty(payOrderMoneyPrice.getText().toString())) {
                    rechargeMoney.setText("¥" + payOrderMoneyPrice.getText().toString());
                }
                payOrderRootLl.setVisibility(View.GONE);
                payOrderRootLl1.setVisibility(View.GONE);
                payOrderRootLl2.setVisibility(View.VISIBLE);
                headerCenter.setText(getString(R.string.recharge));
                payOrderBottomLl.setVisibility(View.GONE);
                break;
            case R.id.header_left_img:
                finish();
                break;
        }
    }

    /**
     * 页面填充
     */
    private void initLp(String shopId, Map<String, Object> mapDatas) {
        // Picks the data for the shop header. When called with a shopId, the first cart entry with
        // that shopId supplies shopName. When called with an entry, that entry is used directly.
        Map<String, Object> map = null;
        if (mapDatas == null) {
            for (Map<String, Object> stringObjectMap : listMap) {
                if (stringObjectMap.get("shopId").toString().equals(shopId)) {
                    map = stringObjectMap;
                    break;
                }
            }
        } else {
            map = mapDatas;
        }
        //外层
        LinearLayout.LayoutParams lpShopLl = (LinearLayout.LayoutParams) payOrderShopLl.getLayoutParams();
        // The new views receive the template views' LayoutParams objects themselves, not copies,
        // so every built block shares those instances with the templates.
        LinearLayout llShop = new LinearLayout(this);
        llShop.setLayoutParams(lpShopLl);
        llShop.setOrientation(LinearLayout.VERTICAL);
        //中间
        LinearLayout.LayoutParams lpParentLl = (LinearLayout.LayoutParams) payOrderParentLl.getLayoutParams();
        LinearLayout llParent = new LinearLayout(this);
        llParent.setLayoutParams(lpParentLl);
        //图片
        LinearLayout.LayoutParams lpImgL = (LinearLayout.LayoutParams) payOrderParentImgL.getLayoutParams();
        ImageView imgL = new ImageView(this);
        imgL.setLayoutParams(lpImgL);
        imgL.setImageResource(R.mipmap.about_us);
        //文字
        LinearLayout.LayoutParams lpName = (LinearLayout.LayoutParams) payOrderParentName.getLayoutParams();
        TextView tvName = new TextView(this);
        tvName.setLayoutParams(lpName);
        tvName.setTextSize(14);
        // The shop name is set only when present; otherwise the header text stays empty.
        if (AppUtils.isNotEmpty(map.get("shopName"))) {
            tvName.setText(map.get("shopName").toString());
        }
        tvName.setGravity(Gravity.CENTER);
        tvName.setTextColor(getResources().getColor(R.color.color_666));
        //图片
        LinearLayout.LayoutParams lpImgR = (LinearLayout.LayoutParams) payOrderParentImgR.getLayoutParams();
        ImageView imgR = new ImageView(this);
        imgR.setLayoutParams(lpImgR);
        imgR.setImageResource(R.mipmap.arrow_r_g);
        //分割线
        LinearLayout.LayoutParams lpView = (LinearLayout.LayoutParams) payOrderParentView.getLayoutParams();
        View view = new View(this);
        view.setLayoutParams(lpView);
        view.setBackgroundColor(getResources().getColor(R.color.color_f2f3f0));

        llParent.addView(imgL);
        llParent.addView(tvName);
        llParent.addView(imgR);
        llShop.addView(llParent);
        llShop.addView(view);
        // The item rows are the single passed entry, or every cart entry whose shopId matches. The
        // finished block is appended below the previous ones in payOrderLlRoot.
        if (mapDatas != null) {
            llShop.addView(initItemLp(mapDatas));
        } else {
            for (Map<String, Object> stringObjectMap : listMap) {
                if (stringObjectMap.get("shopId").toString().equals(shopId)) {
                    llShop.addView(initItemLp(stringObjectMap));
                }
            }
        }
        payOrderLlRoot.addView(llShop);
    }

    /**
     * 充值页面
     */
    private void initRecharge() {
        // The same steps repeat for each of the six amount buttons: read the label, drop its last
        // character to get the amount, show the amount and a 20% bonus, put the total on the pay
        // button, clear the typed amount and clear the other group.
        rechargeRg1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.recharge_rb1:
                        // The isChecked check makes only the newly checked button update state.
                        if (((RadioButton) group.findViewById(checkedId)).isChecked()) {
                            strMoneys = ((RadioButton) group.findViewById(checkedId)).getText().toString();
                            // The amount is the label minus its final character, so labels must be
                            // digits plus one trailing character, or the Integer.valueOf call
                            // below throws.
                            strMoneys = strMoneys.substring(0, strMoneys.length() - 1);
                            rechargeMoneyTv.setText(strMoneys);
                            rechargeGiveMoneyTv.setText("" + js(strMoneys, 20));
                            // For example, an amount of "200" gives js("200", 20) = 40, so the
                            // button reads 240 as the credited total.
                            payBt.setText("立即充值（到账" + (Integer.valueOf(strMoneys) + js(strMoneys, 20)) + "元）");
                            // Clearing the typed amount fires the TextWatcher with an empty text,
                            // which its length check ignores, so the selection just made is kept.
                            rechargeEt.setText("");
                            // clearCheck on the other group calls its listener with id -1. No case
                            // matches -1, so that call changes nothing.
                            rechargeRg2.clearCheck();
                        }
                        break;
                    case R.id.recharge_rb2:
                        if (((RadioButton) group.findViewById(checkedId)).isChecked()) {
                            strMoneys = ((RadioButton) group.findViewById(checkedId)).getText().toString();
                            strMoneys = strMoneys.substring(0, strMoneys.length() - 1);
                            rechargeMoneyTv.setText(strMoneys);
                            rechargeGiveMoneyTv.setText("" + js(strMoneys, 20));
                            payBt.setText("立即充值（到账" + (Integer.valueOf(strMoneys) + js(strMoneys, 20)) + "元）");
                            rechargeEt.setText("");
                            rechargeRg2.clearCheck();
                        }
                        break;
                    case R.id.recharge_rb3:
                        if (((RadioButton) group.findViewById(checkedId)).isChecked()) {
                            strMoneys = ((RadioButton) group.findViewById(checkedId)).getText().toString();
                            strMoneys = strMoneys.substring(0, strMoneys.length() - 1);
                            rechargeMoneyTv.setText(strMoneys);
                            rechargeGiveMoneyTv.setText("" + js(strMoneys, 20));
                            payBt.setText("立即充值（到账" + (Integer.valueOf(strMoneys) + js(strMoneys, 20)) + "元）");
                            rechargeEt.setText("");
                            rechargeRg2.clearCheck();
                        }
                        break;
                }
            }
        });
        rechargeRg2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.recharge_rb4:
                        if (((RadioButton) group.findViewById(checkedId)).isChecked()) {
                            strMoneys = ((RadioButton) group.findViewById(checkedId)).getText().toString();
                            strMoneys = strMoneys.substring(0, strMoneys.length() - 1);
                            rechargeMoneyTv.setText(strMoneys);
                            rechargeGiveMoneyTv.setText("" + js(strMoneys, 20));
                            payBt.setText("立即充值（到账" + (Integer.valueOf(strMoneys) + js(strMoneys, 20)) + "元）");
                            rechargeEt.setText("");
                            // Same steps as the first group, for rb4 to rb6, clearing rechargeRg1
                            // instead.
                            rechargeRg1.clearCheck();
                        }
                        break;
                    case R.id.recharge_rb5:
                        if (((RadioButton) group.findViewById(checkedId)).isChecked()) {
                            strMoneys = ((RadioButton) group.findViewById(checkedId)).getText().toString();
                            strMoneys = strMoneys.substring(0, strMoneys.length() - 1);
                            rechargeMoneyTv.setText(strMoneys);
                            rechargeGiveMoneyTv.setText("" + js(strMoneys, 20));
                            payBt.setText("立即充值（到账" + (Integer.valueOf(strMoneys) + js(strMoneys, 20)) + "元）");
                            rechargeEt.setText("");
                            rechargeRg1.clearCheck();
                        }
                        break;
                    case R.id.recharge_rb6:
                        if (((RadioButton) group.findViewById(checkedId)).isChecked()) {
                            strMoneys = ((RadioButton) group.findViewById(checkedId)).getText().toString();
                            strMoneys = strMoneys.substring(0, strMoneys.length() - 1);
                            rechargeMoneyTv.setText(strMoneys);
                            rechargeGiveMoneyTv.setText("" + js(strMoneys, 20));
                            payBt.setText("立即充值（到账" + (Integer.valueOf(strMoneys) + js(strMoneys, 20)) + "元）");
                            rechargeEt.setText("");
                            rechargeRg1.clearCheck();
                        }
                        break;
                }
            }
        });
        rechargeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty typed amount unchecks all six radio buttons and removes the
                // credited total from the button, so a typed amount and a preset never show
                // together.
                if (s.length() >= 1) {
                    rechargeRg1.clearCheck();
                    rechargeRg2.clearCheck();
                    payBt.setText("立即充值");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 按百分比计算赠送金额
     */
    private int js(String amount, int rate) {
        // The amount is turned into a BigDecimal through string concatenation, so a non-numeric
        // string throws NumberFormatException.
        BigDecimal amountValue = new BigDecimal("" + amount);

        BigDecimal hundred = new BigDecimal("100");
        BigDecimal rateValue = new BigDecimal("" + rate);

        // Division by 100 always ends in a finite decimal, so the unscaled divide cannot throw.
        // For example, "150" at rate 20 gives 1.5 × 20 = 30.0.
        BigDecimal price = amountValue.divide(hundred).multiply(rateValue);

        // intValue truncates toward zero: 33 at rate 20 gives 6.6, which returns 6.
        return price.intValue();
    }

    /**
     * 商品项填充
     */
    private LinearLayout initItemLp(Map<String, Object> map) {
        //外层
        LinearLayout.LayoutParams lpItemRoot = (LinearLayout.LayoutParams) payOrderParentItemRoot.getLayoutParams();
        // Sizes and padding here are raw pixels. The height is written into the template's shared
        // LayoutParams, so the template view changes too, and every row gets 200 px.
        lpItemRoot.height = 200;
        LinearLayout llItemRoot = new LinearLayout(this);
        llItemRoot.setLayoutParams(lpItemRoot);
        llItemRoot.setPadding(0, 0, 8, 0);
        llItemRoot.setOrientation(LinearLayout.VERTICAL);
        //中间
        LinearLayout.LayoutParams lpItemLl = (LinearLayout.LayoutParams) payOrderParentItemLl.getLayoutParams();
        LinearLayout llItemLl = new LinearLayout(this);
        llItemLl.setLayoutParams(lpItemLl);

        //图片
        LinearLayout.LayoutParams lpItemImg = (LinearLayout.LayoutParams) payOrderParentItemImg.getLayoutParams();
        lpItemImg.height = 200;
        lpItemImg.width = 260;
        ImageView itemImg = new ImageView(this);
        itemImg.setLayoutParams(lpItemImg);
        itemImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Loads the entry's "path" image into a 260 × 200 px center-cropped thumbnail.
        ImageUtils.showImg(mContext, map.get("path").toString(), itemImg);
        //文字和价格、规格和数量
        LinearLayout.LayoutParams lpItemLlLl = (LinearLayout.LayoutParams) payOrderParentItemLlLl.getLayoutParams();
        // The margin is set on the shared template params as well, so every item column gets an 8
        // px left gap.
        lpItemLlLl.setMargins(8, 0, 0, 0);
        LinearLayout llItemLlLl = new LinearLayout(this);
        llItemLlLl.setLayoutParams(lpItemLlLl);
        llItemLlLl.setOrientation(LinearLayout.VERTICAL);
        //文字和价格
        LinearLayout.LayoutParams lpItemFlT = (LinearLayout.LayoutParams) payOrderParentItemFlT.getLayoutParams();
        FrameLayout itemFlT = new FrameLayout(this);
        itemFlT.setLayoutParams(lpItemFlT);
        //文字
        FrameLayout.LayoutParams lpItemName = (FrameLayout.LayoutParams) payOrderParentItemName.getLayoutParams();
        TextView itemName = new TextView(this);
        itemName.setLayoutParams(lpItemName);
        itemName.setText(map.get("tradeName").toString());
        itemName.setTextSize(16);
        itemName.setTextColor(getResources().getColor(R.color.color_666));
        //价格
        FrameLayout.LayoutParams lpItemPrice = (FrameLayout.LayoutParams) payOrderParentItemPrice.getLayoutParams();
        // Right gravity places price and quantity at the far edge of each FrameLayout, and name
        // and spec sit at its start.
        lpItemPrice.gravity = Gravity.RIGHT;
        TextView itemPrice = new TextView(this);
        itemPrice.setLayoutParams(lpItemPrice);
        itemPrice.setTextSize(12);
        // Price is shown per unit, such as "¥10.5", while the quantity shows separately as "x2".
        itemPrice.setText("¥" + Double.valueOf(map.get("price").toString()));
        itemPrice.setTextColor(getResources().getColor(R.color.color_666));
        //规格和数量
        LinearLayout.LayoutParams lpItemFlB = (LinearLayout.LayoutParams) payOrderParentItemFlB.getLayoutParams();
        FrameLayout itemFlB = new FrameLayout(this);
        itemFlB.setLayoutParams(lpItemFlB);
        //规格
        FrameLayout.LayoutParams lpItemType = (FrameLayout.LayoutParams) payOrderParentItemType.getLayoutParams();
        TextView itemType = new TextView(this);
        itemType.setLayoutParams(lpItemType);
        itemType.setTextSize(14);
        itemType.setText("规格：" + map.get("type").toString());
        itemType.setTextColor(getResources().getColor(R.color.color_666));
        //数量
        FrameLayout.LayoutParams lpItemNum = (FrameLayout.LayoutParams) payOrderParentItemNum.getLayoutParams();
        lpItemNum.gravity = Gravity.RIGHT;
        TextView itemNum = new TextView(this);
        itemNum.setLayoutParams(lpItemNum);
        itemNum.setTextSize(12);
        itemNum.setText("x" + Integer.valueOf(map.get("num").toString()));
        itemNum.setTextColor(getResources().getColor(R.color.color_666));

        // Assembly: the thumbnail and a column of two rows (name/price, spec/quantity) sit side by
        // side inside the returned root.
        llItemLl.addView(itemImg);
        itemFlT.addView(itemName);
        itemFlT.addView(itemPrice);
        itemFlB.addView(itemType);
        itemFlB.addView(itemNum);
        llItemLlLl.addView(itemFlT);
        llItemLlLl.addView(itemFlB);
        llItemLl.addView(llItemLlLl);
        llItemRoot.addView(llItemLl);
        return llItemRoot;
    }

    private void isPaySuccess() {
        // Reads the result extras of the current Intent. Without an "isPay" extra nothing happens,
        // so a normal launch is ignored.
        errCode = getIntent().getIntExtra("errCode", -1);
        payFlag = getIntent().getBooleanExtra("isPay", false);
        if (payFlag) {
            if (errCode == 0) {
                // On success it branches on AppUtils.type: hotel adds the drinks-tank order,
                // recharge updates the account balance, and order mode with payTypeCode 1 opens
                // MainActivity with flag false. Anything else opens it with flag true. Any nonzero
                // errCode shows the failure alert.
                if (AppUtils.type == 0) {
                    loadAddDrinksTankOrder();
                } else if (AppUtils.type == 3) {
                    loadUpdateAccountInfo();
                } else if (AppUtils.type == 1 && payTypeCode == 1) {
                    MainActivity.flag = false;
                    MainActivity.startActivity(mContext, 3, 1);
                } else {
                    MainActivity.flag = true;
                    MainActivity.startActivity(mContext, 3, 1);
                }
            } else {
                showAlert("支付失败!~");
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent makes the later isPaySuccess in onResume read these new extras instead of the
        // launch Intent. The fields assigned here are assigned again there.
        super.onNewIntent(intent);
        setIntent(intent);
        errCode = getIntent().getIntExtra("errCode", -1);
        payFlag = getIntent().getBooleanExtra("isPay", false);
    }

    @Override
    public Map<String, Object> requestTenPay() {
        // The WeChat request map holds mode-specific price and name, with userId added only in
        // hotel and recharge modes. Goods mode takes the price from the header text minus its "¥".
        Map<String, Object> map = new HashMap<>();
        String price;
        String name;
        if (type == 0) {
            map.put("userId", AppUtils.userId);
            map.put("product_id", mapRoom.get("hotelproid").toString());
            price = mapRoom.get("price").toString();
            name = mapRoom.get("hotelproname").toString();
        } else if (type == 2) {
            name = "电商商品";
            price = payOrderPrice.getText().toString().substring(1);
        } else if (type == 3) {
            map.put("userId", AppUtils.userId);
            name = "充值";
            price = strMoneys;
        } else {
            price = mapOrder.get("price").toString();
            name = mapOrder.get("name").toString();
        }
        map.put("out_trade_no", orderNo);
        map.put("product_name", name);
        map.put("order_price", price);
        map.put("type", payTypeCode);
        // A device identifier goes with every WeChat request, plain or JF.
        map.put("deviceId", new DeviceUtils(PayOrderActivity.this).getUniqueID());
        return map;
    }

    @Override
    public void getRequestTenPay(ResponseBody responseBody) {
        // The reply body is JSON whose "content" field is itself a JSON string, so it is parsed
        // twice. A missing content or retcode field throws NullPointerException here.
        dissDialog();
        try {
            Map<String, Object> map = AppUtils.gson.fromJson(responseBody.string(), new TypeToken<Map<String, Object>>() {
            }.getType());
            Map<String, Object> mapConten = AppUtils.gson.fromJson(map.get("content").toString(), new TypeToken<Map<String, Object>>() {
            }.getType());
            // retcode "0" means the server returned prepay data, which is copied field by field
            // into a PayReq and handed to WeChat. Any other code shows retmsg.
            if (mapConten.get("retcode").toString().equals("0")) {
                PayReq request = new PayReq();
                request.appId = mapConten.get("appid").toString();
                request.partnerId = mapConten.get("partnerid").toString();
                request.prepayId = mapConten.get("prepayid").toString();
                request.packageValue = mapConten.get("package").toString();
                request.nonceStr = mapConten.get("noncestr").toString();
                request.timeStamp = mapConten.get("timestamp").toString();
                request.sign = mapConten.get("sign").toString();
                msgApi.sendReq(request);
            } else {
                T.show(mContext, mapConten.get("retmsg").toString());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String alipay() {
        // The Alipay request is signed over the body map together with the formatted current time,
        // and the same time string goes into the JSON, so both must come from this one date value.
        Map<String, String> mapHeader = new HashMap<>();
        String date = ConstantUtils.sdf.format(new Date());
        String price;
        Map<String, Object> map = new HashMap<>();
        if (type == 0) {
            map.put("hotelproid", mapRoom.get("hotelproid").toString());
            price = mapRoom.get("price").toString();
        } else if (type == 2) {
            price = payOrderPrice.getText().toString().substring(1);
        } else if (type == 3) {
            price = strMoneys;
        } else {
            price = mapOrder.get("price").toString();
        }
        map.put("userId", AppUtils.userId);
        map.put("outtradeno", orderNo);
        map.put("price", price);
        map.put("type", payTypeCode);
        mapHeader.put("sign", SignUtils.getSign(map, date));
        return AppUtils.getJson(mapHeader, map, date, null, null);
    }

    @Override
    public void getAlipay(ResponseModel responseModel) {
        // A successful reply carries the order string for PayTask. The pay call runs on a new
        // thread and posts its result to mHandler; a failed ret shows nothing here.
        dissDialog();
        if (responseModel.getRet().equals(StatusCodeUtils.SUCCESS)) {
            // 订单信息
            String payInfo = responseModel.getResult().toString();
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    // 构造PayTask 对象
                    PayTask alipay = new PayTask(activity);
                    // 调用支付接口，获取支付结果
                    String result = alipay.pay(payInfo, true);

                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    private void loadAlipay() {
        showDialog(mContext);
        try {
            mPayPresenter.alipay();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadRequestTenPay() {
        showDialog(mContext);
        try {
            mPayPresenter.requestTenPay();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //微信叠加
    @Override
    public Map<String, Object> requestTenPayJF() {
        // Same as requestTenPay, plus isaccount/isscore flags (1 or 0) for the checked balance and
        // points boxes and orderId equal to out_trade_no.
        Map<String, Object> map = new HashMap<>();
        String price;
        String name;
        if (type == 0) {
            map.put("userId", AppUtils.userId);
            map.put("product_id", mapRoom.get("hotelproid").toString());
            price = mapRoom.get("price").toString();
            name = mapRoom.get("hotelproname").toString();
        } else if (type == 2) {
            name = "电商商品";
            price = payOrderPrice.getText().toString().substring(1);
        } else if (type == 3) {
            map.put("userId", AppUtils.userId);
            name = "充值";
            price = strMoneys;
        } else {
            price = mapOrder.get("price").toString();
            name = mapOrder.get("name").toString();
        }
        if (payOrderMoneyCb.isChecked()) {
            map.put("isaccount", 1);
        } else {
            map.put("isaccount", 0);
        }
        if (payOrderIntegralCb.isChecked()) {
            map.put("isscore", 1);
        } else {
            map.put("isscore", 0);
        }
        map.put("orderId", orderNo);
        map.put("out_trade_no", orderNo);
        map.put("product_name", name);
        map.put("order_price", price);
        map.put("type", payTypeCode);
        map.put("deviceId", new DeviceUtils(PayOrderActivity.this).getUniqueID());
        return map;
    }

    @Override
    public void getRequestTenPayJF(ResponseBody responseBody) {
        // Parsing matches getRequestTenPay, but an empty "content" is checked first.
        dissDialog();
        try {
            Map<String, Object> map = AppUtils.gson.fromJson(responseBody.string(), new TypeToken<Map<String, Object>>() {
            }.getType());
            if (AppUtils.isNotEmpty(map.get("content"))) {
                Map<String, Object> mapConten = AppUtils.gson.fromJson(map.get("content").toString(), new TypeToken<Map<String, Object>>() {
                }.getType());
                if (mapConten.get("retcode").toString().equals("0")) {
                    PayReq request = new PayReq();
                    request.appId = mapConten.get("appid").toString();
                    request.partnerId = mapConten.get("partnerid").toString();
                    request.prepayId = mapConten.get("prepayid").toString();
                    request.packageValue = mapConten.get("package").toString();
                    request.nonceStr = mapConten.get("noncestr").toString();
                    request.timeStamp = mapConten.get("timestamp").toString();
                    request.sign = mapConten.get("sign").toString();
                    msgApi.sendReq(request);
                } else {
                    T.show(mContext, mapConten.get("retmsg").toString());
                }
            } else {
                // With no content there is nothing to send to WeChat, so this path shows the
                // success toast and runs the same routing as isPaySuccess directly.
                T.show(mContext, "支付成功！~");
                if (AppUtils.type == 0) {
                    loadAddDrinksTankOrder();
                } else if (AppUtils.type == 3) {
                    loadUpdateAccountInfo();
                } else if (AppUtils.type == 1 && payTypeCode == 1) {
                    MainActivity.flag = false;
                    MainActivity.startActivity(mContext, 3, 1);
                } else {
                    MainActivity.flag = true;
                    MainActivity.startActivity(mContext, 3, 1);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String alipayJF() {
        // Same fields and signing as alipay, plus the isaccount/isscore flags and orderId.
        Map<String, String> mapHeader = new HashMap<>();
        String date = ConstantUtils.sdf.format(new Date());
        String price;
        Map<String, Object> map = new HashMap<>();
        if (type == 0) {
            map.put("hotelproid", mapRoom.get("hotelproid").toString());
            price = mapRoom.get("price").toString();
        } else if (type == 2) {
            price = payOrderPrice.getText().toString().substring(1);
        } else if (type == 3) {
            price = strMoneys;
        } else {
            price = mapOrder.get("price").toString();
        }
        if (payOrderMoneyCb.isChecked()) {
            map.put("isaccount", 1);
        } else {
            map.put("isaccount", 0);
        }
        if (payOrderIntegralCb.isChecked()) {
            map.put("isscore", 1);
        } else {
            map.put("isscore", 0);
        }
        map.put("orderId", orderNo);
        map.put("userId", AppUtils.userId);
        map.put("outtradeno", orderNo);
        map.put("price", price);
        map.put("type", payTypeCode);
        mapHeader.put("sign", SignUtils.getSign(map, date));
        return AppUtils.getJson(mapHeader, map, date, null, null);
    }

    @Override
    public void getAlipayJF(ResponseModel responseModel) {
        dissDialog();
        // A non-empty result means part of the amount still needs Alipay and goes through PayTask
        // as in getAlipay. An empty result runs the success toast and routing at once.
        if (responseModel.getRet().equals(StatusCodeUtils.SUCCESS)) {
            // 订单信息
            String payInfo = responseModel.getResult().toString();
            if (payInfo == null || payInfo.length() == 0) {
                T.show(mContext, "支付成功！~");
                if (AppUtils.type == 0) {
                    loadAddDrinksTankOrder();
                } else if (AppUtils.type == 3) {
                    loadUpdateAccountInfo();
                } else if (AppUtils.type == 1 && payTypeCode == 1) {
                    MainActivity.flag = false;
                    MainActivity.startActivity(mContext, 3, 1);
                } else {
                    MainActivity.flag = true;
                    MainActivity.startActivity(mContext, 3, 1);
                }
            } else {
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        // 构造PayTask 对象
                        PayTask alipay = new PayTask(activity);
                        // 调用支付接口，获取支付结果
                        String result = alipay.pay(payInfo, true);

                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };
                // 必须异步调用
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        } else {
            // Unlike getAlipay, a failed ret shows the server's description.
            T.show(mContext, responseModel.getDesc());
        }
    }

    private void loadAlipayJF() {
        showDialog(mContext);
        try {
            mPayPresenter.alipayJF();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadRequestTenPayJF() {
        showDialog(mContext);
        try {
            mPayPresenter.requestTenPayJF();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String addDrinksTankOrder() {
        // Registers the hotel purchase under the same orderNo used for payment. paytypecode
        // carries payType (2 or 5), the channel code, not payTypeCode.
        Map<String, String> mapHeader = new HashMap<>();
        String date = ConstantUtils.sdf.format(new Date());
        Map<String, Object> map = new HashMap<>();
        map.put("orderid", orderNo);
        map.put("merid", mapRoom.get("merid").toString());
        map.put("hotelorderid", mapRoom.get("hotelorderid").toString());
        map.put("hotelid", mapRoom.get("hotelid").toString());
        map.put("hotelproid", mapRoom.get("hotelproid").toString());
        map.put("customerid", mapRoom.get("customerid").toString());
        map.put("paytypecode", payType);
        map.put("paymoney", mapRoom.get("price").toString());
        mapHeader.put("sign", SignUtils.getSign(map, date));
        return AppUtils.getJson(mapHeader, map, date, null, null);
    }

    @Override
    public void getAddDrinksTankOrder(ResponseModel responseModel) {
        // On success the activity finishes and opens MainActivity with flag false; on failure it
        // shows the server message and stays.
        dissDialog();
        if (responseModel.getRet().equals(StatusCodeUtils.SUCCESS)) {
            finish();
            MainActivity.flag = false;
            MainActivity.startActivity(mContext, 3, 1);
        } else {
            T.show(mContext, responseModel.getDesc());
        }
    }

    @Override
    public String createProductOrders() {
        // Builds one map per cart entry. All of them share orderNo, the payment channel, the user
        // id and the receiver name, phone and address taken from the screen labels.
        Map<String, String> mapHeader = new HashMap<>();
        String date = ConstantUtils.sdf.format(new Date());
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> stringObjectMap : listMap) {
            Map<String, Object> map = new HashMap<>();
            map.put("pronum", stringObjectMap.get("num").toString());
            map.put("proid", stringObjectMap.get("tradeId").toString());
            map.put("paymoney", stringObjectMap.get("price").toString());
            map.put("proname", stringObjectMap.get("tradeName").toString());
            map.put("specs", stringObjectMap.get("type").toString());
            map.put("orderid", orderNo);
            map.put("customerid", AppUtils.userId);
            map.put("merid", stringObjectMap.get("shopId").toString());
            map.put("paytypecode", payType);
            map.put("receivename", payOrderName.getText().toString());
            map.put("receivephoneno", payOrderPhone.getText().toString());
            map.put("receiveaddress", payOrderAddress.getText().toString());
            list.add(map);
        }
        // Signs the whole list rather than a single map, with the same date that goes into the
        // JSON.
        mapHeader.put("sign", SignUtils.getSign(list, date));
        return AppUtils.getJson(mapHeader, list, date, null, null);
    }

    @Override
    public void getCreateProductOrders(ResponseModel responseModel) {
        // Payment for goods starts only after order creation succeeds, using the same payType and
        // checkbox rules as the pay button for the other modes.
        dissDialog();
        if (responseModel.getRet().equals(StatusCodeUtils.SUCCESS)) {
            if (payType == 2) {
                if (payOrderMoneyCb.isChecked() || payOrderIntegralCb.isChecked()) {
                    loadAlipayJF();
                } else {
                    loadAlipay();
                }
            } else if (payType == 5) {
                if (payOrderMoneyCb.isChecked() || payOrderIntegralCb.isChecked()) {
                    loadRequestTenPayJF();
                } else {
                    loadRequestTenPay();
                }
            }
        } else {
            T.show(mContext, responseModel.getDesc());
        }
    }

    @Override
    public String updateAccountInfo() {
        // Credits the recharge to the account: inoutflag 1 with balance set to the strMoneys
        // string and the versionno passed at launch.
        Map<String, String> mapHeader = new HashMap<>();
        String date = ConstantUtils.sdf.format(new Date());
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AppUtils.userId);
        //inoutflag：充值1
        map.put("inoutflag", 1);
        map.put("balance", strMoneys);
        map.put("versionno", versionno);
        mapHeader.put("sign", SignUtils.getSign(map, date));
        return AppUtils.getJson(mapHeader, map, date, null, null);
    }

    @Override
    public void getUpdateAccountInfo(ResponseModel responseModel) {
        // Success shows nothing here; only a failure shows the server's description.
        dissDialog();
        if (!responseModel.getRet().equals(StatusCodeUtils.SUCCESS)) {
            T.show(mContext, responseModel.getDesc());
        }
    }

    @Override
    public String queryInitConfig() {
        Map<String, String> mapHeader = new HashMap<>();
        String date = ConstantUtils.sdf.format(new Date());
        Map<String, Object> map = new HashMap<>();
        map.put("key", "RechargeRate");
        mapHeader.put("sign", SignUtils.getSign(map, date));
        return AppUtils.getJson(mapHeader, map, date, null, null);
    }

    @Override
    public void getInitConfig(ResponseModel responseModel) {
        // The result is a map of entries, each with codename and codeid, and every entry becomes a
        // DtCode with name and value.
        dissDialog();
        if (responseModel.getRet().equals(StatusCodeUtils.SUCCESS)) {
            Map<String, Map<String, Object>> map = (Map<String, Map<String, Object>>) responseModel.getResult();
            List<DtCode> list = new ArrayList<>();
            for (Map.Entry<String, Map<String, Object>> stringMapEntry : map.entrySet()) {
                DtCode dtCode = new DtCode();
                dtCode.setName(stringMapEntry.getValue().get("codename").toString());
                dtCode.setValue(stringMapEntry.getValue().get("codeid").toString());
                list.add(dtCode);
            }
        } else {
            T.show(mContext, responseModel.getDesc());
        }
    }

    private void loadQueryInitConfig() {
        showDialog(mContext);
        try {
            mInitCodePresenter.queryInitConfig();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadUpdateAccountInfo() {
        showDialog(mContext);
        try {
            mUpdateUserInfoPresenter.updateAccountInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadCreateProductOrders() {
        showDialog(mContext);
        try {
            mCreateProductOrdersPresenter.createProductOrders();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadAddDrinksTankOrder() {
        showDialog(mContext);
        try {
            mDrinksTankPresenter.addDrinksTankOrder();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String queryAccountInfo() {
        Map<String, String> mapHeader = new HashMap<>();
        String date = ConstantUtils.sdf.format(new Date());
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AppUtils.userId);
        mapHeader.put("sign", SignUtils.getSign(map, date));
        return AppUtils.getJson(mapHeader, map, date, null, null);
    }

    @Override
    public void getAccountInfo(ResponseModel responseModel) {
        dissDialog();
        if (responseModel.getRet().equals(StatusCodeUtils.SUCCESS)) {
            Map<String, Object> map = (Map<String, Object>) responseModel.getResult();
            payOrderMoneyPrice.setText(AppUtils.toBigDecimal(map.get("balance").toString()));
        } else {
            T.show(mContext, responseModel.getDesc());
        }
    }

    private void loadQueryAccountInfo() {
        showDialog(mContext);
        try {
            mQueryUserInfoPresenter.queryAccountInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String queryIntegral() {
        Map<String, String> mapHeader = new HashMap<>();
        String date = ConstantUtils.sdf.format(new Date());
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AppUtils.userId);
        mapHeader.put("sign", SignUtils.getSign(map, date));
        return AppUtils.getJson(mapHeader, map, date, null, null);
    }

    @Override
    public void getIntegral(ResponseModel responseModel) {
        if (responseModel.getRet().equals(StatusCodeUtils.SUCCESS)) {
            // The result is cast to double because Gson reads JSON numbers into a Map<String,
            // Object> as Double. A non-numeric result throws ClassCastException.
            double dNum = (double) responseModel.getResult();
            int num = (int) dNum;
            payOrderIntegralNum.setText(num + "");
            // Points are shown truncated, and their cash value is points / 100. For example, 250.0
            // points show "250" and a value built from "2.5".
            payOrderIntegralPrice.setText(AppUtils.toBigDecimal((dNum / 100) + ""));
        } else {
            T.show(mContext, responseModel.getDesc());
        }
    }

    /**
     * Runs without a progress dialog, so it can run alongside loadQueryAccountInfo, which shows
     * one.
     */
    private void loadQueryIntegral() {
        try {
            mIntegralPresenter.queryIntegral();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Each presenter is null-checked, then has its subscription cancelled and is detached, so
        // replies arriving later are not delivered to a destroyed activity.
        super.onDestroy();
        if (mPayPresenter != null) {
            mPayPresenter.unSubscribe();
            mPayPresenter.detachView();
        }
        if (mDrinksTankPresenter != null) {
            mDrinksTankPresenter.unSubscribe();
            mDrinksTankPresenter.detachView();
        }
        if (mCreateProductOrdersPresenter != null) {
            mCreateProductOrdersPresenter.unSubscribe();
            mCreateProductOrdersPresenter.detachView();
        }
        if (mUpdateUserInfoPresenter != null) {
            mUpdateUserInfoPresenter.unSubscribe();
            mUpdateUserInfoPresenter.detachView();
        }
        if (mInitCodePresenter != null) {
            mInitCodePresenter.unSubscribe();
            mInitCodePresenter.detachView();
        }
        if (mQueryUserInfoPresenter != null) {
            mQueryUserInfoPresenter.unSubscribe();
            mQueryUserInfoPresenter.detachView();
        }
        if (mIntegralPresenter != null) {
            mIntegralPresenter.unSubscribe();
            mIntegralPresenter.detachView();
        }
    }

    /**
     * 支付结果处理
     */
    @Override
    public void payResult(boolean success, int type) {
        // The int parameter hides the static type field and is never read; routing uses
        // AppUtils.type. Success follows the isPaySuccess routing, except that recharge (3) just
        // finishes. Failure shows the alert.
        if (success) {
            if (AppUtils.type == 0) {
                loadAddDrinksTankOrder();
            } else if (AppUtils.type == 3) {
                finish();
            } else if (AppUtils.type == 1 && payTypeCode == 1) {
                MainActivity.flag = false;
                MainActivity.startActivity(mContext, 3, 1);
            } else {
                MainActivity.flag = true;
                MainActivity.startActivity(mContext, 3, 1);
            }
        } else {
            showAlert("支付失败!~");
        }
    }

    /**
     * 弹出框
     */
    private AlertDialog.Builder alertView;
    private AlertDialog dialog;

    /**
     * A new builder and dialog are made on every call. The OK button only dismisses the dialog,
     * and the activity state is left unchanged.
     */
    private void showAlert(String msg) {
        alertView = new AlertDialog.Builder(mContext).setTitle("提示");
        alertView.setMessage(msg);
        alertView.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog = alertView.show();
    }

    /**
     * 界面类型 0 酒店  1 订单  2 电商  3 充值
     */
    public static void startActivity(Context context, CustomerAddress address, List<Map<String, Object>> list,
                                     int pageType, Map<String, Object> room, String money, String version,
                                     Map<String, Object> orderMap) {
        // The data arguments are stored in the static fields before the Intent starts, and
        // initView reads them on creation. Calling Context.startActivity directly would leave the
        // previous launch's values in place.
        Intent intent = new Intent(context, PayOrderActivity.class);
        mCustomerAddress = address;
        listMap = list;
        type = pageType;
        mapRoom = room;
        moneyStr = money;
        versionno = version;
        mapOrder = orderMap;
        context.startActivity(intent);
    }
}
