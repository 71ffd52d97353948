/*
 * Stores the slideshow screen's text as LiveData. The value is set in the constructor and read
 * through getText.
 */
package com.zenriro.teacherscorner.activity.dashboard.ui.slideshow;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public class SlideshowViewModel extends ViewModel {

    private MutableLiveData<String> text;

    public SlideshowViewModel() {
        text = new MutableLiveData<>();
        text.setValue("This is slideshow fragment");
    }

    /**
     * Exposed as LiveData, so observers cannot overwrite the value.
     */
    public LiveData<String> getText() {
        return text;
    }
}
