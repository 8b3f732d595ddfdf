/*
 * Shows a list of comment rows in a RecyclerView. Each row is a map read by key in
 * onBindViewHolder, which fills the holder's rating, title, date and content views. Taps on the
 * row layout go to the MvpView with the row position. Holders get their views through ButterKnife
 * when they are created from the item layout.
 */
package com.draletia.product.yichao.ui.my.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.draletia.product.yichao.R;
import com.draletia.product.yichao.utils.AppUtils;
import com.draletia.product.yichao.view.MvpView;

import java.util.List;
import java.util.Map;

/**
 * description：我的评论适配器
 */

public class MyCommentAdapter extends RecyclerView.Adapter<MyCommentAdapter.MyCommentViewHolder> {
    /**
     * Rows are key/value maps; each field below is only written when AppUtils.isNotEmpty passes for
     * its key.
     */
    private Context mContext;
    private List<Map<String, Object>> mDatas;
    /**
     * Receives onItemClick for row taps, so it must be non-null once any row is clicked.
     */
    private MvpView mvpView;

    public MyCommentAdapter(Context mContext, List<Map<String, Object>> mDatas, MvpView mvpView) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.mvpView = mvpView;
    }

    @Override
    public MyCommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyCommentViewHolder holder = new MyCommentViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_item_my_comment, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(MyCommentViewHolder holder, final int position) {
        if (AppUtils.isNotEmpty(mDatas.get(position).get("synthesizegrade"))) {//评分
            // The value's text is parsed as a float, so "4.5" shows four and a half stars; text
            // that is not a number throws NumberFormatException.
            holder.myCommentRbar.setRating(Float.valueOf(mDatas.get(position).get("synthesizegrade").toString()));
        }

        if (AppUtils.isNotEmpty(mDatas.get(position).get("subjectname"))) {//主题名称
            holder.myCommentTitle.setText(mDatas.get(position).get("subjectname").toString());
        }

        if (AppUtils.isNotEmpty(mDatas.get(position).get("commenttime"))) {//评论时间
            // Expects the part before the first space to hold three '-' separated parts: "Y-M-D
            // hh:mm" becomes "Y年M月D日". Fewer than three parts throws
            // ArrayIndexOutOfBoundsException.
            String strs[] = mDatas.get(position).get("commenttime").toString().split(" ");
            String s[] = strs[0].split("-");
            holder.myCommentDate.setText(s[0] + "年" + s[1] + "月" + s[2] + "日");
        }

        if (AppUtils.isNotEmpty(mDatas.get(position).get("commenttext"))) {//评论内容
            holder.myCommentContent.setText(mDatas.get(position).get("commenttext").toString());
        }

        // A new listener is set on every bind, so a recycled holder reports the position it was
        // last bound to.
        holder.myCommentLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mvpView.onItemClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mDatas != null ? mDatas.size() : 0;
    }

    public class MyCommentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.my_comment_ll)
        LinearLayout myCommentLl;
        @BindView(R.id.my_comment_title)
        TextView myCommentTitle;
        @BindView(R.id.my_comment_date)
        TextView myCommentDate;
        @BindView(R.id.my_comment_rbar)
        RatingBar myCommentRbar;
        @BindView(R.id.my_comment_content)
        TextView myCommentContent;

        public MyCommentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
