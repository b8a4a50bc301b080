/* Stand-in for com.bilibili.boxing (Boxing image picker, not served here): only the members this app calls. */
package com.bilibili.boxing.model.entity.impl;

import android.media.ExifInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.utils.ImageCompressor;

import java.io.File;
import java.io.IOException;

/**
 * A picked image. After a successful compress(), getPath() gives the compressed copy.
 */
public class ImageMedia extends BaseMedia {
    /** EXIF tags that removeExif() clears: where, when and with what the photo was taken. */
    private static final String[] EXIF_TAGS = {
            ExifInterface.TAG_DATETIME,
            ExifInterface.TAG_MAKE,
            ExifInterface.TAG_MODEL,
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.TAG_GPS_LATITUDE,
            ExifInterface.TAG_GPS_LATITUDE_REF,
            ExifInterface.TAG_GPS_LONGITUDE,
            ExifInterface.TAG_GPS_LONGITUDE_REF,
            ExifInterface.TAG_GPS_ALTITUDE,
            ExifInterface.TAG_GPS_ALTITUDE_REF,
            ExifInterface.TAG_GPS_TIMESTAMP,
            ExifInterface.TAG_GPS_DATESTAMP,
            ExifInterface.TAG_GPS_PROCESSING_METHOD
    };

    private String mCompressPath;

    public ImageMedia(String path) {
        super(path);
    }

    protected ImageMedia(Parcel in) {
        super(in);
        mCompressPath = in.readString();
    }

    @Override
    public String getPath() {
        return TextUtils.isEmpty(mCompressPath) ? mPath : mCompressPath;
    }

    /**
     * Writes a compressed copy of the image; true when the copy was made (getPath() then gives
     * it), false when the image could not be read or written.
     */
    public boolean compress(ImageCompressor compressor) {
        try {
            File out = compressor.compress(new File(mPath));
            if (out == null) {
                return false;
            }
            mCompressPath = out.getAbsolutePath();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Clears the EXIF tags of the file at getPath() (a JPEG).
     */
    public void removeExif() {
        try {
            ExifInterface exif = new ExifInterface(getPath());
            for (String tag : EXIF_TAGS) {
                exif.setAttribute(tag, null);
            }
            exif.saveAttributes();
        } catch (IOException ignored) {
            // Not a JPEG or not writable: the file is uploaded as it is.
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(mCompressPath);
    }

    public static final Parcelable.Creator<ImageMedia> CREATOR = new Parcelable.Creator<ImageMedia>() {
        @Override
        public ImageMedia createFromParcel(Parcel source) {
            return new ImageMedia(source);
        }

        @Override
        public ImageMedia[] newArray(int size) {
            return new ImageMedia[size];
        }
    };
}
