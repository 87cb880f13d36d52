/*
 * On the first attach, either onAttach overload creates the context wrapper once and passes the
 * lazily built component to inject. Later attaches reuse both. The inflater is cloned onto a Hilt
 * context wrapper, and the view model factory wraps the fragment's default one.
 */
package app.di

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import dagger.hilt.internal.Preconditions

/**
 * The generated base of a fragment whose members app/di injects: supplies the fragment's component,
 * its inflater's context wrapper (its context stays the activity) and the view model factory, and
 * calls inject once, on attach.
 */
abstract class InjectedFragment : Fragment(), GeneratedComponentManagerHolder {
    /**
     * Double-checked in componentManager(): read without the lock, then again inside it, so only
     * one manager is ever created.
     */
    @Volatile private var componentManager: FragmentComponentManager? = null
    private var componentContext: ContextWrapper? = null
    private var injected = false

    /** Called once with the fragment's component (a FragmentInjectorImpl); most fragments have nothing to inject. */
    protected open fun inject(component: Any) = Unit

    /**
     * The lock is taken only while the field is still null.
     */
    override fun componentManager(): FragmentComponentManager =
        componentManager ?: synchronized(this) {
            componentManager ?: FragmentComponentManager(this).also { componentManager = it }
        }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    /**
     * Hilt's factory is built around the default factory from super, which it is given to use as
     * well.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Fragment's onAttach(Context) also calls onAttach(Activity) when there is a host activity, so
     * both overloads can run on one attach; the null and injected checks make the second pass do
     * nothing new.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        injectOnce()
    }

    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Passes on the first attach, and on a later attach only when the new activity is the one
        // the existing wrapper was made for.
        Preconditions.checkState(
            componentContext == null || FragmentComponentManager.findActivity(componentContext) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        injectOnce()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated through this inflater get the wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    private fun initializeComponentContext() {
        if (componentContext == null) {
            // Built from super.getContext(), so it wraps the activity, and kept across later
            // attaches.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
        }
    }

    private fun injectOnce() {
        if (!injected) {
            // The flag is set before inject runs, so inject cannot run a second time even if it
            // leads back here.
            injected = true
            inject(generatedComponent())
        }
    }
}
