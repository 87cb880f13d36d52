/*
 * Application base that owns the app-wide component and injects the DriverApplication at startup.
 * The component manager asks the supplier for an ApplicationComponent built with this application.
 * onCreate injects before calling super, so fields are already set when the rest of onCreate runs.
 */
package app.di;

import android.app.Application;

import com.brisato.commercial_drivers.android.DriverApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class BaseDriverApplication extends Application implements GeneratedComponentManagerHolder {
  public boolean injected = false;

  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      new ComponentSupplier() {
        @Override
        public Object get() {
          return new ApplicationComponent(BaseDriverApplication.this);
        }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    // The flag keeps a repeated onCreate on this same instance from injecting twice.
    if (!injected) {
      injected = true;
      ApplicationInjector injector = (ApplicationInjector) componentManager.generatedComponent();
      // Throws ClassCastException unless the concrete subclass is DriverApplication.
      DriverApplication driverApplication = (DriverApplication) this;
      injector.injectDriverApplication(driverApplication);
    }
    super.onCreate();
  }
}
