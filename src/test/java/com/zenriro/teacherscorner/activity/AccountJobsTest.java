/*
 * Drives the app's start-up, registration, login, password and username recovery, permission gate,
 * terms and activation-form screens under Robolectric, against the HTTP servers that
 * StandIns.startAll brings up once for the class. Each test begins with all five permissions
 * granted and the preferences cleared, then builds real activities, fills their fields and clicks
 * their buttons. Server replies arrive on the main looper, so every wait goes through await, which
 * advances that looper until a condition holds or 20 seconds pass. Screens are chained by taking
 * the intent each activity started and building the next activity from it. Some tests repoint the
 * StandIns.EDU_URL or StandIns.IP_URL system property at short-lived local servers and restore it
 * in a finally block, so later tests see the shared servers again.
 */
package com.zenriro.teacherscorner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.sun.net.httpserver.HttpServer;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.zenriro.teacherscorner.R;
import com.zenriro.teacherscorner.activity.dashboard.MainActivity;
import com.zenriro.teacherscorner.activity.login_register.ActivationFormActivity;
import com.zenriro.teacherscorner.activity.login_register.ForgotPasswordActivity;
import com.zenriro.teacherscorner.activity.login_register.ForgotUserNameActivity;
import com.zenriro.teacherscorner.activity.login_register.LoginActivity;
import com.zenriro.teacherscorner.activity.login_register.OtpScreenActivity;
import com.zenriro.teacherscorner.activity.login_register.TeacherRegistrationActivity;
import com.zenriro.teacherscorner.api.BaseResponse;
import com.zenriro.teacherscorner.model2.TeacherProfile;
import com.zenriro.teacherscorner.utility.ApiClients;
import com.zenriro.teacherscorner.utility.ApiService;
import com.zenriro.teacherscorner.utility.PrefsHelper;
import com.zenriro.teacherscorner.utility.TeacherListCache;
import com.zenriro.teacherscorner.utility.UserSession;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import stubs.Http;
import stubs.StandIns;

/** The start-up and account jobs, run from their screens against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Five permissions; the denial arrays passed to onRequestPermissionsResult below hold five
     * entries to match, each -1, which is PackageManager.PERMISSION_DENIED.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Static counter shared across all tests, bumped on each newMobile call so two numbers made in
     * the same microsecond still differ.
     */
    private static int serial;
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs once for the class, so every test shares the same servers and whatever accounts earlier
     * tests registered there; unique usernames and mobiles keep tests apart.
     */
    @BeforeClass
    public static void standIns() throws Exception {
        StandIns.startAll();
    }

    /**
     * Runs before each test, so a test that denies permissions or leaves a session behind does not
     * affect the next one.
     */
    @Before
    public void permissionsGrantedNoSession() {
        shadowOf(app).grantPermissions(PERMISSIONS);
        noSession();
    }

    private void noSession() {
        // The prefs singleton is initialised with this application before clearing, so clear acts
        // on this app's stored session.
        PrefsHelper prefs = PrefsHelper.getInstance();
        prefs.init(app);
        prefs.clear();
    }

    @Test
    public void newTeacherRegistersWithOtpAndReachesActivationForm() {
        // nanoTime modulo 1000000 gives a suffix from 0 to 999999, for example "asha482913", so
        // repeated runs against the shared server rarely reuse a name.
        String username = "asha" + System.nanoTime() % 1000000;
        Intent next = register(username, newMobile(), "Abc@123");

        assertEquals(ActivationFormActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(UserSession.getTeacherId(app) > 0);
        assertEquals(username, UserSession.getUserId(app));
        assertEquals(0, (int) UserSession.getFormId(app));
    }

    @Test
    public void loginRefusesEmptyUsernameAndWrongPasswordThenOpensActivationForm() {
        String username = "ravi" + System.nanoTime() % 1000000;
        register(username, newMobile(), "Abc@123");
        noSession();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        login.passwordField.setText("Abc@123");
        // With the username left empty, the click is refused on the field itself before any
        // request, as the error text shows.
        login.loginButton.performClick();
        assertEquals("Username should be of min 4 letter", login.usernameField.getError().toString());

        login.usernameField.setText(username);
        login.passwordField.setText("Wrong@123");
        login.loginButton.performClick();
        // A wrong password produces a toast, and the next assertion confirms that no screen was
        // started.
        await(() -> "Invalid username or password".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).peekNextStartedActivity());

        login.passwordField.setText("Abc@123");
        login.loginButton.performClick();
        assertEquals(ActivationFormActivity.class.getName(), awaitNext(login).getComponent().getClassName());
        assertEquals(0, (int) UserSession.getFormId(app));
    }

    @Test
    public void activationFormCascadesUploadsCroppedPhotoSubmitsAndLogsOut() throws Exception {
        String username = "meera" + System.nanoTime() % 1000000;
        register(username, newMobile(), "Abc@123");
        ActivationFormActivity form = Robolectric.buildActivity(ActivationFormActivity.class).setup().get();
        // The country list holds one entry until the server's list arrives (compare the
        // no-countries case below), so more than one means it has loaded.
        await(() -> form.countryList.size() > 1);
        TextView name = form.findViewById(R.id.teacherName);
        assertFalse(name.isEnabled());

        // Submitting with nothing filled in stops at the email check first.
        form.findViewById(R.id.submitVerification).performClick();
        assertEquals("Please enter valid email", ShadowToast.getTextOfLatestToast());

        chooseFirstPlace(form);
        ((EditText) form.findViewById(R.id.teacherEmail)).setText("meera@school.example");
        ((EditText) form.findViewById(R.id.teacherInternetSpeed)).setText("50 Mbps");
        ((EditText) form.findViewById(R.id.teacherOccupation)).setText("Teacher");
        ((EditText) form.findViewById(R.id.teacherSpecialization)).setText("Mathematics");
        // The date of birth field opens its picker on a touch-down event rather than a click, so a
        // raw ACTION_DOWN is dispatched.
        form.findViewById(R.id.femaleRadio).performClick();
        form.findViewById(R.id.teacherDob).dispatchTouchEvent(
                MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        DatePickerDialog dob = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 4 is May: the date set is 17 May 1990.
        dob.updateDate(1990, 4, 17);
        dob.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Working hours 9:00 to 17:00, each set through its own time picker.
        pickTime(form, R.id.workFrom, 9);
        pickTime(form, R.id.workTo, 17);

        Uri picked = Uri.parse("content://gallery/photos/7");
        // The resolver query for the picked URI gets this cursor, which answers every column with
        // "portrait.png" and has rows.
        shadowOf(app.getContentResolver()).setCursor(picked, new BaseCursor() {
            @Override
            public int getColumnIndex(String column) {
                return 0;
            }

            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public String getString(int column) {
                return "portrait.png";
            }

            @Override
            public void close() {
            }
        });
        // The picked image is delivered straight to the form's result handler; the form answers by
        // starting UCropActivity, as asserted next.
        form.onActivityResult(1256, Activity.RESULT_OK, new Intent().setData(picked));
        Intent crop = shadowOf(form).getNextStartedActivity();
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        // The crop intent names the file it expects back; the test writes the bundled teacher_logo
        // image there to act as the cropped picture.
        File photo = new File(((Uri) crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI)).getPath());
        try (InputStream in = app.getResources().openRawResource(R.drawable.teacher_logo)) {
            Files.copy(in, photo.toPath());
        }
        // The crop screen's result; the image view reads it as a stream (the host decodes no file descriptors).
        Uri cropped = new Uri.Builder().scheme("content").authority("crop").path(photo.getPath()).build();
        // The cropped URI is served as a stream opened on that file.
        shadowOf(app.getContentResolver()).registerInputStream(cropped, new FileInputStream(photo));
        // receiveResult matches the crop intent started above, so the form's handler for that
        // request runs with the cropped URI.
        shadowOf(form).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
        await(() -> "Image uploaded successfully".equals(ShadowToast.getTextOfLatestToast()));

        form.findViewById(R.id.submitVerification).performClick();
        // The submit reply arrives asynchronously and then shows an AlertDialog; its positive
        // button logs out to LoginActivity and the stored teacher id becomes -1.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(), awaitNext(form).getComponent().getClassName());
        assertEquals(-1L, (long) UserSession.getTeacherId(app));
    }

    @Test
    public void activationFormKeepsLocationChoicesInStepWhenTheListsCannotBeLoaded() throws Exception {
        register("lata" + System.nanoTime() % 1000000, newMobile(), "Abc@123");
        // Saved so the finally block can restore the URL the other tests use.
        String lists = System.getProperty(StandIns.EDU_URL);
        // Answers every request with HTTP 503, so any list the form fetches from it fails.
        HttpServer down = Http.start(exchange -> Http.sendText(exchange, 503, "down"));
        try {
            System.setProperty(StandIns.EDU_URL, Http.base(down) + "/");
            ActivationFormActivity noCountries = Robolectric.buildActivity(ActivationFormActivity.class).setup().get();
            await(() -> "No Country Available".equals(ShadowToast.getTextOfLatestToast()));
            // With countries unavailable, the list keeps only its single initial entry.
            assertEquals(1, noCountries.countryList.size());

            System.setProperty(StandIns.EDU_URL, lists);
            ActivationFormActivity form = Robolectric.buildActivity(ActivationFormActivity.class).setup().get();
            await(() -> form.countryList.size() > 1);
            chooseFirstPlace(form);
            ((EditText) form.findViewById(R.id.teacherEmail)).setText("lata@school.example");

            // The lists break again after a full country, state and city choice, so the next
            // selection's fetch fails.
            System.setProperty(StandIns.EDU_URL, Http.base(down) + "/");
            // Clears earlier toasts so the await cannot match a message shown before the
            // selection.
            ShadowToast.reset();
            select(form, R.id.state, 2);
            await(() -> "No State Available".equals(ShadowToast.getTextOfLatestToast()));
            form.findViewById(R.id.submitVerification).performClick();
            // Changing the state with its city list unavailable leaves no city chosen, so submit
            // stops at the city check.
            assertEquals("Please select city", ShadowToast.getTextOfLatestToast());

            ShadowToast.reset();
            select(form, R.id.country, 2);
            // Changing the country with its state list unavailable clears the state choice too, so
            // submit now stops at the state check.
            await(() -> "No State Available".equals(ShadowToast.getTextOfLatestToast()));
            form.findViewById(R.id.submitVerification).performClick();
            assertEquals("Please select state", ShadowToast.getTextOfLatestToast());
        } finally {
            System.setProperty(StandIns.EDU_URL, lists);
            down.stop(0);
        }
    }

    @Test
    public void splashRoutesByStoredSession() throws Exception {
        // With no stored session the splash routes to the permission gate.
        assertEquals(PermissionActivity.class.getName(), startApp().getComponent().getClassName());

        String username = "kiran" + System.nanoTime() % 1000000;
        register(username, newMobile(), "Abc@123");
        assertEquals(ActivationFormActivity.class.getName(), startApp().getComponent().getClassName());

        // Submits the activation form through the API client directly, so the account reaches the
        // state where login shows a dialog instead of opening a screen.
        BaseResponse submitted = ApiClients.getCachedRetrofit().create(ApiService.class)
                .submitActivationForm(UserSession.getTeacherId(app), new TeacherProfile()).execute().body();
        assertEquals(1, (int) submitted.getStatus());
        // login returns null here because it stopped on an AlertDialog rather than a started
        // activity.
        assertNull(login(username, "Abc@123"));
        ShadowDialog.reset();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // While the splash's dialog is up, no screen is started; only its positive button moves on
        // to LoginActivity.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveBtn).performClick();
        assertEquals(LoginActivity.class.getName(), awaitNext(splash).getComponent().getClassName());

        // Once StandIns marks the teacher active, both login and the splash route to MainActivity.
        StandIns.activateTeacher(username);
        assertEquals(MainActivity.class.getName(), login(username, "Abc@123").getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), startApp().getComponent().getClassName());
    }

    @Test
    public void splashRoutesWhenTheAddressLookupFailsOrAnswersWithoutAnAddress() throws Exception {
        String lookup = System.getProperty(StandIns.IP_URL);
        // Started and stopped at once, so its port refuses connections and the address lookup
        // fails outright.
        HttpServer closed = Http.start(exchange -> { });
        closed.stop(0);
        // Answers with an empty JSON object, so the lookup succeeds but carries no address.
        HttpServer noAddress = Http.start(exchange -> Http.sendJson(exchange, 200, "{}"));
        try {
            System.setProperty(StandIns.IP_URL, Http.base(closed) + "/");
            // In both cases the splash still routes to the permission gate.
            assertEquals(PermissionActivity.class.getName(), startApp().getComponent().getClassName());
            System.setProperty(StandIns.IP_URL, Http.base(noAddress) + "/");
            assertEquals(PermissionActivity.class.getName(), startApp().getComponent().getClassName());
        } finally {
            System.setProperty(StandIns.IP_URL, lookup);
            // Only noAddress needs stopping; closed was stopped when it was made.
            noAddress.stop(0);
        }
    }

    @Test
    public void permissionGateOpensLoginOnceAllAreGrantedAndExitsWhenRefused() {
        PermissionActivity gate = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        // With all permissions already granted, the gate moves on to LoginActivity.
        assertEquals(LoginActivity.class.getName(), awaitNext(gate).getComponent().getClassName());

        shadowOf(app).denyPermissions(PERMISSIONS);
        PermissionActivity refused = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        // Delivers a refusal of all five permissions to the gate's result handler.
        refused.onRequestPermissionsResult(15687, PERMISSIONS, new int[]{-1, -1, -1, -1, -1});
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Lets the negative button's effect run on the main looper before checking that the gate
        // is finishing.
        idle();
        assertTrue(refused.isFinishing());

        PermissionActivity askedAgain = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        for (String permission : PERMISSIONS) {
            // With a rationale to show for each permission, the refusal leads to a dialog offering
            // to ask again.
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        ShadowDialog.reset();
        askedAgain.onRequestPermissionsResult(15687, PERMISSIONS, new int[]{-1, -1, -1, -1, -1});
        // Exactly one dialog after the reset, so the refusal produced a single prompt.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button asks for all five permissions again.
        assertEquals(PERMISSIONS.length, shadowOf(askedAgain).getLastRequestedPermission().requestedPermissions.length);
    }

    @Test
    public void termsShowTheBundledPageForTheStoredCountry() throws Exception {
        TermsActivity terms = Robolectric.buildActivity(TermsActivity.class).setup().get();
        WebView page = terms.findViewById(R.id.webView);
        // With preferences cleared, the terms screen loads the usa asset page.
        assertEquals("file:///android_asset/terms_conditionusa.html", shadowOf(page).getLastLoadedUrl());
        assertNotNull(app.getAssets().open("terms_conditionusa.html"));
        assertNotNull(app.getAssets().open("terms_conditionother.html"));
    }

    @Test
    public void registrationTakesCountryCodesThatArriveLateAndStaysOpenBehindTheTerms() throws Exception {
        // Fetches the codes from the shared server before EDU_URL is swapped, so the slow server
        // can replay the same body.
        String codes = new String(new URL(System.getProperty(StandIns.EDU_URL) + "country/codes").openStream()
                .readAllBytes(), StandardCharsets.UTF_8);
        // An empty cache makes the registration screen fetch the codes itself.
        TeacherListCache.getInstance().setCountryCodes(new ArrayList<>());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.registerLink.performClick();
        Intent toRegistration = awaitNext(login);
        String lists = System.getProperty(StandIns.EDU_URL);
        CountDownLatch answer = new CountDownLatch(1);
        // Each request blocks on the latch, so the reply is held until the test releases it.
        HttpServer slow = Http.start(exchange -> {
            try {
                answer.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            Http.sendJson(exchange, 200, codes);
        });
        TeacherRegistrationActivity reg;
        try {
            System.setProperty(StandIns.EDU_URL, Http.base(slow) + "/");
            reg = Robolectric.buildActivity(TeacherRegistrationActivity.class, toRegistration).setup().get();
            // The screen is built and runs 400 ms of looper time before the codes arrive, covering
            // a list that fills in after creation.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            answer.countDown();
            TeacherRegistrationActivity shown = reg;
            await(() -> !shown.countries.isEmpty());
        } finally {
            // Releases the latch again in case a failure skipped the first release, so the server
            // thread is not left waiting; an extra countDown on a zero latch does nothing.
            answer.countDown();
            System.setProperty(StandIns.EDU_URL, lists);
            slow.stop(0);
        }
        // After the late load the first country is selected.
        assertEquals(0, reg.countrySpinner.getSelectedItemPosition());
        assertEquals(reg.countries.get(0), reg.countrySpinner.getSelectedItem());

        reg.termsText.performClick();
        assertEquals(TermsActivity.class.getName(), awaitNext(reg).getComponent().getClassName());
        // Opening the terms leaves the registration screen open.
        assertFalse(reg.isFinishing());
    }

    @Test
    public void forgotPasswordChangesThePasswordUsedAtNextLogin() {
        String username = "uma" + System.nanoTime() % 1000000;
        String mobile = newMobile();
        register(username, mobile, "Abc@123");
        noSession();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.forgotPasswordLink.performClick();
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class, awaitNext(login)).setup().get();
        // Waits until the country codes have loaded and the first is selected.
        await(() -> forgot.countrySpinner.getSelectedItemPosition() == 0);
        forgot.mobileField.setText(mobile);
        forgot.usernameField.setText(username);
        forgot.passwordField.setText("New@4567");
        forgot.confirmPasswordField.setText("New@4567");
        forgot.otpButton.performClick();
        // The OTP is looked up under the first country's phone code followed by the mobile, the
        // same key the screen sent it to.
        OtpScreenActivity otp = verifyOtp(awaitNext(forgot), forgot.countryList.get(0).getPhoneCode() + mobile);
        assertEquals(LoginActivity.class.getName(), awaitNext(otp).getComponent().getClassName());
        assertEquals("Your password has been changed successfully.", ShadowToast.getTextOfLatestToast());

        login.passwordField.setText("Abc@123");
        login.usernameField.setText(username);
        login.loginButton.performClick();
        // The old password is now refused on the login screen still open from before.
        await(() -> "Invalid username or password".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(ActivationFormActivity.class.getName(), login(username, "New@4567").getComponent().getClassName());
    }

    @Test
    public void forgotUsernameShowsTheStoredUsername() {
        String username = "dev" + System.nanoTime() % 1000000;
        String mobile = newMobile();
        register(username, mobile, "Abc@123");
        noSession();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.forgotUsernameLink.performClick();
        ForgotUserNameActivity forgot = Robolectric.buildActivity(ForgotUserNameActivity.class, awaitNext(login)).setup().get();
        await(() -> forgot.countrySpinner.getSelectedItemPosition() == 0);
        forgot.mobileField.setText(mobile);
        forgot.otpButton.performClick();
        // Cleared so the await below only sees the dialog opened after the OTP check.
        ShadowDialog.reset();
        verifyOtp(awaitNext(forgot), forgot.countryList.get(0).getPhoneCode() + mobile);

        // Waits for a dialog that has the message view, so an unrelated dialog does not satisfy
        // it.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message) != null);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertEquals("Your username is: " + username,
                ((TextView) shown.findViewById(R.id.dialog_message)).getText().toString());
    }

    /** Starts the app at its splash and returns the screen it routes to; the country codes are loaded by then. */
    private Intent startApp() {
        // Builds the splash activity and waits for the screen it starts.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = awaitNext(splash);
        // Registration screens read country codes from TeacherListCache, so callers rely on this
        // wait before registering.
        await(() -> !TeacherListCache.getInstance().getCountryCodes().isEmpty());
        return next;
    }

    /** Registers through the login, registration and OTP screens; returns the screen opened after it. */
    private Intent register(String username, String mobile, String password) {
        // Run first so the country codes are cached before the registration spinner is checked.
        startApp();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.registerLink.performClick();
        TeacherRegistrationActivity reg = Robolectric.buildActivity(TeacherRegistrationActivity.class, awaitNext(login))
                .setup().get();
        await(() -> reg.countrySpinner.getSelectedItemPosition() == 0);
        reg.fullNameInput.setText("Test Teacher");
        reg.mobileInput.setText(mobile);
        reg.userNameInput.setText(username);
        reg.passwordInput.setText(password);
        reg.verifyUserText.performClick();
        // The username field turns disabled once the username check succeeds; sending the OTP
        // before that would not get past it.
        await(() -> !reg.userNameInput.isEnabled());
        reg.sendOtpButton.performClick();
        // Waits for the OTP screen, verifies the code, then returns the intent the OTP screen
        // starts, such as ActivationFormActivity.
        return awaitNext(verifyOtp(awaitNext(reg), reg.countries.get(0).getPhoneCode() + mobile));
    }

    /** Enters the OTP the stand-in sent to the phone on the OTP screen the intent opens. */
    private OtpScreenActivity verifyOtp(Intent otpIntent, String phone) {
        assertEquals(OtpScreenActivity.class.getName(), otpIntent.getComponent().getClassName());
        OtpScreenActivity otp = Robolectric.buildActivity(OtpScreenActivity.class, otpIntent).setup().get();
        ((EditText) otp.findViewById(R.id.et_otp)).setText(StandIns.otp(phone));
        otp.verifyButton.performClick();
        return otp;
    }

    /**
     * Logs in on a fresh screen and returns the intent it starts, or null when it shows an
     * AlertDialog instead.
     */
    private Intent login(String username, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.usernameField.setText(username);
        login.passwordField.setText(password);
        // Cleared so a dialog left by an earlier step cannot end the wait early.
        ShadowDialog.reset();
        login.loginButton.performClick();
        await(() -> shadowOf(login).peekNextStartedActivity() != null
                || ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // getNextStartedActivity returns null when the wait ended on the dialog.
        return shadowOf(login).getNextStartedActivity();
    }

    private static String newMobile() {
        // Always ten digits starting with 9: for example nanoTime/1000 of 123456789012 plus serial
        // 1 gives 123456789013, modulo 1000000000 is 456789013, so 9456789013.
        return String.valueOf(9000000000L + (System.nanoTime() / 1000 + ++serial) % 1000000000L);
    }

    private static void select(Activity form, int spinnerId, int position) {
        android.widget.Spinner spinner = form.findViewById(spinnerId);
        spinner.setSelection(position);
        // Lets the spinner's selection listener run on the main looper.
        idle();
    }

    /** Chooses the first country, then its first state and that state's first city, as each list loads. */
    private static void chooseFirstPlace(ActivationFormActivity form) {
        // Position 1 is the first entry after the single one each list holds before loading; each
        // next list is awaited before selecting in it.
        select(form, R.id.country, 1);
        await(() -> form.stateList.size() > 1);
        select(form, R.id.state, 1);
        await(() -> form.cityList.size() > 1);
        select(form, R.id.city, 1);
    }

    private static void pickTime(Activity form, int fieldId, int hour) {
        // A click on the field opens a TimePickerDialog; minutes are always set to 0.
        form.findViewById(fieldId).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, 0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static Intent awaitNext(Activity activity) {
        // peek leaves the intent in place while waiting; get then removes it, so the next call
        // sees only later starts.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void idle() {
        // Advances the main looper's clock by 100 ms, running any delayed tasks that fall due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Runs the main looper (clock included) until the condition holds: server replies arrive on it. */
    private static void await(BooleanSupplier condition) {
        // 20 seconds of real time before the test fails with "timed out".
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            idle();
            try {
                // A short real sleep gives the HTTP threads time to answer and post their
                // callbacks onto the looper.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
