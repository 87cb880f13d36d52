/*
 * Injection hook for LoginActivity; ActivityInjectorImpl implements it by giving the activity a
 * new connectivity observer.
 */
package app.di;

import com.brisato.commercial_drivers.android.LoginActivity;

public interface LoginActivityInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
