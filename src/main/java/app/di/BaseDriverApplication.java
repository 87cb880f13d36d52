package app.di;

import android.app.Application;

import com.brisato.commercial_drivers.android.DriverApplication;

public abstract class BaseDriverApplication extends Application implements q8.b_2 {
  public boolean injected = false;

  public final n8.d_2 componentManager = new n8.d_2(
      new n8.e_2() {
  });

  @Override
  public final Object a() {
    return componentManager.a();
  }

  @Override
  public void onCreate() {
    // Injection runs at most once and before super.onCreate(). The cast throws ClassCastException
    // unless this is a DriverApplication.
    if (!injected) {
      injected = true;
      ApplicationInjector injector = (ApplicationInjector) componentManager.a();
      DriverApplication driverApplication = (DriverApplication) this;
      injector.injectDriverApplication(driverApplication);
    }
    super.onCreate();
  }
}
