/*
 * Hosts the chat screens and the device-side work they need: it connects the shared private
 * socket, shows UserListFragment first and stacks later fragments through showFragment. Media
 * choices arrive through onOptionSelected or the button handlers, which check permissions and then
 * launch a picker or the camera. The two result launchers turn each result into a file path and
 * post it to ChatClient's pickedFilePath. Permission refusals under request code 1 lead to one of
 * two confirm dialogs. Their buttons come back through onPositive and onNegative, with
 * AlertDialogHelper.dialogKind recording which dialog was shown.
 */
package com.zenriro.education.socketio.androidchat;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zenriro.education.socketio.androidchat.dialog.AlertDialogHelper;
import com.zenriro.education.socketio.androidchat.dialog.ConfirmCallback;

import io.socket.client.Socket;

import java.io.File;
import java.io.IOException;

public class  SocketIoMainActivity extends AppCompatActivity implements
        FragmentSwitcher,
        SharingBottomSheetDialog.ActivityResultLauncherInterface,
        ConfirmCallback
{

    /**
     * Static so that onCreate can set it before dispatchTakePicture needs it;
     * FileProvider.getUriForFile throws if no provider in the manifest uses this authority.
     */
    private static String fileProviderAuthority = "com.example.education.release.files";

    private ImageView backButton;
    private Socket socket;
    /**
     * Written by dispatchTakePicture just before the camera starts and read by cameraLauncher's
     * callback, which posts or deletes that file.
     */
    private String currentPhotoPath;

    /**
     * Registered as a field initializer because registerForActivityResult must run before the
     * activity reaches STARTED. It serves the image, video and any-file pickers as well as video
     * capture.
     */
    ActivityResultLauncher<Intent> galleryLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    Log.e("SSS","sss");
                    // A cancelled pick does nothing, so no path is posted.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        int resultCode = result.getResultCode();
                        Intent data = result.getData();
                        // The code is read from the returned data, with 0 when that extra is
                        // absent. Video capture sets none, so for it only the unconditional post
                        // below runs.
                        int requestCode= data.getIntExtra("requestCode", 0);
                        Log.e("requestCode",requestCode+"");
                        Uri pickedFile = data.getData();
                        // resolvePath is used from Android 7.0 on and resolvePathPreNougat before
                        // it; both take the picked URI and this activity.
                        String pickedPath = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? UriPathResolver.resolvePath(pickedFile, SocketIoMainActivity.this) : UriPathResolver.resolvePathPreNougat(SocketIoMainActivity.this, pickedFile);
                        // postValue hands the value to the main thread, so this callback need not
                        // be on it; when two posts land before delivery, observers see only the
                        // second.
                        ChatClient.getInstance().getPickedFilePath().postValue(pickedPath);
                        // 100, 1225 and 12250 are the codes put on the image, video and any-file
                        // picker intents. On a match, the path of the same URI is resolved and
                        // posted once more.
                        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
                            Uri selectedFile = data.getData();
                            String path = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? UriPathResolver.resolvePath(selectedFile, SocketIoMainActivity.this) : UriPathResolver.resolvePathPreNougat(SocketIoMainActivity.this, selectedFile);
                            ChatClient.getInstance().getPickedFilePath().postValue(path);

                        }else  if (requestCode == 1225 && resultCode == Activity.RESULT_OK) {
                            Uri selectedFile = data.getData();
                            String path = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? UriPathResolver.resolvePath(selectedFile, SocketIoMainActivity.this) : UriPathResolver.resolvePathPreNougat(SocketIoMainActivity.this, selectedFile);
                            ChatClient.getInstance().getPickedFilePath().postValue(path);
                        }  else  if (requestCode == 12250 && resultCode == Activity.RESULT_OK) {
                            Uri selectedFile = data.getData();
                            String path = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? UriPathResolver.resolvePath(selectedFile, SocketIoMainActivity.this) : UriPathResolver.resolvePathPreNougat(SocketIoMainActivity.this, selectedFile);
                            ChatClient.getInstance().getPickedFilePath().postValue(path);
                        }

                    }
                }

            });


    /**
     * The camera writes straight into the file given as EXTRA_OUTPUT, so the result data is not
     * read and success is judged by the result code alone.
     */
    ActivityResultLauncher<Intent> cameraLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    Log.e("SSS", "" + currentPhotoPath);

                    if (result.getResultCode() == Activity.RESULT_OK) {
                        ChatClient.getInstance().getPickedFilePath().postValue(currentPhotoPath);

                    } else {
                        // On cancel or failure, the file made in dispatchTakePicture before launch
                        // is removed.
                        CaptureFileHelper.deleteImageFile(SocketIoMainActivity.this, currentPhotoPath);

                    }
                }
            });



    /**
     * Asks for camera and both storage permissions together under requestCode, but only when at
     * least one of them is missing. With code 1, the answer reaches case 1 of
     * onRequestPermissionsResult.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void requestCameraPermission(int requestCode, Context context) {
        String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

        if (!hasPermissions(context, permissions)) {
            ActivityCompat.requestPermissions((Activity) context, permissions, requestCode);
        }
    }
    /**
     * Below API 23 the picker opens straight away. When PermissionHelper
     * returns false it has already asked under code 123. The request below uses code 1, which
     * onRequestPermissionsResult handles.
     */
    private void requestStoragePermission() {

		/*Handle Storage Permission granted action*/

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionHelper.requestStoragePermission(this)) {
                openVideoPicker();
            } else {
                //Request  Permission
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                }
            }
        } else {
            openVideoPicker();
        }
    }
    /**
     * Returns false at the first permission not granted. Below Android 6.0, or with a null context
     * or array, it returns true without checking. Example: camera granted and write storage denied
     * gives false.
     */
    private boolean hasPermissions(Context context, String... permissions) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    private void onBackButtonClicked(View view) {
        onBackPressed();
    }

    /**
     * Every transaction goes on the back stack, so the count is 1 after the first commit;
     * onBackPressed relies on that count to close the activity instead of popping back to an empty
     * container.
     */
    @Override
    public void showFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Log.e("Size", "" + fragmentManager.getBackStackEntryCount());
        int fragmentCount = fragmentManager.getBackStackEntryCount();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Branches on the current count: add when the container is empty, replace once a fragment exists.
        if(fragmentCount > 0 ) {
            fragmentTransaction.replace(IdResources.fragmentContainer, fragment);
        }
        else {
            fragmentTransaction.add(IdResources.fragmentContainer, fragment);
        }
        // commit runs the transaction later on the main thread, so the count read above does not
        // yet include this entry.
        fragmentTransaction
                .addToBackStack(null)
                .commit();
    }
    /**
     * Opens the image picker with code 100; no permission is checked first.
     */
    public void btn_gallery(View view) {

        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.putExtra("requestCode", 100);
        galleryLauncher.launch(intent);
    }

    /**
     * When the permission is held, requestStoragePermission checks it again and opens the video
     * picker. Otherwise PermissionHelper has already asked under code 123, and a second request
     * under code 1 follows while the permission is still missing.
     */
    public void btn_vidoe_gallery(View view) {

        if (PermissionHelper.requestPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            requestStoragePermission();

        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            }

        }
    }

    /**
     * After the retry dialog (dialogKind 0) the permissions are asked for again. After the settings
     * dialog (dialogKind 1) this app's own settings screen opens.
     */
    @Override
    public void onPositive() {
        if (AlertDialogHelper.dialogKind == 0) {
            requestCameraPermission(1, this);
        } else {
            startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", getPackageName(), null)));
        }
    }

    /** Cancel on either dialog leaves the chat screen. */
    @Override
    public void onNegative() {
        finish();
    }
    /**
     * Same as the ANY_FILE_EXPLORER option: any MIME type, code 12250, with the result coming
     * through galleryLauncher.
     */
    public void file_sharing(View view) {
        Intent intent = new Intent();
        intent.setType("*/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.putExtra("requestCode", 12250);
        galleryLauncher.launch(intent);

    }

    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // A pop here would leave the container empty, so the activity is closed instead.
        if (fragmentManager.getBackStackEntryCount() == 1) {
            finish();
        }
        else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both statics are set before anything reads them: the authority for photo URIs, and
        // userId (the dashboard's "userName" extra) for the first fragment; its "deviceId" extra is
        // the device id sent to the server.
        SocketIoMainActivity.fileProviderAuthority = "com.example.education.files";
        // A missing "userName" extra leaves a fixed default id, and a missing "deviceId" extra
        // keeps the value already in AppConfig.
        AppConfig.userId = getIntent().getStringExtra("userName") != null ? getIntent().getStringExtra("userName") : "demo_user_01";
        if (getIntent().getStringExtra("deviceId") != null) {
            AppConfig.deviceId = getIntent().getStringExtra("deviceId");
        }
        // setContentView has to come before findViewById, which returns null until a layout is
        // set.
        setContentView(LayoutIds.activityMain);
        backButton = findViewById(IdResources.backButton);
        backButton.setOnClickListener(view -> onBackButtonClicked(view));

        // onDestroy calls disconnect on this same socket instance.
        socket = ChatClient.getInstance().getPrivateSocket();
        // connect returns at once, and the connection is made in the background.
        socket.connect();
        // Added rather than replaced, because the back stack is empty at this point.
        showFragment(UserListFragment.newInstance(1, AppConfig.userId));

        // Startup asks for camera and storage under code 1 right away, so a refusal leads to the
        // dialogs in onRequestPermissionsResult.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            requestCameraPermission(1, this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disconnects but leaves the socket in ChatClient, so the next onCreate gets the same
        // instance and connects it again.
        socket.disconnect();
    }

    /**
     * Only code 1 is handled; other codes, such as 123 from PermissionHelper, go to the default
     * handling.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // Request code 1 is shared by requests for one, two or three permissions
                boolean allGranted = true;
                // Android gives an empty grantResults array when a request is interrupted; that
                // leaves allGranted true, so no dialog is shown.
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        allGranted = false;
                    }
                }
                if (!allGranted) {
                    // shouldShowRequestPermissionRationale is false both for a permission already
                    // granted and for one refused with "don't ask again", so a single false among
                    // the three picks the settings dialog. Example: camera granted and read
                    // storage refused once gives false for camera, so the settings dialog appears,
                    // not the retry one.
                    boolean showCameraRationale = shouldShowRequestPermissionRationale(Manifest.permission.CAMERA);
                    boolean showStorageReadRationale = shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);
                    boolean showStorageWriteRationale = shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);

                    if (showCameraRationale && showStorageReadRationale && showStorageWriteRationale) {
                        String confirmMessage = "We are requesting the camera and Gallery permission as it is absolutely necessary for the app to perform it's functionality.\nPlease select \"Grant Permission\" to try again and \"Cancel \" to exit the application.";
                        // Set before the dialog shows, because onPositive reads it to choose
                        // between asking again and opening settings.
                        AlertDialogHelper.dialogKind = 0;
                        String positiveButton = "Grant Permissions";
                        String negativeButton = "Cancel";
                        AlertDialogHelper.showConfirmDialog(confirmMessage, positiveButton, negativeButton, this, this);

                    } else {
                        AlertDialogHelper.dialogKind = 1;
                        String confirmMessage = "You have rejected the camera and Gallery permission for the application. As it is absolutely necessary for the app to perform you need to enable it in the settings of your device.\nPlease select \"Go to settings\" to go to application settings in your device and \"Cancel \" to exit the application.";

                        String positiveButton = "Go To Settings";
                        String negativeButton = "Cancel";
                        AlertDialogHelper.showConfirmDialog(confirmMessage, positiveButton, negativeButton, this, this);
                    }
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    private void requestCameraAndStorage() {

        // Requests when WRITE or CAMERA is missing; with both granted it goes straight to capture.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1);
        } else {
            dispatchTakePicture();
        }

    }
    /**
     * Only write storage is checked here. With it granted, the result comes back through
     * galleryLauncher rather than cameraLauncher.
     */
    private void openVideoCapture() {

        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            galleryLauncher.launch(takeVideoIntent);
        }

    }

    /**
     * Nothing is launched when no app can take the picture or when the file cannot be made. In
     * both cases no path is posted and currentPhotoPath keeps its earlier value.
     */
    private void dispatchTakePicture() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = CaptureFileHelper.createImageFile(this);

            } catch (IOException ex) {
                // Error occurred while creating the File
                ex.printStackTrace();
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // Stored before launch, because the camera result carries no path and
                // cameraLauncher reads this field.
                currentPhotoPath = photoFile.getAbsolutePath();
                // The camera app gets a content URI from FileProvider, since Android 7.0 and later
                // refuse to share a raw file URI between apps.
                Uri photoURI = FileProvider.getUriForFile(this, SocketIoMainActivity.fileProviderAuthority, photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                cameraLauncher.launch(takePictureIntent);

            }
        }

    }

    /**
     * Opens the picker limited to video types with code 1225.
     */
    private void openVideoPicker() {

        Intent intent = new Intent();
        intent.setType("video/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.putExtra("requestCode", 1225);
        galleryLauncher.launch(intent);

    }

    /**
     * Entry point from the sharing sheet. Read storage is required for every source, so without it
     * nothing opens and the permission is asked for instead.
     */
    @Override
    public void onOptionSelected(MediaSource source) {
        boolean isEnabled = PermissionHelper.requestPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent intent = new Intent();

        if (isEnabled) {

            // The shared intent is filled only by the two picker cases; the other cases build
            // their own.
            switch (source) {
                case CAMERA_CAPTURE:
                    Log.e("Capture ", Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    requestCameraAndStorage();
                    break;
                case VIDEO_CAPTURE:
                    openVideoCapture();
                    break;
                case GALLERY_IMAGE:
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    intent.putExtra("requestCode", 100);
                    galleryLauncher.launch(intent);


                    break;
                case VIDEO_GALLERY:
                    requestStoragePermission();
                    break;
                case ANY_FILE_EXPLORER:
                    intent.setType("*/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    intent.putExtra("requestCode", 12250);
                    galleryLauncher.launch(intent);
                    break;
                // Reached only if MediaSource gains a constant this switch does not list.
                default:
                    throw new IllegalStateException("Unexpected value: " + source);
            }
        } else {
            // PermissionHelper has already asked under code 123; this second request under code 1
            // runs only while the permission is still missing.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            }

        }


    }
}
