/*
 * Injection hook for the application; BaseDriverApplication calls it from onCreate, guarded by its
 * injected flag.
 */
package app.di;

import com.brisato.commercial_drivers.android.DriverApplication;

public interface ApplicationInjector {
  void injectDriverApplication(DriverApplication driverApplication);
}
