/*
 * Fills each conference_row with one ClassSession from the list, putting "Not Available" in place
 * of any missing field and setting the status label, its color and which action icons show. Edit
 * taps go straight to the listener with "edit". Delete and end taps go through RejectClickListener
 * and EndClickListener, which show a confirmation dialog and call the same listener with "delete"
 * or "end" only when Yes is pressed. Those helpers read this adapter's package-visible activity
 * and listener fields, so both must be supplied through the constructor. The list is kept by
 * reference, and getItemCount reads its size on each call.
 */
package com.zenriro.teacherscorner.activity.conference;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenriro.teacherscorner.R;
import com.zenriro.teacherscorner.schedule.ClassSession;

import java.util.List;

public class ConferenceAdapter extends RecyclerView.Adapter<ConferenceAdapter.ConferenceViewHolder> {

    /**
     * Replaced by the parent's context in onCreateViewHolder; onBindViewHolder uses it to resolve
     * the status text colors.
     */
    Context context;
    /**
     * Used by the dialog helpers as the dialog's owner and as the source of its layout inflater.
     */
    ConferenceListActivity activity;
    /**
     * Single receiver for all three row actions, whether called directly or after a confirmation
     * dialog.
     */
    OnConferenceActionListener listener;
    /**
     * Row positions index straight into this list.
     */
    List<ClassSession> conferences;

    /**
     * No argument is checked here; a null list fails at the first getItemCount call.
     */
    public ConferenceAdapter(Context context, OnConferenceActionListener listener, List<ClassSession> conferences, ConferenceListActivity activity) {
        this.activity=activity;
        this.listener = listener;
        this.context=context;
        this.conferences = conferences;
    }

    /** Receives the "edit", "delete" and "end" actions chosen on a row. */
    public interface OnConferenceActionListener {
        /**
         * Position is the adapter position captured when the row was bound, and action is one of
         * the lowercase strings "edit", "delete" or "end".
         */
        void onConferenceAction(ClassSession conference, int position, String action);
    }

    @Override
    public ConferenceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.conference_row, parent, false);
        context = parent.getContext();
        return new ConferenceViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ConferenceViewHolder viewHolder, final int position) {
        // RecyclerView passes only positions from 0 to getItemCount() - 1.
        final ClassSession session = this.conferences.get(position);
        // Each field below is tested separately, so one null field affects only its own TextView.
        if (session.getRoomName() != null) {
            viewHolder.roomName.setText(session.getRoomName());
        } else {
            viewHolder.roomName.setText("Not Available");
        }

        if (session.getClassBatch() != null) {
            // Only the batch is null-checked for this line, not the class value it contains.
            viewHolder.className.setText("Class " + session.getClassBatch().getSchoolClass());
        } else {
            viewHolder.className.setText("Not Available");
        }

        // Subject and batch name need both the batch and their own value to be non-null.
        if (session.getClassBatch() != null && session.getClassBatch().getSubject() != null) {
            viewHolder.subject.setText(session.getClassBatch().getSubject());
        } else {
            viewHolder.subject.setText("Not Available");
        }

        if (session.getClassBatch() != null && session.getClassBatch().getBatchName() != null) {
            viewHolder.batchName.setText(session.getClassBatch().getBatchName());
        } else {
            viewHolder.batchName.setText("Not Available");
        }

        if (session.getClassDate() != null) {
            viewHolder.classDate.setText(session.getClassDate());
        } else {
            viewHolder.classDate.setText("Not Available");
        }

        if (session.getStartTime() != null) {
            viewHolder.startTime.setText(session.getStartTime());
        } else {
            viewHolder.startTime.setText("Not Available");
        }

        if (session.getEndTime() != null) {
            viewHolder.endTime.setText(session.getEndTime());
        } else {
            viewHolder.endTime.setText("Not Available");
        }
        
        // Status codes: "0" is Pending, "1" Approve, "-1" Reject, "2" ended. Any other value
        // leaves the text and color as they are. All three icons are shown first; pending then
        // hides only the end icon, and reject and ended hide edit, delete and end.
        viewHolder.editIcon.setVisibility(View.VISIBLE);
        viewHolder.deleteIcon.setVisibility(View.VISIBLE);
        viewHolder.endIcon.setVisibility(View.VISIBLE);
        // Holders are recycled, so the reset above keeps a pending or approved row from inheriting
        // icons hidden while it showed a rejected or ended session.
        if (session.getStatus() != null) {
            // The codes are digits, so ignoring case matches exactly what equals would.
            if (session.getStatus().equalsIgnoreCase("0")) {
                viewHolder.status.setText("Pending");
                viewHolder.endIcon.setVisibility(View.GONE);
                viewHolder.status.setTextColor(context.getResources().getColor(R.color.pending_txt_color));
            } else if (session.getStatus().equalsIgnoreCase("1")) {
                viewHolder.status.setText("Approve");
                viewHolder.status.setTextColor(context.getResources().getColor(R.color.approve_txt_color));
            } else if (session.getStatus().equalsIgnoreCase("-1")) {
                viewHolder.editIcon.setVisibility(View.GONE);
                viewHolder.deleteIcon.setVisibility(View.GONE);
                viewHolder.endIcon.setVisibility(View.GONE);
                viewHolder.status.setText("Reject");
                viewHolder.status.setTextColor(context.getResources().getColor(R.color.reject_txt_color));
            } else if (session.getStatus().equalsIgnoreCase("2")) {
                viewHolder.editIcon.setVisibility(View.GONE);
                viewHolder.deleteIcon.setVisibility(View.GONE);
                viewHolder.endIcon.setVisibility(View.GONE);
                viewHolder.status.setText("ended");
                viewHolder.status.setTextColor(context.getResources().getColor(R.color.ended_txt_color));
            }
        } else {
            // With no status, all three icons stay visible from the reset above, and the text
            // color keeps whatever this holder last had.
            viewHolder.status.setText("Not Available");
        }


        if (session.getDescription() != null) {
            viewHolder.description.setText(session.getDescription());
        } else {
            viewHolder.description.setText("Not Available");
        }

        // Rows alternate backgrounds by index: positions 0, 2 and 4 get skill_card_border, and 1,
        // 3 and 5 get the blue variant.
        if(position%2 ==0){
            viewHolder.itemView.setBackgroundResource(R.drawable.skill_card_border);
        }else{
            viewHolder.itemView.setBackgroundResource(R.drawable.skill_card_border_blue);
        }

        viewHolder.editIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reported position is the one captured at bind time, not re-read when the
                // icon is clicked.
                listener.onConferenceAction(session, position, "edit");
            }
        });

        // Delete is not reported at once; RejectClickListener asks for confirmation first.
        viewHolder.deleteIcon.setOnClickListener(new RejectClickListener(this, session, position));

        // End also waits for a Yes in the dialog opened by EndClickListener.
        viewHolder.endIcon.setOnClickListener(new EndClickListener(this, session, position));

    }

    @Override
    public int getItemCount() {
        // Read from the list on each call, so the count follows the list's current size.
        return conferences.size();
    }

    /**
     * Looks up the row's twelve child views once per inflated row so rebinding does not search the
     * layout again.
     */
    public class ConferenceViewHolder extends RecyclerView.ViewHolder {

        private TextView roomName, className, batchName, subject, classDate, startTime, endTime, status,
                description;
        private ImageView editIcon,deleteIcon,endIcon;

        public ConferenceViewHolder(View itemView) {
            super(itemView);
            roomName = itemView.findViewById(R.id.tvRoomName);
            className = itemView.findViewById(R.id.tvClassName);
            batchName = itemView.findViewById(R.id.tvBatchName);
            subject = itemView.findViewById(R.id.tvSubject);
            classDate = itemView.findViewById(R.id.tvClassDate);
            startTime = itemView.findViewById(R.id.tvStartTime);
            status = itemView.findViewById(R.id.tvStatus);
            endTime = itemView.findViewById(R.id.tvEndTime);
            description = itemView.findViewById(R.id.tvDescription);
            editIcon = itemView.findViewById(R.id.imgConferenceEdit);
            deleteIcon = itemView.findViewById(R.id.imgConferenceDelete);
            endIcon = itemView.findViewById(R.id.imgConferenceEnd);
        }
    }

    @Override
    public long getItemId(int position) {
        // The ID equals the index, so a row's ID changes whenever rows before it are inserted or
        // removed.
        return position;
    }
}
