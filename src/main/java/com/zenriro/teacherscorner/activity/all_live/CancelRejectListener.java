/*
 * Closes the reject-confirmation dialog without sending any request, so the stream and its row
 * stay unchanged.
 */
package com.zenriro.teacherscorner.activity.all_live;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

class CancelRejectListener implements View.OnClickListener {
  final AlertDialog dialog;
  final RejectClickListener rejectClickListener;

  CancelRejectListener(RejectClickListener rejectClickListener, AlertDialog dialog) {
    this.rejectClickListener = rejectClickListener;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    this.dialog.dismiss();
  }
}
