/*
 * Wires the new-password fragment into Hilt on top of PasswordFragment. It wraps the host context
 * for getContext() and for inflated views. Its inject() override performs the one-time injection
 * step through the inherited generatedComponent(). Both onAttach overloads set up the wrapper
 * before calling inject().
 */
package app.changepassword.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.brisato.commercial_drivers.android.ui.change_password.ChangePasswordNewPasswordFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.Preconditions;

import app.ui.password.PasswordFragment;

public abstract class HiltChangePasswordNewPasswordFragment extends PasswordFragment{

    public ContextWrapper componentContext;
    public boolean disableGetContext;

    @Override
    public final Context getContext() {
        // After the host context is gone this returns null, unless the context fix is disabled. In
        // that case the wrapper created at first attach is still returned.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void inject() {
        // The flag guards this because both onAttach overloads call it during one attach. The
        // casts fail with ClassCastException if the component or this object has another type.
        if (!injected) {
            injected = true;
            ChangePasswordNewPasswordFragmentInjector injector = (ChangePasswordNewPasswordFragmentInjector) generatedComponent();
            ChangePasswordNewPasswordFragment fragment = (ChangePasswordNewPasswordFragment) this;
            injector.getClass();
        }
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Throws IllegalStateException if an existing wrapper was made for another activity, so a
        // retained fragment cannot be attached to a new one.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

}
