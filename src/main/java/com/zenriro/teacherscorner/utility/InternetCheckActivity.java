/*
 * Base activity that checks for network access on creation, sets the status bar colour and marks
 * the window secure. It ties a ConnectionMonitor to the activity lifecycle: the monitor is created
 * in onCreate, registered in onResume and unregistered in onPause, so the receiver is active only
 * while the activity is in the foreground. Subclasses can show or hide a loading dialog through
 * toggleProgressDialog, and onStop closes it.
 */
package com.zenriro.teacherscorner.utility;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.zenriro.teacherscorner.R;

public class InternetCheckActivity extends AppCompatActivity {

    ConnectionMonitor connectionMonitor;
    LoadingDialog progressDialog;
    IntentFilter bubblingFilter;
    private boolean checkNetwork = true;


    /**
     * The only button closes the dialog and finishes the activity, so starting without a network
     * ends this screen.
     */
    public void showNoInternetDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("No internet Connection");
        builder.setMessage("Please turn on internet connection to continue");
        builder.setNegativeButton("close", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                dialogInterface.dismiss();
                InternetCheckActivity.this.finish();
            }
        });
        Dialog dialog = builder.create();
        dialog.show();
        // Set after show, so back presses and outside taps cannot close the dialog and the button
        // is the only way out.
        dialog.setCancelable(false);
    }

    /**
     * Returns the connection state and, when offline, also shows the blocking dialog. The log
     * calls record nothing because AppLog's methods are empty.
     */
    public boolean checkNetworkConnection() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
        String tag = "Network";
        if (isConnected) {
            AppLog.logInfo(tag, "Connected");
            return true;
        }
        showNoInternetDialog();
        AppLog.logInfo(tag, "Not Connected");
        return false;
    }


    /**
     * Each call flips the dialog between shown and hidden, so calls must come in pairs. The dialog
     * is built once and reused.
     */
    public void toggleProgressDialog() {
        if (this.progressDialog == null) {
            this.progressDialog = new LoadingDialog(this);
            this.progressDialog.setCancelable(false);
        }
        // Once the activity is destroyed, the dialog is neither shown nor hidden.
        if (!isDestroyed()) {
            if (this.progressDialog.isShowing()) {
                this.progressDialog.dismiss();
            } else {
                this.progressDialog.show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Window window;
        // The two-argument getColor needs API 23. From API 21 the one-argument form is used, and
        // below 21 the status bar is left alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window = getWindow();
            int color = getResources().getColor(R.color.colorPrimary, getTheme());
            window.setStatusBarColor(color);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window = getWindow();
            int color = getResources().getColor(R.color.colorPrimary);
            window.setStatusBarColor(color);
        }
        // FLAG_SECURE keeps the window out of screenshots and non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        checkNetworkConnection();
        this.connectionMonitor = new ConnectionMonitor(this);
        this.bubblingFilter = new IntentFilter("com.zenriro.education.activity.BUBBLING_EVENT");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (this.connectionMonitor != null) {
            this.connectionMonitor.unregister();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // No null check is needed, because onCreate always creates the monitor before onResume
        // runs.
        this.connectionMonitor.register();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        // Closes a loading dialog that is still open when the activity leaves the screen.
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        super.onStop();
    }
}
