// Stand-in for Google Mobile Ads' banner AdView: no ad service here, so a request never loads by
// itself; only a test's own call to markLoaded answers the last request.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public static AdView lastRequested;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * No check for a set size and unit ID, unlike the SDK, which throws.
     */
    public void loadAd(AdRequest adRequest) {
        lastRequested = this;
    }

    public void markLoaded() {
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }
}
