/*
 * Shows the start screen: a three-page ViewPager with a row of indicator dots, three image
 * shortcuts, and a bottom radio bar that opens MainActivity pages, or LoginActivity for pages that
 * need a signed-in customer. On creation the activity attaches itself as the view of two
 * presenters and starts the code-table requests. The get* methods receive each ResponseModel, turn
 * its codename/codeid entries into model objects and store them through the DB singletons.
 * onResume loads the customer that the bottom bar checks, and onDestroy releases both presenters.
 * A second back press within two seconds goes to the home screen.
 */
package com.draletia.product.yichao.ui.system.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draletia.product.yichao.R;
import com.draletia.product.yichao.base.BaseActivity;
import com.draletia.product.yichao.model.CustomerInfo;
import com.draletia.product.yichao.model.DtCode;
import com.draletia.product.yichao.model.Facilities;
import com.draletia.product.yichao.model.HouseType;
import com.draletia.product.yichao.model.ResponseModel;
import com.draletia.product.yichao.model.db.CustomerInfoDB;
import com.draletia.product.yichao.model.db.DtCodeDB;
import com.draletia.product.yichao.model.db.FacilitiesDB;
import com.draletia.product.yichao.model.db.HouseTypeDB;
import com.draletia.product.yichao.presenter.InitCodePresenter;
import com.draletia.product.yichao.presenter.MoreScreenPresenter;
import com.draletia.product.yichao.ui.system.adapter.MainAdapter;
import com.draletia.product.yichao.ui.system.fragment.MainFragment1;
import com.draletia.product.yichao.ui.system.fragment.MainFragment2;
import com.draletia.product.yichao.ui.system.fragment.MainFragment3;
import com.draletia.product.yichao.utils.AppUtils;
import com.draletia.product.yichao.utils.ConstantUtils;
import com.draletia.product.yichao.utils.SignUtils;
import com.draletia.product.yichao.utils.StatusCodeUtils;
import com.draletia.product.yichao.utils.T;
import com.draletia.product.yichao.view.InitCodeView;
import com.draletia.product.yichao.view.MoreScreenView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as both InitCodeView and MoreScreenView, so each query* method builds a signed request body
 * and the matching get* method handles the response for the same code table.
 */
public class MainShowActivity extends BaseActivity implements InitCodeView, MoreScreenView {
    @BindView(R.id.main_viewpager)
    ViewPager mainViewpager;
    /**
     * Holds one dot per page, and onPageSelected casts every child to TextView, so the layout is
     * expected to contain only TextViews here.
     */
    @BindView(R.id.main_show_ll)
    LinearLayout mainShowLl;
    @BindView(R.id.bottom_rg)
    RadioGroup bottomRg;
    //房屋类型
    private List<HouseType> listType;
    //设施集合
    private List<Facilities> mDatas;
    //上下文
    private Context mContext;
    //InitCodePresenter实例
    private InitCodePresenter mInitCodePresenter;
    private MoreScreenPresenter mMoreScreenPresenter;
    private CustomerInfoDB mCustomerInfoDB;
    /**
     * Signed-in customer, re-read on every resume; it is null when the customer table is empty,
     * and each login-gated tab treats null as signed out.
     */
    private CustomerInfo mCustomerInfo;
    private DtCodeDB mDtCodeDB;
    private FacilitiesDB mFacilitiesDB;
    private HouseTypeDB mHouseTypeDB;
    private MainAdapter adapter;
    /**
     * Time of the last back press that showed the exit toast. Being static, it carries over to a
     * new instance in the same process, and its start value of 0 makes the first press always show
     * the toast.
     */
    private static long exitTime = 0;
    private Toast toast;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main_show);
        ButterKnife.bind(this);
        mContext = this;
        listType = new ArrayList<>();
        mDatas = new ArrayList<>();
        //查找DtCode全部数据
        mInitCodePresenter = new InitCodePresenter();
        mInitCodePresenter.attachView(this);
        mMoreScreenPresenter = new MoreScreenPresenter();
        mMoreScreenPresenter.attachView(this);
        mDtCodeDB = DtCodeDB.getInstance(mContext);
        // City codes are fetched only while DtCodeDB holds no rows, so after a successful first
        // load they are read locally.
        if (mDtCodeDB.queryAll() == null || mDtCodeDB.queryAll().size() == 0) {
            loadQueryInitConfig();
        }
        mFacilitiesDB = FacilitiesDB.getInstance(mContext);
        mHouseTypeDB = HouseTypeDB.getInstance(mContext);
        // The order of this list is the page index that onPageSelected compares with the dot
        // index.
        MainFragment1 fragment1 = new MainFragment1();
        MainFragment2 fragment2 = new MainFragment2();
        MainFragment3 fragment3 = new MainFragment3();
        List<Fragment> list = new ArrayList<>();
        list.add(fragment1);
        list.add(fragment2);
        list.add(fragment3);
        adapter = new MainAdapter(getSupportFragmentManager(), list);
        mainViewpager.setAdapter(adapter);
        mainViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Example: selecting page 1 gives dot 1 the oval image and dots 0 and 2 the
                // oval_un image, which expects as many dots as pages.
                for (int i = 0; i < mainShowLl.getChildCount(); i++) {
                    if (position == i) {
                        ((TextView) mainShowLl.getChildAt(i)).setBackgroundResource(R.mipmap.oval);
                    } else {
                        ((TextView) mainShowLl.getChildAt(i)).setBackgroundResource(R.mipmap.oval_un);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Unlike the city codes, these three requests start on every creation and replace their
        // stored tables on success.
        loadQueryApartmentHotelTypeCode();
        loadQueryHotelHotelTypeCode();
        loadQueryFacilityCode();
        bottomRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
                // The tapped button is unchecked at once, so the bar works as launch buttons
                // instead of keeping a selection.
                RadioButton rb = ((RadioButton) findViewById(checkedId));
                rb.setChecked(false);
                switch (checkedId) {
                    case R.id.bottom_room_reservation://房间预约
                        // Room reservation opens with no login check; the other three tabs need a
                        // stored customer whose isLogin flag is set.
                        MainActivity.startActivity(mContext, 1, 1);
                        break;
                    case R.id.bottom_libertinism:
                        if (mCustomerInfo != null && mCustomerInfo.getIsLogin()) {
                            MainActivity.startActivity(mContext, 2, 1);
                        } else {
                            LoginActivity.startActivity(mContext);
                        }
                        break;
                    case R.id.bottom_order_form://我的订单
                        if (mCustomerInfo != null && mCustomerInfo.getIsLogin()) {
                            // This static flag on MainActivity is cleared only before the orders
                            // page is opened.
                            MainActivity.flag = false;
                            MainActivity.startActivity(mContext, 3, 1);
                        } else {
                            LoginActivity.startActivity(mContext);
                        }
                        break;
                    case R.id.bottom_my://我的
                        if (mCustomerInfo != null && mCustomerInfo.getIsLogin()) {
                            MainActivity.startActivity(mContext, 4, 1);
                        } else {
                            LoginActivity.startActivity(mContext);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Each image opens MainActivity with 1 as the first argument, and 1, 2 or 3 as the second,
     * depending on the image.
     */
    @OnClick({R.id.main_show_all_img, R.id.main_show_time_img, R.id.main_show_midnight_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_show_all_img:
                MainActivity.startActivity(mContext, 1, 1);
                break;
            case R.id.main_show_time_img:
                MainActivity.startActivity(mContext, 1, 2);
                break;
            case R.id.main_show_midnight_img:
                MainActivity.startActivity(mContext, 1, 3);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The customer is re-read on every resume, so a login or logout stored while this screen
        // was hidden is picked up; only the first stored row is used.
        mCustomerInfoDB = CustomerInfoDB.getInstance(mContext);
        if (mCustomerInfoDB.queryCustomerInfo() != null && mCustomerInfoDB.queryCustomerInfo().size() != 0) {
            mCustomerInfo = mCustomerInfoDB.queryCustomerInfo().get(0);
            // AppUtils.userId is a shared static that this screen keeps in step with the stored
            // customer, clearing it when none is stored.
            AppUtils.userId = mCustomerInfo.getCustomerid();
        } else {
            AppUtils.userId = "";
            mCustomerInfo = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // Only the down action of the back key is handled here; every other key event goes to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == event.ACTION_DOWN) {
            // Example: a press at 10000 ms with exitTime 0 gives a gap above 2000, so the toast
            // shows and exitTime becomes 10000. A press at 11500 then gives 1500, so the task goes
            // home.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                toast = Toast.makeText(mContext, "再按一次退出程序",
                        Toast.LENGTH_SHORT);
                toast.show();
                exitTime = System.currentTimeMillis();
            } else {
                // toast is null when the earlier press was made on a previous instance.
                if (toast != null)
                    toast.cancel();
                // The home intent sends the user to the launcher without finishing this activity.
                Intent i = new Intent(Intent.ACTION_MAIN);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.addCategory(Intent.CATEGORY_HOME);
                startActivity(i);
            }
            // Returning true consumes the key, so the default back behavior never runs for it.
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    public String queryInitConfig() {
        // Each request body puts the code table name under "key", signs the body with the
        // formatted current date, and hands header, body and date to AppUtils.getJson.
        Map<String, String> mapHeader = new HashMap<>();
        // The date is formatted once and passed to both getSign and getJson, so the sign and the
        // request carry the same value.
        String date = ConstantUtils.sdf.format(new Date());
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("key", "CityCode");
        mapHeader.put("sign", SignUtils.getSign(map, date));
        return AppUtils.getJson(mapHeader, map, date, null, null);
    }

    @Override
    public void getInitConfig(ResponseModel responseModel) {
        // Closes the dialog opened in loadQueryInitConfig, on success and on failure alike.
        dissDialog();
        if (responseModel.getRet().equals(StatusCodeUtils.SUCCESS)) {
            // The result is read as a map whose values are maps holding codename and codeid; the
            // outer keys are not used.
            Map<String, Map<String, Object>> map = (Map<String, Map<String, Object>>) responseModel.getResult();
            List<DtCode> list = new ArrayList<>();
            for (Map.Entry<String, Map<String, Object>> stringMapEntry : map.entrySet()) {
                DtCode mDtCode = new DtCode();
                mDtCode.setName(stringMapEntry.getValue().get("codename").toString());
                mDtCode.setValue(stringMapEntry.getValue().get("codeid").toString());
                list.add(mDtCode);
            }
            // Rows are inserted only into an empty table, so this response never overwrites
            // existing city codes.
            if (mDtCodeDB.queryAll() == null || mDtCodeDB.queryAll().size() == 0) {
                mDtCodeDB.insertAll(list);
            }
        } else {
            T.show(mContext, responseModel.getDesc());
        }
    }

    @Override
    public String queryApartmentHotelTypeCode() {
        Map<String, String> mapHeader = new HashMap<>();
        String date = ConstantUtils.sdf.format(new Date());
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("key", "ApartmentHotelTypeCode");
        mapHeader.put("sign", SignUtils.getSign(map, date));
        return AppUtils.getJson(mapHeader, map, date, null, null);
    }

    @Override
    public void getApartmentHotelTypeCode(ResponseModel responseModel) {
        if (responseModel.getRet().equals(StatusCodeUtils.SUCCESS)) {
            Map<String, Map<String, Object>> map = (Map<String, Map<String, Object>>) responseModel.getResult();
            for (Map.Entry<String, Map<String, Object>> stringMapEntry : map.entrySet()) {
                HouseType mHouseType = new HouseType();
                mHouseType.setName(stringMapEntry.getValue().get("codename").toString());
                mHouseType.setCode(stringMapEntry.getValue().get("codeid").toString());
                // listType is shared with getHotelHotelTypeCode and is never cleared, so whichever
                // response comes second stores both apartment and hotel types.
                listType.add(mHouseType);
            }
            // Emptying the table first makes its contents exactly the current listType.
            if (mHouseTypeDB.queryAll() != null && mHouseTypeDB.queryAll().size() != 0) {
                mHouseTypeDB.deleteAll();
            }
            mHouseTypeDB.insertAll(listType);
        } else {
            T.show(mContext, responseModel.getDesc());
        }
    }

    @Override
    public String queryHotelHotelTypeCode() {
        Map<String, String> mapHeader = new HashMap<>();
        String date = ConstantUtils.sdf.format(new Date());
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("key", "HotelHotelTypeCode");
        mapHeader.put("sign", SignUtils.getSign(map, date));
        return AppUtils.getJson(mapHeader, map, date, null, null);
    }

    @Override
    public void getHotelHotelTypeCode(ResponseModel responseModel) {
        if (responseModel.getRet().equals(StatusCodeUtils.SUCCESS)) {
            Map<String, Map<String, Object>> map = (Map<String, Map<String, Object>>) responseModel.getResult();
            for (Map.Entry<String, Map<String, Object>> stringMapEntry : map.entrySet()) {
                HouseType mHouseType = new HouseType();
                mHouseType.setName(stringMapEntry.getValue().get("codename").toString());
                mHouseType.setCode(stringMapEntry.getValue().get("codeid").toString());
                // Adds to the same listType as the apartment handler, before the same
                // delete-and-insert.
                listType.add(mHouseType);
            }
            if (mHouseTypeDB.queryAll() != null && mHouseTypeDB.queryAll().size() != 0) {
                mHouseTypeDB.deleteAll();
            }
            mHouseTypeDB.insertAll(listType);
        } else {
            T.show(mContext, responseModel.getDesc());
        }
    }

    @Override
    public String queryOrientationTypeCode() {
        Map<String, String> mapHeader = new HashMap<>();
        String date = ConstantUtils.sdf.format(new Date());
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("key", "OrientationTypeCode");
        mapHeader.put("sign", SignUtils.getSign(map, date));
        return AppUtils.getJson(mapHeader, map, date, null, null);
    }

    @Override
    public void getOrientationTypeCode(ResponseModel responseModel) {
        dissDialog();
        if (responseModel.getRet().equals(StatusCodeUtils.SUCCESS)) {
            Map<String, Map<String, Object>> map = (Map<String, Map<String, Object>>) responseModel.getResult();
            List<DtCode> list = new ArrayList<>();
            for (Map.Entry<String, Map<String, Object>> stringMapEntry : map.entrySet()) {
                DtCode mDtCode = new DtCode();
                mDtCode.setName(stringMapEntry.getValue().get("codename").toString());
                mDtCode.setValue(stringMapEntry.getValue().get("codeid").toString());
                list.add(mDtCode);
            }
        } else {
            T.show(mContext, responseModel.getDesc());
        }
    }


    @Override
    public String queryFacilityCode() {
        Map<String, String> mapHeader = new HashMap<>();
        String date = ConstantUtils.sdf.format(new Date());
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("key", "FacilityCode");
        mapHeader.put("sign", SignUtils.getSign(map, date));
        return AppUtils.getJson(mapHeader, map, date, null, null);
    }

    @Override
    public void getFacilityCode(ResponseModel responseModel) {
        if (responseModel.getRet().equals(StatusCodeUtils.SUCCESS)) {
            Map<String, Map<String, Object>> map = (Map<String, Map<String, Object>>) responseModel.getResult();
            // Cleared first so that a repeated response does not add its facilities twice.
            if (mDatas != null) {
                mDatas.clear();
            }
            for (Map.Entry<String, Map<String, Object>> stringMapEntry : map.entrySet()) {
                // AppUtils.isNotEmpty is true when "upcodeid" is present, so entries with a parent are
                // kept and the top-level ones are dropped.
                if (AppUtils.isNotEmpty(stringMapEntry.getValue().get("upcodeid"))) {
                    Facilities mFacilities = new Facilities();
                    mFacilities.setName(stringMapEntry.getValue().get("codename").toString());
                    mFacilities.setCode(stringMapEntry.getValue().get("codeid").toString());
                    mDatas.add(mFacilities);
                }
            }
            // The table is replaced by the new list; on failure it is left as it was.
            if (mFacilitiesDB.queryAll() != null && mFacilitiesDB.queryAll().size() != 0) {
                mFacilitiesDB.deleteAll();
            }
            mFacilitiesDB.insertAll(mDatas);
        } else {
            T.show(mContext, responseModel.getDesc());
        }

    }

    /**
     * Each wrapper catches and prints any exception from starting its request, so one failing call
     * does not stop onCreate from starting the rest.
     */
    private void loadQueryApartmentHotelTypeCode() {
        try {
            mMoreScreenPresenter.queryApartmentHotelTypeCode();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadQueryHotelHotelTypeCode() {
        try {
            mMoreScreenPresenter.queryHotelHotelTypeCode();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadQueryFacilityCode() {
        try {
            mMoreScreenPresenter.queryFacilityCode();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadQueryInitConfig() {
        // The dialog shown here is dismissed in getInitConfig.
        showDialog(mContext);
        try {
            mInitCodePresenter.queryInitConfig();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Each presenter is unsubscribed and then detached from this view when the activity is
        // destroyed.
        super.onDestroy();
        if (mInitCodePresenter != null) {
            mInitCodePresenter.unSubscribe();
            mInitCodePresenter.detachView();
        }
        if (mMoreScreenPresenter != null) {
            mMoreScreenPresenter.unSubscribe();
            mMoreScreenPresenter.detachView();
        }
    }

    /**
     * 启动当前类
     *
     * @param context 上下文
     */
    public static void startActivity(Context context) {
        // Plain launch with no extras or flags, started from the caller's context.
        Intent intent = new Intent(context, MainShowActivity.class);
        context.startActivity(intent);
    }

}
