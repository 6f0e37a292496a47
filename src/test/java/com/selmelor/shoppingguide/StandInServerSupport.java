package com.selmelor.shoppingguide;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.selmelor.shoppingguide.net.ApiClient;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import server.StandInServer;

/**
 * Starts a fresh stand-in server for a test and points the app at it; waits for its answers.
 */
public class StandInServerSupport {

    public static HttpServer start() throws IOException {
        HttpServer server = StandInServer.start(0, "stubs/server/data.json");
        ApiClient.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return server;
    }

    /** Runs the main looper until the condition holds, or fails after ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
