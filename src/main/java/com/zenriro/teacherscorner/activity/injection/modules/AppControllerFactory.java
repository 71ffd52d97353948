/*
 * Hands the component the AppController held by AppModule. get goes through the static provide
 * methods, which throw a NullPointerException with the given message when the module was built
 * with a null controller.
 */
package com.zenriro.teacherscorner.activity.injection.modules;

import com.zenriro.teacherscorner.utility.AppController;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppControllerFactory implements Provider<AppController> {
  private final AppModule module;

  public AppControllerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AppController get() {
    return provideAppController(module);
  }

  public static AppControllerFactory create(AppModule module) {
    return new AppControllerFactory(module);
  }

  public static AppController provideAppController(AppModule instance) {
    return provideAppControllerInstance(instance);
  }

  public static AppController provideAppControllerInstance(AppModule instance) {
    // No new controller is created here; the module's single stored instance is returned every
    // time.
    return Preconditions.checkNotNull(instance.getAppController(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
