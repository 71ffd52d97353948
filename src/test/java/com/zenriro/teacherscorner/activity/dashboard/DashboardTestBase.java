/*
 * Sets up the backend that StandIns starts, with two registered and activated teachers, ME and
 * OTHER, and four posts each. Before every test it writes the session preferences that make ME
 * signed in. The static helpers call the app's ApiService directly, to create data and to read
 * back what is stored, so tests can compare it with the screen. waitUntil is the shared way to
 * wait for asynchronous results, and row, text and showsText read what a view shows.
 */
package com.zenriro.teacherscorner.activity.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenriro.teacherscorner.api2.RegisterRequest;
import com.zenriro.teacherscorner.comment.Comment;
import com.zenriro.teacherscorner.model2.TeacherProfile;
import com.zenriro.teacherscorner.posts.Post;
import com.zenriro.teacherscorner.utility.ApiClients;
import com.zenriro.teacherscorner.utility.ApiService;
import com.zenriro.teacherscorner.utility.PrefsHelper;

import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import stubs.StandIns;

/** The stand-in backend with two activated teachers and their posts, the first signed in. */
abstract class DashboardTestBase {
    static final String ME = "dash_teacher", OTHER = "dash_other";
    /**
     * These are static, so the teachers are registered once and reused by every later test in the
     * same JVM.
     */
    static Long myId, otherId;

    @BeforeClass
    public static void standIns() {
        StandIns.startAll();
    }

    @Before
    public void loggedIn() throws Exception {
        // Seeding happens only on the first test, posting alternately as ME and OTHER, which gives
        // eight interleaved posts.
        if (myId == null) {
            myId = register(ME, "Dash Teacher");
            otherId = register(OTHER, "Other Teacher");
            for (int i = 1; i <= 4; i++) {
                post(myId, "My post " + i);
                post(otherId, "Their post " + i);
            }
        }
        // Rewritten before every test, so each test starts with ME's id, username and name in the
        // session.
        PrefsHelper prefs = PrefsHelper.getInstance();
        prefs.init(RuntimeEnvironment.getApplication());
        prefs.beginEdit();
        prefs.putLong("teacherId", myId);
        prefs.putString("userId", ME);
        prefs.putString("name", "Dash Teacher");
        prefs.putInt("formID", 1);
        prefs.putInt("account_active", 1);
        prefs.putString("country_code", "91");
    }

    static ApiService api() {
        // Each call builds a new ApiService from the cached Retrofit instance.
        return ApiClients.getCachedRetrofit().create(ApiService.class);
    }

    static Long register(String username, String name) throws Exception {
        RegisterRequest r = new RegisterRequest();
        r.setName(name);
        r.setUsername(username);
        r.setPassword("secret123");
        r.setCountryCode("91");
        // The phone number is derived from the username length: "dash_teacher" gives 9000000012
        // and "dash_other" gives 9000000010, so the two differ.
        r.setPhoneNumber(String.valueOf(9000000000L + username.length()));
        Long id = api().registerTeacher(r).execute().body().getData().getId();
        api().submitActivationForm(id, new TeacherProfile()).execute();
        StandIns.activateTeacher(username);
        return id;
    }

    static void post(Long teacherId, String text) throws Exception {
        HashMap<String, RequestBody> parts = new HashMap<>();
        parts.put("post", RequestBody.create(MediaType.get("text/plain"), text));
        parts.put("class", RequestBody.create(MediaType.get("text/plain"), "5"));
        parts.put("id", RequestBody.create(MediaType.get("text/plain"), String.valueOf(teacherId)));
        // A status other than 1 fails the test at the point of seeding.
        assertEquals(Integer.valueOf(1), api().savePostMultipart(parts).execute().body().getStatus());
    }

    /** The posts of the feed as the stand-in serves them now, newest first. */
    static List<Post> storedPosts() throws Exception {
        // One request for page 0 with size 100 returns every post while there are at most 100.
        return api().getMobilePosts(myId, 0, 100).execute().body().getData().getPosts();
    }

    static List<Comment> storedComments(int postId) throws Exception {
        return api().getCommentList(postId).execute().body().getData();
    }

    /**
     * Polls for up to 10 s of real time. Each round idles the main looper by 20 ms of looper time,
     * so posted UI work runs, and sleeps 10 ms so background network threads can progress. A final
     * idle after success lets work that follows the change run before the caller asserts.
     */
    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Fails when the position has no laid-out holder, for instance when it is scrolled off
        // screen or not yet bound.
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Searches the view tree depth first. A TextView with matching text counts only if it is
     * shown; otherwise the search continues through later children.
     */
    static boolean showsText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

}
