/*
 * Adapts a list of ClassInfo for a Spinner. Each row, both in the closed spinner and in the
 * dropdown, is a freshly inflated dropdown_layout whose counName text shows the item's name. The
 * list is the caller's own object, so later changes that CreateVideoActivity makes to it appear
 * once the spinner redraws.
 */
package com.zenriro.teacherscorner.activity.create_video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.zenriro.teacherscorner.R;
import com.zenriro.teacherscorner.subject.ClassInfo;

import java.util.List;

public class ClassSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {
    Context context;
    List<ClassInfo> classes;

    public ClassSpinnerAdapter(Context context, List<ClassInfo> classes) {
        this.context = context;
        this.classes = classes;
    }

    @Override
    public int getCount() {
        return classes.size();
    }

    @Override
    public Object getItem(int position) {
        return classes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they mean nothing beyond the current order of the list.
        return position;
    }

    @Override
    public View getDropDownView(final int position, View view, ViewGroup parent) {

        // A fresh row is inflated on every call with no parent, so the passed-in view is not
        // reused.
        view = LayoutInflater.from(context).inflate(R.layout.dropdown_layout, null);

        TextView nameText  = view.findViewById(R.id.counName);
        nameText.setText(classes.get(position).getName());
        ImageView flagImage = view.findViewById(R.id.counFlag);

        return view;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        view = LayoutInflater.from(context).inflate(R.layout.dropdown_layout, null);

        TextView nameText  = view.findViewById(R.id.counName);
        nameText.setText(classes.get(position).getName());
        return view;
    }
}
