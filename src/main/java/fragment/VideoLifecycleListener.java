/*
 * Video callbacks registered by showNativeAd for ads with video; at video end it only defers to
 * the base class.
 */
package fragment;

import com.google.android.gms.ads.VideoController;

class VideoLifecycleListener extends VideoController.VideoLifecycleCallbacks {
	final LeftDrawer drawer;
	VideoLifecycleListener(LeftDrawer leftDrawer) {
		drawer = leftDrawer;
	}
	@Override
	public void onVideoEnd() {
		super.onVideoEnd();
	}
}
