/*
 * Uploads data to Qiniu in two steps: every public call first fetches an upload token from the
 * server through getUploadToken, then hands the bytes or file to the shared UploadManager and
 * reports back through a listener. Single uploads also report progress. The list upload reuses one
 * token and chains files one at a time through uploadNext, collecting path-to-key pairs in a map.
 * Token failures are toasted inside getUploadToken, so the upload methods pass them on without a
 * second toast; other failures go through failed(), which toasts and then calls the listener.
 */
package com.mirotro.app.publish_video.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.mirotro.app.R;
import com.mirotro.app.http.lisenter.Callback;
import com.mirotro.app.http.observer.CommonSubscriber;
import com.mirotro.app.network.NetServiceFactory;
import com.mirotro.app.network.base.BaseResponse;
import com.mirotro.app.publish_video.model.QiniuToken;
import com.mirotro.app.utils.PreferenceHelper;
import com.mirotro.app.utils.ToastHelper;
import com.qiniu.android.collect.Config;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * <pre>
 *     desc   : 七牛上传：先向服务端取上传凭证（api/upload/certificate），再用七牛SDK表单上传到
 *              配置的上传地址（R.string.qiniu_upload_host），不指定key，由七牛返回key和hash。
 *              回调都在主线程。
 * </pre>
 */
public class QiniuUploadLogic {

    /**
     * 小于此大小的文件整个表单上传（SDK默认4M以上改走分片上传）
     */
    private static final int PUT_THRESHOLD = 512 * 1024 * 1024;

    static {
        // 不记录、不上报上传日志到七牛自己的日志服务器
        Config.isRecord = false;
        Config.isUpload = false;
    }

    private final Context mContext;
    private final UploadManager mUploadManager;
    /**
     * The SDK's progress callbacks are re-posted through this main-looper handler, so listeners
     * get onUpdateProgress on the main thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public QiniuUploadLogic(Context context) {
        mContext = context;
        // One configuration serves every upload. The zone is pinned to the single host from
        // resources, and PUT_THRESHOLD (536,870,912 bytes) is the size limit below which a file
        // goes up as one form request.
        Configuration config = new Configuration.Builder()
                .zone(new FixedZone(new String[]{context.getString(R.string.qiniu_upload_host)}))
                .useHttps(false)
                .putThreshhold(PUT_THRESHOLD)
                .build();
        mUploadManager = new UploadManager(config);
    }

    /**
     * 上传一段数据（如封面图）
     */
    public void doUploadFile(final byte[] data, final IQiniuUploadListener listener) {
        // Null or empty data fails at once, with the toast and callback on the calling thread, and
        // no token is requested.
        if (data == null || data.length == 0) {
            failed(listener, "no data");
            return;
        }
        getUploadToken(new TokenListener() {
            @Override
            public void onToken(String upToken) {
                // A null key lets Qiniu choose the key. The MIME type is sniffed from the data
                // header and may be null.
                mUploadManager.put(data, null, upToken, completion(listener), options(sniffMime(data), listener));
            }

            @Override
            public void onFailed(String msg) {
                // Calls the listener directly rather than failed(), because getUploadToken has
                // already shown the toast.
                listener.onUploadFailed(msg);
            }
        });
    }

    /**
     * 上传一个本地文件（如视频）
     */
    public void doUploadFile(final String path, final IQiniuUploadListener listener) {
        // The path must name an existing regular file. A directory or a missing file fails before
        // any token request.
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            failed(listener, "no such file: " + path);
            return;
        }
        getUploadToken(new TokenListener() {
            @Override
            public void onToken(String upToken) {
                File file = new File(path);
                mUploadManager.put(file, null, upToken, completion(listener),
                        options(URLConnection.guessContentTypeFromName(file.getName()), listener));
            }

            @Override
            public void onFailed(String msg) {
                listener.onUploadFailed(msg);
            }
        });
    }

    /**
     * 依次上传多个本地文件，全部成功后回调 文件路径 -> key；有一个失败即停止，回调失败的路径
     */
    public void doUploadFileList(List<String> paths, final IQiniuUploadMoreListener listener) {
        // The copy keeps the chain unaffected if the caller later changes its own list; paths
        // itself must not be null. An empty list succeeds at once with an empty map and no token
        // request.
        final List<String> files = new ArrayList<>(paths);
        if (files.isEmpty()) {
            listener.onUploadSuccess(new HashMap<String, String>());
            return;
        }
        getUploadToken(new TokenListener() {
            @Override
            public void onToken(String upToken) {
                uploadNext(files, 0, upToken, new HashMap<String, String>(), listener);
            }

            @Override
            public void onFailed(String msg) {
                // A token failure belongs to no particular file, so the first path is reported as
                // the failed one.
                listener.onUploadFailed(files.get(0));
            }
        });
    }

    /**
     * Uploads files[index] and, on success, stores its key and recurses with index + 1. For files
     * a and b this runs put(a), then put(b), then onUploadSuccess with {a: keyA, b: keyB}. A
     * duplicate path is uploaded again and its later key overwrites the earlier one. The first
     * failure ends the chain, so the files after it are never sent.
     */
    private void uploadNext(final List<String> files, final int index, final String upToken,
                            final HashMap<String, String> keys, final IQiniuUploadMoreListener listener) {
        if (index >= files.size()) {
            listener.onUploadSuccess(keys);
            return;
        }
        final String path = files.get(index);
        // The file is checked just before its own upload, not up front, so a file that vanished
        // after the list was made stops the chain here.
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            ToastHelper.customToast("上传失败", mContext);
            listener.onUploadFailed(path);
            return;
        }
        File file = new File(path);
        mUploadManager.put(file, null, upToken, completion(new IQiniuUploadListener() {
            @Override
            public void onUploadSuccess(String filekey, String hash) {
                keys.put(path, filekey);
                uploadNext(files, index + 1, upToken, keys, listener);
            }

            @Override
            public void onUploadFailed(String msg) {
                // failed() in the completion handler has already shown the toast. Only the path
                // reaches the caller; the SDK's message is dropped.
                listener.onUploadFailed(path);
            }

            @Override
            public void onUpdateProgress(double percent) {
            }
        }), options(URLConnection.guessContentTypeFromName(file.getName()), null));
    }

    private interface TokenListener {
        void onToken(String upToken);

        void onFailed(String msg);
    }

    /**
     * 每次上传前向服务端取一次上传凭证；失败时已提示
     */
    private void getUploadToken(final TokenListener listener) {
        String loginToken = PreferenceHelper.getInstance(mContext).getString(PreferenceHelper.LocalKey.KEY_TOKEN, "");
        NetServiceFactory.getInstance().certificate(loginToken)
                .subscribe(new CommonSubscriber<>(mContext, false, new Callback<BaseResponse<QiniuToken>>() {
                    @Override
                    public void onNext(BaseResponse<QiniuToken> bean) {
                        // A token counts only when the response succeeded, carries data and the
                        // token text is non-empty. Anything else is a failure.
                        if (bean != null && bean.success && bean.data != null && !TextUtils.isEmpty(bean.data.getToken())) {
                            listener.onToken(bean.data.getToken());
                        } else {
                            // The server message may be null. In that case the toast falls back to
                            // a generic text, but the listener receives the null as it is.
                            String msg = bean == null ? null : bean.statusMessage;
                            ToastHelper.customToast(TextUtils.isEmpty(msg) ? "上传失败" : msg, mContext);
                            listener.onFailed(msg);
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // CommonSubscriber已提示错误
                        listener.onFailed(e.getMessage());
                    }
                }));
    }

    /**
     * Adapts SDK completion to IQiniuUploadListener. Success needs an OK ResponseInfo and a JSON
     * body. The key is read from the body, falling back to the key the SDK passed, and a missing
     * hash becomes an empty string.
     */
    private UpCompletionHandler completion(final IQiniuUploadListener listener) {
        // SDK在主线程回调complete
        return new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (info != null && info.isOK() && response != null) {
                    listener.onUploadSuccess(response.optString("key", key), response.optString("hash"));
                } else {
                    // Any other outcome toasts and passes on the SDK's error text, or null when
                    // there is no ResponseInfo.
                    failed(listener, info == null ? null : info.error);
                }
            }
        };
    }

    /**
     * With a null listener no progress handler is attached; the list upload relies on this because
     * it reports no progress.
     */
    private UploadOptions options(String mimeType, final IQiniuUploadListener listener) {
        UpProgressHandler progress = listener == null ? null : new UpProgressHandler() {
            @Override
            public void progress(String key, final double percent) {
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onUpdateProgress(percent);
                    }
                });
            }
        };
        return new UploadOptions(null, mimeType, true, progress, null);
    }

    private void failed(IQiniuUploadListener listener, String msg) {
        ToastHelper.customToast("上传失败", mContext);
        listener.onUploadFailed(msg);
    }

    /**
     * 由数据头判断图片类型，认不出时为null（SDK按application/octet-stream上传）
     */
    private static String sniffMime(byte[] data) {
        // guessContentTypeFromStream needs a stream that supports mark, which ByteArrayInputStream
        // does, and it inspects only the leading bytes.
        try {
            return URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(data));
        } catch (IOException e) {
            return null;
        }
    }
}
