/*
 * Lets a teacher compose a post for one class, with optional text, a cropped image or a video, and
 * send it to the server as a multipart request. onCreate puts a placeholder class at index 0 and
 * then appends the server's classes to the same list. The image and video buttons set the
 * pickingImage or pickingVideo flag and open the shared picker. An image result goes to UCrop, and
 * the crop result returns through onActivityResult. A video result is resolved to a file path,
 * checked for size and played. submitPost reads the shared fields (selectedFile, hasImage,
 * videoPath, the spinner and the text) to choose an upload method, and each method opens the
 * loading dialog that its callback closes.
 */
package com.zenriro.teacherscorner.activity.dashboard;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.zenriro.teacherscorner.R;
import com.zenriro.teacherscorner.api.BaseResponse;
import com.zenriro.teacherscorner.subject.ClassInfo;
import com.zenriro.teacherscorner.subject.ClassListResponse;
import com.zenriro.teacherscorner.activity.create_video.ClassSpinnerAdapter;
import com.zenriro.teacherscorner.utility.ApiClients;
import com.zenriro.teacherscorner.utility.ApiService;
import com.zenriro.teacherscorner.utility.AppLog;
import com.zenriro.teacherscorner.utility.DialogHelper;
import com.zenriro.teacherscorner.utility.FilePathUtils;
import com.zenriro.teacherscorner.utility.LoadingDialog;
import com.zenriro.teacherscorner.utility.UserSession;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The item-selection callbacks below are empty. The chosen class is read from the spinner's
 * position when the post is submitted.
 */
public class ImagePreviewActivty extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
       public ImageView imagePreview, teacherImage, backImage;
    ImageButton selectVideoButton, selectImageButton;
    AppCompatButton continueButton, cancelButton;
    File selectedFile;
    String fileName, selectedClassName, imagePath, postText;
    EditText postEditText;
    Spinner classSpinner;
    public ClassSpinnerAdapter classAdapter;
    private int selectedClassId;
    public List<ClassInfo> classList = new ArrayList<>(0);
    TextView teacherNameView;
    /**
     * hasImage becomes true only when a crop result arrives, and false only when a video is
     * accepted. postInProgress is a boxed Boolean, so it is null until submitPost runs.
     */
    Boolean hasImage = false, postInProgress, pickingImage = false, pickingVideo = false;
    private LoadingDialog loadingDialog;
    /**
     * hasAspectRatio and hasMaxSize start false, so the 16:9 ratio and the 1000x1000 limit reach
     * UCrop only if a flag is set. compressQuality is always applied.
     */
    private boolean hasAspectRatio = false;
    private boolean hasMaxSize = false;
    private int aspectRatioX = 16;
    private int aspectRatioY = 9;
    private int maxWidth = 1000;
    private int maxHeight = 1000;
    private int compressQuality = 80;
    /**
     * Set only when a video within the size limit is accepted, and not cleared anywhere in this
     * class. After one accepted video, submitPost never takes the text-only branch.
     */
    private String videoPath;
    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;
    /**
     * Left at the default 0, so each progress update replaces one single notification.
     */
    private int notificationId;
    private MediaController mediaController;
    RelativeLayout videoLayout;
    VideoView videoView;
    /**
     * Registered as a field initializer, which runs while the activity is constructed, before it
     * is started; the activity-result API requires that order. The same launcher serves both
     * pickers, and pickingImage decides how the result is handled.
     */
    ActivityResultLauncher<Intent> pickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // A cancelled pick is ignored, and the earlier image or video selection stays as it
            // was.
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent resultIntent = result.getData();
                Uri uri = null;
                if (pickingImage) {
                    uri = resultIntent.getData();
                    startCrop(uri);
                } else {
                    // The image preview is hidden even if the video is rejected later, but
                    // hasImage and selectedFile change only once the video is accepted.
                    imagePreview.setVisibility(View.GONE);
                    uri = resultIntent.getData();
                    String path = "";
                    // On API 24 and above the path comes from getPathFromUri; on older versions it
                    // comes from getPath.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        path = FilePathUtils.getPathFromUri(uri, ImagePreviewActivty.this);
                    } else {
                        path = FilePathUtils.getPath(ImagePreviewActivty.this, uri);
                    }
                    try {
                        // If the path could not be resolved and is null, the File constructor
                        // throws a NullPointerException. The catch below logs it, and the earlier
                        // selection remains.
                        File pickedFile = new File(path);
                        if (pickedFile != null) {
                            videoLayout.setVisibility(View.VISIBLE);
                            // length() returns 0 for a missing file, and the integer divisions
                            // truncate. For example, 525,336,575 bytes gives 513,023 KB and then
                            // 500 MB, which is accepted. 525,336,576 bytes gives 501 MB, which is
                            // rejected.
                            Long fileSizeInBytes = pickedFile.length();
                            long fileSizeInKb = fileSizeInBytes / 1024;
                            long fileSizeInMb = fileSizeInKb / 1024;

                            if (Integer.parseInt(String.valueOf(fileSizeInMb)) > 500) {
                                DialogHelper.showMessage(ImagePreviewActivty.this, "Alert!", "Your selected video size too large, You can't upload video more then 500MB.", 1, false);
                            } else {
                                // This replaces any cropped image. Setting hasImage to false sends
                                // submitPost to the video branch.
                                selectedFile = pickedFile;
                                hasImage = false;
                                videoPath = selectedFile.getAbsolutePath();
                                // A new controller is built for each accepted video and attached
                                // to the shared VideoView. Playback starts automatically.
                                mediaController = new MediaController(ImagePreviewActivty.this);
                                videoView.setVideoPath(videoPath);
                                mediaController.setMediaPlayer(videoView);
                                videoView.setMediaController(mediaController);
                                videoView.requestFocus();
                                videoView.start();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    });

    /**
     * Chooses an image, video or text upload from the current state. Every path needs a real class
     * (not the -1 placeholder) and non-empty text. hasImage is checked first; an accepted video
     * clears it, so the last accepted pick is what is sent.
     */
    private void submitPost(View view) {
        postInProgress = false;
        postText = postEditText.getText().toString();
        // Position 0 is the placeholder, with id -1 and the name "Select Class *". Its name is
        // non-empty, so only the id check rejects it. selectedClassName is sent as the "class"
        // field.
        selectedClassId = classList.get(Math.max(classSpinner.getSelectedItemPosition(), 0)).getId();
        selectedClassName = classList.get(Math.max(classSpinner.getSelectedItemPosition(), 0)).getName();
        if (hasImage) {
            if (selectedClassName != null && !selectedClassName.isEmpty() && selectedClassId != -1 && !postText.isEmpty()) {
                // Call the API to upload the image
                uploadImage(selectedFile);
                return;
            }
        } else if (pickingVideo || videoPath != null) {
            if (selectedClassName != null && !selectedClassName.isEmpty() && selectedClassId != -1 && !postText.isEmpty() && videoPath != null) {
                // Call the API to upload the video
                uploadVideo(selectedFile);
                return;
            }
        } else {
            if (selectedClassName != null && !selectedClassName.isEmpty() && selectedClassId != -1 && !postText.isEmpty()) {
                uploadTextPost();
                return;
            }
        }

        // Every rejected branch falls through to here, because each branch that succeeds returns
        // straight after starting its upload.
        Toast.makeText(this, "Please fill the required data first", Toast.LENGTH_SHORT).show();
    }

    /**
     * Reads the DISPLAY_NAME column of the first row the content provider returns for the Uri.
     * startCrop uses this name to name the cropped file in the cache.
     */
    private static String getFileName(ContentResolver contentResolver, Uri fileUri) {
        String result = null;

        Cursor cursor = contentResolver.query(fileUri,
                null, null, null, null);
        int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        cursor.moveToFirst();
        result = cursor.getString(nameIndex);
        cursor.close();

        return result;
    }

    /**
     * The Uri is the file Uri that startCrop passed to UCrop, so getPath() gives a real filesystem
     * path. selectedFile then points at the cropped copy in the cache, not at the picked original.
     */
    private void showImagePreview(Uri outputImageUri) {
        AppLog.logDebug("PATHH", outputImageUri.getPath());
        selectedFile = new File(outputImageUri.getPath());
        imagePreview.setImageURI(outputImageUri);
        hasImage = true;
        imagePreview.setVisibility(View.VISIBLE);
        videoLayout.setVisibility(View.GONE);
    }

    /**
     * The MIME type is built from the text after the last dot. "photo.jpg" gives "image/jpg". A
     * name with no dot gives index -1 + 1 = 0, so the whole name is used ("photo" gives
     * "image/photo"). The post text, class name and teacher id go as the "post", "class" and "id"
     * parts.
     */
    private void uploadImage(File imageFile) {
        showLoading();
        // The notification runs on a timer of its own and does not follow the real upload
        // progress.
        showProgressNotification();
        fileName = imageFile.getName();
        String extension = fileName.substring(fileName.lastIndexOf(".") + 1);
        Log.d("Name", fileName);
        Log.d("fileExtension", extension);
        // Create a RequestBody object from the image file
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/" + extension), imageFile);
        // Create a MultipartBody.Part object from the RequestBody object
        MultipartBody.Part imagePart = MultipartBody.Part.createFormData("file", imageFile.getName(), requestBody);
        // Create a RequestBody object for the other text data
        RequestBody postText = createTextBody(this.postText);
        RequestBody className = createTextBody(selectedClassName);
        RequestBody teacherId = createTextBody(String.valueOf(UserSession.getTeacherId(this)));

        // Create a HashMap to store the text data
        HashMap<String, RequestBody> params = new HashMap<>();
        params.put("post", postText);
        params.put("class", className);
        params.put("id", teacherId);

        // Initialize Retrofit and create an instance of your API interface
        ApiService apiService = ApiClients.getClient().create(ApiService.class);

        // Call the API to upload the image
        Call<BaseResponse> call = apiService.savePostWithImage(imagePart, params);
        // The dialog is closed on both outcomes. A status of 1 counts as success and shows the
        // server's message; any other status shows the server's error text in a toast.
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                hideLoading();
                BaseResponse body = response.body();
                if (body != null) {
                    if (body.getStatus() != null && body.getStatus().intValue() == 1) {
                        DialogHelper.showFinishingMessage(ImagePreviewActivty.this, "Successful", body.getMsg().toString(), 1, false);
                    } else {
                        Toast.makeText(ImagePreviewActivty.this, body.getError().toString(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(ImagePreviewActivty.this, "Please try again", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                hideLoading();
                Toast.makeText(ImagePreviewActivty.this, "Please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Works like uploadImage but uses a "video/" MIME type built from the extension in the same
     * way. It calls the same savePostWithImage endpoint with the part still named "file". No
     * progress notification is shown.
     */
    private void uploadVideo(File videoFile) {
        showLoading();
        String fileName = videoFile.getName();
        String extension = fileName.substring(fileName.lastIndexOf(".") + 1);
        Log.d("Name", fileName);
        // Create a RequestBody object from the video file
        RequestBody requestBody = RequestBody.create(MediaType.parse("video/" + extension), videoFile);
        // Create a MultipartBody.Part object from the RequestBody object
        MultipartBody.Part videoPart = MultipartBody.Part.createFormData("file", videoFile.getName(), requestBody);
        // Create a RequestBody object for the other text data
        RequestBody postText = createTextBody(this.postText);
        RequestBody className = createTextBody(selectedClassName);
        RequestBody teacherId = createTextBody(String.valueOf(UserSession.getTeacherId(this)));

        // Create a HashMap to store the text data
        HashMap<String, RequestBody> params = new HashMap<>();
        params.put("class", className);
        params.put("post", postText);
        params.put("id", teacherId);

        // Initialize Retrofit and create an instance of your API interface
        ApiService apiService = ApiClients.getClient().create(ApiService.class);

        // Call the API to upload the video
        Call<BaseResponse> call = apiService.savePostWithImage(videoPart, params);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                hideLoading();
                BaseResponse body = response.body();
                if (body != null) {
                    if (body.getStatus() != null && body.getStatus().intValue() == 1) {
                        // Success shows a fixed message instead of the server's one. Any other
                        // status shows getMsg rather than getError.
                        DialogHelper.showFinishingMessage(ImagePreviewActivty.this, "Successful", "Your video has been uploaded successfully, You can check it in all uploaded videos.", 1, false);
                    } else {
                        Toast.makeText(ImagePreviewActivty.this, body.getMsg().toString(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(ImagePreviewActivty.this, "Please try again", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                hideLoading();
                Toast.makeText(ImagePreviewActivty.this, "Please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Every text part is sent with the content type "multipart/form-data".
     */
    private RequestBody createTextBody(String text) {
        return RequestBody.create(MediaType.parse("multipart/form-data"), text);
    }

    /**
     * The cropped output is written into the cache under the picked file's display name. Picking
     * another file with the same name overwrites the earlier crop.
     */
    private void startCrop(Uri sourceUri) {
        String fileName = getFileName(getContentResolver(), sourceUri);
        File outputFile;
        try {
            outputFile = resolveCacheFile(fileName);
        } catch (IOException e) {
            e.printStackTrace();
            // If the name is rejected, the crop never starts and the current selection stays.
            return;
        }
        // UCrop writes its result to this destination Uri. selectedFile and the preview are bound
        // to it when the crop result comes back (onActivityResult).
        Uri outputUri = Uri.fromFile(outputFile);
        UCrop.Options options = new UCrop.Options();
        options.setCompressionQuality(compressQuality);
        options.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        options.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        options.setActiveWidgetColor(ContextCompat.getColor(this, R.color.colorPrimary));

        if (hasAspectRatio) {
            options.withAspectRatio(aspectRatioX, aspectRatioY);
        }

        if (hasMaxSize) {
            options.withMaxResultSize(maxWidth, maxHeight);
        }

        // UCrop launches its own activity with UCrop.REQUEST_CROP, so its result comes back
        // through onActivityResult below and not through pickerLauncher.
        UCrop.of(sourceUri, outputUri).withOptions(options).start(this);
    }

    /**
     * Handles only a successful crop. A cancelled or failed crop leaves hasImage and selectedFile
     * as they were.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //For uploading the cropped Image stored in the outputUri, you call the outputUri Uri
        if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK) {
            showImagePreview(UCrop.getOutput(data));
        }
    }

    /**
     * new File(name).getName() drops any directory parts, so "a/b.jpg" becomes "b.jpg". The
     * canonical check then requires the file to sit directly inside the cache directory. For "..",
     * the canonical file is the cache directory's parent, whose parent is not the cache directory,
     * so an IOException is thrown.
     */
    private File resolveCacheFile(String name) throws IOException {
        File cacheDir = getCacheDir();
        File file = new File(cacheDir, new File(name).getName());
        if (!cacheDir.getCanonicalFile().equals(file.getCanonicalFile().getParentFile())) {
            throw new IOException("Invalid file name: " + name);
        }
        return file;
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void onSelectImageClicked(View v) {
        // The flags are set before launching, because the shared picker callback reads them to
        // decide between crop and video handling.
        pickingImage = true;
        pickingVideo = false;
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        pickerLauncher.launch(intent);
    }

    private void onSelectVideoClicked(View v) {
        pickingImage = false;
        pickingVideo = true;
        Intent intent = new Intent();
        intent.setType("video/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        pickerLauncher.launch(intent);
    }

    /**
     * Each call starts a new thread. The thread posts 21 progress steps (0 to 100 in steps of 5)
     * one second apart, which takes about 21 seconds, and then switches the text to completed. It
     * is driven only by time.
     */
    public void showProgressNotification() {
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationBuilder = new NotificationCompat.Builder(this);
        notificationBuilder.setContentTitle("File Download")
                .setContentText("Download in progress")
                .setSmallIcon(R.drawable.teacher_logo);

        new Thread(new Runnable() {
            @Override
            public void run() {
                int progress = 0;
                for (progress = 0; progress <= 100; progress += 5) {
                    notificationBuilder.setProgress(100, progress, false);
                    notificationManager.notify(notificationId, notificationBuilder.build());

                    // Sleep the thread
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        Log.d("TAG", "sleep failure");
                    }
                }
                notificationBuilder.setContentText("Download completed").setProgress(0, 0, false);
                notificationManager.notify(notificationId, notificationBuilder.build());
            }
        }).start();
    }

    /**
     * The dialog is created on first use and reused afterwards. Setting it non-cancelable keeps
     * the user from dismissing it while a request is running.
     */
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
        loadingDialog.setCancelable(false);
    }

    /**
     * Sends only the three text fields through savePostMultipart. On success it clears the text
     * and opens MainActivity without finishing this activity.
     */
    public void uploadTextPost() {
        showLoading();
        ApiService apiService = ApiClients.getClient().create(ApiService.class);
        RequestBody postText = createTextBody(this.postText);
        RequestBody className = createTextBody(selectedClassName);
        RequestBody teacherId = createTextBody(String.valueOf(UserSession.getTeacherId(this)));

        // Create a HashMap to store the text data
        HashMap<String, RequestBody> params = new HashMap<>();
        params.put("post", postText);
        params.put("class", className);
        params.put("id", teacherId);

        apiService.savePostMultipart(params).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {

                hideLoading();
                BaseResponse body = response.body();

                if (body != null) {
                    if (body.getStatus() != null && body.getStatus().intValue() == 1) {
                        Toast.makeText(ImagePreviewActivty.this, "Posted Successfully", Toast.LENGTH_LONG).show();
                        postEditText.setText("");
                        classAdapter.notifyDataSetChanged();
                        Intent intent = new Intent(ImagePreviewActivty.this, MainActivity.class);
                        startActivity(intent);
                    } else if (body.getError() == null) {
                        Toast.makeText(ImagePreviewActivty.this, body.getMsg().toString(), Toast.LENGTH_SHORT).show();
                    } else if (body.getMsg() != null) {
                        return;
                    } else {
                        Toast.makeText(ImagePreviewActivty.this, body.getError().toString(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(ImagePreviewActivty.this, "Please try again", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                hideLoading();
                Toast.makeText(ImagePreviewActivty.this, "Please try again", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Assumes the launching intent has extras. getExtras() returns null when there are none, and
     * the getString call would then throw. The "image" extra itself may be absent or empty.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview_activty);
        continueButton = findViewById(R.id.dialog_continue);
        cancelButton = findViewById(R.id.dialog_cancel);
        selectImageButton = findViewById(R.id.selectImage);
        selectVideoButton = findViewById(R.id.selectVideo);
        imagePreview = findViewById(R.id.imagePostPreview);
        postEditText = findViewById(R.id.textPost);
        classSpinner = findViewById(R.id.classSpinner);
        teacherImage = findViewById(R.id.teacherImage);
        teacherNameView = findViewById(R.id.teacherName);
        backImage = findViewById(R.id.imageBack);
        videoView = findViewById(R.id.videoPreview);
        videoLayout = findViewById(R.id.videoLay);
        imagePreview.setVisibility(View.GONE);
        videoLayout.setVisibility(View.GONE);
        imagePath = getIntent().getExtras().getString("image");
        // The placeholder goes in before loadClasses, so the server's classes are appended after
        // index 0. submitPost's id check relies on that order.
        classList.clear();
        ClassInfo placeholderClass = new ClassInfo();
        placeholderClass.setId(-1);
        placeholderClass.setName("Select Class *");
        classList.add(placeholderClass);

        backImage.setOnClickListener(this::onBackClicked);
        teacherNameView.setText(UserSession.getName(this));
        // Shows the teacher photo from the "image" extra if there is one, and otherwise the
        // bundled logo. Both use the watermark as placeholder and as error image.
        if (imagePath != null && !imagePath.isEmpty()) {
            Glide.with(getApplicationContext())
                    .load(imagePath)
                    .error(R.drawable.logo_watermark)
                    .placeholder(R.drawable.logo_watermark)
                    .into(teacherImage);
        } else {
            Glide.with(getApplicationContext())
                    .load(Integer.valueOf(R.drawable.logo_circle_small))
                    .error(R.drawable.logo_watermark)
                    .placeholder(R.drawable.logo_watermark)
                    .into(teacherImage);
        }
        loadClasses();
        selectImageButton.setOnClickListener(this::onSelectImageClicked);
        selectVideoButton.setOnClickListener(this::onSelectVideoClicked);
        continueButton.setOnClickListener(this::submitPost);
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Loads classes for the fixed argument 1 through the secondary client. On success it sets the
     * adapter and reads the initial class name. A network failure closes the activity, while a
     * status of 0 only shows a toast.
     */
    public void loadClasses() {
        showLoading();
        ApiService apiService = ApiClients.getSecondaryClient().create(ApiService.class);
        apiService.getSchoolClasses(1).enqueue(new Callback<ClassListResponse>() {
            @Override
            public void onResponse(Call<ClassListResponse> call, Response<ClassListResponse> response) {
                hideLoading();

                ClassListResponse body = response.body();
                if (body != null) {
                    if (body.getStatus() != null && body.getStatus().intValue() == 1) {
                        classList.addAll(body.getData());
                        // The adapter gets the application context and the shared classList. The
                        // same list is read later by submitPost.
                        classAdapter = new ClassSpinnerAdapter(ImagePreviewActivty.this.getApplicationContext(), classList);
                        classSpinner.setAdapter(classAdapter);
                        selectedClassName = classList.get(classSpinner.getSelectedItemPosition()).getName();
                    } else if (body.getStatus() != null && body.getStatus().intValue() == 0) {
                        Toast.makeText(ImagePreviewActivty.this, "No Class found", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(ImagePreviewActivty.this, "Please try again", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(ImagePreviewActivty.this, "Seems like you have encountered some issue, try again later.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ClassListResponse> call, Throwable t) {
                hideLoading();
                Toast.makeText(ImagePreviewActivty.this, "Seems like you have encountered some issue, try again later.", Toast.LENGTH_SHORT).show();
                finish();
            }
        });

    }

    /**
     * Assumes loadingDialog exists. Every caller in this class calls showLoading first, and
     * showLoading creates the dialog.
     */
    public void hideLoading() {
        loadingDialog.dismiss();
        loadingDialog.cancel();
    }
}
