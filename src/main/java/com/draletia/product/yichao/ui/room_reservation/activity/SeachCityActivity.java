/*
 * Lets the user pick a city for room reservation from an indexed list, with a search overlay on
 * top of it. The city names come from the data-dictionary table DtCodeDB, which initView reads
 * once into listCode. initDatas turns them into CityEntity rows that feed both the IndexableLayout
 * adapter and SearchFragment. Typing in the SearchView shows the fragment and passes it the text,
 * and clearing the text hides it again. A pick from the list or from the MvpView callback is
 * looked up by name in listCode. Its value and name are then written to RoomReservationFragment's
 * static cityCode and cityName before the screen finishes.
 */
package com.draletia.product.yichao.ui.room_reservation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draletia.product.yichao.R;
import com.draletia.product.yichao.base.BaseActivity;
import com.draletia.product.yichao.model.CityEntity;
import com.draletia.product.yichao.model.DtCode;
import com.draletia.product.yichao.model.db.DtCodeDB;
import com.draletia.product.yichao.ui.room_reservation.adapter.CityAdapter;
import com.draletia.product.yichao.ui.room_reservation.fragment.RoomReservationFragment;
import com.draletia.product.yichao.ui.room_reservation.fragment.SearchFragment;
import com.draletia.product.yichao.view.MvpView;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.EntityWrapper;
import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

/**
 * 城市搜索
 */
public class SeachCityActivity extends BaseActivity {
    @BindView(R.id.searchview)
    SearchView searchview;
    @BindView(R.id.indexableLayout)
    IndexableLayout indexableLayout;
    @BindView(R.id.header_center)
    TextView headerCenter;
    private Context mContext;
    private MvpView mvpView;
    private SearchFragment searchFragment;
    private DtCodeDB mDtCodeDB;//数据字典表工具类
    /**
     * Loaded once in initView; it is both the source of the displayed names and the lookup table
     * that maps a chosen name back to its code value.
     */
    private List<DtCode> listCode;//数据字典表list
    /**
     * Shared with SearchFragment through bindDatas, so the search runs over the same rows the
     * index shows.
     */
    private List<CityEntity> mDatas;// 定义全局城市列表

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    //初始化参数
    private void initView() {
        setContentView(R.layout.activity_seach_city);
        ButterKnife.bind(this);
        searchFragment = (SearchFragment) getSupportFragmentManager().findFragmentById(R.id.search_fragment);
        this.mContext = this;
        // The activity is itself the MvpView handed to SearchFragment in the index callback below.
        this.mvpView = this;
        mDtCodeDB = DtCodeDB.getInstance(mContext);
        listCode = mDtCodeDB.queryAll();
        headerCenter.setText("选择城市");

        // 给IndexableLayout设置LayoutManager
        indexableLayout.setLayoutManager(new LinearLayoutManager(this));

        // 初始化普通的Adapter,然后给RecyclerView设置这个Adapter,其用法和RecyclerView的Adapter一样
        CityAdapter adapter = new CityAdapter(this);
        indexableLayout.setAdapter(adapter);

        // 设置数据集合
        mDatas = initDatas();
        //设置比较模式
        indexableLayout.setCompareMode(0);
        //绑定数据
        adapter.setDatas(mDatas, new IndexableAdapter.IndexCallback<CityEntity>() {
            @Override
            public void onFinished(List<EntityWrapper<CityEntity>> datas) {
                // Runs only after the adapter has finished building its index, so the fragment
                // gets its data once the list is ready.
                searchFragment.bindDatas(mDatas, SeachCityActivity.this.mvpView);
            }
        });

        //设置完Adapter后，使用悬浮指示器
        indexableLayout.setOverlayStyle_Center(); //中间显示指示器

        //点击事件监听
        adapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<CityEntity>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, CityEntity entity) {
                // Matches by display name; a name with no entry in listCode leaves cityCode and
                // cityName untouched and the screen open.
                for (DtCode dtCode : listCode) {
                    if (entity.getName().equals(dtCode.getName())) {
                        RoomReservationFragment.cityCode = dtCode.getValue();
                        RoomReservationFragment.cityName = dtCode.getName();
                        finish();
                    }
                }
            }
        });
        //初始化搜索事件
        initSearch();
    }

    //城市列表添加数据
    private List<CityEntity> initDatas() {
        List<CityEntity> list = new ArrayList<>();
        // A null or empty table yields an empty list, so the index shows no rows instead of
        // failing; three codes give three entities in the same order.
        if (listCode!=null&&listCode.size() != 0) {
            for (DtCode dtCode : listCode) {
                CityEntity cityEntity = new CityEntity();
                cityEntity.setName(dtCode.getName());
                list.add(cityEntity);
            }
        }
        return list;
    }

    //初始化搜索事件
    private void initSearch() {
        // Starts hidden so the indexed list is what shows first.
        getSupportFragmentManager().beginTransaction().hide(searchFragment).commit();
        searchview.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Whitespace-only text counts as empty, so typing two spaces hides the results;
                // the isHidden checks avoid committing a transaction that would not change
                // anything.
                if (newText.trim().length() > 0) {
                    if (searchFragment.isHidden()) {
                        getSupportFragmentManager().beginTransaction().show(searchFragment).commit();
                    }
                } else {
                    if (!searchFragment.isHidden()) {
                        getSupportFragmentManager().beginTransaction().hide(searchFragment).commit();
                    }
                }
                searchFragment.bindQueryText(newText);
                return false;
            }
        });
    }

    //点击关闭
    @OnClick(R.id.header_left_img)
    public void onViewClicked() {
        // Routing the close button through onBackPressed means a first tap closes open search
        // results, and a second tap leaves the screen.
        onBackPressed();
    }

    @Override
    public void onItemClick(View view, String name) {
        for (DtCode dtCode : listCode) {
            if (name.equals(dtCode.getName())) {
                RoomReservationFragment.cityCode = dtCode.getValue();
                RoomReservationFragment.cityName = dtCode.getName();
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (!searchFragment.isHidden()) {
            searchview.setQuery(null, false);
            getSupportFragmentManager().beginTransaction().hide(searchFragment).commit();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 启动页面的传参接口方法
     */

    public static void startActivity(Context context) {
        // No extras are passed; the chosen city goes back through RoomReservationFragment's static
        // fields, not through an activity result.
        Intent intent = new Intent(context, SeachCityActivity.class);
        context.startActivity(intent);
    }
}
