/*
 * Runs the registration screen: it binds the form views, validates the phone number, password and
 * service-terms checkbox, and hands code requests and registration to a RegisterPresenter. The
 * RegisterView side works in pairs: obtainCode and register build signed JSON bodies from the
 * current form text, and getObtainCode and getRegister close the progress dialog and show the
 * server's desc. The presenter is attached in initView and unsubscribed and detached in onDestroy.
 * mContext is set in initView before any click handler can use it.
 */
package com.draletia.product.yichao.ui.system.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draletia.product.yichao.R;
import com.draletia.product.yichao.base.BaseActivity;
import com.draletia.product.yichao.model.ResponseModel;
import com.draletia.product.yichao.presenter.RegisterPresenter;
import com.draletia.product.yichao.utils.AppUtils;
import com.draletia.product.yichao.utils.ConstantUtils;
import com.draletia.product.yichao.utils.CountDownTimerUtils;
import com.draletia.product.yichao.utils.SignUtils;
import com.draletia.product.yichao.utils.StatusCodeUtils;
import com.draletia.product.yichao.utils.StringUtils;
import com.draletia.product.yichao.utils.T;
import com.draletia.product.yichao.view.RegisterView;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class RegisterActivity extends BaseActivity implements RegisterView {

    @BindView(R.id.header_center)
    TextView headerCenter;
    @BindView(R.id.register_name_et)
    EditText registerNameEt;
    @BindView(R.id.register_man_rb)
    RadioButton registerManRb;
    @BindView(R.id.register_woman_rb)
    RadioButton registerWomanRb;
    @BindView(R.id.register_phone_et)
    EditText registerPhoneEt;
    @BindView(R.id.register_email_et)
    EditText registerEmailEt;
    @BindView(R.id.register_id_et)
    EditText registerIdEt;
    @BindView(R.id.register_code_et)
    EditText registerCodeEt;
    @BindView(R.id.register_code_img)
    ImageView registerCodeImg;
    @BindView(R.id.register_service_clause_cb)
    CheckBox registerServiceClauseCb;
    @BindView(R.id.register_pwd_et)
    EditText registerPwdEt;
    @BindView(R.id.register_input_code_et)
    EditText registerInputCodeEt;
    @BindView(R.id.register_change_code_tv)
    TextView registerChangeCodeTv;

    private String registerId, registerName, registerPhone, registerEmail, registerCode;
    private Integer registerSex = 9;

    /**
     * Created and attached in initView; onDestroy checks it for null before unsubscribing and
     * detaching it.
     */
    private RegisterPresenter mRegisterPresenter;
    private Context mContext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // setContentView must run before ButterKnife.bind, because the binding looks up every
        // @BindView id in the inflated layout and fails on a missing one.
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        mContext = this;
        headerCenter.setText(getString(R.string.register));
        mRegisterPresenter = new RegisterPresenter();
        mRegisterPresenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mRegisterPresenter != null) {
            mRegisterPresenter.unSubscribe();
            mRegisterPresenter.detachView();
        }
    }

    /**
     * Both register_code_img and register_change_tv request a code without checking the phone
     * field, while register_change_code_tv validates it first; register_bt runs isCheck before
     * loadRegister.
     */
    @OnClick({R.id.header_left_img, R.id.register_code_img, R.id.register_change_tv, R.id.register_change_code_tv, R.id.register_service_clause_tv, R.id.register_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_left_img:
                finish();
                break;
            case R.id.register_code_img:
                loadObtainCode();
                break;
            case R.id.register_change_tv:
                loadObtainCode();
                break;
            case R.id.register_change_code_tv:
                if (!StringUtils.isEmpty(registerPhoneEt.getText().toString().trim())) {
                    if (StringUtils.isMobileNO(registerPhoneEt.getText().toString().trim())) {
                        loadObtainCode();
                        // Reached only after the phone passed both checks and loadObtainCode was
                        // called; it is given registerChangeCodeTv with 60000 and 1000, and each
                        // valid click makes a new instance.
                        CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(mContext, registerChangeCodeTv, 60000, 1000);
                        mCountDownTimerUtils.start();
                    } else {
                        T.show(mContext, "手机号格式不正确!~");
                    }
                } else {
                    T.show(mContext, "请输入手机号!~");
                }
                break;
            case R.id.register_service_clause_tv:
                ServiceClauseActivity.startActivity(mContext);
                break;
            case R.id.register_bt:
                if (isCheck()) {
                    loadRegister();
                }
                break;
        }
    }

    /**
     * Checks in a fixed order and stops at the first failure with a toast: phone present, phone
     * format, password present, terms checkbox ticked. For example, phone "123" fails isMobileNO,
     * so the password and checkbox are never looked at.
     */
    private boolean isCheck() {
        if (!StringUtils.isEmpty(registerPhoneEt.getText().toString().trim())) {
            if (StringUtils.isMobileNO(registerPhoneEt.getText().toString().trim())) {
                // The password is tested as typed, without trim, unlike the phone.
                if (StringUtils.isEmpty(registerPwdEt.getText().toString())) {
                    T.show(mContext, "请输入密码!~");
                    return false;
                } else if (!registerServiceClauseCb.isChecked()) {
                    T.show(mContext, "请同意服务条款!~");
                    return false;
                } else {
                    return true;
                }
            } else {
                T.show(mContext, "手机号格式不正确!~");
                return false;
            }
        } else {
            T.show(mContext, "请输入手机号!~");
            return false;
        }
    }

    @Override
    public String obtainCode() {
        Map<String, String> mapHeader = new HashMap<>();
        // The date string is formatted once and passed to both getSign and getJson, so both calls
        // receive the identical timestamp.
        String date = ConstantUtils.sdf.format(new Date());
        Map<String, Object> map = new HashMap<>();
        map.put("phone", registerPhoneEt.getText().toString().trim());
        // getSign takes only the body map and the date; the header map holds just the resulting
        // sign.
        mapHeader.put("sign", SignUtils.getSign(map, date));
        return AppUtils.getJson(mapHeader, map, date, null, null);
    }

    @Override
    public void getObtainCode(ResponseModel responseModel) {
        // Closes the dialog opened by loadObtainCode before any result is shown.
        dissDialog();
        // On success desc is shown only when non-empty, while a failure shows it unconditionally.
        if (responseModel.getRet().equals(StatusCodeUtils.SUCCESS)) {
            if (AppUtils.isNotEmpty(responseModel.getDesc())) {
                T.show(mContext, responseModel.getDesc());
            }
        } else {
            T.show(mContext, responseModel.getDesc());
        }
    }

    @Override
    public String register() {
        Map<String, String> mapHeader = new HashMap<>();
        String date = ConstantUtils.sdf.format(new Date());
        Map<String, Object> map = new HashMap<>();
        map.put("phone", registerPhoneEt.getText().toString().trim());
        map.put("pwd", registerPwdEt.getText().toString().trim());
        map.put("code", registerInputCodeEt.getText().toString().trim());
        mapHeader.put("sign", SignUtils.getSign(map, date));
        return AppUtils.getJson(mapHeader, map, date, null, null);
    }

    @Override
    public void getRegister(ResponseModel responseModel) {
        dissDialog();
        // Success shows desc and finishes, returning to the screen that started registration; on
        // failure the form stays open for another try.
        if (responseModel.getRet().equals(StatusCodeUtils.SUCCESS)) {
            T.show(mContext, responseModel.getDesc());
            finish();
        } else {
            T.show(mContext, responseModel.getDesc());
        }
    }

    /**
     * 注册
     */
    private void loadRegister() {
        // The dialog is closed by getRegister; an exception thrown by the presenter call itself is
        // caught and printed.
        showDialog(mContext);
        try {
            mRegisterPresenter.register();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取验证码
     */
    private void loadObtainCode() {
        // Shared by all three code-request clicks; getObtainCode closes the dialog opened here.
        showDialog(mContext);
        try {
            mRegisterPresenter.obtainCode();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Launches the screen with a plain intent and no extras.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }
}
