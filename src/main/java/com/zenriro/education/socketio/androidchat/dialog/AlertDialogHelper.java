package com.zenriro.education.socketio.androidchat.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.zenriro.education.socketio.androidchat.StyleIds;
import com.zenriro.education.socketio.androidchat.StringIds;

public class AlertDialogHelper {
	public static int	dialogKind;

	/**
	 * Builds and shows a dialog that uses StyleIds.chatDialogTheme as its theme and takes its title from
	 * StringIds.alertDialogTitle. confirmCallback is not checked here, so a null callback only
	 * fails when a button is clicked.
	 */
	public static void showConfirmDialog(final String message, final String positiveString, final String negative,
			final ConfirmCallback confirmCallback, final Context context) {
		final AlertDialog.Builder builder;
		builder = new AlertDialog.Builder(context, StyleIds.chatDialogTheme);
		builder.setPositiveButton(positiveString, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(final DialogInterface dialog, final int which) {
				// The dialog is dismissed before the callback runs, so the callback can open
				// another dialog while this one is already closing.
				dialog.dismiss();
				confirmCallback.onPositive();
			}
		});
		builder.setNegativeButton(negative, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(final DialogInterface dialog, final int which) {
				dialog.dismiss();
				confirmCallback.onNegative();
			}
		});
		builder.setTitle(context.getResources().getString(StringIds.alertDialogTitle));
		builder.setMessage(message);
		builder.setIcon(android.R.drawable.ic_dialog_alert);
		builder.setCancelable(false);
		builder.create().show();
	}

}
