package app.di;

/**
 * Holds the components needed for view model construction; a new one is built on each
 * ActivityInjectorImpl.a() call.
 */
public final class FactoryHolder {
  public final ApplicationComponent component;

   public final ServiceComponentImpl serviceComponent;

   public FactoryHolder(ApplicationComponent component,ServiceComponentImpl serviceComponent) {
    this.component = component;
    this.serviceComponent = serviceComponent;
  }
}
