package app.ui.util

import android.content.Context
import androidx.annotation.DrawableRes

/** [createBitmapDescriptor] as an extension of the context, as the map's pin handler calls it. */
fun Context.createBitmapDescriptor(@DrawableRes resourceId: Int) = createBitmapDescriptor(this, resourceId)
