/*
 * Video lifecycle callbacks that keep the main activity and pass the end of a video straight to
 * the inherited handler.
 */
package com.soldetra.mathsformula;

import com.google.android.gms.ads.VideoController;

/**
 * Attached only for video ads. The end of a video keeps the default behaviour.
 */
class VideoLifecycleListener extends VideoController.VideoLifecycleCallbacks {
	final MainActivity activity;
	VideoLifecycleListener(MainActivity mainActivity) {
		activity = mainActivity;
	}
	@Override
	public void onVideoEnd() {
		super.onVideoEnd();
	}
}
