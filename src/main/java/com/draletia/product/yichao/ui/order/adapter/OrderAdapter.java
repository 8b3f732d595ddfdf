/*
 * Turns a list of string-keyed maps into order rows for a RecyclerView. One row layout serves two
 * kinds of order, and the static OrderFragment.flag picks which: the true branch reads hotel keys
 * such as HotelName and OrderStatusCode, the false branch product keys such as proname and
 * orderstatuscode. onCreateViewHolder inflates layout_item_order and the holder binds its views
 * through ButterKnife. onBindViewHolder then shows or hides views, fills text and attaches
 * listeners, and every listener forwards the clicked view and row position to mvpView.onItemClick.
 * Action buttons carry their label as their tag so the receiver can tell them apart, and
 * drinksList appends product lines to a collapsible list under hotel rows.
 */
package com.draletia.product.yichao.ui.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.draletia.product.yichao.R;
import com.draletia.product.yichao.ui.order.fragment.OrderFragment;
import com.draletia.product.yichao.utils.AppUtils;
import com.draletia.product.yichao.view.MvpView;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.OrderViewHolder> {

    private Context mContext;
    /**
     * Each map is one order. The list is kept by reference, so a caller that changes it must
     * notify the adapter.
     */
    private List<Map<String,Object>> mDatas;
    /**
     * Receives every click from every row, together with the row position.
     */
    private MvpView mvpView;

    /**
     * Formats check-in and check-out values as year, month and day in Chinese characters followed
     * by 24-hour time. format accepts a Date or a Number of epoch milliseconds and throws
     * IllegalArgumentException for anything else.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");

    public OrderAdapter(Context context,List<Map<String,Object>> mDatas,MvpView mvpView){
        this.mContext = context;
        this.mDatas = mDatas;
        this.mvpView = mvpView;
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row gets its layout params.
        OrderViewHolder holder = new OrderViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_item_order,parent,false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final OrderViewHolder holder, final int position) {
        // The flag is read on every bind, so each row follows whatever value the flag holds at the
        // moment that row is bound.
        if (OrderFragment.flag) {
            //酒店订单
            final List<Map<String,Object>> listMap = (List<Map<String, Object>>) mDatas.get(position).get("jorderLists");

            //调整节点居右展示
            FrameLayout.LayoutParams linePa = (FrameLayout.LayoutParams) holder.itemOrderNumber.getLayoutParams();
            // Right-aligns the order number. The marketing branch sets it back to the left, so
            // every bind has to set it again.
            linePa.gravity = Gravity.RIGHT;

            // A recycled holder still holds the product lines of the row it showed before, so they
            // are removed before new ones are added, and the list starts collapsed.
            holder.itemOrderDrinksLl.removeAllViews();
            holder.itemOrderDrinksLl.setVisibility(View.GONE);
            holder.itemOrderStatusTv.setVisibility(View.VISIBLE);
            holder.itemOrderInLl.setVisibility(View.VISIBLE);
            holder.itemOrderUpLl.setVisibility(View.VISIBLE);
            // All buttons, the product toggle and the status image start hidden. The status switch
            // below reveals only what its case needs, so nothing carries over from a recycled row.
            holder.itemOrderBtL.setVisibility(View.GONE);
            holder.itemOrderBtC.setVisibility(View.GONE);
            holder.itemOrderBtR.setVisibility(View.GONE);
            holder.itemOrderBtR1.setVisibility(View.GONE);
            holder.itemOrderFl.setVisibility(View.GONE);
            holder.itemOrderStatusImg.setVisibility(View.GONE);

            // The left button defaults to the "取消" label; case "01" may relabel it.
            holder.itemOrderBtL.setText("取消");

            // A status code rejected by AppUtils.isNotEmpty shows "已送货". It also skips the product
            // list and the whole status switch, so every button stays hidden.
            if (!AppUtils.isNotEmpty(mDatas.get(position).get("OrderStatusCode"))) {

                holder.itemOrderStatusTv.setText("已送货");

            }else {
                // The product toggle appears only when jorderLists has at least one entry. Each
                // entry must carry HotelProName and PayMoney, whose toString values become the
                // line's text.
                if (listMap != null && listMap.size() != 0) {
                    //存在商品
                    holder.itemOrderFl.setVisibility(View.VISIBLE);
                    holder.itemOrderFl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Each tap flips the product list between shown and hidden.
                            if (holder.itemOrderDrinksLl.getVisibility() == View.VISIBLE) {
                                holder.itemOrderDrinksLl.setVisibility(View.GONE);
                            }else {
                                holder.itemOrderDrinksLl.setVisibility(View.VISIBLE);
                            }
                        }
                    });

                    // Example: two entries add two lines, and drinksList appends "*1" to each
                    // name.
                    for (int i = 0;i<listMap.size();i++) {
                        //循环加载商品
                        drinksList(holder,listMap.get(i).get("HotelProName").toString(),listMap.get(i).get("PayMoney").toString());
                    }
                }

                // Every case sets the status text or image and reveals only its own buttons. Codes
                // "04", "05", "06" and "L" show text only, with no buttons.
                switch (mDatas.get(position).get("OrderStatusCode").toString()) {
                    // Code "00" gets a pay button on the right and the cancel button on the left,
                    // each tagged with its label.
                    case "00":
                        holder.itemOrderStatusTv.setText("未支付");
                        holder.itemOrderBtR.setText("支付");
                        holder.itemOrderBtR.setTag("支付");
                        holder.itemOrderBtR.setVisibility(View.VISIBLE);

                        holder.itemOrderBtL.setVisibility(View.VISIBLE);
                        holder.itemOrderBtL.setTag("取消");

                        break;
                    case "01":

                        holder.itemOrderStatusTv.setText("已支付");
                        // The left button becomes "退订" only when indentstatus equals "PA", while
                        // the right button always offers "发送密码".
                        if (mDatas.get(position).get("indentstatus").equals("PA")) {
                            holder.itemOrderBtL.setText("退订");
                            holder.itemOrderBtL.setTag("退订");
                            holder.itemOrderBtL.setVisibility(View.VISIBLE);
                        }
                        holder.itemOrderBtR.setText("发送密码");
                        holder.itemOrderBtR.setVisibility(View.VISIBLE);
                        holder.itemOrderBtR.setTag("发送密码");
                        break;
                    // Code "02" swaps the status text for the clickable status image and shows
                    // three buttons. The centre button keeps whatever text it already has, since
                    // none is set here.
                    case "02":
                        holder.itemOrderStatusTv.setVisibility(View.GONE);
                        holder.itemOrderStatusImg.setVisibility(View.VISIBLE);

                        holder.itemOrderBtC.setVisibility(View.VISIBLE);

                        holder.itemOrderBtR.setText("发送密码");
                        holder.itemOrderBtR.setVisibility(View.VISIBLE);
                        holder.itemOrderBtR.setTag("发送密码");


                        holder.itemOrderBtR1.setText("退房");
                        holder.itemOrderBtR1.setVisibility(View.VISIBLE);
                        holder.itemOrderBtR1.setTag("退房");


                        holder.itemOrderBtC.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mvpView.onItemClick(v,position);
                            }
                        });



                        // Unlike the other listeners, this one stores the whole row map in the
                        // view's tag before forwarding, so the receiver gets the order data
                        // instead of a label.
                        holder.itemOrderStatusImg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                v.setTag(mDatas.get(position));

                                mvpView.onItemClick(v,position);
                            }
                        });
                        break;
                    case "03":

                        holder.itemOrderStatusTv.setText("已完成");

                        holder.itemOrderBtC.setVisibility(View.VISIBLE);
                        holder.itemOrderBtC.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mvpView.onItemClick(v,position);
                            }
                        });


                        // The "评价" button appears only when CommentFlag equals "N".
                        if (mDatas.get(position).get("CommentFlag").equals("N")) {
                            holder.itemOrderBtR.setText("评价");
                            holder.itemOrderBtR.setVisibility(View.VISIBLE);
                            holder.itemOrderBtR.setTag("评价");
                        }


                        break;
                    case "04":
                        holder.itemOrderStatusTv.setText("已取消");
                        break;
                    case "05":
                        holder.itemOrderStatusTv.setText("已退订");
                        break;
                    case "06":
                        holder.itemOrderStatusTv.setText("已退款");
                        break;
                    case "L":
                        holder.itemOrderStatusTv.setText("已过期");
                        break;
                }
            }

            // Each header field is filled only when its value passes AppUtils.isNotEmpty. The
            // price gets a "¥" prefix and the order id gets "订单号：", so PayMoney 288 shows as
            // "¥288".
            if (AppUtils.isNotEmpty(mDatas.get(position).get("HotelName"))) {
                holder.itemOrderTitle.setText(mDatas.get(position).get("HotelName").toString());
            }

            // CheckInDate and CheckOutDate go straight to sdf, so they must be Date or Number
            // values.
            if (AppUtils.isNotEmpty(mDatas.get(position).get("CheckInDate"))) {
                Object date = mDatas.get(position).get("CheckInDate");
                holder.itemOrderInDate.setText(sdf.format(date));
            }

            if (AppUtils.isNotEmpty(mDatas.get(position).get("CheckOutDate"))) {
                Object date = mDatas.get(position).get("CheckOutDate");
                holder.itemOrderUpDate.setText(sdf.format(date));
            }

            if (AppUtils.isNotEmpty(mDatas.get(position).get("PayMoney"))) {
                holder.itemOrderPriceTv.setText("¥"+mDatas.get(position).get("PayMoney").toString());
            }


            if (AppUtils.isNotEmpty(mDatas.get(position).get("OrderId"))) {
                holder.itemOrderNumber.setText("订单号："+mDatas.get(position).get("OrderId").toString());
            }





            // These three listeners are attached on every hotel bind, whatever the status. A GONE
            // button cannot be clicked, so only buttons a case revealed ever fire, and the tags
            // set above tell the receiver which action was chosen.
            holder.itemOrderBtL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mvpView.onItemClick(v,position);
                }
            });



            holder.itemOrderBtR.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mvpView.onItemClick(v,position);
                }
            });


            holder.itemOrderBtR1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mvpView.onItemClick(v,position);
                }
            });

        }else {
            //营销订单
            //初始化

            holder.itemOrderStatusTv.setVisibility(View.VISIBLE);
            // The marketing row hides the date rows, the product toggle and every button. Only
            // status "00" or "01" reveals the right button below.
            holder.itemOrderStatusImg.setVisibility(View.GONE);
            holder.itemOrderDrinksLl.setVisibility(View.GONE);

            holder.itemOrderBtL.setVisibility(View.GONE);
            holder.itemOrderBtC.setVisibility(View.GONE);
            holder.itemOrderBtR.setVisibility(View.GONE);
            holder.itemOrderBtR1.setVisibility(View.GONE);
            holder.itemOrderFl.setVisibility(View.GONE);
            holder.itemOrderUpLl.setVisibility(View.GONE);
            holder.itemOrderInLl.setVisibility(View.GONE);

            //调整节点居左展示
            FrameLayout.LayoutParams linePa = (FrameLayout.LayoutParams) holder.itemOrderNumber.getLayoutParams();
            linePa.gravity = Gravity.LEFT;
            // setLayoutParams applies the gravity change and triggers a new layout pass for the
            // number.
            holder.itemOrderNumber.setLayoutParams(linePa);

            if (AppUtils.isNotEmpty(mDatas.get(position).get("proname"))) {
                holder.itemOrderTitle.setText(mDatas.get(position).get("proname").toString());
            }
            if (AppUtils.isNotEmpty(mDatas.get(position).get("orderid"))) {
                holder.itemOrderNumber.setText("订单号："+mDatas.get(position).get("orderid").toString());
            }

            // The orderstatusname value is shown first. Codes "01", "03" and "L" then overwrite it
            // with fixed labels, while "00" keeps it.
            if (AppUtils.isNotEmpty(mDatas.get(position).get("orderstatusname"))) {
                holder.itemOrderStatusTv.setText(mDatas.get(position).get("orderstatusname").toString());
            }

            if (AppUtils.isNotEmpty(mDatas.get(position).get("orderstatuscode"))) {
                // Code "00" offers "支付" and code "01" offers "签收". Each button is tagged with its
                // label and forwards its click along with the row position.
                if (mDatas.get(position).get("orderstatuscode").toString().equals("00")) {
                    holder.itemOrderBtR.setText("支付");
                    holder.itemOrderBtR.setTag("支付");
                    holder.itemOrderBtR.setVisibility(View.VISIBLE);

                    holder.itemOrderBtR.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mvpView.onItemClick(v,position);
                        }
                    });


                }else if (mDatas.get(position).get("orderstatuscode").toString().equals("01")){
                    holder.itemOrderStatusTv.setText("已付款");
                    holder.itemOrderBtR.setText("签收");
                    holder.itemOrderBtR.setTag("签收");
                    holder.itemOrderBtR.setVisibility(View.VISIBLE);

                    holder.itemOrderBtR.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mvpView.onItemClick(v,position);
                        }
                    });

                }else if (mDatas.get(position).get("orderstatuscode").toString().equals("03")){
                    holder.itemOrderStatusTv.setText("已签收");

                }else if (mDatas.get(position).get("orderstatuscode").toString().equals("L")) {
                    holder.itemOrderStatusTv.setText("已过期");
                }
            }

            // The price gets the same "¥" prefix as in the hotel branch.
            if (AppUtils.isNotEmpty(mDatas.get(position).get("price"))) {
                holder.itemOrderPriceTv.setText("¥"+mDatas.get(position).get("price").toString());
            }




        }

        // Both kinds of row open their hotel or product from the title.
        holder.itemOrderTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mvpView.onItemClick(v,position);

            }
        });

    }



    /**
     * Builds one product line as a FrameLayout holding a name TextView and a price TextView, then
     * appends it to itemOrderDrinksLl. The layout params come from the template views
     * itemOrderDrinksFl, itemOrderDrinksName and itemOrderDrinksPrice, so each line is placed like
     * the template. The name always ends in "*1": name "A" with price "30" shows "A*1" beside
     * "30".
     */
    private void drinksList(OrderViewHolder holder, String drinksName, String price) {


        LinearLayout.LayoutParams flparams = (LinearLayout.LayoutParams) holder.itemOrderDrinksFl.getLayoutParams();
        FrameLayout.LayoutParams namefl = (FrameLayout.LayoutParams) holder.itemOrderDrinksName.getLayoutParams();
        FrameLayout.LayoutParams pricefl = (FrameLayout.LayoutParams) holder.itemOrderDrinksPrice.getLayoutParams();

        FrameLayout newFl = new FrameLayout(mContext);

        newFl.setLayoutParams(flparams);

        TextView newName = new TextView(mContext);
        newName.setLayoutParams(namefl);
        newName.setText(drinksName+"*1");

        TextView newPrice = new TextView(mContext);
        newPrice.setLayoutParams(pricefl);
        newPrice.setText(price);

        newFl.addView(newName);
        newFl.addView(newPrice);

        holder.itemOrderDrinksLl.addView(newFl);



    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be created before any data arrives.
        return mDatas != null ? mDatas.size() : 0;
    }

    public class OrderViewHolder extends RecyclerView.ViewHolder { @BindView(R.id.item_order_status_img)
        ImageView itemOrderStatusImg;
        @BindView(R.id.item_order_title)
        TextView itemOrderTitle;
        @BindView(R.id.item_order_status_tv)
        TextView itemOrderStatusTv;
        @BindView(R.id.item_order_in_date)
        TextView itemOrderInDate;
        @BindView(R.id.item_order_up_date)
        TextView itemOrderUpDate;
        @BindView(R.id.item_order_price_tv)
        TextView itemOrderPriceTv;
        @BindView(R.id.item_order_bt_l)
        Button itemOrderBtL;
        @BindView(R.id.item_order_bt_c)
        Button itemOrderBtC;
        @BindView(R.id.item_order_bt_r)
        Button itemOrderBtR;
        @BindView(R.id.item_order_bt_r1)
        Button itemOrderBtR1;
        /**
         * itemOrderFl is the tap target that expands or collapses the product list.
         */
        @BindView(R.id.item_order_fl)
        FrameLayout itemOrderFl;
        @BindView(R.id.item_order_drinks_name)
        TextView itemOrderDrinksName;
        @BindView(R.id.item_order_drinks_price)
        TextView itemOrderDrinksPrice;
        /**
         * itemOrderDrinksFl, together with the drinks name and price views, is read only for its
         * layout params when drinksList builds new lines.
         */
        @BindView(R.id.item_order_drinks_fl)
        FrameLayout itemOrderDrinksFl;
        @BindView(R.id.item_order_drinks_ll)
        LinearLayout itemOrderDrinksLl;
        @BindView(R.id.item_order_in_ll)
        LinearLayout itemOrderInLl;
        @BindView(R.id.item_order_number)
        TextView itemOrderNumber;
        @BindView(R.id.item_order_up_ll)
        LinearLayout itemOrderUpLl;

        public OrderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
