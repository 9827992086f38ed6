// Stand-in for the Google Mobile Ads SDK, which is not served here: only the members this app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner slot; the stand-in loads nothing into it. */
public class AdView extends FrameLayout {
    AdSize adSize;
    String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Skips the SDK's check that the size and unit ID are set first.
     */
    public void loadAd(AdRequest request) {
    }
}
