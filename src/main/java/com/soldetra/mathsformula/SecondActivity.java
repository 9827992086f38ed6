/*
 * Shows one formula page in a WebView and lets the user toggle it as a favourite. onCreate reads
 * the NAME and PATH extras set by MainActivity and FavouriteActivity, titles the toolbar with NAME
 * and loads PATH. The options menu then reads and flips NAME in FormulaDbHelper, keeping the
 * favourite icon in step. A private WebViewClient keeps link navigation inside the view and shows
 * the progress bar while a page loads.
 */
package com.soldetra.mathsformula;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import daily.Ads;
import daily.FormulaCatalog;
import database.FormulaDbHelper;

public class SecondActivity extends AppCompatActivity {
    Toolbar toolbar;
    WebView webView;
    ProgressBar pb;
    String path, name;
    FormulaDbHelper favourites;
    FormulaCatalog config = FormulaCatalog.getInstance();
    FrameLayout adContainer;
    /**
     * Assigned in onCreateOptionsMenu, and onOptionsItemSelected changes its icon, so a favourite
     * toggle relies on the menu having been created first.
     */
    MenuItem favMenuItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.second_main);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        favourites = new FormulaDbHelper(this);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        pb = findViewById(R.id.progress);
        Ads.getInstance().showAd(this,true);
        adContainer = findViewById(R.id.adbar);
        Ads.getInstance().loadBanner(this, adContainer);
        FrameLayout frameLayout= findViewById(R.id.nativebar);
        Ads.getInstance().loadNativeAd(this,frameLayout,R.layout.banner);
        webView = findViewById(R.id.webview);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        // A 30 percent initial scale, together with the wide view port and zoom support, starts a
        // wide page zoomed out and lets it be pinched in, with the on-screen zoom buttons hidden.
        webView.setInitialScale(30);
        webView.setWebViewClient(new PageWebViewClient());
        webView.getSettings().setUseWideViewPort(true);
        Bundle bundle = getIntent().getExtras();
        name = bundle.getString("NAME");
        // Concatenating with an empty string turns a missing NAME into the text "null" instead of
        // passing null to setTitle.
        getSupportActionBar().setTitle("" + name);
        path = bundle.getString("PATH");
        webView.loadUrl(path);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        favMenuItem = menu.findItem(R.id.fave);
        if (favourites.hasName(name)) {
            favMenuItem.setIcon(R.drawable.favv);
        } else {
            favMenuItem.setIcon(R.drawable.unfavv);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.fave) {
            // The icon and toast follow hasName after the toggle rather than assuming its outcome,
            // so they match whatever the database now holds.
            favourites.toggleName(name);
            if (favourites.hasName(name)) {
                favMenuItem.setIcon(R.drawable.favv);
                Toast.makeText(SecondActivity.this, "Added to favourite", Toast.LENGTH_SHORT).show();
            } else {
                favMenuItem.setIcon(R.drawable.unfavv);
                Toast.makeText(SecondActivity.this, "Removed from favourite", Toast.LENGTH_SHORT).show();
            }
        } else if (id == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    private class PageWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            webView.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            pb.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            pb.setVisibility(View.VISIBLE);
        }
    }
}
