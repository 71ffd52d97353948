package com.zenriro.teacherscorner.activity.dashboard;

import com.zenriro.teacherscorner.activity.injection.modules.ImageLoader;
import com.zenriro.teacherscorner.utility.ApiCallback;
import com.zenriro.teacherscorner.utility.ApiService;

/**
 * Each setter writes one MainActivity field directly with no check. Go by the field each one
 * assigns, not by the method name.
 */
public final class MainActivityFieldSetters {
  public static void setSessionManager(MainActivity target, ApiService arg) {
    target.apiService = arg;
  }

  public static void setUserProfile(MainActivity target, ImageLoader arg) {
    target.postCallbacks = arg;
  }

  public static void setAppConfig(MainActivity target, ApiCallback arg) {
    target.requestHandler = arg;
  }
}
