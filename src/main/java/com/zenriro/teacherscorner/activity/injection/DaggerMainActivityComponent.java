/*
 * Injects MainActivity's fields from a parent ApplicationComponent. inject sets the image loader,
 * the request handler and the ApiService through MainActivityFieldSetters. A new ImageLoader and
 * ApiCallback are created for each injection, while the AppController and ApiService inside them
 * come from the parent's cached providers. The parent must be supplied through
 * Builder.appComponent before build.
 */
package com.zenriro.teacherscorner.activity.injection;

import com.zenriro.teacherscorner.activity.dashboard.MainActivity;
import com.zenriro.teacherscorner.activity.dashboard.MainActivityFieldSetters;
import com.zenriro.teacherscorner.activity.injection.modules.ImageLoader;
import com.zenriro.teacherscorner.utility.ApiCallback;

import dagger.internal.Preconditions;

public final class DaggerMainActivityComponent implements MainActivityInjector {
  private ApplicationComponent appComponent;

  private DaggerMainActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new ImageLoader on each call; the null check fails fast with the given message if
   * the parent returns a null controller.
   */
  private ImageLoader getImageLoader() {
    return new ImageLoader(
        Preconditions.checkNotNull(appComponent.getAppController(), "Cannot return null from a non-@Nullable component method"));
  }

  private ApiCallback getApiCallback() {
    return new ApiCallback(
        Preconditions.checkNotNull(appComponent.getAppController(), "Cannot return null from a non-@Nullable component method"));
  }

  private void initialize(final Builder builder) {
    // Only the parent reference is stored; nothing is resolved until inject runs, so the parent's
    // providers stay lazy until then.
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  /**
   * The ApiService handed to MainActivity is the application component's utility service.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivityFieldSetters.setImageLoader(instance, getImageLoader());
    // The order of the three setters does not matter, because each value is built independently
    // from the parent component.
    MainActivityFieldSetters.setRequestHandler(instance, getApiCallback());
    MainActivityFieldSetters.setApiService(
        instance, Preconditions.checkNotNull(appComponent.getUtilityService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(ApplicationComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException when appComponent was never called.
     */
    public MainActivityInjector build() {
      if (appComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainActivityComponent(this);
    }
  }
}
