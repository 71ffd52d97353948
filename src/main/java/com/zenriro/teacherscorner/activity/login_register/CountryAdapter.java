/*
 * Supplies a spinner with phone-code entries built from a list of City records. The closed spinner
 * shows each entry's numeric phone code and flag image, and the open drop-down row adds the
 * entry's name. Each row is inflated fresh on every call, and Glide loads the flag asynchronously,
 * showing the app logo until the image arrives.
 */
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
import com.zenriro.teacherscorner.api2.City;

import java.util.List;

public class CountryAdapter extends BaseAdapter implements SpinnerAdapter {
    Context context;
    /**
     * Held by reference as passed in, so changes the caller makes to this list reach the spinner
     * only after notifyDataSetChanged.
     */
    List<City> items;

    public CountryAdapter(Context context, List<City> items) {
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
        // Ids are positions, so they shift whenever the list is reordered or resized.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.country_list, null);
        TextView codeView = itemView.findViewById(R.id.countryName);
        // The phone code is an int and is turned into text explicitly, because passing an int
        // straight to setText is read as a string resource id.
        codeView.setText(Integer.toString(this.items.get(position).getPhoneCode()));
        ImageView flagView = itemView.findViewById(R.id.countryFlag);
        Glide.with(this.context).load(this.items.get(position).getFlag()).placeholder(R.drawable.teacher_logo).into(flagView);
        return itemView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.country_drop, null);
        TextView codeView = itemView.findViewById(R.id.counName);
        TextView nameView = itemView.findViewById(R.id.name);
        codeView.setText(Integer.toString(this.items.get(position).getPhoneCode()));
        nameView.setText(this.items.get(position).getName());
        ImageView flagView = itemView.findViewById(R.id.counFlag);
        Glide.with(this.context).load(this.items.get(position).getFlag()).placeholder(R.drawable.teacher_logo).into(flagView);
        return itemView;
    }
}
