/*
 * Builds a fresh more-info section view each time it is invoked. The layout is inflated from the
 * fragment's context with no parent. It then gets LinearLayout parameters: full width, wrapped
 * height and 16dp margins on top, left and right, converted with the held context's display
 * metrics.
 */
package app.stations.ui

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.brisato.commercial_drivers.android.R
import com.brisato.commercial_drivers.android.ui.stations.moreinfo.NearestStationMoreInfoFragment

class InfoViewFactory(val contextHolder: ContextHolder, val fragment: NearestStationMoreInfoFragment) :
    () -> View {

    override fun invoke(): View {
        // Throws if the fragment is not attached to a context.
        val context = fragment.requireContext()
        val inflater = LayoutInflater.from(context)
        // Inflating with no parent leaves the view without parameters from its parent, so they are
        // set by hand below.
        val view = inflater.inflate(R.layout.more_info_section, null, false) as ConstraintLayout
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // dp to pixels is truncated by toInt, e.g. density 1.5 gives 24 px and density 2.625 gives
        // 42 px.
        layoutParams.topMargin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            16f,
            contextHolder.context.resources.displayMetrics
        ).toInt()
        layoutParams.leftMargin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            16f,
            contextHolder.context.resources.displayMetrics
        ).toInt()
        layoutParams.rightMargin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            16f,
            contextHolder.context.resources.displayMetrics
        ).toInt()

        // Without these parameters the margins would not reach the LinearLayout the view is added
        // to.
        view.layoutParams = layoutParams
        return view
    }
}
