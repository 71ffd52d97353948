/*
 * Lets a caller ask its host to display the given fragment.
 */
package com.zenriro.education.socketio.androidchat;

import androidx.fragment.app.Fragment;

public interface FragmentSwitcher {
    void showFragment(Fragment fragment);
}
