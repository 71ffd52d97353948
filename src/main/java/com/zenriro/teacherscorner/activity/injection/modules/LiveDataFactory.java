package com.zenriro.teacherscorner.activity.injection.modules;

import androidx.lifecycle.x;

/**
 * Unlike AppControllerFactory, every get() yields a new instance, because
 * AppModule.provideLiveData creates one per call.
 */
public final class LiveDataFactory implements g.a.a<x<String>> {
  private final AppModule module;

  public LiveDataFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public x<String> get() {
    return provideLiveData(module);
  }

  public static LiveDataFactory create(AppModule module) {
    return new LiveDataFactory(module);
  }

  public static x<String> provideLiveData(AppModule instance) {
    return provideLiveDataInstance(instance);
  }

  public static x<String> provideLiveDataInstance(AppModule instance) {
    return e.a.b_2.b(instance.provideLiveData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
