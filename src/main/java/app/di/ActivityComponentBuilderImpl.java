/*
 * Hilt's activity component builder. It carries the application and retained components so that
 * build() can pass both to a new ActivityInjectorImpl.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Pairs the application component with the service component that created it; builds the
 * activity's component.
 */
public final class ActivityComponentBuilderImpl implements ActivityComponentBuilder
   {
   public final ApplicationComponent appComponent;

   public final ActivityRetainedComponentImpl retainedComponent;

   public ActivityComponentBuilderImpl(ApplicationComponent appComponent,ActivityRetainedComponentImpl retainedComponent) {
    this.appComponent = appComponent;
    this.retainedComponent = retainedComponent;
  }

  /**
   * The activity isn't stored, so build() gives the same wiring whichever activity is passed.
   */
  @Override
  public ActivityComponentBuilder activity(Activity activity) {
    return this;
  }

  @Override
  public dagger.hilt.android.components.ActivityComponent build() {
    return new ActivityInjectorImpl(appComponent, retainedComponent);
  }
}
