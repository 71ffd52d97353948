/*
 * Opens a confirmation dialog when a row's end icon is tapped; Yes is handed to
 * EndConfirmListener, which reports "end", and Cancel to EndCancelListener, which only dismisses.
 */
package com.zenriro.teacherscorner.activity.conference;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zenriro.teacherscorner.R;
import com.zenriro.teacherscorner.schedule.ClassSession;

/** Asks for confirmation before reporting an "end" action on a row. */
class EndClickListener implements View.OnClickListener {
    /**
     * Gives access to the activity that owns the dialog and to the listener the confirm step
     * calls.
     */
    final ConferenceAdapter adapter;
    final ClassSession session;
    /**
     * Row position fixed at bind time and passed on unchanged.
     */
    final int position;

    EndClickListener(ConferenceAdapter adapter, ClassSession session, int position) {
        this.adapter = adapter;
        this.session = session;
        this.position = position;

    }

    public final void onClick(View it) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.adapter.activity);
        View view = this.adapter.activity.getLayoutInflater().inflate(R.layout.dilogbox_message, null);
        builder.setView(view);
        // The dialog is shown before its texts and buttons are set; they live on the already
        // inflated view, so later changes still appear.
        AlertDialog dialog = builder.show();
        TextView titleTv = view.findViewById(R.id.dialog_title);
        ((TextView) view.findViewById(R.id.dialog_message)).setText("Your conference is completed?");
        titleTv.setText("Alert");
        Button btnYes = view.findViewById(R.id.dialog_continue);
        btnYes.setText("Yes");
        Button btnCancel = view.findViewById(R.id.dialog_cancel);
        // Both button listeners receive the shown dialog so either one can dismiss it.
        btnYes.setOnClickListener(new EndConfirmListener(this, dialog));
        btnCancel.setOnClickListener(new EndCancelListener(this, dialog));
    }
}
