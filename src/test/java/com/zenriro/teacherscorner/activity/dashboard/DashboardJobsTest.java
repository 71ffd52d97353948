package com.zenriro.teacherscorner.activity.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.zenriro.education.socketio.androidchat.SocketIoMainActivity;
import com.zenriro.teacherscorner.R;
import com.zenriro.teacherscorner.activity.TermsActivity;
import com.zenriro.teacherscorner.activity.add_skills.AddSkillsActivity;
import com.zenriro.teacherscorner.activity.all_live.CreateLiveStreamActivity;
import com.zenriro.teacherscorner.activity.conference.CreateConferenceActivity;
import com.zenriro.teacherscorner.activity.login_register.LoginActivity;
import com.zenriro.teacherscorner.activity.raise_issue.RaiseIssueActivity;
import com.zenriro.teacherscorner.activity.zenriro_connect.adapter.CommentBottomSheetDialog;
import com.zenriro.teacherscorner.api2.RegisterRequest;
import com.zenriro.teacherscorner.comment.Comment;
import com.zenriro.teacherscorner.comment.CommentRequest;
import com.zenriro.teacherscorner.comment.PostReference;
import com.zenriro.teacherscorner.posts.Post;
import com.zenriro.teacherscorner.utility.ApiClients;
import com.zenriro.teacherscorner.utility.ApiService;
import com.zenriro.teacherscorner.utility.PrefsHelper;
import com.zenriro.teacherscorner.utility.UserSession;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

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
@Config(qualifiers = "w400dp-h1600dp")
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
            for (int i = 1; i <= 4; i++) {
                post(myId, "My post " + i);
                post(otherId, "Their post " + i);
            }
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

    static MainActivity dashboard() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> !activity.postList.isEmpty() && activity.userName != null);
        return activity;
    }

    /** A finger drag up the list, as when pulling past its last row. */
    static void drag(RecyclerView list) {
        long t = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f, y = list.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y - 200, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x, y - 200, 0));
    }

    static List<Integer> ids(List<Post> posts) {
        List<Integer> ids = new ArrayList<>();
        for (Post p : posts) {
            ids.add(p == null ? null : p.getPostId());
        }
        return ids;
    }

    @Test
    public void dashboardShowsHeaderAndFirstPageThenLoadsEachNextPageOnce() throws Exception {
        while (storedPosts().size() < 12) {
            post(myId, "More");
        }
        List<Integer> stored = ids(storedPosts());
        MainActivity activity = dashboard();
        assertEquals("Dash Teacher", text(activity.findViewById(R.id.frame), R.id.teacherName));
        assertEquals("Dash Teacher", text(activity.rootBinding.navView.getHeaderView(0), R.id.teacherNameNav));
        assertEquals(stored.subList(0, 5), ids(activity.postList));
        RecyclerView list = activity.findViewById(R.id.allPostRecycler);
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals(storedPosts().get(0).getPost(), text(row(list, 0), R.id.connectUserPost));

        for (int shown = 5; shown < 15; shown += 5) {
            int last = shown - 1, expected = Math.min(shown + 5, stored.size());
            list.scrollToPosition(last);
            waitUntil(() -> list.findViewHolderForAdapterPosition(last) != null);
            drag(list);
            waitUntil(() -> activity.postList.size() >= expected);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals(stored.subList(0, expected), ids(activity.postList));
            assertEquals(expected, list.getAdapter().getItemCount());
            // The feed stays where the reader was instead of starting over at the top.
            assertTrue(((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() >= last - 1);
        }
    }

    @Test
    public void likeReportAndDeleteChangeWhatTheStandInStores() throws Exception {
        post(myId, "Mine to delete");
        post(otherId, "Theirs to like and report");
        MainActivity activity = dashboard();
        RecyclerView list = activity.findViewById(R.id.allPostRecycler);
        Post theirs = activity.postList.get(0), mine = activity.postList.get(1);
        assertEquals("Theirs to like and report", theirs.getPost());

        row(list, 0).findViewById(R.id.likeImg).performClick();
        waitUntil(() -> theirs.getTotalLikes() == 1);
        assertTrue(storedPosts().get(0).getPostLike());
        assertEquals("1 ", text(row(list, 0), R.id.likeBtn));
        row(list, 0).findViewById(R.id.likeImg).performClick();
        waitUntil(() -> theirs.getTotalLikes() == 0);
        assertEquals(Integer.valueOf(0), storedPosts().get(0).getTotalLikes());

        // Comments open on the post, with the teacher's picture for their own comments.
        row(list, 0).findViewById(R.id.commentImg).performClick();
        Intent comments = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommentBottomSheetDialog.class.getName(), comments.getComponent().getClassName());
        assertEquals(theirs.getPostId().intValue(), comments.getIntExtra("allPost", 0));
        assertTrue(comments.hasExtra("userImg"));

        row(list, 1).findViewById(R.id.connectReport).performClick();
        assertEquals("You can't report own post.", ShadowToast.getTextOfLatestToast());
        for (String expected : new String[]{"Post reported successfully", "You have already reported this post"}) {
            row(list, 0).findViewById(R.id.connectReport).performClick();
            AlertDialog report = (AlertDialog) ShadowDialog.getLatestDialog();
            report.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            assertEquals("Please select report message", ShadowToast.getTextOfLatestToast());
            ((CheckBox) report.findViewById(R.id.reportOne)).performClick();
            report.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            waitUntil(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
        }

        row(list, 1).findViewById(R.id.rowOptionBtn).performClick();
        PopupMenu options = ShadowPopupMenu.getLatestPopupMenu();
        assertTrue(options.getMenu().findItem(R.id.deletePost).isVisible());
        shadowOf(options).getOnMenuItemClickListener().onMenuItemClick(options.getMenu().findItem(R.id.deletePost));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> !activity.postList.contains(mine));
        assertFalse(ids(storedPosts()).contains(mine.getPostId()));
    }

    @Test
    public void drawerItemsOpenTheirScreensAndLogoutReturnsToLogin() throws Exception {
        MainActivity activity = dashboard();
        NavigationView drawer = activity.rootBinding.navView;
        Object[][] items = {
                {R.id.nav_issue, RaiseIssueActivity.class}, {R.id.nav_about, AboutUsActivity.class},
                {R.id.nav_privacy, PrivacyPolicyActivity.class}, {R.id.nav_terms, TermsActivity.class},
                {R.id.nav_add_skill, AddSkillsActivity.class}, {R.id.nav_add_stream, CreateLiveStreamActivity.class},
                {R.id.nav_add_conference, CreateConferenceActivity.class}, {R.id.nav_chat, SocketIoMainActivity.class},
                {R.id.nav_home, MainActivity.class}};
        for (Object[] item : items) {
            drawer.getMenu().performIdentifierAction((Integer) item[0], 0);
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertNotNull(String.valueOf(item[1]), next);
            assertEquals(((Class<?>) item[1]).getName(), next.getComponent().getClassName());
        }
        assertTrue(activity.isFinishing());

        MainActivity again = dashboard();
        again.rootBinding.navView.getMenu().performIdentifierAction(R.id.nav_logout, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> again.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Long.valueOf(-1), UserSession.getTeacherId(again));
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
