/*
 * Base for the login activity that attaches it to a Hilt activity component. Injection is done by
 * LoginActivityContextListener, which the constructor registers and which runs on the first
 * context-available event. componentManager() creates the manager once under componentLock.
 * onCreate stores the manager's saved-state holder and fills it with creation extras when it is
 * invalid, and onDestroy, final here, clears it.
 */
package app.di;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.errors.AppActivity;

public abstract class LoginActivityBase extends AppActivity implements GeneratedComponentManagerHolder {
  public SavedStateHandleHolder creationExtrasHolder;

  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Set true by LoginActivityContextListener before injecting, so a second context event skips
   * injection.
   */
  public boolean injected = false;

  public LoginActivityBase() {
    addOnContextAvailableListener(new LoginActivityContextListener(this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Double-checked creation: the lock is taken only while the manager is still null, and the
   * second check stops two threads from both building one.
   */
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
    // Holder setup happens only if the application implements GeneratedComponentManagerHolder. Otherwise
    // creationExtrasHolder stays null.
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
