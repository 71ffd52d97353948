/*
 * Wraps an inflated card layout and keeps typed references to its title, content and subtitle
 * views, so callers avoid repeated lookups. inflate creates the layout and then hands the root to
 * bind, and callers with an existing root call bind directly. Either way, bind checks all three
 * child views before it builds the object.
 */
package com.zenriro.education.socketio.androidchat.cardbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zenriro.education.socketio.androidchat.IdResources;
import com.zenriro.education.socketio.androidchat.LayoutIds;

public final class CardLayoutBinding {
    private final CardView rootView;

    public final TextView titleView;

    public final LinearLayout contentLayout;

    public final TextView subtitleView;

    private CardLayoutBinding(CardView rootView,
                              TextView titleView,
                              LinearLayout contentLayout,
                              TextView subtitleView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.subtitleView = subtitleView;
    }

    public CardView getRootView() {
        return rootView;
    }

    /**
     * The layout is always inflated unattached and then added by hand, so bind gets the same root
     * either way. parent must be non-null when attachToParent is true.
     */
    public static CardLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.cardItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CardLayoutBinding bind(View rootView) {
        int id;
        // Each lookup stores its ID in id first, so when a view is missing, the break leaves id
        // naming the first missing view for the error message. The root must be a CardView or the
        // cast throws ClassCastException.
        missingId: {
            id = IdResources.cardTitle;
            TextView titleView = rootView.findViewById(id);
            if (titleView != null) {
                id = IdResources.cardContent;
                LinearLayout contentLayout = rootView.findViewById(id);
                if (contentLayout != null) {
                    id = IdResources.cardSubtitle;
                    TextView subtitleView = rootView.findViewById(id);
                    if (subtitleView != null) {
                        return new CardLayoutBinding((CardView) rootView, titleView, contentLayout, subtitleView);
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
