package com.google.android.gms.ads.initialization;

/**
 * Stand-in for Google Mobile Ads' initialization status, which the app receives and does not
 * read.
 */
public interface InitializationStatus {
}
