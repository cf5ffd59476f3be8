package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for Google Mobile Ads' banner: a View that layouts hold. There is no ad service, so
 * loadAd leaves it blank.
 */
public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * No ad size or unit ID check, unlike the SDK.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
