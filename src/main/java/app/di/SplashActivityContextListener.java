package app.di;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.brisato.commercial_drivers.android.SplashActivity;

public final class SplashActivityContextListener implements OnContextAvailableListener {
  public final SplashActivityBase activity;

  public SplashActivityContextListener(SplashActivityBase activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    // The flag still limits this block to one run per activity instance.
    if (!activity.injected) {
      activity.injected = true;
      // Calling generatedComponent() builds the component manager if needed. The cast fails if the component lacks
      // SplashActivityInjector.
      SplashActivityInjector injector = (SplashActivityInjector) activity.generatedComponent();
      SplashActivity splashActivity = (SplashActivity) activity;
      // SplashActivity has no members to inject.
    }
  }
}
