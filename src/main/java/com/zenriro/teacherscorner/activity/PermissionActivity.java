/*
 * Gatekeeper screen that makes sure camera, storage and location permissions are held before the
 * login screen opens. onCreate checks the permission list and, if any entry is missing, asks the
 * system for just those under the activity's own request code. The answer arrives in
 * onRequestPermissionsResult. If nothing was denied, the login screen starts and this activity
 * finishes. Otherwise a non-cancelable dialog either asks again through checkAndRequestPermissions
 * or sends the user to the app's system settings page, and each button of that settings dialog
 * finishes the activity.
 */
package com.zenriro.teacherscorner.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;

import com.zenriro.teacherscorner.R;
import com.zenriro.teacherscorner.activity.login_register.LoginActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PermissionActivity extends AppCompatActivity {

    /**
     * Every entry is checked on each call to checkAndRequestPermissions, so adding one here makes
     * it required before the login screen and part of any re-request.
     */
    String[] permissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    /**
     * Tags the request so onRequestPermissionsResult can tell its own answer apart from any other
     * permission result the activity receives.
     */
    private final int requestCode = 15687;

    /**
     * Builds and shows the dialog at once. With isCancelAble false, back presses and outside
     * touches don't close it, so the user must press one of the two buttons.
     */
    private AlertDialog showDialog(String title, String msg, String positiveLabel, DialogInterface.OnClickListener positiveOnClick, String negativeLabel, DialogInterface.OnClickListener negativeOnClick,
                           boolean isCancelAble) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setCancelable(isCancelAble);
        builder.setMessage(msg);
        builder.setPositiveButton(positiveLabel, positiveOnClick);
        builder.setNegativeButton(negativeLabel, negativeOnClick);
        AlertDialog alert = builder.create();
        alert.show();
        return alert;
    }

    /**
     * Returns true only when every entry of permissions is already granted. Otherwise it requests
     * just the missing ones and returns false, and the outcome comes later through
     * onRequestPermissionsResult. For example, with camera and fine location already granted, the
     * system is asked for the other three.
     */
    public boolean checkAndRequestPermissions() {

        List<String> listPermissionsNeeded = new ArrayList<>(0);
        for (String permission : permissions) {
            int result = ContextCompat.checkSelfPermission(this, permission);
            if (result != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(permission);
            }
        }

        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), requestCode);
            return false;
        }
        return true;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);

        // When permissions are missing nothing more happens here; the screen stays open and waits
        // for the request result.
        if (checkAndRequestPermissions()) {
            // carry on the normal flow, as the case of  permissions  granted.
            startActivity(new Intent(PermissionActivity.this, LoginActivity.class));
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == this.requestCode) {

            // grantResults runs parallel to permissions, so index i links each result to its name.
            // Only denied entries are kept, and an empty result array leaves the map empty, which
            // takes the else branch below that opens the login screen.
            HashMap<String, Integer> deniedPermissions = new HashMap<>();
            int deniedCount = 0;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    deniedPermissions.put(permissions[i], grantResults[i]);
                    deniedCount++;
                }
            }

            if (deniedCount != 0) {
                // HashMap iteration order is unspecified and both branches break after one entry,
                // so only the first denied permission in that order decides which dialog appears.
                for (Map.Entry<String, Integer> entry : deniedPermissions.entrySet()) {

                    String permissionName = entry.getKey();
                    Integer permissionResult = entry.getValue();

                    // True when the user denied the permission without choosing never to be asked
                    // again, so a new system prompt can still appear.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissionName)) {
                        showDialog("", "This app needs all these permission,  Please accept the permissions to access Live Class", "Yes. Grant permission"
                                , new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // Asks again for every permission still missing, not only
                                        // this one; the answer comes back into
                                        // onRequestPermissionsResult.
                                        checkAndRequestPermissions();
                                    }
                                }
                                , "No", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        finish();
                                    }
                                }, false);
                        // One rationale dialog covers every denied permission: its request asks
                        // for all the missing ones again.
                        break;
                    } else {
                        // permanently denied: only the system settings screen can grant it now
                        showDialog("", "You have denied some permission. Allow all permissions at [Setting] > [Permissions]", "Go to Settings"
                                , new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // Opens this app's own details page in system settings,
                                        // identified by a package URI built from getPackageName.
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                                , Uri.fromParts("package", getPackageName(), null));
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                        // The activity finishes right after launching settings and
                                        // does not wait for the user to come back.
                                        finish();
                                    }
                                }
                                , "No, Exit app", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        finish();
                                    }
                                }, false);
                        break;
                    }
                }

            } else {
                // carry on the normal flow, as the case of the permission granted.
                startActivity(new Intent(PermissionActivity.this, LoginActivity.class));
                finish();
            }
        }
    }
}
