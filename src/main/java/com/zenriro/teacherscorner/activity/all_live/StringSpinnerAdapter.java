/*
 * Adapts a list of strings to a Spinner. It inflates spinner_view for the closed view and
 * spinner_drop_down_view for each drop-down row, then sets the item's text. Unlike
 * ClassSpinnerAdapter, it does not force a text colour, so each layout's own colour applies. Every
 * call inflates a fresh view, ignoring the recycled one passed in.
 */
package com.zenriro.teacherscorner.activity.all_live;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.zenriro.teacherscorner.R;

import java.util.List;

public class StringSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {
    Context context;
    List<String> items;

    public StringSpinnerAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public View getDropDownView(int position, View view, ViewGroup viewGroup) {
        view = View.inflate(this.context, R.layout.spinner_drop_down_view, null);
        ((TextView) view.findViewById(R.id.dropText)).setText(this.items.get(position).toString());
        return view;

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
        // The id is the position, so it shifts whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        view = View.inflate(this.context, R.layout.spinner_view, null);
        ( (TextView) view.findViewById(R.id.main)).setText(this.items.get(position).toString());
        return view;
    }
}
