package com.google.android.gms.ads.reward;

/**
 * Stand-in for Google Mobile Ads' reward, which the app receives and does not read.
 */
public interface RewardItem {
}
