package app.di;

public final class ServiceComponentImpl extends BaseServiceComponent {
  public final ApplicationComponent component;

  public final r8.c_2<h8.a_2> provider;

  public final ServiceComponentImpl selfRef = this;

  public ServiceComponentImpl(ApplicationComponent component) {
    this.component = component;
    // The provider is wrapped once in the constructor, so every a() call goes through the same
    // wrapper.
    this.provider = r8.a_2.a(new ServiceProvider<>());
  }

  @Override
  public final h8.a_2 a() {
    return provider.get();
  }

  @Override
  public final ActivityComponent b() {
    // Each call creates a new ActivityComponent bound to this instance.
    return new ActivityComponent(component, selfRef);
  }

  public static final class ServiceProvider<T> implements r8.c_2<T> {
    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      return (T) new m8.d_2();
    }
  }
}
