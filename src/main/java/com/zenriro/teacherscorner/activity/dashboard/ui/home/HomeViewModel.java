package com.zenriro.teacherscorner.activity.dashboard.ui.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.x;

/**
 * Holds the home label, which is set only once, in the constructor.
 */
public class HomeViewModel extends ViewModel {

    private x<String> text;

    public HomeViewModel() {
        text = new x<>();
        text.o("This is home fragment");
    }

    /**
     * Returned as LiveData so callers observe the text rather than set it.
     */
    public LiveData<String> getText() {
        return text;
    }
}
