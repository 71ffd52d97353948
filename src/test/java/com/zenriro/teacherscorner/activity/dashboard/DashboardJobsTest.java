/*
 * Exercises the dashboard, MainActivity, against the seeded backend, mostly through real touch
 * events and clicks. The tests cover login handing over to the dashboard and the paged feed
 * growing five posts at a time as the reader drags at its end. They also check that extra drags or
 * a lifecycle restart never duplicate a page, and that a video post plays once scrolling stops.
 * The rest covers liking, reporting, opening comments, deleting, and the tiles and drawer items,
 * each checked by the activity it starts. The static helpers dashboard, drag, ids and videoPost
 * are shared by these tests.
 */
package com.zenriro.teacherscorner.activity.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.navigation.NavigationView;
import com.zenriro.education.socketio.androidchat.SocketIoMainActivity;
import com.zenriro.teacherscorner.R;
import com.zenriro.teacherscorner.activity.TermsActivity;
import com.zenriro.teacherscorner.activity.add_skills.AddSkillsActivity;
import com.zenriro.teacherscorner.activity.all_live.AllLiveActivity;
import com.zenriro.teacherscorner.activity.all_live.CreateLiveStreamActivity;
import com.zenriro.teacherscorner.activity.conference.CreateConferenceActivity;
import com.zenriro.teacherscorner.activity.create_video.CreateVideoActivity;
import com.zenriro.teacherscorner.activity.login_register.LoginActivity;
import com.zenriro.teacherscorner.activity.profile.ProfileActivity;
import com.zenriro.teacherscorner.activity.raise_issue.RaiseIssueActivity;
import com.zenriro.teacherscorner.activity.zenriro_connect.adapter.CommentBottomSheetDialog;
import com.zenriro.teacherscorner.posts.Post;
import com.zenriro.teacherscorner.utility.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** Dashboard header, paged feed, like/report/delete and the drawer against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w393dp-h851dp")
public class DashboardJobsTest extends DashboardTestBase {
    /**
     * Waits for both the first feed page and the user name, so callers start from a fully loaded
     * screen.
     */
    static MainActivity dashboard() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> !activity.postList.isEmpty() && activity.userName != null);
        return activity;
    }

    /**
     * A finger on the screen, in the middle of the list's part of it, moved dy pixels down (up when
     * negative), held still, then lifted.
     */
    static void drag(RecyclerView list, int dy) {
        View screen = list.getRootView();
        int[] at = new int[2];
        list.getLocationInWindow(at);
        // x is the list's horizontal centre. y is halfway between the list's top and whichever
        // comes first, the list's bottom or the screen's bottom, so the touch lands on the visible
        // part of the list. For example, with a top of 300, a height of 1000 and a screen 1800
        // high, min(1300, 1800) is 1300 and y is 800.
        float x = at[0] + list.getWidth() / 2f, y = (at[1] + Math.min(at[1] + list.getHeight(), screen.getHeight())) / 2f;
        long t = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves 10 ms apart, each a tenth further; for dy = -400 the finger goes 40 pixels up
        // per step.
        for (int step = 1; step <= 10; step++) {
            screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * step, MotionEvent.ACTION_MOVE, x, y + dy * step / 10f, 0));
        }
        // The finger then rests at its final point until 300 ms, so the lift at 320 ms carries
        // little velocity and the list is not flung far past dy.
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 320, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /**
     * Null posts map to null ids, which keeps the size and positions equal to the source list so
     * whole lists can be compared.
     */
    static List<Integer> ids(List<Post> posts) {
        List<Integer> ids = new ArrayList<>();
        for (Post p : posts) {
            ids.add(p == null ? null : p.getPostId());
        }
        return ids;
    }

    @Test
    public void loginOpensTheDashboardWithItsFirstPageAndEachDragAtTheEndLoadsTheNextOnce() throws Exception {
        // Tops the shared data up to 13 posts. That gives pages of 5, 5 and 3, so the last page is
        // a partial one.
        while (storedPosts().size() < 13) {
            post(myId, "More");
        }
        List<Integer> stored = ids(storedPosts());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.usernameField.setText(ME);
        login.passwordField.setText("secret123");
        login.loginButton.performClick();
        // Login finishes asynchronously. peekNextStartedActivity only looks at the intent, and
        // getNextStartedActivity below takes it.
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The dashboard is started with the exact intent the login screen sent, extras included.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        waitUntil(() -> !activity.postList.isEmpty() && activity.userName != null);
        assertEquals("Dash Teacher", text(activity.findViewById(R.id.frame), R.id.teacherName));
        assertEquals("Dash Teacher", text(activity.rootBinding.navView.getHeaderView(0), R.id.teacherNameNav));
        // The first page is the first five stored ids, in stored order.
        assertEquals(stored.subList(0, 5), ids(activity.postList));
        RecyclerView list = activity.findViewById(R.id.allPostRecycler);
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals(storedPosts().get(0).getPost(), text(row(list, 0), R.id.connectUserPost));

        // The reader drags down the feed; the header scrolls away, and a drag at the end loads the next page.
        for (int shown = 5; shown < stored.size(); shown += 5) {
            int expected = Math.min(shown + 5, stored.size());
            // A drag is made only while the next page is still missing, and it is repeated on each
            // poll until the page arrives.
            waitUntil(() -> {
                if (activity.postList.size() < expected) {
                    drag(list, -list.getHeight() / 2);
                }
                return activity.postList.size() >= expected;
            });
            // Gives any further load two seconds to land, so the exact comparison below would
            // catch a page added twice.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals(stored.subList(0, expected), ids(activity.postList));
            assertEquals(expected, list.getAdapter().getItemCount());
            // The feed stays where the reader was instead of starting over at the top.
            assertTrue(((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() >= shown - 2);
        }
    }

    /**
     * Stores a post for myId with a 64-byte file named clip.mp4 sent as video/mp4 in the "file"
     * part. Unlike post, it sends no "class" part.
     */
    static void videoPost(String text) throws Exception {
        HashMap<String, RequestBody> parts = new HashMap<>();
        parts.put("post", RequestBody.create(MediaType.get("text/plain"), text));
        parts.put("id", RequestBody.create(MediaType.get("text/plain"), String.valueOf(myId)));
        api().savePostWithImage(MultipartBody.Part.createFormData("file", "clip.mp4",
                RequestBody.create(MediaType.get("video/mp4"), new byte[64])), parts).execute();
    }

    @Test
    public void twoDragsAtTheEndBeforeTheNextPageAnswersAddItOnce() throws Exception {
        // Ten posts make exactly two pages.
        while (storedPosts().size() < 10) {
            post(myId, "More");
        }
        List<Integer> stored = ids(storedPosts());
        MainActivity activity = dashboard();
        RecyclerView list = activity.findViewById(R.id.allPostRecycler);
        LinearLayoutManager rows = (LinearLayoutManager) list.getLayoutManager();
        // Drags until row 4, the last of the first page, is fully visible, which puts the feed at
        // its end.
        waitUntil(() -> {
            if (rows.findLastCompletelyVisibleItemPosition() < 4) {
                drag(list, -list.getHeight() / 2);
            }
            return rows.findLastCompletelyVisibleItemPosition() == 4;
        });
        // Two drags in a row, before the second page can answer, are each a chance to request it.
        drag(list, -list.getHeight() / 2);
        drag(list, -list.getHeight() / 2);
        waitUntil(() -> activity.postList.size() >= 10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Exact equality with the first ten ids fails if the second page was appended twice.
        assertEquals(stored.subList(0, 10), ids(activity.postList));
    }

    @Test
    public void aVideoPostPlaysWhenTheFeedStopsScrolling() throws Exception {
        videoPost("My lesson clip");
        MainActivity activity = dashboard();
        RecyclerView list = activity.findViewById(R.id.allPostRecycler);
        // The clip is the newest post, so it is row 0, and its photo URL ends in .mp4.
        assertTrue(activity.postList.get(0).getPhotoUrl().endsWith(".mp4"));
        waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        // The header scrolls away with the feed, and the video stops fully on screen.
        drag(list, -((View) activity.findViewById(R.id.frame).getParent()).getHeight());
        // The row's player is attached asynchronously, so this polls for it.
        waitUntil(() -> ((PlayerView) row(list, 0).findViewById(R.id.frame)).getPlayer() != null);
        PlayerView player = row(list, 0).findViewById(R.id.frame);
        assertEquals(View.VISIBLE, player.getVisibility());
        assertEquals(View.GONE, player.findViewById(R.id.exo_fullscreen_icon2).getVisibility());
        // A small drag pauses the video; it plays on once the same post stays the most visible.
        drag(list, 20);
        // Checked straight after the drag, before the main looper idles, while the video is
        // paused.
        assertFalse(player.getPlayer().getPlayWhenReady());
        waitUntil(() -> player.getPlayer().getPlayWhenReady());
        activity.onBackPressed();
    }

    @Test
    public void aFeedReloadingOnReturnToTheDashboardCanBeScrolled() throws Exception {
        // The controller is kept so the test can drive the activity's lifecycle later.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = screen.get();
        waitUntil(() -> !activity.postList.isEmpty() && activity.userName != null);
        RecyclerView list = activity.findViewById(R.id.allPostRecycler);
        // The reader comes back from another screen and scrolls before the feed's reload answers.
        screen.pause().stop().restart().start().resume();
        list.scrollBy(0, list.getHeight());
        // After the reload the feed holds exactly the first page again, not the old page plus a
        // new one.
        waitUntil(() -> activity.postList.size() == 5);
        assertEquals(ids(storedPosts()).subList(0, 5), ids(activity.postList));
        assertEquals(5, list.getAdapter().getItemCount());
    }

    @Test
    public void likeReportAndDeleteChangeWhatTheStandInStores() throws Exception {
        // Posted oldest first, so the feed shows theirs at 0, mine at 1 and the clip at 2.
        videoPost("Clip below the deleted post");
        post(myId, "Mine to delete");
        post(otherId, "Theirs to like and report");
        MainActivity activity = dashboard();
        RecyclerView list = activity.findViewById(R.id.allPostRecycler);
        Post theirs = activity.postList.get(0), mine = activity.postList.get(1);
        assertEquals("Theirs to like and report", theirs.getPost());

        row(list, 0).findViewById(R.id.likeImg).performClick();
        waitUntil(() -> theirs.getTotalLikes() == 1);
        // storedPosts asks on behalf of myId, so postLike reports this teacher's like.
        assertTrue(storedPosts().get(0).getPostLike());
        // The like count is shown with a trailing space.
        assertEquals("1 ", text(row(list, 0), R.id.likeBtn));
        row(list, 0).findViewById(R.id.likeImg).performClick();
        waitUntil(() -> theirs.getTotalLikes() == 0);
        // A second click takes the like back, and the stored count returns to zero.
        assertEquals(Integer.valueOf(0), storedPosts().get(0).getTotalLikes());

        // Comments open on the post, with the teacher's picture for their own comments.
        row(list, 0).findViewById(R.id.commentImg).performClick();
        Intent comments = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommentBottomSheetDialog.class.getName(), comments.getComponent().getClassName());
        assertEquals(theirs.getPostId().intValue(), comments.getIntExtra("allPost", 0));
        assertTrue(comments.hasExtra("userImg"));

        // Row 1 is this teacher's own post, so the report is refused with a toast.
        row(list, 1).findViewById(R.id.connectReport).performClick();
        assertEquals("You can't report own post.", ShadowToast.getTextOfLatestToast());
        // The same post is reported twice. The first report succeeds and the second is refused.
        // Each time, confirming with no reason ticked only shows a prompt.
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
        // The shadow's listener is invoked directly with the delete item, as a tap on the menu
        // would; the next line confirms the dialog.
        shadowOf(options).getOnMenuItemClickListener().onMenuItemClick(options.getMenu().findItem(R.id.deletePost));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // mine is the object taken from postList earlier, so contains turns false once it is
        // removed.
        waitUntil(() -> !activity.postList.contains(mine));
        assertFalse(ids(storedPosts()).contains(mine.getPostId()));
        // The clip moves up into the deleted text post's row and shows its own text there.
        assertTrue(showsText(row(list, 1), "Clip below the deleted post"));
    }

    @Test
    public void tilesAndDrawerItemsOpenTheirScreensAndLogoutReturnsToLogin() throws Exception {
        MainActivity activity = dashboard();
        // Pairs each tile's view id with the activity its click must start.
        Object[][] tiles = {
                {R.id.totalVideoLay, AllVideoActivity.class}, {R.id.totalLiveLay, AllLiveActivity.class},
                {R.id.textPost, ImagePreviewActivty.class}, {R.id.teacherImage, ProfileActivity.class},
                {R.id.createVideoLay, CreateVideoActivity.class}};
        for (Object[] tile : tiles) {
            activity.findViewById((Integer) tile[0]).performClick();
            // getNextStartedActivity takes the intent, so each check sees only the screen opened
            // by its own click.
            assertEquals(((Class<?>) tile[1]).getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        NavigationView drawer = activity.rootBinding.navView;
        Object[][] items = {
                {R.id.nav_issue, RaiseIssueActivity.class}, {R.id.nav_about, AboutUsActivity.class},
                {R.id.nav_privacy, PrivacyPolicyActivity.class}, {R.id.nav_terms, TermsActivity.class},
                {R.id.nav_add_skill, AddSkillsActivity.class}, {R.id.nav_add_stream, CreateLiveStreamActivity.class},
                {R.id.nav_add_conference, CreateConferenceActivity.class}, {R.id.nav_chat, SocketIoMainActivity.class},
                {R.id.nav_home, MainActivity.class}};
        for (Object[] item : items) {
            // Runs the drawer item's action as if it were tapped.
            drawer.getMenu().performIdentifierAction((Integer) item[0], 0);
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertNotNull(String.valueOf(item[1]), next);
            assertEquals(((Class<?>) item[1]).getName(), next.getComponent().getClassName());
        }
        // At least one drawer item finishes the dashboard; only the end state is checked here.
        assertTrue(activity.isFinishing());

        // A fresh dashboard is opened because the first one is already finishing.
        MainActivity again = dashboard();
        again.rootBinding.navView.getMenu().performIdentifierAction(R.id.nav_logout, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> again.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        // After logout, the stored teacher id reads -1.
        assertEquals(Long.valueOf(-1), UserSession.getTeacherId(again));
    }
}
