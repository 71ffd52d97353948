/*
 * Confirm button handler for the delete dialog: it reaches the adapter's IssueActionListener
 * through the DeleteClickListener it was built with, reports a "delete" for that ticket and
 * position, and then closes the dialog.
 */
package com.zenriro.teacherscorner.activity.raise_issue;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

class ConfirmDeleteListener implements View.OnClickListener {
    final DeleteClickListener deleteListener;
    final AlertDialog dialog;

    ConfirmDeleteListener(DeleteClickListener deleteClickListener, AlertDialog dialog) {
        this.deleteListener = deleteClickListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        deleteListener.adapter.listener.onIssueAction(deleteListener.ticket, deleteListener.position, "delete");
        dialog.dismiss();
    }
}
