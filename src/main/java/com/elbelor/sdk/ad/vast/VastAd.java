/*
 * An Ad subclass for VAST video that carries its parsed VastObject and marks itself as video in
 * both orientations. It is Parcelable through CREATOR, which rebuilds instances with the Parcel
 * constructor.
 */
package com.elbelor.sdk.ad.vast;

import android.os.Parcel;
import android.os.Parcelable;

import com.elbelor.sdk.AdDimension;
import com.elbelor.sdk.ad.Ad;

public class VastAd extends Ad
{
	/**
	 * Raw Creator whose createFromParcel and newArray delegate to the typed helpers above.
	 */
	public static final Parcelable.Creator<Ad> CREATOR = new Parcelable.Creator() {
		public VastAd parseParcel(Parcel source) {
			return new VastAd(source);
		}

		public VastAd[] newVastAdArray(int size) {
			return new VastAd[size];
		}

		public Object createFromParcel(Parcel source) {
			return this.parseParcel(source);
		}

		public Object[] newArray(int size) {
			return this.newVastAdArray(size);
		}
	};

	private VastObject vastObject;

	public VastAd(String adId, AdDimension adDimension, VastObject vastObject)
	{
		super(adId, adDimension);
		this.vastObject = vastObject;

		supportLandscape = true;
		supportPortrait = true;
		isVideo = true;
	}

	public VastObject getVastObject()
	{
		return vastObject;
	}

	/**
	 * Only the base Ad reads the parcel here; this constructor neither sets vastObject nor the
	 * orientation and video flags.
	 */
	protected VastAd(Parcel in)
	{
		super(in);
	}
}
