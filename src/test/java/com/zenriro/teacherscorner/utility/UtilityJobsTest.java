/*
 * Drives InternetCheckActivity under Robolectric through three dialogs: its no-internet dialog,
 * its NoConnectionDialog block, and its LoadingDialog toggle. The block is expected while a USB
 * device, USB charging or mounted media is reported. Network state is set on the
 * ConnectivityManager shadow before the activity is built. Each sendBroadcast is followed by
 * idling the main looper so registered receivers run. ShadowDialog.getLatestDialog returns the
 * most recently created dialog, so it is read right after the action that should create one.
 */
package com.zenriro.teacherscorner.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.usb.UsbManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class UtilityJobsTest {

    /**
     * Installs a Wi-Fi NetworkInfo whose detailed and plain states are both connected or both
     * disconnected. The subtype 0 and the availability flag true are the same either way.
     */
    private static void setNetwork(boolean up) {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                up ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true,
                up ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }

    @Test
    public void noInternetDialogWhileNetworkIsDownAndNoneWhenItIsBack() {
        setNetwork(false);
        // setup() takes the activity through create, start and resume, so a dialog raised at
        // startup is already showing here.
        InternetCheckActivity down = Robolectric.buildActivity(InternetCheckActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Please turn on internet connection to continue",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The negative button must both dismiss the dialog and finish the activity; idling lets
        // any work posted by the click run first.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(down.isFinishing());

        // Clears the latest-dialog record, so the null check below sees only dialogs from the
        // second activity.
        ShadowDialog.reset();
        setNetwork(true);
        Robolectric.buildActivity(InternetCheckActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void usbConnectionBlocksWhileResumedAndLoadingDialogToggles() {
        setNetwork(true);
        ActivityController<InternetCheckActivity> controller = Robolectric.buildActivity(InternetCheckActivity.class).setup();
        InternetCheckActivity activity = controller.get();

        // The broadcast reaches receivers the resumed activity registered, and idle runs them.
        // Afterwards the latest dialog should be the block.
        activity.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra("device", "pc"));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog block = ShadowDialog.getLatestDialog();
        assertTrue(block instanceof NoConnectionDialog);
        assertTrue(block.isShowing());

        // Unplugged: the sticky battery broadcast reports no USB power, the block goes.
        activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PLUGGED, 0));
        // EXTRA_PLUGGED 0 means no power source. The same block instance is checked afterwards,
        // since it is hidden and shown again rather than replaced.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(block.isShowing());

        // Charging from a PC blocks again.
        activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(block.isShowing());
        // AC power is not USB power, so it hides the block just as 0 did.
        activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(block.isShowing());

        // Mounted media blocks too, and goes when unmounted.
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file:///storage/usb")).putExtra("read-only", false));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(block.isShowing());
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_UNMOUNTED, Uri.parse("file:///storage/usb")).putExtra("read-only", false));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(block.isShowing());

        // Paused: the monitor is unregistered and a new attach is not seen.
        controller.pause();
        activity.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra("device", "pc"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(block.isShowing());
        // Resuming puts the activity back in the state the loading-dialog checks start from.
        controller.resume();

        // The loading dialog around a server call: shown, then hidden by the second toggle.
        activity.toggleProgressDialog();
        // Read immediately after the first toggle, before anything else can create a dialog. The
        // second toggle must hide this same instance rather than create another.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog);
        assertTrue(loading.isShowing());
        activity.toggleProgressDialog();
        assertFalse(loading.isShowing());
    }
}
