package com.zenriro.teacherscorner.utility;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Swipe-to-delete for a list: rows swipe left or right, never move, and a red band shows behind
 * the row while it slides. Subclasses decide in onSwiped what the swipe does.
 */
public abstract class SwipeCallback extends ItemTouchHelper.SimpleCallback {

    private final ColorDrawable background = new ColorDrawable(Color.parseColor("#D32F2F"));

    public SwipeCallback(Context context) {
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        View row = viewHolder.itemView;
        if (dX > 0) {
            background.setBounds(row.getLeft(), row.getTop(), row.getLeft() + (int) dX, row.getBottom());
        } else {
            background.setBounds(row.getRight() + (int) dX, row.getTop(), row.getRight(), row.getBottom());
        }
        background.draw(c);
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }
}
