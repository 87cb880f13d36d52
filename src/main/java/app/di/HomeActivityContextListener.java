/*
 * Runs HomeActivity injection the first time the activity's context becomes available. The
 * component is fetched through generatedComponent(), which builds the manager if needed. The
 * activity is then cast to HomeActivity, so any other subclass throws ClassCastException.
 */
package app.di;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.brisato.commercial_drivers.android.HomeActivity;

public final class HomeActivityContextListener implements OnContextAvailableListener {
  public final HomeActivityBase activity;

  public HomeActivityContextListener(HomeActivityBase activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    if (!activity.injected) {
      activity.injected = true;
      HomeActivityInjector injector = (HomeActivityInjector) activity.generatedComponent();
      HomeActivity homeActivity = (HomeActivity) activity;
      injector.injectHomeActivity(homeActivity);
    }
  }
}
