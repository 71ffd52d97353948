/*
 * Shows a non-cancelable NoConnectionDialog while UsbPlugReceiver reports a connection, and hides
 * it when the receiver reports a disconnection. The constructor builds the intent filters, the
 * dialog and the receiver. register and unregister attach the receiver to the given context and
 * detach it again, and must be called in pairs.
 */
package com.zenriro.teacherscorner.utility;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class ConnectionMonitor implements UsbPlugReceiver.ConnectionListener {
    private IntentFilter filter = new IntentFilter();
    private IntentFilter mediaFilter = new IntentFilter();
    private Context context;
    private NoConnectionDialog dialog;
    private UsbPlugReceiver receiver;

    public ConnectionMonitor(Context context) {
        this.context = context;

        filter.addAction(Intent.ACTION_MEDIA_MOUNTED);
        filter.addAction("android.hardware.usb.action.USB_ACCESSORY_ATTACHED");
        filter.addAction("android.hardware.usb.action.USB_DEVICE_ATTACHED");
        filter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
        filter.addAction("android.hardware.usb.action.USB_ACCESSORY_DETACHED");
        filter.addAction("android.hardware.usb.action.USB_DEVICE_DETACHED");
        filter.addAction("android.intent.action.BATTERY_CHANGED");
        // Priority only affects ordered broadcasts, where it ranks this receiver high among those
        // that match.
        filter.setPriority(1000);
        // Media broadcasts carry the volume's file: Uri, and a filter without a data scheme matches
        // no intent that has data, so they need a filter of their own.
        mediaFilter.addAction(Intent.ACTION_MEDIA_MOUNTED);
        mediaFilter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
        mediaFilter.addDataScheme("file");
        if (dialog == null) {
            dialog = new NoConnectionDialog(context);
            dialog.setCancelable(false);
        }
        // The monitor itself is the listener, so the receiver's callbacks land in onConnected and
        // onDisconnected below.
        receiver = new UsbPlugReceiver(this);
    }


    @Override
    public void onDisconnected() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onConnected(int connectionType) {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void unregister() {
        // One unregisterReceiver call removes the receiver from both filters registered in
        // register.
        if (receiver != null) {
            context.unregisterReceiver(receiver);
        }
    }

    public void register() {
        if (receiver != null) {
            // BATTERY_CHANGED is sticky, so registering delivers the current battery state at
            // once. The dialog then matches it without waiting for a new event.
            context.registerReceiver(receiver, filter);
            context.registerReceiver(receiver, mediaFilter);
        }
    }

}
