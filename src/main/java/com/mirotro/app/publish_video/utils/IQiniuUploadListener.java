package com.mirotro.app.publish_video.utils;

/**
 * 单个文件上传七牛的回调，在主线程回调
 */
public interface IQiniuUploadListener {

    /**
     * @param filekey 文件在七牛的key（服务端据此得到文件地址）
     * @param hash    七牛返回的文件hash
     */
    void onUploadSuccess(String filekey, String hash);

    void onUploadFailed(String msg);

    /**
     * @param percent 0到1
     */
    void onUpdateProgress(double percent);
}
