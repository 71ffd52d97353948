/*
 * Builds the application-wide object graph by hand in Dagger's generated style. The Builder
 * supplies an AppModule and a default NetworkModule, initialize wraps each factory in DoubleCheck
 * so every binding is created once and then reused, and the getters read those cached providers.
 * The ipify Retrofit feeds apiServiceProvider, while the backend Retrofit feeds
 * secondApiServiceProvider, and only the latter is exposed as getUtilityService. Instances must
 * come from builder().setAppModule(...).build(), because the constructor is private and build
 * rejects a missing AppModule.
 */
package com.zenriro.teacherscorner.activity.injection;

import androidx.lifecycle.MutableLiveData;

import com.zenriro.teacherscorner.activity.injection.modules.ApiServiceFactory;
import com.zenriro.teacherscorner.activity.injection.modules.AppControllerFactory;
import com.zenriro.teacherscorner.activity.injection.modules.AppModule;
import com.zenriro.teacherscorner.activity.injection.modules.IpifyRetrofitFactory;
import com.zenriro.teacherscorner.activity.injection.modules.LiveDataFactory;
import com.zenriro.teacherscorner.activity.injection.modules.NetworkModule;
import com.zenriro.teacherscorner.activity.injection.modules.RetrofitFactory;
import com.zenriro.teacherscorner.activity.injection.modules.SecondApiServiceFactory;
import com.zenriro.teacherscorner.utility.ApiService;
import com.zenriro.teacherscorner.utility.AppController;

import retrofit2.Retrofit;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<AppController> appControllerProvider;

  private Provider<Retrofit> ipRetrofitProvider;

  private Provider<ApiService> apiServiceProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<ApiService> secondApiServiceProvider;

  private Provider<MutableLiveData<String>> liveDataProvider;

  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // DoubleCheck memoises the factory, so every getAppController call on this component returns
    // the same AppController object.
    this.appControllerProvider = DoubleCheck.provider(AppControllerFactory.create(builder.appModule));
    this.ipRetrofitProvider = DoubleCheck.provider(IpifyRetrofitFactory.create(builder.networkModule));
    // Chained to ipRetrofitProvider, so this ApiService targets the ipify base URL; the Retrofit
    // is built on the first get, not here.
    this.apiServiceProvider = DoubleCheck.provider(ApiServiceFactory.create(builder.networkModule, ipRetrofitProvider));
    this.retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(builder.networkModule));
    // Same wiring as apiServiceProvider but over the backend Retrofit; both services come from one
    // shared NetworkModule and therefore share one cache.
    this.secondApiServiceProvider = DoubleCheck.provider(SecondApiServiceFactory.create(builder.networkModule, retrofitProvider));
    this.liveDataProvider = DoubleCheck.provider(LiveDataFactory.create(builder.appModule));
  }

  @Override
  public void injectAppController(AppController controller) {
  }

  @Override
  public AppController getAppController() {
    return appControllerProvider.get();
  }

  @Override
  public ApiService getUtilityService() {
    // Returns the service built on the backend Retrofit, not the ipify one; the first call builds
    // that Retrofit and its OkHttp client.
    return secondApiServiceProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private NetworkModule networkModule;

    private Builder() {
    }

    public Builder setAppModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public ApplicationComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // The Builder has no setter for networkModule, so this branch always runs and each component
      // gets a fresh NetworkModule, whose construction calls AppController.getInstance() to find
      // the cache directory.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      return new DaggerApplicationComponent(this);
    }
  }
}
