/*
 * Shows the comments of one post and lets the signed-in user add a comment or delete their own.
 * onCreate reads the post id and avatar URL from the intent and calls loadComments. Submitting
 * filters the text through sanitizeCommentText and posts it with submitComment; a confirmed delete
 * from CommentAdapter arrives at onDeleteComment. Both submit and delete call reloadComments on
 * success. Every request runs asynchronously through Retrofit, with one toggleProgressDialog call
 * before enqueueing and one at the start of each callback, so the calls stay paired. Each load
 * builds a fresh CommentAdapter over the new list rather than updating the old one.
 */
package com.zenriro.teacherscorner.activity.zenriro_connect.adapter;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.snackbar.Snackbar;
import com.zenriro.teacherscorner.R;
import com.zenriro.teacherscorner.api.GenericResponse;
import com.zenriro.teacherscorner.comment.Comment;
import com.zenriro.teacherscorner.comment.CommentRequest;
import com.zenriro.teacherscorner.comment.PostReference;
import com.zenriro.teacherscorner.binding.CommentBottomSheetLayoutBinding;
import com.zenriro.teacherscorner.utility.ApiClients;
import com.zenriro.teacherscorner.utility.ApiService;
import com.zenriro.teacherscorner.utility.InternetCheckActivity;
import com.zenriro.teacherscorner.utility.UserSession;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommentBottomSheetDialog extends InternetCheckActivity implements CommentAdapter.CommentDeleteListener{
    String userImage;
    ArrayList<Comment> comments;
    CommentBottomSheetLayoutBinding binding;
    int postId;
    CommentAdapter adapter;
    /**
     * Set by sanitizeCommentText, so onSubmitClicked must run that method before it builds the
     * request.
     */
    String commentText;
    private void onCloseClicked(View v)
    {
        finish();
    }
    private void onSubmitClicked(View v)
    {

        sanitizeCommentText();
        // The emptiness test reads the raw field, not commentText; filtering swaps each matched
        // letter for one asterisk, so the lengths are equal and non-empty input stays non-empty.
        if(!binding.editTextTextPersonName2.getText().toString().trim().isEmpty())
        {
            CommentRequest requestComment=new CommentRequest();
            PostReference post=new PostReference();
            post.setPostId(postId);
            requestComment.setPost(post);
            requestComment.setComment(commentText);
            requestComment.setUserId(UserSession.getTeacherId(this));
            // The user id stored as the username is the same value CommentAdapter compares against
            // each comment's username to mark the user's own rows.
            requestComment.setUsername(UserSession.getUserId(this));
            submitComment(requestComment);
        }
        else {
            Snackbar.make(binding.editTextTextPersonName2, "Please enter your comment first", Snackbar.LENGTH_SHORT).show();
        }
    }

    private void setSendClickListener() {
        binding.commentBtn.setOnClickListener(this::onSubmitClicked);

    }

    /**
     * Differs from loadComments in two ways: it calls getCommentList, and it swaps in a new
     * adapter whenever data is non-null, even if the list is empty. Deleting the last comment
     * therefore clears the rows as well as showing the no-data view.
     */
    public void reloadComments()
    {

        toggleProgressDialog();
        Call<GenericResponse<List<Comment>>> call = ApiClients.getCachedRetrofit().create(ApiService.class).getCommentList(postId);
        call.enqueue(new Callback<GenericResponse<List<Comment>>>() {
            @Override
            public void onResponse(Call<GenericResponse<List<Comment>>> call, Response<GenericResponse<List<Comment>>> response) {
                toggleProgressDialog();

                GenericResponse<List<Comment>> genericResponse = response.body();
                if (genericResponse != null) {
                    // A status other than 1 closes the activity; a null body only hides the
                    // progress and leaves the screen as it is.
                    if (genericResponse.getStatus() != null && genericResponse.getStatus() == 1) {

                        if (genericResponse.getData() != null) {
                            // The cast requires the deserialized list to be an ArrayList; any
                            // other List type would throw ClassCastException here.
                            comments = (ArrayList<Comment>) genericResponse.getData();
                            if (comments != null && !comments.isEmpty()) {
                                binding.noDataReport.setVisibility(View.GONE);
                            } else if (comments == null || comments.isEmpty()) {
                                binding.noDataReport.setVisibility(View.VISIBLE);

                            }
                            // The final argument is the activity the adapter uses to build its
                            // delete dialog; the application context goes to session lookups and
                            // Glide.
                            adapter =new CommentAdapter(comments,(commentId, comment) -> onDeleteComment(commentId,comment),getApplicationContext(),userImage,CommentBottomSheetDialog.this);
                            binding.commentRecylerView.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();



                        }


                    } else {
                        finish();

                    }

                }
            }

            @Override
            public void onFailure(Call<GenericResponse<List<Comment>>> call, Throwable t) {
                toggleProgressDialog();
                // A network failure closes the screen rather than showing an error.
                finish();
            }
        });
    }

    /**
     * Attaches an adapter only when the list has items; for an empty or null list, no adapter is
     * set and only the no-data view shows.
     */
    public void loadComments()
    {
        toggleProgressDialog();
        Call<GenericResponse<List<Comment>>> call = ApiClients.getCachedRetrofit().create(ApiService.class).getComments(postId);
        call.enqueue(new Callback<GenericResponse<List<Comment>>>() {
            @Override
            public void onResponse(Call<GenericResponse<List<Comment>>> call, Response<GenericResponse<List<Comment>>> response) {
                toggleProgressDialog();

                GenericResponse<List<Comment>> genericResponse = response.body();
                if (genericResponse != null) {
                    if (genericResponse.getStatus() != null && genericResponse.getStatus() == 1) {

                        comments = (ArrayList<Comment>) genericResponse.getData();

                        if (comments != null && !comments.isEmpty()) {
                            adapter =new CommentAdapter(comments,(commentId, comment) -> onDeleteComment(commentId,comment),getApplicationContext(),userImage,CommentBottomSheetDialog.this);
                            binding.commentRecylerView.setAdapter(adapter);
                            binding.noDataReport.setVisibility(View.GONE);

                        } else {
                            binding.noDataReport.setVisibility(View.VISIBLE);

                        }


                    } else {
                        // Any status other than 1 ends the activity, the same as a failed call.
                        finish();

                    }

                }
            }

            @Override
            public void onFailure(Call<GenericResponse<List<Comment>>> call, Throwable t) {
                toggleProgressDialog();
                finish();
            }
        });
    }
    /**
     * Masks each listed word where it stands as a whole word, ignoring case. For example,
     * "Headline now!" becomes "Headline ***!", because \bhead\b cannot match inside "Headline".
     */
    public void sanitizeCommentText() {
        String badWords = "head now"; // Your list of bad words
        String[] censorWords = badWords.split(" ");
        commentText= binding.editTextTextPersonName2.getText().toString().trim();
        for (String word : censorWords) {
            String badWordRegex = "\\b" + word + "\\b";
            Pattern pattern = Pattern.compile(badWordRegex, Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(commentText);
            // A new char array is filled with '\0', and each of those is replaced with '*', giving
            // one asterisk per letter: "now" becomes "***".
            String replacement = new String(new char[word.length()]).replace('\0', '*');
            commentText = matcher.replaceAll(replacement);
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.comment_bottom_sheet_layout);

        // FLAG_SECURE blocks screenshots and screen recording, and blanks this window in the
        // recent-apps view.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // The launching intent must carry an extras bundle, or getExtras() returns null and this
        // throws. Each key is optional: without them, userImage stays null and postId stays 0.
        if (getIntent().getExtras().containsKey("userImg")) {
            userImage = getIntent().getExtras().getString("userImg");
        }

        if (getIntent().getExtras().containsKey("allPost")) {
            postId = getIntent().getExtras().getInt("allPost");
        }

        loadComments();

        setSendClickListener();

        binding.backImage.setOnClickListener(this::onCloseClicked);
    }

    public void submitComment(CommentRequest requestComment) {
        toggleProgressDialog();
        Call<GenericResponse> call = ApiClients.getCachedRetrofit().create(ApiService.class).saveComment(requestComment);
        call.enqueue(new Callback<GenericResponse>() {
            @Override
            public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
                toggleProgressDialog();
                GenericResponse genericResponse = response.body();
                // On success, the field is cleared before reloading, so the posted text cannot be
                // sent twice by tapping again.
                if (genericResponse != null && genericResponse.getStatus() != null && genericResponse.getStatus() == 1) {

                    binding.editTextTextPersonName2.setText("");
                    reloadComments();
                }


                else {
                    // On failure, the text stays in the field, so the user can resend it without
                    // retyping.
                    Toast.makeText(CommentBottomSheetDialog.this, "Try again", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<GenericResponse> call, Throwable t) {
                toggleProgressDialog();
                Toast.makeText(CommentBottomSheetDialog.this, "Try again", Toast.LENGTH_SHORT).show();


            }
        });

    }

    @Override
    public void onDeleteComment(int commentId, Comment comment) {
        toggleProgressDialog();
        // commentId comes from the adapter's dialog, which reads it from the list when the
        // continue button is pressed.
        Call<GenericResponse> call = ApiClients.getCachedRetrofit().create(ApiService.class).deleteComment(commentId);

        call.enqueue(new Callback<GenericResponse>() {
            @Override
            public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
                String message;
                CommentBottomSheetDialog compatActivity;
                toggleProgressDialog();
                GenericResponse genericResponse = response.body();
                if (genericResponse != null && genericResponse.getStatus() != null && genericResponse.getStatus() == 1) {

                    // The reload starts its own progress toggle, after this callback has already
                    // closed the delete's toggle.
                    reloadComments();
                    compatActivity = CommentBottomSheetDialog.this;
                    message = "Deleted Successfully";
                }


                else {
                    message = "Try again";
                    compatActivity = CommentBottomSheetDialog.this;

                }
                // A toast is shown on every response; only the message differs, and a null body
                // counts as failure.
                Toast.makeText(compatActivity, message, Toast.LENGTH_LONG).show();


            }

            @Override
            public void onFailure(Call<GenericResponse> call, Throwable t) {
                toggleProgressDialog();
                // A failed delete leaves the list as it is, with no reload.
                Toast.makeText(CommentBottomSheetDialog.this, "Try again", Toast.LENGTH_LONG).show();


            }
        });
    }
}
