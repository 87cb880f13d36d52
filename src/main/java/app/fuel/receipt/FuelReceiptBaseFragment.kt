package app.fuel.receipt

import app.di.FragmentInjectorImpl
import app.di.InjectedFragment

/** The generated base of FuelReceiptDetailFragment: app/di injects its dispatcherProvider. */
abstract class FuelReceiptBaseFragment : InjectedFragment() {
    override fun inject(component: Any) = (component as FragmentInjectorImpl).injectFragment(this as FuelReceiptDetailFragment)
}
