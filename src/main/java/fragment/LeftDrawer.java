/*
 * Fragment holding a side drawer with six fixed rows, each an icon and a label, plus a native ad
 * slot. onCreateView finds the rows by generated ids, sizes them from FormulaCatalog's design
 * dimensions and registers itself as their click listener. onClick turns the clicked row into its
 * index for the DrawerItemListener passed to setup, which also builds the DrawerToggle and posts a
 * DrawerOpener to sync it. The ad flows from loadNativeAd through AdLoadedListener into
 * showNativeAd, which fills adContainer.
 */
package fragment;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.soldetra.mathsformula.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import daily.FormulaCatalog;

public class LeftDrawer extends Fragment implements View.OnClickListener {
    DrawerItemListener itemListener;
    FormulaCatalog screenSize;
    View drawerContainer;
    LinearLayout mainLayout;
    /**
     * Parallel arrays of length 6: index i holds the views whose ids end in i+1, and onClick
     * reports that same index.
     */
    LinearLayout[] linearItems;
    ImageView[] iconViews;
    TextView[] textViews;
    DrawerLayout drawerLayout;
    FrameLayout adContainer;
    ActionBarDrawerToggle drawerToggle;
    public LeftDrawer() {
        screenSize = FormulaCatalog.getInstance();
        linearItems = new LinearLayout[6];
        iconViews = new ImageView[6];
        textViews = new TextView[6];
    }
    public interface DrawerItemListener {
        void onItemSelected(int position);
    }
    /**
     * Must be called once the fragment is attached, since it looks up the drawer container in the
     * activity; onClick relies on the itemListener set here before any row is tapped.
     */
    public void setup(int fragmentId, DrawerLayout layout, Toolbar toolbar, DrawerItemListener listener) {
        drawerContainer = getActivity().findViewById(fragmentId);
        drawerLayout = layout;
        itemListener = listener;
        drawerToggle = new DrawerToggle(this, getActivity(), layout, toolbar, R.string.drawer_open, R.string.drawer_close);
        drawerToggle.getDrawerArrowDrawable().setColor(getActivity().getResources().getColor(R.color.White));
        drawerLayout.setDrawerListener(drawerToggle);
        // Posting defers syncState to the layout's message queue, after the current setup work has
        // finished.
        drawerLayout.post(new DrawerOpener(this));
    }
    @Override
    public void onClick(View view) {
        // Compares by identity against each row, so a view that is not one of the six rows
        // triggers nothing.
        for(int i = 0; i < linearItems.length; i++) {
            if(view==linearItems[i])
                itemListener.onItemSelected(i);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.left_drawer, container, false);

        for(int i = 0; i < linearItems.length; i++) {
            // Ids are resolved by name at runtime, so the layout must define linear1 to linear6,
            // icon1 to icon6 and text1 to text6 for every index to find its views.
            linearItems[i] = view.findViewById(getActivity().getResources().getIdentifier(
                    "linear" + (i+1), "id",
                    getActivity().getPackageName()));
            iconViews[i] = view.findViewById(getActivity().getResources().getIdentifier(
                    "icon" + (i+1), "id",
                    getActivity().getPackageName()));
            textViews[i] = view.findViewById(getActivity().getResources().getIdentifier(
                    "text" + (i+1), "id",
                    getActivity().getPackageName()));
            // Sizes are scaled from a 720x1280 reference layout
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,screenSize.designHeight*120/1280);
            linearItems[i].setLayoutParams(lp);
            // Values are integer-divided and truncate: with designHeight 1920 the row set above is
            // 1920*120/1280 = 180 px and this icon 75 px square, while designHeight 800 gives a 31
            // px icon since 31.25 is cut down.
            lp = new LinearLayout.LayoutParams(screenSize.designHeight * 50 / 1280, screenSize.designHeight * 50 / 1280);
            // With designWidth 1080 the margins become 45 and 20*1080/720 = 30 px, and the text
            // size below uses the same ratio, giving 45 px.
            lp.leftMargin = screenSize.designWidth*30/720; lp.rightMargin = screenSize.designWidth*20/720;
            iconViews[i].setLayoutParams(lp);
            textViews[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, screenSize.designWidth*30/720);
            linearItems[i].setOnClickListener(this);
        }
        adContainer = view.findViewById(R.id.nativebar);
        // adContainer is assigned first because AdLoadedListener reads it when the ad arrives.
        loadNativeAd();

        mainLayout = view.findViewById(R.id.main_linear);
        // The outer layout gets its own click listener, separate from the per-row dispatch in
        // onClick.
        mainLayout.setOnClickListener(new MainLayoutClickListener(this));

        return view;
    }
    public void loadNativeAd(){
        // The ad unit id comes from the g_native string resource; video ads are requested to start
        // with sound on, and the empty AdListener overrides no ad events.
        String adid = getActivity().getResources().getString(R.string.g_native);
        AdLoader.Builder builder = new AdLoader.Builder(getActivity(), adid);
        builder.forUnifiedNativeAd(new AdLoadedListener(this));
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(false).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        builder.withNativeAdOptions(adOptions);
        AdLoader adLoader = builder.withAdListener(new AdListener(){}).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }
    public void showNativeAd(UnifiedNativeAd nativeAd, FrameLayout nativeBar){
        try {
            // Clearing first means each call replaces any earlier ad, and a null ad leaves the
            // slot empty.
            nativeBar.removeAllViews();
            if(nativeAd!=null) {
                UnifiedNativeAdView adView = (UnifiedNativeAdView)LayoutInflater.from(getActivity()).inflate(R.layout.big, null);
                ImageView adIcon = adView.findViewById(R.id.ad_icon);
                TextView adHeadline = adView.findViewById(R.id.ad_headline);
                TextView adBody = adView.findViewById(R.id.ad_body);
                RatingBar adStars = adView.findViewById(R.id.ad_stars);
                TextView adPrice = adView.findViewById(R.id.ad_price);
                TextView adAdvertiser = adView.findViewById(R.id.ad_advertiser);
                TextView adStore = adView.findViewById(R.id.ad_store);
                Button adCallToAction  = adView.findViewById(R.id.ad_call_to_action);
                MediaView mediaView = adView.findViewById(R.id.ad_media);
                nativeBar.addView(adView);
                adView.setMediaView(mediaView);
                adView.setHeadlineView(adHeadline);
                adView.setBodyView(adBody);
                adView.setCallToActionView(adCallToAction);
                adView.setIconView(adIcon);
                adView.setPriceView(adPrice);
                adView.setStarRatingView(adStars);
                adView.setAdvertiserView(adAdvertiser);
                // Asset views are registered with the ad view before the ad is bound below, so the
                // ad view knows which child shows which asset.
                adView.setStoreView(adStore);

                mediaView.setMediaContent(nativeAd.getMediaContent());
                adHeadline.setText(nativeAd.getHeadline());
                adBody.setText(nativeAd.getBody());
                adCallToAction.setText(nativeAd.getCallToAction());
                // Each optional asset that is null is hidden with GONE so it takes no space;
                // non-null assets are shown and filled, and icon errors are only logged.
                if(nativeAd.getIcon()==null) {
                    adIcon.setVisibility(View.GONE);
                } else try{
                    adIcon.setImageDrawable(nativeAd.getIcon().getDrawable());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if(nativeAd.getPrice()==null) {
                    adPrice.setVisibility(View.GONE);
                } else {
                    adPrice.setVisibility(View.VISIBLE);
                    adPrice.setText(nativeAd.getPrice());
                }
                if(nativeAd.getStarRating()==null) {
                    adStars.setVisibility(View.GONE);
                } else {
                    adStars.setRating(nativeAd.getStarRating().floatValue()); adStars.setVisibility(View.VISIBLE);
                }
                if(nativeAd.getAdvertiser()==null) {
                    adAdvertiser.setVisibility(View.GONE);
                } else {
                    adAdvertiser.setText(nativeAd.getAdvertiser()); adAdvertiser.setVisibility(View.VISIBLE);
                }
                if(nativeAd.getStore()==null) {
                    adStore.setVisibility(View.GONE);
                } else {
                    adStore.setText(nativeAd.getStore()); adStore.setVisibility(View.VISIBLE);
                }
                // Binding comes after every asset view is filled and registered.
                adView.setNativeAd(nativeAd);
                VideoController vc = nativeAd.getVideoController();
                // Lifecycle callbacks are attached only when the ad carries video.
                if(vc.hasVideoContent()) {
                    vc.setVideoLifecycleCallbacks(new VideoLifecycleListener(this));
                }
            }
        }catch (Exception e){
            // Any failure while building the ad is logged, and the slot keeps whatever was already
            // added to it.
            e.printStackTrace();
        }
    }
}
