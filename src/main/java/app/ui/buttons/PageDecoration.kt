package app.ui.buttons

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brisato.commercial_drivers.android.R

/** Insets each pager page by the page margin, so the neighbours' edges show beside it. */
class PageDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val margin = context.resources.getDimension(R.dimen.viewpager_next_item_visible).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = margin
        outRect.right = margin
    }
}
