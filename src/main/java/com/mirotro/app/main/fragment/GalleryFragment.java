/*
 * Shows one image full screen in a PhotoView, with the address passed as the url argument by
 * newInstance. initView hides the progress bar at once when that argument is null or empty;
 * otherwise it shows the bar and starts a Glide load into the PhotoView. The Glide listener hides
 * the bar when the load ends, whether it failed or succeeded, and a tap on the image finishes the
 * hosting activity.
 */
package com.mirotro.app.main.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;
import com.mirotro.app.R;
import com.mirotro.app.base.BaseCompatFragment;
import com.mirotro.app.utils.QNCacheGlideUrl;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 大图预览的一页：整屏显示一张图片，加载中显示进度圈，点图片关闭预览
 */
public class GalleryFragment extends BaseCompatFragment {

    private static final String KEY_URL = "url";

    @BindView(R.id.view_PhotoView)
    PhotoView mPhotoView;
    @BindView(R.id.view_progressbar)
    ProgressBar mpProgressBar;

    public static GalleryFragment newInstance(String url) {
        // The url goes into the arguments bundle rather than a field, so it is still there when
        // the system re-creates the fragment.
        Bundle args = new Bundle();
        args.putString(KEY_URL, url);
        GalleryFragment fragment = new GalleryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gallery;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        String url = getArguments() != null ? getArguments().getString(KEY_URL) : null;
        if (TextUtils.isEmpty(url)) {
            mpProgressBar.setVisibility(View.GONE);
            return;
        }
        mpProgressBar.setVisibility(View.VISIBLE);
        // Addresses starting with http, which includes https, go through QNCacheGlideUrl; any
        // other string goes to Glide as it is.
        Object model = url.startsWith("http") ? new QNCacheGlideUrl(url) : url;
        Glide.with(this).load(model).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                hideProgress();
                // Returning false lets Glide go on with its own failure handling.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                hideProgress();
                // False here too, so Glide still puts the drawable into mPhotoView.
                return false;
            }
        }).into(mPhotoView);
    }

    private void hideProgress() {
        // the view may be gone when the load ends
        if (mpProgressBar != null) {
            mpProgressBar.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.view_PhotoView)
    void onClick(View view) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
