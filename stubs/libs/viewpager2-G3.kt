// AndroidX viewpager2 under R8-shrunk names: G3.b_2 = FragmentStateAdapter, whose createFragment the
// app overrides under its shrunk name e.
package G3

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

abstract class b_2(fragment: Fragment) : FragmentStateAdapter(fragment) {
    abstract fun e(position: Int): Fragment
    override fun createFragment(position: Int): Fragment = e(position)
}
