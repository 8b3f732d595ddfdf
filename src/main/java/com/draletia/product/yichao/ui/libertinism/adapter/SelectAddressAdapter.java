/*
 * Lists saved customer addresses as rows with a radio button, name, phone and address, and checks
 * the row whose address id matches the address given at construction. Edit, delete and whole-row
 * taps all call the same MvpView.onItemClick with the row position, so the receiver tells the
 * actions apart by the view it is given. The list is stored as given and only read.
 */
package com.draletia.product.yichao.ui.libertinism.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.draletia.product.yichao.R;
import com.draletia.product.yichao.model.CustomerAddress;
import com.draletia.product.yichao.utils.AppUtils;
import com.draletia.product.yichao.view.MvpView;

import java.util.List;

public class SelectAddressAdapter extends RecyclerView.Adapter<SelectAddressAdapter.SelectAddressViewHolder> {
    private Context mContext;
    private List<CustomerAddress> mDatas;
    private MvpView mvpView;
    /**
     * The address to show as checked; when null, every row is unchecked.
     */
    private CustomerAddress mCustomerAddress;

    public SelectAddressAdapter(Context mContext, List<CustomerAddress> mDatas, MvpView mvpView,CustomerAddress mCustomerAddress) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.mvpView = mvpView;
        this.mCustomerAddress=mCustomerAddress;
    }

    @Override
    public SelectAddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SelectAddressViewHolder holder=new SelectAddressViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.layout_item_select_address, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final SelectAddressViewHolder holder, final int position) {

        // Rows match by address id with equals, so the selected address need not be the same
        // object as the list entry; its id must be non-null whenever it is set. Both branches
        // write the state, because a recycled holder keeps its last checked value.
        if(mCustomerAddress!=null&&mCustomerAddress.getAddressid().equals(mDatas.get(position).getAddressid())){
            holder.itemSelAddressRb.setChecked(true);
        } else {
            holder.itemSelAddressRb.setChecked(false);
        }

        // Empty or missing values leave the text view untouched, so it keeps whatever text it held
        // before this bind.
        if(AppUtils.isNotEmpty(mDatas.get(position).getAddress())){
            holder.itemSelAddressAddress.setText(mDatas.get(position).getAddress().toString());
        }

        if(AppUtils.isNotEmpty(mDatas.get(position).getCustomername())){
            holder.itemSelAddressName.setText(mDatas.get(position).getCustomername().toString());
        }

        if(AppUtils.isNotEmpty(mDatas.get(position).getPhoneno())){
            holder.itemSelAddressPhone.setText(mDatas.get(position).getPhoneno().toString());
        }

        // The edit, delete and root listeners all pass the same position; the view argument is the
        // clicked edit text, delete text or root layout.
        holder.itemSelAddressEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mvpView.onItemClick(view,position);
            }
        });

        holder.itemSelAddressDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mvpView.onItemClick(view,position);
            }
        });

        holder.itemSelAddressRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mvpView.onItemClick(view,position);
            }
        });

    }


    @Override
    public int getItemCount() {
        // Returns 0 for a null list instead of throwing.
        return mDatas!=null?mDatas.size():0;
    }

    public class SelectAddressViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_sel_address_rb)
        RadioButton itemSelAddressRb;
        @BindView(R.id.item_sel_address_name)
        TextView itemSelAddressName;
        @BindView(R.id.item_sel_address_phone)
        TextView itemSelAddressPhone;
        @BindView(R.id.item_sel_address_address)
        TextView itemSelAddressAddress;
        @BindView(R.id.item_sel_address_edit)
        TextView itemSelAddressEdit;
        @BindView(R.id.item_sel_address_delete)
        TextView itemSelAddressDelete;
        @BindView(R.id.item_sel_address_root)
        LinearLayout itemSelAddressRoot;
        public SelectAddressViewHolder(View itemView) {
            super(itemView);
            // Binding here means each holder resolves its views once, when onCreateViewHolder
            // inflates the row, and not on every rebind.
            ButterKnife.bind(this, itemView);
        }
    }
}
