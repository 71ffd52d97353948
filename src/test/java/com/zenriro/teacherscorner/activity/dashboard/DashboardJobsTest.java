package com.zenriro.teacherscorner.activity.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenriro.teacherscorner.R;
import com.zenriro.teacherscorner.activity.zenriro_connect.adapter.CommentBottomSheetDialog;
import com.zenriro.teacherscorner.api2.RegisterRequest;
import com.zenriro.teacherscorner.comment.Comment;
import com.zenriro.teacherscorner.comment.CommentRequest;
import com.zenriro.teacherscorner.comment.PostReference;
import com.zenriro.teacherscorner.posts.Post;
import com.zenriro.teacherscorner.utility.ApiClients;
import com.zenriro.teacherscorner.utility.ApiService;
import com.zenriro.teacherscorner.utility.PrefsHelper;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import stubs.StandIns;

/** Dashboard, drawer, feed and comments against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DashboardJobsTest {
    static final String ME = "dash_teacher", OTHER = "dash_other";
    static Long myId, otherId;

    @BeforeClass
    public static void standIns() {
        StandIns.startAll();
    }

    @Before
    public void loggedIn() throws Exception {
        if (myId == null) {
            myId = register(ME, "Dash Teacher");
            otherId = register(OTHER, "Other Teacher");
        }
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
        return ApiClients.getCachedRetrofit().create(ApiService.class);
    }

    static Long register(String username, String name) throws Exception {
        RegisterRequest r = new RegisterRequest();
        r.setName(name);
        r.setUsername(username);
        r.setPassword("secret123");
        r.setCountryCode("91");
        r.setPhoneNumber(String.valueOf(9000000000L + username.length()));
        Long id = api().registerTeacher(r).execute().body().getData().getId();
        StandIns.activateTeacher(username);
        return id;
    }

    static void post(Long teacherId, String text) throws Exception {
        HashMap<String, RequestBody> parts = new HashMap<>();
        parts.put("post", RequestBody.create(MediaType.get("text/plain"), text));
        parts.put("class", RequestBody.create(MediaType.get("text/plain"), "5"));
        parts.put("id", RequestBody.create(MediaType.get("text/plain"), String.valueOf(teacherId)));
        assertEquals(Integer.valueOf(1), api().savePostMultipart(parts).execute().body().getStatus());
    }

    /** The posts of the feed as the stand-in serves them now, newest first. */
    static List<Post> storedPosts() throws Exception {
        return api().getMobilePosts(myId, 0, 100).execute().body().getData().getPosts();
    }

    static List<Comment> storedComments(int postId) throws Exception {
        return api().getCommentList(postId).execute().body().getData();
    }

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
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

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

    @Test
    public void commentsAreListedAddedWithMaskingAndDeleted() throws Exception {
        post(otherId, "Comments please");
        int postId = storedPosts().get(0).getPostId();
        CommentRequest theirs = new CommentRequest();
        PostReference ref = new PostReference();
        ref.setPostId(postId);
        theirs.setPost(ref);
        theirs.setComment("Nice one");
        theirs.setUserId(otherId);
        theirs.setUsername(OTHER);
        api().saveComment(theirs).execute();

        CommentBottomSheetDialog screen = Robolectric.buildActivity(CommentBottomSheetDialog.class,
                new Intent(RuntimeEnvironment.getApplication(), CommentBottomSheetDialog.class)
                        .putExtra("allPost", postId).putExtra("userImg", "")).setup().get();
        RecyclerView list = screen.findViewById(R.id.commentRecylerView);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals("Nice one", text(row(list, 0), R.id.textViewComment));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.deleteComment).getVisibility());

        // An empty comment is refused with the screen's message and nothing is sent.
        TextView input = screen.findViewById(R.id.editTextTextPersonName2);
        input.setText("   ");
        screen.findViewById(R.id.commentBtn).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(showsText(screen.getWindow().getDecorView(), "Please enter your comment first"));
        assertEquals(1, storedComments(postId).size());

        // The listed words are masked before sending; the list is reloaded from the stand-in.
        input.setText("my head hurts now");
        screen.findViewById(R.id.commentBtn).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("my **** hurts ***", storedComments(postId).get(1).getComment());
        assertEquals("my **** hurts ***", text(row(list, 1), R.id.textViewComment));
        assertEquals("", input.getText().toString());

        // Only one's own comment offers delete; confirming removes it from the stand-in.
        View delete = row(list, 1).findViewById(R.id.deleteComment);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_continue).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        List<Comment> left = storedComments(postId);
        assertEquals(1, left.size());
        assertEquals("Nice one", left.get(0).getComment());
        assertFalse(screen.isFinishing());
    }
}
