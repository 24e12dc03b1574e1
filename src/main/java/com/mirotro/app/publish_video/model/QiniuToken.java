package com.mirotro.app.publish_video.model;

/**
 * Data of the upload certificate request (certificate): the token for a Qiniu upload.
 */
public class QiniuToken {

    private String token;

    public String getToken() {
        return token;
    }
}
