/*
 * Shows one room's image, name and score above a list of its comments. The room data arrives
 * through the static mapRoom, which startActivity sets before launching, and onCreate closes the
 * screen at once if it is absent. initView binds the views, attaches a RoomCommentPresenter and
 * starts the comment query. Of the RoomCommentView methods, queryHotelComment builds the signed
 * request JSON and getHotelComment puts a response into the list. onDestroy unsubscribes and
 * detaches the presenter.
 */
package com.draletia.product.yichao.ui.room_reservation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draletia.product.yichao.R;
import com.draletia.product.yichao.base.BaseActivity;
import com.draletia.product.yichao.model.ResponseModel;
import com.draletia.product.yichao.presenter.RoomCommentPresenter;
import com.draletia.product.yichao.ui.room_reservation.adapter.RoomCommentAdapter;
import com.draletia.product.yichao.utils.AppUtils;
import com.draletia.product.yichao.utils.ConstantUtils;
import com.draletia.product.yichao.utils.ImageUtils;
import com.draletia.product.yichao.utils.SignUtils;
import com.draletia.product.yichao.utils.StatusCodeUtils;
import com.draletia.product.yichao.view.RoomCommentView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RoomCommentActivity extends BaseActivity implements RoomCommentView {

    /**
     * Each of roomId, roomImg, roomName and roomScore is read with toString(), so each must be
     * present and non-null. The map stays set after this screen closes until the next
     * startActivity call replaces it.
     */
    private static Map<String, Object> mapRoom;

    @BindView(R.id.header_center)
    TextView headerCenter;
    @BindView(R.id.room_com_recyclerview)
    RecyclerView roomComRecyclerview;
    @BindView(R.id.room_comment_img)
    ImageView roomCommentImg;
    @BindView(R.id.room_comment_title)
    TextView roomCommentTitle;
    @BindView(R.id.room_comment_score)
    TextView roomCommentScore;

    private RoomCommentAdapter adapter;
    private Context mContext;
    private RoomCommentPresenter mRoomCommentPresenter;
    private List<Map<String, Object>> mDatas;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without room data there is nothing to show or query, so the screen finishes before any
        // layout is set.
        if (mapRoom == null) { finish(); return; }
        initView();
    }

    private void initView() {
        setContentView(R.layout.activity_room_comment);
        ButterKnife.bind(this);
        mContext = this;
        headerCenter.setText("评论");
        mDatas = new ArrayList<>();
        mRoomCommentPresenter = new RoomCommentPresenter();
        mRoomCommentPresenter.attachView(this);
        ImageUtils.showImg(mContext,mapRoom.get("roomImg").toString(),roomCommentImg);
        roomCommentTitle.setText(mapRoom.get("roomName").toString());
        roomCommentScore.setText(mapRoom.get("roomScore").toString());

        loadQueryHotelComment();
        // The adapter is given mDatas itself, so getHotelComment refreshes the list by changing
        // that same list and calling notifyDataSetChanged.
        adapter = new RoomCommentAdapter(mContext, mDatas);
        roomComRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        roomComRecyclerview.setAdapter(adapter);
    }

    @OnClick(R.id.header_left_img)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the early finish in onCreate, where initView never ran and no
        // presenter was created.
        if (mRoomCommentPresenter != null) {
            mRoomCommentPresenter.unSubscribe();
            mRoomCommentPresenter.detachView();
        }
    }

    @Override
    public String queryHotelComment() {
        Map<String, String> mapHeader = new HashMap<>();
        String date = ConstantUtils.sdf.format(new Date());
        Map<String, Object> map = new HashMap<>();
        map.put("id", mapRoom.get("roomId").toString());
        map.put("pageIndex", 0);
        map.put("pageEnd", 10);
        mapHeader.put("sign", SignUtils.getSign(map, date));
        return AppUtils.getJson(mapHeader, map, date, null, null);
    }

    @Override
    public void getHotelComment(ResponseModel responseModel) {
        // The loading dialog opened in loadQueryHotelComment is closed on success and failure
        // alike.
        dissDialog();
        // On success the result is cast to a list of maps and replaces the current contents. On
        // failure the response description is shown as a message.
        if (responseModel.getRet().equals(StatusCodeUtils.SUCCESS)) {
            List<Map<String, Object>> list = (List<Map<String, Object>>) responseModel.getResult();
            if (mDatas != null && mDatas.size() != 0) {
                mDatas.clear();
            }
            mDatas.addAll(list);
            adapter.notifyDataSetChanged();
        } else {
            com.draletia.product.yichao.utils.T.show(mContext, responseModel.getDesc());
        }
    }

    /**
     * Opens the loading dialog, then starts the query. An exception from the presenter is printed
     * and not rethrown.
     */
    private void loadQueryHotelComment() {
        showDialog(this);
        try {
            mRoomCommentPresenter.queryHotelComment();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The room map is stored in the static field before launch because onCreate reads it from
     * there, not from the Intent.
     */
    public static void startActivity(Context context, Map<String, Object> map) {
        Intent intent = new Intent(context, RoomCommentActivity.class);
        RoomCommentActivity.mapRoom = map;
        context.startActivity(intent);
    }
}
