/*
 * Shows a list of StudentMarks records as RecyclerView rows, one row per record in list order.
 * onCreateViewHolder inflates the row layout, and ItemViewHolder looks up its four TextViews once.
 * onBindViewHolder then passes the record at each position to bind, which fills in the serial
 * number, name, marks and attendance count.
 */
package com.zenriro.education.socketio.androidchat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenriro.education.socketio.androidchat.model.StudentMarks;

import java.util.List;

public class AnswerAdapter extends RecyclerView.Adapter<AnswerAdapter.ItemViewHolder> {

    /**
     * The list is kept by reference. getItemCount and onBindViewHolder read it directly, so it
     * must not be null, and later changes to it appear only after the adapter is notified.
     */
    List<StudentMarks> items;
    Context context;

    public AnswerAdapter(Context context, List<StudentMarks> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.bind(this.items.get(position), position);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params come from it.
        return new ItemViewHolder(
                inflater.inflate(
                        LayoutIds.item_student_marks,
                        parent,
                        false
                )
        );
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView detailView;
        TextView titleView;
        TextView subtitleView;
        TextView numberView;

        public ItemViewHolder(View itemView) {
            super(itemView);

            this.titleView = itemView.findViewById(IdResources.user_name_text);
            this.subtitleView = itemView.findViewById(IdResources.marks_text);
            this.detailView = itemView.findViewById(IdResources.total_attended_text);
            this.numberView = itemView.findViewById(IdResources.serial_number_text);
        }

        /**
         * The serial number starts at 1, so position 0 shows "1". Each other field is set only
         * when it is non-null, so a null keeps the view's current text, which on a recycled holder
         * is the previous row's value.
         */
        void bind(StudentMarks item, int position) {
            this.numberView.setText(
                    "" + (position+1)
            );
            if (item.getUserName() != null) {
                this.titleView.setText(item.getUserName());
            }

            if (item.getMarks() != null) {
                this.subtitleView.setText(
                        "" + item.getMarks()
                );
            }

            if (item.getTotalAttented() != null) {
                this.detailView.setText(
                        "" + item.getTotalAttented()
                );
            }
        }
    }
}
