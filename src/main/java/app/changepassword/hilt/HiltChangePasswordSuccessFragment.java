package app.changepassword.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.brisato.commercial_drivers.android.ui.change_password.ChangePasswordSuccessFragment;

import app.inject.ComponentHolder;
import app.inject.contextfix.ContextFixFlags;
import app.inject.fragment.ComponentManager;
import app.inject.fragment.HostActivity;
import app.inject.viewmodel.ViewModelFactories;
import app.nav.StateChecks;

import app.errors.ScreenFragment;

/**
 * Supplies this fragment's component, context wrapper and view model factory. The final overrides
 * keep subclasses from bypassing them.
 */
public abstract class HiltChangePasswordSuccessFragment extends ScreenFragment implements ComponentHolder {

    /**
     * Volatile so the double-checked lock in generatedComponent publishes a fully constructed
     * manager.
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
        // Returns null before attach or after detach unless the context flag keeps the cached
        // wrapper in use.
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
            ChangePasswordSuccessFragmentInjector injector = (ChangePasswordSuccessFragmentInjector) generatedComponent();
            ChangePasswordSuccessFragment fragment = (ChangePasswordSuccessFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here see the wrapper instead of the bare host.
        return inflater.cloneInContext(new HostActivity(inflater, this));
    }

    /**
     * Runs only once, so the wrapper and flag reflect the first attached context.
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
        // Throws when the same instance is reattached to another activity, as when it is retained.
        StateChecks.checkState(componentContext == null || ComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Reached on every attach, including through onAttach(Context), so the flag keeps
        // injection to a single pass.
        if (!injected) {
            injected = true;
            ChangePasswordSuccessFragmentInjector injector = (ChangePasswordSuccessFragmentInjector) generatedComponent();
            ChangePasswordSuccessFragment fragment = (ChangePasswordSuccessFragment) this;
            injector.getClass();
        }
    }

}
