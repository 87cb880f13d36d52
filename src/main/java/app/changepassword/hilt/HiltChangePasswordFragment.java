/*
 * Wires a change-password form fragment into Hilt. It lazily builds one FragmentComponentManager
 * and wraps the host context so that getContext() and inflated views see the component. It runs
 * the injection step once when the fragment is attached. initializeComponentContext() must run
 * before getContext() can return the wrapper, and both onAttach overloads make sure it does.
 */
package app.changepassword.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.brisato.commercial_drivers.android.ui.change_password.ChangePasswordFragment;

import app.errors.FormFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class HiltChangePasswordFragment extends FormFragment implements GeneratedComponentManager<Object> {

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets callers skip the lock once the manager
        // exists, and the lock stops two threads from each creating one.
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
        // Once the fragment has lost its host context, this returns null. The exception is when
        // the context fix is disabled: then the wrapper made at first attach keeps being returned.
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
        // Both onAttach overloads can run for one attach, so the flag limits the injection step to
        // a single run. The casts throw ClassCastException if the component or this object is not
        // of the expected type.
        if (!injected) {
            injected = true;
            ChangePasswordFragmentInjector injector = (ChangePasswordFragmentInjector) generatedComponent();
            ChangePasswordFragment fragment = (ChangePasswordFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a fragment wrapper means views inflated through it get that
        // wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initializeComponentContext() {
        if (mComponentContext == null) {
            // The wrapper is built only once, so the fix flag reflects the context seen at first
            // initialization.
            mComponentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            mDisableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = mComponentContext;
        // Throws IllegalStateException when an existing wrapper belongs to a different activity,
        // which happens when a retained fragment is attached again elsewhere.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ChangePasswordFragmentInjector injector = (ChangePasswordFragmentInjector) generatedComponent();
            ChangePasswordFragment fragment = (ChangePasswordFragment) this;
            injector.getClass();
        }
    }

}
