/*
 * Opens a confirmation dialog when a row's delete icon is tapped. It holds the adapter, stream and
 * position that ConfirmRejectListener later reads. The dialog uses the dilogbox_message layout
 * with a rejection prompt. "Yes" reports a "delete" action through the adapter's listener, while
 * the cancel button only dismisses the dialog.
 */
package com.zenriro.teacherscorner.activity.all_live;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zenriro.teacherscorner.R;
import com.zenriro.teacherscorner.live.ClassInfo;

class RejectClickListener implements View.OnClickListener {
  final LiveStreamAdapter adapter;
  final int position;
  final ClassInfo stream;

  RejectClickListener(LiveStreamAdapter adapter, ClassInfo stream, int position) {
    this.adapter = adapter;
    this.stream = stream;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    // Built from the adapter's activity rather than a plain context, because AlertDialog needs a
    // themed activity context to show.
    AlertDialog.Builder builder = new AlertDialog.Builder(this.adapter.activity);
    LayoutInflater inflater = this.adapter.activity.getLayoutInflater();
    View dialogView = inflater.inflate(R.layout.dilogbox_message, null);
    builder.setView(dialogView);
    // builder.show() creates, displays and returns the dialog, so both button listeners can
    // dismiss this same instance.
    final AlertDialog dialog = builder.show();
    TextView textTitle = dialogView.findViewById(R.id.dialog_title);
    TextView textMsg = dialogView.findViewById(R.id.dialog_message);
    textMsg.setText("Are you sure you want to reject this stream?");
    textTitle.setText("Alert");
    Button textButton = dialogView.findViewById(R.id.dialog_continue);
    textButton.setText("Yes");
    Button buttonCancel = dialogView.findViewById(R.id.dialog_cancel);
    textButton.setOnClickListener(new ConfirmRejectListener(this, dialog));
    buttonCancel.setOnClickListener(new CancelRejectListener(this, dialog));
  }
}
