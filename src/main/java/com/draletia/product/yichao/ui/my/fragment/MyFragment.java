/*
 * Builds the account page. On view creation it binds views, reads the first stored customer record
 * to show name, avatar and phone, and starts a points query through IntegralPresenter behind a
 * loading dialog. It also implements IntegralView: queryIntegral builds a signed JSON body from
 * the customer id, and getIntegral closes the dialog and shows the balance or the response text.
 * Taps on the menu rows open other screens, dial the shown number, open a chat link or log out.
 * onDestroyView releases the view bindings and the presenter.
 */
package com.draletia.product.yichao.ui.my.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.draletia.product.yichao.R;
import com.draletia.product.yichao.base.BaseFragment;
import com.draletia.product.yichao.model.CustomerInfo;
import com.draletia.product.yichao.model.ResponseModel;
import com.draletia.product.yichao.model.db.CustomerInfoDB;
import com.draletia.product.yichao.presenter.IntegralPresenter;
import com.draletia.product.yichao.ui.my.activity.AboutActivity;
import com.draletia.product.yichao.ui.my.activity.CommonManageActivity;
import com.draletia.product.yichao.ui.my.activity.HelpActivity;
import com.draletia.product.yichao.ui.my.activity.IntegralExchangeActivity;
import com.draletia.product.yichao.ui.my.activity.MyCommentActivity;
import com.draletia.product.yichao.ui.my.activity.MyWalletActivity;
import com.draletia.product.yichao.ui.my.activity.ShareActivity;
import com.draletia.product.yichao.ui.my.activity.UpdatePwdActivity;
import com.draletia.product.yichao.ui.system.activity.LoginActivity;
import com.draletia.product.yichao.utils.AppUtils;
import com.draletia.product.yichao.utils.ConstantUtils;
import com.draletia.product.yichao.utils.SignUtils;
import com.draletia.product.yichao.utils.StatusCodeUtils;
import com.draletia.product.yichao.utils.T;
import com.draletia.product.yichao.view.IntegralView;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class MyFragment extends BaseFragment implements IntegralView {

    @BindView(R.id.my_name_tv)
    TextView myNameTv;
    @BindView(R.id.my_phone_tv)
    TextView myPhoneTv;
    @BindView(R.id.my_wallet_ll)
    LinearLayout myWalletLl;
    @BindView(R.id.my_tel_ll)
    LinearLayout myTelLl;
    @BindView(R.id.my_people_ll)
    LinearLayout myPeopleLl;
    @BindView(R.id.my_review_ll)
    LinearLayout myReviewLl;
    @BindView(R.id.my_integral_ll)
    LinearLayout myIntegralLl;
    @BindView(R.id.my_help_ll)
    LinearLayout myHelpLl;
    @BindView(R.id.my_invitation_ll)
    LinearLayout myInvitationLl;
    @BindView(R.id.my_about_ll)
    LinearLayout myAboutLl;
    @BindView(R.id.my_customer_service_ll)
    LinearLayout myCustomerServiceLl;
    @BindView(R.id.my_customer_service_tv)
    TextView myCustomerServiceTv;
    @BindView(R.id.my_exit_tv)
    TextView myExitTv;
    @BindView(R.id.header_left_img)
    ImageView headerLeftImg;
    @BindView(R.id.header_center)
    TextView headerCenter;
    @BindView(R.id.my_tel_tv)
    TextView myTelTv;
    /**
     * Holds the binding made in onCreateView; onDestroyView uses it to clear the bound view
     * fields.
     */
    Unbinder unbinder;
    @BindView(R.id.my_sex_img)
    ImageView mySexImg;
    @BindView(R.id.my_integral_tv)
    TextView myIntegralTv;
    @BindView(R.id.my_update_pwd)
    TextView myUpdatePwd;

    private CustomerInfoDB mCustomerInfoDB;
    /**
     * Holds the first stored customer row, or null when the table is empty; queryIntegral reads
     * its id.
     */
    private CustomerInfo mCustomerInfo;
    private IntegralPresenter mIntegralPresenter;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching; the fragment manager adds the returned view to container.
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        headerLeftImg.setVisibility(View.GONE);
        headerCenter.setText(getString(R.string.my_yichao));

        // The presenter is created and attached here, before loadQueryIntegral uses it at the end
        // of initView.
        mIntegralPresenter = new IntegralPresenter();
        mIntegralPresenter.attachView(this);

        myTelTv.setText(Html.fromHtml("<u>010-55501234</u>"));
        mCustomerInfoDB = CustomerInfoDB.getInstance(getActivity());
        // Only the first row is used. An empty or null result leaves mCustomerInfo null and skips
        // all the profile fields.
        if(mCustomerInfoDB.queryCustomerInfo()!=null&&mCustomerInfoDB.queryCustomerInfo().size()!=0) {
            mCustomerInfo = mCustomerInfoDB.queryCustomerInfo().get(0);
        }
        if(mCustomerInfo!=null) {
            // A literal "null" string is treated like a missing name, and the name view is left
            // unchanged.
            if (AppUtils.isNotEmpty(mCustomerInfo.getCustomername())&&
                    !mCustomerInfo.getCustomername().equals("null")) {
                myNameTv.setText(mCustomerInfo.getCustomername());
            }
            // Sex codes "1" and "0" pick the head image and "2" picks head_g; any other code
            // leaves the image unchanged.
            if (mCustomerInfo.getSex().equals("1")) {
                mySexImg.setImageResource(R.drawable.head);
            } else if (mCustomerInfo.getSex().equals("2")) {
                mySexImg.setImageResource(R.drawable.head_g);
            } else if (mCustomerInfo.getSex().equals("0")) {
                mySexImg.setImageResource(R.drawable.head);
            }
            myPhoneTv.setText("手机号：" + mCustomerInfo.getPhoneno());
        }

        // Runs last, once the presenter is attached and mCustomerInfo has been read.
        loadQueryIntegral();
    }

    @OnClick({R.id.my_wallet_ll, R.id.my_tel_ll, R.id.my_people_ll, R.id.my_review_ll,
            R.id.my_integral_ll, R.id.my_help_ll, R.id.my_invitation_ll,
            R.id.my_about_ll, R.id.my_customer_service_ll, R.id.my_exit_tv, R.id.my_update_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_wallet_ll://我的钱包
                MyWalletActivity.startActivity(getActivity());
                break;
            case R.id.my_tel_ll://号码拨打
                // Dials the trimmed text shown in myTelTv, so changing that text changes the
                // number called. ACTION_CALL places the call directly rather than opening the
                // dialer.
                String number = myTelTv.getText().toString().trim();
                Intent intent = new Intent(Intent.ACTION_CALL,
                        Uri.parse("tel:" + number));
                startActivity(intent);
                break;
            case R.id.my_people_ll://常用联系人
                CommonManageActivity.startActivity(getActivity());
                break;
            case R.id.my_review_ll://我的评论
                MyCommentActivity.startActivity(getActivity());
                break;
            case R.id.my_integral_ll://我的积分
                IntegralExchangeActivity.startActivity(getActivity());
                break;
            case R.id.my_help_ll://我的帮助
                HelpActivity.startActivity(getActivity());
                break;
            case R.id.my_invitation_ll://我要分享
                ShareActivity.startActivity(getActivity());
                break;
            case R.id.my_about_ll://关于
                AboutActivity.startActivity(getActivity());
                break;
            case R.id.my_customer_service_ll://客服中心
                String qq = "100000001";
                String url="mqqwpa://im/chat?chat_type=wpa&uin=" + qq;
                // If no installed app handles the mqqwpa chat URI, startActivity throws
                // ActivityNotFoundException and a toast asks the user to install the chat app.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    T.show(getActivity(), "请先安装QQ!~");
                }
                break;
            case R.id.my_update_pwd://修改密码
                UpdatePwdActivity.startActivity(getActivity());
                break;
            case R.id.my_exit_tv://退出登录
                // Stored customer rows are deleted only if any exist. The host activity is then
                // finished and the login screen is started.
                if (mCustomerInfoDB.queryCustomerInfo() != null && mCustomerInfoDB.queryCustomerInfo().size() != 0) {
                    mCustomerInfoDB.deleteCustomerInfoAll();
                }
                getActivity().finish();
                LoginActivity.startActivity(getActivity());
                break;
            default:
                break;
        }
    }

    @Override
    public String queryIntegral() {
        // The sign goes in the header map and the user id in the body map. SignUtils.getSign and
        // getJson take the same formatted time string, so both describe one moment.
        Map<String, String> mapHeader = new HashMap<>();
        String date = ConstantUtils.sdf.format(new Date());
        Map<String, Object> map = new HashMap<>();
        // Needs mCustomerInfo to be set; with no stored customer this line throws
        // NullPointerException.
        map.put("userId", mCustomerInfo.getCustomerid());
        mapHeader.put("sign", SignUtils.getSign(map, date));
        return AppUtils.getJson(mapHeader, map, date, null, null);
    }

    @Override
    public void getIntegral(ResponseModel responseModel) {
        dissDialog();
        if (responseModel.getRet().equals(StatusCodeUtils.SUCCESS)) {
            // The result must be a Double, which the cast unboxes. The cast to int drops the
            // fraction, so 12.9 shows as 积分：12.
            double dNum = (double) responseModel.getResult();
            int num = (int) dNum;
            myIntegralTv.setText("积分：" + num);
        } else {
            // Any other ret value shows the response's desc text as a toast.
            T.show(getActivity(), responseModel.getDesc());
        }
    }

    /**
     * 查询积分
     */
    private void loadQueryIntegral() {
        // The dialog opened here is closed in getIntegral. Exceptions from the presenter call are
        // only printed.
        showDialog();
        try {
            mIntegralPresenter.queryIntegral();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; the presenter is then unsubscribed and detached from this
        // view.
        unbinder.unbind();

        // The null check covers a view destroyed before initView created the presenter.
        if (mIntegralPresenter != null) {
            mIntegralPresenter.unSubscribe();
            mIntegralPresenter.detachView();
        }
    }
}
