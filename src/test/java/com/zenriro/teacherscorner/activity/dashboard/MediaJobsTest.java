/*
 * Drives the media, post, profile and info screens under Robolectric against the services StandIns
 * starts. Each test builds a screen, answers the pickers and croppers it starts through
 * shadowOf(...).receiveResult in the order the screen launches them, then reads the result back
 * through api() or fetches stored URLs with OkHttp. The static myId is registered once and shared
 * by every test, and @Before rewrites PrefsHelper each time so every screen starts from the same
 * teacher. Failures are forced by adding a suffix to the EDU_URL system property, which is
 * restored in a finally block. The FileImageDecoder shadow applies to the whole class.
 */
package com.zenriro.teacherscorner.activity.dashboard;

import static com.zenriro.teacherscorner.activity.dashboard.DashboardTestBase.api;
import static com.zenriro.teacherscorner.activity.dashboard.DashboardTestBase.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.OpenableColumns;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yalantis.ucrop.UCrop;
import com.zenriro.teacherscorner.R;
import com.zenriro.teacherscorner.activity.create_video.CreateVideoActivity;
import com.zenriro.teacherscorner.activity.profile.ProfileActivity;
import com.zenriro.teacherscorner.activity.profile.UpdateProfileActivity;
import com.zenriro.teacherscorner.activity.settings.SettingsActivity;
import com.zenriro.teacherscorner.api2.RegisterRequest;
import com.zenriro.teacherscorner.model.TopicItem;
import com.zenriro.teacherscorner.model2.TeacherProfile;
import com.zenriro.teacherscorner.posts.Post;
import com.zenriro.teacherscorner.skill.Skill;
import com.zenriro.teacherscorner.skill.Teacher;
import com.zenriro.teacherscorner.utility.PrefsHelper;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubs.StandIns;

/** Videos, player, new post, profile, about/privacy and the template screens against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MediaJobsTest.FileImageDecoder.class)
public class MediaJobsTest {
    /**
     * The single username for registration, the login in uploadVideos, and the video and dashboard
     * lookups; it must match the userId written to prefs.
     */
    static final String ME = "media_teacher";
    static Long myId;
    /** What the cropper writes: a 1x1 PNG. */
    static final byte[] CROPPED = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGOQi1oBAAG6ASEsHU63AAAAAElFTkSuQmCC");

    @BeforeClass
    public static void standIns() {
        StandIns.startAll();
    }

    @Before
    public void loggedIn() throws Exception {
        // Registration happens once per class run, because the username and phone number are fixed
        // and every later test reuses the same account.
        if (myId == null) {
            RegisterRequest r = new RegisterRequest();
            r.setName("Media Teacher");
            r.setUsername(ME);
            r.setPassword("secret123");
            r.setCountryCode("91");
            r.setPhoneNumber("9100000009");
            // The returned id becomes myId, which the post, profile, skill and prefs code below
            // all pass on.
            myId = api().registerTeacher(r).execute().body().getData().getId();
            StandIns.activateTeacher(ME);
        }
        // init receives the Robolectric application before any edit is started.
        PrefsHelper prefs = PrefsHelper.getInstance();
        prefs.init(RuntimeEnvironment.getApplication());
        prefs.beginEdit();
        // myId cannot be null here, since the block above has filled it, so the unboxing is sound.
        prefs.putLong("teacherId", myId);
        prefs.putString("userId", ME);
        prefs.putString("name", "Media Teacher");
        prefs.putString("u_mobile", "919100000009");
        prefs.putString("country_code", "91");
    }

    // ---- new post ----

    @Test
    public void postsTextCroppedImageAndVideoIntoTheFeed() throws Exception {
        // The post without media comes first; each submit returns before the post is stored, so
        // every post is polled for by its text.
        ImagePreviewActivty text = newPostScreen();
        submit(text, "A text post");
        waitUntil(() -> storedPost("A text post") != null);

        ImagePreviewActivty image = newPostScreen();
        image.selectImageButton.performClick();
        crop(image, "photo.jpg");
        assertEquals(View.VISIBLE, image.imagePreview.getVisibility());
        assertNotNull(image.imagePreview.getDrawable());
        submit(image, "An image post");
        waitUntil(() -> storedPost("An image post") != null);
        // The stored photo URL serves exactly the bytes crop wrote to the cropper's output, so
        // what is uploaded is the cropped file, not the picked one.
        assertArrayEquals(CROPPED, fetch(storedPost("An image post").getPhotoUrl()));

        ImagePreviewActivty video = newPostScreen();
        File clip = new File(video.getCacheDir(), "clip.mp4");
        // A few bytes in the cache dir give the picker a real file Uri; the content is never
        // played.
        Files.write(clip.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        video.selectVideoButton.performClick();
        shadowOf(video).receiveResult(shadowOf(video).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
        submit(video, "A video post");
        waitUntil(() -> storedPost("A video post") != null);
        // Only the extension is checked, which shows the video was sent as the post's media.
        assertTrue(storedPost("A video post").getPhotoUrl().endsWith(".mp4"));
    }

    @Test
    public void aPostWithNeitherTextNorMediaIsRefused() throws Exception {
        ImagePreviewActivty screen = newPostScreen();
        // Counted with the same query as the check below, so the count still holds when earlier
        // tests have left posts behind.
        int before = api().getMobilePosts(myId, 0, 100).execute().body().getData().getPosts().size();
        submit(screen, "");
        // Read right after the click with no waiting, because the refusal is shown before any
        // request is made.
        assertEquals("Please fill the required data first", ShadowToast.getTextOfLatestToast());
        assertEquals(before, api().getMobilePosts(myId, 0, 100).execute().body().getData().getPosts().size());
    }

    @Test
    public void theNewPostSendsTheLastVideoItAccepted() throws Exception {
        ImagePreviewActivty screen = newPostScreen();
        screen.selectImageButton.performClick();
        crop(screen, "photo.jpg");
        byte[] lesson = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm'};
        File clip = new File(screen.getCacheDir(), "lesson.mp4");
        Files.write(clip.toPath(), lesson);
        pickVideo(screen, clip);
        // Over 500 MB (sparse, so it takes no room): refused with an alert, the lesson stays picked
        // and the refused file is not needed again.
        File whole = new File(screen.getCacheDir(), "whole-term.mp4");
        try (RandomAccessFile f = new RandomAccessFile(whole, "rw")) {
            // 501 × 1024 × 1024 = 525,336,576 bytes, just over 500 × 1,048,576 = 524,288,000.
            f.setLength(501L * 1024 * 1024);
        }
        pickVideo(screen, whole);
        assertTrue(whole.delete());
        // The image picker opened and backed out of.
        screen.selectImageButton.performClick();
        // A cancelled picker returns null data; the image and video already picked must survive
        // it.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent,
                Activity.RESULT_CANCELED, null);

        submit(screen, "The lesson clip");
        waitUntil(() -> storedPost("The lesson clip") != null);
        assertTrue(storedPost("The lesson clip").getPhotoUrl().endsWith(".mp4"));
        // The served bytes are the twelve-byte lesson clip, not the cropped PNG or the refused
        // file, so the last accepted video is what gets sent.
        assertArrayEquals(lesson, fetch(storedPost("The lesson clip").getPhotoUrl()));
    }

    @Test
    public void withoutItsClassListTheNewPostIsRefused() throws Exception {
        // Saved so the finally block can put it back for the tests that follow in the same run.
        String edu = System.getProperty(StandIns.EDU_URL);
        System.setProperty(StandIns.EDU_URL, edu + "down/");
        try {
            // Built by hand, because newPostScreen waits for classAdapter, which this failing
            // class-list load is not expected to set.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePreviewActivty.class).putExtra("image", "");
            ImagePreviewActivty screen = Robolectric.buildActivity(ImagePreviewActivty.class, intent).setup().get();
            waitUntil(() -> "Seems like you have encountered some issue, try again later.".equals(ShadowToast.getTextOfLatestToast()));
            screen.postEditText.setText("A text post");
            screen.continueButton.performClick();
            // Even with text filled in, a screen with no class list refuses the post with the same
            // toast as an empty one.
            assertEquals("Please fill the required data first", ShadowToast.getTextOfLatestToast());
        } finally {
            System.setProperty(StandIns.EDU_URL, edu);
        }
    }

    // ---- all videos and the player ----

    @Test
    public void swipingAVideoAwayDeletesItAndUndoKeepsIt() throws Exception {
        // Other tests may already have stored videos for this teacher, so the counts below are
        // taken relative to the stored total, not as fixed numbers.
        uploadVideos(2);
        int stored = storedVideos().size();
        AllVideoActivity screen = allVideos();
        assertEquals(stored, screen.adapter.getItemCount());

        // The dialog comes from onSwiped, so one swipe is enough to reach the Cancel and Continue
        // buttons.
        swipe(screen, 0);
        // Cancel leaves both the adapter and the server list at their earlier sizes.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancel).performClick();
        assertEquals(stored, screen.adapter.getItemCount());
        assertEquals(stored, storedVideos().size());

        // The id is read before the row is removed, so the server list can be searched for it
        // afterwards.
        int gone = screen.videos.get(0).getId();
        swipe(screen, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_continue).performClick();
        waitUntil(() -> screen.adapter.getItemCount() == stored - 1);
        for (TopicItem v : storedVideos()) {
            assertNotEquals(gone, (int) v.getId());
        }
    }

    @Test
    public void aVideoTheServerDoesNotDeleteSlidesBackIntoTheList() throws Exception {
        uploadVideos(1);
        AllVideoActivity screen = allVideos();
        int count = screen.adapter.getItemCount();
        // Deleted meanwhile on another device: this screen's delete is answered with status 0.
        api().deleteVideo(screen.videos.get(0).getId()).execute();

        // A real drag is used so the row actually moves; calling onSwiped directly would leave
        // translationX at zero and prove nothing.
        View row = swipeByHand(screen, 0);
        assertTrue(row.getTranslationX() < 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_continue).performClick();
        // The dialog closing marks the end of the screen's delete handling.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        RecyclerView list = screen.binding.allVideoRecycler;
        // Laid out again so the holder at position 0 is rebound before its translation is read.
        layOut(list);
        assertEquals(count, screen.adapter.getItemCount());
        assertEquals(0f, list.findViewHolderForAdapterPosition(0).itemView.getTranslationX(), 0f);
    }

    @Test
    public void aVideoRowOpensThePlayerPreparedWithItsUrl() throws Exception {
        uploadVideos(1);
        AllVideoActivity screen = allVideos();
        RecyclerView list = screen.binding.allVideoRecycler;
        // The row click starts the player through startActivity, which Robolectric records rather
        // than runs.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(screen.videos.get(0).getUrl(), open.getStringExtra("link"));

        // Built from the very intent the list sent, so the link extra arrives unchanged.
        RecentLivePlayerActivity player = Robolectric.buildActivity(RecentLivePlayerActivity.class, open).setup().get();
        assertEquals(open.getStringExtra("link"),
                player.player.getCurrentMediaItem().playbackProperties.uri.toString());
        // Prepared: it buffers, or it has already tried the URL (the stand-in's bytes are no video).
        assertTrue(player.player.getPlaybackState() != Player.STATE_IDLE || player.player.getPlayerError() != null);
        // This covers the back-button exit; the second instance below covers destruction without
        // it.
        player.onBackPressed();

        // Gone without the back button (here the system destroys it): its player is released too.
        ActivityController<RecentLivePlayerActivity> again = Robolectric.buildActivity(RecentLivePlayerActivity.class, open).setup();
        // The playback thread is captured while the player is alive; its ending after destroy
        // shows the player was released.
        Thread playback = again.get().player.getPlaybackLooper().getThread();
        assertTrue(playback.isAlive());
        again.pause().stop().destroy();
        waitUntil(() -> !playback.isAlive());
    }

    // ---- video upload ----

    @Test
    public void aClassSetBackToItsPlaceholderTakesItsSubjectsAlong() throws Exception {
        CreateVideoActivity form = Robolectric.buildActivity(CreateVideoActivity.class).setup().get();
        Spinner classes = form.findViewById(R.id.classSpinner), subjects = form.findViewById(R.id.subjectSpinner);
        // More than three entries are needed, because index 3 is chosen later and index 0 is the
        // placeholder.
        waitUntil(() -> classes.getCount() > 3);
        ((EditText) form.findViewById(R.id.topicEditText)).setText("Fractions");
        ((EditText) form.findViewById(R.id.videoDescription)).setText("Halves, thirds and quarters with paper "
                + "strips, then adding fractions that share a denominator, with practice questions.");
        File clip = File.createTempFile("fractions", ".mp4");
        // 64 KiB of zeros written to a temp file give the picker a real file to return.
        Files.write(clip.toPath(), new byte[64 * 1024]);
        form.findViewById(R.id.uploadVideo).performClick();
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
        // Once the name shows the VID_ form the screen gives the picked clip, the pick has been
        // handled.
        waitUntil(() -> text(form, R.id.videoName).startsWith("VID_"));
        classes.setSelection(2);
        // Subjects load only after a class is chosen, so the wait ensures index 2 exists before it
        // is selected.
        waitUntil(() -> subjects.getCount() > 2);
        subjects.setSelection(2);
        // Idling runs the spinner selection listeners before the class is changed again.
        shadowOf(Looper.getMainLooper()).idle();

        // Setting the class back to its placeholder must also drop the subject chosen above.
        classes.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        // Another class, whose subjects the server fails to send.
        String edu = System.getProperty(StandIns.EDU_URL);
        System.setProperty(StandIns.EDU_URL, edu + "down/");
        try {
            classes.setSelection(3);
            waitUntil(() -> "Seems like you have encountered some issue, try again later.".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.setProperty(StandIns.EDU_URL, edu);
        }
        form.findViewById(R.id.submitUpload).performClick();
        // Submit is refused for the missing subject, so neither the earlier subject choice nor the
        // failed load left one selected.
        assertEquals("please select the subject", ShadowToast.getTextOfLatestToast());
    }

    // ---- profile ----

    /** The teacher's stored profile: in Bengaluru, Karnataka, India. */
    private void storeProfile() throws Exception {
        TeacherProfile start = new TeacherProfile();
        start.setName("Media Teacher");
        start.setGender("male");
        start.setDob("01-01-1990");
        start.setBio("Teaches science");
        start.setCountry("India");
        start.setState("Karnataka");
        start.setCity("Bengaluru");
        start.setAvailabilityTiming("9:0-17:0");
        // Boxed with Integer.valueOf so the object overload of assertEquals compares it with the
        // Integer getStatus.
        assertEquals(Integer.valueOf(1), api().updateTeacher(myId, start).execute().body().getStatus());
    }

    @Test
    public void theProfileIsEditedWithANewPhotoAndShowsTheChange() throws Exception {
        storeProfile();
        Skill skill = new Skill();
        Teacher teacher = new Teacher();
        teacher.setId(myId);
        skill.setTeacher(teacher);
        skill.setSkillName("Algebra");
        // Saved through api() with a Teacher that carries only the id, so the skill list on the
        // profile screen has one known row.
        api().saveSkill(skill).execute();

        ProfileActivity profile = profileScreen();
        assertEquals("Media Teacher", text(profile, R.id.teacherName));
        // City, state and country are joined by commas with no spaces.
        assertEquals("Bengaluru,Karnataka,India", text(profile, R.id.locationName));
        RecyclerView skills = profile.findViewById(R.id.teacherSkillRecycler);
        // The skill list needs a layout pass before findViewHolderForAdapterPosition returns a
        // bound row.
        layOut(skills);
        assertEquals("Algebra", text(skills.findViewHolderForAdapterPosition(0).itemView, R.id.skillName));
        profile.findViewById(R.id.editProfile).performClick();

        UpdateProfileActivity edit = Robolectric.buildActivity(UpdateProfileActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();
        Spinner state = edit.findViewById(R.id.state), city = edit.findViewById(R.id.city);
        // The city spinner reaches the stored city only after the country, state and city lists
        // have loaded in turn.
        waitUntil(() -> "Bengaluru".equals(selected(city)));

        edit.findViewById(R.id.selectImage).performClick();
        crop(edit, "face.png");
        // The photo is stored once the crop finishes, before the form is submitted, so the
        // dashboard URL can be polled right away.
        waitUntil(() -> picture() != null);
        assertArrayEquals(CROPPED, fetch(picture()));

        ((EditText) edit.findViewById(R.id.teacherName)).setText("Renamed Teacher");
        // Index taken from stateList on the assumption that the spinner lists states in the same
        // order.
        state.setSelection(indexOf(edit.stateList.stream().map(s -> s.getName()).toArray(), "Maharashtra"));
        // The city list reloads for the new state, so the wait lasts until Pune is in it.
        waitUntil(() -> edit.cityList.stream().anyMatch(c -> "Pune".equals(c.getName())));
        city.setSelection(indexOf(edit.cityList.stream().map(c -> c.getName()).toArray(), "Pune"));
        // Idle so the city selection is applied before submitting.
        shadowOf(Looper.getMainLooper()).idle();
        edit.findViewById(R.id.submitForm).performClick();
        // The screen finishes only after the save succeeds, so this wait marks a stored profile.
        waitUntil(edit::isFinishing);

        ProfileActivity after = profileScreen();
        assertEquals("Renamed Teacher", text(after, R.id.teacherName));
        assertEquals("Pune,Maharashtra,India", text(after, R.id.locationName));
        // The picture extra comes from the dashboard, so equality means the new photo URL was kept
        // after the edit.
        assertEquals(picture(), after.getIntent().getStringExtra("picture"));
    }

    @Test
    public void theProfileIsSavedWhenItsPlaceListsFailToLoad() throws Exception {
        storeProfile();
        ProfileActivity profile = profileScreen();
        profile.findViewById(R.id.editProfile).performClick();
        Intent editing = shadowOf(profile).getNextStartedActivity();
        UpdateProfileActivity edit = Robolectric.buildActivity(UpdateProfileActivity.class, editing).setup().get();
        waitUntil(() -> "Bengaluru".equals(selected(edit.findViewById(R.id.city))));
        // each step waits a second, for all the requests the screen repeats to be answered
        long loaded = System.currentTimeMillis();
        waitUntil(() -> System.currentTimeMillis() > loaded + 1000);

        String edu = System.getProperty(StandIns.EDU_URL);
        System.setProperty(StandIns.EDU_URL, edu + "gone/"); // the place lists now answer 404 with no body
        try {
            // Cleared so showedToast sees only the toasts caused by the change below.
            ShadowToast.reset();
            ((Spinner) edit.findViewById(R.id.state)).setSelection(indexOf(edit.stateList.stream().map(s -> s.getName()).toArray(), "Maharashtra"));
            long cities = System.currentTimeMillis();
            waitUntil(() -> System.currentTimeMillis() > cities + 1000);
            // The failed city load for the new state is reported with this text, which is what the
            // screen shows.
            assertTrue(ShadowToast.showedToast("No State Available"));
            ShadowToast.reset();
            ((Spinner) edit.findViewById(R.id.country)).setSelection(indexOf(edit.countryList.stream().map(c -> c.getName()).toArray(), "United Kingdom"));
            long states = System.currentTimeMillis();
            waitUntil(() -> System.currentTimeMillis() > states + 1000);
            assertTrue(ShadowToast.showedToast("No State Available"));
            ((EditText) edit.findViewById(R.id.teacherName)).setText("Renamed Teacher");
            // Submitting still works with the place lists down, and the new name is read back from
            // a fresh profile screen.
            edit.findViewById(R.id.submitForm).performClick();
            waitUntil(edit::isFinishing);
            assertEquals("Renamed Teacher", text(profileScreen(), R.id.teacherName));

            // Reopened with the same intent while the lists are still down, so the first country
            // load fails and reports its own toast.
            Robolectric.buildActivity(UpdateProfileActivity.class, editing).setup();
            waitUntil(() -> "No Country Available".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.setProperty(StandIns.EDU_URL, edu);
        }
    }

    // ---- about, privacy and the template screens ----

    @Test
    @Config(qualifiers = "w393dp-h851dp")
    public void aboutPrivacyAndTemplateScreensOpen() throws Exception {
        // The screen size for this test comes from the method's qualifiers.
        assertEquals("About Us", text(Robolectric.buildActivity(AboutUsActivity.class).setup().get(), R.id.headingTextView));

        PrivacyPolicyActivity privacy = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        WebView page = privacy.findViewById(R.id.privacyWebView);
        assertEquals("file:///android_asset/privacy-india.html", shadowOf(page).getLastLoadedUrl());
        // AssetManager.open throws when a file is missing, so reaching both asserts means both
        // privacy pages are bundled.
        assertNotNull(privacy.getAssets().open("privacy-india.html"));
        assertNotNull(privacy.getAssets().open("privacy-usa.html"));

        assertNotNull(Robolectric.buildActivity(SettingsActivity.class).setup().get().findViewById(android.R.id.content));
        HomeDashboardActivity dashboard = Robolectric.buildActivity(HomeDashboardActivity.class).setup().get();
        // Each fragment's text view is checked after the drawer changes the destination.
        assertEquals("This is home fragment", text(dashboard, R.id.text_home));
        choose(dashboard, "Gallery");
        assertEquals("This is gallery fragment", text(dashboard, R.id.text_gallery));
        choose(dashboard, "Slideshow");
        assertEquals("This is slideshow fragment", text(dashboard, R.id.text_slideshow));
    }

    // ---- helpers ----

    /**
     * Robolectric's ImageDecoder shadow has no file-descriptor factory past SDK 30, so an
     * ImageView shown a file Uri (the crop previews) got a null decoder; it reads the file instead.
     */
    @Implements(value = ImageDecoder.class, isInAndroidSdk = false)
    public static class FileImageDecoder extends ShadowImageDecoder {
        /**
         * Limited to SDK 31 and up; the length argument is unused, since the stream variant reads
         * the descriptor through a 16 KiB buffer.
         */
        @Implementation(minSdk = 31)
        protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation,
                                              ImageDecoder.Source source) throws IOException {
            return nCreate(new FileInputStream(fd), new byte[16384], preferAnimation, source);
        }
    }

    static ImagePreviewActivty newPostScreen() throws InterruptedException {
        // The empty image extra opens the screen with no picture preselected.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePreviewActivty.class).putExtra("image", "");
        ImagePreviewActivty screen = Robolectric.buildActivity(ImagePreviewActivty.class, intent).setup().get();
        // A non-null classAdapter means the class list has arrived, which submit needs in order to
        // select index 1.
        waitUntil(() -> screen.classAdapter != null);
        return screen;
    }

    /** Picks the first real class, writes the text and presses Continue. */
    static void submit(ImagePreviewActivty screen, String text) {
        // Nothing is awaited here; callers poll storedPost or read the toast to see the outcome.
        screen.classSpinner.setSelection(1);
        screen.postEditText.setText(text);
        screen.continueButton.performClick();
    }

    /** Answers the picker with a picked image, then the cropper with its output holding CROPPED. */
    static void crop(Activity screen, String displayName) throws Exception {
        // A content Uri whose display name is served by the RoboCursor below, for any query the
        // screen makes on the picked image.
        Uri picked = Uri.parse("content://media.picker/" + displayName);
        RoboCursor name = new RoboCursor();
        name.setColumnNames(List.of(OpenableColumns.DISPLAY_NAME));
        name.setResults(new Object[][]{{displayName}});
        shadowOf(screen.getContentResolver()).setCursor(picked, name);
        // The picker result must come first, because the screen starts the cropper only after
        // handling it, and the cropper's intent is read next.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(picked));
        Intent cropper = shadowOf(screen).getNextStartedActivityForResult().intent;
        Uri output = cropper.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // The output file is written before the result is delivered, as uCrop itself would do, so
        // the screen finds the CROPPED bytes.
        Files.write(new File(output.getPath()).toPath(), CROPPED);
        shadowOf(screen).receiveResult(cropper, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
    }

    /** Answers the video picker with that file. */
    static void pickVideo(ImagePreviewActivty screen, File video) {
        // The button starts the picker for result; the file Uri goes back to that same intent.
        screen.selectVideoButton.performClick();
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
    }

    /**
     * Returns the first post among up to 100 on page 0 whose text matches exactly, or null;
     * checked failures are rethrown unchecked, so the method declares none.
     */
    static Post storedPost(String text) {
        try {
            for (Post p : api().getMobilePosts(myId, 0, 100).execute().body().getData().getPosts()) {
                if (text.equals(p.getPost())) {
                    return p;
                }
            }
            return null;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] fetch(String url) throws Exception {
        // A plain GET with no login token; the whole body is returned as bytes.
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
    }

    static List<TopicItem> storedVideos() throws Exception {
        // Looked up by username, not by myId.
        return api().getVideos(ME).execute().body().getData();
    }

    /** Uploads videos the way the upload screen does, with the token a login hands out. */
    static void uploadVideos(int count) throws Exception {
        // Logs in with the credentials registered in @Before and reads the token from the JSON at
        // data.token.
        String login = new OkHttpClient().newCall(new Request.Builder()
                .url(System.getProperty(StandIns.API_URL) + "teacher/login")
                .post(RequestBody.create(MediaType.get("application/json"),
                        "{\"username\":\"" + ME + "\",\"password\":\"secret123\"}")).build()).execute().body().string();
        String token = JsonParser.parseString(login).getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
        for (int i = 0; i < count; i++) {
            HashMap<String, RequestBody> parts = new HashMap<>();
            for (String k : new String[]{"className", "topicName", "description", "subject"}) {
                // Each text part is its key and the index, for example "className 0" for the first
                // video.
                parts.put(k, RequestBody.create(MediaType.get("text/plain"), k + " " + i));
            }
            MultipartBody.Part file = MultipartBody.Part.createFormData("file", "lesson" + i + ".mp4",
                    RequestBody.create(MediaType.get("video/mp4"), new byte[]{1, 2, 3}));
            // Every upload must answer status 1, so a failed upload stops the test here instead of
            // skewing later counts.
            assertEquals(Integer.valueOf(1), api().uploadVideo(token, file, parts).execute().body().getStatus());
        }
    }

    static AllVideoActivity allVideos() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllVideoActivity.class)
                .putExtra("name", "Media Teacher").putExtra("image", "");
        AllVideoActivity screen = Robolectric.buildActivity(AllVideoActivity.class, intent).setup().get();
        // The adapter is set once the videos arrive; laying out afterwards binds the rows the
        // tests touch.
        waitUntil(() -> screen.adapter != null);
        layOut(screen.binding.allVideoRecycler);
        return screen;
    }

    static void layOut(RecyclerView list) {
        // Measured and laid out at exactly 1080 × 1920, so the list binds rows even though no
        // window draws it.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /** What the row's swipe gesture ends in: the screen's ItemTouchHelper callback's onSwiped. */
    static void swipe(AllVideoActivity screen, int position) throws Exception {
        RecyclerView list = screen.binding.allVideoRecycler;
        layOut(list);
        ItemTouchHelper helper = null;
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            // ItemTouchHelper attaches itself as an item decoration; if several are found, the
            // last one wins.
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                helper = (ItemTouchHelper) list.getItemDecorationAt(i);
            }
        }
        // mCallback is private, so reflection reaches the callback the screen registered.
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ((ItemTouchHelper.Callback) callback.get(helper))
                .onSwiped(list.findViewHolderForAdapterPosition(position), ItemTouchHelper.LEFT);
        // Idle so whatever onSwiped posts, such as the dialog, runs before the caller looks for
        // it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A finger drags the row most of the way to the left and lifts; the list is drawn frame by frame
     * (where the swipe helper moves its rows) until the swipe is reported. Returns the swiped row.
     */
    static View swipeByHand(AllVideoActivity screen, int position) {
        RecyclerView list = screen.binding.allVideoRecycler;
        layOut(list);
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // For a 1080-wide list, x = 972 and to = 972 − 648 = 324, a 648 px drag to the left.
        float x = row.getLeft() + row.getWidth() * 0.9f, y = row.getTop() + row.getHeight() / 2f, to = x - list.getWidth() * 0.6f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // A short first move of 60 px comes before the long one, so the helper picks up the drag
        // before the release.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 16, MotionEvent.ACTION_MOVE, x - 60, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 32, MotionEvent.ACTION_MOVE, to, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 48, MotionEvent.ACTION_UP, to, y, 0));
        Canvas frame = new Canvas(Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888));
        // At most 50 frames of 20 ms, about one second, and the loop stops as soon as the dialog
        // shows; drawing matters because the helper advances its row there.
        for (int i = 0; i < 50 && !ShadowDialog.getLatestDialog().isShowing(); i++) {
            list.draw(frame);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // A final draw applies the last position, so the row's translation is current when it is
        // returned.
        list.draw(frame);
        return row;
    }

    /** The profile screen as the dashboard opens it: the stand-in's dashboard JSON and photo. */
    static ProfileActivity profileScreen() throws Exception {
        // Built from the dashboard's profile, serialized with Gson under the resposeData key, with
        // the photo URL passed as its own extra.
        com.zenriro.teacherscorner.model.TeacherProfile me = api().getTeacherHomeDashboard(ME).execute().body().getProfile();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class)
                .putExtra("resposeData", new Gson().toJson(me)).putExtra("picture", me.getPicUrl());
        return Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
    }

    static String picture() {
        try {
            // Checked failures are rethrown unchecked, as in storedPost.
            return api().getTeacherHomeDashboard(ME).execute().body().getProfile().getPicUrl();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String selected(Spinner spinner) {
        Object item = spinner.getSelectedItem();
        if (item == null) {
            return null;
        }
        // Gson serializes whatever item type the spinner holds, so its name field is read without
        // knowing the class; an item that does not serialize to an object makes getAsJsonObject
        // throw.
        JsonObject o = new Gson().toJsonTree(item).getAsJsonObject();
        return o.has("name") ? o.get("name").getAsString() : null;
    }

    static int indexOf(Object[] names, String name) {
        for (int i = 0; i < names.length; i++) {
            if (name.equals(names[i])) {
                return i;
            }
        }
        // fail throws AssertionError, so the return below is never reached.
        fail(name + " not listed");
        return -1;
    }

    static String text(Activity screen, int id) {
        // Searching from the decor view also finds views outside the content layout.
        return text(screen.getWindow().getDecorView(), id);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Opens the drawer and taps the navigation view's row with that title. */
    static void choose(Activity screen, String title) {
        NavigationView drawer = screen.findViewById(R.id.nav_view);
        ((DrawerLayout) drawer.getParent()).openDrawer(drawer, false);
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> rows = new ArrayList<>();
        drawer.findViewsWithText(rows, title, View.FIND_VIEWS_WITH_TEXT);
        ((View) rows.get(0).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
