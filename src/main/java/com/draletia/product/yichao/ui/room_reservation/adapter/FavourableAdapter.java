/*
 * Shows one layout_item_favourable row per map in the list inside a RecyclerView. onBindViewHolder
 * copies the title, start and end dates, and an image from the map at that position into the
 * holder. The dates share one pattern, and a colour span marks their month-to-day part. A tap on
 * the row's LinearLayout goes to the MvpView with the bound position, so the screen that owns the
 * adapter decides what a tap does. The list is kept by reference, not copied.
 */
package com.draletia.product.yichao.ui.room_reservation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.draletia.product.yichao.R;
import com.draletia.product.yichao.api.RxClient;
import com.draletia.product.yichao.utils.AppUtils;
import com.draletia.product.yichao.utils.ImageUtils;
import com.draletia.product.yichao.view.MvpView;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

public class FavourableAdapter extends RecyclerView.Adapter<FavourableAdapter.FavourableViewHolder> {


    private Context mContext;
    private List<Map<String, Object>> mDatas;
    private MvpView mvpView;
    /**
     * The pattern gives a 4-digit year, 年, a 2-digit month, 月, a 2-digit day and 日, which makes 11
     * characters. The span offsets below depend on this layout.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");

    public FavourableAdapter(Context context, List<Map<String, Object>> mDatas, MvpView mvpView) {
        this.mContext = context;
        this.mDatas = mDatas;
        this.mvpView = mvpView;
    }

    @Override
    public FavourableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the item view itself. Passing parent
        // still lets the layout's own layout params apply.
        FavourableViewHolder holder = new FavourableViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_item_favourable, parent, false));


        return holder;
    }

    @Override
    public void onBindViewHolder(FavourableViewHolder holder, final int position) {

        // The title is set only when AppUtils.isNotEmpty returns true for the value; otherwise the
        // view is left as it was.
        if (AppUtils.isNotEmpty(mDatas.get(position).get("title"))) {
            holder.itemFavTitle.setText(mDatas.get(position).get("title").toString());
        }

        if (AppUtils.isNotEmpty(mDatas.get(position).get("startdate"))) {
            // DateFormat.format(Object) accepts a Date or a Number of epoch milliseconds. Any
            // other type stored under startdate throws IllegalArgumentException.
            holder.itemFavBegindate.setText(sdf.format(mDatas.get(position).get("startdate")));

            // The text is read back from the view so that the span lies over exactly the formatted
            // string.
            SpannableStringBuilder ssbuilder = new SpannableStringBuilder(holder.itemFavBegindate.getText().toString());


            ForegroundColorSpan yellowSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_f5a741));
            // Index 4 is 年, and indices 5 to 10 hold MM, 月, dd and 日. With the 11-character
            // pattern, the span therefore colours the month through the day and leaves the year
            // plain. The end index 11 is exclusive.
            ssbuilder.setSpan(yellowSpan, 5, 11, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.itemFavBegindate.setText(ssbuilder);
        }

        if (AppUtils.isNotEmpty(mDatas.get(position).get("finishdate"))) {
            // finishdate gets the same formatting and the same 5 to 11 colouring as the start
            // date.
            holder.itemFavEnddate.setText(sdf.format(mDatas.get(position).get("finishdate")));

            SpannableStringBuilder ssbuilder = new SpannableStringBuilder(holder.itemFavEnddate.getText().toString());


            ForegroundColorSpan yellowSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_f5a741));
            ssbuilder.setSpan(yellowSpan, 5, 11, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.itemFavEnddate.setText(ssbuilder);
        }

        // The URL is RxClient.BASE_URL followed by the string form of picPath. picPath is read
        // without an isNotEmpty check, so every item needs it.
        ImageUtils.showImg(mContext, RxClient.BASE_URL + mDatas.get(position).get("picPath").toString(), holder.itemFavImg);


        holder.itemFavLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the tapped view together with the position captured when this holder was
                // bound.
                mvpView.onItemClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items instead of throwing.
        return mDatas != null ? mDatas.size() : 0;
    }


    /**
     * The fields are package-private so that the binding class in this package can assign them.
     */
    public class FavourableViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_fav_img)
        ImageView itemFavImg;
        @BindView(R.id.item_fav_title)
        TextView itemFavTitle;
        @BindView(R.id.item_fav_begindate)
        TextView itemFavBegindate;
        @BindView(R.id.item_fav_enddate)
        TextView itemFavEnddate;
        @BindView(R.id.item_fav_ll)
        LinearLayout itemFavLl;

        public FavourableViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView. The returned Unbinder is not kept, so
            // nothing here clears the fields.
            ButterKnife.bind(this, itemView);
        }
    }


}
