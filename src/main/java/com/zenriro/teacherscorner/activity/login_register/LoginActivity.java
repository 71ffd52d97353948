/*
 * Signs a user in, stores the returned session fields in PrefsHelper and then opens the activation
 * form or the dashboard, or shows an activation alert, depending on form and account state. On
 * creation it requests location, storage and camera permissions and reads the last known location
 * into the static latitude and longitude fields. It also wires the login, forgot-password,
 * forgot-username and register links. The login button runs validateAndLogin; submitLogin then
 * builds a LoginRequest and performLogin sends it, showing the LoadingDialog until the callback
 * dismisses it. onRequestPermissionsResult either asks again for denied permissions or starts the
 * location lookup.
 */
package com.zenriro.teacherscorner.activity.login_register;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.zenriro.teacherscorner.R;
import com.zenriro.teacherscorner.api2.LoginRequest;
import com.zenriro.teacherscorner.activity.dashboard.MainActivity;
import com.zenriro.teacherscorner.model2.ApiResponse;
import com.zenriro.teacherscorner.model2.User;
import com.zenriro.teacherscorner.utility.ApiClients;
import com.zenriro.teacherscorner.utility.ApiService;
import com.zenriro.teacherscorner.utility.AppLog;
import com.zenriro.teacherscorner.utility.LoadingDialog;
import com.zenriro.teacherscorner.utility.PrefsHelper;
import com.zenriro.teacherscorner.utility.SharedState;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class LoginActivity extends AppCompatActivity {

    /**
     * Static, so the values outlive this instance and are shared by every LoginActivity. They stay
     * null until a last known location is delivered, and they are passed as extras to
     * registration.
     */
    public static String latitude;
    public static String longitude;
    public TextView forgotPasswordLink;
    public TextView forgotUsernameLink;
    public TextView registerLink;
    public EditText passwordField;
    public EditText usernameField;
    public AppCompatButton loginButton;
    private LoadingDialog progressDialog;
    AlertDialog activationDialog;
    public PrefsHelper sessionPrefs;
    /**
     * Set by checkPermissions to the permissions still ungranted at that moment;
     * onRequestPermissionsResult re-checks exactly these.
     */
    private ArrayList<String> pendingPermissions;
    private ArrayList<String> deniedPermissions = new ArrayList<>();
    /**
     * checkPermissions fills this list with five entries. Each instance has its own list, and
     * checkPermissions runs once per onCreate.
     */
    private ArrayList<String> requiredPermissions = new ArrayList<>();
    private FusedLocationProviderClient locationClient;
    private LocationRequest locationRequest;
    private LocationCallback locationCallback;

    private void stopLocationUpdates() {
        if (locationClient != null) {
            locationClient.removeLocationUpdates(locationCallback);
        }
    }

    /**
     * Request code 1011 links this request to onRequestPermissionsResult. On API 23+ with nothing
     * pending, no request is made and location is not started here, but onCreate calls
     * startLocationUpdates right after.
     */
    private void checkPermissions() {
        requiredPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        requiredPermissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        requiredPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        requiredPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        requiredPermissions.add(Manifest.permission.CAMERA);

        pendingPermissions = filterUngranted(requiredPermissions);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (pendingPermissions.size() > 0) {
                String[] permissionArray = new String[pendingPermissions.size()];
                permissionArray = pendingPermissions.toArray(permissionArray);
                requestPermissions(permissionArray, 1011);
            }
        } else {
            // Below API 23, permissions are granted at install time, so location can start
            // directly.
            startLocationUpdates();
        }

    }

    /**
     * Below API 23 there are no runtime permissions, so every permission counts as granted.
     */
    private boolean hasPermission(String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }
        return true;
    }
    private void onLoginClicked(View v) {
        validateAndLogin();
    }

    private void onForgotPasswordClicked(View v) {
        Intent intent = new Intent(LoginActivity.this, ForgotPasswordActivity.class);
        startActivity(intent);
    }

    /**
     * Latitude and longitude are still null here if no location has arrived yet.
     * FLAG_ACTIVITY_CLEAR_TOP brings an existing TeacherRegistrationActivity in this task to the
     * front and closes the activities above it.
     */
    private void onRegisterClicked(View v) {
        Intent intent = new Intent(LoginActivity.this, TeacherRegistrationActivity.class);

        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivity(intent);
    }

    private void onForgotUsernameClicked(View v) {
        startActivity(new Intent(LoginActivity.this, ForgotUserNameActivity.class));
    }

    /**
     * Returns a new list in input order, empty when everything is granted; the input list is left
     * unchanged.
     */
    private ArrayList<String> filterUngranted(ArrayList<String> permissionList) {
        ArrayList<String> ungrantedPermissions = new ArrayList<>();

        for (String permissionName : permissionList) {
            if (!hasPermission(permissionName)) {
                ungrantedPermissions.add(permissionName);
            }
        }

        return ungrantedPermissions;
    }

    /**
     * The username needs at least 2 characters and the trimmed password at least 4, the minimum that
     * registration and password reset accept. The pattern from ForgotPasswordActivity is not
     * applied here.
     */
    public void validateAndLogin() {

        if (usernameField.getText().toString().toLowerCase().length() <= 1) {
            usernameField.setError("Username should be of min 4 letter");
            return;
        }

        if (passwordField.getText().toString().trim().length() < 4) {
            passwordField.setError("Password must contain mix of upper and lower case letters as well as digits and one special character");
            Toast.makeText(this, "Password must contain mix of upper and lower case letters as well as digits and one special character(4-20)", Toast.LENGTH_LONG).show();
            return;
        }

        submitLogin();
    }

    /**
     * Asynchronous: the response is handled later on the main thread, and onResponse and onFailure
     * each dismiss the progress dialog first.
     */
    public void performLogin(final LoginRequest loginRequest) {
        showProgress();

        Retrofit retrofit = ApiClients.getCachedRetrofit();
        ApiService apiService = retrofit.create(ApiService.class);

        Call<ApiResponse> call = apiService.mobileLogin(loginRequest);

        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                dismissProgress();
                ApiResponse apiResponse = response.body();
                // Declared without a value. Every branch that reaches toast.show() assigns it, and
                // every other branch returns, which satisfies Java's definite-assignment rule.
                Toast toast;
                if (apiResponse != null) {
                    if (apiResponse.getStatus() != null && apiResponse.getStatus() == 1) {
                        User user = apiResponse.getData();

                        // All eight session fields are written before routing, so every
                        // destination below finds them in sessionPrefs.
                        if (apiResponse.getData() != null) {
                            sessionPrefs.putLong("teacherId", user.getId());
                            sessionPrefs.putString("userId", user.getUsername());
                            sessionPrefs.putInt("formID", user.getIsFormComplete());
                            sessionPrefs.putString("u_mobile", user.getPhoneNumber());
                            sessionPrefs.putString("name", user.getName());
                            sessionPrefs.putInt("account_active", user.getActive());
                            sessionPrefs.putString("country_code", user.getCountryCode());
                            sessionPrefs.putString("token", user.getToken());


                            // When the form is incomplete, the activation form opens and this
                            // screen stays in the back stack, since finish is not called.
                            if (user.getIsFormComplete() == 0) {
                                Intent intent = new Intent(LoginActivity.this, ActivationFormActivity.class);
                                intent.putExtra("name", user.getName());
                                intent.putExtra("mobile", user.getPhoneNumber());
                                startActivity(intent);
                                return;
                            }

                            // Only a complete form with an active account reaches the dashboard,
                            // and this screen finishes so back does not return to login. Any other
                            // combination, such as an active value that is neither 0 nor 1, only
                            // reaches the return below.
                            if (user.getIsFormComplete() == 1 && user.getActive() == 1) {
                                Intent intent = new Intent(LoginActivity.this, MainActivity.class);

                                startActivity(intent);
                                finish();
                                return;
                            } else if (user.getIsFormComplete() == 1 && user.getActive() == 0) {
                                final AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
                                final View dialogLayout = getLayoutInflater().inflate(R.layout.activation_alert, null);
                                builder.setView(dialogLayout);

                                // Initialize views
                                TextView positiveButton = dialogLayout.findViewById(R.id.positiveBtn);
                                TextView negativeButton = dialogLayout.findViewById(R.id.negativeBtn);

                                // Set click listeners
                                positiveButton.setOnClickListener(this::onPositiveClick);
                                negativeButton.setOnClickListener(this::onNegativeClick);

                                activationDialog = builder.create();
                                activationDialog.setCancelable(false);
                                activationDialog.show();
                            }
                            return;
                        }else{
                            // Status 1 with no data shows the server message, or the retry text
                            // when there is none.
                            toast=Toast.makeText(LoginActivity.this, apiResponse.getMsg() != null ? apiResponse.getMsg() : "Try login again", Toast.LENGTH_SHORT);
                        }

                    } else if (apiResponse.getStatus() != null && apiResponse.getStatus() == 0) {
                        if (apiResponse.getMsg() != null) {
                            Toast.makeText(LoginActivity.this, apiResponse.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        if (apiResponse.getError() == null) {
                            return;
                        }
                        toast= Toast.makeText(LoginActivity.this, apiResponse.getError(), Toast.LENGTH_SHORT);
                    } else {
                        return;
                    }
                }else{
                    // A null body, e.g. from a non-2xx HTTP status, falls to the retry toast.
                    toast= Toast.makeText(LoginActivity.this, "Try login again", Toast.LENGTH_SHORT);
                }

                toast.show();
            }
            // Both alert buttons only dismiss the dialog; neither navigates.
            private void onPositiveClick(View view) {
                activationDialog.dismiss();
            }
            private void onNegativeClick(View view) {
                activationDialog.dismiss();

            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                dismissProgress();
                Toast.makeText(LoginActivity.this, "Try login again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void dismissProgress() {
        progressDialog.dismiss();
        progressDialog.cancel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        checkPermissions();
        startLocationUpdates();
        forgotPasswordLink=findViewById(R.id.forgotPassord);
        forgotUsernameLink=findViewById(R.id.forgotUsername);
        registerLink=findViewById(R.id.goForRegister);
        passwordField=findViewById(R.id.passwordEditTxt);
        loginButton=findViewById(R.id.loginButton);
        usernameField=findViewById(R.id.userName);


        // init and beginEdit run here, before any login response can call the put methods on
        // sessionPrefs.
        sessionPrefs = PrefsHelper.getInstance();
        sessionPrefs.init(LoginActivity.this);
        sessionPrefs.beginEdit();



        // Set Listeners
        loginButton.setOnClickListener(this::onLoginClicked);
        forgotPasswordLink.setOnClickListener(this::onForgotPasswordClicked);
        registerLink.setOnClickListener(this::onRegisterClicked);
        forgotUsernameLink.setOnClickListener(this::onForgotUsernameClicked);

        // Returning false from onCreateActionMode stops the selection action mode from starting,
        // so no cut, copy or paste menu appears for the password field.
        passwordField.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) { return false; }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) { return false; }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) { return false; }

            @Override
            public void onDestroyActionMode(ActionMode mode) {}
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Denials are recomputed from the live permission state of pendingPermissions rather than
        // from grantResults. Location starts only if every pending permission is granted: granting
        // location but denying camera leaves deniedPermissions as [CAMERA] and skips
        // startLocationUpdates.
        if (requestCode == 1011) {
            deniedPermissions.clear();
            for (String permissionName : pendingPermissions) {
                if (!hasPermission(permissionName)) {
                    deniedPermissions.add(permissionName);
                }
            }
            if (deniedPermissions.size() > 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Only the first denied permission decides whether the rationale dialog
                    // appears; when no rationale is called for, for example after the user chose
                    // not to be asked again, nothing further happens. OK asks again for just the
                    // denied permissions under code 1011, so the result comes back here; Cancel
                    // only closes the dialog.
                    if (shouldShowRequestPermissionRationale(deniedPermissions.get(0))) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setMessage("These permissions are mandatory to get your location. You need to allow them.")
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                            requestPermissions(deniedPermissions.toArray(new String[deniedPermissions.size()]), 1011);
                                        }
                                    }
                                })
                                .setNegativeButton("Cancel", null)
                                .create()
                                .show();
                    }
                }
            } else {
                startLocationUpdates();
            }
        }
    }
    @Override
    public void onStop() {
        super.onStop();
        // Removes updates registered with locationCallback, but only once a location client has
        // been created.
        stopLocationUpdates();
    }

    /**
     * The password is sent exactly as typed, although validateAndLogin trimmed it before measuring
     * its length.
     */
    public void submitLogin() {
        final LoginRequest loginRequest = new LoginRequest();
        loginRequest.setDeviceType("Android");
        // The IP address comes from SharedState.ipAddress, and the username is sent untrimmed.
        loginRequest.setIpAddress(SharedState.ipAddress);
        loginRequest.setPassword(passwordField.getText().toString());
        loginRequest.setUsername(usernameField.getText().toString());
        performLogin(loginRequest);
    }
    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this);
        }
        progressDialog.show();
        progressDialog.setCancelable(false);

    }


    /**
     * getLastLocation returns the cached fix, which can be null when none is available; the
     * listener is bound to this activity, so it is removed when the activity stops. A
     * SecurityException or any other exception during setup is caught and printed, so onCreate
     * continues even when permissions are still missing.
     */
    public void startLocationUpdates() {
        try {
            locationClient = LocationServices.getFusedLocationProviderClient(this);
            locationClient.getLastLocation().addOnSuccessListener(this, new OnSuccessListener<Location>() {
                @Override
                public void onSuccess(Location location) {
                    if (location != null) {
                        AppLog.logDebug("Lat " + location.getLatitude(), "Long " + location.getLongitude());
                        latitude = String.valueOf(location.getLatitude());
                        longitude = String.valueOf(location.getLongitude());
                        AppLog.logDebug("latitude+longitude",latitude+" , "+longitude);
                    }
                }
            });

            // Intervals are in milliseconds: an update every 5000 ms, never faster than every 1000
            // ms, at high accuracy.
            locationRequest = LocationRequest.create();
            locationRequest.setInterval(5000);
            locationRequest.setFastestInterval(1000);
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            locationCallback = new LocationCallback() {
            };

        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


}
