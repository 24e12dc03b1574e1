/*
 * Stand-in for Matisse's SelectionCreator: collects the picker options and, in forResult, starts
 * Intent.ACTION_GET_CONTENT for the chosen MIME types (EXTRA_ALLOW_MULTIPLE when more than one may
 * be picked). The options that style Matisse's own gallery (countable, capture, orientation,
 * thumbnail scale, theme, image engine) have nothing to act on in the system picker and are only
 * kept.
 */
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.LinkedHashSet;
import java.util.Set;

public final class SelectionCreator {

    private final Matisse mMatisse;
    private final Set<MimeType> mMimeTypes;
    private int mMaxSelectable = 1;
    private boolean mCountable;
    private boolean mCapture;
    private CaptureStrategy mCaptureStrategy;
    private int mOrientation;
    private float mThumbnailScale;
    private int mThemeId;
    private ImageEngine mImageEngine;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        mMatisse = matisse;
        mMimeTypes = mimeTypes;
    }

    public SelectionCreator countable(boolean countable) {
        mCountable = countable;
        return this;
    }

    public SelectionCreator capture(boolean enable) {
        mCapture = enable;
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        mCaptureStrategy = captureStrategy;
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        if (maxSelectable < 1) {
            throw new IllegalArgumentException("maxSelectable must be greater than or equal to one");
        }
        mMaxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        mOrientation = orientation;
        return this;
    }

    /**
     * Matisse rejects a scale outside (0, 1] with IllegalArgumentException, but this stub stores
     * any value.
     */
    public SelectionCreator thumbnailScale(float scale) {
        mThumbnailScale = scale;
        return this;
    }

    public SelectionCreator theme(int themeId) {
        mThemeId = themeId;
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        mImageEngine = imageEngine;
        return this;
    }

    public void forResult(int requestCode) {
        Activity activity = mMatisse.getActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        Set<String> types = new LinkedHashSet<>();
        Set<String> majors = new LinkedHashSet<>();
        for (MimeType type : mMimeTypes) {
            types.add(type.toString());
            majors.add(type.toString().substring(0, type.toString().indexOf('/')));
        }
        if (majors.size() == 1) {
            intent.setType(majors.iterator().next() + "/*");
        } else {
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, types.toArray(new String[0]));
        }
        // The system picker is only told that several items may be chosen, not how many, so more
        // than mMaxSelectable Uris can come back, whereas Matisse's gallery stops at the limit.
        if (mMaxSelectable > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
