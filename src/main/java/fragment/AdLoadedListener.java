/*
 * Receives a loaded native ad from the loader built in LeftDrawer and hands it to showNativeAd
 * together with the drawer's adContainer.
 */
package fragment;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

class AdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
	final LeftDrawer leftDrawer;
	AdLoadedListener(LeftDrawer drawer) {
		leftDrawer = drawer;
	}
	@Override
	public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
		leftDrawer.showNativeAd(unifiedNativeAd, leftDrawer.adContainer);
	}
}
