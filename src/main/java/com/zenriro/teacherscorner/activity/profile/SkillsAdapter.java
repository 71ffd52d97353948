/*
 * Binds a list of skill names to rows inflated from row_skill, one text per row. A null list is
 * shown as a single placeholder row instead, so the item count and the bind step both have to
 * treat null the same way.
 */
package com.zenriro.teacherscorner.activity.profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenriro.teacherscorner.R;

import java.util.List;

public class SkillsAdapter extends RecyclerView.Adapter<SkillsAdapter.SkillViewHolder> {
    Context context;

    List<String> skills;

    public SkillsAdapter(Context context, List<String> items) {
        this.context = context;
        this.skills = items;
    }

    @Override
    public void onBindViewHolder(SkillViewHolder holder, int position) {
        // With a null list the position is ignored; getItemCount reports 1 in that case, so only
        // position 0 reaches here and gets the placeholder text.
        holder.skillName.setText(skills != null?skills.get(position):"No skills, please add your skills.");
    }

    @Override
    public SkillViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_skill, parent, false);

        return new SkillViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // A non-null empty list gives 0 rows and no placeholder; only null gives the single
        // placeholder row.
        return skills != null ? skills.size() : 1;
    }

    public class SkillViewHolder extends RecyclerView.ViewHolder {
        private TextView skillName;

        public SkillViewHolder(View view) {
            super(view);

            // Looked up once per holder, so each bind only sets text.
            skillName = view.findViewById(R.id.skillName);
        }
    }
}
