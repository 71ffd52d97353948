/*
 * Keeps the home screen's text in LiveData. The constructor sets the value, and getText hands it
 * out without setter access.
 */
package com.zenriro.teacherscorner.activity.dashboard.ui.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public class HomeViewModel extends ViewModel {

    private MutableLiveData<String> text;

    public HomeViewModel() {
        text = new MutableLiveData<>();
        text.setValue("This is home fragment");
    }

    /**
     * Typed as LiveData, so callers cannot change the value.
     */
    public LiveData<String> getText() {
        return text;
    }
}
