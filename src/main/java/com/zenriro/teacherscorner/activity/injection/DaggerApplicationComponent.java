package com.zenriro.teacherscorner.activity.injection;

import androidx.lifecycle.x;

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

import l.s;

public final class DaggerApplicationComponent implements ApplicationComponent {
  private g.a.a<AppController> appControllerProvider;

  private g.a.a<s> ipRetrofitProvider;

  private g.a.a<ApiService> apiServiceProvider;

  private g.a.a<s> retrofitProvider;

  private g.a.a<ApiService> secondApiServiceProvider;

  private g.a.a<x<String>> liveDataProvider;

  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each ApiService factory is handed a Retrofit provider field, so
   * ipRetrofitProvider and retrofitProvider must be assigned first. Otherwise those factories
   * receive null.
   */
  private void initialize(final Builder builder) {
    this.appControllerProvider = e.a.a.a(AppControllerFactory.create(builder.appModule));
    this.ipRetrofitProvider = e.a.a.a(IpifyRetrofitFactory.create(builder.networkModule));
    this.apiServiceProvider = e.a.a.a(ApiServiceFactory.create(builder.networkModule, ipRetrofitProvider));
    this.retrofitProvider = e.a.a.a(RetrofitFactory.create(builder.networkModule));
    this.secondApiServiceProvider = e.a.a.a(SecondApiServiceFactory.create(builder.networkModule, retrofitProvider));
    this.liveDataProvider = e.a.a.a(LiveDataFactory.create(builder.appModule));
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
    // Served by the backend Retrofit instance, not the ipify one.
    return secondApiServiceProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private NetworkModule networkModule;

    private Builder() {
    }

    public Builder setAppModule(AppModule appModule) {
      this.appModule = e.a.b_2.a(appModule);
      return this;
    }

    /**
     * appModule is mandatory. The builder has no NetworkModule setter, so a default one is always
     * created here.
     */
    public ApplicationComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      return new DaggerApplicationComponent(this);
    }
  }
}
