/*
 * Backs a spinner with State records and displays each record's name in the closed spinner_view
 * layout and in the spinner_drop_down_view row. Every call inflates a new view, and positions
 * double as item ids, so ids follow the current order of the list.
 */
package com.zenriro.teacherscorner.activity.login_register;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.zenriro.teacherscorner.R;
import com.zenriro.teacherscorner.api2.State;

import java.util.List;

public class NamedItemAdapter extends BaseAdapter implements SpinnerAdapter {
    Context context;
    /**
     * Kept by reference. Every getter indexes straight into it, so it must be non-null and each
     * position passed in must be below its size.
     */
    List<State> items;

    public NamedItemAdapter(Context context, List<State> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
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
        View inflate = View.inflate(this.context, R.layout.spinner_view, null);
        ((TextView) inflate.findViewById(R.id.main)).setText(this.items.get(position).getName());
        return inflate;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View inflate = View.inflate(this.context, R.layout.spinner_drop_down_view, null);
        ((TextView) inflate.findViewById(R.id.dropText)).setText(this.items.get(position).getName());
        return inflate;
    }
}
