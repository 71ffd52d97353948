/*
 * Supplies the backend Retrofit by calling NetworkModule.provideRetrofit, which builds a new
 * client and Retrofit on every call. The component wraps this factory in DoubleCheck so its
 * consumers share one instance. A null from the module becomes a NullPointerException with the
 * given message.
 */
package com.zenriro.teacherscorner.activity.injection.modules;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RetrofitFactory implements Provider<Retrofit> {
  private final NetworkModule module;

  public RetrofitFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(module);
  }

  public static RetrofitFactory create(NetworkModule module) {
    return new RetrofitFactory(module);
  }

  public static Retrofit provideRetrofit(NetworkModule instance) {
    return provideRetrofitInstance(instance);
  }

  public static Retrofit provideRetrofitInstance(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.provideRetrofit(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
