package app.cyredex

import app.di.FragmentInjectorImpl
import app.di.InjectedFragment
import com.brisato.commercial_drivers.android.ui.profile.history.CyreDexReceiptFragment

/** The generated base of CyreDexReceiptFragment: app/di injects its dispatcherProvider. */
abstract class ReceiptDetailFragment : InjectedFragment() {
    override fun inject(component: Any) = (component as FragmentInjectorImpl).injectCyreDexReceiptFragment(this as CyreDexReceiptFragment)
}
