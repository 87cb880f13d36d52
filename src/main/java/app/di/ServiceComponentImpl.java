package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ServiceComponentImpl extends BaseServiceComponent {
  public final ApplicationComponent component;

  public final Provider<ActivityRetainedLifecycle> provider;

  public final ServiceComponentImpl selfRef = this;

  public ServiceComponentImpl(ApplicationComponent component) {
    this.component = component;
    // The provider is wrapped once in the constructor, so every call gets the same lifecycle.
    this.provider = DoubleCheck.provider(new ServiceProvider<>());
  }

  @Override
  public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return provider.get();
  }

  @Override
  public final ActivityComponentBuilder activityComponentBuilder() {
    // Each call creates a new ActivityComponent bound to this instance.
    return new ActivityComponent(component, selfRef);
  }

  public static final class ServiceProvider<T> implements Provider<T> {
    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      return (T) new RetainedLifecycleImpl();
    }
  }
}
