package com.zenriro.education.socketio.androidchat.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.zenriro.education.socketio.androidchat.StyleIds;
import com.zenriro.education.socketio.androidchat.StringIds;

public class AlertDialogHelper {
	public static int	instances;

	/**
	 * Builds and shows a dialog that uses StyleIds.chatDialogTheme as its theme and takes its title from
	 * StringIds.alertDialogTitle. confirmCallback is not checked here, so a null callback only
	 * fails when a button is clicked.
	 */
	public static void showConfirmDialog(final String message, final String positiveString, final String negative,
			final ConfirmCallback confirmCallback, final Context con) {
		final AlertDialog.Builder d;
		d = new AlertDialog.Builder(con, StyleIds.chatDialogTheme);
		d.setPositiveButton(positiveString, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(final DialogInterface dialog, final int which) {
				// The dialog is dismissed before the callback runs, so the callback can open
				// another dialog while this one is already closing.
				dialog.dismiss();
				confirmCallback.onPositive();
			}
		});
		d.setNegativeButton(negative, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(final DialogInterface dialog, final int which) {
				dialog.dismiss();
				confirmCallback.onNegative();
			}
		});
		d.setTitle(con.getResources().getString(StringIds.alertDialogTitle));
		d.setMessage(message);
		d.setIcon(android.R.drawable.ic_dialog_alert);
		d.setCancelable(false);
		d.create().show();
	}

}
