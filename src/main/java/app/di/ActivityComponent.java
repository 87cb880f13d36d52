package app.di;

import android.app.Activity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Pairs the application component with the service component that created it; builds the
 * activity's component.
 */
public final class ActivityComponent implements ActivityComponentBuilder
   {
   public final ApplicationComponent appComponent;

   public final ServiceComponentImpl serviceComponent;

   public ActivityComponent(ApplicationComponent appComponent,ServiceComponentImpl serviceComponent) {
    this.appComponent = appComponent;
    this.serviceComponent = serviceComponent;
  }

  @Override
  public ActivityComponentBuilder activity(Activity activity) {
    return this;
  }

  @Override
  public dagger.hilt.android.components.ActivityComponent build() {
    return new ActivityInjectorImpl(appComponent, serviceComponent);
  }
}
