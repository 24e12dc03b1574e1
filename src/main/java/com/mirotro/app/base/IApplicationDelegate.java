/*
 * Lifecycle and memory callbacks shaped like Application's own methods, for an implementer to
 * receive.
 */
package com.mirotro.app.base;

import android.support.annotation.Keep;

@Keep
public interface IApplicationDelegate {

     void onLowMemory();

     void onTrimMemory(int level);

     void onCreate();
     void onTerminate();
}
