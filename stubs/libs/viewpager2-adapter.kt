// AndroidX viewpager2's FragmentStateAdapter as the copied one-shot layout listener in app/ui/layout (a library
// piece nothing in the app uses) calls it: once the holder's container has a parent, the adapter places the
// fragment in the holder. That method, placeFragmentInViewHolder, is package-private in the library, so the
// adapter stands in this interface.
package app.ui.layout

import androidx.viewpager2.adapter.FragmentViewHolder

fun interface FragmentViewHolderPlacer { fun placeFragmentInViewHolder(holder: FragmentViewHolder) }
