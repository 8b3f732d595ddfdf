/*
 * Runs the change-password screen as the UpdatePwdView that UpdatePwdPresenter is attached to.
 * initView attaches the presenter and keeps the first locally stored customer record. A tap on
 * submit validates the three fields and stores the old and new passwords in fields. It then shows
 * a dialog and calls the presenter. updatePwd builds the signed request body from those fields and
 * the customer id, so they must be set before the presenter call. getUpdatePwd receives the
 * response, closes the dialog and finishes the screen only on success.
 */
package com.draletia.product.yichao.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draletia.product.yichao.R;
import com.draletia.product.yichao.base.BaseActivity;
import com.draletia.product.yichao.model.CustomerInfo;
import com.draletia.product.yichao.model.ResponseModel;
import com.draletia.product.yichao.model.db.CustomerInfoDB;
import com.draletia.product.yichao.presenter.UpdatePwdPresenter;
import com.draletia.product.yichao.utils.AppUtils;
import com.draletia.product.yichao.utils.ConstantUtils;
import com.draletia.product.yichao.utils.SignUtils;
import com.draletia.product.yichao.utils.StatusCodeUtils;
import com.draletia.product.yichao.utils.StringUtils;
import com.draletia.product.yichao.utils.T;
import com.draletia.product.yichao.view.UpdatePwdView;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 修改密码页面
 */
public class UpdatePwdActivity extends BaseActivity implements UpdatePwdView {

    private Context mContext;
    @BindView(R.id.header_center)
    TextView headerCenter;

    @BindView(R.id.update_old_et)
    EditText updateOldEt;
    @BindView(R.id.update_new_et)
    EditText updateNewEt;
    @BindView(R.id.update_confirm_et)
    EditText updateConfirmEt;

    private UpdatePwdPresenter mUpdatePwdPresenter;
    /**
     * Stays null when the local store returns no rows; updatePwd reads the customer id from it.
     */
    private CustomerInfo mCustomerInfo;
    private CustomerInfoDB mCustomerInfoDB;
    /**
     * Written by onViewClicked only after the empty checks pass, then read by updatePwd. They hold
     * the most recently submitted values.
     */
    private String oldPsw;
    private String newPsw;
    private String customerId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        setContentView(R.layout.activity_update_pwd);
        ButterKnife.bind(this);
        mContext = this;
        mUpdatePwdPresenter = new UpdatePwdPresenter();
        mUpdatePwdPresenter.attachView(this);

        headerCenter.setText(getString(R.string.alter_passwd));
        mCustomerInfoDB = CustomerInfoDB.getInstance(mContext);
        // queryCustomerInfo can be called up to three times here. Only row 0 is kept, and only
        // when the list is non-null and non-empty.
        if (mCustomerInfoDB.queryCustomerInfo() != null && mCustomerInfoDB.queryCustomerInfo().size() != 0) {
            mCustomerInfo = mCustomerInfoDB.queryCustomerInfo().get(0);
        }
    }

    @OnClick({R.id.header_left_img, R.id.update_pwd_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_left_img:
                finish();
                break;
            case R.id.update_pwd_bt:
                // Trimming makes a field of only spaces count as empty, and it keeps surrounding
                // spaces out of the request.
                oldPsw = updateOldEt.getText().toString().trim();
                newPsw = updateNewEt.getText().toString().trim();
                if (StringUtils.isEmpty(oldPsw)) {
                    T.show(this, "请输入旧密码");
                    return;
                }
                if (StringUtils.isEmpty(newPsw)) {
                    T.show(this, "请输入新密码");
                    return;
                }
                // The trimmed confirm text must equal the trimmed new password exactly. For
                // example, new "abc1" and confirm " abc1 " pass, while confirm "Abc1" fails,
                // because equals is case-sensitive.
                String confirmStr = updateConfirmEt.getText().toString().trim();
                if (StringUtils.isEmpty(confirmStr) || !newPsw.equals(confirmStr)) {
                    T.show(this, "确认密码不一致，请重新输入！");
                    return;
                }
                //请求网络修改密码
                loadUpdatePwd();
                break;
            default:
                break;
        }
    }

    @Override
    public String updatePwd() {
        // The single date string goes to both SignUtils.getSign and AppUtils.getJson, so the sign
        // header and the body carry the same timestamp. Formatting the date twice could put two
        // different times in them.
        Map<String, String> mapHeader = new HashMap<>();
        String date = ConstantUtils.sdf.format(new Date());
        Map<String, Object> map = new HashMap<>();
        map.put("customerid", mCustomerInfo.getCustomerid());
        map.put("oldPsw", oldPsw);
        map.put("newPsw", newPsw);

        mapHeader.put("sign", SignUtils.getSign(map,date));
        return AppUtils.getJson(mapHeader, map, date, null, null);
    }

    @Override
    public void getUpdatePwd(ResponseModel responseModel) {
        // Closes the dialog opened in loadUpdatePwd whatever the outcome. The server's desc text
        // is shown either way, and only a ret equal to SUCCESS closes the screen.
        dissDialog();
        if (responseModel.getRet().equals(StatusCodeUtils.SUCCESS)) {
            T.show(mContext, responseModel.getDesc());
            finish();
        } else {
            T.show(mContext, responseModel.getDesc());
        }
    }

    /**
     * 修改密码
     */
    private void loadUpdatePwd() {
        // The dialog is shown before the presenter call, so it is already visible while the
        // request is in progress.
        showDialog(mContext);
        try {
            mUpdatePwdPresenter.updatePwd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转到到修改密码页
     *
     * @param context
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, UpdatePwdActivity.class);
        context.startActivity(intent);
    }

}
