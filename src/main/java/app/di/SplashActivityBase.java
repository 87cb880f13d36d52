/*
 * Base for the splash activity that connects it to a Hilt activity component; unlike the home and
 * login bases, it extends AppCompatActivity directly. SplashActivityContextListener, added in the
 * constructor, triggers component creation on the first context-available event.
 * componentManager() builds the manager once under componentLock. onCreate gives the saved-state
 * holder default creation extras when it is invalid, and onDestroy, which subclasses cannot
 * override, clears the holder.
 */
package app.di;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class SplashActivityBase extends androidx.appcompat.app.AppCompatActivity implements GeneratedComponentManagerHolder {
  public SavedStateHandleHolder creationExtrasHolder;

  /**
   * Read without the lock first, so volatile keeps a half-built manager from being seen.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public SplashActivityBase() {
    addOnContextAvailableListener(new SplashActivityContextListener(this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // View models without a Hilt binding fall back to the super factory.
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
    // Skipped when the application does not implement GeneratedComponentManagerHolder. creationExtrasHolder then stays
    // null.
    if (getApplication() instanceof GeneratedComponentManagerHolder) {
      SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
      creationExtrasHolder = holder;
      if (holder.isInvalid()) {
        holder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
    
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    if (creationExtrasHolder != null) {
      creationExtrasHolder.clear();
    }
    
  }
}
