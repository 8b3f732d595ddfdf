/*
 * Facility filter list: reuses the check box base, showing each facility's name and storing its
 * code.
 */
package com.draletia.product.yichao.ui.room_reservation.adapter;

import android.content.Context;

import com.draletia.product.yichao.model.Facilities;
import com.draletia.product.yichao.ui.room_reservation.activity.SeachActivity;

import java.util.List;

/**
 * The facility check boxes of the filter panel; the choice is kept in SeachActivity.listSSValue.
 */
public class RoomSSAdapter extends CodeCheckAdapter<Facilities> {

    public RoomSSAdapter(Context context, List<Facilities> mDatas) {
        // Takes the static array as it stands when the adapter is built.
        super(context, mDatas, SeachActivity.listSSValue);
    }

    @Override
    String getName(Facilities item) {
        return item.getName();
    }

    @Override
    String getCode(Facilities item) {
        return item.getCode();
    }
}
