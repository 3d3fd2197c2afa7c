package com.pelverix.lazycat.util;

import com.e.a.ai;
import com.e.a.al;
import com.google.gson.w;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

final class HttpCallback implements com.e.a.k {
    final ApiClient.ResultCallback callback;

    HttpCallback(ApiClient.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(ai request, IOException exception) {
        ApiClient.postError(request, exception, callback);
    }

    @Override
    public void a(al response) {
        String str = null;
        try {
            str = response.g().e();
        } catch (IOException e) {
            ApiClient.postError(response.a(), e, callback);
        }
        if (str != null) {
            // Deliver the body as String, JSONObject or a Gson-parsed object, depending on the callback's type
            try {
                if (callback.type == String.class) {
                    ApiClient.postResult(str, callback);
                } else if (callback.type == JSONObject.class) {
                    ApiClient.postResult(new JSONObject(str), callback);
                } else {
                    ApiClient.postResult(ApiClient.getGson().a(str,
                            callback.type), callback);
                }
            } catch (w e) {
                ApiClient.postError(response.a(), e, callback);
            } catch (JSONException e) {
                ApiClient.postError(response.a(), e, callback);
                e.printStackTrace();
            }
        }
    }
}
