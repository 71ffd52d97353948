/*
 * Supplies the ApiService bound to the ipify Retrofit. get pulls a Retrofit from the given
 * provider and asks NetworkModule.provideApiService to create the service, rejecting a null
 * result. Caching is left to the DoubleCheck wrapper the component puts around this factory.
 */
package com.zenriro.teacherscorner.activity.injection.modules;

import com.zenriro.teacherscorner.utility.ApiService;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApiServiceFactory implements Provider<ApiService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    return provideApiService(module, retrofitProvider);
  }

  public static ApiServiceFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiServiceFactory(module, retrofitProvider);
  }

  public static ApiService provideApiService(NetworkModule instance, Provider<Retrofit> retrofitProvider) {
    // The Retrofit is resolved again on each uncached get; with the component's DoubleCheck
    // provider, that yields the one shared instance.
    return provideApiServiceInstance(instance, retrofitProvider.get());
  }

  public static ApiService provideApiServiceInstance(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
