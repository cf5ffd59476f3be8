package com.google.android.gms.ads.initialization;

/**
 * Stand-in for Google Mobile Ads' callback for MobileAds.initialize.
 */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
