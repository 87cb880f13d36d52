/*
 * Hilt's activity-retained component, created anew by each build() of ApplicationComponent's
 * retained builder. It owns one RetainedLifecycleImpl and hands out activity component builders
 * tied to itself.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ActivityRetainedComponentImpl extends BaseActivityRetainedComponent {
  public final ApplicationComponent component;

  public final Provider<ActivityRetainedLifecycle> retainedLifecycleProvider;

  /**
   * The same object as this, handed to each ActivityComponentBuilderImpl.
   */
  public final ActivityRetainedComponentImpl selfRef = this;

  public ActivityRetainedComponentImpl(ApplicationComponent component) {
    this.component = component;
    // The provider is wrapped once in the constructor, so every call gets the same lifecycle.
    this.retainedLifecycleProvider = DoubleCheck.provider(new RetainedLifecycleProvider<>());
  }

  /**
   * The first call creates the lifecycle, and later calls return that same object.
   */
  @Override
  public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return retainedLifecycleProvider.get();
  }

  @Override
  public final ActivityComponentBuilder activityComponentBuilder() {
    // Each call creates a new ActivityComponentBuilderImpl bound to this instance.
    return new ActivityComponentBuilderImpl(component, selfRef);
  }

  /**
   * Each get() makes a fresh RetainedLifecycleImpl; the DoubleCheck wrapper in the constructor
   * keeps only the first one.
   */
  public static final class RetainedLifecycleProvider<T> implements Provider<T> {
    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      return (T) new RetainedLifecycleImpl();
    }
  }
}
