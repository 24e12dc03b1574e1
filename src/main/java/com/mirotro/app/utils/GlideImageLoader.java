package com.mirotro.app.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mirotro.app.R;
import com.youth.banner.loader.ImageLoader;

/**
 * <pre>
 *     desc   : 首页banner的图片加载器（Glide）
 * </pre>
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // 网络图片用七牛缓存key，其他（资源id、文件等）直接交给Glide
        Object model = path instanceof String && ((String) path).startsWith("http")
                ? new QNCacheGlideUrl((String) path) : path;
        Glide.with(context).load(model).placeholder(R.drawable.home_banner).into(imageView);
    }
}
