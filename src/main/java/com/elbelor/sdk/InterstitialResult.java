/*
 * Describes how an interstitial ended: its kind, its placement name and, for rewarded video only,
 * the reward.
 */
package com.elbelor.sdk;

public final class InterstitialResult {

	public enum InterstitialType
	{
		Normal,
		VideoNonRewarded,
		VideoRewarded
	}

	private InterstitialType type;
	private String placement;
	private VPVideoReward videoReward;

	/**
	 * This constructor leaves videoReward null.
	 */
	public InterstitialResult(InterstitialType type, String placement)
	{
		this.type = type;
		this.placement = placement;
	}

	public InterstitialResult(InterstitialType type, String placement, VPVideoReward videoReward)
	{
		this.type = type;
		this.placement = placement;
		this.videoReward = videoReward;
	}

	public InterstitialType getType()
	{
		return type;
	}

	public String getPlacement()
	{
		return placement;
	}

	public VPVideoReward getVideoReward()
	{
		// The reward is exposed only for VideoRewarded; e.g. a VideoNonRewarded result built with
		// a reward still returns null here.
		return type == InterstitialType.VideoRewarded ? videoReward : null;
	}
}
