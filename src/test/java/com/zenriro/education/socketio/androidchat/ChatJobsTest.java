/*
 * Drives the chat screens end to end under Robolectric against a chat server whose addresses come
 * from system properties, with the other users played by plain socket.io clients made by peer.
 * freshChat resets the app's static singletons and the socket cache before each test; chatWith
 * opens a conversation; await polls for up to 20 seconds while advancing the main looper. What
 * peers receive is recorded in heard and searched newest first by lastHeard, and texts flattens a
 * view tree into "text|" pieces so that screen contents can be matched as strings.
 */
package com.zenriro.education.socketio.androidchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import stubs.StandIns;
import stubs.chat.ChatServer;

/** The chat's jobs against the chat stand-in: the app is one user, a plain socket.io client the other. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w393dp-h851dp")
public class ChatJobsTest {

    /**
     * Granted before each test and denied in the refusal test; that test's result arrays hold one
     * entry per permission, in this order.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Copy-on-write lists, because socket.io callbacks add to them on their own threads while the
     * test thread reads them.
     */
    private final List<Socket> peers = new CopyOnWriteArrayList<>();
    /**
     * Each entry is {user, event, first argument as a string, or empty when there is none}.
     */
    private final List<String[]> heard = new CopyOnWriteArrayList<>();
    /**
     * Kept so that closeChatAndPeers can destroy whichever activity the test built.
     */
    private ActivityController<SocketIoMainActivity> chat;

    @BeforeClass
    public static void standIns() {
        // Runs once, before any test in the class, so every test reaches the same servers.
        StandIns.startAll();
    }

    @Before
    public void freshChat() throws Exception {
        // Clears the static ChatClient and QuizFragment instances through reflection, so each test
        // builds its own instead of reusing one from the previous test.
        for (String[] field : new String[][]{{"ChatClient", "instance"}, {"QuizFragment", "instance"}}) {
            Field f = Class.forName(getClass().getPackage().getName() + "." + field[0]).getDeclaredField(field[1]);
            f.setAccessible(true);
            f.set(null, null);
        }
        // IO caches managers by URL; clearing the cache keeps the app's sockets from reusing a
        // connection left over from an earlier test.
        Field managers = IO.class.getDeclaredField("managers");
        managers.setAccessible(true);
        ((java.util.Map<?, ?>) managers.get(null)).clear();
        // Reset so that chatWith's wait on roomId.contains(other) cannot succeed on a room left
        // from a previous test.
        AppConfig.roomId = "";
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(PERMISSIONS);
    }

    @After
    public void closeChatAndPeers() {
        // Pauses, stops and destroys the activity and disconnects every peer, so no socket
        // outlives the test.
        if (chat != null) {
            chat.pause().stop().destroy();
        }
        for (Socket s : peers) {
            s.disconnect();
        }
    }

    /** Another user's device: a socket.io client that records what the server sends it. */
    private Socket peer(String user, String device) throws Exception {
        IO.Options options = new IO.Options();
        // forceNew gives each peer its own connection instead of a shared manager, so two peers
        // never share one session.
        options.forceNew = true;
        Socket s = IO.socket(System.getProperty("teacherscorner.chat.url") + "/one_to_one", options);
        // The listeners are registered before connect, so no event sent right after the connection
        // opens is missed.
        for (String event : new String[]{"login", "room_create", "new message", "typing", "stop typing", "uploadFileMoreDataReq"}) {
            s.on(event, args -> heard.add(new String[]{user, event, args.length > 0 ? String.valueOf(args[0]) : ""}));
        }
        s.connect();
        // Emitted immediately after connect; the socket.io client queues it until the connection
        // is open. flag 0 is sent as given.
        s.emit("add user", new JSONObject().put("username", user).put("deviceid", device).put("flag", 0));
        peers.add(s);
        return s;
    }

    private String lastHeard(String user, String event, String containing) {
        // Walks from the newest entry back, so the latest matching payload wins; null means
        // nothing has matched yet.
        for (int i = heard.size() - 1; i >= 0; i--) {
            String[] e = heard.get(i);
            if (e[0].equals(user) && e[1].equals(event) && e[2].contains(containing)) {
                return e[2];
            }
        }
        return null;
    }

    private static void await(String what, BooleanSupplier condition) throws InterruptedException {
        // Checks every 20 ms, running 50 ms of main-looper time on each pass so that posted UI
        // work happens; gives up after 20 seconds.
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    private static Object getField(Field field, Object owner) {
        try {
            return field.get(owner);
        } catch (IllegalAccessException e) {
            // Turns the checked exception into an assertion failure, so getField can be used
            // inside a BooleanSupplier.
            throw new AssertionError(e);
        }
    }

    /** Picks a file through the sharing sheet's picker (gallery_image, video_gallery, ...) of the given type. */
    private static void pick(SocketIoMainActivity activity, int picker, String type, File file) {
        // Opens the sharing sheet, taps the chosen picker, checks that it asked for GET_CONTENT of
        // the given MIME type, then returns the file as the picker's result.
        activity.findViewById(R.id.attachButtonId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(SharingBottomSheetDialog.class.getName());
        sheet.getDialog().findViewById(picker).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals(type, pick.intent.getType());
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** Waits until bob hears of the named file in the room's history and downloads it from the upload host. */
    private byte[] downloadAtBob(String name) throws Exception {
        // The room history arrives in the "results" field as a JSON array; its last entry's "file"
        // is the name the server stored the upload under.
        await(name + " at bob", () -> lastHeard("bob", "room_create", name) != null);
        JSONArray history = new JSONArray(new JSONObject(lastHeard("bob", "room_create", name)).getString("results"));
        String file = history.getJSONObject(history.length() - 1).getString("file");
        // Downloads the stored file over plain HTTP from the files host, so its bytes can be
        // compared with what was picked.
        try (InputStream in = new URL(System.getProperty("teacherscorner.chat.files.url") + "/demo_chat/uploads/" + file).openStream()) {
            return in.readAllBytes();
        }
    }

    private static String texts(View view) {
        // TextViews, including buttons and edit texts, count whatever their visibility; e.g. a row
        // showing bob and Hi yields "bob|Hi|".
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder b = new StringBuilder();
        // Children of a group that is not VISIBLE are skipped.
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                b.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return b.toString();
    }

    /** Opens chat as the drawer does, waits for the peer in the online list and opens the conversation. */
    private SocketIoMainActivity chatWith(String user, String device, String other) throws Exception {
        // Starts the chat the way the drawer does, with the user name and device id passed as
        // extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SocketIoMainActivity.class)
                .putExtra("userName", user).putExtra("deviceId", device);
        chat = Robolectric.buildActivity(SocketIoMainActivity.class, intent).setup();
        SocketIoMainActivity activity = chat.get();
        RecyclerView users = activity.findViewById(R.id.user_list);
        await("the online user " + other, () -> texts(users).contains(other + "|"));
        for (int i = 0; i < users.getChildCount(); i++) {
            // An exact match on other + "|" picks the row that shows only that name.
            if (texts(users.getChildAt(i)).equals(other + "|")) {
                users.getChildAt(i).performClick();
            }
        }
        // Both the room id naming the peer and the peer's login event naming this user must arrive
        // before the conversation counts as open.
        await("the conversation's room", () -> AppConfig.roomId.contains(other) && lastHeard(other, "login", user) != null);
        return activity;
    }

    @Test
    public void refusedPermissionsRetrySettingsAndCancel() throws Exception {
        // Denied before the activity starts, so its first permission request is refused.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(PERMISSIONS);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SocketIoMainActivity.class).putExtra("userName", "teacher7");
        chat = Robolectric.buildActivity(SocketIoMainActivity.class, intent).setup();
        SocketIoMainActivity activity = chat.get();

        // the teacher refuses camera and gallery: the retry dialog's "Grant Permissions" asks again
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // With rationale allowed, the refusal result makes the app show the retry dialog rather
        // than the settings one.
        for (String permission : PERMISSIONS) {
            shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        int refused = PackageManager.PERMISSION_DENIED;
        // Three refusals, one for each entry of PERMISSIONS.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{refused, refused, refused});
        AlertDialog retry = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        Button grant = retry.getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Grant Permissions", grant.getText().toString());
        // Checks only that the button text is not drawn in white.
        assertNotEquals(Color.WHITE, grant.getCurrentTextColor());
        grant.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A different request object proves that tapping Grant asked again.
        assertNotSame(asked, shadowOf(activity).getLastRequestedPermission());

        // refused again with "don't ask again": "Go To Settings" opens this app's settings screen
        asked = shadowOf(activity).getLastRequestedPermission();
        // Rationale off stands for "don't ask again", which makes the app offer the settings
        // screen.
        for (String permission : PERMISSIONS) {
            shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(permission, false);
        }
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{refused, refused, refused});
        AlertDialog settings = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Go To Settings", settings.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // Cleared so that the next started activity can only be the settings intent.
        shadowOf(activity).clearNextStartedActivities();
        settings.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened.getAction());
        // The settings intent must point at this app's own package.
        assertEquals(Uri.fromParts("package", activity.getPackageName(), null), opened.getData());
        assertTrue(!activity.isFinishing());

        // "Cancel" leaves the chat screen
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{refused, refused, refused});
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Cancel on the dialog finishes the chat screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void hostScreenUsersMessagesTypingAndSharedImageAndVideo() throws Exception {
        // The peer connects first, so bob is already online when the user list loads.
        Socket bob = peer("bob", "bob-phone");
        SocketIoMainActivity activity = chatWith("teacher7", "phone-1", "bob");
        // chatWith's extras become the app's global user and device ids.
        assertEquals("teacher7", AppConfig.userId);
        assertEquals("phone-1", AppConfig.deviceId);

        // bob opens a room with the teacher; the key is spelled reciver_id exactly as the server
        // reads it.
        bob.emit("create_room", new JSONObject().put("reciver_id", "teacher7"));
        RecyclerView messages = activity.findViewById(R.id.messageListId);

        // bob types (the typing line shows), then writes; the app shows his message instead
        bob.emit("typing");
        await("bob's typing line", () -> texts(messages).contains("bob|is typing…|"));
        bob.emit("new message", new JSONObject().put("message", "Hello teacher"));
        await("bob's message", () -> texts(messages).contains("bob|Hello teacher|"));
        // Once bob's message arrives, his typing line is gone from the list.
        assertTrue(!texts(messages).contains("is typing"));

        // the teacher types and answers: bob sees typing, stop typing and the message
        EditText input = activity.findViewById(R.id.messageInputId);
        input.setText("Hi Bob");
        activity.findViewById(R.id.sendButtonId).performClick();
        await("the reply at bob", () -> lastHeard("bob", "new message", "Hi Bob") != null);
        // The teacher's typing event names the teacher and reaches bob before the message; stop
        // typing follows.
        assertNotNull(lastHeard("bob", "typing", "teacher7"));
        await("stop typing at bob", () -> lastHeard("bob", "stop typing", "teacher7") != null);
        assertTrue(texts(messages).contains("teacher7|Hi Bob|"));

        // the teacher picks an image from the gallery; it goes up in chunks and bob can download it
        File image = new File(activity.getCacheDir(), "board.png");
        // 250,000 bytes: a fixed four-byte prefix, then the low byte of i × 31 for each position.
        byte[] bytes = new byte[250_000];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (i < 4 ? "\u0089PNG".charAt(i) : i * 31);
        }
        Files.write(image.toPath(), bytes);
        pick(activity, R.id.gallery_image, "image/*", image);
        // The file must come back byte for byte.
        assertTrue(java.util.Arrays.equals(bytes, downloadAtBob("board.png")));
        await("the uploaded row", () -> texts(messages).contains("PNG|"));
        View row = messages.getChildAt(messages.getChildCount() - 1);
        // Once the upload has finished, the row's progress view is INVISIBLE.
        assertEquals(View.INVISIBLE, row.findViewById(R.id.uploadProgress).getVisibility());
        row.findViewById(R.id.mediaImage).performClick();
        // Tapping the image shows it in a dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // an MP4 (its first byte is 0) picked through the video picker reaches bob whole
        File video = new File(activity.getCacheDir(), "lesson.mp4");
        // copyOf pads the eight given bytes with zeros up to 150,000.
        byte[] mp4 = java.util.Arrays.copyOf(new byte[]{0, 0, 0, 0x18, 'f', 't', 'y', 'p'}, 150_000);
        Files.write(video.toPath(), mp4);
        pick(activity, R.id.video_gallery, "video/*", video);
        assertTrue(java.util.Arrays.equals(mp4, downloadAtBob("lesson.mp4")));
    }

    @Test
    public void quizQuestionAnsweredAndMarkedInTheResultsSheet() throws Exception {
        Socket bob = peer("bob", "bob-phone");
        SocketIoMainActivity activity = chatWith("teacher7", "phone-1", "bob");
        bob.emit("create_room", new JSONObject().put("reciver_id", "teacher7"));
        // Waits until bob has the room's history, so the room exists before the quiz starts.
        await("bob in the room", () -> lastHeard("bob", "room_create", "") != null);

        // Three options, so option layout 3 is shown and layout 4 stays hidden; the last two
        // arguments are passed as given.
        ChatServer.start().startQuiz(AppConfig.roomId, "<b>2 + 2</b> = ?", new String[]{"3", "4", "5"}, 1, 10);
        await("the question with its options", () -> QuizFragment.instance != null && QuizFragment.instance.getView() != null
                && QuizFragment.instance.submitButton.getVisibility() == View.VISIBLE);
        View quiz = QuizFragment.instance.getView();
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.option_layout_3).getVisibility());
        assertNotEquals(View.VISIBLE, quiz.findViewById(R.id.option_layout_4).getVisibility());
        // Submitting with nothing chosen shows an alert and logs nothing under "Data is to be
        // sent".
        quiz.findViewById(R.id.submit_button).performClick();
        assertEquals("Please select any option to submit",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertTrue(ShadowLog.getLogsForTag("Data is to be sent").isEmpty());
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.option_layout_2).getVisibility());
        // A touch-down on the second option's web view selects it.
        quiz.findViewById(R.id.option_web_view_2).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        quiz.findViewById(R.id.submit_button).performClick();
        // After a valid submit, the status line asks the user to wait for the results.
        assertEquals("Please wait.....", ((TextView) quiz.findViewById(R.id.status_text)).getText().toString());

        // The results sheet lives in the child fragment manager of the fragment that holds the
        // conversation.
        Fragment chat = activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        await("the results sheet", () -> chat.getChildFragmentManager().findFragmentByTag(ChatBottomSheetFragment.class.getName()) != null
                && chat.getChildFragmentManager().findFragmentByTag(ChatBottomSheetFragment.class.getName()).getView() != null
                && texts(chat.getChildFragmentManager().findFragmentByTag(ChatBottomSheetFragment.class.getName()).getView()).contains("teacher7"));
        String sheet = texts(chat.getChildFragmentManager().findFragmentByTag(ChatBottomSheetFragment.class.getName()).getView());
        // The sheet lists one row for teacher7 whose texts read 1, teacher7, 1.0, 1.
        assertTrue(sheet, sheet.contains("1|teacher7|1.0|1|"));
        // The quiz fragment is removed once the results arrive.
        assertTrue(!QuizFragment.instance.isAdded());

        // a rotation puts the online list on top; back in the conversation the sheet holds one answer list
        this.chat.recreate();
        // After recreate the online list is on top; back returns to the conversation.
        shadowOf(Looper.getMainLooper()).idle();
        this.chat.get().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment again = this.chat.get().getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        Fragment results = again.getChildFragmentManager().findFragmentByTag(ChatBottomSheetFragment.class.getName());
        assertNotNull(results.getView());
        // After the rotation the sheet holds a single answer list, not a duplicate.
        assertEquals(1, results.getChildFragmentManager().getFragments().size());
    }

    /** Sleeps without running the main looper, so what the app posts to it waits there. */
    private static void awaitOffTheMainThread(String what, BooleanSupplier condition) throws InterruptedException {
        // Unlike await, this never advances the main looper, so anything the app posts there stays
        // queued while the condition is checked.
        for (long end = System.currentTimeMillis() + 20000; !condition.getAsBoolean(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
        }
    }

    @Test
    public void nameWithASpaceGetsARoomAndSocketEventsRefillTheListsOnTheMainThread() throws Exception {
        // A user name containing a space must still get a room.
        Socket rao = peer("Ms Rao", "rao-phone");
        SocketIoMainActivity activity = chatWith("teacher7", "phone-1", "Ms Rao");
        rao.emit("create_room", new JSONObject().put("reciver_id", "teacher7"));
        RecyclerView messages = activity.findViewById(R.id.messageListId);
        rao.emit("new message", new JSONObject().put("message", "Good morning"));
        await("her message", () -> texts(messages).contains("Ms Rao|Good morning|"));
        rao.emit("typing");
        await("her typing line", () -> texts(messages).contains("Ms Rao|is typing…|"));

        // her upload makes the server send the room's history: it replaces the list on the main thread
        Socket socket = ChatClient.getInstance().getPrivateSocket();
        // The item count before the upload; compared below with the count at the moment the
        // history arrives.
        int shown = messages.getAdapter().getItemCount();
        int[] atArrival = {-1};
        // Registered after the app's own listener, so it runs after the app has reacted; the count
        // it records shows whether the app changed the list on the socket thread.
        socket.on("room_create", args -> atArrival[0] = messages.getAdapter().getItemCount());
        // chunkSize 5 matches the five bytes of "notes" sent below as a single chunk.
        rao.emit("uploadFileStart", new JSONObject().put("Name", "notes.txt").put("chunkSize", 5).put("fileType", "text/plain"));
        awaitOffTheMainThread("the upload request", () -> lastHeard("Ms Rao", "uploadFileMoreDataReq", "notes.txt") != null);
        // The server answers with the name it stored the upload under, which the chunk must use.
        String stored = new JSONObject(lastHeard("Ms Rao", "uploadFileMoreDataReq", "notes.txt")).getString("fileName");
        rao.emit("uploadFileChuncks", new JSONObject().put("Name", stored).put("Data", java.util.Base64.getEncoder().encodeToString("notes".getBytes())));
        awaitOffTheMainThread("the history", () -> atArrival[0] >= 0);
        // An equal count shows that the history was not applied on the socket thread.
        assertEquals(shown, atArrival[0]);
        // Once the main looper runs, the history replaces the list: her file's row appears and the
        // typing line is gone.
        await("the history with her file", () -> texts(messages).contains("TXT|") && !texts(messages).contains("is typing"));

        // back in the online list, a newcomer's login event refills it on the main thread
        activity.onBackPressed();
        // Back returns to the online list, which must show Ms Rao again.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView users = activity.findViewById(R.id.user_list);
        await("the online list", () -> texts(users).contains("Ms Rao|"));
        int[] listed = {-1};
        socket.on("login", args -> {
            if (String.valueOf(args[0]).contains("carol")) {
                listed[0] = users.getAdapter().getItemCount();
            }
        });
        peer("carol", "carol-phone");
        awaitOffTheMainThread("carol's login event", () -> listed[0] >= 0);
        // At carol's arrival the list still holds only Ms Rao, so the socket thread has not
        // touched the adapter.
        assertEquals(1, listed[0]);
        await("carol in the online list", () -> texts(users).contains("carol|"));
    }

    @Test
    public void secondDeviceLoginEndsTheFirstSession() throws Exception {
        // The peer makes sure the online list has someone to open.
        peer("bob", "bob-phone");
        SocketIoMainActivity activity = chatWith("teacher7", "phone-1", "bob");
        assertTrue(!activity.isFinishing());
        // The same user name logging in from another device makes the first session's activity
        // finish.
        peer("teacher7", "phone-2");
        await("the first session to end", activity::isFinishing);
    }

    @Test
    public void nicknameLogin() throws Exception {
        LoginActivity2 login = Robolectric.buildActivity(LoginActivity2.class).setup().get();
        EditText nickname = login.findViewById(R.id.username_input);
        login.findViewById(R.id.sign_in_button).performClick();
        // Signing in with an empty nickname sets the required-field error and sends nothing.
        assertEquals(login.getString(R.string.chat_error_field_required), String.valueOf(nickname.getError()));

        Field socket = LoginActivity2.class.getDeclaredField("socket");
        socket.setAccessible(true);
        // Reads the private socket field through reflection until it reports a connection.
        await("the group socket", () -> ((Socket) getField(socket, login)).connected());
        Thread.sleep(2000); // lets the polling-to-websocket upgrade settle
        nickname.setText("Ms Rao");
        login.findViewById(R.id.sign_in_button).performClick();
        // A successful login finishes the screen with RESULT_OK, returning the nickname and a user
        // count of at least one.
        await("the login reply", login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("Ms Rao", shadowOf(login).getResultIntent().getStringExtra("username"));
        assertTrue(shadowOf(login).getResultIntent().getIntExtra("numUsers", 0) >= 1);
    }
}
