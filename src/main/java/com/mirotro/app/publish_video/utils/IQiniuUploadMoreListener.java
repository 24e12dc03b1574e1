package com.mirotro.app.publish_video.utils;

import java.util.HashMap;

/**
 * 多个文件上传七牛的回调，在主线程回调
 */
public interface IQiniuUploadMoreListener {

    /**
     * @param map 本地文件路径 -> 上传后的key
     */
    void onUploadSuccess(HashMap<String, String> map);

    /**
     * @param failedFilePath 上传失败的文件路径（没取到上传凭证时为第一个文件）
     */
    void onUploadFailed(String failedFilePath);
}
