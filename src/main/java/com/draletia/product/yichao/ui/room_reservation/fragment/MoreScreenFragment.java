/*
 * Builds the "more filters" panel of the room search: two three-column grids of facilities and
 * room types loaded from their local databases, and a price range slider. The slider runs from 0
 * to 5000 and starts at the range held in SeachActivity when one has been chosen. Each slider move
 * writes the new bound back into SeachActivity's static begin and end prices, which are shared
 * with the rest of the search screens, and shows it in a text view.
 */
package com.draletia.product.yichao.ui.room_reservation.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.draletia.product.yichao.R;
import com.draletia.product.yichao.base.BaseFragment;
import com.draletia.product.yichao.model.Facilities;
import com.draletia.product.yichao.model.HouseType;
import com.draletia.product.yichao.model.db.FacilitiesDB;
import com.draletia.product.yichao.model.db.HouseTypeDB;
import com.draletia.product.yichao.other.MaterialRangeSlider;
import com.draletia.product.yichao.ui.room_reservation.activity.SeachActivity;
import com.draletia.product.yichao.ui.room_reservation.adapter.RoomSSAdapter;
import com.draletia.product.yichao.ui.room_reservation.adapter.RoomTypeAdapter;
import com.draletia.product.yichao.ui.widget.RangeView;

import java.util.List;

public class MoreScreenFragment extends BaseFragment implements MaterialRangeSlider.RangeSliderListener {


    Unbinder unbinder;
    @BindView(R.id.more_screen_type_recyclerview)
    RecyclerView moreScreenTypeRecyclerview;
    @BindView(R.id.more_screen_ss_recyclerview)
    RecyclerView moreScreenSsRecyclerview;
    @BindView(R.id.fragment_more_screen_range_view)
    RangeView fragmentMoreScreenRangeView;
    @BindView(R.id.fragment_more_screen_min)
    TextView fragmentMoreScreenMin;
    @BindView(R.id.fragment_more_screen_max)
    TextView fragmentMoreScreenMax;
    @BindView(R.id.fragment_more_screen_price_slider)
    MaterialRangeSlider fragmentMoreScreenPriceSlider;

    /**
     * Latest slider positions reported by the position callbacks, kept apart from the price
     * values.
     */
    private int minPosition = 0;
    private int maxPosition = 0;


    private RoomSSAdapter adapter;
    private RoomTypeAdapter adapterType;
    private List<Facilities> mDatas;
    private FacilitiesDB mFacilitiesDB;

    private List<HouseType> listType;
    private HouseTypeDB mHouseTypeDB;

    public MoreScreenFragment() {
        // Required empty public constructor
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_more_screen, container, false);
        // Views must be bound before initView, which uses the recycler views and the slider
        // directly.
        unbinder = ButterKnife.bind(this, view);
        initView();

        return view;
    }

    private void initView() {
        mFacilitiesDB = FacilitiesDB.getInstance(getActivity());
        mHouseTypeDB = HouseTypeDB.getInstance(getActivity());

        // queryAll runs twice here, once for the null check and once for the size; when the table
        // is empty or null, mDatas stays null and the facilities adapter gets null.
        if (mFacilitiesDB.queryAll() == null || mFacilitiesDB.queryAll().size() == 0) {

        } else {
            mDatas = mFacilitiesDB.queryAll();
        }

        // Same rule for room types: with no rows, listType stays null when passed to its adapter.
        if (mHouseTypeDB.queryAll() == null || mHouseTypeDB.queryAll().size() == 0) {

        } else {
            listType = mHouseTypeDB.queryAll();
        }

        adapter = new RoomSSAdapter(getActivity(), mDatas);
        // Three columns, laid out vertically, for the facility chips; room types below use the
        // same layout.
        moreScreenSsRecyclerview.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        moreScreenSsRecyclerview.setAdapter(adapter);

        adapterType = new RoomTypeAdapter(getActivity(), listType);
        moreScreenTypeRecyclerview.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        moreScreenTypeRecyclerview.setAdapter(adapterType);

        // The listener is attached before the limits are set, so any callbacks the slider fires
        // during setup already reach this fragment and SeachActivity.
        fragmentMoreScreenPriceSlider.setRangeSliderListener(this);
        fragmentMoreScreenPriceSlider.setMin(0);
        // Slider limits are 0 to 5000; the values written to SeachActivity come from this range.
        fragmentMoreScreenPriceSlider.setMax(5000);
        // -2 marks a price range that has not been chosen yet
        if (SeachActivity.beginPrice != -2 && SeachActivity.endPrice != -2) {
            // Both bounds must have been chosen: if either is still -2, the slider keeps its
            // default position.
            fragmentMoreScreenPriceSlider.setStartingMinMax(SeachActivity.beginPrice, SeachActivity.endPrice);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onMaxChanged(int newValue) {
        // The new upper price goes straight into SeachActivity, so every screen that reads
        // endPrice sees it at once.
        SeachActivity.endPrice = newValue;
        fragmentMoreScreenMax.setText("" + newValue);

    }

    @Override
    public void onMinChanged(int newValue) {
        // The new lower price is shared the same way through SeachActivity.beginPrice and shown
        // with a "¥" prefix.
        SeachActivity.beginPrice = newValue;
        fragmentMoreScreenMin.setText("¥" + newValue);

    }

    @Override
    public void onMaxChangedPosition(int newValue) {
        // Stored for later use; it does not change the prices or labels.
        maxPosition = newValue;
    }

    @Override
    public void onMinChangedPosition(int newValue) {
        minPosition = newValue;
    }
}
