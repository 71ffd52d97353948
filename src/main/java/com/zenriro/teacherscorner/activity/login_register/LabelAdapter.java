/*
 * Backs a spinner with NamedItem records and shows each record's name both in the closed view and
 * in the drop-down row. Every call inflates a new view instead of reusing convertView.
 */
package com.zenriro.teacherscorner.activity.login_register;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.zenriro.teacherscorner.R;
import com.zenriro.teacherscorner.api2.NamedItem;

import java.util.List;

public class LabelAdapter extends BaseAdapter implements SpinnerAdapter {
    Context context;
    /**
     * Stored as given. getCount and getItem assume it is non-null, even though getView tolerates
     * null.
     */
    List<NamedItem> items;

    public LabelAdapter(Context context, List<NamedItem> items) {
        this.context = context;
        this.items = items;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View inflate = View.inflate(this.context, R.layout.spinner_view, null);
        TextView textView = inflate.findViewById(R.id.main);
        List<NamedItem> list = this.items;
        // A null or empty list, or a position past the end, leaves the label with whatever text
        // the spinner_view layout defines instead of throwing.
        if (!(list == null || list.isEmpty() || position >= this.items.size())) {
            textView.setText(this.items.get(position).getName());
        }
        return inflate;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // There is no bounds check here, so position must index an existing item.
        View inflate = View.inflate(this.context, R.layout.spinner_drop_down_view, null);
        ((TextView) inflate.findViewById(R.id.dropText)).setText(this.items.get(position).getName());
        return inflate;
    }
}
