package app.di;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.errors.AppActivity;

public abstract class HomeActivityBase extends AppActivity implements q8.b_2 {
  public n8.g_2 creationExtrasHolder;

  public volatile n8.a_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public HomeActivityBase() {
    // Registered in the constructor so injection runs as soon as the context is available, before
    // onCreate's body.
    addOnContextAvailableListener(new HomeActivityContextListener(this));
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
        // Double-checked locking. The field is volatile, so a thread that skips the lock still
        // sees a fully built manager.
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
    // Without q8.b_2 on the application, no holder is kept and onDestroy clears nothing.
    if (getApplication() instanceof q8.b_2) {
      n8.g_2 holder = getComponentManager().c();
      creationExtrasHolder = holder;
      // Only fills an empty holder; extras already stored there are kept.
      if (holder.a == null) {
        holder.a = getDefaultViewModelCreationExtras();
      }
    }
    
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (creationExtrasHolder != null) {
      // Drops the stored extras so the holder stops referencing them once this activity is
      // destroyed.
      creationExtrasHolder.a = null;
    }
    
  }
}
