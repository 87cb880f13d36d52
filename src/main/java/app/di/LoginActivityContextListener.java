package app.di;

import android.content.Context;

import com.brisato.commercial_drivers.android.LoginActivity;

public final class LoginActivityContextListener implements e.b_2 {
  public final LoginActivityBase activity;

  public LoginActivityContextListener(LoginActivityBase activity) {
    this.activity = activity;
  }

  @Override
  public final void a(Context context) {
    // The flag stops a second injection. The cast requires this base to be a LoginActivity.
    if (!activity.injected) {
      activity.injected = true;
      LoginActivityInjector injector = (LoginActivityInjector) activity.a();
      LoginActivity loginActivity = (LoginActivity) activity;
      injector.injectLoginActivity(loginActivity);
    }
  }
}
