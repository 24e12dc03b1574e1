/*
 * Lists the location, storage and camera permissions asked for at startup, and checks whether a
 * given set of permissions is all granted.
 */
package com.mirotro.app.common;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * <pre>
 *     desc   : 启动时申请的权限
 * </pre>
 */
public final class PermissionsConfig {

    /**
     * 启动页说明里的位置、储存、拍照权限
     */
    public static String[] BASIC_PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    private PermissionsConfig() {
    }

    /**
     * 是否已获得全部权限
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        // Stops at the first permission that is not granted. With no arguments the loop never runs
        // and the result is true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
