/*
 * Supplies a spinner with one row per ClassBatch in the given list, showing each batch's name in
 * black text both in the closed spinner and in its drop-down. The adapter keeps the caller's list
 * reference and reads its size and items on every call, so later changes to that list appear when
 * the spinner redraws. Item ids are simply the row positions.
 */
package com.zenriro.teacherscorner.activity.conference;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.zenriro.teacherscorner.R;
import com.zenriro.teacherscorner.schedule.ClassBatch;

import java.util.List;

public class BatchSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {

    Context context;
    List<ClassBatch> batches;

    public BatchSpinnerAdapter(Context context, List<ClassBatch> batches) {
        this.context = context;
        this.batches = batches;
    }

    @Override
    public int getCount() {
        return batches.size();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // A new row is inflated on every call and convertView is overwritten, so recycled views
        // are never reused; the drop-down and closed views use separate layouts with different
        // text view ids.
        convertView = inflater.inflate(R.layout.spinner_drop_down_view, null);
        TextView txtName = convertView.findViewById(R.id.dropText);
        txtName.setText(batches.get(position).getBatchName());
        txtName.setTextColor(Color.BLACK);
        return convertView;
    }

    @Override
    public Object getItem(int position) {
        return batches.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the list is changed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        convertView = inflater.inflate(R.layout.spinner_view, null);

        TextView txtName = convertView.findViewById(R.id.main);
        txtName.setText(batches.get(position).getBatchName());
        txtName.setTextColor(Color.BLACK);
        return convertView;
    }

}
