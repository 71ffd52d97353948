/*
 * Collects a mobile number with its country code, a new password typed twice and a username,
 * checks them locally, then asks the server to send an OTP and, on success, opens
 * OtpScreenActivity with the values that screen needs for a password reset. The country list comes
 * from the TeacherListCache singleton in onCreate and reaches the spinner through a CountryAdapter
 * attached 300 ms later. The spinner's selected position indexes straight into countryList, so
 * both must hold the same entries in the same order. The OTP button runs validateAndSubmit, which
 * calls requestOtp only when every check passes; requestOtp shows the shared LoadingDialog and its
 * callback dismisses it before acting on the response.
 */
package com.zenriro.teacherscorner.activity.login_register;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.zenriro.teacherscorner.R;
import com.zenriro.teacherscorner.api.BaseResponse;
import com.zenriro.teacherscorner.api2.City;
import com.zenriro.teacherscorner.utility.ApiClients;
import com.zenriro.teacherscorner.utility.ApiService;
import com.zenriro.teacherscorner.utility.LoadingDialog;
import com.zenriro.teacherscorner.utility.TeacherListCache;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ForgotPasswordActivity extends AppCompatActivity {
    public AppCompatButton otpButton;

     public EditText passwordField;
     public EditText confirmPasswordField;

    public EditText mobileField;

    public EditText usernameField;
    ImageView backButton;

    /**
     * Starts empty and is replaced in onCreate by the cached country list; the adapter is built
     * from this same list, so spinner position N maps to countryList.get(N).
     */
    public List<City> countryList = new ArrayList<>();
    CountryAdapter countryAdapter;
    /**
     * Created lazily by showProgress and reused for every later request; dismissProgress relies on
     * showProgress having run first.
     */
    private LoadingDialog progressDialog;
    public Spinner countrySpinner;
    public TeacherListCache countryCodeRepository = TeacherListCache.getInstance();

    /** 🔹 Handles OTP flow */
    private void onOtpButtonClicked(View v) {
        validateAndSubmit();
    }
    private void onBackClicked(View v) {
        finish();
    }




    /**
     * Checks run in a fixed order, and the first failure sets its error and returns, so only one
     * field is flagged at a time and no request is sent. The mobile number needs at least 4
     * trimmed characters. The username needs at least 5, since a trimmed length of 4 is rejected.
     */
    public void validateAndSubmit() {

        if(mobileField.getText().toString().trim().length()<4){
            mobileField.setError("Enter valid mobile number");
            return;
        }

        String password = passwordField.getText().toString();
        String confirmPassword = confirmPasswordField.getText().toString();

        if (!isValidPassword(password)) {
            passwordField.setError("Password must contain mix of upper and lower case letters as well as digits and one special character");
            Toast.makeText(this, "Password must contain mix of upper and lower case letters as well as digits and one special character", Toast.LENGTH_LONG).show();
            return;
        }

        if (!confirmPassword.equals(password)) {
            confirmPasswordField.setError("Password didn't match");
            Toast.makeText(this, "password didn't match", Toast.LENGTH_SHORT).show();
            return;
        }


        if(usernameField.getText().toString().trim().length()<=4){
            usernameField.setError("Enter valid username");
            return;
        }

        // The phone code is prefixed with no separator, e.g. code 44 and typed 7700900123 give
        // 447700900123; the typed part is not trimmed here, unlike in the length check.
        String mobile = countryList.get(countrySpinner.getSelectedItemPosition()).getPhoneCode().toString()+mobileField.getText().toString();
        // The username is lowercased and trimmed before it is sent as the user id.
        requestOtp(mobile,usernameField.getText().toString().toLowerCase().trim());



    }

    /**
     * Runs asynchronously: enqueue returns at once, and Retrofit later delivers onResponse or
     * onFailure on the main thread, each of which dismisses the progress dialog.
     */
    public void requestOtp(String mobile, String userId) {
        showProgress();


        Retrofit retrofit = ApiClients.getCachedRetrofit();

        ApiService apiService = retrofit.create(ApiService.class);

        Call<BaseResponse> call = apiService.sendOtp(mobile, userId);

        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                dismissProgress();
                // body() is null when the HTTP call did not succeed or returned no body; then the
                // dialog closes and nothing else is shown.
                BaseResponse baseResponse = response.body();
                if (baseResponse != null) {
                    // Status is boxed, so it is null-checked before comparing; 1 means the OTP was
                    // sent, and 0 shows the server's data field as the message.
                    if (baseResponse.getStatus() != null && baseResponse.getStatus() == 1) {
                        Toast.makeText(ForgotPasswordActivity.this, "OTP sent successfully to your mobile number", Toast.LENGTH_SHORT).show();
                        // Extras are read from the fields at response time: u_mobile is the number
                        // without the code, con carries the code separately, u_pass is the new
                        // password and otp_type "password" names this flow.
                        Intent intent = new Intent(ForgotPasswordActivity.this, OtpScreenActivity.class);
                        intent.putExtra("u_mobile", mobileField.getText().toString());
                        intent.putExtra("userId", userId);
                        intent.putExtra("con", countryList.get(countrySpinner.getSelectedItemPosition()).getPhoneCode().toString());
                        intent.putExtra("u_pass", passwordField.getText().toString());
                        intent.putExtra("otp_type", "password");
                        startActivity(intent);
                    } else if (baseResponse.getStatus() != null && baseResponse.getStatus() == 0) {
                        Toast.makeText(ForgotPasswordActivity.this,baseResponse.getData().toString() , Toast.LENGTH_SHORT).show();
                    }  else {
                        Toast.makeText(ForgotPasswordActivity.this, "Please try again", Toast.LENGTH_SHORT).show();
                    }

                }

            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                Toast.makeText(ForgotPasswordActivity.this, "Please try again ", Toast.LENGTH_SHORT).show();
                dismissProgress();
            }
        });
    }

    /**
     * Both dismiss and cancel are called on the same dialog; the field must already have been set
     * by showProgress.
     */
    public void dismissProgress() {
        progressDialog.dismiss();
        progressDialog.cancel();
    }


    public boolean isValidPassword(String password) {
        String pattern =
                "^(?=.*[0-9])" +                     // digit
                        "(?=.*[a-z])" +                      // lowercase
                        "(?=.*[A-Z])" +                      // uppercase
                        "(?=.*[@#$%^&+=])" +                 // special char
                        "(?=\\S+$)" +                        // no spaces
                        ".{4,}$";                    // length constraint

        return Pattern.compile(pattern).matcher(password).matches();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);

        otpButton = findViewById(R.id.forgotUserOtpBtn);
        countrySpinner = findViewById(R.id.autoCompleteTextView);
        passwordField=findViewById(R.id.passwordForgot);
        confirmPasswordField=findViewById(R.id.confirmPassForgot);
        mobileField=findViewById(R.id.mobileNumber);
        backButton=findViewById(R.id.imgBack);
        usernameField=findViewById(R.id.userName);





        countryList = countryCodeRepository.getCountryCodes();



        // বাটনের ক্লিক ইভেন্ট হ্যান্ডল করা
        otpButton.setOnClickListener(this::onOtpButtonClicked);
        backButton.setOnClickListener(this::onBackClicked);


        // Attach the country adapter after a short delay
        new Handler().postDelayed(new Runnable() {

            public void run() {

                countryAdapter = new CountryAdapter(ForgotPasswordActivity.this, countryList);
                countrySpinner.setAdapter(countryAdapter);
                countryAdapter.notifyDataSetChanged();



            }

        }, 300);















    }
    /**
     * The dialog is made non-cancelable, so the back key cannot close it while the request is
     * pending.
     */
    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this);
        }
        progressDialog.show();
        progressDialog.setCancelable(false);

    }
}
