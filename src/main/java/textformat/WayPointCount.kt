package textformat

import android.content.Context
import com.brisato.commercial_drivers.android.R

/** How many stops a route may have, e.g. "You can add up to 5 stops". */
fun wayPointCountText(context: Context, count: Int): String = context.getString(R.string.way_point_count, count)
