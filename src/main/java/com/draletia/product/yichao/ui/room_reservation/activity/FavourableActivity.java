/*
 * Shows a list of special offers and opens the tapped one in FavourableInfoActivity. initView
 * inflates the layout, attaches a FavourablePresenter, shows a progress dialog and starts the list
 * request. It then hands mDatas to a FavourableAdapter. As a FavourableView, the activity builds
 * the signed request body in favourableList and receives the reply in getFavourableList. That
 * method refills mDatas in place and refreshes the adapter. onDestroy unsubscribes and detaches
 * the presenter.
 */
package com.draletia.product.yichao.ui.room_reservation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.draletia.product.yichao.R;
import com.draletia.product.yichao.base.BaseActivity;
import com.draletia.product.yichao.model.ResponseModel;
import com.draletia.product.yichao.presenter.FavourablePresenter;
import com.draletia.product.yichao.ui.room_reservation.adapter.FavourableAdapter;
import com.draletia.product.yichao.utils.AppUtils;
import com.draletia.product.yichao.utils.ConstantUtils;
import com.draletia.product.yichao.utils.SignUtils;
import com.draletia.product.yichao.utils.StatusCodeUtils;
import com.draletia.product.yichao.view.FavourableView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FavourableActivity extends BaseActivity implements FavourableView {

    @BindView(R.id.header_left_img)
    ImageView headerLeftImg;
    @BindView(R.id.header_center)
    TextView headerCenter;
    @BindView(R.id.favourable_recyclerview)
    RecyclerView favourableRecyclerview;
    private Context mContext;
    private FavourablePresenter mFavourablePresenter;
    /**
     * The adapter holds this same list object. getFavourableList clears and refills it rather than
     * assigning a new list, since a new list would leave the adapter showing the old one.
     */
    private List<Map<String, Object>> mDatas;
    private FavourableAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        setContentView(R.layout.activity_favourable);
        // bind must follow setContentView, because it looks the annotated views up in the layout
        // that call inflated.
        ButterKnife.bind(this);
        headerCenter.setText(getString(R.string.special_offer));
        mContext = this;
        mDatas = new ArrayList<>();

        mFavourablePresenter = new FavourablePresenter();
        // The presenter is attached to this view before loadFavourableList starts the request.
        mFavourablePresenter.attachView(this);

        loadFavourableList();
        initData();
        adapter = new FavourableAdapter(mContext, mDatas, this);
        favourableRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        favourableRecyclerview.setAdapter(adapter);

    }

    private void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mFavourablePresenter) {
            mFavourablePresenter.unSubscribe();
            mFavourablePresenter.detachView();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes mDatas directly, so this relies on the adapter showing rows in list
        // order.
        FavourableInfoActivity.startActivity(mContext, mDatas.get(position));
    }

    @OnClick(R.id.header_left_img)
    public void onViewClicked() {
        finish();
    }

    /**
     * The request carries no parameters. The sign is computed over an empty map and the current
     * time formatted by ConstantUtils.sdf. The same date string is then passed to
     * AppUtils.getJson, so the signature and the body share one timestamp.
     */
    @Override
    public String favourableList() {
        Map<String, String> mapHeader = new HashMap<>();
        String date = ConstantUtils.sdf.format(new Date());

        Map<String, Object> map = new HashMap<>();
        mapHeader.put("sign", SignUtils.getSign(map, date));
        return AppUtils.getJson(mapHeader, map, date, null, null);
    }

    @Override
    public void getFavourableList(ResponseModel responseModel) {
        // The dialog opened in loadFavourableList is dismissed on both the success and the failure
        // branch.
        dissDialog();
        if (responseModel.getRet().equals(StatusCodeUtils.SUCCESS)) {
            // The result is turned back into JSON text with toString and parsed into a list of
            // maps. In these maps, Gson represents untyped JSON numbers as Double.
            List<Map<String, Object>> list = AppUtils.gson
                    .fromJson(responseModel.getResult().toString(),
                            new TypeToken<List<Map<String, Object>>>() {
                            }.getType());
            if (null != mDatas) mDatas.clear();
            mDatas.addAll(list);
            adapter.notifyDataSetChanged();
        } else {
            // On a non-success ret, the list and adapter stay unchanged and only the server's desc
            // text is shown.
            com.draletia.product.yichao.utils.T.show(mContext, responseModel.getDesc());
        }
    }

    private void loadFavourableList() {
        showDialog(mContext);
        // An exception thrown while starting the request is printed and not rethrown.
        try {
            mFavourablePresenter.favourableList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The Intent carries no extras; this screen loads its data itself.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, FavourableActivity.class);
        context.startActivity(intent);
    }
}
