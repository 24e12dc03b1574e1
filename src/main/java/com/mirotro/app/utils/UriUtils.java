/*
 * Turns a Uri returned by the system into a readable File. File URIs and URIs without a scheme map
 * straight to their path. Content URIs first try the provider's data column through queryString;
 * if that gives no readable file, copyToCache streams the content into the cache directory. The
 * application context comes from BaseApplication, and every failure returns null rather than
 * throwing.
 */
package com.mirotro.app.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import com.mirotro.app.base.BaseApplication;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * <pre>
 *     desc   : Uri转文件（系统拍摄/选择返回的Uri）
 * </pre>
 */
public final class UriUtils {

    private UriUtils() {
    }

    /**
     * file:// 直接取路径；content:// 先查 _data 列，没有可读路径时把内容复制到缓存目录。
     * 失败返回 null。
     */
    public static File uri2File(Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A Uri with no scheme, such as one parsed from a bare "/sdcard/a.jpg", is handled as a
        // plain path.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            String path = uri.getPath();
            return path == null ? null : new File(path);
        }
        // Any other scheme, for example http, gets null; nothing is downloaded.
        if (!ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            return null;
        }
        Context context = BaseApplication.getContext();
        if (context == null) {
            return null;
        }
        ContentResolver resolver = context.getContentResolver();
        String path = queryString(resolver, uri, MediaStore.MediaColumns.DATA);
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            // A path the provider reports may not be readable by this app, so an unreadable path
            // falls through to copying the content.
            if (file.canRead()) {
                return file;
            }
        }
        return copyToCache(context, resolver, uri);
    }

    /**
     * Reads one column from the first row of the query. It returns null when the cursor is null or
     * empty, when the column is absent, or when the provider throws a RuntimeException. The cursor
     * is closed on every path.
     */
    private static String queryString(ContentResolver resolver, Uri uri, String column) {
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, new String[]{column}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (RuntimeException e) {
            // the provider has no such column
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    private static File copyToCache(Context context, ContentResolver resolver, Uri uri) {
        // The file name falls back in order: the display name, then the last path segment, then
        // the current time in milliseconds.
        String name = queryString(resolver, uri, OpenableColumns.DISPLAY_NAME);
        if (TextUtils.isEmpty(name)) {
            name = uri.getLastPathSegment();
        }
        if (TextUtils.isEmpty(name)) {
            name = String.valueOf(System.currentTimeMillis());
        }
        // 只保留文件名部分
        name = new File(name).getName();
        // Since the name was cut to its last part, "a/b.jpg" becomes "b.jpg" and the copy stays
        // directly inside cache/uri.
        File dir = new File(context.getCacheDir(), "uri");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // A later Uri with the same name overwrites this file, because FileOutputStream truncates
        // an existing file.
        File file = new File(dir, name);
        InputStream in = null;
        OutputStream out = null;
        try {
            in = resolver.openInputStream(uri);
            // openInputStream can return null when the provider has nothing to open, so this is
            // checked before any file is created.
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file;
        } catch (IOException | SecurityException e) {
            // Removes a partly written copy so that a failed copy never leaves a truncated file
            // behind for the next call to find.
            file.delete();
            return null;
        } finally {
            // Both streams are closed even after a failure, and errors on close are swallowed, so
            // a completed copy is still returned.
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
                // nothing to do
            }
        }
    }
}
