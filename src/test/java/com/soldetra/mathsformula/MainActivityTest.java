/*
 * Drives the main screen as a user would. The tests cover the startup state of the toolbar, card
 * list, expandable list and drawer rows, and card titles that toggle topic lists. They also cover
 * expandable headers with their count and arrow, and each drawer row's intent, including web
 * fallbacks when only a browser handles view intents. Finally, back closes the drawer and then
 * shows a rating dialog whose three buttons keep the screen, open the store or finish. Helpers
 * advance the looper while letting the drawer settle, find rows by ids generated from their names,
 * and pop the intents the activity started.
 */
package com.soldetra.mathsformula;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import daily.FormulaCatalog;
import model.FormulaHolder;

/** The main screen's jobs: start, both lists, the drawer and back, as a user drives them. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Rebuilt and set up before each test, so no test sees another's drawer or dialog state.
     */
    MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Pops the next started intent, or returns null when none is queued. Each call uses up one
     * intent.
     */
    Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Runs the main looper and lets the drawer's slide settle, as drawing would. */
    void idle() {
        // Twenty steps of 50 ms give one second of looper time. computeScroll after each step
        // moves the drawer's slide forward, since nothing is drawn.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            activity.drawerLayout.computeScroll();
        }
    }

    /** A store-less device: only a browser answers view intents. */
    void onlyBrowser() {
        // With checkActivities on, starting an intent that no registered activity resolves throws
        // ActivityNotFoundException, so the screen's fallbacks run.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("web.browser", "web.browser.Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("http");
        filter.addDataScheme("https");
        // Implicit intents passed to startActivity carry CATEGORY_DEFAULT, so a filter without it
        // would not match.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, filter);
    }

    void assertOpensTopic(String name, String page) {
        Intent intent = nextStarted();
        assertEquals(SecondActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(name, intent.getStringExtra("NAME"));
        // Only the end is compared because PATH carries the asset prefix.
        assertTrue(intent.getStringExtra("PATH").endsWith(page));
    }

    @Test
    public void startFillsBothListsAndTheDrawer() {
        ArrayList<FormulaHolder> sections = FormulaCatalog.getInstance().getSections();
        assertEquals("Maths Formula", activity.toolbar.getTitle());
        // The card list and the expandable list both hold one entry per catalog section.
        assertEquals(sections.size(), activity.recyclerView.getAdapter().getItemCount());
        ExpandableListAdapter groups = activity.expandableList.getExpandableListAdapter();
        assertEquals(sections.size(), groups.getGroupCount());
        for (int i = 0; i < sections.size(); i++)
            assertEquals(sections.get(i).getText(), ((FormulaHolder) groups.getGroup(i)).getText());
        String[] rows = {"Home", "Favourite", "Share", "Rate", "More apps", "Close menu"};
        View drawer = activity.drawerFragment.getView();
        for (int i = 0; i < rows.length; i++) {
            // Labels are found by the resource names text1 to text6 at runtime, so rows[i] matches
            // text(i + 1).
            int id = activity.getResources().getIdentifier("text" + (i + 1), "id", activity.getPackageName());
            assertEquals(rows[i], ((TextView) drawer.findViewById(id)).getText().toString());
        }
        // Every TextView in the toolbar, including the title, must be white.
        for (int i = 0; i < activity.toolbar.getChildCount(); i++)
            if (activity.toolbar.getChildAt(i) instanceof TextView)
                assertEquals(Color.WHITE, ((TextView) activity.toolbar.getChildAt(i)).getCurrentTextColor());
    }

    View card(int position) {
        // Scrolling first makes the RecyclerView bind a holder at that position.
        // findViewHolderForAdapterPosition returns null for unbound positions.
        activity.recyclerView.scrollToPosition(position);
        idle();
        return activity.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void cardTitleTogglesTopicsAndATopicOpensItsPage() {
        View geometry = card(1);
        TextView title = geometry.findViewById(R.id.title_text);
        ViewGroup topics = geometry.findViewById(R.id.child_layout);
        // Card titles carry two leading spaces. Clicking the title shows the topic list and a
        // second click hides it again.
        assertEquals("  Geometry", title.getText().toString());
        title.performClick();
        assertEquals(View.VISIBLE, topics.getVisibility());
        // Geometry's first topic is Cone.
        topics.getChildAt(0).performClick();
        assertOpensTopic("Cone", "geo/eqG08.html");
        title.performClick();
        assertEquals(View.GONE, topics.getVisibility());

        // Index 11 in the section order is Probability. Its first topic ends with a space, and
        // that space reaches the intent.
        ViewGroup probability = card(11).findViewById(R.id.child_layout);
        probability.getChildAt(0).performClick();
        assertOpensTopic("Basics ", "Prob/eqP01.html");
    }

    int arrowOf(int position) {
        // getChildAt counts the list's visible rows, not group positions. Once group 0 is
        // expanded, row 0 is its header and rows 1 and up are its topics.
        ImageView arrow = activity.expandableList.getChildAt(position).findViewById(R.id.arrow);
        return shadowOf(arrow.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void expandableHeaderShowsCountAndArrowAndATopicOpensItsPage() {
        View header = activity.expandableList.getChildAt(0);
        // The header shows the title and its topic count in brackets, and Algebra has 8.
        assertEquals("  Algebra (8)", ((TextView) header.findViewById(R.id.title_text)).getText().toString());
        assertEquals(R.drawable.down_arrow, arrowOf(0));
        // Expands group 0 as a tap would, and after idling the arrow changes to up.
        activity.expandableList.performItemClick(header, 0, 0);
        idle();
        assertEquals(R.drawable.up_arrow, arrowOf(0));
        // Row 2 is Algebra's second topic, Product Formulas.
        activity.expandableList.getChildAt(2).findViewById(R.id.title_text).performClick();
        assertOpensTopic("Product Formulas", "Alge/eqA02.html");
    }

    void clickRow(int index) {
        // Drawer rows use the ids linear1 to linear6: Home, Favourite, Share, Rate, More apps,
        // Close menu.
        int id = activity.getResources().getIdentifier("linear" + index, "id", activity.getPackageName());
        activity.findViewById(id).performClick();
        idle();
    }

    void openDrawer() {
        // The toolbar's ImageButton is its navigation button, and clicking it opens the drawer.
        for (int i = 0; i < activity.toolbar.getChildCount(); i++)
            if (activity.toolbar.getChildAt(i) instanceof ImageButton)
                activity.toolbar.getChildAt(i).performClick();
        idle();
        assertTrue(activity.drawerLayout.isDrawerOpen(Gravity.START));
    }

    @Test
    public void drawerRowsDoTheirJobs() {
        openDrawer();
        // Home only closes the drawer, and Close menu also closes it and starts nothing.
        clickRow(1);
        assertFalse(activity.drawerLayout.isDrawerOpen(Gravity.START));
        openDrawer();
        clickRow(6);
        assertFalse(activity.drawerLayout.isDrawerOpen(Gravity.START));
        assertNull(nextStarted());

        // These rows are clicked with the drawer closed, since clickRow finds their views through
        // the activity whatever the drawer state.
        clickRow(2);
        assertEquals(FavouriteActivity.class.getName(), nextStarted().getComponent().getClassName());
        clickRow(3);
        // Share starts a chooser, and the ACTION_SEND intent is inside it as EXTRA_INTENT.
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.soldetra.mathsformula"));
        clickRow(4);
        assertEquals("market://details?id=com.soldetra.mathsformula", nextStarted().getDataString());
        clickRow(5);
        assertEquals("market://search?q=pub:Example Apps", nextStarted().getDataString());

        // From here, market: intents no longer resolve. Rate and More apps fall back to web URLs,
        // and Share finds no handler, so the screen shows a toast.
        onlyBrowser();
        clickRow(4);
        assertEquals("http://play.google.com/store/apps/details?id=com.soldetra.mathsformula", nextStarted().getDataString());
        clickRow(5);
        assertEquals("https://play.google.com/store/search?q=pub:Example Apps", nextStarted().getDataString());
        clickRow(3);
        assertEquals("No Application can found", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Idles first so the drawer has finished moving before back is pressed. Returns the dialog
     * after checking that it is showing.
     */
    AlertDialog backToDialog() {
        idle();
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void backClosesTheDrawerThenAsksForARating() {
        openDrawer();
        // Back with the drawer open only closes the drawer and shows no dialog.
        activity.onBackPressed();
        idle();
        assertFalse(activity.drawerLayout.isDrawerOpen(Gravity.START));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // The negative button dismisses the dialog and keeps the screen. Positive goes through
        // RateListener to the store page, and neutral goes through ExitListener to finish.
        backToDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(activity.isFinishing());
        backToDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("market://details?id=com.soldetra.mathsformula", nextStarted().getDataString());
        assertFalse(activity.isFinishing());
        backToDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }
}
