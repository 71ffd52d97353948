/*
 * Shows each OneToOneUser's username in a userListItem row and, on a tap, asks the
 * FragmentSwitcher to show a OneToOneFragment built from a one-entry map. onCreateViewHolder
 * inflates the row, and its ViewHolder finds the name view once. onBindViewHolder then fills the
 * text and sets the tap action for the current position.
 */
package com.zenriro.education.socketio.androidchat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenriro.education.socketio.androidchat.model.OneToOneUser;

import java.util.HashMap;
import java.util.List;

/**
 * The online users; a tap opens the one-to-one conversation with that user ("reciver_id").
 */
public class UserListAdapter extends RecyclerView.Adapter<UserListAdapter.ViewHolder> {

    /**
     * The list is kept by reference, so after the caller changes it the adapter must be notified
     * for the rows to update.
     */
    private final List<OneToOneUser> users;
    private final FragmentSwitcher fragmentSwitcher;

    public UserListAdapter(List<OneToOneUser> users, FragmentSwitcher fragmentSwitcher) {
        this.users = users;
        this.fragmentSwitcher = fragmentSwitcher;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.userListItem, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The listener is set again on every bind and captures this username, so a recycled row
        // opens the user it currently shows.
        String username = users.get(position).getUsername();
        holder.nameView.setText(username);
        holder.itemView.setOnClickListener(v -> {
            HashMap<String, String> map = new HashMap<>();
            // The key is spelled reciver_id and must match the key the fragment reads.
            map.put("reciver_id", username);
            fragmentSwitcher.showFragment(OneToOneFragment.newInstance(map));
        });
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView nameView;

        ViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(IdResources.userNameText);
        }
    }
}
