package app.di;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

public abstract class SplashActivityBase extends i.d_2 implements q8.b_2 {
  public n8.g_2 creationExtrasHolder;

  public volatile n8.a_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public SplashActivityBase() {
    // Registered in the constructor so the listener runs when the context becomes available,
    // before onCreate's body.
    addOnContextAvailableListener(new SplashActivityContextListener(this));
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
        // Double-checked locking. The volatile field makes the manager fully visible to threads
        // that skip the lock.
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
    // Skipped when the application does not implement q8.b_2. creationExtrasHolder then stays
    // null.
    if (getApplication() instanceof q8.b_2) {
      n8.g_2 holder = getComponentManager().c();
      creationExtrasHolder = holder;
      // Fills the holder only if it is empty; stored extras are not replaced.
      if (holder.a == null) {
        holder.a = getDefaultViewModelCreationExtras();
      }
    }
    
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    if (creationExtrasHolder != null) {
      // Releases the stored extras so the holder stops referencing them once this activity is
      // gone.
      creationExtrasHolder.a = null;
    }
    
  }
}
