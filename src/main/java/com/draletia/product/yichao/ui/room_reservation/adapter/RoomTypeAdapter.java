/*
 * House type filter list: reuses the check box base, showing each type's name and storing its
 * code.
 */
package com.draletia.product.yichao.ui.room_reservation.adapter;

import android.content.Context;

import com.draletia.product.yichao.model.HouseType;
import com.draletia.product.yichao.ui.room_reservation.activity.SeachActivity;

import java.util.List;

/**
 * The house type check boxes of the filter panel; the choice is kept in SeachActivity.listTypeValue.
 */
public class RoomTypeAdapter extends CodeCheckAdapter<HouseType> {

    public RoomTypeAdapter(Context context, List<HouseType> mDatas) {
        // Takes the static array as it stands when the adapter is built.
        super(context, mDatas, SeachActivity.listTypeValue);
    }

    @Override
    String getName(HouseType item) {
        return item.getName();
    }

    @Override
    String getCode(HouseType item) {
        return item.getCode();
    }
}
