/*
 * Finishes the main activity on a click. The dialog and the index of the button are ignored.
 */
package com.soldetra.mathsformula;

import android.content.DialogInterface;

/**
 * Neutral button of the rate dialog: leaves the app.
 */
class ExitListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ExitListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
