/*
 * Shows a title-and-message dialog built from the dilogbox_message layout, with a continue button
 * and an optional cancel button. A single static Dialog is shared by all calls. Each show method
 * dismisses any dialog still showing, creates a new one for the given activity, and hands it to a
 * build method that fills in the views and shows it. The build methods read that static field, so
 * they rely on a show method having created it first. showFinishingMessage can end the activity on
 * continue, while showMessage only closes the dialog.
 */
package com.zenriro.teacherscorner.utility;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.zenriro.teacherscorner.R;

public class DialogHelper {

    /**
     * Only one dialog from this helper is on screen at a time. The field holds a reference to the
     * last activity used.
     */
    private static Dialog dialog;

    public static void showFinishingMessage(final Activity activity,
                                            String title, String message, int action, boolean isCancelable) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new Dialog(activity);
        // A transparent window background means only the layout's own drawing shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        buildFinishingDialog(activity, title, message, action, isCancelable);
    }

    public static void showMessage(final Activity activity,
                                   String title, String message,
                                   int action, boolean isCancelable) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new Dialog(activity);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        buildMessageDialog(activity, title, message, action, isCancelable);
    }

    public static void buildFinishingDialog(final Activity activity,
                                            String mTitle, String message,
                                            final int action, boolean isCancelable) {
        // The caller has already created the dialog. If the activity is null or finishing, the
        // dialog is left unshown.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // requestWindowFeature must come before setContentView, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dilogbox_message);
        // isCancelable does not make the dialog cancelable, so back presses and outside taps never
        // close it. The flag only controls whether the cancel button is visible.
        dialog.setCancelable(false);
        dialog.show();
        final TextView title = dialog.findViewById(R.id.dialog_title);
        title.setText(mTitle);

        final TextView msg = dialog.findViewById(R.id.dialog_message);
        msg.setText(message);

        Button dialogbox_continue = dialog.findViewById(R.id.dialog_continue);
        final Button dialogbox_cancel = dialog.findViewById(R.id.dialog_cancel);

        if (isCancelable)
            dialogbox_cancel.setVisibility(View.VISIBLE);
        else
            dialogbox_cancel.setVisibility(View.GONE);

        dialogbox_continue.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Clicks read the static field at click time, so they close whichever dialog is
                // current at that moment.
                dialog.dismiss();
                dialog.cancel();
                // Only action 1 finishes the activity; any other value just closes the dialog.
                if (action == 1) {
                    activity.finish();
                }
            }
        });

        dialogbox_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                dialog.dismiss();
                dialog.cancel();
            }
        });

    }


    /**
     * Same layout and rules as buildFinishingDialog, but action is ignored and neither button ends
     * the activity.
     */
    public static void buildMessageDialog(final Activity activity,
                                          String mTitle, String message,
                                          final int action, boolean isCancelable) {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dilogbox_message);
        dialog.setCancelable(false);
        dialog.show();
        TextView title = dialog.findViewById(R.id.dialog_title);
        title.setText(mTitle);

        TextView msg = dialog.findViewById(R.id.dialog_message);
        msg.setText(message);

        Button dialogbox_continue = dialog.findViewById(R.id.dialog_continue);
        final Button dialogbox_cancel = dialog.findViewById(R.id.dialog_cancel);


        if (isCancelable) {
            dialogbox_cancel.setVisibility(View.VISIBLE);
        } else {
            dialogbox_cancel.setVisibility(View.GONE);
        }
        dialogbox_continue.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                dialog.dismiss();
                dialog.cancel();
            }
        });

        dialogbox_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                dialog.dismiss();
                dialog.cancel();
            }
        });

    }
}
