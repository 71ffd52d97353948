/*
 * Drives the comment sheet, CommentBottomSheetDialog, through Robolectric against the backend that
 * DashboardTestBase starts and seeds. Each test creates a post and calls openedWithTheirComment.
 * That helper stores one comment by the other teacher, opens the sheet for the post and waits for
 * that single row. The first test then sends a blank comment and a real one, and deletes its own
 * comment. After each step it compares the on-screen list with what getCommentList returns, so
 * both the screen and the stored data are checked.
 */
package com.zenriro.teacherscorner.activity.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenriro.teacherscorner.R;
import com.zenriro.teacherscorner.activity.zenriro_connect.adapter.CommentBottomSheetDialog;
import com.zenriro.teacherscorner.comment.Comment;
import com.zenriro.teacherscorner.comment.CommentRequest;
import com.zenriro.teacherscorner.comment.PostReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/** The comments screen against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w393dp-h851dp")
public class CommentJobsTest extends DashboardTestBase {
    @Test
    public void commentsAreListedAddedWithMaskingAndDeleted() throws Exception {
        post(otherId, "Comments please");
        // storedPosts lists newest first, so index 0 is the post created on the line above.
        int postId = storedPosts().get(0).getPostId();
        CommentBottomSheetDialog screen = openedWithTheirComment(postId, "Nice one", OTHER);
        RecyclerView list = screen.findViewById(R.id.commentRecylerView);

        // An empty comment is refused with the screen's message and nothing is sent.
        TextView input = screen.findViewById(R.id.editTextTextPersonName2);
        input.setText("   ");
        screen.findViewById(R.id.commentBtn).performClick();
        // Runs main-thread work queued within the next 500 ms of looper time, so the refusal
        // message is on screen before it is searched for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(showsText(screen.getWindow().getDecorView(), "Please enter your comment first"));
        // Only the seeded comment exists, so the blank input reached nothing.
        assertEquals(1, storedComments(postId).size());

        // The listed words are masked before sending; the list is reloaded from the stand-in.
        input.setText("my head hurts now");
        screen.findViewById(R.id.commentBtn).performClick();
        // Sending and reloading finish asynchronously, so this polls until the list holds the
        // seeded comment plus the new one. The new comment is at position 1, which is also where
        // it sits in the stored list.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("my **** hurts ***", storedComments(postId).get(1).getComment());
        assertEquals("my **** hurts ***", text(row(list, 1), R.id.textViewComment));
        // The input box is emptied after a successful send.
        assertEquals("", input.getText().toString());

        // Only one's own comment offers delete; confirming removes it from the stand-in.
        View delete = row(list, 1).findViewById(R.id.deleteComment);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        // Lets the click's confirmation dialog be built, so getLatestDialog returns it rather than
        // an earlier one.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_continue).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        List<Comment> left = storedComments(postId);
        assertEquals(1, left.size());
        assertEquals("Nice one", left.get(0).getComment());
        // Deleting a comment keeps the sheet open.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aCommentWithoutAUsernameIsListed() throws Exception {
        post(otherId, "Comments from anyone");
        // With a null username the helper's own assertions are the whole check: the row must still
        // appear with the comment text.
        openedWithTheirComment(storedPosts().get(0).getPostId(), "Well said", null);
    }

    /**
     * Stores the other user's comment on the post and opens the post's comments, where it is the
     * one row, without a delete button.
     */
    private CommentBottomSheetDialog openedWithTheirComment(int postId, String comment, String username) throws Exception {
        CommentRequest theirs = new CommentRequest();
        PostReference ref = new PostReference();
        ref.setPostId(postId);
        theirs.setPost(ref);
        theirs.setComment(comment);
        theirs.setUserId(otherId);
        theirs.setUsername(username);
        // The call runs synchronously, so the comment is stored before the sheet asks for the
        // list.
        api().saveComment(theirs).execute();

        // The "allPost" extra carries the post id that the sheet loads comments for; "userImg" is
        // passed as an empty string.
        CommentBottomSheetDialog screen = Robolectric.buildActivity(CommentBottomSheetDialog.class,
                new Intent(RuntimeEnvironment.getApplication(), CommentBottomSheetDialog.class)
                        .putExtra("allPost", postId).putExtra("userImg", "")).setup().get();
        RecyclerView list = screen.findViewById(R.id.commentRecylerView);
        // The adapter stays null until the first load answers, so both conditions are needed to
        // avoid a NullPointerException.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals(comment, text(row(list, 0), R.id.textViewComment));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.deleteComment).getVisibility());
        return screen;
    }
}
