/*
 * OkHttp interceptor that adds a device header (appUniqueCode, taken from the Android ID) plus
 * encoding and JSON content-type headers to each request. It reads the whole reply as text and
 * checks it for one of three login-expiry status codes. On a match it shows the server's
 * statusMessage as a toast and, on the main thread, blanks the stored token, removes tagged
 * activities and opens the login screen in a fresh task. The body is rebuilt from the text in
 * every branch, because reading consumed the original.
 */
package com.mirotro.app.network.interceptor;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.mirotro.app.MyApplication;
import com.mirotro.app.base.BaseApplication;
import com.mirotro.app.network.base.BaseResponse;
import com.mirotro.app.utils.ActivityTools;
import com.mirotro.app.utils.PreferenceHelper;
import com.mirotro.app.utils.ToastHelper;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

//登陆过期退出
public class AutoLogoutInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {

        Request mRequest = chain.request();
        // Method, body and URL are copied unchanged; only headers differ in the request sent on.
        Request.Builder builder = mRequest.newBuilder()
                .method(mRequest.method(), mRequest.body())
                .url(mRequest.url().toString());

        // header() replaces any existing appUniqueCode, but addHeader() appends, so a request
        // already carrying Content-Type ends up with two values.
        Request headerRequest = builder.header("appUniqueCode", Settings.Secure.getString(BaseApplication.getContext().getContentResolver(), Settings.Secure.ANDROID_ID))
                .addHeader("Accept-Encoding", "identity")
                .addHeader("Content-Type", "application/json;charset=utf-8")
                .build();

        Response response = chain.proceed(headerRequest);
        MediaType mediaType = response.body().contentType();
        // string() reads the whole body into memory and closes it, so every return below must
        // attach a new ResponseBody built from content.
        String content = response.body().string();
        if (!TextUtils.isEmpty(content)) {
            // 正常请求
            if (checkResponse(content)) {
                return response.newBuilder()
                        .body(ResponseBody.create(mediaType, content))
                        .build();
            } else {
                // loginOut only posts work to the main thread, so the caller still receives this
                // reply, expiry code included.
                loginOut();
                return response.newBuilder()
                        .body(ResponseBody.create(mediaType, content))
                        .build();
            }
        } else {
            // 空值
            return response.newBuilder()
                    .body(ResponseBody.create(mediaType, content))
                    .build();
        }


    }

    private void loginOut() {
        final Context application = BaseApplication.getContext().getApplicationContext();
        // Runs on an OkHttp thread: the activities and the login screen are handled on the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                PreferenceHelper.getInstance(application).putString(PreferenceHelper.LocalKey.KEY_TOKEN, "");
                ActivityTools.getInstance().removeWithTagStickTask("Token_invalid");
                // An action string resolved inside this app's own package via setPackage.
                Intent intentLogin = new Intent("com.mirotro.app.login.LoginActivity");
                intentLogin.setPackage(application.getPackageName());
                // Starting from an application Context needs NEW_TASK; CLEAR_TASK drops the old
                // screens so Back does not return to them.
                intentLogin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                application.startActivity(intentLogin);
            }
        });
    }

    private boolean checkResponse(String content) throws IOException {
        if (!TextUtils.isEmpty(content)) {
            // Parse failures return true below, so the reply passes through untouched.
            Gson gson = new GsonBuilder().create();
            //解析数据
            BaseResponse<Object> mBase;
            try {
                mBase = gson.fromJson(content, new TypeToken<BaseResponse<Object>>() {
                }.getType());
            } catch (JsonParseException e) {
                // Not JSON (an HTML error page, a file): no expired login to see, so the response
                // is passed on and the request itself reports what it got.
                return true;
            }
            // Example: statusCode "00020096" matches the second test, so a toast is shown and
            // false is returned. A missing or different code returns true.
            if (mBase != null && !TextUtils.isEmpty(mBase.statusCode) && ("00020097".equals(mBase.statusCode)
                    || "00020096".equals(mBase.statusCode) || "00020095".equals(mBase.statusCode))) {
                //提示
                final String message = mBase.statusMessage;
                // Toasts need a Looper thread, and intercept runs on an OkHttp thread, so the
                // toast is posted to the main looper.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper.customToastSucc(message, MyApplication.getContext());
                    }
                });
                return false;
            }
        }

        return true;
    }
}
