/*
 * Renders each comment of a post as a row and lets the signed-in user delete only their own.
 * onBindViewHolder fills the row through the holder's bindComment and then picks the avatar. The
 * row's delete button opens a confirm dialog whose continue button hands the comment id and the
 * comment to the CommentDeleteListener. On every bind, the UserSession id is compared with each
 * comment's username. The dialog is built on the activity given at construction, while Glide and
 * session lookups use the stored context.
 */
package com.zenriro.teacherscorner.activity.zenriro_connect.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.zenriro.teacherscorner.R;
import com.zenriro.teacherscorner.comment.Comment;
import com.zenriro.teacherscorner.binding.CommentLayoutBinding;
import com.zenriro.teacherscorner.utility.AppLog;
import com.zenriro.teacherscorner.utility.UserSession;

import java.util.ArrayList;

/**
 * Binds comment rows. The list is held by reference, and the activity replaces the whole adapter on
 * each reload instead of changing this list.
 */
public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder> {
    Context context;
    ArrayList<Comment> comments;
    String userImage;
    /**
     * Overwritten on every bind with the row being bound, so it holds the last bound comment
     * rather than any user selection.
     */
    Comment selectedComment;
    CommentDeleteListener listener;
    CommentBottomSheetDialog activity;

    /**
     * Called once the user confirms in the dialog, with the server id read from
     * Comment.getCommentId and the comment object itself.
     */
    public interface CommentDeleteListener {
        void onDeleteComment(int commentId, Comment comment);

    }

    public CommentAdapter(ArrayList<Comment> comments, CommentDeleteListener listener, Context context, String userImage, CommentBottomSheetDialog activity) {
        this.context = context;
        this.comments = comments;
        this.listener = listener;
        this.userImage = userImage;
        this.activity = activity;
    }

    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        CommentLayoutBinding layoutBinding = CommentLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CommentViewHolder(layoutBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull CommentViewHolder holder, int position) {
        Comment comment = comments.get(position);
        selectedComment = comment;

        holder.bindComment(comment, position);

        // Show the current user's avatar only on their own comments
        String username = UserSession.getUserId(context);
        AppLog.logDebug("post user", String.valueOf(selectedComment.getUsername()));
        AppLog.logDebug("current user", username.toString());
        // Uses the same test as the delete button's visibility in bindComment, so the user's
        // avatar and the delete button always appear together.
        if (username.equals(selectedComment.getUsername())) {

            Glide.with(context)
                    .load(userImage)
                    .placeholder(R.drawable.logo_watermark)
                    .error(R.drawable.logo_watermark)
                    .priority(Priority.HIGH)
                    .into(holder.binding.circularImageView);


        } else {
            AppLog.logDebug("username", "not matches");
            // Holders are recycled, so clearing cancels any pending load from an earlier bind that
            // could otherwise finish later and put this user's avatar on someone else's comment.
            Glide.with(context).clear(holder.binding.circularImageView);
            holder.binding.circularImageView.setImageResource(R.drawable.logo_watermark);

        }

    }

    @Override
    public int getItemCount() {
        // Counts the list given at construction; an empty list simply shows no rows.
        return comments.size();
    }

    /**
     * Non-static so that it can reach the adapter's context, activity, listener and comments list.
     */
    public class CommentViewHolder extends RecyclerView.ViewHolder {
        public final CommentLayoutBinding binding;

        public CommentViewHolder(@NonNull CommentLayoutBinding binding) {

            super(binding.getRoot());
            this.binding = binding;
        }


        private void showDeleteDialog(Integer position, Comment comment, View view) {
            // Built on the activity rather than the stored context, which the activity supplies as
            // the application context, because an AlertDialog needs an activity window to show.
            AlertDialog.Builder alert = new AlertDialog.Builder(activity);
            LayoutInflater layoutInflater = activity.getLayoutInflater();
            View layoutView = layoutInflater.inflate(R.layout.dilogbox_message, null);
            alert.setView(layoutView);
            // setCancelable(false) is applied to the shown dialog, so back presses and outside
            // taps do nothing and only the two buttons can dismiss it.
            final AlertDialog alertDialog = alert.show();
            alertDialog.setCancelable(false);
            TextView titleText = layoutView.findViewById(R.id.dialog_title);
            TextView messageText = layoutView.findViewById(R.id.dialog_message);
            Button btnContinue = layoutView.findViewById(R.id.dialog_continue);
            Button btnCancel = layoutView.findViewById(R.id.dialog_cancel);
            titleText.setText("Delete!");
            messageText.setText("Are you sure you want to delete this comment?");
            btnContinue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position here is the row position captured at bind time. The server id is
                    // read from the list when the button is pressed.
                    listener.onDeleteComment(comments.get(position).getCommentId(), comment);
                    alertDialog.dismiss();
                }
            });

            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });

        }

        /**
         * Runs on every bind, including recycled holders, so the delete button's visibility and
         * click listener are reset each time; a null username or body leaves whatever text the
         * view already shows.
         */
        public void bindComment(Comment comment, Integer position) {
            if (comment.getUsername() != null)
                binding.textViewName.setText(comment.getUsername());
            if (comment.getComment() != null)
                binding.textViewComment.setText(comment.getComment());
            // Only the signed-in user's own comments can be deleted.
            binding.deleteComment.setVisibility(UserSession.getUserId(context).equals(comment.getUsername()) ? View.VISIBLE : View.GONE);
            // The lambda captures this bind's comment and position, and both are passed on to the
            // dialog.
            binding.deleteComment.setOnClickListener(view -> {
                showDeleteDialog(position, comment, view);

            });
        }
    }
}
