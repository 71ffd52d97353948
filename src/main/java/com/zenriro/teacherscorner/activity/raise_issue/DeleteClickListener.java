/*
 * Delete-icon handler for one issue row: it keeps the adapter, ticket and row position taken at
 * bind time and, on click, shows a confirmation dialog from the dilogbox_message layout whose
 * Continue and Cancel buttons get ConfirmDeleteListener and CancelDialogListener. The delete
 * itself only happens through ConfirmDeleteListener, which reads these fields.
 */
package com.zenriro.teacherscorner.activity.raise_issue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zenriro.teacherscorner.R;
import com.zenriro.teacherscorner.api.ticket.Ticket;

class DeleteClickListener implements View.OnClickListener {
    final IssuesAdapter adapter;
    final Ticket ticket;
    final int position;

    DeleteClickListener(IssuesAdapter adapter, Ticket ticket, int position) {
        this.adapter = adapter;
        this.ticket = ticket;
        this.position = position;
    }

    // Asks for confirmation before deleting the issue.
    @Override
    public void onClick(View view) {
        // The dialog is built on the adapter's activity, which also supplies the inflater for its
        // layout.
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);
        LayoutInflater inflater = adapter.activity.getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.dilogbox_message, null);
        builder.setView(dialogLayout);
        // show() both displays the dialog and returns it; that reference is handed to both button
        // listeners so either one can dismiss it.
        AlertDialog dialog = builder.show();
        TextView heading = dialogLayout.findViewById(R.id.dialog_title);
        TextView message = dialogLayout.findViewById(R.id.dialog_message);

        message.setText("Are you sure you want to delete?");
        heading.setText("Alert");
        Button ok_button = dialogLayout.findViewById(R.id.dialog_continue);
        Button cancel_button = dialogLayout.findViewById(R.id.dialog_cancel);
        ok_button.setOnClickListener(new ConfirmDeleteListener(this, dialog));
        cancel_button.setOnClickListener(new CancelDialogListener(this, dialog));
    }
}
