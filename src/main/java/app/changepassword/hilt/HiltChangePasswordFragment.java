package app.changepassword.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.brisato.commercial_drivers.android.ui.change_password.ChangePasswordFragment;

import app.errors.FormFragment;
import app.inject.ComponentHolder;
import app.inject.contextfix.ContextFixFlags;
import app.inject.fragment.ComponentManager;
import app.inject.fragment.HostActivity;
import app.inject.viewmodel.ViewModelFactories;
import app.nav.StateChecks;

/**
 * Supplies this fragment's component, context wrapper and view model factory. Every lifecycle
 * override is final, so subclasses cannot skip this setup.
 */
public abstract class HiltChangePasswordFragment extends FormFragment implements ComponentHolder{

    /**
     * Volatile so that the double-checked creation in generatedComponent hands other threads a
     * fully built manager.
     */
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public HostActivity mComponentContext;
    public boolean mDisableGetContext;

    @Override
    public final Context getContext() {
        // Before attach or after detach this returns null, unless the context flag asks for the
        // cached wrapper to be returned anyway.
        if (super.getContext() == null && !mDisableGetContext) {
            return null;
        }
        initializeComponentContext();
        return mComponentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.fragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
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
        // Views inflated through this inflater get the wrapper as their context, not the bare
        // host.
        return inflater.cloneInContext(new HostActivity(inflater, this));
    }

    /**
     * Only the first call does anything, so the wrapper and flag come from the first attached
     * context and are never refreshed.
     */
    public final void initializeComponentContext() {
        if (mComponentContext == null) {
            mComponentContext = new HostActivity(super.getContext(), this);
            mDisableGetContext = ContextFixFlags.isGetContextDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HostActivity componentContext = mComponentContext;
        // Fails when the fragment is attached again to a different activity, as happens to a
        // retained instance.
        StateChecks.checkState(componentContext == null || ComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // The framework's onAttach(Context) also reaches this method, so the flag keeps injection
        // to a single pass per instance.
        if (!injected) {
            injected = true;
            ChangePasswordFragmentInjector injector = (ChangePasswordFragmentInjector) generatedComponent();
            ChangePasswordFragment fragment = (ChangePasswordFragment) this;
            injector.getClass();
        }
    }

}
