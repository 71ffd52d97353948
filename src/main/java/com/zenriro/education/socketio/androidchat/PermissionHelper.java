package com.zenriro.education.socketio.androidchat;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.appcompat.app.b_2;

import c.h.e.a;

/**
 * Both methods return true when the permission is already granted or below API 23. Otherwise they
 * ask and return false, and the answer arrives later under request code 123.
 */
public class PermissionHelper {

    /**
     * context must be an Activity, since it is cast for both the rationale check and the request.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static boolean requestStoragePermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (a.a(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // When a rationale is due, the request is made only from the dialog's positive
                // button.
                if (androidx.core.app.a.o((Activity) context,
                        Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    b_2.a builder = new b_2.a(context);
                    builder.d(true);
                    builder.o("Permission necessary");
                    builder.h("External storage permission is necessary");
                    builder.l(android.R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                        public void onClick(DialogInterface dialogInterface, int i) {
                            androidx.core.app.a.n((Activity) context,new String[] { Manifest.permission.READ_EXTERNAL_STORAGE }, 123);
                        }
                    });
                    b_2 alert = builder.a();
                    alert.show();
                } else {
                    androidx.core.app.a.n((Activity) context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 123);
                }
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
            if (a.a(context, type) != PackageManager.PERMISSION_GRANTED) {
                if (androidx.core.app.a.o((Activity) context,
                        type)) {
                    b_2.a builder = new b_2.a(context);
                    builder.d(true);
                    builder.o("Permission necessary");
                    // The dialog text mentions external storage whatever permission type names.
                    builder.h("External storage permission is necessary");
                    builder.l(android.R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                        public void onClick(DialogInterface dialogInterface, int i) {
                            androidx.core.app.a.n((Activity) context,new String[] { type }, 123);
                        }
                    });
                    b_2 alert = builder.a();
                    alert.show();
                } else {
                    androidx.core.app.a.n((Activity) context, new String[]{type}, 123);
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
