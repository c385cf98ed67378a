// Stand-in for Google Mobile Ads' InterstitialAd: no ad service here, so isLoaded() stays false
// until a test's own call (markLoaded, markFailed) answers the last request.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public static InterstitialAd lastRequested;
    private AdListener adListener;
    private boolean loaded;
    public boolean shown;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        lastRequested = this;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Marks shown even unloaded and calls no listener, unlike the SDK.
     */
    public void show() {
        shown = true;
        loaded = false;
    }

    public void markLoaded() {
        loaded = true;
        adListener.onAdLoaded();
    }

    public void markFailed(int errorCode) {
        adListener.onAdFailedToLoad(errorCode);
    }
}
