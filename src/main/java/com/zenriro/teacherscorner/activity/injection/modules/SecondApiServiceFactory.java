package com.zenriro.teacherscorner.activity.injection.modules;

import com.zenriro.teacherscorner.utility.ApiService;

import l.s;

/**
 * Same shape as ApiServiceFactory but calls provideApiServiceProxy. DaggerApplicationComponent
 * wires it to the backend Retrofit and exposes it as getUtilityService.
 */
public final class SecondApiServiceFactory implements g.a.a<ApiService> {
  private final NetworkModule module;

  private final g.a.a<s> retrofitProvider;

  public SecondApiServiceFactory(NetworkModule module, g.a.a<s> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    return provideSecondApiService(module, retrofitProvider);
  }

  public static SecondApiServiceFactory create(NetworkModule module, g.a.a<s> retrofitProvider) {
    return new SecondApiServiceFactory(module, retrofitProvider);
  }

  public static ApiService provideSecondApiService(NetworkModule instance, g.a.a<s> retrofitProvider) {
    return provideSecondApiServiceInstance(instance, retrofitProvider.get());
  }

  public static ApiService provideSecondApiServiceInstance(NetworkModule instance, s retrofit) {
    return e.a.b_2.b(instance.provideApiServiceProxy(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
