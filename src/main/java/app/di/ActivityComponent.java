package app.di;

/**
 * Pairs the application component with the service component that created it.
 */
public final class ActivityComponent
   {
   public final ApplicationComponent appComponent;

   public final ServiceComponentImpl serviceComponent;

   public ActivityComponent(ApplicationComponent appComponent,ServiceComponentImpl serviceComponent) {
    this.appComponent = appComponent;
    this.serviceComponent = serviceComponent;
  }
}
