/*
 * Static helpers that assign an ApiService, an ImageLoader and an ApiCallback onto a given
 * MainActivity from outside that class, which works only because those fields are reachable from
 * this package.
 */
package com.zenriro.teacherscorner.activity.dashboard;

import com.zenriro.teacherscorner.activity.injection.modules.ImageLoader;
import com.zenriro.teacherscorner.utility.ApiCallback;
import com.zenriro.teacherscorner.utility.ApiService;

/**
 * Each setter writes one MainActivity field directly with no check.
 */
public final class MainActivityFieldSetters {
  public static void setApiService(MainActivity target, ApiService arg) {
    target.apiService = arg;
  }

  public static void setImageLoader(MainActivity target, ImageLoader arg) {
    target.imageLoader = arg;
  }

  public static void setRequestHandler(MainActivity target, ApiCallback arg) {
    target.requestHandler = arg;
  }
}
