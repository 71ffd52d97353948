/*
 * Collects a teacher's activation details, checks them and posts them as a TeacherProfile, with a
 * separate profile-photo flow. onCreate fills the fixed option lists, wires the widgets and starts
 * the country fetch. Picking a country or state in onItemSelected clears the lower lists, reseeds
 * their placeholder and fetches the next level. The gender, time and date-of-birth listeners set
 * flags that validateForm reads before submitActivation builds the profile from spinner positions.
 * Tapping the photo opens a chooser; the picked image is cropped by UCrop into the cache directory
 * and then uploaded as multipart form data.
 */
package com.zenriro.teacherscorner.activity.login_register;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.zenriro.teacherscorner.R;
import com.zenriro.teacherscorner.api.BaseResponse;
import com.zenriro.teacherscorner.api2.Country;
import com.zenriro.teacherscorner.api2.CountryListResponse;
import com.zenriro.teacherscorner.api2.NamedItem;
import com.zenriro.teacherscorner.api2.NamedItemListResponse;
import com.zenriro.teacherscorner.api2.State;
import com.zenriro.teacherscorner.api2.StateListResponse;
import com.zenriro.teacherscorner.model2.TeacherProfile;
import com.zenriro.teacherscorner.binding.ActivityActivationFormBinding;
import com.zenriro.teacherscorner.utility.ApiClients;
import com.zenriro.teacherscorner.utility.ApiService;
import com.zenriro.teacherscorner.utility.AppLog;
import com.zenriro.teacherscorner.utility.DeviceIdUtils;
import com.zenriro.teacherscorner.utility.DialogHelper;
import com.zenriro.teacherscorner.utility.LoadingDialog;
import com.zenriro.teacherscorner.utility.LogoutTask;
import com.zenriro.teacherscorner.utility.UserSession;
import com.yalantis.ucrop.UCrop;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivationFormActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    private static final String TAG = ActivationFormActivity.class.getSimpleName();


    /**
     * Set in onCreate; every view in this class is reached through it.
     */
    ActivityActivationFormBinding binding;
    public StringSpinnerAdapter educationAdapter;
    public StringListAdapter internetAdapter;
    public LabelAdapter cityAdapter;

    public OptionAdapter countryAdapter;
    public NamedItemAdapter stateAdapter;

    /**
     * Holds "male" or "female" once a radio button is clicked and is null before that;
     * validateForm guards this through isGenderSelected.
     */
    public String gender;
    /**
     * Fixed options filled by populateOptions. Spinner positions index straight into these lists,
     * which have no placeholder entry.
     */
    public List<String> educationList = new ArrayList<>(0);
    public List<String> internetList = new ArrayList<>(0);

    /**
     * Index 0 holds the placeholder "Select Country" with id -1, added in onCreate, and fetched
     * countries follow it, so a spinner position equals a list index.
     */
    public List<Country> countryList = new ArrayList<>(0);
    /**
     * Once a country is chosen, index 0 holds the placeholder "Select State" with id -1 and
     * fetched states are appended after it.
     */
    public List<State> stateList = new ArrayList<>(0);

    /**
     * Laid out the same way for cities, seeded with "Select City" when a state is chosen.
     */
    public List<NamedItem> cityList = new ArrayList<>(0);

    public ArrayList<?> placeholderList = new ArrayList<>(0);
    /**
     * Shared with the date picker: it gives the dialog its starting date and keeps the last picked
     * date.
     */
    final Calendar calendar = Calendar.getInstance();
    /**
     * Set to true by the gender and time listeners and read by validateForm; nothing resets them
     * afterwards.
     */
    Boolean isGenderSelected = false, isStartTimeSet = false, isEndTimeSet = false;

    /**
     * Recomputed every time a birth date is picked; validateForm blocks submission while it is
     * false.
     */
    Boolean isAdult = false;

    /**
     * Created lazily by showProgress and reused for every fetch and for the form submission.
     */
    private LoadingDialog progressDialog;

    /**
     * While these flags stay false as initialised, startCrop applies neither the aspect ratio nor
     * the size limit below; those numbers only take effect when a flag is true.
     */
    private boolean aspectRatioSet = false;
    private boolean maxSizeSet = false;
    private int aspectX = 16;
    private int aspectY = 9;
    private int maxWidth = 1000;
    private int maxHeight = 1000;
    /**
     * Passed to UCrop as the compression quality of the output image.
     */
    private int compressionQuality = 80;

    private void openLogin(View view) {
        startActivity(new Intent(ActivationFormActivity.this, LoginActivity.class));
    }

    /**
     * Uses ACTION_GET_CONTENT limited to image MIME types and wraps it in a chooser; request code
     * 1256 is the value onActivityResult checks before it starts cropping.
     */
    private void openImagePicker(View view) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1256);
    }

    /**
     * Queries the content provider for the Uri, reads the DISPLAY_NAME column of the first row and
     * closes the cursor before returning the name.
     */
    private static String getFileName(ContentResolver contentResolver, Uri uri) {
        Cursor returnCursor =
                contentResolver.query(uri, null, null, null, null);
        int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        returnCursor.moveToFirst();
        String name = (returnCursor.getString(nameIndex));
        returnCursor.close();
        return name;
    }


    /**
     * Returns true only when the file's canonical parent is exactly the cache directory. Canonical
     * paths resolve ".." segments and links, and an IOException counts as outside.
     */
    private boolean isInsideCacheDir(File file) {
        try {
            File base = getCacheDir().getCanonicalFile();
            return base.equals(file.getCanonicalFile().getParentFile());
        } catch (IOException e) {
            return false;
        }
    }

    private void startCrop(@NonNull Uri uri) {
        // File.getName keeps only the last path segment of the display name, so "a/b.jpg" becomes
        // "b.jpg".
        String destinationFileName = new File(getFileName(getContentResolver(), uri)).getName();

        File destinationFile = new File(getCacheDir(), destinationFileName);
        // Skips cropping entirely when the resolved target would sit anywhere other than directly
        // inside the cache directory.
        if (!isInsideCacheDir(destinationFile)) {
            return;
        }

        Uri destinationUri = Uri.fromFile(destinationFile);

        UCrop.Options options = new UCrop.Options();
        options.setCompressionQuality(compressionQuality);
        options.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        options.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        options.setActiveWidgetColor(ContextCompat.getColor(this, R.color.colorPrimary));

        if (aspectRatioSet) {
            options.withAspectRatio(aspectX, aspectY);
        }

        // Setting maximum output size
        if (maxSizeSet) {
            options.withMaxResultSize(maxWidth, maxHeight);
        }

        // Call UCrop.of method with source and destination uri
        UCrop.of(uri, destinationUri)
                .withOptions(options)
                .start(this);
    }

    /**
     * A null Intent goes to the cancel handler; otherwise UCrop.getOutput pulls out the Uri of the
     * cropped file.
     */
    private void handleCropResult(Intent result) {
        if (result == null) {
            handleCropCanceled();
            return;
        }
        handleCroppedImage(UCrop.getOutput(result));
    }

    private void handleCropCanceled() {
    }

    /**
     * Shows the cropped image at once and uploads it from its file path, so the image view changes
     * before the server answers.
     */
    private void handleCroppedImage(@NonNull Uri croppedImageURI) {
        AppLog.logDebug("PATHH", croppedImageURI.getPath());
        binding.userImage.setImageURI(croppedImageURI);
        File croppedFile = new File(croppedImageURI.getPath());
        uploadImage(croppedFile);
    }

    private void uploadImage(File file) {

        String fileName = file.getName();
        // Takes the text after the last dot: "photo.jpg" gives "jpg" and so the type "image/jpg".
        // With no dot, lastIndexOf returns -1, the +1 makes it 0 and the whole name is used.
        String fileType = fileName.substring(fileName.lastIndexOf(".") + 1);

        Log.d("Name", fileName);

        MediaType mediaType = MediaType.parse("image/" + fileType);
        RequestBody requestBody =
               RequestBody.create(mediaType, file);

        // Sent under the form field name "file", carrying the file's own name.
        MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

        // Uploads against the teacher id kept in UserSession, through the cached Retrofit client.
        ApiClients.getCachedRetrofit().create(ApiService.class).uploadProfile(UserSession.getTeacherId(this), fileToUpload)
                .enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {

                        BaseResponse responseBody = response.body();

                        if (responseBody != null) {
                            // Status 1 means success. Any other status shows the server's message,
                            // and a missing body or a transport failure shows "Please try again".
                            if (responseBody.getStatus() != null && responseBody.getStatus() == 1) {
                                Toast.makeText(getApplicationContext(), "Image uploaded successfully", Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(getApplicationContext(), responseBody.getMessage().toString(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(ActivationFormActivity.this, "Please try again", Toast.LENGTH_SHORT).show();

                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
                        Toast.makeText(ActivationFormActivity.this, "Please try again", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Request code 1256 comes from the image chooser and starts cropping. UCrop.REQUEST_CROP with
     * RESULT_OK passes the crop result on. UCrop.RESULT_ERROR logs the crop error. Every path other
     * than 1256 and a successful crop ends in handleCropCanceled.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1256) {
            if (resultCode == RESULT_OK) {
                // The picked content Uri travels in data; cropping starts only when the chooser
                // returned RESULT_OK.
                startCrop(data.getData());
            }
        } else {
            if (requestCode == UCrop.REQUEST_CROP) {
                if (resultCode == RESULT_OK) {
                    handleCropResult(data);
                    return;
                }
            }
            // Reached for every request code other than 1256, not only for crop results.
            if (resultCode == UCrop.RESULT_ERROR) {
                final Throwable cropError = UCrop.getError(data);
                Log.e(TAG, "Crop error: " + cropError);
            }
            handleCropCanceled();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activation_form);

        // Inflates the layout through data binding, so binding holds typed references to its
        // views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_activation_form);

        // Must run before the education and internet adapters are created below, since they are
        // built over these lists.
        populateOptions();

        binding.loginRedirect.setOnClickListener(this::openLogin);


        // The placeholder has to be at index 0 before the country adapter is built, so that
        // position 0 means nothing is chosen.
        Country selectOption = new Country();

        selectOption.setId(-1);
        selectOption.setName("Select Country");

        countryList.add(selectOption);

        /// intialisation
        binding.teacherName.setText(UserSession.getName(this));
        binding.teacherMobile.setText(UserSession.getMobile(this));

        // Name and mobile come from the session and are shown read-only.
        binding.teacherName.setEnabled(false);
        binding.teacherMobile.setEnabled(false);

        // All three spinners report to this activity's onItemSelected, which tells them apart by
        // view id.
        binding.country.setOnItemSelectedListener(this);
        binding.state.setOnItemSelectedListener(this);
        binding.city.setOnItemSelectedListener(this);
        educationAdapter = new StringSpinnerAdapter(this, educationList);
        binding.teacherQualification.setAdapter(educationAdapter);
        internetAdapter = new StringListAdapter(this, internetList);
        binding.teacherInternetType.setAdapter(internetAdapter);
        countryAdapter = new OptionAdapter(this, countryList);
        binding.country.setAdapter(countryAdapter);

        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                // The month index is 0-based, so day 5 with monthOfYear 2 is written as "05-03-"
                // followed by the year.
                String myFormat = "dd-MM-yyyy";
                SimpleDateFormat dateFormat = new SimpleDateFormat(myFormat, Locale.US);

                binding.teacherDob.setText(dateFormat.format(calendar.getTime()));
                DateFormat parseFormat = new SimpleDateFormat("dd-MM-yyyy");
                Date currentdate = new Date();


                AppLog.logDebug("Current Date : ", parseFormat.format(currentdate));
                // Formatting and then parsing back drops the time of day, so selected is midnight
                // of the picked day in the default time zone.
                String selectedDate = dateFormat.format(calendar.getTime());


                try {
                    Date selected = parseFormat.parse(selectedDate);
                    // the user is adult once the 18th birthday is reached
                    Calendar adultDate = Calendar.getInstance();
                    adultDate.setTime(selected);
                    adultDate.add(Calendar.YEAR, 18);
                    // Adult once birth date plus 18 years is not after now. On the 18th birthday
                    // itself that midnight already lies before the current moment, so the birthday
                    // counts.
                    if (!adultDate.getTime().after(currentdate)) {
                        isAdult = true;
                    } else {
                        isAdult = false;
                    }

                } catch (ParseException e) {
                    // A parse failure leaves isAdult at its previous value.
                    e.printStackTrace();
                }
            }

        };

        // Opens the date picker on finger down, starting from the last picked date, or from today
        // before any pick.
        binding.teacherDob.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    new DatePickerDialog(ActivationFormActivity.this, dateSetListener, calendar
                            .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                            calendar.get(Calendar.DAY_OF_MONTH)).show();
                }
                // Returning false lets the touch carry on to the field's normal handling.
                return false;
            }
        });


        binding.maleRadio.setOnClickListener(this::selectMale);
        binding.femaleRadio.setOnClickListener(this::selectFemale);
        // Submitting only runs validateForm, which sends the form when every check passes.
        binding.submitVerification.setOnClickListener(this::submitForm);
        binding.workFrom.setOnClickListener(this::pickStartTime);
        binding.workTo.setOnClickListener(this::pickEndTime);
        binding.userImage.setOnClickListener(this::openImagePicker);

        loadCountries();
    }

    private void selectMale(View view) {
        isGenderSelected = true;
        gender = "male";
    }

    private void selectFemale(View view) {
        isGenderSelected = true;
        gender = "female";
    }

    private void submitForm(View view) {

        validateForm();

    }

    private void pickStartTime(View view) {

        // Starts at 0:00 in the 12-hour view; the listener still receives the hour as a value from
        // 0 to 23.
        TimePickerDialog mTimePicker = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                isStartTimeSet = true;
                // Hour and minute are joined without padding, so 9:05 is written "9:5" and 14:30
                // is written "14:30".
                binding.workFrom.setText(selectedHour + ":" + selectedMinute);
            }
        }, 0, 0, false);
        mTimePicker.show();
    }

    private void pickEndTime(View view) {
        TimePickerDialog mTimePicker = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                isEndTimeSet = true;
                // Uses the same unpadded format as the start time; submitActivation later joins
                // the two with "-".
                binding.workTo.setText(selectedHour + ":" + selectedMinute);
            }
        }, 0, 0, false);
        mTimePicker.show();
    }


    /**
     * Choosing a real country (position > 0) clears both child lists, puts back the state
     * placeholder, sets the state and city spinners over them again and fetches states. Position 0
     * only clears the child lists. The state spinner works the same way for cities.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {

        switch (parent.getId()) {
            case R.id.country:
                if (position > 0) {
                    stateList.clear();
                    cityList.clear();
                    State selectOption = new State();

                    selectOption.setId(-1);
                    selectOption.setName("Select State");

                    stateList.add(selectOption);
                    // New adapters are built over the just-cleared lists so both spinners drop
                    // stale entries before the fetch refills them.
                    stateAdapter = new NamedItemAdapter(ActivationFormActivity.this, stateList);
                    binding.state.setAdapter(stateAdapter);
                    cityAdapter = new LabelAdapter(getApplicationContext(), cityList);
                    binding.city.setAdapter(cityAdapter);
                    // The spinner position is used directly as a countryList index, which matches
                    // because the adapter shows that list in order.
                    loadStates(countryList.get(binding.country.getSelectedItemPosition()).getId());
                } else if (position == 0) {
                    cityList.clear();
                    stateList.clear();

                }
                break;

            case R.id.state:
                if (position > 0) {
                    cityList.clear();
                    NamedItem selectOption = new NamedItem();
                    selectOption.setId(-1);
                    selectOption.setName("Select City");
                    cityList.add(selectOption);
                    cityAdapter = new LabelAdapter(getApplicationContext(), cityList);
                    binding.city.setAdapter(cityAdapter);
                    // As with countries, the state spinner position indexes stateList to find the
                    // id for the city fetch.
                    loadCities(stateList.get(binding.state.getSelectedItemPosition()).getId());


                } else if (position == 0) {

                    cityList.clear();
                }
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Maps each spinner's selected position back to its backing list, so every list must still
     * match what its spinner shows. validateForm has already ruled out position 0 for country,
     * state and city.
     */
    public void submitActivation() {

        TeacherProfile profile = new TeacherProfile();

        profile.setCity(cityList.get(binding.city.getSelectedItemPosition()).getName());
        profile.setCountry(countryList.get(binding.country.getSelectedItemPosition()).getName());
        profile.setOccupation(binding.teacherOccupation.getText().toString());
        profile.setEmail(binding.teacherEmail.getText().toString());
        profile.setDob(binding.teacherDob.getText().toString());
        profile.setQualification(educationList.get(binding.teacherQualification.getSelectedItemPosition()));
        profile.setAddress(binding.howKnowUs.getText().toString());
        profile.setInternetType(internetList.get(binding.teacherInternetType.getSelectedItemPosition()));

        profile.setState(stateList.get(binding.state.getSelectedItemPosition()).getName());

        profile.setInternetSpeed(binding.teacherInternetSpeed.getText().toString());
        profile.setExperience(binding.teacherExperience.getText().toString());
        profile.setSpecialization(binding.teacherSpecialization.getText().toString());
        profile.setOccupation(binding.teacherOccupation.getText().toString());
        // Built as "from-to", for example "9:5-17:30".
        profile.setWorkTime(binding.workFrom.getText().toString() + "-" + binding.workTo.getText().toString());
        profile.setGender(gender);

        sendActivationForm(profile);
    }

    /**
     * Shows the blocking progress dialog, posts the profile for the session's teacher id, and
     * hides the dialog in both callbacks before reporting. Only a body with status 1 gets the
     * thank-you dialog; a missing body, a missing status, any other status or a transport failure
     * all get the same "Please try again" message through DialogHelper.
     */
    public void sendActivationForm(TeacherProfile profile) {

        showProgress();

        ApiClients.getCachedRetrofit().create(ApiService.class).submitActivationForm(UserSession.getTeacherId(this), profile
        ).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {

                BaseResponse responseBody = response.body();

                hideProgress();

                if (responseBody != null && responseBody.getStatus() != null) {
                    if (responseBody.getStatus() == 1) {

                        new AlertDialog.Builder(ActivationFormActivity.this)
                                .setTitle(" Message")
                                .setMessage("Thank you, your activation form has been submitted for the verification process.")
                                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialog, int which) {
                                        // Confirming the dialog runs LogoutTask with true instead
                                        // of staying in the app.
                                        new LogoutTask(ActivationFormActivity.this, true).execute();

                                    }
                                })
                                .show();


                    } else {

                        DialogHelper.showFinishingMessage(ActivationFormActivity.this, "Message", "Please try again", 1, false);
                    }
                } else {
                    DialogHelper.showFinishingMessage(ActivationFormActivity.this, "Message", "Please try again", 1, false);
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
                hideProgress();

                DialogHelper.showFinishingMessage(ActivationFormActivity.this, "Message", "Please try again", 1, false);
            }
        });
    }

    /**
     * Called once from onCreate; each call appends the options, so a second call would list them
     * twice.
     */
    public void populateOptions() {

        educationList.add("Senior Secondary Education");
        educationList.add("Higher Secondary");
        educationList.add("Graduation");
        educationList.add("PhD");
        educationList.add("PG");
        educationList.add("Diploma");
        internetList.add("BroadBand");
        internetList.add("Public Wifi");
        internetList.add("Mobile hotspot");
        internetList.add("Dongle");

    }

    /**
     * Reuses one dialog and makes it non-cancelable, so the user cannot dismiss it while a request
     * is pending. Each caller pairs it with hideProgress in both of its callbacks.
     */
    public void showProgress() {

        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this);
        }

        progressDialog.show();
        progressDialog.setCancelable(false);

    }

    /**
     * Checks the fields in a fixed order, stops at the first failure and shows only that one
     * toast; with an empty name and a bad email, only the name error appears. Spinner position 0
     * is the placeholder, so a position of 0 or less means nothing is chosen. submitActivation is
     * called only when every check passes.
     */
    public void validateForm() {

        String email = binding.teacherEmail.getText().toString();


        Toast toast;

        if (binding.teacherName.getText().toString().trim().equalsIgnoreCase("")) {
            binding.teacherName.setError("Please enter the name");
            toast = Toast.makeText(ActivationFormActivity.this, "Please enter the name", Toast.LENGTH_SHORT);
        } else if (!DeviceIdUtils.isValidEmail(email)) {
            binding.teacherEmail.setError("Please enter valid email");
            toast = Toast.makeText(ActivationFormActivity.this, "Please enter valid email", Toast.LENGTH_SHORT);
        } else if (binding.state.getSelectedItemPosition() <= 0) {
            toast = Toast.makeText(ActivationFormActivity.this, "Please select state", Toast.LENGTH_SHORT);
        } else if (binding.country.getSelectedItemPosition() <= 0) {
            toast = Toast.makeText(ActivationFormActivity.this, "Please enter country", Toast.LENGTH_SHORT);
        } else if (binding.city.getSelectedItemPosition() <= 0) {
            toast = Toast.makeText(ActivationFormActivity.this, "Please select city", Toast.LENGTH_SHORT);
        } else if (binding.teacherInternetSpeed.getText().toString().trim().equalsIgnoreCase("")) {
            binding.teacherInternetSpeed.setError("Enter you Internet Speed");
            toast = Toast.makeText(ActivationFormActivity.this, "Enter your internet speed", Toast.LENGTH_SHORT);
        } else if (binding.teacherOccupation.getText().toString().trim().equalsIgnoreCase("")) {
            binding.teacherOccupation.setError("Enter your occupation");
            toast = Toast.makeText(ActivationFormActivity.this, "Enter your occupation", Toast.LENGTH_SHORT);
        } else if (binding.teacherSpecialization.getText().toString().trim().equalsIgnoreCase("")) {
            binding.teacherSpecialization.setError("please fill this entity");
            toast = Toast.makeText(ActivationFormActivity.this, "Please fill this entity", Toast.LENGTH_SHORT);
        } else if (!isGenderSelected) {
            toast = Toast.makeText(ActivationFormActivity.this, "Please select the gender", Toast.LENGTH_SHORT);
        } else if (!isAdult) {
            toast = Toast.makeText(ActivationFormActivity.this, "You must be above 18 to register to this app.", Toast.LENGTH_SHORT);
        } else if (!isStartTimeSet || !isEndTimeSet) {
            toast = Toast.makeText(ActivationFormActivity.this, "Please select your work time", Toast.LENGTH_SHORT);
        } else {
            submitActivation();
            return;
        }


        toast.show();
    }


    /**
     * Appends fetched cities after the placeholder that onItemSelected put at index 0 and rebinds
     * the city spinner. An empty or unsuccessful result leaves only the placeholder in place.
     */
    public void loadCities(Integer stateId) {
        showProgress();
        // The location lists come from the getEduRetrofit client, while the photo upload and the
        // form go through getCachedRetrofit.
        ApiClients.getEduRetrofit().create(ApiService.class).getCities(stateId)
                .enqueue(new Callback<NamedItemListResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<NamedItemListResponse> call, @NonNull Response<NamedItemListResponse> response) {

                        hideProgress();
                        NamedItemListResponse responseBody = response.body();

                        if (responseBody != null && responseBody.getStatus() != null && responseBody.getStatus() == 1 && responseBody.getData() != null && !responseBody.getData().isEmpty()) {
                            cityList.addAll(responseBody.getData());
                            cityAdapter = new LabelAdapter(getApplicationContext(), cityList);
                            binding.city.setAdapter(cityAdapter);
                        } else {
                            Toast.makeText(ActivationFormActivity.this, "No State Available", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<NamedItemListResponse> call, @NonNull Throwable t) {
                        hideProgress();

                        Toast.makeText(ActivationFormActivity.this, "Please try again", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Appends fetched countries after the placeholder in countryList. It builds no new adapter;
     * the one from onCreate was given this same list object.
     */
    public void loadCountries() {
        showProgress();
        ApiClients.getEduRetrofit().create(ApiService.class).getCountries()
                .enqueue(new Callback<CountryListResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<CountryListResponse> call, @NonNull Response<CountryListResponse> response) {

                        hideProgress();
                        CountryListResponse responseBody = response.body();

                        if (responseBody != null && responseBody.getStatus() != null && responseBody.getStatus() == 1 && (responseBody.getData() != null && !responseBody.getData().isEmpty())) {
                            countryList.addAll(responseBody.getData());
                        } else {

                            Toast.makeText(ActivationFormActivity.this, "No Country Available", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<CountryListResponse> call, @NonNull Throwable t) {
                        hideProgress();

                        Toast.makeText(ActivationFormActivity.this, "Please try again", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Takes the chosen country's id, appends the fetched states after the placeholder and rebinds
     * the state spinner with a fresh adapter.
     */
    public void loadStates(Integer countryId) {


        showProgress();
        ApiClients.getEduRetrofit().create(ApiService.class).getStates(countryId)
                .enqueue(new Callback<StateListResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<StateListResponse> call, @NonNull Response<StateListResponse> response) {

                        hideProgress();
                        StateListResponse responseBody = response.body();

                        if (responseBody != null && responseBody.getStatus() != null && responseBody.getStatus() == 1 && responseBody.getData() != null && !responseBody.getData().isEmpty()) {
                            stateList.addAll(responseBody.getData());
                            stateAdapter = new NamedItemAdapter(ActivationFormActivity.this, stateList);
                            binding.state.setAdapter(stateAdapter);
                        } else {

                            Toast.makeText(ActivationFormActivity.this, "No State Available", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<StateListResponse> call, @NonNull Throwable t) {
                        hideProgress();

                        Toast.makeText(ActivationFormActivity.this, "Please try again", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Expects showProgress to have created the dialog; every call in this class follows a
     * showProgress call.
     */
    public void hideProgress() {
        progressDialog.dismiss();
        progressDialog.cancel();

    }

}
