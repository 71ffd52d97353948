package com.zenriro.teacherscorner.utility;

import android.app.Application;

import com.zenriro.teacherscorner.activity.injection.ApplicationComponent;
import com.zenriro.teacherscorner.activity.injection.DaggerApplicationComponent;
import com.zenriro.teacherscorner.activity.injection.modules.AppModule;

/**
 * The application. getInstance() is set in onCreate, before any screen or request runs, and holds
 * the application-wide dependency component.
 */
public class AppController extends Application {

    private static AppController instance;

    private ApplicationComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appComponent = DaggerApplicationComponent.builder().setAppModule(new AppModule(this)).build();
        appComponent.injectAppController(this);
    }

    public static AppController getInstance() {
        return instance;
    }

    public ApplicationComponent getAppComponent() {
        return appComponent;
    }
}
