/*
 * Home screen of the formula app. It lists the catalog sections from the FormulaCatalog singleton
 * both in a card RecyclerView and in an expandable list, hosts the left navigation drawer and
 * loads banner, interstitial and native ads. onCreate records the screen size in the catalog,
 * wires the drawer fragment back to this activity and starts the ad loads. loadNativeAd hands
 * results to AdLoadedListener, and populateNativeAd binds a native ad into a container. Picking a
 * formula opens SecondActivity, drawer items go to favourites, sharing or store pages, and back
 * opens a rate dialog.
 */
package com.soldetra.mathsformula;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import daily.Ads;
import daily.FormulaCatalog;
import fragment.LeftDrawer;
import model.FormulaHolder;
import ui.CardListAdapter;
import ui.ExpandableCategoryAdapter;

import java.util.ArrayList;

/**
 * Implements both listener interfaces so that the drawer fragment and the expandable adapter
 * report clicks straight back to this activity.
 */
public class MainActivity extends AppCompatActivity implements LeftDrawer.DrawerItemListener, ExpandableCategoryAdapter.OnChildSelectedListener {

    RecyclerView recyclerView;
    DrawerLayout drawerLayout;
    LeftDrawer drawerFragment;
    ExpandableListView expandableList;
    ArrayList<FormulaHolder> categories;
    /**
     * Shared catalog singleton; onCreate writes the screen size into its designHeight and
     * designWidth fields before this class reads them.
     */
    FormulaCatalog appGlobal = FormulaCatalog.getInstance();
    Toolbar toolbar;
    FrameLayout frameLayout;
    FrameLayout adContainer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        try {
            // An initialisation failure is printed and ignored, so the screen still builds without
            // ads.
            MobileAds.initialize(this, getResources().getString(R.string.app_id));
        } catch (Exception e) {
            e.printStackTrace();
        }

        DisplayMetrics dMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dMetrics);

        // The pixel size of the default display is stored on the shared catalog, and the banner
        // margin set below scales from designHeight.
        appGlobal.designHeight = dMetrics.heightPixels;
        appGlobal.designWidth = dMetrics.widthPixels;

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawerLayout = findViewById(R.id.drawer_layout);
        toolbar.setTitleTextColor(getResources().getColor(R.color.White));

        // The Ads singleton is initialised before its first load call here; at this point the
        // interstitial is only loaded, not shown.
        Ads.getInstance().initialize();
        Ads.getInstance().loadInterstitial(MainActivity.this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The drawer is a fragment declared in the layout, so it is looked up rather than created;
        // setup receives this activity as its listener, so drawer taps reach onItemSelected.
        drawerFragment = (LeftDrawer)
                getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
        drawerFragment.setup(R.id.fragment_navigation_drawer, drawerLayout, toolbar, MainActivity.this);
        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        adContainer = findViewById(R.id.adbar);
        Ads.getInstance().loadBanner(this, adContainer);
       frameLayout = findViewById(R.id.nativebar);
        loadNativeAd();
        // The same section list backs both the card RecyclerView and the expandable list, but only
        // the expandable adapter gets this activity as its child listener.
        categories = appGlobal.getSections();
        CardListAdapter adapter = new CardListAdapter(this, categories);
        recyclerView.setAdapter(adapter);

        expandableList = findViewById(R.id.expandable);
        ExpandableCategoryAdapter myAdapter = new ExpandableCategoryAdapter(this, categories, this);
        expandableList.setAdapter(myAdapter);
        LinearLayout.LayoutParams banner_param = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Scales a 20 pixel margin from a 1280 pixel design height with integer math: a 1920 pixel
        // screen gives 1920*20/1280 = 30, and a 720 pixel screen gives 14400/1280 = 11.
        banner_param.topMargin = ((appGlobal.designHeight * 20) / 1280);
        adContainer.setLayoutParams(banner_param);
    }


    /**
     * Inflates the banner native ad layout into frameLayout and binds each asset of nativeAd to
     * its view. The container is cleared first, so a null ad leaves it empty and a new ad replaces
     * the previous one. Any exception is printed and may leave the container partly filled.
     */
    public void populateNativeAd(UnifiedNativeAd nativeAd, FrameLayout frameLayout) {
        try {
            frameLayout.removeAllViews();
            if (nativeAd != null) {
                UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(this).inflate(R.layout.banner, null);
                ImageView iconView = adView.findViewById(R.id.ad_icon);
                TextView headline = adView.findViewById(R.id.ad_headline);
                TextView body = adView.findViewById(R.id.ad_body);
                RatingBar starRating = adView.findViewById(R.id.ad_stars);
                TextView price = adView.findViewById(R.id.ad_price);
                TextView advertiser = adView.findViewById(R.id.ad_advertiser);
                TextView store = adView.findViewById(R.id.ad_store);
                Button ctaButton = adView.findViewById(R.id.ad_call_to_action);
                MediaView admedia = adView.findViewById(R.id.ad_media);
                // The ad view is attached before its asset views are registered, and the ad itself
                // is bound last through setNativeAd, after every asset view and text is set.
                frameLayout.addView(adView);
                adView.setMediaView(admedia);
                adView.setHeadlineView(headline);
                adView.setBodyView(body);
                adView.setCallToActionView(ctaButton);
                adView.setIconView(iconView);
                adView.setPriceView(price);
                adView.setStarRatingView(starRating);
                adView.setAdvertiserView(advertiser);
                adView.setStoreView(store);
                admedia.setMediaContent(nativeAd.getMediaContent());
                headline.setText(nativeAd.getHeadline());
                body.setText(nativeAd.getBody());
                ctaButton.setText(nativeAd.getCallToAction());
                // Icon, price, star rating, advertiser and store are each checked for null and
                // hidden when the ad omits them, while headline, body and call to action are set
                // unconditionally.
                if (nativeAd.getIcon() == null) {
                    iconView.setVisibility(View.GONE);
                } else {
                    // If the icon cannot supply a drawable, the error is printed and the icon view
                    // stays as inflated.
                    try {
                        iconView.setImageDrawable(
                                nativeAd.getIcon().getDrawable());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (nativeAd.getPrice() == null) {
                    price.setVisibility(View.GONE);
                } else {
                    price.setVisibility(View.VISIBLE);
                    price.setText(nativeAd.getPrice());
                }
                if (nativeAd.getStarRating() == null) {
                    starRating.setVisibility(View.GONE);
                } else {
                    // getStarRating returns a Double, and floatValue converts it for
                    // RatingBar.setRating.
                    starRating.setRating(nativeAd.getStarRating().floatValue());
                    starRating.setVisibility(View.VISIBLE);
                }
                if (nativeAd.getAdvertiser() == null) {
                    advertiser.setVisibility(View.GONE);
                } else {
                    advertiser.setText(nativeAd.getAdvertiser());
                    advertiser.setVisibility(View.VISIBLE);
                }
                if (nativeAd.getStore() == null) {
                    store.setVisibility(View.GONE);
                } else {
                    store.setText(nativeAd.getStore());
                    store.setVisibility(View.VISIBLE);
                }
                adView.setNativeAd(nativeAd);
                VideoController videoController = nativeAd.getVideoController();
                // Video callbacks are attached only when the media has video content; a static
                // image ad gets none.
                if (videoController.hasVideoContent()) {
                    videoController.setVideoLifecycleCallbacks(new VideoLifecycleListener(this));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemSelected(int position) {
        if (drawerLayout != null) {
            drawerLayout.closeDrawers();
        }
        if(position==0)
         {

        }
        else if(position==1)
        {
            startActivity(new Intent(this,FavouriteActivity.class));
        }
        else if(position==2)
        {
            // The share text ends with a store details URL whose id is this app's package name at
            // run time.
            StringBuilder sb = new StringBuilder();
            sb.append("Hello, I have found all maths formula in one app. You can download from here:\n");
            sb.append("http://play.google.com/store/apps/details?id=");
            sb.append(getPackageName());

            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, sb.toString());
            try {
                // A chooser lets the user pick the sharing app; when no app can handle it, a short
                // toast is shown instead.
                startActivity(Intent.createChooser(sendIntent, "Share App by..."));
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(getApplicationContext(), "No Application can found", Toast.LENGTH_SHORT).show();
            }
        }
        else if(position==3)
        {
            try {
                // The market scheme targets the store app; when nothing handles it, the same
                // details page is opened as a web URL instead.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            } catch (ActivityNotFoundException activityNotFoundException) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        }
        else if(position==4)
        {
            try {
                // Uses the same store-app-first, web-fallback order, here for a publisher search
                // query.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example Apps")));
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?" +
                        "q=pub:Example Apps")));
            }
        }

    }

    /**
     * Requests a native ad for the ad unit in R.string.g_native. A loaded ad is delivered to
     * AdLoadedListener together with this activity, and any video in it starts unmuted.
     */
    public void loadNativeAd() {
        String adId = getResources().getString(R.string.g_native);
        AdLoader.Builder builder = new AdLoader.Builder(this, adId);
        builder.forUnifiedNativeAd(new AdLoadedListener(this));
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(false)
                .build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();
        builder.withNativeAdOptions(adOptions);
        AdLoader adLoader = builder.withAdListener(new AdListener()).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onBackPressed() {

        // Back first closes an open drawer; only with the drawer closed does it show the rate
        // dialog, and this method never calls the superclass back handling.
        if (drawerLayout.isDrawerOpen(Gravity.START))
        {
            drawerLayout.closeDrawers();
        }
     else {

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MainActivity.this);
            alertDialogBuilder.setCancelable(true);
            alertDialogBuilder.setTitle("Rate this app");
            alertDialogBuilder.setMessage("If you enjoy this app, please take a moment to rate this app. " +
                    "It won't take more than a minute. Thank you for your support!");
            // Each button gets its own listener object holding this activity; because the dialog
            // is cancelable, pressing back dismisses it without any button action.
            alertDialogBuilder.setPositiveButton("RATE", new RateListener(this));

            alertDialogBuilder.setNegativeButton("NO, THANKS", new NoThanksListener(this));

            alertDialogBuilder.setNeutralButton("EXIT", new ExitListener(this));

            alertDialogBuilder.create().show();
        }
    }

    @Override
    public void onChildSelected(String name) {
        // Does the same hand-off as FavouriteActivity.onItemClick: SecondActivity loads the PATH
        // asset URL and uses NAME as its title.
        String path = appGlobal.getAssetUrl(name);
        Intent intent = new Intent(this, SecondActivity.class);
        intent.putExtra("NAME", name);
        intent.putExtra("PATH", path);
        startActivity(intent);
    }



}
