package app.di;

/**
 * Carries the application component and the activity injector passed in.
 */
public final class ScopeHolder {
  public final ApplicationComponent component;

  public final ActivityInjectorImpl activityInjector;

  public ScopeHolder(ApplicationComponent component,ServiceComponentImpl serviceComponent,ActivityInjectorImpl activityInjector) {
    this.component = component;
    this.activityInjector = activityInjector;
  }
}
