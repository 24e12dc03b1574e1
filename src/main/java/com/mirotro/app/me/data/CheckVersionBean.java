/*
 * Holds the result of an app version check as read by Gson: whether an update exists, whether it
 * is forced, and the download address, description and version of the update.
 */
package com.mirotro.app.me.data;

import com.google.gson.annotations.SerializedName;

public class CheckVersionBean {
    /**
     * The JSON key isUpdate maps to this field, while the other fields use their own names as keys
     * under Gson's default naming.
     */
    @SerializedName("isUpdate")
    private boolean update;
    private boolean forceUpdate;
    private String appDownloadUrl;
    private String updateDescription;
    private String updatedVersion;


    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getAppDownloadUrl() {
        return appDownloadUrl;
    }

    public void setAppDownloadUrl(String appDownloadUrl) {
        this.appDownloadUrl = appDownloadUrl;
    }

    public String getUpdateDescription() {
        return updateDescription;
    }

    public void setUpdateDescription(String updateDescription) {
        this.updateDescription = updateDescription;
    }

    public String getUpdatedVersion() {
        return updatedVersion;
    }

    public void setUpdatedVersion(String updatedVersion) {
        this.updatedVersion = updatedVersion;
    }

    public boolean isUpdate() {
        return update;
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }
}
