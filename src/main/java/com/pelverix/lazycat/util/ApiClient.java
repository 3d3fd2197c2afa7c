/*
 * Central entry point for the app's HTTP calls. A request method fills a ParamBuilder, builds a
 * GET Request against the base URL, and hands it to execute. If the network is available, execute
 * enqueues the request on a shared, lazily created OkHttp client; otherwise it posts an
 * HttpErrorEvent and fails the callback at once. Results come back through HttpCallback, which
 * calls postResult or postError, so SuccessRunnable or ErrorRunnable run the ResultCallback on the
 * main looper. The client, Gson, handler and source header value are lazily built static state
 * shared by all requests.
 */
package com.pelverix.lazycat.util;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.pelverix.lazycat.BaseApplication;
import com.pelverix.lazycat.crypto.Md5Util;
import com.pelverix.lazycat.event.HttpErrorEvent;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URLEncoder;

public class ApiClient {

    private static OkHttpClient httpClient;

    private static Handler mainHandler;

    /**
     * MD5 of a fixed salt, computed on the first addSourceHeader call and then reused for every
     * request that passes through it.
     */
    public static String source;

    public static com.google.gson.Gson gson;

    public static Context getContext() {
        return BaseApplication.getInstance();
    }

    public static OkHttpClient getHttpClient() {
        // Built once; the cache sits in the external cache dir when storage is mounted, else the
        // internal one, capped at 1024*1024*10 = 10,485,760 bytes.
        if (httpClient == null) {
            httpClient = new OkHttpClient();
            File cacheDir = null;
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                cacheDir = BaseApplication.getInstance().getExternalCacheDir();
            } else {
                cacheDir = BaseApplication.getInstance().getCacheDir();
            }
            // getExternalCacheDir can return null, in which case the client runs without a
            // response cache.
            if (cacheDir != null) {
                httpClient.setCache(new com.squareup.okhttp.Cache(cacheDir.getAbsoluteFile(), 1024 * 1024 * 10));
            }
        }
        return httpClient;
    }

    public static com.google.gson.Gson getGson() {
        if (gson == null) {
            gson = new com.google.gson.Gson();
        }
        return gson;
    }

    public static Handler getMainHandler() {
        // Double-checked locking so only one Handler bound to the main looper is created;
        // everything posted through it runs on the UI thread.
        if (mainHandler == null) {
            synchronized (ApiClient.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return mainHandler;
    }

    public static String buildUrl(String path) {
        // The base comes from the api.base system property when set, otherwise the default; path
        // is appended as-is, so it should start with '/' and may carry the query string.
        return System.getProperty("api.base", "https://api.example") + path;
    }

    public static Request buildRequest(String path, ParamBuilder paramBuilder) {
        // The query is appended to the path before the base is added, e.g. "/reg" plus
        // "?imei=1&mac=2" gives base + "/reg?imei=1&mac=2"; no method or body is set, so these are
        // GETs.
        return new Request.Builder().url(buildUrl(path + paramBuilder.build())).build();
    }

    private static void execute(Request request, ResultCallback callback) {
        // When offline, checkNetwork also shows a toast, and onError runs synchronously on the
        // calling thread with a null exception instead of via the main handler.
        if (NetworkUtil.checkNetwork()) {
            getHttpClient().newCall(request).enqueue(new HttpCallback(callback));
        } else {
            de.greenrobot.event.EventBus.getDefault().post(new HttpErrorEvent());
            callback.onError(request, null);
        }
    }

    /**
     * Called from HttpCallback on OkHttp's worker threads; posting moves the HttpErrorEvent and
     * onError onto the UI thread.
     */
    static void postError(Request request, Exception exception,
            ResultCallback callback) {
        getMainHandler().post(new ErrorRunnable(callback, request, exception));
    }

    /**
     * The object must match the callback's type argument, since SuccessRunnable passes it on
     * unchecked.
     */
    static void postResult(Object object, ResultCallback callback) {
        getMainHandler().post(new SuccessRunnable(callback, object));
    }

    /**
     * Subclasses must extend this directly with a concrete type argument, because the constructor
     * captures it for HttpCallback to choose how to parse the body.
     */
    public static abstract class ResultCallback<T> {

        /**
         * HttpCallback compares this against String.class and JSONObject.class; any other type is
         * handed to Gson.
         */
        Type type;

        public ResultCallback() {
            super();
            // getClass() is the runtime subclass, so for example new AccountInfoCallback()
            // resolves to JSONObject.
            this.type = resolveType(getClass());
        }

        // Reads the type argument given by the concrete subclass
        static Type resolveType(Class<?> clazz) {
            Type superclass = clazz.getGenericSuperclass();
            // A raw subclass has a plain Class as superclass and is rejected here, at construction
            // time; only the direct superclass is inspected.
            if (superclass instanceof Class) {
                throw new RuntimeException("Missing type parameter.");
            }

            ParameterizedType parameterizedType = (ParameterizedType) superclass;
            // For a plain class this returns the Class itself, which makes the == checks in
            // HttpCallback work; generic arguments become Gson's own Type implementations usable
            // by fromJson.
            return com.google.gson.internal.$Gson$Types.canonicalize(parameterizedType.getActualTypeArguments()[0]);
        }

        public abstract void onSuccess(T result);

        public abstract void onError(Request request, Exception exception);
    }

    /**
     * Returns a new request with the source header added, leaving the original unchanged; among
     * the request methods here, only requestRegister uses it.
     */
    public static Request addSourceHeader(Request request) {
        if (source == null) {
            source = Md5Util
                    .md5("HEADER_SALT_PLACEHOLDER");
        }
        return request.newBuilder().addHeader("source", source).build();
    }

    public static void requestRegister() {
        // The same timestamp goes both into its own parameter and into the key hash, so the server
        // sees matching values.
        String timestamp = "" + System.currentTimeMillis();
        ParamBuilder paramBuilder = new ParamBuilder();
        // key is the MD5 of imei + mac + timestamp + a fixed salt joined without separators, built
        // from the same cached values sent as parameters.
        paramBuilder.append("imei", DeviceInfo.getImei(getContext())).append("mac",
                DeviceInfo.getMac(getContext())).append("osversion", Build.VERSION.RELEASE)
                .append("is_root", DeviceInfo.getRootFlag()).append("device_model", Build.MODEL)
                .append("screen_width",
                        "" + BaseApplication.screenWidth)
                .append("screen_height", "" + BaseApplication.screenHeight).append("timestamp", timestamp).append(
                        "key",
                        Md5Util.md5(DeviceInfo.getImei(getContext()) + DeviceInfo.getMac(getContext()) + timestamp + "REQUEST_SALT_PLACEHOLDER"));
        execute(addSourceHeader(buildRequest("/reg", paramBuilder)), new AccountInfoCallback());
    }

    public static void requestWithdraw(String money, String account, String name, int type) {
        ParamBuilder paramBuilder = new ParamBuilder();
        // Unlike requestRegister, this reads IMEI and MAC fresh through readImei/readMac and adds
        // no source header or key.
        paramBuilder.append("imei", DeviceInfo.readImei(getContext())).append("mac",
                DeviceInfo.readMac(getContext())).append("money", money)
                .append("account", account).append("account_name", name).append("type", "" + type);
        // MoneyCallback posts a GetCashEvent on every successful response and an AccountInfoEvent
        // when status is 1.
        execute(buildRequest("/get_money", paramBuilder), new MoneyCallback());
    }

    public static void requestIncome(int page) {
        ParamBuilder paramBuilder = new ParamBuilder();
        paramBuilder.append("imei", DeviceInfo.readImei(getContext())).append("mac",
                DeviceInfo.readMac(getContext())).append("page", "" + page);
        // The page is kept in IncomeCallback so the resulting ExchangeRecordsEvent says which page
        // it holds.
        execute(buildRequest("/get_my_income", paramBuilder), new IncomeCallback(page));
    }

    /**
     * Accumulates a query string that starts as "?"; append and build are private, so only
     * ApiClient's own methods can fill and read it.
     */
    public static class ParamBuilder {
        private String query = "?";

        private ParamBuilder append(String key, String value) {
            // Values are URL-encoded so that '&' or '=' in them cannot add parameters
            String encoded;
            try {
                // String.valueOf turns a null value into "null" before encoding; form encoding
                // turns "a b&c" into "a+b%26c".
                encoded = URLEncoder.encode(String.valueOf(value), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is a required charset on every Java platform, so this fallback does not
                // run in practice.
                encoded = String.valueOf(value);
            }
            // The first pair follows '?' directly and later ones get '&': "?" becomes "?imei=1",
            // then "?imei=1&mac=2". Keys are not encoded.
            if ("?".equals(query)) {
                query += key + "=" + encoded;
            } else {
                query += "&" + key + "=" + encoded;
            }
            return this;
        }

        private String build() {
            return query;
        }
    }
}
