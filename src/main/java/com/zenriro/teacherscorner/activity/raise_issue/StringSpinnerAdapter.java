/*
 * Spinner adapter over a list of strings, used for the issue types. The closed spinner shows the
 * selected string in spinner_view's main text, and the open list uses spinner_drop_down_view's
 * dropText. getItem returns the string itself, which RaiseIssueActivity casts back to String on
 * submit.
 */
package com.zenriro.teacherscorner.activity.raise_issue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.zenriro.teacherscorner.R;

import java.util.List;

public class StringSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {
    public List<String> items;
    Context context;

    public StringSpinnerAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call; convertView is not reused.
        View view = LayoutInflater.from(context).inflate(R.layout.spinner_drop_down_view, null);
        TextView label = view.findViewById(R.id.dropText);
        label.setText(items.get(position));
        return view;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is overwritten with a fresh inflation on every call.
        convertView = LayoutInflater.from(context).inflate(R.layout.spinner_view, null);
        TextView label = convertView.findViewById(R.id.main);
        label.setText(items.get(position));
        return convertView;
    }
}
