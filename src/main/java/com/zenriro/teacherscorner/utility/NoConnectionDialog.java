package com.zenriro.teacherscorner.utility;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.zenriro.teacherscorner.R;

/**
 * The block ConnectionMonitor shows while the device is connected to a computer (USB device or
 * accessory, mounted media or USB charging); it has no button, it goes when the connection ends.
 */
public class NoConnectionDialog extends Dialog {

    public NoConnectionDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_no_connection);
    }
}
