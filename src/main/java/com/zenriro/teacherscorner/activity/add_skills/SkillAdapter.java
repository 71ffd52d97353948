/*
 * Binds a list of Skill objects into skills_row cards for a RecyclerView and passes edit and
 * delete taps back to the owning screen through OnSkillActionListener. onCreateViewHolder inflates
 * a row, and SkillViewHolder looks up its views once. onBindViewHolder fills those views, showing
 * "Not Available" for any null field, sets the card background by whether the row is even or odd,
 * and wires both buttons. The list is held by reference, so the caller changes it and then
 * notifies the adapter.
 */
package com.zenriro.teacherscorner.activity.add_skills;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenriro.teacherscorner.R;
import com.zenriro.teacherscorner.skill.Skill;

import java.util.List;

public class SkillAdapter extends RecyclerView.Adapter<SkillAdapter.SkillViewHolder> {
    OnSkillActionListener listener;
    Context context;
    List<Skill> skills;

    public SkillAdapter(Context context, OnSkillActionListener listener, List<Skill> skills) {
        this.listener = listener;
        this.context = context;
        this.skills = skills;
    }

    /**
     * Callback to the host screen. action is the literal "edit" or "delete" passed by the two
     * button listeners in onBindViewHolder, and position is the row index at the time of binding.
     */
    public interface OnSkillActionListener {
        void onSkillAction(Skill skill, int position, String action);
    }

    @Override
    public void onBindViewHolder(SkillViewHolder holder, int position) {
        Skill skill = skills.get(position);
        if (skill.getSkillName() != null) {
            holder.skillName.setText(skill.getSkillName());
        } else {
            holder.skillName.setText("Not Available");
        }

        if (skill.getSkillExperience() != null) {
            // Experience gets a " years" suffix, so 3 shows as "3 years"; a null value shows the
            // fallback text instead.
            holder.experience.setText(skill.getSkillExperience() + " years");
        } else {
            holder.experience.setText("Not Available");
        }
        holder.description.setText(skill.getDescription() != null ? skill.getDescription() : "Not Available");

        // Alternate the card border between rows
        if (position % 2 == 0)
            holder.itemView.setBackgroundResource(R.drawable.skill_card_border);
        else holder.itemView.setBackgroundResource(R.drawable.skill_card_border_blue);

        // Listeners are reassigned on every bind, so a reused holder never keeps a previous row's
        // skill. The captured position comes from this bind and is refreshed when the host calls
        // notifyDataSetChanged.
        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onSkillAction(skill, position, "edit");
            }
        });
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onSkillAction(skill, position, "delete");
            }
        });
    }

    @Override
    public SkillViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.skills_row, parent, false);
        // Replaces the context given to the constructor with the parent's context; nothing else in
        // the adapter reads this field.
        context = parent.getContext();
        return new SkillViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return skills.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they shift whenever a row before them is removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position reports its own view type, so RecyclerView reuses a holder only for the
        // same position, and onCreateViewHolder runs at least once for every row position shown.
        return position;
    }

    public class SkillViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView skillName;
        private final TextView experience;
        private final ImageView editButton;
        private final ImageView deleteButton;

        private TextView description;

        /**
         * Looks up the row's views once per holder, so binding does not search the layout on every
         * scroll.
         */
        public SkillViewHolder(View itemView) {
            super(itemView);
            skillName = itemView.findViewById(R.id.tvSkillName);
            experience = itemView.findViewById(R.id.tvExperience);
            description = itemView.findViewById(R.id.tvDescription);
            editButton = itemView.findViewById(R.id.imgEdit);
            deleteButton = itemView.findViewById(R.id.imgDelete);
            description = itemView.findViewById(R.id.tvDescription);
        }

        @Override
        public void onClick(View v) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            getAdapterPosition();
        }
    }
}
