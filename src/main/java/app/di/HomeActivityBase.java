/*
 * Base for the home activity that links it to a Hilt activity component. The constructor registers
 * HomeActivityContextListener, which injects fields when a context first becomes available, before
 * onCreate runs. The component manager is created lazily under double-checked locking. onCreate
 * passes the default creation extras to the manager's saved-state holder, and onDestroy clears
 * that holder.
 */
package app.di;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.errors.AppActivity;

public abstract class HomeActivityBase extends AppActivity implements GeneratedComponentManagerHolder {
  public SavedStateHandleHolder creationExtrasHolder;

  /**
   * Volatile so the unlocked first check in componentManager() sees a fully constructed manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Flipped by HomeActivityContextListener so that injection happens only once.
   */
  public boolean injected = false;

  public HomeActivityBase() {
    addOnContextAvailableListener(new HomeActivityContextListener(this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory serves view models from the component and falls back to the super
    // factory for the rest.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
          synchronized (componentLock) {
            if (componentManager == null) {
              componentManager = new ActivityComponentManager(this);
            }
          }
        }
        return componentManager;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without GeneratedComponentManagerHolder on the application, no holder is kept and onDestroy clears nothing.
    if (getApplication() instanceof GeneratedComponentManagerHolder) {
      SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
      creationExtrasHolder = holder;
      // An invalid holder gets the current extras; a valid one keeps what it already has.
      if (holder.isInvalid()) {
        holder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
    
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (creationExtrasHolder != null) {
      creationExtrasHolder.clear();
    }
    
  }
}
