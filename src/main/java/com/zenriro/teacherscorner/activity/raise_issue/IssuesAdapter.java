/*
 * Shows issue tickets as rows from row_issues, filling title, type, status and description with
 * "Not Available" for nulls and alternating the row border. Each bind wires the edit icon to
 * report an "edit" action and the delete icon to a DeleteClickListener, and both paths end in the
 * IssueActionListener given to the constructor, which IssuesListActivity supplies. The list is
 * stored as passed, so removals the activity makes show up once it notifies the adapter.
 */
package com.zenriro.teacherscorner.activity.raise_issue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenriro.teacherscorner.R;
import com.zenriro.teacherscorner.api.ticket.Ticket;

import java.util.List;

public class IssuesAdapter extends RecyclerView.Adapter<IssuesAdapter.IssueViewHolder> {
    Context context;
    List<Ticket> issues;
    IssueActionListener listener;
    /**
     * Needed by DeleteClickListener to build the confirmation dialog and get its inflater.
     */
    IssuesListActivity activity;


    public IssuesAdapter(Context context, IssueActionListener listener, List<Ticket> items, IssuesListActivity listActivity) {
        this.activity = listActivity;
        this.listener = listener;
        this.context = context;
        this.issues = items;
    }

    @Override
    public void onBindViewHolder(IssueViewHolder holder, int position) {
        Ticket issue = issues.get(position);
        if (issue.getTitle() != null)
            holder.title.setText(issue.getTitle());
        else holder.title.setText("Not Available");
        if (issue.getType() != null)
            holder.type.setText(issue.getType());
        else holder.type.setText("Not Available");

        // Status is matched case-insensitively: "Created" or "CREATED" gets reject_txt_color, and
        // any other non-null status is blue; a null status shows "Not Available" and its colour is
        // not set.
        if (issue.getStatus() != null) {
            if (issue.getStatus().equalsIgnoreCase("Created")) {
                holder.status.setText(issue.getStatus());
                holder.status.setTextColor(context.getResources().getColor(R.color.reject_txt_color));
            } else {
                holder.status.setText(issue.getStatus());
                holder.status.setTextColor(context.getResources().getColor(R.color.blue));
            }
        } else holder.status.setText("Not Available");

        if (issue.getDescription() != null)
            holder.description.setText(issue.getDescription());
        else
            holder.description.setText("Not Available");

        // Alternate row backgrounds.
        if (position % 2 == 0) {
            // Example: positions 0 and 2 get skill_card_border, positions 1 and 3 get
            // skill_card_border_blue.
            holder.itemView.setBackgroundResource(R.drawable.skill_card_border);
        } else {
            holder.itemView.setBackgroundResource(R.drawable.skill_card_border_blue);
        }
        // Listeners are set on every bind, replacing those from the view's previous row, so a
        // click carries the issue and position of the current bind.
        holder.editIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onIssueAction(issue, position, "edit");
            }
        });

        holder.deleteIcon.setOnClickListener(new DeleteClickListener(this, issue, position));
    }

    @Override
    public IssueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_issues, parent, false);
        // Replaces the constructor's context with the RecyclerView's, which onBindViewHolder then
        // uses for colour lookups.
        context = parent.getContext();
        return new IssueViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return issues.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    public class IssueViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private TextView type;
        private TextView status;
        private TextView description;
        private ImageView editIcon;
        private ImageView deleteIcon;

        public IssueViewHolder(View view) {
            super(view);

            title = view.findViewById(R.id.tvIssueName);
            type = view.findViewById(R.id.tvIssueType);
            status = view.findViewById(R.id.tvStatus);
            description = view.findViewById(R.id.tvDescription);
            editIcon = view.findViewById(R.id.imgIssueEdit);
            deleteIcon = view.findViewById(R.id.imgIssueDelete);
        }
    }

    /**
     * Implemented by IssuesListActivity; the action is "edit" from this adapter or "delete" from
     * ConfirmDeleteListener.
     */
    public interface IssueActionListener {
        void onIssueAction(Ticket issue, int position, String action);
    }
}
