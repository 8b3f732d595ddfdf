/*
 * Shows a shopping cart as one RecyclerView row per shop id in mDatas, building that shop's cart
 * entries in code at bind time as swipeable rows sized with the layout params of template views
 * from the inflated item layout. onBindViewHolder queries BuyCarInfoDB for the shop's entries,
 * calls initLP for each, then derives the shop checkbox from the entry checkboxes. Entry
 * checkboxes, quantity buttons and the delete action write their change to BuyCarInfoDB, recompute
 * the cart total into tvPrice and sync the shop and select-all boxes. The fields isChecked, flag,
 * checkedAll and num are scratch state shared by all rows and reset after each use.
 */
package com.draletia.product.yichao.ui.libertinism.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.draletia.product.yichao.R;
import com.draletia.product.yichao.model.BuyCarInfo;
import com.draletia.product.yichao.model.db.BuyCarInfoDB;
import com.draletia.product.yichao.other.SwipeLayout;
import com.draletia.product.yichao.ui.libertinism.activity.BuyCarActivity;
import com.draletia.product.yichao.utils.AppUtils;
import com.draletia.product.yichao.utils.ImageUtils;

import java.util.List;

public class BuyCarAdapter extends RecyclerView.Adapter<BuyCarAdapter.BuyCarViewHolder> {

    /**
     * Scratch quantity shared by the quantity buttons of every row. Each click reloads it from its
     * own entry before changing it.
     */
    private int num = 0;
    /**
     * Scratch result for "every entry box in one shop row is checked". It starts true, any
     * unchecked box clears it, and it is set back to true right after being applied, so the next
     * check starts fresh.
     */
    private boolean isChecked = true;
    /**
     * While this is false, the shop checkbox listener does nothing. Code can then set the shop box
     * without pushing that state down to every entry box.
     */
    private boolean flag = true;
    /**
     * Scratch result for "no entry in the database is unchecked". It is reset to true right after
     * being written to cbAll.
     */
    private boolean checkedAll = true;
    private Context mContext;
    /**
     * Shop ids, one per row. This is the caller's own list, so when the delete action removes an
     * id, the caller sees the removal too.
     */
    private List<String> mDatas;
    private BuyCarInfoDB mBuyCarInfoDB;
    /**
     * Latest results of queryBuyCarInfo, reloaded before each total is summed.
     */
    private List<BuyCarInfo> buyCarInfoList;
    private List<BuyCarInfo> mList;
    /**
     * Select-all checkbox and total-price label passed in by the caller. The entry listeners below
     * update them whenever an entry changes.
     */
    private CheckBox cbAll;
    private TextView tvPrice;

    public BuyCarAdapter(Context context, List<String> datas, BuyCarInfoDB buyCarInfoDB, CheckBox cb, TextView price) {
        mContext = context;
        mDatas = datas;
        mBuyCarInfoDB = buyCarInfoDB;
        cbAll = cb;
        tvPrice = price;
    }

    @Override
    public BuyCarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the template layout is inflated here. The entry rows are added on every bind in
        // onBindViewHolder.
        BuyCarViewHolder holder = new BuyCarViewHolder(
                LayoutInflater.from(mContext).inflate(R.layout.layout_item_buy_car, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(BuyCarViewHolder holder, final int position) {

        // A recycled holder still holds entry rows from its previous shop, so they are removed
        // before this shop's entries are added.
        holder.itemBuyCarLl.removeAllViews();
        holder.itemBuyCarTitleRb.setTextSize(16);
        // Entries are looked up by this row's shop id, and the shop name comes from the first
        // entry. A null or empty result adds no entry rows and leaves the title text unchanged.
        List<BuyCarInfo> buyCarInfoList = mBuyCarInfoDB.queryBuyCarInfoShopId(mDatas.get(position));
        if (buyCarInfoList != null && buyCarInfoList.size() != 0) {
            holder.itemBuyCarTitleRb.setText(buyCarInfoList.get(0).getShopName());
            for (int i = 0; i < buyCarInfoList.size(); i++) {
                // Entries whose shop id does not equal this row's id get no entry row.
                if (buyCarInfoList.get(i).getShopId().equals(mDatas.get(position))) {
                    initLP(holder, buyCarInfoList.get(i), position);
                }
            }
        }
        for (int i = 0; i < holder.itemBuyCarLl.getChildCount(); i++) {
            // The path goes from the SwipeLayout to its first child LinearLayout, then to that
            // child's first child, which is the entry checkbox. It only works because initLP adds
            // the views in that order.
            if (!((CheckBox) ((LinearLayout) ((SwipeLayout) holder.itemBuyCarLl.getChildAt(i)).getChildAt(0)).getChildAt(0)).isChecked()) {
                isChecked = false;
            }
        }
        // With no entries the loop never clears isChecked, so the shop box ends up checked. The
        // earlier binding's listener is dropped first, so this does not push the state down.
        holder.itemBuyCarTitleRb.setOnCheckedChangeListener(null);
        // For example, with three entries of which one is unchecked, the loop leaves isChecked
        // false and the shop box shows unchecked. The field is then reset for the next row.
        holder.itemBuyCarTitleRb.setChecked(isChecked);
        isChecked = true;
        holder.itemBuyCarTitleRb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // flag is false only while an entry listener sets this box itself, and then the
                // change stays local. Otherwise checking or unchecking the shop box sets every
                // entry box the same way. Each entry box whose state actually changes fires its
                // own listener, which updates the database and the totals.
                if (flag) {
                    if (isChecked) {
                        for (int i = 0; i < holder.itemBuyCarLl.getChildCount(); i++) {
                            ((CheckBox) ((LinearLayout) ((SwipeLayout) holder.itemBuyCarLl.getChildAt(i))
                                    .getChildAt(0)).getChildAt(0)).setChecked(true);
                        }
                    } else {
                        for (int i = 0; i < holder.itemBuyCarLl.getChildCount(); i++) {
                            ((CheckBox) ((LinearLayout) ((SwipeLayout) holder.itemBuyCarLl.getChildAt(i))
                                    .getChildAt(0)).getChildAt(0)).setChecked(false);
                        }
                    }
                }
            }
        });
    }

    /**
     * 布局加载
     */
    private void initLP(BuyCarViewHolder holder, final BuyCarInfo mBuyCarInfo, final int position) {

        //滑动布局
        LinearLayout.LayoutParams lpBuyCarItemSl = (LinearLayout.LayoutParams) holder.itemBuyCarItemSl.getLayoutParams();
        // Builds one entry row: a SwipeLayout whose first child is the item line and whose second
        // child is the delete panel. The item line holds the checkbox first, then the image with
        // title, spec and line price, then the quantity controls. The row is appended to the
        // shop's container. Each new view takes its layout params from the matching template view
        // in the holder, so sizes come from the item layout. The checkbox-first, item-line-first
        // order is the child-index path that onBindViewHolder and the entry listener use to find
        // entry checkboxes.
        SwipeLayout slBuyCarItemSl = new SwipeLayout(mContext);
        slBuyCarItemSl.setLayoutParams(lpBuyCarItemSl);

        //布局
        LinearLayout.LayoutParams lpBuyCarItemLl = (LinearLayout.LayoutParams) holder.itemBuyCarItemLl.getLayoutParams();
        LinearLayout llBuyCarItemLl = new LinearLayout(mContext);
        llBuyCarItemLl.setLayoutParams(lpBuyCarItemLl);

        //Rb
        LinearLayout.LayoutParams lpBuyCarRb = (LinearLayout.LayoutParams) holder.itemBuyCarRb.getLayoutParams();
        final CheckBox rbBuyCarRb = new CheckBox(mContext);
        rbBuyCarRb.setLayoutParams(lpBuyCarRb);

        // A stored isChecked of 1 checks the box and 0 leaves it unchecked; any other value leaves
        // the new box at its default unchecked state. This runs before the listener is attached,
        // so restoring the stored state writes nothing back.
        switch (mBuyCarInfo.getIsChecked()) {
            case 0:
                rbBuyCarRb.setChecked(false);
                break;
            case 1:
                rbBuyCarRb.setChecked(true);
                break;
        }


        rbBuyCarRb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                // The total sums price × quantity over each checked entry from queryBuyCarInfo.
                // For example, price "12.5" with quantity 2 (checked) and "3" with quantity 1
                // (unchecked) give 25.0, shown as "25.0".
                if (checked) {
                    mBuyCarInfo.setIsChecked(1);
                    mBuyCarInfoDB.update(mBuyCarInfo);

                    buyCarInfoList = mBuyCarInfoDB.queryBuyCarInfo();
                    double dPrice = 0;
                    for (BuyCarInfo buyCarInfo : buyCarInfoList) {
                        if (buyCarInfo.getIsChecked() == 1) {
                            dPrice += Double.valueOf(buyCarInfo.getPrice()) * buyCarInfo.getNum();
                        }
                    }
                    tvPrice.setText("" + dPrice);

                    // Select-all is checked only when no returned entry has isChecked 0. An empty
                    // result leaves it checked.
                    mList = mBuyCarInfoDB.queryBuyCarInfo();
                    for (BuyCarInfo buyCarInfo : mList) {
                        if (buyCarInfo.getIsChecked() == 0) {
                            checkedAll = false;
                        }
                    }
                    cbAll.setChecked(checkedAll);
                    checkedAll = true;
                    for (int i = 0; i < holder.itemBuyCarLl.getChildCount(); i++) {
                        if (!((CheckBox) ((LinearLayout) ((SwipeLayout) holder.itemBuyCarLl.getChildAt(i))
                                .getChildAt(0)).getChildAt(0)).isChecked()) {
                            isChecked = false;
                        }
                    }
                    // flag is lowered so that setting the shop box here does not cascade back into
                    // every entry box of the shop.
                    flag = false;
                    holder.itemBuyCarTitleRb.setChecked(isChecked);
                    isChecked = true;
                    flag = true;
                } else {
                    mBuyCarInfo.setIsChecked(0);
                    mBuyCarInfoDB.update(mBuyCarInfo);

                    buyCarInfoList = mBuyCarInfoDB.queryBuyCarInfo();
                    double dPrice = 0;
                    for (BuyCarInfo buyCarInfo : buyCarInfoList) {
                        if (buyCarInfo.getIsChecked() == 1) {
                            dPrice += Double.valueOf(buyCarInfo.getPrice()) * buyCarInfo.getNum();
                        }
                    }
                    tvPrice.setText("" + dPrice);
                    // One unchecked entry means neither the shop nor the whole cart can be fully
                    // selected, so both boxes are cleared directly without scanning.
                    flag = false;
                    holder.itemBuyCarTitleRb.setChecked(false);
                    // BuyCarActivity.isCb is false only while cbAll is being unchecked, and is set
                    // back to true right after.
                    BuyCarActivity.isCb = false;
                    cbAll.setChecked(false);
                    BuyCarActivity.isCb = true;
                    flag = true;
                }
            }
        });
        //水平布局
        LinearLayout.LayoutParams lpBuyCarLlH = (LinearLayout.LayoutParams) holder.itemBuyCarLlH.getLayoutParams();
        LinearLayout llBuyCarLlH = new LinearLayout(mContext);
        llBuyCarLlH.setLayoutParams(lpBuyCarLlH);

        //Img
        LinearLayout.LayoutParams lpBuyCarImg = (LinearLayout.LayoutParams) holder.itemBuyCarImg.getLayoutParams();
        ImageView imgBuyCarImg = new ImageView(mContext);
        imgBuyCarImg.setLayoutParams(lpBuyCarImg);
        imgBuyCarImg.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // With an empty path the image view stays blank; otherwise loading is passed to
        // ImageUtils.
        if (AppUtils.isNotEmpty(mBuyCarInfo.getPath())) {
            ImageUtils.showImg(mContext, mBuyCarInfo.getPath(), imgBuyCarImg);
        }

        //垂直布局
        LinearLayout.LayoutParams lpBuyCarLlV = (LinearLayout.LayoutParams) holder.itemBuyCarLlV.getLayoutParams();
        LinearLayout llBuyCarLlV = new LinearLayout(mContext);
        llBuyCarLlV.setLayoutParams(lpBuyCarLlV);
        llBuyCarLlV.setOrientation(LinearLayout.VERTICAL);

        //title
        LinearLayout.LayoutParams lpBuyCarTitle = (LinearLayout.LayoutParams) holder.itemBuyCarTitle.getLayoutParams();
        TextView tvBuyCarTitle = new TextView(mContext);
        tvBuyCarTitle.setLayoutParams(lpBuyCarTitle);
        tvBuyCarTitle.setTextColor(mContext.getResources().getColor(R.color.color_333));
        tvBuyCarTitle.setTextSize(16);
        TextPaint tp = tvBuyCarTitle.getPaint();
        tp.setFakeBoldText(true);
        if (AppUtils.isNotEmpty(mBuyCarInfo.getTradeName())) {
            tvBuyCarTitle.setText(mBuyCarInfo.getTradeName());
        }
        //type
        LinearLayout.LayoutParams lpBuyCarType = (LinearLayout.LayoutParams) holder.itemBuyCarType.getLayoutParams();
        TextView tvBuyCarType = new TextView(mContext);
        tvBuyCarType.setLayoutParams(lpBuyCarType);
        tvBuyCarType.setTextSize(14);
        tvBuyCarType.setTextColor(mContext.getResources().getColor(R.color.color_666));
        if (AppUtils.isNotEmpty(mBuyCarInfo.getStandard())) {
            tvBuyCarType.setText("规格：" + mBuyCarInfo.getStandard());
        }
        //price
        LinearLayout.LayoutParams lpBuyCarPrice = (LinearLayout.LayoutParams) holder.itemBuyCarPrice.getLayoutParams();
        final TextView tvBuyCarPrice = new TextView(mContext);
        tvBuyCarPrice.setLayoutParams(lpBuyCarPrice);
        tvBuyCarPrice.setTextSize(18);
        tvBuyCarPrice.setTextColor(mContext.getResources().getColor(R.color.color_f79d00));
        if (AppUtils.isNotEmpty(mBuyCarInfo.getPrice())) {
            // The line price is unit price times quantity. For example, "12.5" × 2 gives 25.0, and
            // the label shows "¥ " followed by AppUtils.toBigDecimal of "25.0".
            tvBuyCarPrice.setText("¥ " + AppUtils.toBigDecimal("" + Double.valueOf(mBuyCarInfo.getPrice()) * mBuyCarInfo.getNum()));
        }

        //num
        LinearLayout.LayoutParams lpBuyCarNumLl = (LinearLayout.LayoutParams) holder.itemBuyCarNumLl.getLayoutParams();
        LinearLayout LlBuyCarNum = new LinearLayout(mContext);
        LlBuyCarNum.setLayoutParams(lpBuyCarNumLl);
        LlBuyCarNum.setBackgroundResource(R.mipmap.nu);
        //c
        LinearLayout.LayoutParams lpBuyCarNumC = (LinearLayout.LayoutParams) holder.itemBuyCarNumC.getLayoutParams();
        final TextView tvBuyCarNumC = new TextView(mContext);
        tvBuyCarNumC.setLayoutParams(lpBuyCarNumC);
        tvBuyCarNumC.setTextSize(16);
        if (AppUtils.isNotEmpty(mBuyCarInfo.getNum()))
            tvBuyCarNumC.setText(mBuyCarInfo.getNum() + "");
        tvBuyCarNumC.setGravity(Gravity.CENTER);
        tvBuyCarNumC.setTextColor(mContext.getResources().getColor(R.color.color_666));
        //l
        LinearLayout.LayoutParams lpBuyCarNumL = (LinearLayout.LayoutParams) holder.itemBuyCarNumL.getLayoutParams();
        Button btBuyCarNumL = new Button(mContext);
        btBuyCarNumL.setLayoutParams(lpBuyCarNumL);
        btBuyCarNumL.setBackgroundColor(mContext.getResources().getColor(R.color.color_00000000));
        btBuyCarNumL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The quantity never drops below 1. From 3, a click saves 2. From 1, the new value
                // would be 0, so it is clamped and nothing is saved or redrawn.
                num = mBuyCarInfo.getNum();
                num--;
                if (num < 1) {
                    num = 1;
                } else {
                    mBuyCarInfo.setNum(num);
                    mBuyCarInfoDB.update(mBuyCarInfo);
                    tvBuyCarPrice.setText("¥ " + Double.valueOf(mBuyCarInfo.getPrice()) * mBuyCarInfo.getNum());
                    tvBuyCarNumC.setText(num + "");

                    // An unchecked entry adds nothing to the cart total, so the recount only runs
                    // when this entry's box is checked.
                    if (rbBuyCarRb.isChecked()) {
                        double dPrice = 0;
                        buyCarInfoList = mBuyCarInfoDB.queryBuyCarInfo();
                        for (BuyCarInfo buyCarInfo : buyCarInfoList) {
                            if (buyCarInfo.getIsChecked() == 1) {
                                dPrice += Double.valueOf(buyCarInfo.getPrice()) * buyCarInfo.getNum();
                            }
                        }
                        tvPrice.setText("" + dPrice);
                    }
                }
            }
        });
        //r
        LinearLayout.LayoutParams lpBuyCarNumR = (LinearLayout.LayoutParams) holder.itemBuyCarNumR.getLayoutParams();
        Button btBuyCarNumR = new Button(mContext);
        btBuyCarNumR.setLayoutParams(lpBuyCarNumR);
        btBuyCarNumR.setBackgroundColor(mContext.getResources().getColor(R.color.color_00000000));
        btBuyCarNumR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Increment has no upper bound. The new quantity is saved before the line label,
                // count and total are refreshed.
                num = mBuyCarInfo.getNum();
                num++;
                mBuyCarInfo.setNum(num);
                mBuyCarInfoDB.update(mBuyCarInfo);
                tvBuyCarPrice.setText("¥ " + Double.valueOf(mBuyCarInfo.getPrice()) * mBuyCarInfo.getNum());
                tvBuyCarNumC.setText(num + "");

                if (rbBuyCarRb.isChecked()) {
                    double dPrice = 0;
                    buyCarInfoList = mBuyCarInfoDB.queryBuyCarInfo();
                    for (BuyCarInfo buyCarInfo : buyCarInfoList) {
                        if (buyCarInfo.getIsChecked() == 1) {
                            dPrice += Double.valueOf(buyCarInfo.getPrice()) * buyCarInfo.getNum();
                        }
                    }
                    tvPrice.setText("" + dPrice);
                }
            }
        });
        //删除布局
        LinearLayout.LayoutParams lpBuyCarItemDelLl = (LinearLayout.LayoutParams) holder.itemBuyCarItemDelLl.getLayoutParams();
        LinearLayout llBuyCarItemDelLl = new LinearLayout(mContext);
        llBuyCarItemDelLl.setLayoutParams(lpBuyCarItemDelLl);
        llBuyCarItemDelLl.setBackgroundColor(mContext.getResources().getColor(R.color.color_f00));
        //删除tv
        LinearLayout.LayoutParams lpBuyCarItemDelTv = (LinearLayout.LayoutParams) holder.itemBuyCarItemDelTv.getLayoutParams();
        TextView tvBuyCarItemDel = new TextView(mContext);
        tvBuyCarItemDel.setLayoutParams(lpBuyCarItemDelTv);
        tvBuyCarItemDel.setText("删除");
        tvBuyCarItemDel.setTextSize(16);
        tvBuyCarItemDel.setGravity(Gravity.CENTER);
        tvBuyCarItemDel.setTextColor(mContext.getResources().getColor(R.color.color_fff));
        tvBuyCarItemDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A count of 1 means this is the shop's last entry, so the shop id is removed from
                // mDatas as well. position is the value captured when this row was bound.
                if (mBuyCarInfoDB.queryBuyCarInfoShopId(mDatas.get(position)).size() == 1) {
                    mDatas.remove(position);
                }
                mBuyCarInfoDB.deleteBuyCarInfo(mBuyCarInfo);
                double dPrice = 0;
                buyCarInfoList = mBuyCarInfoDB.queryBuyCarInfo();
                // An empty cart shows "0.00". A cart that still has entries, none of them checked,
                // shows "0.0" from the sum.
                if (buyCarInfoList.size() != 0) {
                    for (BuyCarInfo buyCarInfo : buyCarInfoList) {
                        if (buyCarInfo.getIsChecked() == 1) {
                            dPrice += Double.valueOf(buyCarInfo.getPrice()) * buyCarInfo.getNum();
                        }
                    }
                    tvPrice.setText("" + dPrice);
                } else {
                    tvPrice.setText("0.00");
                }
                // Rows may have been removed from mDatas, so every row is rebound.
                notifyDataSetChanged();
            }
        });

        //addView
        //ll_h 中 ll_v 【v ：title 、 type、 price】
        llBuyCarLlV.addView(tvBuyCarTitle);
        llBuyCarLlV.addView(tvBuyCarType);
        llBuyCarLlV.addView(tvBuyCarPrice);

        //ll_h 【h ：img 、 ll_v】
        llBuyCarLlH.addView(imgBuyCarImg);
        llBuyCarLlH.addView(llBuyCarLlV);

        //ll_num 【num：l、c、r】
        LlBuyCarNum.addView(btBuyCarNumL);
        LlBuyCarNum.addView(tvBuyCarNumC);
        LlBuyCarNum.addView(btBuyCarNumR);

        //ll_item 【item: rb、llBuyCarLlH、LlBuyCarNum】
        llBuyCarItemLl.addView(rbBuyCarRb);
        llBuyCarItemLl.addView(llBuyCarLlH);
        llBuyCarItemLl.addView(LlBuyCarNum);

        //ll_SwipeLayout 【 SwipeLayout:llBuyCarItemLl】
        slBuyCarItemSl.addView(llBuyCarItemLl);

        //ll_del 【del: del】
        llBuyCarItemDelLl.addView(tvBuyCarItemDel);

        //ll_SwipeLayout 【 SwipeLayout:llBuyCarItemLl、llBuyCarItemDelLl】
        slBuyCarItemSl.addView(llBuyCarItemDelLl);

        //ll 【 item、 ll_SwipeLayout】
        holder.itemBuyCarLl.addView(slBuyCarItemSl);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mDatas != null ? mDatas.size() : 0;
    }

    /**
     * Template views from the inflated item layout. initLP reads their layout params to size the
     * views it creates. Only the shop checkbox and the entry container itemBuyCarLl are changed
     * directly on each bind.
     */
    public class BuyCarViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_buy_car_title_rb)
        CheckBox itemBuyCarTitleRb;
        @BindView(R.id.item_buy_car_rb)
        CheckBox itemBuyCarRb;
        @BindView(R.id.item_buy_car_img)
        ImageView itemBuyCarImg;
        @BindView(R.id.item_buy_car_title)
        TextView itemBuyCarTitle;
        @BindView(R.id.item_buy_car_type)
        TextView itemBuyCarType;
        @BindView(R.id.item_buy_car_price)
        TextView itemBuyCarPrice;
        @BindView(R.id.item_buy_car_num_l)
        Button itemBuyCarNumL;
        @BindView(R.id.item_buy_car_num_c)
        TextView itemBuyCarNumC;
        @BindView(R.id.item_buy_car_num_r)
        Button itemBuyCarNumR;
        @BindView(R.id.item_buy_car_item_del_tv)
        TextView itemBuyCarItemDelTv;
        @BindView(R.id.item_buy_car_item_sl)
        SwipeLayout itemBuyCarItemSl;
        @BindView(R.id.item_buy_car_item_ll)
        LinearLayout itemBuyCarItemLl;
        @BindView(R.id.item_buy_car_item_del_ll)
        LinearLayout itemBuyCarItemDelLl;
        @BindView(R.id.item_buy_car_ll)
        LinearLayout itemBuyCarLl;
        @BindView(R.id.item_buy_car_num_ll)
        LinearLayout itemBuyCarNumLl;
        @BindView(R.id.item_buy_car_ll_h)
        LinearLayout itemBuyCarLlH;
        @BindView(R.id.item_buy_car_ll_v)
        LinearLayout itemBuyCarLlV;

        public BuyCarViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the annotated fields from itemView here, so they are all set
            // before the holder reaches onBindViewHolder.
            ButterKnife.bind(this, itemView);
        }
    }

}
