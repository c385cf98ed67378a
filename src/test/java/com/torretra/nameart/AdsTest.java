/*
 * Checks Davidrinkley's ad flow with the ad classes' lastRequested, markLoaded, markFailed and
 * shown hooks. AddLoadedFlag is reset at the start of each test because it is static and outlives
 * earlier tests. The first test goes through the search screen's banner. The others call the
 * interstitial helpers directly and trace the flag through request, reuse, show and failure.
 */
package com.torretra.nameart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.torretra.nameart.Saltyine.Davidrinkley;
import com.torretra.nameart.Samanthwn.Jatymal.KarynBryant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void theSearchScreenRequestsAnInterstitialAndShowsItsBannerOnceLoaded() throws Exception {
        Davidrinkley.AddLoadedFlag = false;
        KarynBryant tabs = Host.openTabs();
        // The search button opens the search screen, whose banner container is awaited below.
        tabs.findViewById(R.id.btnSearch).performClick();
        Host.idleUntil(() -> tabs.findViewById(R.id.adViewContainer) != null);
        ViewGroup banner = (ViewGroup) tabs.findViewById(R.id.adViewContainer);

        // The flag is already true before anything has loaded, so it marks an ad that was
        // requested.
        assertTrue(Davidrinkley.AddLoadedFlag);
        assertEquals(0, banner.getChildCount());
        AdView.lastRequested.markLoaded();
        // A second load event must not add the banner again: the container still holds exactly one
        // child, the requested AdView.
        AdView.lastRequested.markLoaded();
        assertEquals(1, banner.getChildCount());
        assertSame(AdView.lastRequested, banner.getChildAt(0));
    }

    @Test
    public void interstitialsAlternateBetweenRequestAndShow() {
        // Davidrinkley is built with the application before any of its static calls run.
        new Davidrinkley(Host.app());
        Davidrinkley.AddLoadedFlag = false;
        Davidrinkley.loadAM();
        InterstitialAd requested = InterstitialAd.lastRequested;
        assertTrue(Davidrinkley.AddLoadedFlag);
        // While the first request is still pending, a second call neither requests again nor
        // clears the flag. lastRequested is unchanged.
        Davidrinkley.loadAM();
        assertTrue(Davidrinkley.AddLoadedFlag);
        assertSame(requested, InterstitialAd.lastRequested);

        requested.markLoaded();
        Davidrinkley.displayInterstitial();
        assertTrue(requested.shown);
        assertTrue(Davidrinkley.AddLoadedFlag);
        requested.markLoaded();
        // With the ad loaded once more, this call leaves the flag false.
        Davidrinkley.loadAM();
        assertFalse(Davidrinkley.AddLoadedFlag);

        // With the flag false, the call issues a new request. A failure with code 3 then leaves
        // the flag false.
        Davidrinkley.loadAM();
        assertNotSame(requested, InterstitialAd.lastRequested);
        InterstitialAd.lastRequested.markFailed(3);
        assertFalse(Davidrinkley.AddLoadedFlag);
    }

    @Test
    public void theAudienceNetworkAdComesFirstAndAdMobIsItsFallback() {
        new Davidrinkley(Host.app());
        Davidrinkley.AddLoadedFlag = false;
        // The first call requests an audience-network interstitial. Once it has loaded, the next
        // call shows it and clears the flag.
        Davidrinkley.loadADAudiounce();
        com.facebook.ads.InterstitialAd first = com.facebook.ads.InterstitialAd.lastRequested;
        first.markLoaded();
        Davidrinkley.loadADAudiounce();
        assertTrue(first.shown);
        assertFalse(Davidrinkley.AddLoadedFlag);

        Davidrinkley.loadADAudiounce();
        InterstitialAd before = InterstitialAd.lastRequested;
        // When the audience-network request fails, an AdMob interstitial is requested in its
        // place, so lastRequested changes. After it loads, the next call shows that ad and clears
        // the flag.
        com.facebook.ads.InterstitialAd.lastRequested.markFailed();
        assertNotSame(before, InterstitialAd.lastRequested);
        InterstitialAd.lastRequested.markLoaded();
        Davidrinkley.loadADAudiounce();
        assertTrue(InterstitialAd.lastRequested.shown);
        assertFalse(Davidrinkley.AddLoadedFlag);
    }
}
