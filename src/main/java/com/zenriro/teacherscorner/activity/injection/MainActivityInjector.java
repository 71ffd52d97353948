/*
 * Lets a component fill in a MainActivity's dependencies in one call.
 */
package com.zenriro.teacherscorner.activity.injection;

import com.zenriro.teacherscorner.activity.dashboard.MainActivity;

public interface MainActivityInjector {
    void inject(MainActivity mainActivity);
}
