/* Stand-in for com.bilibili.boxing (Boxing image picker, not served here): only the members this app calls. */
package com.bilibili.boxing.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One media file of the device: its absolute path. Parcelable, so that a list of them travels in
 * the picker's intents.
 */
public abstract class BaseMedia implements Parcelable {
    protected String mPath;

    public BaseMedia(String path) {
        mPath = path;
    }

    protected BaseMedia(Parcel in) {
        mPath = in.readString();
    }

    public String getPath() {
        return mPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mPath);
    }
}
