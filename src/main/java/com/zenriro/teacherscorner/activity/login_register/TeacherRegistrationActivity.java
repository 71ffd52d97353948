/*
 * Runs the teacher sign-up screen. It collects name, mobile number, username and password, checks
 * the username with the server, then checks whether the mobile number is already registered and,
 * if it is not, requests an OTP and opens the OTP screen with every entered value. Country phone
 * codes come from a shared cache or, when that is empty, from the server, and the spinner's
 * selected position indexes into the same countries list to find the code. Retrofit callbacks
 * share the countries list, the usernameVerified flag and one lazily created loading dialog, which
 * showLoading and hideLoading must bracket.
 */
package com.zenriro.teacherscorner.activity.login_register;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.zenriro.teacherscorner.R;
import com.zenriro.teacherscorner.activity.TermsActivity;
import com.zenriro.teacherscorner.api.BaseResponse;
import com.zenriro.teacherscorner.api2.City;
import com.zenriro.teacherscorner.api2.CityListResponse;
import com.zenriro.teacherscorner.api2.StringListResponse;
import com.zenriro.teacherscorner.model2.ListResponse;
import com.zenriro.teacherscorner.utility.ApiClients;
import com.zenriro.teacherscorner.utility.ApiService;
import com.zenriro.teacherscorner.utility.DialogHelper;
import com.zenriro.teacherscorner.utility.LoadingDialog;
import com.zenriro.teacherscorner.utility.TeacherListCache;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeacherRegistrationActivity extends AppCompatActivity {
    public TextView loginText;
    public EditText fullNameInput, mobileInput, userNameInput, passwordInput;
    public AppCompatButton sendOtpButton;
    public ImageView backImage, usernameCheckImage;
    public Spinner countrySpinner;
    public TextView verifyUserText;
    public TextView termsText;
    /**
     * Built around the current countries list each time it is created, so spinner positions line
     * up with indexes into countries.
     */
    CountryAdapter countryAdapter;
    /**
     * onCreate replaces this empty list with the cached codes, which may be null or empty; either
     * case triggers a fetch.
     */
    public List<City> countries = new ArrayList<>();
    /**
     * latitude and longitude arrive as intent extras and are forwarded to the OTP screen.
     * existingUsername holds the username of the first account found for the entered mobile
     * number.
     */
    String latitude, longitude,existingUsername;
    LoadingDialog loadingDialog;
    /**
     * Phone code of the selected country, forwarded to the OTP screen as the con extra.
     */
    Integer countryCode;
    /**
     * Set only after the server confirms the username. verification refuses to proceed while it is
     * false, and its value is passed to the OTP screen.
     */
    Boolean usernameVerified = Boolean.FALSE;
    public List<String> usernameSuggestions = new ArrayList<>(0);
    public TeacherListCache countryCache = TeacherListCache.getInstance();
    /**
     * The font tag makes the final word render blue, but the click listener covers the whole text
     * view, not only that word.
     */
    private String termsHtml = "By registering you agree to the terms and conditions, copyright policy and privacy policy. Read terms and conditions <font color='blue'>here</font>";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_registration);
        countries = countryCache.getCountryCodes();
        fullNameInput = findViewById(R.id.fullName);
        mobileInput = findViewById(R.id.mobileNumber);
        userNameInput = findViewById(R.id.userName);
        sendOtpButton = findViewById(R.id.sendOtpButton);
        passwordInput = findViewById(R.id.passwordEditTxt);
        backImage = findViewById(R.id.imgBack);
        usernameCheckImage = findViewById(R.id.verifyEmailImg);
        countrySpinner = findViewById(R.id.autoCompleteTextView);
        verifyUserText = findViewById(R.id.verifyUser);
        termsText = findViewById(R.id.registerTerm);
        loginText = findViewById(R.id.loginText);
        // getExtras is dereferenced directly, so this screen must be started with an intent that
        // carries extras.
        latitude = getIntent().getExtras().getString("latitude");
        longitude = getIntent().getExtras().getString("longitude");
        loginText.setOnClickListener(this::onLoginClicked);
        backImage.setOnClickListener(this::onBackClicked);
        // A null or empty cache triggers a fetch; otherwise the delayed runnable below builds the
        // spinner from the cached list.
        if (countries == null || countries.isEmpty()) {
            loadCountries();
        }
        termsText.setOnClickListener(this::onTermsClicked);
        // The fromHtml overload that takes flags exists from API 24 on, so older devices use the
        // single-argument form.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            termsText.setText(Html.fromHtml(termsHtml, Html.FROM_HTML_MODE_COMPACT));
        } else {
            termsText.setText(Html.fromHtml(termsHtml));
        }
        sendOtpButton.setOnClickListener(this::verification);
        verifyUserText.setOnClickListener(this::onVerifyUsernameClicked);
        // After 300 ms the adapter is built around whatever list 'countries' refers to at that
        // moment. A fetch that completes later builds it again around the fetched list.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                countryAdapter = new CountryAdapter(TeacherRegistrationActivity.this, countries);
                countrySpinner.setAdapter(countryAdapter);
                countryAdapter.notifyDataSetChanged();
            }
        }, 300);
    }

    private void onLoginClicked(View view) {
        startActivity(new Intent(TeacherRegistrationActivity.this, LoginActivity.class));
        finish();
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void onVerifyUsernameClicked(View view) {
        // The lowercased, trimmed length decides the empty and short cases. A name of four
        // characters or fewer is rejected, so five is the minimum.
        if (userNameInput.getText().toString().toLowerCase().trim().length() == 0) {
            userNameInput.setError("Enter User name");
            Toast.makeText(this, "Please enter user name", Toast.LENGTH_SHORT).show();
        } else {
            if (userNameInput.getText().toString().toLowerCase().trim().length() > 4) {
                String userName = userNameInput.getText().toString().trim();
                // The username is validated as the local part of an e-mail address
                String userNameString = userName + "@aa.com";
                // Allows letters, digits, a set of symbols, and single dots between runs of them
                // before the @. For example, 'john.doe' passes, 'john doe' fails on the space, and
                // 'john..doe' fails on the double dot.
                Pattern pattern = Pattern.compile("^[a-zA-Z0-9_!#$%&'*+/=?`{|}~^-]+(?:\\.[a-zA-Z0-9_!#$%&'*+/=?`{|}~^-]+)*@[a-zA-Z0-9-]+(?:\\.[a-zA-Z0-9-]+)*$");
                Matcher matcher = pattern.matcher(userNameString);
                // The pattern accepts an asterisk, but this check refuses it before the match is
                // tried.
                if (userNameString.contains("*")) {
                    userNameInput.setError("@,!,#,$,%,^,*.. Special characters and space not allowed");
                } else if (matcher.matches()) {
                    System.out.println("user " + userName);
                    // The trimmed name is sent with its case preserved, whereas sendOtp and the
                    // OTP screen receive it lowercased.
                    verifyUsername(userName);
                } else {
                    userNameInput.setError("@,!,#,$,%,^,*.. Special characters and space not allowed");
                }
            } else {
                userNameInput.setError("Username should be of min. 5 digit");
                Toast.makeText(this, "Username should be min. of 5 digit", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void onTermsClicked(View view) {
        startActivity(new Intent(this, TermsActivity.class));
    }

    public void sendOtp() {
        // The selected position is used as an index into countries, which works because the
        // spinner's adapter wraps that same list.
        countryCode = countries.get(countrySpinner.getSelectedItemPosition()).getPhoneCode();
        // The number is the code's decimal digits followed by the typed text; for example, code 91
        // and 9876543210 give 919876543210.
        String mobile = countryCode + mobileInput.getText().toString();
        showLoading();
        ApiService apiService = ApiClients.getCachedRetrofit().create(ApiService.class);
        Call<BaseResponse> call = apiService.sendOtp(mobile, userNameInput.getText().toString().toLowerCase().trim());
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                hideLoading();
                // A null body, as Retrofit gives for an HTTP error status, only hides the dialog
                // and shows no message.
                BaseResponse baseResponse = response.body();
                if (baseResponse != null) {
                    // Status 1 means the OTP was sent, and status 0 carries a server message in
                    // data. Any other value, or a missing status, gets a generic toast.
                    if (baseResponse.getStatus() != null && baseResponse.getStatus() == 1) {
                        Toast.makeText(TeacherRegistrationActivity.this, "OTP sent successfully to your mobile number",
                                Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(TeacherRegistrationActivity.this, OtpScreenActivity.class);
                        intent.putExtra("u_name", fullNameInput.getText().toString());
                        intent.putExtra("u_mobile", mobileInput.getText().toString());
                        intent.putExtra("u_pass", passwordInput.getText().toString());
                        intent.putExtra("is_verified", usernameVerified);
                        intent.putExtra("userId", userNameInput.getText().toString().toLowerCase().trim());
                        intent.putExtra("otp_type", "register");
                        intent.putExtra("latitude", latitude);
                        intent.putExtra("longitude", longitude);
                        intent.putExtra("con", countryCode);
                        // With CLEAR_TOP, if an OtpScreenActivity instance already runs in the
                        // task, it is brought forward and the activities above it are closed.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    } else if (baseResponse.getStatus() != null && baseResponse.getStatus() == 0) {
                        Toast.makeText(TeacherRegistrationActivity.this, baseResponse.getData().toString(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(TeacherRegistrationActivity.this, "Please try again else",
                                Toast.LENGTH_SHORT).show();
                    }


                }

            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                Toast.makeText(TeacherRegistrationActivity.this, "Please try again.", Toast.LENGTH_SHORT).show();
                hideLoading();
            }
        });
    }

    public void checkMobileRegistered(){
        ApiService apiService = ApiClients.getCachedRetrofit().create(ApiService.class);
        // Only the typed digits are sent here, without the country code that sendOtp prepends.
        Call<ListResponse> call = apiService.getTeacherByNumber(mobileInput.getText().toString());
        call.enqueue(new Callback<ListResponse>() {
            @Override
            public void onResponse(Call<ListResponse> call, Response<ListResponse> response) {
                ListResponse listResponse = response.body();
                if (listResponse != null) {
                    if (listResponse.getStatus() != null && listResponse.getStatus() == 1) {
                        // A non-empty list means an account already uses this number, so the first
                        // record's username is shown and no OTP is requested. An empty list
                        // continues to sendOtp.
                        if (listResponse.getData()!=null && !listResponse.getData().isEmpty()) {
                            String message = "";
                            if (listResponse.getData()!=null && !listResponse.getData().isEmpty()) {
                                existingUsername = listResponse.getData().get(0).getUsername();
                                message = "This  mobile number is already registered with username: "+existingUsername;
                            }
                            DialogHelper.showMessage(TeacherRegistrationActivity.this, "Message", message, 1, false);
                        } else {
                            sendOtp();
                        }


                    } else {
                        // A status other than 1 stops the flow with a dialog.
                        DialogHelper.showMessage(TeacherRegistrationActivity.this, "Message", "No data available", 1, false);
                    }
                } else {
                    Toast.makeText(TeacherRegistrationActivity.this, "please try again", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ListResponse> call, Throwable t) {
                // Unlike the other failures on this screen, a network failure here is reported
                // through showFinishingMessage.
                DialogHelper.showFinishingMessage(TeacherRegistrationActivity.this, "Message", "Seems like you have encountered some internet issue, please fix it and try again", 1, false);
            }
        });
    }

    public void loadCountries() {
        // Country codes come from the client returned by getEduRetrofit, unlike the other calls
        // here, which use getCachedRetrofit.
        ApiService apiService = ApiClients.getEduRetrofit().create(ApiService.class);
        Call<CityListResponse> call = apiService.getCountryCodes();
        call.enqueue(new Callback<CityListResponse>() {
            @Override
            public void onResponse(Call<CityListResponse> call, Response<CityListResponse> response) {
                CityListResponse countryCodeResponse = response.body();
                if (countryCodeResponse != null
                        && countryCodeResponse.getStatus() != null
                        && countryCodeResponse.getStatus() == 1
                        && countryCodeResponse.getData() != null
                        && !countryCodeResponse.getData().isEmpty()) {
                    countries = countryCodeResponse.getData();
                    // Passed to the same cache object that onCreate reads before deciding whether
                    // to fetch.
                    countryCache.setCountryCodes(countryCodeResponse.getData());
                    countryAdapter = new CountryAdapter(TeacherRegistrationActivity.this, countries);
                    countrySpinner.setAdapter(countryAdapter);

                } else {
                    // Without country codes the spinner has nothing to index, so the screen
                    // closes.
                    Toast.makeText(TeacherRegistrationActivity.this, "Please try again later.", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }

            @Override
            public void onFailure(Call<CityListResponse> call, Throwable t) {
                Toast.makeText(TeacherRegistrationActivity.this, "Please try again later.", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    public void verifyUsername(String username) {
        // Shown before the call so that hideLoading in either callback has a dialog to dismiss.
        showLoading();
        ApiService apiService = ApiClients.getCachedRetrofit().create(ApiService.class);
        Call<StringListResponse> call = apiService.verifyUsername(username);
        call.enqueue(new Callback<StringListResponse>() {
            @Override
            public void onResponse(Call<StringListResponse> call, Response<StringListResponse> response) {
                hideLoading();
                StringListResponse listResponse = response.body();
                if (listResponse != null) {
                    if (listResponse.getStatus() != null && listResponse.getStatus() == 1) {
                        // The literals are compared against getMsg(), so a missing message
                        // falls through to the retry toast.
                        if (listResponse.getData() != null && !listResponse.getData().isEmpty() && "Username already exist".equalsIgnoreCase(listResponse.getMsg())) {
                            Toast.makeText(TeacherRegistrationActivity.this, listResponse.getMsg().toString(), Toast.LENGTH_SHORT).show();

                        } else if (listResponse.getStatus() == 1 && "Username verified".equalsIgnoreCase(listResponse.getMsg())) {
                            // Disabling the field keeps the verified name from being edited before
                            // the OTP request. The tick image and the hidden verify link show the
                            // verified state.
                            usernameVerified = Boolean.TRUE;
                            userNameInput.setEnabled(false);
                            usernameCheckImage.setImageResource(R.drawable.correct_check);
                            verifyUserText.setVisibility(View.GONE);
                        } else {
                            Toast.makeText(TeacherRegistrationActivity.this, "Please try again", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<StringListResponse> call, Throwable t) {
                Toast.makeText(TeacherRegistrationActivity.this, "Please try again", Toast.LENGTH_SHORT).show();
                hideLoading();
            }
        });
    }

    public void hideLoading() {
        // Assumes showLoading ran first, since loadingDialog is null until then.
        loadingDialog.dismiss();
        loadingDialog.cancel();
    }

    public boolean isPasswordValid(String password) {
        // Requires at least one digit, one lowercase letter, one uppercase letter and one of
        // @#$%^&+=, with no whitespace and four or more characters. 'Ab1@' passes, 'Ab1!' fails
        // because ! is not in the symbol set, and 'Ab 1@' fails on the space.
        String regex = "^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[@#$%^&+=])(?=\\S+$).{4,}$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(password);
        return matcher.matches();
    }

    public void verification(View v) {
        // Fields are checked in screen order, and only the first failure gets an error. The
        // username rule here is a length of four or more, separate from the five-character rule
        // applied when verifying.
        if (fullNameInput.getText().toString().trim().length() < 1) {
            fullNameInput.setError("Enter Name");
        } else if (mobileInput.getText().toString().trim().length() < 4) {
            mobileInput.setError("Enter valid mobile number");
        } else if (userNameInput.getText().toString().toLowerCase().trim().length() < 4) {
            userNameInput.setError("Enter min. 4 digit username");
        } else if (!isPasswordValid(passwordInput.getText().toString())) {
            passwordInput.setError("Password must contain mix of upper and lower case letters as well as digits and one special character");
        } else {
            // Only a server-verified username continues. The mobile check then calls sendOtp,
            // which reads the code again from the spinner.
            if (usernameVerified) {
                this.countryCode = countries.get(countrySpinner.getSelectedItemPosition()).getPhoneCode();
                checkMobileRegistered();
            } else {
                Toast.makeText(this, "please verify the username first", Toast.LENGTH_SHORT).show();
            }


        }
    }

    public void showLoading() {
        // One dialog is created lazily and reused for every request.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
        // Non-cancelable so the user cannot dismiss it while a request is pending.
        loadingDialog.setCancelable(false);
    }
}
