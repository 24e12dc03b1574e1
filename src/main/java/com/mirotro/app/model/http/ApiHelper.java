/*
 * Implements AppApiHelper; its request method only writes a debug log.
 */
package com.mirotro.app.model.http;

import android.util.Log;

public class ApiHelper implements AppApiHelper{

    public ApiHelper() {
    }

    @Override
    public void testRequestNetwork() {
        Log.d("print","网络请求操作");
    }
}
