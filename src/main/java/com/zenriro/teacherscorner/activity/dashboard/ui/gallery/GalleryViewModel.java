/*
 * Holds the gallery screen's text as LiveData. The constructor sets it once, and getText exposes
 * it read-only.
 */
package com.zenriro.teacherscorner.activity.dashboard.ui.gallery;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public class GalleryViewModel extends ViewModel {

    private MutableLiveData<String> text;

    public GalleryViewModel() {
        text = new MutableLiveData<>();
        text.setValue("This is gallery fragment");
    }

    /**
     * Returned as LiveData, so observers can read the value but not set it.
     */
    public LiveData<String> getText() {
        return text;
    }
}
