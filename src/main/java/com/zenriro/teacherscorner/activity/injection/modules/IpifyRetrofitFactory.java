package com.zenriro.teacherscorner.activity.injection.modules;

import l.s;

/**
 * Each get() builds a new client and Retrofit instance aimed at the ipify base URL. Nothing here
 * is shared with RetrofitFactory.
 */
public final class IpifyRetrofitFactory implements g.a.a<s> {
  private final NetworkModule module;

  public IpifyRetrofitFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public s get() {
    return provideIpifyRetrofit(module);
  }

  public static IpifyRetrofitFactory create(NetworkModule module) {
    return new IpifyRetrofitFactory(module);
  }

  public static s provideIpifyRetrofit(NetworkModule instance) {
    return provideIpifyRetrofitInstance(instance);
  }

  public static s provideIpifyRetrofitInstance(NetworkModule instance) {
    return e.a.b_2.b(instance.provideIpifyRetrofit(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
