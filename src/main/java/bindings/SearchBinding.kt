package bindings

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ListBinding

/**
 * The view binding of fragment_search: the search field and its buttons, the filter chips (their
 * container, list and "clear all" card) and the three station lists (nearby, recent, results).
 */
class SearchBinding(
    val root: CoordinatorLayout,
    val addressSearchText: AppCompatEditText,
    val searchButton: AppCompatImageView,
    val filterList: RecyclerView,
    val clearAllButton: CardView,
    val clearButton: AppCompatImageButton,
    val filterContainer: FrameLayout,
    val nearbyList: ListBinding,
    val recentList: ListBinding,
    val scrollView: NestedScrollView,
    val searchList: ListBinding
)

/** A list section's root and its "nothing found" text, under the names the search handlers use. */
val ListBinding.root: View get() = rootView
val ListBinding.emptyText get() = noResult
