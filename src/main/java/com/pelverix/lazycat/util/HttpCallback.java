/*
 * Bridges OkHttp's asynchronous callbacks to a ResultCallback. Network failures and body read
 * errors go to ApiClient.postError. A body that was read is converted according to the callback's
 * resolved type and passed to ApiClient.postResult, so the user callback runs on the main thread.
 */
package com.pelverix.lazycat.util;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.google.gson.JsonParseException;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

final class HttpCallback implements com.squareup.okhttp.Callback {
    final ApiClient.ResultCallback callback;

    HttpCallback(ApiClient.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Request request, IOException exception) {
        ApiClient.postError(request, exception, callback);
    }

    @Override
    public void onResponse(Response response) {
        String str = null;
        try {
            // The body is read whole into a string; the HTTP status code is not examined, so every
            // body is converted the same way.
            str = response.body().string();
        } catch (IOException e) {
            ApiClient.postError(response.request(), e, callback);
        }
        // str stays null only when reading failed; that error has already been posted, so nothing
        // more happens.
        if (str != null) {
            // Deliver the body as String, JSONObject or a Gson-parsed object, depending on the callback's type
            try {
                // Identity comparison works because resolveType returns the Class itself for
                // non-generic type arguments.
                if (callback.type == String.class) {
                    ApiClient.postResult(str, callback);
                } else if (callback.type == JSONObject.class) {
                    ApiClient.postResult(new JSONObject(str), callback);
                } else {
                    // Gson returns null for an empty body, and that null is passed on as the
                    // result.
                    ApiClient.postResult(ApiClient.getGson().fromJson(str,
                            callback.type), callback);
                }
            } catch (JsonParseException e) {
                ApiClient.postError(response.request(), e, callback);
            } catch (JSONException e) {
                ApiClient.postError(response.request(), e, callback);
                e.printStackTrace();
            }
        }
    }
}
