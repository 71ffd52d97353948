package com.zenriro.teacherscorner.activity.injection.modules;

import androidx.lifecycle.x;

import com.zenriro.teacherscorner.utility.AppController;

/**
 * Holds the AppController given at construction; AppControllerFactory hands it out unchanged.
 */
public class AppModule {
    private AppController appController;

    public AppModule(AppController appController) {
        this.appController = appController;
    }

    AppController getAppController() {
        return appController;
    }

    /**
     * Returns a new, empty instance on every call.
     */
    public x<String> provideLiveData() {
        return new x<>();
    }

}
