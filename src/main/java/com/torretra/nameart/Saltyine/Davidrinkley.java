/*
 * Shows full-screen interstitial ads from two networks, Facebook Audience Network and Google
 * AdMob, through static state only. Each ad call alternates: one call starts a load, and the next
 * call shows whatever has loaded. AddLoadedFlag records which of the two steps comes next. The
 * constructor stores the Context in the static mContext, which both loaders read, so an instance
 * must be created before any load. loadADAudiounce prefers the Facebook ad, and a Facebook load
 * error starts an AdMob load as a fallback.
 */
package com.torretra.nameart.Saltyine;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Davidrinkley {
    private static com.facebook.ads.InterstitialAd interstitialAd;

    /**
     * Set true when a load starts, so the next loadAM or loadADAudiounce call tries to show
     * instead of loading again; it is cleared only after a show, a failed AdMob load or a
     * dismissed Facebook ad.
     */
    public static boolean AddLoadedFlag = false;
    static Context mContext;
    private static InterstitialAd interstitial;
    public Davidrinkley(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * The first call, with the flag false, starts an AdMob load. A later call shows the ad once it
     * has loaded; until then the flag stays true and calls keep checking without reloading.
     */
    public static void loadAM() {
        if (AddLoadedFlag) {

            // Throws NullPointerException if the flag was set without loadAdMobInAd having
            // assigned interstitial.
            if (interstitial.isLoaded()) {
                interstitial.show();
                AddLoadedFlag = false;
            }
        } else {

            AddLoadedFlag = true;
            loadAdMobInAd();
        }
    }

    /**
     * Works the same toggle as loadAM, but checks the Facebook ad before the AdMob one. Any
     * exception from either check is caught and discarded, so the call then does nothing.
     */
    public static void loadADAudiounce() {
        try {

            if (Davidrinkley.AddLoadedFlag) {

                if (Davidrinkley.interstitialAd.isAdLoaded()) {
                    Davidrinkley.interstitialAd.show();
                    Davidrinkley.AddLoadedFlag=false;
                }
                else if (Davidrinkley.interstitial.isLoaded()) {
                    Davidrinkley.interstitial.show();
                    Davidrinkley.AddLoadedFlag=false;
                }
            } else {

                Davidrinkley.AddLoadedFlag=true;
                Davidrinkley.loadInterstitialAd();
            }

        } catch (Exception e) {
        }
    }


    public static void loadInterstitialAd()
    {

        // Each call replaces the previous Facebook ad object, keyed by
        // Laurompson.BG_Intertitial_KEY.
        Davidrinkley.interstitialAd=new com.facebook.ads.InterstitialAd(mContext, Laurompson.BG_Intertitial_KEY);
        Davidrinkley.interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) { }
            @Override
            public void onInterstitialDismissed(Ad ad) {AddLoadedFlag=false;
            }
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("FB","Add Error");
                loadAdMobInAd();
            }
            @Override
            public void onAdLoaded(Ad ad)
            {
                Log.e("FB","Add Loaded");
            }
            @Override
            public void onAdClicked(Ad ad) {
            }
            @Override
            public void onLoggingImpression(Ad ad) { }
        });
        // Loading is asynchronous and onAdLoaded only logs, so showing waits for the next
        // loadADAudiounce call.
        interstitialAd.loadAd();
    }


    /**
     * Creates and loads the AdMob ad; showing happens in loadAM, loadADAudiounce or
     * displayInterstitial.
     */
    public static void loadAdMobInAd() {

        try {
            interstitial = new com.google.android.gms.ads.InterstitialAd(mContext);
            interstitial.setAdUnitId(Laurompson.AM_INTERTITIAL);

        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The request registers Laurompson.TestDeviceID as a test device.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(Laurompson.TestDeviceID).build();
        interstitial.loadAd(adRequest);

        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();

            }

            @Override
            public void onAdFailedToLoad(int i) {
                // Clearing the flag lets the next loadAM call start a new load instead of waiting
                // for an ad that will not arrive.
                super.onAdFailedToLoad(i);
                Log.e("AM","Add Error");
                AddLoadedFlag=false;
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.e("AM","Add Loaded");
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();

            }
        });
    }


    /**
     * Shows the AdMob ad if it is ready, without reading or changing AddLoadedFlag; exceptions,
     * including a null interstitial, are caught.
     */
    public static void displayInterstitial() {

        // If Ads are loaded, show Ad with error handling
        try {
            if (interstitial.isLoaded())
            {
                interstitial.show();
            }
        } catch (Exception e) {
        }
    }

}
