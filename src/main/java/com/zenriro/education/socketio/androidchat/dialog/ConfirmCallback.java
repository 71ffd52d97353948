/*
 * Callback that showConfirmDialog calls after dismissing its dialog, one method per button.
 */
package com.zenriro.education.socketio.androidchat.dialog;

public interface ConfirmCallback {
	void onNegative();

	void onPositive();
}
