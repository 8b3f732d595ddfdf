/*
 * Signs a user in by phone number and password. initView pre-fills both fields from the first
 * locally stored CustomerInfo, and the login button validates input before calling the presenter.
 * The LoginView callbacks login and getLoginResponse supply the signed request body and take the
 * reply. On success the returned customer, marked as logged in, replaces the stored records in
 * CustomerInfoDB, and the activity moves to MainActivity and finishes; on failure the server's
 * message is logged and toasted. Two links open ForgetActivity and RegisterActivity.
 */
package com.draletia.product.yichao.ui.system.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draletia.product.yichao.R;
import com.draletia.product.yichao.base.BaseActivity;
import com.draletia.product.yichao.model.CustomerInfo;
import com.draletia.product.yichao.model.ResponseModel;
import com.draletia.product.yichao.model.db.CustomerInfoDB;
import com.draletia.product.yichao.presenter.LoginPresenter;
import com.draletia.product.yichao.utils.AppUtils;
import com.draletia.product.yichao.utils.ConstantUtils;
import com.draletia.product.yichao.utils.SignUtils;
import com.draletia.product.yichao.utils.StatusCodeUtils;
import com.draletia.product.yichao.utils.StringUtils;
import com.draletia.product.yichao.utils.T;
import com.draletia.product.yichao.view.LoginView;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity implements LoginView {

    @BindView(R.id.header_left_img)
    ImageView headerLeftImg;
    @BindView(R.id.header_center)
    TextView headerCenter;
    @BindView(R.id.login_phone_et)
    EditText loginPhoneEt;
    @BindView(R.id.login_pwd_et)
    EditText loginPwdEt;
    @BindView(R.id.login_forget_pwd)
    TextView loginForgetPwd;
    @BindView(R.id.login_cb)
    CheckBox loginCb;
    @BindView(R.id.login_bt)
    Button loginBt;
    @BindView(R.id.login_register)
    TextView loginRegister;

    private LoginPresenter mLoginPresenter;
    /**
     * phone and password are captured in loadLogin and read later by login(), so they hold the
     * values from the most recent login click.
     */
    private String phone = null;
    private String password = null;
    private Context mContext;
    private SharedPreferences sp;

    /**
     * The first stored customer, if any; used only to pre-fill the form.
     */
    private CustomerInfo mCustomerInfo;
    private CustomerInfoDB mCustomerInfoDB;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLoginPresenter != null) {
            mLoginPresenter.unSubscribe();
            mLoginPresenter.detachView();
        }
    }

    private void initView() {
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        mContext = this;
        // This screen shows no back arrow in its header.
        headerLeftImg.setVisibility(View.GONE);
        headerCenter.setText(getString(R.string.login));
        sp = getSharedPreferences("userInfo", MODE_PRIVATE);
        mLoginPresenter = new LoginPresenter();
        mLoginPresenter.attachView(this);
        mCustomerInfoDB = CustomerInfoDB.getInstance(mContext);
        // A null or empty query result leaves mCustomerInfo null, so the fields stay blank;
        // otherwise the first record is used.
        if (mCustomerInfoDB.queryCustomerInfo() != null && mCustomerInfoDB.queryCustomerInfo().size() != 0) {
            mCustomerInfo = mCustomerInfoDB.queryCustomerInfo().get(0);
        }
        if(mCustomerInfo != null){
            // Pre-fills the stored phone and password so a returning user can press login straight
            // away.
            loginPhoneEt.setText(mCustomerInfo.getPhoneno());
            loginPwdEt.setText(mCustomerInfo.getCustomerpwd());
        }

    }

    @OnClick({R.id.login_forget_pwd, R.id.login_bt, R.id.login_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_forget_pwd://忘记密码
                ForgetActivity.startActivity(mContext);
                break;
            case R.id.login_bt://登录
                loadLogin();
                break;
            case R.id.login_register://注册账号
                RegisterActivity.startActivity(mContext);
                break;
        }
    }

    private void loadLogin() {
        // Unlike ForgetActivity, the input is not trimmed, so leading or trailing spaces are
        // checked and sent as typed.
        phone = loginPhoneEt.getText().toString();
        password = loginPwdEt.getText().toString();
        // Either field being empty gives one combined toast; the phone format is checked only once
        // both are present.
        if (StringUtils.isEmpty(phone)
                || StringUtils.isEmpty(password)) {
            T.show(this, "请输入用户名和密码！");
        } else {
            if (StringUtils.isMobileNO(phone)) {
                // The dialog comes up before the presenter call, and getLoginResponse dismisses
                // it.
                showDialog(mContext);
                try {
                    mLoginPresenter.login();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                T.show(this, "手机号码格式不正确！");
            }
        }
    }


    @Override
    public String login() {
        Map<String, String> mapHeader = new HashMap<>();
        // A single timestamp is shared by the signature and the body so the two cannot disagree.
        String date = ConstantUtils.sdf.format(new Date());
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        // The password goes under the key "psw"; both values are signed together with the
        // timestamp.
        map.put("psw", password);
        mapHeader.put("sign", SignUtils.getSign(map, date));
        return AppUtils.getJson(mapHeader, map, date, null, null);
    }

    @Override
    public void getLoginResponse(ResponseModel responseModel) {
        dissDialog();
        String status = responseModel.getRet();
        if (status.equals(StatusCodeUtils.SUCCESS)) {
            // The result object is turned back into text and parsed with the shared Gson into a
            // CustomerInfo, which is then flagged as logged in before it is stored.
            CustomerInfo customerInfo = AppUtils.gson.fromJson(responseModel.getResult().toString(), CustomerInfo.class);
            customerInfo.setIsLogin(true);
            // Existing rows are cleared before the insert so that this customer is the one
            // initView later reads with get(0).
            if (mCustomerInfoDB.queryCustomerInfo() != null && mCustomerInfoDB.queryCustomerInfo().size() != 0) {
                mCustomerInfoDB.deleteCustomerInfoAll();
            }
            mCustomerInfoDB.insertCustomerInfo(customerInfo);
            T.show(mContext, "登录成功!~");
            // The arguments 1 and 2 are passed on to MainActivity.startActivity unchanged;
            // finish() then removes the login screen from the back stack.
            MainActivity.startActivity(mContext, 1, 2);//跳转到首页
            finish();
        } else {
            // The failure text is logged under the tag "TAG" as well as shown to the user.
            Log.i("TAG", responseModel.getDesc());
            T.show(mContext, responseModel.getDesc());
        }
    }

    /**
     * Opens the login screen from any Context with a plain Intent that carries no extras.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

}
