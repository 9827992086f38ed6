// Stand-in for the Google Mobile Ads SDK, which is not served here: only the members this app calls.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Like the SDK with a test ad unit, a load hands the listener one test native ad: a headline, a
 * body and a call to action, no other assets and no video.
 */
public class AdLoader {
    final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener;

    AdLoader(Builder builder) {
        listener = builder.listener;
    }

    public void loadAd(AdRequest request) {
        if (listener != null) {
            // Calls back synchronously inside loadAd, whereas the SDK delivers the ad later, after
            // a network request; the ad unit ID, options and ad listener are ignored.
            listener.onUnifiedNativeAdLoaded(new TestNativeAd());
        }
    }

    static class TestNativeAd extends UnifiedNativeAd {
        final VideoController videoController = new VideoController();
        final MediaContent mediaContent = new MediaContent();

        @Override
        public String getHeadline() {
            return "Test Ad: headline";
        }

        @Override
        public String getBody() {
            return "Test Ad: body";
        }

        @Override
        public String getCallToAction() {
            return "Test Ad";
        }

        @Override
        public MediaContent getMediaContent() {
            return mediaContent;
        }

        @Override
        public VideoController getVideoController() {
            return videoController;
        }
    }

    public static class Builder {
        final Context context;
        final String adUnitId;
        UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener;
        NativeAdOptions options;
        AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            this.options = options;
            return this;
        }

        public Builder withAdListener(AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
