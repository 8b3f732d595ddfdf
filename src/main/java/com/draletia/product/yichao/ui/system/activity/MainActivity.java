/*
 * Hosts the app's four bottom tabs and, when it is created, refreshes local code tables from the
 * server. A RadioGroup listener swaps the tab fragments inside R.id.main_fl through
 * AppUtils.checkedFragment. If AppUtils.userId is empty, that listener sends the user to
 * LoginActivity instead of showing tabs two to four. The static type and roomType, set by
 * startActivity before launch, pick the first checked tab and the room-reservation fragment's
 * argument. Each queryX method builds a signed JSON request for one code key, and each getX method
 * turns a successful ResponseModel into model objects and writes them to the matching DB
 * singleton. onResume reloads the stored customer so the tab guard sees the current login state.
 */
package com.draletia.product.yichao.ui.system.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.draletia.product.yichao.ui.libertinism.fragment.LibertinismFragment;
import com.draletia.product.yichao.ui.my.fragment.MyFragment;
import com.draletia.product.yichao.ui.order.fragment.OrderFragment;
import com.draletia.product.yichao.ui.room_reservation.fragment.RoomReservationFragment;
import com.draletia.product.yichao.ui.system.adapter.MainAdapter;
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
 * Acts as the InitCodeView and MoreScreenView for its two presenters, which are attached in
 * onCreate and released in onDestroy.
 */
public class MainActivity extends BaseActivity implements InitCodeView, MoreScreenView {

    @BindView(R.id.bottom_room_reservation)
    RadioButton bottomRoomReservation;
    @BindView(R.id.bottom_libertinism)
    RadioButton bottomLibertinism;
    @BindView(R.id.bottom_order_form)
    RadioButton bottomOrderForm;
    @BindView(R.id.bottom_my)
    RadioButton bottomMy;
    @BindView(R.id.bottom_rg)
    RadioGroup bottomRg;
    /**
     * Time of the last Back press that showed the exit toast; starting at zero means the first
     * press always shows the toast.
     */
    private static long exitTime = 0;
    private Toast toast;

    private FragmentManager fm;
    private FragmentTransaction ft;

    /**
     * Tab to check on creation, 1 to 4 as in the switch in onCreate; -1 or any other value leaves
     * every tab unchecked. Being static, it keeps the value from the last startActivity call
     * across instances.
     */
    private static int type = -1;

    /**
     * Passed to the RoomReservationFragment constructor; it has the same static lifetime as type.
     */
    private static int roomType = -1;

    private RoomReservationFragment mRoomReservationFragment;
    private LibertinismFragment mLibertinismFragment;
    private OrderFragment mOrderFragment;
    private MyFragment mMyFragment;

    private Context mContext;

    private MainAdapter adapter;

    /**
     * Facility list refilled by getFacilityCode; it is cleared on each successful response before
     * being filled again.
     */
    private List<Facilities> mDatas;
    /**
     * Shared by both house-type handlers and never cleared, so apartment and hotel types gather
     * together. For example, 3 apartment entries then 5 hotel entries leave 8 items, and the later
     * handler rewrites the table with all 8.
     */
    private List<HouseType> listType;

    private CustomerInfo mCustomerInfo;

    private CustomerInfoDB mCustomerInfoDB;
    private DtCodeDB mDtCodeDB;
    private FacilitiesDB mFacilitiesDB;
    private HouseTypeDB mHouseTypeDB;

    private InitCodePresenter mInitCodePresenter;
    private MoreScreenPresenter mMoreScreenPresenter;

    public static boolean flag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The tab fragments are built anew below, so none is restored from a recreated instance.
        super.onCreate(null);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        mContext = this;

        listType = new ArrayList<>();
        mDatas = new ArrayList<>();

        mInitCodePresenter = new InitCodePresenter();
        mInitCodePresenter.attachView(this);

        mMoreScreenPresenter = new MoreScreenPresenter();
        mMoreScreenPresenter.attachView(this);

        mDtCodeDB = DtCodeDB.getInstance(mContext);

        // CityCode entries are fetched only when the local table is empty, so once stored they are
        // kept across launches.
        if (mDtCodeDB.queryAll() == null || mDtCodeDB.queryAll().size() == 0) {
            loadQueryInitConfig();
        }

        mFacilitiesDB = FacilitiesDB.getInstance(mContext);
        mHouseTypeDB = HouseTypeDB.getInstance(mContext);

        // Each tab fragment is created once per activity and reused on every tab switch.
        mRoomReservationFragment = new RoomReservationFragment(roomType);
        mLibertinismFragment = new LibertinismFragment();
        mOrderFragment = new OrderFragment();
        mMyFragment = new MyFragment();

        // The listener is set before the switch so setChecked fires it and shows the chosen tab's
        // fragment. For type 3, for example, the order tab is checked, and the listener then shows
        // OrderFragment or, when logged out, falls back to the room tab.
        bottomRg.setOnCheckedChangeListener(checkedLis);
        switch (type) {
            case 1:
                bottomRoomReservation.setChecked(true);
                break;
            case 2:
                bottomLibertinism.setChecked(true);
                break;
            case 3:
                bottomOrderForm.setChecked(true);
                break;
            case 4:
                bottomMy.setChecked(true);
                break;
            default:
                break;
        }

        // These three lookups run on every creation, unlike the CityCode one, and replace their
        // stored tables each time they succeed.
        loadQueryApartmentHotelTypeCode();

        loadQueryHotelHotelTypeCode();

        loadQueryFacilityCode();
    }

    @Override
    protected void onResume() {
        super.onResume();

        mCustomerInfoDB = CustomerInfoDB.getInstance(mContext);

        // The stored customer is read on every resume, so returning from LoginActivity updates
        // AppUtils.userId before the next tab check; only the first stored row is used.
        if (mCustomerInfoDB.queryCustomerInfo() != null && mCustomerInfoDB.queryCustomerInfo().size() != 0) {
            mCustomerInfo = mCustomerInfoDB.queryCustomerInfo().get(0);

            AppUtils.userId = mCustomerInfo.getCustomerid();
        } else {
            // An empty id, not null, marks the logged-out state for AppUtils.isNotEmpty checks.
            AppUtils.userId = "";

            mCustomerInfo = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down event of Back is handled here; other keys and the up event fall through to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: a press at t=10000 shows the toast and stores 10000. A press at 11500 gives
            // 1500, not over 2000, so the app leaves. A press at 12500 instead gives 2500, so the
            // toast shows again and the window restarts.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                toast = Toast.makeText(mContext, "再按一次退出程序", Toast.LENGTH_SHORT);
                toast.show();
                exitTime = System.currentTimeMillis();
            } else {
                // toast is null when the earlier press was made on a previous instance (e.g. before
                // a rotation), since only exitTime is static.
                if (toast != null)
                    toast.cancel();
                // Sends the user to the home screen instead of finishing, so this activity stays
                // in its task.
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
            }
            // Returning true consumes Back, so the default finish never runs for it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private RadioGroup.OnCheckedChangeListener checkedLis = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {

            fm = getSupportFragmentManager();

            ft = fm.beginTransaction();

            // In each case the tapped tab's fragment is passed first, followed by the other three.
            switch (i) {
                case R.id.bottom_room_reservation:
                    AppUtils.checkedFragment(ft, R.id.main_fl, mRoomReservationFragment, mMyFragment, mLibertinismFragment, mOrderFragment);
                    break;
                case R.id.bottom_libertinism:
                    // A logged-out user is put back on the room tab, which re-enters this listener
                    // with the room id and shows that fragment, and LoginActivity is opened; the
                    // tapped tab's fragment is not shown.
                    if (!AppUtils.isNotEmpty(AppUtils.userId)) {
                        bottomRoomReservation.setChecked(true);

                        LoginActivity.startActivity(mContext);
                    } else {
                        AppUtils.checkedFragment(ft, R.id.main_fl, mLibertinismFragment, mRoomReservationFragment, mMyFragment, mOrderFragment);
                    }
                    break;
                case R.id.bottom_order_form:
                    if (!AppUtils.isNotEmpty(AppUtils.userId)) {
                        bottomRoomReservation.setChecked(true);

                        LoginActivity.startActivity(mContext);
                    } else {
                        AppUtils.checkedFragment(ft, R.id.main_fl, mOrderFragment, mRoomReservationFragment, mLibertinismFragment, mMyFragment);
                    }
                    break;
                case R.id.bottom_my:
                    if (!AppUtils.isNotEmpty(AppUtils.userId)) {
                        bottomRoomReservation.setChecked(true);

                        LoginActivity.startActivity(mContext);
                    } else {
                        AppUtils.checkedFragment(ft, R.id.main_fl, mMyFragment, mRoomReservationFragment, mLibertinismFragment, mOrderFragment);
                    }
                    break;
            }
        }
    };

    /**
     * The tab number and room type go into static fields, not the Intent, because onCreate reads
     * them from there.
     */
    public static void startActivity(Context context, int num, int roomTypeNum) {
        Intent intent = new Intent(context, MainActivity.class);
        type = num;
        roomType = roomTypeNum;
        context.startActivity(intent);
    }

    /**
     * Signs the one-entry body {key: CityCode} with SignUtils.getSign, puts the signature under
     * "sign" in the header map, and returns AppUtils.getJson of header, body and timestamp; the
     * other queryX methods differ only in the key.
     */
    @Override
    public String queryInitConfig() {

        Map<String, String> mapHeader = new HashMap<>();

        // The same timestamp string feeds both the signature and the JSON, so both must come from
        // this one value.
        String timeStamp = ConstantUtils.sdf.format(new Date());

        Map<String, Object> map = new HashMap<>();
        map.put("key", "CityCode");

        mapHeader.put("sign", SignUtils.getSign(map, timeStamp));

        return AppUtils.getJson(mapHeader, map, timeStamp, null, null);
    }

    @Override
    public void getInitConfig(ResponseModel responseModel) {

        // Closes the dialog opened by loadQueryInitConfig, whether or not the call succeeded.
        dissDialog();

        if (responseModel.getRet().equals(StatusCodeUtils.SUCCESS)) {
            // Each value in the result map holds codename and codeid, and the outer keys are
            // ignored; a value missing either field throws NullPointerException on toString.
            Map<String, Map<String, Object>> map = (Map<String, Map<String, Object>>) responseModel.getResult();

            List<DtCode> list = new ArrayList<>();

            for (Map.Entry<String, Map<String, Object>> stringMapEntry : map.entrySet()) {
                DtCode dtCode = new DtCode();
                dtCode.setName(stringMapEntry.getValue().get("codename").toString());
                dtCode.setValue(stringMapEntry.getValue().get("codeid").toString());

                list.add(dtCode);
            }

            // Rows are inserted only into an empty table, so a non-empty table keeps its rows and
            // this list is dropped.
            if (mDtCodeDB.queryAll() == null || mDtCodeDB.queryAll().size() == 0) {
                mDtCodeDB.insertAll(list);
            }
        } else {
            // On failure the server's description is shown and nothing is stored.
            T.show(mContext, responseModel.getDesc());
        }
    }

    @Override
    public String queryApartmentHotelTypeCode() {

        Map<String, String> mapHeader = new HashMap<>();

        String timeStamp = ConstantUtils.sdf.format(new Date());

        Map<String, Object> map = new HashMap<>();
        map.put("key", "ApartmentHotelTypeCode");

        mapHeader.put("sign", SignUtils.getSign(map, timeStamp));

        return AppUtils.getJson(mapHeader, map, timeStamp, null, null);
    }

    @Override
    public void getApartmentHotelTypeCode(ResponseModel responseModel) {

        if (responseModel.getRet().equals(StatusCodeUtils.SUCCESS)) {
            Map<String, Map<String, Object>> map = (Map<String, Map<String, Object>>) responseModel.getResult();

            for (Map.Entry<String, Map<String, Object>> stringMapEntry : map.entrySet()) {
                HouseType mHouseType = new HouseType();
                mHouseType.setName(stringMapEntry.getValue().get("codename").toString());
                mHouseType.setCode(stringMapEntry.getValue().get("codeid").toString());

                listType.add(mHouseType);
            }

            // A fresh table is left as it is; a non-empty one is wiped, so insertAll writes the
            // full listType, including any entries getHotelHotelTypeCode has added.
            if (mHouseTypeDB.queryAll() == null || mHouseTypeDB.queryAll().size() == 0) {

            } else {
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

        String timeStamp = ConstantUtils.sdf.format(new Date());

        Map<String, Object> map = new HashMap<>();
        map.put("key", "HotelHotelTypeCode");

        mapHeader.put("sign", SignUtils.getSign(map, timeStamp));

        return AppUtils.getJson(mapHeader, map, timeStamp, null, null);
    }

    /**
     * Mirrors getApartmentHotelTypeCode for the HotelHotelTypeCode key and appends to the same
     * listType, so whichever response comes second stores both sets.
     */
    @Override
    public void getHotelHotelTypeCode(ResponseModel responseModel) {

        if (responseModel.getRet().equals(StatusCodeUtils.SUCCESS)) {
            Map<String, Map<String, Object>> map = (Map<String, Map<String, Object>>) responseModel.getResult();

            for (Map.Entry<String, Map<String, Object>> stringMapEntry : map.entrySet()) {
                HouseType mHouseType = new HouseType();
                mHouseType.setName(stringMapEntry.getValue().get("codename").toString());
                mHouseType.setCode(stringMapEntry.getValue().get("codeid").toString());

                listType.add(mHouseType);
            }

            if (mHouseTypeDB.queryAll() == null || mHouseTypeDB.queryAll().size() == 0) {

            } else {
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

        String timeStamp = ConstantUtils.sdf.format(new Date());

        Map<String, Object> map = new HashMap<>();
        map.put("key", "OrientationTypeCode");

        mapHeader.put("sign", SignUtils.getSign(map, timeStamp));

        return AppUtils.getJson(mapHeader, map, timeStamp, null, null);
    }

    @Override
    public void getOrientationTypeCode(ResponseModel responseModel) {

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

    @Override
    public String queryFacilityCode() {
        Map<String, String> mapHeader = new HashMap<>();

        String timeStamp = ConstantUtils.sdf.format(new Date());

        Map<String, Object> map = new HashMap<>();
        map.put("key", "FacilityCode");

        mapHeader.put("sign", SignUtils.getSign(map, timeStamp));

        return AppUtils.getJson(mapHeader, map, timeStamp, null, null);
    }

    @Override
    public void getFacilityCode(ResponseModel responseModel) {

        if (responseModel.getRet().equals(StatusCodeUtils.SUCCESS)) {
            Map<String, Map<String, Object>> map = (Map<String, Map<String, Object>>) responseModel.getResult();

            // Clearing first stops a later response from adding to the previous facilities.
            if (mDatas != null)
                mDatas.clear();

            for (Map.Entry<String, Map<String, Object>> stringMapEntry : map.entrySet()) {

                // AppUtils.isNotEmpty is true when upcodeid is present, so the facilities under a parent
                // are stored and the top-level ones are dropped.
                if (AppUtils.isNotEmpty(stringMapEntry.getValue().get("upcodeid"))) {
                    Facilities mFacilities = new Facilities();
                    mFacilities.setName(stringMapEntry.getValue().get("codename").toString());
                    mFacilities.setCode(stringMapEntry.getValue().get("codeid").toString());

                    mDatas.add(mFacilities);
                }
            }

            // The stored table is replaced as a whole: existing rows are removed, then the
            // filtered list is inserted.
            if (mFacilitiesDB.queryAll() == null || mFacilitiesDB.queryAll().size() == 0) {

            } else {
                mFacilitiesDB.deleteAll();
            }

            mFacilitiesDB.insertAll(mDatas);
        } else {
            T.show(mContext, responseModel.getDesc());
        }
    }

    /**
     * Exceptions from starting the request are printed and swallowed, so a failed lookup never
     * stops onCreate; the other load methods behave the same way.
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
        // Opens the progress dialog before the request; getInitConfig closes it.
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
        // The null checks cover an onCreate that stopped before creating the presenters; each
        // presenter is unsubscribed before being detached from this view.
        if (mInitCodePresenter != null) {
            mInitCodePresenter.unSubscribe();
            mInitCodePresenter.detachView();
        }
        if (mMoreScreenPresenter != null) {
            mMoreScreenPresenter.unSubscribe();
            mMoreScreenPresenter.detachView();
        }
    }
}
