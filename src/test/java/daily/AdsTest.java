/*
 * Checks every screen's ads from the app's own start. Each screen shows a banner in adbar and a
 * native ad in nativebar, with the optional assets hidden. The shared interstitial is passed
 * along: the main screen loads one, the favourites screen shows it and loads another, and the
 * formula page shows that one and loads the next. FullAd supplies every asset and a video
 * controller that records the callbacks it is given. It goes through the main screen, the drawer
 * and Ads.showNativeAd, and a null ad empties each slot.
 */
package daily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.soldetra.mathsformula.FavouriteActivity;
import com.soldetra.mathsformula.MainActivity;
import com.soldetra.mathsformula.R;
import com.soldetra.mathsformula.SecondActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fragment.LeftDrawer;

/** Job 9: the ads of every screen, through the stand-in, from the app's own start. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Returns the drawer fragment's root view, which holds the drawer's own nativebar slot.
     */
    static View drawerView(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer).getView();
    }

    /** The stand-in's test ad has a headline, a body and a call to action, and nothing else. */
    static UnifiedNativeAdView assertTestAd(View nativebar) {
        // The ad view is the slot's first child, since the renderers clear the slot before adding
        // it.
        UnifiedNativeAdView ad = (UnifiedNativeAdView) ((ViewGroup) nativebar).getChildAt(0);
        TextView headline = ad.findViewById(R.id.ad_headline);
        assertEquals(View.VISIBLE, headline.getVisibility());
        assertFalse(headline.getText().toString().isEmpty());
        // The test ad has none of these assets, so the null checks hide each of their views.
        for (int id : new int[]{R.id.ad_icon, R.id.ad_price, R.id.ad_stars, R.id.ad_advertiser, R.id.ad_store})
            assertEquals(View.GONE, ad.findViewById(id).getVisibility());
        return ad;
    }

    static void assertScreenAds(Activity screen) {
        // adbar's first child must be the AdView that loadBanner put there.
        assertTrue(((ViewGroup) screen.findViewById(R.id.adbar)).getChildAt(0) instanceof AdView);
        assertTestAd(screen.findViewById(R.id.nativebar));
    }

    @Test
    public void everyScreenHasItsAdsAndShowsTheInterstitialLoadedBefore() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertScreenAds(main);
        UnifiedNativeAdView drawerAd = assertTestAd(drawerView(main).findViewById(R.id.nativebar));
        // The drawer's media view must get a height above zero from its layout, so media can be
        // shown.
        assertTrue(drawerAd.findViewById(R.id.ad_media).getLayoutParams().height > 0);

        // The interstitial field has package access, and this test shares the daily package.
        InterstitialAd fromMain = Ads.getInstance().interstitial;
        assertTrue(fromMain.isLoaded());
        // Row 2 of the drawer opens the favourites screen.
        drawerView(main).findViewById(R.id.linear2).performClick();
        Intent favourites = shadowOf(main).getNextStartedActivity();
        assertScreenAds(Robolectric.buildActivity(FavouriteActivity.class, favourites).setup().get());
        // Building the favourites screen showed the main screen's interstitial, which no longer
        // reports loaded, and a new one took its place.
        assertFalse(fromMain.isLoaded());

        InterstitialAd fromFavourites = Ads.getInstance().interstitial;
        assertTrue(fromFavourites.isLoaded());
        main.onChildSelected("Cone");
        Intent page = shadowOf(main).getNextStartedActivity();
        assertScreenAds(Robolectric.buildActivity(SecondActivity.class, page).setup().get());
        assertFalse(fromFavourites.isLoaded());
        // The formula page also loaded a fresh interstitial after showing the previous one.
        assertTrue(Ads.getInstance().interstitial.isLoaded());
    }

    /** An ad with every asset and a video. */
    static class FullAd extends UnifiedNativeAd {
        /**
         * Set through setVideoLifecycleCallbacks. A non-null value shows the renderer attached
         * callbacks, because hasVideoContent reports true.
         */
        VideoController.VideoLifecycleCallbacks callbacks;
        final VideoController video = new VideoController() {
            @Override
            public boolean hasVideoContent() {
                return true;
            }

            @Override
            public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks videoCallbacks) {
                callbacks = videoCallbacks;
            }
        };
        /**
         * A single drawable is kept so the icon view's drawable can be compared with it.
         */
        final Drawable icon = new ColorDrawable(0xFF0000FF);

        public String getHeadline() { return "Headline"; }
        public String getBody() { return "Body"; }
        public String getCallToAction() { return "Install"; }
        public MediaContent getMediaContent() { return new MediaContent(); }
        public VideoController getVideoController() { return video; }
        public String getPrice() { return "Free"; }
        public Double getStarRating() { return 4.5; }
        public String getAdvertiser() { return "Advertiser"; }
        public String getStore() { return "Store"; }
        public Image getIcon() {
            return new Image() {
                public Drawable getDrawable() { return icon; }
            };
        }
    }

    static void assertShowsAll(FrameLayout container, FullAd ad) {
        View adView = container.getChildAt(0);
        String[] texts = {"Headline", "Body", "Install", "Free", "Advertiser", "Store"};
        int[] ids = {R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action, R.id.ad_price, R.id.ad_advertiser, R.id.ad_store};
        for (int i = 0; i < ids.length; i++) {
            TextView text = adView.findViewById(ids[i]);
            assertEquals(View.VISIBLE, text.getVisibility());
            assertEquals(texts[i], text.getText().toString());
        }
        RatingBar stars = adView.findViewById(R.id.ad_stars);
        assertEquals(View.VISIBLE, stars.getVisibility());
        // A delta of 0 works because 4.5 is exact as a float.
        assertEquals(4.5f, stars.getRating(), 0);
        assertEquals(View.VISIBLE, adView.findViewById(R.id.ad_icon).getVisibility());
        assertEquals(ad.icon, ((android.widget.ImageView) adView.findViewById(R.id.ad_icon)).getDrawable());
    }

    @Test
    public void aFullAdShowsEveryAssetAndANullAdEmptiesTheSlot() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FrameLayout mainSlot = main.findViewById(R.id.nativebar);
        FrameLayout drawerSlot = drawerView(main).findViewById(R.id.nativebar);
        LeftDrawer drawer = (LeftDrawer) main.getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);

        FullAd ad = new FullAd();
        main.populateNativeAd(ad, mainSlot);
        assertShowsAll(mainSlot, ad);
        // The main screen registered video callbacks for the ad's video, and the drawer's renderer
        // does the same below.
        assertNotNull(ad.callbacks);
        ad = new FullAd();
        drawer.showNativeAd(ad, drawerSlot);
        assertShowsAll(drawerSlot, ad);
        assertNotNull(ad.callbacks);
        ad = new FullAd();
        // R.layout.banner is inflated as a UnifiedNativeAdView here, so it has to contain every ad
        // id that showNativeAd looks up.
        Ads.getInstance().showNativeAd(main, mainSlot, R.layout.banner, ad);
        assertShowsAll(mainSlot, ad);

        // A null ad clears the slot, leaving zero children in both slots.
        main.populateNativeAd(null, mainSlot);
        drawer.showNativeAd(null, drawerSlot);
        assertEquals(0, mainSlot.getChildCount());
        assertEquals(0, drawerSlot.getChildCount());
    }
}
