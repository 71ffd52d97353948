/*
 * Adapts a list of SubjectInfo to a Spinner, showing each item's name in both the closed view and
 * the drop-down rows. Every call inflates a fresh row rather than reusing the view passed in. Item
 * positions double as item ids. getItem returns the SubjectInfo itself, so a selection can be read
 * back as that object.
 */
package com.zenriro.teacherscorner.activity.all_live;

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

public class ClassSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {
    Context context;
    List<SubjectInfo> items;

    public ClassSpinnerAdapter(Context context, List<SubjectInfo> list) {
        this.context = context;
        this.items = list;
    }

    @Override
    public View getDropDownView(int position, View view, ViewGroup viewGroup) {
        // Inflated with a null parent, so layout parameters from the root of
        // spinner_drop_down_view are not applied.
        View dropDownRow = LayoutInflater.from(this.context).inflate(R.layout.spinner_drop_down_view, null);
        TextView textView = dropDownRow.findViewById(R.id.dropText);
        textView.setText(this.items.get(position).getName());
        // Black is forced here and on the closed view, so the layouts' own text colour does not
        // apply.
        textView.setTextColor(Color.BLACK);
        return dropDownRow;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes whenever the list is reordered or resized and
        // does not identify a subject.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        View row = LayoutInflater.from(this.context).inflate(R.layout.spinner_view, null);
        TextView textView = row.findViewById(R.id.main);
        textView.setText(this.items.get(position).getName());
        textView.setTextColor(Color.BLACK);
        return row;
    }
}
