/*
 * Launch screen that decides where the user goes at start-up. onCreate only fires the address
 * lookup; both of its callbacks hand over to InitTask, which prepares PrefsHelper before a delayed
 * runnable triggers routing. Routing reads the stored session: no teacher id leads to the
 * permission screen, an active account with form 1 to the dashboard, form 0 to the activation
 * form, and form 1 with an inactive account to a blocking dialog. delayPending is shared between
 * startSplashDelay and navigateNext to keep the delayed routing from running once it is over.
 */
package com.zenriro.teacherscorner.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.zenriro.teacherscorner.R;
import com.zenriro.teacherscorner.api2.CityListResponse;
import com.zenriro.teacherscorner.api2.City;
import com.zenriro.teacherscorner.model2.AppInfoResponse;
import com.zenriro.teacherscorner.activity.dashboard.MainActivity;
import com.zenriro.teacherscorner.activity.login_register.ActivationFormActivity;
import com.zenriro.teacherscorner.activity.login_register.LoginActivity;
import com.zenriro.teacherscorner.utility.ApiClients;
import com.zenriro.teacherscorner.utility.ApiService;
import com.zenriro.teacherscorner.utility.AppLog;
import com.zenriro.teacherscorner.utility.SharedState;
import com.zenriro.teacherscorner.utility.TeacherListCache;
import com.zenriro.teacherscorner.utility.UserSession;
import com.zenriro.teacherscorner.utility.PrefsHelper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Startup sequence: loadIpAddress, then InitTask initialises preferences, then after delayMillis
 * loadCountryCodes starts and navigateNext routes the user.
 */
public class SplashActivity extends AppCompatActivity {

    public List<City> countryCodes;
    private PrefsHelper prefsHelper;
    /**
     * Milliseconds between preferences initialisation finishing and routing.
     */
    private int delayMillis = 500;
    /**
     * Set when the delayed runnable is armed and cleared by navigateNext; the runnable acts only
     * while it is still true.
     */
    private boolean delayPending = false;
    private boolean delayElapsed = false;
    /**
     * -1 marks "no stored teacher id"; navigateNext overwrites it only when UserSession returns
     * one.
     */
    public Long teacherId = -1L;
    public TeacherListCache countryCodeCache = TeacherListCache.getInstance();

    /**
     * Both buttons of the activation dialog open the login screen.
     */
    private void onPositiveClick(View view) {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    private void onNegativeClick(View view) {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    /**
     * Stores the list in countryCodes and in the shared TeacherListCache. navigateNext runs right
     * after this call starts and does not wait for it.
     */
    public void loadCountryCodes() {
        ApiService apiService = ApiClients.getEduRetrofit().create(ApiService.class);
        Call<CityListResponse> call = apiService.getCountryCodes();

        call.enqueue(new Callback<CityListResponse>() {
            @Override
            public void onResponse(Call<CityListResponse> call, Response<CityListResponse> response) {
                CityListResponse countryCodeResponse = response.body();
                // Success needs status exactly 1 and a non-empty data list. An HTTP error with no
                // body, a missing status or an empty list all take the failure branch.
                if (countryCodeResponse != null && countryCodeResponse.getStatus() != null && countryCodeResponse.getStatus() == 1 && countryCodeResponse.getData() != null && !countryCodeResponse.getData().isEmpty()) {
                    countryCodes = countryCodeResponse.getData();
                    countryCodeCache.setCountryCodes(countryCodeResponse.getData());
                } else {
                    Toast.makeText(SplashActivity.this, "Please try again later.", Toast.LENGTH_SHORT).show();
                    // Failure shows a toast and finishes this activity.
                    finish();
                }
            }

            @Override
            public void onFailure(Call<CityListResponse> call, Throwable t) {
                Toast.makeText(SplashActivity.this, "Please try again later.", Toast.LENGTH_SHORT).show();
                finish();
            }
        });

    }

    /**
     * InitTask, and with it navigation, starts from either callback. Only a reply carrying an
     * address sets SharedState.ipAddress.
     */
    public void loadIpAddress() {
        ApiService apiService = ApiClients.getIpRetrofit().create(ApiService.class);
        Call<AppInfoResponse> call = apiService.getFormattedInfo("json");

        call.enqueue(new Callback<AppInfoResponse>() {
            @Override
            public void onResponse(Call<AppInfoResponse> call, Response<AppInfoResponse> response) {
                if (response.isSuccessful()) {
                    AppInfoResponse ipResponse = response.body();
                    // The address is stored only when the body and its ip are both present;
                    // start-up continues either way on the next line.
                    if (ipResponse != null && ipResponse.getIp() != null) {
                        SharedState.ipAddress = ipResponse.getIp();
                    }
                    new InitTask().execute();
                } else {
                    new InitTask().execute();
                }
            }

            @Override
            public void onFailure(Call<AppInfoResponse> call, Throwable t) {
                // Logging is wrapped so that an exception thrown while logging cannot stop
                // InitTask from starting on the line after.
                try {
                    AppLog.logDebug("Error Message", t.getMessage());
                    t.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                new InitTask().execute();
            }
        });

    }

    /**
     * The no-argument Handler binds to the calling thread's looper; this is called from
     * onPostExecute, which runs on the main thread, so the runnable runs there too.
     */
    public void startSplashDelay() {
        delayPending = true;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                delayElapsed = true;
                // navigateNext clears delayPending, so a runnable that fires after routing has
                // already happened does nothing.
                if (delayPending) {
                    loadCountryCodes();
                    navigateNext();
                }
            }
        }, delayMillis);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        loadIpAddress();
    }

    /**
     * Picks the next screen from the teacher id, form id and account-active flag in UserSession.
     * For example, teacher id 42 with form 1 and active 1 opens MainActivity, while teacher id 42
     * with form 0 opens ActivationFormActivity. Form 1 with active 0 shows the activation dialog.
     * Other combinations, such as form 2 with active 0, set no intent and leave this screen open.
     */
    public void navigateNext() {
        delayPending = false;
        delayElapsed = false;
        if (UserSession.getTeacherId(this) != null) {
            teacherId = UserSession.getTeacherId(this);
            AppLog.logDebug("teacherId", teacherId.toString());
        }

        Intent intent = null;

        if(teacherId == -1L){
            AppLog.logDebug("teacherId", teacherId.toString());
            intent = new Intent(SplashActivity.this, PermissionActivity.class);
        }else if (teacherId > 0 && (UserSession.getFormId(this) == 1) && (UserSession.getAccountActive(this) == 1)) {
            intent = new Intent(SplashActivity.this, MainActivity.class);

        } else {

            if (UserSession.getFormId(this) != 0) {

                // form submitted but account not yet activated
                if ((UserSession.getFormId(this) == 1) && (UserSession.getAccountActive(this) == 0)) {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                    View view = getLayoutInflater().inflate(R.layout.activation_alert, null);
                    alertDialog.setView(view);

                    TextView positiveBtn = view.findViewById(R.id.positiveBtn);
                    TextView negativeBtn = view.findViewById(R.id.negativeBtn);


                    positiveBtn.setOnClickListener(v -> onPositiveClick(v));
                    negativeBtn.setOnClickListener(v -> onNegativeClick(v));


                    // Non-cancelable, so the user must pick a button. intent stays null on this
                    // path, so the splash screen is not finished below.
                    Dialog dialog = alertDialog.create();
                    dialog.setCancelable(false);
                    dialog.show();
                }


            } else {
                intent = new Intent(SplashActivity.this, ActivationFormActivity.class);
            }
        }
        if(intent!=null) {
            startActivity(intent);
            finish();
        }


    }

    /**
     * Runs PrefsHelper initialisation in doInBackground, off the main thread, and starts the delay
     * only in onPostExecute, so routing never begins before preferences are ready.
     */
    class InitTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Void doInBackground(Void... unused) {
            prefsHelper = PrefsHelper.getInstance();
            prefsHelper.init(SplashActivity.this);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            startSplashDelay();
        }
    }
}
