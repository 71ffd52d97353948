package com.zenriro.teacherscorner.activity.injection.modules;

import l.s;

/**
 * Each get() builds a new client and Retrofit instance through NetworkModule.provideRetrofit,
 * using the backend base URL.
 */
public final class RetrofitFactory implements g.a.a<s> {
  private final NetworkModule module;

  public RetrofitFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public s get() {
    return provideRetrofit(module);
  }

  public static RetrofitFactory create(NetworkModule module) {
    return new RetrofitFactory(module);
  }

  public static s provideRetrofit(NetworkModule instance) {
    return provideRetrofitInstance(instance);
  }

  public static s provideRetrofitInstance(NetworkModule instance) {
    return e.a.b_2.b(instance.provideRetrofit(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
