/*
 * Lets a teacher choose a class, a subject, a topic, a description and a video file. It compresses
 * the video into the public downloads folder, then uploads the compressed copy with the other
 * fields as one multipart request. onCreate starts an asynchronous class fetch, picking a class
 * loads that class's subjects, and picking a video starts compression; only the compression
 * success callback sets compressionDone, which validateAndUpload requires before calling
 * uploadVideo. The classes and subjects lists are shared with the two spinner adapters, and index
 * 0 of each holds a placeholder with id -1, so a selected position of 0 or less means nothing was
 * chosen. Storage permissions are requested at startup under request code 1011.
 */
package com.zenriro.teacherscorner.activity.create_video;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.zenriro.teacherscorner.R;
import com.zenriro.teacherscorner.api.BaseResponse;
import com.zenriro.teacherscorner.subject.ClassInfo;
import com.zenriro.teacherscorner.subject.ClassListResponse;
import com.zenriro.teacherscorner.subject.SubjectInfo;
import com.zenriro.teacherscorner.subject.SubjectListResponse;
import com.zenriro.teacherscorner.binding.ActivityCreateVideoBinding;
import com.zenriro.teacherscorner.utility.ApiClients;
import com.zenriro.teacherscorner.utility.ApiService;
import com.zenriro.teacherscorner.utility.CompressionLogger;
import com.zenriro.teacherscorner.utility.DialogHelper;
import com.zenriro.teacherscorner.utility.FilePathUtils;
import com.zenriro.teacherscorner.utility.LoadingDialog;
import com.zenriro.teacherscorner.utility.UserSession;

import com.abedelazizshe.lightcompressorlibrary.CompressionListener;
import com.abedelazizshe.lightcompressorlibrary.VideoCompressor;
import com.abedelazizshe.lightcompressorlibrary.VideoQuality;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateVideoActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    /**
     * Backing list of subjectAdapter, rebuilt by loadSubjects with the "Select Subject"
     * placeholder at index 0, so spinner positions index straight into it.
     */
    public List<SubjectInfo> subjects = new ArrayList<>(0);
    /**
     * Backing list of classAdapter; the "Select Class *" placeholder sits at index 0 and the
     * fetched classes follow it.
     */
    public List<ClassInfo> classes = new ArrayList<>(0);
    public ClassSpinnerAdapter classAdapter;
    public SubjectSpinnerAdapter subjectAdapter;
    private LoadingDialog progressDialog;
    ActivityCreateVideoBinding binding;
    File selectedVideo = null;
    private ArrayList<String> deniedPermissions = new ArrayList<>();
    private ArrayList<String> requiredPermissions;
    private ArrayList<String> allPermissions = new ArrayList<>();
    /**
     * Directory that receives the compressed output files, resolved once when the activity is
     * constructed.
     */
    private String downloadDirectory = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS
    ).getAbsolutePath();
    private long compressStartTime;
    private long compressEndTime;
    /**
     * Set only in the compression success callback, to the output path; this file, not
     * selectedVideo, is the one that gets uploaded.
     */
    File compressedVideo = null;
    /**
     * File-system path resolved from the picked content Uri; compressVideo hands it to
     * VideoCompressor together with the Uri.
     */
    String videoPath = "";
    /**
     * Gates upload in validateAndUpload. Only the completion callback sets it, and picking a video
     * clears it.
     */
    boolean compressionDone = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_video);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_video);
        // Both spinners share this activity as their listener; onItemSelected tells them apart by
        // view id.
        binding.classSpinner.setOnItemSelectedListener(this);
        binding.subjectSpinner.setOnItemSelectedListener(this);
        // Starts the class fetch and inserts the class placeholder; the spinner only gets its
        // adapter when the fetch succeeds.
        initClassSpinner();

        binding.imageBack.setOnClickListener(view -> onCancelClicked(view));
        binding.submitUpload.setOnClickListener(view -> onSubmitClicked(view));
        binding.uploadVideo.setOnClickListener(view -> onPickVideoClicked(view));
        requestStoragePermissions();
    }

    private void onSubmitClicked(View view) {
        validateAndUpload();
    }

    private void onPickVideoClicked(View view) {
        Intent intent = new Intent();
        intent.setType("video/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        videoPickerLauncher.launch(intent);
    }

    private void onCancelClicked(View view) {
        this.finish();
    }

    /**
     * Registered in a field initializer, so it exists before the activity starts, as
     * registerForActivityResult requires.
     */
    ActivityResultLauncher<Intent> videoPickerLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    new ActivityResultCallback<ActivityResult>() {
                        @Override
                        public void onActivityResult(ActivityResult result) {
                            // A cancelled pick returns a result code other than RESULT_OK and
                            // changes no field.
                            if (result.getResultCode() == android.app.Activity.RESULT_OK) {
                                Intent data = result.getData();
                                Uri videoUri = data.getData();
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    videoPath = FilePathUtils.getPathFromUri(videoUri, CreateVideoActivity.this);
                                } else {
                                    videoPath = FilePathUtils.getPath(CreateVideoActivity.this, videoUri);
                                }
                                Log.d("PATHS : ", videoPath);
                                try {
                                    selectedVideo = new File(videoPath);
                                    if (selectedVideo != null) {
                                        // Size is counted in whole megabytes by integer division:
                                        // a 524,288,000-byte file gives 500 and passes, while
                                        // 525,336,576 bytes gives 501 and is rejected.
                                        String videoSize = String.valueOf(selectedVideo.length() / 1024 / 1024);
                                        if (Integer.parseInt(videoSize) > 500) {
                                            DialogHelper.showMessage(CreateVideoActivity.this, "Alert!", "Your selected video size too large, You can't upload video more then 500MB.", 1, false);
                                        } else {
                                            // Cleared before compression starts, so a file
                                            // compressed for an earlier pick cannot be uploaded
                                            // while the new one is still being processed.
                                            compressionDone = false;
                                            compressVideo(CreateVideoActivity.this, videoUri);
                                            String displayName = selectedVideo.getName();
                                            // The picked file's name is shown for now; the
                                            // compression success callback replaces it with the
                                            // output file's name.
                                            binding.videoName.setText(displayName);
                                        }

                                    }
                                } catch (Exception e) {
                                    // Any exception while sizing the file or starting compression
                                    // is printed and the pick stops there, although videoPath and
                                    // selectedVideo have already been set.
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
            );

    /**
     * Keeps only the permissions that hasPermission reports as not granted, in input order; an
     * empty input gives an empty list.
     */
    private ArrayList<String> filterDeniedPermissions(ArrayList<String> permissions) {
        ArrayList<String> filteredPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (hasPermission(permission)) {
                continue;
            }
            filteredPermissions.add(permission);
        }
        return filteredPermissions;
    }

    private boolean hasPermission(String permission) {
        // Before Android M, permissions are granted at install time, so every permission counts as
        // held.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        return (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * The checks run in a fixed order and only the first failing one is reported, so the user sees
     * one problem per tap.
     */
    public void validateAndUpload() {

        if (binding.topicEditText.getText().length() == 0) {
            binding.topicEditText.setError("Enter the topic");
            Toast.makeText(CreateVideoActivity.this, "Enter the topic", Toast.LENGTH_SHORT).show();
        } else if (binding.videoDescription.getText().toString().trim().length() < 100) {
            // The description must have at least 100 characters after trimming; 99 characters fail
            // even if padded with spaces.
            binding.videoDescription.setError("Description must be of min 100 character");
        } else if (binding.classSpinner.getSelectedItemPosition() <= 0) {
            // Position 0 is the placeholder, and a spinner with no items reports -1, so both count
            // as no class chosen; the subject check below works the same way.
            Toast.makeText(CreateVideoActivity.this, "please select the class", Toast.LENGTH_SHORT).show();
        } else if (binding.subjectSpinner.getSelectedItemPosition() <= 0) {
            Toast.makeText(CreateVideoActivity.this, "please select the subject", Toast.LENGTH_SHORT).show();
        } else if (selectedVideo == null) {
            Toast.makeText(CreateVideoActivity.this, "please select the video file", Toast.LENGTH_SHORT).show();
        } else {
            // Upload waits for the compression success callback; before that, or after a failed
            // compression, only a wait message is shown.
            if (compressionDone) {
                // The selected positions index classes and subjects directly, because the adapters
                // wrap those same lists, so the placeholder at index 0 needs no offset.
                uploadVideo(
                        compressedVideo,
                        classes.get(binding.classSpinner.getSelectedItemPosition()).getName(),
                        binding.topicEditText.getText().toString(),
                        binding.videoDescription.getText().toString(),
                        subjects.get(binding.subjectSpinner.getSelectedItemPosition()).getName()
                );
            } else {
                Toast.makeText(CreateVideoActivity.this, "please wait till video compressed", Toast.LENGTH_SHORT).show();
            }
        }


    }

    /**
     * The file parameter is the compressed output passed in by validateAndUpload, and inside this
     * method it shadows the selectedVideo field.
     */
    private void uploadVideo(File selectedVideo, String className, String topicName, String description, String subject) {
        showProgress();
        String displayName = selectedVideo.getName();
        binding.videoName.setText(displayName);
        // The text after the last dot becomes the media subtype, so "VID_x.mp4" is sent as
        // video/mp4; a name with no dot yields the whole name, because lastIndexOf returns -1.
        String extension = displayName.substring(displayName.lastIndexOf(".") + 1);
        Log.d("Name", displayName);
        RequestBody fileBody = RequestBody.create(MediaType.parse("video/" + extension), selectedVideo);
        // The file goes in the form field "file" under its own name; the four text fields travel
        // as a part map keyed by the names below.
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", selectedVideo.getName(), fileBody);

        RequestBody cls = createTextPart(className);
        RequestBody topic = createTextPart(topicName);
        RequestBody desc = createTextPart(description);
        RequestBody subj = createTextPart(subject);

        HashMap<String, RequestBody> params = new HashMap<>();
        params.put("className", cls);
        params.put("topicName", topic);
        params.put("description", desc);
        params.put("subject", subj);

        // The session token from UserSession goes with the request, and both callbacks dismiss the
        // progress dialog.
        ApiClients.getCachedRetrofit()
                .create(ApiService.class)
                .uploadVideo(
                        UserSession.getToken(getApplicationContext()),
                        filePart,
                        params
                )
                .enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        hideProgress();
                        // Retrofit leaves the body null for non-2xx responses, which falls through
                        // to the generic retry toast.
                        BaseResponse uploadResponse = response.body();
                        if (uploadResponse != null) {
                            // Only status 1 counts as success; any other status shows the server's
                            // message instead.
                            if (uploadResponse.getStatus() != null && uploadResponse.getStatus() == 1) {
                                DialogHelper.showFinishingMessage(CreateVideoActivity.this, "Successful", "Your video has been uploaded successfully, You can check it in all uploaded videos.", 1, false);
                            } else {
                                Toast.makeText(getApplicationContext(), uploadResponse.getMessage().toString(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(CreateVideoActivity.this, "Please try again", Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        hideProgress();
                        Toast.makeText(CreateVideoActivity.this, "Please try again", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    // Requests the storage permissions that are not granted yet
    private void requestStoragePermissions() {

        allPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        allPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // Only permissions not yet granted are requested, and this same list is what
        // onRequestPermissionsResult checks again.
        requiredPermissions = filterDeniedPermissions(allPermissions);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (requiredPermissions.size() > 0) {
                // 1011 is the request code that onRequestPermissionsResult matches to recognise
                // this request.
                requestPermissions(
                        requiredPermissions.toArray(new String[requiredPermissions.size()]), 1011);
            }
        }
    }

    // Create Multipart Form Data For Api Calls
    private RequestBody createTextPart(String text) {
        return RequestBody.create(
                MediaType.parse("multipart/form-data"),
                text
        );

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Grant state is read again with hasPermission rather than taken from grantResults, and
        // whatever is still missing is appended to deniedPermissions.
        if (requestCode == 1011) {
            for (String permission : requiredPermissions) {
                if (hasPermission(permission)) {
                    continue;
                }
                deniedPermissions.add(permission);
            }
            if (deniedPermissions.size() > 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Only the first denied permission decides whether the explanation dialog
                    // appears; when the system reports that no rationale is needed, as after a
                    // permanent denial, nothing further happens.
                    if (this.shouldShowRequestPermissionRationale(deniedPermissions.get(0))) {
                        new AlertDialog.Builder(this).setMessage("These permissions are mandatory to get your storage video. You need to allow them.")
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                            // Tapping OK asks again for the whole denied list with
                                            // the same request code, which brings control back to
                                            // this method.
                                            requestPermissions(
                                                    deniedPermissions.toArray(new String[deniedPermissions.size()]), 1011);
                                        }
                                    }
                                })
                                .setNegativeButton("Cancel", null)
                                .create().show();

                    }
                }
            }
        }
    }

    /**
     * fetchClasses only enqueues the request, and Retrofit delivers its callback later on the main
     * thread, so the placeholder added after the call still lands at index 0, ahead of the fetched
     * classes.
     */
    public void initClassSpinner() {
        classes.clear();
        // Subjects are cleared too, since they belong to whichever class was selected before.
        subjects.clear();
        fetchClasses();
        ClassInfo placeholderClass = new ClassInfo();
        placeholderClass.setId(-1);
        placeholderClass.setName("Select Class *");
        classes.add(placeholderClass);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Only the class spinner is handled here; a subject choice needs no action, because
        // validateAndUpload reads it from the spinner later.
        switch (parent.getId()) {
            case R.id.classSpinner: {
                // Positions above 0 are real classes, and the chosen class's id selects which
                // subjects to fetch.
                if (position > 0) {
                    loadSubjects(classes.get(position).getId());
                    Log.e("subject by class==", classes.get(position).getId() + "");
                } else if (position == 0) {
                    subjects.clear();
                    if (subjectAdapter != null)
                        subjectAdapter.notifyDataSetChanged();
                }
                return;
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Fetches subjects for the given class id. On status 1 it rebuilds the list as the placeholder
     * followed by the results, then gives the spinner a fresh adapter, which puts its selection
     * back at the placeholder. Status 0 shows "No subject found", any other status or a null body
     * shows a retry message, and each path first hides the progress dialog.
     */
    public void loadSubjects(Integer id) {
        showProgress();
        ApiClients.getEduRetrofit().create(ApiService.class).getSubjectsByClass(id).enqueue(new Callback<SubjectListResponse>() {
            @Override
            public void onResponse(Call<SubjectListResponse> call, Response<SubjectListResponse> response) {
                hideProgress();
                SubjectListResponse subjectListResponse = response.body();
                if (subjectListResponse != null) {
                    if ((subjectListResponse.getStatus() != null) && (subjectListResponse.getStatus() == 1)) {
                        subjects.clear();
                        SubjectInfo defaultSubjectInfo = new SubjectInfo();
                        defaultSubjectInfo.setId(-1);
                        defaultSubjectInfo.setName("Select Subject");
                        subjects.add(defaultSubjectInfo);
                        // Results are appended in the order the server returns them, so that order
                        // is the spinner order after the placeholder.
                        subjects.addAll(subjectListResponse.getData());
                        subjectAdapter = new SubjectSpinnerAdapter(getApplicationContext(), subjects);
                        binding.subjectSpinner.setAdapter(subjectAdapter);
                    } else {
                        if (subjectListResponse.getStatus() != null && subjectListResponse.getStatus() == 0) {
                            Toast.makeText(CreateVideoActivity.this, "No subject found", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(CreateVideoActivity.this, "Please try again", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Toast.makeText(CreateVideoActivity.this, "Seems like you have encountered some issue, try again later.", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<SubjectListResponse> call, Throwable t) {
                hideProgress();
                Toast.makeText(CreateVideoActivity.this, "Seems like you have encountered some issue, try again later.", Toast.LENGTH_SHORT).show();
                // A transport failure ends the activity, so the user has to reopen the screen to
                // try again.
                finish();
            }
        });
    }

    /**
     * Appends the fetched classes after the placeholder that initClassSpinner added, and only then
     * attaches classAdapter, so the class spinner has no adapter and no items until a successful
     * reply arrives. Status handling matches loadSubjects, and a transport failure likewise closes
     * the activity.
     */
    public void fetchClasses() {
        showProgress();
        ApiClients.getEduRetrofit().create(ApiService.class).getClasses(1).enqueue(new Callback<ClassListResponse>() {
            @Override
            public void onResponse(Call<ClassListResponse> call, Response<ClassListResponse> response) {
                hideProgress();
                ClassListResponse classListResponse = response.body();
                if (classListResponse != null) {
                    if ((classListResponse.getStatus() != null) && (classListResponse.getStatus() == 1)) {
                        // The list is appended to, not cleared, so the placeholder keeps index 0.
                        classes.addAll(classListResponse.getData());
                        classAdapter = new ClassSpinnerAdapter(getApplicationContext(), classes);
                        binding.classSpinner.setAdapter(classAdapter);
                    } else {
                        if (classListResponse.getStatus() != null && classListResponse.getStatus() == 0) {
                            Toast.makeText(CreateVideoActivity.this, "No Class found", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(CreateVideoActivity.this, "Please try again", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Toast.makeText(CreateVideoActivity.this, "Seems like you have encountered some issue, try again later.", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<ClassListResponse> call, Throwable t) {
                hideProgress();
                Toast.makeText(CreateVideoActivity.this, "Seems like you have encountered some issue, try again later.", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    /**
     * The dialog is created once and reused; each network call shows it before enqueueing, and its
     * callbacks hide it.
     */
    public void showProgress() {
        if (progressDialog == null)
            progressDialog = new LoadingDialog(this);
        progressDialog.show();
        // Made non-cancellable, so the back key cannot dismiss it while a request is in flight.
        progressDialog.setCancelable(false);
    }

    /**
     * Expects showProgress to have run first, since that is where progressDialog is created.
     */
    public void hideProgress() {
        progressDialog.dismiss();
        progressDialog.cancel();
    }

    // Compresses the picked video into the downloads folder; upload is allowed once it finishes
    public void compressVideo(Context context, Uri contentUri) {
        // The output name is VID_ followed by the current date and time to the second, then .mp4,
        // formatted with the device's primary locale.
        String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss", getCurrentLocale()).format(new Date());
        String filePath = downloadDirectory + File.separator + "VID_" + timestamp + ".mp4";

        // Both the content Uri and the resolved videoPath are passed, with filePath as the
        // destination and MEDIUM quality; the two trailing false flags are passed as they stand.
        VideoCompressor.start(context, contentUri, videoPath, filePath, new CompressionListener() {
            @Override
            public void onStart() {
                // Shows progress views and stamps the start time used for the duration logged in
                // onSuccess().
                binding.tvProgress.setVisibility(View.VISIBLE);
                binding.pbCompress.setVisibility(View.VISIBLE);
                CompressionLogger.append(CreateVideoActivity.this, "Start at: " + new SimpleDateFormat("HH:mm:ss", getCurrentLocale()).format(new Date()) + "\n");
                Log.e("Create video==", "onStart===Size before compression:" + selectedVideo.getPath().length());
                compressStartTime = System.currentTimeMillis();
            }

            @Override
            public void onProgress(float v) {
                // Posted to the UI thread before touching views; values are rounded, so 42.6 shows
                // as 43%, and anything that rounds above 100 is skipped.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int progress = Math.round(v);
                        if (progress <= 100) {
                            binding.tvProgress.setText("Compressing... " + String.valueOf(progress) + "%");
                            binding.pbCompress.setProgress(progress);
                        }
                    }
                });


            }

            // Nothing is reset on cancel, so compressionDone stays false and upload stays blocked.
            @Override
            public void onCancelled() {
            }

            @Override
            public void onSuccess() {
                compressionDone = true;
                binding.pbCompress.setVisibility(View.INVISIBLE);
                binding.tvProgress.setVisibility(View.INVISIBLE);
                compressEndTime = System.currentTimeMillis();
                // Elapsed time in whole seconds by integer division: 95,400 ms is logged as 95s.
                long total = (compressEndTime - compressStartTime) / 1000;
                CompressionLogger.append(CreateVideoActivity.this, "End at: " + new SimpleDateFormat("HH:mm:ss", getCurrentLocale()).format(new Date()) + "\n");
                CompressionLogger.append(CreateVideoActivity.this, "Total: " + total + "s\n");
                // Saved only after the End and Total lines are appended, so this run's log entry
                // is complete.
                CompressionLogger.save(CreateVideoActivity.this);
                // Points at the same path passed to VideoCompressor.start.
                compressedVideo = new File(filePath);
                if (compressedVideo != null) {
                    Log.e("compressedFile", compressedVideo.getAbsolutePath());
                    String displayName = compressedVideo.getName();
                    // The label switches to the output file's name, which is the file that will
                    // actually be uploaded.
                    binding.videoName.setText(displayName);
                } else {
                    binding.videoName.setText("Video compression has issue, please select another video.");
                }
                Log.e("Create video==", "onSuccess===Size after compression:" + compressedVideo.getPath().length());
            }

            @Override
            public void onFailure(String s) {
                // compressionDone stays false, so upload remains blocked; the library's message
                // replaces the progress text, which stays visible.
                binding.pbCompress.setVisibility(View.INVISIBLE);
                binding.tvProgress.setText(s);
                compressEndTime = System.currentTimeMillis();
                CompressionLogger.append(CreateVideoActivity.this, "Failed Compress!!!" + new SimpleDateFormat("HH:mm:ss", getCurrentLocale()).format(new Date()));
            }
        }, VideoQuality.MEDIUM, false, false);
    }

    /**
     * From Android N, Configuration holds a list of locales, and its first entry is the primary
     * one.
     */
    @TargetApi(Build.VERSION_CODES.N)
    public static Locale getLocaleFromConfiguration(Configuration cfg) {
        return cfg.getLocales().get(0);
    }

    /**
     * Reads the single locale field that Configuration uses before Android N.
     */
    public static Locale getLegacyLocale(Configuration cfg) {
        //noinspection deprecation
        return cfg.locale;
    }

    /**
     * Picks the locale source by SDK level; the result formats the timestamps in compressVideo's
     * file name and log lines.
     */
    private Locale getCurrentLocale() {
        Configuration cfg = getResources().getConfiguration();
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                ? getLocaleFromConfiguration(cfg)
                : getLegacyLocale(cfg);
    }
}
