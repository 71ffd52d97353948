/*
 * Adapts a list of SubjectInfo for the subject Spinner in the same way as the class adapter: it
 * inflates dropdown_layout for each row and writes the item's name into counName, here always in
 * black, in both the closed spinner and the dropdown. The list reference is shared with
 * CreateVideoActivity, which clears it and calls notifyDataSetChanged when the class placeholder
 * is chosen.
 */
package com.zenriro.teacherscorner.activity.create_video;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.zenriro.teacherscorner.R;
import com.zenriro.teacherscorner.subject.SubjectInfo;

import java.util.List;

public class SubjectSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {

    Context context;
    List<SubjectInfo> subjects;

    public SubjectSpinnerAdapter(Context context, List<SubjectInfo> subjects) {
        this.context = context;
        this.subjects = subjects;
    }

    @Override
    public int getCount() {
        return subjects.size();
    }

    @Override
    public Object getItem(int position) {
        return subjects.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, matching the index-based lookups the activity makes with
        // getSelectedItemPosition.
        return position;
    }

    @Override
    public View getDropDownView(final int position, View view, ViewGroup parent) {

        view = LayoutInflater.from(context).inflate(R.layout.dropdown_layout, null);

        TextView nameText  = view.findViewById(R.id.counName);

        nameText.setText(subjects.get(position).getName());
        nameText.setTextColor(Color.BLACK);

        return view;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        view = LayoutInflater.from(context).inflate(R.layout.dropdown_layout, null);

        TextView nameText  = view.findViewById(R.id.counName);

        nameText.setText(subjects.get(position).getName());
        nameText.setTextColor(Color.BLACK);

        return view;
    }
}
