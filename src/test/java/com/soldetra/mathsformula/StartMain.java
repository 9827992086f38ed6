/*
 * Builds and resumes MainActivity under Robolectric, then prints the toolbar title and, indented
 * by two spaces, each section name from the expandable list's adapter. It prints only and checks
 * nothing.
 */
package com.soldetra.mathsformula;

import android.widget.ExpandableListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import model.FormulaHolder;

/**
 * The start: Robolectric, the host here, launches MainActivity as a user's launcher would; this
 * prints the toolbar's title and the sections that the screen lists. Run it with
 * {@code mvn test -Dtest=StartMain}.
 */
@RunWith(RobolectricTestRunner.class)
public class StartMain {
    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println(activity.toolbar.getTitle());
        ExpandableListAdapter sections = activity.expandableList.getExpandableListAdapter();
        for (int i = 0; i < sections.getGroupCount(); i++)
            System.out.println("  " + ((FormulaHolder) sections.getGroup(i)).getText());
    }
}
