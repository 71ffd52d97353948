/*
 * Lets a teacher schedule a live stream or edit one that was passed in as JSON. onCreate reads the
 * mode from the launching intent and, in edit mode, fills the form. It also wires the date and
 * time pickers and the three spinners, requests the subject and class lists, and builds a fixed
 * country list. onItemSelected copies each spinner choice into fields that submitStream later
 * reads. submitStream checks the form, builds a ClassInfo and sends it through addStream or
 * updateStream. All network calls share one loading dialog through showProgress and hideProgress.
 */
package com.zenriro.teacherscorner.activity.all_live;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.zenriro.teacherscorner.R;
import com.zenriro.teacherscorner.activity.create_video.SubjectSpinnerAdapter;
import com.zenriro.teacherscorner.activity.login_register.OptionAdapter;
import com.zenriro.teacherscorner.activity.raise_issue.StringSpinnerAdapter;
import com.zenriro.teacherscorner.api.GenericResponse;
import com.zenriro.teacherscorner.api2.Country;
import com.zenriro.teacherscorner.live.ClassInfo;
import com.zenriro.teacherscorner.live.StringListResponse;
import com.zenriro.teacherscorner.skill.Teacher;
import com.zenriro.teacherscorner.subject.SubjectInfo;
import com.zenriro.teacherscorner.subject.SubjectListResponse;
import com.zenriro.teacherscorner.binding.ActivityCreateStreamBinding;
import com.zenriro.teacherscorner.utility.ApiClients;
import com.zenriro.teacherscorner.utility.ApiService;
import com.zenriro.teacherscorner.utility.LoadingDialog;
import com.zenriro.teacherscorner.utility.UserSession;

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

/**
 * Registers itself as the item listener of all three spinners, so onItemSelected must tell them
 * apart by view id.
 */
public class CreateLiveStreamActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    /**
     * Data-binding handle for the layout. It is set first in onCreate, and every view access in
     * this class goes through it.
     */
    ActivityCreateStreamBinding binding;
    /**
     * Created lazily by showProgress and reused by every request, so hideProgress relies on
     * showProgress having run at least once.
     */
    private LoadingDialog loadingDialog;

    /**
     * Each adapter is rebuilt whenever its list is reloaded. The spinner positions it reports
     * index straight into the matching list below.
     */
    public SubjectSpinnerAdapter subjectAdapter;
    public StringSpinnerAdapter classAdapter;
    public OptionAdapter countryAdapter;

    /**
     * Index 0 of each list holds a placeholder row ("Select Subject", "Select Class", "Select
     * Country"), which submitStream rejects by name.
     */
    public List<SubjectInfo> subjectList = new ArrayList<>(0);
    public List<String> classList = new ArrayList<>(0);
    public List<Country> countryList = new ArrayList<>(0);

    /**
     * These hold the names last picked in the spinners. They start empty and are overwritten by
     * onItemSelected.
     */
    private String subject = "";
    private String country = "";
    private String selectedClass="";
    /**
     * Dialling-code string sent with the stream. It stays null until the country spinner reports a
     * selection.
     */
    private String countryCode;
    /**
     * Raw JSON of the stream being edited, taken from the "streamData" extra. It is read again by
     * loadSubjects to preselect the subject and by the edit branch of submitStream as the base
     * object.
     */
    String streamData;
    /**
     * Comes from the "isActivity" extra. "add" means create, and any other value is treated as
     * edit.
     */
    String activityMode;
    /**
     * Id of the stream being edited, copied from the parsed JSON in onCreate and written back onto
     * the updated object.
     */
    int streamId;
    /**
     * Shared by the date picker: it starts at the current date, and each chosen date is stored in
     * it, so the next dialog opens on the last pick.
     */
    final Calendar calendar = Calendar.getInstance();
    Boolean dateSelected = false;
    Boolean timeSelected = false;
    /**
     * Set by the time picker to "AM" or "PM" and appended to the slot label.
     */
    String amPm="";


    /**
     * Takes a View so it can be passed as a method reference to the back image's click listener.
     */
    private void goBack(View view) {
        CreateLiveStreamActivity.this.onBackPressed();
    }

    /**
     * Builds the stream from the form and sends it. Add mode checks every field in a fixed order
     * and stops at the first failure with a toast. Edit mode only checks class and country,
     * because the other fields were prefilled from the saved stream.
     */
    public void submitStream() {
        Toast toast;
        // The slot text is whatever the time picker wrote, for example "02:05 PM", or the saved
        // start time in edit mode.
        String startTime = binding.etSloat.getText().toString().trim();
        if (startTime != null && !startTime.equalsIgnoreCase("")) {
            // Parses the whole "hh:mm AM/PM" label, such as "02:30 PM".
            SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.US);

            Date startDate = null;
            try {
                startDate = sdf.parse(startTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The end time is one hour after the chosen start time
            Calendar endCalendar = Calendar.getInstance();
            endCalendar.setTime(startDate);
            // Worked example: a start of "11:30 AM" becomes "12:30 PM" after adding 60 minutes.
            endCalendar.add(Calendar.MINUTE, 60);
            // Only the time of day is formatted, so a start of "11:30 PM" gives an end of "12:30
            // AM" with no change of day.
            String endTime = sdf.format(endCalendar.getTime());
            // Case-insensitive, so "Add" or "ADD" also select the create path.
            if (activityMode.equalsIgnoreCase("add")) {


                if (binding.etStreamName.getText().toString().trim().length() > 0) {

                    if (!binding.etChooseDate.getText().toString().trim().equalsIgnoreCase("")) {

                        // The placeholder rows are rejected by comparing names case-insensitively,
                        // for example "Select Class" against "select class".
                        if (!selectedClass.equalsIgnoreCase("select class")) {

                            if (!binding.etSloat.getText().toString().trim().equalsIgnoreCase("")) {
                                // Subject is checked after the slot. When several fields are
                                // empty, the toast names only the first one in this order.
                                if (!subject.equalsIgnoreCase("select subject")) {
                                    if (!country.equalsIgnoreCase("select country")) {

                                        if (!binding.etTopicName.getText().toString().trim().equalsIgnoreCase("")) {
                                            if (!binding.etDescription.getText().toString().trim().equalsIgnoreCase("")) {
                                                // A fresh object is used here. Only the fields set
                                                // below are filled in, and the teacher id comes from
                                                // the stored user session.
                                                ClassInfo stream = new ClassInfo();
                                                Teacher teacher = new Teacher();
                                                teacher.setId(UserSession.getTeacherId(CreateLiveStreamActivity.this));
                                                stream.setTeacher(teacher);
                                                stream.setSubject(subject);
                                                stream.setCountryCode(countryCode);
                                                stream.setClassName(selectedClass);
                                                // New streams are always sent as active 1 with
                                                // status "0".
                                                stream.setActive(1);
                                                stream.setStatus("0");
                                                // The end time is the start slot plus 60 minutes.
                                                stream.setEndTime(endTime);

                                                stream.setName(binding.etStreamName.getText().toString());
                                                stream.setTopic(binding.etTopicName.getText().toString());
                                                stream.setLiveDate(binding.etChooseDate.getText().toString());
                                                stream.setDescription(binding.etDescription.getText().toString());
                                                stream.setStartTime(binding.etSloat.getText().toString());
                                                // The request runs asynchronously. The screen stays
                                                // open until addStream's callback navigates away or
                                                // reports an error.
                                                addStream(stream);

                                            } else {
                                                binding.etDescription.setError("Enter description");
                                                Toast.makeText(CreateLiveStreamActivity.this, "Please enter description", Toast.LENGTH_SHORT).show();
                                            }
                                        } else {
                                            binding.etTopicName.setError("Enter Topic Name");
                                            Toast.makeText(CreateLiveStreamActivity.this, "Please enter topic name", Toast.LENGTH_SHORT).show();
                                        }

                                    } else {
                                        Toast.makeText(CreateLiveStreamActivity.this, "Please select country", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(CreateLiveStreamActivity.this, "Please select subject", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(CreateLiveStreamActivity.this, "Please select slot", Toast.LENGTH_SHORT).show();

                            }

                        } else {
                            Toast.makeText(CreateLiveStreamActivity.this, "Please select batch", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(CreateLiveStreamActivity.this, "Please choose date", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    binding.etStreamName.setError("Enter stream name");
                    Toast.makeText(CreateLiveStreamActivity.this, "Please enter stream name", Toast.LENGTH_SHORT).show();
                }

            } else {
                // Edit mode does not check the text fields again, so a field the user cleared is
                // sent as an empty string.
                if (!selectedClass.equalsIgnoreCase("select class")) {
                    if (!country.equalsIgnoreCase("select country")) {
                        // The saved JSON is used as the base, so any ClassInfo fields not
                        // overwritten below keep their saved values.
                        ClassInfo stream = new Gson().fromJson(streamData, ClassInfo.class);

                        Teacher teacher = new Teacher();
                        teacher.setId(UserSession.getTeacherId(CreateLiveStreamActivity.this));
                        stream.setTeacher(teacher);
                        stream.setSubject(subject);
                        stream.setCountryCode(countryCode);
                        stream.setClassName(selectedClass);
                        stream.setActive(1);
                        stream.setStatus("0");
                        // The id comes from the intent data parsed in onCreate, and the stream id
                        // is sent as an empty string.
                        stream.setId(streamId);
                        stream.setStreamId("");
                        stream.setEndTime(endTime);
                        stream.setName(binding.etStreamName.getText().toString());
                        stream.setTopic(binding.etTopicName.getText().toString());
                        stream.setLiveDate(binding.etChooseDate.getText().toString());
                        stream.setDescription(binding.etDescription.getText().toString());
                        stream.setStartTime(binding.etSloat.getText().toString());

                        updateStream(stream);

                    } else {
                        toast = Toast.makeText(CreateLiveStreamActivity.this, "Please select country", Toast.LENGTH_SHORT);
                        toast.show();
                    }


                } else {
                    toast = Toast.makeText(CreateLiveStreamActivity.this, "Please select class", Toast.LENGTH_SHORT);
                    toast.show();
                }

            }
        } else {
            toast = Toast.makeText(CreateLiveStreamActivity.this, "Please select slot time", Toast.LENGTH_SHORT);
            toast.show();

        }
    }


    /**
     * Sends the edited stream with the cached Retrofit client. The progress dialog is hidden first
     * in every callback path, and only status 1 leaves the screen.
     */
    public void updateStream(ClassInfo stream) {
        showProgress();
        ApiService updateApi = ApiClients.getCachedRetrofit().create(ApiService.class);
        updateApi.updateStream(stream).enqueue(new Callback<GenericResponse>() {
            @Override
            public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
                hideProgress();
                GenericResponse content = response.body();
                if (content != null) {
                    // Status is a boxed value, so it is null-checked before comparing. Status 0
                    // shows the server message, and any other status shows a generic retry toast.
                    if (content.getStatus() != null && content.getStatus() == 1) {
                        Toast.makeText(CreateLiveStreamActivity.this, content.getMsg(), Toast.LENGTH_SHORT).show();
                        Intent listIntent = new Intent(CreateLiveStreamActivity.this, LiveSteamListActivity.class);
                        // With CLEAR_TOP, if the list screen is already in the back stack, the
                        // activities above it, including this one, are removed instead of stacking
                        // a new copy on top.
                        listIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(listIntent);


                    } else if (content.getStatus() != null && content.getStatus() == 0) {
                        Toast.makeText(CreateLiveStreamActivity.this, content.getMsg(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(CreateLiveStreamActivity.this, "Please try again", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(CreateLiveStreamActivity.this, "Seems like you have encountered some issue, try again later.", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<GenericResponse> call, Throwable t) {
                hideProgress();

                Toast.makeText(CreateLiveStreamActivity.this, "Seems like you have encountered some issue, try again later.", Toast.LENGTH_SHORT).show();
                // A transport failure closes this screen, so the user's edits are lost and must be
                // entered again.
                finish();
            }
        });
    }


    /**
     * Fetches the class names for the class spinner. The list is rebuilt from scratch each time,
     * so calling it again does not create duplicates.
     */
    public void loadClasses() {
        showProgress();
        ApiService classApi = ApiClients.getCachedRetrofit().create(ApiService.class);
        classApi.getTeacherClasses().enqueue(new Callback<StringListResponse>() {
            @Override
            public void onResponse(Call<StringListResponse> call, Response<StringListResponse> response) {
                hideProgress();
                StringListResponse content = response.body();
                if (content != null) {
                    if (content.getStatus() != null && content.getStatus() == 1) {
                        classList.clear();
                        List<SubjectInfo> subjectList = new ArrayList<>();
                        // The placeholder goes in first, so server class number n appears at
                        // spinner position n+1.
                        classList.add("Select Class");
                        classList.addAll(content.getData());

                        // Uses the application context rather than the activity, and replaces the
                        // previous adapter.
                        classAdapter = new StringSpinnerAdapter(CreateLiveStreamActivity.this.getApplicationContext(), classList);
                        binding.spinClass.setAdapter(classAdapter);

                    } else if (content.getStatus() != null && content.getStatus() == 0) {
                        Toast.makeText(CreateLiveStreamActivity.this, "No class found", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(CreateLiveStreamActivity.this, "Please try again", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(CreateLiveStreamActivity.this, "Seems like you have encountered some issue, try again later.", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<StringListResponse> call, Throwable t) {
                hideProgress();

                Toast.makeText(CreateLiveStreamActivity.this, "Seems like you have encountered some issue, try again later.", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }


    /**
     * Fetches subjects for the given id through a different Retrofit client. In edit mode it also
     * moves the spinner to the saved subject once the list arrives.
     */
    public void loadSubjects(Integer id) {
        showProgress();
        ApiService subApi = ApiClients.getEduRetrofit().create(ApiService.class);
        subApi.getAppSubjects(id).enqueue(new Callback<SubjectListResponse>() {
            @Override
            public void onResponse(Call<SubjectListResponse> call, Response<SubjectListResponse> response) {
                hideProgress();
                SubjectListResponse content = response.body();
                if (content != null) {
                    if (content.getStatus() != null && content.getStatus() == 1) {
                        // The list is cleared, not replaced, because onItemSelected reads this
                        // same field object.
                        subjectList.clear();
                        SubjectInfo subjectInfo = new SubjectInfo();
                        // The placeholder gets id -1 and is matched by name, not id, in
                        // submitStream.
                        subjectInfo.setId(-1);
                        subjectInfo.setName("Select Subject");
                        subjectList.add(subjectInfo);
                        subjectList.addAll(content.getData());

                        subjectAdapter = new SubjectSpinnerAdapter(CreateLiveStreamActivity.this.getApplicationContext(), subjectList);
                        binding.spinSubject.setAdapter(subjectAdapter);


                        // Preselection waits until here because the saved subject can only be
                        // located after the server list is loaded.
                        if (activityMode.equalsIgnoreCase("edit") &&  streamData!=null) {
                            ClassInfo savedStream = new Gson().fromJson(streamData, ClassInfo.class);
                            String oldSubject = savedStream.getSubject().trim();
                            SubjectInfo savedSubject = new SubjectInfo();
                            // Compares names case-insensitively after trimming the saved name. The
                            // loop does not stop early, so if several names match, the last match
                            // is selected.
                            for ( SubjectInfo info:subjectList
                                 ) {
                                if (info.getName().equalsIgnoreCase(oldSubject)){
                                    savedSubject=info;
                                }

                            }
                            // indexOf finds the chosen element of subjectList. Its position equals
                            // the spinner position because the adapter was built from this list.
                            int savedPosition = subjectList.indexOf(savedSubject);
                            binding.spinSubject.setSelection(savedPosition);
                        }
                    } else if (content.getStatus() != null && content.getStatus() == 0) {
                        Toast.makeText(CreateLiveStreamActivity.this, content.getMsg().toString(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(CreateLiveStreamActivity.this, "Please try again", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(CreateLiveStreamActivity.this, "Seems like you have encountered some issue, try again later.", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<SubjectListResponse> call, Throwable t) {
                hideProgress();

                Toast.makeText(CreateLiveStreamActivity.this, "Seems like you have encountered some issue, try again later.", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }


    /**
     * Both loadClasses and loadSubjects start together from onCreate and share one dialog, so the
     * first response to arrive hides it for both.
     */
    public void hideProgress() {
        loadingDialog.dismiss();
        loadingDialog.cancel();
    }

    /**
     * Calls finish after the default handling, so the screen closes even if the default back
     * behaviour would not.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }

    /**
     * Sets up the screen in order: binding and listeners, mode and prefill from the intent, the
     * subject request, button and picker handlers, the class request, then the fixed country list.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_stream);
        // Listeners are attached before any adapter is set, so the selections the spinners report
        // when they are filled reach onItemSelected.
        binding.spinSubject.setOnItemSelectedListener(this);
        binding.spinCountry.setOnItemSelectedListener(this);
        binding.spinClass.setOnItemSelectedListener(this);
        Intent intent = getIntent();

        if (intent != null) {
            // The extra is read without a default, so the launching screen must always supply it.
            activityMode = intent.getStringExtra("isActivity");

            if (activityMode.equalsIgnoreCase("add")) {
                binding.btnSubmit.setText("Submit");
                binding.btnCreated.setVisibility(View.VISIBLE);
            } else {
                binding.btnSubmit.setText("Update");
                binding.btnCreated.setVisibility(View.GONE);
                // In edit mode, the "created" button is hidden and the saved stream is parsed once
                // here to fill the text fields.
                streamData = intent.getStringExtra("streamData");
                if (streamData != null) {

                    ClassInfo classInfo = new Gson().fromJson(streamData, ClassInfo.class);
                    binding.etStreamName.setText(classInfo.getName());
                    binding.etTopicName.setText(classInfo.getTopic());
                    binding.etChooseDate.setText(classInfo.getLiveDate());
                    binding.etSloat.setText(classInfo.getStartTime());
                    binding.etDescription.setText(classInfo.getDescription());
                    // Kept in a field because submitStream needs the id after the form may have
                    // changed.
                    streamId = classInfo.getId();

                }
            }

        }
        // Requested before the click listeners are wired. The result arrives later on the main
        // thread through Retrofit's callback.
        loadSubjects(5);

        // Each tap runs the full check again. Nothing here blocks a second tap while a request is
        // in flight, apart from the non-cancelable dialog.
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                submitStream();


            }
        });
        // Goes straight to the list screen without saving, using the same CLEAR_TOP navigation as
        // a successful save.
        binding.btnCreated.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent listIntent = new Intent(CreateLiveStreamActivity.this, LiveSteamListActivity.class);
                listIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(listIntent);
            }
        });

        // The picker's month is zero-based like Calendar.MONTH, so it is stored unchanged.
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // Gives a zero-padded day/month/year string. For example, day 5 with month index 2
                // is shown as "05/03/" followed by the four-digit year.
                String myFormat = "dd/MM/yyyy";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

                binding.etChooseDate.setText(sdf.format(calendar.getTime()));
            }
        };


        binding.etChooseDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dateSelected = true;

                // Opens on the date held in calendar, which is today until a date is first chosen.
                new DatePickerDialog(CreateLiveStreamActivity.this, date, calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();

            }
        });


        // Builds a 12-hour label from the 24-hour value the picker returns.
        binding.etSloat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The picker opens at hour 0, minute 0 in 12-hour mode, which shows as 12:00 AM.
                new TimePickerDialog(CreateLiveStreamActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        timeSelected = true;

                        // A new Calendar is used only to split the chosen hour into a 12-hour
                        // value and an AM/PM flag. Its date part is not used.
                        Calendar startCal = Calendar.getInstance();
                        startCal.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        startCal.set(Calendar.MINUTE, minute);
                        if (startCal.get(Calendar.AM_PM) == (Calendar.AM)) {
                            amPm = "AM";
                        } else if (startCal.get(Calendar.AM_PM) == (Calendar.PM)) {
                            amPm = "PM";
                        }
                        String hour = "";

                        // Calendar.HOUR reports 0 for both midnight and noon, so 0 is shown as
                        // "12". For example, hourOfDay 12 gives "12" with PM, and hourOfDay 0
                        // gives "12" with AM.
                        if (startCal.get(Calendar.HOUR) == (0)) {
                            hour = "12";
                        } else {
                            hour = startCal.get(Calendar.HOUR) + "";
                        }
                        // Pads single-digit hours so the label always fits "hh:mm a". For example,
                        // hourOfDay 14 with minute 5 becomes "02:05 PM".
                        if ((Integer.valueOf(hour) < 10) ) {
                            hour = "0"+hour;
                        }
                        int startMinute = startCal.get(Calendar.MINUTE);
                        // The result matches the pattern submitStream parses.
                        binding.etSloat.setText(hour + ":" + (startMinute < 10 ? "0" : "") + startMinute + " " + amPm);


                    }
                }, 00, 00, false).show();
            }
        });
        // Uses a method reference to goBack, which routes to onBackPressed and finish.
        binding.imageBack.setOnClickListener(this::goBack);
        // The second request sharing the loading dialog with the subject request started earlier.
        loadClasses();
        // The country list is fixed in code: the placeholder, "India" and "US", all with id -1.
        // Only the name is read in onItemSelected.
        Country selectCountry = new Country();
        selectCountry.setId(-1);
        selectCountry.setName("Select Country");
        countryList.add(selectCountry);
        Country india = new Country();
        india.setId(-1);
        india.setName("India");
        countryList.add(india);
        Country us = new Country();
        us.setId(-1);
        us.setName("US");
        countryList.add(us);
        // Unlike the other two adapters, this one receives the activity as its context.
        countryAdapter = new OptionAdapter(this, countryList);
        binding.spinCountry.setAdapter(countryAdapter);
    }

    /**
     * The shared listener for all three spinners. Position indexes straight into the list that
     * backs each adapter, placeholder row included.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        switch (adapterView.getId()) {
            case R.id.spinClass:
                // Records the class name, so picking the placeholder stores "Select Class" and
                // submitStream then rejects it.
                selectedClass = classList.get(position).toString();
                break;
            case R.id.spinSubject:
                // The name, not the id, is what submitStream sends as the subject.
                subject = subjectList.get(position).getName();
                break;
            case R.id.spinCountry:
                country = countryList.get(position).getName();
                // Any name other than "India" maps to "1". For example, "US" gives "1", and so
                // does the placeholder, which submitStream blocks anyway.
                countryCode = "India".equalsIgnoreCase(country) ? "91" : "1";
                break;

        }
    }

    /**
     * Left empty, so the last recorded selection stays in the fields.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Sends a new stream with the cached Retrofit client and follows the same response handling as
     * updateStream. The one difference is that status 0 shows a fixed message instead of the
     * server's.
     */
    public void addStream(ClassInfo classInfo) {
        showProgress();
        ApiService streamApi = ApiClients.getCachedRetrofit().create(ApiService.class);
        streamApi.saveStream(classInfo).enqueue(new Callback<GenericResponse>() {
            @Override
            public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
                hideProgress();
                GenericResponse content = response.body();
                if (content != null) {
                    // Only status 1 counts as saved. The list screen is then opened with
                    // CLEAR_TOP, which removes this form from the back stack if the list is below
                    // it.
                    if (content.getStatus() != null && content.getStatus() == 1) {
                        Toast.makeText(CreateLiveStreamActivity.this, content.getMsg(), Toast.LENGTH_SHORT).show();
                        Intent listIntent = new Intent(CreateLiveStreamActivity.this, LiveSteamListActivity.class);
                        listIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(listIntent);


                    } else if (content.getStatus() != null && content.getStatus() == 0) {
                        Toast.makeText(CreateLiveStreamActivity.this, "No subject found", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(CreateLiveStreamActivity.this, "Please try again", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(CreateLiveStreamActivity.this, "Seems like you have encountered some issue, try again later.", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<GenericResponse> call, Throwable t) {
                hideProgress();

                Toast.makeText(CreateLiveStreamActivity.this, "Seems like you have encountered some issue, try again later.", Toast.LENGTH_SHORT).show();
                // A transport failure closes the form, so nothing entered is kept for a retry.
                finish();
            }
        });
    }


    /**
     * Creates the dialog on first use and shows it again on later calls. It is made
     * non-cancelable, so only hideProgress removes it.
     */
    public void showProgress() {
        if (loadingDialog == null) loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        loadingDialog.setCancelable(false);
    }
}
