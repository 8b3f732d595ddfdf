package com.draletia.product.yichao;

import android.os.Looper;

import java.util.concurrent.Callable;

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

    public static void start() throws Exception {
        stop();
        server = StubServer.start(Integer.getInteger("stub.port", 8080));
    }

    public static void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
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
