/*
 * Drives the favourites screen through the main screen's row 1 intent and the FormulaDbHelper
 * store. With an empty store, the screen shows its empty view and sets no adapter. After two names
 * are toggled in, a rebuilt screen lists them, opens a tapped topic's page and finishes on Home. A
 * second test checks that names containing a quote are toggled and deleted, and that deleting an
 * absent name does nothing.
 */
package com.soldetra.mathsformula;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import database.FormulaDbHelper;

/** Jobs 6 and 11: the favourites screen and the store behind it. */
@RunWith(RobolectricTestRunner.class)
public class FavouriteActivityTest {

    @Test
    public void favouritesListsStoredTopicsAndOpensThem() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 1 is the Favourite row, and the intent it starts is reused to build both
        // favourites screens below.
        main.onItemSelected(1);
        Intent open = shadowOf(main).getNextStartedActivity();
        FavouriteActivity none = Robolectric.buildActivity(FavouriteActivity.class, open).setup().get();
        assertEquals(View.VISIBLE, none.emptyView.getVisibility());
        assertNull(none.recyclerView.getAdapter());

        // The store is opened with the main activity's context, the same one the screen reads. The
        // first screen was built before these toggles, so a second one is built.
        FormulaDbHelper store = new FormulaDbHelper(main);
        store.toggleName("Cone");
        store.toggleName("Basics ");
        FavouriteActivity screen = Robolectric.buildActivity(FavouriteActivity.class, open).setup().get();
        // Runs queued main-thread work so the list is laid out before its view holders are looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, screen.emptyView.getVisibility());
        // Position 1 holds the second name toggled in, so the list keeps insertion order. The
        // title adds two leading spaces and keeps the name's trailing space.
        TextView row = screen.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.title_text);
        assertEquals("  Basics ", row.getText().toString());
        row.performClick();
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(SecondActivity.class.getName(), page.getComponent().getClassName());
        // The name reaches the page intent unchanged, trailing space included, and maps to the
        // probability basics page.
        assertEquals("Basics ", page.getStringExtra("NAME"));
        assertTrue(page.getStringExtra("PATH").endsWith("Prob/eqP01.html"));
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void storeTogglesAndDeletesNamesWithQuotes() {
        FormulaDbHelper store = new FormulaDbHelper(Robolectric.buildActivity(MainActivity.class).get());
        assertTrue(store.getAllNames().isEmpty());
        // A name with a single quote has to come back unchanged through toggleName, getAllNames,
        // hasName and deleteName.
        store.toggleName("Euler's formula");
        store.toggleName("Cone");
        // getAllNames returns names in the order they were added.
        assertEquals(Arrays.asList("Euler's formula", "Cone"), store.getAllNames());
        assertTrue(store.hasName("Euler's formula"));
        // Toggling a name that is already stored removes it.
        store.toggleName("Cone");
        assertFalse(store.hasName("Cone"));
        store.deleteName("Euler's formula");
        // Deleting a name that is not stored throws nothing and leaves the store as it was.
        store.deleteName("Nothing");
        assertTrue(store.getAllNames().isEmpty());
    }
}
