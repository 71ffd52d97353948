/*
 * Supplies a String MutableLiveData from AppModule.provideLiveData. Without caching, every get
 * yields a new empty instance, and the null check rejects a module that returns null.
 */
package com.zenriro.teacherscorner.activity.injection.modules;

import androidx.lifecycle.MutableLiveData;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LiveDataFactory implements Provider<MutableLiveData<String>> {
  private final AppModule module;

  public LiveDataFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public MutableLiveData<String> get() {
    return provideLiveData(module);
  }

  public static LiveDataFactory create(AppModule module) {
    return new LiveDataFactory(module);
  }

  public static MutableLiveData<String> provideLiveData(AppModule instance) {
    return provideLiveDataInstance(instance);
  }

  public static MutableLiveData<String> provideLiveDataInstance(AppModule instance) {
    // Sharing one LiveData between callers depends on the DoubleCheck wrapper that
    // DaggerApplicationComponent adds around this factory.
    return Preconditions.checkNotNull(instance.provideLiveData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
