/*
 * Carries one int code as an event object that can also be written to a Parcel and restored from
 * it. writeToParcel and the Parcel constructor must handle the same fields in the same order.
 */
package com.mirotro.app.utils;

import android.os.Parcel;
import android.os.Parcelable;

public class RefreshDataEvent implements Parcelable {

    private int code;

    public RefreshDataEvent(int code) {
        this.code = code;
    }

    protected RefreshDataEvent(Parcel in) {
        code = in.readInt();
    }

    /**
     * Android calls this CREATOR to rebuild instances and arrays when reading a Parcel.
     */
    public static final Creator<RefreshDataEvent> CREATOR = new Creator<RefreshDataEvent>() {
        @Override
        public RefreshDataEvent createFromParcel(Parcel in) {
            return new RefreshDataEvent(in);
        }

        @Override
        public RefreshDataEvent[] newArray(int size) {
            return new RefreshDataEvent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
