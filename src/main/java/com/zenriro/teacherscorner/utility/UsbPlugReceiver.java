/*
 * Turns mount, USB attach and battery broadcasts into connected or disconnected calls on a
 * ConnectionListener.
 */
package com.zenriro.teacherscorner.utility;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

public class UsbPlugReceiver extends BroadcastReceiver {

    private UsbPlugReceiver.ConnectionListener listener;

    public static interface ConnectionListener {

        public void onDisconnected();

        public void onConnected(int connectionType);

    }

    public UsbPlugReceiver(UsbPlugReceiver.ConnectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();
        AppLog.logDebug("Action to perform",action);
        // Bundle.getInt gives 0 when the extra is missing, so broadcasts without it count as
        // unplugged here.
        int plugged = intent.getExtras().getInt(BatteryManager.EXTRA_PLUGGED);

        // Mount and attach actions always report type 1, whatever the plug state.
        if(Intent.ACTION_MEDIA_MOUNTED.equals(action)||"android.hardware.usb.action.USB_ACCESSORY_ATTACHED".equals(action)||"android.hardware.usb.action.USB_DEVICE_ATTACHED".equals(action)) {
            AppLog.logDebug("Connect to pc1","TRUE");
            listener.onConnected(1);
        }else if(plugged == BatteryManager.BATTERY_PLUGGED_USB) {
            AppLog.logDebug("Connect to pc","TRUE");
            listener.onConnected(BatteryManager.BATTERY_PLUGGED_USB);
        }else{
            AppLog.logDebug("Connect to pc","FALSE");
            listener.onDisconnected();
        }
    }
}
