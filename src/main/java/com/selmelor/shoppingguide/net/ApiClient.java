package com.selmelor.shoppingguide.net;

import android.os.Handler;
import android.os.Looper;

import com.dataoke.shoppingguide.app499115.R;
import com.google.gson.Gson;
import com.selmelor.shoppingguide.app.GuideApplication;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's one way to the server: a GET on a background thread, its JSON read into the given
 * type (or the body itself for String), and the result posted to the main thread.
 */
public class ApiClient {

    /** The server's base URL, read from the api_base_url setting on first use. */
    public static String baseUrl;

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface Callback<T> {
        void onSuccess(T result);

        void onFailure(Exception e);
    }

    /**
     * @param path   the path with its query, such as "goods?cid=" + ApiClient.encode(cid)
     * @param type   the type to read the JSON into, or String.class for the body as it is
     */
    public static <T> void get(final String path, final Type type, final Callback<T> callback) {
        if (baseUrl == null) {
            baseUrl = GuideApplication.getContext().getString(R.string.api_base_url);
        }
        final String url = baseUrl + path;
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(10000);
                    int status = connection.getResponseCode();
                    if (status != HttpURLConnection.HTTP_OK) {
                        throw new java.io.IOException("HTTP " + status + " for " + path);
                    }
                    String body = read(connection.getInputStream());
                    @SuppressWarnings("unchecked")
                    final T result = type == String.class ? (T) body : (T) new Gson().fromJson(body, type);
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(result);
                        }
                    });
                } catch (final Exception e) {
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(e);
                        }
                    });
                }
            }
        });
    }

    public static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
