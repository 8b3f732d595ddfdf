/*
 * Base for filter check lists. Subclasses say which fields of their item type give the label and
 * the code. Binding shows each item's label, sets the check from the shared array and writes the
 * code back when the box is toggled.
 */
package com.draletia.product.yichao.ui.room_reservation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import java.util.List;

/**
 * One check box per code entry of the filter panel. The choice lives in a static array of
 * SeachActivity, so it outlives the panel: slot position holds the code while checked and null
 * otherwise (only the first 50 rows have a slot). A null list shows no boxes.
 */
abstract class CodeCheckAdapter<E> extends RecyclerView.Adapter<CodeCheckAdapter.CheckViewHolder> {
    private Context mContext;
    private List<E> mDatas;
    /**
     * This is the array passed in, not a copy. Writes go straight into the caller's array, and if
     * the caller later replaces its array, this adapter does not see the new one.
     */
    private String[] mValues;

    CodeCheckAdapter(Context context, List<E> mDatas, String[] values) {
        this.mContext = context;
        this.mDatas = mDatas;
        this.mValues = values;
    }

    /**
     * The label shown next to the box.
     */
    abstract String getName(E item);

    /**
     * The value stored in the slot while the box is checked.
     */
    abstract String getCode(E item);

    @Override
    public CheckViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CheckBox cb = new CheckBox(mContext);
        cb.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new CheckViewHolder(cb);
    }

    @Override
    public void onBindViewHolder(CheckViewHolder holder, final int position) {
        final E item = mDatas.get(position);
        holder.itemCb.setText(getName(item));
        // The old listener is dropped first, so showing the stored state writes nothing back.
        holder.itemCb.setOnCheckedChangeListener(null);
        // Checked exactly when the row has a slot and that slot is non-null, so rows past the
        // array end always start unchecked.
        holder.itemCb.setChecked(position < mValues.length && mValues[position] != null);
        holder.itemCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Example: checking row 2 stores getCode of item 2 in mValues[2], and unchecking
                // sets it back to null. A row past the end can be toggled but records nothing.
                if (position < mValues.length) {
                    mValues[position] = isChecked ? getCode(item) : null;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    static class CheckViewHolder extends RecyclerView.ViewHolder {
        CheckBox itemCb;

        CheckViewHolder(CheckBox itemView) {
            super(itemView);
            itemCb = itemView;
        }
    }
}
