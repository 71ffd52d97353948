/*
 * Checks one runtime permission and starts the system request when it is missing, first showing an
 * explanation dialog if Android says a rationale is due. Both methods follow the same steps. Below
 * Android 6.0 they return true, since permissions are granted at install there. With the
 * permission held they also return true. Otherwise they return false at once, and the outcome
 * reaches the calling Activity's onRequestPermissionsResult later under request code 123. The
 * Context passed in must be an Activity, because it is cast to one for the request.
 */
package com.zenriro.education.socketio.androidchat;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionHelper {

    /**
     * Fixed to READ_EXTERNAL_STORAGE; requestPermission below runs the same flow for a permission
     * given as an argument.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static boolean requestStoragePermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context,
                        Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    // The dialog can be cancelled, and cancelling it issues no request, so nothing
                    // arrives under code 123 and the caller's false result stands.
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setCancelable(true);
                    builder.setTitle("Permission necessary");
                    builder.setMessage("External storage permission is necessary");
                    builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                        public void onClick(DialogInterface dialogInterface, int i) {
                            ActivityCompat.requestPermissions((Activity) context,new String[] { Manifest.permission.READ_EXTERNAL_STORAGE }, 123);
                        }
                    });
                    AlertDialog alert = builder.create();
                    alert.show();
                } else {
                    // With no rationale due, the system prompt is shown directly; after the user
                    // has chosen "don't ask again", the request comes back denied without any
                    // prompt.
                    ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 123);
                }
                // False means only that the permission is not held yet: the request is still
                // pending when this returns.
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static boolean requestPermission(Context context, String type) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(context, type) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context,
                        type)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setCancelable(true);
                    builder.setTitle("Permission necessary");
                    builder.setMessage("External storage permission is necessary");
                    builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                        public void onClick(DialogInterface dialogInterface, int i) {
                            ActivityCompat.requestPermissions((Activity) context,new String[] { type }, 123);
                        }
                    });
                    AlertDialog alert = builder.create();
                    alert.show();
                } else {
                    ActivityCompat.requestPermissions((Activity) context, new String[]{type}, 123);
                }
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }


}
