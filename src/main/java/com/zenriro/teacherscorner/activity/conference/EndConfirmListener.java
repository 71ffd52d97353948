/*
 * Reports the "end" action for the captured session and position to the adapter's listener when
 * Yes is pressed, then closes the dialog.
 */
package com.zenriro.teacherscorner.activity.conference;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

class EndConfirmListener implements View.OnClickListener {
    final EndClickListener clickListener;
    final AlertDialog dialog;

    EndConfirmListener(EndClickListener clickListener, AlertDialog dialog) {
        this.clickListener = clickListener;
        this.dialog = dialog;

    }

    public final void onClick(View it) {
        // The listener runs before the dialog is dismissed.
        this.clickListener.adapter.listener.onConferenceAction(this.clickListener.session, this.clickListener.position, "end");
        this.dialog.dismiss();
    }
}
