/*
 * Gives Glide a cache key without the query string for URLs carrying a token parameter, so one
 * image requested with different tokens shares one cache entry.
 */
package com.mirotro.app.utils;

import android.text.TextUtils;

import com.bumptech.glide.load.model.GlideUrl;

/**
 * 用于解决七牛云图片的缓存问题。
 */

public class QNCacheGlideUrl extends GlideUrl {
    private String mUrl;
    public QNCacheGlideUrl(String url) {
        super(url);
        mUrl = url;
    }

    @Override
    public String getCacheKey() {
        String key = null;
        if (checkQnUrl()) {
            key = getQNCacheKey();
        }
        if (TextUtils.isEmpty(key)) {
            key = super.getCacheKey();
        }

        return key;
    }

    // 针对七牛加密key认证认证缓存url 做处理
    private String getQNCacheKey() {
        int index = mUrl.indexOf("?");
        return index != -1 ? mUrl.substring(0, index) : null;
    }

    public boolean checkQnUrl() {
        return !TextUtils.isEmpty(mUrl) && (mUrl.contains("&token=") || mUrl.contains("?token="));
    }
}
