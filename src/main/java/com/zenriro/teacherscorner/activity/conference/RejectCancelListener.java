/*
 * Closes the delete-confirmation dialog opened by RejectClickListener when Cancel is pressed; no
 * action reaches the adapter's listener.
 */
package com.zenriro.teacherscorner.activity.conference;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

class RejectCancelListener implements View.OnClickListener {
    final AlertDialog dialog;
    final RejectClickListener clickListener;

    RejectCancelListener(RejectClickListener clickListener, AlertDialog dialog) {
        this.clickListener = clickListener;
        this.dialog = dialog;

    }

    public final void onClick(View it) {
        this.dialog.dismiss();
    }
}
