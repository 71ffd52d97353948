/*
 * Lets a teacher edit a profile that arrives as JSON in the intent, change the profile picture,
 * and send the result to the server. Opening the screen fills the form from that JSON and loads
 * countries, which in turn load states and then cities; each level is preselected by matching the
 * names saved from the profile. A chosen image is cropped with uCrop into the cache directory,
 * shown, and uploaded at once, apart from the form. Saving runs the form checks, builds a
 * TeacherProfile from the fields and the spinner lists, and opens the dashboard when the server
 * answers with status 1. One loading dialog is shared by every network call.
 */
package com.zenriro.teacherscorner.activity.profile;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ContentResolver;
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

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zenriro.teacherscorner.R;
import com.zenriro.teacherscorner.activity.dashboard.MainActivity;
import com.zenriro.teacherscorner.activity.login_register.LabelAdapter;
import com.zenriro.teacherscorner.activity.login_register.NamedItemAdapter;
import com.zenriro.teacherscorner.activity.login_register.OptionAdapter;
import com.zenriro.teacherscorner.activity.login_register.StringListAdapter;
import com.zenriro.teacherscorner.activity.login_register.StringSpinnerAdapter;
import com.zenriro.teacherscorner.binding.ActivityUpdateProfileBinding;
import com.zenriro.teacherscorner.api.BaseResponse;
import com.zenriro.teacherscorner.api2.Country;
import com.zenriro.teacherscorner.api2.CountryListResponse;
import com.zenriro.teacherscorner.api2.NamedItem;
import com.zenriro.teacherscorner.api2.NamedItemListResponse;
import com.zenriro.teacherscorner.api2.State;
import com.zenriro.teacherscorner.api2.StateListResponse;
import com.zenriro.teacherscorner.model2.TeacherProfile;
import com.zenriro.teacherscorner.api.user.UserProfile;
import com.zenriro.teacherscorner.utility.ApiClients;
import com.zenriro.teacherscorner.utility.ApiService;
import com.zenriro.teacherscorner.utility.AppLog;
import com.zenriro.teacherscorner.utility.LoadingDialog;
import com.zenriro.teacherscorner.utility.UserSession;
import com.yalantis.ucrop.UCrop;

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

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the item-selected listener for the country, state and city spinners, so picking a
 * country or a state starts the load of the next level down.
 */
public class UpdateProfileActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    private static final String TAG = UpdateProfileActivity.class.getSimpleName();
    ActivityUpdateProfileBinding binding;
    /**
     * Set only here and not read by any code in this class.
     */
    public int pageIndex = 1;
    public String gender;
    /**
     * Set by the radio handlers, but the form check tests gender instead.
     */
    Boolean genderSelected = false;
    public String picture;
    List<String> genericList = new ArrayList<>(0);
    private LoadingDialog progressDialog;

    /**
     * The 16:9 ratio below reaches the cropper only when this flag is true.
     */
    private boolean cropAspectEnabled = false;

    /**
     * The 1000 by 1000 limit below reaches the cropper only when this flag is true.
     */
    private boolean cropSizeEnabled = false;

    private int cropAspectX = 16;

    private int cropAspectY = 9;

    private int cropMaxWidth = 1000;

    private int cropMaxHeight = 1000;
    /**
     * Passed to uCrop as the compression quality for the saved crop, on a 0 to 100 scale.
     */
    private int compressionQuality = 80;
    /**
     * Shared by the date picker. It keeps the last date chosen, so the picker reopens on that date
     * and not on today.
     */
    final Calendar calendar = Calendar.getInstance();
    private boolean fromTimeSet = false;
    private boolean toTimeSet = false;
    /**
     * Becomes true when a chosen birth date is at least 18 years back, or when a stored profile is
     * loaded. validateForm submits only while it is true.
     */
    private boolean isAdult = false;
    /**
     * These names come from the loaded profile. They are kept until the country, state and city
     * lists arrive from the server and are then matched against them to preselect the spinners.
     */
    String countryName;
    String stateName;
    String cityName;
    /**
     * The adapters are built over these same list objects, so a spinner's position is an index
     * into its list. The lists are changed in place rather than replaced.
     */
    public List<String> qualificationList = new ArrayList<>(0);
    public List<String> internetTypeList = new ArrayList<>(0);
    public List<Country> countryList = new ArrayList<>(0);
    public List<State> stateList = new ArrayList<>(0);
    public List<NamedItem> cityList = new ArrayList<>(0);
    String internetType;
    String qualification;
    public StringSpinnerAdapter qualificationAdapter;
    public StringListAdapter internetTypeAdapter;
    public OptionAdapter countryAdapter;
    public NamedItemAdapter stateAdapter;
    public LabelAdapter cityAdapter;

    /**
     * Opens the system content picker. On RESULT_OK the chosen image's URI goes to the cropper,
     * and a cancelled pick does nothing.
     */
    ActivityResultLauncher<Intent> imagePickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Uri resultUri = result.getData().getData();
                        startCrop(resultUri);
                    }
                }
            });

    private void closeActivity(View view) {
        finish();
    }

    private void onSaveClicked(View view) {
        validateForm();
    }

    private void onFromTimeClicked(View view) {
        TimePickerDialog mTimePicker;
        mTimePicker = new TimePickerDialog(UpdateProfileActivity.this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                fromTimeSet = true;
                // Minutes are not zero-padded, so 9:05 shows as "9:5". The hour is on the 0–23
                // scale even though the dialog shows a 12-hour clock.
                binding.workFrom.setText(selectedHour + ":" + selectedMinute);
            }
        }, 0, 0, false);
        mTimePicker.show();
    }

    private void onToTimeClicked(View view) {
        TimePickerDialog mTimePicker;
        mTimePicker = new TimePickerDialog(UpdateProfileActivity.this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                toTimeSet = true;
                binding.workTo.setText(selectedHour + ":" + selectedMinute);
            }
        }, 0, 0, false);
        mTimePicker.show();
    }

    /**
     * Reads the DISPLAY_NAME column from the first row the content resolver returns for the URI.
     * That name is what the cropped copy is saved under.
     */
    private static String getFileName(ContentResolver contentResolver, Uri imageUri) {
        String fileName = null;

        Cursor returnCursor = contentResolver.query(imageUri, null, null, null, null);
        int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        returnCursor.moveToFirst();
        fileName = returnCursor.getString(nameIndex);
        returnCursor.close();
        return fileName;
    }

    private void showSelectedImage(Uri imageUri) {
        String path = imageUri.getPath();
        File profileImageFile = new File(path);
        binding.userImage.setImageURI(imageUri);
        uploadProfilePicture(profileImageFile);
    }

    /**
     * Builds a multipart part named "file" whose media type comes from the file's extension. It
     * then posts the part with the current teacher id.
     */
    private void uploadProfilePicture(File profileImage) {
        String name = profileImage.getName();
        // Everything after the last dot, so "photo.jpg" gives "jpg" and the type "image/jpg". A
        // name with no dot gives index -1 + 1 = 0, so the whole name is used.
        String fileExtension = name.substring(name.lastIndexOf(".") + 1);
        Log.d("Name", name);
        MediaType mediaType = MediaType.parse("image/" + fileExtension);
        RequestBody requestFile = RequestBody.create(mediaType, profileImage);
        MultipartBody.Part uploadedImage = MultipartBody.Part.createFormData("file", profileImage.getName(), requestFile);
        ApiService service = ApiClients.getCachedRetrofit().create(ApiService.class);
        service.uploadProfile(UserSession.getTeacherId(UpdateProfileActivity.this), uploadedImage).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                Toast toast = null;
                BaseResponse baseResponse = response.body();
                if (baseResponse != null) {
                    // A missing status counts as failure, and the server's own message is then
                    // shown.
                    if (baseResponse.getStatus() == null || baseResponse.getStatus() != 1) {
                        toast = Toast.makeText(getApplicationContext(), baseResponse.getMsg().toString(), Toast.LENGTH_SHORT);
                    } else {
                        toast = Toast.makeText(getApplicationContext(), "Picture uploaded successfully", Toast.LENGTH_SHORT);
                    }
                } else {
                    toast = Toast.makeText(UpdateProfileActivity.this, "Please try again", Toast.LENGTH_SHORT);
                }
                toast.show();
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                Toast.makeText(UpdateProfileActivity.this, "Please try again", Toast.LENGTH_SHORT).show();
            }
        });


    }

    /**
     * Copies the picked image through uCrop into the app cache, under the source's display name.
     * uCrop is started with the older startActivityForResult path, so its result comes back in
     * onActivityResult and not through imagePickerLauncher.
     */
    private void startCrop(@NonNull Uri source) {

        // getName keeps only the last path segment, so a display name such as "a/b.jpg" becomes
        // "b.jpg".
        String fileName = new File(getFileName(getContentResolver(), source)).getName();
        File imageFile = new File(getCacheDir(), fileName);
        // The target has to sit directly in the cache directory. A name such as ".." resolves to a
        // different parent, and then nothing is cropped.
        if (!isInsideCacheDir(imageFile)) {
            return;
        }
        Uri destination = Uri.fromFile(imageFile);

        UCrop.Options options = new UCrop.Options();

        options.setCompressionQuality(compressionQuality);

        options.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        options.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        options.setActiveWidgetColor(ContextCompat.getColor(this, R.color.colorPrimary));

        if (cropAspectEnabled) {
            options.withAspectRatio(cropAspectX, cropAspectY);
        }

        if (cropSizeEnabled) {
            options.withMaxResultSize(cropMaxWidth, cropMaxHeight);
        }

        UCrop.of(source, destination).withOptions(options).start(UpdateProfileActivity.this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picture is shown and uploaded once the cropper has written it.
        if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK) {
            showSelectedImage(UCrop.getOutput(data));
        }
    }

    /**
     * Compares canonical paths, so "." and ".." segments and symbolic links are resolved before
     * the check. An IOException while resolving counts as outside.
     */
    private boolean isInsideCacheDir(File file) {
        try {
            File parent = file.getCanonicalFile().getParentFile();
            return parent != null && parent.equals(getCacheDir().getCanonicalFile());
        } catch (IOException e) {
            return false;
        }
    }

    private void onMaleSelected(View view) {
        this.genderSelected = true;
        this.gender = "male";
    }

    private void onFemaleSelected(View view) {
        this.genderSelected = true;
        this.gender = "female";
    }

    private void openImagePicker(View view) {
        Intent pictureIntent = new Intent();
        pictureIntent.setType("image/*");
        pictureIntent.setAction(Intent.ACTION_GET_CONTENT);
        imagePickerLauncher.launch(pictureIntent);
    }

    /**
     * Same picker as openImagePicker, bound to the separate select-image button.
     */
    private void openImagePickerFromButton(View view) {
        Intent pictureIntent = new Intent();
        pictureIntent.setType("image/*");
        pictureIntent.setAction(Intent.ACTION_GET_CONTENT);
        imagePickerLauncher.launch(pictureIntent);
    }

    /**
     * Builds the update request. The user id and the how-did-you-hear answer are read again from
     * the intent JSON, and every other value comes from the form widgets and the spinner lists.
     */
    public void submitProfile() {
        Gson gson = new Gson();
        String jsonData = getIntent().getStringExtra("resposeData");
        UserProfile data = gson.fromJson(jsonData, UserProfile.class);
        TeacherProfile profile = new TeacherProfile();
        profile.setId(data.getUserId());
        profile.setGender(this.gender);
        profile.setName(binding.teacherName.getText().toString());
        profile.setDob(binding.teacherAge.getText().toString());
        profile.setBio(binding.teacherBio.getText().toString());
        profile.setEmail(binding.teacherEmail.getText().toString());
        profile.setUsername(binding.teacherUsername.getText().toString());
        // The email is set twice from the same field, so the second call has no effect.
        profile.setEmail(binding.teacherEmail.getText().toString());
        // Each selected spinner position is used as an index into the list behind that spinner's
        // adapter. The adapters are built over these same list instances, so positions and list
        // entries stay in step. A state or city with no entry in its list is sent as null.
        int cityPosition = binding.city.getSelectedItemPosition();
        profile.setCity(cityPosition >= 0 && cityPosition < cityList.size() ? cityList.get(cityPosition).getName() : null);
        // Country, qualification and internet type are read without a range check. Position 0 in
        // each holds the prompt entry, so its text is what gets sent if the user never changed
        // that spinner.
        profile.setCountry(countryList.get(binding.country.getSelectedItemPosition()).getName());
        profile.setCurrentOccupation(binding.teacherOccupation.getText().toString());
        profile.setHighestQualification(qualificationList.get(binding.teacherQualification.getSelectedItemPosition()));
        profile.setYearsOfExperience(binding.teacherExperience.getText().toString());
        profile.setTypeOfInternet(internetTypeList.get(binding.teacherInternetType.getSelectedItemPosition()));
        int statePosition = binding.state.getSelectedItemPosition();
        profile.setState(statePosition >= 0 && statePosition < stateList.size() ? stateList.get(statePosition).getName() : null);
        profile.setSpeedOfInternet(binding.teacherInternetSpeed.getText().toString());
        profile.setSpecialization(binding.teacherSpecialization.getText().toString());
        profile.setHowComeToKnowZenriro(data.getHowComeToKnowZenriro());
        // Joined with "-" in the form populateForm splits on, for example "9:30" and "17:0" become
        // "9:30-17:0".
        profile.setAvailabilityTiming(binding.workFrom.getText().toString() + "-" + binding.workTo.getText().toString());
        updateProfile(profile);
    }

    /**
     * Copies the stored profile into the fields. It relies on loadQualificationAndInternetOptions
     * having filled the option lists first, because the saved qualification and internet type are
     * looked up by exact, case-sensitive equality in them.
     */
    public void populateForm(UserProfile data) {
        if (data != null) {
            binding.teacherName.setText(data.getName());
            binding.teacherUsername.setText(data.getUsername());
            binding.teacherEmail.setText(data.getEmail());
            binding.teacherAge.setText(data.getDob());
            binding.teacherBio.setText(data.getBio());
            binding.teacherOccupation.setText(data.getCurrentOccupation());
            binding.teacherInternetSpeed.setText(data.getSpeedOfInternet());
            binding.teacherSpecialization.setText(data.getSpecialization());
            binding.teacherExperience.setText(data.getYearsOfExperience());
            if (data.getAvailabilityTiming() != null) {
                // Splits on every "-", so "9:30-17:0" gives ["9:30", "17:0"]. Only the first two
                // pieces are used.
                String[] timings = data.getAvailabilityTiming().split("-");
                binding.workFrom.setText(timings[0]);
                binding.workTo.setText(timings[1]);
            }

            // Any stored gender other than "male", ignoring case, is shown as female.
            if (data.getGender().equalsIgnoreCase("male")) {
                this.gender = "male";
                binding.maleRadio.setChecked(true);
            } else {
                this.gender = "female";
                binding.femaleRadio.setChecked(true);
            }
            // A stored profile is treated as already past the age check, so it can be saved
            // without picking the date again.
            this.isAdult = true;
            this.countryName = data.getCountry();
            this.stateName = data.getState();
            this.cityName = data.getCity();
            this.internetType = data.getTypeOfInternet();
            this.qualification = data.getHighestQualification();
            if (this.internetType != null) {
                int position = this.internetTypeList.indexOf(this.internetType);
                binding.teacherInternetType.setSelection(position);
            }
            if (this.qualification != null) {
                int position = this.qualificationList.indexOf(this.qualification);
                binding.teacherQualification.setSelection(position);
            }
        }
    }

    /**
     * Appends the fixed option texts. The first entry of each list is the prompt shown at position
     * 0, and calling this twice would duplicate every entry.
     */
    public void loadQualificationAndInternetOptions() {
        this.qualificationList.add("Select Qualification");
        this.qualificationList.add("Senior Secondary Education");
        this.qualificationList.add("Higher Secondary");
        this.qualificationList.add("Graduation");
        this.qualificationList.add("PhD");
        this.qualificationList.add("PG");
        this.qualificationList.add("Diploma");
        this.internetTypeList.add("Select Internet Type");
        this.internetTypeList.add("BroadBand");
        this.internetTypeList.add("Public Wifi");
        this.internetTypeList.add("Mobile hotspot");
        this.internetTypeList.add("Dongle");
    }

    /**
     * Posts the profile under the session's teacher id. With status 1 it opens the dashboard and
     * finishes this screen. Any other status shows a retry toast, and a missing body only closes
     * the loading dialog.
     */
    public void updateProfile(TeacherProfile profile) {
        showProgress();
        ApiService service = ApiClients.getCachedRetrofit().create(ApiService.class);
        service.updateTeacher(UserSession.getTeacherId(UpdateProfileActivity.this), profile).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                hideProgress();
                BaseResponse body = response.body();
                if (body != null) {
                    if (body.getStatus() != null && body.getStatus() == 1) {
                        Toast.makeText(UpdateProfileActivity.this, "Your profile has been successfully updated", Toast.LENGTH_SHORT).show();
                        Intent dashboard = new Intent(UpdateProfileActivity.this, MainActivity.class);
                        startActivity(dashboard);
                        finish();
                    } else {
                        Toast.makeText(UpdateProfileActivity.this, "Please try again", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                Toast.makeText(UpdateProfileActivity.this, "Please try again", Toast.LENGTH_SHORT).show();
                hideProgress();
            }
        });
    }

    /**
     * The dialog is created once and reused. Calls that overlap share it, so the first response to
     * arrive dismisses it for all of them.
     */
    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this);
        }
        progressDialog.show();
        progressDialog.setCancelable(false);
    }

    /**
     * Checks gender, name, bio and date of birth in that order and reports only the first one that
     * fails. For example, with gender set and a blank name, only the name error and its toast
     * appear. If every check passes and the age is not confirmed, the age message is shown
     * instead.
     */
    public void validateForm() {
        String message = null;
        if (gender == null || gender.isEmpty()) {
            binding.maleRadio.setError("Please select the gender");
            message = "Please select the gender";
        } else if (binding.teacherName.getText().toString().trim().equalsIgnoreCase("")) {
            binding.teacherName.setError("Please enter the name");
            message = "Please enter the name";
        }  else if (binding.teacherBio.getText().toString().trim().equalsIgnoreCase("")) {
            binding.teacherBio.setError("Please enter the Bio");
            message = "Please enter your Bio";
        } else if (binding.teacherAge.getText().toString().trim().equalsIgnoreCase("")) {
            binding.teacherAge.setError("Please enter the DOB");
            message = "Please enter the DOB";
        }  else {
            if (this.isAdult) {
                this.submitProfile();
                return;
            } else {
                message = "You must be above 18 to register to this app.";
            }
        }
        Toast toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Replaces cityList with the cities of the given state, which also drops the "Select City"
     * entry added in onItemSelected. It then gives the spinner a new adapter over the list and
     * preselects the city whose name matches the saved one.
     */
    public void loadCities(Integer stateId) {

        showProgress();
        ApiService service = ApiClients.getEduRetrofit().create(ApiService.class);
        service.findCitiesByState(stateId).enqueue(new Callback<NamedItemListResponse>() {
            @Override
            public void onResponse(Call<NamedItemListResponse> call, Response<NamedItemListResponse> response) {
                hideProgress();
                NamedItemListResponse body = response.body();
                if (body != null && body.getStatus() != null && body.getStatus() == 1 && body.getData() != null && !body.getData().isEmpty()) {
                    cityList.clear();
                    cityList.addAll(body.getData());
                    cityAdapter = new LabelAdapter(UpdateProfileActivity.this, cityList);
                    binding.city.setAdapter(cityAdapter);
                    NamedItem matchingCity = null;
                    // No break, so if several names match ignoring case, the last match is the one
                    // selected.
                    for (NamedItem city : cityList) {
                        if (city.getName().equalsIgnoreCase(cityName)) {
                            matchingCity = city;
                        }
                    }
                    if (matchingCity != null) {
                        try {
                            int position = cityList.indexOf(matchingCity);
                            binding.city.setSelection(position);
                        } catch (ArrayIndexOutOfBoundsException ex) {
                            ex.printStackTrace();
                        }
                    }

                } else {
                    // An empty list, a non-1 status or a missing body all end here and leave
                    // cityList as it was.
                    Toast.makeText(UpdateProfileActivity.this, "No State Available", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<NamedItemListResponse> call, Throwable t) {
                hideProgress();
                Toast.makeText(UpdateProfileActivity.this, "Please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_update_profile);
        // String.valueOf turns a missing extra into the text "null", which Glide is then asked to
        // load.
        this.picture = String.valueOf(getIntent().getExtras().get("picture"));
        String jsonData = getIntent().getStringExtra("resposeData");
        final DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // Formatting to dd-MM-yyyy and parsing back drops the time of day, so the check
                // below compares against midnight of the chosen date.
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
                binding.teacherAge.setText(sdf.format(calendar.getTime()));
                DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                Date currentDate = new Date();
                AppLog.logDebug("Current Date : ", dateFormat.format(currentDate));
                String ageString = sdf.format(calendar.getTime());
                try {
                    Date ageDate = dateFormat.parse(ageString);
                    // eligible once the 18th birthday has been reached
                    Calendar adultDate = Calendar.getInstance();
                    adultDate.setTime(ageDate);
                    adultDate.add(Calendar.YEAR, 18);
                    // Adult when the 18th birthday is not after now. For a birth date of
                    // 15-06-2000, adultDate is 15-06-2018 00:00, and the check passes from that
                    // midnight onward.
                    if (!adultDate.getTime().after(currentDate)) {
                        isAdult = true;
                    } else {
                        isAdult = false;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

        };

        binding.teacherAge.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    new DatePickerDialog(UpdateProfileActivity.this, dateSetListener, calendar
                            .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                            calendar.get(Calendar.DAY_OF_MONTH)).show();
                }
                // Returning false lets the touch go on to the field's normal handling after the
                // picker opens.
                return false;
            }
        });

        binding.maleRadio.setOnClickListener(this::onMaleSelected);
        Glide.with(this).load(picture).placeholder(R.drawable.logo_watermark).error(R.drawable.logo_watermark).into(binding.userImage);
        binding.femaleRadio.setOnClickListener(this::onFemaleSelected);
        binding.userImage.setOnClickListener(this::openImagePicker);
        binding.selectImage.setOnClickListener(this::openImagePickerFromButton);
        binding.imageBack.setOnClickListener(this::closeActivity);
        binding.submitForm.setOnClickListener(this::onSaveClicked);
        this.loadQualificationAndInternetOptions();
        // The request is asynchronous, and Retrofit delivers its callback on the main thread after
        // onCreate returns. The "Select Country" entry added below is therefore already at
        // position 0 when the fetched countries are appended.
        this.loadCountries();
        Country country = new Country();
        // The id -1 marks the prompt entry. onItemSelected tells the prompt apart by position 0
        // for countries and by this id for states.
        country.setId(-1);
        country.setName("Select Country");
        this.countryList.add(country);
        binding.country.setOnItemSelectedListener(this);
        binding.state.setOnItemSelectedListener(this);
        binding.city.setOnItemSelectedListener(this);
        this.qualificationAdapter = new StringSpinnerAdapter(this, this.qualificationList);
        binding.teacherQualification.setAdapter(this.qualificationAdapter);
        this.internetTypeAdapter = new StringListAdapter(this, this.internetTypeList);
        binding.teacherInternetType.setAdapter(this.internetTypeAdapter);
        this.countryAdapter = new OptionAdapter(this, this.countryList);
        binding.country.setAdapter(countryAdapter);
        binding.workFrom.setOnClickListener(this::onFromTimeClicked);
        binding.workTo.setOnClickListener(this::onToTimeClicked);
        // Without profile JSON the form starts empty and isAdult stays false until a birth date is
        // picked.
        if (jsonData != null) {
            Gson gson = new Gson();
            UserProfile data = gson.fromJson(jsonData, UserProfile.class);
            this.populateForm(data);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View selectedView, int position, long id) {
        // A non-prompt country resets the states to just their prompt entry, clears the cities,
        // and loads the states of the selected country. The prompt entry at position 0 empties
        // both lists.
        switch (adapterView.getId()) {
            case R.id.country: {
                if (position > 0) {
                    stateList.clear();
                    State state = new State();
                    state.setId(-1);
                    state.setName("Select State");
                    stateList.add(state);
                    cityList.clear();
                    Integer countryId = (countryList.get(binding.country.getSelectedItemPosition())).getId();
                    loadStates(countryId);
                } else if (position == 0) {
                    stateList.clear();
                    cityList.clear();
                }

                break;
            }
            case R.id.state: {
                // The state list loses its "Select State" entry when the states arrive, so the
                // entry is told by its id: the first real state sits at position 0.
                if (stateList.get(position).getId() != -1) {
                    cityList.clear();
                    NamedItem city = new NamedItem();
                    city.setId(-1);
                    city.setName("Select City");
                    cityList.add(city);
                    Integer stateId = (stateList.get(binding.state.getSelectedItemPosition())).getId();
                    loadCities(stateId);
                } else if (position == 0) {
                    cityList.clear();
                }
            }
            break;
        }
        // The spinners' adapters hold these lists, so they are told of the changes above.
        if (stateAdapter != null) stateAdapter.notifyDataSetChanged();
        if (cityAdapter != null) cityAdapter.notifyDataSetChanged();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Appends the server's countries after the prompt entry. If one matches the saved country name
     * ignoring case, it is selected and its states are requested directly.
     */
    public void loadCountries() {
        showProgress();
        ApiService service = ApiClients.getEduRetrofit().create(ApiService.class);
        service.getAllCountries().enqueue(new Callback<CountryListResponse>() {
            @Override
            public void onResponse(Call<CountryListResponse> call, Response<CountryListResponse> response) {
                hideProgress();
                CountryListResponse body = response.body();
                if (body != null && body.getStatus() != null && body.getStatus() == 1 && (body.getData() != null && !body.getData().isEmpty())) {
                    countryList.addAll(body.getData());
                    try {
                        Country matchingCountry = null;
                        // No break, so if several names match, the last match wins.
                        for (Country country : countryList) {
                            if (country.getName().equalsIgnoreCase(countryName)) {
                                matchingCountry = country;
                            }
                        }
                        if (matchingCountry != null) {
                            int position = countryList.indexOf(matchingCountry);
                            binding.country.setSelection(position);
                            loadStates(matchingCountry.getId());
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }


                } else {
                    Toast.makeText(UpdateProfileActivity.this, "No Country Available", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CountryListResponse> call, Throwable t) {
                hideProgress();
                Toast.makeText(UpdateProfileActivity.this, "Please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Replaces stateList, including its prompt entry, with the server's states for the country,
     * and binds a new adapter to the state spinner. A state matching the saved name is then
     * selected and its cities are requested.
     */
    public void loadStates(Integer countryId) {

        showProgress();
        ApiService service = ApiClients.getEduRetrofit().create(ApiService.class);
        service.getStatesByCountry(countryId).enqueue(new Callback<StateListResponse>() {
            @Override
            public void onResponse(Call<StateListResponse> call, Response<StateListResponse> response) {
                hideProgress();
                StateListResponse body = response.body();
                if (body != null && body.getStatus() != null && body.getStatus() == 1 && body.getData() != null && !body.getData().isEmpty()) {
                    stateList.clear();
                    stateList.addAll(body.getData());
                    stateAdapter = new NamedItemAdapter(UpdateProfileActivity.this, stateList);
                    binding.state.setAdapter(stateAdapter);
                    State matchingState = null;
                    try {
                        for (State state : stateList) {
                            if (state.getName().equalsIgnoreCase(stateName)) {
                                matchingState = state;
                            }
                        }
                        if (matchingState != null) {
                            int position = stateList.indexOf(matchingState);
                            binding.state.setSelection(position);
                            loadCities(matchingState.getId());
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    // A failed or empty answer keeps the current stateList and its adapter.
                    Toast.makeText(UpdateProfileActivity.this, "No State Available", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<StateListResponse> call, Throwable t) {
                hideProgress();
                Toast.makeText(UpdateProfileActivity.this, "Please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Each callback calls this after a showProgress. It assumes the shared dialog was created by
     * that call.
     */
    public void hideProgress() {
        progressDialog.dismiss();
        progressDialog.cancel();
    }


}
