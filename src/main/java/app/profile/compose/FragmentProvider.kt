package app.profile.compose

import androidx.fragment.app.p_2

class FragmentProvider(
    val fragment: p_2,
) : Function0<p_2> {
    /**
     * Always returns the same fragment given at construction.
     */
    override operator fun invoke(): p_2 = fragment
}
