package com.draletia.product.yichao.ui.libertinism;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.draletia.product.yichao.TestServer;
import com.draletia.product.yichao.model.db.BuyCarInfoDB;
import com.draletia.product.yichao.model.db.CustomerAddressDB;
import com.draletia.product.yichao.ui.system.activity.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the play and shop tests: sign in with an empty cart and no stored address, follow the screen
 * the app started last, bind a list row, pull a refresh layout.
 */
final class ShopScreens {

    private ShopScreens() {
    }

    static LoginActivity signInEmpty() throws Exception {
        TestServer.start();
        LoginActivity login = TestServer.signIn();
        BuyCarInfoDB.getInstance(login).deleteAll();
        CustomerAddressDB.getInstance(login).deleteAll();
        return login;
    }

    /** The intent of the last started screen of class cls (the others started since are dropped). */
    static Intent started(Class<? extends Activity> cls) {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(cls.getName())) {
                return intent;
            }
        }
        throw new AssertionError(cls.getSimpleName() + " was not started");
    }

    static <A extends Activity> ActivityController<A> controller(Class<A> cls) {
        return Robolectric.buildActivity(cls, started(cls));
    }

    static <A extends Activity> A open(Class<A> cls) {
        return controller(cls).setup().get();
    }

    static void forgetStarted() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // dropped
        }
    }

    /** The row holder at position after a layout pass of the list (rows follow the adapter's last change). */
    static RecyclerView.ViewHolder laidOut(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Two bags of coffee beans, as the cart or 立即购买 hand them to the next screen. */
    static List<Map<String, Object>> coffee() {
        Map<String, Object> item = new HashMap<>();
        item.put("shopId", "M001");
        item.put("shopName", "易巢朝阳门店");
        item.put("tradeId", "P001");
        item.put("tradeName", "精品咖啡豆");
        item.put("type", "500g");
        item.put("price", "68.00");
        item.put("path", "upload/product/P001.png");
        item.put("num", 2);
        return new ArrayList<>(Collections.singletonList(item));
    }

    /** A tap on a view of the screen; the main looper runs after it (ButterKnife takes one tap per loop). */
    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A bound row of the list, as the user would see it at that position. */
    static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        assertNotNull(adapter);
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /**
     * A finger pulling by dy over a refresh layout: down at the top of its list for a refresh, up at its end for
     * load-more.
     */
    static void pull(View layout, RecyclerView list, float dy) {
        shadowOf(Looper.getMainLooper()).idle();
        list.scrollBy(0, dy > 0 ? -100000 : 100000);
        long t = SystemClock.uptimeMillis();
        float y = dy > 0 ? 50 : 900;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, y + dy / 2, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, y + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, y + dy, 0));
        assertTrue("the pull started no request", ShadowDialog.getLatestDialog().isShowing());
    }
}
