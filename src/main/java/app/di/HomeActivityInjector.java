/*
 * Injection hook for HomeActivity; ActivityInjectorImpl implements it by giving the activity a new
 * connectivity observer.
 */
package app.di;

import com.brisato.commercial_drivers.android.HomeActivity;

public interface HomeActivityInjector {
  void injectHomeActivity(HomeActivity homeActivity);
}
