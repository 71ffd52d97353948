/*
 * Reports the "delete" action for the captured session and position to the adapter's listener when
 * Yes is pressed, then closes the dialog.
 */
package com.zenriro.teacherscorner.activity.conference;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

class RejectConfirmListener implements View.OnClickListener {
    final RejectClickListener clickListener;
    final AlertDialog dialog;

    RejectConfirmListener(RejectClickListener clickListener, AlertDialog dialog) {
        this.clickListener = clickListener;
        this.dialog = dialog;

    }

    public final void onClick(View it) {
        // The adapter is reached through the click listener that opened this dialog.
        this.clickListener.adapter.listener.onConferenceAction(this.clickListener.session, this.clickListener.position, "delete");
        this.dialog.dismiss();
    }
}
