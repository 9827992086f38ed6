// Stand-in for the Google Mobile Ads SDK, which is not served here: only the members this app calls.
package com.google.android.gms.ads;

import android.content.Context;

/** Loading makes one ad ready at once; showing uses it up and draws nothing. */
public class InterstitialAd {
    String adUnitId;
    boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Skips the SDK's check that the ad unit ID is set first.
     */
    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
    }
}
