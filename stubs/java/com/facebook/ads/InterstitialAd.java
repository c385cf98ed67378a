// Stand-in for the Audience Network's InterstitialAd: no ad service here, so isAdLoaded() stays
// false until a test's own call (markLoaded, markFailed) answers the last request.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    public static InterstitialAd lastRequested;
    private InterstitialAdListener adListener;
    private boolean loaded;
    public boolean shown;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        lastRequested = this;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Returns true even unloaded and calls no listener, unlike the SDK.
     */
    public boolean show() {
        shown = true;
        loaded = false;
        return true;
    }

    public void markLoaded() {
        loaded = true;
        adListener.onAdLoaded(this);
    }

    public void markFailed() {
        adListener.onError(this, new AdError());
    }
}
