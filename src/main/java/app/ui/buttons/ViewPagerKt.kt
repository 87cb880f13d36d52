/*
 * Sets up a ViewPager2 with one offscreen page, a PageOffsetTransformer built from two summed
 * dimensions, and a PageDecoration on its inner RecyclerView.
 */
package app.ui.buttons

import android.content.Context

import androidx.viewpager2.widget.ViewPager2
import com.brisato.commercial_drivers.android.R

fun ViewPager2.setupPager(context: Context) {
    offscreenPageLimit = 1
    val pageMargin = resources.getDimension(R.dimen.viewpager_next_item_visible)
    val offset = pageMargin + resources.getDimension(R.dimen.viewpager_current_item_horizontal_margin)
    setPageTransformer(PageOffsetTransformer(offset))
    val callback = PageDecoration(context)
    (getChildAt(0) as androidx.recyclerview.widget.RecyclerView).addItemDecoration(callback)
}
