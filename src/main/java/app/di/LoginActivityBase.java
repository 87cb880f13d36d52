package app.di;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.errors.AppActivity;

public abstract class LoginActivityBase extends AppActivity implements q8.b_2 {
  public n8.g_2 creationExtrasHolder;

  public volatile n8.a_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public LoginActivityBase() {
    // Registered in the constructor so fields are injected when the context becomes available,
    // before onCreate's body.
    addOnContextAvailableListener(new LoginActivityContextListener(this));
  }

  @Override
  public final Object a() {
    return getComponentManager().a();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return m8.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  public final n8.a_2 getComponentManager() {
        // Double-checked locking. Volatile guarantees that a thread reading without the lock sees
        // a fully built manager.
        if (componentManager == null) {
          synchronized (componentLock) {
            if (componentManager == null) {
              componentManager = new n8.a_2(this);
            }
          }
        }
        return componentManager;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Holder setup happens only if the application implements q8.b_2. Otherwise
    // creationExtrasHolder stays null.
    if (getApplication() instanceof q8.b_2) {
      n8.g_2 holder = getComponentManager().c();
      creationExtrasHolder = holder;
      // Sets the extras only when the holder has none, leaving existing ones untouched.
      if (holder.a == null) {
        holder.a = getDefaultViewModelCreationExtras();
      }
    }
    
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    if (creationExtrasHolder != null) {
      // Clears the extras so the holder no longer references them after destruction.
      creationExtrasHolder.a = null;
    }
    
  }
}
