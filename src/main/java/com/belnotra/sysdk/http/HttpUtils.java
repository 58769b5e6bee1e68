/*
 * Sends form-encoded POST requests to the SDK server on a new thread and hands the parsed JSON
 * reply back on the main thread. The body always starts with app_id and client_key, then the
 * fields of a params object flattened through Gson, then extra name/value pairs. Any exception
 * becomes a reply holding only msg, so the callback sees code -1 and null data.
 */
package com.belnotra.sysdk.http;

import android.net.Uri;
import android.os.*;

import com.belnotra.sysdk.common.java.SdkConstants;
import com.google.gson.*;

import org.json.JSONObject;

import java.net.*;
import java.util.*;

public class HttpUtils {

    public interface Callback {
        void onResult(int code, String msg, JSONObject data);
    }

    public static String url(String module, String action) {
        // Gives for example BASE_URL?g=api&m=user&a=login; module and action are inserted
        // unescaped.
        return SdkConstants.BASE_URL + "?g=api&m=" + module + "&a=" + action;
    }

    public static void post(String url, Object params, Callback callback, String... pairs) {
        // A null params becomes an empty object and adds no fields; a params value that does not
        // serialize to a JSON object throws here.
        JsonObject fields = new Gson().toJsonTree(params == null ? new Object() : params).getAsJsonObject();
        Uri.Builder form = new Uri.Builder().appendQueryParameter("app_id", SdkConstants.APP_ID)
                .appendQueryParameter("client_key", SdkConstants.CLIENT_KEY);
        for (String name : fields.keySet()) {
            // getAsString only works on primitives, so params must hold flat fields, not nested
            // objects or arrays.
            form.appendQueryParameter(name, fields.get(name).getAsString());
        }
        // pairs alternate name and value; an odd count throws on the last index.
        for (int i = 0; i < pairs.length; i += 2) {
            form.appendQueryParameter(pairs[i], pairs[i + 1]);
        }
        String body = form.build().getEncodedQuery();
        new Thread(() -> {
            JSONObject reply;
            try {
                URLConnection connection = new URL(url).openConnection();
                connection.setDoOutput(true);
                connection.getOutputStream().write(body.getBytes());
                // The \A delimiter makes next() return the whole response as one token.
                reply = new JSONObject(new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next());
            } catch (Exception e) {
                reply = new JSONObject(Collections.singletonMap("msg", "网络错误：" + e));
            }
            JSONObject result = reply;
            // Posting to the main looper lets callbacks touch dialogs and views.
            new Handler(Looper.getMainLooper()).post(() ->
                    callback.onResult(result.optInt("code", -1), result.optString("msg"), result.optJSONObject("data")));
        }).start();
    }
}
