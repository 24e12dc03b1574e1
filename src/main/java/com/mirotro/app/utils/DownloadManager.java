package com.mirotro.app.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.mirotro.app.base.BaseApplication;
import com.mirotro.app.main.data.PlayingCourwareBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * <pre>
 *     desc   : 学件/视频离线缓存：下载文件到应用目录，记录已缓存的条目
 * </pre>
 * 已缓存的条目（带本地路径 localPath）以JSON存在 SharedPreferences 中；文件在
 * files/download 下，以条目id命名。回调都在主线程执行。
 */
public final class DownloadManager {

    /**
     * 下载结果回调，主线程
     */
    public interface DownloadCallBack {
        void onSuccess();

        void onFail();

        /**
         * @param current 已下载字节数
         * @param total   总字节数，未知时为 -1
         */
        void downLoadProgress(long current, long total);
    }

    private static final String KEY_DOWNLOAD_LIST = "key_download_list";
    private static final String DOWNLOAD_DIR = "download";

    private static volatile DownloadManager sInstance;

    private final OkHttpClient mClient;
    private final Handler mMainHandler;
    private final Object mLock = new Object();

    private DownloadManager() {
        // 不用网络层的共享客户端：它的日志拦截器会读出整个文件
        mClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
        mMainHandler = new Handler(Looper.getMainLooper());
    }

    public static DownloadManager getInstance() {
        if (sInstance == null) {
            synchronized (DownloadManager.class) {
                if (sInstance == null) {
                    sInstance = new DownloadManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 已缓存的条目，最新的在前；本地文件已不存在的条目会被剔除
     */
    public List<PlayingCourwareBean> getLocalVideoList() {
        synchronized (mLock) {
            List<PlayingCourwareBean> list = readList();
            boolean changed = false;
            Iterator<PlayingCourwareBean> it = list.iterator();
            while (it.hasNext()) {
                PlayingCourwareBean bean = it.next();
                if (TextUtils.isEmpty(bean.getLocalPath()) || !new File(bean.getLocalPath()).isFile()) {
                    it.remove();
                    changed = true;
                }
            }
            if (changed) {
                writeList(list);
            }
            return list;
        }
    }

    /**
     * 该条目（按id）是否已缓存且文件还在
     */
    public boolean checkIsExist(PlayingCourwareBean bean) {
        if (bean == null || TextUtils.isEmpty(bean.getId())) {
            return false;
        }
        for (PlayingCourwareBean local : getLocalVideoList()) {
            if (TextUtils.equals(local.getId(), bean.getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 下载 bean.getUrl() 到应用目录，成功后记入缓存列表
     */
    public void downLoadVideo(Context context, final PlayingCourwareBean bean, final DownloadCallBack callBack) {
        HttpUrl url = bean == null || TextUtils.isEmpty(bean.getUrl()) ? null : HttpUrl.parse(bean.getUrl());
        File dir = downloadDir(context);
        if (url == null || TextUtils.isEmpty(bean.getId()) || dir == null) {
            postFail(callBack);
            return;
        }
        final File target = new File(dir, fileName(bean.getId(), url));
        final File temp = new File(dir, target.getName() + ".tmp");
        Request request = new Request.Builder().url(url).get().build();
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                temp.delete();
                postFail(callBack);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try {
                    ResponseBody body = response.body();
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    writeBody(body, temp, callBack);
                    if (target.exists() && !target.delete() || !temp.renameTo(target)) {
                        throw new IOException("cannot move " + temp);
                    }
                    bean.setLocalPath(target.getAbsolutePath());
                    saveBean(bean);
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callBack != null) {
                                callBack.onSuccess();
                            }
                        }
                    });
                } catch (IOException e) {
                    temp.delete();
                    postFail(callBack);
                } finally {
                    response.close();
                }
            }
        });
    }

    /**
     * 删除一条缓存（记录和文件）
     */
    public void deleteVideo(String id) {
        deleteVideoList(Collections.singletonList(id));
    }

    /**
     * 删除多条缓存（记录和文件）
     */
    public void deleteVideoList(List<String> ids) {
        if (ids == null || ids.isEmpty()) {
            return;
        }
        synchronized (mLock) {
            List<PlayingCourwareBean> list = readList();
            Iterator<PlayingCourwareBean> it = list.iterator();
            while (it.hasNext()) {
                PlayingCourwareBean bean = it.next();
                if (ids.contains(bean.getId())) {
                    if (!TextUtils.isEmpty(bean.getLocalPath())) {
                        new File(bean.getLocalPath()).delete();
                    }
                    it.remove();
                }
            }
            writeList(list);
        }
    }

    /**
     * 已缓存文件的总大小，如 "12.3M"，没有缓存时 "0M"
     */
    public String getCacheSize() {
        long bytes = 0;
        for (PlayingCourwareBean bean : getLocalVideoList()) {
            bytes += new File(bean.getLocalPath()).length();
        }
        return new DecimalFormat("0.#").format(bytes / (1024d * 1024d)) + "M";
    }

    private void writeBody(ResponseBody body, File file, final DownloadCallBack callBack) throws IOException {
        final long total = body.contentLength();
        InputStream in = body.byteStream();
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            long read = 0;
            long lastReported = 0;
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                read += len;
                // 每下载1%（总长未知时每256K）报告一次进度
                long step = total > 0 ? Math.max(total / 100, 1) : 256 * 1024;
                if (read - lastReported >= step || read == total) {
                    lastReported = read;
                    final long current = read;
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callBack != null) {
                                callBack.downLoadProgress(current, total);
                            }
                        }
                    });
                }
            }
            out.flush();
        } finally {
            out.close();
            in.close();
        }
    }

    private void saveBean(PlayingCourwareBean bean) {
        synchronized (mLock) {
            List<PlayingCourwareBean> list = readList();
            Iterator<PlayingCourwareBean> it = list.iterator();
            while (it.hasNext()) {
                if (TextUtils.equals(it.next().getId(), bean.getId())) {
                    it.remove();
                }
            }
            list.add(0, bean);
            writeList(list);
        }
    }

    private void postFail(final DownloadCallBack callBack) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onFail();
                }
            }
        });
    }

    private List<PlayingCourwareBean> readList() {
        Context context = BaseApplication.getContext();
        if (context == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(PreferenceHelper.getInstance(context)
                .getCollections(KEY_DOWNLOAD_LIST, PlayingCourwareBean.class));
    }

    private void writeList(List<PlayingCourwareBean> list) {
        Context context = BaseApplication.getContext();
        if (context != null) {
            PreferenceHelper.getInstance(context).putCollections(KEY_DOWNLOAD_LIST, list);
        }
    }

    private static File downloadDir(Context context) {
        if (context == null) {
            context = BaseApplication.getContext();
        }
        if (context == null) {
            return null;
        }
        File dir = new File(context.getApplicationContext().getFilesDir(), DOWNLOAD_DIR);
        return dir.isDirectory() || dir.mkdirs() ? dir : null;
    }

    /**
     * 条目id（去掉不能做文件名的字符）加上地址里的扩展名，没有扩展名时按 .mp4
     */
    private static String fileName(String id, HttpUrl url) {
        String name = id.replaceAll("[^A-Za-z0-9._-]", "_");
        List<String> segments = url.pathSegments();
        String last = segments.isEmpty() ? "" : segments.get(segments.size() - 1);
        int dot = last.lastIndexOf('.');
        String ext = dot >= 0 && last.length() - dot <= 6 ? last.substring(dot) : ".mp4";
        return name + ext;
    }
}
