package com.draletia.product.yichao;

import android.os.Looper;
import android.widget.EditText;

import com.draletia.product.yichao.R;
import com.draletia.product.yichao.model.db.CustomerInfoDB;
import com.draletia.product.yichao.ui.system.activity.LoginActivity;
import com.draletia.product.yichao.utils.AppUtils;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the server replacement (stubs/server) on the port the build reserved, where the app's RxClient.BASE_URL
 * points (-Dyichao.baseUrl), with a fresh seed; and runs the main looper until a condition holds, as replies come
 * back on Retrofit's threads and are posted to the main thread.
 */
public final class TestServer {
    private static StubServer server;

    private TestServer() {
    }

    /**
     * Also turns ButterKnife's clicks back on: its debouncer turns them off until a posted task runs, so a test
     * ending right after a click would leave them off for the rest of the run.
     */
    public static void start() throws Exception {
        stop();
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        server = StubServer.start(Integer.getInteger("stub.port", 8080));
    }

    public static void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /**
     * Signs the demo customer in through LoginActivity, the way a user does; as MainActivity.onResume does after
     * it, the stored customer's id becomes AppUtils.userId.
     */
    public static LoginActivity signIn() throws Exception {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        CustomerInfoDB.getInstance(login).deleteCustomerInfoAll();
        ((EditText) login.findViewById(R.id.login_phone_et)).setText("13800000000");
        ((EditText) login.findViewById(R.id.login_pwd_et)).setText("123456");
        login.findViewById(R.id.login_bt).performClick();
        waitFor(() -> !CustomerInfoDB.getInstance(login).queryCustomerInfo().isEmpty());
        AppUtils.userId = CustomerInfoDB.getInstance(login).queryCustomerInfo().get(0).getCustomerid();
        return login;
    }

    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            Thread.sleep(20);
        }
    }
}
