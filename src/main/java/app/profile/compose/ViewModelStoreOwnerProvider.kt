package app.profile.compose

import androidx.lifecycle.b0_2

class ViewModelStoreOwnerProvider(
    fragmentProvider: FragmentProvider
) : Function0<b0_2> {
    val fragmentProvider: Function0<*> = fragmentProvider

    /**
     * Throws ClassCastException if the fragment is not a b0_2.
     */
    override operator fun invoke(): b0_2 = fragmentProvider() as b0_2
}
