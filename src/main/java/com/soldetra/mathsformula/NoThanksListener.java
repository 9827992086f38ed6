/*
 * Listens to the rate dialog's NO, THANKS button, and its click does nothing, so the dialog simply
 * closes.
 */
package com.soldetra.mathsformula;

import android.content.DialogInterface;

class NoThanksListener implements DialogInterface.OnClickListener {
     final MainActivity  activity;

 NoThanksListener(MainActivity mainActivity) {
    this.activity=mainActivity;
 }

    @Override
    public void onClick(DialogInterface dialog, int which) {}
 }
