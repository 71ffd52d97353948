/*
 * Fills a RecyclerView with one row per ClassInfo, showing subject, topic, class name, status and
 * time range. The caller passes in the list, and the adapter keeps using that same list. Each text
 * field falls back to a placeholder when its value is null or empty. The row layout is inflated
 * once per holder, and the holder caches its TextViews, so binding only sets text and colour.
 */
package com.zenriro.teacherscorner.activity.all_live;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenriro.teacherscorner.R;
import com.zenriro.teacherscorner.live.ClassInfo;

import java.util.List;

public class AllLiveAdapter extends RecyclerView.Adapter<AllLiveAdapter.AllLiveViewHolder> {
    Context context;
    /**
     * Public and held by reference, so whoever changes this list must notify the adapter;
     * getItemCount reads its size directly on every call.
     */
    public List<ClassInfo> items;


    public AllLiveAdapter(Context context, List<ClassInfo> items) {
        this.context = context;
        this.items = items;
    }
    @Override
    public AllLiveViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.all_live_stream_adapter, parent, false);
        return new AllLiveViewHolder(v);
    }

    @Override
    public void onBindViewHolder(AllLiveViewHolder holder, int position) {
        if (items.get(position).getSubject()!=null && !items.get(position).getSubject().isEmpty())
            holder.subjectName.setText(this.items.get(position).getSubject());
        else
            holder.subjectName.setText("Not available");
        if (items.get(position).getTopic()!=null && !items.get(position).getTopic().isEmpty())
            holder.topicName.setText(this.items.get(position).getTopic());
        else
            holder.topicName.setText("Not Available");
        if (items.get(position).getClassName()!=null && !items.get(position).getClassName().isEmpty())
            holder.className.setText(this.items.get(position).getClassName());
        else
            holder.className.setText("Not Available");
        // Status "1" (any case) shows "Approve" in the approve colour, and any other non-empty
        // value shows "Pending". A null or empty status leaves the status view as it already was.
        if (items.get(position).getStatus() != null && !items.get(position).getStatus().isEmpty()){
            if ("1".equalsIgnoreCase(items.get(position).getStatus())){
                holder.statusText.setText("Approve");
                holder.statusText.setTextColor(context.getResources().getColor(R.color.approve_txt_color));
            }else {
                holder.statusText.setText("Pending");
            }
        }

        // Only the start time is checked before start and end are joined with " - ", so "10:00"
        // and "11:00" show as "10:00 - 11:00".
        if (items.get(position).getStartTime()!=null && !items.get(position).getStartTime().isEmpty())
            holder.timeText.setText(this.items.get(position).getStartTime()+" - " +items.get(position).getEndTime());
        else
            holder.timeText.setText("Not Available");

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the five TextViews by id once, so the row layout must contain tvSubjectName,
     * topicName, className, tvTime and tvStatus for binding to work.
     */
    public class AllLiveViewHolder extends RecyclerView.ViewHolder {
        private TextView subjectName, topicName, className, timeText, statusText;
        public AllLiveViewHolder(View v) {
            super(v);
            subjectName = v.findViewById(R.id.tvSubjectName);
            topicName = v.findViewById(R.id.topicName);
            className = v.findViewById(R.id.className);
            timeText = v.findViewById(R.id.tvTime);
            statusText = v.findViewById(R.id.tvStatus);
        }
    }
}
