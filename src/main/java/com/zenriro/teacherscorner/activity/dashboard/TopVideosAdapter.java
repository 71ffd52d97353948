/*
 * Adapter for TopicItem rows in the row_top_videos layout: it fills each text field with a
 * fallback for missing values and loads a thumbnail from the item's url with Glide. Tapping a row
 * opens RecentLivePlayerActivity with the url as the "link" extra. removeItem and insertItem
 * change the held list and post the matching RecyclerView notification, which keeps the adapter
 * positions in step with the list. getVideos exposes that same list object to callers.
 */
package com.zenriro.teacherscorner.activity.dashboard;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenriro.teacherscorner.R;
import com.zenriro.teacherscorner.model.TopicItem;

import java.util.List;

public class TopVideosAdapter extends RecyclerView.Adapter<TopVideosAdapter.TopVideoHolder> {
    /**
     * Overwritten on every bind, so it holds only the most recently bound item; the click handlers
     * do not read it.
     */
    TopicItem currentVideo;
    Context context;
    private List<TopicItem> videos;

    public TopVideosAdapter(Context context, List<TopicItem> videos) {
        this.context = context;
        this.videos = videos;
    }

    private void openVideo(TopicItem video, View view) {
        Intent intent = new Intent(context, RecentLivePlayerActivity.class);
        intent.putExtra("link", video.getUrl());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Returns the held list itself, so any change made through it must be followed by a notify
     * call on this adapter.
     */
    public List<TopicItem> getVideos() {
        return videos;
    }

    @Override
    public void onBindViewHolder(TopVideoHolder holder, int position) {
        currentVideo = videos.get(position);
        // A null or empty topic name or subject shows "No data available" in place of the value.
        if (currentVideo.getTopicName() == null || currentVideo.getTopicName().isEmpty())
            holder.titleText.setText("No data available");
        else holder.titleText.setText(currentVideo.getTopicName());

        if (currentVideo.getSubject() == null || currentVideo.getSubject().isEmpty())
            holder.subjectText.setText("No data available");
        else holder.subjectText.setText(currentVideo.getSubject());
        if (currentVideo.getCreateDateTime() == null || currentVideo.getCreateDateTime().isEmpty())
            holder.timeText.setText("");
        else holder.timeText.setText(currentVideo.getCreateDateTime().toString());

        // Example: class name "5" shows "Class: 5", while a null or empty name shows "Class not
        // available".
        if (currentVideo.getClassName() == null || currentVideo.getClassName().isEmpty())
            holder.classText.setText("Class not available");
        else holder.classText.setText("Class: " + currentVideo.getClassName().toString());

        // Copied to a local final so that each row's handler keeps its own item after currentVideo
        // moves on to the next bind.
        final TopicItem boundVideo = currentVideo;
        holder.itemView.setOnClickListener(v -> {
            openVideo(boundVideo, v);
        });
        // No load is started for a null or empty url, so the row keeps whatever image it last
        // showed.
        if (currentVideo.getUrl() != null && !currentVideo.getUrl().isEmpty()) {
            try {
                Glide.with(context)
                        .asBitmap()
                        .load(currentVideo.getUrl())
                        .placeholder(R.drawable.logo_watermark)
                        .into(holder.thumbnail);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    @Override
    public TopVideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_top_videos, parent, false);

        return new TopVideoHolder(view);
    }

    /**
     * An out-of-range position makes the list throw before any notification is posted.
     */
    public void removeItem(int position) {
        videos.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * position may run from 0 to the current size inclusive; for example, with 3 items, position 3
     * appends at the end.
     */
    public void insertItem(TopicItem model, int position) {
        videos.add(position, model);
        notifyItemInserted(position);
    }

    @Override
    public int getItemCount() {

        return videos.size();
    }

    public class TopVideoHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView titleText, timeText, classText, subjectText;
        public RelativeLayout container;

        public TopVideoHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.topVideoImage);
            titleText = view.findViewById(R.id.topVideoName);
            timeText = view.findViewById(R.id.uploadTime);
            classText = view.findViewById(R.id.uploadClass);
            subjectText = view.findViewById(R.id.topVideoSubjectName);
            container = view.findViewById(R.id.relativeVideo);
            // Forces the row container visible on every new holder, whatever the layout sets.
            container.setVisibility(View.VISIBLE);
        }
    }
}
