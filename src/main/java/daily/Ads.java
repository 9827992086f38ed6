/*
 * A single shared object owns one InterstitialAd for all screens and also fills FrameLayouts with
 * banners and native ads. loadInterstitial replaces the shared interstitial. showAd shows it only
 * once it has loaded and can start loading the next one, so each screen shows an ad that an
 * earlier screen loaded. Native ads arrive asynchronously: the callback set in loadNativeAd calls
 * showNativeAd, which inflates the layout, binds each asset and swaps the result into the
 * container. The only state is the static instance and its interstitial field.
 */
package daily;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import com.soldetra.mathsformula.R;

/**
 * The app's ads: the one interstitial that the screens share, banners and native ads.
 */
public class Ads {

    /**
     * Created on the first getInstance call and held statically, so the interstitial outlives the
     * activity that loaded it.
     */
    static Ads instance;

    /**
     * null until loadInterstitial runs, and again after initialize. showAd checks for null before
     * using it.
     */
    InterstitialAd interstitial;

    public static Ads getInstance() {
        if (instance == null)
            instance = new Ads();
        return instance;
    }

    /** Drops an interstitial kept from an earlier main screen. */
    public void initialize() {
        interstitial = null;
    }

    public void loadInterstitial(Activity activity) {
        // Each call replaces the previous interstitial, and the earlier one can no longer be
        // reached from here.
        interstitial = new InterstitialAd(activity);
        interstitial.setAdUnitId(activity.getString(R.string.g_interstitial));
        interstitial.loadAd(new AdRequest.Builder().build());
    }

    /** Shows the interstitial once it is loaded; with reload, the next one is loaded for the next screen. */
    public void showAd(Activity activity, boolean reload) {
        // If there is no interstitial yet, or it is still loading, nothing is shown and nothing is
        // reloaded. The current one is then kept for a later call.
        if (interstitial != null && interstitial.isLoaded()) {
            interstitial.show();
            // The reload comes after show, so the ad just shown is replaced by a fresh request for
            // the next screen.
            if (reload)
                loadInterstitial(activity);
        }
    }

    /** Puts one banner into the container in place of what was there. */
    public void loadBanner(Activity activity, FrameLayout container) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(activity.getString(R.string.g_banner));
        // Clearing the container first leaves exactly one banner in it, even when loadBanner runs
        // again on the same container.
        container.removeAllViews();
        container.addView(adView);
        // The request starts after the view is attached, and the banner fills in when the response
        // arrives.
        adView.loadAd(new AdRequest.Builder().build());
    }

    /** Requests a native ad and shows it in the container, inflated from layoutId (a UnifiedNativeAdView). */
    public void loadNativeAd(Activity activity, FrameLayout container, int layoutId) {
        // The lambda runs when the ad arrives, after this method has returned. It captures
        // activity, container and layoutId for showNativeAd.
        new AdLoader.Builder(activity, activity.getString(R.string.g_native))
                .forUnifiedNativeAd(ad -> showNativeAd(activity, container, layoutId, ad))
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    void showNativeAd(Activity activity, FrameLayout container, int layoutId, UnifiedNativeAd ad) {
        // Inflated with the container as parent for its layout params but not attached. It is
        // added only after every asset is bound.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(activity).inflate(layoutId, container, false);
        MediaView media = adView.findViewById(R.id.ad_media);
        adView.setMediaView(media);
        media.setMediaContent(ad.getMediaContent());
        // Each text asset is set and registered with the ad view so that clicks on it count for
        // the ad. showText hides any view whose asset is null.
        adView.setHeadlineView(showText(adView, R.id.ad_headline, ad.getHeadline()));
        adView.setBodyView(showText(adView, R.id.ad_body, ad.getBody()));
        adView.setCallToActionView(showText(adView, R.id.ad_call_to_action, ad.getCallToAction()));
        adView.setPriceView(showText(adView, R.id.ad_price, ad.getPrice()));
        adView.setAdvertiserView(showText(adView, R.id.ad_advertiser, ad.getAdvertiser()));
        adView.setStoreView(showText(adView, R.id.ad_store, ad.getStore()));
        ImageView icon = adView.findViewById(R.id.ad_icon);
        adView.setIconView(icon);
        // The icon is optional: a null icon hides its view and leaves its old drawable unset.
        icon.setVisibility(ad.getIcon() == null ? View.GONE : View.VISIBLE);
        if (ad.getIcon() != null)
            icon.setImageDrawable(ad.getIcon().getDrawable());
        RatingBar stars = adView.findViewById(R.id.ad_stars);
        adView.setStarRatingView(stars);
        // Same rule for the star rating: null hides the bar, and otherwise the Double is narrowed
        // to float, so 4.5 shows as 4.5f.
        stars.setVisibility(ad.getStarRating() == null ? View.GONE : View.VISIBLE);
        if (ad.getStarRating() != null)
            stars.setRating(ad.getStarRating().floatValue());
        // Called only after every asset view is registered, so the ad view knows all of its assets
        // when it takes the ad.
        adView.setNativeAd(ad);
        // Replaces any earlier ad, so the container holds only this one.
        container.removeAllViews();
        container.addView(adView);
    }

    /** Sets the asset's text, or hides its view when the ad lacks it. */
    static TextView showText(View adView, int id, String text) {
        // Every id must exist in the inflated layout. A missing id gives null here, and setText
        // would then throw NullPointerException.
        TextView view = adView.findViewById(id);
        view.setText(text);
        // Only null hides the view. An empty string leaves it visible with no text.
        view.setVisibility(text == null ? View.GONE : View.VISIBLE);
        return view;
    }
}
