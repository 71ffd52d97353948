/*
 * Closes the end-confirmation dialog when Cancel is pressed, without calling the adapter's
 * listener, so no "end" action is reported.
 */
package com.zenriro.teacherscorner.activity.conference;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

class EndCancelListener implements View.OnClickListener {
    final AlertDialog dialog;
    final EndClickListener clickListener;

    EndCancelListener(EndClickListener clickListener, AlertDialog dialog) {
        this.clickListener = clickListener;
        this.dialog = dialog;

    }

    public final void onClick(View it) {
        this.dialog.dismiss();
    }
}
