/*
 * Checks the formula page that the main screen's onChildSelected opens: its title, the asset URL
 * loaded into its WebView, the progress bar following page start and finish, and Home finishing
 * it. It also walks FormulaCatalog: section order, one unique asset page per topic whose h1 holds
 * the trimmed name, and the fallback page for unknown names. The last test toggles the favourite
 * star and checks the toast, the icon and the FormulaDbHelper entry, and that a newly opened page
 * reads the stored state.
 */
package com.soldetra.mathsformula;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebViewClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import daily.FormulaCatalog;
import database.FormulaDbHelper;
import model.FormulaHolder;

/** Jobs 4, 5 and 10: the catalog, the formula page and its favourite star. */
@RunWith(RobolectricTestRunner.class)
public class FormulaPageTest {
    /**
     * The URL prefix for bundled assets. Removing it gives the path that AssetManager.open
     * expects.
     */
    static final String ASSETS = "file:///android_asset/";
    MainActivity main;

    @Before
    public void start() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Builds the page from the exact intent the main screen started, so whatever the main screen
     * puts in it reaches the page.
     */
    SecondActivity open(String topic) {
        main.onChildSelected(topic);
        return Robolectric.buildActivity(SecondActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aTopicOpensItsPageUnderItsName() {
        String[][] pages = {{"Factoring Formulas", "Alge/eqA01.html"}, {"Hyperbola", "Anageo/eqAG03.html"},
                {"Fourier series", "Series/eqS06.html"}};
        for (String[] page : pages) {
            SecondActivity screen = open(page[0]);
            assertEquals(page[0], screen.getSupportActionBar().getTitle());
            assertEquals(ASSETS + page[1], shadowOf(screen.webView).getLastLoadedUrl());
        }
        SecondActivity screen = open("Cone");
        WebViewClient client = shadowOf(screen.webView).getWebViewClient();
        // Calls the client's callbacks directly: finish hides the progress bar and a new start
        // shows it again.
        client.onPageFinished(screen.webView, screen.path);
        assertEquals(View.GONE, screen.pb.getVisibility());
        client.onPageStarted(screen.webView, screen.path, null);
        assertEquals(View.VISIBLE, screen.pb.getVisibility());
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void everyTopicOfTheCatalogHasItsOwnPageInTheAssets() throws IOException {
        FormulaCatalog catalog = FormulaCatalog.getInstance();
        String[] order = {"Algebra", "Geometry", "Derivative", "Integration", "Trigonometry", "Laplace", "Fourier",
                "Series", "Numerical Methods", "Vector Calculas", "Analytical Geometry", "Probability", "Beta gamma",
                "Z - Transform"};
        ArrayList<FormulaHolder> sections = catalog.getSections();
        assertEquals(order.length, sections.size());
        Set<String> urls = new HashSet<>();
        for (int i = 0; i < order.length; i++) {
            assertEquals(order[i], sections.get(i).getText());
            for (String topic : sections.get(i).getItems()) {
                String url = catalog.getAssetUrl(topic);
                // add returns false for a URL already seen, so two topics sharing a page fail with
                // the topic as the message.
                assertTrue(topic, urls.add(url));
                try (InputStream page = main.getAssets().open(url.substring(ASSETS.length()))) {
                    String html = new String(page.readAllBytes(), StandardCharsets.UTF_8);
                    // trim is needed because some topic names end with a space, such as "Basics ",
                    // while the heading holds none.
                    assertTrue(topic, html.contains("<h1>" + topic.trim() + "</h1>"));
                }
            }
        }
        // All URLs were unique, so 73 is also the number of topics across every section.
        assertEquals(73, urls.size());
        // An empty name and an unknown name both fall back to the first algebra page.
        assertEquals(ASSETS + "Alge/eqA01.html", catalog.getAssetUrl(""));
        assertEquals(ASSETS + "Alge/eqA01.html", catalog.getAssetUrl("Nothing"));
    }

    /**
     * Returns the resource id the star icon was created from, which tells favv from unfavv.
     */
    int starOf(SecondActivity screen) {
        return shadowOf(screen.favMenuItem.getIcon()).getCreatedFromResId();
    }

    @Test
    public void theStarStoresTheTopicAndFollowsTheStore() {
        SecondActivity screen = open("Cone");
        assertEquals(R.drawable.unfavv, starOf(screen));
        shadowOf(screen).clickMenuItem(R.id.fave);
        assertEquals("Added to favourite", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.favv, starOf(screen));
        assertTrue(new FormulaDbHelper(main).hasName("Cone"));
        // A second page for the same topic starts with the filled star, so the page reads the
        // store when it is created.
        assertEquals(R.drawable.favv, starOf(open("Cone")));

        // A second click on the first page removes the entry and restores the empty star.
        shadowOf(screen).clickMenuItem(R.id.fave);
        assertEquals("Removed from favourite", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.unfavv, starOf(screen));
        assertFalse(new FormulaDbHelper(main).hasName("Cone"));
    }
}
