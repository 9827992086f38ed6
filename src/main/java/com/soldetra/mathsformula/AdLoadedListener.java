/*
 * Passes every native ad that finishes loading to MainActivity.populateNativeAd, together with the
 * activity's frameLayout.
 */
package com.soldetra.mathsformula;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Hands each loaded native ad to the main screen for display in its nativebar.
 */
class AdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
	final MainActivity activity;
	AdLoadedListener(MainActivity mainActivity) {
		activity = mainActivity;
	}
	@Override
	public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
		// frameLayout is read when the ad arrives, not when the listener is built, so the field's
		// value at that moment is used.
		activity.populateNativeAd(unifiedNativeAd, activity.frameLayout);
	}
}
