/*
 * Lets a user ask for a forgotten password by phone number. A click on the find button validates
 * the typed number, shows a progress dialog and calls the presenter. The FindPasswordView
 * callbacks findPassword and getFindPassword supply the signed JSON request body and take the
 * reply. The number is kept in a field between the click and findPassword, so that callback reads
 * whatever the last click stored. The presenter is created and attached in initView and released
 * in onDestroy.
 */
package com.draletia.product.yichao.ui.system.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draletia.product.yichao.R;
import com.draletia.product.yichao.base.BaseActivity;
import com.draletia.product.yichao.model.ResponseModel;
import com.draletia.product.yichao.presenter.FindPasswordPresenter;
import com.draletia.product.yichao.utils.AppUtils;
import com.draletia.product.yichao.utils.ConstantUtils;
import com.draletia.product.yichao.utils.SignUtils;
import com.draletia.product.yichao.utils.StatusCodeUtils;
import com.draletia.product.yichao.utils.StringUtils;
import com.draletia.product.yichao.utils.T;
import com.draletia.product.yichao.view.FindPasswordView;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ForgetActivity extends BaseActivity implements FindPasswordView {

    @BindView(R.id.header_center)
    TextView headerCenter;
    @BindView(R.id.phone_num_et)
    EditText phoneNumEt;
    @BindView(R.id.find_pwd_btn)
    Button findPwdBtn;

    private Context mContext;
    private FindPasswordPresenter mFindPasswordPresenter;
    /**
     * Filled on each find-password click with the trimmed input and read later by findPassword;
     * null until the first click.
     */
    private String phoneNumber = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because the presenter only exists once initView has run; unsubscribe is called
        // before the view is detached.
        if (mFindPasswordPresenter != null) {
            mFindPasswordPresenter.unSubscribe();
            mFindPasswordPresenter.detachView();
        }
    }

    private void initView() {
        // The layout has to be set before ButterKnife.bind, which looks up the annotated views
        // inside it.
        setContentView(R.layout.activity_forget);
        ButterKnife.bind(this);
        mContext = this;
        mFindPasswordPresenter = new FindPasswordPresenter();
        mFindPasswordPresenter.attachView(this);
        headerCenter.setText(getString(R.string.forget_passwd));
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ForgetActivity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.find_pwd_btn, R.id.header_left_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_left_img:
                finish();
                break;
            case R.id.find_pwd_btn:
                // Surrounding spaces are dropped before the emptiness and format checks, so the
                // stored number is exactly the one that was validated.
                phoneNumber = phoneNumEt.getText().toString().trim();
                // Empty input and a malformed number each get their own toast; only a number
                // accepted by StringUtils.isMobileNO reaches the presenter.
                if (!StringUtils.isEmpty(phoneNumber)) {
                    if (StringUtils.isMobileNO(phoneNumber)) {
                        loadFindPassword();
                    } else {
                        T.show(this, "手机号码格式不正确");

                    }
                } else {
                    T.show(this, "请输入手机号");
                }
                break;
        }
    }

    @Override
    public String findPassword() {
        Map<String, String> mapHeader = new HashMap<>();
        // One timestamp is formatted and used for both the signature and the body, so the two
        // always agree; formatting it twice could yield two different values.
        String date = ConstantUtils.sdf.format(new Date());
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phoneNumber);
        // The signature covers the parameter map together with the timestamp and travels in the
        // header map, apart from the body parameters.
        mapHeader.put("sign", SignUtils.getSign(map,date));
        return AppUtils.getJson(mapHeader, map, date, null, null);
    }

    @Override
    public void getFindPassword(ResponseModel responseModel) {
        // Closes the progress dialog opened in loadFindPassword before any message is shown.
        dissDialog();
        String status = responseModel.getRet();
        // The server's desc text is what the user sees in both outcomes.
        if (status.equals(StatusCodeUtils.SUCCESS)) {
            T.show(mContext, responseModel.getDesc());
        } else {
            T.show(mContext, responseModel.getDesc());
        }
    }

    private void loadFindPassword(){
        // The dialog goes up before the presenter call so it covers the whole request;
        // getFindPassword is where it is taken down.
        showDialog(mContext);
        try {
            mFindPasswordPresenter.findPassword();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
