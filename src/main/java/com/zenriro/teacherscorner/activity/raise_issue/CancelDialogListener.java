/*
 * Cancel button handler for the delete confirmation dialog built by DeleteClickListener: it
 * dismisses the dialog and sends no action to the issue listener, so the issue stays in the list.
 */
package com.zenriro.teacherscorner.activity.raise_issue;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

class CancelDialogListener implements View.OnClickListener {
    final DeleteClickListener deleteListener;
    final AlertDialog dialog;

    CancelDialogListener(DeleteClickListener deleteClickListener, AlertDialog dialog) {
        this.deleteListener = deleteClickListener;
        this.dialog = dialog;
    }


    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
