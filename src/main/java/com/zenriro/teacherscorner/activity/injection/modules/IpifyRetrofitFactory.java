/*
 * Supplies the Retrofit for the ipify service by calling NetworkModule.provideIpifyRetrofit, which
 * builds a fresh OkHttp client and Retrofit on every call. The component's DoubleCheck wrapper is
 * what makes it a single shared instance.
 */
package com.zenriro.teacherscorner.activity.injection.modules;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class IpifyRetrofitFactory implements Provider<Retrofit> {
  private final NetworkModule module;

  public IpifyRetrofitFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Retrofit get() {
    return provideIpifyRetrofit(module);
  }

  public static IpifyRetrofitFactory create(NetworkModule module) {
    return new IpifyRetrofitFactory(module);
  }

  public static Retrofit provideIpifyRetrofit(NetworkModule instance) {
    return provideIpifyRetrofitInstance(instance);
  }

  public static Retrofit provideIpifyRetrofitInstance(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.provideIpifyRetrofit(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
