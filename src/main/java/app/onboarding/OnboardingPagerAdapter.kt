/*
 * Supplies the onboarding pages: the welcome and fuel tour promo pages in the signup flow, and
 * only the promo page otherwise.
 */
package app.onboarding

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class OnboardingPagerAdapter(fragment: Fragment, private val isSignupFlow: Boolean) : FragmentStateAdapter(fragment) {

    private val pages: List<Fragment>
    init {
        val welcomeFragment = WelcomeFragment()
        // This flag lives on the companion, so every WelcomeFragment reads the value set by the
        // most recently built adapter.
        WelcomeFragment.isSignupFlow = isSignupFlow

        pages = listOf(welcomeFragment, FuelTourPromoFragment())
    }

    override fun createFragment(position: Int): Fragment {
        return if (isSignupFlow) pages.get(position) else pages.last()
    }

    override fun getItemCount(): Int {
        return if (isSignupFlow) pages.size else pages.size - 1
    }

}
