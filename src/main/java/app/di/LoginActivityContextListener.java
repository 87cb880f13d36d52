/*
 * Injects a LoginActivityBase once, on its first context-available event. The flag is set before
 * the component is fetched, so even a failed cast leaves it set. The activity must be a
 * LoginActivity.
 */
package app.di;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.brisato.commercial_drivers.android.LoginActivity;

public final class LoginActivityContextListener implements OnContextAvailableListener {
  public final LoginActivityBase activity;

  public LoginActivityContextListener(LoginActivityBase activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    if (!activity.injected) {
      activity.injected = true;
      LoginActivityInjector injector = (LoginActivityInjector) activity.generatedComponent();
      LoginActivity loginActivity = (LoginActivity) activity;
      injector.injectLoginActivity(loginActivity);
    }
  }
}
