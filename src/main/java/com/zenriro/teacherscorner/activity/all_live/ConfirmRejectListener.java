/*
 * Runs when the user confirms the rejection. It passes the stream and position captured by
 * RejectClickListener to the adapter's listener as a "delete" action, then closes the dialog.
 */
package com.zenriro.teacherscorner.activity.all_live;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

class ConfirmRejectListener implements View.OnClickListener {
  final AlertDialog dialog;
  final RejectClickListener rejectClickListener;

  ConfirmRejectListener(RejectClickListener rejectClickListener, AlertDialog dialog) {
    this.rejectClickListener = rejectClickListener;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    this.rejectClickListener.adapter.listener.onItemAction(this.rejectClickListener.stream, this.rejectClickListener.position, "delete");
    this.dialog.dismiss();
  }
}
