/*
 * Runs the phone-verification step shared by registration, password change and username recovery,
 * where the intent extra "otp_type" decides which of these follows. onCreate reads the caller's
 * extras into fields and starts a two-minute resend countdown. The verify button sends the typed
 * code to the server, and only a "success" reply runs the branch for the current otp_type. Each
 * branch makes its own Retrofit call and, on success, sets smsBody before prepareMessage/sendSms
 * text the user at countryCode + mobileNumber. All calls are asynchronous, so every follow-up step
 * runs inside the previous call's onResponse.
 */
package com.zenriro.teacherscorner.activity.login_register;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.zenriro.teacherscorner.R;
import com.zenriro.teacherscorner.api.BaseResponse;
import com.zenriro.teacherscorner.api.GenericResponse;
import com.zenriro.teacherscorner.api2.DataResponse;
import com.zenriro.teacherscorner.api2.PasswordRequest;
import com.zenriro.teacherscorner.api2.RegisterRequest;
import com.zenriro.teacherscorner.api.account.UserProfile;
import com.zenriro.teacherscorner.model2.ListResponse;
import com.zenriro.teacherscorner.utility.ApiClients;
import com.zenriro.teacherscorner.utility.ApiService;
import com.zenriro.teacherscorner.utility.AppLog;
import com.zenriro.teacherscorner.utility.DeviceIdUtils;
import com.zenriro.teacherscorner.utility.DialogHelper;
import com.zenriro.teacherscorner.utility.LoadingDialog;
import com.zenriro.teacherscorner.utility.OtpEditText;
import com.zenriro.teacherscorner.utility.PrefsHelper;

import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtpScreenActivity extends AppCompatActivity {
    /**
     * Filled from intent extras in onCreate and read later by the network callbacks. smsBody is
     * written just before each prepareMessage call so that sendSms picks up the right text.
     */
    String otpType, mobileNumber, userId, fullName, userPassword, smsRecipient, smsBody, countryCode,
            username, latitude, longitude;
    /**
     * Holds the running countdown so it can be cancelled before a new one starts, or once it
     * finishes.
     */
    CountDownTimer resendTimer;
    private TextView messageView, resendView, timerView;

    public AppCompatButton verifyButton;
    Boolean resultFlag = false;
    private LoadingDialog loadingDialog;
    public PrefsHelper session;
    ImageView backButton;

    /**
     * Cancels any running countdown first, so two timers never write to timerView at once after a
     * resend. It also hides the resend link until the new countdown ends. With minutes = 2 the
     * duration is 2 * 1000 * 60 = 120000 ms, ticking once per second.
     */
    private void startResendTimer(int minutes) {
        if (resendTimer != null) {
            resendTimer.cancel();
            resendTimer = null;
        }
        resendView.setText("Resend OTP");
        resendView.setVisibility(View.INVISIBLE);

        resendTimer = new CountDownTimer(minutes * 1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Formats the remaining time as mm:ss, with minutes and seconds each taken modulo
                // their larger unit. For 95000 ms left, toMinutes gives 1 and toHours gives 0, so
                // minutes = 1. toSeconds gives 95, minus 60, so seconds = 35, and the text is
                // "01:35".
                String hms = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                timerView.setText(hms);
            }

            @Override
            public void onFinish() {
                // Sets "00:00" directly, because the last tick can arrive with up to a second
                // still left. The resend link appears only here.
                timerView.setText("00:00");
                resendView.setVisibility(View.VISIBLE);
                // Clears the field so a later startResendTimer sees no timer to cancel.
                cancelResendTimer();
            }
        }.start();
    }

    private void cancelResendTimer() {
        if (resendTimer != null) {
            resendTimer.cancel();
            resendTimer = null;
        }
    }


    private void onBackClick(View v){
        finish();
    }
    private void onResendClick(View v){
        resendOtp();
    }
    /**
     * Copies the typed code into messageView and checks that it is not empty, so an empty entry
     * does nothing. Every known otp_type sends the same full number (country code followed by
     * mobile) and code. Any other otp_type value sends nothing.
     */
    private void onVerifyClick(OtpEditText editText, View v){
        messageView.setText(editText.getText().toString());
        if (messageView.getText().toString() != null && !messageView.getText().toString().equalsIgnoreCase("")) {

            if(otpType.equals("register")) {
                verifyOtp(countryCode + this.mobileNumber, editText.getText().toString());
            } else if(otpType.equals("password")){
                verifyOtp(countryCode + this.mobileNumber, editText.getText().toString());
            }else if(otpType.equals("username")){
                verifyOtp(countryCode + this.mobileNumber, editText.getText().toString());
            }
        }
    }


    /**
     * Judges the reply by its type string, not by the numeric status used by the other calls.
     * "success" hands off to the flow for otpType. "error" shows the server's message. A body with
     * any other type, or no type, gives no feedback. A null body, as for a non-2xx reply, or a
     * transport failure shows a generic toast.
     */
    public void verifyOtp(String phoneNumber, String otp) {
        showProgress();
        final ApiService client = ApiClients.getCachedRetrofit().create(ApiService.class);
        Call<BaseResponse> otpCall = client.verifyOtp(phoneNumber, otp);
        otpCall.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                // The dialog is dismissed before branching, so the follow-up call for the flow
                // runs without the progress dialog.
                hideProgress();
                BaseResponse otpResponse = response.body();
                if (otpResponse != null) {
                    if (otpResponse.getType() != null && otpResponse.getType().equals("success")) {

                        if(otpType.equals("register")) {
                            registerUser();
                        } else if(otpType.equals("password")) {
                            // To change a password pass the user_id and updated password.
                            changePassword();
                        }else if(otpType.equals("username")){
                            requestUsernameReminder();
                        }
                    } else if (otpResponse.getType() != null && otpResponse.getType().equals("error")) {
                        Toast.makeText(OtpScreenActivity.this, otpResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(OtpScreenActivity.this, "Try gain", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                hideProgress();
                Toast.makeText(OtpScreenActivity.this, "Try gain", Toast.LENGTH_SHORT).show();

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 200) {
            if (resultCode == RESULT_OK && data != null) {
                final String message = data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
                messageView.setText(String.format(message));
            }
        }
    }

    /**
     * Set by submitRegistration from the server's reply and then used to fill the session and the
     * next screen's extras.
     */
    UserProfile registeredUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_otp_screen);

        messageView = findViewById(R.id.textViewMessage);
        resendView = findViewById(R.id.resendOTP);
        timerView = findViewById(R.id.otpTimer);
        verifyButton = findViewById(R.id.veriyfyOtpBtn);
        backButton = findViewById(R.id.imgBack);
        backButton.setOnClickListener(view -> onBackClick(view));

        // The shared preferences helper is initialised and put into edit mode once here.
        // submitRegistration later writes the registered profile into it.
        session = PrefsHelper.getInstance();
        session.init(this);
        session.beginEdit();

        OtpEditText otpEditText = findViewById(R.id.et_otp);
        // String.valueOf turns a missing extra into the text "null" rather than null. A caller
        // that omits "otp_type" therefore falls through every branch below. getExtras() itself
        // must not be null, so callers have to pass extras.
        otpType = String.valueOf(getIntent().getExtras().get("otp_type"));

        // Username recovery passes the number as "mobile". The other flows pass it as "u_mobile".
        if(otpType.equals("username")) {
            mobileNumber = String.valueOf(getIntent().getExtras().get("mobile"));
        }else{
            mobileNumber = String.valueOf(getIntent().getExtras().get("u_mobile"));

        }
        userId = String.valueOf(getIntent().getExtras().get("userId"));
        fullName = String.valueOf(getIntent().getExtras().get("u_name"));
        userPassword =String.valueOf(getIntent().getExtras().get("u_pass"));
        countryCode = String.valueOf(getIntent().getExtras().get("con"));

        // Unlike the fields above, these use getString, so a missing value stays null and is sent
        // to registration as null.
        latitude = getIntent().getExtras().getString("latitude");
        longitude = getIntent().getExtras().getString("longitude");

        AppLog.logDebug("otp_type", otpType);

        startResendTimer(2);
        resendView.setOnClickListener(view -> onResendClick(view));

        verifyButton.setOnClickListener(view -> onVerifyClick(otpEditText, view));

    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Reuses the password collected on the previous screen and keys the change by userId.
     */
    public void changePassword() {
        PasswordRequest passwordRequest = new PasswordRequest();
        passwordRequest.setPassword(this.userPassword);

        requestPasswordChange(userId, passwordRequest);
    }

    /**
     * Builds the sign-up payload from the values passed in through the intent. userId is sent as
     * the username. The device type is fixed to "Android", and the device id comes from
     * DeviceIdUtils.
     */
    public void registerUser() {
        RegisterRequest newUserRegisterRequest = new RegisterRequest();
        /**
         * Here we are passing the user details to register with the app successfully
         */
        newUserRegisterRequest.setCountryCode(countryCode);
        newUserRegisterRequest.setName(String.valueOf(fullName));
        newUserRegisterRequest.setPhoneNumber(mobileNumber);
        newUserRegisterRequest.setUsername(userId);
        newUserRegisterRequest.setPassword(userPassword);
        newUserRegisterRequest.setDeviceType("Android");
        newUserRegisterRequest.setLatitude(this.latitude);
        newUserRegisterRequest.setLongitude(this.longitude);
        newUserRegisterRequest.setDeviceId(DeviceIdUtils.getDeviceId(getApplicationContext()));

        /**
         * Here we are calling our submit request method with all the details entered to complete the
         * user registration successfully
         */
        submitRegistration(newUserRegisterRequest);

    }

    /**
     * Creates the dialog lazily and reuses it on later calls. It is made non-cancelable so the
     * user cannot dismiss it while a call is pending.
     */
    public void showProgress() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(OtpScreenActivity.this);
        }
        loadingDialog.show();
        loadingDialog.setCancelable(false);
    }

    /**
     * Sends the new password through apiService.unlinkTeacher with the user id. Only status 1
     * counts as success. Any other status shows the server's msg. A null body shows nothing, and a
     * transport failure shows a retry toast.
     */
    public void requestPasswordChange(String userId, PasswordRequest passwordRequest) {

        ApiService apiService = ApiClients.getCachedRetrofit().create(ApiService.class);
        Call<BaseResponse> passwordResponseCall = apiService.unlinkTeacher(userId, passwordRequest);
        passwordResponseCall.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {

                BaseResponse passwordResponse = response.body();

                if (passwordResponse != null) {

                    if (passwordResponse.getStatus() != null && passwordResponse.getStatus() == 1) {
                        Toast.makeText(OtpScreenActivity.this, "Your password has been changed successfully.", Toast.LENGTH_LONG).show();
                        // smsBody must be set before prepareMessage(2), because sendSms reads the
                        // field when it builds its request.
                        smsBody = "Dear " + userId + ", Your password has been successfully changed.";
                        prepareMessage(2);

                        // Opens the login screen but does not call finish, so this activity stays
                        // on the back stack.
                        Intent intent = new Intent(OtpScreenActivity.this, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        Toast.makeText(OtpScreenActivity.this, passwordResponse.getMsg().toString(), Toast.LENGTH_SHORT).show();
                    }
                }

            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                Toast.makeText(OtpScreenActivity.this, "Please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Looks the teacher up by mobileNumber alone, without countryCode, unlike the OTP and SMS
     * calls. When status is 1 and the list is non-empty, the first entry's username is shown in a
     * dialog and texted to the user. An empty list or another status shows "No data available".
     */
    public void requestUsernameReminder() {

        ApiService apiService = ApiClients.getCachedRetrofit().create(ApiService.class);
        Call<ListResponse> teacherResponseCall = apiService.getTeacherByNumber(this.mobileNumber);

        teacherResponseCall.enqueue(new Callback<ListResponse>() {
            @Override
            public void onResponse(Call<ListResponse> call, Response<ListResponse> response) {

                ListResponse teacherData = response.body();
                if (teacherData != null) {
                    if (teacherData.getStatus() != null && teacherData.getStatus() == 1) {

                        if (teacherData.getData() != null && !teacherData.getData().isEmpty()) {

                            // Only the first match is used if several teachers share the number.
                            username = teacherData.getData().get(0).getUsername();

                            DialogHelper.showFinishingMessage(OtpScreenActivity.this, "Message", "Your username is: " + username, 1, false);
                            smsBody = "Dear user, Your username for your Teachers Corner app is: " + username;
                            AppLog.logDebug("forgot_user", smsBody);
                            prepareMessage(1);

                        } else {
                            DialogHelper.showFinishingMessage(OtpScreenActivity.this, "Message", "No data available", 1, false);
                        }
                    } else {
                        DialogHelper.showFinishingMessage(OtpScreenActivity.this, "Message", "No data available", 1, false);
                    }
                } else {
                    Toast.makeText(OtpScreenActivity.this, "please try again", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ListResponse> call, Throwable t) {
                DialogHelper.showFinishingMessage(OtpScreenActivity.this, "Message", "Seems like you have encountered some internet issue, please fix it and try again", 1, false);
            }
        });
    }

    /**
     * On status 1, stores the returned profile in the session and texts a welcome message. It then
     * opens ActivationFormActivity with the username and finishes this screen, so Back does not
     * return to OTP entry. Any other status shows a failure toast. A null body shows nothing, and
     * a transport failure shows a retry toast.
     */
    public void submitRegistration(RegisterRequest register) {

        ApiService apiService = ApiClients.getCachedRetrofit().create(ApiService.class);
        Call<DataResponse> registerResponseCall = apiService.registerTeacher(register);
        registerResponseCall.enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {

                DataResponse registerResponse = response.body();
                if (registerResponse != null) {
                    if (registerResponse.getStatus() != null && registerResponse.getStatus() == 1) {
                        registeredUser = registerResponse.getData();

                        Toast.makeText(OtpScreenActivity.this, "Your registration is successful", Toast.LENGTH_LONG).show();

                        // These keys are what the rest of the app can read back from the session
                        // for the signed-in teacher.
                        session.putLong("teacherId", registeredUser.getId());
                        session.putString("userId", registeredUser.getUsername());
                        session.putInt("formID", registeredUser.getFormComplete());
                        session.putString("u_mobile", registeredUser.getPhoneNumber());
                        session.putString("name", registeredUser.getName());
                        session.putInt("account_active", registeredUser.getActive());
                        // Built from the username the server assigned, which may differ from the
                        // userId that was sent.
                        smsBody = "Congratulations! You have been successfully registered with Teachers Corner. Please enter your assigned Username - " + registeredUser.getUsername() + " and the password you have set to login and enjoy the benefits of online teaching. In case of further queries, you can reach us at +91-000-000-0000.";
                        prepareMessage(3);

                        Intent intent = new Intent(OtpScreenActivity.this, ActivationFormActivity.class);
                        intent.putExtra("username", registeredUser.getUsername());
                        startActivity(intent);
                        finish();
                    } else {
                        Toast.makeText(OtpScreenActivity.this, "Your registration was not  successful, Please try again.", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<DataResponse> call, Throwable t) {
                Toast.makeText(OtpScreenActivity.this, "Please try again later.", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Called from the OTP and resend callbacks, always after showProgress in the same method.
     */
    public void hideProgress() {
        loadingDialog.dismiss();
        loadingDialog.cancel();
    }

    /**
     * Types 1, 2 and 3 (username, password, registration) all set the same recipient and call
     * sendSms. Any other value sends nothing.
     */
    public void prepareMessage(int messageType){
        if(messageType==1){
            AppLog.logDebug("msg_ytp", String.valueOf(messageType));
            smsRecipient = countryCode + mobileNumber;
            sendSms();
        }else if(messageType==2){
            AppLog.logDebug("msg_ytp", String.valueOf(messageType));
            smsRecipient = countryCode + mobileNumber;
            sendSms();
        }else if(messageType==3){
            AppLog.logDebug("msg_ytp", String.valueOf(messageType));
            smsRecipient = countryCode + mobileNumber;
            sendSms();
        }
    }
    /**
     * Requests a fresh code for the full number with userId. Only status 1 restarts the two-minute
     * countdown, which hides the resend link again. Any other status or a failure leaves the link
     * visible so the user can retry.
     */
    public void resendOtp() {
        showProgress();
        ApiService apiService = ApiClients.getCachedRetrofit().create(ApiService.class);
        Call<BaseResponse> otpCall = apiService.sendOtp(this.countryCode + this.mobileNumber, this.userId);
        otpCall.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                hideProgress();
                BaseResponse otpResponse = response.body();
                if (otpResponse != null) {
                    if (otpResponse.getStatus() != null && otpResponse.getStatus() == 1) {
                        startResendTimer(2);
                        Toast.makeText(OtpScreenActivity.this, "OTP sent successfully to your mobile number", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(OtpScreenActivity.this, "Please try again else", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                Toast.makeText(OtpScreenActivity.this, "Please try again fail", Toast.LENGTH_SHORT).show();
                hideProgress();
            }
        });
    }

    /**
     * Sends the current smsBody to countryCode + mobileNumber, read from the fields when the call
     * is made. Neither a reply nor a failure changes the screen, so the flows that call it
     * continue whether or not the text goes out.
     */
    public void sendSms() {

        ApiService apiService = ApiClients.getCachedRetrofit().create(ApiService.class);

        Call<GenericResponse> smsCall = apiService.sendMessage(smsBody, countryCode + mobileNumber);

        smsCall.enqueue(new Callback<GenericResponse>() {
            @Override
            public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {

                GenericResponse smsResponse = response.body();
                if (smsResponse != null && smsResponse.getStatus() != null) {
                    smsResponse.getStatus().intValue();
                }
            }

            @Override
            public void onFailure(Call<GenericResponse> call, Throwable t) {

            }
        });
    }

}
