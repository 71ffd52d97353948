/*
 * Takes a mobile number and a country code, asks the server for an OTP with an empty user id, and
 * on success opens OtpScreenActivity in username-recovery mode. onCreate loads the cached country
 * list, attaches the CountryAdapter 300 ms later and wires the send and back buttons. The send
 * handler validates the input, joins code and number, and calls requestOtp. requestOtp shows the
 * shared LoadingDialog, and the callback dismisses it before acting on the result.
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ForgotUserNameActivity extends AppCompatActivity {

    public AppCompatButton otpButton;
    public EditText mobileField;
    ImageView backButton;
    private LoadingDialog progressDialog;
    public Spinner countrySpinner;
    public TeacherListCache countryCodeRepository = TeacherListCache.getInstance();
    /**
     * Filled from the TeacherListCache singleton in onCreate; spinner positions index into it
     * directly, so it must match the list given to the adapter.
     */
    public List<City> countryList = new ArrayList<>();
    CountryAdapter countryAdapter;


    /**
     * Only emptiness is checked, so any trimmed input of one or more characters is accepted.
     */
    private void onSendClicked(View v) {
        String mobile = mobileField.getText().toString().trim();

        if (mobile.length() <= 0) {
            mobileField.setError("please enter your mobile number");
            Toast.makeText(this, "Please enter your mobile number", Toast.LENGTH_SHORT).show();
            return;
        }



        // The code and the untrimmed text are concatenated, e.g. code 44 and 7700900123 give
        // 447700900123.
        String mobileWithCode=countryList.get(countrySpinner.getSelectedItemPosition()).getPhoneCode().toString()+mobileField.getText().toString();



        requestOtp(mobileWithCode,""); // ✅ Send only mobile for username scenario
    }
    private void onBackClicked(View v) {
        finish();
    }

    public void requestOtp(String mobile, String userId) {
        showProgress();

        Retrofit retrofit = ApiClients.getCachedRetrofit();
        ApiService apiService = retrofit.create(ApiService.class);

        Call<BaseResponse> call = apiService.sendOtp(mobile, userId);

        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                dismissProgress();
                BaseResponse baseResponse = response.body();
                if (baseResponse != null) {
                    // Any status other than 1, including 0 or null, falls to the generic retry
                    // message; a null body shows nothing after the dialog closes.
                    if (baseResponse.getStatus() != null && baseResponse.getStatus() == 1) {
                        Toast.makeText(ForgotUserNameActivity.this, "OTP sent successfully to your mobile number", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(ForgotUserNameActivity.this, OtpScreenActivity.class);
                        // Unlike the password flow, the number goes under the "mobile" key,
                        // lowercased and trimmed, with the code in "con" and otp_type "username".
                        intent.putExtra("mobile", mobileField.getText().toString().toLowerCase().trim());
                        intent.putExtra("userId", userId);
                        intent.putExtra("con", countryList.get(countrySpinner.getSelectedItemPosition()).getPhoneCode().toString());
                        intent.putExtra("otp_type", "username");
                        startActivity(intent);
                    } else {
                        Toast.makeText(ForgotUserNameActivity.this, "Please try again", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                Toast.makeText(ForgotUserNameActivity.this, "Please try again fail", Toast.LENGTH_SHORT).show();
                dismissProgress();
            }
        });
    }

    /**
     * Needs showProgress to have created the dialog first.
     */
    public void dismissProgress() {
        progressDialog.dismiss();
        progressDialog.cancel();
    }

    /**
     * Builds the LoadingDialog once and reuses it, made non-cancelable so the back key cannot
     * close it mid-request.
     */
    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this);
        }
        progressDialog.show();
        progressDialog.setCancelable(false);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_user_name);

        otpButton = findViewById(R.id.forgotUserOtpBtn);
        countrySpinner = findViewById(R.id.autoCompleteTextView);

        // The mobile number is read from the view whose id is userName in this layout.
        mobileField=findViewById(R.id.userName);
        backButton=findViewById(R.id.imgBack);

        otpButton.setOnClickListener(this::onSendClicked);
        countryList = countryCodeRepository.getCountryCodes();


        // Attach the country adapter after a short delay
        new Handler().postDelayed(new Runnable() {

            public void run() {

                countryAdapter = new CountryAdapter(ForgotUserNameActivity.this, countryList);
                countrySpinner.setAdapter(countryAdapter);
                countryAdapter.notifyDataSetChanged();


            }

        }, 300);


        backButton.setOnClickListener(this::onBackClicked);





    }
}
