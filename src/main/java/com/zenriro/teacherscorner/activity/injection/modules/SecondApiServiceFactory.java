/*
 * Supplies the ApiService that DaggerApplicationComponent exposes as getUtilityService. get takes
 * a Retrofit from the provider, which the component wires to the backend Retrofit, and passes it
 * to NetworkModule.provideApiServiceProxy. The static methods let the same binding be computed
 * without a factory instance, and the null check rejects a null service.
 */
package com.zenriro.teacherscorner.activity.injection.modules;

import com.zenriro.teacherscorner.utility.ApiService;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SecondApiServiceFactory implements Provider<ApiService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SecondApiServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    return provideSecondApiService(module, retrofitProvider);
  }

  public static SecondApiServiceFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new SecondApiServiceFactory(module, retrofitProvider);
  }

  public static ApiService provideSecondApiService(NetworkModule instance, Provider<Retrofit> retrofitProvider) {
    // The Retrofit is resolved at call time rather than at construction, so creating the factory
    // does no network setup.
    return provideSecondApiServiceInstance(instance, retrofitProvider.get());
  }

  public static ApiService provideSecondApiServiceInstance(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideApiServiceProxy(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
