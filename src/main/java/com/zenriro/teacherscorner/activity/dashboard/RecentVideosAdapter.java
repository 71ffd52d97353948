/*
 * Binds a list of Topic records to rows of the row_top_videos layout, filling title, subject,
 * class and time texts and loading a thumbnail from the topic's url with Glide. Tapping a row
 * starts RecentLivePlayerActivity with that url as the "link" extra. The list is stored as given
 * and not copied, so callers that change it must notify the adapter themselves.
 */
package com.zenriro.teacherscorner.activity.dashboard;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenriro.teacherscorner.R;
import com.zenriro.teacherscorner.model.Topic;

import java.util.List;

public class RecentVideosAdapter extends RecyclerView.Adapter<RecentVideosAdapter.RecentVideoHolder> {
    Context context;
    private List<Topic> videos;

    public RecentVideosAdapter(Context context, List<Topic> videos) {
        this.context = context;
        this.videos = videos;
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the start work even when the stored context is not an activity.
     */
    private void openVideo(Topic topic, View view) {
        Intent intent = new Intent(context, RecentLivePlayerActivity.class);
        intent.putExtra("link", topic.getUrl());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onBindViewHolder(RecentVideoHolder holder, int position) {
        final Topic current = videos.get(position);
        // Title and subject are written only when the name is non-null; otherwise a recycled row
        // keeps the text from its previous item.
        if(current.getTopicName() != null)
        {
            holder.titleText.setText(current.getTopicName());
            holder.subjectText.setText(current.getSubject());
        }

        try {
            // The thumbnail is loaded from the video url with the watermark as placeholder, and
            // any error is printed so binding continues; when the url is null nothing loads and
            // the row keeps its old image.
            if(current.getUrl() != null)
            Glide.with(context)
                    .asBitmap()
                    .load(current.getUrl())
                    .placeholder(R.drawable.logo_watermark)
                    .into(holder.thumbnail);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Null or empty values fall back: the time becomes blank and the class reads "Class not
        // available"; otherwise the class text gets a "Class: " prefix.
        if(current.getCreateDateTime() == null || current.getCreateDateTime().isEmpty())
            holder.timeText.setText("");
        else holder.timeText.setText(current.getCreateDateTime().toString());
        if(current.getClassName() == null || current.getClassName().isEmpty())
            holder.classText.setText("Class not available");
        else holder.classText.setText("Class: " + current.getClassName().toString());
        // current is the final item for this position, so each row's handler opens the topic it
        // was bound with.
        holder.itemView.setOnClickListener(view -> {
            openVideo(current, view);
        });

    }

    @Override
    public RecentVideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_top_videos, parent, false);

        return new RecentVideoHolder(view);
    }

    @Override
    public int getItemCount() {

        return videos.size();
    }

    public class RecentVideoHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView titleText, timeText, classText, subjectText;

        public RecentVideoHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.topVideoImage);
            titleText = view.findViewById(R.id.topVideoName);
            classText = view.findViewById(R.id.uploadClass);
            timeText = view.findViewById(R.id.uploadTime);
            subjectText = view.findViewById(R.id.topVideoSubjectName);
        }
    }
}
