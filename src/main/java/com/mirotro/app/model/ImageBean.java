package com.mirotro.app.model;

import android.net.Uri;

/**
 * A tile of an image grid: type 0 is the "add" tile, type 1 a picked image at uri.
 */
public class ImageBean {

    private int type;
    private Uri uri;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    @Override
    public String toString() {
        return "ImageBean{" +
                "type=" + type +
                ", uri=" + uri +
                '}';
    }
}
