/*
 * Sends a dialog click into MainActivity.onItemSelected(3), so the drawer's handling for row 3
 * runs and opens the app's store page.
 */
package com.soldetra.mathsformula;

import android.content.DialogInterface;

/**
 * Positive button of the rate dialog: opens the app's store page, as the drawer's row 3 does.
 */
class RateListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    RateListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.onItemSelected(3);
    }
}
