// Stand-in for com.elbelor.sdk.ad.Ad (the ElbeLor SDK is not served by any registry): an ad the SDK
// can show, with its id, size and the orientations and kind it supports; it travels in a Parcel.
package com.elbelor.sdk.ad;

import android.os.Parcel;
import android.os.Parcelable;

import com.elbelor.sdk.AdDimension;

public abstract class Ad implements Parcelable {
    protected String adId;
    protected AdDimension adDimension;
    protected boolean supportLandscape;
    protected boolean supportPortrait;
    protected boolean isVideo;

    protected Ad(String adId, AdDimension adDimension) {
        this.adId = adId;
        this.adDimension = adDimension;
    }

    protected Ad(Parcel in) {
        adId = in.readString();
        adDimension = new AdDimension(in.readInt(), in.readInt());
        supportLandscape = in.readInt() != 0;
        supportPortrait = in.readInt() != 0;
        isVideo = in.readInt() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(adId);
        dest.writeInt(adDimension.width);
        dest.writeInt(adDimension.height);
        dest.writeInt(supportLandscape ? 1 : 0);
        dest.writeInt(supportPortrait ? 1 : 0);
        dest.writeInt(isVideo ? 1 : 0);
    }
}
