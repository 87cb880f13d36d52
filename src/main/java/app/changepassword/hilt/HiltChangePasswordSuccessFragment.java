/*
 * Wires the change-password success screen into Hilt on top of ScreenFragment. A
 * FragmentComponentManager is created on first demand. The host context is wrapped so that
 * getContext() and inflated views resolve through the component, and the injection step runs once
 * on attach. getDefaultViewModelProviderFactory() hands Hilt's factory the superclass default.
 */
package app.changepassword.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.brisato.commercial_drivers.android.ui.change_password.ChangePasswordSuccessFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import app.errors.ScreenFragment;

public abstract class HiltChangePasswordSuccessFragment extends ScreenFragment implements GeneratedComponentManager<Object> {

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The volatile read avoids locking once the manager exists. The second null check inside
        // the lock prevents two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public ContextWrapper mComponentContext;
    public boolean mDisableGetContext;

    @Override
    public final Context getContext() {
        // Returns null after detachment unless the context fix is disabled. In that case the
        // wrapper cached at first attach is returned even without a host context.
        if (super.getContext() == null && !mDisableGetContext) {
            return null;
        }
        initializeComponentContext();
        return mComponentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // The injected flag stops a second run when onAttach(Activity) also fires for the same
        // attach. Each cast throws ClassCastException on an unexpected type.
        if (!injected) {
            injected = true;
            ChangePasswordSuccessFragmentInjector injector = (ChangePasswordSuccessFragmentInjector) generatedComponent();
            ChangePasswordSuccessFragment fragment = (ChangePasswordSuccessFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a fragment-specific wrapper, so inflated views get that
        // wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initializeComponentContext() {
        if (mComponentContext == null) {
            // Created once. The fix flag is captured alongside it from the same first context.
            mComponentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            mDisableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = mComponentContext;
        // Rejects re-attachment to a different activity with IllegalStateException, which happens
        // when the fragment instance is retained.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ChangePasswordSuccessFragmentInjector injector = (ChangePasswordSuccessFragmentInjector) generatedComponent();
            ChangePasswordSuccessFragment fragment = (ChangePasswordSuccessFragment) this;
            injector.getClass();
        }
    }

}
