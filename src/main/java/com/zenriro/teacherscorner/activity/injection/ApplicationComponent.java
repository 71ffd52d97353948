/*
 * Contract for the application-wide graph: it hands out the shared AppController and ApiService,
 * and accepts an AppController for injection.
 */
package com.zenriro.teacherscorner.activity.injection;

import com.zenriro.teacherscorner.utility.ApiService;
import com.zenriro.teacherscorner.utility.AppController;

public interface ApplicationComponent {
    void injectAppController(AppController controller);
    AppController getAppController();
    ApiService getUtilityService();
}
