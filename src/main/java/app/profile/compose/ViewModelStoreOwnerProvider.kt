package app.profile.compose

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    fragmentProvider: FragmentProvider
) : Function0<ViewModelStoreOwner> {
    val fragmentProvider: Function0<*> = fragmentProvider

    /**
     * Throws ClassCastException if the fragment is not a ViewModelStoreOwner.
     */
    override operator fun invoke(): ViewModelStoreOwner = fragmentProvider() as ViewModelStoreOwner
}
