/*
 * Runs a one-to-one chat screen over a Socket.IO socket taken from ChatClient. onCreate attaches
 * listeners, onViewCreated asks the server for a room, and each incoming event is moved onto the
 * UI thread with runOnUiThread before it changes the shared messages list that MessageAdapter
 * draws. A typing flag and a delayed Runnable send "typing" and "stop typing" around bursts of
 * keystrokes. Quiz events drive a lazily built QuizFragment and a result sheet. A picked file is
 * uploaded in a handshake: "uploadFileStart" goes out, and each "uploadFileMoreDataReq" reply gets
 * one chunk back until "uploadFileCompleteRes" arrives.
 */
package com.zenriro.education.socketio.androidchat;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenriro.education.socketio.androidchat.messages.MessageAdapter;
import com.zenriro.education.socketio.androidchat.model.DeviceRegistration;
import com.zenriro.education.socketio.androidchat.model.Poll;
import com.zenriro.education.socketio.androidchat.model.PollOption;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.socket.emitter.Emitter;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One-to-one chat screen. Each listener field is passed to socket.on in onCreate and to socket.off in onDestroy
 * under the same event name. Because the fields are final, the same object reaches both calls.
 */
public class OneToOneFragment extends Fragment implements MessageAdapter.OnLinkClickListener {

    /**
     * Built in onAttach, so it is null before the fragment attaches; scrollToBottom checks for
     * that case.
     */
    private RecyclerView.Adapter messageAdapter;
    /**
     * Shared with MessageAdapter, which is built from this instance in onAttach.
     */
    private final List<ListItem> messages = new ArrayList<>(0);

    /**
     * Bound in onViewCreated, so methods that scroll must tolerate a null list before the view
     * exists.
     */
    private RecyclerView messageList;
    private EditText messageInput;
    private ImageView attachButton;

    /**
     * Bound to the looper of the thread that constructs the fragment; only stopTypingTask is
     * posted to it, to debounce typing.
     */
    private final Handler uiHandler = new Handler(Looper.myLooper());

    /**
     * Set from AppConfig.userId in onViewCreated and from the login result; sendMessage and
     * onTextChanged return early while it is null.
     */
    private String username;
    /**
     * Read from the arguments map; every outgoing payload (new message, ios_test, uploadFileStart
     * and each chunk) carries it under "reciver_id".
     */
    private String receiverId;
    private io.socket.client.Socket socket;

    /**
     * Created on the first start-test or publish-question event and then reused, so countdown,
     * options and stop events reach the same dialog.
     */
    private QuizFragment quizFragment;
    /**
     * Kept so handlePublishResult can tell whether a result sheet is already showing and skip
     * opening a second one.
     */
    private ChatBottomSheetFragment resultFragment;
    /**
     * Comes from ChatClient; handleFileUri posts null after handling a path, so a path is acted on
     * once.
     */
    private MutableLiveData<String> fileUriLiveData;
    /**
     * The last accepted file; both the async chunk reader and each chunk emit read it again.
     */
    private File selectedFile;
    /**
     * Created on the first upload request and kept for later uploads.
     */
    UploadHelper fileUploader;
    /**
     * Both taken from the server's upload requests and reused when later progress rows are built.
     */
    String fileName;
    String fileType;
    /**
     * Queue of chunks still to send; it is non-empty while an upload is running, which
     * onAttachClick uses to refuse a second file.
     */
    ArrayList<byte[]> fileChunks = new ArrayList<>(0);


    /**
     * Each lambda listener only forwards args to a method that hops to the UI thread, because
     * views and the messages list are touched there.
     */
    private final Emitter.Listener connectErrorListener = (args) -> {
        onConnectErrorEvent(args);
    };

    private final Emitter.Listener typingListener = (args) -> {
        onTypingEvent(args);
    };

    private final Emitter.Listener submitAnswerListener = (args) -> {
        handleSubmitAnswer(args);
    };
    private final Emitter.Listener publishOptionsListener = (args) -> {
        onPublishOptionsEvent(args);
    };
    private final Emitter.Listener startTestListener = (args) -> {
        onStartTestEvent(args);
    };
    private final Emitter.Listener stopTestListener = (args) -> {
        onStopTestEvent(args);
    };
    private final Emitter.Listener sessionOutListener = (args) -> {
        onSessionOut(args);
    };
    private final Emitter.Listener countDownListener = (args) -> {
        onCountDownEvent(args);
    };
    private final Emitter.Listener publishQuestionListener = (args) -> {
        onPublishQuestionEvent(args);
    };
    private final Emitter.Listener publishResultListener = (args) -> {
        onPublishResultEvent(args);
    };
    private final Emitter.Listener uploadMoreDataListener = (args) -> {
        onUploadMoreDataEvent(args);
    };
    private final Emitter.Listener uploadCompleteListener = (args) -> {
        onUploadCompleteEvent(args);
    };

    /**
     * Position in messages of the upload progress row; -1 until addUploadProgress inserts that
     * row.
     */
    private int currentMessageIndex = -1;

    /**
     * Handles a chat line from the other side; a payload missing "username" or "message" is logged
     * and dropped.
     */
    private final Emitter.Listener newMessageListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Log.e("On Recive", "" + args[0]);
            // The first argument is cast to JSONObject, so the server must send an object for this
            // event.
            JSONObject data = (JSONObject) args[0];
            String username;
            String message;
            try {
                username = data.getString("username");
                message = data.getString("message");
            } catch (JSONException e) {
                Log.e("OneToOneFragment", e.getMessage());
                return;
            }

            // Both steps are queued on the UI thread in this order, so the sender's typing row is
            // removed before the message is appended.
            requireActivity().runOnUiThread(() -> removeMessagesFromUser(username));
            // Passing false gives the line view type 3, the type used for others' messages.
            postMessage(username, message, false);

        }
    };

    private final Emitter.Listener userJoinedListener = (args) -> {
        onUserJoinedEvent(args);
    };

    private final Emitter.Listener userLeftListener = (args) -> {
        onUserLeftEvent(args);
    };
    private final Emitter.Listener stopTypingListener = (args) -> {
        onStopTypingEvent(args);
    };

    /**
     * True from the first keystroke of a burst until "stop typing" is sent or a message is sent,
     * so "typing" is emitted once per burst.
     */
    private boolean typingSent = false;

    /**
     * Handles the room reply to "create_room" by replacing the whole list with the history the
     * server returns.
     */
    private final Emitter.Listener roomCreatedListener = new Emitter.Listener() {
        private void refreshMessages() {
            {
                messageAdapter.notifyDataSetChanged();
                scrollToBottom();
            }
        }

        @Override
        public void call(Object... args) {
            requireActivity().runOnUiThread(() -> {
                JSONObject data = (JSONObject) args[0];
                Log.e("AA gaya data", "" + args[0]);
                try {
                    // Cleared first so a repeated room_create does not append the history twice.
                    messages.clear();
                    // Kept globally because sendMessage, handleFileUri and the chunk emits all
                    // send this room id.
                    AppConfig.roomId = data.getString("room_id");
                    // "results" is read as a string and then parsed into an array, so the server
                    // may send the array either as text or as a JSON array.
                    String messagesData = data.getString("results");
                    JSONArray _messages = new JSONArray(messagesData);
                    if (_messages.length() > 0) {
                        for (int i = 0; i < _messages.length(); i++) {
                            JSONObject messageJson = _messages.getJSONObject(i);
                            String username = messageJson.getString("username");
                            String message = messageJson.getString("message");
                            // Own messages (username match, case ignored) get type 0 and are pinned,
                            // others type 3. The sender name goes in setUserName and the text in
                            // setMessage, as in addChatMessage. seen_flag, file and file_type are
                            // optional, and blank or null file fields become null.
                            messages.add(new ListItem.Builder(OneToOneFragment.this.username.equalsIgnoreCase(username) ? 0 : 3)
                                    .setUserName(username).setMessage(message).setPinned(OneToOneFragment.this.username.equalsIgnoreCase(username))
                                    .setSeenFlag((messageJson.has("seen_flag") ? messageJson.getInt("seen_flag") : 0))
                                    .setFileName((!messageJson.isNull("file") && messageJson.getString("file") != null && !messageJson.getString("file").trim().isEmpty()) ? messageJson.getString("file") : null)
                                    .setFileType((!messageJson.isNull("file_type") && messageJson.getString("file_type") != null && !messageJson.getString("file_type").trim().isEmpty()) ? messageJson.getString("file_type") : null)
                                    .build());
                        }
                    }
                    // A full dataset notify is used because every row may have changed after the
                    // clear and refill.
                    refreshMessages();


                } catch (JSONException e) {

                }
            });
        }
    };

    /**
     * A single Runnable instance, so removeCallbacks in onTextChanged cancels the exact task
     * posted earlier.
     */
    private final Runnable stopTypingTask = this::sendStopTyping;
    /**
     * Starts true, so the first connect registers nothing; handleDisconnect sets it false, and the
     * next connect then sends "add user" once.
     */
    private Boolean connected = true;

    private final Emitter.Listener connectListener = new Emitter.Listener() {
        private void registerUser() {
            // Registration needs both a prior disconnect and a logged-in username; after it
            // succeeds, connected is true again and later connects skip it.
            if (!connected && username != null) {
                JSONObject jsonObject = new JSONObject();
                try {
                    // The value sent is AppConfig.userId, not the username field, which only gates
                    // the call.
                    jsonObject.put("username", AppConfig.userId);
                    jsonObject.put("deviceid", AppConfig.deviceId);
                    socket.emit("add user", jsonObject);
                    Toast.makeText(getActivity().getApplicationContext(), StringIds.userAddedToast, Toast.LENGTH_LONG).show();
                    connected = true;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void call(Object... args) {
            requireActivity().runOnUiThread(this::registerUser);
        }
    };

    private final Emitter.Listener disconnectListener = (args) -> {
        onDisconnectEvent(args);
    };

    /**
     * onCreate passes false to setHasOptionsMenu, so the framework calls this only if that flag is
     * changed to true.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(MenuIds.chatMenu, menu);
    }


    private void onSessionOut(Object[] args) {
        requireActivity().runOnUiThread(() -> handleDuplicateLogin(args));
    }

    private void onPublishOptionsEvent(Object[] args) {
        requireActivity().runOnUiThread(() -> handlePublishOptions(args));
    }

    /**
     * Countdown payloads are dropped while no quiz dialog has been created.
     */
    private void handleCountDown(Object[] args) {
        JSONObject data = (JSONObject) args[0];
        if (quizFragment != null) {
            quizFragment.updateTimer(data);
        }
    }

    /**
     * The payload is only logged; the event just makes sure the quiz dialog exists and is showing.
     */
    private void handleStartTest(Object[] args) {
        JSONObject data = (JSONObject) args[0];
        try {
            Log.e("onStartTest", "" + data);
            if (quizFragment == null) {
                quizFragment = QuizFragment.getInstance();
            }

            // isAdded stops a second show while the dialog is already attached, which would
            // otherwise throw from the fragment manager.
            if (!quizFragment.isAdded()) {
                quizFragment.show(getChildFragmentManager(), QuizFragment.class.getName());
            }

        } catch (Exception e) {
            Log.e("OneToOneFragment", e.getMessage());
            return;
        }
    }

    private void onCountDownEvent(Object[] args) {
        requireActivity().runOnUiThread(() -> handleCountDown(args));
    }

    private void onStartTestEvent(Object[] args) {
        requireActivity().runOnUiThread(() -> handleStartTest(args));
    }

    /**
     * Parses a question into a Poll and puts it into the quiz dialog, opening the dialog if
     * needed.
     */
    private void handlePublishQuestion(Object[] args) {
        try {
            JSONObject ques = (JSONObject) args[0];
            // The regex matches a backslash followed by a quote and removes it, so a value written
            // as say \"hi\" in the JSON text becomes say hi before Gson reads it.
            String questionJson = args[0].toString().replaceAll("\\\\\"", "");
            Poll poll = new com.google.gson.Gson().fromJson(questionJson, Poll.class);
            if (quizFragment == null) {
                quizFragment = QuizFragment.getInstance();
            }

            // The question is handed over before show is considered, so it is set whether or not the
            // quiz is already up.
            quizFragment.showQuestion(poll);
            if (!quizFragment.isAdded()) {
                quizFragment.show(getChildFragmentManager(), QuizFragment.class.getName());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onPublishQuestionEvent(Object[] args) {
        requireActivity().runOnUiThread(() -> handlePublishQuestion(args));
    }

    /**
     * Only logs the answer; unlike the other handlers it does its own UI-thread hop because the
     * listener calls it directly.
     */
    private void handleSubmitAnswer(Object[] args) {
        requireActivity().runOnUiThread(() -> {
            JSONObject data = (JSONObject) args[0];
            try {
                Log.e("onSubmitAnswer", "" + data);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("OneToOneFragment", e.getMessage());
                return;
            }

        });
    }

    /**
     * Switches the quiz to its waiting screen only if the quiz is currently attached; otherwise
     * the event has no effect.
     */
    private void handleStopTest(Object[] args) {
        JSONObject data = (JSONObject) args[0];
        try {
            Log.e("onStopTest", "" + data);
            if (quizFragment != null && quizFragment.isAdded()) {
                quizFragment.showResultWait();
            }


        } catch (Exception e) {
            Log.e("OneToOneFragment", e.getMessage());
            return;
        }
    }

    private void onStopTestEvent(Object[] args) {
        requireActivity().runOnUiThread(() -> handleStopTest(args));
    }

    /**
     * Ends this screen when the server reports the same user id (case ignored) signed in on a
     * different device id.
     */
    private void handleDuplicateLogin(Object[] args) {
        JSONObject data = (JSONObject) args[0];
        com.google.gson.Gson gson = new com.google.gson.Gson();
        if (data != null) {
            try {
                // The nested "data" value is read as a string and parsed by Gson, so it may arrive
                // as an object or as JSON text.
                if (data.has("data") && !data.isNull("data")) {
                    DeviceRegistration deviceRegistration = gson.fromJson(data.getString("data"), DeviceRegistration.class);
                    if (deviceRegistration.getUserName() != null && AppConfig.userId.equalsIgnoreCase(deviceRegistration.getUserName())) {
                        // A null device id in the report is ignored, as is a matching one; only a
                        // different non-null id finishes the activity.
                        if (deviceRegistration.getDeviceId() != null && !(deviceRegistration.getDeviceId().equalsIgnoreCase(AppConfig.deviceId))) {
                            Toast.makeText(getContext(), "You are login in another device", Toast.LENGTH_SHORT).show();
                            getActivity().finish();
                        }
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Shows the quiz result sheet; for example {"status":1,"data":[]} fails the length check and
     * only shows the "No result found" toast.
     */
    private void handlePublishResult(Object[] args) {
        try {
            // The argument is re-parsed from its string form, so a JSONObject or JSON text both
            // work here.
            JSONObject arg = new JSONObject("" + args[0]);
            if (arg.has("status") && arg.getInt("status") == 1 && arg.has("data")
                    && arg.getJSONArray("data").length() > 0) {
                // A sheet already on screen wins and the new result is ignored; otherwise the quiz
                // dialog is closed first so the two do not overlap.
                if (resultFragment != null && resultFragment.isAdded()) {
                    return;
                } else {
                    if (quizFragment != null && quizFragment.isAdded()) {
                        quizFragment.dismiss();
                    }
                }
                Log.e("onPusblishResult", "" + args[0]);
                // The result array is passed to the sheet as JSON text.
                resultFragment = ChatBottomSheetFragment.newInstance(arg.getString("data"), "kiran");
                resultFragment.show(getChildFragmentManager(), ChatBottomSheetFragment.class.getName());
                // Non-cancelable, so back presses and outside touches do not close the result
                // sheet.
                resultFragment.setCancelable(false);
            } else {
                Toast.makeText(getActivity(), "No result found", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void onPublishResultEvent(Object[] args) {
        requireActivity().runOnUiThread(() -> handlePublishResult(args));
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(
                LayoutIds.chatFragment,
                container,
                false);
    }

    // Detaches the file observer and all socket listeners
    @Override
    public void onDestroy() {
        // The shared socket is not disconnected here, only stripped of this fragment's listeners,
        // so it stays open for other screens.
        super.onDestroy();
        fileUriLiveData.removeObservers(this);
        socket.off("connect", connectListener);
        socket.off("disconnect", disconnectListener);
        socket.off("connect_error", connectErrorListener);
        socket.off("room_create", roomCreatedListener);
        socket.off("new message", newMessageListener);
        socket.off("user joined", userJoinedListener);
        socket.off("user left", userLeftListener);
        socket.off("typing", typingListener);
        socket.off("stop typing", stopTypingListener);
        socket.off("publish_question", publishQuestionListener);
        socket.off("publish_options", publishOptionsListener);
        socket.off("countDown", countDownListener);
        socket.off("submit_answer", submitAnswerListener);
        socket.off("publish_result", publishResultListener);
        socket.off("startTest", startTestListener);
        socket.off("stopTest", stopTestListener);
        socket.off("uploadFileMoreDataReq", uploadMoreDataListener);
        socket.off("uploadFileCompleteRes", uploadCompleteListener);
        socket.off("sessionOut", sessionOutListener);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The reset item disconnects, reconnects and sends the user to the login screen.
        if (id == IdResources.resetMenuItemId) {
            resetChat();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Relies on onAttach having built the adapter and onCreate having fetched the socket before
     * this runs.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        messageList = view.findViewById(IdResources.messageListId);
        // Fixed size lets RecyclerView skip relayout when items are inserted or removed.
        messageList.setHasFixedSize(true);
        messageList.setAdapter(messageAdapter);
        messageList.setLayoutManager(new LinearLayoutManager(getActivity()));

        messageInput = view.findViewById(IdResources.messageInputId);
        attachButton = view.findViewById(IdResources.attachButtonId);
        attachButton.setVisibility(View.VISIBLE);
        messageInput.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
        messageInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void afterTextChanged(Editable s) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // No typing events are sent while logged out or offline.
                if (username == null) return;
                if (!socket.connected()) return;

                // Example: typing "hi" sends "typing" on the h, keeps the flag for the i, and 600
                // ms after the last key stopTypingTask sends "stop typing".
                if (!typingSent) {
                    typingSent = true;
                    socket.emit("typing");
                }

                // Removing the earlier post before reposting makes the 600 ms count from the
                // latest keystroke.
                uiHandler.removeCallbacks(stopTypingTask);
                uiHandler.postDelayed(stopTypingTask, 600);
            }
        });

        ImageButton sendButton = view.findViewById(IdResources.sendButtonId);
        sendButton.setVisibility(View.VISIBLE);
        sendButton.setOnClickListener(this::onSendClick);
        username = AppConfig.userId;
        // The arguments must hold a HashMap under "DATA", as newInstance stores it; the cast is
        // unchecked.
        HashMap<String, String> data = (HashMap<String, String>) getArguments().getSerializable("DATA");
        receiverId = data.get("reciver_id");
        Log.e("DATA", "" + data);

        try {
            // Gson turns the whole map into JSON text, which is re-parsed into a JSONObject, so
            // every map entry is sent with create_room.
            JSONObject jsonObject = new JSONObject(new com.google.gson.Gson().toJson(data));
            // The server's answer arrives as "room_create" and fills the list through
            // roomCreatedListener.
            socket.emit("create_room", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Button firstButton = view.findViewById(IdResources.firstButtonId);
        Button iosTestButton = view.findViewById(IdResources.iosTestButtonId);
        // Both buttons are hidden, so the test click handler below is wired but not reachable from
        // the screen.
        firstButton.setVisibility(View.GONE);
        iosTestButton.setVisibility(View.GONE);
        iosTestButton.setOnClickListener(this::onIosTestClick);
        attachButton.setOnClickListener(this::onAttachClick);
    }

    private void onSendClick(View view) {
        sendMessage();
    }

    /**
     * Emits "ios_test" with one fixed key and the receiver id; the Gson map is only logged.
     */
    private void onIosTestClick(View view) {
        Map<String, String> map = new HashMap<>(0);
        map.put("jordan", "Riley");
        Log.e("json ", new com.google.gson.Gson().toJson(map));
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("jordan1", "Riley");
            jsonObject.put("reciver_id", receiverId);
            Log.e("json ", jsonObject.toString());
            socket.emit("ios_test", jsonObject);
            Log.e("json ", "Kiran");
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void onAttachClick(View view) {

        // An empty chunk queue is the only sign that no upload is running, so the picker opens
        // only then.
        if (fileChunks.isEmpty()) {
            SharingBottomSheetDialog fragment = new SharingBottomSheetDialog();
            fragment.show(getActivity().getSupportFragmentManager(), SharingBottomSheetDialog.class.getName());
        } else {
            Toast.makeText(getContext(), "You can't select another file while one file is being uploaded.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onLinkClick(String url) {
        showImageDialog(url);
    }

    /**
     * Opens a dialog that shows the image at url, sized to the screen minus a fixed inset.
     */
    public void showImageDialog(String url) {
        if (getActivity().getApplicationContext() != null) {
            View dialogView = getLayoutInflater().inflate(LayoutIds.imageDialog, null);
            Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(dialogView);
            dialogView.setBackgroundColor(Color.TRANSPARENT);
            ImageView dialogImageView = dialog.findViewById(IdResources.dialogImageId);
            ImageView dialogCloseIcon = dialog.findViewById(IdResources.dialogCloseId);
            TextView dialogTitleTextView = dialog.findViewById(IdResources.dialogTitleId);
            AppCompatButton actionButton = dialog.findViewById(IdResources.actionButtonId);
            AppCompatButton secondaryButton = dialog.findViewById(IdResources.secondaryButtonId);

            // A null or blank url leaves the image view empty; a failed load shows the
            // placeholder.
            if (url != null && !url.trim().isEmpty()) {
                com.bumptech.glide.Glide.with(dialogImageView).load(url).placeholder(DrawableIds.placeholder).error(DrawableIds.placeholder).into(dialogImageView);
            }

            dialogCloseIcon.setOnClickListener(view -> dialog.dismiss());

            final WindowManager.LayoutParams params = dialog.getWindow().getAttributes();

            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

            int screenHeight = metrics.heightPixels;
            int screenWidth = metrics.widthPixels;

            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // Example: a screen 1080 px wide with a 48 px inset gives a dialog 1032 px wide; the
            // height is cut by the same inset.
            params.width = screenWidth - (int) (getResources().getDimension(DimenIds.imageDialogInset));
            params.height = screenHeight - (int) (getResources().getDimension(DimenIds.imageDialogInset));
            dialog.getWindow().setAttributes(params);
            dialog.show();
            // The transparent background is set again after show, because showing the dialog can
            // apply the window's default background.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than OK, including a cancelled login, closes the host activity.
        if (Activity.RESULT_OK != resultCode) {
            requireActivity().finish();
            return;
        }
        username = data.getStringExtra("username");
        // numUsers falls back to 1 if the login screen did not send it.
        int numUsers = data.getIntExtra("numUsers", 1);

        updateUserCount(numUsers);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Each attach clears the shared list and wraps it in a new adapter, so a re-attached
        // fragment starts empty until room_create refills it.
        messages.clear();
        messageAdapter = new MessageAdapter(context, messages, this::onLinkClick);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns off this fragment's options menu, which keeps onCreateOptionsMenu from being
        // called.
        setHasOptionsMenu(false);

        ChatClient chatClient = ChatClient.getInstance();
        // The private socket is shared through ChatClient; this fragment only attaches and
        // detaches listeners on it.
        socket = chatClient.getPrivateSocket();
        // The event names must match the set in onDestroy exactly, or a listener stays attached after the
        // fragment ends.
        socket.on("connect", connectListener);
        socket.on("disconnect", disconnectListener);
        socket.on("connect_error", connectErrorListener);
        socket.on("room_create", roomCreatedListener);
        socket.on("new message", newMessageListener);
        socket.on("user joined", userJoinedListener);
        socket.on("user left", userLeftListener);
        socket.on("typing", typingListener);
        socket.on("stop typing", stopTypingListener);
        socket.on("publish_question", publishQuestionListener);
        socket.on("publish_options", publishOptionsListener);
        socket.on("countDown", countDownListener);
        socket.on("submit_answer", submitAnswerListener);
        socket.on("publish_result", publishResultListener);
        socket.on("startTest", startTestListener);
        socket.on("stopTest", stopTestListener);
        socket.on("uploadFileMoreDataReq", uploadMoreDataListener);
        socket.on("uploadFileCompleteRes", uploadCompleteListener);
        socket.on("sessionOut", sessionOutListener);
        fileUriLiveData = chatClient.getPickedFilePath();
        // Observed with this fragment as owner; onDestroy removes it by the same owner.
        fileUriLiveData.observe(this, path -> handleFileUri(path));
    }

    /**
     * Keeps one progress row for the current upload; for example 10 with isUpdated false appends a
     * disabled row at index n, 40 with isUpdated true updates row n, and 100 enables row n.
     */
    private void addUploadProgress(int uploadprogress, boolean isUpdated, boolean isSender, String userId, String fileName, String fileType) {
        if (uploadprogress < 100) {
            ListItem item;
            if (!isUpdated) {
                item = new ListItem.Builder(isSender ? 0 : 3)
                        .setUserName(userId)
                        .setFileName(fileName)
                        .setFileType(fileType).setPinned(isSender)
                        .build();
                item.setUploadProgress(uploadprogress);
                item.setEnabled(false);
                messages.add(item);
                // The method returns here, so notifyItemChanged(currentMessageIndex) below runs only for changes
                // to an existing item.
                currentMessageIndex = messages.size() - 1;
                messageAdapter.notifyItemInserted(currentMessageIndex);
                scrollToBottom();
                return;
            } else {
                // Any call other than the first one below 100 needs currentMessageIndex to point
                // at the row created before.
                item = messages.get(currentMessageIndex);
                item.setUploadProgress(uploadprogress);
                item.setEnabled(false);
            }

        } else {
            ListItem item;
            item = messages.get(currentMessageIndex);
            item.setUploadProgress(uploadprogress);
            // At 100 the row is enabled again whatever isUpdated is, which marks the upload as
            // finished in the list.
            item.setEnabled(true);
        }

        messageAdapter.notifyItemChanged(currentMessageIndex);
    }


    private void addSystemMessage(String message) {
        // System lines are type 1, with the text stored through setMessage.
        messages.add(new ListItem.Builder(1)
                .setMessage(message).build());
        messageAdapter.notifyItemInserted(messages.size() - 1);
        scrollToBottom();
    }

    /**
     * Removes a user's typing rows (view type 2), leaving their chat lines in place.
     */
    private void removeMessagesFromUser(String username) {
        // Walking from the end keeps the indices of rows not yet visited stable as rows are
        // removed.
        for (int i = messages.size() - 1; i >= 0; i--) {
            ListItem item = messages.get(i);
            if (item.getViewType() == 2 &&
                    item.getUserName().equals(username)) {
                messages.remove(i);
                // Each removal is notified on its own with its current index, which stays correct
                // because later rows were already handled.
                messageAdapter.notifyItemRemoved(i);
            }
        }
    }

    /**
     * Own messages are type 0 and pinned, others type 3 and not pinned, the same split the room
     * history uses.
     */
    private void addChatMessage(boolean isItSender, String username, String message) {
        ListItem item = new ListItem.Builder(isItSender ? 0 : 3)
                .setUserName(username).setMessage(message).setPinned(isItSender).build();
        messages.add(item);
        messageAdapter.notifyItemInserted(messages.size() - 1);
        scrollToBottom();
    }

    private void scrollToBottom() {
        if (messageList != null && messageAdapter != null) {
            // With an empty list the position is -1.
            messageList.scrollToPosition(messageAdapter.getItemCount() - 1);
        }
    }

    /**
     * Starts an upload for a picked path by sending the file's metadata; the server then asks for
     * data through "uploadFileMoreDataReq".
     */
    private void handleFileUri(String filepath) {
        if (filepath != null) {
            Log.e("URII ", filepath);
            selectedFile = new File(filepath);
            // Integer division gives whole mebibytes, so 27,262,975 bytes gives 25 and passes,
            // while 27,262,976 bytes gives 26 and is refused.
            long fileSize = selectedFile.length() / 1024 / 1024;
            if (fileSize < 26) {
                String mimeType = UploadHelper.getMimeType(selectedFile, getContext());
                JSONObject fileObject = new JSONObject();
                // With no dot in the path, lastIndexOf gives -1, the start becomes 0, and the
                // whole path is sent as the extension.
                String ext = filepath.substring(filepath.lastIndexOf(".") + 1);
                try {
                    fileObject.put("room_id", AppConfig.roomId);
                    fileObject.put("username", AppConfig.userId);
                    // "chunkSize" carries the whole file length, cast to int.
                    fileObject.put("chunkSize", (int) selectedFile.length());
                    fileObject.put("Name", selectedFile.getName());
                    fileObject.put("fileExtension", ext);
                    fileObject.put("reciver_id", receiverId);
                    fileObject.put("fileType", mimeType);
                    Log.e("test", "" + fileObject);
                    socket.emit("uploadFileStart", fileObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(getContext(), "File size can't be exceed 25 mb", Toast.LENGTH_LONG).show();
            }

            // Clearing the value means the observer next sees null, which the null check skips, so
            // the same path does not start a second upload.
            fileUriLiveData.postValue(null);
        }

    }

    /**
     * Answers each server request for more data: the first request reads the file into chunks, and
     * each later one sends the next chunk.
     */
    private void handleUploadMoreData(JSONObject fileObject) {
        if (fileUploader == null) {
            fileUploader = new UploadHelper(MediaType.IMAGE);
        }
        try {
            fileName = fileObject.getString("fileName");
            // The type is read from "fileType", then "file_type", and falls back to "image/jpeg"
            // when neither key is present.
            if (fileObject.has("fileType")) {
                fileType = fileObject.getString("fileType");
            } else if (fileObject.has("file_type")) {
                fileType = fileObject.getString("file_type");
            } else {
                fileType = "image/jpeg";
            }
            // The server's "Percent" value is kept in uploadPercent and shown on the progress row.
            uploadPercent = fileObject.getInt("Percent");
            if (fileChunks.isEmpty()) {
                // Chunks are read on an IO thread and delivered on the main thread; the observer
                // then sends the first chunk itself.
                fileUploader.readChunksAsync(AppConfig.maxChunkSize.intValue(), selectedFile)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(createUploadObserver());
            } else if (!fileChunks.isEmpty()) {
                fileUploader.emitFileChunk(socket, "uploadFileChuncks", AppConfig.roomId, selectedFile, fileChunks.get(0),
                        fileObject.getString("fileName"), receiverId);
                // Removing the head after each send makes fileChunks a queue, so the next request
                // sends the following chunk.
                fileChunks.remove(0);
                // isUpdated true updates the row that createUploadObserver created with the first
                // chunk.
                updateUploadProgress(AppConfig.userId, fileName, fileType, true, true, uploadPercent);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Last percent reported by the server; both the observer and later chunk sends read it.
     */
    int uploadPercent = 0;

    /**
     * Receives the chunk list from the async reader; onError only logs, so fileChunks stays empty
     * and no chunk is sent.
     */
    private Observer<ArrayList<byte[]>> createUploadObserver() {
        return new Observer<ArrayList<byte[]>>() {
            @Override
            public void onSubscribe(Disposable d) {
                Log.d("OneToOneFragment", "onSubscribe");
            }

            @Override
            public void onNext(ArrayList<byte[]> t) {
                // The whole list replaces the field, so the queue holds only this file's chunks.
                fileChunks = t;
            }

            @Override
            public void onError(Throwable e) {
                Log.e("OneToOneFragment", "onError: " + e.getMessage());
            }

            @Override
            public void onComplete() {
                Log.d("OneToOneFragment", "All items are emitted!");
                if (!fileChunks.isEmpty()) {
                    // The first chunk goes out here rather than in handleUploadMoreData, because
                    // the chunks did not exist yet when the first request arrived.
                    fileUploader.emitFileChunk(socket, "uploadFileChuncks", AppConfig.roomId, selectedFile, fileChunks.get(0),
                            fileName, receiverId);
                    fileChunks.remove(0);
                    // isUpdated false makes addUploadProgress append the progress row and record
                    // its index; that works only while the percent is below 100.
                    updateUploadProgress(AppConfig.userId, fileName, fileType, false, true, uploadPercent);
                }
            }
        };
    }

    private void updateUploadProgress(String userId, String fileName, String fileType, boolean isUpdated, boolean isSender, int percent) {
        // Uses getActivity(), so it needs the fragment to still be attached when called.
        getActivity().runOnUiThread(() -> addUploadProgress(percent, isUpdated, isSender, userId, fileName, fileType));
    }

    /**
     * Runs on the UI thread already, and Activity.runOnUiThread runs the task at once on that
     * thread, so the second hop runs inline.
     */
    private void handleUploadMoreDataReq(Object[] args) {
        JSONObject data = (JSONObject) args[0];
        try {
            Log.e("uploadFileMoreDataReq", "" + data);
            requireActivity().runOnUiThread(() -> handleUploadMoreData(data));
        } catch (Exception e) {
            Log.e("OneToOneFragment", e.getMessage());
            return;
        }
    }

    private void onUploadMoreDataEvent(Object[] args) {
        requireActivity().runOnUiThread(() -> handleUploadMoreDataReq(args));
    }


    /**
     * On success the row is set to 100 and enabled; a missing or false "IsSuccess" leaves the row
     * disabled and only shows a toast.
     */
    private void handleUploadResult(JSONObject result) {
        try {
            if (result.has("IsSuccess") && result.getBoolean("IsSuccess")) {
                Toast.makeText(getContext(), "File upload sucessfully.", Toast.LENGTH_SHORT).show();
                updateUploadProgress(AppConfig.userId, fileName, fileType, true, true, 100);
            } else {
                Toast.makeText(getContext(), "File didn't upload sucessfully.", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleUploadComplete(Object[] args) {
        JSONObject data = (JSONObject) args[0];
        try {
            Log.e("uploadFileMoreDataReq", "" + data);
            requireActivity().runOnUiThread(() -> handleUploadResult(data));
        } catch (Exception e) {
            Log.e("OneToOneFragment", e.getMessage());
            return;
        }
    }

    private void onUploadCompleteEvent(Object[] args) {
        requireActivity().runOnUiThread(() -> handleUploadComplete(args));
    }

    /**
     * A payload missing "username" or "numUsers" is logged and ignored; otherwise a system line is
     * added with the joined name.
     */
    private void handleUserJoined(Object[] args) {
        JSONObject data = (JSONObject) args[0];

        String username;
        int numUsers;
        try {
            username = data.getString("username");
            numUsers = data.getInt("numUsers");
        } catch (JSONException e) {
            Log.e("OneToOneFragment", e.getMessage());
            return;
        }

        addSystemMessage(getResources().getString(StringIds.userJoinedFormat, username));
        updateUserCount(numUsers);
    }

    private void onUserJoinedEvent(Object[] args) {
        requireActivity().runOnUiThread(() -> handleUserJoined(args));
    }

    /**
     * Only the leaving user's typing rows are removed; their earlier chat lines stay in the list.
     */
    private void handleUserLeft(Object[] args) {
        JSONObject data = (JSONObject) args[0];

        String username;
        int numUsers;
        try {
            username = data.getString("username");
            numUsers = data.getInt("numUsers");
        } catch (JSONException e) {
            Log.e("OneToOneFragment", e.getMessage());
            return;
        }
        updateUserCount(numUsers);
        removeMessagesFromUser(username);
    }

    private void onUserLeftEvent(Object[] args) {
        requireActivity().runOnUiThread(() -> handleUserLeft(args));
    }

    private void updateUserCount(int numUsers) {

    }

    private boolean onEditorAction(TextView view, int id, KeyEvent event) {
        // IME_NULL also covers the Enter key, so either the send action or Enter sends; returning
        // true consumes the event.
        if (id == IdResources.sendActionId || id == EditorInfo.IME_NULL) {
            sendMessage();
            return true;
        }
        return false;
    }

    private void sendMessage() {
        // Sending needs a username and a live connection; otherwise the text stays in the input.
        if (username == null) return;
        if (!socket.connected()) return;
        // Cleared before sending, so the pending stopTypingTask sees false and emits nothing, and
        // the next keystroke sends "typing" again.
        typingSent = false;

        String message = messageInput.getText().toString().trim();
        // Whitespace-only input trims to empty and is not sent; focus returns to the input.
        if (TextUtils.isEmpty(message)) {
            messageInput.requestFocus();
            return;
        }

        messageInput.setText("");
        // The line is shown locally before the emit, so it appears even if the JSON step fails.
        postMessage(username, message, true);

        JSONObject sendData = new JSONObject();
        try {
            sendData.put("room_id", AppConfig.roomId);
            sendData.put("username", AppConfig.userId);
            sendData.put("message", message);
            sendData.put("reciver_id", receiverId);
            sendData.put("deviceid", AppConfig.deviceId);
            socket.emit("new message", sendData);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Runs both from the socket listener and from the UI thread, so the add is always posted to
     * the UI thread.
     */
    private void postMessage(final String username, final String message, boolean isItSender) {
        getActivity().runOnUiThread(() -> addChatMessage(isItSender, username, message));

    }

    /**
     * Every "typing" event appends another type-2 row, so repeats stack up; removeMessagesFromUser
     * clears all of them at once.
     */
    private void onTypingEvent(Object[] args) {
        requireActivity().runOnUiThread(() -> {
            Log.e("OneToOneFragment", " is typing" + args[0]);
            // The type-2 line that "stop typing" and the next message from this sender remove.
            try {
                messages.add(new ListItem.Builder(2).setUserName(((JSONObject) args[0]).getString("username")).build());
                messageAdapter.notifyItemInserted(messages.size() - 1);
                scrollToBottom();
            } catch (JSONException e) {
                Log.e("OneToOneFragment", e.getMessage());
            }
        });
    }

    /**
     * A payload without "username" is logged and ignored; otherwise all typing rows for that name
     * are removed.
     */
    private void handleStopTyping(Object[] args) {
        JSONObject data = (JSONObject) args[0];
        String username;
        try {
            username = data.getString("username");
        } catch (JSONException e) {
            Log.e("OneToOneFragment", e.getMessage());
            return;
        }
        removeMessagesFromUser(username);
    }

    private void onStopTypingEvent(Object[] args) {
        requireActivity().runOnUiThread(() -> handleStopTyping(args));
    }

    private void sendStopTyping() {
        // The guard keeps a second "stop typing" from being sent for the same burst.
        if (!typingSent) return;
        typingSent = false;
        socket.emit("stop typing");
    }

    private void showConnectError() {
        Log.e("OneToOneFragment", "Error connecting");
        Toast.makeText(getActivity().getApplicationContext(), StringIds.connectErrorToast, Toast.LENGTH_LONG).show();
    }

    private void handleDisconnect() {
        Log.i("OneToOneFragment", "diconnected");
        // Setting connected to false lets the next connect event register the user again.
        connected = false;
        Toast.makeText(getActivity().getApplicationContext(), StringIds.disconnectedToast, Toast.LENGTH_LONG).show();
    }

    private void onConnectErrorEvent(Object[] args) {
        requireActivity().runOnUiThread(() -> showConnectError());
    }

    /**
     * username stays null, so sending and typing do nothing, until onActivityResult gets a username back from
     * LoginActivity2.
     */
    private void resetChat() {
        // Clearing the name before the reconnect keeps registerUser from sending "add user" during
        // the reconnect.
        username = null;
        socket.disconnect();
        socket.connect();
        openLogin();
    }

    private void openLogin(){
        username = null;
        Intent intent = new Intent(getActivity(), LoginActivity2.class);
        // Request code 0; the result is read in onActivityResult.
        startActivityForResult(intent, 0);
    }

    private void onDisconnectEvent(Object[] args) {
        requireActivity().runOnUiThread(() -> handleDisconnect());
    }

    /**
     * Parses the option list and passes it to the quiz dialog if one exists; otherwise the options
     * are dropped.
     */
    private void handlePublishOptions(Object[] args) {
        try {
            JSONObject publishData = (JSONObject) args[0];
            Log.e("I saw ", "" + publishData);
            // The anonymous TypeToken subclass keeps the generic ArrayList<PollOption> type, which
            // Gson needs to build PollOption elements.
            Type listType = new com.google.gson.reflect.TypeToken<ArrayList<PollOption>>() {
            }.getType();
            List<PollOption> lstPollOptions = new com.google.gson.Gson().fromJson(publishData.getString("options"), listType);
            // An empty options array makes get(0) throw; the catch below takes it, so showOptions
            // is not reached.
            Log.e("Options ", "" + lstPollOptions.get(0));
            if (quizFragment != null) {
                quizFragment.showOptions(lstPollOptions);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The map must carry "reciver_id", which onViewCreated reads.
     */
    public static OneToOneFragment newInstance(HashMap<String, String> map) {
        OneToOneFragment instance = new OneToOneFragment();
        Bundle bundle = new Bundle();
        // Stored as a Serializable HashMap so onViewCreated can cast it back under the same "DATA"
        // key.
        bundle.putSerializable("DATA", map);
        instance.setArguments(bundle);
        return instance;
    }
}
