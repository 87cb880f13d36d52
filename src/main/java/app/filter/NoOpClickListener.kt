package app.filter

import android.view.View

/** A click listener that does nothing (the filter rows whose title is not clickable). */
class NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View?) = Unit
}
