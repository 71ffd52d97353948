package com.zenriro.teacherscorner.activity.injection.modules;

import com.zenriro.teacherscorner.utility.ApiService;

import l.s;

/**
 * Each get() creates a new ApiService from whatever Retrofit the provider yields.
 * DaggerApplicationComponent wires this factory to the ipify Retrofit.
 */
public final class ApiServiceFactory implements g.a.a<ApiService> {
  private final NetworkModule module;

  private final g.a.a<s> retrofitProvider;

  public ApiServiceFactory(NetworkModule module, g.a.a<s> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    return provideApiService(module, retrofitProvider);
  }

  public static ApiServiceFactory create(NetworkModule module, g.a.a<s> retrofitProvider) {
    return new ApiServiceFactory(module, retrofitProvider);
  }

  public static ApiService provideApiService(NetworkModule instance, g.a.a<s> retrofitProvider) {
    return provideApiServiceInstance(instance, retrofitProvider.get());
  }

  public static ApiService provideApiServiceInstance(NetworkModule instance, s retrofit) {
    return e.a.b_2.b(instance.provideApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
