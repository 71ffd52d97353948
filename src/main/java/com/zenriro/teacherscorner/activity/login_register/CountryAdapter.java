package com.zenriro.teacherscorner.activity.login_register;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenriro.teacherscorner.R;
import com.zenriro.teacherscorner.api2.CountryCode;

import java.util.List;

/**
 * Spinner adapter for phone codes. The closed spinner shows the code and flag, and the drop-down
 * adds the country name. The list is held by reference and item ids equal positions.
 */
public class CountryAdapter extends BaseAdapter implements SpinnerAdapter {
    Context context;
    List<CountryCode> items;

    public CountryAdapter(Context context, List<CountryCode> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int i) {
        return this.items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new view is inflated on every call and the recycled view is not reused.
        View view2 = LayoutInflater.from(this.context).inflate(R.layout.country_list, null);
        TextView textView = (TextView) view2.findViewById(R.id.countryName);
        textView.setText(Integer.toString(this.items.get(i).getPhoneCode()));
        ImageView imageView = (ImageView) view2.findViewById(R.id.countryFlag);
        // Glide loads the flag from getFlag() and shows teacher_logo until it arrives or if it
        // fails.
        Glide.with(this.context).load(this.items.get(i).getFlag()).placeholder(R.drawable.teacher_logo).into(imageView);
        return view2;
    }

    @Override
    public View getDropDownView(int i, View view, ViewGroup viewGroup) {
        View view2 = LayoutInflater.from(this.context).inflate(R.layout.country_drop, null);
        TextView textView = (TextView) view2.findViewById(R.id.counName);
        TextView textView2 = (TextView) view2.findViewById(R.id.name);
        textView.setText(Integer.toString(this.items.get(i).getPhoneCode()));
        textView2.setText(this.items.get(i).getName());
        ImageView imageView = (ImageView) view2.findViewById(R.id.counFlag);
        Glide.with(this.context).load(this.items.get(i).getFlag()).placeholder(R.drawable.teacher_logo).into(imageView);
        return view2;
    }
}
