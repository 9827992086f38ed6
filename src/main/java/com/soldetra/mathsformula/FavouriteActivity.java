/*
 * Lists the formula names saved as favourites and opens the chosen one in SecondActivity. onCreate
 * reads the names once through FormulaDbHelper.getAllNames. When any exist, it binds them to a
 * vertical RecyclerView whose adapter reports clicks back to this activity. onItemClick then looks
 * up the asset URL in the FormulaCatalog singleton and passes the name and URL on as extras.
 */
package com.soldetra.mathsformula;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import daily.Ads;
import daily.FormulaCatalog;
import database.FormulaDbHelper;
import ui.FavoritesAdapter;

import java.util.ArrayList;

public class FavouriteActivity extends AppCompatActivity implements FavoritesAdapter.OnItemClickListener {

    Toolbar toolbar;
    RecyclerView recyclerView;
    TextView emptyView;
    FormulaDbHelper favourites;
    FormulaCatalog config = FormulaCatalog.getInstance();
    FrameLayout adContainer;
    ArrayList<String> favouriteNames;

    @Override
    public void onItemClick(String name) {
        String path = config.getAssetUrl(name);
        Intent intent = new Intent(this, SecondActivity.class);
        // The NAME and PATH keys must match the ones SecondActivity reads in onCreate, where PATH
        // is loaded into its WebView and NAME becomes the title and favourite key.
        intent.putExtra("NAME", name);
        intent.putExtra("PATH", path);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fav_screen);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        favourites = new FormulaDbHelper(this);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Favourite");
        recyclerView = findViewById(R.id.recyclerView);
        emptyView = findViewById(R.id.empty);
        Ads.getInstance().showAd(this,true);
        adContainer = findViewById(R.id.adbar);
        Ads.getInstance().loadBanner(this, adContainer);
        FrameLayout frameLayout= findViewById(R.id.nativebar);
        Ads.getInstance().loadNativeAd(this,frameLayout,R.layout.banner);

        // The list is read only in onCreate, and nothing here refreshes it when this activity is
        // shown again.
        favouriteNames = favourites.getAllNames();

        // With an empty list no layout manager or adapter is set, and the empty view keeps
        // whatever visibility the layout gives it.
        if (favouriteNames.size() > 0) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
            FavoritesAdapter adapter = new FavoritesAdapter(this, favouriteNames, this);
            recyclerView.setAdapter(adapter);
            emptyView.setVisibility(View.GONE);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // The toolbar up arrow enabled in onCreate arrives as android.R.id.home and is handled
        // like the back button.
        if (id == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

}
