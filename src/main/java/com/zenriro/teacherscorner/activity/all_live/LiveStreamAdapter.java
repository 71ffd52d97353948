/*
 * Binds each ClassInfo to a live_stream_row. Null or empty text becomes "Not Available", and the
 * status text is coloured by its code. Rows alternate between two card backgrounds by position.
 * The edit icon reports an "edit" action straight to the listener. The delete icon goes through
 * RejectClickListener, which asks for confirmation before reporting "delete".
 * LiveSteamListActivity passes itself as both listener and activity, so it does the actual work.
 */
package com.zenriro.teacherscorner.activity.all_live;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenriro.teacherscorner.R;
import com.zenriro.teacherscorner.live.ClassInfo;

import java.util.List;

public class LiveStreamAdapter extends RecyclerView.Adapter<LiveStreamAdapter.LiveStreamViewHolder> {
  /**
   * Read by RejectClickListener to build its dialog and to obtain a layout inflater.
   */
  LiveSteamListActivity activity;
  Context context;
  /**
   * Package-visible and read directly by ConfirmRejectListener through the adapter when a
   * rejection is confirmed.
   */
  OnItemActionListener listener;
  List<ClassInfo> items;

  public class LiveStreamViewHolder extends RecyclerView.ViewHolder implements OnClickListener {
    private TextView className;
    private ImageView deleteIcon;
    private TextView description;
    private ImageView editIcon;
    private TextView startTime;
    private TextView status;
    private TextView streamDate;
    private TextView streamId;
    private TextView streamName;
    private TextView subject;
    private TextView topic;

    public LiveStreamViewHolder(View view) {
      super(view);
      this.streamName = view.findViewById(R.id.tvStreamName);
      this.streamId = view.findViewById(R.id.tvStreamId);
      this.className = view.findViewById(R.id.tvClassName);
      this.subject = view.findViewById(R.id.tvSubject);
      this.streamDate = view.findViewById(R.id.tvStreamDate);
      this.startTime = view.findViewById(R.id.tvStartTime);
      this.topic = view.findViewById(R.id.tvTopic);
      this.status = view.findViewById(R.id.tvStatus);
      this.description = view.findViewById(R.id.tvDescription);
      this.editIcon = view.findViewById(R.id.imgLiveEdit);
      this.deleteIcon = view.findViewById(R.id.imgLiveDelete);
    }

    @Override
    public void onClick(View v) {
      if (getBindingAdapterPosition() == RecyclerView.NO_POSITION) {
        return;
      }
      getBindingAdapterPosition();
    }
  }

  public interface OnItemActionListener {
    void onItemAction(ClassInfo classInfo, int position, String action);
  }

  public LiveStreamAdapter(Context context, OnItemActionListener listener, List<ClassInfo> classes, LiveSteamListActivity activity) {
    this.activity = activity;
    this.listener = listener;
    this.context = context;
    this.items = classes;
  }

  @Override
  public void onBindViewHolder(LiveStreamViewHolder holder, int position) {
    // Captured as final, together with position, by the click listeners created below, so a tap
    // acts on the item bound at that moment.
    final ClassInfo classInfo = this.items.get(position);
    if (classInfo.getName() == null || classInfo.getName().equalsIgnoreCase("")) {
      holder.streamName.setText("Not Available");
    } else {
      holder.streamName.setText(classInfo.getName());
    }
    if (classInfo.getStreamId() == null || classInfo.getStreamId().equalsIgnoreCase("")) {
      holder.streamId.setText("Not Available");
    } else {
      holder.streamId.setText(classInfo.getStreamId());
    }
    if (classInfo.getClassName() == null || classInfo.getClassName().equalsIgnoreCase("")) {
      holder.className.setText("Not Available");
    } else {
      // The class name gets a prefix, so "7" shows as "Class 7".
      holder.className.setText("Class " + classInfo.getClassName());
    }
    if (classInfo.getSubject() == null || classInfo.getSubject().equalsIgnoreCase("")) {
      holder.subject.setText("Not Available");
    } else {
      holder.subject.setText(classInfo.getSubject());
    }
    if (classInfo.getLiveDate() == null || classInfo.getLiveDate().equalsIgnoreCase("")) {
      holder.streamDate.setText("Not Available");
    } else {
      holder.streamDate.setText(classInfo.getLiveDate());
    }
    // Only nulls are checked here, not empty strings. Start "10:00" and end "11:00" show as
    // "10:00-11:00", with no spaces.
    if (classInfo.getStartTime() == null || classInfo.getEndTime() == null) {
      holder.startTime.setText("Not Available");
    } else {
      holder.startTime.setText(classInfo.getStartTime() + "-" + classInfo.getEndTime());
    }
    if (classInfo.getTopic() == null || classInfo.getTopic().equalsIgnoreCase("")) {
      holder.topic.setText("Not Available");
    } else {
      holder.topic.setText(classInfo.getTopic());
    }
    // Both icons are made visible first because holders are recycled. Without this, a row last
    // bound to a rejected or ended stream would keep them hidden.
    holder.deleteIcon.setVisibility(View.VISIBLE);
    holder.editIcon.setVisibility(View.VISIBLE);
    // Status codes: "0" is pending, "1" approved, "-1" rejected and "2" ended; the last two also
    // hide edit and delete. An unknown non-empty code leaves the status text and colour as they
    // were.
    if (classInfo.getStatus() == null || classInfo.getStatus().equalsIgnoreCase("")) {
      holder.status.setText("Not Available");
    } else if (classInfo.getStatus().equalsIgnoreCase("0")) {
      holder.status.setText("Pending");
      holder.status.setTextColor(this.context.getResources().getColor(R.color.pending_txt_color));
    } else if (classInfo.getStatus().equalsIgnoreCase("1")) {
      holder.status.setText("Approve");
      holder.status.setTextColor(this.context.getResources().getColor(R.color.approve_txt_color));
    } else if (classInfo.getStatus().equalsIgnoreCase("-1")) {
      holder.status.setText("Reject");
      holder.deleteIcon.setVisibility(View.GONE);
      holder.editIcon.setVisibility(View.GONE);
      holder.status.setTextColor(this.context.getResources().getColor(R.color.reject_txt_color));
    } else if (classInfo.getStatus().equalsIgnoreCase("2")) {
      holder.status.setText("Ended");
      holder.deleteIcon.setVisibility(View.GONE);
      holder.editIcon.setVisibility(View.GONE);
      holder.status.setTextColor(this.context.getResources().getColor(R.color.ended_txt_color));
    }
    if (classInfo.getDescription() == null || classInfo.getDescription().equalsIgnoreCase("")) {
      holder.description.setText("Not Available");
    } else {
      holder.description.setText(classInfo.getDescription());
    }
    // Even positions get the plain card and odd positions the blue one, so rows 0, 2 and 4 are
    // plain and rows 1 and 3 are blue.
    if (position % 2 == 0) {
      holder.itemView.setBackgroundResource(R.drawable.skill_card_border);
    } else {
      holder.itemView.setBackgroundResource(R.drawable.skill_card_border_blue);
    }
    holder.editIcon.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        LiveStreamAdapter.this.listener.onItemAction(classInfo, position, "edit");
      }
    });
    // Each bind sets new listeners, replacing those left on a recycled holder by its previous
    // item.
    holder.deleteIcon.setOnClickListener(new RejectClickListener(this, classInfo, position));
  }

  @Override
  public LiveStreamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_stream_row, parent, false);
    // The stored context is replaced with the parent's, and the status colours in onBindViewHolder
    // are read from it.
    this.context = parent.getContext();
    return new LiveStreamViewHolder(view);
  }

  @Override
  public int getItemCount() {
    return this.items.size();
  }

  @Override
  public long getItemId(int position) {
    // The id is the position. Stable ids are not enabled here, so RecyclerView does not rely on
    // these values.
    return position;
  }
}
