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

/**
 * Spinner adapter over the caller's string list, held by reference, so spinner positions and list
 * indices stay in step.
 */
public class StringSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {
    public List<String> items;
    Context context;

    public StringSpinnerAdapter(Context applicationContext, List<String> mItems) {
        this.context = applicationContext;
        this.items = mItems;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // With a null root, the layout params declared on the layout's root are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.spinner_drop_down_view, null);
        TextView names = view.findViewById(R.id.dropText);
        names.setText(items.get(position));
        return view;
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position, so ids change whenever the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        view = LayoutInflater.from(context).inflate(R.layout.spinner_view, null);
        TextView names = view.findViewById(R.id.main);
        names.setText(items.get(i));
        return view;
    }
}
