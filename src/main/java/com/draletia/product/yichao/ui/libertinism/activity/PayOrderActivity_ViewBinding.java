/*
 * Wires the pay-order screen's views into the fields of a PayOrderActivity and later undoes that
 * wiring. The constructor uses the Finder to look up each view by its resource id in the given
 * source and stores it in the matching target field. It also attaches a click listener to four
 * views, and each listener forwards to the target's single onViewClicked(View). Those four
 * clickable views are also kept in this object's own fields, so unbind can detach their listeners
 * after it has cleared the target's fields. The target reference doubles as the bound state: the
 * constructor sets it and unbind nulls it, and unbind refuses to run a second time.
 */
package com.draletia.product.yichao.ui.libertinism.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.draletia.product.yichao.R;

/**
 * T is bounded by PayOrderActivity, so the same binding also works for subclasses and writes into
 * the fields they inherit. Those fields must be non-private for the direct assignments below to
 * compile.
 */
public class PayOrderActivity_ViewBinding<T extends PayOrderActivity> implements Unbinder {
    /**
     * Held from construction until unbind and null afterwards, which is how unbind detects a
     * second call.
     */
    protected T target;

    /**
     * Keeps the pay button so unbind can still remove its listener after target.payBt has been set
     * to null.
     */
    private View viewPayBt;
    private View viewPayOrderLl;
    private View viewPayOrderMoneyCz;
    /**
     * The header back image has no field on the target, so this reference is the only hold on it
     * for removing its listener.
     */
    private View viewHeaderLeftImg;

    /**
     * target is final so the anonymous listeners below can capture it, and source is the object
     * the Finder searches. Each required lookup throws if the id is absent, naming the quoted
     * field or method. The AsType variants also throw if the view is not of the given class. So
     * this constructor either binds everything or throws partway, and any target fields assigned
     * before the failure stay set.
     */
    public PayOrderActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.headerCenter = finder.findRequiredViewAsType(source, R.id.header_center, "field 'headerCenter'", TextView.class);
        target.payOrderParentName = finder.findRequiredViewAsType(source, R.id.pay_order_parent_name, "field 'payOrderParentName'", TextView.class);
        target.payOrderName = finder.findRequiredViewAsType(source, R.id.pay_order_name, "field 'payOrderName'", TextView.class);
        target.payOrderPhone = finder.findRequiredViewAsType(source, R.id.pay_order_phone, "field 'payOrderPhone'", TextView.class);
        target.payOrderAddress = finder.findRequiredViewAsType(source, R.id.pay_order_address, "field 'payOrderAddress'", TextView.class);

        target.payOrderParentImgL = finder.findRequiredViewAsType(source, R.id.pay_order_parent_img_l, "field 'payOrderParentImgL'", ImageView.class);
        target.payOrderParentImgR = finder.findRequiredViewAsType(source, R.id.pay_order_parent_img_r, "field 'payOrderParentImgR'", ImageView.class);

        target.payOrderParentLl = finder.findRequiredViewAsType(source, R.id.pay_order_parent_ll, "field 'payOrderParentLl'", LinearLayout.class);
        // Bound as a plain View with no type check, so a view of any class with this id is
        // accepted.
        target.payOrderParentView = finder.findRequiredView(source, R.id.pay_order_parent_view, "field 'payOrderParentView'");
        target.payOrderShopLl = finder.findRequiredViewAsType(source, R.id.pay_order_shop_ll, "field 'payOrderShopLl'", LinearLayout.class);
        target.payOrderLlRoot = finder.findRequiredViewAsType(source, R.id.pay_order_ll_root, "field 'payOrderLlRoot'", LinearLayout.class);
        target.payOrderParentItemImg = finder.findRequiredViewAsType(source, R.id.pay_order_parent_item_img, "field 'payOrderParentItemImg'", ImageView.class);
        target.payOrderParentItemName = finder.findRequiredViewAsType(source, R.id.pay_order_parent_item_name, "field 'payOrderParentItemName'", TextView.class);
        target.payOrderParentItemPrice = finder.findRequiredViewAsType(source, R.id.pay_order_parent_item_price, "field 'payOrderParentItemPrice'", TextView.class);
        target.payOrderParentItemFlT = finder.findRequiredViewAsType(source, R.id.pay_order_parent_item_fl_t, "field 'payOrderParentItemFlT'", FrameLayout.class);
        target.payOrderParentItemType = finder.findRequiredViewAsType(source, R.id.pay_order_parent_item_type, "field 'payOrderParentItemType'", TextView.class);
        target.payOrderParentItemNum = finder.findRequiredViewAsType(source, R.id.pay_order_parent_item_num, "field 'payOrderParentItemNum'", TextView.class);
        target.payOrderParentItemFlB = finder.findRequiredViewAsType(source, R.id.pay_order_parent_item_fl_b, "field 'payOrderParentItemFlB'", FrameLayout.class);
        target.payOrderParentItemLlLl = finder.findRequiredViewAsType(source, R.id.pay_order_parent_item_ll_ll, "field 'payOrderParentItemLlLl'", LinearLayout.class);
        target.payOrderParentItemLl = finder.findRequiredViewAsType(source, R.id.pay_order_parent_item_ll, "field 'payOrderParentItemLl'", LinearLayout.class);
        target.payOrderParentItemRoot = finder.findRequiredViewAsType(source, R.id.pay_order_parent_item_root, "field 'payOrderParentItemRoot'", LinearLayout.class);
        target.payOrderPrice = finder.findRequiredViewAsType(source, R.id.pay_order_price, "field 'payOrderPrice'", TextView.class);
        target.payDrinksTv = finder.findRequiredViewAsType(source, R.id.pay_drinks_tv, "field 'payDrinksTv'", TextView.class);
        target.payDetailsLl = finder.findRequiredViewAsType(source, R.id.pay_details_ll, "field 'payDetailsLl'", LinearLayout.class);
        // For views that need both a field and a click handler, the view is found once as a plain
        // View. castView then checks that it is a Button and reports the field name if it is not.
        View view = finder.findRequiredView(source, R.id.pay_bt, "field 'payBt' and method 'onViewClicked'");
        target.payBt = finder.castView(view, R.id.pay_bt, "field 'payBt'", Button.class);
        // Kept here as well as in the target, because unbind nulls target.payBt before it removes
        // the listeners.
        viewPayBt = view;
        // DebouncingOnClickListener drops clicks on any debounced view that arrive before its
        // posted re-enable has run on the main thread. A fast double tap on pay therefore reaches
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four click bindings pass the tapped view to this same method, so the
                // activity's onViewClicked has to branch on which view p0 is.
                target.onViewClicked(p0);
            }
        });
        target.payOrderRootLl = finder.findRequiredViewAsType(source, R.id.pay_order_root_ll, "field 'payOrderRootLl'", LinearLayout.class);
        target.payOrderRootLl1 = finder.findRequiredViewAsType(source, R.id.pay_order_root_ll1, "field 'payOrderRootLl1'", LinearLayout.class);
        target.payOrderRootLl2 = finder.findRequiredViewAsType(source, R.id.pay_order_root_ll2, "field 'payOrderRootLl2'", LinearLayout.class);
        target.payOrderAlipay = finder.findRequiredViewAsType(source, R.id.pay_order_alipay, "field 'payOrderAlipay'", RadioButton.class);
        target.payOrderWechatpay = finder.findRequiredViewAsType(source, R.id.pay_order_wechatpay, "field 'payOrderWechatpay'", RadioButton.class);
        target.rechargeEt = finder.findRequiredViewAsType(source, R.id.recharge_et, "field 'rechargeEt'", EditText.class);
        target.rechargeRg1 = finder.findRequiredViewAsType(source, R.id.recharge_rg1, "field 'rechargeRg1'", RadioGroup.class);
        target.rechargeRg2 = finder.findRequiredViewAsType(source, R.id.recharge_rg2, "field 'rechargeRg2'", RadioGroup.class);
        target.rechargeMoney = finder.findRequiredViewAsType(source, R.id.recharge_money, "field 'rechargeMoney'", TextView.class);
        target.rechargeMoneyTv = finder.findRequiredViewAsType(source, R.id.recharge_money_tv, "field 'rechargeMoneyTv'", TextView.class);
        target.rechargeGiveMoneyTv = finder.findRequiredViewAsType(source, R.id.recharge_give_money_tv, "field 'rechargeGiveMoneyTv'", TextView.class);
        target.payOrderRootSl = finder.findRequiredViewAsType(source, R.id.pay_order_root_sl, "field 'payOrderRootSl'", ScrollView.class);
        target.payDetailsLlTv1 = finder.findRequiredViewAsType(source, R.id.pay_details_ll_tv1, "field 'payDetailsLlTv1'", TextView.class);
        target.payDetailsLlTv2 = finder.findRequiredViewAsType(source, R.id.pay_details_ll_tv2, "field 'payDetailsLlTv2'", TextView.class);
        // Reuses the local view variable and repeats the find, cast, store and listen sequence
        // used for the pay button.
        view = finder.findRequiredView(source, R.id.pay_order_ll, "field 'payOrderLl' and method 'onViewClicked'");
        target.payOrderLl = finder.castView(view, R.id.pay_order_ll, "field 'payOrderLl'", LinearLayout.class);
        viewPayOrderLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.editText = finder.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
        target.rechargeRb1 = finder.findRequiredViewAsType(source, R.id.recharge_rb1, "field 'rechargeRb1'", RadioButton.class);
        target.rechargeRb2 = finder.findRequiredViewAsType(source, R.id.recharge_rb2, "field 'rechargeRb2'", RadioButton.class);
        target.rechargeRb3 = finder.findRequiredViewAsType(source, R.id.recharge_rb3, "field 'rechargeRb3'", RadioButton.class);
        target.rechargeRb4 = finder.findRequiredViewAsType(source, R.id.recharge_rb4, "field 'rechargeRb4'", RadioButton.class);
        target.rechargeRb5 = finder.findRequiredViewAsType(source, R.id.recharge_rb5, "field 'rechargeRb5'", RadioButton.class);
        target.rechargeRb6 = finder.findRequiredViewAsType(source, R.id.recharge_rb6, "field 'rechargeRb6'", RadioButton.class);
        target.payOrderMoneyCb = finder.findRequiredViewAsType(source, R.id.pay_order_money_cb, "field 'payOrderMoneyCb'", CheckBox.class);
        target.payOrderMoneyPrice = finder.findRequiredViewAsType(source, R.id.pay_order_money_price, "field 'payOrderMoneyPrice'", TextView.class);
        // This recharge label is a TextView that is bound both as a field and as a click target.
        view = finder.findRequiredView(source, R.id.pay_order_money_cz, "field 'payOrderMoneyCz' and method 'onViewClicked'");
        target.payOrderMoneyCz = finder.castView(view, R.id.pay_order_money_cz, "field 'payOrderMoneyCz'", TextView.class);
        viewPayOrderMoneyCz = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.payOrderIntegralCb = finder.findRequiredViewAsType(source, R.id.pay_order_integral_cb, "field 'payOrderIntegralCb'", CheckBox.class);
        target.payOrderIntegralNum = finder.findRequiredViewAsType(source, R.id.pay_order_integral_num, "field 'payOrderIntegralNum'", TextView.class);
        target.payOrderIntegralPrice = finder.findRequiredViewAsType(source, R.id.pay_order_integral_price, "field 'payOrderIntegralPrice'", TextView.class);
        target.payOrderActualPrice = finder.findRequiredViewAsType(source, R.id.pay_order_actual_price, "field 'payOrderActualPrice'", TextView.class);
        target.payOrderBottomLl = finder.findRequiredViewAsType(source, R.id.pay_order_bottom_ll, "field 'payOrderBottomLl'", LinearLayout.class);
        // Only a method is bound for the header back image, so the description names no field and
        // there is no castView step.
        view = finder.findRequiredView(source, R.id.header_left_img, "method 'onViewClicked'");
        viewHeaderLeftImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Runs at most once per binding. Afterwards every view field on the activity is null, so
     * activity code that reads those fields must not run after unbinding.
     */
    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target null and throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Each field the constructor assigned is cleared here in the same order, so the activity
        // no longer holds references to these views.
        target.headerCenter = null;
        target.payOrderParentName = null;
        target.payOrderName = null;
        target.payOrderPhone = null;
        target.payOrderAddress = null;

        target.payOrderParentImgL = null;
        target.payOrderParentImgR = null;

        target.payOrderParentLl = null;
        target.payOrderParentView = null;
        target.payOrderShopLl = null;
        target.payOrderLlRoot = null;
        target.payOrderParentItemImg = null;
        target.payOrderParentItemName = null;
        target.payOrderParentItemPrice = null;
        target.payOrderParentItemFlT = null;
        target.payOrderParentItemType = null;
        target.payOrderParentItemNum = null;
        target.payOrderParentItemFlB = null;
        target.payOrderParentItemLlLl = null;
        target.payOrderParentItemLl = null;
        target.payOrderParentItemRoot = null;
        target.payOrderPrice = null;
        target.payDrinksTv = null;
        target.payDetailsLl = null;
        target.payBt = null;
        target.payOrderRootLl = null;
        target.payOrderRootLl1 = null;
        target.payOrderRootLl2 = null;
        target.payOrderAlipay = null;
        target.payOrderWechatpay = null;
        target.rechargeEt = null;
        target.rechargeRg1 = null;
        target.rechargeRg2 = null;
        target.rechargeMoney = null;
        target.rechargeMoneyTv = null;
        target.rechargeGiveMoneyTv = null;
        target.payOrderRootSl = null;
        target.payDetailsLlTv1 = null;
        target.payDetailsLlTv2 = null;
        target.payOrderLl = null;
        target.editText = null;
        target.rechargeRb1 = null;
        target.rechargeRb2 = null;
        target.rechargeRb3 = null;
        target.rechargeRb4 = null;
        target.rechargeRb5 = null;
        target.rechargeRb6 = null;
        target.payOrderMoneyCb = null;
        target.payOrderMoneyPrice = null;
        target.payOrderMoneyCz = null;
        target.payOrderIntegralCb = null;
        target.payOrderIntegralNum = null;
        target.payOrderIntegralPrice = null;
        target.payOrderActualPrice = null;
        target.payOrderBottomLl = null;

        // Listeners are removed through the views kept privately, because the target fields for
        // them are already null here and header_left_img never had one. Each listener captures
        // target, so a listener left attached would keep the activity reachable from its view.
        viewPayBt.setOnClickListener(null);
        viewPayBt = null;
        viewPayOrderLl.setOnClickListener(null);
        viewPayOrderLl = null;
        viewPayOrderMoneyCz.setOnClickListener(null);
        viewPayOrderMoneyCz = null;
        viewHeaderLeftImg.setOnClickListener(null);
        viewHeaderLeftImg = null;

        // Cleared last, so the guard above treats any later call as a second unbind.
        this.target = null;
    }
}
