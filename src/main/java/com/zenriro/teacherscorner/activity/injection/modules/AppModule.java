/*
 * Holds the AppController the application passes in and exposes it to the component's factories,
 * along with a factory for empty String LiveData.
 */
package com.zenriro.teacherscorner.activity.injection.modules;

import androidx.lifecycle.MutableLiveData;

import com.zenriro.teacherscorner.utility.AppController;

public class AppModule {
    private AppController appController;

    public AppModule(AppController appController) {
        this.appController = appController;
    }

    AppController getAppController() {
        return appController;
    }

    /**
     * Returns a new, valueless MutableLiveData on each call; the component's DoubleCheck wrapper
     * makes it one per component.
     */
    public MutableLiveData<String> provideLiveData() {
        return new MutableLiveData<>();
    }

}
