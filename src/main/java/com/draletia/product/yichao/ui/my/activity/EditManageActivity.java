/*
 * Runs the screen that adds, edits or deletes a stored guest entry made of a name, a paper type, a
 * paper number and a phone number. startActivity stores an entry map in a static field. initView
 * chooses edit mode when that map is non-null and fills the fields from it. In both modes it also
 * requests the paper-type list. getInitConfig fills the spinner from that list, preselects a type
 * and stores the chosen code in paperType. The save click validates the fields and then adds or
 * updates, while the delete row deletes straight away. The request methods build signed JSON
 * strings, and getOftens shows the result and closes on success.
 */
package com.draletia.product.yichao.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draletia.product.yichao.R;
import com.draletia.product.yichao.base.BaseActivity;
import com.draletia.product.yichao.model.ResponseModel;
import com.draletia.product.yichao.presenter.EditManagePresenter;
import com.draletia.product.yichao.presenter.InitCodePresenter;
import com.draletia.product.yichao.utils.AppUtils;
import com.draletia.product.yichao.utils.ConstantUtils;
import com.draletia.product.yichao.utils.IdCard;
import com.draletia.product.yichao.utils.SignUtils;
import com.draletia.product.yichao.utils.StatusCodeUtils;
import com.draletia.product.yichao.utils.T;
import com.draletia.product.yichao.view.EditManageView;
import com.draletia.product.yichao.view.InitCodeView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditManageActivity extends BaseActivity implements EditManageView, InitCodeView {

    @BindView(R.id.header_left_img)
    ImageView headerLeftImg;
    @BindView(R.id.header_left_tv)
    TextView headerLeftTv;
    @BindView(R.id.header_center)
    TextView headerCenter;
    @BindView(R.id.header_right_img)
    ImageView headerRightImg;
    @BindView(R.id.header_right_tv)
    TextView headerRightTv;
    @BindView(R.id.edit_com_man_name_et)
    EditText editComManNameEt;
    @BindView(R.id.edit_com_man_id_et)
    EditText editComManIdEt;
    @BindView(R.id.edit_com_man_phone_et)
    EditText editComManPhoneEt;
    @BindView(R.id.edit_delete_people_ll)
    LinearLayout editDeletePeopleLl;
    @BindView(R.id.spinner_com_man_type)
    Spinner spinnerComManType;

    private Context mContext;
    private EditManagePresenter mEditManagePresenter;

    /**
     * Entry data stored by startActivity. Non-null means edit mode. getInitConfig also reads its
     * paperstypecode to preselect the spinner. Being static, it is shared by all instances.
     */
    private static Map<String, Object> map;
    /**
     * Holds the code value (not the shown name) of the selected spinner item. It is written only
     * by the spinner listener, so it stays null until the config response has arrived.
     */
    private String paperType;
    /**
     * oftenName, paperNo and oftenMobile are copied from the text fields only after a save passes
     * validation.
     */
    private String oftenName;
    private String paperNo;
    private String oftenMobile;
    /**
     * Set only in edit mode; updateOften and deleteOften send it as oftenId.
     */
    private String oftenId;

    private InitCodePresenter mInitCodePresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        setContentView(R.layout.activity_edit_com_man);

        ButterKnife.bind(this);

        mContext = this;
        mEditManagePresenter = new EditManagePresenter();
        mEditManagePresenter.attachView(this);

        mInitCodePresenter = new InitCodePresenter();
        // A second presenter loads the paper-type list; onDestroy releases both presenters.
        mInitCodePresenter.attachView(this);

        headerLeftImg.setVisibility(View.GONE);
        headerLeftTv.setVisibility(View.VISIBLE);
        headerRightTv.setVisibility(View.VISIBLE);

        if (map != null) {
            headerCenter.setText("编辑入住人");

            // The id can arrive as the text "null", which counts as no id.
            if (AppUtils.isNotEmpty(map.get("oftennameid")) && !map.get("oftennameid").equals("null")) {
                oftenId = map.get("oftennameid").toString();
            }
            if (AppUtils.isNotEmpty(map.get("oftenname"))) {
                editComManNameEt.setText(map.get("oftenname").toString());
            }
            if (AppUtils.isNotEmpty(map.get("papersno"))) {
                editComManIdEt.setText(map.get("papersno").toString());
            }
            if (AppUtils.isNotEmpty(map.get("phoneno"))) {
                editComManPhoneEt.setText(map.get("phoneno").toString());
            }

        } else {
            headerCenter.setText("新增入住人");
            // No entry exists yet in add mode, so the delete row is hidden.
            editDeletePeopleLl.setVisibility(View.GONE);
        }

        // The type list is requested in both modes. Until it arrives, the spinner has no items.
        loadQueryInitConfig();

    }

    @OnClick({R.id.header_left_tv, R.id.header_right_tv, R.id.edit_delete_people_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_left_tv:
                finish();
                break;
            case R.id.header_right_tv:
                // Checks run in this order and stop at the first failure: name, paper number, its
                // IdCard format, then phone. The format check applies only when 身份证 is
                // selected.
                if (!AppUtils.isNotEmpty(editComManNameEt.getText())) {
                    T.show(mContext, "姓名不能为空!~");
                } else if (!AppUtils.isNotEmpty(editComManIdEt.getText())) {
                    T.show(mContext, "证件号码不能为空!~");
                } else if ("身份证".equals(spinnerComManType.getSelectedItem()) && !IdCard.isIdCard(editComManIdEt.getText().toString())) {
                    T.show(mContext, "证件号码不正确!~");
                } else if (!AppUtils.isNotEmpty(editComManPhoneEt.getText())) {
                    T.show(mContext, "手机号码不能为空!~");
                } else {
                    oftenName = editComManNameEt.getText().toString();
                    paperNo = editComManIdEt.getText().toString();
                    oftenMobile = editComManPhoneEt.getText().toString();

                    if (map != null) {
                        loadUpdateOften();
                    } else {
                        loadAddOften();
                    }
                }
                break;
            case R.id.edit_delete_people_ll:
                // Deletes at once, with no confirmation and no field checks. The row is visible
                // only in edit mode, where oftenId may be set.
                loadDeleteOften();
                break;
            default:
                break;
        }
    }

    /**
     * 添加入住人
     *
     * @return json
     */
    @Override
    public String addOften() {
        // Builds the add request. The user id comes from AppUtils.userId, and paperType is the
        // code value chosen in the spinner. The sign header is computed over the body with the
        // same date string that is passed to getJson.
        Map<String, String> mapHeader = new HashMap<>();
        String date = ConstantUtils.sdf.format(new Date());

        Map<String, Object> map = new HashMap<>();
        map.put("userId", AppUtils.userId);
        map.put("oftenName", oftenName);
        map.put("paperType", paperType);
        map.put("paperNo", paperNo);
        map.put("oftenMobile", oftenMobile);

        mapHeader.put("sign", SignUtils.getSign(map, date));

        return AppUtils.getJson(mapHeader, map, date, null, null);
    }

    /**
     * 编辑入住人
     *
     * @return json
     */
    @Override
    public String updateOften() {
        Map<String, String> mapHeader = new HashMap<>();
        String date = ConstantUtils.sdf.format(new Date());

        Map<String, Object> map = new HashMap<>();
        // oftenId is null when the edited entry had no id or had the text "null".
        map.put("oftenId", oftenId);
        map.put("oftenName", oftenName);
        map.put("paperType", paperType);
        map.put("paperNo", paperNo);
        map.put("oftenMobile", oftenMobile);

        mapHeader.put("sign", SignUtils.getSign(map, date));

        return AppUtils.getJson(mapHeader, map, date, null, null);
    }

    /**
     * 删除入住人
     *
     * @return json
     */
    @Override
    public String deleteOften() {
        Map<String, String> mapHeader = new HashMap<>();
        String date = ConstantUtils.sdf.format(new Date());

        Map<String, Object> map = new HashMap<>();
        // The body carries only the id, so the sign covers that entry plus the timestamp.
        map.put("oftenId", oftenId);

        mapHeader.put("sign", SignUtils.getSign(map, date));

        return AppUtils.getJson(mapHeader, map, date, null, null);
    }

    /**
     * 获取添加 修改 删除 入住人回调
     */
    @Override
    public void getOftens(ResponseModel responseModel) {
        dissDialog();
        // On success the server message is shown and the screen closes; otherwise the message is
        // shown and the form stays open.
        if (responseModel.getRet().equals(StatusCodeUtils.SUCCESS)) {
            T.show(mContext, responseModel.getDesc());
            finish();
        } else {
            T.show(mContext, responseModel.getDesc());
        }
    }

    /**
     * 添加入住人
     */
    private void loadAddOften() {
        showDialog(mContext);

        try {
            mEditManagePresenter.addOften();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 编辑入住人
     */
    private void loadUpdateOften() {
        showDialog(mContext);

        try {
            mEditManagePresenter.updateOften();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除入住人
     */
    private void loadDeleteOften() {
        showDialog(mContext);

        try {
            mEditManagePresenter.deleteOften();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取证件类型初始配置
     */
    @Override
    public String queryInitConfig() {
        Map<String, String> mapHeader = new HashMap<>();
        String date = ConstantUtils.sdf.format(new Date());
        Map<String, Object> map = new HashMap<>();
        // Asks for the configuration stored under the key PapersTypeCode, which getInitConfig
        // reads as the list of paper types.
        map.put("key", "PapersTypeCode");

        mapHeader.put("sign", SignUtils.getSign(map, date));

        return AppUtils.getJson(mapHeader, map, date, null, null);
    }

    /**
     * 获取证件类型配置信息回调
     */
    @Override
    public void getInitConfig(ResponseModel responseModel) {
        dissDialog();
        if (responseModel.getRet().equals(StatusCodeUtils.SUCCESS)) {
            // The result is cast to a map whose values each hold codename and codevalue. Both
            // lists are filled in the same loop, so index i means the same entry in each. An entry
            // with codename N and codevalue V puts N at strList[i] and V at valueList[i]. The
            // order follows the map's own iteration order.
            Map<String, Map<String, Object>> map = (Map<String, Map<String, Object>>) responseModel.getResult();
            final List<String> strList = new ArrayList<>();
            final List<String> valueList = new ArrayList<>();
            for (Map.Entry<String, Map<String, Object>> stringMapEntry : map.entrySet()) {
                strList.add(stringMapEntry.getValue().get("codename").toString());
                valueList.add(stringMapEntry.getValue().get("codevalue").toString());
            }

            // The spinner shows the names; the matching codes stay in valueList.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, strList);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerComManType.setAdapter(adapter);
            // preselect the edited resident's paper type, otherwise the ID card
            if (EditManageActivity.map != null && AppUtils.isNotEmpty(EditManageActivity.map.get("paperstypecode"))) {
                // The code is matched against the codevalue list. The loop does not break, so the
                // last match wins, and no match leaves the spinner at its first item.
                for (int i = 0; i < valueList.size(); i++) {
                    if (valueList.get(i).equals(EditManageActivity.map.get("paperstypecode").toString())) {
                        spinnerComManType.setSelection(i);
                    }
                }
            } else {
                // For a new entry, or one with no stored type, the item named "身份证" is selected
                // when the list contains it.
                for (int i = 0; i < strList.size(); i++) {
                    if (strList.get(i).equals("身份证")) {
                        spinnerComManType.setSelection(i);
                    }
                }
            }
            spinnerComManType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The position indexes valueList, which lines up with the shown names, so the
                    // code of the chosen name is stored.
                    paperType = valueList.get(position);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } else {
            // On failure only the server message is shown, and the spinner keeps no items.
            T.show(mContext, responseModel.getDesc());
        }
    }

    /**
     * 获取配置信息
     */
    private void loadQueryInitConfig() {
        showDialog(mContext);

        try {
            mInitCodePresenter.queryInitConfig();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both presenters are unsubscribed and then detached.
        if (mEditManagePresenter != null) {
            mEditManagePresenter.unSubscribe();
            mEditManagePresenter.detachView();
        }
        if (mInitCodePresenter != null) {
            mInitCodePresenter.unSubscribe();
            mInitCodePresenter.detachView();
        }
    }

    /**
     * The entry travels in a static field, not Intent extras. A null oftenMap opens the screen in
     * add mode.
     */
    public static void startActivity(Context context, Map<String, Object> oftenMap) {
        Intent intent = new Intent(context, EditManageActivity.class);
        map = oftenMap;
        context.startActivity(intent);
    }

}
