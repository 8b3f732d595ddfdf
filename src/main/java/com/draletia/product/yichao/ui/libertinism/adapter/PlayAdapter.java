/*
 * Shows a list of map-backed entries as rows with a picture and a title, and reports row taps to
 * an MvpView. onCreateViewHolder inflates a row, whose holder binds its views through ButterKnife
 * once; onBindViewHolder then fills those views from the map at that position each time the row is
 * shown. The list passed in is stored as given and only read here.
 */
package com.draletia.product.yichao.ui.libertinism.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.draletia.product.yichao.R;
import com.draletia.product.yichao.api.RxClient;
import com.draletia.product.yichao.utils.AppUtils;
import com.draletia.product.yichao.utils.ImageUtils;
import com.draletia.product.yichao.view.MvpView;

import java.util.List;
import java.util.Map;

public class PlayAdapter extends RecyclerView.Adapter<PlayAdapter.LibertinismViewHolder> {
    private Context mContext;
    /**
     * Entries are read under the keys "title" and "picpath", and their values are turned into text
     * with toString.
     */
    private List<Map<String,Object>> mDatas;
    private MvpView mvpView;

    public PlayAdapter(Context mContext, List<Map<String, Object>> mDatas, MvpView mvpView) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.mvpView = mvpView;
    }

    @Override
    public LibertinismViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LibertinismViewHolder holder=new LibertinismViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.layout_item_play, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(LibertinismViewHolder holder, final int position) {

        // Both branches write the title, because a recycled holder would otherwise still show the
        // text of the row it last displayed.
        if(AppUtils.isNotEmpty(mDatas.get(position).get("title"))){
            holder.itemLiberinismTv.setText(mDatas.get(position).get("title").toString());
        } else {
            holder.itemLiberinismTv.setText("");
        }

        if(AppUtils.isNotEmpty(mDatas.get(position).get("picpath"))){
            // picpath is appended to RxClient.BASE_URL, so the stored value is used as a path
            // relative to that base.
            ImageUtils.showImg(mContext, RxClient.BASE_URL+mDatas.get(position).get("picpath").toString(),holder.itemLiberinismImg);
        } else {
            // Clearing the Glide request on this view drops the image and any pending load left
            // from the row that used this holder before.
            Glide.clear(holder.itemLiberinismImg);
        }
        holder.itemLiberinismLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is fixed when the row is bound, so rows inserted or removed without a
                // rebind make the click report the old index.
                mvpView.onItemClick(view,position);
            }
        });

    }


    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return mDatas!=null?mDatas.size():0;
    }

    public class LibertinismViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_liberinism_img)
        ImageView itemLiberinismImg;
        @BindView(R.id.item_liberinism_tv)
        TextView itemLiberinismTv;
        @BindView(R.id.item_liberinism_ll)
        LinearLayout itemLiberinismLl;

        public LibertinismViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
