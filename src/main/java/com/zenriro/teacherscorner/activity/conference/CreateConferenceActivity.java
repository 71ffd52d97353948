/*
 * Provides one form for creating a conference and for editing an existing one, chosen by the
 * "isActivity" extra: "add" creates, and any other value edits. onCreate loads the teacher's
 * batches into a spinner, wires the date and time pickers that fill the date and slot fields, and
 * in edit mode fills the form from the "conferenceData" JSON. Choosing a batch stores its id,
 * name, subject, class and country in fields that saveConference reads later. saveConference
 * derives the end time, checks the form and builds a ClassSession that addConference or
 * updateConference posts; on success the app returns to ConferenceListActivity.
 */
package com.zenriro.teacherscorner.activity.conference;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.zenriro.teacherscorner.R;
import com.zenriro.teacherscorner.api.GenericResponse;
import com.zenriro.teacherscorner.schedule.BatchResponse;
import com.zenriro.teacherscorner.schedule.ClassBatch;
import com.zenriro.teacherscorner.schedule.ClassSession;
import com.zenriro.teacherscorner.skill.Teacher;
import com.zenriro.teacherscorner.binding.ActivityCreateConferenceBinding;
import com.zenriro.teacherscorner.utility.ApiClients;
import com.zenriro.teacherscorner.utility.ApiService;
import com.zenriro.teacherscorner.utility.LoadingDialog;
import com.zenriro.teacherscorner.utility.UserSession;

import com.google.gson.Gson;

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
 * Implementing OnItemSelectedListener sends the batch spinner's selections to onItemSelected.
 */
public class CreateConferenceActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    /**
     * After a successful load, index 0 holds the "Select Batch" placeholder with id -1, and
     * spinner positions map one-to-one onto this list.
     */
    public List<ClassBatch> batches = new ArrayList<>(0);
    public BatchSpinnerAdapter batchAdapter;
    /**
     * Shared by the date picker: it starts at the current moment, keeps the last chosen date and
     * sets where the picker opens next time.
     */
    final Calendar calendar = Calendar.getInstance();
    ActivityCreateConferenceBinding binding;
    Boolean dateSelected = false;
    Boolean timeSelected = false;
    /**
     * Set only by the time picker. In edit mode it stays "" unless a slot is picked again on this
     * screen.
     */
    String amPm = "";
    /**
     * Taken from the session JSON in edit mode and written back onto the session sent by
     * updateConference.
     */
    Integer conferenceId;

    /**
     * These four strings and the two ids below are filled only by onItemSelected; they stay empty,
     * or zero, until a real batch is chosen, and in edit mode they are not filled from the session
     * JSON.
     */
    private String subject = "";
    private String countryName = "";
    private String schoolClass = "";
    private String batchName = "";
    int selectedCountryCode;
    int selectedBatchId;
    private LoadingDialog loadingDialog;
    /**
     * Read from the "isActivity" extra in onCreate; "add" in any letter case selects the create
     * path in saveConference.
     */
    String activityMode;
    /**
     * Kept so that an edit starts from the original session object, which preserves the fields the
     * form does not set.
     */
    String conferenceJson;

    private void onBackClicked(View view) {
        onBackPressed();
    }

    public void saveConference() {

        // The slot field holds "hh:mm a" text, for example "09:05 PM", as written by the time
        // picker or as loaded from the session in edit mode.
        String startTime = binding.etSloat.getText().toString().trim();
        if (startTime != null && !startTime.equalsIgnoreCase("")) {
            // Locale.US makes the AM and PM markers parse and format as English text whatever the
            // device language.
            SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.US);
            Date startDate = null;
            try {
                // The parsed Date carries only a time of day; the date part does not matter
                // because only the formatted time is used.
                startDate = sdf.parse(startTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // end time is one hour after the chosen slot
            Calendar endCalendar = Calendar.getInstance();
            endCalendar.setTime(startDate);
            // Example: slot "11:30 AM" gives the end "12:30 PM".
            endCalendar.add(Calendar.MINUTE, 60);
            // The same pattern wraps around past midnight, so "11:30 PM" gives "12:30 AM".
            String endTime = sdf.format(endCalendar.getTime());

            // Add mode checks the fields in a fixed order and reports only the first one that
            // fails.
            if (activityMode.equalsIgnoreCase("add")) {

                if (binding.etTopicName.getText().toString().trim().equalsIgnoreCase("")) {
                    binding.etTopicName.setError("Enter Topic Name");
                    Toast.makeText(CreateConferenceActivity.this, "Please enter topic name", Toast.LENGTH_SHORT).show();
                } else if (binding.etChooseDate.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(CreateConferenceActivity.this, "Please choose date", Toast.LENGTH_SHORT).show();
                } else if (binding.etSloat.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(CreateConferenceActivity.this, "Please select slot", Toast.LENGTH_SHORT).show();
                } else if (subject.isEmpty() && subject.equalsIgnoreCase("")) {
                    Toast.makeText(CreateConferenceActivity.this, "Please select subject", Toast.LENGTH_SHORT).show();
                } else if (batchName.isEmpty() || batchName.equalsIgnoreCase("select batch")) {
                    Toast.makeText(CreateConferenceActivity.this, "Please select batch", Toast.LENGTH_SHORT).show();
                } else if (countryName.isEmpty() && countryName.equalsIgnoreCase("")) {
                    Toast.makeText(CreateConferenceActivity.this, "Please select country", Toast.LENGTH_SHORT).show();
                } else if (binding.etDescription.getText().toString().trim().equalsIgnoreCase("")) {
                    binding.etDescription.setError("Enter description");
                    Toast.makeText(CreateConferenceActivity.this, "Please enter description", Toast.LENGTH_SHORT).show();
                } else {
                    // New sessions go out with active 1 and status "0". The start time is the slot
                    // text as shown, and the end time is the slot plus 60 minutes.
                    ClassSession classSession = new ClassSession();

                    // The batch is rebuilt from the values stored by onItemSelected rather than
                    // taken from the batches list, with the current teacher's id attached.
                    ClassBatch classBatch = new ClassBatch();
                    Teacher teacher = new Teacher();
                    teacher.setId(UserSession.getTeacherId(CreateConferenceActivity.this));
                    classBatch.setTeacher(teacher);
                    classBatch.setId(selectedBatchId);
                    classBatch.setSubject(subject);
                    classBatch.setCountryCode(selectedCountryCode);
                    classBatch.setBatchName(batchName);
                    classSession.setClassBatch(classBatch);

                    classSession.setActive(1);
                    classSession.setStatus("0");
                    classSession.setEndTime(endTime);
                    // The date text is in dd/MM/yyyy form, as the date picker writes it.
                    classSession.setClassDate(binding.etChooseDate.getText().toString());
                    classSession.setTopic(binding.etTopicName.getText().toString());
                    classSession.setDescription(binding.etDescription.getText().toString());
                    classSession.setStartTime(binding.etSloat.getText().toString());
                    addConference(classSession);

                }
            } else {
                // Edit mode checks only that the placeholder batch is not chosen; the other fields
                // are sent as they stand.
                if (batchName.equalsIgnoreCase("select batch")) {
                    Toast.makeText(CreateConferenceActivity.this, "Please select batch", Toast.LENGTH_SHORT).show();
                } else {

                    // Starting from the JSON keeps the values of any fields that are not
                    // overwritten below.
                    ClassSession classSession = new Gson().fromJson(conferenceJson, ClassSession.class);
                    ClassBatch classBatch = new ClassBatch();
                    Teacher teacher = new Teacher();
                    teacher.setId(UserSession.getTeacherId(CreateConferenceActivity.this));
                    classBatch.setTeacher(teacher);
                    classBatch.setId(selectedBatchId);
                    classBatch.setSubject(subject);
                    classBatch.setCountryCode(selectedCountryCode);
                    classBatch.setBatchName(batchName);
                    classSession.setClassBatch(classBatch);

                    classSession.setActive(1);
                    // Every update sends active 1 and status "0", whatever status the session had
                    // before.
                    classSession.setStatus("0");
                    classSession.setId(conferenceId);
                    classSession.setEndTime(endTime);
                    classSession.setClassDate(binding.etChooseDate.getText().toString());
                    classSession.setTopic(binding.etTopicName.getText().toString());
                    classSession.setDescription(binding.etDescription.getText().toString());
                    classSession.setStartTime(binding.etSloat.getText().toString());
                    updateConference(classSession);

                }

            }


        } else {
            // Both modes stop here when the slot is empty, because no end time can be derived from
            // it.
            Toast.makeText(CreateConferenceActivity.this, "Please select slot time", Toast.LENGTH_SHORT).show();
        }
    }

    public void updateConference(ClassSession classSession) {
        showLoading();
        ApiService service = ApiClients.getCachedRetrofit().create(ApiService.class);
        Call<GenericResponse> call = service.updateConference(classSession);
        call.enqueue(new Callback<GenericResponse>() {
            @Override
            public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
                hideLoading();
                GenericResponse schedulerResponse = response.body();
                if (schedulerResponse != null) {
                    if (schedulerResponse.getStatus() != null && schedulerResponse.getStatus() == 1) {
                        Toast.makeText(CreateConferenceActivity.this, schedulerResponse.getMsg(), Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(CreateConferenceActivity.this, ConferenceListActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // CLEAR_TOP removes the activities above an existing list screen in the
                        // task, this form among them.
                        startActivity(intent);
                    } else if (schedulerResponse.getStatus() != null && schedulerResponse.getStatus() == 0) {
                        Toast.makeText(CreateConferenceActivity.this, schedulerResponse.getMsg(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(CreateConferenceActivity.this, "Please try again", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(CreateConferenceActivity.this, "Seems like you have encountered some issue, try again later.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GenericResponse> call, Throwable t) {
                hideLoading();
                Toast.makeText(CreateConferenceActivity.this, "Seems like you have encountered some issue, try again later.", Toast.LENGTH_SHORT).show();
                // A network failure closes the form, and whatever was typed into it is lost.
                finish();

            }
        });
    }

    public void loadBatches(Long teacherId) {

        showLoading();
        ApiService service = ApiClients.getCachedRetrofit().create(ApiService.class);
        Call<BatchResponse> call = service.getBatchesByTeacher(teacherId);
        call.enqueue(new Callback<BatchResponse>() {
            @Override
            public void onResponse(Call<BatchResponse> call, Response<BatchResponse> response) {
                hideLoading();
                BatchResponse batchResponse = response.body();
                if (batchResponse != null) {
                    if (batchResponse.getStatus() != null && batchResponse.getStatus() == 1) {
                        batches.clear();
                        // The placeholder goes first, so the spinner opens on it; onItemSelected
                        // and saveConference recognise it by its name.
                        ClassBatch placeholderBatch = new ClassBatch();
                        placeholderBatch.setId(-1);
                        placeholderBatch.setBatchName("Select Batch");
                        batches.add(placeholderBatch);
                        // A successful reload replaces the whole list, placeholder included,
                        // because the list is cleared first.
                        batches.addAll(batchResponse.getBatches());
                        batchAdapter = new BatchSpinnerAdapter(getApplicationContext(), batches);
                        binding.spinBatch.setAdapter(batchAdapter);
                    } else if (batchResponse.getStatus() != null && batchResponse.getStatus() == 0) {
                        // Status 0 leaves the spinner without an adapter and shows the server's
                        // message.
                        Toast.makeText(CreateConferenceActivity.this, batchResponse.getMessage().toString(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(CreateConferenceActivity.this, "Please try again", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(CreateConferenceActivity.this, "Seems like you have encountered some issue, try again later.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BatchResponse> call, Throwable t) {
                hideLoading();
                Toast.makeText(CreateConferenceActivity.this, "Seems like you have encountered some issue, try again later.", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    public void hideLoading() {
        loadingDialog.dismiss();
        // Needs the dialog to exist already, so every caller runs showLoading before sending the
        // request.
        loadingDialog.cancel();
    }

    /**
     * Sends a new session through saveConference. Replies are handled the same way as in
     * updateConference.
     */
    public void addConference(ClassSession classSession) {

        showLoading();
        ApiService service = ApiClients.getCachedRetrofit().create(ApiService.class);
        Call<GenericResponse> call = service.saveConference(classSession);
        call.enqueue(new Callback<GenericResponse>() {
            @Override
            public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
                hideLoading();
                GenericResponse schedulerResponse = response.body();
                if (schedulerResponse != null) {
                    if (schedulerResponse.getStatus() != null && schedulerResponse.getStatus() == 1) {
                        Toast.makeText(CreateConferenceActivity.this, schedulerResponse.getMsg(), Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(CreateConferenceActivity.this, ConferenceListActivity.class);
                        // On a fresh Intent, addFlags here and setFlags in updateConference have
                        // the same effect, because the Intent has no flags yet.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    } else if (schedulerResponse.getStatus() != null && schedulerResponse.getStatus() == 0) {
                        Toast.makeText(CreateConferenceActivity.this, schedulerResponse.getMsg(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(CreateConferenceActivity.this, "Please try again", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(CreateConferenceActivity.this, "Seems like you have encountered some issue, try again later.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GenericResponse> call, Throwable t) {
                hideLoading();
                Toast.makeText(CreateConferenceActivity.this, "Seems like you have encountered some issue, try again later.", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish follows the default back handling so this form does not stay in the task.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_conference);
        // The listener is attached before any adapter is set, so selections made after the batches
        // arrive are caught.
        binding.spinBatch.setOnItemSelectedListener(this);

        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveConference();
            }
        });

        binding.btnCreated.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CreateConferenceActivity.this, ConferenceListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        // The callback runs after onCreate returns, so the mode and the edit-mode fields below are
        // set before the spinner fills.
        loadBatches(UserSession.getTeacherId(CreateConferenceActivity.this));

        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(final DatePicker view, final int year,
                                  final int monthOfYear, final int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                // monthOfYear is zero-based, like Calendar.MONTH, so it can be stored directly.
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                String myFormat = "dd/MM/yyyy";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                // Written in dd/MM/yyyy form, the same form that saveConference sends as the class
                // date.
                binding.etChooseDate.setText(sdf.format(calendar.getTime()));
            }
        };

        binding.etChooseDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateSelected = true;
                // The picker opens on the shared calendar's date: today the first time, then the
                // last date picked.
                new DatePickerDialog(CreateConferenceActivity.this, date, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });


        binding.etSloat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimePickerDialog.OnTimeSetListener onTimeSetListener = new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        timeSelected = true;
                        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
                        // This local calendar hides the field, so picking a time never changes the
                        // date stored in the field calendar.
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        calendar.set(Calendar.MINUTE, minute);

                        // Setting HOUR_OF_DAY lets Calendar derive AM_PM and the 12-hour HOUR from
                        // it.
                        if (calendar.get(Calendar.AM_PM) == Calendar.AM) {
                            amPm = "AM";
                        } else if (calendar.get(Calendar.AM_PM) == Calendar.PM) {
                            amPm = "PM";
                        }
                        String hour;
                        // HOUR is 0 both at midnight and at noon, and it is shown as 12: hourOfDay
                        // 0 gives "12 AM" and hourOfDay 12 gives "12 PM".
                        if (calendar.get(Calendar.HOUR) == 0) {
                            hour = "12";
                        } else {
                            hour = calendar.get(Calendar.HOUR) + "";
                        }
                        // Zero padding keeps the text in the "hh:mm a" form that saveConference
                        // parses: hourOfDay 21 and minute 5 give "09:05 PM".
                        if (Integer.valueOf(hour) < 10) {
                            hour = "0" + hour;
                        }
                        binding.etSloat.setText(hour + ":" + String.format(Locale.US, "%02d", calendar.get(Calendar.MINUTE)) + " " + amPm);
                    }
                };

                // The picker always opens at 00:00 in 12-hour mode, not at the current slot.
                TimePickerDialog timePickerDialog = new TimePickerDialog(CreateConferenceActivity.this, onTimeSetListener, 0, 0, false);

                timePickerDialog.show();

            }
        });
        binding.imageBack.setOnClickListener(this::onBackClicked);
        Intent intent = getIntent();
        if (intent != null) {
            activityMode = intent.getStringExtra("isActivity");

            if (activityMode.equalsIgnoreCase("add")) {
                binding.btnSubmit.setText("Submit");
                // The shortcut to the conference list is shown only in add mode.
                binding.btnCreated.setVisibility(View.VISIBLE);

            } else {
                binding.btnSubmit.setText("Update");
                binding.btnCreated.setVisibility(View.GONE);

                // Edit mode fills only the text fields; the spinner stays on the placeholder until
                // a batch is chosen again on this screen.
                conferenceJson = intent.getStringExtra("conferenceData");
                if (conferenceJson != null) {

                    ClassSession conferenceData = new Gson().fromJson(conferenceJson, ClassSession.class);
                    binding.etDescription.setText(conferenceData.getDescription());
                    binding.etTopicName.setText(conferenceData.getTopic());
                    binding.etChooseDate.setText(conferenceData.getClassDate());
                    // The stored start time has to be in "hh:mm a" form, because saveConference
                    // parses this field with that pattern.
                    binding.etSloat.setText(conferenceData.getStartTime());
                    binding.etClass.setText(conferenceData.getClassBatch().getSchoolClass());
                    // Country code 91 is shown as India and any other code as US, the same mapping
                    // that onItemSelected uses.
                    if (conferenceData.getClassBatch().getCountryCode() == 91)
                        binding.etCountry.setText("India");
                    else
                        binding.etCountry.setText("US");
                    binding.etSubject.setText(conferenceData.getClassBatch().getSubject());
                    conferenceId = conferenceData.getId();
                }

            }
        }

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes into batches, the same list the adapter was built on.
        batchName = batches.get(position).getBatchName();
        selectedBatchId = batches.get(position).getId();
        // When the placeholder is chosen, batchName and selectedBatchId change, but subject,
        // country and class keep the values from any earlier choice; saveConference still refuses
        // to send because of the batchName check.
        if (batchName.equalsIgnoreCase("Select Batch")) {
            Log.e("selectBatch==", batchName);
        } else {
            selectedCountryCode = batches.get(position).getCountryCode();
            if (selectedCountryCode == 91)
                countryName = "India";
            else countryName = "US";
            subject = batches.get(position).getSubject();
            schoolClass = batches.get(position).getSchoolClass();
            binding.etClass.setText(schoolClass);
            binding.etCountry.setText(countryName);
            binding.etSubject.setText(subject);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    public void showLoading() {
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog(CreateConferenceActivity.this);
        loadingDialog.show();
        // Being non-cancelable, the dialog stays up until a callback calls hideLoading.
        loadingDialog.setCancelable(false);
    }
}
