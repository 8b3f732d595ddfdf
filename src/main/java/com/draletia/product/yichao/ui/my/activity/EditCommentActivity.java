/*
 * Runs the screen that adds, edits or deletes a comment. startActivity stores a comment map and a
 * room map in static fields. onCreate chooses edit mode when the comment map is non-null and add
 * mode otherwise. In edit mode the form is filled from the comment map. In add mode the title
 * comes from the room map and the date is today. The save and delete clicks show a progress dialog
 * and hand off to EditCommentPresenter. addComment, updateComment and deleteComment each build a
 * signed JSON request string, and getComments shows the response and closes the screen on success.
 */
package com.draletia.product.yichao.ui.my.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draletia.product.yichao.R;
import com.draletia.product.yichao.base.BaseActivity;
import com.draletia.product.yichao.model.CustomerInfo;
import com.draletia.product.yichao.model.ResponseModel;
import com.draletia.product.yichao.model.db.CustomerInfoDB;
import com.draletia.product.yichao.presenter.EditCommentPresenter;
import com.draletia.product.yichao.utils.AppUtils;
import com.draletia.product.yichao.utils.ConstantUtils;
import com.draletia.product.yichao.utils.SignUtils;
import com.draletia.product.yichao.utils.StatusCodeUtils;
import com.draletia.product.yichao.utils.T;
import com.draletia.product.yichao.view.EditCommentView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class EditCommentActivity extends BaseActivity implements EditCommentView {

    @BindView(R.id.header_left_img)
    ImageView headerLeftImg;
    @BindView(R.id.header_left_tv)
    TextView headerLeftTv;
    @BindView(R.id.header_center)
    TextView headerCenter;
    @BindView(R.id.header_right_tv)
    TextView headerRightTv;
    @BindView(R.id.edit_ratingbar)
    RatingBar editRatingbar;
    @BindView(R.id.edit_date_title)
    TextView editDateTitle;
    @BindView(R.id.edit_date_tv)
    TextView editDateTv;
    @BindView(R.id.edit_comment_content)
    EditText editCommentContent;
    @BindView(R.id.edit_delete_comment_ll)
    LinearLayout editDeleteCommentLl;

    private Context mContext;
    /**
     * In edit mode this starts as the loaded text. Each save click overwrites it from the text box
     * before any request is built, so the request methods always read the latest typed text.
     */
    private String content = "";  //评论的内容
    /**
     * Set only in edit mode, from the "commontid" key. updateComment and deleteComment both send
     * it as commentId.
     */
    private String commentId;//评论的id
    private String grade;
    private EditCommentPresenter mEditCommentPresenter;

    /**
     * Comment data stored by startActivity before launch. Non-null selects edit mode in onCreate
     * and an update on save. Being static, it is shared by all instances and holds whatever the
     * last startActivity call passed.
     */
    private static Map<String, Object> map;
    /**
     * Room and order data from startActivity. Add mode reads HotelName for the title, and
     * addComment reads HotelId and OrderId, so both keys must be present for an add request.
     */
    private static Map<String, Object> mapRoom;

    /**
     * sdfDate parses the stored commenttime text. sdf formats the shown date as year, month and
     * day only, so the time part is dropped.
     */
    private SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");

    private CustomerInfoDB mCustomerInfoDB;
    /**
     * Holds the first row of the local customer table, and stays null when that table is empty or
     * absent. addComment reads the customer id from it.
     */
    private CustomerInfo mCustomerInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_comment);

        // Runs after setContentView, so the bound views already exist in the layout.
        ButterKnife.bind(this);

        mContext = this;
        mEditCommentPresenter = new EditCommentPresenter();
        // Gives the presenter this activity as its view; onDestroy unsubscribes and detaches it
        // again.
        mEditCommentPresenter.attachView(this);

        // The header shows text buttons (cancel on the left, save on the right) in place of the
        // back image.
        headerLeftImg.setVisibility(View.GONE);
        headerLeftTv.setVisibility(View.VISIBLE);
        headerRightTv.setVisibility(View.VISIBLE);

        mCustomerInfoDB = CustomerInfoDB.getInstance(mContext);
        // A null or empty query result leaves mCustomerInfo null.
        if (mCustomerInfoDB.queryCustomerInfo() != null && mCustomerInfoDB.queryCustomerInfo().size() != 0) {
            mCustomerInfo = mCustomerInfoDB.queryCustomerInfo().get(0);
        }

        if (map != null) {//编辑评论
            headerCenter.setText(getString(R.string.edit_comment));

            // Each branch runs when AppUtils.isNotEmpty returns true, and its body then reads the
            // value. So true is taken here to mean the value is present.
            if (AppUtils.isNotEmpty(map.get("commenttext"))) {
                content = map.get("commenttext").toString();
                editCommentContent.setText(map.get("commenttext").toString());
                // Puts the cursor after the loaded text, e.g. index 12 for a 12-character comment.
                editCommentContent.setSelection(content.length());
            }
            if (AppUtils.isNotEmpty(map.get("synthesizegrade"))) {
                grade = map.get("synthesizegrade").toString();
                // The stored grade text becomes the star count, e.g. "4.5" gives 4.5f. Text that
                // is not a number makes Float.valueOf throw NumberFormatException.
                editRatingbar.setRating(Float.valueOf(map.get("synthesizegrade").toString()));
            }
            if (AppUtils.isNotEmpty(map.get("commontid"))) {
                commentId = map.get("commontid").toString();
            }
            if (AppUtils.isNotEmpty(map.get("subjectname"))) {
                editDateTitle.setText(map.get("subjectname").toString());
            }
            if (AppUtils.isNotEmpty(map.get("commenttime"))) {
                try {
                    // Parses commenttime with sdfDate and re-formats it with sdf. Text that does
                    // not match the pattern raises ParseException, which is only logged, so the
                    // date label keeps its layout default.
                    editDateTv.setText(sdf.format(sdfDate.parse(map.get("commenttime").toString())));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        } else {//添加评论
            headerCenter.setText(getString(R.string.add_comment));
            // No comment exists yet in add mode, so the delete row is hidden.
            editDeleteCommentLl.setVisibility(View.GONE);

            // The title is set only when the room map carries a HotelName.
            if (mapRoom != null && mapRoom.get("HotelName") != null) {
                editDateTitle.setText(mapRoom.get("HotelName").toString());
            }
            // New comments show today's date in the same year-month-day form.
            editDateTv.setText(sdf.format(new Date()));
        }

    }

    /**
     * ViewBinding routes the clicks of all three views to this method.
     */
    @OnClick({R.id.header_left_tv, R.id.header_right_tv, R.id.edit_delete_comment_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_left_tv:
                finish();
                break;
            case R.id.header_right_tv:
                // The text is captured before the request is chosen, so the request body matches
                // what is on screen.
                content = editCommentContent.getText().toString();
                // Uses the same test as onCreate, so a screen opened in edit mode always saves
                // with an update.
                if (map != null) {
                    loadUpdateComment();
                } else {
                    loadAddComment();
                }
                break;
            case R.id.edit_delete_comment_ll:
                // Deletion runs only from the positive button; the negative button just closes the
                // dialog.
                new AlertDialog.Builder(mContext).setTitle("确定删除吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                loadDeleteComment();
                            }
                        }).setNegativeButton("返回", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
                break;
            default:
                break;
        }
    }

    /**
     * 添加评论
     */
    @Override
    public String addComment() {
        // Builds the add request. The body holds the user id, room id, star rating, text and order
        // id. The sign header is computed over that body with one timestamp, and the same date
        // string is also passed to getJson.
        Map<String, String> mapHeader = new HashMap<>();
        String date = ConstantUtils.sdf.format(new Date());

        Map<String, Object> map = new HashMap<>();
        map.put("userId", mCustomerInfo.getCustomerid());
        map.put("roomId", mapRoom.get("HotelId").toString());
        // The rating is sent as a float straight from the bar, e.g. 3.5 stars gives 3.5f.
        map.put("grade", editRatingbar.getRating());
        map.put("comment", content);
        map.put("ordId", mapRoom.get("OrderId").toString());

        mapHeader.put("sign", SignUtils.getSign(map, date));

        return AppUtils.getJson(mapHeader, map, date, null, null);
    }

    /**
     * 编辑评论
     */
    @Override
    public String updateComment() {
        Map<String, String> mapHeader = new HashMap<>();
        String date = ConstantUtils.sdf.format(new Date());

        // Only the id, the current rating and the text are sent; the room and order data are not
        // part of an update.
        Map<String, Object> map = new HashMap<>();
        map.put("commentId", commentId);
        map.put("grade", editRatingbar.getRating());
        map.put("comment", content);

        mapHeader.put("sign", SignUtils.getSign(map, date));

        return AppUtils.getJson(mapHeader, map, date, null, null);
    }

    /**
     * 删除评论
     */
    @Override
    public String deleteComment() {
        Map<String, String> mapHeader = new HashMap<>();
        String date = ConstantUtils.sdf.format(new Date());

        Map<String, Object> map = new HashMap<>();
        // The body carries only the id, so the sign covers just that one entry plus the timestamp.
        map.put("commentId", commentId);

        mapHeader.put("sign", SignUtils.getSign(map, date));

        return AppUtils.getJson(mapHeader, map, date, null, null);
    }

    /**
     * 获取评论状态(添加 修改 删除)
     */
    @Override
    public void getComments(ResponseModel responseModel) {
        dissDialog();
        // On success the server message is shown and the screen closes. On any other code the
        // message is shown and the screen stays open, so the user can retry.
        if (responseModel.getRet().equals(StatusCodeUtils.SUCCESS)) {
            T.show(mContext, responseModel.getDesc());
            finish();
        } else {
            T.show(mContext, responseModel.getDesc());
        }
    }

    /**
     * 添加评论
     */
    private void loadAddComment() {
        // The progress dialog opened here is closed in getComments when the result arrives, or at
        // once when the request cannot be built.
        showDialog(mContext);

        try {
            mEditCommentPresenter.addComment();
        } catch (Exception e) {
            e.printStackTrace();
            dissDialog();
            T.show(mContext, "评论失败!~");
        }
    }

    /**
     * 编辑评论
     */
    private void loadUpdateComment() {
        showDialog(mContext);

        try {
            mEditCommentPresenter.updateComment();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除评论
     */
    private void loadDeleteComment() {
        showDialog(mContext);

        try {
            mEditCommentPresenter.deleteComment();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is unsubscribed before it is detached.
        if (mEditCommentPresenter != null) {
            mEditCommentPresenter.unSubscribe();
            mEditCommentPresenter.detachView();
        }
    }

    /**
     * The data travels in static fields, not Intent extras. A null commentMap opens add mode,
     * which then needs roomMap for its title and request.
     */
    public static void startActivity(Context context, Map<String, Object> commentMap, Map<String, Object> roomMap) {
        Intent intent = new Intent(context, EditCommentActivity.class);
        map = commentMap;
        mapRoom = roomMap;
        context.startActivity(intent);
    }

}
