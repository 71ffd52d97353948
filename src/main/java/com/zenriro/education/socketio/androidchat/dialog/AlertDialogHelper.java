package com.zenriro.education.socketio.androidchat.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.zenriro.education.socketio.androidchat.ResourceIdHolder2;
import com.zenriro.education.socketio.androidchat.StringIds;

public class AlertDialogHelper {
	public static int	instances;

	/**
	 * Builds and shows a dialog that uses ResourceIdHolder2.dialogTheme and takes its title from
	 * StringIds.alertDialogTitle. confirmCallback is not checked here, so a null callback only
	 * fails when a button is clicked.
	 */
	public static void showConfirmDialog(final String message, final String positiveString, final String negative,
			final ConfirmCallback confirmCallback, final Context con) {
		final AlertDialog.Builder d;
		d = new AlertDialog.Builder(con, ResourceIdHolder2.dialogTheme);
		d.m(positiveString, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(final DialogInterface dialog, final int which) {
				// The dialog is dismissed before the callback runs, so the callback can open
				// another dialog while this one is already closing.
				dialog.dismiss();
				confirmCallback.onPositive();
			}
		});
		d.m(positiveString, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(final DialogInterface dialog, final int which) {
				dialog.dismiss();
				confirmCallback.onNegative();
			}
		});
		d.o(con.getResources().getString(StringIds.alertDialogTitle));
		d.h(message);
		d.f(android.R.drawable.ic_dialog_alert);
		d.d(false);
		d.a().show();
	}

}
